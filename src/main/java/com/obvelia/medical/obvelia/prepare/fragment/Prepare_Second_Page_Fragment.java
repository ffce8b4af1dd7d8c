/*
 * Runs the subject screen, which shows a horizontal row of filter chips over a vertical lesson
 * list of McqTabValues for the subjectId passed in the launching intent. onCreate resets shared
 * static state, styles the header by subject range and calls firstFunction, which goes on to
 * firstCheckVideo. That starts a BackgroundOperations_Fragement in "read" or "filter" mode, and
 * the lesson list is rendered by checkData or filterSetData. After a render, the isBackground flag
 * starts one prepareHelper.volleyTopics network refresh in the current languageID. Static fields
 * carry filter, tag and scroll-position state between this screen, its adapters, VideoActivity and
 * MCQBankTakeTest. Returning from a lesson sets refresh flags that onResume uses to reload the
 * list.
 */
package com.obvelia.medical.obvelia.prepare.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.apxor.androidsdk.core.ApxorSDK;
import com.apxor.androidsdk.core.Attributes;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.Properties;
import com.obvelia.medical.obvelia.CommonActivity;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Constant.ConstantSubjectsName;
import com.obvelia.medical.obvelia.Constant.FiltersSubjects;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser;
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerPrepare;
import com.obvelia.medical.obvelia.Helper.Connectivity;
import com.obvelia.medical.obvelia.Helper.HelperUtil;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.NetworkConnection;
import com.obvelia.medical.obvelia.Helper.SnappingLinearLayoutManager;
import com.obvelia.medical.obvelia.MCQBankTakeTest;
import com.obvelia.medical.obvelia.R;
import com.obvelia.medical.obvelia.Treasures;
import com.obvelia.medical.obvelia.Util.TextViewBold;
import com.obvelia.medical.obvelia.Util.TextViewSemiBold;
import com.obvelia.medical.obvelia.VideoActivity;
import com.obvelia.medical.obvelia.WebViewNotes;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.prepare.PrepareHelper;
import com.obvelia.medical.obvelia.prepare.adapter.FilterAdapter_Fragment;
import com.obvelia.medical.obvelia.prepare.adapter.MCQRecyclerListAdapter_Fragment;
import com.obvelia.medical.obvelia.prepare.adapter.McqVideoSmothScrollAdapter_Fragment;
import com.obvelia.medical.obvelia.prepare.adapter.usuallyAdapter;
import com.obvelia.medical.obvelia.prepare.operations.BackgroundOperations_Fragement;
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
 * Built as an activity on CommonActivity. It listens to its own SharedPreferences file so that a
 * change to download state can reload the list while the screen is open.
 */
public class Prepare_Second_Page_Fragment extends CommonActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Horizontal chip row. Its adapter is built in firstFunction for subjects up to 20, or in
     * setRecyclerForAnotherSubjects for the rest.
     */
    @BindView(R.id.filters)
    RecyclerView recyclerView;
    /**
     * Lesson list. filterSetData and checkData give it a SnappingLinearLayoutManager, and
     * scrollRec casts the layout manager back to that type.
     */
    @BindView(R.id.lesson_list)
    public RecyclerView recyclerViewMain;
    @BindView(com.obvelia.physiology.R.id.name)
    TextView name;
    @BindView(R.id.text1)
    TextView mainText;
    @BindView(R.id.text2)
    TextView text;
    @BindView(R.id.image)
    ImageView imageView;
    @BindView(com.obvelia.physiology.R.id.toolbar_back)
    ImageView back;

    @BindView(R.id.read_notes)
    TextView read_notes;
    /**
     * Resume card for resumeMcq. Tapping it opens that lesson; cross_edit hides it until userCross
     * is cleared again.
     */
    @BindView(R.id.resume_linear)
    LinearLayout resume_linear;
    @BindView(R.id.view_treasures)
    TextView view_treasures;
    @BindView(com.facebook.R.id.progress_bar)
    ProgressBar progressBar;
    /**
     * Empty-state view, shown by filterSetData when the filtered list has no items.
     */
    @BindView(R.id.no_data)
    LinearLayout no_data;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Floating jump-to-top control. The scroll listener shows it only when the list is idle, has
     * at least 10 items and lastViewed is above 10.
     */
    @BindView(R.id.move_to_top)
    TextView move_to_top;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.tool_bar)
    View tool_bar;
    @BindView(R.id.cross_edit)
    LinearLayout cross_edit;
    @BindView(com.obvelia.physiology.R.id.headertextid2)
    TextViewSemiBold headerText;
    Unbinder unbinder = null;
    @BindView(R.id.subject_name)
    TextView subject_name;
    @BindView(R.id.tvPrgressTextDetail)
    TextView tvPrgressTextDetail;
    @BindView(R.id.tvPrgressText)
    TextView tvProgressText;
    /**
     * Loading placeholder. It is visible from onCreate until an adapter is attached, and
     * updateConfin shows it again while the language changes.
     */
    @BindView(com.obvelia.physiology.R.id.relShimmer)
    RelativeLayout relShimmer;
    /**
     * The two language images act as a single toggle, and only one is visible at a time. The
     * visible one records the current choice, and updateConfin reads that visibility on success to
     * decide which language to save.
     */
    @BindView(R.id.switch_toggle_engl)
    ImageView aSwitchEn;
    @BindView(R.id.switch_toggle_hindi)
    ImageView aSwitchhindi;
    @BindView(R.id.llLinear)
    LinearLayout llLinear;
    @BindView(R.id.llheading)
    LinearLayout llheading;

    @BindColor(R.color.colorgreen)
    int defaultColor;
    @BindColor(R.color.darkBlue)
    int colorPrimary;
    /**
     * Section title mapped to the items in that section, kept in insertion order. It is not
     * assigned in this class; checkData only checks that it is non-empty, and filter() walks it to
     * build the index dialog.
     */
    public LinkedHashMap<String, ArrayList<McqTabValues>> hashMaps;
    public DatabaseHandlerPrepare databaseHandlerPrepare;
    public User user;
    /**
     * Set to true by firstCheckVideo. The next render in checkData or filterSetData clears it
     * before calling volleyTopics, so only one network refresh follows each load.
     */
    public boolean isBackground = false;
    /**
     * Always the same list instance handed to the lesson adapter. It is refilled in place with
     * clear/addAll, so the adapter's reference stays valid.
     */
    public ArrayList<McqTabValues> mcqTabValuesArrayList = new ArrayList<>();
    public int subjectId;
    /**
     * Map keyed by list position, passed to the adapter together with the list. It is cleared and
     * refilled in step with mcqTabValuesArrayList so the two stay aligned.
     */
    public HashMap<Integer, String> positStrings = new HashMap<>();
    /**
     * Header state: 0 before the first offset callback, 1 when fully collapsed, 2 otherwise. The
     * offset listener restyles the header only when this value changes, not on every pixel of
     * scroll.
     */
    int collapsed;
    public int setData;
    int headerColor;
    String userType;
    SharedPreferences sharedPreferences;
    /**
     * 1 for a fresh load (onCreate or a language change) and 0 for a reload on return from a video
     * or MCQ screen.
     */
    public int onCreate;
    /**
     * "0" means no filter is active, and loads then take the "read" path. Any other value sends
     * loads through filterData. The field is static, so the value is shared by every instance and
     * by the adapters.
     */
    public static String filterString = "0";
    NetworkConnection nw;
    FilterAdapter_Fragment filterAdapter;
    MCQRecyclerListAdapter_Fragment mcqRecyclerListAdapter;
    PrepareHelper prepareHelper;
    public McqTabValues resumeMcq;
    /**
     * Static state shared with other screens and adapters. freeTag, newTag and updateTag each add
     * a chip ("Free", "New", "Updated"). refereshFromVideo and refreshFromMcq mark a return from a
     * lesson screen, which onResume acts on.
     */
    public static int tabSelected, contentType, freeTag, newTag, updateTag, refresh, positionLastViewed, lastViewedUser, refereshFromVideo, refreshFromMcq;
    public static String functionTypeUser, lastReadfromServer;
    /**
     * The jump-to-top control stays hidden unless this exceeds 10. It is reset to 0 on create and
     * on every reload in onResume.
     */
    public static int lastViewed;
    /**
     * Bottom-sheet index dialog, built once in onCreate and refilled by filter() each time it
     * opens.
     */
    public Dialog scrollDialog;
    /**
     * Static handle to the index icon so code outside this instance can restyle it. onDestroy
     * clears it only when it still belongs to this activity, so a newer instance's view is not
     * dropped.
     */
    public static ImageView filter;
    /**
     * When above 0 and an adapter exists, filterSetData swaps the data in place instead of
     * rebuilding. A preference change reloads the list only when this is exactly 1.
     */
    public static int downloadStatus;
    /**
     * Subject name passed as the "head" extra when an MCQ screen is opened from the resume card.
     */
    public static String stringName;
    /**
     * 0 when the rendered list has fewer than 10 items, which keeps the jump-to-top control from
     * appearing.
     */
    int shouldVisible = 1;
    /**
     * 1 after the user closes the resume card. The card then stays hidden until onCreate or a
     * language change resets this to 0.
     */
    int userCross = 0;
    /**
     * 1 for English and 2 for Hinglish, matching the toast text in updateConfin. It is read from
     * preferences with a default of 1.
     */
    public int languageID=1;


    /**
     * Returns the same layout that onCreate passes to setContentView.
     */
    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_prepare__second__page_;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_prepare__second__page_);

        // Binding must follow setContentView, because @BindView resolves views from the inflated
        // layout. The static filter field is looked up by hand since ButterKnife cannot bind
        // static fields.
        unbinder = ButterKnife.bind(this);
        filter = findViewById(R.id.filterImage);
        filter.setVisibility(View.VISIBLE);
        // These statics outlive earlier instances of the screen, so each one is reset here before
        // any load reads a stale value.
        downloadStatus = 0;
        lastViewed = 0;
        keySharedValue = "";
        onCreate = 1;
        filterString = "0";
        tabSelected = 0;
        refresh = 1;
        freeTag = 0;
        newTag = 0;
        contentType = 0;
        MCQBankTakeTest.outsidePosition = 0;
        MCQBankTakeTest.insidePosition = 0;
        positionLastViewed = -1;
        lastViewedUser = 0;
        functionTypeUser = "";
        lastReadfromServer = "";


        userCross = 0;
        relShimmer.setVisibility(View.VISIBLE);

        // The icon font is used for the close glyph on the index dialog. The OpenSans faces style
        // the header and progress texts.
        Typeface typefaceFont = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "fontawesome-webfont.ttf");
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "OpenSans-Regular.ttf");
        Typeface typefaceBold = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "OpenSans-SemiBold.ttf");
        Typeface typefaceEm = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "OpenSans-Italic.ttf");
        if (typefaceEm != null && typeface != null) {
            tvPrgressTextDetail.setTypeface(typefaceEm);
            subject_name.setTypeface(typefaceBold);
            tvProgressText.setTypeface(typeface);
            view_treasures.setTypeface(typeface);
            read_notes.setTypeface(typeface);


            move_to_top.setTypeface(typefaceBold);
            text.setTypeface(typefaceBold);
            text.setSelected(true);
            mainText.setTypeface(typefaceBold);
        }


        databaseHandlerPrepare = new DatabaseHandlerPrepare();
        // Preferences are opened from the named file "physiology". The listener registered below
        // reacts to download changes written there while the screen is open.
        sharedPreferences = getSharedPreferences("physiology", MODE_PRIVATE);
        userType = "";
        if (sharedPreferences.contains("userType"))
            userType = sharedPreferences.getString("userType", "");

        sharedPreferences.registerOnSharedPreferenceChangeListener(this);
        apikey = sharedPreferences.getString(Constant.apiKey, "");
        languageID= sharedPreferences.getInt(Constant.languageID,1);
        final Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry extras. getInt returns 0 when "subjectId" is missing,
        // which falls into the first colour band.
        subjectId = bundle.getInt("subjectId");

            // The subject id picks the header colour: 3 or below gives color_one, 4–7 color_two,
            // 8–10 color_three, and anything else subjectgreeen. For example, subjectId 5 gives
            // color_two. headerColor is kept so the toolbar and status bar can return to this
            // colour when the header expands.
            if (subjectId <=3) {

                headerColor = R.color.color_one;
                appBarLayout.setBackgroundResource(R.color.color_one);

        }
        else if(subjectId >3 && subjectId <=7 ){

                headerColor =R.color.color_two;
                appBarLayout.setBackgroundResource(R.color.color_two);

        }
        else if(subjectId >7 && subjectId<=10 ){

                headerColor =R.color.color_three;
                appBarLayout.setBackgroundResource(R.color.color_three);
            }
        else {
                headerColor =R.color.subjectgreeen;
                appBarLayout.setBackgroundResource(R.color.subjectgreeen);
            }


            if (languageID == 2) {

                aSwitchEn.setVisibility(View.GONE);
                aSwitchhindi.setVisibility(View.VISIBLE);
            } else {
                aSwitchhindi.setVisibility(View.GONE);
                aSwitchEn.setVisibility(View.VISIBLE);
            }
            // Runs after the language block so it overrides it: subject 7 shows neither toggle.
            if (subjectId == 7) {
                aSwitchEn.setVisibility(View.GONE);
                aSwitchhindi.setVisibility(View.GONE);
            }
            // Subjects above 20 drop the heading, app bar and language toggles. firstFunction also
            // skips building the chips for them, leaving setRecyclerForAnotherSubjects to build
            // chips from contentType.
            if (subjectId > 20) {
                llheading.setVisibility(View.GONE);
                tvProgressText.setVisibility(View.INVISIBLE);
                appBarLayout.setVisibility(View.GONE);
                filter.setImageResource(R.drawable.index_black);
                aSwitchEn.setVisibility(View.GONE);
                aSwitchhindi.setVisibility(View.GONE);
            } else llheading.setVisibility(View.VISIBLE);

        intent.hasExtra("fromNotification");

        // The name fills both the expanded heading and the collapsed toolbar title. It is also
        // stored in stringName for the MCQ screen.
        if (intent.hasExtra("subjectName"))

        {

            String change = bundle.getString("subjectName");
            stringName = change;
            headerText.setText(change);
            subject_name.setText(change);

        }

        final SharedPreferences.Editor editor = sharedPreferences.edit();

        // The current subjectId is saved to preferences.
        editor.putInt("subjectId", subjectId);
        editor.apply();

        // The index dialog is a full-width sheet anchored to the bottom, with a transparent
        // background and a slide animation. filter() sets its dim to 0.6 right before each show.
        scrollDialog = new Dialog(this);
        scrollDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams layoutParams1 = new WindowManager.LayoutParams();
        layoutParams1.copyFrom(scrollDialog.getWindow().getAttributes());
        scrollDialog.setContentView(R.layout.solution_filter);
        scrollDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp1 = scrollDialog.getWindow().getAttributes();
        lp1.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp1.dimAmount = 0.3f;
        scrollDialog.getWindow().setAttributes(lp1);
        scrollDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView viewCross = scrollDialog.findViewById(R.id.icon_cross);
        TextViewBold index = scrollDialog.findViewById(R.id.index);
        // Tapping the "Index" title closes the sheet, the same as the cross icon.
        index.setText("Index");
        index.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scrollDialog != null)
                    scrollDialog.dismiss();
            }
        });

        index.setTypeface(typefaceBold);

        viewCross.setTypeface(typefaceFont);

        layoutParams1.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams1.gravity = Gravity.BOTTOM;
        layoutParams1.windowAnimations = R.style.DialogAnimation;
        scrollDialog.getWindow().setAttributes(layoutParams1);
        viewCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollDialog.dismiss();
            }
        });
        prepareHelper = new PrepareHelper();
        nw = new NetworkConnection(getApplicationContext());

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
        // The user is read from the local database. firstCheckVideo checks it for null before
        // using it.
        user = new DataHandlerUser().getUser(getApplicationContext(), "");

        // Clearing both refresh flags before firstFunction makes firstCheckVideo take the plain
        // first-load path.
        refreshFromMcq = 0;
        refereshFromVideo = 0;

        firstFunction();

        scrollDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        // Restyles the toolbar as the app bar scrolls. The bar counts as fully collapsed when the
        // absolute offset equals the total scroll range; for example, a range of 300 and an offset
        // of -300 gives the light toolbar with a black back icon. Any other offset gives the
        // subject colour with a white back icon.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    //  Collapsed
                    if (collapsed != 1) {
                        collapsed = 1;
                        tool_bar.setBackgroundResource(R.color.backgroundjan);
                        headerText.setVisibility(View.VISIBLE);
                        back.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                            getWindow().setStatusBarColor(getResources().getColor(R.color.backgroundjan));
                        }
                        filter.setImageResource(R.drawable.index_black);

                    }
                } else {
                    // Only the fully expanded state (offset 0) also hides the jump-to-top control.
                    // A partly scrolled header leaves it as it is.
                    if (verticalOffset == 0) {
                        if (collapsed != 2) {
                            collapsed = 2;
                            tool_bar.setBackgroundResource(headerColor);
                            headerText.setVisibility(View.INVISIBLE);
                            back.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            filter.setImageResource(R.drawable.index_black);
                            move_to_top.setVisibility(View.INVISIBLE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                getWindow().setStatusBarColor(getResources().getColor(headerColor));
                            }
                        }
                    } else {
                        if (collapsed != 2) {
                            collapsed = 2;
                            tool_bar.setBackgroundResource(headerColor);
                            headerText.setVisibility(View.INVISIBLE);
                            back.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white));
                            filter.setImageResource(R.drawable.index_black);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                                getWindow().setStatusBarColor(getResources().getColor(headerColor));
                            }
                        }

                    }
                }

            }
        });

        // Tracks whether the list is idle (scrollState 0) or moving (1). The language toggles and
        // the card-close tap are ignored while it is moving.
        recyclerViewMain.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == 0) {
                    if (scrollState == 1)
                        scrollState = 0;
                }
                if (newState != 0) {
                    if (scrollState == 0)
                        scrollState = 1;
                }

                // When the list settles with the control hidden, at least 10 items and lastViewed
                // above 10, the control slides in. Any other event finds it visible and slides it
                // out, so it disappears as soon as scrolling starts and returns once the list
                // stops.
                if (newState == 0 && move_to_top.getVisibility() == View.INVISIBLE && shouldVisible == 1 && lastViewed > 10) {

                    Animation revealAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_fast);
                    move_to_top.setVisibility(View.VISIBLE);
                    move_to_top.startAnimation(revealAnim);
                } else {
                    if (move_to_top.getVisibility() == View.VISIBLE) {
                        Animation revealAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
                        move_to_top.startAnimation(revealAnim);

                        move_to_top.setVisibility(View.INVISIBLE);
                    }
                }
            }

        });
    }

    /**
     * Opens the section index sheet for the current hashMaps.
     */
    @OnClick(R.id.filterImage)
    public void filterContent() {

        filter(scrollDialog);
    }

    /**
     * Jumps the lesson list so the item at position sits at the top. It collapses the app bar
     * first so the row is not hidden under it, and sets the collapsed styling directly with
     * collapsed = 1 so the offset listener does not apply it again. Exceptions are swallowed, for
     * example when the layout manager is not yet a SnappingLinearLayoutManager.
     */
    public void scrollRec(final int position) {

        try {
            collapsed = 1;
            tool_bar.setBackgroundResource(R.color.backgroundjan);
            headerText.setVisibility(View.VISIBLE);
            back.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.black));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().setStatusBarColor(getResources().getColor(R.color.backgroundjan));
            }
            filter.setImageResource(R.drawable.index_black);
            appBarLayout.setExpanded(false);
            SnappingLinearLayoutManager layoutManager =
                    ((SnappingLinearLayoutManager) recyclerViewMain.getLayoutManager());
            layoutManager.scrollToPositionWithOffset(position, 0);

        }
        catch (Exception e)
        {

        }

    }
    @Override
    public void onResume() {

        // The list is reloaded only on return from a video or MCQ screen that set a refresh flag.
        // onCreate = 0 marks this as a reload rather than a fresh load. The display-data report
        // runs on every resume.
        if (refereshFromVideo == 1 || refreshFromMcq == 1) {
            downloadStatus = 0;
            lastViewed = 0;
            onCreate = 0;
            firstCheckVideo();
        }
        new HelperUtil().sendDisplayData(this, user, apikey);
        super.onResume();
    }

    /**
     * Both paths leave isBackground true, so the render that follows starts a network refresh. On
     * a return from a lesson screen it also runs chroneJob for a non-null user and clears both
     * flags, so the next onResume does not reload again. It then loads in "read" mode when no
     * filter is set, and through filterData otherwise.
     */
    public void firstCheckVideo() {

        if (refereshFromVideo == 0 && refreshFromMcq == 0)
            isBackground = true;
        else {

            if (refereshFromVideo == 1 || refreshFromMcq == 1) {
                try {
                    if (user != null)
                        new HelperUtil().chroneJob(getApplicationContext(), user.getEmail(), user.getCourseId(), apikey);
                } catch (Exception ignore) {

                }
            }
            refereshFromVideo = 0;
            refreshFromMcq = 0;
            isBackground = true;
        }
        if (filterString.equals("0"))
            new BackgroundOperations_Fragement(Prepare_Second_Page_Fragment.this, prepareHelper, "read", this, subjectId).execute("one");
        else filterData();
    }

    /**
     * For subjects up to 20, builds the chip row from the initial list, then any enabled tags,
     * with "Downloaded" always last. For example, freeTag 1 and updateTag 1 give the initial
     * chips, then "Free", "Updated", "Downloaded". Subjects above 20 get their chips later in
     * setRecyclerForAnotherSubjects. It ends by starting the load.
     */
    public void firstFunction() {


        final Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(),
                "OpenSans-Regular.ttf");
        logout.setTypeface(typeface);
        no_data.setVisibility(View.GONE);
        if (subjectId <= 20) {

            ArrayList<String> filters = new FiltersSubjects().initial();

            if (freeTag == 1)
                filters.add("Free");
            if (newTag == 1)
                filters.add("New");
            if (updateTag == 1)
                filters.add("Updated");
            filters.add("Downloaded");

            filterAdapter = new FilterAdapter_Fragment(getApplicationContext(), filters, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(filterAdapter);
        }
        firstCheckVideo();

    }

    /**
     * Renders a filtered or refreshed list and takes one of three paths. If downloadStatus is
     * positive, an adapter exists and neither lesson screen left a return position, the data is
     * swapped in place. If an adapter exists and a return position is set, scrolling stops, the
     * data is swapped, the recycled views are dropped and both positions are cleared. Otherwise a
     * new adapter and layout manager are attached. Any exception is swallowed.
     */
    public void filterSetData(ArrayList mcqTabValuesArrayList, HashMap<Integer, String> positStrings) {

        try {
            if (mcqTabValuesArrayList != null && mcqTabValuesArrayList.size() > 0) {

                // A short list cannot scroll far enough to need the jump-to-top control; for
                // example, 7 items set shouldVisible to 0 and hide it.
                if (mcqTabValuesArrayList.size() < 10) {
                    shouldVisible = 0;
                    move_to_top.setVisibility(View.INVISIBLE);
                } else shouldVisible = 1;

                SnappingLinearLayoutManager linearLayoutManager = new SnappingLinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
                if (downloadStatus > 0 && mcqTabValuesArrayList != null && mcqRecyclerListAdapter != null && VideoActivity.outside_postion == 0 && MCQBankTakeTest.outsidePosition == 0) {
                    this.mcqTabValuesArrayList.clear();
                    this.positStrings.clear();
                    this.mcqTabValuesArrayList.addAll(mcqTabValuesArrayList);
                    this.positStrings.putAll(positStrings);

                    mcqRecyclerListAdapter.mcqTabValues = this.mcqTabValuesArrayList;
                    mcqRecyclerListAdapter.notifyDataSetChanged();
                } else {

                    if (mcqRecyclerListAdapter != null && (VideoActivity.outside_postion != 0 || MCQBankTakeTest.outsidePosition != 0)) {
                        recyclerViewMain.stopScroll();
                        this.mcqTabValuesArrayList.clear();
                        this.positStrings.clear();
                        this.mcqTabValuesArrayList.addAll(mcqTabValuesArrayList);
                        this.positStrings.putAll(positStrings);
                        VideoActivity.outside_postion = 0;
                        MCQBankTakeTest.outsidePosition = 0;

                        mcqRecyclerListAdapter.mcqTabValues = this.mcqTabValuesArrayList;
                        // Clearing the recycled pool makes every row rebind from a fresh holder
                        // instead of a cached one built for the old data.
                        recyclerViewMain.getRecycledViewPool().clear();
                        mcqRecyclerListAdapter.notifyDataSetChanged();
                        // Subjects above 20 have no chip adapter yet at this point, so one is
                        // built here from contentType.
                        if (filterAdapter != null) recyclerView.setVisibility(View.VISIBLE);
                        else setRecyclerForAnotherSubjects();

                    } else {
                        this.mcqTabValuesArrayList.clear();
                        this.positStrings.clear();
                        this.mcqTabValuesArrayList.addAll(mcqTabValuesArrayList);
                        this.positStrings.putAll(positStrings);
                        mcqRecyclerListAdapter = new MCQRecyclerListAdapter_Fragment(Prepare_Second_Page_Fragment.this, this.mcqTabValuesArrayList, getSupportFragmentManager(), user, this.positStrings, this, apikey, linearLayoutManager, userType);
                        recyclerViewMain.setLayoutManager(linearLayoutManager);
                        recyclerViewMain.setAdapter(mcqRecyclerListAdapter);
                        relShimmer.setVisibility(View.GONE);
                        if (filterAdapter != null) recyclerView.setVisibility(View.VISIBLE);
                        else setRecyclerForAnotherSubjects();
                        recyclerViewMain.setVisibility(View.VISIBLE);
                    }

                }
                no_data.setVisibility(View.GONE);
                recyclerViewMain.setVisibility(View.VISIBLE);
            } else {
                recyclerViewMain.setVisibility(View.GONE);
                if (filterAdapter != null) recyclerView.setVisibility(View.VISIBLE);
                else setRecyclerForAnotherSubjects();
                no_data.setVisibility(View.VISIBLE);
                move_to_top.setVisibility(View.INVISIBLE);
            }
            // The resume card returns only when resumeMcq is present and the user has not closed
            // it. It slides up only if it was not already visible.
            if (resumeMcq != null&&userCross == 0) {

                if (resume_linear.getVisibility() != View.VISIBLE) {
                    Animation revealAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_fast);
                    resume_linear.setVisibility(View.VISIBLE);
                    resume_linear.startAnimation(revealAnim);
                }
                setResumeLinear();
            }
            setData = 0;
            // The background network refresh starts once per load, with isBackground cleared
            // before the call.
            if (isBackground) {
                isBackground = false;
                prepareHelper.volleyTopics(getApplicationContext(), databaseHandlerPrepare, apikey, subjectId, Prepare_Second_Page_Fragment.this, null, null, languageID);

            }
        } catch (Exception e) {

        }

    }

    public void filterData() {

        new BackgroundOperations_Fragement(Prepare_Second_Page_Fragment.this, prepareHelper, "filter", this, subjectId).execute("one");

    }

    /**
     * Renders the result of a "read" load. The detail string has the form "progress.::.detail",
     * for example "40% done.::.Usually 5 days" gives "40% done" and "Usually 5 days". contains()
     * tests the separator literally, while split() treats each '.' as any character.
     */
    public void checkData(ArrayList<McqTabValues> mcqTabValuesArrayList, HashMap<Integer, String> positStrings) {

        String detailString = databaseHandlerPrepare.getDetailString(subjectId, Prepare_Second_Page_Fragment.this);

        if (detailString.contains(".::.")) {
            try {
                tvProgressText.setText(detailString.split(".::.")[0]);

                if (detailString.split(".::.").length > 1)
                    tvPrgressTextDetail.setText(detailString.split(".::.")[1]);

            } catch (Exception ignore) {

            }
        }

        // Without a filter, the lesson data is rendered only when hashMaps has entries. The first
        // time this creates the adapter; after that the list is refilled in place. With a filter
        // set, the work is handed to filterData.
        if (filterString.equals("0")) {
            if (hashMaps != null && hashMaps.size() > 0) {


                // Tag chips are appended through the existing chip adapter. When no chip adapter
                // exists, as for subjects above 20, the whole row is built instead.
                if (freeTag == 1) {
                    if (filterAdapter != null) filterAdapter.addFilter();

                }
                if (newTag == 1) {
                    if (filterAdapter != null)                     filterAdapter.addFilterNew();
                }

                if (updateTag == 1) {
                    if (filterAdapter != null)                     filterAdapter.addFilterUpdate();
                }
                if (filterAdapter == null)
                    setRecyclerForAnotherSubjects();

                progressBar.setVisibility(View.GONE);
                if (mcqRecyclerListAdapter == null) {

                    this.mcqTabValuesArrayList.clear();
                    this.positStrings.clear();
                    this.mcqTabValuesArrayList.addAll(mcqTabValuesArrayList);
                    this.positStrings.putAll(positStrings);

                    SnappingLinearLayoutManager linearLayoutManager = new SnappingLinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);


                    mcqRecyclerListAdapter = new MCQRecyclerListAdapter_Fragment(Prepare_Second_Page_Fragment.this, this.mcqTabValuesArrayList, getSupportFragmentManager(), user, this.positStrings, this, apikey, linearLayoutManager, userType);
                    recyclerViewMain.setLayoutManager(linearLayoutManager);
                    recyclerViewMain.setHasFixedSize(true);
                    recyclerViewMain.setAdapter(mcqRecyclerListAdapter);
                    relShimmer.setVisibility(View.GONE);

                    if (filterAdapter != null) recyclerView.setVisibility(View.VISIBLE);
                    else setRecyclerForAnotherSubjects();
                    recyclerViewMain.setVisibility(View.VISIBLE);

                } else {
                    this.mcqTabValuesArrayList.clear();
                    this.positStrings.clear();

                    this.mcqTabValuesArrayList.addAll(mcqTabValuesArrayList);
                    this.positStrings.putAll(positStrings);
                    mcqRecyclerListAdapter.mcqTabValues = this.mcqTabValuesArrayList;
                    recyclerViewMain.getRecycledViewPool().clear();

                    mcqRecyclerListAdapter.notifyDataSetChanged();
                }



                if (resumeMcq != null&&userCross == 0) {

                    if (resume_linear.getVisibility() != View.VISIBLE) {
                        Animation revealAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_fast);
                        resume_linear.setVisibility(View.VISIBLE);
                        resume_linear.startAnimation(revealAnim);
                    }
                    setResumeLinear();

                }

            }
            // This runs even when hashMaps is empty, so the network refresh still starts when
            // there is no local data to show.
            if (isBackground) {

                isBackground = false;
                prepareHelper.volleyTopics(getApplicationContext(), databaseHandlerPrepare, apikey, subjectId, Prepare_Second_Page_Fragment.this, null, null, languageID);
            }
            // Both return positions are cleared after the render, so a later filterSetData does
            // not take its return-from-lesson branch.
            VideoActivity.outside_postion = 0;
            MCQBankTakeTest.outsidePosition = 0;
        } else {
            progressBar.setVisibility(View.GONE);
            filterData();
        }

    }

    /**
     * Fills the index sheet with one entry per non-empty section, skipping "Continue where you
     * left". tab is the running start position of each section in the flat list. For example,
     * sections A(3), B(0) and C(5) give "A.::.3.::.0" and "C.::.5.::.3". Nothing happens when
     * hashMaps is empty or the dialog is null.
     */
    public void filter(Dialog scrollDialog) {

        LinkedHashMap<String, ArrayList<McqTabValues>> hashMaps = this.hashMaps;
        if (hashMaps != null && hashMaps.size() > 0 && scrollDialog != null) {

            // Each index entry is "title.::.count.::.startPosition"
            ArrayList<String> hashMapsNew = new ArrayList<>();
            int tab = 0;
            for (Map.Entry<String, ArrayList<McqTabValues>> entry : hashMaps.entrySet()) {

                if (!entry.getKey().equals("Continue where you left") && entry.getValue().size() != 0) {

                    hashMapsNew.add(entry.getKey() + ".::." + entry.getValue().size() + ".::." + tab);
                    tab += entry.getValue().size();
                }

            }
            McqVideoSmothScrollAdapter_Fragment mcqVideoSmothScrollAdapter = new McqVideoSmothScrollAdapter_Fragment(hashMapsNew, getApplicationContext(), scrollDialog, Prepare_Second_Page_Fragment.this, 2);
            ListView recyclerView = scrollDialog.findViewById(R.id.recycler_view);
            ListView recyclerView1 = scrollDialog.findViewById(R.id.recycler_view1);
            recyclerView1.setVisibility(View.GONE);

            recyclerView.setAdapter(mcqVideoSmothScrollAdapter);

            WindowManager.LayoutParams lp = scrollDialog.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            scrollDialog.getWindow().setAttributes(lp);

            scrollDialog.show();
        }


    }

    /**
     * Clears the filter, reloads through the "filter" path and redraws the chips so no chip looks
     * selected.
     */
    @OnClick(R.id.ok)
    public void ok() {

        filterString = "0";
        filterData();
        filterAdapter.notifyDataSetChanged();

    }

    /**
     * Shows a connection-error dialog that cannot be cancelled with the back key. OK closes it and
     * restarts the load through firstFunction only when a connection exists, and leaves it open
     * otherwise. The dismiss icon closes it without retrying.
     */
    private void Connection_Dialog() {

        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.connection_error);
        TextView ok = dialog.findViewById(R.id.ok);
        ImageView dismiss = dialog.findViewById(R.id.connection_error_dismiss);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (nw.isConnectingToInternet()) {
                    dialog.dismiss();

                    firstFunction();
                }

            }
        });

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    /**
     * Unregistering the listener stops preference changes from reaching a destroyed activity. The
     * static filter view is released only if this activity created it.
     */
    @Override
    public void onDestroy() {
        if (sharedPreferences != null)
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(this);
        if (filter != null && filter.getContext() == this)
            filter = null;
        super.onDestroy();
    }

    /**
     * keySharedValue holds the last seen value of either watched preference key; both keys share
     * this one slot. apikey is read from preferences in onCreate and sent with every request.
     */
    String keySharedValue, apikey;

    /**
     * Reacts only to "downloadChanges" or Constant.changePref, and only when the new value differs
     * from the last one seen. It reloads through filterData only when a populated list is on
     * screen and downloadStatus is exactly 1.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        if ((key.equals("downloadChanges")) || (key.equals(Constant.changePref))) {

            if (!sharedPreferences.getString(key, "").equals(keySharedValue)) {
                keySharedValue = sharedPreferences.getString(key, "");
                if (mcqRecyclerListAdapter != null && mcqTabValuesArrayList != null && mcqTabValuesArrayList.size() > 0 && downloadStatus == 1)
                    filterData();
            }

        }
    }


    /**
     * Logs the click to both analytics SDKs, then opens the notes page. The subject id is sent as
     * a String under "subjectID", while the treasures screen receives an int under "subjectId".
     */
    @OnClick(R.id.read_notes)
    public void readNotes() {

        Attributes attributes = new Attributes();
        attributes.putAttribute("Subject Name",subject_name.getText().toString());
        attributes.putAttribute("Notes Available","Yes");
        ApxorSDK.logAppEvent("ClickSubjectsFullNotes",attributes);
        Properties properties = new Properties();
        properties.addAttribute("Subject Name",subject_name.getText().toString());
        properties.addAttribute("Notes Available","Yes");
        properties.addAttribute("UserType",userType);
        MoEHelper.getInstance(getApplicationContext()).trackEvent("ClickSubjectsFullNotes",properties);

        Intent notes = new Intent(this, WebViewNotes.class);
        notes.putExtra("subjectID", subjectId + "");

        startActivity(notes);

    }
    @OnClick(R.id.view_treasures)
    public void viewTreasures() {

        Attributes attributes = new Attributes();
        attributes.putAttribute("Subject Name",subject_name.getText().toString());
        attributes.putAttribute("Treasures Available","Yes");
        ApxorSDK.logAppEvent("ClickSubjectsTreasures",attributes);
        Properties properties = new Properties();
        properties.addAttribute("Subject Name",subject_name.getText().toString());
        properties.addAttribute("Treasures Available","Yes");
        properties.addAttribute("UserType",userType);
        MoEHelper.getInstance(getApplicationContext()).trackEvent("ClickSubjectsTreasures",properties);

        Intent notes = new Intent(this, Treasures.class);
        notes.putExtra("subjectId", subjectId);

        startActivity(notes);
    }

    /**
     * scrollRec collapses the app bar on its way to row 0, so the bar is expanded again afterwards
     * to show the full header.
     */
    @OnClick(R.id.move_to_top)
    public void setMove_to_top() {
        if (mcqTabValuesArrayList != null && mcqTabValuesArrayList.size() > 0) {

            scrollRec(0);
            appBarLayout.setExpanded(true);

            move_to_top.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Fills the resume card from resumeMcq: the text before the first ".::." in its name, and its
     * image with corners rounded to 10 and the launcher icon as placeholder and error image.
     * Picasso runtime errors and any other exception are swallowed.
     */
    public void setResumeLinear() {
        try {
            if (resumeMcq != null) {
                String arr[] = resumeMcq.getName().split(".::.");

                try {
                    Picasso.with(getApplicationContext()).load(resumeMcq.getImage()).placeholder(R.drawable.ic_launcher)
                            .error(R.drawable.ic_launcher).transform(new RoundedCornersTransformation(10, 0))
                            .into(imageView);
                } catch (RuntimeException ignore) {

                }

                text.setText(arr[0]);

                if (userCross == 0) {
                    resume_linear.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Ignored while the list is scrolling. userCross = 1 keeps checkData and filterSetData from
     * bringing the card back.
     */
    @OnClick(R.id.cross_edit)
    public void cross_edit() {
        if(scrollState==0) {
            userCross = 1;
            Animation revealAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
            resume_linear.startAnimation(revealAnim);
            resume_linear.setVisibility(View.GONE);
        }
    }



    /**
     * Opens the resumed lesson by its function type, "video" or "mcq". A status of 0 shows the
     * subscription dialog. When isOnline is not 1, a schedule dialog shows the paper date, or
     * "live soon" when the date is empty or contains "Coming". Only an online lesson with a
     * non-zero status is opened.
     */
    @OnClick(R.id.resume_linear)
    public void resume_linear() {

        if (resumeMcq != null && resumeMcq.getFunction() != null &&
                resumeMcq.getFunction().equals("video")) {
            if (resumeMcq.getStatus() != 0) {

                if (resumeMcq.getIsOnline() == 1) {
                    Attributes attributes = new Attributes();

                    ConstantSubjectsName constantSubjectsName = new ConstantSubjectsName();
                    Properties properties = new Properties();
                    if (constantSubjectsName.hashMap.containsKey(resumeMcq.getSubjectId())) {
                        attributes.putAttribute("SubjectName", constantSubjectsName.hashMap.get(resumeMcq.getSubjectId()));
                        properties.addAttribute("SubjectName", constantSubjectsName.hashMap.get(resumeMcq.getSubjectId()));

                    }
                    attributes.putAttribute("Module Category", "Video");
                    attributes.putAttribute("Module Name", text.getText() + "");
                    if (resumeMcq.getIsPremium() == 1)
                        attributes.putAttribute("Module Type", "Premium");
                    else attributes.putAttribute("Module Type", "Free");
                    attributes.putAttribute("length", resumeMcq.getDuration());

                    properties.addAttribute("UserType",userType);
                    ApxorSDK.logAppEvent("ClickSubjectModule", attributes);
                    MoEHelper.getInstance(getApplicationContext()).trackEvent("ClickSubjectModule", properties);


                    // Before the video opens, the shared video id is set, the info and
                    // related-video caches are cleared and the adapter position is stored. With
                    // picture-in-picture active, the new activity is kept out of the back stack.
                    Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
                    intent.putExtra("subjectId", resumeMcq.getId() + "");
                    intent.putExtra("paper", "0");
                    Constant.videoID = resumeMcq.getId() + "";
                    Constant.paperIs = 0;
                    if (inPicturePicture) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    InfoFragment.infomation = "";
                    RelatedVideoFragment.relatedVideosTreeMap = null;

                    if (mcqRecyclerListAdapter != null)
                        VideoActivity.outside_postion = mcqRecyclerListAdapter.poss;

                    startActivity(intent);

                } else {
                    new HelperUtil().showDialog(Prepare_Second_Page_Fragment.this, (resumeMcq.getPaperDate().equals("") || resumeMcq.getPaperDate().contains("Coming")) ? "This video will be live soon" : "This video will go live on " + resumeMcq.getPaperDate(), "Want to see the complete schedule?", "close", 1,  2, user.getCourseId());

                }


            } else {

                new HelperUtil().showDialog(Prepare_Second_Page_Fragment.this, "This video is available only for Premium Video Pack subscribers.", "Want to check premium plans?", "View Plans", 0, 1, user.getCourseId());
            }
        }
        if (resumeMcq != null && resumeMcq.getFunction() != null &&
                resumeMcq.getFunction().equals("mcq")) {
            if (resumeMcq.getStatus() != 0) {
                if (resumeMcq.getIsOnline() == 1) {

                    Attributes attributes = new Attributes();
                    attributes.putAttribute("Module Name", text.getText() + "");
                    attributes.putAttribute("No. of Questions", resumeMcq.getDuration());
                    attributes.putAttribute("Play Options", resumeMcq.getIsActive() + "");
                    attributes.putAttribute("Module Category", "Qbank");
                    Properties properties = new Properties();
                    ConstantSubjectsName constantSubjectsName = new ConstantSubjectsName();
                    if (constantSubjectsName.hashMap.containsKey(resumeMcq.getSubjectId())) {
                        attributes.putAttribute("SubjectName", constantSubjectsName.hashMap.get(resumeMcq.getSubjectId()));
                        properties.addAttribute("SubjectName", constantSubjectsName.hashMap.get(resumeMcq.getSubjectId()));

                    }
                    ApxorSDK.logAppEvent("ClickSubjectModule", attributes);
                    properties.addAttribute("UserType",userType);
                    MoEHelper.getInstance(getApplicationContext()).trackEvent("ClickSubjectModule", properties);

                    // refreshFromMcq = 1 makes onResume reload the list after the test. The stored
                    // adapter position sends that reload through the return branch of
                    // filterSetData.
                    Intent intent = new Intent(Prepare_Second_Page_Fragment.this, MCQBankTakeTest.class);
                    intent.putExtra("subjectId", resumeMcq.getId());
                    intent.putExtra("headInf", text.getText() + "");
                    intent.putExtra("subHeadInf", resumeMcq.getTopicName());
                    intent.putExtra("head", stringName);
                    intent.putExtra("fromPrepare", 1);
                    if (mcqRecyclerListAdapter != null)
                        MCQBankTakeTest.outsidePosition = mcqRecyclerListAdapter.poss;
                    refreshFromMcq = 1;

                    startActivity(intent);

                } else {
                    new HelperUtil().showDialog(Prepare_Second_Page_Fragment.this, (resumeMcq.getPaperDate().equals("") || resumeMcq.getPaperDate().contains("Coming")) ? "This module will be live soon" : "This module will go live on " + resumeMcq.getPaperDate(), "Want to see the complete schedule?", "close", 1,  2, user.getCourseId());
                }

            } else {

                new HelperUtil().showDialog(Prepare_Second_Page_Fragment.this, "This module is available only for subscribers.", "Want to check premium plans?", "View Plans", 0, 1, user.getCourseId());


            }

        }

    }

    /**
     * 0 while the lesson list is idle and 1 while it is dragging or settling. Only the scroll
     * listener writes it.
     */
    public int scrollState = 0;



    /**
     * Builds the chip row for subjects that skipped it in firstFunction, keyed by contentType. 10
     * removes index 1 twice, dropping the second and third initial chips. 20 does the same and
     * adds "Downloaded". 30 only adds "Downloaded", and any other value keeps the initial list.
     * Tags follow, so contentType 20 with freeTag 1 gives the initial list minus two, then
     * "Downloaded", "Free".
     */
    public void setRecyclerForAnotherSubjects() {
        ArrayList<String> filters = new FiltersSubjects().initial();
        if(contentType==10){
            filters.remove(1);
            filters.remove(1);
        }
        if(contentType==20){
            filters.remove(1);
            filters.remove(1);
            filters.add("Downloaded");
        }
        if(contentType==30){
            filters.add("Downloaded");
        }
        if (freeTag == 1)
            filters.add("Free");
        if (newTag == 1)
            filters.add("New");

        if (updateTag == 1)
            filters.add("Updated");



        filterAdapter = new FilterAdapter_Fragment(getApplicationContext(), filters, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewMain.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(filterAdapter);
        recyclerView.setVisibility(View.VISIBLE);

    }

    /**
     * Switches to English when the list is idle and the device is online. The toggle is flipped
     * before the request because updateConfin's success handler reads the visible toggle; the
     * error handler flips it back from preferences.
     */
    @OnClick(R.id.switch_toggle_engl)
    public void checkChanged() {
        no_data.setVisibility(View.GONE);
        if (recyclerViewMain != null&&scrollState==0) {
            if (Connectivity.isConnected(getApplicationContext())) {
                aSwitchhindi.setVisibility(View.GONE);
                aSwitchEn.setVisibility(View.VISIBLE);
                languageID = 1;

                Attributes attributes = new Attributes();
                attributes.putAttribute("Language","English");
                ApxorSDK.logAppEvent("SelectSubjectScreenLanguageSwitch",attributes);
                updateConfin();
            } else
                Toast.makeText(getApplicationContext(), "Language cannot be updated,you are offline", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Same flow as checkChanged, selecting Hinglish (languageID 2).
     */
    @OnClick(R.id.switch_toggle_hindi)
    public void checkChanged1() {
        no_data.setVisibility(View.GONE);



        if (recyclerViewMain != null&&scrollState==0) {
            if (Connectivity.isConnected(getApplicationContext())) {
                aSwitchEn.setVisibility(View.GONE);
                aSwitchhindi.setVisibility(View.VISIBLE);
                languageID = 2;

                Attributes attributes = new Attributes();
                attributes.putAttribute("Language","Hinglish");
                ApxorSDK.logAppEvent("SelectSubjectScreenLanguageSwitch",attributes);
                updateConfin();
            } else
                Toast.makeText(getApplicationContext(), "Language cannot be updated,you are offline", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Hides the lists and shows the shimmer, then posts languageID. On success the language saved
     * to preferences follows whichever toggle is visible, not the response. It then resets the
     * same static state as onCreate and drops the adapter, so the reload builds a fresh one. A
     * failed request restores the saved language and the lists; a thrown exception leaves the
     * shimmer showing.
     */
    public void updateConfin() {
        try {
            recyclerView.setVisibility(View.GONE);
            recyclerViewMain.setVisibility(View.GONE);
            relShimmer.setVisibility(View.VISIBLE);
            resume_linear.setVisibility(View.GONE);

            IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {

                    if (sharedPreferences != null) {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The toggle's visibility, set by the tap before the request, decides what
                        // is saved; the response body is not read.
                        if (aSwitchhindi.getVisibility() == View.VISIBLE) {
                            Toast.makeText(Prepare_Second_Page_Fragment.this, "Video language change to Hinglish", Toast.LENGTH_LONG).show();
                            languageID = 2;
                            editor.putInt(Constant.languageID, 2);
                            editor.apply();


                        } else {
                            Toast.makeText(Prepare_Second_Page_Fragment.this, "Video language change to English", Toast.LENGTH_LONG).show();
                            languageID = 1;
                            editor.putInt(Constant.languageID, 1);
                            editor.apply();


                        }
                    }
                    recyclerView.setVisibility(View.GONE);
                    recyclerViewMain.setVisibility(View.GONE);
                    onCreate = 1;
                    resume_linear.setVisibility(View.GONE);
                    filterString = "0";
                    if (filterAdapter != null) filterAdapter.notifyDataSetChanged();
                    tabSelected = 0;
                    refresh = 1;
                    freeTag = 0;
                    newTag = 0;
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
                    // Dropping the adapter makes the next checkData build a new one and its layout
                    // manager, rather than refilling the old list.
                    mcqRecyclerListAdapter = null;
                    firstCheckVideo();

                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                    if (sharedPreferences != null)
                        languageID = sharedPreferences.getInt(Constant.languageID, 1);
                    if (languageID == 2) {
                        aSwitchEn.setVisibility(View.GONE);
                        aSwitchhindi.setVisibility(View.VISIBLE);
                    } else {
                        aSwitchhindi.setVisibility(View.GONE);
                        aSwitchEn.setVisibility(View.VISIBLE);
                    }
                    relShimmer.setVisibility(View.GONE);
                    if (filterAdapter != null) recyclerView.setVisibility(View.VISIBLE);
                    if (mcqTabValuesArrayList.size() > 0) recyclerViewMain.setVisibility(View.VISIBLE);
                    else no_data.setVisibility(View.VISIBLE);
                    if (resumeMcq != null && userCross == 0) resume_linear.setVisibility(View.VISIBLE);
                }
            };
            HelperVolley mVolleyService = new HelperVolley(mResultCallback, this);

            // Form fields for the settings update. column names the setting and value carries the
            // chosen languageID, for example "2" after tapping the Hinglish toggle.
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("appName", Constant.appName);

            stringStringHashMap.put("email", user.getEmail());
            stringStringHashMap.put("platform", "android");
            stringStringHashMap.put("version", "17");
            stringStringHashMap.put("apiKey", apikey);
            stringStringHashMap.put("column", "languageID");
            stringStringHashMap.put("value", "" + languageID);

            stringStringHashMap.put("token", FirebaseInstanceId.getInstance().getToken());

            mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.learnapp.example/user/updateUserSetting", null, stringStringHashMap);
        } catch (Exception e) {

        }
    }

    /**
     * Tapping the progress detail fetches the subject's index titles for subjectId. The response
     * must hold a "response" array of objects with "title". The popup opens only when at least one
     * title arrives; request errors and parse errors are ignored.
     */
    @OnClick(R.id.tvPrgressTextDetail)
    public void progressTextDetail() {
        try {
            IResult mResultCallback = new IResult() {
                @Override
                public void notifySuccess(String requestType, JSONObject response) {
                    try {
                        ArrayList<String> titles = new ArrayList<>();
                        JSONArray jsonArray = response.getJSONArray("response");
                        for (int i = 0; i < jsonArray.length(); i++)
                            titles.add(jsonArray.getJSONObject(i).getString("title"));

                        if (titles.size() > 0) {
                            ApxorSDK.logAppEvent("SelectUsuallyCompletedXDays", new Attributes());
                            showPopup(titles);
                        }
                    } catch (Exception ignore) {

                    }
                }

                @Override
                public void notifyError(String requestType, VolleyError error) {
                }
            };
            HelperVolley mVolleyService = new HelperVolley(mResultCallback, this);

            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("appName", Constant.appName);

            stringStringHashMap.put("email", user.getEmail());
            stringStringHashMap.put("platform", "android");
            stringStringHashMap.put("version", "17");
            stringStringHashMap.put("apiKey", apikey);
            stringStringHashMap.put("subjectID", "" + subjectId);

            stringStringHashMap.put("token", FirebaseInstanceId.getInstance().getToken());

            mVolleyService.postDataVolleyJsonParams("POSTCALL", "https://web.learnapp.example/v2/prepare/getSubjectIndex", null, stringStringHashMap);
        } catch (Exception e) {

        }
    }

    /**
     * Shows the titles in a full-width bottom sheet with a vertical list and dim 0.6. The grey
     * background set last replaces the transparent one set at creation. Any exception is
     * swallowed, so a failure shows nothing.
     */
    public void showPopup(ArrayList<String> titles) {
        try {
            Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            dialog.setContentView(R.layout.progress_detail_popup);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setAttributes(layoutParams);

            RecyclerView popupList = dialog.findViewById(com.obvelia.physiology.R.id.recycler);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            usuallyAdapter adapter = new usuallyAdapter(this, titles);
            popupList.setLayoutManager(linearLayoutManager);
            popupList.setHasFixedSize(true);
            popupList.setAdapter(adapter);

            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.6f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setBackgroundDrawableResource(R.color.grey);
            dialog.show();
        } catch (Exception e) {

        }
    }

}
