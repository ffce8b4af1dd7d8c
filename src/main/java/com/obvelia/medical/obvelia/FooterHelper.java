package com.obvelia.medical.obvelia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

/**
 * Wires the bottom bar. A null tab is left alone, which is how callers mark the tab they are.
 * A tab whose screen is already the one showing does nothing.
 */
public class FooterHelper {

    /**
     * Four tabs: Home / Prepare / Live classes / More.
     */
    public void listenFooterControls(LinearLayout home, LinearLayout prepare, LinearLayout liveClasses, LinearLayout profile, Context context, String current, final Activity activity) {
        // Home and Prepare are the same as on the three-tab bar.
        listenFooterControls(home, prepare, null, context, current, activity);
        if (liveClasses != null) {
            liveClasses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, Srp.class);
                    intent.putExtra("dashBoardType", "srp");
                    open(activity, intent);
                }
            });
        }
        if (profile != null) {
            profile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(activity, new Intent(activity, Activity_more.class));
                }
            });
        }
    }

    /**
     * Three tabs: Home / Prepare / Tests.
     */
    public void listenFooterControls(LinearLayout home, LinearLayout prepare, LinearLayout tests, Context context, String current, final Activity activity) {
        if (home != null) {
            home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHome(activity);
                }
            });
        }
        if (prepare != null) {
            prepare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPrepare(activity);
                }
            });
        }
        if (tests != null) {
            tests.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(activity, new Intent(activity, Prepare_Activity.class));
                }
            });
        }
    }

    private void openHome(Activity activity) {
        if (activity instanceof MainActivity)
            return;
        // Brings back the home screen already in the task and closes everything above it.
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
        activity.finish();
    }

    private void openPrepare(Activity activity) {
        // The subject index reloads when it opens with refresh set.
        Topic_Data_Activity.refresh = 1;
        open(activity, new Intent(activity, Topic_Data_Activity.class));
    }

    /**
     * Opens the tab's screen. The home screen stays underneath; any other screen is replaced.
     */
    private void open(Activity activity, Intent intent) {
        if (activity.getClass().getName().equals(intent.getComponent().getClassName()))
            return;
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
        if (!(activity instanceof MainActivity))
            activity.finish();
    }
}
