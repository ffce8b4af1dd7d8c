/*
 * Shows a confirmation screen whose ok button and the system back key both return to
 * Contact_Us_Activity and close this screen. onCreate looks up the views by id, hides the toolbar
 * back arrow, sets the header to "Contact Us" and applies the OpenSans font.
 */
package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Request_send extends AppCompatActivity {
    TextView ok;
    TextView textView12;
    TextView textView13;
    TextView textView14;
    TextView header;
    ImageView back;
    Typeface font1;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.request_send);
        // The font comes from the assets folder. Applying it to the views is wrapped in a try, so
        // a failure there leaves the default font and still installs the listeners below.
        this.font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");
        this.ok = (TextView) findViewById(R.id.ok);
        this.textView12 = (TextView) findViewById(R.id.textView12);
        this.textView13 = (TextView) findViewById(R.id.textView13);
        this.textView14 = (TextView) findViewById(R.id.textView14);
        this.back = (ImageView) findViewById(com.obvelia.physiology.R.id.toolbar_back);
        this.back.setVisibility(View.GONE);
        this.header = (TextView) findViewById(com.obvelia.physiology.R.id.headertextid2);
        this.header.setText("Contact Us");
        try {
            this.ok.setTypeface(this.font1);
            this.textView12.setTypeface(this.font1);
            this.textView13.setTypeface(this.font1);
            this.textView14.setTypeface(this.font1);
            this.header.setTypeface(this.font1);
        } catch (Exception exception) {
        }
        this.ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Request_send.this.getApplicationContext(), Contact_Us_Activity.class);
                Request_send.this.startActivity(intent);
                // finish removes this screen, so going back from Contact_Us_Activity does not
                // return here.
                Request_send.this.finish();
            }
        });
        this.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Request_send.this.getApplicationContext(), Contact_Us_Activity.class);
                Request_send.this.startActivity(intent);
                Request_send.this.finish();
            }
        });
    }

    public void onBackPressed() {
        // The default back handling runs first, then Contact_Us_Activity is opened in its place.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), Contact_Us_Activity.class));
        finish();
    }
}
