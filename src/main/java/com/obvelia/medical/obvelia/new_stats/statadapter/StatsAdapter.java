/*
 * RecyclerView adapter showing label and value rows from video, MCQ or test stats lists. Each bind
 * fills the row from every non-null list at that position and records the row's kind in the shared
 * function field. The row click listener reads that field to open GetGraphStatActivity with it as
 * the api_function extra. getItemCount follows the first non-null list, so any other non-null list
 * must be at least that long for binding to succeed.
 */
package com.obvelia.medical.obvelia.new_stats.statadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.new_stats.GetGraphStatActivity;
import com.obvelia.medical.obvelia.new_stats.statsmodel.McqMeta;
import com.obvelia.medical.obvelia.new_stats.statsmodel.TestMeta;
import com.obvelia.medical.obvelia.new_stats.statsmodel.VideosMeta;

import java.util.List;

public class StatsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    private  List<VideosMeta> listVideo;
    private List<McqMeta> listMcq;
    private List<TestMeta> listTest;
    /**
     * One value for the whole adapter, overwritten on each bind with the kind of the last bound
     * row; it is null until the first bind.
     */
    private String function;

    public StatsAdapter(Activity mContext, List<VideosMeta> listVideo, List<McqMeta> listMcq, List<TestMeta> listTest) {

        this.mContext = mContext;
        this.listVideo = listVideo;
        this.listMcq = listMcq;
        this.listTest = listTest;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.statsadapteritems, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;

        if (listVideo != null) {

            viewHolder.tvLabel.setText(listVideo.get(position).getLabel());
            viewHolder.tvValue.setText(listVideo.get(position).getValue());
            function="video";
        }

        if (listMcq != null) {

            // MCQ rows with isShow 0 hide their container rather than being removed, so they still
            // count toward the item count.
            if (listMcq.get(position).getIsShow()==0)
                viewHolder.llView.setVisibility(View.GONE);
            else
                viewHolder.llView.setVisibility(View.VISIBLE);
            viewHolder.tvLabel.setText(listMcq.get(position).getLabel());
            viewHolder.tvValue.setText(listMcq.get(position).getValue());
            function="qbank";
        }

        if (listTest != null) {

            viewHolder.tvLabel.setText(listTest.get(position).getLabel());
            viewHolder.tvValue.setText(listTest.get(position).getValue());
            function="test";
        }

    }

    @Override
    public int getItemCount() {
        // Priority is video, then MCQ, then test; 0 when all three are null.
        if(listVideo != null)
            return listVideo.size();

        else if(listMcq != null)
            return listMcq.size();

        else if(listTest != null)
            return listTest.size();
        else
            return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(com.obvelia.physiology.R.id.tvLabel)
        TextView tvLabel;
        @BindView(com.obvelia.physiology.R.id.tvValue)
        TextView tvValue;
        @BindView(com.obvelia.physiology.R.id.llView)
        LinearLayout llView;

        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this,view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Test rows open nothing on click; video and MCQ rows pass "video" or "qbank"
                    // to the graph screen.
                    if (!function.equalsIgnoreCase("test")){
                        Intent intent = new Intent(mContext, GetGraphStatActivity.class);
                        intent.putExtra("api_function",function);
                        mContext.startActivity(intent);
                    }
                }
            });


        }
    }
}
