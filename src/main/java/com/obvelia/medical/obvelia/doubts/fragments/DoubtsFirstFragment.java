/*
 * Shows the user's doubts in a RecyclerView, fetching them page by page from a backend with Volley
 * and keeping each page in a local database. onCreateView builds the views and a bottom filter
 * dialog, then calls firstFunction or secondFunction, which show rows already stored locally or
 * start a network request. Each successful response raises the page counter DoubtActivity.counter
 * and reaches insertResponse, which stores the page and shows it through setData or
 * setLoadMoreData; setCommonSetData then asks for the next page until DoubtActivity.isLastPage is
 * set. State is shared through static fields on DoubtActivity, BookMarkAdapter.count,
 * selectedSubject and lastID. A preference listener keeps the notification badge in step with the
 * stored count.
 */
package com.obvelia.medical.obvelia.doubts.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerDoubts;
import com.obvelia.medical.obvelia.FooterHelper;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.doubts.DoubtActivity;
import com.obvelia.medical.obvelia.doubts.adapter.BookMarkAdapter;
import com.obvelia.medical.obvelia.doubts.adapter.BottomSheetRecyclerFilter;
import com.obvelia.medical.obvelia.model.DoubtInformation;
import com.obvelia.medical.obvelia.model.Doubts;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;
import com.obvelia.physiology.R;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Listens for preference changes only to refresh the notification badge; registration and removal
 * follow the view lifecycle.
 */
public class DoubtsFirstFragment  extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Holds the ButterKnife binding made in onCreateView for the fields and click handlers below.
     */
    Unbinder unbinder =null;
    /**
     * Set from getDoubtsLeft when the first page holds no doubts, otherwise from getDoubtsCount,
     * and copied into BookMarkAdapter.count once an adapter exists.
     */
    public int totalCounter;
    TextView icon_cross;
    Dialog dialog;
    User user ;
    ListView bottom;
    Typeface font;
    Typeface font1;
    LinearLayoutManager mLayoutManager;
    /**
     * Static, so the selection outlives each fragment instance; onCreateView clears it, and it is
     * passed to every getDoubtArray and getFiltered call.
     */
    public static ArrayList<String> selectedSubject = new ArrayList<>();
    ArrayList<DoubtInformation> doubtInformations;
    /**
     * True only after firstFunction shows locally stored rows, which makes setCommonSetData
     * request fresh data; volleyInitial resets it to false so that request is made once, not in a
     * loop.
     */
    public boolean isBackground = false;
    int currentPage=0;
    /**
     * Latest doubts summary, from the database in secondFunction or from a response; once set,
     * showCount becomes visible and showDoubtCount reads getDoubtsLeft from it.
     */
    Doubts doubtsMain;
    TextView applyFilter;
    BookMarkAdapter bookMarkAdapter;
    int showCounter=0;
    DatabaseHandlerDoubts databaseHandlerDoubts ;
    /**
     * Static; passed as getDoubtArray's third argument when reading back pages after the first.
     */
    public static int lastID;
    static boolean isLoading = false;
    public static int getCounter;
    public Doubts doubts;
    /**
     * Value of the "AESKey" preference, or an empty string when absent; passed to the user and
     * doubts database reads.
     */
    String aes;
    SharedPreferences sharedPreferences;
    @BindView(R.id.footer_layout_home_image_view) TextView home_footer;
    @BindView(R.id.footer_layout_live_classes_view_linear)LinearLayout footerLiveClasses;
    @BindView(R.id.footer_layout_live_classes_image_view) TextView notification_footer;
    @BindView(R.id.footer_layout_profile_image_view) TextView more_footer;
    @BindView(R.id.no_book_mark)CardView noBookMark;
    @BindView(R.id.show_solutions_filter)TextView filters;
    @BindView(R.id.notification_number)TextView notificationNumber;
    @BindView(R.id.footer_layout_profile_image_view_linear)LinearLayout footerProfile;
    @BindView(R.id.footer_layout_home_image_view_linear)LinearLayout footerHomeLinear;
    @BindView(R.id.footer_layout_profile)TextView footerTab;
    @BindView(R.id.icon_no)TextView icon_no;
    @BindView(R.id.footer_layout_liveClasses)TextView notificationTab;
    @BindView(R.id.footer_layout_home)TextView  homeTab;
    @BindView(R.id.footer_layout_home_prepare_view_image_view)TextView prepare_footer;
    @BindView(R.id.footer_layout_prepare)TextView  prepareTab;
    @BindView(R.id.footer_layout_home_prepare_view_linear)LinearLayout footerPrepare;
    @BindView(R.id.toolbar_back)ImageView backk;
    @BindView(R.id.layout_premium)LinearLayout layout_premium;
    @BindView(R.id.layout_non_premium)LinearLayout layout_non_premium;
    @BindView(R.id.head)TextView head;
    @BindView(R.id.show_doubts_count)TextView showCount;
    @BindColor(R.color.colorred) int defaultColor;
    @BindColor(R.color.darkBlue) int colorPrimary;
    @BindView(R.id.worning1)TextView worning1;
    @BindView(R.id.worning2)TextView worning2;
    @BindView(R.id.progressBar2) ProgressBar progressBar;
    @BindView(R.id.pack_list)RecyclerView listView;
    /**
     * Toggles the filter dialog built in onCreateView; on each opening it sets a 0.6 dim behind
     * the dialog and a grey background before showing it.
     */
    @OnClick(R.id.show_solutions_filter)
    public void showFilters(){
        if(dialog.isShowing()){
            dialog.dismiss();
        }else {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        }
    }
    /**
     * Sets the static refresh flag to 1 before starting the activity, so the flag is in place when
     * that activity starts.
     */
    @OnClick(R.id.continue_learning)
    public void continueLearnig()
    {
        Intent i = new Intent(getActivity(), Topic_Data_Activity.class);
        Topic_Data_Activity.refresh = 1;
        // NEW_TASK plus CLEAR_TOP reuse an existing Topic_Data_Activity in the stack and drop the
        // activities above it.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.doubt_first_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Any failure loading a font asset is swallowed, so the affected views keep their default
        // typeface and the view is still built.
        try {
            font = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");
            home_footer.setTypeface(font);
            prepare_footer.setTypeface(font);
            notification_footer.setTypeface(font);
            more_footer.setTypeface(font); font1 = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
            worning1.setTypeface(font1);
            worning2.setTypeface(font1);
            homeTab.setTypeface(font1);
            prepareTab.setTypeface(font1);
            notificationTab.setTypeface(font1);
            footerTab.setTypeface(font1);
        }catch (Exception e){}
        databaseHandlerDoubts = new DatabaseHandlerDoubts();
        // Reads the "physiology" preferences; the listener added here is removed in onDestroyView.
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(DoubtsFirstFragment.this);
        aes= sharedPreferences.getString("AESKey","");
        // The badge is only made visible for a nonzero stored count; with 0 or no key it keeps its
        // layout visibility.
        if(sharedPreferences.contains("notificationNumber")){
            int notCount=sharedPreferences.getInt("notificationNumber",0);
            if(notCount!=0){
                notificationNumber.setText(""+notCount);
                notificationNumber.setVisibility(View.VISIBLE);
            }
        }
        DataHandlerUser dataHandlerUser = new DataHandlerUser();
        // The user record loaded here supplies the email sent in every volleyInitial request.
        user = dataHandlerUser.getUser(getContext(),aes);
        filters.setVisibility(View.INVISIBLE);
        selectedSubject.clear();
        // This local font1 is the icon font and shadows the OpenSans field, so filters, showCount,
        // icon_cross and icon_no draw icon glyphs.
        Typeface font1 = Typeface.createFromAsset(getContext().getAssets(), "fontawesome-webfont.ttf");  filters.setTypeface(font1);
        showCount.setTypeface(font1);
        showCount.setVisibility(View.GONE);
        // Builds a full-width, wrap-height dialog anchored to the bottom with the DialogAnimation
        // style, acting as a bottom sheet for section filters.
        dialog = new Dialog(getContext());
        WindowManager.LayoutParams lp = new  WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        dialog.setContentView(R.layout.bottom_sheet_filter_bookmark);
        // These lookups need setContentView to have run first, because they search the dialog's
        // content view.
        bottom  = (ListView) dialog.findViewById(R.id.bottom_sheet_recycler_view1);
        icon_cross = (TextView) dialog.findViewById(R.id.icon_cross);
        applyFilter =  (TextView) dialog.findViewById(R.id.bottom_sheet_apply_filter);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations=R.style.DialogAnimation;
        dialog.getWindow().setAttributes(lp);
        applyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyFilters();
            }
        });
        backk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        head.setText("Doubts");
        icon_cross.setTypeface(font1);
        icon_no.setTypeface(font1);
        icon_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Footer tab clicks are handed to FooterHelper with the tag "bookMark".
        listView.setLayoutManager(mLayoutManager); new FooterHelper().listenFooterControls(footerHomeLinear,footerPrepare,footerLiveClasses,footerProfile,getContext(),"bookMark",getActivity());
        // When FragmentNo is 1 the shared page counter restarts at 0, so the next request asks for
        // the first page; otherwise the counter keeps its value from earlier requests.
        if(DoubtActivity.FragmentNo==1){
            DoubtActivity.counter = 0;
            firstFunction();
        }else{
            secondFunction();
        }
        return rootView;
    }
    /**
     * The next page is picked by DoubtActivity.counter, which the success callback has already
     * raised, so this just posts again.
     */
    private void loadNextPage() {
        volleyInitial();
    }
    /**
     * Reads stored rows matching selectedSubject; with no match the list is left unchanged and
     * only the dialog closes. Duplicate ids keep the last row in the id map.
     */
    public void applyFilters(){
        ArrayList<DoubtInformation> doubtInformations=databaseHandlerDoubts.getFiltered(getContext(),selectedSubject,aes);
        if(doubtInformations!=null&&doubtInformations.size()>0){
            HashMap<Integer,DoubtInformation>testIds=new HashMap<>();
            for(int i=0;i<doubtInformations.size();i++){
                testIds.put(doubtInformations.get(i).getId(),doubtInformations.get(i));
            }
            setCommonSetData(doubtInformations,0,testIds);
        }
        dialog.dismiss();
    }
    /**
     * Also loads the stored summary so the count button appears; stored rows are shown without
     * isBackground, so a request follows only while isLastPage is false. Offline with no stored
     * rows, nothing is requested.
     */
    public void secondFunction(){
        doubtsMain=databaseHandlerDoubts.getDoubts(getContext());
        doubtInformations = databaseHandlerDoubts.getDoubtArray(getContext(),aes,0,0,selectedSubject);
        if(doubtInformations!=null&&doubtInformations.size()!=0) {
            setData(doubtInformations);
        } else {
            if(Connectivity.isConnected(getContext())) {
                progressBar.setVisibility(View.VISIBLE);
                volleyInitial();
            }
        }
    }
    /**
     * Stored rows are shown at once, and isBackground then makes setCommonSetData request fresh
     * data from the server.
     */
    public void firstFunction(){
        doubtInformations = databaseHandlerDoubts.getDoubtArray(getContext(),aes,0,0,selectedSubject);
        if(doubtInformations!=null&&doubtInformations.size()!=0) {
            isBackground=true;
            setData(doubtInformations);
        } else {
            if(Connectivity.isConnected(getContext())) {
                progressBar.setVisibility(View.VISIBLE);
                volleyInitial();
            }
        }
    }
    /**
     * Posts a form body of email (encoded with "@" left as is), counter and appName. Example: with
     * counter 0 the first page is requested; success raises counter to 1 before insertResponse
     * runs, so insertResponse sees 1 for the first page.
     */
    public void volleyInitial(){
        isBackground=false;
        IResult mResultCallback = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // The raise must come before insertResponse, whose first-page checks compare
                // counter with 1.
                DoubtActivity.counter++;
                insertResponse(response);
            }
            @Override
            public void notifyError(String requestType, VolleyError error) {
                Log.e("ApiException", String.valueOf(error));
                // Both checks guard a callback that arrives after the view or its context has
                // gone.
                if(progressBar!=null)
                    progressBar.setVisibility(View.INVISIBLE);
                if(getContext()!=null)
                    Toast.makeText(getContext(), "Could not load doubts. Please try again.", Toast.LENGTH_SHORT).show();
            }
        };
        HelperVolley helperVolley = new HelperVolley(mResultCallback, getContext());
        try {
            helperVolley.postDataVolleyParamsEncrypted("POSTCALL", "email=" + Uri.encode(user.getEmail(), "@") + "&counter=" + DoubtActivity.counter + "&appName=" + Constant.appName, null, getContext(), "https://app-backend.example/api/app/v2/doubts/doubts-list2.php?");
        }catch (Exception e){
            Log.e("ApiException",e.getMessage());
        }
    }
    /**
     * Handles a parsed response in one of four ways: a first page with a zero count shows the
     * empty card; an empty row list marks the last page; a null result shows the empty card;
     * anything else is stored and shown. Any exception is logged and reported with a toast.
     */
    public void insertResponse(JSONObject response){
        try {
            progressBar.setVisibility(View.INVISIBLE);
            VolleyOperations volleyOperations = new VolleyOperations();
            Doubts doubts = volleyOperations.getDoubts(response);
            // The null check comes first so getDoubtsCount is never read from a null result.
            if(doubts!=null&&doubts.getDoubtsCount()==0&&DoubtActivity.counter==1) {
                databaseHandlerDoubts.insertDoubts(doubts,getContext(),0,0);
                noBookMark.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                filters.setVisibility(View.GONE);
                DoubtActivity.isLastPage=true;
                totalCounter =doubts.getDoubtsLeft();
                doubtsMain =doubts;
                // A missing "isPremium" preference reads as 0, which selects the non-premium
                // layout.
                if(sharedPreferences.getInt("isPremium",0)==0){
                    layout_non_premium.setVisibility(View.VISIBLE);
                    layout_premium.setVisibility(View.GONE);
                }else{
                    layout_non_premium.setVisibility(View.GONE);
                    layout_premium.setVisibility(View.VISIBLE);
                }
            }else {
                // An empty but non-null page only marks the end here, then still falls through to
                // the non-null branch below, which stores and shows it; with isLastPage now true
                // that call requests no further page.
                if(doubts!=null&&doubts.getDoubtInformations().size()==0) {
                    DoubtActivity.isLastPage=true;
                    BookMarkAdapter.count=0;
                    if(bookMarkAdapter!=null){
                        bookMarkAdapter.addAll(null);
                        bookMarkAdapter.notifyDataSetChanged();
                    }
                }
                if(doubts == null){
                    databaseHandlerDoubts.insertDoubts(doubts,getContext(),0,0);
                    noBookMark.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    filters.setVisibility(View.GONE);
                    DoubtActivity.isLastPage=true;
                    if(sharedPreferences.getInt("isPremium",0)==0){
                        layout_non_premium.setVisibility(View.VISIBLE);
                        layout_premium.setVisibility(View.GONE);
                    }else{
                        layout_non_premium.setVisibility(View.GONE);
                        layout_premium.setVisibility(View.VISIBLE);
                    }
                }else{
                    doubtsMain=doubts;
                    // In this branch totalCounter takes the doubts count, not the doubts left used
                    // for the empty first page.
                    totalCounter =doubts.getDoubtsCount();
                    if(bookMarkAdapter!=null)
                        BookMarkAdapter.count=totalCounter;
                    // The first page is stored with flag 0 and read back to replace the list;
                    // later pages are stored with flag 1, read from lastID and appended.
                    if(DoubtActivity.counter==1) {
                        databaseHandlerDoubts.insertDoubts(doubts, getContext(), 0,DoubtActivity.counter);
                        setData(databaseHandlerDoubts.getDoubtArray(getContext(),aes,0,DoubtActivity.counter,selectedSubject));
                    } else{
                        doubtsMain=doubts;
                        databaseHandlerDoubts.insertDoubts(doubts,getContext(),1,DoubtActivity.counter);
                        setLoadMoreData(databaseHandlerDoubts.getDoubtArray(getContext(),aes,lastID,DoubtActivity.counter,selectedSubject));
                    }
                }
            }
        }catch (Exception e){
            Log.e("DoubtsFirstFragment", "insertResponse failed", e);
            if(getContext()!=null)
                Toast.makeText(getContext(), "Could not show doubts. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Rebuilds the filter list from the stored section names, then appends the rows with no id
     * map.
     */
    public void setLoadMoreData(ArrayList<DoubtInformation> doubtInformations){
        HashMap<Integer,String> sectionHashMap = null;
        sectionHashMap=databaseHandlerDoubts.getSectionName(getContext());
        if(sectionHashMap!=null) {
            BottomSheetRecyclerFilter bottomSheetRecyclerFilter = new BottomSheetRecyclerFilter(getContext(), sectionHashMap);
            bottom.setAdapter(bottomSheetRecyclerFilter);
        }
        setCommonSetData(doubtInformations,1,null);

    }
    /**
     * Rebuilds the filter list, maps each row's id to the row, then replaces the list.
     */
    public void setData(ArrayList<DoubtInformation> doubtInformations){
        HashMap<Integer,String> sectionHashMap = null;
        sectionHashMap=databaseHandlerDoubts.getSectionName(getContext());
        if(sectionHashMap!=null) {
            BottomSheetRecyclerFilter bottomSheetRecyclerFilter = new BottomSheetRecyclerFilter(getContext(), sectionHashMap);
            bottom.setAdapter(bottomSheetRecyclerFilter);
        }
        HashMap<Integer,DoubtInformation>testIds=new HashMap<>();
        for(int i=0;i<doubtInformations.size();i++){
            testIds.put(doubtInformations.get(i).getId(),doubtInformations.get(i));
        }
        setCommonSetData(doubtInformations,0,testIds);
    }
    // Into == 0 replaces the list, any other value appends a further page
    public void setCommonSetData(ArrayList<DoubtInformation> doubtInformations, int Into,HashMap<Integer,DoubtInformation> testIds){
        if(doubtsMain!=null)
            showCount.setVisibility(View.VISIBLE);
        if(Into==0){
            this.doubtInformations=doubtInformations;
            if(this.doubtInformations!=null){
                bookMarkAdapter =new BookMarkAdapter(this.doubtInformations,user,getFragmentManager(),testIds);
                listView.setAdapter(bookMarkAdapter);
                // The filter button is hidden again once the list has an adapter.
                filters.setVisibility(View.GONE);
            }
            // Picks the next step after a replace: a refresh when the rows came from storage,
            // otherwise the next page while pages remain, otherwise addAll(null) on the adapter.
            if(isBackground==true){
                volleyInitial();
            }else if(DoubtActivity.isLastPage==false){
                loadNextPage();
            }else{
                if(bookMarkAdapter!=null) {
                    bookMarkAdapter.addAll(null);
                    bookMarkAdapter.notifyDataSetChanged();
                }
            }
        }else{
            bookMarkAdapter.addAll(doubtInformations);
            bookMarkAdapter.notifyDataSetChanged();
            // Keeps chaining page requests after each appended page until insertResponse sets
            // isLastPage.
            if(DoubtActivity.isLastPage==false){
                loadNextPage();
            }


        }
    }
    /**
     * Reachable only once doubtsMain is set, since showCount is made visible only then; the dialog
     * cannot be cancelled and closes through the "Ok" text alone.
     */
    @OnClick(R.id.show_doubts_count)
    public void showDoubtCount(){

        if(getContext()!=null) {

            final Dialog applyAppCoupon = new Dialog(getContext());
            applyAppCoupon.setCancelable(false);
            applyAppCoupon.requestWindowFeature(Window.FEATURE_NO_TITLE);
            applyAppCoupon.setContentView(R.layout.premium_users_pop_up);
            ImageView icon = (ImageView) applyAppCoupon.findViewById(R.id.icon);
            TextView head1 = (TextView) applyAppCoupon.findViewById(R.id.head1);
            TextView head2 = (TextView) applyAppCoupon.findViewById(R.id.head2);
            TextView head3 = (TextView) applyAppCoupon.findViewById(R.id.head3);
            TextView head4 = (TextView) applyAppCoupon.findViewById(R.id.head4);
            head1.setText("Doubts Left: "+doubtsMain.getDoubtsLeft());
            head2.setVisibility(View.GONE);
            head3.setText("Ok");
            head4.setVisibility(View.GONE);
            head3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    applyAppCoupon.dismiss();
                }
            });
            applyAppCoupon.show();
        }
    }
    /**
     * Unregisters before the view goes away, pairing with the registration in onCreateView.
     */
    @Override
    public void onDestroyView() {
        if(sharedPreferences!=null)
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(DoubtsFirstFragment.this);
        super.onDestroyView();
    }
    /**
     * Reacts only to the "notificationNumber" key; unlike onCreateView, it also hides the badge
     * when the count drops to 0.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if("notificationNumber".equals(key)){
            int notCount=sharedPreferences.getInt(key,0);
            notificationNumber.setText("" + notCount);
            if(notCount==0)
                notificationNumber.setVisibility(View.GONE);
            else
                notificationNumber.setVisibility(View.VISIBLE);
        }
    }
}
