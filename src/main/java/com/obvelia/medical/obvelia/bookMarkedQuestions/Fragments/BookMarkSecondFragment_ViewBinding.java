/*
 * Connects BookMarkSecondFragment's annotated fields to the views of its inflated layout and
 * routes the layout's events to the fragment. Taps on the search row, the filter icon, the search
 * back arrow and the search cancel button call search, indexing, searchBack and cancelText, and
 * each text change in the search box calls textChanged. ButterKnife.bind in the fragment's
 * onCreateView builds it and returns it as the fragment's Unbinder. unbind reverses each field
 * assignment and listener and may run only once per binding.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvelia.medical.obvelia.R;

public class BookMarkSecondFragment_ViewBinding implements Unbinder {
    private BookMarkSecondFragment target;
    private View editTextSearchView;
    /**
     * The views and the watcher are kept so unbind can detach exactly what the constructor
     * attached; removeTextChangedListener needs this same watcher instance.
     */
    private TextWatcher editTextSearchTextWatcher;
    private View filterView;
    private View searchLayoutView;
    private View toolbarSearchBackView;
    private View toolbarSearchCancelView;

    /**
     * Each lookup throws if the layout passed as source lacks the id, naming the field or method
     * from its description string, so every id used here must exist in that layout.
     */
    public BookMarkSecondFragment_ViewBinding(BookMarkSecondFragment target, View source) {
        this.target = target;
        View view;

        target.filters = Utils.findRequiredViewAsType(source, R.id.filters, "field 'filters'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.search_layout, "field 'search' and method 'search'");
        target.search = Utils.castView(view, R.id.search_layout, "field 'search'", LinearLayout.class);
        this.searchLayoutView = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.search();
            }


        });
        view = Utils.findRequiredView(source, R.id.filter, "field 'index' and method 'indexing'");
        target.index = Utils.castView(view, R.id.filter, "field 'index'", ImageView.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.indexing();
            }
        });
        target.sarchFilLay = Utils.findRequiredViewAsType(source, R.id.layout, "field 'sarchFilLay'", LinearLayout.class);
        target.searchToolbar = Utils.findRequiredView(source, R.id.tool_bar_search, "field 'searchToolbar'");
        target.toolbar = Utils.findRequiredView(source, R.id.tool_bar, "field 'toolbar'");
        view = Utils.findRequiredView(source, R.id.toolbar_search_editText, "field 'editTextSearch' and method 'textChanged'");
        target.editTextSearch = Utils.castView(view, R.id.toolbar_search_editText, "field 'editTextSearch'", EditText.class);
        this.editTextSearchView = view;
        // Only onTextChanged forwards, so textChanged runs on every edit, including the clearing
        // done by cancelText.
        this.editTextSearchTextWatcher = new TextWatcher() {
            public void afterTextChanged(Editable p0) {
            }

            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.textChanged();
            }


        };


        ((TextView) view).addTextChangedListener(this.editTextSearchTextWatcher);

        target.toolbar_back = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        target.no_result = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.no_result_found_layout, "field 'no_result'", LinearLayout.class);
        target.headText = Utils.findRequiredViewAsType(source, R.id.title_txt1, "field 'headText'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.title_txtt1, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.title_txt2, "field 'text3'", TextView.class);
        target.headerText = Utils.findRequiredViewAsType(source, com.obvelia.physiology.R.id.headertextid2, "field 'headerText'", TextView.class);
        target.two = Utils.findRequiredViewAsType(source, R.id.two, "field 'two'", LinearLayout.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
        // The back and cancel buttons have no field in the fragment; only their click handlers are
        // bound.
        view = Utils.findRequiredView(source, R.id.toolbar_search_back, "method 'searchBack'");
        this.toolbarSearchBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.searchBack();
            }


        });
        view = Utils.findRequiredView(source, R.id.toolbar_search_cancel, "method 'cancelText'");
        this.toolbarSearchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.cancelText();
            }


        });

    }


    /**
     * Throws IllegalStateException on a second call, because target is already null by then.
     * Afterwards the fragment's view fields are null again, so code that uses them after unbind
     * gets a NullPointerException instead of a view.
     */
    public void unbind() {
        BookMarkSecondFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");

        }

        this.target = null;
        target.filters = null;
        target.recyclerView = null;
        target.search = null;
        target.index = null;
        target.sarchFilLay = null;
        target.searchToolbar = null;
        target.toolbar = null;
        target.editTextSearch = null;
        target.toolbar_back = null;
        target.no_result = null;
        target.headText = null;
        target.text2 = null;
        target.text3 = null;
        target.headerText = null;
        target.two = null;
        target.edit = null;

        this.searchLayoutView.setOnClickListener(null);
        this.searchLayoutView = null;

        this.filterView.setOnClickListener(null);
        this.filterView = null;



        ((TextView) this.editTextSearchView).removeTextChangedListener(this.editTextSearchTextWatcher);
        this.editTextSearchTextWatcher = null;
        this.editTextSearchView = null;

        this.toolbarSearchBackView.setOnClickListener(null);
        this.toolbarSearchBackView = null;

        this.toolbarSearchCancelView.setOnClickListener(null);
        this.toolbarSearchCancelView = null;

    }
}
