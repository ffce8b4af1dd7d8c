/*
 * Hosts either the referral screen or the earn-PrepCash screen in one frame, chosen by the "refer"
 * intent extra, and handles going back. onCreate sets the header text and puts the matching
 * fragment into R.id.frame; only the referral path keeps its fragment in referAndEarn.
 * onBackPressed uses that field to step back inside the referral fragment before it leaves the
 * activity.
 */
package com.obvelia.medical.obvelia;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.referAndEarn.fragments.Earn_Free_Prepcash_Fragment;

public class ReferAndEarn extends CommonActivity {
    com.obvelia.medical.obvelia.referAndEarn.fragments.ReferAndEarn referAndEarn;

    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView back;
    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextView headerText;
    @BindView(R.id.frame)
    FrameLayout frameLayout;
    int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;
    Unbinder unbinder = null;
    int refer;
    public static User user;
    NetworkConnection nw;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.refer_and_earn;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.refer_and_earn);
        this.unbinder = ButterKnife.bind(this);
        // The value 1 picks the referral fragment; any other value, including 0 when the key is
        // absent, picks the PrepCash one.
        this.refer = getIntent().getExtras().getInt("refer");
        if (this.refer == 1) {
            this.headerText.setText("Refer and Earn");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            this.referAndEarn = new com.obvelia.medical.obvelia.referAndEarn.fragments.ReferAndEarn();
            // The fragment is tagged with its class name and kept in a field, because
            // onBackPressed reads its layouts and list directly.
            fragmentTransaction.replace(R.id.frame, this.referAndEarn, this.referAndEarn.getClass().getName());
            fragmentTransaction.commit();
        } else {
            this.headerText.setText("Earn Free PrepCash");
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Earn_Free_Prepcash_Fragment earn_free_prepcash_fragment = new Earn_Free_Prepcash_Fragment();
            fragmentTransaction.replace(R.id.frame, earn_free_prepcash_fragment, earn_free_prepcash_fragment.getClass().getName());
            fragmentTransaction.commit();
        }
    }

    public void askPermission() {
    }

    /**
     * The back control calls onBackPressed, so tapping it follows the same rules as the system
     * back key.
     */
    @OnClick({com.obvelia.physiology.R.id.toolbar_back})
    public void back() {
        onBackPressed();
    }

    public void onBackPressed() {
        if (this.refer == 1) {
            com.obvelia.medical.obvelia.referAndEarn.fragments.ReferAndEarn referAndEarn1 = this.referAndEarn;
            if (referAndEarn1 != null) {
                // When the fragment's linearLayout is visible, back swaps it for relativeLayout
                // and stays in the activity. The bottom layout comes back only when referredLists
                // holds more than one entry: 2 entries show it, 1 does not.
                if (referAndEarn1.linearLayout.getVisibility() == View.VISIBLE) {
                    this.referAndEarn.linearLayout.setVisibility(View.GONE);
                    this.referAndEarn.relativeLayout.setVisibility(View.VISIBLE);
                    if (this.referAndEarn.referredLists != null && this.referAndEarn.referredLists.size() > 1) {
                        this.referAndEarn.linearLayoutBottom.setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    super.onBackPressed();
                    return;
                }
            }
        } else {
            super.onBackPressed();
        }
    }

}
