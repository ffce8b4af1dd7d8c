/*
 * Binds PaperInfo entries into testseries_recycler rows, with a group header above each row whose
 * position is a key of headerAtPosition, and gives each row two actions. A tap on the row records
 * its position on Prepare_Activity and calls the static openPaper, which SuggestedTestCellAdapter
 * also uses. A tap on the share area posts the paper and course to Constant.shareUrl through
 * HelperVolley and, on success, offers the returned url in the system share chooser. ViewHolder2
 * holds the PaperInfo and position last bound, which both listeners read at tap time.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.testSeries.Analysis;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Test papers grouped by subject: headerAtPosition maps the first row of each group to its title,
 * shown above that row. A row opens the analysis (completed) or the test; locked papers (status
 * other than 1) show the premium dialog.
 */
public class TestSeriesRecycler extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity mContext;
    ArrayList<PaperInfo> paperInfos;
    FragmentManager fragmentManager;
    User user;
    Prepare_Activity prepare_activity;
    /**
     * May be null, which onBindViewHolder treats as no headers; keys are adapter positions.
     */
    HashMap<Integer, String> headerAtPosition;
    int test;

    public TestSeriesRecycler(Activity mContext, ArrayList<PaperInfo> paperInfos, FragmentManager fragmentManager, User user, Prepare_Activity prepare_activity, HashMap<Integer, String> headerAtPosition, int test) {
        this.mContext = mContext;
        this.paperInfos = paperInfos;
        this.fragmentManager = fragmentManager;
        this.user = user;
        this.prepare_activity = prepare_activity;
        this.headerAtPosition = headerAtPosition;
        this.test = test;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.testseries_recycler, viewGroup, false);
        return new ViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder2 viewHolder2 = (ViewHolder2) viewHolder;
        PaperInfo paperInfo = paperInfos.get(i);
        viewHolder2.paperInfo = paperInfo;
        viewHolder2.position = i;

        if (headerAtPosition != null && headerAtPosition.containsKey(i)) {
            viewHolder2.header.setVisibility(View.VISIBLE);
            viewHolder2.header.setText(headerAtPosition.get(i));
        } else {
            viewHolder2.header.setVisibility(View.GONE);
        }

        try {
            // the image field holds the hex code point of a font icon
            viewHolder2.imageView.setText(new String(Character.toChars(Integer.parseInt(paperInfo.getImage(), 16))));
        } catch (RuntimeException e) {
            // A null, non-hex or out-of-range value throws a RuntimeException subclass from
            // parseInt or toChars and leaves the icon empty.
            viewHolder2.imageView.setText("");
        }
        viewHolder2.mainText.setText(paperInfo.getPaperName());
        // the syllabus is the fourth part of the paper's name as the server sends it; none hides the line
        boolean syllabus = paperInfo.getSylabbus() != null && !paperInfo.getSylabbus().equals("");
        // The syllabus line is set to GONE rather than left with empty text, so a row without a
        // syllabus takes no space.
        viewHolder2.syllabusText.setText(syllabus ? paperInfo.getSylabbus() : "");
        viewHolder2.syllabusText.setVisibility(syllabus ? View.VISIBLE : View.GONE);
        viewHolder2.numberofQuestions.setText(paperInfo.getPaperQuestions() + " Questions");
        viewHolder2.duration.setText(paperInfo.getPaperDuration());
        // icon3 visibility and icon2 text are reset on every bind because a recycled holder may
        // still be GONE or show the calendar from an earlier paper.
        viewHolder2.icon3.setVisibility(View.VISIBLE);
        // icon2Text is the glyph the layout gave icon2, read in the constructor before any bind
        // changed it.
        viewHolder2.icon2.setText(viewHolder2.icon2Text);
        if (paperInfo.getIsOnline() == 0) {
            viewHolder2.icon2.setText(R.string.icon_cal);
            // getPaperDate must be non-null for a paper with isOnline 0; an empty date shows
            // "coming soon".
            viewHolder2.duration.setText(paperInfo.getPaperDate().equals("") ? "coming soon" : paperInfo.getPaperDate());
        }
        // Example: status 1 and online with isComplete 1 shows the check, 0 the pause and any
        // other value the play icon. Status 1 but not online hides icon3, and any other status
        // shows the lock whatever the online state.
        if (paperInfo.getStatus() == 1) {
            if (paperInfo.getIsOnline() == 1) {
                if (paperInfo.getIsComplete() == 1) {
                    viewHolder2.icon3.setText(R.string.icon_check_circle);
                } else if (paperInfo.getIsComplete() == 0) {
                    viewHolder2.icon3.setText(R.string.icon_pause_circle);
                } else {
                    viewHolder2.icon3.setText(R.string.icon_play_circle);
                }
            } else {
                viewHolder2.icon3.setVisibility(View.GONE);
            }
        } else {
            viewHolder2.icon3.setText(R.string.icon_lock);
        }
    }

    @Override
    public int getItemCount() {
        return paperInfos.size();
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        TextView header;
        TextView mainText;
        TextView syllabusText;
        TextView imageView;
        TextView icon2;
        TextView icon3;
        TextView numberofQuestions;
        TextView duration;
        LinearLayout iconShare;
        TextView Share_icon;
        TextView share_text;
        PaperInfo paperInfo;
        int position;
        CharSequence icon2Text;
        /**
         * Set on each share tap and dismissed in both request callbacks.
         */
        ProgressDialog progressDialog;

        public ViewHolder2(View itemView) {
            super(itemView);
            header = (TextView) itemView.findViewById(R.id.mainText);
            mainText = (TextView) itemView.findViewById(R.id.package_list_textView2);
            syllabusText = (TextView) itemView.findViewById(R.id.package_list_syllabus);
            imageView = (TextView) itemView.findViewById(R.id.prepare_list_adapter_imageView);
            icon2 = (TextView) itemView.findViewById(R.id.testseries_list_adapter_icon2);
            icon2Text = icon2.getText();
            icon3 = (TextView) itemView.findViewById(R.id.testseries_list_adapter_icon3);
            numberofQuestions = (TextView) itemView.findViewById(R.id.testseries_list_adapter_no_of_questions);
            duration = (TextView) itemView.findViewById(R.id.testseries_list_adapter_duration);
            iconShare = (LinearLayout) itemView.findViewById(R.id.share);
            Share_icon = (TextView) itemView.findViewById(R.id.share_icon);
            share_text = (TextView) itemView.findViewById(R.id.book_discription_wishlist);
            // A failed font load skips the remaining setTypeface calls in the block, leaving those
            // views on the default face.
            try {
                Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");
                imageView.setTypeface(font);
                icon2.setTypeface(font);
                icon3.setTypeface(font);
                Share_icon.setTypeface(font);
                Typeface regular = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
                mainText.setTypeface(regular);
                duration.setTypeface(regular);
                numberofQuestions.setTypeface(regular);
                share_text.setTypeface(regular);
                syllabusText.setTypeface(regular);
                header.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "OpenSans-SemiBold.ttf"));
            } catch (Exception e) {

            }

            iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked before the progress dialog appears, so no dialog is
                    // shown when offline.
                    if (!new NetworkConnection(mContext).isConnectingToInternet()) {
                        Toast.makeText(mContext, "No Internet Connection Found", Toast.LENGTH_LONG).show();
                        return;
                    }
                    progressDialog = ProgressDialog.show(mContext, "", "Loading...");
                    IResult mResultCallback = new IResult() {
                        @Override
                        public void notifySuccess(String requestType, JSONObject response) {
                            progressDialog.dismiss();
                            try {
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                // A reply without a url string throws JSONException, which is
                                // caught, so nothing is shared and the dialog is already gone.
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, response.getString("url"));
                                mContext.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                            } catch (JSONException e) {

                            }
                        }

                        @Override
                        public void notifyError(String requestType, VolleyError error) {
                            // A failed request only closes the dialog; the user sees no message.
                            progressDialog.dismiss();
                        }
                    };
                    // The body carries the paper id and the user's course id; HelperVolley sends
                    // it to Constant.shareUrl under the "POSTCALL" request type.
                    String bodyValue = "value=" + paperInfo.getPaperID() + "&helper=test&platform=android&courseID=" + user.getCourseId() + "&appName=" + Constant.appName;
                    new HelperVolley(mResultCallback, mContext).postDataVolleyParamsEncrypted("POSTCALL", bodyValue, null, mContext, Constant.shareUrl);
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list comes back to this row when the user returns.
                    Prepare_Activity.outerPosition = position;
                    // openPaper gets the holder's PaperInfo, so it acts on the paper bound at tap
                    // time.
                    openPaper(mContext, user, paperInfo);
                }
            });
        }
    }

    /**
     * Premium lock first (status other than 1), then the schedule dialog for a paper not yet
     * online, else the analysis of a completed paper or the test itself. Prepare_Activity.update
     * makes the lists reload on return, since the paper's progress may change.
     */
    static void openPaper(Activity mContext, User user, PaperInfo paperInfo) {
        HelperUtil helperUtil = new HelperUtil();
        if (paperInfo.getStatus() != 1) {
            helperUtil.showDialog(mContext, "This test is available only for Premium subscribers.", "Want to check premium plan?", "View Plan", 0, 1, user.getCourseId());
            return;
        }
        if (paperInfo.getIsOnline() != 1) {
            String date = paperInfo.getPaperDate();
            String message = "This test will be live soon";
            // Example: an empty date or one containing "Coming" keeps the live-soon text, while a
            // date D gives "This test will go live on D". getPaperDate must be non-null here.
            if (!date.equals("") && !date.contains("Coming")) {
                message = "This test will go live on " + date;
            }
            helperUtil.showDialog(mContext, message, "Want to see the complete schedule?", "close", 1, 2, user.getCourseId());
            return;
        }
        // update is set only after both checks pass, so a locked or scheduled tap does not mark
        // the lists for reload.
        Prepare_Activity.update = 1;
        Intent intent;
        if (paperInfo.getIsComplete() == 1) {
            intent = new Intent(mContext, Analysis.class);
            // A completed paper opens Analysis with from "0" instead of starting the test again.
            intent.putExtra("from", "0");
        } else {
            intent = new Intent(mContext, TakeTest.class);
            // Uri.encode leaves "@" literal and escapes the email's other reserved characters; the
            // paper id is appended as it is.
            intent.putExtra("takeTest", "https://exam-portal.example/exam/initializeExam.php?paperID=" + paperInfo.getPaperID() + "&userEmail=" + Uri.encode(user.getEmail(), "@") + "&app=1&android=1");
        }
        // paperId and paperName go on either intent, so Analysis and TakeTest both receive them.
        intent.putExtra("paperId", paperInfo.getPaperID());
        intent.putExtra("paperName", paperInfo.getPaperName());
        mContext.startActivity(intent);
    }
}
