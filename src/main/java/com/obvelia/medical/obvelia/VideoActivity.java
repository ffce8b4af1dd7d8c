/*
 * Runs the lesson player screen from the first server answer until it closes. onCreate wires three
 * VideoViewModel LiveData streams to onVideo, onIssue and the notes WebView, then starts the
 * security check and the video request. onVideo treats the first video value as the play answer
 * (plan, lock and device checks, then initializePlayer) and later values as the info answer
 * (setInfoView, tabs, download row). PlayerEventListener turns player states into the resolution
 * list, saved progress, auto-play and one re-fetch on error. Progress, bookmarks and downloads go
 * out through DatabaseHandlerVideo, static flags of the topic screens and DemoDownloadService.
 */
package com.obvelia.medical.obvelia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PictureInPictureParams;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.Video;
import com.obvelia.medical.obvelia.model.VideoDownload;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;
import com.obvelia.medical.obvelia.video.adapter.AsyncTask;
import com.obvelia.medical.obvelia.video.adapter.DemoApplication;
import com.obvelia.medical.obvelia.video.adapter.DemoDownloadService;
import com.obvelia.medical.obvelia.video.adapter.InfoFragment;
import com.obvelia.medical.obvelia.video.adapter.MicroTopicsFragment;
import com.obvelia.medical.obvelia.video.adapter.RelatedVideoFragment;
import com.obvelia.medical.obvelia.video.adapter.VideoViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * Plays one lesson video (DASH, optionally DRM) with notes, micro-topics, up-next, bookmark, mark
 * complete, share and offline download. Started with the extras "subjectId" (String, or int from a
 * few callers), "paper" ("0" video, "1" test-paper solution video) and optionally "quesID". The
 * video itself comes through VideoViewModel: the play call (entitlement and device checks) first,
 * then the info call (title, notes html, micro-topics).
 */
public class VideoActivity extends CommonActivity {

    /**
     * Every view field below stays null until ButterKnife.bind runs in onCreate, and onDestroy
     * unbinds them again, so view code must run between those two points.
     */
    @BindView(R.id.myVideoView) PlayerView myVideoView;
    @BindView(R.id.pager) ViewPager pager;
    @BindView(com.obvelia.physiology.R.id.relVideo) RelativeLayout relVideo;
    @BindView(R.id.linear_bottom) LinearLayout linear_bottom;
    @BindView(R.id.exo_play_copy) TextView exoplay_copy;
    @BindView(R.id.toolbar_cross_linear) LinearLayout linearLayout_corss_linear;
    @BindView(R.id.control_relative) RelativeLayout control;
    @BindView(R.id.exo_progress) DefaultTimeBar defaultTimeBar;
    @BindView(R.id.exo_position) TextView exo_position;
    @BindView(R.id.exo_duration) TextView exo_duration;
    @BindView(R.id.btnFeedBack) Button btnss;
    @BindView(R.id.frameLayout) ViewGroup framelayout;
    @BindView(R.id.play_next_video) TextView play_next_video;
    @BindView(R.id.progressBar4) ProgressBar buffer_progress_bar;
    @BindView(R.id.notes_webview_linear) WebView notes_webview_linear;
    @BindView(R.id.tabs) TabLayout tabs;
    @BindView(R.id.linear) LinearLayout linearLayout1;
    @BindView(R.id.rlTopView) RelativeLayout rlTopView;
    @BindView(R.id.textView) TextView textView;
    @BindView(R.id.btnVideoSpeed) Button btnVideoSpeed;
    @BindView(R.id.btnCaptions) Button btnCaptions;
    @BindView(R.id.btnShowResolution) Button btnShowResolution;
    @BindView(R.id.progressBar2) ProgressBar progressBar;
    @BindView(R.id.exo_rew) ImageView rew;
    @BindView(R.id.exo_ffwd) ImageView fwd;
    @BindView(R.id.exo_pause) TextView pause;
    @BindView(R.id.exo_play) TextView play;
    @BindView(R.id.exo_fullScreen) ImageView fullScreen;
    @BindView(R.id.show_speed) TextView show_speed;
    @BindView(R.id.toolbar_back_linear) LinearLayout toolbar_back;
    @BindView(R.id.control_relative_main) RelativeLayout control_relative;
    @BindView(R.id.upnext) TextView upNextText;
    @BindView(R.id.mark_complete_layout) LinearLayout mark_complete_layout;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.users) TextView users;
    @BindView(R.id.video_ratings_txt) TextView video_ratings_txt;
    @BindView(R.id.video_star_txt) TextView video_star_txt;
    @BindView(R.id.video_ratings_layout) LinearLayout video_ratings_layout;
    @BindView(R.id.download_img) ImageView download_icon;
    @BindView(R.id.star_rating_layout) LinearLayout star_rating_layout;
    @BindView(R.id.bookmark_icon) ImageView bookmark_icon;
    @BindView(R.id.bookmark_text) TextView bookmark_text;
    @BindView(R.id.share_layout) LinearLayout share_layout;
    @BindView(R.id.download_layout) LinearLayout download_layout;
    @BindView(R.id.download_progress) RelativeLayout download_progress_relative_layout;
    @BindView(R.id.progressBarCircle) ProgressBar progressBarVideoDownloadCircle;
    @BindView(R.id.download_status) TextView downloadStatus;
    @BindView(R.id.exo_artwork) ImageView exo_shutter;
    @BindView(R.id.exo_shutter1) ImageView exo_shutter1;
    @BindView(R.id.cordinate_layout) CoordinatorLayout main_cordinate;
    @BindView(R.id.exo_simple_player_view_relative) RelativeLayout relativeLayout_simple;
    @BindView(R.id.titleExo) TextView titleExo;
    @BindView(R.id.linearWebView) RelativeLayout linearWebView;
    @BindView(R.id.rating_linear) LinearLayout rating_linear;
    @BindView(R.id.cordinate) CoordinatorLayout cordinate;
    @BindView(R.id.rating_video_txt) TextView rating_video_text;
    @BindView(R.id.share_video_txt1) TextView share_video_Text1;
    @BindView(R.id.mark_complete_txt1) TextView mark_complete_text1;
    @BindView(R.id.read_notes_txt1) TextView read_notes_text1;
    @BindView(R.id.rating_video_txt1) TextView rating_video_text1;
    @BindView(R.id.icon) TextView arrow_text;
    @BindView(R.id.lessons_list_expand_txt) LinearLayout lessions_list;
    @BindView(R.id.control_dialog_one) RelativeLayout relativeLayoutDialog_c;
    @BindView(R.id.lessons_img_txt) TextView ok_text;
    @BindView(R.id.cancel) TextView cancelText;
    @BindView(R.id.exo_fullScreen_tab) ImageView fullScreenTab;
    @BindView(R.id.mark_complete_img) ImageView mark_Complete_icon;
    @BindView(R.id.exo_controller) PlayerControlView controlView;
    @BindView(R.id.read_notes_layout) LinearLayout read_notes_layout;
    @BindView(R.id.progressBarTimer) CircularProgressBar progressBarTimer;
    @BindView(R.id.shimmer) RelativeLayout shimmer_layout;
    @BindView(R.id.player_play) TextView player_play;
    @BindView(R.id.autoPlay_layout) RelativeLayout autoPlay_layout;
    @BindView(R.id.ll_expand_video) TextView ll_expand_video_text;
    @BindView(R.id.ivExpandVideo) ImageView ivExpandVideo;
    @BindView(R.id.tempcheck) RelativeLayout tempcheck;
    @BindView(R.id.rotate_video) TextView rotate_video;

    /**
     * 1 = start the download as soon as the video is known (set by the downloads screens before
     * starting this activity); cleared once used.
     */
    public static int startDownload;
    /**
     * List position of the tapped row, kept by the topic screens so their list returns there.
     */
    public static int outside_postion;
    /**
     * Video tracks of the current stream: bitrates, height -> track index, speed labels and
     * resolution labels. Filled when the tracks are known.
     */
    public static ArrayList<Integer> bitrate = new ArrayList<>();
    /**
     * Keyed by track height in pixels, holding that track's index inside the first video
     * TrackGroup. Sorted keys let setResolutions list heights from the highest down and let
     * downloadVideo find the lowest height at or above 180. Two tracks with the same height keep
     * only the later index, while bitrate keeps one entry per track.
     */
    public static TreeMap<Integer, Integer> hashMap = new TreeMap<>();
    /**
     * Labels that run parallel to SPEEDS: index i names the factor at index i. The speed menu uses
     * the index as its item id, so both lists must keep the same six entries in the same order.
     */
    public static ArrayList<String> speedArray = new ArrayList<>();
    /**
     * Once setResolutions has run, position 0 is "Auto" and the rest are heights with a "p"
     * suffix, highest first. btnShowResolution turns those labels back into numbers.
     */
    public static ArrayList<String> resolutions = new ArrayList<>();

    /**
     * Set to true each time the no-connection dialog is raised from getVideo or onVideo.
     */
    public boolean restartInterent = false;
    public DatabaseHandlerVideo databaseHandlerVideo;
    /**
     * The flag that the next updateMarkCompleteVideo writes: 1 completed, 0 not. markComplete()
     * sets it to the opposite of the video's current manual flag.
     */
    public int markComplete;
    public Video video;
    public String subjectId;
    public String paper;
    public int languageID = 1;
    public String apiKey;

    /**
     * Playback factors by menu index. The view model's speedRun picks one, so index 3 gives 1.5f
     * and the label "1.5x".
     */
    static final float[] SPEEDS = {1f, 0.8f, 1.2f, 1.5f, 1.8f, 2f};

    Unbinder unbinder = null;
    SharedPreferences sharedPreferences;
    VideoViewModel videoViewModel;
    SimpleExoPlayer player;
    DefaultTrackSelector trackSelector;
    VideoDownload videoDownload;
    NetworkChangeRecieverVideoActivity networkChangeRecieverVideoActivity;
    Dialog connectionDialog;
    /**
     * Holds only the countdown last started by showAutoPlay. It is cancelled by Up next, by the
     * cancel button and in onDestroy, so that playRelated does not fire after the screen is gone.
     */
    CountDownTimer autoPlayTimer;
    /** Reads the download state again once a second while this video downloads (setDownloadView). */
    final Handler downloadTicker = new Handler(Looper.getMainLooper());
    final Runnable downloadTick = new Runnable() {
        @Override
        public void run() {
            // A tick posted before the activity was destroyed can still arrive; this check keeps
            // it off released views. setDownloadView posts the next tick only while the status is
            // 2, so the loop ends by itself once the download finishes or fails.
            if (!isDestroyed()) {
                setDownloadView();
            }
        }
    };
    /**
     * The question id from the "quesID" extra, or null when the video was not opened for a
     * question; askDoubt falls back to subjectId in that case.
     */
    String quesID;
    /**
     * The path of the stream url, set in initializePlayer. downloadVideo picks the same url
     * (newCdn or cdn) and uses uri.getPath() as the DownloadRequest id, so downloadProgress pauses
     * and resumes the right download with it.
     */
    String downloadId;
    /**
     * Stays -1 until setResolutions finds a video renderer with tracks; setResolution does nothing
     * while it is -1.
     */
    int videoRendererIndex = -1;
    /**
     * Lets setPager run once, on the first info answer, even if more info values arrive later.
     */
    int pagerSet = 0;
    /**
     * 0 until the first playback error. After that error the stream is fetched again; a second
     * error only shows a toast, so a screen re-fetches at most once.
     */
    int errorRetry = 0;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lesson videos are protected content: no screenshots or screen recording of this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_video);
        // Binds the @BindView fields and the @OnClick handlers. Every view access below this line
        // depends on it.
        unbinder = ButterKnife.bind(this);

        sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        // VideoViewModel reads the keys through Pref.
        if (Pref.Companion.getPrefs() == null) {
            Pref.Companion.setPrefs(sharedPreferences);
        }
        // The key is an empty string when it was never stored. It is sent with the bookmark and
        // share requests and with the progress saves.
        apiKey = sharedPreferences.getString(Constant.apiKey, "");
        languageID = sharedPreferences.getInt(Constant.languageID, 1);
        // The current user from the local user table; later steps read its email and course id.
        user = new DataHandlerUser().getUser(getApplicationContext(), "");
        databaseHandlerVideo = new DatabaseHandlerVideo();

        // "subjectId" is a String from most callers and an int from PreActivityVideo and
        // NotificationHelper.
        Bundle bundle = getIntent().getExtras();
        // String.valueOf turns an int extra into its digits, e.g. 42 gives "42". A missing extra
        // gives the text "null", not a null reference.
        subjectId = String.valueOf(bundle.get("subjectId"));
        // Defaults to "0". "1" marks a test-paper solution video, which setDownloadView and
        // downloadVideo record as fromPaper 1.
        paper = bundle.getString("paper", "0");
        quesID = bundle.getString("quesID");

        // These lists are static and outlive the previous VideoActivity, so they are reset here
        // before any track or speed data of this video arrives.
        speedArray.clear();
        speedArray.addAll(Arrays.asList("1x", "0.8x", "1.2x", "1.5x", "1.8x", "2x"));
        hashMap.clear();
        bitrate.clear();
        resolutions.clear();

        // All the setters run before firstSecurityCheck and getVideo at the end of onCreate, so
        // the view model already holds the user, subject, paper and question ids when those calls
        // start.
        videoViewModel = ViewModelProviders.of(this).get(VideoViewModel.class);
        videoViewModel.setContext(this);
        videoViewModel.setVideoActivity(this);
        videoViewModel.init(user);
        videoViewModel.setSubjectId(subjectId);
        videoViewModel.setPaper(paper);
        videoViewModel.setQuesID(quesID);

        // LiveData delivers values only while this activity is at least started, and it drops the
        // observer when the activity is destroyed. Each video value goes to onVideo.
        videoViewModel.getVideo().observe(this, new Observer<Video>() {
            @Override
            public void onChanged(Video value) {
                onVideo(value);
            }
        });
        // Issue codes from the view model; onIssue decides between logout, a closing dialog and
        // the block screen.
        videoViewModel.getMutuableIssue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String issue) {
                onIssue(issue);
            }
        });
        videoViewModel.getHtmlValue().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String html) {
                // JavaScript is switched on before loading so that scripts in the notes run. The
                // assets folder is the base url, so relative references in the html resolve to
                // bundled files. "" + html turns a null value into the text "null" rather than
                // failing.
                notes_webview_linear.getSettings().setJavaScriptEnabled(true);
                notes_webview_linear.loadDataWithBaseURL("file:///android_asset/", "" + html, "text/html", "utf-8", null);
            }
        });

        // The receiver is unregistered in onDestroy. The static registered flag mirrors that state
        // for other code that reads it.
        networkChangeRecieverVideoActivity = new NetworkChangeRecieverVideoActivity(this);
        registerReceiver(networkChangeRecieverVideoActivity, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        NetworkChangeRecieverVideoActivity.registered = true;

        // These labels hold icon-font characters (for example R.string.icon_play and icon_pause),
        // which show as icons only with this typeface.
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        play.setTypeface(font1);
        pause.setTypeface(font1);
        exoplay_copy.setTypeface(font1);
        player_play.setTypeface(font1);
        arrow_text.setTypeface(font1);
        // The placeholder stays up until the player reaches STATE_READY or the locked-video dialog
        // hides it.
        shimmer_layout.setVisibility(View.VISIBLE);
        autoPlay_layout.setVisibility(View.GONE);
        linearWebView.setVisibility(View.GONE);
        download_progress_relative_layout.setVisibility(View.GONE);
        // "subTitles" defaults to 2 when it was never set, which keeps the layout's caption label.
        // Only 0 switches the label to off. Hiding the subtitle view itself happens in
        // initializePlayer, from the view model's showSubtitle.
        if (sharedPreferences.getInt("subTitles", 2) == 0) {
            btnCaptions.setText(R.string.lv_captions_off);
        }

        // The security check is started first and the video request second. Both answer later
        // through the observers above.
        videoViewModel.firstSecurityCheck();
        getVideo();
    }

    public boolean checkInternet() {
        return Connectivity.isConnected(getApplicationContext());
    }

    /**
     * Asks the server for the video (entitlement, device and account checks included). Without a
     * connection the retry dialog is shown; its OK calls this again.
     */
    public void getVideo() {
        if (checkInternet()) {
            // A dialog left from an earlier failed attempt is closed once the connection is back.
            if (connectionDialog != null && connectionDialog.isShowing()) {
                connectionDialog.dismiss();
            }
            progressBar.setVisibility(View.VISIBLE);
            videoViewModel.getVollyApiVideo();
        } else {
            // Without a connection no request is sent; the user's OK in the dialog is the retry.
            restartInterent = true;
            showConnectionDialog();
        }
    }

    void showConnectionDialog() {
        // A new dialog is created only when none is showing, so repeated failures do not stack
        // dialogs.
        if (connectionDialog == null || !connectionDialog.isShowing()) {
            connectionDialog = new Dialog(this);
            new LoginHelper().showToastSimpleWithoutOk("Please check your internet connection.", getApplicationContext(), connectionDialog, this);
        }
    }

    /**
     * The first value is the play answer: it must pass the per-video lock and the device checks
     * before the player starts. Later values are the same video filled by the info answer.
     */
    void onVideo(Video value) {
        // The spinner is hidden for every answer, a null one included.
        progressBar.setVisibility(View.GONE);
        if (value == null) {
            // A failed info call keeps the video that is already playing.
            if (video == null) {
                restartInterent = true;
                showConnectionDialog();
            }
            return;
        }
        video = value;
        // firstDone 0 marks the play answer. It is set to 1 at once so that the info answer
        // arriving later takes the else branch. onPlayerError sets it back to 0 to run this whole
        // path again.
        if (videoViewModel.getFirstDone() == 0) {
            videoViewModel.setFirstDone(1);
            // shouldPlay 0 leads to issue "100" (not playable on this device) and 2 to "200"
            // (playing on another device). Any other value goes on to the plan and device checks.
            if (videoViewModel.getShouldPlay() == 0) {
                onIssue("100");
                return;
            } else if (videoViewModel.getShouldPlay() == 2) {
                onIssue("200");
                return;
            }
            // Server status 0: the video belongs to a plan the user has not bought.
            if (video.getStatus() == 0) {
                // The loading placeholder is removed so that the plans dialog shows over a plain
                // screen; no player is built for a locked video.
                shimmer_layout.setVisibility(View.GONE);
                new HelperUtil().showDialog(this, "This video is available only for Premium Video Pack subscribers.", "Want to check premium plans?", "View Plans", 0, 1, user.getCourseId());
                return;
            }
            // Checked before initializePlayer, so nothing is prepared or played on a blocked
            // device.
            if (deviceBlocked()) {
                return;
            }
            // newCdn is used only when it is set and not the text "null". fromAws 1 then makes the
            // player and the download use newCdn and newCdnCkc instead of cdn and cdnCkn.
            if (video.getNewCdn() != null && !video.getNewCdn().equals("") && !video.getNewCdn().equals("null")) {
                video.setFromAws(1);
            }
            titleExo.setText(video.getNameOfVideo());
            title.setText(video.getNameOfVideo());
            if (video.getShowNotes() == 1) {
                read_notes_layout.setVisibility(View.VISIBLE);
            } else {
                read_notes_layout.setVisibility(View.GONE);
            }
            // The player is built first so that downloadId is set before the download row, the
            // device check and the info request. The info answer comes back through the same
            // observer and lands in setInfoView.
            initializePlayer();
            setDownloadView();
            videoViewModel.volleyDeviceCheck("play", 0);
            videoViewModel.getVollyApiVideoInfo();
        } else {
            setInfoView();
        }
    }

    /**
     * Developer options and a second display (casting) stop playback; Blank_Activity reports the
     * case and closes the player.
     */
    boolean deviceBlocked() {
        String flag = null;
        // Developer options win when both cases apply; only one flag is reported.
        if (Settings.Global.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            flag = "developer";
        } else if (((DisplayManager) getSystemService(DISPLAY_SERVICE)).getDisplays().length > 1) {
            flag = "casting";
        }
        if (flag != null) {
            openBlank(flag);
            return true;
        }
        return false;
    }

    void openBlank(String flag) {
        // The block screen receives the reason, the email and the stream url, each as an empty
        // string when the user or the video is missing.
        Intent intent = new Intent(this, Blank_Activity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("email", user != null ? user.getEmail() : "");
        intent.putExtra("videocdn", video != null ? video.getCdn() : "");
        startActivity(intent);
        // Finishing takes the player off the back stack, so back on the block screen does not
        // return to playback.
        finish();
    }

    /**
     * Account and device answers from the view model: a changed password or an unverified account
     * signs the user out, a device refusal closes the player, and any security finding goes to the
     * block screen.
     */
    void onIssue(String issue) {
        if (issue == null) {
            return;
        }
        // Playback stops before any dialog, logout or block screen appears.
        if (player != null) {
            player.pause();
        }
        switch (issue) {
            // Both change codes mean a changed password and lead to the same logout.
            case "change1":
            case "change2":
                Toast.makeText(getApplicationContext(), "Your password has been changed. Please log in again.", Toast.LENGTH_LONG).show();
                new com.obvelia.medical.obvelia.adapters.Helper().logout(this);
                break;
            case "userNotverified":
                Toast.makeText(getApplicationContext(), "Your account could not be verified. Please log in again.", Toast.LENGTH_LONG).show();
                new com.obvelia.medical.obvelia.adapters.Helper().logout(this);
                break;
            case "100":
            case "200":
                AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                alertDialog.setCancelable(false);
                alertDialog.setMessage(issue.equals("100") ? "This video cannot be played on this device." : "This video is already playing on another device.");
                alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                alertDialog.show();
                break;
            // Any other code, such as a security finding, becomes the flag of the block screen.
            default:
                openBlank(issue);
                break;
        }
    }

    void initializePlayer() {
        // cdn and cdnCkn are the defaults. onVideo switches to newCdn and newCdnCkc by setting
        // fromAws.
        String url = video.getCdn();
        String license = video.getCdnCkn();
        if (video.getFromAws() == 1) {
            url = video.getNewCdn();
            license = video.getNewCdnCkc();
        }
        Uri uri = Uri.parse(url);
        // Matches the id that downloadVideo gives the DownloadRequest, so pause and resume address
        // this stream's download.
        downloadId = uri.getPath();
        DemoApplication application = (DemoApplication) getApplication();
        // The view model gets the same selector, and setResolutions later reads the mapped track
        // info from it.
        trackSelector = new DefaultTrackSelector(this);
        videoViewModel.setTrackSelector(trackSelector);
        player = new SimpleExoPlayer.Builder(this, application.buildRenderersFactory(false))
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(application.buildDataSourceFactory()))
                .build();
        // The listener drives the buffering spinner, the resolution list, progress saving,
        // auto-play and the error retry.
        player.addListener(new PlayerEventListener());
        myVideoView.setPlayer(player);

        // Setting the MPD type makes ExoPlayer treat the url as a DASH manifest whatever its
        // extension.
        MediaItem.Builder builder = new MediaItem.Builder().setUri(uri).setMimeType(MimeTypes.APPLICATION_MPD);
        // A license url that is present and not "null" turns on Widevine DRM. One extra request
        // header is added only when authHeader is non-empty, e.g. a header name and authValue give
        // a single header on each license request.
        if (license != null && !license.equals("") && !license.equals("null")) {
            HashMap<String, String> headers = new HashMap<>();
            if (video.getAuthHeader() != null && !video.getAuthHeader().equals("")) {
                headers.put(video.getAuthHeader(), video.getAuthValue());
            }
            builder.setDrmUuid(C.WIDEVINE_UUID).setDrmLicenseUri(license).setDrmLicenseRequestHeaders(headers);
            videoViewModel.setLicenseUrl(license);
        }
        // The subtitle file is read as SubRip in English and flagged as the default text track.
        if (video.getHasSubtitle() == 1 && !video.getSubTitleUrl().equals("null")) {
            builder.setSubtitles(Collections.singletonList(new MediaItem.Subtitle(Uri.parse(video.getSubTitleUrl()), MimeTypes.APPLICATION_SUBRIP, "en", C.SELECTION_FLAG_DEFAULT)));
        }
        player.setMediaItem(builder.build());
        // parseLong fails on an empty or "null" watched value. The catch then skips seeking and
        // playback starts at 0. A position kept from the last player error wins over the server
        // position. The server position is used only while the local percentage is below 100, so
        // watched "120000" at 40% starts at 2:00, while a finished video starts at 0.
        try {
            // The stored position resumes the video unless it was already finished.
            long watched = Long.parseLong(video.getWatchedFromServer());
            if (videoViewModel.getSeekTimeError() > 0) {
                player.seekTo(videoViewModel.getSeekTimeError());
            } else if (watched > 0 && databaseHandlerVideo.getPercentage(((DemoApplication) getApplication()).getDatabaseManager(), video.getUniqueId()) < 100) {
                player.seekTo(watched);
            }
        } catch (Exception e) {
        }
        // speedRun indexes both SPEEDS and speedArray, which each hold six entries, so it must lie
        // in 0–5; e.g. 2 gives 1.2f and "1.2x".
        int speedRun = videoViewModel.getSpeedRun();
        player.setPlaybackParameters(new PlaybackParameters(SPEEDS[speedRun]));
        show_speed.setText(speedArray.get(speedRun));
        // Subtitles stay loaded but their view is hidden when the view model's showSubtitle is 0.
        if (videoViewModel.getShowSubtitle() == 0 && myVideoView.getSubtitleView() != null) {
            myVideoView.getSubtitleView().setVisibility(View.GONE);
        }
        // prepare starts loading the stream, and playWhenReady starts playback once enough is
        // buffered. The view model is given the current time, as onIsPlayingChanged does each time
        // playback starts.
        player.prepare();
        player.setPlayWhenReady(true);
        videoViewModel.setAppUsedforVideoDate(new Date());
    }

    /**
     * Player callbacks arrive on the main thread, so each of them can touch views directly.
     */
    class PlayerEventListener implements Player.Listener {
        @Override
        public void onPlaybackStateChanged(int state) {
            // The spinner shows only while the player buffers and is hidden in every other state.
            if (state == Player.STATE_BUFFERING) {
                buffer_progress_bar.setVisibility(View.VISIBLE);
            } else {
                buffer_progress_bar.setVisibility(View.GONE);
            }
            // Ready clears seekTimeError so that a later rebuild does not jump back to an old
            // error position.
            if (state == Player.STATE_READY) {
                shimmer_layout.setVisibility(View.GONE);
                videoViewModel.setPlayedOnce(1);
                videoViewModel.setSeekTimeError(0);
                // hashMap is empty only until the first ready state of this screen, so later ready
                // states after seeks or buffering do not rebuild the list.
                if (hashMap.size() == 0) {
                    setResolutions();
                }
            } else if (state == Player.STATE_ENDED) {
                saveProgress();
                showAutoPlay();
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            // The large play overlay shows whenever playback stops, and the small button swaps
            // between the pause and play glyphs.
            exoplay_copy.setVisibility(isPlaying ? View.GONE : View.VISIBLE);
            player_play.setText(isPlaying ? R.string.icon_pause : R.string.icon_play);
            // Each start of playback stamps a new start time, and each stop hands the elapsed time
            // to the view model.
            if (isPlaying) {
                videoViewModel.setAppUsedforVideoDate(new Date());
            } else {
                videoViewModel.saveVideoTimeInVariable();
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            // The error text and the position are kept first; the position is where
            // initializePlayer resumes after a re-fetch.
            videoViewModel.setLoadError("" + error.getMessage());
            videoViewModel.setSeekTimeError(player.getCurrentPosition());
            // A DRM session failure is reported and goes straight to the block screen, without
            // using the single retry.
            if (error.getCause() instanceof DrmSession.DrmSessionException) {
                videoViewModel.setDrmSessionError("" + error.getCause().getMessage());
                videoViewModel.sendErrorToServer("drmsession");
                openBlank("drmsession");
                return;
            }
            videoViewModel.sendErrorToServer("" + error.getMessage());
            // errorRetry is already 1 on a second error, so only the toast shows and no further
            // request is made.
            if (errorRetry == 1) {
                Toast.makeText(getApplicationContext(), "Unable to play this video right now.", Toast.LENGTH_LONG).show();
                return;
            }
            // The url may have expired or the connection dropped: ask the server once more and
            // resume where the error happened.
            errorRetry = 1;
            // Releasing the player and clearing video and firstDone makes the next server answer
            // take the full play path. initializePlayer then builds a new player that seeks to
            // seekTimeError.
            player.release();
            player = null;
            video = null;
            videoViewModel.setFirstDone(0);
            getVideo();
        }
    }

    /**
     * Builds the resolution list from the video tracks of the stream and applies the resolution
     * the server asked for (0 = automatic).
     */
    void setResolutions() {
        // The mapped info is null before tracks are known. Returning leaves hashMap empty, so the
        // next ready state tries again.
        MappingTrackSelector.MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        if (info == null) {
            return;
        }
        // Only the first track group of a video renderer is read. Each format's height maps to its
        // index j, which setResolution later targets with SelectionOverride(0, j).
        for (int i = 0; i < info.getRendererCount(); i++) {
            if (info.getRendererType(i) == C.TRACK_TYPE_VIDEO && info.getTrackGroups(i).length > 0) {
                videoRendererIndex = i;
                TrackGroup group = info.getTrackGroups(i).get(0);
                for (int j = 0; j < group.length; j++) {
                    Format format = group.getFormat(j);
                    hashMap.put(format.height, j);
                    bitrate.add(format.bitrate);
                }
            }
        }
        // For example, heights 240, 360 and 720 give "Auto", "720p", "360p", "240p".
        resolutions.clear();
        resolutions.add("Auto");
        for (Integer height : hashMap.descendingKeySet()) {
            resolutions.add(height + "p");
        }
        // A non-zero choice held in the view model is applied as soon as the tracks are known.
        if (videoViewModel.getResolutionSelected() != 0) {
            setResolution(videoViewModel.getResolutionSelected());
        }
    }

    /**
     * Height 0, or a height with no track, clears the override and returns to adaptive selection.
     * Any other height pins track hashMap.get(height) of group 0; e.g. if 720 maps to index 2,
     * only that track plays.
     */
    void setResolution(int height) {
        if (videoRendererIndex == -1) {
            return;
        }
        DefaultTrackSelector.ParametersBuilder parameters = trackSelector.buildUponParameters();
        if (height == 0 || !hashMap.containsKey(height)) {
            parameters.clearSelectionOverrides(videoRendererIndex);
            btnShowResolution.setText("Auto");
        } else {
            TrackGroupArray groups = trackSelector.getCurrentMappedTrackInfo().getTrackGroups(videoRendererIndex);
            parameters.setSelectionOverride(videoRendererIndex, groups, new DefaultTrackSelector.SelectionOverride(0, hashMap.get(height)));
            btnShowResolution.setText(height + "p");
        }
        trackSelector.setParameters(parameters);
        // The choice is kept in the view model, which setResolutions reads back.
        videoViewModel.setResolutionSelected(height);
    }

    /**
     * Fills the info part (title, rating, bookmark, completion) and the three tabs once the info
     * answer has arrived.
     */
    void setInfoView() {
        if (video.getTitle() != null) {
            title.setText(video.getTitle());
        }
        video_ratings_txt.setText(String.valueOf(video.getRating()));
        users.setText("(" + video.getNumOfusers() + ")");
        setBookmarkView();
        setMarkCompleteView();
        // The fragment reads this static text; a null info becomes an empty string.
        InfoFragment.infomation = video.getInfo() == null ? "" : video.getInfo();
        if (pagerSet == 0) {
            pagerSet = 1;
            setPager();
        }
        setDownloadView();
        // The download waits until here because downloadVideo needs the videoDownload row that
        // setDownloadView has just loaded. The flag is cleared first so that a later info value
        // does not start the download again.
        if (startDownload == 1) {
            startDownload = 0;
            downloadVideo();
        }
    }

    /**
     * The three fragments each get a reference back to this activity and are built once; the
     * adapter returns these same instances for positions 0, 1 and 2.
     */
    void setPager() {
        final InfoFragment infoFragment = new InfoFragment();
        infoFragment.videoActivity = this;
        final MicroTopicsFragment microTopicsFragment = new MicroTopicsFragment();
        microTopicsFragment.videoActivity = this;
        microTopicsFragment.video = video;
        final RelatedVideoFragment relatedVideoFragment = new RelatedVideoFragment();
        relatedVideoFragment.videoActivity = this;
        final String microTitle = video.getTabName() == null || video.getTabName().equals("") || video.getTabName().equals("null") ? "Micro Topics" : video.getTabName();
        // A limit of 2 keeps all three pages alive while any one of them is shown.
        pager.setOffscreenPageLimit(2);
        // With this behaviour only the visible page reaches the resumed state; the other pages
        // stay started.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return infoFragment;
                } else if (position == 1) {
                    return microTopicsFragment;
                }
                return relatedVideoFragment;
            }

            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Info" : position == 1 ? microTitle : "Up Next";
            }
        });
        tabs.setupWithViewPager(pager);
    }

    /**
     * Reads the bookmark state from the view model: 1 is bookmarked and any other value is not.
     */
    void setBookmarkView() {
        if (videoViewModel.getBookmarkStatus() == 1) {
            bookmark_icon.setImageResource(R.drawable.bookmark);
            bookmark_text.setText("Bookmarked");
        } else {
            bookmark_icon.setImageResource(R.drawable.bookmark_new);
            bookmark_text.setText("Bookmark");
        }
    }

    /**
     * Reads the manual completion flag from the video: 1 is completed and any other value is not.
     */
    void setMarkCompleteView() {
        if (video.getMarkCompleteManual() == 1) {
            mark_Complete_icon.setImageResource(R.drawable.completed);
            mark_complete_text1.setText("Completed");
        } else {
            mark_Complete_icon.setImageResource(R.drawable.mark_complete);
            mark_complete_text1.setText("Mark Complete");
        }
    }

    /**
     * Download state of this video from videoDownloadTable: 0 none, 1 downloaded, 2 downloading or
     * paused, 3 failed. While it is 2 the ring is read again each second.
     */
    void setDownloadView() {
        // A test-paper video (paper "1") is looked up with fromPaper 1, and a lesson video with 0.
        videoDownload = databaseHandlerVideo.getDownloadStatus(getApplicationContext(), video.getUniqueId(), "", video, paper.equals("1") ? 1 : 0, "");
        // The view model learns whether a finished download exists; only status 1 counts.
        videoViewModel.setDownloaded(videoDownload.getDownloadStatus() == 1 ? 1 : 0);
        if (videoDownload.getDownloadStatus() == 1) {
            progressBarVideoDownloadCircle.setProgress(100);
            download_progress_relative_layout.setVisibility(View.GONE);
            download_layout.setVisibility(View.VISIBLE);
            downloadStatus.setText("Downloaded");
        } else if (videoDownload.getDownloadStatus() == 2) {
            download_layout.setVisibility(View.GONE);
            download_progress_relative_layout.setVisibility(View.VISIBLE);
            // The running download's own percentage is shown when it is this video; otherwise the
            // stored percentage is used, e.g. "42.7" shows 42. A value that does not parse leaves
            // the ring unchanged.
            try {
                // the service keeps the running download's percentage in AsyncTask.progressSh
                progressBarVideoDownloadCircle.setProgress(video.getUniqueId().equals(AsyncTask.currentUniqueId)
                        ? AsyncTask.progressSh : (int) Float.parseFloat(videoDownload.getDownloadPerce()));
            } catch (Exception e) {
            }
            // Removing the pending tick first keeps at most one tick queued, however many times
            // this runs.
            downloadTicker.removeCallbacks(downloadTick);
            downloadTicker.postDelayed(downloadTick, 1000);
        } else {
            download_progress_relative_layout.setVisibility(View.GONE);
            download_layout.setVisibility(View.VISIBLE);
            downloadStatus.setText(videoDownload.getDownloadStatus() == 3 ? "Retry Download" : "Download");
        }
    }

    /**
     * Stores the watched position locally and on the server, and tells the topic screens to
     * refresh their progress when they come back.
     */
    void saveProgress() {
        // An unknown or zero duration means nothing has loaded, so nothing is stored.
        if (player == null || video == null || player.getDuration() <= 0) {
            return;
        }
        // An ended video stores its full duration, e.g. 600000 ms stored as watched "600000";
        // otherwise the current position is stored.
        long position = player.getPlaybackState() == Player.STATE_ENDED ? player.getDuration() : player.getCurrentPosition();
        video.setWatched("" + position);
        video.setTotal("" + player.getDuration());
        video.setNeedToSave(1);
        databaseHandlerVideo.insertVideo(video, getApplicationContext(), user.getEmail(), getApplicationContext(), 1, 1, apiKey);
        // These static flags are set after every save so that the topic screens know to reload
        // progress.
        Topic_Data_Activity.refereshFromVideo = 1;
        Prepare_Second_Page_Fragment.refereshFromVideo = 1;
    }

    /**
     * The manual flag is written to the video and to the view model, then saved locally and
     * flagged for the topic screens like saveProgress does.
     */
    public void updateMarkCompleteVideo() {
        if (video == null) {
            return;
        }
        video.setMarkCompleteManual(markComplete);
        videoViewModel.setMarkCompleteManual(markComplete);
        // In either direction, a known duration is written as both watched and total.
        if (player != null && player.getDuration() > 0) {
            video.setWatched("" + player.getDuration());
            video.setTotal("" + player.getDuration());
        }
        video.setNeedToSave(1);
        databaseHandlerVideo.insertVideo(video, getApplicationContext(), user.getEmail(), getApplicationContext(), 1, 1, apiKey);
        Topic_Data_Activity.refereshFromVideo = 1;
        Prepare_Second_Page_Fragment.refereshFromVideo = 1;
        setMarkCompleteView();
    }

    /**
     * Jumps to the position and resumes playback; before the player exists the call does nothing.
     */
    public void seekTo(long position) {
        if (player != null) {
            player.seekTo(position);
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Opens the ask-a-doubt page for the question this video solves, or for the video itself.
     */
    public void askDoubt() {
        Intent intent = new Intent(this, WebView1.class);
        intent.putExtra("name", "Ask Doubt");
        intent.putExtra("quesId", quesID != null ? quesID : subjectId);
        intent.putExtra("paperId", paper);
        startActivity(intent);
    }

    /**
     * Plays a row of the up-next list in this screen. Locked rows show the plans popup and rows
     * not yet online show the schedule popup, as on the topic screen.
     */
    public void playRelated(McqTabValues mcqTabValues) {
        // Status 0 means a locked row; the plans dialog shows and nothing opens.
        if (mcqTabValues.getStatus() == 0) {
            new HelperUtil().showDialog(this, "This video is available only for Premium Video Pack subscribers.", "Want to check premium plans?", "View Plans", 0, 1, user.getCourseId());
            return;
        }
        // An empty date, or one that contains "Coming", gives the generic "live soon" text;
        // otherwise the date is quoted.
        if (mcqTabValues.getIsOnline() != 1) {
            String string = (mcqTabValues.getPaperDate() == null || mcqTabValues.getPaperDate().equals("") || mcqTabValues.getPaperDate().contains("Coming")) ? "This video will be live soon" : "This video will go live on " + mcqTabValues.getPaperDate();
            new HelperUtil().showDialog(this, string, "Want to see the complete schedule?", "close", 1, 2, user.getCourseId());
            return;
        }
        // The position is saved before this screen finishes, since the next screen replaces it.
        saveProgress();
        Intent intent;
        // "mcq" rows open a test; every other row opens a new player screen for that id.
        if (mcqTabValues.getFunction() != null && mcqTabValues.getFunction().equals("mcq")) {
            intent = new Intent(this, MCQBankTakeTest.class);
            intent.putExtra("subjectId", mcqTabValues.getId());
            intent.putExtra("headInf", "" + title.getText());
            intent.putExtra("subHeadInf", mcqTabValues.getTopicName());
            intent.putExtra("head", Topic_Data_Activity.stringName);
            intent.putExtra("fromPrepare", 1);
        } else {
            intent = new Intent(this, VideoActivity.class);
            intent.putExtra("subjectId", "" + mcqTabValues.getId());
            intent.putExtra("paper", "0");
            Constant.videoID = "" + mcqTabValues.getId();
            Constant.paperIs = 0;
            // These statics are cleared so the new screen does not first show this video's info
            // and related list.
            InfoFragment.infomation = "";
            RelatedVideoFragment.relatedVideosTreeMap = null;
        }
        // finish leaves a single player screen on the back stack.
        startActivity(intent);
        finish();
    }

    /**
     * Returns the first related row whose function is "video", skipping test rows. "video".equals
     * also accepts a null function. The result is null when there is no video or no list.
     */
    McqTabValues nextVideo() {
        if (video == null || video.getRelatedVideosArrayList() == null) {
            return null;
        }
        for (McqTabValues mcqTabValues : video.getRelatedVideosArrayList()) {
            if ("video".equals(mcqTabValues.getFunction())) {
                return mcqTabValues;
            }
        }
        return null;
    }

    /**
     * After the video ends, counts five seconds down to the next video when autoplay is on (pref
     * Constant.autoPlayOn, 2 = never set = on).
     */
    void showAutoPlay() {
        final McqTabValues next = nextVideo();
        if (next == null || sharedPreferences.getInt(Constant.autoPlayOn, 2) == 0) {
            return;
        }
        // Only the first field of the row name, before the separator, is shown.
        play_next_video.setText(next.getName().split(".::.")[0]);
        autoPlay_layout.setVisibility(View.VISIBLE);
        // A 5000 ms countdown with 100 ms ticks. Progress is the elapsed time, so 3200 ms left
        // shows 1800 of 5000.
        progressBarTimer.setProgressMax(5000f);
        autoPlayTimer = new CountDownTimer(5000, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time equals the maximum minus the remaining time.
                progressBarTimer.setProgress(5000f - millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // When the countdown completes, the next video opens without a tap unless Up next
                // or cancel stopped the timer first.
                playRelated(next);
            }
        }.start();
    }

    /**
     * An ended video is first sought back to 0 so that play starts it over instead of staying at
     * the end.
     */
    @OnClick(R.id.exo_play_copy)
    public void play() {
        if (player != null) {
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(0);
            }
            player.play();
        }
    }

    /**
     * Pauses while playing and otherwise uses play(), so an ended video restarts from the
     * beginning.
     */
    @OnClick(R.id.player_play)
    public void player_play() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                play();
            }
        }
    }

    @OnClick(R.id.toolbar_cross_linear)
    public void crossPlayer() {
        finish();
    }

    @OnClick(R.id.toolbar_back_linear)
    public void backToolbar() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back works in three steps: landscape returns to portrait first, open notes close next,
        // and only then does the screen leave.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (linearWebView.getVisibility() == View.VISIBLE) {
            readnotes_cross();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Report a playback problem: the text goes with the player's error state to reportVideoError.
     */
    @OnClick(R.id.btnFeedBack)
    public void btnFeedBack() {
        // The typed text goes to sendErrorToServer, the same call the player error path uses;
        // Cancel sends nothing.
        final EditText editText = new EditText(this);
        editText.setHint("Describe the problem");
        new AlertDialog.Builder(this)
                .setTitle("Report an issue")
                .setView(editText)
                .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        videoViewModel.sendErrorToServer(editText.getText().toString());
                        Toast.makeText(getApplicationContext(), "Thank you for your feedback", Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @OnClick(R.id.play_next_video)
    public void playNextVideo() {
        // Stopping the countdown first keeps the timer from opening the next video a second time.
        if (autoPlayTimer != null) {
            autoPlayTimer.cancel();
        }
        McqTabValues next = nextVideo();
        if (next != null) {
            playRelated(next);
        }
    }

    @OnClick(R.id.upnext)
    public void playNextVideoN() {
        playNextVideo();
    }

    /**
     * Stops the countdown and hides the panel; playback stays on the ended video.
     */
    @OnClick(R.id.ivCancel)
    public void cancelNextVideo() {
        if (autoPlayTimer != null) {
            autoPlayTimer.cancel();
        }
        autoPlay_layout.setVisibility(View.GONE);
    }

    @OnClick(R.id.btnVideoSpeed)
    public void btnVideoSpeed(View view) {
        // Each item id equals its index in speedArray, and the click handler uses it to index
        // SPEEDS.
        PopupMenu popupMenu = new PopupMenu(this, view);
        for (int i = 0; i < speedArray.size(); i++) {
            popupMenu.getMenu().add(0, i, i, speedArray.get(i));
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                videoViewModel.setSpeedRun(item.getItemId());
                if (player != null) {
                    player.setPlaybackParameters(new PlaybackParameters(SPEEDS[item.getItemId()]));
                }
                show_speed.setText(speedArray.get(item.getItemId()));
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Subtitles on or off; the choice is kept in the "subTitles" pref (1 on, 0 off).
     */
    @OnClick(R.id.btnCaptions)
    public void btnCaptions() {
        // Toggles between 1 and 0. The pref is committed at once, and onCreate reads it next time
        // to set the label.
        int show = videoViewModel.getShowSubtitle() == 1 ? 0 : 1;
        videoViewModel.setShowSubtitle(show);
        // commit writes synchronously, so the value is stored before this method returns.
        sharedPreferences.edit().putInt("subTitles", show).commit();
        if (myVideoView.getSubtitleView() != null) {
            myVideoView.getSubtitleView().setVisibility(show == 1 ? View.VISIBLE : View.GONE);
        }
        btnCaptions.setText(show == 1 ? R.string.lv_captions_on : R.string.lv_captions_off);
    }

    @OnClick(R.id.btnShowResolution)
    public void btnShowResolution() {
        // The list stays empty until the tracks are known, and the dialog is skipped until then.
        if (resolutions.size() == 0) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Video quality")
                .setItems(resolutions.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Position 0 is "Auto" and maps to 0; "720p" becomes 720.
                        setResolution(which == 0 ? 0 : Integer.parseInt(resolutions.get(which).replace("p", "")));
                    }
                })
                .show();
    }

    @OnClick(R.id.exo_rew)
    public void exo_rewind() {
        if (player != null) {
            // Rewinds 10 s and stops at the start, e.g. at 4 s it goes to 0.
            player.seekTo(Math.max(0, player.getCurrentPosition() - 10000));
        }
    }

    @OnClick(R.id.exo_ffwd)
    public void exo_forwad() {
        if (player != null) {
            // Skips 10 s ahead but not past the duration.
            player.seekTo(Math.min(player.getDuration(), player.getCurrentPosition() + 10000));
        }
    }

    @OnClick(R.id.exo_fullScreen)
    public void onClick() {
        // Sensor landscape lets the phone's tilt pick either landscape side.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @OnClick(R.id.rotate_video)
    public void rotateVideo() {
        // Flips between the two landscape sides, starting with reverse landscape from any other
        // orientation.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        }
    }

    /**
     * In landscape the player fills the screen; the info part comes back in portrait.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Android calls this only when the activity handles orientation changes itself instead of
        // being recreated; the views are adjusted here instead.
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        ViewGroup.LayoutParams params = relVideo.getLayoutParams();
        // In portrait the player gets a 220 dp height in pixels, e.g. 660 px at density 3.
        params.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (220 * getResources().getDisplayMetrics().density);
        relVideo.setLayoutParams(params);
        rlTopView.setVisibility(landscape ? View.GONE : View.VISIBLE);
        framelayout.setVisibility(landscape ? View.GONE : View.VISIBLE);
        fullScreen.setImageResource(landscape ? R.drawable.small_screen : R.drawable.full_screen);
        rotate_video.setVisibility(landscape ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.exo_simple_player_view_relative)
    public void clickRelative() {
        // A tap on the player area toggles the controls.
        if (myVideoView.isControllerVisible()) {
            myVideoView.hideController();
        } else {
            myVideoView.showController();
        }
    }

    @OnClick(R.id.mark_complete_layout)
    public void markComplete() {
        // Picks the opposite of the current manual flag. A null video gives 1, but
        // updateMarkCompleteVideo then returns without writing.
        markComplete = video != null && video.getMarkCompleteManual() == 1 ? 0 : 1;
        updateMarkCompleteVideo();
    }

    /**
     * Video bookmarks are question bookmarks with paperID "1" and the video id as quesID; the
     * status sent is the one before the toggle.
     */
    @OnClick(R.id.bookmark_layout)
    public void setBookMark() {
        if (video == null || !checkInternet()) {
            return;
        }
        // Only a successful answer flips the local state and the icon; an error leaves both
        // unchanged.
        HelperVolley mVolleyService = new HelperVolley(new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                videoViewModel.setBookmarkStatus(videoViewModel.getBookmarkStatus() == 1 ? 0 : 1);
                setBookmarkView();
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        }, getApplicationContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("email", user.getEmail());
        params.put("paperID", "1");
        params.put("quesID", subjectId);
        // For example, status 0 is sent and a successful answer then shows "Bookmarked".
        params.put("bookmarkStatus", "" + videoViewModel.getBookmarkStatus());
        params.put("appName", Constant.appName);
        params.put("version", "17");
        params.put("platform", "android");
        params.put("apiKey", apiKey);
        mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.example/prepare/bookmark", null, params);
    }

    @OnClick(R.id.share_layout)
    public void shareVideoIcon() {
        HelperVolley mVolleyService = new HelperVolley(new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // The chooser opens only after the server has sent the share text; a missing "url"
                // key ends in the empty catch and nothing opens.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // Turns each literal backslash-n in the server text into a real line break.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, response.getString("url").replace("\\n", "\n"));
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                } catch (Exception e) {
                }
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
            }
        }, getApplicationContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("value", subjectId);
        params.put("helper", "video");
        params.put("platform", "android");
        params.put("courseID", user.getCourseId() + "");
        params.put("email", user.getEmail());
        params.put("appName", Constant.appName);
        params.put("version", "17");
        params.put("apiKey", apiKey);
        mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://api.quizapp.example/share", null, params);
    }

    /**
     * Queues the DASH stream with DemoDownloadService. The request data carries
     * "video.::.title.::.uniqueId.::.resolution.::.date.::.fromPaper.::.time.::.aws", which the
     * service writes back to videoDownloadTable.
     */
    @OnClick(R.id.download_layout)
    public void downloadVideo() {
        // Nothing can start before both the video and its download row are loaded.
        if (video == null || videoDownload == null) {
            return;
        }
        // An already finished download opens the downloads screen instead of downloading again.
        if (videoDownload.getDownloadStatus() == 1) {
            startActivity(new Intent(this, Download_Video_Activity.class));
            return;
        }
        if (!checkInternet()) {
            Toast.makeText(getApplicationContext(), "You are not connected to Internet ", Toast.LENGTH_LONG).show();
            return;
        }
        // The same url choice as initializePlayer, so the request id matches downloadId.
        String url = video.getFromAws() == 1 ? video.getNewCdn() : video.getCdn();
        Uri uri = Uri.parse(url);
        int resolution = 360;
        // Keys run from the lowest height up, so this picks the smallest height of 180 or more;
        // e.g. 144, 240 and 360 give 240. With no such track, 360 is used.
        for (Integer height : hashMap.keySet()) {
            if (height >= 180) {
                resolution = height;
                break;
            }
        }
        String date = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        String fromPaper = paper.equals("1") ? "1" : "0";
        // Without a player the duration is recorded as "0".
        String time = player != null ? "" + player.getDuration() : "0";
        videoDownload.setUniqueId(video.getUniqueId());
        videoDownload.setName(video.getNameOfVideo());
        videoDownload.setDownloadStatus(2);
        videoDownload.setDownloadPerce("0");
        videoDownload.setResolution(resolution);
        videoDownload.setDate(date);
        videoDownload.setFromPaper(Integer.parseInt(fromPaper));
        videoDownload.setTime(time);
        videoDownload.setAws(video.getFromAws());
        videoDownload.setUrl(url);
        // The row is stored as downloading (status 2, 0%) before the request is sent, so
        // setDownloadView at the end already shows the ring.
        databaseHandlerVideo.updateVideoDownload(videoDownload, getApplicationContext());
        // An entry in this map is what downloadProgress treats as running.
        Constant.videoDownloadHashMapInProgres.put(video.getUniqueId(), videoDownload);
        String data = "video.::." + video.getNameOfVideo() + ".::." + video.getUniqueId() + ".::." + resolution + ".::." + date + ".::." + fromPaper + ".::." + time + ".::." + video.getFromAws();
        // The id is the url path and the data carries the ".::."-joined fields in the order listed
        // above.
        DownloadRequest downloadRequest = new DownloadRequest.Builder(uri.getPath(), uri)
                .setMimeType(MimeTypes.APPLICATION_MPD)
                .setData(data.getBytes())
                .build();
        DownloadService.sendAddDownload(this, DemoDownloadService.class, downloadRequest, false);
        // Status 2 makes this start the once-a-second refresh of the ring.
        setDownloadView();
    }

    /**
     * Pauses the running download, or resumes it when it is paused.
     */
    @OnClick(R.id.download_progress)
    public void downloadProgress() {
        if (downloadId == null || video == null) {
            return;
        }
        // Whether the video is in the in-progress map decides pause or resume. The map is updated
        // before the service is told.
        if (Constant.videoDownloadHashMapInProgres.containsKey(video.getUniqueId())) {
            Constant.videoDownloadHashMapInProgres.remove(video.getUniqueId());
            // In ExoPlayer's DownloadService a non-zero stop reason halts the download and 0 lets
            // it run again.
            DownloadService.sendSetStopReason(this, DemoDownloadService.class, downloadId, 1, false);
            Toast.makeText(getApplicationContext(), "Download paused", Toast.LENGTH_SHORT).show();
        } else {
            Constant.videoDownloadHashMapInProgres.put(video.getUniqueId(), videoDownload);
            DownloadService.sendSetStopReason(this, DemoDownloadService.class, downloadId, 0, false);
            Toast.makeText(getApplicationContext(), "Download resumed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the up-next list (third tab).
     */
    @OnClick(R.id.lessons_list_expand_txt)
    public void onClickLessons() {
        // Index 2 is the Up Next tab; it exists only after setPager has set the adapter.
        if (pager.getAdapter() != null) {
            pager.setCurrentItem(2);
        }
    }

    @OnClick(R.id.read_notes_layout)
    public void readNotes() {
        // The notes panel replaces the tabs, and the view model receives the time the notes were
        // opened.
        linearWebView.setVisibility(View.VISIBLE);
        cordinate.setVisibility(View.GONE);
        videoViewModel.setAppUsedforNotesDate(new Date());
        videoViewModel.getFirstFunction();
    }

    /**
     * Notes take the whole screen, or give the player its place back.
     */
    @OnClick(R.id.llExpandNotes)
    public void llExpandNotes() {
        // The player and the top bar hide or show together.
        int visibility = relVideo.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        relVideo.setVisibility(visibility);
        rlTopView.setVisibility(visibility);
    }

    @OnClick(R.id.readnotes_cross)
    public void readnotes_cross() {
        // Every view that notes or their expand step hid is restored, then the notes time is saved
        // through the view model.
        linearWebView.setVisibility(View.GONE);
        cordinate.setVisibility(View.VISIBLE);
        relVideo.setVisibility(View.VISIBLE);
        rlTopView.setVisibility(View.VISIBLE);
        videoViewModel.saveNotesTimeInVaraible();
        videoViewModel.saveDataNotes();
    }

    /**
     * Leaving the app while the video plays continues it in a picture-in-picture window.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Picture-in-picture needs API 26 (O) or higher and starts only while a video is playing.
        if (player != null && player.isPlaying() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
        }
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        // The flag tells onPause to keep playing in the small window, and the controls are hidden
        // there.
        inPicturePicture = isInPictureInPictureMode;
        myVideoView.setUseController(!isInPictureInPictureMode);
        rlTopView.setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);
        framelayout.setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onPause() {
        // Progress is saved on every pause. Playback continues only in picture-in-picture.
        super.onPause();
        if (player != null) {
            saveProgress();
            if (!inPicturePicture) {
                player.pause();
            }
            videoViewModel.saveVideoTimeInVariable();
            videoViewModel.saveDataVideo();
        }
    }

    @Override
    protected void onStop() {
        // Stop pauses in every case, including when the picture-in-picture window is closed.
        super.onStop();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before anything else so that playRelated cannot run during
        // teardown. The player is then released and the receiver unregistered, and unbinding comes
        // last before super.
        inPicturePicture = false;
        if (autoPlayTimer != null) {
            autoPlayTimer.cancel();
        }
        if (player != null) {
            player.release();
            player = null;
        }
        // Matches the registerReceiver call in onCreate, and the static flag is reset with it.
        unregisterReceiver(networkChangeRecieverVideoActivity);
        NetworkChangeRecieverVideoActivity.registered = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
