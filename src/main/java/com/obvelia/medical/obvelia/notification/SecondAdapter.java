package com.obvelia.medical.obvelia.notification;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseOperationsMain;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.Notification;

import java.util.ArrayList;

/**
 * Adapter for the notification list. Each row shows an unread/read dot, time, title and
 * description. A tap marks the item read and opens its target.
 */
public class SecondAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    ArrayList<Notification> notifications;
    String aes;
    public SecondAdapter(Context mContext, ArrayList<Notification> notifications,String aes) {
        this.mContext=mContext;
        this.notifications=notifications;
        this.aes = aes;
    }
    //ViewHolder view holds the views present in the UI
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.relativeLayout)
        RelativeLayout relativeLayout;
        @BindView(R.id.notification_time_txt)
        TextView notification_time_txt;
        @BindView(R.id.notification_tittle_txt)
        TextView notification_tittle_txt;
        @BindView(R.id.discription)
        TextView discription;
        @BindView(R.id.circle)
        TextView circle;
        /**
         * Set in onBindViewHolder. Holders are recycled, so the click listener always acts on the
         * item bound most recently.
         */
        Notification notification;


        // Constructor for initializing the views of the layout
        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {//attach an OnClickListener to the item view.
                @Override
                public void onClick(View v) {
                    //what to do when this item is clicked
                    try {
                        // Raised first, so the flag is set even if the update or the navigation
                        // below throws.
                        NotificationFragment.resumeFlag=1;
                        new DatabaseOperationsMain().updateNotification(notification.getId(),itemView.getContext());
                        // mContext is cast to Activity, so the adapter must be built with an
                        // Activity. Any other Context throws here; the catch logs it, and the tap
                        // does nothing visible.
                        new NotificationHelper().nextIntent(notification.getFunction(),notification.getBoard(),notification.getValue(),(Activity) mContext,aes,0,mContext.getApplicationContext());
                    }catch (Exception e){
                        Log.e("SecondAdapter", "Failed to open notification", e);
                    }
                }
            });

        }

    }

    //onCreateViewHolder is called whenever the RecyclerView needs a new ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_adapter_recycler_view_adapter2, parent, false);
        RecyclerView.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //onBindViewHolder is called when the RecyclerView needs a viewHolder to represent a data item.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // A read value of 0 means unread and gets the green dot. Any other value gets grey.
        if (notifications.get(position).getRead() == 0) {
            viewHolder.circle.setBackgroundResource(R.drawable.background_green_circle);
        }else {viewHolder.circle.setBackgroundResource(R.drawable.background_grey_circle);}

        viewHolder.notification_time_txt.setText(notifications.get(position).getTime());
        viewHolder.notification_tittle_txt.setText(notifications.get(position).getTitle());

        viewHolder.discription.setText(notifications.get(position).getDiscription());
        // Kept on the holder for the click listener. A rebind replaces it.
        viewHolder.notification=notifications.get(position);

    }



    //It tells the length of our array which is passed to the RecyclerView
    @Override
    public int getItemCount() {
        // The constructor stores the caller's list itself, not a copy, so later changes to it must
        // be followed by a notify call.
        return notifications.size();
    }
}
