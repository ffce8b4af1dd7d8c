/*
 * Fills the list in a scroll dialog with one row per bookmark group and, on tap, scrolls the
 * owning fragment's list to that group and closes the dialog. Each row is inflated fresh on every
 * getView call; the recycled view passed in is not reused.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookMarkSecondFragment;

import java.util.ArrayList;

/**
 * Index of the bookmark groups shown in the scroll dialog. Each entry is "key.::.count.::.start";
 * a tap scrolls the fragment's list to start and closes the dialog.
 */
public class ScrollAdapter extends BaseAdapter {
    ArrayList<String> list;
    Dialog dialog;
    BookMarkSecondFragment bookMarkSecondFragment;
    Context context;

    public ScrollAdapter(ArrayList<String> list, Dialog dialog, BookMarkSecondFragment bookMarkSecondFragment, Context context) {
        this.list = list;
        this.dialog = dialog;
        this.bookMarkSecondFragment = bookMarkSecondFragment;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row index serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_state_adpater_lay, parent, false);
        TextView text = (TextView) rowView.findViewById(R.id.text);
        LinearLayout linearLayout = (LinearLayout) rowView.findViewById(R.id.linearLayout);
        // For "Cardio.::.5.::.12" the row reads "Cardio (5)" and a tap parses 12; each entry needs
        // all three parts.
        final String[] parts = list.get(i).split("\\.::\\.");
        text.setText(parts[0] + " (" + parts[1] + ")");
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int start = Integer.parseInt(parts[2]);
                ((LinearLayoutManager) bookMarkSecondFragment.recyclerView.getLayoutManager()).scrollToPositionWithOffset(start, 0);
                dialog.dismiss();
            }
        });
        return rowView;
    }
}
