package com.obvelia.medical.obvelia.prepare.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Companion of BottomSheetRecyclerTwo in the solutions filter sheet. The hosts only declare it and
 * refresh it when set; nothing builds one, so it has no rows.
 */
public class BottomSheetFilterRecyclerOne extends BaseAdapter {

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return convertView;
    }
}
