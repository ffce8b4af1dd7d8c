/*
 * Builds the same index rows as the activity version, but a tap calls scrollRec on the
 * Prepare_Second_Page_Fragment the adapter was built with, so that fragment's list is the one that
 * moves. Entries are parsed in getView, and the parts travel with each row's click listener.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;

import java.util.ArrayList;

/**
 * Section index of the Prepare_Second_Page_Fragment list, shown in the index dialog. Each entry
 * is "title.::.count.::.startPosition"; a tap scrolls the list to the section's first row and
 * closes the dialog.
 */
public class McqVideoSmothScrollAdapter_Fragment extends BaseAdapter {

    ArrayList<String> strings;
    private Context mContext;
    Dialog dialog;
    Prepare_Second_Page_Fragment prepare_second_page_fragment;
    int type;

    public McqVideoSmothScrollAdapter_Fragment(ArrayList<String> strings, Context context, Dialog dialog, Prepare_Second_Page_Fragment prepare_second_page_fragment, int type) {
        this.strings = strings;
        this.mContext = context;
        this.dialog = dialog;
        this.prepare_second_page_fragment = prepare_second_page_fragment;
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, ignoring the recycled view offered in convertView,
        // and the font is loaded again each time.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.index_row, parent, false);
        TextView text = (TextView) convertView.findViewById(R.id.text);
        TextView subText = (TextView) convertView.findViewById(R.id.sub_text);
        Typeface regular = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
        text.setTypeface(regular);
        subText.setTypeface(regular);
        // split takes a regex, so each "." in ".::." matches any character.
        final String[] values = strings.get(position).split(".::.");
        // Example: "Physiology.::.8.::.25" shows Physiology over 8, and a tap scrolls to 25;
        // values[2] is parsed only at tap time.
        text.setText(values[0]);
        subText.setText(values[1]);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prepare_second_page_fragment.scrollRec(Integer.parseInt(values[2]));
                dialog.dismiss();
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        return strings.size();
    }

    @Override
    public Object getItem(int position) {
        return strings.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
