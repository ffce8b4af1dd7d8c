/*
 * Looks up every view the analysis fragment needs in an inflated layout, stores each one in a
 * field of that fragment, and attaches click listeners that call the fragment's handler methods.
 * The constructor does all the binding in one pass, and every lookup is required, so a missing id
 * or a view of the wrong type throws there and the fragment never holds a half-bound layout. The
 * views that get listeners are also kept in this object's own fields. That lets unbind later
 * detach those listeners and null every fragment field it set. The fragment must not use the bound
 * fields after unbind, and unbind may run only once.
 */
package com.obvelia.medical.obvelia.testSeries.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.physiology.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Serves one AnaysisFragment, and its target field doubles as the flag that unbind checks to tell
 * whether the bindings are still live.
 */
public class AnaysisFragment_ViewBinding implements Unbinder {
    private AnaysisFragment target;

    /**
     * Each of these twelve view fields keeps the one view that received a click listener, so
     * unbind can remove that listener later; for subject_strength and select_state this is the
     * only reference kept anywhere.
     */
    private View view7f090369;

    private View view7f090536;

    private View view7f090009;

    private View view7f09008d;

    private View view7f09063b;

    private View view7f0902df;

    private View view7f09050a;

    private View view7f090186;

    private View view7f09046b;

    private View view7f09046d;

    private View view7f09046e;

    private View view7f0905b9;

    /**
     * Must be given an already inflated view tree, because source is searched for each id. The
     * single local view is reused for every clickable lookup, since the same object must be cast
     * into the fragment field, saved here for unbind and given its listener. The description
     * strings name the field or method so that a failed lookup reports which binding broke.
     */
    public AnaysisFragment_ViewBinding(final AnaysisFragment target, View source) {
        this.target = target;
        View view;

        // This id comes from com.obvelia.physiology.R, while most others use
        // com.obvelia.medical.obvelia.R. Whichever R class supplies it, the id must name a
        // TextView in this layout.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.name2 = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.name2, "field 'name2'", TextView.class);
        target.marks = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.marks, "field 'marks'", TextView.class);
        target.percentage = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.percentage, "field 'percentage'", TextView.class);
        target.rank = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.rank, "field 'rank'", TextView.class);
        target.outOf = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.outOf, "field 'outOf'", TextView.class);
        target.ques_ans_txt = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.ques_ans_txt, "field 'ques_ans_txt'", TextView.class);
        target.ques_attempt_txt = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.ques_attempt_txt, "field 'ques_attempt_txt'", TextView.class);
        target.ques_guesses_txt = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.ques_guesses_txt, "field 'ques_guesses_txt'", TextView.class);
        target.topper_marks_txt = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.topper_marks_txt, "field 'topper_marks_txt'", TextView.class);
        // The title fields do not follow the order of their ids: text1 takes the answers title,
        // text2 the guesses title and text3 the attempts title, and text12, text22 and text32
        // repeat that pattern for the ids ending in 1.
        target.text1 = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.ques_ans_title_txt, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.ques_guesses_title_txt, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.ques_attempt_title_txt, "field 'text3'", TextView.class);
        target.text12 = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.ques_ans_title_txt1, "field 'text12'", TextView.class);
        target.text22 = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.ques_guesses_title_txt1, "field 'text22'", TextView.class);
        target.text32 = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.ques_attempt_title_txt1, "field 'text32'", TextView.class);
        // From here several field names differ from their ids, as when rank_txt_rank holds
        // rank_txt and text_performannce holds text_preformance. The lookup goes by the id, so a
        // layout change must edit the id in this call, not the field name.
        target.rank_txt_rank = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.rank_txt, "field 'rank_txt_rank'", TextView.class);
        target.text_performannce = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text_preformance, "field 'text_performannce'", TextView.class);
        target.marks_text_rank = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.marks_txt, "field 'marks_text_rank'", TextView.class);
        target.correct_txt_rank = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.correct_txt, "field 'correct_txt_rank'", TextView.class);
        target.incorrect_txt_rank = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.incorrect_txt, "field 'incorrect_txt_rank'", TextView.class);
        target.predicted = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.predicted, "field 'predicted'", LinearLayout.class);
        target.promo = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.promo, "field 'promo'", WebView.class);
        target.icon_predicted = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.icon_predicted, "field 'icon_predicted'", TextView.class);
        target.performance = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.performance, "field 'performance'", RelativeLayout.class);
        target.linearMain = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.linearMain, "field 'linearMain'", LinearLayout.class);
        target.videoLinear = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.video, "field 'videoLinear'", LinearLayout.class);
        // Clickable views take two steps. findRequiredView fetches the view untyped so it can be
        // kept for unbind, then castView checks that it is a TextView before storing it on the
        // fragment. Clicks on the logout view go to videoSolutions.
        view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.logout, "field 'logout' and method 'videoSolutions'");
        target.logout = Utils.castView(view, com.obvelia.medical.obvelia.R.id.logout, "field 'logout'", TextView.class);
        view7f090369 = view;
        // DebouncingOnClickListener runs doClick only if no other debounced click is still
        // pending, and that gate is shared by all such listeners, so two quick taps on different
        // bound views produce a single call. The anonymous class captures target, which is why
        // unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.videoSolutions();
            }
        });
        target.progress = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.tvProgress, "field 'progress'", TextView.class);
        // IndicatorSeekBar comes from the com.warkiz.widget library, so seek_bar must hold that
        // class and not a plain SeekBar, or the cast inside the lookup throws.
        target.seekBar = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.seek_bar, "field 'seekBar'", IndicatorSeekBar.class);
        // The six stat labels from score_text to time_text each bind a TextView field and a
        // same-named handler on the fragment, following the same pattern as the logout view.
        view  = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.score_text, "field 'score_text' and method 'ScoreText'");
        target.score_text = Utils.castView(view, com.obvelia.medical.obvelia.R.id.score_text, "field 'score_text'", TextView.class);
        view7f09050a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.ScoreText();
            }
        });
        view  = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.attempted_text, "field 'attempted_text' and method 'AttemptedText'");
        target.attempted_text = Utils.castView(view, com.obvelia.medical.obvelia.R.id.attempted_text, "field 'attempted_text'", TextView.class);
        view7f09008d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.AttemptedText();
            }
        });
        view  = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.accuracy_text, "field 'accuracy_text' and method 'AccuracyText'");
        target.accuracy_text = Utils.castView(view, com.obvelia.medical.obvelia.R.id.accuracy_text, "field 'accuracy_text'", TextView.class);
        view7f090009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.AccuracyText();
            }
        });
        view  = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.correct_text, "field 'correct_text' and method 'CorrectText'");
        target.correct_text = Utils.castView(view, com.obvelia.medical.obvelia.R.id.correct_text, "field 'correct_text'", TextView.class);
        view7f090186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.CorrectText();
            }
        });
        view  = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.incorrect_text, "field 'incorrect_text' and method 'IncorrectText'");
        target.incorrect_text = Utils.castView(view, com.obvelia.medical.obvelia.R.id.incorrect_text, "field 'incorrect_text'", TextView.class);
        view7f0902df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.IncorrectText();
            }
        });
        view  = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.time_text, "field 'time_text' and method 'TimeText'");
        target.time_text = Utils.castView(view, com.obvelia.medical.obvelia.R.id.time_text, "field 'time_text'", TextView.class);
        view7f09063b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.TimeText();
            }
        });
        // first to fourth map in order to text1_num through text4_num.
        target.first = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text1_num, "field 'first'", TextView.class);
        target.second = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text2_num, "field 'second'", TextView.class);
        target.third = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text3_num, "field 'third'", TextView.class);
        target.fourth = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.text4_num, "field 'fourth'", TextView.class);
        target.you = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.you, "field 'you'", TextView.class);
        target.topper = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.topper, "field 'topper'", TextView.class);
        target.average = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.average, "field 'average'", TextView.class);
        // This id resolves through com.facebook.R rather than the app's own R classes, but the
        // view under it must still be a ProgressBar in this layout. Its clicks go to
        // clickProgressBar.
        view  = Utils.findRequiredView(source, com.facebook.R.id.progress_bar, "field 'progressBar' and method 'clickProgressBar'");
        target.progressBar = Utils.castView(view, com.facebook.R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        view7f09046b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickProgressBar();
            }
        });
        // The second and third bars use the app's R and follow the same pattern, each with its own
        // handler and its own kept view.
        view  = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.progress_bar_second, "field 'progressBarSecond' and method 'clickProgressBarSecond'");
        target.progressBarSecond = Utils.castView(view, com.obvelia.medical.obvelia.R.id.progress_bar_second, "field 'progressBarSecond'", ProgressBar.class);
        view7f09046d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickProgressBarSecond();
            }
        });
        view  = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.progress_bar_third, "field 'progressBarThird' and method 'clickProgressBarThird'");
        target.progressBarThird = Utils.castView(view, com.obvelia.medical.obvelia.R.id.progress_bar_third, "field 'progressBarThird'", ProgressBar.class);
        view7f09046e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.clickProgressBarThird();
            }
        });
        target.accuracy = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.accuracy, "field 'accuracy'", TextView.class);
        target.time_taken = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.time_taken, "field 'time_taken'", TextView.class);
        target.view_subject_strength = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.view_subject_strength, "field 'view_subject_strength'", TextView.class);
        target.rank_layout = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.rank_layout, "field 'rank_layout'", LinearLayout.class);
        // sub takes the id ques_guesses_txt1, which is a different id from ques_guesses_title_txt1
        // used for text22.
        target.sub = Utils.findRequiredViewAsType(source, com.obvelia.medical.obvelia.R.id.ques_guesses_txt1, "field 'sub'", TextView.class);
        // subject_strength and select_state are bound only for clicks, so the fragment gets no
        // field for them. The view kept here is therefore the only reference, and unbind relies on
        // it to detach the listener.
        view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.subject_strength, "method 'showSubjectStrength'");
        view7f0905b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.showSubjectStrength();
            }
        });
        view = Utils.findRequiredView(source, com.obvelia.medical.obvelia.R.id.select_state, "method 'selectState'");
        view7f090536 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.selectState();
            }
        });
    }

    /**
     * Clears the fragment's fields and detaches every listener set in the constructor. Setting
     * this.target to null before anything else makes a second call fail the check with
     * IllegalStateException, rather than running again on fields that are already null.
     */
    public void unbind() {
        AnaysisFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled so the fragment drops its view references.
        // Any field added to the constructor needs a matching line here.
        target.name = null;
        target.name2 = null;
        target.marks = null;
        target.percentage = null;
        target.rank = null;
        target.outOf = null;
        target.ques_ans_txt = null;
        target.ques_attempt_txt = null;
        target.ques_guesses_txt = null;
        target.topper_marks_txt = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text12 = null;
        target.text22 = null;
        target.text32 = null;
        target.rank_txt_rank = null;
        target.text_performannce = null;
        target.marks_text_rank = null;
        target.correct_txt_rank = null;
        target.incorrect_txt_rank = null;
        target.predicted = null;
        target.promo = null;
        target.icon_predicted = null;
        target.performance = null;
        target.linearMain = null;
        target.videoLinear = null;
        target.logout = null;
        target.progress = null;
        target.seekBar = null;
        target.score_text = null;
        target.attempted_text = null;
        target.accuracy_text = null;
        target.correct_text = null;
        target.incorrect_text = null;
        target.time_text = null;
        target.first = null;
        target.second = null;
        target.third = null;
        target.fourth = null;
        target.you = null;
        target.topper = null;
        target.average = null;
        target.progressBar = null;
        target.progressBarSecond = null;
        target.progressBarThird = null;
        target.accuracy = null;
        target.time_taken = null;
        target.view_subject_strength = null;
        target.rank_layout = null;
        target.sub = null;

        // In each pair the listener is removed before the kept reference is dropped, because
        // calling setOnClickListener on a nulled field would throw a NullPointerException. The
        // order between different views does not matter.
        view7f090369.setOnClickListener(null);
        view7f090369 = null;
        view7f09050a.setOnClickListener(null);
        view7f09050a = null;
        view7f09008d.setOnClickListener(null);
        view7f09008d = null;
        view7f090009.setOnClickListener(null);
        view7f090009 = null;
        view7f090186.setOnClickListener(null);
        view7f090186 = null;
        view7f0902df.setOnClickListener(null);
        view7f0902df = null;
        view7f09063b.setOnClickListener(null);
        view7f09063b = null;
        view7f09046b.setOnClickListener(null);
        view7f09046b = null;
        view7f09046d.setOnClickListener(null);
        view7f09046d = null;
        view7f09046e.setOnClickListener(null);
        view7f09046e = null;
        view7f0905b9.setOnClickListener(null);
        view7f0905b9 = null;
        view7f090536.setOnClickListener(null);
        view7f090536 = null;
    }
}
