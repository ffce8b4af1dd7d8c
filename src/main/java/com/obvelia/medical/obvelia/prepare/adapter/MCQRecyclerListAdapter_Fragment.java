/*
 * Binds the lesson rows from a list of McqTabValues and routes a tap to the right screen.
 * onBindViewHolder fills each row and stores the item and its position in the ViewHolder, whose
 * single click listener passes both to open. open checks the lock first, then the online state,
 * and only then logs the tap and starts VideoActivity or MCQBankTakeTest. Before each start it
 * writes static fields on the target classes and on the host, so they are set before the new
 * screen is created.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.SnappingLinearLayoutManager;
import com.obvelia.medical.obvelia.MCQBankTakeTest;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.video.adapter.InfoFragment;
import com.obvelia.medical.obvelia.video.adapter.RelatedVideoFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lesson list of Prepare_Second_Page_Fragment (the copy of the topic screen): one row per video or
 * MCQ module, with the section title shown above the first row of each section (positStrings maps that row's position to the title).
 * A tap opens the item; status 0 shows the premium plans popup and an item that is not online yet
 * shows the schedule popup. Opening an item is also logged with the user type, as the host does.
 */
public class MCQRecyclerListAdapter_Fragment extends RecyclerView.Adapter<MCQRecyclerListAdapter_Fragment.ViewHolder> {

    /**
     * Held by reference from the caller, so edits to that list show only after this adapter is
     * notified.
     */
    public ArrayList<McqTabValues> mcqTabValues;
    /**
     * Position of the last tapped row, kept by the host so the list comes back there.
     */
    public int poss;
    Activity context;
    FragmentManager fragmentManager;
    User user;
    /**
     * Keyed by adapter position: a key must equal the index in mcqTabValues of a section's first
     * row, and every other position gets its header hidden.
     */
    HashMap<Integer, String> positStrings;
    Prepare_Second_Page_Fragment prepare_second_page_fragment;
    String userType;
    String apikey;
    SnappingLinearLayoutManager linearLayoutManager;
    Typeface font1, regular, bold;

    public MCQRecyclerListAdapter_Fragment(Activity context, ArrayList<McqTabValues> mcqTabValues, FragmentManager fragmentManager, User user, HashMap<Integer, String> positStrings, Prepare_Second_Page_Fragment prepare_second_page_fragment, String apikey, SnappingLinearLayoutManager linearLayoutManager, String userType) {
        this.context = context;
        this.mcqTabValues = mcqTabValues;
        this.fragmentManager = fragmentManager;
        this.user = user;
        this.positStrings = positStrings;
        this.prepare_second_page_fragment = prepare_second_page_fragment;
        this.userType = userType;
        this.apikey = apikey;
        this.linearLayoutManager = linearLayoutManager;
        // The fonts are loaded once per adapter and shared by all holders; font1 goes on icon and
        // download, whose texts come from R.string.icon_* glyph resources.
        font1 = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        regular = Typeface.createFromAsset(context.getAssets(), "OpenSans-Regular.ttf");
        bold = Typeface.createFromAsset(context.getAssets(), "OpenSans-SemiBold.ttf");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mcq_recycler_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        McqTabValues mcqTabValue = mcqTabValues.get(position);
        // The holder keeps the item and position so that its click listener, which is set once in
        // the constructor, acts on the row bound now rather than the row it was created for.
        holder.mcqTabValue = mcqTabValue;
        holder.position = position;
        if (positStrings.containsKey(position)) {
            holder.header.setVisibility(View.VISIBLE);
            holder.header.setText(positStrings.get(position));
        } else {
            holder.header.setVisibility(View.GONE);
        }
        // Only the text before the first separator match is shown; a name with no match comes back
        // whole in [0].
        holder.name.setText(mcqTabValue.getName().split(".::.")[0]);
        // Any function other than "mcq", including "video", gets the Video caption; for mcq rows,
        // getDuration is shown as a question count.
        if ("mcq".equals(mcqTabValue.getFunction())) {
            holder.subText.setText("QBank . " + mcqTabValue.getDuration() + " Questions");
        } else {
            holder.subText.setText("Video . " + mcqTabValue.getDuration());
        }
        // isActive holds the completed percentage.
        if (mcqTabValue.getStatus() == 0) {
            // Status 0 is tested first, so a locked row shows Premium whatever its online state or
            // progress.
            holder.icon.setText(R.string.icon_lock);
            holder.status.setText("Premium");
        } else if (mcqTabValue.getIsOnline() != 1) {
            holder.icon.setText(R.string.icon_cal);
            holder.status.setText(mcqTabValue.getPaperDate());
        } else {
            // Example: isActive 96 shows the check icon and "96%", 95 shows the play icon and
            // "95%", and 0 shows the play icon with no text.
            holder.icon.setText(mcqTabValue.getIsActive() > 95 ? R.string.icon_check_circle : R.string.icon_play_circle);
            holder.status.setText(mcqTabValue.getIsActive() > 0 ? mcqTabValue.getIsActive() + "%" : "");
        }
        holder.download.setVisibility(mcqTabValue.getDownloadStatus() == 1 ? View.VISIBLE : View.GONE);
        // Both branches set a background because a recycled view may still carry the highlight of
        // a row bound earlier.
        holder.itemView.setBackgroundResource(position == Prepare_Second_Page_Fragment.positionLastViewed ? R.color.backgroundjan : R.color.white);
    }

    @Override
    public int getItemCount() {
        return mcqTabValues.size();
    }

    /**
     * poss is set before any check, so a tap on a locked or scheduled row also moves the
     * remembered position. Each dialog branch returns, so nothing is logged or started for those
     * rows.
     */
    void open(McqTabValues mcqTabValue, int position) {
        poss = position;
        boolean video = "video".equals(mcqTabValue.getFunction());
        if (mcqTabValue.getStatus() == 0) {
            new HelperUtil().showDialog(context, video ? "This video is available only for Premium Video Pack subscribers." : "This module is available only for subscribers.", "Want to check premium plans?", "View Plans", 0, 1, user.getCourseId());
            return;
        }
        if (mcqTabValue.getIsOnline() != 1) {
            String type = video ? "video" : "module";
            // Example: a paper date D gives "This video will go live on D"; a null or empty date,
            // or one containing "Coming", gives "This video will be live soon".
            String string = (mcqTabValue.getPaperDate() == null || mcqTabValue.getPaperDate().equals("") || mcqTabValue.getPaperDate().contains("Coming")) ? "This " + type + " will be live soon" : "This " + type + " will go live on " + mcqTabValue.getPaperDate();
            new HelperUtil().showDialog(context, string, "Want to see the complete schedule?", "close", 1, 2, user.getCourseId());
            return;
        }
        // The event is logged after both checks pass but before the function test, so a function
        // other than video or mcq is logged yet opens nothing.
        Properties properties = new Properties();
        properties.addAttribute("UserType", userType);
        MoEHelper.getInstance(context).trackEvent("ClickSubjectModule", properties);
        if (video) {
            // The statics below are written before startActivity so they are set when the new
            // activity starts; subjectId goes in as a String here, while the mcq branch passes the
            // id as getId returns it.
            Intent intent = new Intent(context, VideoActivity.class);
            intent.putExtra("subjectId", "" + mcqTabValue.getId());
            intent.putExtra("paper", "0");
            Constant.videoID = "" + mcqTabValue.getId();
            Constant.paperIs = 0;
            InfoFragment.infomation = "";
            RelatedVideoFragment.relatedVideosTreeMap = null;
            VideoActivity.outside_postion = poss;
            context.startActivity(intent);
        } else if ("mcq".equals(mcqTabValue.getFunction())) {
            Intent intent = new Intent(context, MCQBankTakeTest.class);
            intent.putExtra("subjectId", mcqTabValue.getId());
            intent.putExtra("headInf", mcqTabValue.getName().split(".::.")[0]);
            intent.putExtra("subHeadInf", mcqTabValue.getTopicName());
            intent.putExtra("head", Prepare_Second_Page_Fragment.stringName);
            intent.putExtra("fromPrepare", 1);
            MCQBankTakeTest.outsidePosition = poss;
            // Makes the host reload the list when the module closes.
            Prepare_Second_Page_Fragment.refreshFromMcq = 1;
            context.startActivity(intent);
        }
    }

    /**
     * Looks up its views and sets fonts once; the listener on R.id.row reads mcqTabValue and
     * position at tap time, so onBindViewHolder must have filled them first.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView header, icon, name, subText, status, download;
        McqTabValues mcqTabValue;
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.section_header);
            icon = (TextView) itemView.findViewById(R.id.icon);
            name = (TextView) itemView.findViewById(R.id.text);
            subText = (TextView) itemView.findViewById(R.id.sub_text);
            status = (TextView) itemView.findViewById(R.id.status_text);
            download = (TextView) itemView.findViewById(R.id.download_icon);
            icon.setTypeface(font1);
            download.setTypeface(font1);
            header.setTypeface(bold);
            name.setTypeface(regular);
            subText.setTypeface(regular);
            status.setTypeface(regular);
            itemView.findViewById(R.id.row).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(mcqTabValue, position);
                }
            });
        }
    }
}
