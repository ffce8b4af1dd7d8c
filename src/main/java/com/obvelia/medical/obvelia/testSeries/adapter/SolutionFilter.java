/*
 * Turns each page key into a chip and ties the chips to SolutionFragment. Binding reads the
 * fragment's positionScrolled to choose the highlighted chip, and a tap calls scrollTo. The holder
 * keeps the position and start it was last bound to, so its click listener, set once, acts on the
 * row now shown. A change of positionScrolled appears once the chips are bound again.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.testSeries.fragments.SolutionFragment;

import java.util.ArrayList;

/**
 * Page chips of the solutions list, each "start.::.end" shown as "start-end". The chip at the
 * fragment's positionScrolled is highlighted; a tap jumps the list to that page.
 */
public class SolutionFilter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    ArrayList<String> strings;
    SolutionFragment solutionFragment;

    public SolutionFilter(Context context, ArrayList<String> strings, SolutionFragment solutionFragment) {
        this.mContext = context;
        this.strings = strings;
        this.solutionFragment = solutionFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.filter_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The separator is matched literally, with its dots escaped, so "1.::.25" gives ["1",
        // "25"] and the label "1-25"; a key without it leaves page[1] missing and binding throws.
        String[] page = strings.get(position).split("\\.::\\.");
        viewHolder.position = position;
        // Throws NumberFormatException unless the first part is a plain integer.
        viewHolder.start = Integer.parseInt(page[0]);
        viewHolder.mainText.setText(page[0] + "-" + page[1]);
        // Padding is read before the background changes and put back afterwards, because
        // setBackgroundResource can replace it with the drawable's own padding.
        int left = viewHolder.mainText.getPaddingLeft();
        int top = viewHolder.mainText.getPaddingTop();
        int right = viewHolder.mainText.getPaddingRight();
        int bottom = viewHolder.mainText.getPaddingBottom();
        // Only the chip at positionScrolled gets the filled background and white text. Every other
        // chip is reset to the outline and dark text, which also clears a recycled holder's old
        // highlight.
        if (solutionFragment.positionScrolled == position) {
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
        int position;
        /**
         * 1-based number of the page's first question, from the key's first part.
         */
        int start;

        public ViewHolder(View itemView) {
            super(itemView);
            mainText = (TextView) itemView.findViewById(R.id.text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first question of the page, in unfiltered order, and the chip index.
                    solutionFragment.scrollTo(start - 1, position);
                }
            });
        }
    }
}
