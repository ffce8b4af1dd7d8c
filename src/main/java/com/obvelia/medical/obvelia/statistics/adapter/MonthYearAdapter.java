/*
 * Adapter for a month-picker dialog with one item per YearMonth: a year label over that year's
 * months, sorted by month number. The month and year given at construction mark the highlighted
 * entry. A tap writes the chosen month and year and the label to the LearningTimeLine, dismisses
 * the dialog, clears its isBackground flag and calls firstFunction.
 */
package com.obvelia.medical.obvelia.statistics.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.model.YearMonth;
import com.obvelia.medical.obvelia.statistics.Fragment.LearningTimeLine;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * Month picker of the learning timeline: one column per year with its months. The shown month is
 * highlighted; a tap switches the timeline to that month and fetches it.
 */
public class MonthYearAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used as the Context for inflating items and creating month views; learningTimeLine is the
     * object that receives the choice.
     */
    LearningTimeLine context;
    User user;
    ArrayList<YearMonth> yearMonths;
    RecyclerView recyclerView;
    /**
     * Together with year, picks the single entry that is highlighted; both are fixed for the life
     * of this adapter.
     */
    int month;
    int year;
    Dialog dialog;
    LearningTimeLine learningTimeLine;

    public MonthYearAdapter(LearningTimeLine context, User user, ArrayList<YearMonth> yearMonths, RecyclerView recyclerView, int month, int year, Dialog dialog, LearningTimeLine learningTimeLine) {
        this.context = context;
        this.user = user;
        this.yearMonths = yearMonths;
        this.recyclerView = recyclerView;
        this.month = month;
        this.year = year;
        this.dialog = dialog;
        this.learningTimeLine = learningTimeLine;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.month_year_item, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final YearMonth yearMonth = yearMonths.get(position);
        TextView yearText = (TextView) holder.itemView.findViewById(R.id.year_text);
        LinearLayout months = (LinearLayout) holder.itemView.findViewById(R.id.months);
        yearText.setText("" + yearMonth.getYear());
        // Recycled items keep the old year's months, so they are removed before refilling.
        months.removeAllViews();
        // Copied into a TreeMap so months show in ascending key order; keys 11, 3 and 7 appear as
        // 3, 7, 11 whatever order getMonths returns.
        for (final Map.Entry<Integer, String> entry : new TreeMap<Integer, String>(yearMonth.getMonths()).entrySet()) {
            TextView monthText = new TextView(context);
            monthText.setPadding(24, 16, 24, 16);
            monthText.setText(entry.getValue());
            // Highlighted only when both the month key and the year match; the same month in
            // another year stays plain.
            if (entry.getKey() == month && yearMonth.getYear() == year) {
                monthText.setBackgroundResource(R.drawable.button_background_view_cart);
                monthText.setTextColor(context.getResources().getColor(R.color.white));
            }
            monthText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The map key is stored as the month, and the label is the month's name
                    // followed by the year.
                    learningTimeLine.month = entry.getKey();
                    learningTimeLine.year = yearMonth.getYear();
                    learningTimeLine.filter1_text.setText(entry.getValue() + " " + yearMonth.getYear());
                    dialog.dismiss();
                    // Another month needs its own server refresh.
                    learningTimeLine.isBackground = false;
                    learningTimeLine.firstFunction();
                }
            });
            months.addView(monthText);
        }
    }

    @Override
    public int getItemCount() {
        return yearMonths.size();
    }
}
