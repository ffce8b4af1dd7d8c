/*
 * Hosts the doubts screen inside one frame container and shows the update-app dialog. On a fresh
 * start, firstFunction resets the class-wide static paging fields and places DoubtsFirstFragment
 * in that container. Item taps in BookMarkAdapter later replace the same container with
 * DoubtsSecondFragment. The static fields belong to the class rather than an instance, so their
 * values outlive any single activity and return to their starting values only when firstFunction
 * runs. Connection_Dialog_update_app shows a full-screen dialog that cannot be cancelled, whose
 * button opens this app's store listing.
 */
package com.obvelia.medical.obvelia.doubts;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.doubts.fragments.DoubtsFirstFragment;

public class DoubtActivity extends CommonActivity {
    /**
     * Class-wide paging state. All five fields are reset together in firstFunction, and until then
     * they keep whatever values they were last given.
     */
    public static int FragmentNo = 1;
    public static boolean isLastPage;
    public static int counter = 0;
    public static int lastCounter = -1;
    public static int lastDountCounter;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_doubt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doubt);
        // On API 23 and up, the window draws its own status bar in the backgroundjan color. The
        // translucent flag is cleared because the color would not show while it is set.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.backgroundjan));
        }
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // that is already there, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            firstFunction();
        }
    }


    public void firstFunction() {
        try {
            DoubtsFirstFragment doubtsFirstFragment = new DoubtsFirstFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The reset comes before the commit, so the first fragment starts on page 1 with
            // counter 0 and lastCounter -1.
            FragmentNo = 1;
            isLastPage = false;
            counter = 0;
            lastCounter = -1;
            lastDountCounter = 0;
            // Tagged with the fragment's class name so it can be looked up by tag later.
            fragmentTransaction.replace(R.id.bookMarked_framelayout, doubtsFirstFragment, doubtsFirstFragment.getClass().getName());
            fragmentTransaction.commit();
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void Connection_Dialog_update_app() {

        try {
            final Dialog dialog = new Dialog(DoubtActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            // Back and outside touches do not dismiss it, and the button's listener never
            // dismisses it either, so the dialog stays until the user leaves for the store.
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.update_app);

            TextView button = dialog.findViewById(R.id.ok);
            TextView title = dialog.findViewById(R.id.title);
            TextView title_info = dialog.findViewById(R.id.titleInf);
            button.setText("Update");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String appPackageName = getPackageName();
                    try {
                        // Tries the store app's URI first. If no activity handles it, the
                        // ActivityNotFoundException path opens the web listing for the same
                        // package instead.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));

                    }
                }
            });

            dialog.show();

        } catch (IllegalStateException e) {
            Log.d("illegal state", e.getMessage());
        } catch (IllegalArgumentException e) {
            Log.d("illegarl arg", e.getMessage());
        } catch (Exception e) {
            Log.d("exp", e.getMessage());
        }
    }


}
