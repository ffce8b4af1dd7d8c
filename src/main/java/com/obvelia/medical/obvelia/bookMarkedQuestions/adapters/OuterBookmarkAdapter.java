/*
 * Shows one row per key of a LinkedHashMap of section names to bookmarked questions, with the key
 * as the row's header text. The constructor copies the keys into a list in the map's insertion
 * order, so row position i shows the i-th key. getItemCount reads the map's size while the labels
 * come from that copy, so the two line up only while the map's key set stays as it was at
 * construction. Each row inflates a layout that also holds a nested RecyclerView.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookMarkSecondFragment;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class OuterBookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    LinkedHashMap<String, ArrayList<BookMarkQuestions>> hashMap;
    FragmentManager fragmentManager;
    User user;
    int video;
    ArrayList<String> strings;
    BookMarkSecondFragment bookMarkSecondFragment;

    public OuterBookmarkAdapter(Context mContext, LinkedHashMap<String, ArrayList<BookMarkQuestions>> hashMap, FragmentManager fragmentManager, User user, BookMarkSecondFragment bookMarkSecondFragment) {
        this.mContext = mContext;
        this.hashMap = hashMap;
        this.fragmentManager = fragmentManager;
        strings = new ArrayList<>();
        this.user = user;
        this.bookMarkSecondFragment = bookMarkSecondFragment;
        // Iterating a LinkedHashMap yields keys in insertion order, which fixes the order of the
        // rows.
        for (Map.Entry<String, ArrayList<BookMarkQuestions>> entry : this.hashMap.entrySet()) {
            String key = entry.getKey();
            strings.add(key);
        }

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View mView = LayoutInflater.from(mContext)
                .inflate(R.layout.prepare_lessions_next_recycler, viewGroup, false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // strings.get(i) fails if the map has grown since construction, because the count comes
        // from hashMap.size().
        holder.mainText.setText(strings.get(i));
        try {
            // The font is reloaded on every bind; if loading fails, the exception is ignored and
            // the default typeface stays.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
            holder.mainText.setTypeface(typeface);
        } catch (Exception e) {

        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
    }

    @Override
    public int getItemCount() {
        // Counts map entries, one row per key.
        return hashMap.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mainText)
        TextView mainText;
        @BindView(R.id.recycler_view_main)
        RecyclerView recyclerView;

        /**
         * ButterKnife.bind fills mainText and recyclerView through the matching ViewBinding class.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
