/*
 * Two-level dashboard list. The outer adapter makes one row per dashBoardCourseTitle, with the
 * title at the same index of names and a nested RecyclerView. The section's display type picks the
 * inner adapter: a type containing "package" in any case gets a vertical PackageCellAdapter, any
 * other type gets a horizontal IconCellAdapter. Both inner adapters use the outer helpers dp,
 * setBackground and isEmpty to turn server strings into pixels, tile backgrounds and visibility.
 * Padding, height, radius and colour all arrive as strings and fall back without error when they
 * do not parse.
 */
package com.obvelia.medical.obvelia;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.adapters.viewHolder1;
import com.obvelia.medical.obvelia.adapters.viewHolder5;
import com.obvelia.medical.obvelia.model.DashBoardValues;
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Home dashboard: one row per section title, each holding its values as tiles. A section whose
 * display type names a package lists its values as package rows (viewHolder5); every other
 * section shows a horizontal strip of icon tiles (viewHolder1). names and dashBoardCourseTitles
 * are index-aligned.
 */
public class HomePageMainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set by MainActivity right after construction, before the first row is created.
     */
    public static LayoutInflater layoutInflater;

    Context context;
    /**
     * Must hold an entry for every position counted from dashBoardCourseTitles, since binding
     * reads names.get(position) for each.
     */
    ArrayList<String> names;
    ArrayList<dashBoardCourseTitle> dashBoardCourseTitles;

    public HomePageMainListAdapter(Context context, ArrayList<String> names, ArrayList<dashBoardCourseTitle> dashBoardCourseTitles) {
        this.context = context;
        this.names = names;
        this.dashBoardCourseTitles = dashBoardCourseTitles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the static inflater, so a row created before MainActivity sets it fails.
        View view = layoutInflater.inflate(R.layout.home_page_main_list_row, parent, false);
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RowHolder rowHolder = (RowHolder) holder;
        dashBoardCourseTitle title = dashBoardCourseTitles.get(position);
        String name = names.get(position);
        // isEmpty also treats the literal text "null" as empty, so such a title is hidden.
        if (isEmpty(name)) {
            rowHolder.title.setVisibility(View.GONE);
        } else {
            rowHolder.title.setVisibility(View.VISIBLE);
            rowHolder.title.setText(Html.fromHtml(name));
        }
        // Example: "8" at density 3 gives 24 px on each side; an unparsable value gives no
        // padding.
        int padding = dp(title.getRowPadding());
        rowHolder.list.setPadding(padding, padding, padding, padding);
        // A null value list becomes empty, so the inner adapter reports 0 items instead of
        // throwing.
        ArrayList<DashBoardValues> values = title.getDashBoardValues() == null ? new ArrayList<DashBoardValues>() : title.getDashBoardValues();
        // E.g. "Packages" or "PACKAGE_LIST" lowercase to strings containing "package" and take
        // this branch.
        if (title.getDisplayType() != null && title.getDisplayType().toLowerCase().contains("package")) {
            // A fresh layout manager and adapter on every bind, because a recycled row may have
            // held the other kind of section.
            rowHolder.list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            rowHolder.list.setAdapter(new PackageCellAdapter(values, title));
        } else {
            rowHolder.list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            rowHolder.list.setAdapter(new IconCellAdapter(values, title));
        }
    }

    @Override
    public int getItemCount() {
        // MainActivity hands over a null list when nothing is cached yet.
        return dashBoardCourseTitles == null ? 0 : dashBoardCourseTitles.size();
    }

    /**
     * Server sizes are plain numbers of dp; anything else counts as 0.
     */
    int dp(String value) {
        // Example: "12.5" at density 2 gives 25 px; "12dp", "" or null throw and yield 0.
        try {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(value.trim()),
                    context.getResources().getDisplayMetrics());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Tile background: the value's colour with the section's corner radius. A colour that does
     * not parse leaves the layout's own background.
     */
    void setBackground(View view, String bgColor, String radius) {
        try {
            // A new drawable per call, so tiles never share one background instance.
            GradientDrawable drawable = new GradientDrawable();
            // The colour is parsed before view.setBackground, so a bad colour throws before the
            // view is touched.
            drawable.setColor(Color.parseColor(bgColor.trim()));
            // A radius that does not parse gives 0, which means square corners with the colour
            // still applied.
            drawable.setCornerRadius(dp(radius));
            view.setBackground(drawable);
        } catch (Exception e) {
        }
    }

    boolean isEmpty(String text) {
        // Exact matches only: " " or "NULL" count as text.
        return text == null || text.equals("") || text.equals("null");
    }

    /**
     * Looks up the title and nested list once per inflated row.
     */
    public class RowHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView list;

        public RowHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.home_row_title);
            list = (RecyclerView) itemView.findViewById(R.id.home_row_list);
        }
    }

    /**
     * Square icon tiles for one section; size and corner radius come from the section, colour,
     * texts and icon from each value.
     */
    class IconCellAdapter extends RecyclerView.Adapter<viewHolder1> {
        ArrayList<DashBoardValues> values;
        dashBoardCourseTitle title;

        IconCellAdapter(ArrayList<DashBoardValues> values, dashBoardCourseTitle title) {
            this.values = values;
            this.title = title;
        }

        @Override
        public viewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new viewHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_icon_cell, parent, false));
        }

        @Override
        public void onBindViewHolder(viewHolder1 holder, int position) {
            // values is never null here, because the outer bind substitutes an empty list.
            DashBoardValues value = values.get(position);
            holder.textView.setText(Html.fromHtml(value.getName()));
            if (isEmpty(value.getSaleText())) {
                holder.salesText.setVisibility(View.GONE);
            } else {
                holder.salesText.setVisibility(View.VISIBLE);
                holder.salesText.setText(Html.fromHtml(value.getSaleText()));
            }
            // The height sets both width and height, giving a square thumbnail; 0 or an unparsable
            // height keeps the layout's size.
            int height = dp(title.getRowHeight());
            if (height > 0) {
                holder.imgThumbnail.getLayoutParams().height = height;
                holder.imgThumbnail.getLayoutParams().width = height;
            }
            setBackground(holder.linearLayout, value.getBgColor(), title.getRowRadius());
            try {
                // The logo serves as placeholder and error image. If building the request throws,
                // any pending load on this view is cancelled so it cannot overwrite the logo set
                // next.
                Picasso.with(holder.itemView.getContext()).load(value.getIcon()).placeholder(R.drawable.logo).error(R.drawable.logo).into(holder.imgThumbnail);
            } catch (Exception e) {
                Picasso.with(holder.itemView.getContext()).cancelRequest(holder.imgThumbnail);
                holder.imgThumbnail.setImageResource(R.drawable.logo);
            }
            // Stored on the holder so the tile carries its action name and url after binding.
            holder.functionName = value.getOnCLick();
            holder.url = value.getUrl();
        }

        @Override
        public int getItemCount() {
            return values.size();
        }
    }

    /**
     * Package rows for one section: name, sale text and background, with no image or height.
     */
    class PackageCellAdapter extends RecyclerView.Adapter<viewHolder5> {
        ArrayList<DashBoardValues> values;
        dashBoardCourseTitle title;

        PackageCellAdapter(ArrayList<DashBoardValues> values, dashBoardCourseTitle title) {
            this.values = values;
            this.title = title;
        }

        @Override
        public viewHolder5 onCreateViewHolder(ViewGroup parent, int viewType) {
            return new viewHolder5(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_package_cell, parent, false));
        }

        @Override
        public void onBindViewHolder(viewHolder5 holder, int position) {
            DashBoardValues value = values.get(position);
            holder.textView.setText(Html.fromHtml(value.getName()));
            // Cleared to "" rather than hidden, so a recycled row never keeps an earlier package's
            // sale text.
            holder.textView1.setText(isEmpty(value.getSaleText()) ? "" : Html.fromHtml(value.getSaleText()));
            setBackground(holder.relativeLayout, value.getBgColor(), title.getRowRadius());
            holder.functionName = value.getOnCLick();
            // A package value carries the package id in its url.
            holder.id = value.getUrl();
        }

        @Override
        public int getItemCount() {
            return values.size();
        }
    }
}
