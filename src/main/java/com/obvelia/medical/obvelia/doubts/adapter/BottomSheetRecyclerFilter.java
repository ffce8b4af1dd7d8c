/*
 * Adapts an id-to-name map into a checkable list of sections. The keys are copied once, at
 * construction, into a list in the map's iteration order, which then fixes the row positions. A
 * row shows its check icon, drawn with the FontAwesome font, when its id string is in
 * DoubtsFirstFragment.selectedSubject. Tapping a row toggles both the icon and that membership, so
 * the shared static list holds the selection. getView inflates a new row on every call.
 */
package com.obvelia.medical.obvelia.doubts.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.doubts.fragments.DoubtsFirstFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class BottomSheetRecyclerFilter extends BaseAdapter {
    ArrayList<Integer> integers;
    private Context mContext;
    HashMap<Integer, String> hashMap;


    public BottomSheetRecyclerFilter(Context mContext, HashMap<Integer, String> hashMap) {
        this.mContext = mContext;
        this.hashMap = hashMap;
        integers = new ArrayList<>();
        // Keys are snapshotted in HashMap iteration order, which is not sorted.
        for (Integer i : hashMap.keySet()) {
            integers.add(i);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.bottom_sheet_recycler_view_two, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");

        viewHolder.icon.setTypeface(font);
        viewHolder.header.setText(hashMap.get(integers.get(position)));
        // The key as a decimal string, for example 12 becomes "12", matching the strings stored in
        // selectedSubject.
        viewHolder.sectionID = "" + String.valueOf(integers.get(position));

        // Unselected rows keep the icon visibility defined in the layout.
        if (DoubtsFirstFragment.selectedSubject.contains("" + String.valueOf(integers.get(position)))) {
            viewHolder.icon.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return hashMap.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    public class ViewHolder extends RecyclerView.ViewHolder {

        int position;
        @BindView(R.id.icon)
        TextView icon;

        @BindView(R.id.text)
        TextView header;

        Typeface font1;

        String sectionID;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            try {

                // If the font fails to load, the failure is swallowed and the header keeps its
                // default typeface.
                font1 = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
                header.setTypeface(font1);
            } catch (Exception e) {

            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only INVISIBLE counts as unchecked: the tap checks the row and adds its id,
                    // with the contains test preventing duplicates. Any other state unchecks it,
                    // removes the id and hides the icon.
                    if (icon.getVisibility() == View.INVISIBLE) {
                        icon.setVisibility(View.VISIBLE);
                        if (!DoubtsFirstFragment.selectedSubject.contains(sectionID))
                            DoubtsFirstFragment.selectedSubject.add(sectionID);
                    } else {
                        if (DoubtsFirstFragment.selectedSubject.contains(sectionID))
                            DoubtsFirstFragment.selectedSubject.remove(sectionID);
                        icon.setVisibility(View.INVISIBLE);
                    }
                }
            });

        }
    }
}
