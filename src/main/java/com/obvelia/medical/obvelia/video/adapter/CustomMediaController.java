/*
 * Extends the platform MediaController so that a given spinner follows the controller's visibility
 * and a full-screen button is added beside the controls. On each click the button reads the
 * current configuration, toggles the host activity between portrait and landscape, and swaps its
 * own icon to match.
 */
package com.obvelia.medical.obvelia.video.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Spinner;
import android.widget.VideoView;

import com.obvelia.medical.obvelia.R;

public class CustomMediaController extends MediaController {
    int width;
    int height;
    Spinner spinner;
    VideoView videoView;
    LinearLayout linearLayout;
    public ImageButton fullScreen;
    Activity activity;
    private String isFullScreen;

    public CustomMediaController(Context context, VideoView videoView, Spinner spinner, LinearLayout linearLayout, Activity activity) {
        super(context);
        this.videoView = videoView;
        this.spinner = spinner;
        this.linearLayout = linearLayout;
        this.activity=activity;
    }

    public void hide() {
        super.hide();
        spinner.setVisibility(View.GONE);
    }

    /**
     * The spinner reappears only on API 23 and above; on older versions it stays gone after the
     * first hide.
     */
    public void show() {
        super.show();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            spinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each call adds a new button and replaces the fullScreen reference, so a second call leaves
     * two buttons in the controller.
     */
    public void setAnchorView(View view) {
        super.setAnchorView(view);

        fullScreen = new ImageButton(super.getContext());
        fullScreen.setBackgroundColor(Color.TRANSPARENT);

        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );

        // MediaController is a FrameLayout, so these params place the button at the right, 50 px
        // from the right edge and 30 px from the top.
        params.gravity = Gravity.RIGHT;
        params.rightMargin = 50;
        params.topMargin = 30;

        addView(fullScreen, params);
        fullScreen.setImageResource(R.drawable.full_screen);

        fullScreen.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Log.d("click", "click");
                // Portrait requests landscape and shows the small_screen icon; any other
                // orientation, including undefined, requests portrait and restores the full_screen
                // icon.
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // code for portrait mode
                    fullScreen.setImageResource(R.drawable.small_screen);
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    // code for landscape mode
                    fullScreen.setImageResource(R.drawable.full_screen);
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });
    }


}
