/*
 * Shows the videos saved for offline viewing, grouped by section, and lets the user pause, resume,
 * delete one, or delete several of them. Rows come from DatabaseHandlerPrepare and become one flat
 * list for RecyclerViewAdapter; when callApiVideoDownload holds ids, the rows are first merged
 * with a server reply and drawn from setDataAfterApi. getUrl asks the server for a video's CDN
 * URLs, decodes them with the api key, and then pauses, removes or resumes the matching download
 * in DemoDownloadService, using the URL path as the download id. A one-second timer, a
 * shared-preference listener and onResume each reload or refresh the list. An edit mode (editF)
 * collects ids in deleteDownloadingVideos for bulk deletion.
 */
package com.obvelia.medical.obvelia;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.downloadedVideos.adapters.BackgroundOperationDownload;
import com.obvelia.medical.obvelia.downloadedVideos.adapters.RecyclerViewAdapter;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.UiCom;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.model.VideoDownload;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;
import com.obvelia.medical.obvelia.video.adapter.AsyncTask;
import com.obvelia.medical.obvelia.video.adapter.DemoDownloadService;
import com.obvelia.medical.obvelia.video.adapter.InfoFragment;
import com.obvelia.medical.obvelia.video.adapter.RelatedVideoFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also listens for changes in the "physiology" preferences so it can reload the list when another
 * part of the app sets Constant.changePref.
 */
public class Download_Video_Activity extends CommonActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    @BindView(R.id.headertextid2)
    TextView headText;

    /**
     * 0 until the first onResume has run. It lets onResume skip the reload that onCreate has
     * already done.
     */
    int resume = 0;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.no_items_Cart_textView)
    TextView continue_txt_btn;
    @BindView(R.id.title_txt)
    TextView title_txt;
    /**
     * Number of rows drawn by the last setData. It is used only to build the "You have downloaded
     * N videos" status line.
     */
    int countNoOfDownloaded;
    Typeface font1;

    @BindView(R.id.delete_download_videos)
    public TextView delete_download_videos;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.download_video_activity;
    }

    /**
     * Read once in onCreate. Every CDN string from the server is decoded with it, and it is sent
     * as the apiKey request parameter.
     */
    public String apikey;

    /**
     * Id passed in the "pauseVideo" extra. It stays "" when the activity was not opened to pause a
     * download.
     */
    String pauseUniqueID;

    /**
     * 0 for normal browsing and 1 for edit (selection) mode. It is public so the adapter can read
     * it, and it is passed back into setData and firstFunction on reloads.
     */
    public int editF = 0;

    @BindView(R.id.editText)
    TextView editText;
    @BindView(R.id.pen)
    TextView pen;
    @BindView(R.id.text)
    TextView text;

    /**
     * Ids picked for bulk deletion, each followed by ".::.", for example "a1.::.b2.::.". It is
     * reset to "" on entering or leaving edit mode and after a successful bulk delete.
     */
    public String deleteDownloadingVideos;

    /** Whether the download is queued in deleteDownloadingVideos: whole "<id>.::." entries only. */
    public boolean isSelectedForDelete(String uniqueId) {
        // The ".::." prefix lets the first entry match like the others. With "a1.::.b2.::.", the
        // haystack becomes ".::.a1.::.b2.::.", so "b2" matches while "2" and "a" do not.
        return (".::." + deleteDownloadingVideos).contains(".::." + uniqueId + ".::.");
    }

    /** Takes the download's whole entry out of deleteDownloadingVideos. */
    public void removeSelectedForDelete(String uniqueId) {
        // With "a1.::.b2.::." and id "a1": the string becomes ".::.a1.::.b2.::.", the entry is
        // replaced by ".::." to give ".::.b2.::.", and substring(4) drops the added 4-character
        // prefix, leaving "b2.::.". An empty string stays empty.
        deleteDownloadingVideos = (".::." + deleteDownloadingVideos).replace(".::." + uniqueId + ".::.", ".::.").substring(4);
    }

    @BindView(R.id.edit)
    LinearLayout edit;

    @BindView(R.id.toolbar_back)
    ImageView back;
    /**
     * Section key mapped to that section's video rows, in insertion order. setData walks it in
     * this order, so the order of the keys is the order of the headers on screen.
     */
    LinkedHashMap<String, ArrayList<McqTabValues>> mcqTabValues;

    public User user = null;

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    RecyclerViewAdapter recyclerViewAdapter;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Static, so other classes can put ids into it. A fresh empty map is made in onCreate, and any
     * ids present decide whether firstFunction goes through callApi before drawing.
     */
    public static HashMap<String, Integer> callApiVideoDownload;
    @BindView(R.id.textStatus)
    TextView textStatus;

    /**
     * Video unique id (a row's status text) mapped to its index in the flat list. The timer uses
     * it to tell the adapter which row is downloading now.
     */
    HashMap<String, Integer> stringHashMapPosition;
    /**
     * Video unique id mapped to its row. deleteDownloadVideoGetFromServer uses it to skip unknown
     * ids and to read each row's stored source flag.
     */
    public HashMap<String, McqTabValues> mcqTabValuesHashMap;

    public DatabaseHandlerVideo databaseHandlerVideo;

    DatabaseHandlerPrepare databaseHandlerPrepare;

    /**
     * Public and keyed by id. setData clears it on every rebuild, so entries never outlive the
     * rows drawn at that time.
     */
    public HashMap<String, UiCom> textViewHashMap;

    Timer timer;

    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_video_activity);
        ButterKnife.bind(this);

        // The listener registered here is removed in onDestroy; without that the preferences would
        // keep calling this activity after it is gone.
        sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        apikey = sharedPreferences.getString(Constant.apiKey, "");

        databaseHandlerPrepare = new DatabaseHandlerPrepare();

        databaseHandlerVideo = new DatabaseHandlerVideo();

        headText.setText("DOWNLOADED VIDEOS");
        // Starts empty so isSelectedForDelete returns false for every row until the user selects
        // one.
        deleteDownloadingVideos = "";

        stringHashMapPosition = new HashMap<>();

        mcqTabValuesHashMap = new HashMap<>();
        pauseUniqueID = "";
        if (getApplicationContext() != null) {
            user = new DataHandlerUser().getUser(getApplicationContext(), "");

            // Replaced on every onCreate, so values left by an earlier instance are dropped before
            // the first firstFunction call.
            callApiVideoDownload = new HashMap<>();

            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

            font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");
            textStatus.setTypeface(font1);

            textViewHashMap = new HashMap<>();
            textViewHashMap.clear();
            Intent intent = getIntent();
            // When opened with a non-empty "pauseVideo" id, the download is paused at once (stop
            // 1). Because no status views are passed, getUrl reloads the whole list once the
            // server replies.
            if (intent.hasExtra("pauseVideo")) {
                String uni = intent.getStringExtra("pauseVideo");
                if (!uni.equals("")) {
                    pauseUniqueID = uni;
                    getUrl(pauseUniqueID, null, 1, 1, 0, null, 2, null);
                }
            }
            // Refreshes the current download's row once per second
            timer = new Timer();
            // The TimerTask runs on a background thread, so view work is posted to the UI thread.
            // The timer first fires after 1 s and then every 1 s. It is cancelled in
            // onBackPressed and in onDestroy.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {


                                // Highlighting is skipped in edit mode and while no download is
                                // current. It is also skipped when the running id is not among the
                                // listed rows, which also keeps get() from returning null.
                                if (!AsyncTask.currentUniqueId.equals("") && recyclerViewAdapter != null && stringHashMapPosition.containsKey(AsyncTask.currentUniqueId) && editF == 0) {

                                    // Hands the adapter the flat index of the running video so it
                                    // can refresh that row's progress.
                                    recyclerViewAdapter.setPosition(stringHashMapPosition.get(AsyncTask.currentUniqueId));

                                }

                                // The flag is shared through Constant. It is reset before the
                                // reload so that one failure causes only one rebuild.
                                if (Constant.downloadFailed == 1) {
                                    Constant.downloadFailed = 0;
                                    firstFunction(0);
                                }
                            } catch (Exception r) {
                            }
                        }
                    });
                }
            }, 1000, 1000);

            // Draws the list from the database right away. A pause started above finishes later
            // and then redraws.
            firstFunction(0);

            try {
                Typeface tf1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");

                Typeface tf2 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-SemiBold.ttf");


                continue_txt_btn.setTypeface(tf1);

                title_txt.setTypeface(tf1);


                headText.setTypeface(tf2);
                text.setTypeface(tf1);
                text.setText(Html.fromHtml("<font color=#474747>Start Offline Video: </font> <font color=#979797>You would require internet connection until the video starts.</font>"));

            } catch (Exception e) {
            }


        }

    }


    /**
     * Reloads the rows from the database and picks a path. If callApiVideoDownload holds ids,
     * drawing waits for the server reply in setDataAfterApi. If there are no rows, the empty view
     * ("one") is shown. Otherwise the list view ("two") is shown and setData draws it.
     */
    public void firstFunction(int fu) {

        mcqTabValues = databaseHandlerPrepare.getDownloadedVideosWid(this, "");
        // The rows are read before this check so the server reply can be merged into this fresh
        // map in callApi.
        if (callApiVideoDownload == null || callApiVideoDownload.size() != 0) {
            callApi();
        } else if (mcqTabValues == null || mcqTabValues.size() == 0) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.GONE);
            textStatus.setText("");
        } else {
            two.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);


            Typeface iconFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            pen.setTypeface(iconFont);
            pen.setVisibility(View.GONE);



            one.setVisibility(View.GONE);
            setData(fu);
        }

    }

    /**
     * Same visibility choice as firstFunction's last two cases, but it draws the rows already
     * merged by callApi. It passes editF, so edit mode survives the reload.
     */
    public void setDataAfterApi(){

        if (mcqTabValues == null || mcqTabValues.size() == 0) {
            one.setVisibility(View.VISIBLE);
            two.setVisibility(View.GONE);
        } else {
            two.setVisibility(View.VISIBLE);
            edit.setVisibility(View.VISIBLE);


            Typeface iconFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
            pen.setTypeface(iconFont);
            pen.setVisibility(View.GONE);



            one.setVisibility(View.GONE);
            setData(editF);
        }

    }

    /**
     * Joins every id in callApiVideoDownload into one comma-separated "uniqueIDs" parameter and
     * posts it. On success, VolleyOperations.getVideoList merges "videosList" into mcqTabValues
     * and setDataAfterApi draws the result. notifyError and a JSON failure leave the screen as it
     * was.
     */
    public void callApi() {
        try {
            if (callApiVideoDownload != null && callApiVideoDownload.size() > 0) {

                IResult mResultCallback = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {
                        try {
                            // The map is checked again because the reply comes back later and the
                            // map is static, so it may have been emptied in the meantime.
                            if (callApiVideoDownload != null && callApiVideoDownload.size() > 0) {
                                VolleyOperations volleyOperations = new VolleyOperations();
                                mcqTabValues = volleyOperations.getVideoList(mcqTabValues, response.getJSONArray("videosList"), callApiVideoDownload);

                                setDataAfterApi();

                            }
                        } catch (JSONException ee) {
                        }
                    }

                    @Override
                    public void notifyError(String requestType, VolleyError error) {
                    }
                };
                HelperVolley client = new HelperVolley(mResultCallback, this);
                HashMap<String, String> params = new HashMap<String, String>();
                String ai = "";

                // HashMap order is unspecified, so the ids go out in no fixed order.
                for (Map.Entry<String, Integer> data : callApiVideoDownload.entrySet()) {
                    String uniIds = data.getKey();
                    ai = ai + uniIds + ",";
                }
                // Removes the trailing comma. For keys "a" and "b", "a,b," becomes "a,b". With no
                // keys nothing is built, because the outer check already returned.
                if (ai.contains(",")) {
                    ai = ai.substring(0, ai.length() - 1);
                }
                params.put("uniqueIDs", ai);
                params.put("android", "1");
                client.postDataVolleyJsonParams("POSTCALL", "https://web.example/prepare/VideoDetailsList", null, params);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Flattens mcqTabValues into one list for the adapter and rebuilds both lookup maps. The fu
     * argument is not read here; the adapter reads editF from the activity instead.
     */
    public void setData(int fu) {
        recyclerView.removeAllViews();
        if (textViewHashMap != null) {
            textViewHashMap.clear();
        }
        textStatus.setText("");
        countNoOfDownloaded = 0;
        ArrayList<McqTabValues> getMcqTabValues = new ArrayList<>();
        int linearInt = 0;
        HashMap<Integer, String> hashMap = new HashMap<>();
        LinearLayoutManager layoutManager;

        stringHashMapPosition.clear();
        mcqTabValuesHashMap.clear();

        // For sections A (2 videos) and B (1 video), the flat list is A1, A2, B1. The headers map
        // becomes {0:"A", 2:"B"} and positions become {A1:0, A2:1, B1:2}. A section with no videos
        // puts its key at an index that the next section then overwrites.
        for (Map.Entry<String, ArrayList<McqTabValues>> data : mcqTabValues.entrySet()) {

            hashMap.put(linearInt, data.getKey());
            ArrayList<McqTabValues> redVal = data.getValue();
            getMcqTabValues.addAll(redVal);
            for (int i = 0; i < redVal.size(); i++) {
                // The status text is used as the video's unique id. If the same id appears in two
                // sections, the later position and row win.
                stringHashMapPosition.put(redVal.get(i).getStatusText(), linearInt);
                mcqTabValuesHashMap.put(redVal.get(i).getStatusText(), redVal.get(i));
                linearInt = linearInt + 1;
            }
        }

        // The adapter is created once; later calls reuse it.
        if (recyclerViewAdapter == null) {

            layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewAdapter = new RecyclerViewAdapter(this, getMcqTabValues, this, hashMap);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(recyclerViewAdapter);
        } else {
            // A reused adapter gets the new lists and a fresh layout manager, and the recycled
            // view pool is cleared so old view holders are not reused for the new rows.
            layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            recyclerViewAdapter.mcqTabValues = getMcqTabValues;
            recyclerViewAdapter.hashMap = hashMap;
            recyclerView.getRecycledViewPool().clear();
            recyclerView.setLayoutManager(layoutManager);
            recyclerViewAdapter.notifyDataSetChanged();

        }

        // With no rows the status text stays "", as set at the top of this method.
        countNoOfDownloaded = getMcqTabValues.size();
        if (countNoOfDownloaded > 0) {
            textStatus.setText("You have downloaded " + countNoOfDownloaded + " videos");
        }
    }


    /**
     * Fetches the CDN URLs for uniqueId and acts on them. stop 1 pauses, stop 3 removes the
     * download and its database row, and any other value marks the video in progress and can
     * resume it. textStatus and textStatusShow are the row's icon and label. They may be null only
     * for stop 1 or 3, because the resume branch writes to both. resolution and aws are not read
     * here.
     */
    public void getUrl(final String uniqueId, final TextView textStatus, final int stop, final int fromNewDownload, final int resolution, final TextView textStatusShow, final int aws, final McqTabValues mcqTabValuesTemp) {
        try {
            if (Connectivity.isConnected(this)) {
                IResult mResultCallback = new IResult() {
                    @Override
                    public void notifySuccess(String requestType, JSONObject response) {
                        try {
                            VolleyOperations volleyOperations = new VolleyOperations();
                            // Any status other than "true" is ignored without feedback.
                            if (response.getString("status").equals("true")) {


                                String azureUrl = "";

                                String aswUrl = "";

                                // "videoCDN" is always present in a "true" reply. "newVideoCDN" is
                                // optional and, when it decodes to a non-empty URL, it wins: isa
                                // becomes 1 and downloadUri points at it.
                                azureUrl = volleyOperations.getVideoCdn(response.getString("videoCDN"), apikey);

                                if (response.has("newVideoCDN")) {
                                    aswUrl = volleyOperations.getVideoCdn(response.getString("newVideoCDN"), apikey);

                                }

                                int isa = 0;
                                Uri downloadUri = null;

                                if (aswUrl != null && !aswUrl.equals("")) {
                                    isa = 1;
                                    downloadUri = Uri.parse(aswUrl);
                                } else {
                                    isa = 0;
                                    downloadUri = Uri.parse(azureUrl);
                                }
                                if (stop == 1) {
                                    if (Constant.videoDownloadHashMapInProgres.containsKey(uniqueId)) {
                                        Constant.videoDownloadHashMapInProgres.remove(uniqueId);
                                    }
                                    // DemoDownloadService keys downloads by URI path. If the
                                    // source stored for this id matches the one just chosen,
                                    // downloadUri's path names the download. Otherwise the path of
                                    // the other URL does. The same choice is repeated in the
                                    // remove and resume branches.
                                    if (isa == databaseHandlerVideo.fromAws(getApplicationContext(), uniqueId)) {
                                        // A non-zero stop reason (1) keeps the download from
                                        // running without deleting what has already been fetched.
                                        DownloadService.sendSetStopReason(getApplicationContext(), DemoDownloadService.class, downloadUri.getPath(), 1, false);
                                    } else {
                                        Uri downloadUri1;
                                        if (isa == 1) {
                                            downloadUri1 = Uri.parse(azureUrl);
                                        } else {
                                            downloadUri1 = Uri.parse(aswUrl);
                                        }
                                        DownloadService.sendSetStopReason(getApplicationContext(), DemoDownloadService.class, downloadUri1.getPath(), 1, false);
                                    }
                                    // With no row views (opened from the "pauseVideo" extra), the
                                    // list is reloaded instead of updating one row.
                                    if (textStatus != null) {

                                        textStatus.setText(R.string.icon_play);
                                        textStatusShow.setText("Download Paused");
                                    } else {

                                        firstFunction(0);

                                    }
                                } else if (stop == 3) {

                                    File downloadDir;
                                    // Older downloads live in filesDir/<uniqueId>. Each file
                                    // inside is deleted, but the folder itself is left in place.
                                    downloadDir = new File(getApplicationContext().getFilesDir().getPath() + "/" + uniqueId);
                                    if (downloadDir.isDirectory()) {
                                        String[] children = downloadDir.list();
                                        for (int i = 0; i < children.length; i++) {
                                            new File(downloadDir, children[i]).delete();
                                        }
                                    }
                                    if (isa == databaseHandlerVideo.fromAws(getApplicationContext(), uniqueId)) {
                                        DownloadService.sendRemoveDownload(Download_Video_Activity.this, DemoDownloadService.class, downloadUri.getPath(), false);
                                    } else {
                                        Uri downloadUri1;
                                        if (isa == 1) {
                                            downloadUri1 = Uri.parse(azureUrl);
                                        } else {
                                            downloadUri1 = Uri.parse(aswUrl);
                                        }
                                        DownloadService.sendRemoveDownload(Download_Video_Activity.this, DemoDownloadService.class, downloadUri1.getPath(), false);
                                    }

                                    VideoDownload videoDownload = new VideoDownload();
                                    videoDownload.setUniqueId(uniqueId);
                                    // The database row is deleted after the service removal is
                                    // requested. firstFunction(1) then redraws the list without
                                    // this video.
                                    databaseHandlerVideo.deleteVideo(Download_Video_Activity.this, videoDownload);
                                    firstFunction(1);
                                } else {

                                    // Videos are tracked in the shared in-progress map; a put
                                    // happens only if the id is not already there, so repeated
                                    // taps do not add duplicates.
                                    if (!Constant.videoDownloadHashMapInProgres.containsKey(uniqueId)) {

                                        VideoDownload videoDownload = new VideoDownload();
                                        videoDownload.setUniqueId(uniqueId);
                                        Constant.videoDownloadHashMapInProgres.put(uniqueId, videoDownload);

                                    }
                                    // If this is the only entry, it is the running download and
                                    // shows the pause icon. With more entries, it is shown as
                                    // queued.
                                    if (Constant.videoDownloadHashMapInProgres.size() == 1) {
                                        textStatus.setText(R.string.icon_pause);
                                    } else {
                                        textStatus.setText(R.string.icon_cloud_dowload);
                                        textStatusShow.setText("Download In queue");
                                    }
                                    if (fromNewDownload == 1) {
                                        if (databaseHandlerVideo != null) {
                                            // Stop reason 0 clears the earlier stop, so the
                                            // service may continue the download from the same
                                            // source.
                                            if (isa == databaseHandlerVideo.fromAws(getApplicationContext(), uniqueId)) {
                                                DownloadService.sendSetStopReason(getApplicationContext(), DemoDownloadService.class, downloadUri.getPath(), 0, false);
                                            } else {

                                                // When the stored source differs from the one the
                                                // server now offers, VideoActivity is opened with
                                                // startDownload set so the download starts there.
                                                Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
                                                VideoActivity.startDownload = 1;
                                                if (mcqTabValuesTemp != null) {
                                                    // A non-zero id is sent as subjectId with paper "0".
                                                    // Otherwise the topic name is sent as subjectId with
                                                    // paper "1". The same values go into
                                                    // Constant.videoID and Constant.paperIs.
                                                    if (mcqTabValuesTemp.getId() != 0) {
                                                        intent.putExtra("subjectId", "" + mcqTabValuesTemp.getId());
                                                        intent.putExtra("paper", "0");
                                                        Constant.videoID = mcqTabValuesTemp.getId() + "";
                                                        Constant.paperIs = 0;
                                                    } else {
                                                        intent.putExtra("subjectId", "" + mcqTabValuesTemp.getTopicName());
                                                        intent.putExtra("paper", "1");
                                                        Constant.videoID = mcqTabValuesTemp.getTopicName();
                                                        Constant.paperIs = 1;
                                                    }
                                                } else {
                                                    // Without a row there is nothing to open, so no
                                                    // activity starts.
                                                    return;
                                                }
                                                // Resets VideoActivity's shared fragment data so it
                                                // does not show the previous video's info or related
                                                // list.
                                                InfoFragment.infomation = "";
                                                RelatedVideoFragment.relatedVideosTreeMap = null;
                                                startActivity(intent);
                                            }
                                        }


                                    }
                                }

                            }
                        } catch (JSONException e) {
                        }
                    }

                    @Override
                    public void notifyError(String requestType, VolleyError error) {

                    }
                };

                HelperVolley client = new HelperVolley(mResultCallback, this);

                // No request is sent when no user is stored, so nothing happens and no message is
                // shown.
                if (user != null) {

                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("uniqueID", uniqueId);
                    params.put("android", "1");
                    params.put("email", user.getEmail());
                    params.put("appName", Constant.appName);
                    params.put("platform", "android");
                    params.put("version", "17");
                    params.put("apiKey", apikey);
                    // The push token is sent with each request when the Firebase instance exists.
                    if (FirebaseInstanceId.getInstance() != null) {
                        String token = FirebaseInstanceId.getInstance().getToken();
                        params.put("token", token);
                    }
                    client.postDataVolleyJsonParams("POSTCALL", "https://web.example/getVideoCDN", null, params);
                }
            } else {
                Toast.makeText(getApplicationContext(), "You are not connected to Internet ", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onResume() {
        // The first resume comes right after onCreate, which has already loaded the list, so only
        // later resumes reload it, keeping the current mode.
        if (resume == 1) {
            firstFunction(editF);
        }
        resume = 1;
        super.onResume();
    }

    /**
     * Shown on the empty screen. It opens the topic list in video mode; CLEAR_TOP returns to an
     * existing instance of that screen instead of stacking a new one.
     */
    @OnClick(R.id.no_items_Cart_textView)
    public void onClickNoItems() {
        Intent intent = new Intent(getApplicationContext(), Topic_Data_Activity.class);
        intent.putExtra("video", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Toggles edit mode. Entering it clears the selection and redraws the rows as selectable.
     * Leaving it goes through onBackPressed, which turns edit mode off rather than closing the
     * screen.
     */
    @OnClick(R.id.edit)
    public void edit() {

        delete_download_videos.setVisibility(View.GONE);
        if (editF == 0) {
            deleteDownloadingVideos = "";
            editText.setText("Done");
            editF = 1;
            setData(editF);

        } else {
            deleteDownloadingVideos = "";
            onBackPressed();
        }

    }


    /**
     * In edit mode, back only leaves edit mode and redraws the rows. Otherwise the refresh timer
     * is cancelled before the activity closes.
     */
    @Override
    public void onBackPressed() {

        if (editF == 1) {
            delete_download_videos.setVisibility(View.GONE);
            editText.setText("Edit");
            editF = 0;
            setData(editF);
        } else {
            try {
                if (timer != null) {
                    timer.cancel();
                }
            } catch (Exception e) {
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        // Reloads only for the one agreed key, so writes to other preferences do not rebuild the
        // list.
        if (Constant.changePref.equals(s)) {
            firstFunction(editF);
        }
    }

    @Override
    protected void onDestroy() {
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Deletes one saved video. Older downloads (isVideoNewDownload false) are file folders removed
     * here directly. Newer ones are removed through getUrl with stop 3, which needs a network
     * connection to find the download's URL path.
     */
    public void deleteVideo(McqTabValues mcqTabValuesTemp) {

        if (databaseHandlerVideo == null) {
            databaseHandlerVideo = new DatabaseHandlerVideo();
        }
        if (getApplicationContext() != null && databaseHandlerVideo != null) {
            if (!databaseHandlerVideo.isVideoNewDownload(mcqTabValuesTemp.getStatusText(), getApplicationContext())) {
                // The database row is deleted and the list redrawn only when the folder exists, so
                // a row without a folder stays listed.
                File downloadDir = new File(getApplicationContext().getFilesDir().getPath() + "/" + mcqTabValuesTemp.getStatusText());
                if (downloadDir.isDirectory()) {
                    String[] children = downloadDir.list();
                    for (int i = 0; i < children.length; i++) {
                        new File(downloadDir, children[i]).delete();
                    }
                    VideoDownload videoDownload = new VideoDownload();
                    videoDownload.setUniqueId(mcqTabValuesTemp.getStatusText());

                    databaseHandlerVideo.deleteVideo(getApplicationContext(), videoDownload);
                    firstFunction(1);
                }
            } else {

                if (Connectivity.isConnected(this)) {
                    // fromPreviousDown is passed as fromNewDownload, but the stop 3 branch of
                    // getUrl does not read it.
                    getUrl(mcqTabValuesTemp.getStatusText(), null, 3, mcqTabValuesTemp.fromPreviousDown, mcqTabValuesTemp.getResolution(), null, mcqTabValuesTemp.getAws(), mcqTabValuesTemp);
                } else {
                    Toast.makeText(Download_Video_Activity.this, "No internet Connection found", Toast.LENGTH_LONG).show();
                }


            }
        }

    }

    /**
     * Shows a confirmation dialog that reuses the logout_popup layout. Its title is hidden, and
     * the button texts come from that layout.
     */
    public void showDialog(final McqTabValues mcqTabValuesTemp) {
        try {


            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            dialog.setContentView(R.layout.logout_popup);
            final TextView text1 = (TextView) dialog.findViewById(R.id.text1);
            final TextView text2 = (TextView) dialog.findViewById(R.id.text2);
            final TextView text3 = (TextView) dialog.findViewById(R.id.text3);
            final TextView text4 = (TextView) dialog.findViewById(R.id.text4);


            Typeface font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");

            text1.setTypeface(font1);
            text2.setTypeface(font1);
            text3.setTypeface(font1);
            text4.setTypeface(font1);


            text1.setVisibility(View.GONE);
            text2.setText("Are you sure you want to delete the downloaded video?");

            text3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });

            // In this dialog text4 confirms and deletes; text3 only closes.
            text4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();

                    deleteVideo(mcqTabValuesTemp);

                }
            });


            dialog.show();

        } catch (Exception e) {
        }
    }

    /**
     * Confirmation for deleting every selected video. The dialog sits at the bottom, fills the
     * width, dims what is behind it by 0.6 and uses DialogAnimation. Here text3 is "Okay" and
     * text4 is "Cancel".
     */
    @OnClick(R.id.delete_download_videos)
    public void deleteMultipleDownloadVDialog() {
        Dialog dialog = new Dialog(Download_Video_Activity.this);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        dialog.setContentView(R.layout.logout_popup);

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;

        dialog.getWindow().setAttributes(lp);

        TextView textView1 = (TextView) dialog.findViewById(R.id.text1);
        TextView textView2 = (TextView) dialog.findViewById(R.id.text2);
        TextView textView3 = (TextView) dialog.findViewById(R.id.text3);
        TextView textView4 = (TextView) dialog.findViewById(R.id.text4);

        Typeface tf1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");
        textView1.setTypeface(tf1);
        textView2.setTypeface(tf1);
        textView3.setTypeface(tf1);
        textView4.setTypeface(tf1);

        textView1.setText("Delete Selected Download Videos");
        textView2.setText("Do you want to delete all selected download Videos ?");
        textView3.setText("Okay");
        textView4.setText("Cancel");

        textView4.setOnClickListener((v) -> {
            dialog.dismiss();



        });

        // The progress bar is shown before the background work starts; it is hidden again in
        // deleteDownloadVideoGetFromServer.
        textView3.setOnClickListener((vviewvv) -> {
            progressBar.setVisibility(View.VISIBLE);
            deleteMultipleDownloadV();


            dialog.dismiss();

        });
        final WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        windowParams.dimAmount = 0.6f;
        dialog.getWindow().setAttributes(windowParams);
        dialog.getWindow().setBackgroundDrawableResource(R.color.grey);

        dialog.show();
    }

    public void deleteMultipleDownloadV() {
        delete_download_videos.setVisibility(View.GONE);
        // Hands the deletion to BackgroundOperationDownload, passing this activity and the api
        // key.
        new BackgroundOperationDownload(Download_Video_Activity.this, getApplicationContext(), apikey).execute("one");
    }

    /**
     * Posts the given ids as "uniqueIDs" to get each video's CDN URLs, then removes every returned
     * download that is still listed. Its service download, its database row and its selection
     * entry are each dropped. Finally the list is reloaded.
     */
    public void deleteDownloadVideoGetFromServer(String ids) {
        if (Connectivity.isConnected(this)) {
            IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {
                        Log.e("responccceeee", response + "  aaaaa");
                        VolleyOperations volleyOperations = new VolleyOperations();
                        if (response.getString("status").equals("true")) {

                            // Each element of "data" is an object whose keys are video ids and
                            // whose values hold "azureVideoUrl" and "aswVideoUrl".
                            JSONArray arr= response.getJSONArray("data");

                            for(int i=0;i<arr.length();i++){
                                JSONObject jsonObject = arr.getJSONObject(i);
                                Iterator<String> iter = jsonObject.keys();
                                while (iter.hasNext()) {
                                    String key = iter.next();
                                    JSONObject valuee = jsonObject.getJSONObject(key);
                                    // Ids not among the listed rows are skipped.
                                    if(mcqTabValuesHashMap.containsKey(key)) {
                                        Uri downloadUri=null;
                                        // The row's stored source flag chooses the URL: 0 means
                                        // the azure URL, any other value the asw URL. The decoded
                                        // URL's path is the download id in DemoDownloadService.
                                        if(mcqTabValuesHashMap.get(key).getAws()==0){
                                             downloadUri = Uri.parse(volleyOperations.getVideoCdn(valuee.getString("azureVideoUrl"), apikey));
                                        }else {
                                             downloadUri = Uri.parse(volleyOperations.getVideoCdn(valuee.getString("aswVideoUrl"), apikey));

                                        }

                                        DownloadService.sendRemoveDownload(getApplicationContext(), DemoDownloadService.class, downloadUri.getPath(), false);

                                        VideoDownload videoDownload = new VideoDownload();
                                        videoDownload.setUniqueId(key);
                                        databaseHandlerVideo.deleteVideo(Download_Video_Activity.this, videoDownload);
                                        // Drops this id's text from the selection. The whole
                                        // selection is cleared after the loop.
                                        deleteDownloadingVideos = deleteDownloadingVideos.replace(key + ".::.", "");

                                    }
                                }
                            }
                            // The progress bar shown by the confirm button is hidden here after a
                            // "true" status, and also when the request does not succeed.
                            deleteDownloadingVideos = "";
                            progressBar.setVisibility(View.GONE);
                            firstFunction(0);
                        } else {
                            progressBar.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    progressBar.setVisibility(View.GONE);
                }
            };

            HelperVolley client = new HelperVolley(mResultCallback, this);

            // No request is sent without a stored user, so the progress bar is hidden here instead
            // of in the callback.
            if (user != null) {

                HashMap<String, String> params = new HashMap<String, String>();
                params.put("uniqueIDs", ids);
                params.put("android", "1");
                params.put("email", user.getEmail());
                params.put("appName", Constant.appName);
                params.put("platform", "android");
                params.put("version", "17");
                params.put("apiKey", apikey);
                params.put("token", FirebaseInstanceId.getInstance().getToken());
                client.postDataVolleyJsonParams("POSTCALL", "https://web.example/v2/getVideoCDN", null, params);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(getApplicationContext(), "You are not connected to Internet ", Toast.LENGTH_LONG).show();
        }
    }
}
