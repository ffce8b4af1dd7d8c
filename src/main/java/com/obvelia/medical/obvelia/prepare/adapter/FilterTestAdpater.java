/*
 * Shows test filter labels as chips for PrepareTestTestFragment, with the single current choice
 * kept in static fields of Prepare_Activity. The test field chooses how both binding and clicks
 * behave. In mode 1 the chip equal to Prepare_Activity.testFilter is highlighted, and a tap stores
 * the tapped label there and asks the fragment to filter by it. In mode 0 every chip is drawn
 * unselected and a tap only redraws. Any other value highlights
 * Prepare_Activity.previousTestFilter, and a tap updates only that field.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.medical.obvelia.prepare.fragment.PrepareTestTestFragment;

import java.util.ArrayList;

public class FilterTestAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list, used directly; item count and labels follow its contents.
     */
    ArrayList<String> strings;
    PrepareTestTestFragment prepareTestTestFragment;

    /**
     * Mode selector read on every bind and every tap. It starts at 1 and nothing in this class
     * changes it, so mode 1 runs unless another class in the package assigns it.
     */
    int test=1;

    public FilterTestAdpater(Context context, ArrayList<String> strings1,PrepareTestTestFragment prepareTestTestFragment) {

        mContext = context;
        strings = strings1;
        this.prepareTestTestFragment=prepareTestTestFragment;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.filter_recycler, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        ViewHolder viewHolder= (ViewHolder) holder;

        // Rows are recycled, so the label is stored here on each bind for the click listener.
        viewHolder.mainText.setText(strings.get(position));

        viewHolder.text=strings.get(position);

        try {

            // The font is loaded from assets on every bind; a failure is ignored and the previous
            // typeface remains.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");

            viewHolder.mainText.setTypeface(typeface);

        }
        catch (Exception ex)
        {

        }

        if(test==1) {

            // Exact, case-sensitive equality, so at most one chip, the one equal to testFilter, is
            // highlighted.
            if (Prepare_Activity.testFilter.equals(strings.get(position))) {

                // Padding is saved before and restored after setBackgroundResource, because a new
                // background drawable can replace the view's padding.
                int left = viewHolder.mainText.getPaddingLeft();
                int top = viewHolder.mainText.getPaddingTop();
                int right = viewHolder.mainText.getPaddingRight();
                int bottom = viewHolder.mainText.getPaddingBottom();
                viewHolder.mainText.setBackgroundResource(R.drawable.button_background_view_cart);
                viewHolder.mainText.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.mainText.setPadding(left, top, right, bottom);

            } else {

                int left = viewHolder.mainText.getPaddingLeft();
                int top = viewHolder.mainText.getPaddingTop();
                int right = viewHolder.mainText.getPaddingRight();
                int bottom = viewHolder.mainText.getPaddingBottom();
                viewHolder.mainText.setBackgroundResource(R.drawable.topper_cell_background);
                viewHolder.mainText.setTextColor(mContext.getResources().getColor(R.color.similarBlack));
                viewHolder.mainText.setPadding(left, top, right, bottom);

            }

        }
        else if(test==0) {

            // Mode 0 draws every chip unselected whatever has been stored.
            int left = viewHolder.mainText.getPaddingLeft();
            int top = viewHolder.mainText.getPaddingTop();
            int right = viewHolder.mainText.getPaddingRight();
            int bottom = viewHolder.mainText.getPaddingBottom();
            viewHolder.mainText.setBackgroundResource(R.drawable.topper_cell_background);
            viewHolder.mainText.setTextColor(mContext.getResources().getColor(R.color.similarBlack));
            viewHolder.mainText.setPadding(left, top, right, bottom);

        }
        else {


            // Any other mode highlights the chip matching previousTestFilter instead of
            // testFilter.
            if (Prepare_Activity.previousTestFilter.equals(strings.get(position))) {

                int left = viewHolder.mainText.getPaddingLeft();
                int top = viewHolder.mainText.getPaddingTop();
                int right = viewHolder.mainText.getPaddingRight();
                int bottom = viewHolder.mainText.getPaddingBottom();
                viewHolder.mainText.setBackgroundResource(R.drawable.button_background_view_cart);
                viewHolder.mainText.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.mainText.setPadding(left, top, right, bottom);

            } else {

                // Unselected style, with the same padding handling.
                int left = viewHolder.mainText.getPaddingLeft();
                int top = viewHolder.mainText.getPaddingTop();
                int right = viewHolder.mainText.getPaddingRight();
                int bottom = viewHolder.mainText.getPaddingBottom();
                viewHolder.mainText.setBackgroundResource(R.drawable.topper_cell_background);
                viewHolder.mainText.setTextColor(mContext.getResources().getColor(R.color.similarBlack));
                viewHolder.mainText.setPadding(left, top, right, bottom);

            }

        }

    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView mainText;
        /**
         * Label of the row currently bound, written in onBindViewHolder.
         */
        public String text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The mode is read at tap time, not when the holder was created.
                    if(test==1) {

                        // The label is stored before refiltering and redrawing, so the rebind
                        // highlights the tapped chip and clears the old one. Tapping "B" after "A"
                        // moves the highlight from A to B.
                        Prepare_Activity.testFilter=text;

                        prepareTestTestFragment.filterData(text);

                        notifyDataSetChanged();

                    }

                    else if(test==0) {

                        // Mode 0 only redraws; nothing is stored or filtered.
                        notifyDataSetChanged();

                    }


                    else {


                        // Records the choice for highlighting only; the fragment is not asked to
                        // filter.
                        Prepare_Activity.previousTestFilter=text;
                        notifyDataSetChanged();

                    }

                }
            });
        }
    }

}
