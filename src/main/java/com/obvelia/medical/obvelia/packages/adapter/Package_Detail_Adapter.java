/*
 * Renders one package's detail screen as a list. Position 0 is a header row filled from the
 * Packages object given to the constructor, and every later position shows one bullet line from
 * the static stringArrayList. The list must be assigned before the adapter is asked for its count.
 * When the package carries a non-zero discount, the header strikes through the price and shows a
 * rounded discounted price.
 */
package com.obvelia.medical.obvelia.packages.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Packages;

import java.util.ArrayList;

public class Package_Detail_Adapter extends BaseAdapter {

    Context context;

    /**
     * Shared by every instance and set from outside. Detail row n reads index n-1, so a null list
     * makes getCount throw and an empty list leaves only the header row.
     */
    public static ArrayList<String> stringArrayList;
    Packages packages;

    public Package_Detail_Adapter(Packages packages ) {
        this.packages = packages;
    }

    @Override
    public int getCount() {
        // first row is the package header, the rest are detail lines
        return stringArrayList.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Rows are built directly from stringArrayList and packages, so no item object is
        // returned.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        // Position 0 takes the header layout and every other position takes the detail layout;
        // each branch inflates a new view on every call.
        if (position != 0) {
            context = parent.getContext();
            vi = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.package_detail_adapter, parent, false);
            Holder holder = new Holder();

            holder.header1 = (TextView) vi.findViewById(R.id.package_detal_adapter_detail);
            // Offset by one for the header: position 1 reads index 0, and position 3 reads index
            // 2. An empty string is skipped, which leaves whatever text the layout defines.
            String temp = stringArrayList.get(position-1);
            if (!(temp.equals("")))
                holder.header1.setText("\u25CF " + temp);

            if (position == 1) {
                holder.cardView = vi.findViewById(R.id.package_detail_adapter_linear);
            }
            // If the font asset cannot be loaded, the exception is swallowed and the row keeps its
            // default typeface.
            try {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
                holder.header1.setTypeface(tf);
            } catch (Exception e) {
            }
        }else {

            context = parent.getContext();
            vi = ((LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.package_detail_header, parent, false);
            HeaderHolder hHolder = new HeaderHolder();

            hHolder.packageName = (TextView) vi.findViewById(R.id.packagename_txt);
            hHolder.packageDiscription = (TextView) vi.findViewById(R.id.package_description_txt);
            hHolder.packageAmount = (TextView) vi.findViewById(R.id.package_amount_txt);
            hHolder.discount = (TextView) vi.findViewById(R.id.package_discount_text);
            hHolder.code = (TextView) vi.findViewById(R.id.discountcode);
            hHolder.linearLayout = (RelativeLayout) vi.findViewById(R.id.package_detail_discount_layout);
            hHolder.afterDiscount = (TextView) vi.findViewById(R.id.package_detail_after_discount);


            hHolder.packageName.setText(packages.getName());
            hHolder.packageDiscription.setText(packages.getDiscription());
            // Validity and amount are joined with a space and parsed as HTML, so markup in either
            // value is rendered rather than shown as text.
            hHolder.packageAmount.setText(Html.fromHtml(packages.getValidity() + " " + packages.getAmount()));


            // The check is a string compare against "0", so any other text, such as "0.0", takes
            // the discount branch. In that branch, parseFloat throws NumberFormatException on a
            // non-numeric amount or discount, and nothing here catches it.
            if(!packages.getDiscount().equals("0")){
                hHolder.discount.setText(packages.getDiscount()+"% OFF");
                hHolder.packageAmount.setPaintFlags(hHolder.packageAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                HelperUtil helperUtil = new HelperUtil();
               float amount = helperUtil.getDiscount(Float.parseFloat(packages.getAmount()),Float.parseFloat(packages.getDiscount()));
                // The discounted value from HelperUtil is rounded to the nearest whole number
                // before being shown after the validity; for example, 799.6 becomes 800 and 799.4
                // becomes 799.
                hHolder.afterDiscount.setText(Html.fromHtml(packages.getValidity()+" "+(Math.round(amount))));
            }else {
                // INVISIBLE hides the discount block but keeps its space in the header, while GONE
                // removes the after-discount line from the layout entirely.
                hHolder.linearLayout.setVisibility(View.INVISIBLE);
                hHolder.afterDiscount.setVisibility(View.GONE);
            }
            hHolder.code.setText(packages.getDiscountCode());


            try {
                Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
                hHolder.packageName.setTypeface(tf);
                hHolder.packageDiscription.setTypeface(tf);
                hHolder.packageAmount.setTypeface(tf);
                hHolder.discount.setTypeface(tf);
                hHolder.afterDiscount.setTypeface(tf);
                hHolder.code.setTypeface(tf);
            } catch (Exception e) {
            }

        }

        return vi;
    }

    class Holder {
        LinearLayout cardView;
        TextView header1;
        TextView detail;
    }

    class HeaderHolder {
        TextView packageName;
        TextView packageDiscription;
        TextView packageAmount;
        TextView discount;
        RelativeLayout linearLayout;
        TextView code;
        TextView afterDiscount;


    }
}
