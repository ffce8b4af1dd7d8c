/*
 * Connects a Prepare_Second_Page_Fragment to the views in its layout and resolves two colours for
 * it. The constructor finds each required view by id and stores it in a field on the target. It
 * wires click handlers that forward to the target's methods. unbind reverses this: it clears the
 * target's view fields and removes every listener set here. unbind may run only once per binding.
 * Every lookup is required, so the layout must already be in place when the binding is built.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.obvelia.medical.obvelia.Util.TextViewSemiBold;
import com.obvelia.physiology.R;

/**
 * Holds the target and the clickable views so that unbind can detach them later.
 */
public class Prepare_Second_Page_Fragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind sets it to null, which is how a second unbind call
     * is detected.
     */
    private Prepare_Second_Page_Fragment target;

    /**
     * These references exist only so unbind can remove the listeners. The cardview, filterImage
     * and cross views have no field on the target, so this binding is the only place they are
     * held.
     */
    private View cardviewClickView;
    private View logoutClickView;
    private View readNotesClickView;
    private View viewTreasuresClickView;
    private View moveToTopClickView;
    private View hindiSwitchClickView;
    private View englishSwitchClickView;
    private View filterImageClickView;
    private View crossClickView;
    private View progressTextDetailClickView;

    /**
     * Searches the target's window from its decor view down, so the target must already have a
     * window with its layout set.
     */
    public Prepare_Second_Page_Fragment_ViewBinding(Prepare_Second_Page_Fragment target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired or castView call throws with the quoted description if the id is missing
     * or the view has another type. A layout change that drops or retypes any one of these ids
     * therefore stops binding for the whole screen.
     */
    public Prepare_Second_Page_Fragment_ViewBinding(final Prepare_Second_Page_Fragment target, View source) {
        this.target = target;

        View view;
        // Ids come from both the app's R and the physiology package's R, so the layout must
        // contain views with ids from each.
        target.back = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field \'back\'", ImageView.class);
        target.llLinear = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.llLinear, "field \'llLinear\'", LinearLayout.class);
        target.headerText = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field \'headerText\'", TextViewSemiBold.class);
        target.relShimmer = Utils.findRequiredViewAsType(source, R.id.relShimmer, "field \'relShimmer\'", RelativeLayout.class);
        target.recyclerViewMain = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.lesson_list, "field \'recyclerViewMain\'", RecyclerView.class);
        // The progress bar is found by an id declared in the Facebook SDK's resources, so the
        // layout has to use that exact id.
        target.progressBar = Utils.findRequiredViewAsType(source, com.facebook.R.id.progress_bar, "field \'progressBar\'", ProgressBar.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field \'name\'", TextView.class);
        target.llheading = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.llheading, "field \'llheading\'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.filters, "field \'recyclerView\'", RecyclerView.class);
        target.no_data = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.no_data, "field \'no_data\'", LinearLayout.class);
        // For a view that is both a field and a click target, the view is found once untyped and
        // then cast for the field. That same instance gets the listener. The description names
        // both uses, so a failure message points at either one.
        view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.logout, "field \'logout\' and method \'ok\'");
        target.logout = Utils.castView(view, com.obvelia.medical.obvelia.R.id.logout, "field \'logout\'", TextView.class);
        logoutClickView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the main thread has
        // handled the previous one, so a quick double tap calls ok() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ok();
            }
        });
        target.appBarLayout = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.appbar, "field \'appBarLayout\'", AppBarLayout.class);
        target.tool_bar = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.tool_bar, "field \'tool_bar\'");
        target.subject_name = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.subject_name, "field \'subject_name\'", TextView.class);
        target.tvProgressText = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.tvPrgressText, "field \'tvProgressText\'", TextView.class);
        view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.tvPrgressTextDetail, "field \'tvPrgressTextDetail\' and method \'progressTextDetail\'");
        target.tvPrgressTextDetail = Utils.castView(view, com.obvelia.medical.obvelia.R.id.tvPrgressTextDetail, "field \'tvPrgressTextDetail\'", TextView.class);
        progressTextDetailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.progressTextDetail();
            }
        });
        view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.read_notes, "field \'read_notes\' and method \'readNotes\'");
        target.read_notes = Utils.castView(view, com.obvelia.medical.obvelia.R.id.read_notes, "field \'read_notes\'", TextView.class);
        readNotesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.readNotes();
            }
        });
        view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.view_treasures, "field \'view_treasures\' and method \'viewTreasures\'");
        target.view_treasures = Utils.castView(view, com.obvelia.medical.obvelia.R.id.view_treasures, "field \'view_treasures\'", TextView.class);
        viewTreasuresClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewTreasures();
            }
        });
        view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.move_to_top, "field \'move_to_top\' and method \'setMove_to_top\'");
        target.move_to_top = Utils.castView(view, com.obvelia.medical.obvelia.R.id.move_to_top, "field \'move_to_top\'", TextView.class);
        moveToTopClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setMove_to_top();
            }
        });
        target.resume_linear = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.resume_linear, "field \'resume_linear\'", LinearLayout.class);
        target.text = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text2, "field \'text\'", TextView.class);
        target.mainText = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text1, "field \'mainText\'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.image, "field \'imageView\'", ImageView.class);
        target.cross_edit = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.cross_edit, "field \'cross_edit\'", LinearLayout.class);
        // The Hindi and English toggles are separate ImageViews with their own handlers,
        // checkChanged and checkChanged1. This binding does not link their states.
        view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.switch_toggle_hindi, "field \'aSwitchhindi\' and method \'checkChanged\'");
        target.aSwitchhindi = Utils.castView(view, com.obvelia.medical.obvelia.R.id.switch_toggle_hindi, "field \'aSwitchhindi\'", ImageView.class);
        hindiSwitchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkChanged();
            }
        });
        view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.switch_toggle_engl, "field \'aSwitchEn\' and method \'checkChanged1\'");
        target.aSwitchEn = Utils.castView(view, com.obvelia.medical.obvelia.R.id.switch_toggle_engl, "field \'aSwitchEn\'", ImageView.class);
        englishSwitchClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.checkChanged1();
            }
        });
        // From here on the bindings are click-only: the filter, cross and card views are not
        // stored on the target.
        view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.filterImage, "method \'filterContent\'");
        filterImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterContent();
            }
        });
        view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.cross, "method \'cross_edit\'");
        crossClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cross_edit();
            }
        });
        // The card view forwards to the resume_linear() method. The resume_linear field bound
        // above refers to a different view with its own id.
        view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.cardview, "method \'resume_linear\'");
        cardviewClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.resume_linear();
            }
        });

        // Colours are resolved once, using the source view's context, so they reflect the theme
        // and configuration at bind time. colorPrimary receives darkBlue and defaultColor receives
        // colorgreen.
        Context context = source.getContext();
        target.colorPrimary = ContextCompat.getColor(context, com.obvelia.medical.obvelia.R.color.darkBlue);
        target.defaultColor = ContextCompat.getColor(context, com.obvelia.medical.obvelia.R.color.colorgreen);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the lines below can still
        // reach it.
        Prepare_Second_Page_Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeated call hits the exception above instead of
        // running again.
        this.target = null;

        // Nulling the view fields lets the views be collected while the target object lives on.
        // Target code that reads these fields after unbind sees null. The two colour ints keep
        // their values.
        target.back = null;
        target.llLinear = null;
        target.headerText = null;
        target.relShimmer = null;
        target.recyclerViewMain = null;
        target.progressBar = null;
        target.name = null;
        target.llheading = null;
        target.recyclerView = null;
        target.no_data = null;
        target.logout = null;
        target.appBarLayout = null;
        target.tool_bar = null;
        target.subject_name = null;
        target.tvProgressText = null;
        target.tvPrgressTextDetail = null;
        target.read_notes = null;
        target.view_treasures = null;
        target.move_to_top = null;
        target.resume_linear = null;
        target.text = null;
        target.mainText = null;
        target.imageView = null;
        target.cross_edit = null;
        target.aSwitchhindi = null;
        target.aSwitchEn = null;

        // Each anonymous listener holds the target, so the listeners are removed from the views
        // before this binding drops its own references.
        cardviewClickView.setOnClickListener(null);
        cardviewClickView = null;
        logoutClickView.setOnClickListener(null);
        logoutClickView = null;
        progressTextDetailClickView.setOnClickListener(null);
        progressTextDetailClickView = null;
        readNotesClickView.setOnClickListener(null);
        readNotesClickView = null;
        viewTreasuresClickView.setOnClickListener(null);
        viewTreasuresClickView = null;
        moveToTopClickView.setOnClickListener(null);
        moveToTopClickView = null;
        hindiSwitchClickView.setOnClickListener(null);
        hindiSwitchClickView = null;
        englishSwitchClickView.setOnClickListener(null);
        englishSwitchClickView = null;
        filterImageClickView.setOnClickListener(null);
        filterImageClickView = null;
        crossClickView.setOnClickListener(null);
        crossClickView = null;
    }
}
