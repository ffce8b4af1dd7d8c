/*
 * Shows one chip per filter label in the test-series list and highlights the chip matching the
 * static Prepare_Activity.testFilter. A tap on a chip stores its label there, asks the activity to
 * filter its data and rebinds every chip so the highlight moves. The label list is held as given
 * to the constructor.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;

import java.util.ArrayList;

/**
 * Filter chips of the test-series list in Prepare_Activity. The choice is kept in
 * Prepare_Activity.testFilter; the chip with that exact label is highlighted.
 */
public class FilterTestSSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    ArrayList<String> strings;
    Prepare_Activity prepare_activity;

    public FilterTestSSAdapter(Context context, ArrayList<String> strings, Prepare_Activity prepare_activity) {
        this.mContext = context;
        this.strings = strings;
        this.prepare_activity = prepare_activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.filter_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The holder keeps the bound label so its click listener, created once per holder, uses
        // the label of the row it currently shows.
        viewHolder.text = strings.get(position);
        viewHolder.mainText.setText(strings.get(position));
        // If the font asset fails to load, the chip keeps its default typeface.
        try {
            viewHolder.mainText.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf"));
        } catch (Exception ex) {

        }
        // setBackgroundResource can reset the padding, so it is put back afterwards.
        int left = viewHolder.mainText.getPaddingLeft();
        int top = viewHolder.mainText.getPaddingTop();
        int right = viewHolder.mainText.getPaddingRight();
        int bottom = viewHolder.mainText.getPaddingBottom();
        // Matching is exact and case-sensitive, so "Mock" does not highlight "mock"; testFilter
        // must not be null here.
        if (Prepare_Activity.testFilter.equals(strings.get(position))) {
            viewHolder.mainText.setBackgroundResource(R.drawable.button_background_view_cart);
            viewHolder.mainText.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            viewHolder.mainText.setBackgroundResource(R.drawable.topper_cell_background);
            viewHolder.mainText.setTextColor(mContext.getResources().getColor(R.color.similarBlack));
        }
        // Puts back the padding read before the background change, so highlighted and plain chips
        // keep the same inner spacing.
        viewHolder.mainText.setPadding(left, top, right, bottom);
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mainText;
        public String text;

        public ViewHolder(View itemView) {
            super(itemView);
            mainText = (TextView) itemView.findViewById(R.id.text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stored first, so the rebind highlights the tapped chip.
                    Prepare_Activity.testFilter = text;
                    // filterData receives the label just stored, so the activity's list and the
                    // highlight agree.
                    prepare_activity.filterData(text);
                    // Every row is rebound because the chip that was highlighted before must also
                    // be repainted.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
