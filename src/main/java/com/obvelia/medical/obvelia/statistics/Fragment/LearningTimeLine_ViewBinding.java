/*
 * Connects LearningTimeLine to the views of its layout. The constructor finds each view by id,
 * stores it in the activity's field, and attaches click listeners and a text watcher that call the
 * activity's handler methods. The view fields here keep each view that has a listener, so unbind
 * can detach it. unbind reverses all of this once: it clears the activity's view fields and the
 * listeners, and a second call throws.
 */
package com.obvelia.medical.obvelia.statistics.Fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.Util.TextViewSemiBold;
import com.obvelia.physiology.R;

public class LearningTimeLine_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks the binding as already released.
     */
    private LearningTimeLine target;

    /**
     * Views kept only so unbind can remove the listeners added to them.
     */
    private View view2131297002;

    private View view2131296808;

    private View view2131296810;

    private View view2131297876;

    /**
     * Kept so that unbind can remove this same watcher instance from the search field.
     */
    private TextWatcher view2131297892TextWatcher;

    private View view2131297892;

    private View view2131297890;

    private View view2131297558;

    private View view2131297891;

    /**
     * Uses the window's decor view as the root of the search, so any view in the activity's layout
     * can be found.
     */
    public LearningTimeLine_ViewBinding(LearningTimeLine target) {
        this(target, target.getWindow().getDecorView());
    }

    public LearningTimeLine_ViewBinding(final LearningTimeLine target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.filter1_text = Utils.findRequiredViewAsType(source, R.id.filter1_text, "field 'filter1_text'", TextView.class);
        target.filter2_text = Utils.findRequiredViewAsType(source, R.id.filter2_text, "field 'filter2_text'", TextView.class);
        // findRequiredView followed by castView is used where the view serves both as a field and
        // as a click source.
        view = Utils.findRequiredView(source, R.id.filter1, "field 'filter1' and method 'selectMonth'");
        target.filter1 = Utils.castView(view, R.id.filter1, "field 'filter1'", LinearLayout.class);
        view2131296808 = view;
        // DebouncingOnClickListener drops further clicks until the current one has been
        // dispatched, so a quick double tap calls selectMonth once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
              target.selectMonth();

            }
        });
        view = Utils.findRequiredView(source, R.id.filter2, "field 'filter2' and method 'filter2'");
        target.filter2 = Utils.castView(view, R.id.filter2, "field 'filter2'", LinearLayout.class);
        view2131296810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.filter2();
            }
        });

        target.header = Utils.findRequiredViewAsType(source, R.id.headertextid2, "field 'header'", TextViewSemiBold.class);
        target.text_no_data = Utils.findRequiredViewAsType(source, R.id.text_no_data, "field 'text_no_data'", TextView.class);
        view = Utils.findRequiredView(source, R.id.infoMcqToolTip, "field 'infoMcqToolTip' and method 'infoMcqToolTip'");
        target.infoMcqToolTip = Utils.castView(view, R.id.infoMcqToolTip, "field 'infoMcqToolTip'", LinearLayout.class);
        view2131297002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.infoMcqToolTip();
            }
        });
        target.current_text = Utils.findRequiredViewAsType(source, R.id.current_text, "field 'current_text'", TextView.class);
        target.searchToolbar = Utils.findRequiredView(source, R.id.tool_bar_search, "field 'searchToolbar'");
        target.relativeLayout_toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'relativeLayout_toolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbar_search_editText, "field 'editTextSearch' and method 'textChanged'");
        target.editTextSearch = Utils.castView(view, R.id.toolbar_search_editText, "field 'editTextSearch'", EditText.class);
        view2131297892 = view;
        // Only onTextChanged forwards anything. Every edit, including the setText call in
        // cancelText, calls textChanged and so runs a database search.
        view2131297892TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
                target.textChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view2131297892TextWatcher);
        view = Utils.findRequiredView(source, R.id.search_click, "field 'searchClick' and method 'searchClick'");
        target.searchClick = Utils.castView(view, R.id.search_click, "field 'searchClick'", LinearLayout.class);
        view2131297558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchClick();
            }
        });
        target.result_not_found = Utils.findRequiredViewAsType(source, R.id.result_not_found, "field 'result_not_found'", LinearLayout.class);
        target.no_data1 = Utils.findRequiredViewAsType(source, R.id.text_no_data1, "field 'no_data1'", TextView.class);
        // toolbar_back, toolbar_search_back and toolbar_search_cancel have handlers but no field
        // in the activity, so only their views are kept for unbind.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'toolbarBack'");
        view2131297876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.toolbarBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_search_back, "method 'searchBack'");
        view2131297890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.searchBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar_search_cancel, "method 'cancelText'");
        view2131297891 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.cancelText();

            }
        });
    }

    @Override
    public void unbind() {
        LearningTimeLine target = this.target;
        // A second unbind throws here instead of failing on the fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Nulls every view field the constructor set, so the activity no longer holds these views.
        target.recyclerView = null;
        target.filter1_text = null;
        target.filter2_text = null;
        target.filter1 = null;
        target.filter2 = null;
        target.header = null;
        target.text_no_data = null;
        target.infoMcqToolTip = null;
        target.current_text = null;
        target.searchToolbar = null;
        target.relativeLayout_toolbar = null;
        target.editTextSearch = null;
        target.searchClick = null;
        target.result_not_found = null;
        target.no_data1 = null;

        // Each anonymous listener captures the activity; removing it stops the views from
        // referring back to the activity.
        view2131296808.setOnClickListener(null);
        view2131296808 = null;
        view2131296810.setOnClickListener(null);
        view2131296810 = null;
        view2131297002.setOnClickListener(null);
        view2131297002 = null;
        ((TextView) view2131297892).removeTextChangedListener(view2131297892TextWatcher);
        view2131297892TextWatcher = null;
        view2131297892 = null;
        view2131297558.setOnClickListener(null);
        view2131297558 = null;
        view2131297876.setOnClickListener(null);
        view2131297876 = null;
        view2131297890.setOnClickListener(null);
        view2131297890 = null;
        view2131297891.setOnClickListener(null);
        view2131297891 = null;
    }
}
