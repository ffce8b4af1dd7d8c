/*
 * Binds the test screen's views into fields of a MCQBankTakeTest and connects five of them to its
 * click handlers. The constructor looks up each view by id under the given root and casts it to
 * the field's type. It keeps the five clickable views in private fields. unbind later clears every
 * target field, detaches those five listeners and marks the binding as spent. A missing or wrongly
 * typed view fails when binding rather than on first use.
 */
package com.obvelia.medical.obvelia;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.Util.TextViewSemiBold;

public class MCQBankTakeTest_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; that null is how a second unbind call is detected.
     */
    private MCQBankTakeTest target;
    /**
     * This field and the next four keep the views that got click listeners, so unbind can remove
     * the listeners after the target's own fields are nulled.
     */
    private View view7f090387;
    private View view7f090381;
    private View view7f090386;
    private View view7f090382;
    private View view7f090543;

    /**
     * Uses the activity window's decor view as the search root, so the activity's content view
     * must already be set or the required lookups will not find their views.
     */
    public MCQBankTakeTest_ViewBinding(MCQBankTakeTest target2) {
        this(target2, target2.getWindow().getDecorView());
    }

    public MCQBankTakeTest_ViewBinding(final MCQBankTakeTest target2, View source) {
        this.target = target2;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // of another class; the quoted text names the field in that message.
        target2.webView = Utils.findRequiredViewAsType(source, R.id.html_content, "field 'webView'", WebView.class);
        target2.linearLayout = Utils.findRequiredViewAsType(source, R.id.activity_mcqbank_take_test_linear, "field 'linearLayout'", LinearLayout.class);
        // Clickable views are first looked up without a type because the same view is both kept
        // for unbinding and given a listener; castView then checks it against CardView.
        View view = Utils.findRequiredView(source, R.id.mcq_take_test_prevoius_card, "field 'previousYearQuesCard' and method 'previousCard'");
        target2.previousYearQuesCard = Utils.castView(view, R.id.mcq_take_test_prevoius_card, "field 'previousYearQuesCard'", CardView.class);
        this.view7f090387 = view;
        // A tap that arrives before the re-enable step posted by the previous tap has run is
        // ignored, so a fast double tap calls previousCard only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.previousCard();
            }
        });
        // Same pattern as the previous card: look up the view, check it is a CardView, keep it and
        // send its clicks to currentCard.
        View view2 = Utils.findRequiredView(source, R.id.mcq_take_test_Ques_bank_card, "field 'questionBankCard' and method 'currentCard'");
        target2.questionBankCard = Utils.castView(view2, R.id.mcq_take_test_Ques_bank_card, "field 'questionBankCard'", CardView.class);
        this.view7f090381 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.currentCard();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.mcq_take_test_incorrect_card, "field 'incorrectCard' and method 'setIncorrectCard'");
        target2.incorrectCard = Utils.castView(view3, R.id.mcq_take_test_incorrect_card, "field 'incorrectCard'", CardView.class);
        this.view7f090386 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.setIncorrectCard();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.mcq_take_test_bookmark_card, "field 'bookMarkCard' and method 'bookmarkCard'");
        target2.bookMarkCard = Utils.castView(view4, R.id.mcq_take_test_bookmark_card, "field 'bookMarkCard'", CardView.class);
        this.view7f090382 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.bookmarkCard();
            }
        });
        target2.bookMarkInf = Utils.findRequiredViewAsType(source, R.id.question_bank_infor_bookmark, "field 'bookMarkInf'", TextView.class);
        target2.incorrectInf = Utils.findRequiredViewAsType(source, R.id.question_bank_infor_incorrect, "field 'incorrectInf'", TextView.class);
        // message is bound as a second WebView besides webView, so both ids must be WebViews in
        // the layout.
        target2.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", WebView.class);
        target2.check1 = Utils.findRequiredViewAsType(source, R.id.activity_mcqbank_check1, "field 'check1'", ImageView.class);
        target2.check2 = Utils.findRequiredViewAsType(source, R.id.activity_mcqbank_check2, "field 'check2'", ImageView.class);
        target2.previousMcqInf = Utils.findRequiredViewAsType(source, R.id.prevoius_mcq_information, "field 'previousMcqInf'", TextView.class);
        target2.questionMcqInf = Utils.findRequiredViewAsType(source, R.id.question_bank_infor, "field 'questionMcqInf'", TextView.class);
        target2.head = Utils.findRequiredViewAsType(source, R.id.mcq_take_test_head, "field 'head'", TextView.class);
        target2.head1 = Utils.findRequiredViewAsType(source, R.id.mcq_take_test_head1, "field 'head1'", TextView.class);
        target2.show = Utils.findRequiredViewAsType(source, R.id.show, "field 'show'", LinearLayout.class);
        target2.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar'", ProgressBar.class);
        // This id, like toolbar_back and relShimmer, comes from com.obvelia.physiology.R rather
        // than this package's R. The layout must contain that module's resource.
        target2.textViewHead = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.headertextid2, "field 'textViewHead'", TextView.class);
        target2.toolbar_back = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        target2.head2 = Utils.findRequiredViewAsType(source, R.id.mcq_take_test_head2, "field 'head2'", TextView.class);
        target2.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
        // share_layout is the only LinearLayout here that takes a click; its taps go to shareMcq.
        View view5 = Utils.findRequiredView(source, R.id.share_layout, "field 'share_layout' and method 'shareMcq'");
        target2.share_layout = Utils.castView(view5, R.id.share_layout, "field 'share_layout'", LinearLayout.class);
        this.view7f090543 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target2.shareMcq();
            }
        });
        target2.mainLinear = Utils.findRequiredViewAsType(source, R.id.mainLinear, "field 'mainLinear'", LinearLayout.class);
        target2.relShimmer = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.relShimmer, "field 'relShimmer'", RelativeLayout.class);
        // The cast requires the view to be the app's TextViewSemiBold class, not a plain TextView.
        target2.no_of_modules = Utils.findRequiredViewAsType(source, R.id.no_of_modules, "field 'no_of_modules'", TextViewSemiBold.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is nulled before clearing, so a repeated
        // call finds null and reaches the throw below.
        MCQBankTakeTest target2 = this.target;
        if (target2 != null) {
            this.target = null;
            // Nulling the target's fields stops the activity from holding these views after
            // unbinding; the fields stay null until a new binding is made.
            target2.webView = null;
            target2.linearLayout = null;
            target2.previousYearQuesCard = null;
            target2.questionBankCard = null;
            target2.incorrectCard = null;
            target2.bookMarkCard = null;
            target2.bookMarkInf = null;
            target2.incorrectInf = null;
            target2.message = null;
            target2.check1 = null;
            target2.check2 = null;
            target2.previousMcqInf = null;
            target2.questionMcqInf = null;
            target2.head = null;
            target2.head1 = null;
            target2.show = null;
            target2.progressBar = null;
            target2.textViewHead = null;
            target2.toolbar_back = null;
            target2.head2 = null;
            target2.header = null;
            target2.share_layout = null;
            target2.mainLinear = null;
            target2.relShimmer = null;
            target2.no_of_modules = null;
            // Listeners are removed on the kept views because each anonymous listener captures
            // target2 and would otherwise keep the activity reachable from the view.
            this.view7f090387.setOnClickListener(null);
            this.view7f090387 = null;
            this.view7f090381.setOnClickListener(null);
            this.view7f090381 = null;
            this.view7f090386.setOnClickListener(null);
            this.view7f090386 = null;
            this.view7f090382.setOnClickListener(null);
            this.view7f090382 = null;
            this.view7f090543.setOnClickListener(null);
            this.view7f090543 = null;
            return;
        }
        // Reached only when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
