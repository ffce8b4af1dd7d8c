/*
 * Fetches study statistics from the server and hands each result to the UI as LiveData. Each
 * public getter builds a form-parameter POST through HelperVolley and returns its LiveData at
 * once. The callback runs a data function, which launches a coroutine on statsScope. That
 * coroutine parses the JSON with Gson on the IO dispatcher, then switches to the main thread to
 * publish the value, skipping nulls. Each getter returns the same LiveData object on every call,
 * so observers always see the latest result. Request errors and failed parses publish nothing, so
 * observers keep the previous value.
 */
package com.obvelia.medical.obvelia.new_stats.stats_view_model

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.volley.VolleyError
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.obvelia.medical.obvelia.Constant.Constant
import com.obvelia.medical.obvelia.Helper.HelperVolley
import com.obvelia.medical.obvelia.Helper.IResult
import com.obvelia.medical.obvelia.model.TestPerformance
import com.obvelia.medical.obvelia.model.User
import com.obvelia.medical.obvelia.new_stats.graphstats.GetGraphStats
import com.obvelia.medical.obvelia.new_stats.knowlwdge_graph.KnowledgeGraphModel
import com.obvelia.medical.obvelia.new_stats.statsmodel.SubjectsInfo

import java.util.Hashtable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException
import org.json.JSONObject

class StatsViewModel : ViewModel() {
    private val mutuableAdvanceStats = MutableLiveData<JSONObject>()
    private val mutuableStatsApi = MutableLiveData<SubjectsInfo>()
    private val mutuableGraphStatsApi = MutableLiveData<GetGraphStats>()
    private val mutuableKnowledgeGraphModel = MutableLiveData<KnowledgeGraphModel>()
    private val testPerformance=MutableLiveData<TestPerformance>()
    var  mylist:ArrayList<String> = ArrayList()
    val results: MutableMap<String, JSONObject> = Hashtable()
    /**
     * Counts getKnwledgeGraph calls so that only the newest request publishes. For example, if
     * calls 1 and 2 are both in flight and response 1 arrives late, its captured number 1 no
     * longer equals 2, so it is dropped.
     */
    private var knowledgeGraphRequest = 0
    /**
     * SupervisorJob keeps one failed parse coroutine from cancelling the scope, so later responses
     * can still launch. The IO dispatcher keeps Gson parsing off the main thread.
     */
    private val statsScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCleared() {
        // Cancelling the scope stops any parse still running from posting after the ViewModel is
        // gone. Volley callbacks that arrive later launch into a cancelled scope, so their bodies
        // never run.
        statsScope.cancel()
        super.onCleared()
    }

    public fun getKnwledgeGraph(
        apiKey: String,
        user: User, context: Context,
        subjectID:Int
    ): LiveData<KnowledgeGraphModel> {
        // The counter goes up before the callback is built, so the callback captures this
        // request's own number.
        val request = ++knowledgeGraphRequest
        val mResultCallback = object : IResult {
            override fun notifySuccess(requestType:String, response:JSONObject) {
                // The check runs when the response arrives, before parsing starts, so a stale
                // response never reaches the coroutine.
                if (request == knowledgeGraphRequest)
                    dataKNowledgeGraph(response)
            }

            override fun notifyError(requestType:String, error:VolleyError) {
            }
        }
        // A new helper and callback are made on each call, so several requests can be in flight at
        // once, each with its own callback.
        var helperVolley = HelperVolley(mResultCallback, context)
        var params = HashMap<String, String>()
        params.put("email", user.email)
        params.put("appName", Constant.appName)
        params.put("platform", "android")
        params.put("version", "17")
        params.put("apiKey", apiKey)
        // Converted to text, because every parameter is sent as a string.
        params.put("subjectID", subjectID.toString())
        // The token is nullable, and an empty string is sent when no token exists yet.
        params.put("token", FirebaseInstanceId.getInstance().token ?: "")
        helperVolley.postDataVolleyJsonParams(
            "POSTCALL",
            "https://web.studyapp.example/v2/getKnowledgeGraph",
            null,
            params
        )
        // Returned before the response arrives, so the value shows up later, or never if the
        // request fails.
        return mutuableKnowledgeGraphModel
    }


    public fun getStatsInfo(
        apiKey: String,
        user: User, context: Context,
        subjectID:Int?
    ): LiveData<JSONObject> {
        val mResultCallback = object : IResult {
            override fun notifySuccess(requestType:String, response:JSONObject) {
                dataAdvanceStats(response)
            }

            override fun notifyError(requestType:String, error:VolleyError) {
            }
        }
        var helperVolley = HelperVolley(mResultCallback, context)
        var params = HashMap<String, String>()
        params.put("email", user.email)
        params.put("appName", Constant.appName)
        params.put("platform", "android")
        params.put("version", "17")
        params.put("apiKey", apiKey)
        // Because subjectID may be null, toString() sends the literal text "null" in that case
        // instead of leaving the parameter out.
        params.put("subjectID", subjectID.toString())
        params.put("token", FirebaseInstanceId.getInstance().token ?: "")
        helperVolley.postDataVolleyJsonParams(
            "POSTCALL",
            "https://web.studyapp.example/v2/getUserAdvanceStatsSubject",
            null,
            params
        )
        return mutuableAdvanceStats
    }

    public fun getSbujectIds(
        apiKey: String,
        user: User, context: Context
    ): LiveData<SubjectsInfo> {
        val mResultCallback = object : IResult {
            override fun notifySuccess(requestType:String, response:JSONObject) {
                // Unlike the knowledge graph request, this has no staleness check, so with
                // overlapping calls the last response to arrive wins.
                dataAdvanceSubjectInfo(response)
            }

            override fun notifyError(requestType:String, error:VolleyError) {
            }
        }
        var helperVolley = HelperVolley(mResultCallback, context)
        var params = HashMap<String, String>()
        params.put("email", user.email)
        params.put("appName", Constant.appName)
        params.put("platform", "android")
        params.put("version", "17")
        params.put("apiKey", apiKey)
        params.put("token", FirebaseInstanceId.getInstance().token ?: "")
        helperVolley.postDataVolleyJsonParams(
            "POSTCALL",
            "https://web.studyapp.example/v2/getAllSubjects",
            null,
            params
        )
        return mutuableStatsApi
    }

    /**
     * Each data function moves parsing onto the background scope and then hands the result to its
     * matching main-thread setter.
     */
    fun dataKNowledgeGraph(response:JSONObject) {
        statsScope.launch {
            setOnMainThreadKnowledgeGraph(operationKnowledgeGraph(response))
        }
    }

    fun dataAdvanceStats(response:JSONObject) {

        statsScope.launch {
            setOnMainThreadAdvanceStats(operationAdvanceStats(response))
        }
    }

    fun dataAdvanceSubjectInfo(response:JSONObject) {
        statsScope.launch {
            setOnMainThreadSubjectInfo(operationSubjectInfo(response))
        }
    }
    /**
     * Any Gson failure, such as a type mismatch or malformed JSON, becomes null, which the setter
     * ignores.
     */
    fun operationKnowledgeGraph(response: JSONObject): KnowledgeGraphModel? {
        try {
           return Gson().fromJson(response.toString(), KnowledgeGraphModel::class.java)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Passes the response through unchanged, so advance stats observers get the raw JSON and the
     * same threading path as the parsed results.
     */
    fun operationAdvanceStats(response:JSONObject):JSONObject {
        return response
    }
    fun operationSubjectInfo(response:JSONObject): SubjectsInfo? {
        try {
            return Gson().fromJson(response.toString(), SubjectsInfo::class.java)
        } catch (e: Exception) {
            return null
        }
    }
    suspend fun setOnMainThreadAdvanceStats(input:JSONObject?) {
        // LiveData.value may only be set on the main thread, so the coroutine switches to
        // Dispatchers.Main first.
        withContext(Dispatchers.Main) {
            // The null check is kept so that all setters follow the same pattern, even though this
            // input always comes from a non-null response.
            if (input != null)
                mutuableAdvanceStats.value = input

        }
    }

    suspend fun setOnMainThreadKnowledgeGraph(input:KnowledgeGraphModel?) {
        withContext(Dispatchers.Main) {
            if (input != null)
                mutuableKnowledgeGraphModel.value = input

        }
    }

    suspend fun setOnMainThreadSubjectInfo(input:SubjectsInfo?) {
        withContext(Dispatchers.Main) {
            if (input != null)
                mutuableStatsApi.value = input

        }
    }

    public fun getGraphStats(
        function: String,
        apiKey: String,
        user: User, context: Context
    ): LiveData<GetGraphStats> {


        val mResultCallback = object : IResult {
            override fun notifySuccess(requestType:String, response:JSONObject) {
                dataGraphStats(response)
            }

            override fun notifyError(requestType:String, error:VolleyError) {
            }
        }
        var helperVolley = HelperVolley(mResultCallback, context)
        var params = HashMap<String, String>()
        params.put("email", user.email)
        params.put("appName", Constant.appName)
        params.put("platform", "android")
        params.put("version", "17")
        params.put("apiKey", apiKey)
        // Sent to the server as given, with no checking here.
        params.put("function", function)
        params.put("token", FirebaseInstanceId.getInstance().token ?: "")
        helperVolley.postDataVolleyJsonParams(
            "POSTCALL",
            "https://web.studyapp.example/v2/getGraphStats",
            null,
            params
        )
        return mutuableGraphStatsApi
    }

    fun dataGraphStats(response:JSONObject) {

        statsScope.launch {
            setOnMainThreadGraphStats(operationGraphStats(response))
        }
    }

    /**
     * Both catch branches log and return null, so a bad payload leaves the graph LiveData
     * unchanged.
     */
    fun operationGraphStats(response: JSONObject): GetGraphStats? {
        try {

            return Gson().fromJson(response.toString(), GetGraphStats::class.java)
        } catch (e: JSONException) {
            Log.v("exp", e.message)
            return null
        }catch (e:Exception)
        {
            Log.v("exp@@@", e.message)
            return null
        }
    }


    suspend fun setOnMainThreadGraphStats(input:GetGraphStats?) {
        withContext(Dispatchers.Main) {
            if (input != null)
                mutuableGraphStatsApi.value = input

        }
    }

    public fun getTestGraph(
        apiKey: String,
        user: User, context: Context
    ): LiveData<TestPerformance> {


        val mResultCallback = object : IResult {
            override fun notifySuccess(requestType:String, response:JSONObject) {

              try {
                  // Compared as text, so a status of "true" or the boolean true passes, and
                  // anything else publishes nothing. A missing "status" key throws JSONException,
                  // which is logged.
                  if(response!!.getString("status")=="true")
                  testPerformance(response!!)
              }catch (e:JSONException)
              {
                  Log.v("expp",e.message)
              }catch (e:Exception)
              {
                  Log.v("expp",e.message)
              }
            }

            override fun notifyError(requestType:String, error:VolleyError) {
            }
        }
        var helperVolley = HelperVolley(mResultCallback, context)
        var params = HashMap<String, String>()
        params.put("email", user.email)
        params.put("appName", Constant.appName)
        params.put("platform", "android")
        params.put("version", "17")
        params.put("apiKey", apiKey)
        params.put("token", FirebaseInstanceId.getInstance().token ?: "")
        helperVolley.postDataVolleyJsonParams(
            "POSTCALL",
            "https://web.studyapp.example/v2/getGraphStatsForTest",
            null,
            params
        )
        return testPerformance
    }

    /**
     * Same background-parse, main-thread-publish path as the other data functions, but it only
     * runs once the status check has passed.
     */
    fun testPerformance(response:JSONObject) {

        statsScope.launch {
            setOnMainThreadTest(operationTest(response))
        }
    }

    suspend fun setOnMainThreadTest(input:TestPerformance?) {
        withContext(Dispatchers.Main) {
            if (input != null)
                testPerformance.value = input

        }
    }


    fun operationTest(response: JSONObject): TestPerformance? {
        try {
            // getString turns a nested "data" object into its JSON text, which Gson then parses. A
            // missing "data" key throws JSONException, so the result is null.
            return Gson().fromJson(response.getString("data").toString(), TestPerformance::class.java)
        } catch (e: JSONException) {
            Log.v("exp", e.message)
            return null
        }catch (e:Exception)
        {
            Log.v("exp@@@", e.message)
            return null
        }
    }

}
