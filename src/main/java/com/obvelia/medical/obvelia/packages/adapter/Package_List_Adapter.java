/*
 * Shows a list of packages, inflating a new row for each position from the Packages at that index.
 * The list given to the constructor is held as is, and a null list counts as empty. Each row takes
 * its text from the model, shows or hides the discount and purchased labels, then tries to apply
 * the OpenSans font.
 */
package com.obvelia.medical.obvelia.packages.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Packages;

import java.util.ArrayList;

/**
 * One row per package: name, description and price, with the discount when there is one and a
 * mark on packages the server reports as already bought. Taps are handled by the list fragment.
 */
public class Package_List_Adapter extends BaseAdapter {

    ArrayList<Packages> packagesArrayList;
    Context context;

    public Package_List_Adapter(ArrayList<Packages> packagesArrayList) {
        this.packagesArrayList = packagesArrayList;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView and getItem are then never asked for a
        // position.
        return packagesArrayList == null ? 0 : packagesArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return packagesArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context is taken from the parent on each call, since the constructor receives none.
        context = parent.getContext();
        View vi = LayoutInflater.from(context).inflate(R.layout.package_list_adapter, parent, false);
        TextView name = (TextView) vi.findViewById(R.id.package_list_adapter_name);
        TextView description = (TextView) vi.findViewById(R.id.package_list_adapter_description);
        TextView amount = (TextView) vi.findViewById(R.id.package_list_adapter_amount);
        TextView discount = (TextView) vi.findViewById(R.id.package_list_adapter_discount);
        TextView purchased = (TextView) vi.findViewById(R.id.package_list_adapter_purchased);

        Packages packages = packagesArrayList.get(position);
        name.setText(packages.getName());
        description.setText(Html.fromHtml(packages.getDiscription()));
        amount.setText(Html.fromHtml(packages.getValidity() + " " + packages.getAmount()));
        // A discount of "20" shows "20% OFF"; a null discount or exactly "0" hides the label.
        if (packages.getDiscount() != null && !packages.getDiscount().equals("0")) {
            discount.setText(packages.getDiscount() + "% OFF");
            discount.setVisibility(View.VISIBLE);
        } else {
            discount.setVisibility(View.GONE);
        }
        // The literal is compared first, so a null purchase flag simply hides the mark.
        purchased.setVisibility("1".equals(packages.getIsPurchased()) ? View.VISIBLE : View.GONE);

        // If the font asset cannot be loaded, the exception is swallowed and the row keeps its
        // default typeface; the purchased label is not given this font.
        try {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
            name.setTypeface(tf);
            description.setTypeface(tf);
            amount.setTypeface(tf);
            discount.setTypeface(tf);
        } catch (Exception e) {
        }
        return vi;
    }
}
