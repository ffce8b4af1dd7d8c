/*
 * Binds TreasuresModel tiles into a grid and sends taps back to Treasures. A tap calls
 * clickToFullView with the tile position, or showPremiumDialog when the tile is locked. The lock
 * test, premiumUser 0 together with isFree 0, is checked once to show the lock icon and again on
 * tap. Each bind also copies the grid's first fully visible item into positionScroll, so that
 * value follows the latest bind.
 */
package com.obvelia.medical.obvelia.treasures;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Treasures;
import com.obvelia.medical.obvelia.model.TreasuresModel;

import java.util.ArrayList;

/**
 * Grid of treasure tiles (number and topic). A tap opens the treasure full screen; a premium
 * treasure of a non-premium user (isFree 0) shows the plans popup instead.
 */
public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.ViewHolder> {

    Activity context;
    ArrayList<TreasuresModel> treasuresModels;
    GridLayoutManager gridLayoutManager;
    Treasures treasures;
    /**
     * 0 marks a non-premium user; it is read from this field on every bind and every tap.
     */
    int premiumUser;
    /**
     * First fully visible tile, so the list view can return to the same place.
     */
    public int positionScroll = 0;
    /**
     * font1 is the icon font for the lock glyph and regular is the text font. Both are loaded once
     * per adapter, and the constructor throws if either asset is missing.
     */
    Typeface font1, regular;

    public GridViewAdapter(Activity context, ArrayList<TreasuresModel> treasuresModels, GridLayoutManager gridLayoutManager, Treasures treasures, int premiumUser) {
        this.context = context;
        this.treasuresModels = treasuresModels;
        this.gridLayoutManager = gridLayoutManager;
        this.treasures = treasures;
        this.premiumUser = premiumUser;
        font1 = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        regular = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.treasures_grid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TreasuresModel treasuresModel = treasuresModels.get(position);
        // Stored in the holder, so the listener, set once per holder, opens the tile now bound.
        holder.position = position;
        holder.treasuresModel = treasuresModel;
        // Id 42 shows as "#42".
        holder.number.setText("#" + treasuresModel.getId());
        holder.name.setText(treasuresModel.getTopicName());
        // Same test as the click handler, so a visible lock always means a tap opens the plans
        // popup.
        holder.lock.setVisibility(premiumUser == 0 && treasuresModel.getIsFree() == 0 ? View.VISIBLE : View.GONE);
        // findFirstCompletelyVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when no
        // tile is fully visible, for instance before the first layout; positionScroll then keeps
        // its last value.
        int first = gridLayoutManager.findFirstCompletelyVisibleItemPosition();
        if (first != -1) {
            positionScroll = first;
        }
    }

    @Override
    public int getItemCount() {
        return treasuresModels.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView number, name, lock;
        TreasuresModel treasuresModel;
        /**
         * Adapter position of the bound tile, passed to clickToFullView.
         */
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            number = (TextView) itemView.findViewById(R.id.number);
            name = (TextView) itemView.findViewById(R.id.text);
            lock = (TextView) itemView.findViewById(R.id.icon);
            number.setTypeface(regular);
            name.setTypeface(regular);
            lock.setTypeface(font1);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (premiumUser == 0 && treasuresModel.getIsFree() == 0) {
                        treasures.showPremiumDialog();
                    } else {
                        treasures.clickToFullView(position);
                    }
                }
            });
        }
    }
}
