/*
 * Owns the local SQLite database named physiology at schema version 5. onCreate builds every
 * table, and onUpgrade migrates older installs. From below version 5 it launches a dialog
 * activity; from below version 4 it also drops some tables, adds two columns, empties most tables
 * and then calls onCreate again. The other methods read and write courses, recording packages,
 * dashboard rows and notifications. The notification methods share notificationsTable:
 * insertNotification replaces the list but keeps read flags, updateNotification sets a flag and
 * getNotificationSize counts the unset ones.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obvelia.medical.obvelia.ApplicationController;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Constant.DatabaseCreateFile;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.LogoutAlertDialogue;
import com.obvelia.medical.obvelia.model.Course;
import com.obvelia.medical.obvelia.model.DashBoardValues;
import com.obvelia.medical.obvelia.model.Notification;
import com.obvelia.medical.obvelia.model.RecordingPlayer;

import java.util.ArrayList;
import java.util.HashMap;

public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Set by the constructor so that showDialog can start an activity; deleteContentOnUpdate takes
     * its own Context instead.
     */
    Context context;
    public DatabaseHandler(Context context) {
        // Raising the version above 5 makes SQLiteOpenHelper call onUpgrade, with the installed
        // version as oldVersion, the next time getWritableDatabase or getReadableDatabase runs.
        super(context, "physiology", null, 5);
        this.context=context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {


        // onUpgrade also calls this on an existing database, so each literal statement below uses
        // CREATE TABLE IF NOT EXISTS and leaves tables that survived the upgrade as they are.
        DatabaseCreateFile databaseCreateFile = new DatabaseCreateFile();
        db.execSQL(databaseCreateFile.createRankAnalysisTable);
        db.execSQL(databaseCreateFile.createPapersInfoTableNameRapidRevision);
        db.execSQL(databaseCreateFile.createOverallAnalysisTableNew);
        db.execSQL(databaseCreateFile.createChartDataTableNew);
        db.execSQL(databaseCreateFile.createsubjectWiseOverallAnalysisTableNew);
        db.execSQL(databaseCreateFile.createSubjectQuestionsAnalysis);
        db.execSQL(databaseCreateFile.createSolutionSubjectTable);
        db.execSQL(databaseCreateFile.createSolutionTestTable);
        db.execSQL(databaseCreateFile.createImprovementTopicTable);
        db.execSQL(databaseCreateFile.createImprovementSubTopicTable);
        db.execSQL(databaseCreateFile.createRateReviewEcomTable);
        db.execSQL(databaseCreateFile.createPrepareTable);
        db.execSQL(databaseCreateFile.createPrepareBodyTable);
        db.execSQL(databaseCreateFile.createUserProfileTable);
        db.execSQL(databaseCreateFile.createUserProfileSpecialityTableName);
        db.execSQL(Constant.createVideoDownloadUrl);
        db.execSQL(Constant.createFacultyDisplayTableName);

        db.execSQL(Constant.createExtraValues);
        db.execSQL(Constant.createUserTable);
        db.execSQL(Constant.createCourseTableName);
        db.execSQL(Constant.createDashBoardCourseTitle);
        db.execSQL(Constant.createDashBoardValues);
        db.execSQL(Constant.createSrpCitiesTable);
        db.execSQL(Constant.createSrpFacultyTable);
        db.execSQL(Constant.createSrpDatesTable);
        db.execSQL(Constant.createPackageTable);
        db.execSQL(Constant.createBlogTable);
        db.execSQL(Constant.createBookTable);
        db.execSQL(Constant.createBookCategoryTable);
        db.execSQL(Constant.createEcomSearchesTableName);
        db.execSQL(Constant.createAddToCartTable);
        db.execSQL(Constant.createorderDetailAddToCartEcommerceTable);
        db.execSQL(Constant.createCartItemEcomTable);
        db.execSQL(Constant.createMyOrdersEcom);

        db.execSQL(Constant.createOverallAnalysisTable);
        db.execSQL(Constant.createsubjectWiseOverallAnalysisTable);
        db.execSQL(Constant.createSolutionSubjectTable);
        db.execSQL(Constant.createSolutionTestTable);
        db.execSQL(Constant.createRateReviewEcomTable);
        db.execSQL(Constant.createPrepareTable);
        db.execSQL(Constant.createPrepareBodyTable);
        db.execSQL("CREATE TABLE IF NOT EXISTS paperInfo (id INTEGER PRIMARY KEY,tabID INTEGER,headID INTEGER,paperID TEXT,paperName TEXT,image TEXT,paperQuestions TEXT,paperDate TEXT,paperDuration TEXT,isOnline INTEGER,isComplete INTEGER,status INTEGER, orderShow INTEGER,isActive INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS mcqTabValues (id INTEGER,name TEXT,image TEXT,subjectID INTEGER,topicName TEXT,tabID INTEGER,status INTEGER,statusText TEXT,duration TEXT,orderSHOW INTEGER,isActive INTEGER,function TEXT,isOnline INTEGER,prevQuesOnline INTEGER,paperDate TEXT,syllabus TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS mcqTabValuesHTML (subTopicID INTEGER PRIMARY KEY,htmlContent TEXT,previousYearHtml TEXT,totalMCQQuestions INTEGER,totalPreviousYearQuestions INTEGER,attemptedMCQQuestions TEXT,attemptedPreviousYearQuestions TEXT,status INTEGER,paperDate TEXT,isOnline INTEGER,previousYearStatus INTEGER,previousYearPaperDate TEXT,prevQuesOnline INTEGER,bookMarkHTML TEXT,totalBookmarkedQuestions INTEGER, incorrectHtml TEXT,totalIncorrectQuestions INTEGER,messageOnScreen TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS mcqTabs (id TEXT PRIMARY KEY,name TEXT,orderShow INTEGER,isActive INTEGER,function TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS paperHeaders (id INTEGER,name TEXT,headID INTEGER,orderShow INTEGER,isActive INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS bookMarkQuestions (sectionID INTEGER,sectionName TEXT,paperID TEXT,paperName TEXT,quesID INTEGER,quesText TEXT,html TEXT,isBookMarked INTEGER,orderShow INTEGER,isActive INTEGER,pagination TEXT, PRIMARY KEY (paperID, quesID))");
        db.execSQL("CREATE TABLE IF NOT EXISTS userProfile (id TEXT PRIMARY KEY,name TEXT,phone TEXT,image TEXT,prepCash TEXT,email TEXT,year TEXT,course TEXT,collegeName TEXT,overallProgress TEXT,modulesComplete TEXT,videoCredits TEXT,doubtLeft TEXT,premiumUser INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS userProfileStudy (icon TEXT,label TEXT,value TEXT,orderShow INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS notificationsTable (id INTEGER PRIMARY KEY,time TEXT,title TEXT,discription TEXT,function TEXT,value TEXT,date TEXT,read INTEGER,board TEXT,orderShow INTEGER,image TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS recordingPackages (id INTEGER,name TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS doubtsMainTable (doubtsLeft INTEGER,doubtsCount INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS doubts (id INTEGER PRIMARY KEY,doubt TEXT,doubtDate TEXT,subjectId INTEGER,sectionName TEXT,doubtText TEXT,orderShow INTEGER,isActive INTEGER,quesId INTEGER,paperId TEXT,nextShow INTEGER,pagination TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS videoTable (cdn TEXT PRIMARY KEY,watched TEXT,total TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS myUserProfileTable (myName TEXT,myImage TEXT,prepcash TEXT,tabs TEXT,list TEXT,course TEXT,isPremium TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS myUserProfileDataTable (id INTEGER PRIMARY KEY,mainText TEXT,subText TEXT,image TEXT,function TEXT,orderShow INTEGER,isTab INTEGER,color TEXT,url TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS videoCreditsTable (cdn TEXT,speed TEXT,videoCredits INTEGER)");
        // Already includes newDownload and url, the two columns onUpgrade adds to databases
        // created before version 4.
        db.execSQL("CREATE TABLE IF NOT EXISTS videoDownloadTable (cdn TEXT PRIMARY KEY,downloadStatus INTEGER,downloadPercentage TEXT,resolution INTEGER,date TEXT,aws INTEGER,newDownload INTEGER,url TEXT)");
        db.execSQL(Constant.createtreasureTableName);
        db.execSQL(Constant.indexTreasureIsActive);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("onUpgrade","onupgredee"+oldVersion+"    "+newVersion);


        // Checked before the migration steps, so an install older than 4 gets both the dialog and
        // the migration; startActivity only queues the activity, so the steps below still finish
        // in this call.
        if (oldVersion < 5) {
            showDialog();

        }


        // Drops these tables so that the onCreate call at the end rebuilds them with their current
        // columns; videoDownloadTable is altered instead, so its rows are kept.
        if(oldVersion<4){

            DatabaseCreateFile databaseCreateFile = new DatabaseCreateFile();

            db.execSQL("DROP TABLE IF EXISTS "+databaseCreateFile.overallAnalysisTableName);
            db.execSQL("DROP TABLE IF EXISTS "+databaseCreateFile.subjectWiseAnalysisTableName);
            db.execSQL("DROP TABLE IF EXISTS myUserProfileTable");
            db.execSQL("DROP TABLE IF EXISTS solutionsTest");
            // Must run before onCreate, because the IF NOT EXISTS create for videoDownloadTable
            // would skip the existing table and leave it without these columns.
            db.execSQL("ALTER TABLE videoDownloadTable ADD  newDownload integer;");
            db.execSQL("ALTER TABLE videoDownloadTable ADD  url TEXT;");
            // Runs after the drops, so only the remaining tables are scanned; it receives the
            // application-wide context rather than the field.
            deleteContentOnUpdate(ApplicationController.getInstance(),db);
        }

        // Recreates the dropped tables and any table added since the installed version; for an
        // install at version 4 this and the dialog are the only steps.
        onCreate(db);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when the stored context is not an Activity; a null
     * context or any failure to start is ignored, so the upgrade continues.
     */
    public void showDialog() {

        try {
            if (context != null) {
                Intent rateIntent = new Intent(context, LogoutAlertDialogue.class);
                rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(rateIntent);
            }
        } catch (Exception e) {
        }

    }


    /**
     * Empties every table listed in sqlite_master except videoDownloadTable, android_metadata and
     * userTable. For userTable, each stored email and fullName is passed through
     * CommonForVolley.GetData, using the AESKey value from the physiology preferences, and written
     * back. The update targets every row with id>0, not just the row that was read, so with
     * several user rows all of them end up holding the values from the last row read.
     */
    public void deleteContentOnUpdate(Context context, SQLiteDatabase db){

        Log.e("deleteConte","deleteCone");
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'",null);
            if(cursor.moveToFirst()){
                do {
                    Log.e("strinfsss",cursor.getString(0));

                    if(!cursor.getString(0).equals("videoDownloadTable") && !cursor.getString(0).equals("android_metadata") && !cursor.getString(0).equals("userTable")) {
                        String query = "delete from " + cursor.getString(0);
                        db.execSQL(query);
                    }else if(cursor.getString(0).equals("userTable")){
                        // Only two columns are selected, so index 0 is email and index 1 is
                        // fullName in the loop.
                        String queryuser = "select email,fullName from " + cursor.getString(0);
                        Log.e("querySell",queryuser);
                        Cursor cursorUser=db.rawQuery(queryuser,null);
                        if(cursorUser.moveToFirst()){
                            do {
                                Log.e("hereee","@@@@");
                                // When "AESKey" is missing, GetData is called with an empty key.
                                SharedPreferences sharedPreferences = context.getSharedPreferences("physiology", Context.MODE_PRIVATE);

                                String email = CommonForVolley.GetData(cursorUser.getString(0),sharedPreferences.getString("AESKey",""));
                                String fullName = CommonForVolley.GetData(cursorUser.getString(1),sharedPreferences.getString("AESKey",""));
                                Log.e("emailll",email+"   "+fullName);
                                String query = "update userTable set email=?,fullName =? where id>0";

                                Log.e("queryUpdatee,",query);
                                // The values are bound as arguments rather than joined into the
                                // SQL text; rows with an id of 0 or less are not changed.
                                db.execSQL(query, new Object[]{email, fullName});
                            }while(cursorUser.moveToNext());
                        }
                        cursorUser.close();
                    }
                }while(cursor.moveToNext());
            }

            cursor.close();


    }
    /**
     * Column 0 is read as the id and column 1 as the name, with the name passed through GetData
     * using secertKey; an empty table yields an empty list.
     */
    public ArrayList<Course> getAllCoursesData(String secertKey) {
        ArrayList<Course> courses = new ArrayList<Course>();
        String query =  "SELECT  * FROM courses";
        SQLiteDatabase myDatabase = this.getWritableDatabase();
        Cursor cursor = myDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Course course = new Course();
                course.setId(cursor.getInt(0));
                course.setName(CommonForVolley.GetData(cursor.getString(1),secertKey));
                courses.add(course);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        return courses;
    }

    /**
     * Returns id and name as stored, with no GetData step; any exception, such as a missing table,
     * is swallowed and the rows gathered so far are returned.
     */
    public ArrayList getRecordingValues(String secertKey) {
        ArrayList<RecordingPlayer> courses = new ArrayList<RecordingPlayer>();
        try{
        String query =  "SELECT  * FROM recordingPackages";
        SQLiteDatabase myDatabase = this.getWritableDatabase();
        Cursor cursor = myDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                RecordingPlayer course = new RecordingPlayer();
                course.setId(cursor.getInt(0));
                course.setName(cursor.getString(1));
                courses.add(course);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        }catch (Exception e){

        }
        return courses;
    }

    /**
     * Appends one row per item without deleting earlier rows; column names come from
     * Constant.dashBaordCourseValuesKeys, and index 7 holds the same courseType for every row.
     * There is no transaction, so if an exception stops the loop the rows already inserted stay
     * and the error is dropped.
     */
    public void insertDatabaseValues(ArrayList<DashBoardValues> dashBoardValues, int courseType) {
        try {

            SQLiteDatabase database = this.getWritableDatabase();
            if (database.isOpen()) {
                for (int i = 0; i < dashBoardValues.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put(Constant.dashBaordCourseValuesKeys[0], dashBoardValues.get(i).getOrder());

                    values.put(Constant.dashBaordCourseValuesKeys[1], dashBoardValues.get(i).getName());
                    values.put(Constant.dashBaordCourseValuesKeys[2], dashBoardValues.get(i).getIcon());
                    values.put(Constant.dashBaordCourseValuesKeys[3], dashBoardValues.get(i).getSaleText());
                    values.put(Constant.dashBaordCourseValuesKeys[4], dashBoardValues.get(i).getOnCLick());
                    values.put(Constant.dashBaordCourseValuesKeys[5], dashBoardValues.get(i).getUrl());
                    values.put(Constant.dashBaordCourseValuesKeys[6], dashBoardValues.get(i).getImageRadius());
                    values.put(Constant.dashBaordCourseValuesKeys[7], courseType);
                    values.put(Constant.dashBaordCourseValuesKeys[8], dashBoardValues.get(i).getBgColor());
                    database.insert("dashBoardValues", null, values);
                }
            }
        }
        catch (Exception e){}
    }

    /**
     * Replaces the whole table but carries over each id's read flag. For example, stored id 7 read
     * 1 and id 8 read 0, with a new list of ids 7 and 9, leave id 7 at 1, id 9 at 0 and id 8 gone.
     * The snapshot has to be taken before the delete, which would otherwise erase the flags.
     */
    public void insertNotification(ArrayList<Notification> notifications) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            HashMap<Integer,Integer> hashMap=new HashMap<>();
            if (database.isOpen()) {
                // keep the read state of notifications that are already stored
                Cursor cursor=database.rawQuery("Select id,read from notificationsTable",null);
                if(cursor.moveToFirst()){
                    do{
                        hashMap.put(cursor.getInt(0),cursor.getInt(1));
                    }while(cursor.moveToNext());
                }
                cursor.close();
                database.execSQL("delete from notificationsTable");
                for (int i = 0; i < notifications.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("id", notifications.get(i).getId());
                    values.put("time", notifications.get(i).getTime());
                    values.put("title", notifications.get(i).getTitle());
                    values.put("discription", notifications.get(i).getDiscription());
                    values.put("function", notifications.get(i).getFunction());
                    values.put("value", notifications.get(i).getValue());
                    values.put("date", notifications.get(i).getDate());
                    values.put("board", notifications.get(i).getBoard());
                    values.put("orderShow", notifications.get(i).getOrderShow());
                    values.put("image", notifications.get(i).getImage());

                    // A null lookup means the id was not stored before, so it starts unread.
                    if(hashMap.get(notifications.get(i).getId())!=null){
                        values.put("read", hashMap.get(notifications.get(i).getId()));}
                    else {
                        values.put("read", 0);
                    }
                    database.insert("notificationsTable", null, values);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Lowers the count from getNotificationSize by one when the id is stored and unread; an
     * unknown id changes nothing.
     */
    public void updateNotification(int id) {
        try {
            SQLiteDatabase database = this.getWritableDatabase();
            if (database.isOpen()) {
              database.execSQL("update notificationsTable set read=1 where id="+id);
            }
        } catch (Exception e) {
        }
    }

    /**
     * count(title) skips rows whose title is null. The aggregate yields a single row, so the loop
     * stores one value; 0 is returned when the database is not open or no row comes back.
     */
    public int getNotificationSize(){
        SQLiteDatabase database = this.getReadableDatabase();
        if (database.isOpen()) {
            String query="Select count(title) from notificationsTable where read=0";
            Cursor cursor=database.rawQuery(query,null);
            if(cursor.moveToFirst()){
                int count;
                do{
                    count=cursor.getInt(0);
                }while(cursor.moveToNext());
                cursor.close();
                return count;
            }
            cursor.close();
        }
        return 0;
    }
}
