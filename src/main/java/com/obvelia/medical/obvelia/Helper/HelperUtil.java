/*
 * Groups stateless helpers for screens: a bottom popup whose button leads either to the plans
 * screen or to a course FAQ web page, plus font, price and time helpers and two POST reports. Both
 * reports build their base fields with commonParams and pass a null callback to HelperVolley, so
 * their replies and errors are dropped.
 */
package com.obvelia.medical.obvelia.Helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.WebView;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.packages.Packages;

import java.util.Date;
import java.util.HashMap;

/**
 * Small shared helpers: the premium / coming-soon popup, fonts, prices, time spans and two
 * reports to the server whose replies are not used.
 */
public class HelperUtil {

    /**
     * Same popup as MCQBankTakeTest.showDialog. buttonVisibilty 1 replaces the button text with
     * "View FAQs" and shows a timer ("...soon") or calendar icon; any other value shows the
     * premium ribbon. clickPackages 1 opens the plans screen; otherwise the FAQ page of courseId
     * opens.
     */
    public void showDialog(final Activity activity, String firstHead, String secondHead, String buttonText, int buttonVisibilty, final int clickPackages, final int courseId) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Starts from the dialog's current window attributes, so only width, height, gravity and
        // animation change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        dialog.setContentView(R.layout.premium_users_pop_up);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(lp);
        TextView head1 = dialog.findViewById(R.id.head1);
        TextView head2 = dialog.findViewById(R.id.head2);
        TextView head3 = dialog.findViewById(R.id.head3);
        TextView head4 = dialog.findViewById(R.id.head4);
        ImageView icon = dialog.findViewById(R.id.icon);
        head1.setText(firstHead);
        head2.setText(secondHead);
        head3.setText(buttonText);
        // A missing or unreadable font asset leaves the default typeface, because the exception is
        // swallowed.
        try {
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "OpenSans-Regular.ttf");
            head1.setTypeface(typeface);
            head2.setTypeface(typeface);
            head3.setTypeface(typeface);
            head4.setTypeface(typeface);
        } catch (Exception e) {
        }
        if (buttonVisibilty != 1) {
            icon.setImageResource(R.drawable.ribbon_premium);
        } else {
            // The match on "soon" is case-sensitive; "Coming soon" picks the timer icon, while
            // "Starting 5 May" picks the calendar icon.
            if (firstHead.contains("soon")) {
                icon.setImageResource(R.drawable.coming_soon_timer);
            } else {
                icon.setImageResource(R.drawable.date_cal);
            }
            // This replaces the buttonText set above.
            head3.setText("View FAQs");
        }
        head3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // For example, clickPackages 1 opens Packages with dashBoardType "packages"; any
                // other value opens the in-app WebView.
                if (clickPackages == 1) {
                    Intent intent = new Intent(activity, Packages.class);
                    intent.putExtra("dashBoardType", "packages");
                    activity.startActivity(intent);
                } else {
                    // A courseId outside 1 to 4 leaves url empty, so the WebView receives an empty
                    // string.
                    String url = "";
                    if (courseId == 1)
                        url = "https://www.quizapp.example/faqs.php";
                    else if (courseId == 2)
                        url = "https://www.quizapp.example/dental-faqs.php";
                    else if (courseId == 3)
                        url = "https://www.quizapp.example/fmge-faqs.php";
                    else if (courseId == 4)
                        url = "https://www.quizapp.example/super-speciality/921-neet-ss-vital-pack-complete-schedule.html";
                    Intent intent = new Intent(activity, WebView.class);
                    intent.putExtra("url", "" + url);
                    activity.startActivity(intent);
                }
            }
        });
        // head4 only closes the popup.
        head4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The attributes are read back after setAttributes, so the width, gravity and animation
        // set earlier are kept and only the 60% dim is added.
        WindowManager.LayoutParams dim = dialog.getWindow().getAttributes();
        dim.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dim.dimAmount = 0.6f;
        dialog.getWindow().setAttributes(dim);
        dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
        dialog.show();
    }

    /**
     * Asks the server to bring the user's progress up to date after a video or MCQ screen.
     */
    public void chroneJob(Context context, String email, int courseId, String apiKey) {
        HashMap<String, String> params = commonParams(email, apiKey, courseId);
        new HelperVolley(null, context).postDataVolleyJsonParams("POSTCALL", "https://web.studyhub.example/v2/prepare/chroneJob", null, params);
    }

    /**
     * Reports the screen size of the device (pixels and density).
     */
    public void sendDisplayData(Activity activity, User user, String apiKey) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        HashMap<String, String> params = commonParams(user.getEmail(), apiKey, user.getCourseId());
        // These are raw pixels from the current display metrics, so they follow the current
        // orientation; density is the dpi value, such as 480.
        params.put("width", "" + metrics.widthPixels);
        params.put("height", "" + metrics.heightPixels);
        params.put("density", "" + metrics.densityDpi);
        new HelperVolley(null, activity).postDataVolleyJsonParams("POSTCALL", "https://web.studyhub.example/v2/prepare/displayData", null, params);
    }

    /**
     * These are the base fields of both reports; courseID is sent as its decimal text, and version
     * is fixed text.
     */
    private HashMap<String, String> commonParams(String email, String apiKey, int courseId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("appName", Constant.appName);
        params.put("platform", "android");
        params.put("version", "17");
        params.put("apiKey", apiKey);
        params.put("courseID", "" + courseId);
        return params;
    }

    /**
     * Icon font (FontAwesome) for glyph text views.
     */
    public void setTypeFace(Activity activity, TextView textView) {
        textView.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fontawesome-webfont.ttf"));
    }

    /**
     * The amount less discountPercent percent of it: 500 with 20 gives 400.
     */
    public float getDiscount(float amount, float discountPercent) {
        // The percent is taken of the amount itself, so 100 gives 0 and any value above 100 gives
        // a negative price.
        return amount - amount * discountPercent / 100;
    }

    /**
     * Whole seconds from start until now.
     */
    public long printDifference(Date start) {
        // Integer division truncates, so 1999 ms gives 1; a start in the future gives a negative
        // count.
        return (new Date().getTime() - start.getTime()) / 1000;
    }
}
