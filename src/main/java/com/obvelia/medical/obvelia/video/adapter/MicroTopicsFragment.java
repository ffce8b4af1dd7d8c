/*
 * Shows a video's micro topics, each with a display time and a millisecond position, as a
 * RecyclerView list or as inflated rows. It lets the user jump the video to a topic or mark the
 * video complete. The host must set the public videoActivity and video fields before the view is
 * created, because onCreateView uses them to choose between the list and the no-transcript
 * placeholder. Row taps and the mark-complete button call back into VideoActivity, and exceptions
 * in these paths are caught and dropped.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.adapters.TransScriptAdapter;
import com.obvelia.medical.obvelia.model.Video;
import com.obvelia.medical.obvelia.model.VideoMicroTopics;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import java.util.ArrayList;

public class MicroTopicsFragment extends Fragment {
    public static String infomation="";
    /**
     * font2 is set when the view is created, but font and font1 are only set in firstFuncton;
     * until then font1 is null, which TextView treats as the default typeface.
     */
    Typeface font,font2,font1;
    @BindView(R.id.recyclerViewTransScript)
    RecyclerView recyclerViewTransScript;
    @BindView(R.id.microTopicViews)
    LinearLayout microTopicViews;
    @BindView(R.id.markComplete)
    ImageView markComplete;
    @BindView(R.id.no_transcript)
    RelativeLayout no_transcript;
    @BindView(R.id.no_transcript_text)
    TextView no_transcript_text;
    Unbinder unbinder=null;
    SharedPreferences sharedPreferences;
    public VideoActivity videoActivity;
    String aes;
    public  Video video;

    public MicroTopicsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.microtopics,container, false);
        unbinder=ButterKnife.bind(this,view);
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes=sharedPreferences.getString("AESKey","");
        font2 = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
        no_transcript_text.setTypeface(font2);
        // The list is built only when the activity, its video and this fragment's topic list are
        // all present and the list is not empty; otherwise the placeholder stays visible.
        if(videoActivity != null && videoActivity.video != null && video.getVideoMicroTopicsArrayList() != null && video.getVideoMicroTopicsArrayList().size() > 0){
            no_transcript.setVisibility(View.GONE);
            firstFuncton();
        }else{
            no_transcript.setVisibility(View.VISIBLE);
        }

        return view;
    }

    public void firstFuncton(){
        try {
            font = Typeface.createFromAsset(getContext().getAssets(), "Now-Bold_0.otf");
            font1 = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
            Video video = this.video;
            RecyclerView.LayoutManager mlayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

            // The adapter receives the activity so its rows can call back into it.
            TransScriptAdapter mAdapter = new TransScriptAdapter(video.getVideoMicroTopicsArrayList(), getContext(), videoActivity);
            // Tells RecyclerView that adapter changes do not change its own size, so it does not
            // re-measure the parent for them.
            recyclerViewTransScript.setHasFixedSize(true);
            recyclerViewTransScript.setNestedScrollingEnabled(true);
            recyclerViewTransScript.setLayoutManager(mlayoutManager);
            recyclerViewTransScript.setAdapter(mAdapter);
        }catch (Exception ex){

        }
    }


    /**
     * Rebuilds the rows from scratch on each call; removeAllViews first stops rows from doubling
     * when it is called again. An exception partway through leaves the rows added so far in place.
     */
    public void addViews(ArrayList<VideoMicroTopics> videoMicroTopics){

       try {
           microTopicViews.removeAllViews();
           for (int i = 0; i < videoMicroTopics.size(); i++) {


               LayoutInflater mInflater = (LayoutInflater)
                       getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
               // Inflate a new view hierarchy from the specified xml resource.
               View indView=mInflater.inflate(R.layout.video_micro_topics_indi, null);
               TextView icon=(TextView)indView.findViewById(R.id.icon);
               TextView name=(TextView)indView.findViewById(com.obvelia.physiology.R.id.name);
               TextView subHead=(TextView)indView.findViewById(R.id.sub_head);

               // The name view shows the display time, and the sub-heading shows the topic name.
               name.setText(videoMicroTopics.get(i).getTimeToDisp());
               subHead.setText(videoMicroTopics.get(i).getName());
               icon.setTypeface(font1);
               name.setTypeface(font2);
               subHead.setTypeface(font2);

               // The anonymous listener needs an effectively final copy of the loop index to
               // capture.
               int finalI = i;
               indView.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       try {
                           if (videoActivity != null) {
                               // The topic's millisecond string is parsed on every tap; a
                               // non-numeric value throws, and the tap is ignored.
                               videoActivity.seekTo(Long.parseLong(videoMicroTopics.get(finalI).getTimeInMilliseconds()));
                           }
                       } catch (Exception ex) {
                       }

                   }
               });
               microTopicViews.addView(indView);

           }
       }catch (Exception ex){

       }

    }



    @OnClick(R.id.markComplete)
    public void markComplete(){
        try {
            // Runs only when the activity has its database handler; the flag is set before the
            // activity's update method is called.
            if (videoActivity != null && videoActivity.databaseHandlerVideo != null) {
                videoActivity.markComplete = 1;
                int refresh = Topic_Data_Activity.refresh;
                videoActivity.updateMarkCompleteVideo();
            }
        }catch (Exception ex){

        }
    }



}
