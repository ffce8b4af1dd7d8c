/*
 * Shows a grid of BookSearch items, where each cell gives the title, author, struck-through list
 * price, a price after discount and cashback, a low-stock or discount badge, a rating and a cover
 * image loaded with Picasso. onBindViewHolder works out the displayed price with integer
 * percentages and stores the bound book in its view holder. The holder's click listener then puts
 * that book and updateFragment = 0 into static fields of BookDiscriptionFragment. It then swaps
 * that fragment into the e-commerce container and adds the change to the back stack.
 */
package com.obvelia.medical.obvelia.ecommerce.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.ecommerce.fragments.BookDiscriptionFragment;
import com.obvelia.medical.obvelia.model.BookSearch;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class BookListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount and onBindViewHolder read this list on every call, so it must not be null.
     */
    public ArrayList<BookSearch> bookArrayList;
    NetworkConnection nw;
    Context context;
    FragmentManager fragmentManager;

    public BookListAdapter(Context context, ArrayList<BookSearch> bookArrayList,FragmentManager fragmentManager) {
        this.context = context;
        this.bookArrayList = bookArrayList;
        this.fragmentManager = fragmentManager;

        nw = new NetworkConnection(context);
    }

    @Override
    public int getItemCount() {
        return bookArrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ecommerce_grid_view_search_adapter, parent, false);
        return new viewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        viewHolder patientViewHolder = (viewHolder) holder;
        patientViewHolder.textView.setText(bookArrayList.get(position).getBooks_title());
        patientViewHolder.textView1.setText(bookArrayList.get(position).getAuthor_name());
        // Price, discount, cashback and stock arrive as strings, with "0" meaning none; any value
        // that is not an integer makes Integer.parseInt throw here during binding.
        if (!bookArrayList.get(position).getBook_cashback().equals("0"))
        {
            patientViewHolder.cashBack.setText(bookArrayList.get(position).getBook_cashback()+" % CASHBACK!");

            if (bookArrayList.get(position).getDiscount().equals("0")) {
                // Multiplication and division run before subtraction, and integer division
                // truncates: price 399 with cashback 5 gives 399 - 1995/100 = 399 - 19 = 380.
                int cashback = Integer.parseInt(bookArrayList.get(position).getPrice()) - Integer.parseInt(bookArrayList.get(position).getBook_cashback()) *
                        Integer.parseInt(bookArrayList.get(position).getPrice()) / 100;
                patientViewHolder.effectivePrice.setText("Rs." + cashback);
            }else {
                // Discount is applied first and cashback then comes off the reduced price: price
                // 500, discount 10 and cashback 5 give 500 - 50 = 450, then 450 - 2250/100 = 450 -
                // 22 = 428.
                int price1 = Integer.parseInt(bookArrayList.get(position).getPrice()) - Integer.parseInt(bookArrayList.get(position).getDiscount()) *
                        Integer.parseInt(bookArrayList.get(position).getPrice()) / 100;
                int cashback = price1 - Integer.parseInt(bookArrayList.get(position).getBook_cashback()) *
                        price1 / 100;
                patientViewHolder.effectivePrice.setText("Rs." + cashback);
            }

        }else {
            patientViewHolder.cashBack.setText("");
            if (!bookArrayList.get(position).getDiscount().equals("0")) {
                // With discount 15 on price 250 this gives 250 - 3750/100 = 250 - 37 = 213.
                int price1 = Integer.parseInt(bookArrayList.get(position).getPrice()) - Integer.parseInt(bookArrayList.get(position).getDiscount()) *
                        Integer.parseInt(bookArrayList.get(position).getPrice()) / 100;
                patientViewHolder.effectivePrice.setText("Rs." + price1);
            } else {
                patientViewHolder.effectivePrice.setText("Rs." + bookArrayList.get(position).getPrice());
            }
        }
        int bookStock = Integer.parseInt(bookArrayList.get(position).getBookStock());
        // Only a stock from 1 to 4 shows the badge; zero, negative values and 5 or more hide it.
        if (bookStock < 5 && bookStock > 0) {
            patientViewHolder.hurry.setText("Hurry only " + (bookStock) + " left!");
            patientViewHolder.hurry.setVisibility(View.VISIBLE);
        }else {
            patientViewHolder.hurry.setVisibility(View.GONE);
        }
        // This check runs after the stock check, so a non-zero discount replaces any low-stock
        // text in the same badge view and makes it visible even when the stock check hid it.
        if (!bookArrayList.get(position).getDiscount().equals("0"))
        {
            patientViewHolder.hurry.setText("Discount : "+bookArrayList.get(position).getDiscount()+" %");
            patientViewHolder.hurry.setVisibility(View.VISIBLE);
        }
        // OR-ing in the strike-through flag leaves the other paint flags intact, and repeating it
        // on a rebind changes nothing; this view shows the list price.
        patientViewHolder.textView2.setPaintFlags(patientViewHolder.textView2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        patientViewHolder.textView1.setText(bookArrayList.get(position).getAuthor_name());
        patientViewHolder.textView2.setText("Rs."+bookArrayList.get(position).getPrice());
        patientViewHolder.fragmentManager = fragmentManager;
        // getImages() must hold at least one URL, and only the first one is loaded.
        Picasso.with(context).load(bookArrayList.get(position).getImages().get(0))
                .transform(new RoundedCornersTransformation(5,5))
                .into(patientViewHolder.imgThumbnail);

        // The click listener set in the holder's constructor reads this field, so a tap opens the
        // book last bound to that recycled view.
        patientViewHolder.bookSearch = bookArrayList.get(position);

        // A zero average hides the bar with INVISIBLE, which keeps its space in the layout.
        if (bookArrayList.get(position).getAverage()!=0.0)
        {
            patientViewHolder.ratingBar.setRating(bookArrayList.get(position).getAverage());
            patientViewHolder.ratingBar.setVisibility(View.VISIBLE);
        }else patientViewHolder.ratingBar.setVisibility(View.INVISIBLE);

        try {
            // The font is loaded from assets on every bind; if loading fails, the exception is
            // swallowed and the views keep their current typeface.
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
            ((viewHolder) holder).cashBack.setTypeface(tf);
            ((viewHolder) holder).textView.setTypeface(tf);
            ((viewHolder) holder).textView1.setTypeface(tf);
            ((viewHolder) holder).textView2.setTypeface(tf);
            ((viewHolder) holder).effectivePrice.setTypeface(tf);
            ((viewHolder) holder).hurry.setTypeface(tf);
        }catch (Exception e)
        {

        }

    }

    public class viewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ecommerce_grid_view_search_adapter_title)
        public TextView textView;
        @BindView(R.id.ecommerce_grid_view_search_adapter_author)
        public TextView textView1;
        @BindView(R.id.ecommerce_grid_view_search_adapter_price)
        public TextView textView2;
        @BindView(R.id.ecommerce_grid_view_search_adapter_hurry)
        public TextView hurry;
        @BindView(R.id.ecommerce_grid_view_search_adapter_discount)
        public TextView cashBack;
        @BindView(R.id.ecommerce_grid_view_search_adapter_imageView)
        public ImageView imgThumbnail;
        @BindView(R.id.ecommerce_grid_view_search_adapter_price_effective_price)
        public TextView effectivePrice;
        @BindView(R.id.ratingBar)
        public RatingBar ratingBar;
        public BookSearch bookSearch;
        /**
         * onBindViewHolder sets this field, so a tap before any bind finds it null and the
         * resulting exception is swallowed, leaving nothing opened.
         */
        FragmentManager fragmentManager;

        private AdapterView.OnItemClickListener clickListener;

        public viewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        BookDiscriptionFragment newFragment = new BookDiscriptionFragment();
                        // BookDiscriptionFragment receives the book through static fields rather
                        // than arguments, so these fields are set just before the transaction that
                        // shows it.
                        BookDiscriptionFragment.updateFragment = 0;
                        BookDiscriptionFragment.bookSearch = bookSearch;
                        // The back stack entry means pressing back restores the list, and the
                        // fragment is tagged with its class name.
                        fragmentTransaction.addToBackStack(null);
                        fragmentTransaction.replace(R.id.mainFragmentContainerEcommerce, newFragment, newFragment.getClass().getName());

                        fragmentTransaction.commit();
                    } catch (Exception e) {}
                }
            });
        }

    }
}
