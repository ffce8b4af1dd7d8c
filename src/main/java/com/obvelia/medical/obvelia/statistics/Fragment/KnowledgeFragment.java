/*
 * Shows one subject's progress statistics as a vertical list, and offers two dialogs: a subject
 * picker and an information popup. The host must set statistics_activity, subjectName and
 * subjectId before the view is created, because onCreateView reads them straight away and then
 * calls firstFunction. firstFunction reads cached rows from the activity's stats database and, on
 * its first run per instance, hands that database, the API key and the user to StatisticsHelper
 * for a refresh. The picker reuses the activity's shared dialog, while the information popup
 * builds a new Dialog on every tap.
 */
package com.obvelia.medical.obvelia.statistics.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Statistics_Activity;
import com.obvelia.medical.obvelia.Util.TextViewSemiBold;
import com.obvelia.medical.obvelia.model.ProgressStats;
import com.obvelia.medical.obvelia.model.SubjectName;
import com.obvelia.medical.obvelia.statistics.StatisticsHelper;
import com.obvelia.medical.obvelia.statistics.adapter.FilterAdapter;
import com.obvelia.medical.obvelia.statistics.adapter.ProgressRecyclerOne;
import com.obvelia.physiology.R;

import java.util.ArrayList;

public class KnowledgeFragment extends Fragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(com.obvelia.medical.obvelia.R.id.filter2_text)
    public TextView filter2_text;
    @BindView(com.obvelia.medical.obvelia.R.id.filter2)
    LinearLayout filter2;
    @BindView(R.id.headertextid2)
    TextViewSemiBold header;
    @BindView(com.obvelia.medical.obvelia.R.id.text_no_data)
    TextView text_no_data;
    @BindView(R.id.current_text)
    TextView current_text;

    SharedPreferences sharedPreferences;

    /**
     * Set by the host before the view is created; firstFunction and filter2 read its
     * databaseHandlerStats, user and dialog from it.
     */
    public Statistics_Activity statistics_activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.obvelia.medical.obvelia.R.layout.knowledge_timeline, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Reads the private "physiology" preferences; each key falls back to an empty string when
        // absent, and apiKey is later sent with the stats refresh.
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        aes = sharedPreferences.getString("AESKey", "");
        apiKey = sharedPreferences.getString(Constant.apiKey, "");
        new DataHandlerUser();
        statisticsHelper = new StatisticsHelper();
        // If the asset font cannot be loaded the exception is swallowed and font1 stays null,
        // which showKnowlegdePopup checks before using it.
        try {
            font1 = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-Regular.ttf");
            filter2_text.setTypeface(font1);
            current_text.setTypeface(font1);
        } catch (Exception e) {
        }
        // subjectName must already be set by the host; a null value just shows empty text.
        filter2_text.setText(subjectName);
        // Runs only after ButterKnife.bind, so every view it touches is already assigned.
        firstFunction();
        return view;
    }

    public String type;
    public String subjectName;
    /**
     * Selects which subject's rows getProgressStats returns and which subject the one-time refresh
     * asks for.
     */
    public int subjectId;
    Typeface font1;
    String aes, apiKey;
    Unbinder unbinder = null;
    ArrayList<ProgressStats> progressStats;
    StatisticsHelper statisticsHelper;

    @OnClick(R.id.toolbar_back)
    public void toolbarBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException on a second call, so the reference is nulled after
        // the first.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Fills the list from local data, then starts a refresh at most once per instance, and does
     * nothing unless the activity, its stats database and its user are all set. Example: a first
     * call with three cached rows shows three items and sets isBackground; a second call rebuilds
     * the adapter from whatever the database now holds but sends no new request.
     */
    public void firstFunction() {
        if (statistics_activity != null && statistics_activity.databaseHandlerStats != null
                && statistics_activity.user != null) {
            progressStats = statistics_activity.databaseHandlerStats.getProgressStats(getContext(), subjectId);
            // On a null or empty result only the list is hidden; text_no_data keeps whatever
            // visibility it already had.
            if (progressStats != null && progressStats.size() > 0) {
                text_no_data.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Turns off nested scrolling, so this list does not pass its scroll events to a
                // scrolling parent.
                recyclerView.setNestedScrollingEnabled(false);
                ProgressRecyclerOne progressAdapter = new ProgressRecyclerOne(getContext(), getFragmentManager(), statistics_activity.user, progressStats);
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager1);
                recyclerView.setAdapter(progressAdapter);
            } else recyclerView.setVisibility(View.GONE);
            // Refresh the stats from the server only once per fragment instance
            if (isBackground == false) {
                isBackground = true;
                // The fragment itself is passed with the same database and user that this list
                // reads from.
                if (statisticsHelper != null)
                    statisticsHelper.volleyInitialStatsProgress(getContext(), statistics_activity.databaseHandlerStats, apiKey, statistics_activity.user, subjectId, this);
            }
        }
    }

    /**
     * Starts false for each new instance and is set true before the first refresh, so later
     * firstFunction calls only reload local rows.
     */
    public boolean isBackground = false;

    @OnClick(com.obvelia.medical.obvelia.R.id.filter2)
    public void filter2() {
        // Opens the subject picker; if getSubjectNames returns null or no names, no dialog is
        // shown.
        if (statistics_activity.databaseHandlerStats != null) {
            ArrayList<SubjectName> subjectName = statistics_activity.databaseHandlerStats.getSubjectNames(getContext(), 1);
            if (subjectName != null && subjectName.size() > 0) {
                if (statistics_activity != null) {
                    FilterAdapter adapter = new FilterAdapter(subjectName, getContext(), statistics_activity.dialog, statistics_activity, this);
                    ListView listView1 = (ListView) statistics_activity.dialog.findViewById(com.obvelia.medical.obvelia.R.id.recycler_view1);
                    // This local ListView shadows the recyclerView field: it is the list inside
                    // the activity's dialog, not the fragment's progress list.
                    ListView recyclerView = (ListView) statistics_activity.dialog.findViewById(R.id.recycler_view);
                    // The shared dialog holds two lists; for the picker only recycler_view is
                    // visible and recycler_view1 is hidden.
                    recyclerView.setVisibility(View.VISIBLE);
                    listView1.setVisibility(View.GONE);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setDivider(null);
                    TextView textView = (TextView) statistics_activity.dialog.findViewById(com.obvelia.medical.obvelia.R.id.index);
                    textView.setText("Select Subject");
                    // Dims the screen behind the dialog to 60 percent before showing it.
                    final WindowManager.LayoutParams lp = statistics_activity.dialog.getWindow().getAttributes();
                    lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    lp.dimAmount = 0.6f;
                    statistics_activity.dialog.getWindow().setAttributes(lp);
                    statistics_activity.dialog.show();
                }
            }
        }
    }

    @OnClick(com.obvelia.medical.obvelia.R.id.show_knowlege_popup)
    public void showKnowlegdePopup() {
        try {
            // A new Dialog is built on every tap, with nothing carried over from an earlier popup.
            final Dialog dialog = new Dialog(getContext());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestWindowFeature has to run before setContentView, since Android rejects window
            // features once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            // Copies the current window attributes first, so only width, height, gravity and
            // animation differ from the defaults.
            wlp.copyFrom(dialog.getWindow().getAttributes());
            dialog.setContentView(com.obvelia.medical.obvelia.R.layout.loginerror);
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.gravity = Gravity.BOTTOM;
            wlp.windowAnimations = com.obvelia.medical.obvelia.R.style.DialogAnimation;
            dialog.getWindow().setAttributes(wlp);

            TextView ok = (TextView) dialog.findViewById(com.obvelia.medical.obvelia.R.id.ok);
            TextView error_msg_left = (TextView) dialog.findViewById(com.obvelia.medical.obvelia.R.id.error_msg_left);
            TextView text = (TextView) dialog.findViewById(com.obvelia.medical.obvelia.R.id.text);
            // font1 is null when the asset font failed to load, in which case the default typeface
            // is kept.
            if (font1 != null) {
                error_msg_left.setTypeface(font1);
                text.setTypeface(font1);
                ok.setTypeface(font1);
            }
            text.setText("Information");
            error_msg_left.setText("- Knowledge Graph always show your overall progress. \n\n" +
                    " - Accuracy is average of your performance in each QBank module for the same unit.\n\n" +
                    "- Unit Progress is calculated on the basis of total completed Videos and QBank.  \n\n\n" +
                    "Note: Your progress may take up to 24 Hours to get updated in Knowledge Graph.\n");
            error_msg_left.setTextColor(getResources().getColor(com.obvelia.medical.obvelia.R.color.black));
            error_msg_left.setTextSize(12);
            // OK only dismisses this dialog; it touches no fragment state.
            ok.setOnClickListener(view -> dialog.dismiss());
            final WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(lp);
            // This grey background replaces the transparent drawable set at the start, so the
            // transparent one is never shown.
            dialog.getWindow().setBackgroundDrawableResource(com.obvelia.medical.obvelia.R.color.grey);
            dialog.show();
        } catch (Exception e) {
        }
    }
}
