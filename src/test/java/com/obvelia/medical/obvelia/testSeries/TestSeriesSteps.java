package com.obvelia.medical.obvelia.testSeries;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvelia.medical.obvelia.TestApp;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.physiology.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The steps the test-series tests share: the way in from the start, and reading what a list shows. */
final class TestSeriesSteps {

    private TestSeriesSteps() {
    }

    /** Signs the seed user in, starts the app and taps the footer's Tests; waits for the paper list. */
    static Prepare_Activity openTests() {
        TestApp.signIn();
        Activity home = TestApp.launch();
        home.findViewById(R.id.footer_layout_live_classes_view_linear).performClick();
        Prepare_Activity tests = (Prepare_Activity) TestApp.next(home);
        assertTrue("the papers arrive", TestApp.waitFor(() -> tests.prepareTestTestFragment != null
                && count(tests.prepareTestTestFragment.recyclerViewMain) > 0, 20));
        return tests;
    }

    static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The rows of a list, laid out as a tall screen would show them all. */
    static List<View> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    static void tap(View view) {
        view.performClick();
        TestApp.waitFor(() -> true, 0);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Every text the view shows, one line each. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The views with this id that the screen shows (visible and not clipped away). */
    static List<View> onScreen(View view, int id) {
        List<View> found = new ArrayList<>();
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(onScreen(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog;
    }
}
