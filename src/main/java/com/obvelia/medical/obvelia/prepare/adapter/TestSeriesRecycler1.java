/*
 * Shows a list of test papers as rows, each with a font-icon glyph, name, question count, duration
 * or date, and a state icon chosen from status, isOnline and prevQuesOnline. onBindViewHolder
 * copies the item's values into fields of the holder, and the click listeners set up in the
 * holder's constructor read those fields later, so a click acts on whichever item was last bound
 * to that row. Clicking the row opens Analysis, starts a test through takeTest, or shows a dialog.
 * Clicking share posts the paper id through HelperVolley and offers the returned url in a share
 * chooser.
 */
package com.obvelia.medical.obvelia.prepare.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.TakeTest;
import com.obvelia.medical.obvelia.testSeries.Analysis;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class TestSeriesRecycler1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This must be an Activity because it starts activities, shows dialogs and loads font assets.
     */
    private Activity mContext;

    ArrayList<McqTabValues> paperInfos;
    FragmentManager fragmentManager;
    /**
     * user supplies the email for takeTest and the course id passed to the dialogs.
     */
    User user = null;

    String headTitle;
    /**
     * headId and headTitle are not read here; takeTest hands them to TakeTest's static fields.
     */
    int headId;

    public TestSeriesRecycler1(Activity mContext, ArrayList<McqTabValues> paperInfos, FragmentManager fragmentManager, User user, int headId, String headTitle) {
        this.mContext = mContext;
        this.paperInfos = paperInfos;
        this.fragmentManager = fragmentManager;
        this.user = user;
        this.headId = headId;
        this.headTitle = headTitle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // There is only one row layout and one holder type; with attachToRoot false, RecyclerView
        // attaches the row itself.
        View view =LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.testseries_list_adapter,viewGroup, false);
        return new ViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {


            // The cast holds because onCreateViewHolder only creates ViewHolder2.
            ViewHolder2 viewHolder2= (ViewHolder2) viewHolder;

        try {
            // the image field holds the hex code point of a font icon
            String code = paperInfos.get(i).getImage();
            // The hex string becomes one code point, e.g. "2713" -> 10003 -> a single char. Bad
            // hex, null or an invalid code point throws a RuntimeException, which clears the
            // icon.
            String str = new String(Character.toChars(Integer.parseInt(code, 16)));
            viewHolder2.imageView.setText(str);
        }catch (RuntimeException e){
            viewHolder2.imageView.setText("");
        }
            viewHolder2.mainText.setText(paperInfos.get(i).getName());
            viewHolder2.duration.setText(paperInfos.get(i).getDuration());
            // getStatusText is shown as the question count, e.g. "20" becomes "20 Questions".
            viewHolder2.numberofQuestions.setText(paperInfos.get(i).getStatusText() + " Questions");

            // icon2 is cleared first so a recycled row does not keep the calendar icon; only
            // offline papers (isOnline 0) get it back.
            viewHolder2.icon2.setText("");
            if(paperInfos.get(i).getIsOnline()==0) {
                viewHolder2.icon2.setText(R.string.icon_cal);
                // For offline papers the date replaces the duration, and an empty date shows
                // "coming soon".
                if (paperInfos.get(i).getPaperDate().equals("")) {
                    viewHolder2.duration.setText("coming soon");
                } else {
                    viewHolder2.duration.setText(paperInfos.get(i).getPaperDate());
                }
            }

            // icon3 is made visible again because an earlier bind of this row may have hidden it.
            viewHolder2.icon3.setVisibility(View.VISIBLE);
            // Status other than 1 shows a lock. Status 1 and offline hides icon3. Status 1 and
            // online maps prevQuesOnline 1, 0 and 2 to check, pause and play. Any other value
            // leaves icon3 with whatever text it had before.
            if (paperInfos.get(i).getStatus() == 1) {
                if(paperInfos.get(i).getIsOnline()==1)
                {
                    if(paperInfos.get(i).getPrevQuesOnline()==1){
                        viewHolder2.icon3.setText(R.string.icon_check_circle);
                    }

                    if(paperInfos.get(i).getPrevQuesOnline()==0){
                        viewHolder2.icon3.setText(R.string.icon_pause_circle);
                    }

                    if(paperInfos.get(i).getPrevQuesOnline()==2){
                        viewHolder2.icon3.setText(R.string.icon_play_circle);
                    }
                }else{
                    viewHolder2.icon3.setVisibility(View.GONE);
                }
            } else {
                viewHolder2.icon3.setText(R.string.icon_lock);
            }
            // The icon font is loaded from assets on every bind; the glyphs in imageView, icon2,
            // icon3 and Share_icon render only with it.
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "fontawesome-webfont.ttf");

            viewHolder2.icon2.setTypeface(font);
            viewHolder2.icon3.setTypeface(font);
            viewHolder2.imageView.setTypeface(font);
            // These copies are what the click listeners read at click time; the id becomes a
            // String by concatenation, e.g. 42 gives "42".
            viewHolder2.paperId = paperInfos.get(i).getId() + "";
            viewHolder2.paperName = paperInfos.get(i).getName();
            viewHolder2.isComplete = paperInfos.get(i).getPrevQuesOnline();
            viewHolder2.status = paperInfos.get(i).getStatus();
            viewHolder2.isOnline = paperInfos.get(i).getIsOnline();
            viewHolder2.date = paperInfos.get(i).getPaperDate();
            viewHolder2.paperInfo = paperInfos.get(i);

            viewHolder2.Share_icon.setTypeface(font);

        // If loading the regular font fails, the exception is swallowed and the text views keep
        // their current typeface.
        try {
            Typeface regular = Typeface.createFromAsset(mContext.getAssets(), "OpenSans-Regular.ttf");
            viewHolder2.mainText.setTypeface(regular);
            viewHolder2.duration.setTypeface(regular);
            viewHolder2.numberofQuestions.setTypeface(regular);
            viewHolder2.share_text.setTypeface(regular);
            viewHolder2.syllabusText.setTypeface(regular);

        }catch (Exception e){

        }
    }


    @Override
    public int getItemCount() {
            // The adapter holds the same list object passed to the constructor, so the count
            // follows that list's current size.
            return paperInfos.size();
    }

    /**
     * A non-static inner class, so its listeners can reach the adapter's mContext, user, headId
     * and headTitle.
     */
    public class ViewHolder2 extends RecyclerView.ViewHolder {

        @BindView(R.id.package_list_textView2)
        TextView mainText;
        @BindView(R.id.package_list_syllabus)
        TextView syllabusText;
        @BindView(R.id.prepare_list_adapter_imageView)
        TextView imageView;
        @BindView(R.id.testseries_list_adapter_icon2)
        TextView icon2;
        @BindView(R.id.testseries_list_adapter_icon3)
        TextView icon3;
        @BindView(R.id.testseries_list_adapter_no_of_questions)
        TextView numberofQuestions;
        @BindView(R.id.testseries_list_adapter_duration)
        TextView duration;
        @BindView(R.id.share)
        LinearLayout iconShare;
        @BindView(R.id.share_icon)
        TextView Share_icon;
        @BindView(R.id.book_discription_wishlist)
        TextView share_text;

        /**
         * These fields are filled in onBindViewHolder and change every time the row is rebound.
         */
        String paperId;
        int status;
        int isComplete;
        int isOnline;
        String date;
        McqTabValues paperInfo;
        String paperName;
        /**
         * This holds the dialog shown during a share request; the success callback, the error
         * callback and the no-connection branch each dismiss it.
         */
        ProgressDialog progressDialog;

        public ViewHolder2(View itemView) {
            super(itemView);
            // Binding has to happen before the listeners are attached, because iconShare is null
            // until then.
            ButterKnife.bind(this, itemView);

            iconShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is shown before the connectivity check, which is why every branch
                    // below dismisses it.
                    progressDialog = ProgressDialog.show(mContext, "", "Loading...");

                    try {
                        NetworkConnection connection = new NetworkConnection(mContext);

                        if (connection.isConnectingToInternet()) {
                            IResult mResultCallback = new IResult() {
                                @Override
                                public void notifySuccess(String requestType, JSONObject response) {
                                    progressDialog.dismiss();
                                    try {
                                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                        sharingIntent.setType("text/plain");
                                        // If the response has no "url" key, getString throws a
                                        // JSONException, which is caught, and nothing is shared.
                                        String shareBody = response.getString("url");
                                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
                                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                        mContext.startActivity(Intent.createChooser(sharingIntent, "Share via"));

                                    } catch (JSONException e) {

                                    }
                                }

                                @Override
                                public void notifyError(String requestType, VolleyError error) {
                                    progressDialog.dismiss();
                                }
                            };

                            String qurl = "POSTCALL";

                            String cID = "1";

                            // The body is sent as form-encoded text, e.g. paperId "42" gives
                            // "value=42&helper=test&platform=android&courseID=1&appName=" followed
                            // by Constant.appName; courseID is always "1".
                            String bodyValue = "value=" + paperId + "&helper=test&platform=android&courseID="+cID+"&appName="+ Constant.appName;
                            HelperVolley helperVolley = new HelperVolley(mResultCallback, mContext);
                            // The request runs asynchronously, and its outcome arrives in
                            // mResultCallback's notifySuccess or notifyError.
                            helperVolley.postDataVolleyParamsEncrypted(qurl, bodyValue, null, mContext, Constant.shareUrl);

                        } else {
                            progressDialog.dismiss();
                            Toast.makeText(mContext, "No Internet Connection Found", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {

                    }
                }

            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Status other than 1 shows the premium dialog. Offline papers show the
                    // schedule dialog. For online papers, isComplete 1 opens Analysis, 0 or 2
                    // calls takeTest, and any other value does nothing.
                    if (status == 1) {

                        if (isOnline == 1) {

                            if (isComplete == 1) {
                                Intent intent = new Intent(mContext, Analysis.class);
                                intent.putExtra("paperId", "" + paperId);
                                intent.putExtra("paperName", paperName);
                                intent.putExtra("from", "0");
                                mContext.startActivity(intent);
                            }
                            if (isComplete == 0) {
                                takeTest();
                            }
                            if(isComplete==2){
                                takeTest();
                            }
                        } else {
                            HelperUtil helperUtil = new HelperUtil();
                            String message = "This test will be live soon";
                            // A non-empty date that does not contain "Coming" gives "This test
                            // will go live on " plus the date; otherwise the generic message
                            // stays.
                            if (!date.equals("") && !date.contains("Coming")) {
                                message = "This test will go live on " + date;
                            }
                            helperUtil.showDialog(mContext, message, "Want to see the complete schedule?", "close", 1, 2, user.getCourseId());
                        }
                    }
                    else{
                            HelperUtil helperUtil = new HelperUtil();
                            helperUtil.showDialog(mContext, "This test is available only for Premium subscribers.", "Want to check premium plan?", "View Plan", 0, 1, user.getCourseId());
                    }
                }
            });
        }

        /**
         * Does nothing when user or mContext is null. Otherwise it builds the exam URL from
         * paperId and the user's email, which Uri.encode percent-encodes except for "@". It then
         * opens TakeTest with that URL, the paper id and the paper name.
         */
        public void takeTest(){
            if (user != null && mContext != null) {
                try {
                    String url = "https://exam-portal.example/exam/initializeExam.php?paperID=" + paperId + "&userEmail=" + Uri.encode(user.getEmail(), "@") + "&app=1&android=1";

                    Log.e("tajet1","takee");

                    Intent intent = new Intent(mContext, TakeTest.class);
                    // These static fields must be set before startActivity so TakeTest can read
                    // them; they are shared, so the most recent call wins.
                    TakeTest.headId = headId;
                    TakeTest.headTitle = headTitle;
                    intent.putExtra("takeTest", url);
                    intent.putExtra("paperId", paperId);
                    intent.putExtra("paperName", paperName);
                    mContext.startActivity(intent);
                } catch (Exception e) {

                }

            }
        }

    }
}
