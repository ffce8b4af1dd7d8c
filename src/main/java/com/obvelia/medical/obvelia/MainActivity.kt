/*
 * Shows the signed-in user's home dashboard and side drawer, filled from a local database and
 * refreshed from server calls. onCreate binds the views, prepares the bottom-anchored course
 * dialog and the fonts, reads preferences, shows the disclaimer until it has been accepted, loads
 * the stored user and then calls initialOperation. initialOperation either requests the dashboard
 * from the server, or first renders cached titles through readVolleyInitial and then refreshes.
 * Dashboard replies pass through insertResponse, which writes titles and values to the database
 * and re-renders from it. Drawer replies are stored and drawn by setCommonData. Companion fields
 * hold state that other classes read, such as the current course id, the course list, the user and
 * the shared progress bar.
 */
package com.obvelia.medical.obvelia

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.android.volley.VolleyError
import com.apxor.androidsdk.core.ApxorSDK
import com.apxor.androidsdk.core.Attributes
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.google.firebase.iid.FirebaseInstanceId
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.obvelia.medical.obvelia.Constant.Constant
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseOperationsMain
import com.obvelia.medical.obvelia.Helper.Connectivity
import com.obvelia.medical.obvelia.Helper.HelperVolley
import com.obvelia.medical.obvelia.Helper.IResult
import com.obvelia.medical.obvelia.Helper.NetworkConnection
import com.obvelia.medical.obvelia.Helper.VolleyOperations
import com.obvelia.medical.obvelia.Util.TextViewBold
import com.obvelia.medical.obvelia.Util.TextViewSemiBold
import com.obvelia.medical.obvelia.adapters.Helper
import com.obvelia.medical.obvelia.adapters.RecyclerViewStickyAdapter
import com.obvelia.medical.obvelia.model.Course
import com.obvelia.medical.obvelia.model.DashBoardValues
import com.obvelia.medical.obvelia.model.MyUserProfileMore
import com.obvelia.medical.obvelia.model.MyUserProfileMoreData
import com.obvelia.medical.obvelia.model.User
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle
import com.obvelia.medical.obvelia.new_stats.OverallStatsActivity
import com.obvelia.medical.obvelia.packages.Packages
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import io.fabric.sdk.android.Fabric

import java.util.ArrayList
import java.util.HashMap
import java.util.Timer

import org.json.JSONException
import org.json.JSONObject

/**
 * Implements OnSharedPreferenceChangeListener so that the notification badge updates whenever
 * "notificationNumber" is written to the preferences. The listener is registered in onCreate and
 * removed in onDestroy.
 */
class MainActivity : CommonActivity(), SharedPreferences.OnSharedPreferenceChangeListener {

    @JvmField
    @BindColor(R.color.darkBlue)
    var colorPrimary: Int = 0
    /**
     * Used as the text colour of the home footer label in onCreate.
     */
    @JvmField
    @BindColor(R.color.colorred)
    var defaultColor: Int = 0
    // whether the disclaimer has been accepted
    var b: Boolean = false
    /**
     * Copied from the "newDesign" preference in onCreate. While it is 0, initialOperation always
     * takes the network path. readVolleyInitial writes 1 to the preference but does not change
     * this field, so the field keeps its value until the next onCreate.
     */
    var newDesign: Int = 0
    /**
     * Assigned anew in every readOperationVolley call and stays null until the first render.
     * networkAvailable passes whatever it holds at that moment.
     */
    var mRecyclerView: RecyclerView? = null
    @JvmField
    @BindView(R.id.nested_scrollView)
    var scrollView: NestedScrollView? = null
    /**
     * Replaced with a new adapter on each render, so any older reference shows stale rows.
     */
    var mAdapter: HomePageMainListAdapter? = null
    @JvmField
    @BindView(R.id.relNotification)
    var relNotification: RelativeLayout? = null
    /**
     * A new vertical LinearLayoutManager is made for each render in readOperationVolley.
     */
    var mLayoutManager: RecyclerView.LayoutManager? = null
    /**
     * The private preferences file opened in onCreate. It holds the disclaimer flag, newDesign,
     * the API key, isPremium and the notification count.
     */
    @JvmField
    var pref: SharedPreferences? = null
    @JvmField
    @BindView(R.id.drawer_layout)
    var drawer_layout: DrawerLayout? = null
    /**
     * Used only by the disclaimer's OK button. Other writers in this class open their own local
     * editors.
     */
    var editor: SharedPreferences.Editor? = null
    @JvmField
    @BindView(R.id.icon_drawer)
    var icon_drawer: RelativeLayout? = null
    // number of checked boxes in the disclaimer dialog
    var a: Int = 0
    /**
     * Parsed from segment 11 of the packed sale text and passed to the circular progress bar.
     */
    internal var progress: Float? = null

    /**
     * Recreated and given a back-reference to this activity in every initialOperation call.
     * networkAvailable dereferences it with !!, so initialOperation has to run first.
     */
    var mainActivityHelper: MainActivityHelper? = null
    /**
     * Firebase instance token read in onCreate. It can be null if none has been issued yet, and it
     * is sent as "token" in every request.
     */
    var token: String? = null

    /**
     * Connectivity checker used to choose between making a request and showing Connection_Dialog.
     */
    var nw: NetworkConnection? = null
    /**
     * Built in onCreate as a full-width dialog anchored to the bottom with the
     * change_course_dialog layout.
     */
    var dialogChangeCourse: Dialog? = null
    @JvmField
    @BindView(R.id.tabs)
    var tabs: LinearLayout? = null
    /**
     * value1 to value3 come from segments 4, 6 and 8 of the packed sale text. Each is cut to an
     * int and sets the end point of one horizontal bar animation.
     */
    internal var value1: Float? = null
    internal var value2: Float? = null
    internal var value3: Float? = null
    /**
     * Assigned in onCreate and used for every database read and write in this class, except the
     * cached profile lookup in initialOperation.
     */
    var db: DatabaseOperationsMain? = null
    /**
     * Used only for getMyUserProfile in initialOperation's cached path.
     */
    var databaseHandlerMain: DatabaseOperationsMain = DatabaseOperationsMain()
    /**
     * Stays 0 until the first onResume has run. That stops the resume right after onCreate from
     * running initialOperation a second time.
     */
    var onResumeFlag: Int = 0
    /**
     * list and list2 are emptied at the end of every setCommonData call.
     */
    @JvmField
    @BindView(R.id.list)
    var list: LinearLayout? = null
    @JvmField
    @BindView(R.id.list2)
    var list2: LinearLayout? = null
    //side drawer
    @JvmField
    @BindView(com.obvelia.physiology.R.id.name)
    var name: TextView? = null
    /**
     * Given the regular font in setCommonData.
     */
    @JvmField
    @BindView(R.id.tvGetStarted)
    var tvGetStarted: TextView? = null
    /**
     * Shows the profile's prepcash value, rendered as HTML, in setCommonData.
     */
    @JvmField
    @BindView(R.id.prepcash)
    var prepcash: TextView? = null
    /**
     * Written in two places: readVolleyInitial puts segment 0 of the packed value there, and
     * setCommonData puts the greeting. Whichever runs later decides what is shown.
     */
    @JvmField
    @BindView(R.id.text1)
    var text1: TextView? = null
    @JvmField
    @BindView(R.id.text2)
    var text2: TextView? = null
    /**
     * Shown only when the profile's course is non-null. Its typeface is set twice in
     * setCommonData, and the regular face set last is the one that stays.
     */
    @JvmField
    @BindView(R.id.course)
    var course: TextView? = null
    @JvmField
    @BindView(R.id.image_user)
    var image_user: CircleImageView? = null
    @JvmField
    @BindView(R.id.relUser)
    var relUser: RelativeLayout? = null
    @JvmField
    @BindView(R.id.bookmark_main)
    var bookmark_main: ImageView? = null
    @JvmField
    @BindView(R.id.search_main)
    var search_main: ImageView? = null
    @JvmField
    @BindView(R.id.tool_bar)
    var toolbar: Toolbar? = null
    @JvmField
    @BindView(R.id.tvHeading)
    var tvHeading: TextView? = null
    /**
     * The horizontal bar that setSticky fills from the user notifications request.
     */
    @JvmField
    @BindView(R.id.bar)
    var recyclerViewStickyBar: RecyclerView? = null
    //footer
    @JvmField
    @BindView(R.id.footer_layout_home_image_view_linear)
    var footerHomeLinear: LinearLayout? = null
    @JvmField
    @BindView(R.id.footer_layout_home_prepare_view_linear)
    var footerPrepare: LinearLayout? = null
    @JvmField
    @BindView(R.id.footer_layout_live_classes_view_linear)
    var footerTests: LinearLayout? = null
    /**
     * The footer labels use the icon font loaded from assets, so their text is drawn as glyphs.
     */
    @JvmField
    @BindView(R.id.footer_layout_home)
    var home_footer: TextView? = null
    @JvmField
    @BindView(R.id.footer_layout_home_image_view)
    var home_image: ImageView? = null
    @JvmField
    @BindView(R.id.footer_layout_prepare)
    var prepare_footer: TextView? = null
    @JvmField
    @BindView(R.id.footer_layout_profile)
    var tests_footer: TextView? = null
    /**
     * Badge for the notification count, found with findViewById rather than ButterKnife.
     * onSharedPreferenceChanged hides it at zero.
     */
    var notificationNumber: TextView? = null

    /**
     * Read from the "AESKey" preference and passed on unchanged to MainActivityHelper in
     * networkAvailable.
     */
    var aes: String? = null
    /**
     * font is the icon face and font1 the regular face. Both are loaded inside a try, so they stay
     * null if the assets fail to load.
     */
    var font: Typeface? = null
    var font1: Typeface? = null
    /**
     * The upgrade cell. setCommonData shows it and wires it to upgrade() only when isPremium is 0.
     */
    @JvmField
    @BindView(R.id.rlPremiumCell)
    var rlPremiumCell: RelativeLayout? = null
    @JvmField
    @BindView(R.id.tvArrow)
    var tvArrow: TextView? = null
    @JvmField
    @BindView(R.id.tvArrowPremium)
    var tvArrowPremium: TextView? = null
    @JvmField
    @BindView(R.id.tvUpgrade)
    var tvUpgrade: TextView? = null
    /**
     * Returns the same layout that onCreate passes to setContentView.
     */
    override fun getLayoutResourceId(): Int = R.layout.activity_main

    override fun onCreate(savedInstanceState: Bundle?) {
        // Crashlytics is set up before the layout is inflated. Answers is added to Fabric further
        // down.
        super.onCreate(savedInstanceState)
        val context = this
        Fabric.with(context, Crashlytics())
        setContentView(R.layout.activity_main)
        // progressBar lives in the companion, so each new instance overwrites it with its own
        // view. Other classes reach this view through MainActivity.progressBar.
        progressBar = findViewById<View>(R.id.progressBar2) as ProgressBar
        // Every @BindView field below is dereferenced with !!, so this bind has to come before any
        // of them is used.
        ButterKnife.bind(this)
        // The current course's name goes in the toolbar heading (insertResponse, onCreate below).
        textView = tvHeading
        // The heading's parent is kept in the companion. insertResponse makes it visible once a
        // course id matches.
        linearLayout = tvHeading!!.parent as LinearLayout
        // On API 23 and above, the status bar is drawn by the window and tinted with colorred.
        if (Build.VERSION.SDK_INT >= 23) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = resources.getColor(R.color.colorred)
        }
        // The dialog's window attributes are copied, widened to match the parent, anchored to the
        // bottom and given DialogAnimation. They are then set back on the window.
        this.dialogChangeCourse = Dialog(context)
        val params = WindowManager.LayoutParams()
        params.copyFrom(this.dialogChangeCourse!!.window!!.attributes)
        this.dialogChangeCourse!!.setContentView(R.layout.change_course_dialog)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = R.style.DialogAnimation
        this.dialogChangeCourse!!.window!!.attributes = params

        // The timer is shared through the companion, so a timer left over from an earlier instance
        // is cancelled before a new one replaces it. onBackPressed cancels it and clears the
        // reference.
        timerr?.cancel()
        timerr = Timer()
        home_image!!.setImageDrawable(getDrawable(R.drawable.ic_bottom_bar_home_active))

        // A missing font asset throws here. The empty catch then leaves the footer labels in their
        // default face and colour.
        try {
            font = Typeface.createFromAsset(applicationContext.assets, "fontawesome-webfont.ttf")
            font1 = Typeface.createFromAsset(applicationContext.assets, "OpenSans-Regular.ttf")
            home_footer!!.setTypeface(font)
            prepare_footer!!.setTypeface(font)
            tests_footer!!.setTypeface(font)
            home_footer!!.setTextColor(defaultColor)
        } catch (e: Exception) {

        }

        token = FirebaseInstanceId.getInstance().token
        overridePendingTransition(0, 0)
        Fabric.with(context, Answers())
        nw = NetworkConnection(context)
        // b copies the disclaimer flag. While it is false, Disclaimer_Dialog is shown further
        // down, and its OK button stores true.
        pref = getSharedPreferences("physiology", Context.MODE_PRIVATE)
        b = pref?.getBoolean("booleann", false)!!
        pref?.registerOnSharedPreferenceChangeListener(this)
        aes = pref?.getString("AESKey", "")
        newDesign = pref?.getInt("newDesign", 0)!!
        notificationNumber = findViewById<View>(R.id.notification_number) as TextView


        // The spinner stays hidden until initialOperation decides a request is running on a fast
        // connection.
        progressBar!!.visibility = View.INVISIBLE
        if (!b)
            Disclaimer_Dialog()
        if (pref?.contains("notificationNumber")!!) {
            val num = pref?.getInt("notificationNumber", 0)
        }
        try {


            textView!!.typeface = font1


        } catch (e: Exception) {

        }


        // Each request method reads user!!.email, so the user is loaded from local storage before
        // initialOperation runs. If it is null, those request methods fail inside their try blocks
        // and send nothing.
        val dataHandlerUser = DataHandlerUser()
        db = DatabaseOperationsMain()
        MainActivity.user = dataHandlerUser.getUser(applicationContext, "")
        initialOperation()
        val font = Typeface.createFromAsset(assets, "fontawesome-webfont.ttf")
        // The drawer can be opened by swipe or by icon_drawer. The listener's callbacks do
        // nothing.
        drawer_layout!!.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED)
        drawer_layout!!.addDrawerListener(object : DrawerLayout.DrawerListener{
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }
        })
    }
    /**
     * Toggles the start drawer. If it is already open, the click closes it and also starts
     * Activity_more. If it is closed, the click only opens it.
     */
    @OnClick(R.id.icon_drawer)
    fun drawerClick(){
        if (drawer_layout!!.isDrawerOpen(Gravity.START)) {
            drawer_layout!!.closeDrawer(Gravity.START)
            startActivity(Intent(applicationContext, Activity_more::class.java))
        } else {
            drawer_layout!!.openDrawer(Gravity.START)
        }
    }
    /**
     * Passes the current recycler view and adapter to MainActivityHelper together with this
     * activity. Both are set only after readOperationVolley has run, and mainActivityHelper only
     * after initialOperation.
     */
    fun networkAvailable() {
        mainActivityHelper!!.volleyInitialString(applicationContext, aes, mRecyclerView, mAdapter, this)

    }

    /**
     * fullScroll(FOCUS_UP) is followed by scrollTo(0, 0), so the view ends at the exact top.
     */
    @OnClick(R.id.home)
    fun homeClick() {
        if (scrollView != null) {
            scrollView!!.fullScroll(View.FOCUS_UP)
            scrollView!!.scrollTo(0, 0)
        }
    }

    @OnClick(R.id.search)
    fun searchClick() {

        // Opens FacultyDisplayAct with the application context.
        val i = Intent(applicationContext, FacultyDisplayAct::class.java)
        startActivity(i)
    }

    @OnClick(R.id.bookmark)
    fun openBookmarks(){
        val i = Intent(this, BookMarkQuestions::class.java)
        startActivity(i)
    }

    /**
     * Chooses between a fresh network load and a cached render followed by a refresh. It also
     * rebuilds mainActivityHelper and attaches the footer controls. onResume calls it again while
     * nothing has been rendered.
     */
    fun initialOperation() {
        Log.e("enter", "enter")
        val titles = db!!.getCourseTitle(this)
        mainActivityHelper = MainActivityHelper()
        mainActivityHelper!!.mainActivity = this

        // Because && binds tighter than ||, this means "titles is an empty list, or newDesign is
        // 0". For example, titles null with newDesign 1 takes the cached path, while titles of
        // size 3 with newDesign 0 takes the network path.
        if (titles != null && titles!!.size == 0 || newDesign == 0)
        {
            // Without a connection and with nothing cached, only the connection dialog appears.
            // Its OK button retries the dashboard request alone.
            if (nw!!.isConnectingToInternet) {
                // The spinner is shown only on a fast connection. insertResponse hides it, and so
                // does the dashboard error callback.
                if (Connectivity.isConnectedFast(applicationContext)) {
                    progressBar!!.visibility = View.VISIBLE
                }
                getVolleyDrawerData();
                volleyInitial();
            } else {
                Connection_Dialog()
            }
        } else {

            // show cached data first, then refresh from the server
            Constant.isBackgroundServerUrl = false
            // The flag is false only while the cached render runs, then set back to true before
            // the refresh requests. Code elsewhere reads it.
            readVolleyInitial(1)
            Constant.isBackgroundServerUrl = true
            // When offline on the cached path, the cached dashboard stays as it is and no dialog
            // is shown.
            if (nw!!.isConnectingToInternet) {
                if (Connectivity.isConnectedFast(applicationContext)) {
                    progressBar!!.visibility = View.VISIBLE
                }
                
                
                // The stored profile fills the drawer right away. getVolleyDrawerData then
                // replaces it with fresh data.
                val user = databaseHandlerMain.getMyUserProfile(applicationContext)
                if (user != null) {
                    setCommonData(user)
                }

                getVolleyDrawerData();

                
                volleyInitial();
                // On this path the sticky bar is requested directly. On the network path,
                // insertResponse requests it when the dashboard arrives.
                stickyBarVolley()
            }
        }

        // Footer controls are wired on both paths, with "first" passed as the screen tag.
        val footerHelper = FooterHelper()
        footerHelper.listenFooterControls(null, footerPrepare, footerTests, applicationContext, "first", this)
    }

    /**
     * Asks the server for the user's notifications and shows them in the horizontal sticky bar.
     * Nothing is sent while the stored API key is empty. Errors, missing JSON keys and exceptions
     * are all swallowed, so on failure the bar keeps its previous content.
     */
    fun stickyBarVolley() {
        try {
            if (pref != null) {
                if (pref!!.getString(Constant.apiKey, "") != "") {
                    try {
                        var responseVolleyStickyBar: IResult? = object : IResult {
                            // The "userNotifications" array is turned into DashBoardValues, which
                            // setSticky receives along with the current API key.
                            override fun notifySuccess(requestType: String, response: JSONObject) {
                                try {

                                    val volleyOperations = VolleyOperations()

                                    var dashBoardValues = volleyOperations.getStickyDashBoardValues(response.getJSONArray("userNotifications"));


                                    setSticky(dashBoardValues, pref!!.getString(Constant.apiKey, ""));

                                } catch (e: JSONException) {

                                }

                            }

                            override fun notifyError(requestType: String, error: VolleyError) {

                            }
                        }

                        // HelperVolley posts the form parameters and sends the reply to
                        // responseVolleyStickyBar under the "POSTCALL" tag.
                        var helperVolley = HelperVolley(responseVolleyStickyBar, this)

                        var url = Constant.getUserNotific
                        var hashMapParameters = HashMap<String, String?>()
                        hashMapParameters.put("email", MainActivity.user!!.email)
                        hashMapParameters.put("appName", Constant.appName)
                        hashMapParameters.put("platform", "android")
                        hashMapParameters.put("version", "17")
                        hashMapParameters.put("apiKey", pref!!.getString(Constant.apiKey, ""))
                        // This request uses the stored user's course id, turned into a String by
                        // adding an empty string. The dashboard and drawer requests send "1"
                        // instead.
                        hashMapParameters.put("courseID", MainActivity.user!!.courseId.toString() + "")
                        hashMapParameters.put("token", token)
                        Log.e("hashMappppp", hashMapParameters.keys.toString() + " aaaaa")

                        helperVolley.postDataVolleyJsonParams(
                                "POSTCALL",
                                url,
                                null,
                                hashMapParameters
                        )
                    } catch (e: Exception) {

                    }


                }
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Fills the sticky bar as a horizontal, one-page-per-fling carousel. A null or empty list
     * leaves the bar untouched.
     */
    fun setSticky(dashBoardValues: ArrayList<DashBoardValues>?, apiKey: String?) {
        try {

            if (dashBoardValues != null && dashBoardValues.size > 0) {
                var mLayoutManager2 = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                recyclerViewStickyBar!!.layoutManager = mLayoutManager2;


                var stickyAdapter = RecyclerViewStickyAdapter(getApplicationContext(), dashBoardValues, MainActivity.user, apiKey);
                recyclerViewStickyBar!!.adapter = stickyAdapter
                // SnapHelper.attachToRecyclerView throws if the recycler view already has an
                // OnFlingListener. Clearing it first lets this method run more than once on the
                // same bar.
                recyclerViewStickyBar!!.onFlingListener = null
                var snapHelper = PagerSnapHelper()
                snapHelper.attachToRecyclerView(recyclerViewStickyBar);
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Posts the dashboard request with course "1". A successful reply is passed to insertResponse.
     * On error the spinner is hidden and the connection dialog is shown, so each OK press in that
     * dialog retries this method.
     */
    fun volleyInitial() {
        Log.e("enter", "enter")

        try {
            var responseVolleyReview: IResult? = object : IResult {
                override fun notifySuccess(requestType: String, response: JSONObject) {
                    Log.e("responseresponse", response.toString() + " aaaaa")
                    insertResponse(response)
                }

                override fun notifyError(requestType: String, error: VolleyError) {
                    progressBar?.visibility = View.INVISIBLE
                    // The dialog is skipped while the activity is finishing, because it would have
                    // no window to attach to.
                    if (!isFinishing)
                        Connection_Dialog()
                }
            }

            var helperVolley = HelperVolley(responseVolleyReview, this)

            // Fixed dashboard endpoint. The parameters match the drawer request, apart from the
            // URL.
            var url = "https://web.app-backend.example/v2/dashboard/getDashboard"
            var hashMapParameters = HashMap<String, String?>()
            hashMapParameters.put("email", MainActivity.user!!.email)
            hashMapParameters.put("appName", Constant.appName)
            hashMapParameters.put("platform", "android")
            hashMapParameters.put("version", "17")
            hashMapParameters.put("apiKey", pref!!.getString(Constant.apiKey, ""))
            hashMapParameters.put("courseID", "1")
            hashMapParameters.put("token", token)
            Log.e("hashMappppp", hashMapParameters.keys.toString() + " aaaaa")
            helperVolley.postDataVolleyJsonParams(
                    "POSTCALL",
                    url,
                    null,
                    hashMapParameters
            )
        } catch (e: Exception) {
        }

    }

    /**
     * Loads the drawer profile, details, help and premium state, stores them through db and draws
     * them with setCommonData. The value of the try expression is returned, and callers in this
     * class ignore it.
     */
    fun getVolleyDrawerData(): Unit? {
        Log.e("getVolleyDrawerData", "enter")

        return try {
            var responseVolleyReview: IResult? = object : IResult {
                override fun notifySuccess(requestType: String, response: JSONObject) {
                    Log.e("responseresponse", response.toString() + " aaaaa")

                    try {
                        // All five arrays must be present. Otherwise a JSONException stops parsing
                        // before anything is stored, and only its stack trace is printed.
                        var jsonArrayMyUserProfileData = response.getJSONArray("MyUserProfileData")
                        var jsonArrayIsPremium = response.getJSONArray("premiumArr")
                        var jsonArrayMyDetails = response.getJSONArray("My Details")
                        var jsonArrayHelp = response.getJSONArray("Help")
                        var jsonArrayLogo = response.getJSONArray("Logo")




                        var myUserProfileMoreData: MyUserProfileMoreData
                        var myUserProfileMore: MyUserProfileMore = MyUserProfileMore()
                        // Name, image, prepcash and course are taken from element 0 only. An empty
                        // MyUserProfileData array throws here.
                        myUserProfileMore.setMyName(jsonArrayMyUserProfileData.getJSONObject(0).getString("myName"))
                        myUserProfileMore.setMyImage(jsonArrayMyUserProfileData.getJSONObject(0).getString("myImage"))
                        myUserProfileMore.setPrecash(jsonArrayMyUserProfileData.getJSONObject(0).getString("myPrepcash"))
                        myUserProfileMore.setMyCourse(jsonArrayMyUserProfileData.getJSONObject(0).getString("myCourse"))


                        // One list holds both groups: the My Details entries first, then the Help
                        // entries, each tagged with its heading. For example, 2 details and 3 help
                        // entries make 5 rows, and setCommonData shows headings above rows 0 and
                        // 2.
                        var myUserProfileMoreDataArrayList = java.util.ArrayList<MyUserProfileMoreData>()

                        var subLayoutCount = jsonArrayMyDetails.length()
                        for (j in 0..subLayoutCount - 1) {
                            myUserProfileMoreData = MyUserProfileMoreData()
                            myUserProfileMoreData.id = jsonArrayMyDetails.getJSONObject(j).getInt("id")
                            myUserProfileMoreData.mainText = jsonArrayMyDetails.getJSONObject(j).getString("mainText")
                            myUserProfileMoreData.subText = jsonArrayMyDetails.getJSONObject(j).getString("subText")
                            myUserProfileMoreData.image = jsonArrayMyDetails.getJSONObject(j).getString("image")
                            myUserProfileMoreData.function = jsonArrayMyDetails.getJSONObject(j).getString("function")
                            myUserProfileMoreData.url = jsonArrayMyDetails.getJSONObject(j).getString("url")
                            // orderby is read twice: as an int for setOrderShow and as a String
                            // for setColor. setCommonData later compares getColor() with "Logo".
                            myUserProfileMoreData.setOrderShow(jsonArrayMyDetails.getJSONObject(j).getInt("orderby"))
                            myUserProfileMoreData.setColor(jsonArrayMyDetails.getJSONObject(j).getString("orderby"))
                            myUserProfileMoreData.setHeading("My Details")
                            myUserProfileMoreDataArrayList.add(myUserProfileMoreData)

                        }
                        myUserProfileMore.setMyUserProfileMoreDataArrayListTabs(myUserProfileMoreDataArrayList)
                        subLayoutCount = jsonArrayHelp.length()
                        for (j in 0..subLayoutCount - 1) {
                            myUserProfileMoreData = MyUserProfileMoreData()
                            myUserProfileMoreData.id = jsonArrayHelp.getJSONObject(j).getInt("id")
                            myUserProfileMoreData.mainText = jsonArrayHelp.getJSONObject(j).getString("mainText")
                            myUserProfileMoreData.subText = jsonArrayHelp.getJSONObject(j).getString("subText")
                            myUserProfileMoreData.image = jsonArrayHelp.getJSONObject(j).getString("image")
                            myUserProfileMoreData.function = jsonArrayHelp.getJSONObject(j).getString("function")
                            myUserProfileMoreData.url = jsonArrayHelp.getJSONObject(j).getString("url")
                            myUserProfileMoreData.setOrderShow(jsonArrayHelp.getJSONObject(j).getInt("orderby"))
                            myUserProfileMoreData.setColor(jsonArrayHelp.getJSONObject(j).getString("orderby"))
                            myUserProfileMoreData.setHeading("Help")
                            myUserProfileMoreDataArrayList.add(myUserProfileMoreData)

                        }

                        // The same list object is set again after the Help entries are appended,
                        // so the profile holds all rows.
                        myUserProfileMore.setMyUserProfileMoreDataArrayListTabs(myUserProfileMoreDataArrayList)
                        // Premium fields come from element 0 of premiumArr. setCommonData saves
                        // isPremium to preferences and uses it to show or hide the upgrade cell.
                        myUserProfileMore.isPremium = jsonArrayIsPremium.getJSONObject(0).getInt("isPremium")
                        myUserProfileMore.setPremiumTitle(jsonArrayIsPremium.getJSONObject(0).getString("premiumTitle"))
                        myUserProfileMore.setPremiumDesc(jsonArrayIsPremium.getJSONObject(0).getString("premiumDesc"))

                        // The profile is stored before it is drawn. setCommonData runs on the
                        // response callback.
                        db!!.insertMyUserProfile(myUserProfileMore,this@MainActivity)
                        setCommonData(myUserProfileMore)

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                }

                override fun notifyError(requestType: String, error: VolleyError) {


                    // On error the request is only logged, and the drawer keeps whatever
                    // setCommonData last drew.
                    Log.e("error", "Volley requester $requestType")
                }
            }

            var helperVolley = HelperVolley(responseVolleyReview, this)

            var url = "https://web.app-backend.example/v2/getDrawer"
            var hashMapParameters = HashMap<String, String?>()
            hashMapParameters.put("email", MainActivity.user!!.email)
            hashMapParameters.put("appName", Constant.appName)
            hashMapParameters.put("platform", "android")
            hashMapParameters.put("version", "17")
            hashMapParameters.put("apiKey", pref!!.getString(Constant.apiKey, ""))
            hashMapParameters.put("courseID", "1")
            hashMapParameters.put("token", token)
            Log.e("hashMapppppDrawer", hashMapParameters.keys.toString() + " aaaaa")
            helperVolley.postDataVolleyJsonParams(
                    "POSTCALL",
                    url,
                    null,
                    hashMapParameters
            )
        } catch (e: Exception) {
        }

    }

    /**
     * Handles the dashboard reply. It hides the spinner, sets the heading from the matching
     * course, writes packages, titles and values to the database, and re-renders from the
     * database. Any exception, such as a missing array, silently skips every step after it.
     */
    fun insertResponse(response: JSONObject) {

        progressBar!!.visibility = View.INVISIBLE
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)


            val versionName = packageInfo.versionName

            val allCoursesArray = response.getJSONArray("courses")
            val dashboardTitle = response.getJSONArray("dashboardTitle")
            val dashboardValue = response.getJSONArray("dashboardValues")
            val recordingPackageArr = response.getJSONArray("recordingPackages")
            val allCourses = response.getJSONArray("allCourses")
            
            // The sticky bar is refreshed on every dashboard reply.
            stickyBarVolley();

            // After the loop, currentId holds the id of the last element of "courses". For
            // example, ids [3, 7] leave 7. An empty array leaves the previous value.
            for (i in 0..allCoursesArray.length() - 1) {


                currentId = allCoursesArray.getJSONObject(i).getInt("id")
            }

            val volleyOperations = VolleyOperations()


            // courses is filled from "allCourses", a different array from the one currentId was
            // read from.
            courses = volleyOperations.getCourseList(allCourses)

            if (courses != null) {
                val courseListLength = courses!!.size
                // The first course whose id equals currentId names the heading and makes its
                // container visible. If no id matches, the heading container keeps its current
                // visibility.
                for (i in 0..courseListLength - 1) {
                    if (currentId == courses!!.get(i).id) {
                        textView!!.text = courses!!.get(i).name
                        linearLayout!!.visibility = View.VISIBLE
                        break
                    }
                }
            }


            // The recording packages are parsed and handed to db.insertCourse.
            val recordingPackages = volleyOperations.getRecording(recordingPackageArr)
            db!!.insertCourse(recordingPackages,this@MainActivity)
            // Titles come grouped under int keys, and each group is inserted together with its
            // key.
            val stringDashBoardTitleHashMap = volleyOperations.getDashBoardCourseTitle(dashboardTitle)

            // Getting a set of the entries
            val set = stringDashBoardTitleHashMap.entries

            // Get an iterator
            val i = set.iterator()

            // Store the titles of each key
            while (i.hasNext()) {
                var me: Map.Entry<Int, java.util.ArrayList<dashBoardCourseTitle>> = i.next();
                println("Key is" + me.key)
                db!!.insertDatabaseTitle1(me.value, me.key,this@MainActivity);

            }
            
            
            // Dashboard values are grouped by int key in the same way and inserted per key.
            val stringValuesHashMap = volleyOperations.getDashBoardValues(dashboardValue)

            // Getting a set of the entries
            val valuesSet = stringValuesHashMap.entries

            // Get an iterator
            val valuesIterator = valuesSet.iterator()

            // Store the values of each key
            while (valuesIterator.hasNext()) {
                var me: Map.Entry<Int, java.util.ArrayList<DashBoardValues>> = valuesIterator.next();
                println("Key is" + me.key)
                db!!.insertDatabaseValues1(me.value, me.key,this@MainActivity);

            }

            // The screen is rebuilt from what was just written to the database, not directly from
            // the reply.
            readVolleyInitial(1)

        } catch (e: Exception) {

        }
    }

    /**
     * Renders the dashboard from the database. It marks newDesign as 1 in preferences, fills the
     * fixed progress header from the first title, and passes the remaining titles to
     * readOperationVolley. The courseID argument is not read.
     */
    fun readVolleyInitial(courseID: Int) {
        try {
            if (newDesign == 0) {
                val editor = pref!!.edit();
                editor.putInt("newDesign", 1);
                editor.commit();
            }

        } catch (e: Exception) {
        }
        // titles is also what the list shows. Removing its first entry further down changes the
        // data passed to the adapter.
        val titles = db!!.getCourseTitle(this)
        val newTitle = java.util.ArrayList<String>()
        if (titles != null) {
            try {
                if (titles!!.size > 0) {

                    for (i in 0..titles!!.size - 1) {
                        newTitle.add(titles!!.get(i).name)
                    }


                    // currentNumber is the title count before any progress cell is removed.
                    // onResume reruns initialOperation while it is 0.
                    currentNumber = titles!!.size

                    // the first cell packs its texts and values separated by ".::."
                    var textValue = titles!!.get(0).dashBoardValues.get(0).name
                    // Needs at least two segments. With fewer, indexing throws, the catch skips
                    // the rest of the header, and readOperationVolley still runs because it sits
                    // outside the try.
                    if (textValue.contains(".::.".toRegex())) {

                        // dropLastWhile drops only empty pieces at the end, so a trailing
                        // separator adds no segment.
                        val split = textValue!!.split(".::.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()


                        if (text1 != null)
                            text1!!.text = Html.fromHtml(split[0])
                        if (text2 != null)
                            text2!!.text = Html.fromHtml(split[1])

                    
                    
                    // The sale text needs at least 13 segments. Segments 0 to 2 are lesson texts;
                    // 3, 5 and 7 are labels for the numbers in 4, 6 and 8; 9 and 10 are captions;
                    // 11 is the circular progress; 12 is the link text. Segments 4, 6, 8 and 11
                    // must parse as floats.
                    var textValue1 = titles!!.get(0).dashBoardValues.get(0).saleText
                    if (textValue1.contains(".::.".toRegex())) {

                        val split = textValue1!!.split(".::.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        Typeface.createFromAsset(applicationContext.assets, "OpenSans-Regular.ttf")
                        
                        Log.e("check", ":" + split)

                        Typeface.createFromAsset(applicationContext.assets, "OpenSans-SemiBold.ttf");

                        findViewById<TextViewSemiBold>(R.id.lessons_text1).text = Html.fromHtml(split[0])

                        findViewById<TextViewSemiBold>(R.id.lessons_text2).text = Html.fromHtml(split[1])

                        findViewById<TextViewSemiBold>(R.id.lessons_text3).text = Html.fromHtml(split[2])


                        findViewById<TextViewBold>(R.id.text3).text = Html.fromHtml(split[3])

                        findViewById<TextViewBold>(R.id.text4).text = Html.fromHtml(split[5])

                        findViewById<TextViewBold>(R.id.text5).text = Html.fromHtml(split[7])
                        value1 = split[4].toFloat()
                        value2 = split[6].toFloat()
                        value3 = split[8].toFloat()


                        findViewById<TextViewBold>(R.id.tv).text = Html.fromHtml(split[9])

                        findViewById<TextViewSemiBold>(R.id.tv1).text = Html.fromHtml(split[10])

                      
                        progress = split[11].toFloat()

                        findViewById<TextView>(R.id.viewDetailed).text = Html.fromHtml(split[12])

                        (findViewById<CircularProgressBar>(R.id.circularProgressBar)).setProgressWithAnimation(progress!!, 3000);

                        // value1.toInt() cuts off the fraction before the bar animates from 0. For
                        // example, "40.6" animates to 40 over 1000 ms at a linear rate. The
                        // circular bar above takes 3000 ms.
                        ObjectAnimator.ofInt(findViewById<ProgressBar>(R.id.progress_bar_one),"progress", 0, Integer.parseInt(value1!!.toInt().toString())).apply {
                            duration = (1000)
                            interpolator = LinearInterpolator()
                            start()
                        }
                        ObjectAnimator.ofInt(findViewById<ProgressBar>(R.id.progress_bar_two),"progress", 0, Integer.parseInt(value2!!.toInt().toString())).apply {
                            duration = (1000)
                            interpolator = LinearInterpolator()
                            start()
                        }

                        ObjectAnimator.ofInt(findViewById<ProgressBar>(R.id.progress_bar_three),"progress", 0, Integer.parseInt(value3!!.toInt().toString())).apply {
                            duration = (1000)
                            interpolator = LinearInterpolator()
                            start()
                        }

                    }
                    }
                    // A first title shown as "progressCell" feeds the fixed header views above. It
                    // is removed from titles and from names together, so both lists passed to the
                    // adapter stay aligned.
                    if (titles!!.get(0).displayType.equals("progressCell")) {
                        titles!!.removeAt(0)
                        newTitle.removeAt(0)
                    }


                }

            } catch (e: Exception) {
            }

        }
        // Runs even when titles is null, so the list still gets an adapter, built with null data.
        readOperationVolley(titles, newTitle)

    }


    /**
     * Rebuilds the main list on every call with a new layout manager and a new adapter. names and
     * dashBoardCourseTitles are expected to be in the same order. Exceptions from the adapter's
     * constructor leave the previous adapter in place.
     */
    fun readOperationVolley(dashBoardCourseTitles: ArrayList<dashBoardCourseTitle>?, names: ArrayList<String>?) {

        val data = java.util.ArrayList<Any>();

        mRecyclerView = findViewById<View>(R.id.recycler_view_first) as RecyclerView
        // setHasFixedSize(true) tells the RecyclerView that changes to the adapter's content do
        // not change its own size.
        mRecyclerView!!.setHasFixedSize(true)
        // use a linear layout manager
        mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mRecyclerView!!.setLayoutManager(mLayoutManager)

        // specify an adapter
        try {
            mAdapter = HomePageMainListAdapter(this, names, dashBoardCourseTitles)
            // The shared layoutInflater is set on the adapter class before setAdapter, so it is in
            // place before the first bind.
            HomePageMainListAdapter.layoutInflater = this.layoutInflater
            mRecyclerView!!.setAdapter(mAdapter)
        } catch (ex: Exception) {

        }

    }

    /**
     * The first onResume after onCreate only sets the flag. On later resumes, initialOperation
     * runs again if currentNumber is still 0, and the spinner is hidden. For example: create,
     * resume (flag becomes 1), pause, resume with nothing rendered, and the load is retried.
     */
    override fun onResume() {
        super.onResume()
        if (currentNumber == 0 && onResumeFlag == 1)

            initialOperation()

        if (onResumeFlag == 1)
            progressBar!!.visibility = View.INVISIBLE

        onResumeFlag = 1
    }

    /**
     * This dialog cannot be cancelled. OK retries the dashboard request only when a connection is
     * present, and otherwise does nothing, so the dialog stays open. The dismiss icon closes it
     * without retrying.
     */
    private fun Connection_Dialog() {
        val dialog: Dialog
        dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.connection_error)
        val ok = dialog.findViewById<View>(R.id.ok) as TextView
        val dismiss = dialog.findViewById<View>(R.id.connection_error_dismiss) as ImageView
        ok.setOnClickListener {
            if (nw!!.isConnectingToInternet) {
                dialog.dismiss()
                volleyInitial()
            }
        }
        dismiss.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The shared timer is cancelled and cleared before the activity leaves the screen.
     */
    override fun onBackPressed() {
        if (timerr != null) {
            timerr!!.cancel()
            timerr = null
        }
        super.onBackPressed()


    }

    override fun onDestroy() {
        // This matches the registration in onCreate, so no change callbacks arrive after
        // destruction.
        pref?.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    /**
     * Only the notification count key is handled. The badge shows the number, and a count of 0
     * hides it completely.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        if (key == "notificationNumber") {
            val num = sharedPreferences.getInt(key, 0)
            notificationNumber!!.text = "" + num
            if (num == 0) {
                notificationNumber!!.visibility = View.GONE
            } else {
                notificationNumber!!.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Shown until "booleann" is stored as true. The dialog cannot be cancelled, so the OK button
     * is the only way out.
     */
    private fun Disclaimer_Dialog() {
        val dialog: Dialog
        dialog = Dialog(this)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.disclaimer_dialog)
        val ch1 = dialog.findViewById<View>(R.id.checkBox) as CheckBox
        val ch2 = dialog.findViewById<View>(R.id.checkBox1) as CheckBox
        val ok = dialog.findViewById<View>(R.id.ok) as TextView
        // the agree button is shown only while both boxes are checked
        ch1.setOnCheckedChangeListener { buttonView, isChecked ->
            if (ch1.isChecked) {
                // Each checked box adds one to the counter and each cleared box removes one.
                // Checking both gives 2 and shows OK. Clearing one drops the counter to 1 and
                // hides OK again.
                a++
                if (a == 2) {
                    ok.visibility = View.VISIBLE
                }
            } else {
                a--
                if (a < 2) {
                    ok.visibility = View.GONE
                }
            }
        }
        // The second box follows the same counting rules as the first.
        ch2.setOnCheckedChangeListener { buttonView, isChecked ->
            if (ch2.isChecked) {
                a++
                if (a == 2) {
                    ok.visibility = View.VISIBLE
                }
            } else {
                a--
                if (a < 2) {
                    ok.visibility = View.GONE
                }
            }
        }
        // The click checks the count again before storing the flag. commit writes it synchronously
        // before the dialog closes.
        ok.setOnClickListener {
            if (a == 2) {
                editor = pref!!.edit()
                editor?.putBoolean("booleann", true)
                editor?.commit()
                dialog.dismiss()
            }
        }



        dialog.show()
    }


    /**
     * Draws the drawer header, the premium cell and all drawer rows from one profile. The profile
     * must not be null. The method is called with the cached profile and again with each fresh
     * drawer reply, which is why it clears its containers before adding to them.
     */
    fun setCommonData(myUserProfileMore: MyUserProfileMore?) {
        name!!.text = myUserProfileMore!!.getMyName()

        if (myUserProfileMore.getMyCourse() != null)
            course!!.text = Html.fromHtml(myUserProfileMore.getMyCourse())
        prepcash!!.text = Html.fromHtml(myUserProfileMore.getPrecash())

        // Each call loads the faces from assets again: regular, bold, semibold and the icon font.
        val font13 = Typeface.createFromAsset(applicationContext.assets, "OpenSans-Regular.ttf")
        val font = Typeface.createFromAsset(applicationContext.assets, "OpenSans-Bold.ttf")
        val font4 = Typeface.createFromAsset(applicationContext.assets, "OpenSans-SemiBold.ttf");
        val font2 = Typeface.createFromAsset(applicationContext.assets, "fontawesome-webfont.ttf")

        text1!!.text = "Hello ${myUserProfileMore.getMyName()}"
        text1!!.setTypeface(font)

        tvArrow!!.typeface = font2
        tvArrowPremium!!.typeface = font2
        prepcash!!.typeface = font13
        course!!.typeface = font
        tvUpgrade!!.typeface = font
        tvGetStarted!!.typeface = font13
        name!!.typeface = font4
        course!!.setTypeface(font13)
        relNotification!!.setOnClickListener {
            notifications()
        }

        // isPremium is saved to preferences so that other parts of the code can read the user's
        // premium state.
        val editor = pref!!.edit()
        editor.putInt("isPremium", myUserProfileMore.isPremium)
        editor.commit()
        if (myUserProfileMore.isPremium == 0) {
            rlPremiumCell!!.visibility = View.VISIBLE
            rlPremiumCell!!.setOnClickListener {
                upgrade()
            }
        } else {
            rlPremiumCell!!.visibility = View.GONE
        }

        // The image falls back to profile_default while loading and on failure. Runtime exceptions
        // thrown when the request is built are caught.
        try {
            Picasso.with(applicationContext)
                    .load(myUserProfileMore.getMyImage())
                    .placeholder(R.drawable.profile_default) // optional
                    .fit()
                    .error(R.drawable.profile_default)         // optional
                    .into(image_user)
        } catch (e: RuntimeException) {

        }

        // Logs an analytics event and then opens the overall stats screen.
        val llProgressBars = findViewById<LinearLayout>(R.id.rlProgressBars);
        llProgressBars.setOnClickListener {
            ApxorSDK.logAppEvent("ClickHomeStatistics", Attributes());
            val intent = Intent(this, OverallStatsActivity::class.java)
            this.startActivity(intent)
        }
        relUser!!.setOnClickListener {
            startActivity(Intent(this, UserProfile::class.java))
        }


        // tabs is emptied first, so drawing the cached profile and then the fresh one does not
        // duplicate rows.
        tabs!!.removeAllViews()


        val myUserProfileMoreDataArrayListTabs = myUserProfileMore.getMyUserProfileMoreDataArrayListTabs()
        if (myUserProfileMoreDataArrayListTabs != null && myUserProfileMoreDataArrayListTabs.size > 0) {
            // Each row is inflated without a parent. Its visibility is then set from the row's
            // subtext, its color value, its position and its heading.
            for (i in myUserProfileMoreDataArrayListTabs.indices) {
                var tabView: View?
                val inflater = LayoutInflater.from(applicationContext)
                tabView = inflater.inflate(R.layout.activity_more_content, null);


                val tvTitle = tabView!!.findViewById<TextView>(R.id.drawer_item_txt)
                val subTextTv = tabView.findViewById<TextView>(R.id.subtext)
                val subTv = tabView.findViewById<TextView>(R.id.sub)
                val llHeading = tabView.findViewById<LinearLayout>(R.id.llHeading);
                val drawerTitleHeading = tabView.findViewById<TextView>(R.id.drawer_title_heading);
                val ivFooterLogo = tabView.findViewById<ImageView>(R.id.ivFooterLogo)
                val tvVersion = tabView.findViewById<TextView>(R.id.version);
                val llLogo = tabView.findViewById<LinearLayout>(R.id.llLogo);
                val txtLogout = tabView.findViewById<TextView>(R.id.logout);
                val llLogout = tabView.findViewById<LinearLayout>(R.id.llLogout);
                val llSettings =  tabView.findViewById<LinearLayout>(R.id.settingsLayout)
                val settings = tabView.findViewById<TextView>(R.id.settings)
                val viewSettings = tabView.findViewById<View>(R.id.view_settings)




                // A failed font load leaves the row in its default faces. The label "LOGOUT" is
                // also set inside this try.
                try {
                    val fontRegular = Typeface.createFromAsset(assets, "OpenSans-Regular.ttf")
                    tvTitle.typeface = font4
                    txtLogout.typeface = font4
                    settings.typeface = font4
                    txtLogout.text = "LOGOUT"

                    subTextTv.typeface = fontRegular
                    subTv.typeface = fontRegular
                    drawerTitleHeading.typeface = font

                } catch (ignore: Exception) {
                }



                val models = myUserProfileMoreDataArrayListTabs[i]

                tvTitle.text = Html.fromHtml(models!!.mainText)
                // Both branches hide the heading and the logo. An empty subText also hides the
                // subtext view. The checks that follow may show the heading or logo again.
                if (models.subText != "") {
                    llHeading.visibility = View.GONE
                    llLogo.visibility = View.GONE
                } else {
                    llHeading.visibility = View.GONE
                    subTextTv.visibility = View.GONE
                    llLogo.visibility = View.GONE
                }
                // A row whose getColor() is "Logo" shows the footer logo and version in place of
                // its title.
                if (models.getColor() == "Logo") {
                    llLogo.visibility = View.VISIBLE
                    llHeading.visibility = View.GONE
                    tvTitle.visibility = View.GONE
                    try {
                        Picasso.with(applicationContext)
                                .load(models.image)
                                .placeholder(R.drawable.logo) // optional
                                .error(R.drawable.logo)         // optional
                                .into(ivFooterLogo)
                        tvVersion.text = "Version:" + Constant.versionCode
                        tvVersion.typeface = Typeface.createFromAsset(assets, "OpenSans-Regular.ttf")

                    } catch (e: IllegalArgumentException) {

                    }

                }
                // a heading is shown above the first item of each group
                if (i == 0) {
                    // A heading appears when a row's heading differs from the previous row's. For
                    // example, headings [My Details, My Details, Help] show titles above rows 0
                    // and 2 only.
                    drawerTitleHeading.text = models.getHeading()
                    llHeading.visibility = View.VISIBLE;
                } else {
                    llHeading.visibility = View.GONE;
                    if (myUserProfileMore != null) {
                        if (myUserProfileMoreDataArrayListTabs.size > i) {
                            if (models.heading != myUserProfileMoreDataArrayListTabs.get(i - 1).getHeading()) {
                                drawerTitleHeading.text = models.getHeading()
                                llHeading.visibility = View.VISIBLE;
                            }
                        }

                    }

                }
                // Only the last row shows the settings entry, the logo block with the version, and
                // the logout handler.
                if (i == myUserProfileMoreDataArrayListTabs.size - 1) {
                    viewSettings.visibility = View.VISIBLE
                    llSettings.visibility = View.VISIBLE
                    llSettings.setOnClickListener {
                        val helper = Helper()
                        helper.nextIntent("Settings", this, "", 0, this)
                    }
                    llLogo.visibility = View.VISIBLE
                    tvVersion.text = Constant.versionCode;
                    llLogout.setOnClickListener({ _ ->
                        logout()
                    })

                    val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    txtLogout.layoutParams = param;
                    settings.layoutParams = param;


                }



                // The click reads the row back from the profile by index, then passes its function
                // and url to Helper.nextIntent.
                tabView.setOnClickListener {
                    val item = myUserProfileMore.getMyUserProfileMoreDataArrayListTabs()[i]
                    val helper = Helper()
                    helper.nextIntent(item.function, this, item.url, 0, this)
                }
                tabs!!.addView(tabView)
            }
        }

        // list and list2 are left empty after each drawer rebuild.
        list!!.removeAllViews()

        list2!!.removeAllViews();

    }

    /**
     * Asks for confirmation before logging out. The view stored as yes only closes the dialog. The
     * view stored as no closes it and passes "logout" to Helper.nextIntent with flag 1. Any
     * exception while building the dialog means nothing is shown.
     */
    fun logout() {
        try {

            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.logout_popup)
            val text1 = dialog.findViewById<View>(R.id.text1) as TextView
            val text2 = dialog.findViewById<View>(R.id.text2) as TextView
            val yes = dialog.findViewById<View>(com.obvelia.physiology.R.id.text3) as TextView
            val no = dialog.findViewById<View>(com.obvelia.physiology.R.id.text4) as TextView
            val font = Typeface.createFromAsset(assets, "OpenSans-Regular.ttf")
            text1.typeface = font
            text2.typeface = font
            yes.typeface = font
            no.typeface = font
            yes.setOnClickListener { dialog.dismiss() }
            no.setOnClickListener {
                dialog.dismiss()
                val helper = Helper()
                helper.nextIntent("logout", this,"",1, this)
            }
            dialog.show()
        } catch (e: Exception) {
        }

    }

    /**
     * Closes the drawer, then opens Notifications 200 ms later through a Handler posting to the
     * main thread. FLAG_ACTIVITY_CLEAR_TOP reuses an existing Notifications activity in the task
     * rather than stacking another one.
     */
    fun notifications() {
        drawer_layout!!.closeDrawer(Gravity.START)
        Handler().postDelayed(object : Runnable {

            override fun run() {
                val intent = Intent(this@MainActivity, Notifications::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
        }, 200)

    }

    /**
     * Closes the drawer, then opens Packages 200 ms later with "dashBoardType" set to "packages".
     */
    fun upgrade() {
        drawer_layout!!.closeDrawer(Gravity.START)
        Handler().postDelayed(object : Runnable {

            override fun run() {
                val intent = Intent(this@MainActivity, Packages::class.java)
                intent.putExtra("dashBoardType", "packages")
                startActivity(intent)
            }
        }, 200)

    }

    /**
     * Process-wide state that other classes read. Each onCreate overwrites progressBar, textView
     * and linearLayout with the new instance's views.
     */
    companion object {
        /**
         * Set in insertResponse to the id of the last entry in "courses". It chooses which
         * course's name goes in the heading.
         */
        @JvmField
        var currentId: Int = 0
        /**
         * Filled from "allCourses" on each dashboard reply, and null before the first one.
         */
        @JvmField
        var courses: java.util.ArrayList<Course>? = null
        /**
         * Loaded from local storage in onCreate. The request methods and the sticky adapter read
         * it.
         */
        @JvmField
        var user: User? = null
        @JvmField
        var timerr: Timer? = null

        /**
         * The number of titles found in the last render, counted before the progress cell is
         * removed. Zero means nothing has been rendered yet.
         */
        @JvmField
        var currentNumber: Int = 0
        @JvmField
        var progressBar: ProgressBar? = null
        @JvmField
        var textView: TextView? = null
        @JvmField
        var linearLayout: LinearLayout? = null
        var imageView: ImageView? = null
    }
}
