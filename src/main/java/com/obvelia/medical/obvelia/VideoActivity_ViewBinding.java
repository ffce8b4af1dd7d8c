/*
 * Connects a VideoActivity to the views of its inflated layout through Butter Knife's runtime
 * helpers. The constructor looks up each required id under a root view, casts it to the type the
 * activity field declares and stores it in that field. For clickable views it also installs a
 * debouncing listener that calls one activity method, and keeps the view in this object's own
 * fields. That lets unbind later clear the activity's view fields, detach every listener it
 * installed and drop its reference to the activity. The expected order is to construct once after
 * the layout exists, then call unbind once.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Implements Butter Knife's Unbinder, so the activity can hold this object through that interface
 * and release it with unbind.
 */
public class VideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is what makes a
   * second unbind call fail.
   */
  private VideoActivity target;

  /**
   * Each of these holds a view that received a click listener, kept so unbind can remove it. Four
   * of them (bookmark, notes expand, notes close, cancel) have no matching activity field, so this
   * is the only reference the binding keeps to them.
   */
  private View exoPlayCopyView;
  private View toolbarCrossLinearView;
  private View btnFeedBackView;
  private View playNextVideoView;
  private View btnVideoSpeedView;
  private View btnCaptionsView;
  private View btnShowResolutionView;
  private View exoRewView;
  private View exoFfwdView;
  private View exoFullScreenView;
  private View toolbarBackLinearView;
  private View upNextView;
  private View markCompleteLayoutView;
  private View shareLayoutView;
  private View downloadLayoutView;
  private View downloadProgressView;
  private View exoSimplePlayerViewRelativeView;
  private View lessonsListExpandTxtView;
  private View readNotesLayoutView;
  private View playerPlayView;
  private View rotateVideoView;
  private View bookmarkLayoutView;
  private View llExpandNotesView;
  private View readnotesCrossView;
  private View ivCancelView;

  /**
   * Binds against the window's decor view, so it has to run after the activity has set its content
   * view; otherwise the required lookups below find nothing and throw.
   */
  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs every lookup eagerly in one pass. A missing id, or a view whose class does not match
   * the cast type, makes Butter Knife throw IllegalStateException with the quoted description
   * string. Fields assigned before the failing line stay set on the target.
   */
  public VideoActivity_ViewBinding(final VideoActivity target, View source) {
    this.target = target;

    // Reused scratch variable: for each clickable view it holds the looked-up view long enough to
    // cast it, save it in a binding field and attach the listener.
    View view;
    // Plain field bindings use findRequiredViewAsType, which combines lookup and cast; no listener
    // is attached to these views.
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.myVideoView, "field 'myVideoView'", PlayerView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // This id comes from com.obvelia.physiology.R, not this package's R. The view under source
    // must carry that exact id value, or the lookup throws.
    target.relVideo = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.relVideo, "field 'relVideo'", RelativeLayout.class);
    target.linear_bottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
    // Clickable views are looked up first with findRequiredView and then cast separately, because
    // the same uncast view is also needed for the binding field and the listener.
    view = Utils.findRequiredView(source, R.id.exo_play_copy, "field 'exoplay_copy' and method 'play'");
    target.exoplay_copy = Utils.castView(view, R.id.exo_play_copy, "field 'exoplay_copy'", TextView.class);
    exoPlayCopyView = view;
    // The anonymous listener captures the final target parameter, so each bound view keeps the
    // activity reachable until unbind replaces the listener with null. Butter Knife's debouncing
    // listener drops a click that arrives before the main thread has run the re-enable task posted
    // by the previous click, so a fast double tap calls play once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.play();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_cross_linear, "field 'linearLayout_corss_linear' and method 'crossPlayer'");
    target.linearLayout_corss_linear = Utils.castView(view, R.id.toolbar_cross_linear, "field 'linearLayout_corss_linear'", LinearLayout.class);
    toolbarCrossLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.crossPlayer();
      }
    });
    // Note the pairing: the field control receives control_relative, while the field
    // control_relative further down receives control_relative_main. Renaming either one must keep
    // these ids apart.
    target.control = Utils.findRequiredViewAsType(source, R.id.control_relative, "field 'control'", RelativeLayout.class);
    target.defaultTimeBar = Utils.findRequiredViewAsType(source, R.id.exo_progress, "field 'defaultTimeBar'", DefaultTimeBar.class);
    target.exo_position = Utils.findRequiredViewAsType(source, R.id.exo_position, "field 'exo_position'", TextView.class);
    target.exo_duration = Utils.findRequiredViewAsType(source, R.id.exo_duration, "field 'exo_duration'", TextView.class);
    // The field btnss holds the view with id btnFeedBack, and its click calls btnFeedBack; the
    // description string names both, so a failed lookup reports the field and the method together.
    view = Utils.findRequiredView(source, R.id.btnFeedBack, "field 'btnss' and method 'btnFeedBack'");
    target.btnss = Utils.castView(view, R.id.btnFeedBack, "field 'btnss'", Button.class);
    btnFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnFeedBack();
      }
    });
    // Cast only to ViewGroup, so the layout may use any container class for frameLayout without
    // breaking this binding.
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'framelayout'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.play_next_video, "field 'play_next_video' and method 'playNextVideo'");
    target.play_next_video = Utils.castView(view, R.id.play_next_video, "field 'play_next_video'", TextView.class);
    playNextVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playNextVideo();
      }
    });
    // progressBar4 feeds buffer_progress_bar, and progressBar2 feeds progressBar further down; the
    // layout ids and the field names do not follow each other.
    target.buffer_progress_bar = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'buffer_progress_bar'", ProgressBar.class);
    target.notes_webview_linear = Utils.findRequiredViewAsType(source, R.id.notes_webview_linear, "field 'notes_webview_linear'", WebView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linearLayout1'", LinearLayout.class);
    target.rlTopView = Utils.findRequiredViewAsType(source, R.id.rlTopView, "field 'rlTopView'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Unlike the other handlers, btnVideoSpeed receives the clicked view v, so the activity method
    // must keep its View parameter.
    view = Utils.findRequiredView(source, R.id.btnVideoSpeed, "field 'btnVideoSpeed' and method 'btnVideoSpeed'");
    target.btnVideoSpeed = Utils.castView(view, R.id.btnVideoSpeed, "field 'btnVideoSpeed'", Button.class);
    btnVideoSpeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnVideoSpeed(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCaptions, "field 'btnCaptions' and method 'btnCaptions'");
    target.btnCaptions = Utils.castView(view, R.id.btnCaptions, "field 'btnCaptions'", Button.class);
    btnCaptionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnCaptions();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShowResolution, "field 'btnShowResolution' and method 'btnShowResolution'");
    target.btnShowResolution = Utils.castView(view, R.id.btnShowResolution, "field 'btnShowResolution'", Button.class);
    btnShowResolutionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnShowResolution();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.exo_rew, "field 'rew' and method 'exo_rewind'");
    target.rew = Utils.castView(view, R.id.exo_rew, "field 'rew'", ImageView.class);
    exoRewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exo_rewind();
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_ffwd, "field 'fwd' and method 'exo_forwad'");
    target.fwd = Utils.castView(view, R.id.exo_ffwd, "field 'fwd'", ImageView.class);
    exoFfwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exo_forwad();
      }
    });
    // pause and play are bound as plain fields with no listener here; the play method is wired to
    // exo_play_copy above, not to exo_play.
    target.pause = Utils.findRequiredViewAsType(source, R.id.exo_pause, "field 'pause'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.exo_play, "field 'play'", TextView.class);
    // The fullscreen image calls the activity's own no-argument onClick method, not the
    // View.OnClickListener callback.
    view = Utils.findRequiredView(source, R.id.exo_fullScreen, "field 'fullScreen' and method 'onClick'");
    target.fullScreen = Utils.castView(view, R.id.exo_fullScreen, "field 'fullScreen'", ImageView.class);
    exoFullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.show_speed = Utils.findRequiredViewAsType(source, R.id.show_speed, "field 'show_speed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_back_linear, "field 'toolbar_back' and method 'backToolbar'");
    target.toolbar_back = Utils.castView(view, R.id.toolbar_back_linear, "field 'toolbar_back'", LinearLayout.class);
    toolbarBackLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToolbar();
      }
    });
    target.control_relative = Utils.findRequiredViewAsType(source, R.id.control_relative_main, "field 'control_relative'", RelativeLayout.class);
    // Both upnext and play_next_video start a next video, but they go through different activity
    // methods, playNextVideoN and playNextVideo.
    view = Utils.findRequiredView(source, R.id.upnext, "field 'upNextText' and method 'playNextVideoN'");
    target.upNextText = Utils.castView(view, R.id.upnext, "field 'upNextText'", TextView.class);
    upNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playNextVideoN();
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_complete_layout, "field 'mark_complete_layout' and method 'markComplete'");
    target.mark_complete_layout = Utils.castView(view, R.id.mark_complete_layout, "field 'mark_complete_layout'", LinearLayout.class);
    markCompleteLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.markComplete();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.users = Utils.findRequiredViewAsType(source, R.id.users, "field 'users'", TextView.class);
    target.video_ratings_txt = Utils.findRequiredViewAsType(source, R.id.video_ratings_txt, "field 'video_ratings_txt'", TextView.class);
    target.video_star_txt = Utils.findRequiredViewAsType(source, R.id.video_star_txt, "field 'video_star_txt'", TextView.class);
    target.video_ratings_layout = Utils.findRequiredViewAsType(source, R.id.video_ratings_layout, "field 'video_ratings_layout'", LinearLayout.class);
    target.download_icon = Utils.findRequiredViewAsType(source, R.id.download_img, "field 'download_icon'", ImageView.class);
    target.star_rating_layout = Utils.findRequiredViewAsType(source, R.id.star_rating_layout, "field 'star_rating_layout'", LinearLayout.class);
    target.bookmark_icon = Utils.findRequiredViewAsType(source, R.id.bookmark_icon, "field 'bookmark_icon'", ImageView.class);
    target.bookmark_text = Utils.findRequiredViewAsType(source, R.id.bookmark_text, "field 'bookmark_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'share_layout' and method 'shareVideoIcon'");
    target.share_layout = Utils.castView(view, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
    shareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareVideoIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.download_layout, "field 'download_layout' and method 'downloadVideo'");
    target.download_layout = Utils.castView(view, R.id.download_layout, "field 'download_layout'", LinearLayout.class);
    downloadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadVideo();
      }
    });
    // download_progress is bound both as a RelativeLayout field and as a click target that calls
    // downloadProgress; the circle and status text are separate bindings just below.
    view = Utils.findRequiredView(source, R.id.download_progress, "field 'download_progress_relative_layout' and method 'downloadProgress'");
    target.download_progress_relative_layout = Utils.castView(view, R.id.download_progress, "field 'download_progress_relative_layout'", RelativeLayout.class);
    downloadProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadProgress();
      }
    });
    target.progressBarVideoDownloadCircle = Utils.findRequiredViewAsType(source, R.id.progressBarCircle, "field 'progressBarVideoDownloadCircle'", ProgressBar.class);
    target.downloadStatus = Utils.findRequiredViewAsType(source, R.id.download_status, "field 'downloadStatus'", TextView.class);
    // exo_shutter is filled from the view with id exo_artwork, while exo_shutter1 comes from
    // exo_shutter1; both ids must be ImageView instances in the layout.
    target.exo_shutter = Utils.findRequiredViewAsType(source, R.id.exo_artwork, "field 'exo_shutter'", ImageView.class);
    target.exo_shutter1 = Utils.findRequiredViewAsType(source, R.id.exo_shutter1, "field 'exo_shutter1'", ImageView.class);
    target.main_cordinate = Utils.findRequiredViewAsType(source, R.id.cordinate_layout, "field 'main_cordinate'", CoordinatorLayout.class);
    // The player container has its own listener calling clickRelative, separate from the control
    // views bound above.
    view = Utils.findRequiredView(source, R.id.exo_simple_player_view_relative, "field 'relativeLayout_simple' and method 'clickRelative'");
    target.relativeLayout_simple = Utils.castView(view, R.id.exo_simple_player_view_relative, "field 'relativeLayout_simple'", RelativeLayout.class);
    exoSimplePlayerViewRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRelative();
      }
    });
    target.titleExo = Utils.findRequiredViewAsType(source, R.id.titleExo, "field 'titleExo'", TextView.class);
    target.linearWebView = Utils.findRequiredViewAsType(source, R.id.linearWebView, "field 'linearWebView'", RelativeLayout.class);
    target.rating_linear = Utils.findRequiredViewAsType(source, R.id.rating_linear, "field 'rating_linear'", LinearLayout.class);
    target.cordinate = Utils.findRequiredViewAsType(source, R.id.cordinate, "field 'cordinate'", CoordinatorLayout.class);
    target.rating_video_text = Utils.findRequiredViewAsType(source, R.id.rating_video_txt, "field 'rating_video_text'", TextView.class);
    target.share_video_Text1 = Utils.findRequiredViewAsType(source, R.id.share_video_txt1, "field 'share_video_Text1'", TextView.class);
    target.mark_complete_text1 = Utils.findRequiredViewAsType(source, R.id.mark_complete_txt1, "field 'mark_complete_text1'", TextView.class);
    target.read_notes_text1 = Utils.findRequiredViewAsType(source, R.id.read_notes_txt1, "field 'read_notes_text1'", TextView.class);
    target.rating_video_text1 = Utils.findRequiredViewAsType(source, R.id.rating_video_txt1, "field 'rating_video_text1'", TextView.class);
    // arrow_text comes from the id icon, and ok_text below comes from lessons_img_txt, so
    // searching the layout by field name will not find them.
    target.arrow_text = Utils.findRequiredViewAsType(source, R.id.icon, "field 'arrow_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lessons_list_expand_txt, "field 'lessions_list' and method 'onClickLessons'");
    target.lessions_list = Utils.castView(view, R.id.lessons_list_expand_txt, "field 'lessions_list'", LinearLayout.class);
    lessonsListExpandTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLessons();
      }
    });
    target.relativeLayoutDialog_c = Utils.findRequiredViewAsType(source, R.id.control_dialog_one, "field 'relativeLayoutDialog_c'", RelativeLayout.class);
    target.ok_text = Utils.findRequiredViewAsType(source, R.id.lessons_img_txt, "field 'ok_text'", TextView.class);
    target.cancelText = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelText'", TextView.class);
    target.fullScreenTab = Utils.findRequiredViewAsType(source, R.id.exo_fullScreen_tab, "field 'fullScreenTab'", ImageView.class);
    target.mark_Complete_icon = Utils.findRequiredViewAsType(source, R.id.mark_complete_img, "field 'mark_Complete_icon'", ImageView.class);
    target.controlView = Utils.findRequiredViewAsType(source, R.id.exo_controller, "field 'controlView'", PlayerControlView.class);
    view = Utils.findRequiredView(source, R.id.read_notes_layout, "field 'read_notes_layout' and method 'readNotes'");
    target.read_notes_layout = Utils.castView(view, R.id.read_notes_layout, "field 'read_notes_layout'", LinearLayout.class);
    readNotesLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.readNotes();
      }
    });
    // progressBarTimer is cast to CircularProgressBar, so the layout must use that widget class
    // for this id or the cast throws.
    target.progressBarTimer = Utils.findRequiredViewAsType(source, R.id.progressBarTimer, "field 'progressBarTimer'", CircularProgressBar.class);
    target.shimmer_layout = Utils.findRequiredViewAsType(source, R.id.shimmer, "field 'shimmer_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.player_play, "field 'player_play' and method 'player_play'");
    target.player_play = Utils.castView(view, R.id.player_play, "field 'player_play'", TextView.class);
    playerPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.player_play();
      }
    });
    target.autoPlay_layout = Utils.findRequiredViewAsType(source, R.id.autoPlay_layout, "field 'autoPlay_layout'", RelativeLayout.class);
    target.ll_expand_video_text = Utils.findRequiredViewAsType(source, R.id.ll_expand_video, "field 'll_expand_video_text'", TextView.class);
    target.ivExpandVideo = Utils.findRequiredViewAsType(source, R.id.ivExpandVideo, "field 'ivExpandVideo'", ImageView.class);
    target.tempcheck = Utils.findRequiredViewAsType(source, R.id.tempcheck, "field 'tempcheck'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rotate_video, "field 'rotate_video' and method 'rotateVideo'");
    target.rotate_video = Utils.castView(view, R.id.rotate_video, "field 'rotate_video'", TextView.class);
    rotateVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rotateVideo();
      }
    });
    // From here on, views are bound only for their click handlers. No activity field receives
    // them, so the description string names just the method.
    view = Utils.findRequiredView(source, R.id.bookmark_layout, "method 'setBookMark'");
    bookmarkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBookMark();
      }
    });
    view = Utils.findRequiredView(source, R.id.llExpandNotes, "method 'llExpandNotes'");
    llExpandNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.llExpandNotes();
      }
    });
    view = Utils.findRequiredView(source, R.id.readnotes_cross, "method 'readnotes_cross'");
    readnotesCrossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.readnotes_cross();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancel, "method 'cancelNextVideo'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelNextVideo();
      }
    });
  }

  /**
   * Reverses the constructor. It clears the activity's view fields and then detaches each
   * installed listener, so the views no longer hold the activity through captured listeners.
   */
  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be reset after this.target is cleared.
    VideoActivity target = this.target;
    // A second call finds target already null and throws, so callers must invoke unbind only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so the state check above trips on any later call even if a
    // step further down throws.
    this.target = null;

    // Every view field that the constructor assigned on the activity is reset here; after this,
    // activity code that reads them gets null.
    target.myVideoView = null;
    target.pager = null;
    target.relVideo = null;
    target.linear_bottom = null;
    target.exoplay_copy = null;
    target.linearLayout_corss_linear = null;
    target.control = null;
    target.defaultTimeBar = null;
    target.exo_position = null;
    target.exo_duration = null;
    target.btnss = null;
    target.framelayout = null;
    target.play_next_video = null;
    target.buffer_progress_bar = null;
    target.notes_webview_linear = null;
    target.tabs = null;
    target.linearLayout1 = null;
    target.rlTopView = null;
    target.textView = null;
    target.btnVideoSpeed = null;
    target.btnCaptions = null;
    target.btnShowResolution = null;
    target.progressBar = null;
    target.rew = null;
    target.fwd = null;
    target.pause = null;
    target.play = null;
    target.fullScreen = null;
    target.show_speed = null;
    target.toolbar_back = null;
    target.control_relative = null;
    target.upNextText = null;
    target.mark_complete_layout = null;
    target.title = null;
    target.users = null;
    target.video_ratings_txt = null;
    target.video_star_txt = null;
    target.video_ratings_layout = null;
    target.download_icon = null;
    target.star_rating_layout = null;
    target.bookmark_icon = null;
    target.bookmark_text = null;
    target.share_layout = null;
    target.download_layout = null;
    target.download_progress_relative_layout = null;
    target.progressBarVideoDownloadCircle = null;
    target.downloadStatus = null;
    target.exo_shutter = null;
    target.exo_shutter1 = null;
    target.main_cordinate = null;
    target.relativeLayout_simple = null;
    target.titleExo = null;
    target.linearWebView = null;
    target.rating_linear = null;
    target.cordinate = null;
    target.rating_video_text = null;
    target.share_video_Text1 = null;
    target.mark_complete_text1 = null;
    target.read_notes_text1 = null;
    target.rating_video_text1 = null;
    target.arrow_text = null;
    target.lessions_list = null;
    target.relativeLayoutDialog_c = null;
    target.ok_text = null;
    target.cancelText = null;
    target.fullScreenTab = null;
    target.mark_Complete_icon = null;
    target.controlView = null;
    target.read_notes_layout = null;
    target.progressBarTimer = null;
    target.shimmer_layout = null;
    target.player_play = null;
    target.autoPlay_layout = null;
    target.ll_expand_video_text = null;
    target.ivExpandVideo = null;
    target.tempcheck = null;
    target.rotate_video = null;

    // Each listener-bearing view gets a null listener before its binding field is dropped. That
    // removes the anonymous listener and the activity reference it captured, including on the four
    // views that have no activity field.
    exoPlayCopyView.setOnClickListener(null);
    exoPlayCopyView = null;
    toolbarCrossLinearView.setOnClickListener(null);
    toolbarCrossLinearView = null;
    btnFeedBackView.setOnClickListener(null);
    btnFeedBackView = null;
    playNextVideoView.setOnClickListener(null);
    playNextVideoView = null;
    btnVideoSpeedView.setOnClickListener(null);
    btnVideoSpeedView = null;
    btnCaptionsView.setOnClickListener(null);
    btnCaptionsView = null;
    btnShowResolutionView.setOnClickListener(null);
    btnShowResolutionView = null;
    exoRewView.setOnClickListener(null);
    exoRewView = null;
    exoFfwdView.setOnClickListener(null);
    exoFfwdView = null;
    exoFullScreenView.setOnClickListener(null);
    exoFullScreenView = null;
    toolbarBackLinearView.setOnClickListener(null);
    toolbarBackLinearView = null;
    upNextView.setOnClickListener(null);
    upNextView = null;
    markCompleteLayoutView.setOnClickListener(null);
    markCompleteLayoutView = null;
    shareLayoutView.setOnClickListener(null);
    shareLayoutView = null;
    downloadLayoutView.setOnClickListener(null);
    downloadLayoutView = null;
    downloadProgressView.setOnClickListener(null);
    downloadProgressView = null;
    exoSimplePlayerViewRelativeView.setOnClickListener(null);
    exoSimplePlayerViewRelativeView = null;
    lessonsListExpandTxtView.setOnClickListener(null);
    lessonsListExpandTxtView = null;
    readNotesLayoutView.setOnClickListener(null);
    readNotesLayoutView = null;
    playerPlayView.setOnClickListener(null);
    playerPlayView = null;
    rotateVideoView.setOnClickListener(null);
    rotateVideoView = null;
    bookmarkLayoutView.setOnClickListener(null);
    bookmarkLayoutView = null;
    llExpandNotesView.setOnClickListener(null);
    llExpandNotesView = null;
    readnotesCrossView.setOnClickListener(null);
    readnotesCrossView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
