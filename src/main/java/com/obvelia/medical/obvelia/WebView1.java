package com.obvelia.medical.obvelia;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.webView.WebViewDetail2Fragment;

/**
 * "Ask Doubt" / mentor page: hosts WebViewDetail2Fragment, which loads the doubt form for the
 * extras "quesId" and "paperId". Some callers send them as int, the fragment reads Strings, so
 * they are turned into Strings first. The title comes from the optional "name" extra.
 */
public class WebView1 extends CommonActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_web_view1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view1);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        intent.putExtra("quesId", String.valueOf(bundle.get("quesId")));
        intent.putExtra("paperId", String.valueOf(bundle.get("paperId")));

        TextView header = (TextView) findViewById(com.obvelia.physiology.R.id.headertextid2);
        header.setTypeface(Typeface.createFromAsset(getAssets(), "OpenSans-SemiBold.ttf"));
        header.setText(bundle.containsKey("name") ? bundle.getString("name") : "Ask Doubt");
        ImageView back = (ImageView) findViewById(com.obvelia.physiology.R.id.toolbar_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The page address is built from MainActivity.user, which is empty when the app was
        // entered elsewhere (notification, deep link).
        if (MainActivity.user == null) {
            MainActivity.user = new DataHandlerUser().getUser(getApplicationContext(), "");
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.web_view1_content, new WebViewDetail2Fragment(), WebViewDetail2Fragment.class.getName())
                    .commit();
        }
    }
}
