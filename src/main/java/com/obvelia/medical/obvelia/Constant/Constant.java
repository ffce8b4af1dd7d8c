package com.obvelia.medical.obvelia.Constant;

import android.text.TextUtils;

import com.obvelia.medical.obvelia.model.VideoDownload;

import java.util.HashMap;

/**
 * App-wide constants and shared state. The SQL statements and key arrays are the ones of
 * DatabaseCreateFile, taken from one instance of it so that both always hold the same text.
 */
public class Constant {

    private static final DatabaseCreateFile dcf = new DatabaseCreateFile();

    public static final String createVideoDownloadUrl = dcf.createVideoDownloadUrl;
    public static final String createFacultyDisplayTableName = dcf.createFacultyDisplayTableName;
    public static final String createExtraValues = dcf.createExtraValues;
    public static final String createUserTable = dcf.createUserTable;
    public static final String createCourseTableName = dcf.createCourseTableName;
    public static final String createDashBoardCourseTitle = dcf.createDashBoardCourseTitle;
    public static final String createDashBoardValues = dcf.createDashBoardValues;
    public static final String createSrpCitiesTable = dcf.createSrpCitiesTable;
    public static final String createSrpFacultyTable = dcf.createSrpFacultyTable;
    public static final String createSrpDatesTable = dcf.createSrpDatesTable;
    public static final String createPackageTable = dcf.createPackageTable;
    public static final String createBlogTable = dcf.createBlogTable;
    public static final String createBookTable = dcf.createBookTable;
    public static final String createBookCategoryTable = dcf.createBookCategoryTable;
    public static final String createEcomSearchesTableName = dcf.createEcomSearchesTableName;
    public static final String createAddToCartTable = dcf.createAddToCartTable;
    public static final String createorderDetailAddToCartEcommerceTable = dcf.createorderDetailAddToCartEcommerceTable;
    public static final String createCartItemEcomTable = dcf.createCartItemEcomTable;
    public static final String createMyOrdersEcom = dcf.createMyOrdersEcom;
    public static final String createSolutionSubjectTable = dcf.createSolutionSubjectTable;
    public static final String createSolutionTestTable = dcf.createSolutionTestTable;
    public static final String createRateReviewEcomTable = dcf.createRateReviewEcomTable;
    public static final String createPrepareTable = dcf.createPrepareTable;
    public static final String createPrepareBodyTable = dcf.createPrepareBodyTable;
    public static final String createtreasureTableName = dcf.createtreasureTableName;
    /**
     * Must run after createtreasureTableName.
     */
    public static final String indexTreasureIsActive = dcf.indexTreasureIsActive;
    /**
     * The legacy analysis tables, every column TEXT. Nothing reads them any more (the "New" tables
     * replaced them), and onUpgrade drops them for installs below version 4.
     */
    public static final String createOverallAnalysisTable = "CREATE TABLE IF NOT EXISTS " + dcf.overallAnalysisTableName
            + "(" + TextUtils.join(" TEXT,", dcf.overallAnalysisTableNameKeys) + " TEXT)";
    public static final String createsubjectWiseOverallAnalysisTable = "CREATE TABLE IF NOT EXISTS " + dcf.subjectWiseAnalysisTableName
            + "(" + TextUtils.join(" TEXT,", dcf.subjectWiseAnalysisTableNameKeys) + " TEXT)";

    public static String[] blogTableNameKeys = dcf.blogTableNameKeys;
    public static String[] dashBaordCourseValuesKeys = dcf.dashBaordCourseValuesKeys;
    public static String[] dashBoardCourseTitleKeys = dcf.dashBoardCourseTitleKeys;
    public static String[] packagesTableKeys = dcf.packagesTableKeys;
    public static String[] srpCityTableNameKeys = dcf.srpCityTableNameKeys;
    public static String[] srpDatesTableNameKeys = dcf.srpDatesTableNameKeys;
    public static String[] srpFacultyTableNameKeys = dcf.srpFacultyTableNameKeys;
    public static final String userTable = dcf.userTable;

    // Keys in the "physiology" preferences.
    public static final String apiKey = "apiKey";
    public static final String auth_token = "auth_token";
    /**
     * int: 2 = never chosen, 1 = on, 0 = off.
     */
    public static final String autoPlayOn = "autoPlayOn";
    /**
     * int: 1 = English, 2 = Hinglish.
     */
    public static final String languageID = "languageID";
    /**
     * Written with the id of the last finished download. A compile-time constant, because a
     * listener compares the key with ==.
     */
    public static final String changePref = "changePref";
    /**
     * "0" until a full treasure sync finished, then its time as "yyyy-MM-dd HH:mm:ss".
     */
    public static final String treasureDateKey = "treasureDateKey";

    public static final String appName = "Physiology";
    public static final String versionCode = "17";
    public static final String getUserNotific = "https://api.example/v2/getUserNotification";
    public static final String shareUrl = "https://api.example/api/app/v2/share.php?";
    public static final String recorderPersonInfo = "https://api.example/api/app/v2/recorderPersonInfo.php?";

    public static int blogAddFlag = 0;
    /**
     * Page number of the article list; a page holds 30 articles.
     */
    public static int blogCounter = 0;
    public static int lastBlogId = 0;
    public static int downloadFailed = 0;
    public static int downloadFailedVideo = 0;
    public static int logout = 0;
    public static int outside = 0;
    /**
     * 0 when videoID holds a numeric id, 1 when it holds a topic name.
     */
    public static int paperIs = 0;
    public static int showAnimation = 0;
    /**
     * Default subject of the topic screens: 2 is Physiology.
     */
    public static int subjectID = 2;
    public static int subjectId = 0;

    public static boolean isBackgoundPackages = false;
    public static boolean isBackgroundBlog = false;
    public static boolean isBackgroundServerUrl = false;
    public static boolean isBackgroundSrp = false;

    public static String html = "";
    public static String headTitle = "";
    public static String paperIDAna = "";
    public static String paperNameAnal = "";
    /**
     * Page numbers joined with ".::.".
     */
    public static String quesList = "";
    public static String videoID = "";

    /**
     * Downloads started and not yet finished, by unique id.
     */
    public static HashMap<String, VideoDownload> videoDownloadHashMapInProgres = new HashMap<>();
}
