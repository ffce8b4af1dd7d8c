/*
 * Shows per-subject statistics loaded through StatsViewModel, with a bottom sheet for picking
 * another subject. onCreate builds the picker dialog and loads the stored user and API key. It
 * then starts observing the subject-ids request, which fills subjectList, and at once asks
 * getStatics for subject 2, "physiology". getStatics turns the stats JSON into a key-to-object map
 * plus an ordered key list for OverallStatAdapter. showList puts subjectList into the same shared
 * dialog through SubjectListAdapter, handing it this activity, apiKey and user.
 */
package com.obvelia.medical.obvelia.new_stats

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obvelia.medical.obvelia.CommonActivity
import com.obvelia.medical.obvelia.Constant.Constant
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerUser
import com.obvelia.medical.obvelia.FeedBackReport
import com.obvelia.medical.obvelia.LoginHelper
import com.obvelia.medical.obvelia.Pref
import com.obvelia.medical.obvelia.R
import com.obvelia.medical.obvelia.model.User
import com.obvelia.medical.obvelia.new_stats.statadapter.SubjectListAdapter
import com.obvelia.medical.obvelia.new_stats.stats_view_model.StatsViewModel
import com.obvelia.medical.obvelia.new_stats.statsmodel.SubjeciInfoData
import com.obvelia.medical.obvelia.new_stats.statsmodel.SubjectsInfo

import kotlinx.android.synthetic.main.activity_overall_stats.*

import org.json.JSONException
import org.json.JSONObject

@Suppress("NAME_SHADOWING")
class OverallStatsActivity : CommonActivity(),SubjectInterface {

    override fun callApi(callApi: Int, name: String, dialog: Dialog?) {

    }
    lateinit var statsViewModel: StatsViewModel
    var subname=""
    lateinit var subjectListResponse: SubjectsInfo

    /**
     * Holds the last non-zero subjectId that getStatics loaded; a call with subjectId 0 leaves it
     * unchanged.
     */
    var id: Int = 0
    override fun getLayoutResourceId() = R.layout.activity_overall_stats
    /**
     * Filled only by the subject-ids observer and shared by reference with OverallStatAdapter and
     * SubjectListAdapter; nothing here clears it.
     */
    val subjectList = ArrayList<SubjeciInfoData>()
    internal var apiKey: String? = null
    var loginHelper: LoginHelper? = null
    var openDialog = false
    /**
     * Created once in onCreate; showList fills and shows it, and getStatics dismisses whatever
     * dialog it is handed.
     */
    var dialog: Dialog? = null
    /**
     * Keeps the key order of the latest stats response's data object; it is cleared before each
     * refill.
     */
    var mylist = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overall_stats)
        loginHelper = LoginHelper()
        statsViewModel = ViewModelProviders.of(this@OverallStatsActivity).get(StatsViewModel::class.java)
        val context: Context = this@OverallStatsActivity
        // Built before any data arrives, so showList only has to attach a list and show it.
        dialog = Dialog(context, R.style.ThemeDialogCustom)
        val params = WindowManager.LayoutParams()
        share_your_feedback.text= Html.fromHtml("This is beta version of Statistics.<br>Incase you experience an issue," +
                "<font color=#204360> <u>please share the feedback</u></font>")
        // Copying the current attributes first keeps the window's other settings; only width,
        // height, gravity and animation are overridden below.
        params.copyFrom(dialog?.window?.attributes)
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setContentView(R.layout.subject_list)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = R.style.DialogAnimation
        dialog?.window?.attributes = params

        toolbar_back.setOnClickListener { onBackPressed() }

        // Pref.prefs is shared and created lazily, so whichever screen runs first opens the
        // preferences file.
        if (Pref.prefs == null) {
            Pref.prefs = getSharedPreferences("physiology", Context.MODE_PRIVATE)
        }
        val pref = Pref.prefs
        val userid = pref?.getInt("userId", 0)

        // A stored id of 0 skips loading user and apiKey here, so the user null check below
        // decides whether any request is made.
        if (userid != 0) {

            val AESKey = Pref.prefs?.getString("AESKey", "")
            dataHandlerUser = DataHandlerUser()
            user = dataHandlerUser.getUser(context, AESKey)

            // Because a default is supplied, apiKey is non-null whenever this branch runs.
            apiKey = Pref.prefs?.getString(Constant.apiKey, "")
        }
        if (!isInternetConneted!!.isConnectingToInternet) {
            relShimmer.visibility = View.GONE
            loginHelper?.showToast("Please check your Internet connection", this@OverallStatsActivity, "Error", 14)
        } else {
            if (user == null){
                relShimmer.visibility = View.GONE
            }else if (apiKey != null) {
                try {
                    relShimmer.visibility = View.VISIBLE
                    statsViewModel.getSbujectIds(apiKey!!, user!!, this@OverallStatsActivity)
                        .observe(this@OverallStatsActivity,
                            androidx.lifecycle.Observer { data ->
                                // Physiology is always offered first, ahead of the subjects from the server
                                val tempData=SubjeciInfoData()
                                // The fixed id 2 here matches the subjectId passed to getStatics
                                // below, so the default screen and this list entry name the same
                                // subject.
                                tempData.name="Physiology"
                                tempData.id=2
                                tempData.isActive="1"
                                tempData.orderBy="2"
                                subjectList.add(tempData)
                                if (data?.data != null) {

                                    // Each server entry is copied field by field into a new
                                    // SubjeciInfoData, so only id, isActive, name and orderBy are
                                    // carried over.
                                    for (i in 0 until data.data.size) {
                                            val datasub=SubjeciInfoData()
                                            datasub.id=data.data.get(i).id
                                            datasub.isActive=data.data.get(i).isActive
                                            datasub.name=data.data.get(i).name
                                            datasub.orderBy=data.data.get(i).orderBy
                                            subjectList.add(datasub)
                                            Log.e(" checkid", " : " + data.data[i].id + "  " + data.data[i].name
                                                    + "  : " + data.data[i].orderBy + " : " + data.data[i].isActive)
                                        }
                                }
                                subjectListResponse = data
                                relStatus.setOnClickListener { }
                            })
                    relShimmer.visibility = View.GONE
                    // With subjectId 2, which is non-zero, getStatics shows progressBar instead of
                    // the shimmer, sets id to 2 and shows "physiology" in the header.
                    getStatics(apiKey!!, user!!, 2, "physiology", null)
                } catch (e: Exception) {
                    Log.v("e", e.toString())
                    relShimmer.visibility = View.GONE
                }
            }
        }


        share_your_feedback.setOnClickListener {
            val intent= Intent(this,FeedBackReport::class.java)
            // fromStats=1 tells FeedBackReport that it was opened from this screen.
            intent.putExtra("fromStats",1)
            startActivity(intent)
        }
    }

    /**
     * The subjectId decides both the loading indicator and the header text. The result is rendered
     * in full by replacing the recycler's layout manager and adapter each time data arrives. The
     * passed dialog is dismissed only after a successful render or when there is no connection.
     */
    override fun getStatics(apiKey: String, user: User, subjectId: Int, name: String, dialog: Dialog?) {

        if (!isInternetConneted!!.isConnectingToInternet) {
            try{
                relShimmer.visibility = View.GONE
                loginHelper?.showToast("Please check your Internet connection", this, "Error", 14)
                dialog?.dismiss()

            }catch (e:Exception){}
        } else {
            // Zero uses the full-screen shimmer, while any other id shows only progressBar.
            if (subjectId != 0) {
                progressBar.visibility = View.VISIBLE
            } else {
                relShimmer.visibility = View.VISIBLE
            }
            statsViewModel.getStatsInfo(apiKey, user, this@OverallStatsActivity, subjectId).observe(this@OverallStatsActivity,
                androidx.lifecycle.Observer<JSONObject> { data ->
                    try {
                        progressBar.visibility = View.GONE
                        if (subjectId == 0) {
                            headertextid2.text = "physiology"
                        } else {
                            id = subjectId
                            headertextid2.text = name
                        }
                        // Reparsing from the string yields a separate JSONObject, so the observed
                        // value is never changed.
                        val respObj = JSONObject(data.toString())
                        val dataObj = respObj.getJSONObject("data")
                        // getInt throws if isStatsBetaVersion is missing, and the catch below then
                        // hides the shimmer but leaves the list unchanged.
                        val count=respObj.getInt("isStatsBetaVersion")
                        if(count==1){
                            share_your_feedback.visibility=View.VISIBLE
                        }else{
                            share_your_feedback.visibility=View.GONE
                        }
                        // The map and mylist are filled together, so every key in mylist has an
                        // entry in hashMap. optJSONObject stores null for values that are not
                        // objects.
                        val keys = dataObj.keys()
                        val hashMap = HashMap<String, JSONObject>()
                        mylist.clear()
                        while (keys.hasNext()) {
                            val myKey = keys.next()
                            hashMap[myKey] = dataObj.optJSONObject(myKey)
                            mylist.add(myKey)
                        }
                        val linearLayoutManager = LinearLayoutManager(this@OverallStatsActivity, LinearLayoutManager.VERTICAL, false)
                        recycler.layoutManager = linearLayoutManager
                        // isLearningTimeEnabled is read from the top-level response, not from
                        // data, and a missing key ends up in the catch blocks.
                        val overAllStatsMian = OverallStatAdapter(this@OverallStatsActivity, subjectId, subjectList, name, hashMap, mylist,this@OverallStatsActivity,data.getInt("isLearningTimeEnabled"))
                        recycler.adapter = overAllStatsMian
                        // The dialog is dismissed only after the new adapter is in place, so a
                        // failed parse leaves the picker open.
                        dialog?.dismiss()
                        relShimmer.visibility = View.GONE
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        relShimmer.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                        relShimmer.visibility = View.GONE
                    }
                })
        }
    }

    fun showList(subjectList: ArrayList<SubjeciInfoData>) {
        openDialog = true
        // The safe call makes this harmless when dialog is null, and the check below then returns
        // before anything is shown.
        dialog?.setCancelable(true)
        if (dialog == null)
            return
        val context: Context = this@OverallStatsActivity
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The view is looked up inside the dialog, not the activity, because the subject list
        // belongs to the subject_list layout set in onCreate.
        dialog!!.findViewById<RecyclerView>(R.id.subjectList).layoutManager = linearLayoutManager
        val subjectNum = SubjectListAdapter(context, subjectList, apiKey, user, this@OverallStatsActivity, dialog, 0)
        dialog!!.findViewById<RecyclerView>(R.id.subjectList).adapter = subjectNum

        val attributes = dialog?.window?.attributes
        // Assigning flags replaces every other flag on the dialog's window with only dim-behind,
        // at 60 percent.
        attributes?.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        attributes?.dimAmount = 0.60f
        dialog?.window?.attributes = attributes
        dialog?.window?.setBackgroundDrawableResource(R.color.grey)
        dialog?.show()
    }

    override fun onPause() {
        super.onPause()
        // The arrow is hidden both here and in onResume, so it is never visible while the screen
        // is active.
        ivDownArrow.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        ivDownArrow.visibility = View.GONE
        // The static subjectname is set from the current header, so SubjectListAdapter sees the
        // subject last shown when the screen returns.
        SubjectListAdapter.subjectname = headertextid2.text.toString()
    }

}
