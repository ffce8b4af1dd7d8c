/*
 * Loads the home dashboard, the drawer profile and the bug-report form from the web service, sends
 * bug reports, and stores dashboard and profile data in the local database. init must run first,
 * because it sets the context and database handle that the requests and storage steps use. Each
 * request method posts a parameter map through HelperVolley and returns a LiveData field at once.
 * The success callback hands the JSON to a dataOperations method, which parses it on the IO
 * dispatcher and then publishes the result on the main thread. Error callbacks do nothing, so
 * after a failed request the returned LiveData keeps whatever value it last had.
 */
package com.obvelia.medical.obvelia.homeScreen

import android.app.Activity
import android.content.Context
import android.database.DatabaseUtils
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.volley.VolleyError
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.obvelia.medical.obvelia.Constant.Constant
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseOperationsMain
import com.obvelia.medical.obvelia.Helper.HelperVolley
import com.obvelia.medical.obvelia.Helper.IResult
import com.obvelia.medical.obvelia.MainActivity
import com.obvelia.medical.obvelia.model.DashBoardCourseTitleHead
import com.obvelia.medical.obvelia.model.DashBoardValues
import com.obvelia.medical.obvelia.model.DashboardTitle
import com.obvelia.medical.obvelia.model.HomeResponse
import com.obvelia.medical.obvelia.model.MyUserProfileMore
import com.obvelia.medical.obvelia.model.MyUserProfileMoreData
import com.obvelia.medical.obvelia.model.ReportIssue
import com.obvelia.medical.obvelia.model.SaveYear
import com.obvelia.medical.obvelia.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UserViewModel : ViewModel(){
    /**
     * Created afresh by init and null until then; every database step below goes through a safe
     * call, so it is skipped while this is null.
     */
    internal var databaseOperationsMain : DatabaseOperationsMain? = null
    internal var context :Context? = null
    internal var mResultCallback: IResult? = null

    internal var mainActivity: MainActivity? = null
    internal var user: User? = null
    internal var apiKey:String? = null
    /**
     * Sent only with the dashboard request; the two bug-report calls read the token from
     * FirebaseInstanceId at send time instead.
     */
    internal var firebaseToken:String? = null

    /**
     * Single holder for dashboard results: every call to getVollyApiHitResposnse returns this same
     * object, and each response overwrites its value.
     */
    private val mutableLiveDatass = MutableLiveData<HomeResponse>()
    fun getVollyApiHitResposnse() : MutableLiveData<HomeResponse>{
        val mResultCallback = object:IResult{
            override fun notifySuccess(requestType: String, response: JSONObject) {
                // Set before parsing starts, so it changes even when the later parsing fails.
                Constant.showAnimation = 1
                dataOperations(response)
            }
            override fun notifyError(requestType: String, error: VolleyError) {}
        }
        val helperVolley = HelperVolley(mResultCallback, context)
        val map = HashMap<String, String?>()
        map["email"] = user?.email
        map["appName"] = Constant.appName
        map["platform"] = "android"
        map["version"] = "17"
        map["apiKey"] = apiKey
        // With no user, the safe call yields null and toString turns it into the text null, which
        // is what gets sent.
        map["courseID"] = user?.courseId.toString() + ""
        map["token"] = firebaseToken
        helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.studyportal.example/v2/dashboard/getDashboard", null, map)
        return mutableLiveDatass
    }



private val mutuableSendReportBug = MutableLiveData<SaveYear>()
    /**
     * Uses the apiKey and user passed in rather than the fields set by init, and adds the device
     * model, OS release and manufacturer from Build so the report identifies the sending device.
     */
    fun sendReportIssue(apiKey: String, user: User, title: String, userComment: String, userAttachment: String): LiveData<SaveYear> {
        val mResultCallback = object:IResult{
            override fun notifySuccess(requestType: String, response: JSONObject) {
                dataOperationsSendReportBug(response)
            }
            override fun notifyError(requestType: String, error: VolleyError) {}
        }
        val helperVolley = HelperVolley(mResultCallback, context)
        val map = HashMap<String, String?>()
        map["email"] = user.email
        map["appName"] = Constant.appName
        map["platform"] = "android"
        map["version"] = "17"
        map["apiKey"] = apiKey
        map["courseID"] = "" + user.courseId
        map["title"] = title
        map["userComment"] = userComment
        map["userAttachment"] = userAttachment
        map["deviceName"] = Build.MODEL
        map["deviceVersion"] = Build.VERSION.RELEASE
        map["deviceManufacture"] = Build.MANUFACTURER
        // A null token is sent as an empty string.
        map["token"] = FirebaseInstanceId.getInstance().token ?: ""
        helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.studyportal.example/v2/reportBug", null, map)
        return mutuableSendReportBug
    }


    fun dataOperationsSendReportBug(response: JSONObject) {
        // Runs in its own scope on the IO dispatcher, separate from the ViewModel lifecycle; async
        // followed at once by await keeps parsing and publishing in sequence.
        CoroutineScope(Dispatchers.IO).launch{
            val result = async { operationsSendReportIssue(response)  }
            setTextOnMainThreadSendReportIsuue(result.await())
        }
    }
    fun operationsSendReportIssue(response: JSONObject): SaveYear? {
    var sendReportResult  :SaveYear? = null
        try {
            // Gson maps the whole response onto SaveYear.
            sendReportResult = Gson().fromJson(response.toString(), SaveYear::class.java)
        } catch (e: JSONException) {
        }
        return sendReportResult
    }
    suspend fun setTextOnMainThreadSendReportIsuue(input: SaveYear?) {
        withContext(Dispatchers.Main) {
            // LiveData.value may only be set on the main thread, hence the switch to
            // Dispatchers.Main; the same applies to the other publish methods.
            mutuableSendReportBug.value = input
        }
    }

    private val mutuableReportIssue = MutableLiveData<ReportIssue>()
    /**
     * Fetches the options for the bug-report form with the same fields as the dashboard call, but
     * with the token taken from FirebaseInstanceId.
     */
    fun reportIssue(): MutableLiveData<ReportIssue> {
        val mResultCallback = object:IResult{
            override fun notifySuccess(requestType: String, response: JSONObject) {
                dataOperationsReportBug(response)
            }
            override fun notifyError(requestType: String, error: VolleyError) {}
        }
        val helperVolley = HelperVolley(mResultCallback, context)
        val map = HashMap<String, String?>()
        map["email"] = user?.email
        map["appName"] = Constant.appName
        map["platform"] = "android"
        map["version"] = "17"
        map["apiKey"] = apiKey
        map["courseID"] = user?.courseId.toString() + ""
        map["token"] = FirebaseInstanceId.getInstance().token ?: ""
        helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.studyportal.example/v2/getBugReportValues", null, map)
        return mutuableReportIssue
    }

    fun dataOperationsReportBug(response: JSONObject) {
        CoroutineScope(Dispatchers.IO).launch{
            val result = async { operationReportIssue(response) }
            setOnMainThreadReportBug(result.await())
        }
    }

    fun operationReportIssue(response: JSONObject): ReportIssue? {
        var reportIssue:ReportIssue?= null
        try {
            reportIssue = Gson().fromJson(response.toString(), ReportIssue::class.java)
        } catch (e: JSONException) {
        }
        return reportIssue
    }

    suspend fun setOnMainThreadReportBug(input: ReportIssue?) {
        withContext(Dispatchers.Main) {
            mutuableReportIssue.value = input
        }
    }



    //get data1 of the drawer
    private val mutableUserProfileMore = MutableLiveData<MyUserProfileMore>()
    /**
     * Unlike the other requests, the drawer request sends no token field.
     */
    fun getDrawerResponse(): MutableLiveData<MyUserProfileMore> {
        val mResultCallback = object:IResult{
            override fun notifySuccess(requestType: String, response: JSONObject) {
                dataOperationsUserProfile(response)
            }
            override fun notifyError(requestType: String, error: VolleyError) {}
        }

        val helperVolley = HelperVolley(mResultCallback, context)
        val map = HashMap<String, String?>()
        map["email"] = user?.email
        map["appName"] = Constant.appName
        map["platform"] = "android"
        map["version"] = "17"
        map["apiKey"] = apiKey
        map["courseID"] = user?.courseId.toString() + ""
        helperVolley.postDataVolleyJsonParams("POSTCALL", "https://web.studyportal.example/v2/getDrawer", null, map)
        return mutableUserProfileMore
    }

    fun dataOperationsUserProfile(response: JSONObject) {
        CoroutineScope(Dispatchers.IO).launch{
            val result = async { operationsUserProfile(response)  }
            setTextOnMainThreadOperationsMyUserProfile(result.await())
        }
    }

     /**
      * Returns null unless the response has MyUserProfileData. The built profile is written to the
      * database and then read back, so observers get the stored copy rather than the object just
      * built. Any exception, or a missing database handle, leaves the result null.
      */
     fun operationsUserProfile(response: JSONObject): MyUserProfileMore? {
        var myUserProfileMore  :MyUserProfileMore? = null
        if (response.has("MyUserProfileData")) {
            try {
                val profileArray = response.getJSONArray("MyUserProfileData")
                // premiumArr must be present too, or getJSONArray throws and the result stays
                // null.
                val returnedStatus = response.getJSONArray("premiumArr")
                val myUserProfile = getMyUserProfile(profileArray,returnedStatus, response)

                databaseOperationsMain?.insertMyUserProfile(myUserProfile,context)
                myUserProfileMore = databaseOperationsMain?.getMyUserProfile(context)
            } catch (ex: Exception) {
            }
        }
        return myUserProfileMore
    }


    //end of getting data1 of drawer

    fun dataOperations(response: JSONObject) {
        CoroutineScope(Dispatchers.IO).launch{
            val result = async { operations(response)  }
            setTextOnMainThreadOperations(result.await())
        }
    }

     /**
      * Gson parsing sits before the try, so only the steps inside it are guarded. An exception
      * inside stops the remaining database writes, but the parsed response is still returned and
      * published.
      */
     fun operations(response : JSONObject):HomeResponse{
        val homeResponse = Gson().fromJson(response.toString(),HomeResponse::class.java)
         try {
             // The course id comes from the first title, for example "5" gives 5. An empty title
             // list or a non-numeric id throws and skips every database write below.
             val courseID = Integer.parseInt(homeResponse.dashboardTitle[0].courseID)
             // a malformed language id skips the database updates below
             Integer.parseInt(homeResponse.getlanguageID())

             //update the user course in shared preferences and database both
             if (courseID != 0) {
                 // The user's course is rewritten only when the server's course differs. For
                 // example, server 5 and user 3 sets courseId to 5, saves the user with the
                 // physiology preferences and refreshes the stored course list.
                 if(user != null) {
                     if (user == null || courseID != user?.courseId) {
                         user?.courseId = courseID
                         val dataHandlerUser = DataHandlerUser()
                         val myShare = context?.getSharedPreferences("physiology", Context.MODE_PRIVATE)
                         val editor = myShare?.edit()
                         dataHandlerUser.updateUser(user, context, myShare, editor)
                         databaseOperationsMain?.updateListOfCourses(courseID, context)
                     }
                 }
            }
             // Course packages are stored before titles and values, so a throw here skips both of
             // those as well.
             databaseOperationsMain?.insertCourse(homeResponse.recordingPackages,context)

             // Titles are grouped per course id, and each group is inserted with one call.
             val myTempDashBoardTitleHead = getDashBoardCourseTitle(homeResponse.dashboardTitle!!)
             for (id in myTempDashBoardTitleHead.keys) {
                 val dashBoardCourseTitle = myTempDashBoardTitleHead[id]
                 databaseOperationsMain?.insertDatabaseTitle(dashBoardCourseTitle,context)
             }
            // Values are optional in the response; without them, only courses and titles are
            // stored.
            if(homeResponse.dashboardValues != null) {
                val myTempDashBoardValuesHead = homeResponse.dashboardValues!!
                val dashboardStringsList = getDashBoardValues(myTempDashBoardValuesHead)
                databaseOperationsMain?.insertDatabaseValues(dashboardStringsList, context)
            }
         }catch (ex : Exception){

         }
        return homeResponse
    }

     /**
      * Must be called before any request. It sets the context used by HelperVolley and the
      * database calls, and creates a new DatabaseOperationsMain. mainActivity is null when the
      * activity is not a MainActivity, since the cast is a safe one.
      */
     fun init(
        context: Context,
        user: User?,
        apiKey: String?,
        firebaseToken: String?,
        activity: Activity) {
        this.context = context
        databaseOperationsMain = DatabaseOperationsMain()

        this.user = user
        this.apiKey = apiKey
        this.firebaseToken = firebaseToken
        mainActivity = activity as? MainActivity
    }

    private val _query = MutableLiveData<String>()
    var dashboardTitleMutableLiveData : MutableLiveData<ArrayList<DashboardTitle>> = MutableLiveData()

    var dashboardValues : ArrayList<DashboardTitle> = ArrayList()
    val testAbc = MutableLiveData<String>()
    /**
     * Posts a title list to dashboardTitleMutableLiveData from the main thread.
     */
    suspend fun setTextOnMainThread(input: ArrayList<DashboardTitle>) {
        withContext(Dispatchers.Main) {
            dashboardTitleMutableLiveData.value = input
        }

    }

    suspend fun setTextOnMainThreadOperations(input: HomeResponse) {
        withContext(Dispatchers.Main) {
            mutableLiveDatass.value =  input
        }
    }

    suspend fun setTextOnMainThreadOperationsMyUserProfile(input: MyUserProfileMore?) {
        withContext(Dispatchers.Main) {
            mutableUserProfileMore.value =  input
        }
    }


    //logic for getting Dashboard Title
    fun getDashBoardCourseTitle(dashboardTitle: ArrayList<DashboardTitle>): HashMap<Int, DashBoardCourseTitleHead> {
        // For each active title (isActive exactly "1"), builds a SQL value tuple
        // (id,'name','tableCell','rowHeight','rowRadius',courseID,orderBy,'rowPadding') and groups
        // the tuples by course id. For example, id "12", name "It's" and courseID "5" give a tuple
        // starting (12,'It''s', stored under key 5.
        val dashboardStringList = HashMap<Int, DashBoardCourseTitleHead>()
        for (i in dashboardTitle.indices){
            // A bad row, such as one with a non-numeric id, throws and only that row is skipped;
            // the other rows are still collected.
            try{
                if(dashboardTitle[i].isActive == "1"){
                    // The map key uses toInt without trimming, while the tuple uses sqlInteger,
                    // which trims. A course id of "5 " therefore throws here and drops the row.
                    if(dashboardStringList.containsKey(dashboardTitle[i].courseID.toInt())){
                        val head = dashboardStringList[dashboardTitle[i].courseID.toInt()]
                        head?.stringsArrayList?.add("(" + sqlInteger(dashboardTitle[i].id) + "," + DatabaseUtils.sqlEscapeString(dashboardTitle[i].name)+ "," + DatabaseUtils.sqlEscapeString(dashboardTitle[i].tableCell.toString()) + "," + DatabaseUtils.sqlEscapeString(dashboardTitle[i].rowHeight.toString()) + "," + DatabaseUtils.sqlEscapeString(dashboardTitle[i].rowRadius.toString()) + "," + sqlInteger(dashboardTitle[i].courseID) + "," + sqlInteger(dashboardTitle[i].orderBy) + "," + DatabaseUtils.sqlEscapeString(dashboardTitle[i].rowPadding.toString()) + ")")
                    }else{
                        val tempList = ArrayList<String>()
                        val head = DashBoardCourseTitleHead()
                        tempList.add("(" + sqlInteger(dashboardTitle[i].id) + "," + DatabaseUtils.sqlEscapeString(dashboardTitle[i].name)+ "," + DatabaseUtils.sqlEscapeString(dashboardTitle[i].tableCell.toString()) + "," + DatabaseUtils.sqlEscapeString(dashboardTitle[i].rowHeight.toString()) + "," + DatabaseUtils.sqlEscapeString(dashboardTitle[i].rowRadius.toString()) + "," + sqlInteger(dashboardTitle[i].courseID) + "," + sqlInteger(dashboardTitle[i].orderBy) + "," + DatabaseUtils.sqlEscapeString(dashboardTitle[i].rowPadding.toString()) + ")")
                        head.stringsArrayList = tempList
                        dashboardStringList[dashboardTitle[i].courseID.toInt()] = head
                    }
                }
            }catch (ex : Exception){

            }
        }
        return dashboardStringList
    }

    //builds the SQL value rows for the active dashboard values
    fun getDashBoardValues(dashboardValues: ArrayList<DashBoardValues>): ArrayList<String> {
        // Builds one tuple per active value in the order
        // (orderBy,'name','icon','saleText','function','url','imageRadius',order,'bgColor'). Text
        // goes through sqlEscapeString, which wraps it in single quotes and doubles any inner
        // quotes.
        val dashboardStringList = ArrayList<String>()
        for (i in dashboardValues.indices){
            try{
                if (dashboardValues[i].isActive == "1"){
                    dashboardStringList.add("(" + sqlInteger(dashboardValues[i].orderBy) + "," + DatabaseUtils.sqlEscapeString(dashboardValues[i].name)+ "," + DatabaseUtils.sqlEscapeString(dashboardValues[i].icon)+ "," + DatabaseUtils.sqlEscapeString(dashboardValues[i].saleText)+ "," + DatabaseUtils.sqlEscapeString(dashboardValues[i].function)+ "," + DatabaseUtils.sqlEscapeString(dashboardValues[i].url)+ "," + DatabaseUtils.sqlEscapeString(dashboardValues[i].imageRadius)+ "," + sqlInteger(dashboardValues[i].order) + "," + DatabaseUtils.sqlEscapeString(dashboardValues[i].bgColor)+ ")")
                }
            }catch (e: NumberFormatException) {
            }catch (ex : Exception){
                // Any other failure is printed and the row skipped, while number format failures
                // are dropped silently.
                System.out.println("Exception in handling json Value object "+ex.message)
            }
        }
        return dashboardStringList
    }

    /**
     * Normalises a numeric value for SQL, so " 07 " becomes "7". Null or non-numeric text throws
     * NumberFormatException, which the callers catch per row.
     */
    private fun sqlInteger(value: Any?): String = value.toString().trim().toLong().toString()

    /**
     * Reads the profile from the MyUserProfileData array, pairing entry i with premium entry i. It
     * then scans every top-level key of the whole response for arrays whose objects carry
     * mainText.
     */
    fun getMyUserProfile(jsonArray : JSONArray,premium : JSONArray,extras: JSONObject): MyUserProfileMore {
        val myUserProfileMore = MyUserProfileMore()
        val moreData_ = ArrayList<MyUserProfileMoreData>()
        val myUserProfileMoreDataArrayStatement = ArrayList<String>()
        try{
            // Each entry overwrites name, image and precash, so with several entries the last one
            // wins.
            for(i in 0..jsonArray.length()-1){
                val object1 = jsonArray.getJSONObject(i)
                myUserProfileMore.myName = "" + object1["myName"].toString()
                myUserProfileMore.myImage = "" + object1["myImage"].toString()
                // Joins five fields with .::., so 50, Anatomy, 1, Gold and All give
                // 50.::.Anatomy.::.1.::.Gold.::.All. premium needs at least as many entries as the
                // profile array, or a JSONException ends parsing.
                val precash = object1["myPrepcash"].toString()+".::."+object1["myCourse"]+".::."+
                premium.getJSONObject(i).getInt("isPremium")+".::."+premium.getJSONObject(i).getString("premiumTitle")+".::."+premium.getJSONObject(i).getString("premiumDesc")
                myUserProfileMore.precash = precash
            }

            val iter = extras.keys()
            while (iter.hasNext()) {
                val key = iter.next()
                // Every top-level key must hold an array. A key that doesn't throws JSONException,
                // which ends the scan and leaves both lists unset.
                val value = extras.getJSONArray(key)
                for(g in 0..value.length()-1) {
                    val moreObject = value.getJSONObject(g)
                    if(moreObject.has("mainText")) {
                        val myUserProfileMoreData = MyUserProfileMoreData()
                        myUserProfileMoreData.id = moreObject.getInt("id")
                        myUserProfileMoreData.mainText = moreObject.getString("mainText")
                        myUserProfileMoreData.subText = "" + moreObject.getString("subText")
                        myUserProfileMoreData.image = moreObject.getString("image")
                        myUserProfileMoreData.function = moreObject.getString("function")
                        myUserProfileMoreData.url = moreObject.getString("url")
                        // The name of the key holding the array is stored as the entry's color.
                        myUserProfileMoreData.color = key
                        myUserProfileMoreData.orderShow = moreObject.getInt("orderby")

                        moreData_.add(myUserProfileMoreData)

                        // The tuple order is
                        // (id,'mainText','subText','image','function',orderby,1,'color','url'),
                        // with a fixed 1 in the seventh place.
                        myUserProfileMoreDataArrayStatement.add("("+myUserProfileMoreData.id+","+DatabaseUtils.sqlEscapeString(myUserProfileMoreData.mainText)+","
                                +DatabaseUtils.sqlEscapeString(myUserProfileMoreData.subText)+","+DatabaseUtils.sqlEscapeString(myUserProfileMoreData.image)+","
                                +DatabaseUtils.sqlEscapeString(myUserProfileMoreData.function)+","+myUserProfileMoreData.orderShow+",1,"
                                +DatabaseUtils.sqlEscapeString(myUserProfileMoreData.color)+","+DatabaseUtils.sqlEscapeString(myUserProfileMoreData.url)+")")
                    }
                }
            }

            // The lists are assigned only after the scan finishes, so any JSONException leaves
            // them unset even if some entries were already parsed.
            myUserProfileMore.myUserProfileMoreDataArrayListTabs = moreData_
            myUserProfileMore.myUserProfileMoreDataArrayListTabsString = myUserProfileMoreDataArrayStatement
        }catch (ex : JSONException){

        }
        return myUserProfileMore
    }

}
