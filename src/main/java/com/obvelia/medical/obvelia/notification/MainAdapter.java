/*
 * Feeds a list of Notification objects to a RecyclerView, one row per item, showing each item's
 * image, title, description and date, with a white background when its read value is 1 and light
 * red otherwise. Each ViewHolder binds its views with ButterKnife and installs a single click
 * listener, and every bind resets the holder's notification field, so a recycled row acts on the
 * item it currently shows. A tap sets the shared NotificationFragment.resumeFlag, calls
 * updateNotification with the item's id, and asks NotificationHelper.nextIntent to start the
 * matching screen.
 */
package com.obvelia.medical.obvelia.notification;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseOperationsMain;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Notification;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder>{

    private Context mContext;

    /**
     * Rows are read from this list by position; the constructor keeps the caller's list itself
     * rather than a copy.
     */
    ArrayList<Notification> notifications;
    /**
     * Passed through unchanged to nextIntent when a row is tapped.
     */
    String aes;

    public MainAdapter(Context mContext, ArrayList<Notification> notifications,String aes) {
        this.mContext = mContext;
        this.aes = aes;
        this.notifications = notifications;
    }

    @NonNull
    @Override
    public MainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.notification_recycler_view_adapter1,parent,false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull MainAdapter.ViewHolder holder, int position) {

        try {

            Notification nt = notifications.get(position);
            // The click listener is created once per holder and reads this field at tap time, so
            // setting it here keeps a recycled holder pointing at the item it now shows.
            holder.notification = nt;
            holder.date.setText(nt.getDate());

            // Font loading has its own try, so a missing asset only leaves the default typeface
            // and the rest of the row still binds.
            try{
                Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
                holder.title.setTypeface(tf);
                holder.discription.setTypeface(tf);
                holder.date.setTypeface(tf);
                Typeface face = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
                holder.title.setTypeface(face);
            }catch (Exception e){

            }

            // The launcher icon shows while the image loads and replaces it if loading fails;
            // fit() scales the image to the ImageView's size.
            Picasso.with(mContext).load(nt.getImage())
                    .placeholder(R.mipmap.ic_launcher)
                    .fit()
                    .error(R.mipmap.ic_launcher)
                    .into(holder.imageView);

            holder.title.setText(nt.getTitle());
            holder.discription.setText(nt.getDiscription());



            // Only a read value of exactly 1 counts as read; 0 or any other value gives the light
            // red background.
            if(nt.getRead() == 1){
                holder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }else{
                holder.linearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.light_red));
            }



        }catch (Exception e){

        }

    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * Holds one row's views, filled in by ButterKnife in the constructor, plus the notification
     * last bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.image)
        ImageView imageView;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.discription)
        TextView discription;

        @BindView(com.google.android.gms.R.id.date)
        TextView date;

        @BindView(R.id.linear)
        LinearLayout linearLayout;


        Notification notification;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        // Set before navigating so that NotificationFragment.commonfunction skips
                        // its network refresh on its next run and then resets the flag to 0.
                        NotificationFragment.resumeFlag = 1;
                        DatabaseOperationsMain databaseOperationsMain = new DatabaseOperationsMain();
                        // The database call runs first, so it has already happened even if
                        // building or starting the next screen throws and the error is only logged
                        // below.
                        databaseOperationsMain.updateNotification(notification.getId(),mContext);

                        NotificationHelper notificationHelper = new NotificationHelper();
                        // The cast needs mContext to be an Activity. With forResult 0 the helper
                        // starts the screen itself, and any exception it throws is caught and logged here.
                        notificationHelper.nextIntent(notification.getFunction(),notification.getBoard(),
                                notification.getValue(),(Activity) mContext,aes,0,mContext);


                    }catch (Exception e){
                        Log.e("MainAdapter", "Failed to open notification", e);
                    }
                }
            });
        }


    }
}
