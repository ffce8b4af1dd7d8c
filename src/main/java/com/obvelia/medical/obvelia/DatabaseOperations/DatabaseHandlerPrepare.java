/*
 * Stores and reads the data behind the prepare, topic, paper and downloaded-video screens in a
 * local SQLite database. Server lists (heads, dashboard body, tabs, topic rows, paper headers and
 * paper info) are written by replacing the matching rows: a delete, then inserts or one
 * caller-built statement. Readers turn rows back into model objects, often grouped into a
 * LinkedHashMap keyed by a topic or section label. Topic names are ".::."-separated segments, and
 * isActive on mcqTabValues is a 0/50/100 progress value written by insertMcq and updatePaperInfo
 * and filtered by getFilterMCq. Some readers and writers also update static fields on
 * Topic_Data_Activity and Download_Video_Activity. Most methods swallow exceptions and return
 * empty or partial results.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obvelia.medical.obvelia.Constant.ConstantSubjectsName;
import com.obvelia.medical.obvelia.Download_Video_Activity;
import com.obvelia.medical.obvelia.model.McqStart;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.PaperHeaders;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.PrepareDashboardBody;
import com.obvelia.medical.obvelia.model.PrepareHeads;
import com.obvelia.medical.obvelia.model.TabName;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Keeps no connection state. Each method gets its database from DataProvider or from a helper or
 * database passed in, so instances are interchangeable and cost nothing to create.
 */
public class DatabaseHandlerPrepare {
    /**
     * Table names used by many queries here. Some queries name mcqTabValues, videoDownloadTable,
     * mcqTabs, paperInfo, paperHeaders, paperInfoRapidRevision and mcqTabValuesHTML directly, so
     * changing these fields does not move every statement.
     */
    public String prepareTable = "prepareHeads", mcqTabValuesTableName = "mcqTabValues", prepareBody ="prepareBody", extraValues="extraValues";

    /**
     * Replaces the whole prepareHeads table with the given list. A null list only empties it.
     * db.insert reports a rejected row by returning -1 rather than throwing, so a bad row is
     * skipped and the loop goes on.
     */
    public void insertPrepareHeads(ArrayList<PrepareHeads> arrayHeads, Context context) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            // The delete runs before the null check and outside any transaction, so the old heads
            // are gone even when nothing new is inserted or a later insert fails.
            String truncate = "delete from " + prepareTable;
            db.execSQL(truncate);
            if(arrayHeads != null) {
                for (int volru = 0; volru < arrayHeads.size(); volru++) {
                    ContentValues cv = new ContentValues();
                    cv.put("id", arrayHeads.get(volru).getId());
                    cv.put("name", arrayHeads.get(volru).getName());
                    cv.put("cellName", arrayHeads.get(volru).getCellName());
                    cv.put("orderShow", arrayHeads.get(volru).getOrderBy());
                    cv.put("isActive", arrayHeads.get(volru).getIsActive());
                    db.insert(prepareTable, null, cv);
                }
            }
        }catch (Exception e){}
    }

    /**
     * Builds the downloaded-videos screen data in three passes over one database. First, topic
     * rows that have a download record, grouped by subject label. Next, faculty videos with a
     * download record that no topic row already shows, grouped under "Exam Discussion". Last, the
     * static Download_Video_Activity.callApiVideoDownload map is refilled with download records
     * that matched nothing. The returned map is never null; on error it holds whatever was grouped
     * before the failure.
     */
    public LinkedHashMap<String, ArrayList<McqTabValues>> getDownloadedVideosWid(Context context, String heading) {
        LinkedHashMap<String, ArrayList<McqTabValues>> linkedHashMap = new LinkedHashMap<String, ArrayList<McqTabValues>>();
        McqTabValues mcqTabValues;
        // Used as a set of cdn values already placed in the result. The values are always empty
        // strings and only the keys are tested.
        HashMap<String, String> hashMap = new HashMap<>();

        try {
            // The inner join keeps only topic rows whose statusText equals a cdn in
            // videoDownloadTable. GROUP BY b.cdn collapses topic rows that share one cdn into a
            // single row. Ordering by subjectID and then orderShow fixes the order in which
            // LinkedHashMap groups are first created.
            String selectQuery = "SELECT * from "+mcqTabValuesTableName+" a inner join videoDownloadTable b on a.statusText=b.cdn GROUP BY b.cdn ORDER BY a.subjectID,a.orderShow ASC , null";

            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            Cursor cursorAll = db.rawQuery(selectQuery, null);
            ConstantSubjectsName constantSubjectsName = new ConstantSubjectsName();
            String key;
            if (cursorAll.moveToFirst()) {
                do {
                    mcqTabValues = new McqTabValues();
                    // Columns are read by position over a.* followed by b.*, so adding or
                    // reordering a column in either table shifts every index below. Positions 5,
                    // 15, 16 and 18 are not read here.
                    mcqTabValues.setId(cursorAll.getInt(0));
                    mcqTabValues.setName(cursorAll.getString(1));
                    mcqTabValues.setImage(cursorAll.getString(2));
                    mcqTabValues.setSubjectId(cursorAll.getInt(3));
                    mcqTabValues.setTopicName(cursorAll.getString(4));
                    mcqTabValues.setStatus(cursorAll.getInt(6));
                    mcqTabValues.setStatusText(cursorAll.getString(7));
                    mcqTabValues.setDuration(cursorAll.getString(8));
                    mcqTabValues.setOrderShow(cursorAll.getInt(9));
                    mcqTabValues.setIsActive(cursorAll.getInt(10));
                    mcqTabValues.setFunction(cursorAll.getString(11));
                    mcqTabValues.setIsOnline(cursorAll.getInt(12));
                    mcqTabValues.setPrevQuesOnline(cursorAll.getInt(13));
                    mcqTabValues.setPaperDate(cursorAll.getString(14));


                    if (cursorAll.getInt(17) == 1) {
                        mcqTabValues.setDownloadStatus(1);
                    } else {
                        mcqTabValues.setDownloadStatus(cursorAll.getInt(17));
                    }

                    // Resolution and download date are read only for a non-zero download status. A
                    // row with status 0 keeps whatever defaults McqTabValues has for those two
                    // fields.
                    if(mcqTabValues.getDownloadStatus()!=0){
                        mcqTabValues.setResolution(cursorAll.getInt(19));
                        mcqTabValues.setVideoDownloadDate(cursorAll.getString(20));
                    }

                    if (cursorAll.getInt(22) == 1) {
                        mcqTabValues.setFromPreviousDown(1);
                    } else {
                        mcqTabValues.setFromPreviousDown(0);
                    }

                    if (cursorAll.getInt(21) == 1) {
                        mcqTabValues.setAws(1);
                    } else {
                        mcqTabValues.setAws(0);
                    }

                    // A null or empty path is stored as "", so callers can test the path with
                    // equals("") without a null check.
                    if (cursorAll.getString(23) != null && !(cursorAll.getString(23).equals(""))) {
                        mcqTabValues.setUrlEncPath((cursorAll.getString(23)));
                    } else {
                        mcqTabValues.setUrlEncPath("");
                    }

                    // Subject ids below 25 take their group label from
                    // ConstantSubjectsName.hashMap; ids of 25 and above use the row's own topic
                    // name. For example, subject 30 with topic " Exam Discussion " becomes the key
                    // "Exam Discussion" after trimming and shares that group with the faculty
                    // videos added below.
                    if (mcqTabValues.getSubjectId() < 25) {
                        key = constantSubjectsName.hashMap.get(mcqTabValues.getSubjectId());
                    } else {
                        key = mcqTabValues.getTopicName();
                    }
                    // If the label lookup returns null, trim throws a NullPointerException. The
                    // outer catch then returns the groups built so far, and callApiVideoDownload
                    // is not refreshed on that call.
                    key = key.trim();
                    if (linkedHashMap.containsKey(key)) {
                        linkedHashMap.get(key).add(mcqTabValues);
                    } else {
                        ArrayList<McqTabValues> mcqArr = new ArrayList<McqTabValues>();
                        mcqArr.add(mcqTabValues);
                        linkedHashMap.put(key, mcqArr);
                    }
                    // Every displayed cdn is recorded so the faculty pass and the pending-download
                    // pass can skip it.
                    hashMap.put(mcqTabValues.getStatusText(),"");
                } while (cursorAll.moveToNext());
            }

            cursorAll.close();


            // Selects only faculty videos whose name matches a cdn that has a download record. The
            // column order name, subject, image, downloadStatus drives the indices 0 to 3 below.
            String selectQueryFacultyVideo = "SELECT a.name,a.subject,a.image,b.downloadStatus from facultyDisplay a inner join videoDownloadTable b on a.name=b.cdn  ";

            Cursor cursorFaculty = db.rawQuery(selectQueryFacultyVideo, null);

            if (cursorFaculty.moveToFirst()) {
                do {
                    mcqTabValues = new McqTabValues();
                    // The faculty subject becomes the name, with ".::.5.0" appended to give it
                    // further ".::."-separated segments. The cdn goes into statusText and the
                    // image column into topicName.
                    mcqTabValues.setName(cursorFaculty.getString(1)+".::.5.0");
                    mcqTabValues.setStatusText(cursorFaculty.getString(0));
                    mcqTabValues.setTopicName(cursorFaculty.getString(2));

                    if (cursorFaculty.getInt(3) == 1) {
                        mcqTabValues.setDownloadStatus(1);
                    } else {
                        mcqTabValues.setDownloadStatus(cursorFaculty.getInt(3));
                    }

                    mcqTabValues.setFromPreviousDown(1);

                    // A faculty cdn is added only if neither a topic row nor an earlier faculty
                    // row already placed it, since each addition records the cdn. "Exam
                    // Discussion" is created at the end of the map unless a topic group already
                    // used that key.
                    if(!hashMap.containsKey(mcqTabValues.getStatusText())) {
                        if (linkedHashMap.containsKey("Exam Discussion")) {
                            linkedHashMap.get("Exam Discussion").add(mcqTabValues);
                            hashMap.put(mcqTabValues.getStatusText(),"");
                        } else {
                            ArrayList<McqTabValues> mcqArr = new ArrayList<McqTabValues>();
                            mcqArr.add(mcqTabValues);
                            linkedHashMap.put("Exam Discussion", mcqArr);
                            hashMap.put(mcqTabValues.getStatusText(), "");
                        }
                    }
                } while (cursorFaculty.moveToNext());
            }

            cursorFaculty.close();

            // The static map is cleared and then rebuilt with every download record whose cdn is
            // not shown on screen, mapped to its downloadStatus. Other code reads this shared
            // static map.
            Download_Video_Activity.callApiVideoDownload.clear();
            String selectQueryPendingVideo = "select cdn,downloadStatus from videoDownloadTable";
            Cursor cursorVideoDownload = db.rawQuery(selectQueryPendingVideo, null);
            String statusCDN;
            int downloadStatusCDN;
            // Counts every row of videoDownloadTable, matched or not, for the size check after the
            // loop.
            int i = 0;
            if(cursorVideoDownload.moveToFirst()){
                do{
                    i++;
                    statusCDN = cursorVideoDownload.getString(0);
                    if( !hashMap.containsKey(statusCDN)) {
                        downloadStatusCDN = cursorVideoDownload.getInt(1);
                        Download_Video_Activity.callApiVideoDownload.put(statusCDN, downloadStatusCDN);
                    }
                }while (cursorVideoDownload.moveToNext());
            }

            cursorVideoDownload.close();

            // When the number of download rows equals the number of displayed cdns, the map is
            // emptied. For example, 4 rows and 4 displayed cdns leave it empty, while 5 rows and 4
            // displayed cdns keep the one unmatched entry.
            if(i == hashMap.size()){
                Download_Video_Activity.callApiVideoDownload.clear();
            }

        } catch (Exception e) {

        }
        return linkedHashMap;

    }

    /**
     * Writes the bookmark flag into the third ".::." segment of a topic name and saves it by id.
     * Only names with at least four segments are rewritten; anything after the fourth segment is
     * dropped. A shorter name, or any exception, leaves the row unchanged.
     */
    public void updateMcqBookmark(McqTabValues mcqTabValues, Context context) {

        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            ContentValues cv = new ContentValues();
            // String.split treats ".::." as a regular expression, so each dot matches any single
            // character, not only a literal dot.
            String[] strname = mcqTabValues.getName().toString().split(".::.");
            if (strname.length>3) {
                // Example: the name "Heart.::.A.::.0.::.B" with bookmark 1 is saved as
                // "Heart.::.A.::.1.::.B".
                cv.put("name", strname[0] + ".::." + strname[1] + ".::." + mcqTabValues.getBookmark() + ".::." + strname[3]);
                db.update(mcqTabValuesTableName, cv, "id = " + mcqTabValues.getId(), null);
            }

        }catch (Exception e){}
    }

    /**
     * Does the same segment rewrite as updateMcqBookmark, but for every topic row whose statusText
     * equals the given value, and it writes isDeleted into the third segment. Rows whose names
     * have fewer than four segments are left alone.
     */
    public void updateMcqBookmarkFromVideo(String statusText, Context context, int isDeleted) {
        try {
            String selectQuery = "SELECT  rowid, name FROM " + mcqTabValuesTableName + " " +
                    "where statusText=?";
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            // statusText is bound as a selection argument, so quotes in it cannot break the query.
            Cursor cursor = db.rawQuery(selectQuery, new String[]{statusText});

            if (cursor.moveToFirst()) {
                do {
                    ContentValues cv = new ContentValues();
                    String[] strname = cursor.getString(1).split(".::.");
                    if (strname.length>3) {
                        cv.put("name", strname[0] + ".::." + strname[1] + ".::." + isDeleted + ".::." + strname[3]);
                        // Updates by rowid instead of id, so each matched row is rewritten
                        // separately even when several rows share an id.
                        db.update(mcqTabValuesTableName, cv, "rowid = ?", new String[]{String.valueOf(cursor.getLong(0))});
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){}

    }

    /**
     * Replaces the prepareBody table with one multi-row INSERT built as text. String fields go
     * through DatabaseUtils.sqlEscapeString, which quotes them and doubles embedded quotes.
     * Numeric fields are concatenated as they are. The delete runs first and on its own, so a
     * failing insert leaves the table empty.
     */
    public void insertPrepareBody(ArrayList<PrepareDashboardBody> arrayBody, Context context, String heading) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            String truncate = "delete from " + prepareBody;
            db.execSQL(truncate);
            String toExe = "";
            // The INSERT header is added only for a non-empty list. An empty or null list leaves
            // toExe as "", and only the delete happens.
            if(arrayBody != null && arrayBody.size()>0){
                toExe = "INSERT INTO "+prepareBody+"(id,name,image,totalModules,modulesComplete,headID,orderShow,isActive,doctorName) values ";
            }

            if(arrayBody != null) {
                for (int volru = 0; volru < arrayBody.size(); volru++) {
                    // Appends one "(...)," tuple per item. Column order must match the header: id,
                    // name, image, totalModules, modulesComplete, headID, orderShow, isActive,
                    // doctorName.
                    toExe = toExe + "(" + arrayBody.get(volru).getId() + "," +
                            DatabaseUtils.sqlEscapeString(arrayBody.get(volru).getName()) + "," +
                            DatabaseUtils.sqlEscapeString(arrayBody.get(volru).getImage()) + "," +
                            arrayBody.get(volru).getTotalModules() + "," +
                            arrayBody.get(volru).getModulesComplete() + "," +
                            arrayBody.get(volru).getHeadID() + "," +
                            arrayBody.get(volru).getOrderBy() + "," +
                            arrayBody.get(volru).getIsActive() + "," +
                            DatabaseUtils.sqlEscapeString(arrayBody.get(volru).getDoctorName()) + "),";
                }
                // Drops the trailing comma before running the statement. Example: two items give
                // "... values (1,'A',...),(2,'B',...)".
                if(!toExe.equals("")) {
                    toExe = toExe.substring(0, toExe.length() - 1);
                    db.execSQL(toExe);
                }
            }
        }catch (SQLiteDatabaseLockedException e){
            e.printStackTrace();
        }catch (SQLiteException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns every head ordered by orderShow, except those whose cellName is "mcq" or "tnd".
     * Numeric columns are turned into strings for the PrepareHeads constructor. On any error it
     * returns what was collected so far.
     */
    public ArrayList<PrepareHeads> getAllPrepareHeads(Context context, String heading) {
        ArrayList<PrepareHeads> arrayList = new ArrayList<PrepareHeads>();
        try {
            String selectQuery = "SELECT  * FROM " + prepareTable + " " +
                    "ORDER BY orderShow ASC , null";
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    PrepareHeads prepareHeads = new PrepareHeads(
                            ""+cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            ""+cursor.getInt(3),
                            ""+cursor.getInt(4)
                    );
                    // A null cellName throws here and ends the read through the outer catch, so
                    // heads after that row are not returned.
                    if(!(prepareHeads.getCellName().equals("mcq") || prepareHeads.getCellName().equals("tnd"))) {
                        arrayList.add(prepareHeads);
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (Exception e) {
        }
        return arrayList;

    }

    /**
     * Reads the extraValues row with id 1000, the row insertDetailString writes when called with
     * location 1000. The second column of the row is returned.
     */
    public String getPrepareHeadingData(Context context) {
        String prepareValue = "";
        try {
            SQLiteDatabase sqLiteDatabase = new DataProvider().getDataBaseManager(context);
            String selectQuery = "select * from "+extraValues+" where id=1000";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    // If several rows match, the last one wins. With no row, or on error, the
                    // result stays "".
                    prepareValue = cursor.getString(1);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){

        }

        return prepareValue;
    }

    /**
     * Returns active dashboard items with headID 1 whose name contains "notesAvailable", ordered
     * by orderShow. SQLite LIKE ignores ASCII case, so "NotesAvailable" also matches.
     */
    public ArrayList<PrepareDashboardBody> getDashBoardBodyListNotes(Context context) {
        ArrayList<PrepareDashboardBody> dashBoardBodyArrayList = new ArrayList<PrepareDashboardBody>();
        try {
            SQLiteDatabase sqLiteDatabase = new DataProvider().getDataBaseManager(context);
            String selectQuery = "select * from "+prepareBody+" where headID=1 and name like '%notesAvailable%' and isActive=1 order by orderShow";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    // Values are read by position in prepareBody column order. Concatenating ""
                    // with getString(8) turns a null doctorName into the text "null".
                    dashBoardBodyArrayList.add(new PrepareDashboardBody(
                            ""+cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            ""+cursor.getInt(3),
                            ""+cursor.getInt(4),
                            ""+cursor.getInt(5),
                            ""+cursor.getInt(6),
                            ""+cursor.getInt(7),
                            ""+cursor.getString(8)
                    ));
                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){

        }
        return dashBoardBodyArrayList;

    }

    /**
     * Like getDashBoardBodyListNotes, but it matches names containing "subjectAvailable" and puts
     * an empty PrepareDashboardBody first.
     */
    public ArrayList<PrepareDashboardBody> getDashBoardBodyListSubjects(Context context) {
        ArrayList<PrepareDashboardBody> dashBoardBodyArrayList = new ArrayList<PrepareDashboardBody>();
        try {
            SQLiteDatabase sqLiteDatabase = new DataProvider().getDataBaseManager(context);
            String selectQuery = "select * from "+prepareBody+" where headID=1 and name like '%subjectAvailable%' and isActive=1 order by orderShow";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            // The blank first element is added once the query has run, so the list then has at
            // least one entry even when no row matches. Real items start at index 1.
            dashBoardBodyArrayList.add(new PrepareDashboardBody());
            if (cursor.moveToFirst()) {
                do {
                    dashBoardBodyArrayList.add(new PrepareDashboardBody(
                            ""+cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            ""+cursor.getInt(3),
                            ""+cursor.getInt(4),
                            ""+cursor.getInt(5),
                            ""+cursor.getInt(6),
                            ""+cursor.getInt(7),
                            ""+cursor.getString(8)
                    ));
                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){

        }
        return dashBoardBodyArrayList;

    }

    /**
     * Returns every active prepareBody row with headID 2, ordered by orderShow, with no name
     * filter.
     */
    public ArrayList<PrepareDashboardBody> getDashBoardBodyListGrid(Context context) {
        ArrayList<PrepareDashboardBody> dashBoardBodyArrayList = new ArrayList<PrepareDashboardBody>();
        try {
            SQLiteDatabase sqLiteDatabase = new DataProvider().getDataBaseManager(context);
            String selectQuery = "select * from "+prepareBody+" where headID=2 and isActive=1 order by orderShow";
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    dashBoardBodyArrayList.add(new PrepareDashboardBody(
                            ""+cursor.getInt(0),
                            cursor.getString(1),
                            cursor.getString(2),
                            ""+cursor.getInt(3),
                            ""+cursor.getInt(4),
                            ""+cursor.getInt(5),
                            ""+cursor.getInt(6),
                            ""+cursor.getInt(7),
                            ""+cursor.getString(8)
                    ));
                } while (cursor.moveToNext());
            }

            cursor.close();

        }catch (Exception e){

        }
        return dashBoardBodyArrayList;

    }

    /**
     * Replaces one language's topic rows for a subject and then runs the caller's insert
     * statement. With isHinglish 2 it deletes rows whose name lacks "English" or contains
     * "EnglishHinglish"; otherwise it deletes rows lacking "Hinglish" or containing
     * "EnglishHinglish". Example: given "X English", "X Hinglish" and "X EnglishHinglish", mode 2
     * keeps only "X English" and the other mode keeps only "X Hinglish".
     */
    public void insertMcqTabValues(Context context, int subjectId, String toExe, int isHinglish) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            String truncate = "";
            if (isHinglish == 2)
                truncate = "delete from " + mcqTabValuesTableName + " where subjectID = " + subjectId + " and (name not like '%English%' or name like '%EnglishHinglish%')";
            else
                truncate = "delete from " + mcqTabValuesTableName + " where subjectID = " + subjectId + " and (name not like '%Hinglish%' or name like '%EnglishHinglish%')";
            db.execSQL(truncate);
            // toExe must be one complete SQL statement. An empty string only deletes, and a null
            // one throws after the delete has run, leaving the subject's rows removed.
            if(!toExe.equals("")) {
                db.execSQL(toExe);
            }

        } catch (Exception e) {
        }


    }

    /**
     * Returns one language's topic rows for a subject, grouped by topic name, or null when the
     * query returns no row. When the last-read topic stored in Topic_Data_Activity is among them,
     * a copy of it is placed first under "Continue where you left". For subjects above 20 it also
     * recomputes Topic_Data_Activity.contentType.
     */
    public LinkedHashMap<String, ArrayList<McqTabValues>> getAllMcqTabValues(Context context, String heading, int subjectId, int isHinglish) {
        LinkedHashMap<String, ArrayList<McqTabValues>> linkedHashMap = new LinkedHashMap<String, ArrayList<McqTabValues>>();
        McqTabValues mcqTabValues;
        boolean counter = false;
        try {
            String selectQuery = "";

            // Both language filters also match names containing "EnglishHinglish", so those rows
            // show in either mode. The left join keeps topic rows that have no download record.
            if (isHinglish == 2)
                selectQuery = "SELECT * from " + mcqTabValuesTableName + " a left join videoDownloadTable b on a.statusText=b.cdn  where  a.subjectID = " + subjectId + " and a.name like '%Hinglish%' ORDER BY a.tabID,a.orderSHOW ASC , null";
            else
                selectQuery = "SELECT * from " + mcqTabValuesTableName + " a left join videoDownloadTable b on a.statusText=b.cdn  where  a.subjectID = " + subjectId + " and a.name like '%English%' ORDER BY a.tabID,a.orderSHOW ASC , null";


            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            int previousTopicId = 0;
            String previousFunction = "";

            Cursor cursorAll = db.rawQuery(selectQuery, null);
            // lastReadfromServer is expected as "<topic id>.::.<function>". A non-numeric first
            // segment, or a missing second segment, throws here, and the method returns null
            // because counter is still false.
            if (Topic_Data_Activity.lastReadfromServer != null && !Topic_Data_Activity.lastReadfromServer.equals("")) {
                String strReadfromServer[] = Topic_Data_Activity.lastReadfromServer.split(".::.");
                previousTopicId = Integer.parseInt(strReadfromServer[0]);
                previousFunction = strReadfromServer[1];
            }
            if (cursorAll.moveToFirst()) {
                counter = true;
                do {
                    mcqTabValues = new McqTabValues();
                    mcqTabValues.setId(cursorAll.getInt(0));
                    mcqTabValues.setName(cursorAll.getString(1));
                    mcqTabValues.setImage(cursorAll.getString(2));
                    mcqTabValues.setSubjectId(cursorAll.getInt(3));
                    mcqTabValues.setTopicName(cursorAll.getString(4));
                    mcqTabValues.setStatus(cursorAll.getInt(6));
                    mcqTabValues.setStatusText(cursorAll.getString(7));
                    mcqTabValues.setDuration(cursorAll.getString(8));
                    // Every row gets orderShow 1 here, unlike getFilterMCq, which reads the stored
                    // value.
                    mcqTabValues.setOrderShow(1);
                    mcqTabValues.setIsActive(cursorAll.getInt(10));
                    mcqTabValues.setFunction(cursorAll.getString(11));
                    mcqTabValues.setIsOnline(cursorAll.getInt(12));
                    mcqTabValues.setPrevQuesOnline(cursorAll.getInt(13));
                    mcqTabValues.setPaperDate(cursorAll.getString(14));
                    // These static flags are only ever set to 1 here, never reset, so they stay
                    // set until other code clears them. Each one is raised by any single matching
                    // row: status 2, prevQuesOnline 1 or prevQuesOnline 2.
                    if (mcqTabValues.getStatus() == 2) {
                        Topic_Data_Activity.freeTag = 1;
                    }

                    if (mcqTabValues.getPrevQuesOnline() == 1) {

                        Topic_Data_Activity.newTag = 1;

                    }

                    if (mcqTabValues.getPrevQuesOnline() == 2) {

                        Topic_Data_Activity.updateTag = 1;

                    }

                    if (cursorAll.getInt(17) == 1) {
                        mcqTabValues.setDownloadStatus(1);
                    } else {
                        mcqTabValues.setDownloadStatus(cursorAll.getInt(17));
                    }

                    if (cursorAll.getInt(22) == 1) {
                        mcqTabValues.setFromPreviousDown(1);
                    } else {
                        mcqTabValues.setFromPreviousDown(0);
                    }

                    if (mcqTabValues.getDownloadStatus() != 0) {
                        mcqTabValues.setResolution(cursorAll.getInt(19));
                        mcqTabValues.setVideoDownloadDate(cursorAll.getString(20));
                    }

                    if (cursorAll.getInt(21) == 1) {
                        mcqTabValues.setAws(1);
                    } else {
                        mcqTabValues.setAws(0);
                    }

                    if (cursorAll.getString(23) != null && !(cursorAll.getString(23).equals(""))) {
                        mcqTabValues.setUrlEncPath((cursorAll.getString(23)));
                    } else {
                        mcqTabValues.setUrlEncPath("");
                    }

                    // Groups use the raw topic name from column 4, untrimmed. Group order follows
                    // the first appearance of each name under the tabID, orderShow ordering.
                    if (linkedHashMap.containsKey(cursorAll.getString(4))) {
                        linkedHashMap.get(cursorAll.getString(4)).add(mcqTabValues);
                    } else {
                        ArrayList<McqTabValues> mcqArr = new ArrayList<McqTabValues>();
                        mcqArr.add(mcqTabValues);
                        linkedHashMap.put(cursorAll.getString(4), mcqArr);
                    }
                    // A null function on a row whose id matches throws here and ends the read.
                    // counter is already true, so the partial map is returned.
                    if (mcqTabValues.getId() == previousTopicId && mcqTabValues.getFunction().equals(previousFunction)) {
                        LinkedHashMap<String, ArrayList<McqTabValues>> linkedHashMap1 = new LinkedHashMap<>();
                        ArrayList<McqTabValues> arrayList = new ArrayList<>();
                        // The copy carries the topic fields but none of the download fields, and
                        // it gets orderShow -1.
                        McqTabValues mcqTabValues2 = new McqTabValues();
                        mcqTabValues2.setName(mcqTabValues.getName());
                        mcqTabValues2.setId(mcqTabValues.getId());
                        mcqTabValues2.setImage(mcqTabValues.getImage());
                        mcqTabValues2.setSubjectId(mcqTabValues.getSubjectId());
                        mcqTabValues2.setTopicName(mcqTabValues.getTopicName());
                        mcqTabValues2.setStatus(mcqTabValues.getStatus());
                        mcqTabValues2.setStatusText(mcqTabValues.getStatusText());
                        mcqTabValues2.setDuration(mcqTabValues.getDuration());
                        mcqTabValues2.setIsActive(mcqTabValues.getIsActive());
                        mcqTabValues2.setFunction(mcqTabValues.getFunction());
                        mcqTabValues2.setIsOnline(mcqTabValues.getIsOnline());
                        mcqTabValues2.setPrevQuesOnline(mcqTabValues.getPrevQuesOnline());
                        mcqTabValues2.setPaperDate(mcqTabValues.getPaperDate());
                        mcqTabValues2.setOrderShow(-1);
                        arrayList.add(mcqTabValues2);
                        // Building a new map with "Continue where you left" first and then copying
                        // the old entries makes that key come first in iteration order. The old
                        // groups' list objects are shared, so later rows still land in them. If a
                        // second row matches, putAll overwrites the new copy with the earlier one,
                        // so the first match is kept.
                        linkedHashMap1.put("Continue where you left", arrayList);
                        linkedHashMap1.putAll(linkedHashMap);
                        linkedHashMap.clear();
                        linkedHashMap = (LinkedHashMap) linkedHashMap1.clone();
                    }
                } while (cursorAll.moveToNext());
            } else {
                counter = false;
            }

            // contentType is reset and then summed over the distinct function values: +10 for each
            // value containing "mcq" and +20 for each containing "video". Example: {"mcq",
            // "video", "test"} gives 30, and {"mcq", "mcqX"} gives 20.
            if (subjectId > 20) {
                Topic_Data_Activity.contentType = 0;
                String selectQueryDistinct = "";
                if (isHinglish == 2)
                    selectQueryDistinct = "select distinct function from mcqTabValues where subjectId = " + subjectId + " and name like '%Hinglish%'";
                else
                    selectQueryDistinct = "select distinct function from mcqTabValues where subjectId = " + subjectId + " and name like '%English%'";

                Cursor cursorDistinct = db.rawQuery(selectQueryDistinct, null);
                if (cursorDistinct.moveToFirst()) {
                    do {

                        if (cursorDistinct.getString(0).contains("mcq")) {
                            Topic_Data_Activity.contentType += 10;
                        }

                        if (cursorDistinct.getString(0).contains("video")) {
                            Topic_Data_Activity.contentType += 20;
                        }

                    } while (cursorDistinct.moveToNext());

                }
                cursorDistinct.close();
            }

            cursorAll.close();
        } catch (Exception e) {

        }
        // null means no row was returned or an error happened before the first row. An error after
        // the first row still returns the partial map.
        if (counter) {
            return linkedHashMap;
        } else {
            return null;
        }
    }

    /**
     * Like getAllMcqTabValues, but filtered by the code characters in functionName. '1' to '3'
     * pick function values, '4' to '6' pick isActive ranges, '7' to '9' pick new, free or updated
     * rows, and 'D' keeps only downloaded ones. Groups of codes are ANDed and codes inside a group
     * are ORed. It returns null when nothing matches.
     */
    public LinkedHashMap<String, ArrayList<McqTabValues>> getFilterMCq(Context context, int subjectId, String functionName, int isHinglish) {
        LinkedHashMap<String, ArrayList<McqTabValues>> linkedHashMap = new LinkedHashMap<String, ArrayList<McqTabValues>>();
        McqTabValues mcqTabValues;
        boolean counter = false;
        int previousTopicId = 0;
        String previousFunction = "";

        // This parse sits outside the try, so a malformed lastReadfromServer throws to the caller
        // instead of returning null.
        if (Topic_Data_Activity.lastReadfromServer != null && !Topic_Data_Activity.lastReadfromServer.equals("")) {
            String strReadfromServer[] = Topic_Data_Activity.lastReadfromServer.split(".::.");
            previousTopicId = Integer.parseInt(strReadfromServer[0]);
            previousFunction = strReadfromServer[1];
        }
        try {
            String selectQuery = "";
            // Any '0' in functionName removes every filter. For example, "10" returns the same
            // rows as "0".
            if (functionName.contains("0")) {
                if (isHinglish == 2)
                    selectQuery = "SELECT * from " + mcqTabValuesTableName + " a left join videoDownloadTable b on a.statusText=b.cdn  where  a.subjectID = " + subjectId + " and a.name like '%Hinglish%' ORDER BY a.tabID,a.orderSHOW ASC , null";
                else
                    selectQuery = "SELECT * from " + mcqTabValuesTableName + " a left join videoDownloadTable b on a.statusText=b.cdn  where  a.subjectID = " + subjectId + " and a.name like '%English%' ORDER BY a.tabID,a.orderSHOW ASC , null";

            } else {

                // '1', '2' and '3' add 'video', 'mcq' and 'test' to an IN list, and the trailing
                // comma is cut. Example: "13" gives 'video','test'.
                String function = "";
                if (functionName.contains("1")) {
                    function = function + "'video',";
                }
                if (functionName.contains("2")) {
                    function = function + "'mcq',";
                }
                if (functionName.contains("3")) {
                    function = function + "'test',";
                }

                if (function.contains(",")) {
                    function = function.substring(0, function.length() - 1);
                }

                // '4' selects isActive above 95, '5' exactly 0, and '6' from 1 to 95. With the 0,
                // 50 and 100 values that insertMcq and updatePaperInfo write, these are 100, 0 and
                // 50.
                String active = "";
                if (functionName.contains("4")) {
                    active = active + " a.isActive>95 or";
                }
                if (functionName.contains("5")) {
                    active = active + " a.isActive=0 or";
                }
                if (functionName.contains("6")) {
                    active = active + " a.isActive>0 and a.isActive<96 or";
                }

                // Each clause ends with " or", so cutting the last three characters removes the
                // final " or" before the clause is wrapped in parentheses.
                if (active.contains("or")) {
                    active = active.substring(0, active.length() - 3);
                }

                // '7' adds prevQuesOnline=1, '8' adds status=2 and '9' adds prevQuesOnline=2,
                // mirroring the newTag, freeTag and updateTag conditions in getAllMcqTabValues.
                String newQues = "";
                if (functionName.contains("7")) {
                    newQues = newQues + " a.prevQuesOnline=1 or";
                }

                if (functionName.contains("8")) {
                    newQues = newQues + " a.status=2 or";
                }

                if (functionName.contains("9")) {
                    newQues = newQues + " a.prevQuesOnline=2 or";
                }

                if (newQues.contains("or")) {
                    newQues = newQues.substring(0, newQues.length() - 3);
                }

                // The base query uses the same language filter as getAllMcqTabValues, including
                // "EnglishHinglish" names in both modes.
                if (isHinglish == 2)
                    selectQuery = "SELECT * from " + mcqTabValuesTableName + " a left join videoDownloadTable b on a.statusText=b.cdn  where  a.subjectID = " + subjectId + " and a.name like '%Hinglish%'";
                else
                    selectQuery = "SELECT * from " + mcqTabValuesTableName + " a left join videoDownloadTable b on a.statusText=b.cdn  where  a.subjectID = " + subjectId + " and a.name like '%English%'";

                if (!function.equals("")) {
                    selectQuery = selectQuery + " and a.function in (" + function + ")";
                }

                if (!active.equals("")) {
                    selectQuery = selectQuery + " and (" + active + ")";
                }

                if (!newQues.equals("")) {
                    selectQuery = selectQuery + " and (" + newQues + ")";
                }

                // 'D' tests b.downloadStatus, which is NULL on left-joined rows without a download
                // record. Such rows fail the test, so only downloaded topics remain.
                if (functionName.contains("D")) {
                    selectQuery = selectQuery + " and b.downloadStatus = 1";
                }

                // Example: "14D" in English mode yields "... a.name like '%English%' and
                // a.function in ('video') and ( a.isActive>95) and b.downloadStatus = 1 ORDER BY
                // a.tabID,a.orderSHOW ASC , null".
                selectQuery = selectQuery + " ORDER BY a.tabID,a.orderSHOW ASC , null";

                Log.e("selectQuery", selectQuery);
            }

            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            Cursor cursorAll = db.rawQuery(selectQuery, null);

            if (cursorAll.moveToFirst()) {
                counter = true;
                do {
                    mcqTabValues = new McqTabValues();
                    mcqTabValues.setId(cursorAll.getInt(0));
                    mcqTabValues.setName(cursorAll.getString(1));
                    mcqTabValues.setImage(cursorAll.getString(2));
                    mcqTabValues.setSubjectId(cursorAll.getInt(3));
                    mcqTabValues.setTopicName(cursorAll.getString(4));
                    mcqTabValues.setStatus(cursorAll.getInt(6));
                    mcqTabValues.setStatusText(cursorAll.getString(7));
                    mcqTabValues.setDuration(cursorAll.getString(8));
                    // orderShow comes from the stored column here, unlike the fixed 1 in
                    // getAllMcqTabValues.
                    mcqTabValues.setOrderShow(cursorAll.getInt(9));
                    mcqTabValues.setIsActive(cursorAll.getInt(10));
                    mcqTabValues.setFunction(cursorAll.getString(11));
                    mcqTabValues.setIsOnline(cursorAll.getInt(12));
                    mcqTabValues.setPrevQuesOnline(cursorAll.getInt(13));
                    mcqTabValues.setPaperDate(cursorAll.getString(14));


                    Log.e("nammeee", mcqTabValues.getName());

                    if (cursorAll.getInt(17) == 1) {
                        mcqTabValues.setDownloadStatus(1);
                    } else {
                        mcqTabValues.setDownloadStatus(cursorAll.getInt(17));
                    }

                    if (cursorAll.getInt(22) == 1) {
                        mcqTabValues.setFromPreviousDown(1);
                    } else {
                        mcqTabValues.setFromPreviousDown(0);
                    }

                    if (mcqTabValues.getDownloadStatus() != 0) {
                        mcqTabValues.setResolution(cursorAll.getInt(19));
                        mcqTabValues.setVideoDownloadDate(cursorAll.getString(20));
                    }

                    if (cursorAll.getInt(21) == 1) {
                        mcqTabValues.setAws(1);
                    } else {
                        mcqTabValues.setAws(0);
                    }

                    if (cursorAll.getString(23) != null && !(cursorAll.getString(23).equals(""))) {
                        mcqTabValues.setUrlEncPath((cursorAll.getString(23)));
                    } else {
                        mcqTabValues.setUrlEncPath("");
                    }

                    if (linkedHashMap.containsKey(cursorAll.getString(4))) {
                        linkedHashMap.get(cursorAll.getString(4)).add(mcqTabValues);
                    } else {
                        ArrayList<McqTabValues> mcqArr = new ArrayList<McqTabValues>();
                        mcqArr.add(mcqTabValues);
                        linkedHashMap.put(cursorAll.getString(4), mcqArr);
                    }

                    // Same "Continue where you left" handling as in getAllMcqTabValues: the first
                    // matching row's copy is put at the front, and the existing group lists are
                    // shared.
                    if (mcqTabValues.getId() == previousTopicId && mcqTabValues.getFunction().equals(previousFunction)) {
                        LinkedHashMap<String, ArrayList<McqTabValues>> linkedHashMap1 = new LinkedHashMap<>();
                        ArrayList<McqTabValues> arrayList = new ArrayList<>();
                        McqTabValues mcqTabValues2 = new McqTabValues();
                        mcqTabValues2.setName(mcqTabValues.getName());
                        mcqTabValues2.setId(mcqTabValues.getId());
                        mcqTabValues2.setImage(mcqTabValues.getImage());
                        mcqTabValues2.setSubjectId(mcqTabValues.getSubjectId());
                        mcqTabValues2.setTopicName(mcqTabValues.getTopicName());
                        mcqTabValues2.setStatus(mcqTabValues.getStatus());
                        mcqTabValues2.setStatusText(mcqTabValues.getStatusText());
                        mcqTabValues2.setDuration(mcqTabValues.getDuration());
                        mcqTabValues2.setIsActive(mcqTabValues.getIsActive());
                        mcqTabValues2.setFunction(mcqTabValues.getFunction());
                        mcqTabValues2.setIsOnline(mcqTabValues.getIsOnline());
                        mcqTabValues2.setPrevQuesOnline(mcqTabValues.getPrevQuesOnline());
                        mcqTabValues2.setPaperDate(mcqTabValues.getPaperDate());
                        mcqTabValues2.setOrderShow(-1);
                        arrayList.add(mcqTabValues2);
                        linkedHashMap1.put("Continue where you left", arrayList);
                        linkedHashMap1.putAll(linkedHashMap);
                        linkedHashMap.clear();
                        linkedHashMap = (LinkedHashMap) linkedHashMap1.clone();
                    }
                } while (cursorAll.moveToNext());
            } else {
                counter = false;
            }

            if (subjectId > 20) {
                Topic_Data_Activity.contentType = 0;
                // This distinct query has no language filter, so contentType counts function
                // values from both language variants of the subject.
                String selectQueryDistinct = "select distinct function from mcqTabValues where subjectId = " + subjectId;
                Cursor cursorDistinct = db.rawQuery(selectQueryDistinct, null);
                if (cursorDistinct.moveToFirst()) {
                    do {

                        if (cursorDistinct.getString(0).contains("mcq")) {
                            Topic_Data_Activity.contentType += 10;
                        }

                        if (cursorDistinct.getString(0).contains("video")) {
                            Topic_Data_Activity.contentType += 20;
                        }

                    } while (cursorDistinct.moveToNext());

                }
                cursorDistinct.close();
            }

            cursorAll.close();

        } catch (SQLiteDatabaseLockedException e) {
            Log.e("Exp", e.getMessage());
        } catch (SQLiteException e) {
            Log.e("Exp", e.getMessage());
        } catch (Exception e) {
            Log.e("Exp", e.getMessage());
        }

        if (counter) {
            return linkedHashMap;
        } else {
            return null;
        }
    }

    /**
     * Appends tab rows without clearing mcqTabs first. A row the table rejects makes db.insert
     * return -1 and is skipped.
     */
    public void insertTabName(ArrayList<TabName> arrayTabName, Context context) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            if (arrayTabName != null) {
                for (int volru = 0; volru < arrayTabName.size(); volru++) {
                    ContentValues values = new ContentValues();
                    values.put("id", arrayTabName.get(volru).getId());
                    values.put("name", arrayTabName.get(volru).getName());
                    values.put("orderShOW", arrayTabName.get(volru).getOrderShow());
                    values.put("function", arrayTabName.get(volru).getFunctionName());
                    values.put("isActive", arrayTabName.get(volru).getIsActive());
                    db.insert("mcqTabs", null, values);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Returns only active tabs in orderShow order. Fields are read by position as id, name,
     * orderShow, isActive and function, so the table's column order must match those indices.
     */
    public ArrayList<TabName> getAllTabName(Context context, String heading) {
        ArrayList<TabName> arrTabs = new ArrayList<TabName>();
        try {
            String selectQuery = "SELECT  * FROM mcqTabs where isActive=1 ORDER BY orderShow ASC , null";
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    TabName tabName = new TabName();
                    tabName.setId(cursor.getInt(0));
                    tabName.setName(cursor.getString(1));
                    tabName.setOrderShow(cursor.getInt(2));
                    tabName.setIsActive(cursor.getInt(3));
                    tabName.setFunctionName(cursor.getString(4));
                    arrTabs.add(tabName);
                } while (cursor.moveToNext());
            }

            cursor.close();

        } catch (Exception e) {
        }
        return arrTabs;

    }

    /**
     * Replaces one tab's rows in paperInfo, or in paperInfoRapidRevision when isRapidRevDB is not
     * 0, and then runs the caller's insert statement. A null or empty toExe skips the delete as
     * well, so the existing rows stay.
     */
    public void insertPaperInfo(String toExe, Context context, int tabId, int isRapidRevDB) {
        try {
            if (toExe != null && !toExe.equals("")) {
                SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
                String truncate = "";
                if (isRapidRevDB == 0) {
                    truncate = "delete from paperInfo where tabID = " + tabId;
                } else {
                    truncate = "delete from paperInfoRapidRevision where tabID = " + tabId;
                }
                db.execSQL(truncate);
                db.execSQL(toExe);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces paperHeaders rows whose headID equals tabId and also deletes paperInfo rows with
     * that headID. Paper info for that head written earlier by insertPaperInfo is therefore
     * removed by this call.
     */
    public void insertPaperHeaders(ArrayList<PaperHeaders> arrPaperHead, int tabId, Context context) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            String truncate = "delete from paperHeaders where headID = " + tabId;
            String truncateInfo = "delete from paperInfo where headID = " + tabId;
            db.execSQL(truncate);
            db.execSQL(truncateInfo);
            if (arrPaperHead != null) {
                for (int volru = 0; volru < arrPaperHead.size(); volru++) {
                    ContentValues values = new ContentValues();
                    values.put("id", arrPaperHead.get(volru).getId());
                    values.put("headID", arrPaperHead.get(volru).getHeadID());
                    values.put("name", arrPaperHead.get(volru).getName());
                    values.put("orderShow", arrPaperHead.get(volru).getOrderShow());
                    values.put("isActive", arrPaperHead.get(volru).getIsActive());
                    db.insert("paperHeaders", null, values);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Builds the date filter list for a tab: "All" first, then every value from paperDate.
     * Comma-separated values are split into separate entries, and empty values are skipped. Parts
     * are not trimmed, so "2019, 2020" yields " 2020".
     */
    public ArrayList<String> getPaperFilters(Context context, String printId) {
        ArrayList<String> arrayPaperFilters = new ArrayList<String>();
        try {
            String selectQuery = "SELECT  distinct paperDate FROM paperInfo where tabID = ? ORDER BY orderShow ASC , null";
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{printId});
            arrayPaperFilters.add("All");
            if (cursor.moveToFirst()) {
                do {
                    // A NULL paperDate makes equals throw, which ends the loop through the catch.
                    // The list then keeps "All" plus earlier values and is not deduplicated.
                    if (!cursor.getString(0).equals("")) {
                        if (cursor.getString(0).contains(",")) {
                            String separate[] = cursor.getString(0).split(",");
                            for (int loop = 0; loop < separate.length; loop++) {
                                arrayPaperFilters.add(separate[loop]);
                            }
                        } else {
                            arrayPaperFilters.add(cursor.getString(0));
                        }
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();

            // Passing the list through a LinkedHashSet removes repeats and keeps first-seen order.
            // Example: rows "2019,2020" and "2020" give All, 2019, 2020.
            Set<String> hs = new LinkedHashSet<>();
            hs.addAll(arrayPaperFilters);
            arrayPaperFilters.clear();
            arrayPaperFilters.addAll(hs);


        } catch (Exception e) {
        }

        return arrayPaperFilters;
    }

    /**
     * Same as getPaperFilters, but it reads paperInfoRapidRevision.
     */
    public ArrayList<String> getPaperFiltersRapid(Context context, String printId) {
        ArrayList<String> arrayPaperFilters = new ArrayList<String>();
        try {
            String selectQuery = "SELECT  distinct paperDate FROM paperInfoRapidRevision where tabID = ? ORDER BY orderShow ASC , null";
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{printId});
            arrayPaperFilters.add("All");
            if (cursor.moveToFirst()) {
                do {
                    if (!cursor.getString(0).equals("")) {
                        if (cursor.getString(0).contains(",")) {
                            String separate[] = cursor.getString(0).split(",");
                            for (int loop = 0; loop < separate.length; loop++) {
                                arrayPaperFilters.add(separate[loop]);
                            }
                        } else {
                            arrayPaperFilters.add(cursor.getString(0));
                        }
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();

            Set<String> hs = new LinkedHashSet<>();
            hs.addAll(arrayPaperFilters);
            arrayPaperFilters.clear();
            arrayPaperFilters.addAll(hs);


        } catch (Exception e) {
        }

        return arrayPaperFilters;
    }

    /**
     * Returns active papers for a tab, newest orderShow first, either all of them or those whose
     * paperDate list contains the filter as a whole item. The paper name column holds
     * ".::."-separated parts that are split into name, date and an optional syllabus.
     */
    public ArrayList<PaperInfo> getSuggestedPaperInfo(Context context, String filter, String tabId) {
        ArrayList<PaperInfo> arrUpPaperInfo = new ArrayList<>();

        String selectQuery = "";
        String[] selectionArgs = null;
        if (filter.equals("All")) {
            selectionArgs = new String[]{tabId};
            selectQuery = "SELECT  * FROM paperInfo where isActive=1 and tabID = ? ORDER BY orderShow DESC , null";
        } else {
            String dateFilter = "(paperDate LIKE ? OR paperDate LIKE ? OR paperDate LIKE ? OR paperDate LIKE ?)";
            // The four LIKE patterns match the filter as the whole value, the last item, the first
            // item or a middle item of a comma list. For "2020", they match "2020", "2019,2020",
            // "2020,2021" and "2019,2020,2021", but not "20201". A filter containing % or _ acts
            // as a LIKE wildcard.
            selectionArgs = new String[]{tabId, filter, "%," + filter, filter + ",%", "%," + filter + ",%"};
            selectQuery = "SELECT  * FROM paperInfo where isActive=1 and tabID = ? and " + dateFilter + "ORDER BY orderShow DESC , null";
        }

        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

            if (cursor.moveToFirst()) {
                do {
                    PaperInfo paperInfo = new PaperInfo();
                    paperInfo.setId(cursor.getInt(0));
                    paperInfo.setTabID(cursor.getInt(1));
                    paperInfo.setHeadID(cursor.getInt(2));
                    paperInfo.setPaperID(cursor.getString(3));
                    paperInfo.setPaperName(cursor.getString(4));
                    paperInfo.setImage(cursor.getString(5));
                    paperInfo.setPaperQuestions(cursor.getString(6));
                    paperInfo.setPaperDate(cursor.getString(7));
                    paperInfo.setPaperDuration(cursor.getString(8));
                    paperInfo.setIsOnline(cursor.getInt(9));
                    paperInfo.setIsComplete(cursor.getInt(10));
                    paperInfo.setStatus(cursor.getInt(11));
                    paperInfo.setOrderShow(cursor.getInt(12));
                    paperInfo.setIsActive(cursor.getInt(13));
                    // Part 0 becomes the name and part 1 replaces the stored paperDate. A name
                    // with fewer than two parts throws, ending the read with the papers collected
                    // so far. Part 3, when present, is the syllabus.
                    String[] strArr = paperInfo.getPaperName().split(".::.");
                    paperInfo.setPaperName(strArr[0]);
                    paperInfo.setPaperDate(strArr[1]);
                    if (strArr.length > 3) {
                        paperInfo.setSylabbus(strArr[3]);
                    }
                    arrUpPaperInfo.add(paperInfo);
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
        }

        return arrUpPaperInfo;
    }

    /**
     * Same as getSuggestedPaperInfo, but it reads paperInfoRapidRevision.
     */
    public ArrayList<PaperInfo> getSuggestedPaperInfoRapid(Context context, String filter, String tabId) {
        ArrayList<PaperInfo> arrUpPaperInfo = new ArrayList<>();

        String selectQuery = "";
        String[] selectionArgs = null;
        if (filter.equals("All")) {
            selectionArgs = new String[]{tabId};
            selectQuery = "SELECT  * FROM paperInfoRapidRevision where isActive=1 and tabID = ? ORDER BY orderShow DESC , null";
        } else {
            String dateFilter = "(paperDate LIKE ? OR paperDate LIKE ? OR paperDate LIKE ? OR paperDate LIKE ?)";
            selectionArgs = new String[]{tabId, filter, "%," + filter, filter + ",%", "%," + filter + ",%"};
            selectQuery = "SELECT  * FROM paperInfoRapidRevision where isActive=1 and tabID = ? and " + dateFilter + "ORDER BY orderShow DESC , null";
        }

        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

            if (cursor.moveToFirst()) {
                do {
                    PaperInfo paperInfo = new PaperInfo();
                    paperInfo.setId(cursor.getInt(0));
                    paperInfo.setTabID(cursor.getInt(1));
                    paperInfo.setHeadID(cursor.getInt(2));
                    paperInfo.setPaperID(cursor.getString(3));
                    paperInfo.setPaperName(cursor.getString(4));
                    paperInfo.setImage(cursor.getString(5));
                    paperInfo.setPaperQuestions(cursor.getString(6));
                    paperInfo.setPaperDate(cursor.getString(7));
                    paperInfo.setPaperDuration(cursor.getString(8));
                    paperInfo.setIsOnline(cursor.getInt(9));
                    paperInfo.setIsComplete(cursor.getInt(10));
                    paperInfo.setStatus(cursor.getInt(11));
                    paperInfo.setOrderShow(cursor.getInt(12));
                    paperInfo.setIsActive(cursor.getInt(13));
                    String[] strArr = paperInfo.getPaperName().split(".::.");
                    paperInfo.setPaperName(strArr[0]);
                    paperInfo.setPaperDate(strArr[1]);
                    if (strArr.length > 3) {
                        paperInfo.setSylabbus(strArr[3]);
                    }
                    arrUpPaperInfo.add(paperInfo);
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
        }

        return arrUpPaperInfo;
    }

    /**
     * Returns a tab's papers, active or not, in ascending orderShow, grouped by the third ".::."
     * part of the paper name. The date filter works as in getSuggestedPaperInfo.
     */
    public LinkedHashMap<String, ArrayList<PaperInfo>> getPaperInfoFilterd(Context context, String filter, String tabId) {
        LinkedHashMap<String, ArrayList<PaperInfo>> linkedHashMap = new LinkedHashMap<String, ArrayList<PaperInfo>>();

        try {
            String selectQuery = "";
            String[] selectionArgs = null;
            if (filter.equals("All")) {
                selectionArgs = new String[]{tabId};
                selectQuery = "SELECT  * FROM paperInfo where tabID = ? ORDER BY orderShow ASC , null";
            } else {
                String dateFilter = "(paperDate LIKE ? OR paperDate LIKE ? OR paperDate LIKE ? OR paperDate LIKE ?)";
                selectionArgs = new String[]{tabId, filter, "%," + filter, filter + ",%", "%," + filter + ",%"};
                selectQuery = "SELECT  * FROM paperInfo where tabID = ? and " + dateFilter + " ORDER BY orderShow ASC , null";
            }
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

            if (cursor.moveToFirst()) {
                do {
                    PaperInfo paperInfo = new PaperInfo();
                    paperInfo.setId(cursor.getInt(0));
                    paperInfo.setTabID(cursor.getInt(1));
                    paperInfo.setHeadID(cursor.getInt(2));
                    paperInfo.setPaperID(cursor.getString(3));
                    paperInfo.setPaperName(cursor.getString(4));
                    paperInfo.setImage(cursor.getString(5));
                    paperInfo.setPaperQuestions(cursor.getString(6));
                    paperInfo.setPaperDate(cursor.getString(7));
                    paperInfo.setPaperDuration(cursor.getString(8));
                    paperInfo.setIsOnline(cursor.getInt(9));
                    paperInfo.setIsComplete(cursor.getInt(10));
                    paperInfo.setStatus(cursor.getInt(11));
                    paperInfo.setOrderShow(cursor.getInt(12));
                    paperInfo.setIsActive(cursor.getInt(13));
                    String[] strArr = paperInfo.getPaperName().split(".::.");
                    paperInfo.setPaperName(strArr[0]);
                    paperInfo.setPaperDate(strArr[1]);
                    if (strArr.length > 3) {
                        paperInfo.setSylabbus(strArr[3]);
                    }
                    // The group key is part 2 of the name. A name with fewer than three parts
                    // throws here, and the groups built so far are returned.
                    if (linkedHashMap.containsKey(strArr[2])) {
                        linkedHashMap.get(strArr[2]).add(paperInfo);
                    } else {
                        ArrayList<PaperInfo> paperArr = new ArrayList<PaperInfo>();
                        paperArr.add(paperInfo);
                        linkedHashMap.put(strArr[2], paperArr);
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
        }

        return linkedHashMap;
    }

    /**
     * Same as getPaperInfoFilterd, but it reads paperInfoRapidRevision.
     */
    public LinkedHashMap<String, ArrayList<PaperInfo>> getPaperInfoFilterdRapid(Context context, String filter, String tabId) {
        LinkedHashMap<String, ArrayList<PaperInfo>> linkedHashMap = new LinkedHashMap<String, ArrayList<PaperInfo>>();

        try {
            String selectQuery = "";
            String[] selectionArgs = null;
            if (filter.equals("All")) {
                selectionArgs = new String[]{tabId};
                selectQuery = "SELECT  * FROM paperInfoRapidRevision where tabID = ? ORDER BY orderShow ASC , null";
            } else {
                String dateFilter = "(paperDate LIKE ? OR paperDate LIKE ? OR paperDate LIKE ? OR paperDate LIKE ?)";
                selectionArgs = new String[]{tabId, filter, "%," + filter, filter + ",%", "%," + filter + ",%"};
                selectQuery = "SELECT  * FROM paperInfoRapidRevision where tabID = ? and " + dateFilter + " ORDER BY orderShow ASC , null";
            }
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            Cursor cursor = db.rawQuery(selectQuery, selectionArgs);

            if (cursor.moveToFirst()) {
                do {
                    PaperInfo paperInfo = new PaperInfo();
                    paperInfo.setId(cursor.getInt(0));
                    paperInfo.setTabID(cursor.getInt(1));
                    paperInfo.setHeadID(cursor.getInt(2));
                    paperInfo.setPaperID(cursor.getString(3));
                    paperInfo.setPaperName(cursor.getString(4));
                    paperInfo.setImage(cursor.getString(5));
                    paperInfo.setPaperQuestions(cursor.getString(6));
                    paperInfo.setPaperDate(cursor.getString(7));
                    paperInfo.setPaperDuration(cursor.getString(8));
                    paperInfo.setIsOnline(cursor.getInt(9));
                    paperInfo.setIsComplete(cursor.getInt(10));
                    paperInfo.setStatus(cursor.getInt(11));
                    paperInfo.setOrderShow(cursor.getInt(12));
                    paperInfo.setIsActive(cursor.getInt(13));
                    String[] strArr = paperInfo.getPaperName().split(".::.");
                    paperInfo.setPaperName(strArr[0]);
                    paperInfo.setPaperDate(strArr[1]);
                    if (strArr.length > 3) {
                        paperInfo.setSylabbus(strArr[3]);
                    }
                    if (linkedHashMap.containsKey(strArr[2])) {
                        linkedHashMap.get(strArr[2]).add(paperInfo);
                    } else {
                        ArrayList<PaperInfo> paperArr = new ArrayList<PaperInfo>();
                        paperArr.add(paperInfo);
                        linkedHashMap.put(strArr[2], paperArr);
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
        }

        return linkedHashMap;
    }

    /**
     * Returns every paper for a tab, grouped by the third name part, with no date filter. It is
     * otherwise the same as getPaperInfoFilterd with "All".
     */
    public LinkedHashMap<String, ArrayList<PaperInfo>> getPaperInfo(Context context, String tabId) {
        LinkedHashMap<String, ArrayList<PaperInfo>> linkedHashMap = new LinkedHashMap<String, ArrayList<PaperInfo>>();

        try {
            String selectQuery = "SELECT  * FROM paperInfo where tabID = ? ORDER BY orderShow ASC , null";
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            Cursor cursor = db.rawQuery(selectQuery, new String[]{tabId});

            if (cursor.moveToFirst()) {
                do {
                    PaperInfo paperInfo = new PaperInfo();
                    paperInfo.setId(cursor.getInt(0));
                    paperInfo.setTabID(cursor.getInt(1));
                    paperInfo.setHeadID(cursor.getInt(2));
                    paperInfo.setPaperID(cursor.getString(3));
                    paperInfo.setPaperName(cursor.getString(4));
                    paperInfo.setImage(cursor.getString(5));
                    paperInfo.setPaperQuestions(cursor.getString(6));
                    paperInfo.setPaperDate(cursor.getString(7));
                    paperInfo.setPaperDuration(cursor.getString(8));
                    paperInfo.setIsOnline(cursor.getInt(9));
                    paperInfo.setIsComplete(cursor.getInt(10));
                    paperInfo.setStatus(cursor.getInt(11));
                    paperInfo.setOrderShow(cursor.getInt(12));
                    paperInfo.setIsActive(cursor.getInt(13));
                    String[] strArr = paperInfo.getPaperName().split(".::.");
                    paperInfo.setPaperName(strArr[0]);
                    paperInfo.setPaperDate(strArr[1]);
                    if (strArr.length > 3) {
                        paperInfo.setSylabbus(strArr[3]);
                    }
                    if (linkedHashMap.containsKey(strArr[2])) {
                        linkedHashMap.get(strArr[2]).add(paperInfo);
                    } else {
                        ArrayList<PaperInfo> paperArr = new ArrayList<PaperInfo>();
                        paperArr.add(paperInfo);
                        linkedHashMap.put(strArr[2], paperArr);
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
        }

        return linkedHashMap;
    }

    /**
     * Same as getPaperInfo, but it reads paperInfoRapidRevision.
     */
    public LinkedHashMap<String, ArrayList<PaperInfo>> getPaperInfoRapid(Context context, String tabId) {
        LinkedHashMap<String, ArrayList<PaperInfo>> linkedHashMap = new LinkedHashMap<String, ArrayList<PaperInfo>>();

        try {
            String selectQuery = "SELECT  * FROM paperInfoRapidRevision where tabID = ? ORDER BY orderShow ASC , null";
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            Cursor cursor = db.rawQuery(selectQuery, new String[]{tabId});

            if (cursor.moveToFirst()) {
                do {
                    PaperInfo paperInfo = new PaperInfo();
                    paperInfo.setId(cursor.getInt(0));
                    paperInfo.setTabID(cursor.getInt(1));
                    paperInfo.setHeadID(cursor.getInt(2));
                    paperInfo.setPaperID(cursor.getString(3));
                    paperInfo.setPaperName(cursor.getString(4));
                    paperInfo.setImage(cursor.getString(5));
                    paperInfo.setPaperQuestions(cursor.getString(6));
                    paperInfo.setPaperDate(cursor.getString(7));
                    paperInfo.setPaperDuration(cursor.getString(8));
                    paperInfo.setIsOnline(cursor.getInt(9));
                    paperInfo.setIsComplete(cursor.getInt(10));
                    paperInfo.setStatus(cursor.getInt(11));
                    paperInfo.setOrderShow(cursor.getInt(12));
                    paperInfo.setIsActive(cursor.getInt(13));
                    String[] strArr = paperInfo.getPaperName().split(".::.");
                    paperInfo.setPaperName(strArr[0]);
                    paperInfo.setPaperDate(strArr[1]);
                    if (strArr.length > 3) {
                        paperInfo.setSylabbus(strArr[3]);
                    }
                    if (linkedHashMap.containsKey(strArr[2])) {
                        linkedHashMap.get(strArr[2]).add(paperInfo);
                    } else {
                        ArrayList<PaperInfo> paperArr = new ArrayList<PaperInfo>();
                        paperArr.add(paperInfo);
                        linkedHashMap.put(strArr[2], paperArr);
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception e) {
        }

        return linkedHashMap;
    }

    /**
     * Sets isComplete on the paper in both paper tables, then marks topic rows whose statusText
     * equals the paper id. toUpdate 0 gives isActive 50, and any other value gives 100. These are
     * the values that getFilterMCq codes '6' and '4' select.
     */
    public void updatePaperInfo(String id, Context context, int toUpdate) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            ContentValues cv = new ContentValues();
            cv.put("isComplete", toUpdate);
            db.update("paperInfo", cv, "paperID = ?", new String[]{id});
            db.update("paperInfoRapidRevision", cv, "paperID = ?", new String[]{id});

            if (toUpdate == 0) {
                db.execSQL("update " + mcqTabValuesTableName + " set isActive = 50 where statusText = ?", new Object[]{id});
            } else {
                db.execSQL("update " + mcqTabValuesTableName + " set isActive = 100 where statusText = ?", new Object[]{id});
            }
        }catch (Exception e){

        }
    }

    /**
     * Upserts one topic's saved MCQ state into mcqTabValuesHTML and sets that topic's isActive
     * progress in mcqTabValues. A row that conflicts with the insert is replaced whole, so every
     * column is rewritten from mcqStart.
     */
    public void insertMcq(McqStart mcqStart, Context context) {
        try {
            String query = "";
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            query = "INSERT OR REPLACE INTO mcqTabValuesHTML " +
                            "(subTopicID,htmlContent,previousYearHTML,totalMCQQuestions,totalPreviousYearQuestions," +
                            "attemptedMCQQuestions,attemptedPreviousYearQuestions,status,paperDate,isOnline," +
                            "previousYearStatus,previousYearPaperDate,prevQuesOnline,bookMarkHTML,totalBookmarkedQuestions," +
                            "incorrectHtml,totalIncorrectQuestions,messageOnScreen) values (" +
                            mcqStart.getSubTopicID() + "," +
                            DatabaseUtils.sqlEscapeString(mcqStart.getHtmlContent()) + "," +
                            DatabaseUtils.sqlEscapeString(mcqStart.getPreviousYearHtml()) + "," +
                            mcqStart.getTotalMCQQuestions() + "," +
                            mcqStart.getTotalPreviousYearQuestions() + "," +
                            DatabaseUtils.sqlEscapeString(mcqStart.getAttemptedMCQQuestions()) + "," +
                            DatabaseUtils.sqlEscapeString(mcqStart.getAttemptedPreviousYearQuestions()) + "," +
                            mcqStart.getStatus() + "," +
                            DatabaseUtils.sqlEscapeString(mcqStart.getPaperDate()) + "," +
                            mcqStart.getIsOnline() + "," +
                            mcqStart.getPreviousYearStatus() + "," +
                            DatabaseUtils.sqlEscapeString(mcqStart.getPreviousYearPaperDate()) + "," +
                            mcqStart.getPrevQuesOnline() + "," +
                            DatabaseUtils.sqlEscapeString(mcqStart.getBookMarkQuestionText()) + "," +
                            mcqStart.getBookMarkQuestions() + "," +
                            DatabaseUtils.sqlEscapeString(mcqStart.getIncorrectText()) + "," +
                            mcqStart.getIncorrectQuestions() + "," +
                            DatabaseUtils.sqlEscapeString(mcqStart.getMessage()) + ")";
            String insertIntoMCq = "";
            // Progress rule: 0 attempted gives 0, attempted equal to total gives 100, and anything
            // else gives 50. Example: 0 of 12 gives 0, 5 of 12 gives 50, 12 of 12 gives 100. The
            // equality compares strings, so "012" and "12" count as different.
            if(Integer.parseInt(mcqStart.getAttemptedMCQQuestions()) == 0){
                insertIntoMCq = "Update "+mcqTabValuesTableName+" set isActive = 0 where id = "+mcqStart.getSubTopicID();
            }else{
                if(mcqStart.getAttemptedMCQQuestions().equals(mcqStart.getTotalMCQQuestions())){
                    insertIntoMCq = "Update "+mcqTabValuesTableName+" set isActive = 100 where id = "+mcqStart.getSubTopicID();
                }else{
                    insertIntoMCq = "Update "+mcqTabValuesTableName+" set isActive = 50 where id = "+mcqStart.getSubTopicID();
                }
            }
            // Both statements run only after the progress update has been worked out. A
            // non-numeric attempted count makes parseInt throw first, so neither table is written.
            db.execSQL(query);
            db.execSQL(insertIntoMCq);
        } catch (Exception e) {

        }
    }

    /**
     * Stores the previous-year attempted value for a topic inside a transaction on the helper's
     * writable database. Unlike most methods here it catches nothing, so failures reach the
     * caller.
     */
    public void updateMCQStartPreviousYearNo(int subTopicId, SQLiteOpenHelper sqLiteOpenHelper, String str) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        db.beginTransaction();
        db.execSQL("update mcqTabValuesHTML set attemptedPreviousYearQuestions = ? where subTopicID = " + subTopicId, new Object[]{str});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Rewrites previousYearHTML and attemptedPreviousYearQuestions for the topic, taking both
     * values from mcqStart.
     */
    public void updateMCQStartPreviousYearAll(int subTopicId, Context context, McqStart mcqStart, String attemptedPreviousYearQuestions) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            String previousYearHTML = mcqStart.getPreviousYearHtml();
            ContentValues values = new ContentValues();
            values.put("previousYearHTML", previousYearHTML);
            values.put("attemptedPreviousYearQuestions", mcqStart.getAttemptedPreviousYearQuestions());
            db.update("mcqTabValuesHTML", values, "subTopicID = " + subTopicId, null);
        }catch (Exception e){

        }
    }

    /**
     * Derives a topic's MCQ state from mcqTabValuesHTML. It returns 0 when nothing was attempted,
     * when no row exists or on error; 1 when attempted equals total; and 2 otherwise. Example: 5
     * of 12 gives 2, 12 of 12 gives 1. With several rows, the last one decides.
     */
    public int getCurrentMcqStatus(SQLiteOpenHelper sqLiteOpenHelper, int subTopicId) {
        int status = 0;

        try {
            String selectQuery = "SELECT  attemptedMCQQuestions,totalMCQQuestions FROM mcqTabValuesHTML where subTopicID= "+subTopicId;
            SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();

            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    status = 0;
                    status = cursor.getInt(0);
                    if(status!=0){
                        status = 2;
                        if(cursor.getInt(0)==cursor.getInt(1)){
                         status = 1;
                        }
                    }
                }while (cursor.moveToNext());
            }

            cursor.close();
        }catch (Exception e){

        }
        return status;

    }

    /**
     * Rewrites htmlContent and attemptedMCQQuestions for the topic, taking both values from
     * mcqStart.
     */
    public void updateMcqStartCurrentYear(int subTopicId, Context context, McqStart mcqStart, String curentYearHtml) {

        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            String htmlContent = mcqStart.getHtmlContent();
            ContentValues values = new ContentValues();
            values.put("htmlContent", htmlContent);
            values.put("attemptedMCQQuestions", mcqStart.getAttemptedMCQQuestions());
            db.update("mcqTabValuesHTML", values, "subTopicID = " + subTopicId, null);
        }catch (Exception e){

        }
    }

    /**
     * Same as updateMCQStartPreviousYearNo, but it stores the question-bank attempted value in
     * attemptedMCQQuestions. It also lets failures reach the caller.
     */
    public void updateMCQStartQuesBankNo(int subTopicId, SQLiteOpenHelper sqLiteOpenHelper, String str) {
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        db.beginTransaction();
        db.execSQL("update mcqTabValuesHTML set attemptedMCQQuestions = ? where subTopicID = " + subTopicId, new Object[]{str});
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    /**
     * Loads a topic's saved MCQ state from mcqTabValuesHTML, or returns null when there is no row
     * or an error comes before the first row. The id comes from the argument rather than the row.
     * Both totals are read as integers and returned as strings, the form insertMcq compares.
     */
    public McqStart getMcqStart(int subTopicId, Context context, String test) {
        McqStart mcqStart = null;
        try {
            String selectQuery = "SELECT  * FROM mcqTabValuesHTML where subTopicID= "+subTopicId;
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    mcqStart = new McqStart();
                    mcqStart.setSubTopicID(subTopicId);
                    mcqStart.setHtmlContent(cursor.getString(1));
                    mcqStart.setPreviousYearHtml(cursor.getString(2));
                    mcqStart.setTotalMCQQuestions(cursor.getInt(3) + "");
                    mcqStart.setTotalPreviousYearQuestions(cursor.getInt(4) + "");
                    mcqStart.setAttemptedMCQQuestions(cursor.getString(5));
                    mcqStart.setAttemptedPreviousYearQuestions(cursor.getString(6));
                    mcqStart.setStatus(cursor.getInt(7));
                    mcqStart.setPaperDate(cursor.getString(8));
                    mcqStart.setIsOnline(cursor.getInt(9));
                    mcqStart.setPreviousYearStatus(cursor.getInt(10));
                    mcqStart.setPreviousYearPaperDate(cursor.getString(11));
                    mcqStart.setPrevQuesOnline(cursor.getInt(12));
                    mcqStart.setBookMarkQuestionText(cursor.getString(13));
                    mcqStart.setBookMarkQuestions(cursor.getInt(14));
                    mcqStart.setIncorrectText(cursor.getString(15));
                    mcqStart.setIncorrectQuestions(cursor.getInt(16));
                    mcqStart.setMessage(cursor.getString(17));
                }while (cursor.moveToNext());
            }

            cursor.close();
        }catch (Exception e){

        }
        return mcqStart;

    }

    /**
     * Flat-list form of getDownloadedVideosWid that uses a database passed in. It lists downloaded
     * topic rows, then faculty videos not already shown. It returns no resolution or download date
     * and does not touch callApiVideoDownload.
     */
    public ArrayList<McqTabValues> getDownloadedVidoes(SQLiteDatabase sqLiteDatabase,String heading) {
        ArrayList<McqTabValues> arrayVideos = new ArrayList<McqTabValues>();
        McqTabValues mcqTabValues;

        HashMap<String,String> hashMap = new HashMap<>();

        try {
            String selectQuery = "SELECT * from "+mcqTabValuesTableName+" a inner join videoDownloadTable b on a.statusText=b.cdn GROUP BY b.cdn ORDER BY a.orderSHOW ASC , null";

            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    mcqTabValues = new McqTabValues();
                    mcqTabValues.setId(cursor.getInt(0));
                    mcqTabValues.setName(cursor.getString(1));
                    mcqTabValues.setImage(cursor.getString(2));
                    mcqTabValues.setSubjectId(cursor.getInt(3));
                    mcqTabValues.setTopicName(cursor.getString(4));
                    mcqTabValues.setStatus(cursor.getInt(6));
                    mcqTabValues.setStatusText(cursor.getString(7));
                    mcqTabValues.setDuration(cursor.getString(8));
                    mcqTabValues.setOrderShow(cursor.getInt(9));
                    mcqTabValues.setIsActive(cursor.getInt(10));
                    mcqTabValues.setFunction(cursor.getString(11));
                    mcqTabValues.setIsOnline(cursor.getInt(12));
                    mcqTabValues.setPrevQuesOnline(cursor.getInt(13));
                    mcqTabValues.setPaperDate(cursor.getString(14));

                    if (cursor.getInt(17) == 1) {
                        mcqTabValues.setDownloadStatus(1);
                    } else {
                        mcqTabValues.setDownloadStatus(cursor.getInt(17));
                    }

                    if (cursor.getInt(22) == 1) {
                        mcqTabValues.setFromPreviousDown(1);
                    } else {
                        mcqTabValues.setFromPreviousDown(0);
                    }

                    if (cursor.getInt(21) == 1) {
                        mcqTabValues.setAws(1);
                    } else {
                        mcqTabValues.setAws(0);
                    }

                    if (cursor.getString(23) != null && !(cursor.getString(23).equals(""))) {
                        mcqTabValues.setUrlEncPath((cursor.getString(23)));
                    } else {
                        mcqTabValues.setUrlEncPath("");
                    }

                    arrayVideos.add(mcqTabValues);
                    hashMap.put(mcqTabValues.getStatusText(),"");
                } while (cursor.moveToNext());
            }

            cursor.close();

            String selectQueryFacultyVideo = "SELECT a.name,a.subject,a.image,b.downloadStatus from facultyDisplay a inner join videoDownloadTable b on a.name=b.cdn  ";

            Cursor cursorFaculty = sqLiteDatabase.rawQuery(selectQueryFacultyVideo, null);

            if (cursorFaculty.moveToFirst()) {
                do {
                    mcqTabValues = new McqTabValues();
                    mcqTabValues.setName(cursorFaculty.getString(1)+".::.5.0");
                    mcqTabValues.setStatusText(cursorFaculty.getString(0));
                    mcqTabValues.setTopicName(cursorFaculty.getString(2));

                    // Any faculty status other than 1 is reported as 2, whereas
                    // getDownloadedVideosWid copies the stored value.
                    if (cursorFaculty.getInt(3) == 1) {
                        mcqTabValues.setDownloadStatus(1);
                    } else {
                        mcqTabValues.setDownloadStatus(2);
                    }

                    mcqTabValues.setFromPreviousDown(1);

                    // Faculty cdns are checked only against topic rows. They are not recorded
                    // here, so two faculty rows with the same cdn both appear.
                    if(!hashMap.containsKey(mcqTabValues.getStatusText())) {
                        arrayVideos.add(mcqTabValues);
                    }
                } while (cursorFaculty.moveToNext());
            }

            cursorFaculty.close();

        } catch (Exception e) {

        }
        return arrayVideos;

    }

    /**
     * Returns up to ten topic rows that follow the given topic by rowid in the same language. It
     * returns an empty list when the topic is not found.
     */
    public ArrayList<McqTabValues> getUpNext(String subTopicId, Context context, int isHinglish) {
        ArrayList<McqTabValues> arrUpNext = new ArrayList<McqTabValues>();
        try{
            int rowId = 0;
            String selectQuery = "";
            if(isHinglish==2)
                selectQuery = "SELECT rowId,subjectID from " +mcqTabValuesTableName+" where id=? and name like '%Hinglish%'";
            else
                selectQuery = "SELECT rowId,subjectID from " +mcqTabValuesTableName+" where id=? and name like '%English%'";
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(subTopicId)});
            // If several rows share the id, the last rowid read is used as the start point.
            if (cursor.moveToFirst()) {
                do {
                    rowId = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
            cursor.close();

            // rowid 0 means no matching row was found, so there is no start point and the empty
            // list is returned.
            if(rowId==0){
                return arrUpNext;
            }

            String selectQueryUpNext = "";
            // The follow-up query filters only on rowid and language, so results can come from
            // other subjects. Only NumberFormatException is caught, so database errors reach the
            // caller.
            if(isHinglish==2)
                selectQueryUpNext = "SELECT * from " +mcqTabValuesTableName+" where rowId > "+rowId+ " and name like '%Hinglish%' limit 10";
            else
                selectQueryUpNext = "SELECT * from " +mcqTabValuesTableName+" where rowId > "+rowId+ " and name like '%English%' limit 10";

            Cursor cursorDistinct = db.rawQuery(selectQueryUpNext, null);
            if (cursorDistinct.moveToFirst()) {
                do {
                    McqTabValues mcqTabValues = new McqTabValues();
                    mcqTabValues.setId(cursorDistinct.getInt(0));
                    mcqTabValues.setName(cursorDistinct.getString(1));
                    mcqTabValues.setImage(cursorDistinct.getString(2));
                    mcqTabValues.setSubjectId(cursorDistinct.getInt(3));
                    mcqTabValues.setTopicName(cursorDistinct.getString(4));
                    mcqTabValues.setStatus(cursorDistinct.getInt(6));
                    mcqTabValues.setStatusText(cursorDistinct.getString(7));
                    mcqTabValues.setDuration(cursorDistinct.getString(8));
                    mcqTabValues.setOrderShow(cursorDistinct.getInt(9));
                    mcqTabValues.setIsActive(cursorDistinct.getInt(10));
                    mcqTabValues.setFunction(cursorDistinct.getString(11));
                    mcqTabValues.setIsOnline(cursorDistinct.getInt(12));
                    mcqTabValues.setPrevQuesOnline(cursorDistinct.getInt(13));
                    mcqTabValues.setPaperDate(cursorDistinct.getString(14));

                    arrUpNext.add(mcqTabValues);
                }while (cursorDistinct.moveToNext());
            }

            cursorDistinct.close();

        }catch (NumberFormatException e){

        }
        return arrUpNext;
    }

    /**
     * Stores one value under an integer key in extraValues, replacing any earlier value by
     * deleting first. Nothing is caught, so database errors reach the caller. getDetailString and
     * getPrepareHeadingData read these rows back.
     */
    public void insertDetailString(String value, int location, Context context) {
        SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
        String truncate = "delete from "+extraValues+" where id = "+location;
        db.execSQL(truncate);
        ContentValues cv = new ContentValues();
        cv.put("id",location);
        cv.put("value", value);
        db.insert(extraValues, null, cv);
    }

    /**
     * Returns the value stored under the key, the last one if several rows match, or "" when there
     * is none or the read fails.
     */
    public String getDetailString(int location, Context context) {

        String headingValue = "";
        String selectQuery = "SELECT  value FROM "+extraValues+" where id= "+location;
        try {

            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    headingValue = cursor.getString(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }catch (Exception e){

        }
        return headingValue;
    }


}
