/*
 * Hosts the bookmark screen: a pager of three tab fragments (learning, tests, treasures) wired to
 * the host BookMarkQuestions activity, plus a shared edit toolbar. Edit state is not kept here but
 * in static fields of BookMarkQuestions: editFlag and one selection string per tab, which the tab
 * adapters fill and this class reads and clears. After confirmation, deleteTab sends one server
 * request per selected id; each success removes that row from the local store and reloads its tab.
 * setPager needs the bound views, so it runs only after ButterKnife.bind in onCreateView.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.obvelia.medical.obvelia.BookMarkQuestions;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.LearningFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.TestFragment;
import com.obvelia.medical.obvelia.model.User;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Bookmark tabs: Learning, Tests and Treasures. Edit mode shows a checkbox on each row; the
 * checked ids collect in BookMarkQuestions.deletedIdTab1..3 and are deleted from here.
 */
public class BookMarkFirstFragment extends Fragment {
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView toolbar_back;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextView headerText;
    @BindView(R.id.delete_bookmarks)
    public TextView delete_bookmarks;

    Unbinder unbinder;
    LearningFragment learningFragment;
    TestFragment testFragment;
    BookFragment bookFragment;
    User user;
    String apiKey;
    DataHandlerBookMarked dataHandlerBookMarked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bookmark_first_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The api key and the user both come from the private "physiology" preferences; a missing
        // api key becomes an empty string and is still sent with each delete request.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        apiKey = sharedPreferences.getString(Constant.apiKey, "");
        // The user is read through DataHandlerUser with the stored "AESKey" value and later
        // supplies courseID and email for every delete request.
        user = new DataHandlerUser().getUser(getContext(), sharedPreferences.getString("AESKey", ""));
        dataHandlerBookMarked = new DataHandlerBookMarked();
        // A missing or unreadable font asset is ignored and the header keeps its default typeface.
        try {
            Typeface semiBold = Typeface.createFromAsset(getContext().getAssets(), "OpenSans-SemiBold.ttf");
            headerText.setTypeface(semiBold);
        } catch (Exception e) {

        }
        headerText.setText("BOOKMARKS");
        edit.setText("EDIT");
        // The delete bar starts hidden; the tab adapters slide it in on the first checked row.
        delete_bookmarks.setVisibility(View.INVISIBLE);
        toolbar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        setPager();
        return view;
    }

    /**
     * Builds fresh tab fragments, so each reloads its list. The selected tab is kept.
     */
    public void setPager() {
        // Replacing the adapter moves the pager back to the first page, so the current page is
        // read first and restored at the end; on the first call this is 0.
        int current = pager.getCurrentItem();
        // The cast requires the hosting activity to be BookMarkQuestions, otherwise it throws;
        // each tab gets that reference so its adapter can reach the shared delete bar.
        BookMarkQuestions host = (BookMarkQuestions) getActivity();
        learningFragment = new LearningFragment();
        learningFragment.bookMarkQuestionsClass = host;
        testFragment = new TestFragment();
        testFragment.bookMarkQuestionsClass = host;
        bookFragment = new BookFragment();
        bookFragment.bookMarkQuestionsClass = host;
        final Fragment[] fragments = {learningFragment, testFragment, bookFragment};
        final String[] titles = {"LEARNING", "TESTS", "TREASURES"};
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // With three pages, a limit of 2 keeps all of them created at once rather than only the
        // visible page and its neighbour.
        pager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(pager);
        pager.setCurrentItem(current);
    }

    /**
     * Turns edit mode on or off. Leaving it drops any selection.
     */
    @OnClick(R.id.edit)
    public void edit() {
        // editFlag is 0 outside edit mode and 1 inside it; the adapters read the same static flag.
        if (BookMarkQuestions.editFlag == 0) {
            BookMarkQuestions.editFlag = 1;
            edit.setText("CANCEL");
        } else {
            resetEdit();
        }
        // The tabs are told only after the flag changes, so each sees the new value when its
        // edit() runs.
        learningFragment.edit();
        testFragment.edit();
        bookFragment.edit();
    }

    /**
     * Shared by cancel and by a confirmed delete: clears the flag and all three selections, which
     * the adapters treat as nothing checked, and hides the delete bar.
     */
    void resetEdit() {
        BookMarkQuestions.editFlag = 0;
        BookMarkQuestions.deletedIdTab1 = "";
        BookMarkQuestions.deletedIdTab2 = "";
        BookMarkQuestions.deletedIdTab3 = "";
        edit.setText("EDIT");
        delete_bookmarks.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.delete_bookmarks)
    public void deleteBookmarksPopup() {
        // With nothing checked on any tab no dialog appears.
        if (BookMarkQuestions.deletedIdTab1.equals("") && BookMarkQuestions.deletedIdTab2.equals("") && BookMarkQuestions.deletedIdTab3.equals("")) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage("Delete the selected bookmarks?")
                .setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Offline, nothing is sent and the selection and edit mode are kept, so
                        // the user can retry.
                        if (!new NetworkConnection(getContext()).isConnectingToInternet()) {
                            Toast.makeText(getContext(), "You are not connected to internet", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The id strings are handed over before resetEdit clears the statics, so
                        // the requests still cover every selected id; their responses arrive
                        // later, after edit mode has already closed.
                        deleteTab(1, BookMarkQuestions.deletedIdTab1);
                        deleteTab(2, BookMarkQuestions.deletedIdTab2);
                        deleteTab(3, BookMarkQuestions.deletedIdTab3);
                        resetEdit();
                        learningFragment.edit();
                        testFragment.edit();
                        bookFragment.edit();
                    }
                })
                .setNegativeButton("CANCEL", null)
                .show();
    }

    /**
     * Deletes each id of one tab on the server. The local rows go, and the tab reloads from the
     * local store, only after the server reports success.
     */
    void deleteTab(final int tabID, String ids) {
        // Selections are ids each followed by ".::.": "12.::.7.::." splits into "12" and "7"
        // (trailing empties dropped), while "" gives a single empty string, which the check below
        // skips.
        for (final String id : ids.split("\\.::\\.")) {
            if (id.equals("")) {
                continue;
            }
            // Taken once per id and used inside both callbacks.
            final Context context = getContext();
            IResult iResult = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {
                        // tabID picks the local table: tabs 1 and 3 parse the id as an integer,
                        // tab 2 passes the paper id string; a parse or store failure is swallowed,
                        // leaving the local row and skipping the reload.
                        if (tabID == 1) {
                            dataHandlerBookMarked.deleteSubjectBookmarks(context, Integer.parseInt(id));
                            learningFragment.isBackground = false;
                            learningFragment.firstFunction();
                        } else if (tabID == 2) {
                            dataHandlerBookMarked.deletePaperBookmarks(context, id);
                            testFragment.isBackground = false;
                            testFragment.firstFunction();
                        } else {
                            dataHandlerBookMarked.deleteTreasuresBookmarks(context, Integer.parseInt(id));
                            bookFragment.isBackground = false;
                            bookFragment.firstFunction();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    // Failures show one toast per failed id, and the local row stays.
                    Toast.makeText(context, "Could not delete bookmark, please try again", Toast.LENGTH_LONG).show();
                }
            };
            HelperVolley volley = new HelperVolley(iResult, context);
            try {
                HashMap<String, String> params = new HashMap<>();
                // All tabs use the same endpoint; tabID and id tell the server which bookmark to
                // remove.
                params.put("courseID", user.getCourseId() + "");
                params.put("email", user.getEmail());
                params.put("appName", Constant.appName);
                params.put("platform", "android");
                params.put("version", "17");
                params.put("apiKey", apiKey);
                params.put("tabID", tabID + "");
                params.put("id", id);
                volley.postDataVolleyJsonParams("POSTCALL", "https://backend.example/deleteSubjectsBookmarks", null, params);
            } catch (Exception e) {

            }
        }
    }
}
