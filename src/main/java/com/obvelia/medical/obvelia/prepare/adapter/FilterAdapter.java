/*
 * Displays filter labels as tappable chips for Topic_Data_Activity and keeps the activity's static
 * filterString in step with taps. Each label becomes a code through FiltersSubjects.hashMap.
 * filterString holds the codes of all selected labels joined end to end, and binding highlights a
 * chip whose code occurs in it. A tap adds or removes that code, calls filterData() on the
 * activity and redraws every chip. The add methods append a fixed label to the shared list only
 * when no label already contains that text.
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

import com.obvelia.medical.obvelia.Constant.FiltersSubjects;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import java.util.ArrayList;

public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * This is the caller's own list, not a copy, so labels appended by the add methods also appear
     * in the caller's list, and the reverse holds too.
     */
    ArrayList<String> strings;
    /**
     * Clicks use it to read the setData and scrollState guards, hide its main list and call
     * filterData(). When it is null, taps do nothing.
     */
    Topic_Data_Activity topic_data_activity;
    /**
     * Only binding uses this to map each label to its code; each click builds its own
     * FiltersSubjects.
     */
    FiltersSubjects filtersSubjects;

    public FilterAdapter(Context context, ArrayList<String> strings1, Topic_Data_Activity topic_data_activity) {

        mContext = context;
        this.topic_data_activity=topic_data_activity;
        strings = strings1;
        filtersSubjects = new FiltersSubjects();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.filter_recycler, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    /**
     * Appends "Free" at most once. The test is a substring match, so an existing label like "Free
     * Tests" also counts as present and blocks the add. For ["All", "New"] no label matches and
     * the list becomes ["All", "New", "Free"].
     */
    public void addFilter() {

        boolean iscontains = false;

        if (strings != null) {

            if (strings.size() > 0) {

                for (int i = 0; i < strings.size(); i++) {

                    String Filter = strings.get(i);

                    if (Filter.contains("Free")) {

                        iscontains = true;

                        break;

                    }

                }

            }

        }

        if (iscontains == false) {

            strings.add("Free");
            // A full refresh makes the adapter pick up the new size from getItemCount(); each add
            // method does the same.
            notifyDataSetChanged();

        }

    }


    /**
     * Same check-then-append as addFilter(), for "New"; any label containing "New" counts as
     * present.
     */
    public void addFilterNew() {

        boolean iscontains = false;

        if (strings != null) {

            if (strings.size() > 0) {

                for (int i = 0; i < strings.size(); i++) {

                    String Filter = strings.get(i);

                    if (Filter.contains("New")) {

                        iscontains = true;

                        break;

                    }

                }

            }

        }

        if (iscontains == false) {

            strings.add("New");
            notifyDataSetChanged();

        }

    }

    /**
     * Same check-then-append, for "Updated".
     */
    public void addFilterUpdate() {

        boolean iscontains = false;

        if (strings != null) {

            if (strings.size() > 0) {

                for (int i = 0; i < strings.size(); i++) {

                    String Filter = strings.get(i);

                    if (Filter.contains("Updated")) {

                        iscontains = true;

                        break;

                    }

                }

            }

        }

        if (iscontains == false) {

            strings.add("Updated");
            notifyDataSetChanged();

        }

    }

    /**
     * Same check-then-append, for "Videos"; a label such as "All Videos" also blocks the add.
     */
    public void addFilterVideo() {

        boolean iscontains = false;

        if (strings != null) {

            if (strings.size() > 0) {

                for (int i = 0; i < strings.size(); i++) {

                    String Filter = strings.get(i);

                    if (Filter.contains("Videos")) {

                        iscontains = true;

                        break;

                    }

                }

            }

        }

        if (iscontains == false) {

            strings.add("Videos");
            notifyDataSetChanged();

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        ViewHolder viewHolder= (ViewHolder) holder;

        viewHolder.mainText.setText(strings.get(position));

        // Holders are recycled across positions, so the label is stored here on each bind for the
        // click listener to read at tap time.
        viewHolder.text=strings.get(position);

        try {

            // The font asset is loaded on every bind. If loading or applying it throws, the
            // exception is dropped and the previous typeface stays.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");

            viewHolder.mainText.setTypeface(typeface);

        }
        catch (Exception ex)
        {

        }

        // A chip counts as selected when its code occurs anywhere in filterString, so it matches
        // inside a longer selected code as well.
        if (Topic_Data_Activity.filterString.contains(filtersSubjects.hashMap.get(strings.get(position)))) {

            // Padding is read before and restored after setBackgroundResource, because a new
            // background drawable can replace the view's padding with its own.
            int left = viewHolder.mainText.getPaddingLeft();
            int top = viewHolder.mainText.getPaddingTop();
            int right = viewHolder.mainText.getPaddingRight();
            int bottom = viewHolder.mainText.getPaddingBottom();
            viewHolder.mainText.setBackgroundResource(R.drawable.button_background_view_cart);
            viewHolder.mainText.setTextColor(mContext.getResources().getColor(R.color.white));
            viewHolder.mainText.setPadding(left, top, right, bottom);

        } else {

            // Unselected style, with the same padding save and restore.
            int left = viewHolder.mainText.getPaddingLeft();
            int top = viewHolder.mainText.getPaddingTop();
            int right = viewHolder.mainText.getPaddingRight();
            int bottom = viewHolder.mainText.getPaddingBottom();
            viewHolder.mainText.setBackgroundResource(R.drawable.topper_cell_background);
            viewHolder.mainText.setTextColor(mContext.getResources().getColor(R.color.similarBlack));
            viewHolder.mainText.setPadding(left, top, right, bottom);

        }

    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it grows whenever an add method or the caller
        // appends to it.
        return strings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView mainText;
        /**
         * Label of the row currently bound, written by onBindViewHolder.
         */
        public String text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(topic_data_activity!=null) {

                        // A tap is accepted only when setData is 0 and the main list is idle.
                        // Setting setData to 1 below blocks later taps until something else sets
                        // it back to 0.
                        if(topic_data_activity.setData==0 && topic_data_activity.scrollState==RecyclerView.SCROLL_STATE_IDLE) {


                            // Stops any fling and hides the main list before refiltering.
                            topic_data_activity.recyclerViewMain.stopScroll();
                            topic_data_activity.setData=1;
                            topic_data_activity.recyclerViewMain.setVisibility(View.GONE);
                            FiltersSubjects f1 = new FiltersSubjects();

                            // Toggle this filter's code in filterString; "0" means no filter selected
                            if (Topic_Data_Activity.filterString.contains(f1.hashMap.get(text))) {

                                // Removes the code wherever it occurs. If only whitespace remains,
                                // the string falls back to "0"; with code c, "c" becomes "" and
                                // then "0".
                                Topic_Data_Activity.filterString = Topic_Data_Activity.filterString.replace(f1.hashMap.get(text), "");

                                if (Topic_Data_Activity.filterString.trim().equals("")) {

                                    Topic_Data_Activity.filterString = "0";

                                }

                                // Refilters first, then redraws so the chip highlights match the
                                // new string.
                                topic_data_activity.filterData();
                                notifyDataSetChanged();

                            } else {

                                // Drops the "0" marker before a code is added; replace removes
                                // every "0" character in the string. For example, "0" becomes "",
                                // and tapping a label with code c then yields "c".
                                if (Topic_Data_Activity.filterString.contains("0")) {

                                    Topic_Data_Activity.filterString = Topic_Data_Activity.filterString.replace("0", "");

                                }

                                // "All" resets the selection to "0" instead of appending a code.
                                if (text.equals("All")) {

                                    Topic_Data_Activity.filterString = "0";
                                    topic_data_activity.filterData();
                                    notifyDataSetChanged();

                                } else {

                                    // Codes are joined with no separator, so selecting codes c
                                    // then d gives "cd".
                                    Topic_Data_Activity.filterString = Topic_Data_Activity.filterString + f1.hashMap.get(text);
                                    topic_data_activity.filterData();
                                    notifyDataSetChanged();
                                }


                            }

                        }

                    }

                }
            });
        }
    }

}
