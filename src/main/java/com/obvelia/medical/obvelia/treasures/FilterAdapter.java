/*
 * Lists category names in a dialog and maps a chosen name back to a subject id. It does this by
 * searching ConstantSubjectsName's hashMap by value. The tap dismisses the dialog first and then
 * calls Treasures.filter.
 */
package com.obvelia.medical.obvelia.treasures;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelia.medical.obvelia.Constant.ConstantSubjectsName;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Treasures;

import java.util.ArrayList;
import java.util.Map;

/**
 * Category picker of the treasures screen. A tap reloads the list for that category (with its
 * subject id when the category is a subject name, else 0) and closes the dialog.
 */
public class FilterAdapter extends BaseAdapter {

    ArrayList<String> filters;
    /**
     * context and treasures are both the Treasures screen; context supplies the inflater and the
     * font asset.
     */
    Treasures context;
    Dialog dialog;
    Treasures treasures;

    public FilterAdapter(ArrayList<String> filters, Treasures context, Dialog dialog, Treasures treasures) {
        this.filters = filters;
        this.context = context;
        this.dialog = dialog;
        this.treasures = treasures;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.index_row, parent, false);
        TextView text = (TextView) convertView.findViewById(R.id.text);
        // The row layout's sub text is hidden, so only the category name shows.
        convertView.findViewById(R.id.sub_text).setVisibility(View.GONE);
        // createFromAsset throws when the asset is missing, and nothing here catches it; the font
        // is loaded again on every row.
        text.setTypeface(Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf"));
        final String value = filters.get(position);
        text.setText(value);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int subjectId = 0;
                // A new ConstantSubjectsName is built on each tap. The loop has no break, so if
                // two ids share the name, the one seen last in the map's iteration order wins.
                for (Map.Entry<Integer, String> entry : new ConstantSubjectsName().hashMap.entrySet()) {
                    if (value.equals(entry.getValue())) {
                        subjectId = entry.getKey();
                    }
                }
                dialog.dismiss();
                // This picker always passes 0 as the second argument.
                treasures.filter(value, 0, subjectId);
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
