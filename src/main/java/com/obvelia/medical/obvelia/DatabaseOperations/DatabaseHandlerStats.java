/*
 * Caches statistics data in local SQLite tables and reads it back into model objects. The data
 * covers a summary row per subject and time period, subject names, timeline entries per month and
 * year, per-subject progress rows and the stats tabs. Each write method first deletes the slice it
 * replaces, then inserts rows from model objects or runs a SQL statement built by the caller. Read
 * methods rebuild models from cursor columns by position, so each table's column order must match
 * the indexes used here. Every method gets the database from DataProvider for the given Context
 * and catches all exceptions.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvelia.medical.obvelia.model.ProgressStats;
import com.obvelia.medical.obvelia.model.Statistics;
import com.obvelia.medical.obvelia.model.StatsTabs;
import com.obvelia.medical.obvelia.model.SubjectName;
import com.obvelia.medical.obvelia.model.TimelineStats;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class DatabaseHandlerStats {

    /**
     * These table names are joined into SQL text by both the writers and the readers, so a change
     * to one name affects both sides.
     */
    public String statsTable = "statisticsTable";

    public String subjectStatsTable = "subjectStatsTable";

    public String timeLineStatsTable = "timeLineStats";

    public String progressStatsTable = "progressStats";

    public String statsTabsTable = "statsTabsTable";

    /**
     * Each of the three parts runs only when its argument is non-null (and non-empty for the
     * lists), so a caller can refresh just one part by passing null for the others.
     */
    public void insertStatsTable(Statistics statistics, Context c, ArrayList<SubjectName> subject, ArrayList<StatsTabs> tabs) {

        try {

            SQLiteDatabase db = new DataProvider().getDataBaseManager(c);

            if (statistics != null) {
                // Deleting the row for this subject and period before inserting keeps at most one
                // summary row per pair when rows are written through this method.
                String statisticTable = "delete from " + statsTable + " where subjectID = " + statistics.getSubjectId() + " and timePeriod = " + statistics.getTimePerid();
                db.execSQL(statisticTable);
                ContentValues values = new ContentValues();
                // Subject id 0 stands for the combined row, so the caller's object gets an empty
                // subject name. The name is not one of the stored columns.
                if (statistics.getSubjectId() == 0) {
                    statistics.setSubjectNamel("");
                }
                values.put("subjectID", statistics.getSubjectId());
                values.put("timePeriod", statistics.getTimePerid());
                // Counts are stored as text by appending an empty string, and statistics() turns
                // them back into ints with Integer.parseInt.
                values.put("totalMcqs", statistics.getTotalMcqs() + "");
                values.put("totalTests", statistics.getTotalTests() + "");
                values.put("totalVideos", statistics.getTotalVideos() + "");
                values.put("videosComplete", statistics.getVideosComplete() + "");
                values.put("mcqComplete", statistics.getMcqsComplete() + "");
                values.put("testsComplete", statistics.getTestsComplete() + "");
                values.put("totalLearningTime", statistics.getTotalLearningTime() + "");
                values.put("qCorrect", statistics.getqCorrect());
                values.put("avgTimePeriod", statistics.getAvgTimePerQ());
                values.put("avgLearningTime", statistics.getAvgLearningTime());
                db.insert(statsTable, null, values);
            }

            // The subject list is replaced as a whole, not merged, so subjects missing from the
            // new list disappear.
            if (subject != null && subject.size() > 0) {
                String query = "delete from " + subjectStatsTable;
                db.execSQL(query);
                for (int i = 0; i < subject.size(); i++) {
                    ContentValues val = new ContentValues();
                    val.put("subjectID", subject.get(i).getId());
                    val.put("subjectName", subject.get(i).getName());
                    db.insert(subjectStatsTable, null, val);
                }
            }

            // This block repeats insertStatsTabs: a null or empty list leaves the stored tabs
            // untouched.
            if (tabs != null && tabs.size() > 0) {
                String query = "delete from " + statsTabsTable;
                db.execSQL(query);
                for (int i = 0; i < tabs.size(); i++) {
                    ContentValues val = new ContentValues();
                    val.put("id", tabs.get(i).getId());
                    val.put("name", tabs.get(i).getName());
                    val.put("function", tabs.get(i).getFunction());
                    val.put("orderShow", tabs.get(i).getOrderShow());
                    val.put("isActive", tabs.get(i).getIsActive());
                    db.insert(statsTabsTable, null, val);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Returns null when no row matches or the query fails. When several rows match, the loop keeps
     * the last one.
     */
    public Statistics statistics(Context c, int sub_id, int subPeriod) {
        Statistics s = null;
        try {
            String statisticTable = "SELECT  * FROM " + statsTable + " where subjectID=" + sub_id + " and timePeriod = " + subPeriod;
            SQLiteDatabase database = new DataProvider().getDataBaseManager(c);
            Cursor cursor = database.rawQuery(statisticTable, null);
            if (cursor.moveToFirst()) {
                do {
                    // The object exists before the parsing starts, so a stored count that is not
                    // numeric ends the method with an object holding only the two ids.
                    s = new Statistics();
                    s.setSubjectId(sub_id);
                    s.setTimePerid(subPeriod);
                    // Indexes 2 to 11 assume the columns are declared in the insert order used
                    // above: subjectID, timePeriod, totalMcqs, totalTests, totalVideos,
                    // videosComplete, mcqComplete, testsComplete, totalLearningTime, qCorrect,
                    // avgTimePeriod, avgLearningTime.
                    s.setTotalMcqs(Integer.parseInt(cursor.getString(2)));
                    s.setTotalTests(Integer.parseInt(cursor.getString(3)));
                    s.setTotalVideos(Integer.parseInt(cursor.getString(4)));
                    s.setVideosComplete(Integer.parseInt(cursor.getString(5)));
                    s.setMcqsComplete(Integer.parseInt(cursor.getString(6)));
                    s.setTestsComplete(Integer.parseInt(cursor.getString(7)));
                    s.setTotalLearningTime(cursor.getString(8));
                    s.setqCorrect(cursor.getString(9));
                    s.setAvgTimePerQ(cursor.getString(10));
                    s.setAvgLearningTime(cursor.getString(11));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return s;
    }

    /**
     * An id of 0 puts a synthetic "All Subjects" entry with id 0 first. For example, two stored
     * subjects and id 0 give three entries, and any other id gives two.
     */
    public ArrayList<SubjectName> getSubjectNames(Context c, int id) {
        ArrayList<SubjectName> subject = new ArrayList<>();
        try {
            String subjectQuery = "SELECT  * FROM " + subjectStatsTable;
            SQLiteDatabase database = new DataProvider().getDataBaseManager(c);
            Cursor cursor = database.rawQuery(subjectQuery, null);
            if (id == 0) {
                SubjectName s = new SubjectName();
                s.setName("All Subjects");
                s.setId(0);
                subject.add(s);
            }
            if (cursor.moveToFirst()) {
                do {
                    SubjectName s = new SubjectName();
                    s.setId(cursor.getInt(0));
                    s.setName(cursor.getString(1));
                    subject.add(s);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return subject;
    }

    /**
     * Clears the given month and year, then runs the caller's statement, which refills those rows.
     * A null query leaves the month empty. execSQL runs only one statement.
     */
    public void insertTimeLine(String query, Context c, int month, int year) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(c);
            String timeLineQuery = "delete from " + timeLineStatsTable + " where month = " + month + " and year = " + year;
            db.execSQL(timeLineQuery);
            if (query != null) {
                db.execSQL(query);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The result maps each display date to its entries. Because the map is a LinkedHashMap, groups
     * come out in the order of their first row, so the group holding the newest queryDate comes
     * first.
     */
    public LinkedHashMap<String, ArrayList<TimelineStats>> getTimeLineStats(Context c, int month, int year, String type) {
        LinkedHashMap<String, ArrayList<TimelineStats>> timeLineLinkedHashMap = new LinkedHashMap<>();
        try {
            String query = "";
            String[] args = null;
            // The literal "All" turns off the type filter, matching the first entry that
            // getDisctinctType returns. Any other type is bound as a parameter. A null type throws
            // here and gives an empty map.
            if (!type.equals("All")) {
                query = "SELECT  * FROM " + timeLineStatsTable + " where month = " + month + " and year = " + year + " and type = ? order by queryDate DESC,null";
                args = new String[]{type};
            } else {
                query = "SELECT  * FROM " + timeLineStatsTable + " where month = " + month + " and year = " + year + " order by queryDate DESC,null";
            }
            SQLiteDatabase database = new DataProvider().getDataBaseManager(c);
            Cursor cursor = database.rawQuery(query, args);
            if (cursor.moveToFirst()) {
                do {
                    TimelineStats t = new TimelineStats();
                    // Column order assumed: moduleID, name, subjectID, subjectName, type, date,
                    // queryDate, month, year.
                    t.setModuleID(cursor.getString(0));
                    t.setName(cursor.getString(1));
                    t.setSubjectID(cursor.getInt(2));
                    t.setSubjectName(cursor.getString(3));
                    t.setType(cursor.getString(4));
                    t.setDate(cursor.getString(5));
                    t.setQueryDate(cursor.getString(6));
                    t.setMonth(cursor.getInt(7));
                    t.setYear(cursor.getInt(8));
                    // group entries by their display date
                    if (timeLineLinkedHashMap.containsKey(t.getDate())) {
                        timeLineLinkedHashMap.get(t.getDate()).add(t);
                    } else {
                        ArrayList<TimelineStats> stats = new ArrayList<>();
                        stats.add(t);
                        timeLineLinkedHashMap.put(t.getDate(), stats);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return timeLineLinkedHashMap;
    }

    /**
     * Builds the type choices for one month: "All" first, then each stored type once. If the query
     * fails before "All" is added, the list comes back empty.
     */
    public ArrayList<String> getDisctinctType(Context c, int month, int year) {
        ArrayList<String> timeLineType = new ArrayList<>();
        try {
            String query = "SELECT  distinct(type) FROM " + timeLineStatsTable + " where month = " + month + " and year = " + year + " order by queryDate DESC,null ";
            SQLiteDatabase database = new DataProvider().getDataBaseManager(c);
            Cursor cursor = database.rawQuery(query, null);
            timeLineType.add("All");
            if (cursor.moveToFirst()) {
                do {
                    timeLineType.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return timeLineType;
    }

    /**
     * Works like insertTimeLine, but the replaced slice is every progress row of one subject.
     */
    public void insertProgressStats(String query, Context c, int subId) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(c);
            String pQuery = "delete from " + progressStatsTable + " where subjectID = " + subId;
            db.execSQL(pQuery);
            if (query != null) {
                db.execSQL(query);
            }
        } catch (Exception e) {
        }
    }

    public ArrayList<ProgressStats> getProgressStats(Context c, int subId) {
        ArrayList<ProgressStats> pList = new ArrayList<>();
        try {
            // Rows come back sorted by orderShow. Column 7 is skipped, and the colour value is
            // read from column 8.
            String query = "SELECT  * FROM " + progressStatsTable + " where subjectID = " + subId + " order by orderShow ASC";
            SQLiteDatabase database = new DataProvider().getDataBaseManager(c);
            Cursor cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    ProgressStats p = new ProgressStats();
                    p.setTopicID(cursor.getString(0));
                    p.setTopicName(cursor.getString(1));
                    p.setVideos(cursor.getString(2));
                    p.setqBank(cursor.getString(3));
                    p.setAccuracy(cursor.getString(4));
                    p.setComplete(cursor.getInt(5));
                    p.setSubjectID(cursor.getInt(6));
                    p.setRgb(cursor.getString(8));
                    pList.add(p);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return pList;
    }

    /**
     * Searches the timeline across every month. It matches the filter as a substring of name,
     * subjectName, type or date, and rows are grouped by date as in getTimeLineStats.
     */
    public LinkedHashMap<String, ArrayList<TimelineStats>> getFilteredStats(Context c, String filter) {
        LinkedHashMap<String, ArrayList<TimelineStats>> timeLineLinkedHashMap = new LinkedHashMap<>();
        try {
            String query = "SELECT  * FROM " + timeLineStatsTable + " where name like ? or subjectName like ? or type like ? or date like ? order by queryDate DESC,null";
            // The filter is wrapped in % wildcards and is not escaped, so any % or _ in it also
            // acts as a wildcard. SQLite LIKE ignores ASCII case. A null filter becomes the text
            // "%null%".
            String pattern = "%" + filter + "%";
            SQLiteDatabase database = new DataProvider().getDataBaseManager(c);
            Cursor cursor = database.rawQuery(query, new String[]{pattern, pattern, pattern, pattern});
            if (cursor.moveToFirst()) {
                do {
                    TimelineStats t = new TimelineStats();
                    t.setModuleID(cursor.getString(0));
                    t.setName(cursor.getString(1));
                    t.setSubjectID(cursor.getInt(2));
                    t.setSubjectName(cursor.getString(3));
                    t.setType(cursor.getString(4));
                    t.setDate(cursor.getString(5));
                    t.setQueryDate(cursor.getString(6));
                    t.setMonth(cursor.getInt(7));
                    t.setYear(cursor.getInt(8));
                    // group entries by their display date
                    if (timeLineLinkedHashMap.containsKey(t.getDate())) {
                        timeLineLinkedHashMap.get(t.getDate()).add(t);
                    } else {
                        ArrayList<TimelineStats> stats = new ArrayList<>();
                        stats.add(t);
                        timeLineLinkedHashMap.put(t.getDate(), stats);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return timeLineLinkedHashMap;
    }

    /**
     * Fully replaces the tabs when the list has items. A null or empty list leaves the table
     * unchanged.
     */
    public void insertStatsTabs(ArrayList<StatsTabs> tabs, Context c) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(c);
            if (tabs != null && tabs.size() > 0) {
                String query = "delete from " + statsTabsTable;
                db.execSQL(query);
                for (int i = 0; i < tabs.size(); i++) {
                    ContentValues val = new ContentValues();
                    val.put("id", tabs.get(i).getId());
                    val.put("name", tabs.get(i).getName());
                    val.put("function", tabs.get(i).getFunction());
                    val.put("orderShow", tabs.get(i).getOrderShow());
                    val.put("isActive", tabs.get(i).getIsActive());
                    db.insert(statsTabsTable, null, val);
                }
            }
        } catch (Exception e) {
        }
    }

    public ArrayList<StatsTabs> getStatsTabs(Context c) {
        ArrayList<StatsTabs> list = new ArrayList<>();
        try {
            // Only active tabs are returned, sorted by orderShow. Column order assumed: id, name,
            // function, orderShow, isActive.
            String query = "SELECT  * FROM " + statsTabsTable + " where isActive=1 order by orderShow ASC,null";
            SQLiteDatabase database = new DataProvider().getDataBaseManager(c);
            Cursor cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    StatsTabs t = new StatsTabs();
                    t.setId(cursor.getInt(0));
                    t.setName(cursor.getString(1));
                    t.setFunction(cursor.getString(2));
                    t.setOrderShow(cursor.getInt(3));
                    t.setIsActive(cursor.getInt(4));
                    list.add(t);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return list;
    }
}
