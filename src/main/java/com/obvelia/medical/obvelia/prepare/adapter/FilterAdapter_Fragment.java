/*
 * Shows filter labels as selectable chips for Prepare_Second_Page_Fragment and mirrors taps into
 * the fragment's static filterString. Labels are mapped to codes through FiltersSubjects.hashMap.
 * filterString is the concatenation of selected codes, or "0" when none are selected, and a chip
 * is drawn highlighted when its code appears in that string. A click toggles the code, calls
 * filterData() on the fragment and rebinds all rows. The four add methods append a fixed label
 * only when no existing label contains it.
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
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;

import java.util.ArrayList;

public class FilterAdapter_Fragment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list itself, not a copy, so additions made here and by the caller are shared.
     */
    ArrayList<String> strings;
    /**
     * Clicks read its setData and scrollState fields, hide its recyclerViewMain and call
     * filterData(). A null reference makes taps do nothing.
     */
    Prepare_Second_Page_Fragment prepare_second_page_fragment;
    /**
     * Only binding uses this to look up label codes; each click builds its own instance.
     */
    FiltersSubjects filtersSubjects;

    public FilterAdapter_Fragment(Context context, ArrayList<String> strings1, Prepare_Second_Page_Fragment prepare_second_page_fragment) {

        mContext = context;
        this.prepare_second_page_fragment=prepare_second_page_fragment;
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
     * Appends "Free" once. Any label that merely contains "Free" counts as a match and prevents
     * the add; for an empty list the loop is skipped and "Free" is added.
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
            // A full refresh so the new size from getItemCount() takes effect; each add method
            // ends this way.
            notifyDataSetChanged();

        }

    }


    /**
     * Same scan and append as addFilter(), for "New".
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
     * Same scan and append, for "Updated"; a label such as "Recently Updated" blocks the add.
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
     * Same scan and append, for "Videos".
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

        // Rows are recycled, so the label is stored on the holder at each bind for the click
        // listener to use.
        viewHolder.text=strings.get(position);

        try {

            // The font asset is loaded on each bind. Any exception is dropped and the previous
            // typeface stays.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");

            viewHolder.mainText.setTypeface(typeface);

        }
        catch (Exception ex)
        {

        }

          // Substring test on the concatenated codes: the chip is selected if its code occurs
          // anywhere in filterString.
          if (Prepare_Second_Page_Fragment.filterString.contains(filtersSubjects.hashMap.get(strings.get(position)))) {

            // Padding is captured and restored around setBackgroundResource because setting a
            // drawable background can overwrite the view's padding.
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

    @Override
    public int getItemCount() {
        // Size of the shared list, which the add methods and the caller can grow.
        return strings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text)
        TextView mainText;
        /**
         * Label of the row currently bound, set during onBindViewHolder.
         */
        public String text;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        if(prepare_second_page_fragment!=null) {

                            // Acts only when setData is 0 and the fragment's list is idle. setData
                            // becomes 1 below, so later taps are ignored until it is set back to 0
                            // elsewhere.
                            if(prepare_second_page_fragment.setData==0 && prepare_second_page_fragment.scrollState==RecyclerView.SCROLL_STATE_IDLE) {


                                // Stops scrolling and hides the main list before the data is
                                // refiltered.
                                prepare_second_page_fragment.recyclerViewMain.stopScroll();
                                prepare_second_page_fragment.setData=1;
                                prepare_second_page_fragment.recyclerViewMain.setVisibility(View.GONE);
                                FiltersSubjects f1 = new FiltersSubjects();

                                // Toggle this filter's code in filterString; "0" means no filter selected
                                if (Prepare_Second_Page_Fragment.filterString.contains(f1.hashMap.get(text))) {

                                    // Removes every occurrence of the code. When only whitespace
                                    // is left, the string reverts to "0"; with code c, "c" turns
                                    // into "" and then "0".
                                    Prepare_Second_Page_Fragment.filterString = Prepare_Second_Page_Fragment.filterString.replace(f1.hashMap.get(text), "");

                                    if (Prepare_Second_Page_Fragment.filterString.trim().equals("")) {

                                        Prepare_Second_Page_Fragment.filterString = "0";

                                    }

                                    // Refilters, then redraws so the highlights follow the new
                                    // string.
                                    prepare_second_page_fragment.filterData();
                                    notifyDataSetChanged();

                                } else {

                                    if (Prepare_Second_Page_Fragment.filterString.contains("0")) {

                                        // Strips the "0" marker, meaning every "0" character,
                                        // before a code is added. Starting from "0", a tap on a
                                        // label with code c leaves "" and then "c".
                                        Prepare_Second_Page_Fragment.filterString = Prepare_Second_Page_Fragment.filterString.replace("0", "");

                                    }

                                    // "All" resets the string to "0" rather than adding a code.
                                    if (text.equals("All")) {

                                        Prepare_Second_Page_Fragment.filterString = "0";
                                        prepare_second_page_fragment.filterData();
                                        notifyDataSetChanged();

                                    } else {

                                        // Appends with no separator: codes c then d give "cd". The
                                        // next bind highlights both chips.
                                        Prepare_Second_Page_Fragment.filterString = Prepare_Second_Page_Fragment.filterString + f1.hashMap.get(text);
                                        prepare_second_page_fragment.filterData();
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
