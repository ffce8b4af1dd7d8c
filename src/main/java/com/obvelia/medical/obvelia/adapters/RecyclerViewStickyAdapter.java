/*
 * Binds each DashBoardValues entry to a sticky_bar_cell card with an html name, optional sale
 * text, a parsed background colour and a Picasso icon. Each Holder records the layout's own
 * background when it is created. A card rebound with an unparsable colour therefore returns to
 * that background instead of keeping the colour of the entry it last showed. The bound entry is
 * stored on the holder, and its click listener passes the entry's onClick function and url to
 * Helper.nextIntent.
 */
package com.obvelia.medical.obvelia.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.DashBoardValues;
import com.obvelia.medical.obvelia.model.User;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Sticky announcement bar on home: one full-width card per value, paged by the caller's
 * PagerSnapHelper. A tap runs the card's function with its url.
 */
public class RecyclerViewStickyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ArrayList<DashBoardValues> dashBoardValues;
    User user;
    String apiKey;

    public RecyclerViewStickyAdapter(Context context, ArrayList<DashBoardValues> dashBoardValues, User user, String apiKey) {
        this.context = context;
        this.dashBoardValues = dashBoardValues;
        this.user = user;
        this.apiKey = apiKey;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sticky_bar_cell, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder holder1 = (Holder) holder;
        DashBoardValues value = dashBoardValues.get(position);
        holder1.name.setText(Html.fromHtml(value.getName()));
        // Null, empty and the literal text "null" all count as no sale text. Visibility is set in
        // both branches because a recycled card may have hidden the view earlier.
        if (value.getSaleText() == null || value.getSaleText().equals("") || value.getSaleText().equals("null")) {
            holder1.saleText.setVisibility(View.GONE);
        } else {
            holder1.saleText.setVisibility(View.VISIBLE);
            holder1.saleText.setText(Html.fromHtml(value.getSaleText()));
        }
        // A colour that does not parse keeps the layout's background.
        try {
            // trim() removes spaces around a value such as " #FF0000 ". A null colour throws a
            // NullPointerException, which the same catch handles.
            holder1.linearLayout.setBackgroundColor(Color.parseColor(value.getBgColor().trim()));
        } catch (Exception e) {
            // newDrawable gives each card its own drawable from the shared constant state, so
            // cards do not share one drawable instance. A layout with no background gets none.
            holder1.linearLayout.setBackground(holder1.defaultBackground == null ? null : holder1.defaultBackground.newDrawable());
        }
        // An empty icon url makes Picasso throw; the card then shows text only.
        try {
            // Made visible again first, because a recycled holder may have hidden the icon for an
            // earlier card.
            holder1.icon.setVisibility(View.VISIBLE);
            Picasso.with(context).load(value.getIcon()).into(holder1.icon);
        } catch (Exception e) {
            holder1.icon.setVisibility(View.GONE);
        }
        // Set last so that the click listener, built once in the constructor, acts on the entry
        // now shown at this position.
        holder1.dashBoardValues = value;
    }

    @Override
    public int getItemCount() {
        return dashBoardValues.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        ImageView icon;
        TextView name;
        TextView saleText;
        DashBoardValues dashBoardValues;
        Drawable.ConstantState defaultBackground;

        public Holder(View itemView) {
            super(itemView);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.sticky_bar_cell_layout);
            Drawable background = linearLayout.getBackground();
            // Taken right after inflation, before any bind changes the background, so it stays the
            // layout's default.
            defaultBackground = background == null ? null : background.getConstantState();
            icon = (ImageView) itemView.findViewById(R.id.sticky_bar_cell_icon);
            name = (TextView) itemView.findViewById(R.id.sticky_bar_cell_name);
            saleText = (TextView) itemView.findViewById(R.id.sticky_bar_cell_sale_text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view's context is the home activity, which can start the next screen
                    // without a new task.
                    new Helper().nextIntent(dashBoardValues.getOnCLick(), v.getContext(), dashBoardValues.getUrl(), 0, null);
                }
            });
        }
    }
}
