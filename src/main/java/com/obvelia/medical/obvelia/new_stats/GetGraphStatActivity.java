/*
 * Opens a screen, reads the section to show from the "api_function" extra, loads the saved user
 * and API key, and asks StatsViewModel for that section's graph stats. When they arrive, the
 * observer turns either the video list or the qbank list into parallel label and value lists and
 * draws them. The static drawGraph does the drawing for any layout: it finds the largest numeric
 * value, then inflates one row per label, with bar and remainder weights that add up to 1. number
 * strips non-digits so values such as "45%" still scale.
 */
package com.obvelia.medical.obvelia.new_stats;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.new_stats.graphstats.GetGraphStats;
import com.obvelia.medical.obvelia.new_stats.stats_view_model.StatsViewModel;
import com.obvelia.medical.obvelia.new_stats.statsmodel.McqMeta;
import com.obvelia.medical.obvelia.new_stats.statsmodel.VideosMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * Graph of one stats section ("api_function" video or qbank): one bar per label, its length
 * proportional to the value.
 */
public class GetGraphStatActivity extends CommonActivity {
    LinearLayout graph;
    ProgressBar progressBar;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_get_graph_stat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_graph_stat);
        graph = (LinearLayout) findViewById(R.id.graph);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        TextView header = (TextView) findViewById(com.obvelia.physiology.R.id.headertextid2);
        ImageView back = (ImageView) findViewById(com.obvelia.physiology.R.id.toolbar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The caller must pass this extra, since a missing one leaves function null and the equals
        // call throws; any value other than "video" gets the "Question Bank" header.
        String function = getIntent().getStringExtra("api_function");
        header.setText(function.equals("video") ? "Videos" : "Question Bank");

        SharedPreferences pref = getSharedPreferences("physiology", MODE_PRIVATE);
        String apiKey = pref.getString(Constant.apiKey, "");
        // The user row is read with the key saved under "AESKey"; a null user or no connection
        // ends here with the spinner hidden and the graph left empty.
        user = dataHandlerUser.getUser(this, pref.getString("AESKey", ""));
        if (user == null || !isInternetConneted.isConnectingToInternet()) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // ViewModelProviders scopes the view model to this activity, so it survives configuration
        // changes of the same activity.
        StatsViewModel statsViewModel = ViewModelProviders.of(this).get(StatsViewModel.class);
        // The observer is tied to this activity's lifecycle and stops receiving once the activity
        // is destroyed.
        statsViewModel.getGraphStats(function, apiKey, user, this).observe(this, new Observer<GetGraphStats>() {
            @Override
            public void onChanged(GetGraphStats getGraphStats) {
                progressBar.setVisibility(View.GONE);
                ArrayList<String> labels = new ArrayList<>();
                ArrayList<String> values = new ArrayList<>();
                List<VideosMeta> videosMeta = getGraphStats.getVideosMeta();
                List<McqMeta> mcqMeta = getGraphStats.getMcqMeta();
                // videosMeta wins when both lists are present; mcqMeta is used only when
                // videosMeta is null, and then rows with isShow 0 are skipped. Example: mcqMeta
                // [{A,10,1},{B,5,0}] gives labels [A] and values [10].
                if (videosMeta != null) {
                    for (VideosMeta meta : videosMeta) {
                        labels.add(meta.getLabel());
                        values.add(meta.getValue());
                    }
                } else if (mcqMeta != null) {
                    for (McqMeta meta : mcqMeta) {
                        if (meta.getIsShow() != 0) {
                            labels.add(meta.getLabel());
                            values.add(meta.getValue());
                        }
                    }
                }
                // Both lists may be empty, which clears the graph and draws no rows.
                drawGraph(labels, values);
            }
        });
    }

    /**
     * Values that are not numbers draw no bar but still show their text.
     */
    void drawGraph(ArrayList<String> labels, ArrayList<String> values) {
        drawGraph(graph, labels, values);
    }

    /** Fills the layout with one bar per label; the stats screen draws its own graphs with it too. */
    public static void drawGraph(LinearLayout graph, List<String> labels, List<String> values) {
        // Removing old rows first lets the same layout be redrawn when new data arrives, without
        // stacking rows.
        graph.removeAllViews();
        // max starts at 0, so a list that is all zeros or unparsable keeps max at 0 and every
        // share becomes 0 instead of dividing by zero.
        float max = 0;
        for (String value : values) {
            max = Math.max(max, number(value));
        }
        // labels drives the loop, so values must have at least as many entries or values.get(i)
        // throws.
        for (int i = 0; i < labels.size(); i++) {
            View row = LayoutInflater.from(graph.getContext()).inflate(R.layout.graph_stat_bar, graph, false);
            ((TextView) row.findViewById(R.id.tvLabel)).setText(labels.get(i));
            ((TextView) row.findViewById(R.id.tvValue)).setText(values.get(i));
            View bar = row.findViewById(R.id.bar);
            View rest = row.findViewById(R.id.bar_rest);
            // Example: values ["20%","80"] give max 80, so the first bar gets weight 0.25 with
            // remainder 0.75 and the second gets 1 with remainder 0. Since number drops minus
            // signs, every share stays between 0 and 1.
            float share = max > 0 ? number(values.get(i)) / max : 0;
            ((LinearLayout.LayoutParams) bar.getLayoutParams()).weight = share;
            ((LinearLayout.LayoutParams) rest.getLayoutParams()).weight = 1 - share;
            graph.addView(row);
        }
    }

    /**
     * Keeps only digits and dots, then parses: "45%" reads 45 and "1,200" reads 1200, while null,
     * text with no digits, or two dots fail inside the try and return 0.
     */
    static float number(String value) {
        try {
            return Float.parseFloat(value.replaceAll("[^0-9.]", ""));
        } catch (Exception e) {
            return 0;
        }
    }
}
