/*
 * Shows a list of strings as rows of the index_row layout, with only the main text filled and the
 * second text hidden.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.R;

import java.util.ArrayList;

/**
 * Titles of the subject index in the progress popup, one text row each.
 */
public class usuallyAdapter extends RecyclerView.Adapter<usuallyAdapter.ViewHolder> {

    private Context mContext;
    ArrayList<String> strings;
    Typeface regular;

    public usuallyAdapter(Context context, ArrayList<String> strings) {
        this.mContext = context;
        this.strings = strings;
        // Loaded once here and applied in each holder's constructor, so every row shares one
        // typeface.
        regular = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.index_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position maps straight into the list, which is kept by reference; the caller must notify
        // the adapter after changing it.
        holder.text.setText(strings.get(position));
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.text);
            text.setTypeface(regular);
            // index_row also has a sub_text view that this list never fills, so it is hidden and
            // takes no space.
            itemView.findViewById(R.id.sub_text).setVisibility(View.GONE);
        }
    }
}
