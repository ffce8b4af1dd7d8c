/*
 * Shows a faculty profile for one subject before its video starts, and opens VideoActivity when
 * the start control is tapped. onCreate needs a "subjectId" extra, loads the user with the stored
 * "AESKey" preference and calls setContentData. setContentData posts an encrypted request and
 * fills the photo, name, subject and info text from the first "facultyInfo" entry. subjectId links
 * the two paths: it goes into that request and into the intent for VideoActivity.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.video.adapter.InfoFragment;
import com.obvelia.medical.obvelia.video.adapter.RelatedVideoFragment;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;

public class PreActivityVideo extends AppCompatActivity {
    String aes;
    @BindView(R.id.start)
    LinearLayout start;

    @BindView(com.obvelia.physiology.R.id.name)
    TextView name;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(com.obvelia.physiology.R.id.content)
    TextView content;
    @BindView(R.id.image)
    CircleImageView imageView;
    int subjectId;
    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;
    SharedPreferences sharedPreferences;
    User user;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_video);
        ButterKnife.bind(this);
        // getExtras must not be null here, so the screen has to be launched with extras; if the
        // key is absent, getInt yields 0.
        this.subjectId = getIntent().getExtras().getInt("subjectId");
        this.sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        this.aes = this.sharedPreferences.getString("AESKey", "");
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        this.user = dataHandlerUser.getUser(getApplicationContext(), this.aes);
        setContentData();
    }

    @OnClick({2131297699})
    public void onStartVideo() {
        Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
        intent.putExtra("subjectId", this.subjectId);
        // paper is passed as the string "0", not as an int.
        intent.putExtra("paper", "0");
        // Static state on InfoFragment and RelatedVideoFragment is reset before the video screen
        // opens.
        InfoFragment.infomation = "";
        RelatedVideoFragment.relatedVideosTreeMap = null;
        startActivity(intent);
    }

    public void setContentData() {
        this.progressBar.setVisibility(View.VISIBLE);
        IResult iResult = new IResult() {
            public void notifyError(String requestType, VolleyError error) {
            }

            public void notifySuccess(String requestType, JSONObject response) {
                PreActivityVideo.this.progressBar.setVisibility(View.GONE);
                try {
                    // Only the first faculty entry is used; an empty or missing array throws
                    // JSONException, and then no field is filled.
                    JSONObject jSONObject = response.getJSONArray("facultyInfo").getJSONObject(0);
                    try {
                        // Concatenation turns whatever JSON value "image" holds into a URL string.
                        // The logo shows while loading and on failure, and the inner catch keeps
                        // an image error from stopping the text fields.
                        Picasso.with(PreActivityVideo.this.getApplicationContext()).load("" + jSONObject.get("image")).placeholder(R.drawable.logo).fit().error(R.drawable.logo).into(imageView);
                    } catch (Exception exception) {
                    }
                    // A missing name, subject or info key throws, so the fields after it stay
                    // unchanged.
                    name.setText(jSONObject.getString("name"));
                    subject.setText(jSONObject.getString("subject"));
                    content.setText(jSONObject.getString("info"));
                } catch (JSONException jSONException) {

                }
            }
        };
        HelperVolley helperVolley = new HelperVolley(iResult, getApplicationContext());
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("subTopicID=");
            stringBuilder.append(this.subjectId);
            stringBuilder.append("&email=");
            // With no stored user this throws, the outer catch drops the request, and the spinner
            // is hidden.
            stringBuilder.append(URLEncoder.encode(this.user.getEmail(), "UTF-8"));
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", stringBuilder.toString(), null, getApplicationContext(), "https://medical.backend.example/api/app/v2/videoInfo.php?");
        } catch (Exception exception) {
            this.progressBar.setVisibility(View.GONE);
        }
    }
}
