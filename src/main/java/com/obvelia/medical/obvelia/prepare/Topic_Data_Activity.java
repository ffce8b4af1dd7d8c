/*
 * An Android screen that lists one subject's topics in a vertical RecyclerView, with filter chips
 * above it, a collapsing header, a "resume" banner for the item stored in resumeMcq, a bottom
 * index dialog and an English/Hindi toggle. onCreate resets a large set of static fields that
 * persist between instances and are shared with VideoActivity and MCQBankTakeTest, fixes
 * subjectId, builds the dialog and listeners, and then calls firstFunction, which calls
 * firstCheckVideo. That starts a BackgroundOperations task in "read" or "filter" mode. A list and
 * its position map are installed through checkData when no filter is active, or through
 * filterSetData, and after such a fill the isBackground flag triggers exactly one volleyTopics
 * refresh. Returning from a video or MCQ screen, download-related preference changes and a
 * language switch all feed back into the same fill path.
 */
package com.obvelia.medical.obvelia.prepare;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.google.android.material.appbar.AppBarLayout;
import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Constant.ConstantSubjectsName;
import com.obvelia.medical.obvelia.Constant.FiltersSubjects;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.FooterHelper;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.Helper.SnappingLinearLayoutManager;
import com.obvelia.medical.obvelia.MCQBankTakeTest;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Treasures;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.WebViewNotes;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.adapter.FilterAdapter;
import com.obvelia.medical.obvelia.prepare.adapter.MCQRecyclerListAdapter;
import com.obvelia.medical.obvelia.prepare.adapter.McqVideoSmothScrollAdapter;
import com.obvelia.medical.obvelia.prepare.adapter.usuallyAdapter;
import com.obvelia.medical.obvelia.prepare.operations.BackgroundOperations;
import com.obvelia.medical.obvelia.video.adapter.InfoFragment;
import com.obvelia.medical.obvelia.video.adapter.RelatedVideoFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers itself as a SharedPreferences listener so that download-related preference writes can
 * refresh the list while the screen is alive. Registration happens in onCreate and is removed in
 * onDestroy.
 */
public class Topic_Data_Activity extends CommonActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @BindView(R.id.tvPrgressText)
    TextView tvProgressText;
    @BindView(R.id.tvPrgressTextDetail)
    TextView tvPrgressTextDetail;

    @BindView(R.id.tool_bar)
    View tool_bar;
    @BindView(R.id.llheading)
    LinearLayout llheading;
    @BindView(R.id.text1)
    TextView mainText;
    @BindView(R.id.text2)
    TextView text;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.resume_linear)
    LinearLayout resume_linear;
    @BindView(R.id.cross_edit)
    LinearLayout cross_edit;

    @BindView(R.id.video_count)
    TextView video_count;
    @BindView(R.id.qbank_count)
    TextView qbank_count;
    @BindView(R.id.treaser_count)
    TextView treaser_count;
    @BindView(com.obvelia.physiology.R.id.name)
    TextView name;
    public User user;
    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextView headerText;
    @BindColor(R.color.darkBlue)
    int colorPrimary;
    @BindView(R.id.move_to_top)
    TextView move_to_top;
    @BindView(R.id.read_notes)
    TextView read_notes;
    public DatabaseHandlerPrepare databaseHandlerPrepare;
    @BindView(R.id.filters)
    RecyclerView recyclerView;
    FilterAdapter filterAdapter;
    @BindView(R.id.lesson_list)
    public RecyclerView recyclerViewMain;
    /**
     * Static so another screen can raise it before this one resumes. onResume reloads the list
     * only when this flag or refreshFromMcq equals 1, and firstCheckVideo puts both back to 0.
     */
    static public int refereshFromVideo;
    @BindView(R.id.subject_name)
    TextView subject_name;
    @BindView(R.id.read_notes_layout)
    LinearLayout read_notes_layout;
    /**
     * Gate for the "move to top" button: the scroll listener shows it only while this is greater
     * than 10. onCreate and the onResume reload put it back to 0.
     */
    static public int lastViewed;
    static public String lastReadfromServer;
    static public int refreshFromMcq;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;


    @BindView(R.id.tvQbank)
    TextView tvQbank;
    @BindView(R.id.tvVideos)
    TextView tvVideos;
    @BindView(R.id.tvTreasures)
    TextView tvTreasures;
    @BindView(R.id.treasure_layout)
    LinearLayout treasure_layout;
    /**
     * The bottom "Index" dialog. It is built once in onCreate and refilled by filter() every time
     * the filter image is tapped.
     */
    public Dialog scrollDialog;
    @BindView(R.id.view_treasures)
    TextView view_treasures;
    @BindView(com.obvelia.physiology.R.id.relShimmer)
    RelativeLayout relShimmer;

    /**
     * Picks which chip set setRecyclerForAnotherSubjects builds: 10, 20 and 30 each change the
     * base list, and any other value leaves it unchanged. Reset to 0 on creation and after a
     * language switch.
     */
    public static int contentType;
    public int setData;

    public McqTabValues resumeMcq;
    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView back;


    //filter
    static public int tabSelected;
    /**
     * "0" means no filter is active. checkData and firstCheckVideo use it to choose between
     * installing the full list and running the "filter" background task.
     */
    static public String filterString = "0";
    /**
     * Sections keyed by title. filter() walks them in insertion order to build the index, and
     * checkData installs the list only when this map is non-empty.
     */
    public LinkedHashMap<String, ArrayList<McqTabValues>> hashMaps;
    public static int refresh;
    /**
     * Null until the first list is installed, and set back to null after a language switch. The
     * fill methods create a new adapter when it is null and otherwise swap its data in place.
     */
    MCQRecyclerListAdapter mcqRecyclerListAdapter;
    /**
     * Last value seen for either watched preference key. Both keys share this one field, so a
     * repeated value is ignored whichever key delivers it.
     */
    String keySharedValue;
    @BindColor(R.color.colorred)
    int defaultColor;

    @BindView(R.id.footer_layout_profile)
    TextView tests_footer;

    @BindView(R.id.footer_layout_home_prepare_view_linear)
    LinearLayout footerPrepare;
    @BindView(R.id.footer_layout_prepare)
    TextView prepare_footer;
    @BindView(R.id.footer_layout_home_prepare_view_image_view)
    ImageView prepare_image;

    @BindView(R.id.footer_layout_home)
    TextView home_footer;
    @BindView(R.id.footer_layout_home_image_view_linear)
    LinearLayout footerHomeLinear;

    @BindView(R.id.footer_layout_live_classes_view_linear)
    LinearLayout footerTests;
    /**
     * Holds a color resource id, not a color value. It is passed to setBackgroundResource and to
     * getColor when the header is expanded.
     */
    int headerColor;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    /**
     * Each flag adds a chip ("Free", "New", "Updated") when it equals 1. They are reset to 0 on
     * creation and after a language switch.
     */
    public static int freeTag;
    public static int newTag;
    public static int updateTag;
    /**
     * Position-to-text map handed to MCQRecyclerListAdapter. The fill methods clear and refill
     * this same map object, so the adapter sees the new contents after notifyDataSetChanged.
     */
    public HashMap<Integer, String> positStrings = new HashMap<>();

    @BindView(R.id.switch_toggle_engl)
    ImageView aSwitchEn;

    @BindView(R.id.switch_toggle_hindi)
    ImageView aSwitchhindi;

    SharedPreferences sharedPreferences;

    NetworkConnection nw;

    /**
     * 0 before the first offset callback, 1 once fully collapsed, and 2 once expanded or partly
     * scrolled. The header styling reruns only when this value changes.
     */
    int collapsed;

    String apikey = "";
    PrepareHelper prepareHelper;
    /**
     * Starts at Constant.subjectID. onCreate narrows it to either 25 or Constant.subjectID.
     */
    public int subjectId = Constant.subjectID;
    /**
     * When true, the next completed list fill sends one volleyTopics request and clears this flag,
     * so a local read is followed by a single server refresh.
     */
    public boolean isBackground = false;
    /**
     * The list object given to the adapter. It is never reassigned in this class, only cleared and
     * refilled, so the adapter and this activity always share one list.
     */
    public ArrayList<McqTabValues> mcqTabValuesArrayList = new ArrayList<>();
    public int onCreate;

    /**
     * Start-of-screen markers reset in onCreate and after a language switch: -1 for the position,
     * 0 and "" for the other two.
     */
    public static int positionLastViewed, lastViewedUser;
    public static String functionTypeUser;

    /**
     * 1 when the list has at least 10 rows. The scroll listener may then show the "move to top"
     * button; filterSetData sets this to 0 for shorter lists.
     */
    int shouldVisible = 1;

    /**
     * 1 while the list is being dragged or is settling, 0 when idle. The language toggles and the
     * banner's close button act only when this is 0.
     */
    public int scrollState = 0;

    /**
     * Static, and looked up again with findViewById in every onCreate, so it always refers to the
     * newest instance's view.
     */
    public static ImageView filter;
    /**
     * When greater than 0, filterSetData refreshes the existing adapter in place. The preference
     * listener reacts only when it is exactly 1.
     */
    public static int downloadStatus;

    Unbinder unbinder = null;

    @BindView(R.id.llLinear)
    LinearLayout llLinear;
    /**
     * 1 for English and 2 for Hindi, matching the value stored under Constant.languageID.
     */
    public int languageID = 1;
    /**
     * Becomes 1 when the user closes the resume banner. While it is 1 the fill methods do not
     * bring the banner back; a language switch sets it to 0 again.
     */
    int userCross = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topic_data_activity);
        // Binding must happen before any @BindView field is used. Every view access below depends
        // on it.
        unbinder = ButterKnife.bind(this);
        filter = findViewById(R.id.filterImage);
        filter.setVisibility(View.VISIBLE);

        // These statics outlive the activity. Resetting them here stops a previous instance's
        // filter, tags or scroll targets from leaking into this one.
        downloadStatus = 0;
        lastViewed = 0;
        keySharedValue = "";
        onCreate = 1;

        filterString = "0";
        tabSelected = 0;
        refresh = 1;


        freeTag = 0;
        newTag = 0;
        updateTag = 0;

        contentType = 0;
        // With both outside positions at 0, the first filterSetData call builds a new adapter
        // instead of taking the "returning from" branch.
        VideoActivity.outside_postion = 0;
        MCQBankTakeTest.outsidePosition = 0;
        MCQBankTakeTest.insidePosition = 0;


         positionLastViewed = -1;
        lastViewedUser = 0;
         functionTypeUser = "";
         lastReadfromServer = "";

         userCross  =0;
        // The shimmer placeholder stays visible until a fill method hides it after installing a
        // non-empty list.
        relShimmer.setVisibility(View.VISIBLE);

        prepare_footer.setTextColor(defaultColor);
        prepare_image.setImageDrawable(getDrawable(R.drawable.ic_bottom_bar_prepare_active));

        FooterHelper footerHelper = new FooterHelper();
        footerHelper.listenFooterControls(footerHomeLinear, null, footerTests, getApplicationContext(), "first", this);


        Typeface font1 = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
        Typeface regular = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");
        Typeface bold = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-SemiBold.ttf");
        Typeface italic = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Italic.ttf");

        // The typefaces are applied only when both the italic and the regular fonts loaded. The
        // bold font is used here without being checked itself.
        if (italic != null) {
            if (regular != null) {
                tvPrgressTextDetail.setTypeface(italic);
                headerText.setTypeface(bold);
                subject_name.setTypeface(bold);
                tvProgressText.setTypeface(regular);
                view_treasures.setTypeface(regular);
                read_notes.setTypeface(regular);
                move_to_top.setTypeface(bold);
                text.setTypeface(bold);
                text.setSelected(true);
                mainText.setTypeface(bold);
                tvVideos.setTypeface(regular);
                tvQbank.setTypeface(regular);
                tvTreasures.setTypeface(regular);
            }
        }
        databaseHandlerPrepare = new DatabaseHandlerPrepare();

        sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);


        // The listener is registered before the "subjectId" write below, but that key is not one
        // the listener reacts to, so the write causes no reload.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        apikey = sharedPreferences.getString(Constant.apiKey, "");
        languageID = sharedPreferences.getInt(Constant.languageID, 1);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // If there are no extras at all, getInt throws and is ignored, and subjectId keeps its
        // initial value. A missing key yields 0.
        try {
            subjectId = extras.getInt("subjectId");
        } catch (Exception e) {

        }

        // Only 25 or Constant.subjectID survive this step. For example, an extra of 25 is kept,
        // while an extra of 4 or a missing key (0) is replaced by Constant.subjectID, assuming
        // that value is not itself 4 or 0.
        if (subjectId != 25) {
            if (subjectId != Constant.subjectID) {
                subjectId = Constant.subjectID;
            }
        }

        // The first two ranges give the same result. Ids up to 7 get the red drawable, 8 to 10 get
        // color_three, and anything above 10 gets green, so subject 25 is green.
        if (subjectId <= 3) {
            headerColor = R.color.colorred;
            appBarLayout.setBackgroundResource(R.drawable.prepare_background);
        } else if (subjectId > 3 && subjectId <= 7) {
            headerColor = R.color.colorred;
            appBarLayout.setBackgroundResource(R.drawable.prepare_background);
        } else if (subjectId > 7 && subjectId <= 10) {
            headerColor = R.color.color_three;
            appBarLayout.setBackgroundResource(R.color.color_three);
        } else {
            headerColor = R.color.subjectgreeen;
            appBarLayout.setBackgroundResource(R.color.subjectgreeen);
        }


        // Only one toggle is visible at a time, and it shows the current language: the Hindi image
        // when languageID is 2.
        if (languageID == 2){
            aSwitchEn.setVisibility(View.GONE);
            aSwitchhindi.setVisibility(View.VISIBLE);
        }else{
            aSwitchEn.setVisibility(View.VISIBLE);
            aSwitchhindi.setVisibility(View.GONE);
        }

        // Subject 7, and every id above 20 below, hide both toggles, so the language cannot be
        // switched there.
        if (subjectId == 7) {
            aSwitchEn.setVisibility(View.GONE);
            aSwitchhindi.setVisibility(View.GONE);
        }

        // Ids above 20 drop the heading, progress text and app bar, so the collapse listener below
        // never moves to the expanded styling.
        if (subjectId > 20) {
            llheading.setVisibility(View.GONE);
            tvProgressText.setVisibility(View.INVISIBLE);
            appBarLayout.setVisibility(View.GONE);
            filter.setImageResource(R.drawable.list_prepare);
            aSwitchEn.setVisibility(View.GONE);
            aSwitchhindi.setVisibility(View.GONE);
        } else {
            llheading.setVisibility(View.VISIBLE);
        }

        // hasExtra being true guarantees extras is non-null here. stringName is static and is
        // later forwarded as "head" to MCQBankTakeTest.
        if(intent.hasExtra("subjectName")){
            String subjectName = extras.getString("subjectName");
            stringName = subjectName;
            headerText.setText(subjectName);
            subject_name.setText(subjectName);
        }




        // commit writes synchronously, so the stored subjectId is already updated by the time any
        // other component reads the preferences.
        SharedPreferences.Editor editorFetchChanges = sharedPreferences.edit();
        editorFetchChanges.putInt("subjectId", subjectId);
        editorFetchChanges.commit();




        scrollDialog = new Dialog(Topic_Data_Activity.this);
        scrollDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // lp is a separate copy taken before the dim flag is added to the live attributes. It sets
        // only the size, gravity and animation applied further down, and filter() sets the dim and
        // background again right before each show.
        lp.copyFrom(scrollDialog.getWindow().getAttributes());
        scrollDialog.setContentView(R.layout.solution_filter);
        scrollDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);


        WindowManager.LayoutParams layoutParams = scrollDialog.getWindow().getAttributes();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParams.dimAmount = 0.6f;
        scrollDialog.getWindow().setAttributes(layoutParams);
        scrollDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView cross = scrollDialog.findViewById(R.id.icon_cross);
        TextView index = scrollDialog.findViewById(R.id.index);
        index.setText("Index");
        index.setTypeface(bold);

        cross.setTypeface(font1);

        // MATCH_PARENT width, WRAP_CONTENT height and BOTTOM gravity make the index appear as a
        // full-width sheet at the bottom of the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;
        scrollDialog.getWindow().setAttributes(lp);

        cross.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollDialog.dismiss();
            }
        });

        prepareHelper = new PrepareHelper();
        nw = new NetworkConnection(getApplicationContext());
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // May return null; firstCheckVideo checks for null before using it, while the network
        // calls further down read user.getEmail() inside try blocks.
        user = new DataHandlerUser().getUser(getApplicationContext(), "");

        // These statics may still be 1 from an earlier instance. Clearing them before
        // firstFunction makes the first firstCheckVideo take the plain path.
        refreshFromMcq = 0;
        refereshFromVideo = 0;
        firstFunction();
        scrollDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });


        // This is always 0 here, because it was reset a few lines earlier, so the bar starts
        // expanded.
        if (VideoActivity.outside_postion != 0) {
            appBarLayout.setExpanded(false);
        }


        // The offset is 0 when fully expanded and minus the total scroll range when fully
        // collapsed. For example, with a range of 300, -300 means collapsed, 0 means expanded, and
        // -120 means in between.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The collapsed state uses a white toolbar with dark icons. setSystemUiVisibility
                // replaces every system UI flag with LIGHT_STATUS_BAR only.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    //  Collapsed
                    if (collapsed != 1) {
                        collapsed = 1;
                        tool_bar.setBackgroundResource(R.color.backgroundjan);
                        headerText.setVisibility(View.VISIBLE);

                        back.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
                        if (Build.VERSION.SDK_INT >= 23) {
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            getWindow().setStatusBarColor(getResources().getColor(R.color.backgroundjan));
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }

                        filter.setImageResource(R.drawable.list_prepare);

                    }
                } else if (verticalOffset == 0) {
                    // Expanded
                    if (collapsed != 2) {
                        // The expanded branch also hides the "move to top" button. The in-between
                        // branch sets the same value 2, so moving from partly scrolled to fully
                        // expanded skips this block.
                        collapsed = 2;
                        tool_bar.setBackgroundResource(headerColor);
                        headerText.setVisibility(View.INVISIBLE);
                        back.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));

                        filter.setImageResource(R.drawable.list_grey_white);


                        move_to_top.setVisibility(View.INVISIBLE);
                        if (Build.VERSION.SDK_INT >= 23) {
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            getWindow().setStatusBarColor(getResources().getColor(headerColor));
                            // Clears only the light-status-bar bit and keeps every other system UI
                            // flag, so white status icons show on the colored header.
                            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                        }
                    }
                } else {
                    // Somewhere in between
                    if (collapsed != 2) {
                        collapsed = 2;
                        tool_bar.setBackgroundResource(headerColor);
                        headerText.setVisibility(View.INVISIBLE);
                        back.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));

                        filter.setImageResource(R.drawable.list_grey_white);
                        if (Build.VERSION.SDK_INT >= 23) {
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            getWindow().setStatusBarColor(getResources().getColor(headerColor));
                            getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                        }
                    }
                }

            }
        });

        recyclerViewMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {


            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // scrollState follows the list's motion: 1 from the first non-idle state until the
                // list comes back to idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && scrollState == 1) {
                    scrollState = 0;
                }

                if (newState != RecyclerView.SCROLL_STATE_IDLE && scrollState == 0) {
                    scrollState = 1;
                }
                // The button appears on an idle state only when it is hidden, the list has at
                // least 10 rows (shouldVisible), and lastViewed is above 10. When the button is
                // already visible, any later state change, idle included, hides it again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && move_to_top.getVisibility() == View.INVISIBLE && shouldVisible == 1 && lastViewed > 10) {
                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_fast);
                    move_to_top.setVisibility(View.VISIBLE);
                    move_to_top.startAnimation(a);

                } else if (move_to_top.getVisibility() == View.VISIBLE) {

                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                    move_to_top.startAnimation(a);
                    move_to_top.setVisibility(View.INVISIBLE);

                }
            }
        });

    }

    @OnClick(R.id.filterImage)
    public void filterContent() {

        // Opens the section index when hashMaps has entries; otherwise the tap does nothing.
        filter(scrollDialog);
    }

    /**
     * Jumps to row i with its top at the list's top edge. A layout manager of another type or a
     * null one is ignored through the catch.
     */
    public void scrollRec(int i) {
        try {
            SnappingLinearLayoutManager llm = (SnappingLinearLayoutManager) recyclerViewMain.getLayoutManager();
            llm.scrollToPositionWithOffset(i, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Decides whether to run the "chroneJob" sync and then starts the data load. In both branches
     * isBackground ends up true, so the next fill also asks the server for fresh topics.
     */
    public void firstCheckVideo() {
        if (refereshFromVideo == 0 && refreshFromMcq == 0) {

            isBackground = true;
        } else {
            // Reached only when at least one flag is non-zero. The sync runs only if one of them
            // is exactly 1 and a user record exists.
            if (refereshFromVideo == 1 || refreshFromMcq == 1) {

                try {
                    if (user != null) {
                        HelperUtil helperUtil = new HelperUtil();
                        helperUtil.chroneJob(getApplicationContext(), user.getEmail(), user.getCourseId(), apikey);
                    }
                } catch (Exception e) {

                }
            }


            // Both flags are cleared here so that a later onResume does not reload again until
            // another screen sets them.
            refereshFromVideo = 0;
            refreshFromMcq = 0;
            isBackground = true;
        }

        // "0" means no filter, so the background task runs in "read" mode; otherwise the active
        // filter is applied through filterData.
        if (filterString.equals("0")) {
            new BackgroundOperations(this, prepareHelper, "read", this, subjectId).execute("one");
        } else {
            filterData();
        }

    }


    @Override
    public void onResume() {
        // Reloads only when a flag was set while this screen was hidden. downloadStatus set to 0
        // makes filterSetData skip its in-place refresh branch.
        if (refereshFromVideo == 1 || refreshFromMcq == 1) {
            downloadStatus = 0;
            lastViewed = 0;

            onCreate = 0;

            firstCheckVideo();

        }
        super.onResume();

    }


    /**
     * Builds the chip row for ids up to 20 and then starts loading. Larger ids leave filterAdapter
     * null, so the fill methods later build chips through setRecyclerForAnotherSubjects.
     */
    public void firstFunction() {
        Typeface regular = Typeface.createFromAsset(getApplicationContext().getAssets(), "OpenSans-Regular.ttf");

        logout.setTypeface(regular);
        no_data.setVisibility(View.GONE);
        if (subjectId <= 20) {
            FiltersSubjects filtersSubjects = new FiltersSubjects();
            // Chips come in the order initial(), then the enabled tags, then "Downloaded" last.
            // setRecyclerForAnotherSubjects uses a different order.
            ArrayList<String> arrayList = filtersSubjects.initial();
            if (freeTag == 1)
                arrayList.add("Free");
            if (newTag == 1)
                arrayList.add("New");
            if (updateTag == 1)
                arrayList.add("Updated");
            arrayList.add("Downloaded");
            filterAdapter = new FilterAdapter(getApplicationContext(), arrayList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(filterAdapter);

        }

        firstCheckVideo();

    }


    /**
     * Installs a filtered or refreshed list. The raw list and the map are copied into the shared
     * fields, never kept by reference, and any exception is swallowed, so a failure leaves the
     * screen as it was at that point.
     */
    public void filterSetData(ArrayList arrayList, HashMap<Integer, String> stringHashMap) {
        try {
            if (arrayList != null && arrayList.size() > 0) {
                // Short lists don't need the "move to top" button
                if (arrayList.size() < 10) {
                    shouldVisible = 0;
                    move_to_top.setVisibility(View.INVISIBLE);
                } else {
                    shouldVisible = 1;
                }

                SnappingLinearLayoutManager linearLayoutManager = new SnappingLinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);

                // In-place refresh: used when downloads have changed, an adapter exists, and the
                // user did not come back from a video or MCQ screen. The scroll position and
                // adapter are kept.
                if (downloadStatus > 0 && arrayList != null && mcqRecyclerListAdapter != null
                        && VideoActivity.outside_postion == 0 && MCQBankTakeTest.outsidePosition == 0) {
                    mcqTabValuesArrayList.clear();
                    positStrings.clear();
                    mcqTabValuesArrayList.addAll(arrayList);
                    positStrings.putAll(stringHashMap);
                    mcqRecyclerListAdapter.mcqTabValues = mcqTabValuesArrayList;
                    mcqRecyclerListAdapter.notifyDataSetChanged();
                } else if (mcqRecyclerListAdapter != null
                        && (VideoActivity.outside_postion != 0 || MCQBankTakeTest.outsidePosition != 0)) {
                    // Returning from a video or MCQ screen
                    recyclerViewMain.stopScroll();
                    mcqTabValuesArrayList.clear();
                    positStrings.clear();
                    mcqTabValuesArrayList.addAll(arrayList);
                    positStrings.putAll(stringHashMap);
                    // Both outside positions are cleared here so the next call does not take this
                    // branch again. The recycled view pool is emptied so no stale row views are
                    // reused.
                    VideoActivity.outside_postion = 0;
                    MCQBankTakeTest.outsidePosition = 0;
                    mcqRecyclerListAdapter.mcqTabValues = mcqTabValuesArrayList;
                    recyclerViewMain.getRecycledViewPool().clear();
                    mcqRecyclerListAdapter.notifyDataSetChanged();
                    if (filterAdapter != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        setRecyclerForAnotherSubjects();
                    }
                } else {
                    // No adapter yet, or nothing special: a new adapter is built around the shared
                    // list and map, and the shimmer is hidden.
                    mcqTabValuesArrayList.clear();
                    positStrings.clear();
                    mcqTabValuesArrayList.addAll(arrayList);
                    positStrings.putAll(stringHashMap);
                    mcqRecyclerListAdapter = new MCQRecyclerListAdapter(this, mcqTabValuesArrayList, getSupportFragmentManager(), user, positStrings, this, apikey, linearLayoutManager);
                    recyclerViewMain.setLayoutManager(linearLayoutManager);
                    recyclerViewMain.setAdapter(mcqRecyclerListAdapter);
                    relShimmer.setVisibility(View.GONE);
                    if (filterAdapter != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        setRecyclerForAnotherSubjects();
                    }
                    recyclerViewMain.setVisibility(View.VISIBLE);
                }
                no_data.setVisibility(View.GONE);
                recyclerViewMain.setVisibility(View.VISIBLE);
            } else {
                recyclerViewMain.setVisibility(View.GONE);
                if (filterAdapter != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    setRecyclerForAnotherSubjects();
                }
                no_data.setVisibility(View.VISIBLE);
                move_to_top.setVisibility(View.INVISIBLE);
            }

            // The resume banner slides in only when it is not already visible, and stays away once
            // the user has closed it (userCross is 1).
            if (resumeMcq != null && userCross == 0) {
                if (resume_linear.getVisibility() != View.VISIBLE) {
                    Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_fast);
                    resume_linear.setVisibility(View.VISIBLE);
                    resume_linear.startAnimation(a);
                }
                setResumeLinear();
            }

            // isBackground is consumed here, so only the first fill after a load request sends
            // volleyTopics.
            setData = 0;
            if (isBackground) {
                isBackground = false;
                prepareHelper.volleyTopics(getApplicationContext(), databaseHandlerPrepare, apikey, subjectId, this, null, null, languageID);
            }
        } catch (Exception e) {

        }
    }


    public void filterData() {


        // Always runs the background task in "filter" mode; the active filter comes from the
        // static filterString.
        new BackgroundOperations(this, prepareHelper, "filter", this, subjectId).execute("one");


    }

    /**
     * Fills the three counters from the stored detail string, then fills the list when no filter
     * is active. split() takes a regex, so each "." in ".::." and " . " matches any character. For
     * example "12 Videos . 340 QBank . 5 Treasures.::.Keep going" gives 12, 340 and 5. Any parse
     * failure leaves the counters as they were.
     */
    public void checkData(ArrayList<McqTabValues> arrayList, HashMap<Integer, String> stringHashMap) {


        // The counters are filled whether or not a filter is active. If ".::." is absent, they
        // stay as they were.
        String details = databaseHandlerPrepare.getDetailString(subjectId, this);
        if (details.contains(".::.")) {
            try {
                String textData = details.split(".::.")[0];

                String[] stringss = textData.split(" . ");
                if (stringss.length > 2) {
                    video_count.setText(stringss[0].replace(" Videos", ""));

                    qbank_count.setText(stringss[1].replace(" QBank", ""));

                    treaser_count.setText(stringss[2].replace(" Treasures", ""));
                }

            } catch (Exception e) {

            }
        }


        // Without a filter, the list is installed only when hashMaps has entries; an empty map
        // leaves the current list alone but still allows the server refresh below.
        if (filterString.equals("0")) {
            if (hashMaps != null && hashMaps.size() > 0) {

                // The tag chips are added to an existing chip row. When there is no row,
                // setRecyclerForAnotherSubjects builds one that already includes the tags.
                if (filterAdapter != null) {
                    if (freeTag == 1 && filterAdapter != null)
                        filterAdapter.addFilter();

                    if (newTag == 1)
                        if (filterAdapter != null)
                            filterAdapter.addFilterNew();

                    if (updateTag == 1)
                        if (filterAdapter != null)
                            filterAdapter.addFilterUpdate();

                } else
                    setRecyclerForAnotherSubjects();


                progressBar.setVisibility(View.GONE);

                // The first fill builds the adapter with a fixed-size list. Later fills swap the
                // shared list's contents and clear the view pool before notifying.
                if (mcqRecyclerListAdapter == null) {
                    mcqTabValuesArrayList.clear();
                    positStrings.clear();
                    mcqTabValuesArrayList.addAll(arrayList);
                    positStrings.putAll(stringHashMap);
                    SnappingLinearLayoutManager linearLayoutManager = new SnappingLinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false);
                    mcqRecyclerListAdapter = new MCQRecyclerListAdapter(this, mcqTabValuesArrayList, getSupportFragmentManager(), user, positStrings, this, apikey, linearLayoutManager);
                    recyclerViewMain.setLayoutManager(linearLayoutManager);
                    recyclerViewMain.setHasFixedSize(true);
                    recyclerViewMain.setAdapter(mcqRecyclerListAdapter);
                    relShimmer.setVisibility(View.GONE);
                    if (filterAdapter != null) {

                        recyclerView.setVisibility(View.VISIBLE);
                    } else {

                        setRecyclerForAnotherSubjects();
                    }
                    recyclerViewMain.setVisibility(View.VISIBLE);


                } else {

                    mcqTabValuesArrayList.clear();
                    positStrings.clear();
                    mcqTabValuesArrayList.addAll(arrayList);
                    positStrings.putAll(stringHashMap);
                    mcqRecyclerListAdapter.mcqTabValues = mcqTabValuesArrayList;
                    recyclerViewMain.getRecycledViewPool().clear();
                    mcqRecyclerListAdapter.notifyDataSetChanged();
                }

                if (resumeMcq != null && userCross ==0) {
                    if (resume_linear.getVisibility() != View.VISIBLE) {

                        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_fast);
                        resume_linear.setVisibility(View.VISIBLE);
                        resume_linear.startAnimation(a);
                    }

                    setResumeLinear();
                }


                if (VideoActivity.outside_postion == 0 && MCQBankTakeTest.outsidePosition == 0) {
                    int lastPosition = positionLastViewed;
                }
            }
            // Runs whenever isBackground is set and no filter is active, even if hashMaps was
            // empty, so a blank local store still gets a server refresh.
            if (isBackground) {
                isBackground = false;

                prepareHelper.volleyTopics(getApplicationContext(), databaseHandlerPrepare, apikey, subjectId, this, null, null, languageID);
            }
        // Cleared at the end of every unfiltered fill, so a later filterSetData does not treat
        // this as a return from another screen.
        VideoActivity.outside_postion = 0;
        MCQBankTakeTest.outsidePosition = 0;


        } else {
            // With a filter active, the stored counters are updated but the list itself comes from
            // the "filter" task.
            progressBar.setVisibility(View.GONE);
            filterData();
        }


    }


    /**
     * Each index entry is "title.::.size.::.offset", where offset is the number of rows in the
     * sections before it. The "Continue where you left" section gets no entry and is left out of
     * the running offset. For example, sections A(4), Continue(2), B(3) give "A.::.4.::.0" and
     * "B.::.3.::.4".
     */
    public void filter(Dialog dialog) {


        if (hashMaps != null && hashMaps.size() > 0) {
            if (dialog != null) {

                ArrayList<String> arrayList = new ArrayList<>();
                int rollawayInt = 0;
                for (Map.Entry<String, ArrayList<McqTabValues>> entry : hashMaps.entrySet()) {
                    if (!entry.getKey().equals("Continue where you left")) {
                        arrayList.add(entry.getKey() + ".::." + entry.getValue().size() + ".::." + rollawayInt);
                        rollawayInt += entry.getValue().size();
                    }


                }


                McqVideoSmothScrollAdapter baseMcqVideoSmothScroll = new McqVideoSmothScrollAdapter(arrayList, getApplicationContext(), dialog, this, 2);
                ListView recyclerView = dialog.findViewById(com.obvelia.physiology.R.id.recycler_view);
                recyclerView.setAdapter(baseMcqVideoSmothScroll);
                // The dim and gray background are set again on every show because onCreate's final
                // setAttributes replaced the attributes that carried them.
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                layoutParams.dimAmount = 0.6f;
                dialog.getWindow().setAttributes(layoutParams);
                dialog.getWindow().setBackgroundDrawableResource(R.color.grey);

                dialog.show();
            }
        }
    }

    /**
     * Clears the filter, runs the "filter" task with "0", and redraws the chips so none appears
     * selected. filterAdapter must already exist.
     */
    @OnClick(R.id.ok)
    public void ok() {

        filterString = "0";
        filterData();
        filterAdapter.notifyDataSetChanged();

    }


    /**
     * A modal that cannot be dismissed by back or outside touch. OK closes it and retries
     * firstFunction only when a connection is present; the cross closes it without retrying.
     */
    private void Connection_Dialog() {
        final Dialog dialog = new Dialog(Topic_Data_Activity.this);

        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.connection_error);


        TextView buttonSet = dialog.findViewById(R.id.ok);
        ImageView cross = dialog.findViewById(R.id.connection_error_dismiss);


        buttonSet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nw.isConnectingToInternet()) {

                    dialog.dismiss();
                    firstFunction();
                }


            }
        });


        cross.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        dialog.show();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the listener so a later preference write cannot call back into a destroyed
        // activity.
        if (sharedPreferences != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        }
        super.onDestroy();
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // Only the two download-change keys matter. A value equal to the last one seen is ignored,
        // and a reload happens only when a non-empty list is on screen and downloadStatus is
        // exactly 1.
        if (key.equals("downloadChanges") || key.equals(Constant.changePref)) {
            if (!prefs.getString(key, "").equals(keySharedValue)) {
                keySharedValue = prefs.getString(key, "");


                if (mcqRecyclerListAdapter != null) {
                    if (mcqTabValuesArrayList != null && mcqTabValuesArrayList.size() > 0) {
                        if (downloadStatus == 1)
                            filterData();

                    }

                }


            }
        }
    }

    @OnClick(R.id.read_notes)
    public void readNotes() {
        Intent intent = new Intent(this, WebViewNotes.class);
        // WebViewNotes gets the id as a String under "subjectID", while Treasures below gets an
        // int under "subjectId"; each receiver must read its own key and type.
        intent.putExtra("subjectID", "" + subjectId);
        startActivity(intent);
    }

    @OnClick(R.id.view_treasures)
    public void viewTreasures() {
        Intent intent = new Intent(this, Treasures.class);
        intent.putExtra("subjectId", subjectId);
        startActivity(intent);
    }

    @OnClick(R.id.move_to_top)
    public void setMove_to_top() {
        // Does nothing on an empty list. Otherwise it jumps to row 0 and expands the header, which
        // also restores the expanded styling through the offset listener.
        if (mcqTabValuesArrayList != null && mcqTabValuesArrayList.size() > 0) {

            scrollRec(0);
            appBarLayout.setExpanded(true);
            move_to_top.setVisibility(View.INVISIBLE);
        }

    }

    public void setResumeLinear() {
        try {
            if (resumeMcq != null) {
                // Only the text before the first ".::." is shown as the banner title. split takes
                // a regex, so the dots match any character.
                String[] strings = resumeMcq.getName().split(".::.");
                try {
                    // Rounded corners of radius 10 with no margin. The logo is shown while loading
                    // and if loading fails; a RuntimeException from Picasso skips the image but
                    // still sets the title.
                    Picasso.with(getApplicationContext()).load(resumeMcq.getImage()).placeholder(R.drawable.logo).error(R.drawable.logo).transform(new RoundedCornersTransformation(10, 0)).into(imageView);
                } catch (RuntimeException r) {

                }

                text.setText(strings[0]);
                resume_linear.setVisibility(View.VISIBLE);


            }


        } catch (Exception e) {

        }
    }

    @OnClick(R.id.cross_edit)
    public void cross_edit() {
        // Ignored during a scroll, so a drag that passes over the close button does not close the
        // banner.
        if (scrollState == 0){

        userCross = 1;
        Animation a = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        resume_linear.startAnimation(a);
        resume_linear.setVisibility(View.GONE);
        }

    }

    /**
     * The banner is made visible only while resumeMcq is non-null. Status 0 leads to a premium
     * dialog, isOnline 1 opens the item, and any other value shows when it goes live.
     */
    @OnClick(R.id.resume_linear)
    public void resume_linear() {
        if (resumeMcq.getFunction().equals("video")) {
            if (resumeMcq.getStatus() != 0) {
                if (resumeMcq.getIsOnline() == 1) {
                    ConstantSubjectsName constantSubjectsName = new ConstantSubjectsName();

                    Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
                    // The video id goes as a String under "subjectId" and into Constant.videoID.
                    // The adapter's poss is recorded so filterSetData can take its "returning
                    // from" branch.
                    intent.putExtra("subjectId", "" + resumeMcq.getId());
                    intent.putExtra("paper","0");
                    Constant.videoID = ""+resumeMcq.getId();
                    Constant.paperIs = 0;

                    if (inPicturePicture)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    InfoFragment.infomation = "";
                    RelatedVideoFragment.relatedVideosTreeMap = null;
                    if(mcqRecyclerListAdapter!=null){
                        VideoActivity.outside_postion = mcqRecyclerListAdapter.poss;
                    }
                    startActivity(intent);
                } else {
                    HelperUtil helperUtil = new HelperUtil();
                    String string = "This video will be live soon";
                    // The paper date is used unless it is empty or contains "Coming". For example,
                    // a date value gives "This video will go live on " followed by that value,
                    // while "Coming soon" gives the generic text.
                    if (!resumeMcq.getPaperDate().equals("")&&!resumeMcq.getPaperDate().contains("Coming"))
                    {
                        string = "This video will go live on " + resumeMcq.getPaperDate();
                    }
                    else {
                        string = "This video will be live soon";
                    }

                    helperUtil.showDialog(this,string,"Want to see the complete schedule?","close",1,2,user.getCourseId());

                }
            } else {
                HelperUtil helperUtil = new HelperUtil();
                helperUtil.showDialog(this,"This video is available only for Premium Video Pack subscribers.","Want to check premium plans?","View Plans",0,1,user.getCourseId());

            }
        }

        if (resumeMcq.getFunction().equals("mcq")) {
            if (resumeMcq.getStatus() != 0) {
                if (resumeMcq.getIsOnline() == 1) {
                   Intent intent = new Intent(this, MCQBankTakeTest.class);
                    // The MCQ id goes as an int. refreshFromMcq is set to 1 so onResume reloads
                    // the list when this screen comes back.
                    intent.putExtra("subjectId", resumeMcq.getId());
                    intent.putExtra("headInf", ""+text.getText());
                    intent.putExtra("subHeadInf", resumeMcq.getTopicName());
                    intent.putExtra("head", Topic_Data_Activity.stringName);
                    intent.putExtra("fromPrepare", 1);
                    if(mcqRecyclerListAdapter!=null){
                        MCQBankTakeTest.outsidePosition = mcqRecyclerListAdapter.poss;
                    }

                    refreshFromMcq = 1;



                    startActivity(intent);
                } else {
                    HelperUtil helperUtil = new HelperUtil();
                    String string = "This module will be live soon";
                    if (!resumeMcq.getPaperDate().equals("")&&!resumeMcq.getPaperDate().contains("Coming"))
                    {
                        string = "This module will go live on " + resumeMcq.getPaperDate();
                    }
                    else {
                        string = "This module will be live soon";
                    }

                    helperUtil.showDialog(this,string,"Want to see the complete schedule?","close",1,2,user.getCourseId());

                }
            } else {
                HelperUtil helperUtil = new HelperUtil();
                helperUtil.showDialog(this,"This module is available only for subscribers.","Want to check premium plans?","View Plans",0,1,user.getCourseId());

            }
        }
    }

    /**
     * Builds the chip row for subjects that have no row from firstFunction. For 10 and 20, the two
     * remove(1) calls drop the original second and third entries, so initial() must return at
     * least three. For example, [a,b,c,d] with contentType 20 becomes [a,d,Downloaded], and then
     * the enabled tags are appended.
     */
    public void setRecyclerForAnotherSubjects() {
        FiltersSubjects filtersSubjects = new FiltersSubjects();
        ArrayList<String> arrayList = filtersSubjects.initial();
        if (contentType == 10) {
            arrayList.remove(1);
            arrayList.remove(1);
        }
        if (contentType == 20) {
            arrayList.remove(1);
            arrayList.remove(1);
            arrayList.add("Downloaded");

        }
        if (contentType == 30) {
            arrayList.add("Downloaded");
        }
        if (freeTag == 1)
            arrayList.add("Free");
        if (newTag == 1)
            arrayList.add("New");
        if (updateTag == 1)
            arrayList.add("Updated");
        filterAdapter = new FilterAdapter(getApplicationContext(), arrayList, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(filterAdapter);
        recyclerView.setVisibility(View.VISIBLE);
    }


    /**
     * Static subject title set from the "subjectName" extra. It keeps the last value across
     * instances when a later launch omits that extra.
     */
    public static String stringName;


    @Override
    protected int getLayoutResourceId() {
        // Matches the layout passed to setContentView in onCreate.
        return R.layout.topic_data_activity;
    }

    // Tapping the Hindi toggle switches the content to English
    @OnClick(R.id.switch_toggle_hindi)
    public void checkChanged(){
        // Only when idle and online. The toggle images flip at once; the saved language changes
        // only if the server call in updateConfin succeeds.
        if(recyclerViewMain != null && scrollState==0){
            if(Connectivity.isConnected(getApplicationContext())){
                aSwitchhindi.setVisibility(View.GONE);
                aSwitchEn.setVisibility(View.VISIBLE);
                languageID = 1;
                updateConfin();

            }else{
                Toast.makeText(getApplicationContext(),"Language cannot be updated,you are offline",Toast.LENGTH_LONG).show();
            }
        }
    }

    // Tapping the English toggle switches the content to Hindi
    @OnClick(R.id.switch_toggle_engl)
    public void checkChanged1(){
        if(recyclerViewMain != null&& scrollState==0){
            if(Connectivity.isConnected(getApplicationContext())){
            aSwitchEn.setVisibility(View.GONE);
            aSwitchhindi.setVisibility(View.VISIBLE);
            // The field is set before updateConfin because the request sends it as "value".
            languageID = 2;

            updateConfin();

            }
            else {
                Toast.makeText(getApplicationContext(),"Language cannot be updated,you are offline",Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends the new language to the server while showing the shimmer. On success it saves the
     * language, repeats onCreate's state reset, drops the adapter and reloads. On error it
     * restores the toggles and views from the saved language.
     */
    public void updateConfin(){
        try{
            recyclerView.setVisibility(View.GONE);
            recyclerViewMain.setVisibility(View.GONE);
            relShimmer.setVisibility(View.VISIBLE);
            resume_linear.setVisibility(View.GONE);

            IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {


                    if(sharedPreferences != null) {
                        SharedPreferences.Editor editorFetchChanges = sharedPreferences.edit();
                        // The saved language is taken from which toggle image is visible, not from
                        // the field, so it matches what the user sees.
                        if (aSwitchhindi.getVisibility() == View.VISIBLE){
                        languageID = 2;

                        editorFetchChanges.putInt(Constant.languageID,2);

                        editorFetchChanges.apply();}
                        else{
                            languageID = 1;

                            editorFetchChanges.putInt(Constant.languageID,1);

                            editorFetchChanges.apply();
                        }

                    }
                    recyclerView.setVisibility(View.GONE);
                    recyclerViewMain.setVisibility(View.GONE);
                    onCreate = 1;
                    resume_linear.setVisibility(View.GONE);
                     filterString = "0";
                    if(filterAdapter != null){
                        filterAdapter.notifyDataSetChanged();}
                     tabSelected = 0;
                     refresh = 1;
                     freeTag = 0;
                     newTag = 0;
                     updateTag = 0;

                    contentType = 0;
                    VideoActivity.outside_postion = 0;
                    MCQBankTakeTest.outsidePosition = 0;
                    MCQBankTakeTest.insidePosition = 0;

                    positionLastViewed = -1;
                    lastViewedUser = 0;
                    functionTypeUser = "";
                    lastReadfromServer = "";
                    userCross = 0;

                    relShimmer.setVisibility(View.VISIBLE);
                    isBackground = true;
                    mcqTabValuesArrayList.clear();
                    positStrings.clear();
                    // Dropping the adapter forces the next fill to build a new one for the other
                    // language's data. isBackground set to true adds a server refresh after the
                    // local read.
                    mcqRecyclerListAdapter = null;
                    firstCheckVideo();




                }

                @Override
                public void notifyError(String requestType,VolleyError error) {
                    // Reads back the last saved language, so the toggle images undo the optimistic
                    // flip from checkChanged or checkChanged1.
                    languageID = sharedPreferences.getInt(Constant.languageID, 1);
                    aSwitchEn.setVisibility(languageID == 2 ? View.GONE : View.VISIBLE);
                    aSwitchhindi.setVisibility(languageID == 2 ? View.VISIBLE : View.GONE);
                    relShimmer.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // The topic list comes back only if it still holds rows, and the banner only
                    // if there is a resume item the user has not closed.
                    recyclerViewMain.setVisibility(mcqTabValuesArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                    if (resumeMcq != null && userCross == 0)
                        resume_linear.setVisibility(View.VISIBLE);
                }
            };
            HelperVolley volley = new HelperVolley(mResultCallback, this);
            HashMap<String, String> params = new HashMap<String, String>();

            params.put("appName", Constant.appName);
            params.put("email", user.getEmail());
            params.put("platform", "android");
            params.put("version", "17");
            params.put("apiKey", apikey);
            params.put("column", "languageID");
            params.put("value", "" + languageID);
             volley.postDataVolleyJsonParams("POSTCALL", "https://web.learning.example/user/updateUserSetting", null, params);

        }catch (Exception e){

        }
    }
    /**
     * Fetches the subject index and shows each element's "title" in a bottom popup. Network errors
     * are ignored.
     */
    @OnClick(R.id.tvPrgressTextDetail)
    public void progressTextDetail() {
        try {
            IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {
                        ArrayList<String> arrayList = new ArrayList<>();

                        JSONArray jsonArray = response.getJSONArray("response");
                        // A single element without "title" throws, and the catch drops the whole
                        // list, so no popup appears. An empty array also shows nothing.
                        for (int i = 0; i < jsonArray.length(); i++){

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            arrayList.add(jsonObject.getString("title"));



                        }

                        if (arrayList.size() > 0){
                            showPopup(arrayList);
                        }

                    } catch (Exception e) {

                    }

                }

                @Override
                public void notifyError(String requestType,VolleyError error) {

                }
            };
            HelperVolley volley = new HelperVolley(mResultCallback, this);
            HashMap<String, String> params = new HashMap<String, String>();

            params.put("appName", Constant.appName);
            params.put("email", user.getEmail());
            params.put("platform", "android");
            params.put("version", "17");
            params.put("apiKey", apikey);
            params.put("subjectID",""+subjectId);
            volley.postDataVolleyJsonParams("POSTCALL", "https://web.learning.example/v2/prepare/getSubjectIndex", null, params);


        } catch (

                Exception e)

        {

        }
    }
    /**
     * Builds a new bottom-sheet dialog on each call. The size, gravity and animation are applied
     * first, and the dim and gray background are then added on top of those attributes before
     * showing.
     */
    public void showPopup (ArrayList<String> arrayList){
        try{

            Dialog dialogPopup = new Dialog(this);
            dialogPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialogPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialogPopup.getWindow().getAttributes());
            dialogPopup.setContentView(R.layout.progress_detail_popup);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            dialogPopup.getWindow().setAttributes(layoutParams);


            RecyclerView recyclerViewi = dialogPopup.findViewById(com.obvelia.physiology.R.id.recycler);
            LinearLayoutManager verticalLayoutmanagaer = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            usuallyAdapter adapter = new usuallyAdapter(this,arrayList);
            recyclerViewi.setLayoutManager(verticalLayoutmanagaer);
            recyclerViewi.setHasFixedSize(true);
            recyclerViewi.setAdapter(adapter);
            WindowManager.LayoutParams lp = dialogPopup.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            dialogPopup.getWindow().setAttributes(lp);
            dialogPopup.getWindow().setBackgroundDrawableResource(R.color.grey);

            dialogPopup.show();

        }
        catch (Exception e){

        }
    }
}
