/*
 * Shows a list of upcoming items for the current video's subject in a recycler view, together with
 * an autoplay switch whose state is kept in shared preferences. onCreateView reads the subject,
 * user and parent subject from the host videoActivity. When the activity's paper is "1" it shows
 * the no-transcript panel instead. Otherwise it reads the list from the local database; if that is
 * empty it starts a remote topic fetch through PrepareHelper and passes this fragment along, and
 * setDataAfterApi reads the database again afterwards. setData stores the list on the activity's
 * video, restores the switch from preferences and attaches the adapter.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.RelatedVideos;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.PrepareHelper;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;
import com.obvelia.medical.obvelia.prepare.adapter.VideoRelatedVideosAdapter;
import com.obvelia.physiology.R;

import java.util.ArrayList;
import java.util.TreeMap;

public class RelatedVideoFragment extends Fragment {
    Unbinder unbinder = null;

    @BindView(com.obvelia.medical.obvelia.R.id.video_related_recycler_view)
    RecyclerView relatedRecyclerView;
    public static TreeMap<Integer, RelatedVideos> relatedVideosTreeMap;
    @BindView(R.id.switch_toggle)
    Switch aSwitch;

    DatabaseHandlerPrepare databaseHandlerPrepare;

    public String subjectID;
    public User user;
    public VideoActivity videoActivity;
    ArrayList<McqTabValues> mcqTabValuesArrayList;
    /**
     * Defaults to 1 and takes the activity's language only on the path that starts a remote fetch.
     */
    public int lanagueID = 1;
    SharedPreferences sharedPreferences;
    @BindView(com.obvelia.medical.obvelia.R.id.no_transcript)
    RelativeLayout no_tanscript;
    @BindView(com.obvelia.medical.obvelia.R.id.no_transcript_text)
    TextView no_transcript_text;
    Typeface font1;
    int parentSubjectId;
    @BindView(R.id.relShimmer)
    RelativeLayout relShimmer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.obvelia.medical.obvelia.R.layout.video_related, container, false);
        unbinder = ButterKnife.bind(this, view);
        font1 = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
        aSwitch.setTypeface(font1);
        no_transcript_text.setTypeface(font1);

        // The switch stays hidden until setData has a list to show, so the autoplay toggle appears
        // only next to results.
        aSwitch.setVisibility(View.GONE);

        databaseHandlerPrepare = new DatabaseHandlerPrepare();
        try {
            // videoActivity is a public field the host must assign before the view is created;
            // when it is null nothing loads and the inflated layout is returned unchanged.
            if (videoActivity != null) {
                subjectID = videoActivity.subjectId;
                user = videoActivity.user;
                parentSubjectId = videoActivity.video.getParentSubjectId();

                // A null paper counts as "not 1", so it takes the list path.
                if (videoActivity.paper == null || !videoActivity.paper.equals("1")) {
                    relShimmer.setVisibility(View.VISIBLE);

                    mcqTabValuesArrayList = databaseHandlerPrepare.getUpNext(videoActivity.subjectId, getContext(), videoActivity.languageID);
                    // Both null and empty start the remote fetch, and the shimmer stays visible
                    // until setDataAfterApi runs.
                    if (mcqTabValuesArrayList == null || mcqTabValuesArrayList.size() <= 0) {
                        lanagueID = videoActivity.languageID;
                        PrepareHelper helper = new PrepareHelper();
                        // Passes the parent subject id, not subjectID, along with the activity's
                        // API key and this fragment.
                        helper.volleyTopics(getContext(), databaseHandlerPrepare, videoActivity.apiKey, parentSubjectId, (Topic_Data_Activity) null, this, null, videoActivity.languageID);
                    } else {
                        setData();
                    }
                } else {
                    relShimmer.setVisibility(View.GONE);
                    aSwitch.setVisibility(View.GONE);
                    no_tanscript.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }


        return view;
    }

    /**
     * Runs the same local query as onCreateView, so it relies on videoActivity and
     * databaseHandlerPrepare set there; if the list is still empty it shows the no-transcript
     * panel.
     */
    public void setDataAfterApi() {
        mcqTabValuesArrayList = databaseHandlerPrepare.getUpNext(videoActivity.subjectId, getContext(), videoActivity.languageID);
        if (mcqTabValuesArrayList != null && mcqTabValuesArrayList.size() > 0) {
            setData();
        } else {
            relShimmer.setVisibility(View.GONE);

            aSwitch.setVisibility(View.GONE);
            no_tanscript.setVisibility(View.VISIBLE);
        }
    }

    public void setData() {
        try {
            if (getContext() != null) {
                // Hands the activity's video the same list object the adapter receives below.
                videoActivity.video.setRelatedVideosArrayList(mcqTabValuesArrayList);
                relShimmer.setVisibility(View.GONE);

                aSwitch.setVisibility(View.VISIBLE);
                // Must be assigned before setChecked, because a state change there runs toggle,
                // which writes through this field.
                sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
                // 2 is the default for a key never written; both 2 and 1 check the switch, and
                // only other values such as 0 leave it off. On a fresh install getInt returns 2,
                // so the switch is checked.
                int autoPlay = sharedPreferences.getInt(Constant.autoPlayOn, 2);
                if (autoPlay == 2) {
                    aSwitch.setChecked(true);
                } else if (autoPlay == 1) {
                    aSwitch.setChecked(true);
                } else {
                    aSwitch.setChecked(false);
                }


                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                VideoRelatedVideosAdapter adapter = new VideoRelatedVideosAdapter(getActivity(), mcqTabValuesArrayList, videoActivity);

                relatedRecyclerView.setHasFixedSize(true);
                relatedRecyclerView.setNestedScrollingEnabled(true);
                relatedRecyclerView.setLayoutManager(layoutManager);
                relatedRecyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {

        }
    }


    @OnCheckedChanged(R.id.switch_toggle)
    public void toggle() {
        try {
            if (aSwitch.isChecked()) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(Constant.autoPlayOn, 1);
                editor.commit();
            } else {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(Constant.autoPlayOn, 0);
                editor.commit();
            }
        } catch (Exception e) {

        }
    }
}
