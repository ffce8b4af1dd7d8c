/*
 * Holds the state of one video playback screen and loads its data from the server. Volley posts
 * fetch the play details and the extra video info, and a coroutine on the IO dispatcher parses
 * each reply. The result is then published on the main thread through the `video` LiveData, while
 * blocking conditions go to `mutuableIssue` as short string codes. Call `init` first, because
 * every request sends the api key, token and user it loads. The info request and the device check
 * read `video.value`, so they only make sense after a play response has arrived. Error reports and
 * app-usage timers share the same fields.
 */
package com.obvelia.medical.obvelia.video.adapter

import android.app.ActivityManager
import android.app.Dialog
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.volley.VolleyError
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.ExoMediaCrypto
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.firebase.iid.FirebaseInstanceId
import com.obvelia.medical.obvelia.ApplicationController
import com.obvelia.medical.obvelia.CommonActivity
import com.obvelia.medical.obvelia.Constant.Constant
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseHandlerVideo
import com.obvelia.medical.obvelia.DatabaseOperations.DatabaseOperationsMain
import com.obvelia.medical.obvelia.Helper.CommonForVolley
import com.obvelia.medical.obvelia.Helper.HelperUtil
import com.obvelia.medical.obvelia.Helper.HelperVolley
import com.obvelia.medical.obvelia.Helper.IResult
import com.obvelia.medical.obvelia.Helper.MediaDetectHelper
import com.obvelia.medical.obvelia.Helper.VolleyOperations
import com.obvelia.medical.obvelia.Pref
import com.obvelia.medical.obvelia.VideoActivity
import com.obvelia.medical.obvelia.model.User
import com.obvelia.medical.obvelia.model.Video
import com.obvelia.medical.obvelia.model.VideoDownload

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.TreeMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

public  class VideoViewModel : ViewModel() {
    var uri: Uri? = null
    var user: User? = null
    var firstDone: Int = 0
    var backPressed: Int = 0;


    var appUsedforNotesDate: Date? = null
    var appUsedforVideoDate: Date? = null
    var languageID: Int? = 1
    var context: Context? = null
    var videoActivity: VideoActivity? = null
    var apikey: String? = null
    var aes: String? = null
    var firstTimeSet: Int = 0
    var eventSend: Int = 0
    var drmSessionManager: DrmSessionManager? = null
    var trackSelector: DefaultTrackSelector? = null
    var seekTimeError: Long = 0
    var playerInErrorState: Int = 0
    var firebaseToken: String? = null
    var markComplete: Int = 0
    var registerBroadcast: Int = 0
    var checkPotrait: Int = 0
    var neetToSave: Int = 0;
    var videoDownload: VideoDownload? = null;
    var startProgressTimer: Int = 0;
    var clickRelative: Int = 0;
    var notesViewVisible: Int = 0
    var databaseHandlerVideo: DatabaseHandlerVideo? = null
    internal var runnable: Runnable? = null
    private var mMediaDetectHelper: MediaDetectHelper? = null
    private var firstLoad: Int = 0


    var showSubtitle: Int = 0

    var bookmarkStatus: Int = 0
    var downloaded: Int = 0;
    var pauseDownload: Int = 0;
    var statusDownload: Int = 0
    private var mediaDataSourceFactory: DashMediaSource.Factory? = null
    var paper: String? = null



    var dashMediaSource: DashMediaSource? = null
    /**
     * Appended to the error text in sendErrorToServer; because it starts empty, it adds nothing
     * until it is set.
     */
    var onDrmKeysRemoved: String = ""
    var cacheDataSourceFactory: CacheDataSourceFactory? = null
    private var previousPro: Int = 0;
    /**
     * Resolution height taken from the server reply, for example 720 from "720p"; 0 stands for the
     * automatic choice.
     */
    var resolutionSelected: Int = 0
    var resumeFromWebviewVerified: Int = 0
    var markCompleteManual: Int = 0
    var stringissue: String? = null
    var isPlayedOnce: Int = 0;
    var loadError: String? = null;
    var drmSessionError: String? = null;
    var userAgent: String? = null;
    var errorCode: Int = 0;
    var onPause: Int = 0;
    private var watchblink = 10;
    /**
     * Reset to 120 on every play response in `operations`.
     */
    private var sendDevice: Int = 120;
    /**
     * Receives the decrypted notes HTML that getFirstFunction fetches.
     */
    var htmlValue = MutableLiveData<String>();
    var firstSeekTime: Int = 0;
    var resolutions: ArrayList<String> = ArrayList()
    /**
     * Set by the play response and replaced by the info response. Either request sets it to null
     * on a network error, so observers must handle null.
     */
    var video = MutableLiveData<Video>();
    /**
     * Speed index from 0 to 5, mapped from the server's videoSpeed text in `operations`.
     */
    var speedRun: Int = 0
    var stopFlag: Int = 1
    var seekTime: Long? = 0
    var hashMap: TreeMap<Int, Int> = TreeMap()
    private val handler = Handler()
    var tranistion: Int = 0;
    var shouldPlay: Int = 3;
    internal var appUsedForVideoTime: Long = 0
    internal var appUsedForNotesTime: Long = 0;
    var playFlag: Int = 0;
    var subjectId: String? = null;
    private var restartVideoInternet: Dialog? = null
    /**
     * Carries issue codes instead of a video: "change1", "change2", "userNotverified",
     * "unKnownSource", "100" or "200".
     */
    val mutuableIssue = MutableLiveData<String>();

    var quesID: String? = null;

    private var lastPositionReso: Int = 0
    /**
     * Set to 1 while a play request is in flight; getVollyApiVideo ignores calls until the success
     * or error callback sets it back to 0.
     */
    var videoRequest: Int = 0
    var licenseUrl: String? = null
    internal var restartInterent: Boolean = false;

    /**
     * Resets the per-playback flags and reloads the keys and token from preferences; it must run
     * before any request method. If Pref.prefs is null, the string fields and languageID become
     * null.
     */
    fun init(user: User?) {
        this.user = user
        sendTokenFlag = 0;
        shouldPlay = 3;
        firstSeekTime = 0;
        firstDone = 0;
        seekTimeError = 0;
        markComplete = 0;
        playFlag = 0;
        statusDownload = 0;
        aes = Pref.prefs?.getString("AESKey", "")
        apikey = Pref.prefs?.getString(Constant.apiKey, "")
        languageID = Pref.prefs?.getInt(Constant.languageID, 1);
        firebaseToken = Pref.prefs?.getString("firebaseToken", "")
        speedRun = 0;
        resolutionSelected = 0;
        databaseHandlerVideo = DatabaseHandlerVideo();
        // String concatenation turns a null Firebase token into the text "null", so after this
        // fallback the field is never empty.
        if (firebaseToken == "") {
            firebaseToken = FirebaseInstanceId.getInstance().token + "";

        }
    }


    /**
     * Starts the play request only when none is pending and returns the same LiveData at once. The
     * value arrives later through dataOperations, or as null on error.
     */
    fun getVollyApiVideo(): MutableLiveData<Video> {
        playerInErrorState = 0
        // Guards against duplicate requests: a second call while one is running only returns
        // `video`.
        if (videoRequest == 0) {
            videoRequest = 1;
            val volleyObservable = HelperVolley(object : IResult {
                override fun notifySuccess(requestType: String, response: JSONObject) {
                    videoRequest = 0;
                    dataOperations(response);
                }

                override fun notifyError(requestType: String, error: VolleyError) {
                    videoRequest = 0;
                    video.value = null;

                }
            }, context)
            var jsonObject: JSONObject? = null
            val _params = HashMap<String, String?>()
            // With a null user this sends the text "null", because toString on a null receiver
            // gives "null".
            _params.put("courseID", user?.courseId.toString() + "")
            _params.put("email", user?.email)
            _params.put("id", subjectId + "")
            _params.put("paper", paper)
            _params.put("platform", "android")
            _params.put("version", "17")
            _params.put("appName", Constant.appName)
            _params.put("apiKey", apikey)
            _params.put("uniqueDeviceID", CommonActivity.androidId)
            _params.put("token", firebaseToken)
            // quesID is optional and only sent when set.
            if (quesID != null) {
                _params.put("quesID", quesID + "")
            }

            volleyObservable.postDataVolleyJsonParams(
                    "POSTCALL",
                    "https://web.studyhub.example/prepare/video/play",
                    jsonObject,
                    _params
            );
        }
        return video;
    }


    /**
     * Fetches extra details for the video already loaded and merges them in through
     * operationsInfo. It has no duplicate guard, unlike the play request.
     */
    fun getVollyApiVideoInfo(): MutableLiveData<Video> {
        val volleyObservable = HelperVolley(object : IResult {
            override fun notifySuccess(requestType: String, response: JSONObject) {
                dataOperationsInfo(response);
            }

            override fun notifyError(requestType: String, error: VolleyError) {
                video.value = null;

            }
        }, context)
        var jsonObject: JSONObject? = null
        val _params = HashMap<String, String?>()
        _params.put("email", user?.email)
        _params.put("appName", Constant.appName)
        _params.put("platform", "android")
        _params.put("version", "17")
        _params.put("apiKey", apikey)
        _params.put("courseID", user?.courseId.toString())
        // Both values come from the current video, so a call before the play response sends nulls
        // and the text "null".
        _params.put("id", video.value?.uniqueId)
        _params.put("status", video.value?.status.toString())


        volleyObservable.postDataVolleyJsonParams(
                "POSTCALL",
                "https://web.studyhub.example/v2/prepare/video/info",
                jsonObject,
                _params
        );
        return video;
    }

    /**
     * Any exception while parsing, such as a missing JSON key, becomes null. A null result leaves
     * the current video untouched.
     */
    fun dataOperationsInfo(response: JSONObject) {
        CoroutineScope(Dispatchers.IO).launch {
            val resultOne = async {
                try {
                    operationsInfo(response)
                } catch (e: Exception) {
                    null
                }
            }
            setTextOnMainThreadOperationsInfo(resultOne.await())
        }
    }

    /**
     * Switches to the main thread because a LiveData value may only be set there.
     */
    suspend fun setTextOnMainThreadOperationsInfo(input: Video?) {
        withContext(Dispatchers.Main) {
            if (input != null) {
                video.value = input
            }
        }
    }

    /**
     * Builds the video from the values, resolution and micro-topic arrays and passes the current
     * video along. It also copies the bookmark and manual-complete flags into this ViewModel.
     */
    fun operationsInfo(response: JSONObject): Video {

        val volleyOperationsVideo = VolleyOperations();

        val videoTemp = volleyOperationsVideo.getVideo(
            response.getJSONArray("values"),
            response.getJSONArray("videoResolutions"),
            response.getJSONArray("videoMicroTopics"),
            apikey,
            video.value
        );
        if (videoTemp != null) {
            bookmarkStatus = videoTemp.isBookMarked
            // getInt throws if subjectID is missing; dataOperationsInfo catches that and publishes
            // nothing.
            videoTemp.parentSubjectId = response.getInt("subjectID");
            markCompleteManual = videoTemp.markCompleteManual;


        }
        return videoTemp;

    }


    /**
     * Parses the play response off the main thread; `operations` catches its own exceptions, so no
     * try is needed here.
     */
    fun dataOperations(response: JSONObject) {
        CoroutineScope(Dispatchers.IO).launch {
            val resultOne = async { operations(response) }
            setTextOnMainThreadOperations(resultOne.await())
        }
    }

    /**
     * An issue code takes precedence over the video. stringissue is written on the IO thread, but
     * await finishes before this block reads it.
     */
    suspend fun setTextOnMainThreadOperations(input: Video?) {
        withContext(Dispatchers.Main) {
            if (stringissue != null) {
                mutuableIssue.value = stringissue;

            } else {
                video.value = input

            }
        }
    }

    /**
     * Returns the parsed video, or null when the user must change the password or is not verified;
     * those cases leave a code in stringissue. Speed, resolution, subtitle and shouldPlay state
     * are updated on the way.
     */
    fun operations(response: JSONObject): Video? {
        // This local shadows the `video` LiveData property inside this method.
        var video: Video? =
            null
        try {
            // Cleared first so that an issue from an earlier response does not hide this one.
            stringissue = null
            sendDevice = 120;
            speedRun = 0;
            // Both the plain and the "x" spellings map to the same index; for example "1.5x" gives
            // 3 and ".8" gives 1. Unlisted text keeps 0.
            when (response.getString("videoSpeed").trim { it <= ' ' }) {
                "1" -> speedRun = 0;
                "2" -> speedRun = 5;
                ".8" -> speedRun = 1;
                "1x" -> speedRun = 0;
                "0.8" -> speedRun = 1;
                "1.2" -> speedRun = 2;
                "1.5" -> speedRun = 3;
                "1.8" -> speedRun = 4;
                "2.0" -> speedRun = 5;
                "0.8x" -> speedRun = 1;
                "1.2x" -> speedRun = 2;
                "1.5x" -> speedRun = 3;
                "1.8x" -> speedRun = 4;
                "2.0x" -> speedRun = 5;

            }

            var videoresolution=(response.getString("videoResolution")?:"").trim { it <= ' ' }
            // The server resolution is only applied while seekTimeError is 0 or less, so a replay
            // after an error keeps the chosen resolution.
            if (seekTimeError <= 0) {
                if(videoresolution.contains("uto") || videoresolution.contains("UTO")){
                    resolutionSelected = 0
                }else {

                    // "720p" becomes "720" and then 720. A non-numeric rest makes toInt throw,
                    // which ends parsing in the catch with a null video.
                    var prestringResolution = videoresolution.replace("p", "").replace("P", "");
                    // An empty value keeps the previous resolutionSelected.
                    if (prestringResolution == "") {

                    } else {
                        resolutionSelected = prestringResolution.toInt();

                    }
                }


            }


            var isCheckedRootedDevice = response.getInt("checkRootedDevice");

            // The preference defaults to 2, so subtitles are shown unless it holds a value other
            // than 1 or 2.
            val subTitles = Pref.prefs?.getInt("subTitles", 2)
            if (subTitles == 2 || subTitles == 1) {
                showSubtitle = 1

            } else {
                showSubtitle = 0
            }

            // Playback data is only parsed for a verified user with changePassword 0; shouldPlay
            // is stored even when it is not 1.
            if (response.getString("isUserVerified") == "1" && response.getInt("changePassword") == 0) {
                shouldPlay = response.getInt("shouldPlayVideo")
                if (shouldPlay != 1) {
                    playFlag = 0
                }

                var volleyOperationsVideo = VolleyOperations();
                video = volleyOperationsVideo.getVideoFirst(response.getJSONArray("values"), null, null, null, apikey)
            } else if (response.getInt("changePassword") != 0) {
                // changePassword 1 gives "change1", and any other non-zero value gives "change2".
                if (response.getInt("changePassword") == 1) {
                    stringissue = "change1";
                } else {
                    stringissue = "change2"
                }
                return null

            } else {


                stringissue = "userNotverified"
                return null

            }
        } catch (e: Exception) {
            // Any missing key or bad value ends here; at this point the local video is still null.
            return video
        }
        return video
    }




    /**
     * Runs securityOperations on the IO dispatcher and posts a non-null result to mutuableIssue on
     * the main thread.
     */
    fun firstSecurityCheck() {
        CoroutineScope(Dispatchers.IO).launch {
            val resultOne = async { securityOperations() }
            afterSecuirty(resultOne.await())

        }
    }

    suspend fun afterSecuirty(input: String?) {
        withContext(Dispatchers.Main) {
            if (input != null) {
                mutuableIssue.value = input;

            }
        }
    }

    /**
     * Returns "unKnownSource" when the Firebase token is empty. On the other paths it returns
     * null, including when an exception is caught.
     */
    fun securityOperations(): String? {
        var returningResult: String? = null;


        try {

            if (firebaseToken == "") {//FIREBASE TOKEN IS EMPTY
                returningResult = "unKnownSource"
                return returningResult
            } else {//FIREBASE TOKEN IS NOT EMPTY
                var packages: List<ApplicationInfo>? = null
                var databaseOperations = DatabaseOperationsMain();
                var applicationId = databaseOperations.getRecordingValues(aes, ApplicationController.getInstance())
                // Lists the installed applications through the application-wide context.
                packages = ApplicationController.getInstance().getPackageManager().getInstalledApplications(0);

                var manager = ApplicationController.getInstance().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

                var myPackage = ApplicationController.getInstance().getPackageName();
                for (packageInfo in packages!!) {
                    // Skips apps carrying the system flag, as well as this app's own package.
                    if ((packageInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 1) {
                        continue;
                    } else if (packageInfo.packageName == myPackage) {
                        continue;
                    } else if (applicationId == null) {

                    } else if (applicationId.size > 0) {

                        for (i in 0..applicationId.size - 1) {
                        }


                    }


                }
            }
        } catch (e: Exception) {
            return returningResult

        }

        return returningResult


    }

    /**
     * Reports a playback error with device details and the video's CDN string. Nothing is sent
     * when no video is loaded, and every exception is swallowed.
     */
    fun sendErrorToServer(message: String) {
        try {
            var emptyReponse = object : IResult {
                override fun notifyError(requestType: String, error: VolleyError) {

                }

                override fun notifySuccess(requestType: String, response: JSONObject) {


                }

            }

            var jsonObject: JSONObject? = null;
            if (video.value != null) {
                var volleyObservable = HelperVolley(emptyReponse, ApplicationController.getInstance())
                var params = HashMap<String, String?>()
                params.put("email", user?.email)
                params.put("appName", Constant.appName)
                params.put("platform", "android")
                params.put("version", "17")
                params.put("apiKey", apikey)
                params.put("deviceName", Build.MODEL);
                params.put("deviceVersion", Build.VERSION.RELEASE);
                params.put("deviceManufacture", Build.MANUFACTURER);
                params.put("videoID", subjectId);
                params.put("isPlayedOnce", isPlayedOnce.toString());
                params.put("isDownloaded", downloaded.toString());
                // The parts are joined without separators; for example, loadError "A", a null
                // drmSessionError and an empty onDrmKeysRemoved give "A".
                var errorRet: String? = ""
                if (loadError != null) {
                    errorRet = errorRet + ""
                    errorRet += loadError
                }
                if (drmSessionError != null) {
                    errorRet += drmSessionError
                }
                errorRet += onDrmKeysRemoved;
                params.put("errorInf", errorRet)

                var cdn: String? = null
                if (video.value != null) {
                    // fromAws equal to 1 selects newCdn; any other value uses cdn.
                    if (video.value!!.fromAws == 1) {
                        cdn = video.value!!.newCdn
                    } else {
                        cdn = video.value!!.cdn
                    }
                }
                // substring throws when apikey is shorter than 32 characters, and the outer catch
                // then drops the report.
                val keyy = apikey?.substring(0, 32)
                val ivKey = CommonForVolley.GenerateIVKey();
                val rendomKey = CommonForVolley.GenerateRendomKey();
                var enCryptedCDN = CommonForVolley.encrypt(keyy, ivKey, cdn);
                var encryptRandomKey = CommonForVolley.encrypt(rendomKey, ivKey, keyy);
                encryptRandomKey = encryptRandomKey!!.substring(0, 10)
                // The random key, the IV, the encrypted CDN and the first 10 characters of the
                // encrypted key are joined into one string.
                var sendCDNForError = rendomKey + ivKey + enCryptedCDN + encryptRandomKey
                params.put("videoCdn", sendCDNForError)
                params.put("errorText", message)
                volleyObservable.postDataVolleyJsonParams(
                    "POSTCALL",
                    "https://web.studyhub.example/v2/reportVideoError",
                    jsonObject,
                    params
                )

            }
        } catch (E: Exception) {
        }
    }

    /**
     * Requests the notes and returns htmlValue at once. The value changes only when the reply's
     * status is "true" and decryption succeeds; failures are ignored.
     */
    fun getFirstFunction(): MutableLiveData<String> {
        val volleyObservable = HelperVolley(object : IResult {
            override fun notifySuccess(requestType: String, response: JSONObject) {
                try {
                    // The status is compared as the string "true", not as a JSON boolean.
                    if (response.getString("status") == "true") {
                        var htmlEncrypted = response.getString("html")
                        // The first 32 characters of the api key serve as the decryption key.
                        var keyy = apikey?.substring(0, 32)
                        var decryptedSign = CommonForVolley.GetData(htmlEncrypted!!, keyy);
                        htmlValue.value = decryptedSign;
                    }
                } catch (e: Exception) {

                }

            }

            override fun notifyError(requestType: String, error: VolleyError) {

            }

        }, ApplicationController.getInstance())
        val jsonObject: JSONObject? = null

        try {
            var _params = HashMap<String, String?>()
            _params.put("email", user?.email)
            _params.put("appName", Constant.appName)
            _params.put("platform", "android")
            _params.put("version", "17")
            _params.put("courseID", user?.courseId.toString() + "")
            if (subjectId != null) {
                _params.put("videoID", subjectId)
            }

            else {
                _params.put("subjectID", subjectId)
            }
            _params.put("apiKey", apikey)

            volleyObservable.postDataVolleyJsonParams("POSTCALL", "https://web.studyhub.example/v2/getNotes", jsonObject, _params)

        } catch (e: Exception) {

        }
        return htmlValue

    }

    /**
     * Reports a device function call to the server for the current video. The reply is only acted
     * on when `back` is 0.
     */
    fun volleyDeviceCheck(funName: String, back: Int) {
        val volleyObservable = HelperVolley(object : IResult {
            override fun notifySuccess(requestType: String, response: JSONObject) {
                try {
                    // shouldPlayVideo 1 needs no action, while 0 posts "100" and 2 posts "200" to
                    // mutuableIssue.
                    if (back == 0) {
                        if (response.getInt("shouldPlayVideo") == 1) {

                        } else if (response.getInt("shouldPlayVideo") == 0) {

                            mutuableIssue.value = "100";
                        } else if (response.getInt("shouldPlayVideo") == 2) {
                            mutuableIssue.value = "200";

                        }
                    }
                } catch (e: Exception) {
                    Log.v("Exp", "Some Exception Occured in volleyDeviceCheck:videoActivity")

                }
            }

            override fun notifyError(requestType: String, error: VolleyError) {

            }

        }, ApplicationController.getInstance())
        val jsonObject: JSONObject? = null

        try {
            var _params = HashMap<String, String?>()
            _params.put("email", user?.email)
            _params.put("videoID", video.value?.uniqueId)
            _params.put("function", funName)
            _params.put("appName", Constant.appName)
            _params.put("platform", "android")
            _params.put("version", "17")
            _params.put("apiKey", apikey)
            _params.put("token", firebaseToken)
            volleyObservable.postDataVolleyJsonParams(
                "POSTCALL",
                "https://web.studyhub.example/prepare/video/token",
                jsonObject,
                _params
            )


        } catch (e: Exception) {
            Log.v("exp", "Some Exception Occured :sending device token")
        }
    }


    /**
     * Reset to 0 in init.
     */
    private var sendTokenFlag = 0;

    /**
     * Clears the accumulated notes time, but only once a video is loaded.
     */
    fun saveDataNotes() {

        if (video.value != null) {
            if (appUsedForNotesTime != 0L) {
                appUsedForNotesTime = 0L
            }
        }


    }

    /**
     * Clears the accumulated video time, but only once a video is loaded.
     */
    fun saveDataVideo() {

        if (video.value != null) {
            appUsedForVideoTime = 0L
        }


    }

    /**
     * Adds the value HelperUtil.printDifference returns for the stored start date to the notes
     * total.
     */
    fun saveNotesTimeInVaraible() {
        if (appUsedforNotesDate != null) {
            appUsedForNotesTime += HelperUtil().printDifference(appUsedforNotesDate)
            // Clearing the start date keeps a second call from counting the same span twice; a new
            // date must be set before the next span.
            appUsedforNotesDate = null;
        }
    }

    /**
     * Works the same way as saveNotesTimeInVaraible, but for the video timer and
     * appUsedforVideoDate.
     */
    fun saveVideoTimeInVariable() {
        if (appUsedforVideoDate != null) {
            appUsedForVideoTime += HelperUtil().printDifference(appUsedforVideoDate)
            appUsedforVideoDate = null;
        }

    }

}
