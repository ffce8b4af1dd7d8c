/*
 * Shows the keys of a string map as rows in a dialog, and tapping a row closes the dialog. The
 * keys are copied once into list in the constructor, in the map's iteration order; the map's
 * values are never shown. getCount reads the map while getView reads list, so the two must
 * describe the same keys.
 */
package com.obvelia.medical.obvelia.testSeries.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.testSeries.fragments.AnaysisFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectStateAdapter extends BaseAdapter {
    public HashMap<String, String> data;
    Context con;
    AnaysisFragment anaysisFragment;
    Dialog dialog;
    public ArrayList<String> list;

    public SelectStateAdapter(HashMap<String, String> data, Context con, AnaysisFragment anaysisFragment, Dialog dialog) {
        this.data = data;
        this.con = con;
        this.anaysisFragment = anaysisFragment;
        this.dialog = dialog;
        list = new ArrayList<>();
        // Copied only here, so changes made to data later alter getCount but not list, and
        // positions can then go out of step.
        for (String s : data.keySet()) {
            list.add(s);
        }

    }

    @Override
    public int getCount() {
        // This count must equal list.size(), or getView is asked for a position that list does not
        // have.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {

        // Replaces con with the parent's context on every call, so inflation uses the context of
        // the hosting view.
        con = parent.getContext();
        LayoutInflater inflater = (LayoutInflater) con
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder = new ViewHolder();
        // A new row is inflated on every call; the recycled view argument is not reused.
        View rowView = inflater.inflate(R.layout.select_state_adpater_lay, parent, false);


        holder.text = (TextView) rowView.findViewById(R.id.text);
        holder.linearLayout = (LinearLayout) rowView.findViewById(R.id.linearLayout);

        holder.text.setText(list.get(i));

        // Only the row's inner layout listens for taps, and the tap just dismisses the dialog
        // without passing on the chosen key.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        return rowView;
    }

    class ViewHolder {
        TextView text;
        LinearLayout linearLayout;
    }
}
