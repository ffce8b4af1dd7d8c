/*
 * Shows the test papers for one tab, read from the local database through DatabaseHandlerPrepare,
 * as a sectioned vertical list, with a horizontal row of suggested papers and a filter row.
 * onCreateView binds the views, shows the shimmer, reads the API key and user, sets up the footer
 * and then calls setUserVisibleHint(true). The first visible hint that has a context runs
 * checkData. checkData builds the screen from local data for the "All" filter, or hands over to
 * filterData for any other filter. It can also ask PrepareHelper.getTest for papers over the
 * network. State is shared with Prepare_Activity through its static testFilter, outerPosition and
 * innerPosition.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.FooterHelper;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.PrepareHelper;
import com.obvelia.medical.obvelia.prepare.Prepare_Activity;
import com.obvelia.medical.obvelia.prepare.adapter.FilterTestAdpater;
import com.obvelia.medical.obvelia.prepare.adapter.MCQRecycler;
import com.obvelia.medical.obvelia.prepare.adapter.SuggestedTestCellAdapter;
import com.obvelia.medical.obvelia.prepare.adapter.TestSeriesRecycler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PrepareTestTestFragment extends Fragment {

    /**
     * Papers grouped by section title; LinkedHashMap keeps the database's order, so section
     * headers and the flattened list follow that order.
     */
    public LinkedHashMap<String,ArrayList<PaperInfo>> hashMaps;
    public static int subjectId;
    /**
     * Suggested papers for the horizontal row; filterData and checkData each declare a local list
     * with the same name for the flattened main list.
     */
    ArrayList<PaperInfo> paperInfos;
    /**
     * Read from the "physiology" preferences, or an empty string when absent, and passed to every
     * getTest call.
     */
    String apiKey;
    @BindView(R.id.lesson_list)
    public RecyclerView recyclerViewMain;

    /**
     * Set on the first load only when Prepare_Activity has no saved outer or inner position; when
     * set and local data exists, checkData requests papers over the network once and clears it.
     */
    public boolean isBackground=false;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.name)
    TextView name;
    /**
     * Must be non-null before setUserVisibleHint can load anything; onCreateView sets it before
     * its own hint call.
     */
    Context context;
    @BindView(R.id.filters)
    RecyclerView recyclerView;
    PrepareHelper prepareHelper;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    DatabaseHandlerPrepare databaseHandlerPrepare;
    @BindView(R.id.logout)
    TextView logout;


    @BindView(R.id.recycler_view_main1)
    RecyclerView recyclerViewSuggested;

    @BindView(R.id.llMainView)
    LinearLayout llMainView;
    @BindView(R.id.relShimmer)
    RelativeLayout relShimmer;
    User user;

    @BindView(R.id.footer_layout_home_prepare_view_linear)
    LinearLayout footerPrepare;
    @BindView(R.id.footer_layout_home_image_view_linear)
    LinearLayout footerHomeLinear;
    @BindView(R.id.footer_layout_live_classes_view_linear)
    LinearLayout footerTests;
    @BindView(R.id.footer_layout_prepare)
    TextView prepare_footer;
    @BindView(R.id.footer_layout_profile)
    TextView tests_footer;
    @BindView(R.id.footer_layout_tests_image_view)
    ImageView test_image;
    /**
     * Filled in by the binding class from R.color.colorred and used to highlight the tests footer
     * label.
     */
    @BindColor(R.color.colorred) int defaultColor;
    SharedPreferences sharedPreferences;
    MCQRecycler mcqRecycler;


    /**
     * Holds the binding returned by ButterKnife.bind; its unbind sets the view fields back to
     * null.
     */
    Unbinder unbinder=null;
    View v;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.prepare_dashboard_fragment, container,false);
        // Every @BindView field stays null until this call, so no view may be touched before it.
        unbinder = ButterKnife.bind(this, v);
        // The shimmer stays on and the content stays hidden until checkData has data to show, or
        // goes into the filtered path.
        llMainView.setVisibility(View.GONE);
        relShimmer.setVisibility(View.VISIBLE);
        DataHandlerUser dataHandlerUser = new DataHandlerUser();


        // A missing key yields an empty API key rather than null.
        sharedPreferences = getContext().getSharedPreferences("physiology", Context.MODE_PRIVATE);
        apiKey = sharedPreferences.getString(Constant.apiKey,"");
        user = dataHandlerUser.getUser(getContext(), "");
        databaseHandlerPrepare = new DatabaseHandlerPrepare();
        prepareHelper = new PrepareHelper();

        progressBar.setVisibility(View.VISIBLE);
        logout.setVisibility(View.GONE);


        // Has to run before setUserVisibleHint below, which loads only when context is non-null.
        context=getContext();
        tests_footer.setTextColor(defaultColor);
        // Marks the tests tab as active in the footer, using both the colour and the icon.
        test_image.setImageDrawable(getActivity().getDrawable(R.drawable.ic_bottom_bar_test_active));
        FooterHelper footerHelper = new FooterHelper();
        footerHelper.listenFooterControls(footerHomeLinear,footerPrepare,null,
                getActivity(),"first", (Activity) context);

        // Triggers the load for this view from here, since context is now set. Later hints do
        // nothing once visible is 1.
        visible = 0;
        setUserVisibleHint(true);
        no_data.setVisibility(View.GONE);

        return v;
    }



    /**
     * Rebuilds the suggested row and the sectioned main list for one filter within tabId. When no
     * grouped papers match, it shows no_data, hides the main list and leaves the suggested row
     * unchanged. checkData calls it for any filter other than "All", and this fragment is also
     * handed to FilterTestAdpater.
     */
    public void filterData(String filter){
        hashMaps = databaseHandlerPrepare.getPaperInfoFilterd(getContext(),filter,tabId);
        if(hashMaps!=null && hashMaps.size()>0) {
            // Suggested papers are fetched only when the filter matched at least one section.
            paperInfos = databaseHandlerPrepare.getSuggestedPaperInfo(getContext(),filter,tabId);
            if(paperInfos!=null && paperInfos.size()>0){
                SuggestedTestCellAdapter suggestedTestCellAdapter = new SuggestedTestCellAdapter(getActivity(),user,paperInfos,null);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
                recyclerViewSuggested.setNestedScrollingEnabled(false);
                recyclerViewSuggested.setLayoutManager(linearLayoutManager);
                recyclerViewSuggested.setAdapter(suggestedTestCellAdapter);
                recyclerViewSuggested.setVisibility(View.VISIBLE);
            }else{
                recyclerViewSuggested.setVisibility(View.GONE);
            }
            // Section header titles keyed by the flat list position where each section starts
            HashMap<Integer,String> hashMap = new HashMap<>();
            // Flattens all sections into a single list in section order, and the adapter pairs it
            // with the header positions.
            ArrayList<PaperInfo> paperInfos = new ArrayList<>();
            int count = 0;
            int i=0;
            // Example: sections A, B and C with 3, 2 and 4 papers give headers {0:A, 3:B, 5:C} and
            // a flat list of 9. A section with no papers gets the same start as the next one, so
            // that section's put overwrites its title.
            for (Map.Entry<String, ArrayList<PaperInfo>> entry : hashMaps.entrySet()) {
                if(i==0){
                    hashMap.put(0,entry.getKey());
                }else{
                    hashMap.put(count,entry.getKey());
                }
                count = count + entry.getValue().size();
                paperInfos.addAll(entry.getValue());
                i++;
            }
            // The keys in hashMap are indexes into paperInfos, so the two must be built together
            // as above.
            TestSeriesRecycler testSeriesRecycler = new TestSeriesRecycler(getActivity(), paperInfos,getFragmentManager(),user,null,hashMap,0);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
            recyclerViewMain.setNestedScrollingEnabled(false);
            recyclerViewMain.setLayoutManager(linearLayoutManager);
            recyclerViewMain.setAdapter(testSeriesRecycler);

            no_data.setVisibility(View.GONE);
            recyclerViewMain.setVisibility(View.VISIBLE);
            // A saved position is applied once and then reset to 0, so later rebuilds start at the
            // top; 0 also means that nothing is saved.
            if(Prepare_Activity.outerPosition!=0){
                recyclerViewMain.scrollToPosition(Prepare_Activity.outerPosition);
                Prepare_Activity.outerPosition=0;
            }


        }else{
            no_data.setVisibility(View.VISIBLE);
            recyclerViewMain.setVisibility(View.GONE);
        }

    }



    /**
     * 0 until the first load. It is set to 1 before checkData, so each view loads once per
     * lifetime.
     */
    int visible=0;
    /**
     * Selects the papers and filters that every DatabaseHandlerPrepare query in this fragment
     * returns.
     */
    public String tabId = "6";

    /**
     * Called by the host and also directly from onCreateView. A load starts only for a visible
     * hint, with a context available, while visible is still 0. Hidden hints and every hint after
     * the first load do nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if(context==null){
                context = getContext();
            }
            if(context!=null) {
                if (visible == 0) {
                    visible = 1;
                    // Only a fresh entry with no saved positions asks for a network refresh on top
                    // of the local data.
                    if(Prepare_Activity.outerPosition==0&&Prepare_Activity.innerPosition==0) {
                        isBackground = true;
                    }
                    checkData();
                }
            }
        }
    }



    /**
     * Prepare_Activity.testFilter must be non-null. There are three paths. With "All" and local
     * data, it builds every list from the database and, if isBackground is set, also calls
     * getTest. With "All" and no local data, it keeps the loading views and calls getTest. With
     * any other filter, it builds the filter row and defers to filterData with no network request.
     */
    public void checkData() {
        if(Prepare_Activity.testFilter.equals("All")) {
            hashMaps = databaseHandlerPrepare.getPaperInfo(getContext(),tabId);
            if(hashMaps!=null&&hashMaps.size()>0) {
                progressBar.setVisibility(View.GONE);
                // The filter row is filled here but stays hidden in both branches.
                ArrayList<String> tests = databaseHandlerPrepare.getPaperFilters(getContext(),tabId);
                FilterTestAdpater filterTestAdpater = new FilterTestAdpater(getContext(), tests, this);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(filterTestAdpater);
                recyclerView.setVisibility(View.GONE);
                llMainView.setVisibility(View.VISIBLE);
                relShimmer.setVisibility(View.GONE);
                // The suggested row always uses the "All" filter on this path, whatever tests the
                // filter row lists.
                paperInfos = databaseHandlerPrepare.getSuggestedPaperInfo(getContext(),"All",tabId);
                if(paperInfos!=null && paperInfos.size()>0){
                    SuggestedTestCellAdapter suggestedTestCellAdapter = new SuggestedTestCellAdapter(getActivity(),user,paperInfos,null);
                    LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
                    recyclerViewSuggested.setNestedScrollingEnabled(false);
                    recyclerViewSuggested.setLayoutManager(linearLayoutManager1);
                    recyclerViewSuggested.setAdapter(suggestedTestCellAdapter);
                    llMainView.setVisibility(View.VISIBLE);
                    relShimmer.setVisibility(View.GONE);
                    recyclerViewSuggested.setVisibility(View.VISIBLE);
                }else{
                    recyclerViewSuggested.setVisibility(View.GONE);
                }
                // Section header titles keyed by the flat list position where each section starts
                HashMap<Integer,String> hashMap = new HashMap<>();
                ArrayList<PaperInfo> paperInfos = new ArrayList<>();
                int count = 0;
                int i=0;
                // Same grouping as in filterData, so the header map gives the flat-list index
                // where each section starts.
                for (Map.Entry<String, ArrayList<PaperInfo>> entry : hashMaps.entrySet()) {
                    if(i==0){
                        hashMap.put(0,entry.getKey());
                    }else{
                        hashMap.put(count,entry.getKey());
                    }
                    count = count + entry.getValue().size();
                    paperInfos.addAll(entry.getValue());
                    i++;
                }
                TestSeriesRecycler testSeriesRecycler = new TestSeriesRecycler(getActivity(), paperInfos,getFragmentManager(),user,null,hashMap,0);
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
                recyclerViewMain.setNestedScrollingEnabled(false);
                recyclerViewMain.setLayoutManager(linearLayoutManager1);
                recyclerViewMain.setAdapter(testSeriesRecycler);

                no_data.setVisibility(View.GONE);
                recyclerViewMain.setVisibility(View.VISIBLE);
                llMainView.setVisibility(View.VISIBLE);
                relShimmer.setVisibility(View.GONE);
                // The saved scroll position is consumed here exactly as in filterData.
                if(Prepare_Activity.outerPosition!=0){
                    recyclerViewMain.scrollToPosition(Prepare_Activity.outerPosition);
                    Prepare_Activity.outerPosition=0;
                }
                if(isBackground){
                    // The flag is cleared before the request, so each time isBackground is set it
                    // produces at most one refresh.
                    isBackground = false;
                    prepareHelper.getTest(getContext(),databaseHandlerPrepare,apiKey,this,1,user);
                }
            }else{
                // With no local papers, the shimmer and progress bar stay visible and getTest is
                // called straight away, whatever isBackground holds.
                isBackground = false;
                prepareHelper.getTest(getContext(),databaseHandlerPrepare,apiKey,this,1,user);
            }
        }else{
            // A filter chosen in Prepare_Activity skips the "All" load and shows the content
            // container at once, and filterData then decides between the list and no_data.
            progressBar.setVisibility(View.GONE);
            ArrayList<String> tests = databaseHandlerPrepare.getPaperFilters(getContext(),tabId);
            FilterTestAdpater filterTestAdpater = new FilterTestAdpater(getContext(),tests,this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(filterTestAdpater);
            recyclerView.setVisibility(View.GONE);
            llMainView.setVisibility(View.VISIBLE);
            relShimmer.setVisibility(View.GONE);
            filterData(Prepare_Activity.testFilter);
        }
    }

}
