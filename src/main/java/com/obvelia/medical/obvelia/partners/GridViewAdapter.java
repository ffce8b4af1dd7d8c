/*
 * Builds a grid of partner cells from a list of PartnersCell, inflating a new cell view for each
 * position. Each cell shows the faculty and subject names, a status word from the purchase flag
 * and a banner loaded by Picasso. A tap starts the app's WebView activity on the partner's landing
 * page, titled with the faculty name.
 */
package com.obvelia.medical.obvelia.partners;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.PartnersActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.model.PartnersCell;
import com.obvelia.medical.obvelia.model.User;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Partner app cells: banner, faculty and subject, and whether the user already has it. A tap
 * opens the partner's landing page.
 */
public class GridViewAdapter extends BaseAdapter {

    PartnersActivity partnersActivity;
    ArrayList<PartnersCell> partnersCells;
    User user;

    /**
     * The activity is used both to inflate the cells and to start the WebView.
     */
    public GridViewAdapter(PartnersActivity partnersActivity, ArrayList<PartnersCell> partnersCells, User user) {
        this.partnersActivity = partnersActivity;
        this.partnersCells = partnersCells;
        this.user = user;
    }

    @Override
    public int getCount() {
        // The list must not be null, because it is sized directly.
        return partnersCells.size();
    }

    @Override
    public Object getItem(int position) {
        return partnersCells.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(partnersActivity).inflate(R.layout.partners_grid_cell, parent, false);
        ImageView banner = (ImageView) view.findViewById(R.id.partners_grid_cell_banner);
        TextView facName = (TextView) view.findViewById(R.id.partners_grid_cell_name);
        TextView subjectName = (TextView) view.findViewById(R.id.partners_grid_cell_subject);
        TextView status = (TextView) view.findViewById(R.id.partners_grid_cell_status);

        // Declared final so the click listener below can capture this position's cell.
        final PartnersCell partnersCell = partnersCells.get(position);
        facName.setText(partnersCell.getFacName());
        subjectName.setText(partnersCell.getSubjectName());
        // Only a purchase flag of exactly 1 reads "Subscribed"; any other value shows "Explore".
        status.setText(partnersCell.getIsPurchased() == 1 ? "Subscribed" : "Explore");
        // An empty banner url makes Picasso throw; the cell then shows text only.
        try {
            Picasso.with(partnersActivity).load(partnersCell.getBannerImage()).into(banner);
        } catch (Exception e) {
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(partnersActivity, WebView.class);
                // The url and title extras are what the WebView activity is given to open and
                // label the page.
                intent.putExtra("url", partnersCell.getWebLandingpage());
                intent.putExtra("title", partnersCell.getFacName());
                partnersActivity.startActivity(intent);
            }
        });
        return view;
    }
}
