/*
 * Binds the test-series activity's fields to views found under its window's decor view, resolves
 * its two colours, and lets unbind clear those fields once. There are no click bindings here, so
 * unbind only nulls fields. The back button and footer handlers are set up by the activity itself.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.SlidingTabLayout;

public class Prepare_Second_TestSeries_Fragment_ViewBinding implements Unbinder {
    private Prepare_Second_TestSeries_Fragment target;

    public Prepare_Second_TestSeries_Fragment_ViewBinding(Prepare_Second_TestSeries_Fragment target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id or a wrong view type throws with the quoted field
     * name, which stops onCreate at ButterKnife.bind. Ids mix the app's R and the physiology
     * package's R, matching the annotations on the activity's fields.
     */
    public Prepare_Second_TestSeries_Fragment_ViewBinding(Prepare_Second_TestSeries_Fragment target, View source) {
        this.target = target;

        // The pager does not appear in this list; the activity finds it itself with findViewById.
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field \'tabs\'", SlidingTabLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field \'progressBar\'", ProgressBar.class);
        target.back = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.toolbar_back, "field \'back\'", ImageView.class);
        target.headerText = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.headertextid2, "field \'headerText\'", TextView.class);
        target.footerText = Utils.findRequiredViewAsType(source, R.id.footer_layout_prepare, "field \'footerText\'", TextView.class);
        target.footerLiveClasses = Utils.findRequiredViewAsType(source, R.id.footer_layout_live_classes_view_linear, "field \'footerLiveClasses\'", LinearLayout.class);
        target.footerProfile = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile_image_view_linear, "field \'footerProfile\'", LinearLayout.class);
        target.footerPrepare = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_prepare_view_linear, "field \'footerPrepare\'", LinearLayout.class);
        target.footerHomeLinear = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_image_view_linear, "field \'footerHomeLinear\'", LinearLayout.class);
        target.notificationNumber = Utils.findRequiredViewAsType(source, R.id.notification_number, "field \'notificationNumber\'", TextView.class);
        target.homeTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_home, "field \'homeTab\'", TextView.class);
        target.footerTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile, "field \'footerTab\'", TextView.class);
        target.notificationTab = Utils.findRequiredViewAsType(source, R.id.footer_layout_liveClasses, "field \'notificationTab\'", TextView.class);
        target.home_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_image_view, "field \'home_footer\'", TextView.class);
        target.prepare_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_home_prepare_view_image_view, "field \'prepare_footer\'", TextView.class);
        target.notification_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_live_classes_image_view, "field \'notification_footer\'", TextView.class);
        target.more_footer = Utils.findRequiredViewAsType(source, R.id.footer_layout_profile_image_view, "field \'more_footer\'", TextView.class);

        // Here defaultColor gets colorred rather than the colorgreen used by the page binding. The
        // activity uses it for the prepare footer.
        Context context = source.getContext();
        target.colorPrimary = ContextCompat.getColor(context, R.color.darkBlue);
        target.defaultColor = ContextCompat.getColor(context, R.color.colorred);
    }

    @Override
    public void unbind() {
        // A second call throws because the first one cleared the target field.
        Prepare_Second_TestSeries_Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields set in the constructor are cleared. The colour ints and the pager
        // keep their values.
        target.tabs = null;
        target.progressBar = null;
        target.back = null;
        target.headerText = null;
        target.footerText = null;
        target.footerLiveClasses = null;
        target.footerProfile = null;
        target.footerPrepare = null;
        target.footerHomeLinear = null;
        target.notificationNumber = null;
        target.homeTab = null;
        target.footerTab = null;
        target.notificationTab = null;
        target.home_footer = null;
        target.prepare_footer = null;
        target.notification_footer = null;
        target.more_footer = null;
    }
}
