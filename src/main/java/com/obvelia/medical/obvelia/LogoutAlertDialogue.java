/*
 * Shows a blocking notice that the user was logged out, reusing the loginerror layout with its
 * extra controls hidden. Its one visible button clears local database content and the session
 * values in the "physiology" preferences, then opens the login screen as a fresh task. Back
 * presses and outside touches are ignored, so that button is the only way off this screen.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseOperationsMain;
import com.obvelia.medical.obvelia.Helper.HelperUtil;

public class LogoutAlertDialogue extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because requesting a window feature after content is
        // added throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loginerror);
        setFinishOnTouchOutside(false);
        TextView ok = (TextView) findViewById(R.id.ok1);
        TextView textView16 = (TextView) findViewById(R.id.imageView16);
        TextView errorMsg = (TextView) findViewById(R.id.error_msg);
        TextView notNow = (TextView) findViewById(R.id.text);
        View div = findViewById(R.id.div_view);
        ((TextView) findViewById(R.id.ok)).setVisibility(View.GONE);
        notNow.setVisibility(View.GONE);
        div.setVisibility(View.GONE);
        ok.setText("Logout Now");
        ok.setVisibility(View.VISIBLE);
        errorMsg.setText("You have been logged out from the app. You need to login again to continue using the app.");
        new HelperUtil().setTypeFace(this, textView16);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatabaseOperationsMain().deleteAllContent(LogoutAlertDialogue.this.getApplicationContext());
                SharedPreferences.Editor editor = LogoutAlertDialogue.this.getSharedPreferences("physiology", MODE_PRIVATE).edit();
                // Session values are overwritten with 0 or empty strings rather than removed, so
                // later reads get these values instead of their defaults.
                editor.putInt("userId", 0);
                editor.putInt("notificationNumber", 0);
                editor.putString("userEmail", "");
                editor.putString("userPhone", "");
                editor.putInt("userPrepCash", 0);
                editor.putString(Constant.auth_token, "");
                // commit writes synchronously, so the cleared values are stored before the login
                // screen starts.
                editor.commit();
                Intent intent = new Intent(LogoutAlertDialogue.this, login.class);
                // CLEAR_TASK together with NEW_TASK drops this screen and everything under it, so
                // back cannot return to the logged-out app.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                LogoutAlertDialogue.this.startActivity(intent);
            }
        });
    }

    /**
     * Left empty so the back key cannot dismiss the notice.
     */
    @Override
    public void onBackPressed() {
    }
}
