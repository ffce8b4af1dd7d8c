/*
 * Reads and writes the app's local SQLite tables for the dashboard, notifications, user profile
 * menu, recording packages and course preference. It turns cursor rows into model objects and
 * model lists into rows. Most methods get their database through DataProvider.getDataBaseManager
 * with the caller's Context; the table-clearing step of deleteAllContent uses the
 * ApplicationController instance instead. Readers map columns by position, so they depend on each
 * table's column order, while writers use ContentValues keyed by column name or multi-row INSERT
 * statements built from preformatted value tuples. Every public method catches and drops
 * exceptions, so callers get partial or empty results instead of errors.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obvelia.medical.obvelia.ApplicationController;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.model.DashBoardCourseTitleHead;
import com.obvelia.medical.obvelia.model.DashBoardValues;
import com.obvelia.medical.obvelia.model.DashboardValuess;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.MyUserProfileMore;
import com.obvelia.medical.obvelia.model.MyUserProfileMoreData;
import com.obvelia.medical.obvelia.model.Notification;
import com.obvelia.medical.obvelia.model.RecordingPackages;
import com.obvelia.medical.obvelia.model.RecordingPlayer;
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Apart from the three table-name fields the class keeps no state of its own, and each call asks a
 * new DataProvider for the database, so instances are interchangeable.
 */
public class DatabaseOperationsMain {

    /**
     * Table names used to build SQL; they must match the schema names exactly as written here.
     */
    public String courseTableName = "courses";
    /**
     * Holds one row per dashboard section title; getCourseTitle reads it in order of its seventh
     * key column and insertCourse empties it.
     */
    public String dashBoardCourseTitle = "dashBaordCourseTitle";
    /**
     * Holds the items inside each section, tied to a title through the titleId column that
     * getDashBoardValues and getDashBoardValues1 filter on.
     */
    public String dashBoardValues = "dashBoardValues";


    /**
     * Loads the items of one section as DashBoardValues, sorted ascending by the first key in
     * Constant.dashBaordCourseValuesKeys; getCourseTitle calls it once per title row to fill that
     * title's item list.
     */
    public ArrayList<DashBoardValues> getDashBoardValues1(int id, Context context) {
        ArrayList<DashBoardValues> dashBoardCourseTitle = new ArrayList<>();
        try {
            // The int id is concatenated straight into the WHERE clause, so it needs no quoting;
            // the trailing null sort term compares equal for every row and leaves the order set by
            // the first term.
            String selectQuery = "SELECT  * FROM " + dashBoardValues + " where " + "titleId" + "=" + id + " ORDER BY " + Constant.dashBaordCourseValuesKeys[0] + " ASC, " + "null";
            SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
            Cursor cursor = sqLiteDatabase1.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    DashBoardValues dashBoardValues = new DashBoardValues();
                    // Columns are read by position, 0 to 6 and then 8, with index 7 not read, so
                    // these positions only line up while the table keeps its current column order.
                    dashBoardValues.setOrder(cursor.getInt(0));
                    dashBoardValues.setName(cursor.getString(1));
                    dashBoardValues.setIcon(cursor.getString(2));
                    dashBoardValues.setSaleText(cursor.getString(3));
                    dashBoardValues.setOnCLick(cursor.getString(4));
                    dashBoardValues.setUrl(cursor.getString(5));
                    dashBoardValues.setImageRadius(cursor.getString(6));
                    dashBoardValues.setBgColor(cursor.getString(8));
                    dashBoardCourseTitle.add(dashBoardValues);
                } while (cursor.moveToNext());
            }
            // If any read throws, control jumps to the empty catch and the method returns the
            // items added so far, possibly none.
            cursor.close();
        } catch (Exception e) {
        }
        return dashBoardCourseTitle;
    }
    /**
     * Same filter as getDashBoardValues1 but ordered by the literal ordershow column and filling
     * DashboardValuess, whose order is a string: an ordershow of 3 becomes "3" through the + ""
     * concatenation.
     */
    public ArrayList<DashboardValuess> getDashBoardValues(int id, Context context) {
        ArrayList<DashboardValuess> dashBoardCourseTitle = new ArrayList<>();
        try {
            String selectQuery = "SELECT  * FROM " + dashBoardValues + " where " + "titleId" + "=" + id + " ORDER BY " + "ordershow" + " ASC, " + "null";
            SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
            Cursor cursor = sqLiteDatabase1.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    DashboardValuess dashboardValuess = new DashboardValuess();
                    dashboardValuess.setOrderBy(cursor.getInt(0)+"");
                    dashboardValuess.setName(cursor.getString(1));
                    dashboardValuess.setIcon(cursor.getString(2));
                    dashboardValuess.setSaleText(cursor.getString(3));
                    // Column 4 goes into setFunction here, while getDashBoardValues1 stores the
                    // same column through setOnCLick.
                    dashboardValuess.setFunction(cursor.getString(4));
                    dashboardValuess.setUrl(cursor.getString(5));
                    dashboardValuess.setImageRadius(cursor.getString(6));
                    dashboardValuess.setBgColor(cursor.getString(8));
                    dashBoardCourseTitle.add(dashboardValuess);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return dashBoardCourseTitle;
    }
    /**
     * Returns every row of recordingPackages as RecordingPlayer objects carrying id and name; the
     * list is a raw ArrayList, so callers receive Object elements and must cast them.
     */
    public ArrayList getRecordingValues(String id, Context context) {
        ArrayList dashBoardCourseTitle = new ArrayList<>();
        try {
            // There is no WHERE or ORDER BY clause, so rows come back in whatever order SQLite
            // returns them.
            String selectQuery = "SELECT  * FROM " + "recordingPackages";
            SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
            Cursor cursor = sqLiteDatabase1.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    RecordingPlayer model = new RecordingPlayer();
                    model.setId(cursor.getInt(0));
                    model.setName(cursor.getString(1));

                    dashBoardCourseTitle.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return dashBoardCourseTitle;
    }

    /**
     * Inserts one title row per list element, stamping each with the same id under key index 5;
     * rows are appended without clearing, and insertCourse is the method here that empties this
     * table.
     */
    public void insertDatabaseTitle(ArrayList<dashBoardCourseTitle> dashBoardCourseTitlees, int id, Context context) {
        try {
            SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
            // If the handle is not open, nothing is written and nothing is reported to the caller.
            if (sqLiteDatabase1.isOpen()) {
                for (int i = 0; i < dashBoardCourseTitlees.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put(Constant.dashBoardCourseTitleKeys[0], dashBoardCourseTitlees.get(i).getId());
                    values.put(Constant.dashBoardCourseTitleKeys[1], dashBoardCourseTitlees.get(i).getName());
                    values.put(Constant.dashBoardCourseTitleKeys[2], dashBoardCourseTitlees.get(i).getDisplayType());
                    values.put(Constant.dashBoardCourseTitleKeys[3], dashBoardCourseTitlees.get(i).getRowHeight());
                    values.put(Constant.dashBoardCourseTitleKeys[4], dashBoardCourseTitlees.get(i).getRowRadius());
                    values.put(Constant.dashBoardCourseTitleKeys[5], id);
                    values.put(Constant.dashBoardCourseTitleKeys[6], dashBoardCourseTitlees.get(i).getOrder());
                    values.put(Constant.dashBoardCourseTitleKeys[7], dashBoardCourseTitlees.get(i).getRowPadding());
                    // SQLiteDatabase.insert returns -1 on failure instead of throwing, and that
                    // result is not checked, so a rejected row is skipped while the loop goes on.
                    sqLiteDatabase1.insert(dashBoardCourseTitle, null, values);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes section items one at a time with ContentValues keyed by
     * Constant.dashBaordCourseValuesKeys; the id passed in goes under key index 7 for every row,
     * and the order under key index 0.
     */
    public void insertDatabaseValues(ArrayList<DashBoardValues> dashBoardValuess, int id, Context context) {
        try {
            SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
            if (sqLiteDatabase1.isOpen()) {
                for (int i = 0; i < dashBoardValuess.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put(Constant.dashBaordCourseValuesKeys[0], dashBoardValuess.get(i).getOrder());
                    values.put(Constant.dashBaordCourseValuesKeys[1], dashBoardValuess.get(i).getName());
                    values.put(Constant.dashBaordCourseValuesKeys[2], dashBoardValuess.get(i).getIcon());
                    values.put(Constant.dashBaordCourseValuesKeys[3], dashBoardValuess.get(i).getSaleText());
                    values.put(Constant.dashBaordCourseValuesKeys[4], dashBoardValuess.get(i).getOnCLick());
                    values.put(Constant.dashBaordCourseValuesKeys[5], dashBoardValuess.get(i).getUrl());
                    values.put(Constant.dashBaordCourseValuesKeys[6], dashBoardValuess.get(i).getImageRadius());
                    values.put(Constant.dashBaordCourseValuesKeys[7], id);
                    values.put(Constant.dashBaordCourseValuesKeys[8], dashBoardValuess.get(i).getBgColor());
                    sqLiteDatabase1.insert(dashBoardValues, null, values);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Replaces the whole notificationsTable with the given list while carrying over each
     * notification's read flag by id.
     */
    public void insertNotification(ArrayList<Notification> dashBoardValuess,Context context) {
        // Maps notification id to its stored read value, captured before the delete below wipes
        // the table.
        HashMap<Integer,Integer>hashMap=new HashMap<>();
        try {
            SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
            if (sqLiteDatabase1.isOpen()) {
                // Remember which notifications were already read before the table is rebuilt
                Cursor cursor = sqLiteDatabase1.rawQuery("Select id,read from " + "notificationsTable", null);
                if (cursor.moveToFirst()) {
                    do {
                        hashMap.put(cursor.getInt(0),cursor.getInt(1));
                    } while (cursor.moveToNext());
                }
                cursor.close();
                // Must run after the read flags are captured and before the inserts; without it
                // the old notifications would remain beside the new ones.
                sqLiteDatabase1.execSQL("delete from notificationsTable");
                for (int i = 0; i < dashBoardValuess.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("id", dashBoardValuess.get(i).getId());
                    values.put("time", dashBoardValuess.get(i).getTime());
                    values.put("title", dashBoardValuess.get(i).getTitle());
                    values.put("discription", dashBoardValuess.get(i).getDiscription());
                    values.put("function", dashBoardValuess.get(i).getFunction());
                    values.put("value", dashBoardValuess.get(i).getValue());
                    values.put("date", dashBoardValuess.get(i).getDate());
                    values.put("board",dashBoardValuess.get(i).getBoard());
                    values.put("orderShow",dashBoardValuess.get(i).getOrderShow());
                    values.put("image",dashBoardValuess.get(i).getImage());
                    // Example: stored rows {5: read 1, 7: read 0} and a new list with ids 5 and 9
                    // give 5 read 1 and 9 read 0, while 7 disappears because it is not in the new
                    // list.
                    if(hashMap.get(dashBoardValuess.get(i).getId())!=null)
                        values.put("read",hashMap.get(dashBoardValuess.get(i).getId()));
                    else
                        values.put("read",0);
                    sqLiteDatabase1.insert("notificationsTable", null, values);
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * Marks one notification as read by id; the flag survives later refreshes because
     * insertNotification copies it over by id, and an id not in the table updates zero rows
     * without error.
     */
    public void updateNotification(int id,Context context){
        try {
            SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
            if (sqLiteDatabase1.isOpen()) {
                sqLiteDatabase1.execSQL("update " + "notificationsTable" + " set read=1 where id="+id);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Writes exactly the same columns and values as the list form of insertDatabaseTitle, so rows
     * from either method look the same in the table.
     */
    public void insertDatabaseTitle1(ArrayList<dashBoardCourseTitle> dashBoardCourseTitlees, int id, Context context) {
        try {
            SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
            if (sqLiteDatabase1.isOpen()) {
                for (int i = 0; i < dashBoardCourseTitlees.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put(Constant.dashBoardCourseTitleKeys[0], dashBoardCourseTitlees.get(i).getId());
                    values.put(Constant.dashBoardCourseTitleKeys[1], dashBoardCourseTitlees.get(i).getName());
                    values.put(Constant.dashBoardCourseTitleKeys[2], dashBoardCourseTitlees.get(i).getDisplayType());
                    values.put(Constant.dashBoardCourseTitleKeys[3], dashBoardCourseTitlees.get(i).getRowHeight());
                    values.put(Constant.dashBoardCourseTitleKeys[4], dashBoardCourseTitlees.get(i).getRowRadius());
                    values.put(Constant.dashBoardCourseTitleKeys[5], id);
                    values.put(Constant.dashBoardCourseTitleKeys[6], dashBoardCourseTitlees.get(i).getOrder());
                    values.put(Constant.dashBoardCourseTitleKeys[7], dashBoardCourseTitlees.get(i).getRowPadding());
                    sqLiteDatabase1.insert(dashBoardCourseTitle, null, values);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Bulk variant: each string in the head's list must already be a parenthesized tuple of eight
     * values in the order id, name, displayType, rowHeight, rowRadius, courseId, orderShow,
     * rowPadding.
     */
    public void insertDatabaseTitle(DashBoardCourseTitleHead dashBoardCourseTitleHead, Context context) {
        try {
            SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
            if (sqLiteDatabase1.isOpen()) {
                if(dashBoardCourseTitleHead!=null&&dashBoardCourseTitleHead.getStringsArrayList()!=null&&dashBoardCourseTitleHead.getStringsArrayList().size()>0){
                    // Example: the strings (1,'A',...) and (2,'B',...) join into values
                    // (1,'A',...),(2,'B',...), a single INSERT for all rows; one malformed tuple
                    // makes the whole statement fail, and then no row is stored.
                    String str = TextUtils.join(",", dashBoardCourseTitleHead.getStringsArrayList());
                    sqLiteDatabase1.execSQL("INSERT INTO " + dashBoardCourseTitle + "(id,name,displayType,rowHeight,rowRadius,courseId,orderShow,rowPadding)" + " values " + str);
                }

            }
        } catch (Exception e) {
        }
    }
    /**
     * Returns all notifications with the highest orderShow first, reading columns by position:
     * index 7 is the read flag kept by insertNotification and set by updateNotification, and index
     * 9 is not read.
     */
    public ArrayList<Notification> getNotifications( Context context) {
        ArrayList<Notification>notifications=new ArrayList<>();
        try {
            String selectQuery = "Select * from " + "notificationsTable" + " order by orderShow DESC,NULL";
            SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
            Cursor cursor = sqLiteDatabase1.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    Notification notification=new Notification();
                    notification.setId(cursor.getInt(0));
                    notification.setTime(cursor.getString(1));
                    notification.setTitle(cursor.getString(2));
                    notification.setDiscription(cursor.getString(3));
                    notification.setFunction(cursor.getString(4));
                    notification.setValue(cursor.getString(5));
                    notification.setDate(cursor.getString(6));
                    notification.setRead(cursor.getInt(7));
                    notification.setBoard(cursor.getString(8));
                    notification.setImage(cursor.getString(10));
                    notifications.add(notification);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return notifications;
    }
    /**
     * Rebuilds the profile by emptying both profile tables, storing the menu entries, then
     * inserting a single profile row; a null argument leaves both tables untouched.
     */
    public void insertMyUserProfile(MyUserProfileMore myUserProfileMore, Context context) {
        if (myUserProfileMore != null) {
            try {
                SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
                // Emptying the data table first means the menu rows inserted next are the only
                // ones present, since the insert helpers only append.
                sqLiteDatabase1.execSQL("delete from " + "myUserProfileDataTable");
                sqLiteDatabase1.execSQL("delete from " + "myUserProfileTable");
                ContentValues contentValues = new ContentValues();
                contentValues.put("myName", myUserProfileMore.getMyName());
                contentValues.put("myImage", myUserProfileMore.getMyImage());
                contentValues.put("prepcash", myUserProfileMore.getPrecash());
                // Preformatted tuples are tried first; insertMyUserProfileTabs writes nothing when
                // that list is null or empty.
                insertMyUserProfileTabs(myUserProfileMore.getMyUserProfileMoreDataArrayListTabsString(),context);
                // Only a null string list switches to the row objects, storing tabs with isTab 1
                // and list entries with isTab 0; an empty but non-null string list stores no menu
                // rows at all.
                if (myUserProfileMore.getMyUserProfileMoreDataArrayListTabsString() == null) {
                    insertMyUserProfileRows(myUserProfileMore.getMyUserProfileMoreDataArrayListTabs(), 1, sqLiteDatabase1);
                    insertMyUserProfileRows(myUserProfileMore.getMyUserProfileMoreDataArrayListList(), 0, sqLiteDatabase1);
                }
                contentValues.put("course",myUserProfileMore.getMyCourse());
                contentValues.put("isPremium",myUserProfileMore.getIsPremium());
                // course and isPremium are added before this single insert, so the profile row
                // carries five values: myName, myImage, prepcash, course and isPremium.
                sqLiteDatabase1.insert("myUserProfileTable", null, contentValues);
            } catch (Exception e) {
            }
        }
    }
    /**
     * Makes the given course the only preferred one: the first update clears pref on every other
     * row, then the second sets it on the match. If no row has this id, every row ends with pref
     * 0.
     */
    public void updateListOfCourses(int id,Context context) {

        try {
            SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
            if (sqLiteDatabase1.isOpen()) {


                sqLiteDatabase1.execSQL("update listOfCourses set pref=0 where id!="+id);

                sqLiteDatabase1.execSQL("update listOfCourses set pref=1 where id= "+id);

            }
        } catch (Exception e) {
        }
    }
    /**
     * Writes the same columns as the list form of insertDatabaseValues, appending rows without
     * clearing the table first.
     */
    public void insertDatabaseValues1(ArrayList<DashBoardValues> dashBoardValuess, int id, Context context) {
        try {
            SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
            if (sqLiteDatabase1.isOpen()) {
                for (int i = 0; i < dashBoardValuess.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put(Constant.dashBaordCourseValuesKeys[0], dashBoardValuess.get(i).getOrder());
                    values.put(Constant.dashBaordCourseValuesKeys[1], dashBoardValuess.get(i).getName());
                    values.put(Constant.dashBaordCourseValuesKeys[2], dashBoardValuess.get(i).getIcon());
                    values.put(Constant.dashBaordCourseValuesKeys[3], dashBoardValuess.get(i).getSaleText());
                    values.put(Constant.dashBaordCourseValuesKeys[4], dashBoardValuess.get(i).getOnCLick());
                    values.put(Constant.dashBaordCourseValuesKeys[5], dashBoardValuess.get(i).getUrl());
                    values.put(Constant.dashBaordCourseValuesKeys[6], dashBoardValuess.get(i).getImageRadius());
                    values.put(Constant.dashBaordCourseValuesKeys[7], id);
                    values.put(Constant.dashBaordCourseValuesKeys[8], dashBoardValuess.get(i).getBgColor());
                    sqLiteDatabase1.insert(dashBoardValues, null, values);
                }
            }
        } catch (Exception e) {
        }
    }


    /**
     * Builds the full dashboard. Title rows come in ascending order of key index 6, where the
     * insert methods store getOrder, and each gets its item list from a nested getDashBoardValues1
     * query keyed by the title id in column 0.
     */
    public ArrayList<dashBoardCourseTitle> getCourseTitle(Context context) {
        ArrayList<dashBoardCourseTitle> dashBoardCourseTitle = new ArrayList<>();
        try {
            String selectQuery = "SELECT  * FROM " + this.dashBoardCourseTitle + " ORDER BY " + Constant.dashBoardCourseTitleKeys[6] + " ASC, " + "null";
            SQLiteDatabase sqLiteDatabase1 = new DataProvider().getDataBaseManager(context);
            // A closed handle yields an empty list rather than an exception.
            if (sqLiteDatabase1.isOpen()) {
                Cursor cursor = sqLiteDatabase1.rawQuery(selectQuery, null);
                if (cursor.moveToFirst()) {
                    do {
                        dashBoardCourseTitle dashbCTitle = new dashBoardCourseTitle();
                        dashbCTitle.setId(cursor.getInt(0));
                        dashbCTitle.setName(cursor.getString(1));
                        dashbCTitle.setDisplayType(cursor.getString(2));
                        dashbCTitle.setRowHeight(cursor.getString(3));
                        dashbCTitle.setRowRadius(cursor.getString(4));
                        // Runs one extra query per title; a title with no items gets an empty
                        // list, not null, because getDashBoardValues1 always returns a list.
                        dashbCTitle.setDashBoardValues(getDashBoardValues1(cursor.getInt(0), context));
                        // Indexes 5 and 6 are not read, so rowPadding is taken from position 7.
                        dashbCTitle.setRowPadding(cursor.getString(7));
                        dashBoardCourseTitle.add(dashbCTitle);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception e) {
        }
        return dashBoardCourseTitle;
    }

    /**
     * Bulk insert of section items from preformatted tuples, each giving nine values in the column
     * order named in the statement, with titleId eighth; a null or empty list writes nothing.
     */
    public void insertDatabaseValues(ArrayList<String> s, Context context) {
        try {
            SQLiteDatabase sqLiteDatabase = new DataProvider().getDataBaseManager(context);
            if (sqLiteDatabase.isOpen()) {
                if (s != null && s.size() > 0) {
                    String str = TextUtils.join(",", s);
                    sqLiteDatabase.execSQL("INSERT INTO " + dashBoardValues + "(ordershow,name,icon,saleText,onClickFunction,url,imageRadius,titleId,bgColor)" + " values " + str);
                }

            }
        } catch (Exception e) {
        }
    }



    /**
     * Removes downloaded files and user tables in two separate try blocks, so a failure while
     * deleting files still lets the tables be cleared.
     */
    public void deleteAllContent(Context context) {
        try {
            DatabaseHandlerPrepare databaseHandlerPrepare = new DatabaseHandlerPrepare();
            // The download list is fetched before any table is cleared in the second step.
            ArrayList<McqTabValues> mcqTabValuesArrayList = databaseHandlerPrepare.getDownloadedVidoes(null, "");
            if (mcqTabValuesArrayList != null && mcqTabValuesArrayList.size() > 0) {
                for (int i = 0; i < mcqTabValuesArrayList.size(); i++) {
                    // Only entries whose getFromPreviousDown is 0 have their folder emptied; the
                    // others keep their files.
                    if(mcqTabValuesArrayList.get(i).getFromPreviousDown()==0) {
                        // The folder is named by getStatusText under the app's private files
                        // directory; only its direct children are deleted, and File.delete fails
                        // on a child folder that still holds files, which leaves that folder in
                        // place.
                        File dir = new File(context.getFilesDir().getPath() + "/" + mcqTabValuesArrayList.get(i).getStatusText());
                        if (dir.isDirectory()) {
                            String[] children = dir.list();
                            for (int j = 0; j < children.length; j++) {
                                new File(dir, children[j]).delete();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        try {
            // Uses the database held by ApplicationController rather than DataProvider, and clears
            // four tables, including videoDownloadTable, mcqTabValues and facultyDisplay, which
            // deleteContentWithoutVideos keeps.
            SQLiteDatabase sqLiteDatabase = ApplicationController.getInstance().getSqLiteDatabase();
            sqLiteDatabase.execSQL("delete from " + "videoDownloadTable");
            sqLiteDatabase.execSQL("delete from " + "mcqTabValues");
            sqLiteDatabase.execSQL("delete from " + "facultyDisplay");
            sqLiteDatabase.execSQL("delete from " + "userTable");
        } catch (Exception e) {
        }
    }

    /**
     * Appends menu entries to myUserProfileDataTable from preformatted tuples, each with nine
     * values in the order id, mainText, subText, image, function, orderShow, isTab, color, url.
     */
    public void insertMyUserProfileTabs(ArrayList<String> s,Context context){
        try {
            SQLiteDatabase sqLiteDatabase = new DataProvider().getDataBaseManager(context);
            if (s != null && s.size() > 0) {
                String str = TextUtils.join(",", s);
                sqLiteDatabase.execSQL("INSERT INTO " + "myUserProfileDataTable"  + " (id,mainText,subText,image,function,orderShow,isTab,color,url)"
                        + " values " + str);
            }
        } catch (Exception e) {
        }
    }

    // The parsers of getDrawer and drawer4.php hand over the rows themselves, not value statements
    void insertMyUserProfileRows(ArrayList<MyUserProfileMoreData> rows, int isTab, SQLiteDatabase sqLiteDatabase) {
        // A null list is treated as empty by the loop condition. isTab is the same for every row
        // of one call, which is how insertMyUserProfile separates tabs from list entries. There is
        // no catch here, so a failure propagates to insertMyUserProfile's handler.
        for (int i = 0; rows != null && i < rows.size(); i++) {
            ContentValues values = new ContentValues();
            values.put("id", rows.get(i).getId());
            values.put("mainText", rows.get(i).getMainText());
            values.put("subText", rows.get(i).getSubText());
            values.put("image", rows.get(i).getImage());
            values.put("function", rows.get(i).getFunction());
            values.put("orderShow", rows.get(i).getOrderShow());
            values.put("isTab", isTab);
            values.put("color", rows.get(i).getColor());
            values.put("url", rows.get(i).getUrl());
            sqLiteDatabase.insert("myUserProfileDataTable", null, values);
        }
    }

    /**
     * Performs the same multi-row insert as insertMyUserProfileTabs and returns the same constant
     * empty string in every case, including when the insert fails.
     */
    public String insertMyUserProfileList(ArrayList<String> s,Context context){
        try {
            SQLiteDatabase sqLiteDatabase = new DataProvider().getDataBaseManager(context);
            if (s != null && s.size() > 0) {
                if (s != null && s.size() > 0) {
                    String str = TextUtils.join(",", s);
                    sqLiteDatabase.execSQL("INSERT INTO " + "myUserProfileDataTable" + " (id,mainText,subText,image,function,orderShow,isTab,color,url)"
                            + " values " + str);
                }
            }
        } catch (Exception e) {
        }
        return "";
    }


    // Clears every table except the ones holding downloaded videos and the Android metadata
    public void deleteContentWithoutVideos(Context context) {
        try {
            SQLiteDatabase sqLiteDatabase = new DataProvider().getDataBaseManager(context);
            // Table names come from sqlite_master at run time, so any table in the schema is
            // cleared unless one of the checks below matches it.
            Cursor cursor = sqLiteDatabase.rawQuery("SELECT name FROM sqlite_master WHERE type='table'", null);
            if (cursor.moveToFirst()) {
                do {
                    if (!cursor.getString(0).equals("videoDownloadTable")) {
                        // android_metadata, mcqTabValues and facultyDisplay fall into empty
                        // branches, so together with videoDownloadTable four tables keep their
                        // rows.
                        if(cursor.getString(0).equals("android_metadata")){

                        }else if(cursor.getString(0).equals("mcqTabValues")) {
                        }else if(cursor.getString(0).equals("facultyDisplay")) {
                        }
                        else {
                            sqLiteDatabase.execSQL("delete from " + cursor.getString(0));
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
    }


    /**
     * Returns null when myUserProfileTable is empty or the read fails. Otherwise it returns a
     * profile whose name, image and prepcash come from columns 0 to 2 and whose menu list holds
     * every myUserProfileDataTable row by ascending orderShow.
     */
    public MyUserProfileMore getMyUserProfile(Context context) {
        MyUserProfileMore myCoursesList = null;
        try {
            myCoursesList = null;
            SQLiteDatabase sqLiteDatabase = new DataProvider().getDataBaseManager(context);
            Cursor cursor = sqLiteDatabase.rawQuery("Select * from " + "myUserProfileTable", null);
            if (cursor.moveToFirst()) {
                do {
                    // Each profile row creates a fresh object, so with several rows the last one
                    // is returned; insertMyUserProfile keeps the table at one row.
                    myCoursesList = new MyUserProfileMore();
                    myCoursesList.setMyName(cursor.getString(0));
                    myCoursesList.setMyImage(cursor.getString(1));
                    myCoursesList.setPrecash(cursor.getString(2));
                    cursor.getString(3);
                    cursor.getString(4);
                    ArrayList<MyUserProfileMoreData> coursesListArrayList = new ArrayList<>();
                    HashMap<String,Integer>hashMapColor=new HashMap<>();
                    // The menu query does not depend on the outer row, and isTab at index 6 is not
                    // read, so tabs and list entries come back together in one list.
                    Cursor dataCursor = sqLiteDatabase.rawQuery("Select * from " + "myUserProfileDataTable" + " " +" order by orderShow ASC, " + "null", null);
                    if(dataCursor.moveToFirst()){
                        do{
                            MyUserProfileMoreData myUserProfileMoreData=new MyUserProfileMoreData();
                            myUserProfileMoreData.setId(dataCursor.getInt(0));
                            myUserProfileMoreData.setMainText(dataCursor.getString(1));
                            myUserProfileMoreData.setSubText(dataCursor.getString(2));
                            myUserProfileMoreData.setImage(dataCursor.getString(3));
                            myUserProfileMoreData.setFunction(dataCursor.getString(4));
                            myUserProfileMoreData.setColor(dataCursor.getString(7));
                            // Example: colors red, blue, red, null, null keep red, blue and the
                            // first null, and the second red and the second null become empty
                            // strings.
                            myUserProfileMoreData.setUrl(dataCursor.getString(8));
                            // Only the first entry of each color keeps it
                            if(!hashMapColor.containsKey(myUserProfileMoreData.getColor()))
                                hashMapColor.put(myUserProfileMoreData.getColor(),1);
                            else myUserProfileMoreData.setColor("");
                            coursesListArrayList.add(myUserProfileMoreData);
                        }while (dataCursor.moveToNext());
                    }
                    dataCursor.close();
                    // The combined list is stored through the tabs setter.
                    myCoursesList.setMyUserProfileMoreDataArrayListTabs(coursesListArrayList);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return myCoursesList;
    }
    /**
     * Clears the dashboard titles, their items and the recording packages, then refills only
     * recordingPackages from the argument; the dashboard tables stay empty until an insert method
     * fills them again.
     */
    public void insertCourse(ArrayList<RecordingPackages> recordingPackages, Context context) {
        try {
            SQLiteDatabase sqLiteDatabase = new DataProvider().getDataBaseManager(context);
            if (sqLiteDatabase.isOpen()) {
                String deleteTitles = "delete from " + dashBoardCourseTitle;
                String deleteValues = "delete from " + dashBoardValues;
                sqLiteDatabase.execSQL(deleteTitles);
                sqLiteDatabase.execSQL(deleteValues);
                sqLiteDatabase.execSQL("delete from recordingPackages");
                // Called only after the three deletes, so with a null list recordingPackages ends
                // up empty.
                insertRecordingPackages(recordingPackages,context);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Appends one row per package with id and name, and a null list writes nothing; without
     * insertCourse's delete beforehand, the rows are added to the existing set.
     */
    public void insertRecordingPackages(ArrayList<RecordingPackages> s, Context context) {
        try {
            SQLiteDatabase sqLiteDatabase = new DataProvider().getDataBaseManager(context);
            if (sqLiteDatabase.isOpen()) {
                if (s != null) {
                    for (int i = 0; i < s.size(); i++) {
                        ContentValues values = new ContentValues();
                        values.put("id", s.get(i).getId());
                        values.put("name", s.get(i).getName());
                        sqLiteDatabase.insert("recordingPackages", null, values);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}
