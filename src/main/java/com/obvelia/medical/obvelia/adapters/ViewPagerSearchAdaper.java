/*
 * Shows a list of PrepareSearch entries as cards with a title, a search type, a description and an
 * icon, and turns a tap into navigation. onBindViewHolder fills each Holder and stores the bound
 * item on it. The Holder's click listener then passes that item to the DataHandlerPrepareSearches
 * given to the constructor and asks Helper to open the screen named by the item's function and
 * value. The activity passed in serves both as the Picasso context and as the navigation context.
 */
package com.obvelia.medical.obvelia.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerPrepareSearches;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PrepareSearch;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ViewPagerSearchAdaper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public backing list that getItemCount and binding read directly, so replacing it (see
     * addAll) changes what each position maps to.
     */
    public ArrayList<PrepareSearch> prepareSearches;

    Context c;
    Activity activity;
    DataHandlerPrepareSearches dataHandlerPrepareSearches;
    SharedPreferences sharedPreferences;
    String aes;

    public ViewPagerSearchAdaper(Activity activity, ArrayList<PrepareSearch> prepareSearches,
                                 DataHandlerPrepareSearches dataHandlerPrepareSearches) {
        this.prepareSearches = prepareSearches;
        this.dataHandlerPrepareSearches = dataHandlerPrepareSearches;
        this.activity = activity;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prepare_search_adapter, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Holder holder1 = (Holder) holder;
        holder1.text1.setText(prepareSearches.get(position).getTitle());
        holder1.text2.setText(prepareSearches.get(position).getSearchType());
        holder1.text3.setText(prepareSearches.get(position).getDiscription());
        try {
            // Any runtime exception raised while starting the image load is swallowed, so binding
            // goes on and the holder still receives its item below.
            Picasso.with(activity).load(prepareSearches.get(position).getIcon()).into(((Holder) holder).imageView);
        }
        catch (RuntimeException e){

        }
        // Set after the views, so the click listener acts on the item last shown. Until the first
        // bind it is null, which the listener checks.
        holder1.prepareSearch=prepareSearches.get(position);
    }

    @Override
    public int getItemCount() {
        return prepareSearches.size();
    }

    /**
     * Replaces the backing list reference with the argument instead of appending to it.
     */
    public void addAll(ArrayList<PrepareSearch> notification) {
        prepareSearches = notification;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position it was created for.
        return position;
    }

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView text1;
        public TextView text2;
        public TextView text3;
        PrepareSearch prepareSearch;
        public LinearLayout no_result_found;

        public Holder(View itemView) {
            super(itemView);
            text1 = (TextView) itemView.findViewById(R.id.text1);
            text2 = (TextView) itemView.findViewById(R.id.text2);
            text3 = (TextView) itemView.findViewById(com.obvelia.physiology.R.id.text3);
            imageView = (ImageView) itemView.findViewById(R.id.image);
            try {
                // createFromAsset throws if the font asset cannot be read, and the catch then
                // leaves the default typeface on all three text views.
                Typeface tf_font_awesome3 = Typeface.createFromAsset(itemView.getContext().getAssets(), "OpenSans-Regular.ttf");
                text1.setTypeface(tf_font_awesome3);
                text2.setTypeface(tf_font_awesome3);
                text3.setTypeface(tf_font_awesome3);

            } catch (Exception e) {
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (prepareSearch != null) {

                        // The search is recorded only when a data handler was supplied and the
                        // view has a context. The navigation below still happens either way.
                        if (dataHandlerPrepareSearches != null) {
                            if (itemView.getContext() != null) {
                                dataHandlerPrepareSearches.insertPrepareSearch(prepareSearch, itemView.getContext());

                            }

                        }

                        Helper helper=new Helper();
                       // Unlike viewHolder1, this passes 1 and the adapter's activity as the last
                       // two arguments.
                       helper.nextIntent(prepareSearch.getFunction(),activity,prepareSearch.getValue(),1,activity);

                    }

                }
            });
        }
    }
}
