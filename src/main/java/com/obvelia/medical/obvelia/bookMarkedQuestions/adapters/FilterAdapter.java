/*
 * Supplies the filter chips of a bookmark list and routes chip taps back to whichever fragment
 * owns the list. Binding reads the owner's current filter string and highlights the chip whose
 * label equals it; a tap calls the owner's applyFilter with the chip's label and then rebinds
 * every chip so the highlight is recomputed. Both paths check the owners in the same order,
 * bookMarkSecondFragment, testFragment, bookMarkTestSecondFragment, and use the first one that is
 * non-null.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookMarkSecondFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookMarkTestSecondFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.TestFragment;

import java.util.ArrayList;

/**
 * Filter chips for the bookmark lists. Exactly one of the three owners is non-null; the chip equal
 * to that owner's filter is highlighted and a tap hands the label to its applyFilter.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Chip labels, shown in order; each is compared with the owner's filter by exact,
     * case-sensitive equality.
     */
    ArrayList<String> strings;
    BookMarkSecondFragment bookMarkSecondFragment;
    TestFragment testFragment;
    BookMarkTestSecondFragment bookMarkTestSecondFragment;

    public FilterAdapter(Context context, ArrayList<String> strings, BookMarkSecondFragment bookMarkSecondFragment, TestFragment testFragment, BookMarkTestSecondFragment bookMarkTestSecondFragment) {
        this.mContext = context;
        this.strings = strings;
        this.bookMarkSecondFragment = bookMarkSecondFragment;
        this.testFragment = testFragment;
        this.bookMarkTestSecondFragment = bookMarkTestSecondFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.filter_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The holder keeps the label so its click listener, made once per holder, sends the label
        // of the row it is bound to now.
        viewHolder.text = strings.get(position);
        viewHolder.mainText.setText(strings.get(position));

        // With no owner set, "All" is used, so only a chip labelled exactly "All" is highlighted.
        String filter = "All";
        if (bookMarkSecondFragment != null) {
            filter = bookMarkSecondFragment.filter;
        } else if (testFragment != null) {
            filter = testFragment.filter;
        } else if (bookMarkTestSecondFragment != null) {
            filter = bookMarkTestSecondFragment.filter;
        }

        // setBackgroundResource can reset the padding, so it is put back afterwards.
        int left = viewHolder.mainText.getPaddingLeft();
        int top = viewHolder.mainText.getPaddingTop();
        int right = viewHolder.mainText.getPaddingRight();
        int bottom = viewHolder.mainText.getPaddingBottom();
        // Example: with the owner's filter "Tests", only the chip "Tests" gets the filled
        // background and white text; every other chip gets the plain background and dark text.
        if (filter.equals(strings.get(position))) {
            viewHolder.mainText.setBackgroundResource(R.drawable.button_background_view_cart);
            viewHolder.mainText.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.mainText.setBackgroundResource(R.drawable.topper_cell_background);
            viewHolder.mainText.setTextColor(mContext.getResources().getColor(R.color.similarBlack));
        }
        viewHolder.mainText.setPadding(left, top, right, bottom);
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mainText;
        String text;

        public ViewHolder(View itemView) {
            super(itemView);
            mainText = (TextView) itemView.findViewById(R.id.text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bookMarkSecondFragment != null) {
                        bookMarkSecondFragment.applyFilter(text);
                    } else if (testFragment != null) {
                        testFragment.applyFilter(text);
                    } else if (bookMarkTestSecondFragment != null) {
                        bookMarkTestSecondFragment.applyFilter(text);
                    }
                    // Rebinding all chips is needed because the previously highlighted chip must
                    // also lose its background.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
