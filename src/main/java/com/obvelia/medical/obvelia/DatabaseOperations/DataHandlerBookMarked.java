/*
 * Stores and reads bookmarked questions in one SQLite table, using the html column as a tag for
 * the kind of bookmark: '1', '2' and '3' for whole lists, '1.::.<section>' for one section and
 * '2.::.<paper>' for one paper. Each insert method deletes the rows for its tag, then removes any
 * row with the same quesID and paperID as an incoming item, then writes all items with a single
 * multi-row INSERT. The read methods select by the same tag strings, optionally narrowed by a
 * filter value, and rebuild BookMarkQuestions models by column position. The filter lists start
 * with "All", which the read methods treat as "no filter". Every method catches and drops all
 * exceptions, so callers get an empty result or an unchanged table instead of an error.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obvelia.medical.obvelia.model.BookMarkQuestions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Holds no state besides the table name, so a new instance can be created wherever one is needed,
 * and calls on different instances reach the same table.
 */
public class DataHandlerBookMarked {
    /**
     * Every query in this class is built by concatenating this name, so changing it moves all
     * reads and writes together.
     */
    public String bookMarkQuestionsTableName = "bookMarkQuestions";

    /**
     * Replaces all rows tagged '1' with the given list; the caller's objects are changed in place,
     * since paperID and quesText are overwritten before the values are written. A null or empty
     * list still runs the delete, so it clears the tag.
     */
    public void insertBookMarkedQuestionsL(ArrayList<BookMarkQuestions> bookMarkQuestions, Context context) {
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            // Also removes rows whose pagination contains '@@'; none of the insert methods in this
            // class writes such a row, because each one stores pagination as ''.
            String deleteTabQuery = "delete from " + bookMarkQuestionsTableName + " where html='1' or pagination like '%@@%'";
            db.execSQL(deleteTabQuery);
            if (bookMarkQuestions != null && bookMarkQuestions.size() > 0) {
                String insertQueryAllSubjKm = "INSERT INTO " + bookMarkQuestionsTableName + "(sectionID,sectionName,paperID,paperName,quesID,quesText,html,isBookMarked,orderShow,isActive,pagination) values";
                for (int i = 0; i < bookMarkQuestions.size(); i++) {
                    // Builds a synthetic paperID from the section, for example sectionID 5 gives
                    // "sect@@@@5", so setUnBookMarked must be given this same string to remove the
                    // row.
                    bookMarkQuestions.get(i).setPaperID("sect@@@@" + bookMarkQuestions.get(i).getSectionID());
                    // The stored question text is taken from the item's html value, which replaces
                    // whatever quesText the caller set.
                    bookMarkQuestions.get(i).setQuesText(bookMarkQuestions.get(i).getHtml());
                    // Drops any earlier row with the same quesID and paperID, so writing a
                    // question again replaces it instead of adding a second row with that key.
                    String deleteQuery = "delete from " + bookMarkQuestionsTableName + " where quesID = " + bookMarkQuestions.get(i).getQuesID() + " and paperID = " + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperID());
                    db.execSQL(deleteQuery);
                    // Each tuple ends with a comma, so two items give "values(...),(...),"; the
                    // column order must match the INSERT column list, with the tag '1' written as
                    // html and '' as pagination.
                    String temp = "(" + bookMarkQuestions.get(i).getSectionID() + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getSectionName()) + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperID()) + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperName()) + "," + bookMarkQuestions.get(i).getQuesID() + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getQuesText()) + ", '1'," + bookMarkQuestions.get(i).getIsBookMarked() + "," + bookMarkQuestions.get(i).getOrderShow() + "," + bookMarkQuestions.get(i).getIsActive() + ",'')" + ",";
                    insertQueryAllSubjKm = insertQueryAllSubjKm + temp;
                }
                // The statement always begins with the INSERT text, so this branch always runs;
                // substring drops the last trailing comma so the statement ends at the final
                // closing parenthesis.
                if (!insertQueryAllSubjKm.equals(""))
                    db.execSQL(insertQueryAllSubjKm.substring(0, insertQueryAllSubjKm.length() - 1));
            }

        } catch (Exception ex) {
        }
    }
    /**
     * Same flow as insertBookMarkedQuestionsL, but rows use the tag '3' and a paperID of the form
     * "sect!!!!<sectionID>", so these rows never share a paperID with the '1' rows and the
     * duplicate delete does not touch them.
     */
    public void insertBookMarkedQuestionsTab3(ArrayList<BookMarkQuestions> bookMarkQuestions, Context context) {
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            // Clears the '3' rows together with any row whose pagination contains '@@', before the
            // new list is written.
            String deleteTabQuery = "delete from " + bookMarkQuestionsTableName + " where html='3' or pagination like '%@@%'";
            db.execSQL(deleteTabQuery);
            if (bookMarkQuestions != null && bookMarkQuestions.size() > 0) {
                String insertQueryAllSubjKm = "INSERT INTO " + bookMarkQuestionsTableName + "(sectionID,sectionName,paperID,paperName,quesID,quesText,html,isBookMarked,orderShow,isActive,pagination) values";
                for (int i = 0; i < bookMarkQuestions.size(); i++) {
                    // For sectionID 5 this gives "sect!!!!5", which deleteTreasuresBookmarks does
                    // not need, since that method deletes by sectionID and tag.
                    bookMarkQuestions.get(i).setPaperID("sect!!!!" + bookMarkQuestions.get(i).getSectionID());
                    bookMarkQuestions.get(i).setQuesText(bookMarkQuestions.get(i).getHtml());
                    String deleteQuery = "delete from " + bookMarkQuestionsTableName + " where quesID = " + bookMarkQuestions.get(i).getQuesID() + " and paperID = " + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperID());
                    db.execSQL(deleteQuery);
                    String temp = "(" + bookMarkQuestions.get(i).getSectionID() + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getSectionName()) + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperID()) + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperName()) + "," + bookMarkQuestions.get(i).getQuesID() + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getQuesText()) + ", '3'," + bookMarkQuestions.get(i).getIsBookMarked() + "," + bookMarkQuestions.get(i).getOrderShow() + "," + bookMarkQuestions.get(i).getIsActive() + ",'')" + ",";
                    insertQueryAllSubjKm = insertQueryAllSubjKm + temp;
                }
                if (!insertQueryAllSubjKm.equals(""))
                    db.execSQL(insertQueryAllSubjKm.substring(0, insertQueryAllSubjKm.length() - 1));
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Replaces the bookmarks of one section, with the tag '1.::.<pos>'; unlike the whole-list
     * inserts it keeps the caller's paperID and deletes only this tag, leaving rows with '@@' in
     * pagination alone.
     */
    public void insertBookMarkedQuestionsL2(ArrayList<BookMarkQuestions> bookMarkQuestions, Context context, int pos) {
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            // For pos 4 the tag is "1.::.4"; getBookMarksQuestionsSecFi,
            // getBookMarksQuestionsSearch and getFiltersSec rebuild exactly this string from their
            // section id to find these rows.
            String html = "1" + ".::." + pos;
            // The tag is quoted by hand here; it holds only "1.::." and an int, so no escaping is
            // needed.
            String deleteTabQuery = "delete from " + bookMarkQuestionsTableName + " where html='" + html + "'";
            db.execSQL(deleteTabQuery);
            if (bookMarkQuestions != null && bookMarkQuestions.size() > 0) {
                String insertQueryAllSubjKm = "INSERT INTO " + bookMarkQuestionsTableName + "(sectionID,sectionName,paperID,paperName,quesID,quesText,html,isBookMarked,orderShow,isActive,pagination) values";
                for (int i = 0; i < bookMarkQuestions.size(); i++) {
                    // The duplicate check uses the caller's paperID, so a row with that paperID
                    // and quesID under any other tag is removed as well.
                    String deleteQuery = "delete from " + bookMarkQuestionsTableName + " where quesID = " + bookMarkQuestions.get(i).getQuesID() + " and paperID = " + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperID());
                    db.execSQL(deleteQuery);
                    // Packs the grouping key in front of the section name, for example html
                    // "Chapter 1" and sectionName "Heart" give "Chapter 1.::.Heart"; the readers
                    // split it back apart. The item is changed in place, so passing the same
                    // objects twice prefixes them twice.
                    String sectionName = bookMarkQuestions.get(i).getHtml() + ".::." + bookMarkQuestions.get(i).getSectionName();
                    bookMarkQuestions.get(i).setSectionName(sectionName);
                    String temp = " (" + bookMarkQuestions.get(i).getSectionID() + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getSectionName()) + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperID()) + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperName()) + "," + bookMarkQuestions.get(i).getQuesID() + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getQuesText()) + ", '" + html + "'," + bookMarkQuestions.get(i).getIsBookMarked() + "," + bookMarkQuestions.get(i).getOrderShow() + "," + bookMarkQuestions.get(i).getIsActive() + ",'')" + ",";
                    insertQueryAllSubjKm = insertQueryAllSubjKm + temp;
                }
                if (!insertQueryAllSubjKm.equals(""))
                    db.execSQL(insertQueryAllSubjKm.substring(0, insertQueryAllSubjKm.length() - 1));
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Replaces the bookmarks of one paper under the tag '2.::.<paperID>'; the tag is escaped
     * because paperID is an arbitrary string.
     */
    public void insertBookMarkedQuestionsTestL2(ArrayList<BookMarkQuestions> bookMarkQuestions, Context context, String paperID) {
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            // For paperID "P9" the tag is "2.::.P9", which getBookMarksQuestionsTestOFPaper and
            // getFiltersTestSec(String, Context) rebuild the same way.
            String html = "2" + ".::." + paperID;
            String deleteTabQuery = "delete from " + bookMarkQuestionsTableName + " where html=" + DatabaseUtils.sqlEscapeString(html);
            db.execSQL(deleteTabQuery);
            if (bookMarkQuestions != null && bookMarkQuestions.size() > 0) {

                String insertQueryAllSubjKm = "INSERT INTO " + bookMarkQuestionsTableName + "(sectionID,sectionName,paperID,paperName,quesID,quesText,html,isBookMarked,orderShow,isActive,pagination) values";
                for (int i = 0; i < bookMarkQuestions.size(); i++) {
                    String deleteQuery = "delete from " + bookMarkQuestionsTableName + " where quesID = " + bookMarkQuestions.get(i).getQuesID() + " and paperID = " + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperID());
                    db.execSQL(deleteQuery);
                    // The item's html value becomes its paperName, which is the column those two
                    // readers filter and list on.
                    String sectionName = bookMarkQuestions.get(i).getHtml();
                    bookMarkQuestions.get(i).setPaperName(sectionName);
                    String temp = "(" + bookMarkQuestions.get(i).getSectionID() + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getSectionName()) + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperID()) + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperName()) + "," + bookMarkQuestions.get(i).getQuesID() + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getQuesText()) + ", " + DatabaseUtils.sqlEscapeString(html) + "," + bookMarkQuestions.get(i).getIsBookMarked() + "," + bookMarkQuestions.get(i).getOrderShow() + "," + bookMarkQuestions.get(i).getIsActive() + ",'')" + ",";
                    insertQueryAllSubjKm = insertQueryAllSubjKm + temp;
                }
                if (!insertQueryAllSubjKm.equals(""))
                    db.execSQL(insertQueryAllSubjKm.substring(0, insertQueryAllSubjKm.length() - 1));
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Returns one section's bookmarks grouped by the key packed into sectionName by
     * insertBookMarkedQuestionsL2; the LinkedHashMap keeps groups in the order their first row
     * appears, which follows orderShow.
     */
    public LinkedHashMap<String, ArrayList<BookMarkQuestions>> getBookMarksQuestionsSecFi(int secionID, Context context, String filter) {
        LinkedHashMap<String, ArrayList<BookMarkQuestions>> map = new LinkedHashMap<>();
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            String html = "1" + ".::." + secionID;
            String dataQuery = "";
            // "All", the first entry of getFiltersSec, means no paperName condition; any other
            // value must equal a stored paperName exactly.
            if (filter.equals("All")) {
                dataQuery = "Select * from " + bookMarkQuestionsTableName + " where html = '" + html + "' order by orderShow ASC,null";
            } else {
                dataQuery = "Select * from " + bookMarkQuestionsTableName + " where html = '" + html + "' and paperName = " + DatabaseUtils.sqlEscapeString(filter) + " order by orderShow ASC,null";
            }
            if (dataQuery != "") {
                Cursor kkCursor = db.rawQuery(dataQuery, null);
                if (kkCursor.moveToFirst()) {
                    do {
                        BookMarkQuestions model = new BookMarkQuestions();
                        model.setSectionID(kkCursor.getInt(0));
                        model.setSectionName(kkCursor.getString(1));
                        model.setPaperID(kkCursor.getString(2));
                        model.setPaperName(kkCursor.getString(3));
                        model.setQuesID(kkCursor.getInt(4));
                        model.setQuesText(kkCursor.getString(5));
                        model.setHtml(kkCursor.getString(6));
                        model.setIsBookMarked(kkCursor.getInt(7));
                        model.setOrderShow(kkCursor.getInt(8));
                        // Splits the packed name into key and id, so "Chapter 1.::.Heart" files
                        // the model under "Chapter 1" with id "Heart"; a name without the
                        // separator stays whole and is used as the key itself.
                        if (model.getSectionName().split(".::.").length > 1) {
                            String keyTemp = model.getSectionName().split(".::.")[0];
                            model.setId(model.getSectionName().split(".::.")[1]);
                            model.setSectionName(keyTemp);
                        }
                        // Rows sharing a key are appended in cursor order, so each group's list
                        // keeps the orderShow sort.
                        if (map.containsKey(model.getSectionName())) {
                            map.get(model.getSectionName()).add(model);
                        } else {
                            ArrayList<BookMarkQuestions> temp = new ArrayList<>();
                            temp.add(model);
                            map.put(model.getSectionName(), temp);
                        }
                    } while (kkCursor.moveToNext());
                }
                kkCursor.close();
            }
        } catch (Exception e) {

        }
        return map;
    }

    /**
     * Reads one paper's bookmarks written by insertBookMarkedQuestionsTestL2, sorted by quesID;
     * the filter is compared to paperName, which that insert set from each item's html value.
     */
    public ArrayList<BookMarkQuestions> getBookMarksQuestionsTestOFPaper(String paperID, Context context, String filter) {
        ArrayList<BookMarkQuestions> list = new ArrayList<>();
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            String html = "2" + ".::." + paperID;
            String dataQuery = "";
            if (filter.equals("All")) {
                dataQuery = "Select * from " + bookMarkQuestionsTableName + " where html = " + DatabaseUtils.sqlEscapeString(html) + " order by quesID ASC,null";
            } else {
                dataQuery = "Select * from " + bookMarkQuestionsTableName + " where html = " + DatabaseUtils.sqlEscapeString(html) + " and paperName = " + DatabaseUtils.sqlEscapeString(filter) + " order by quesID ASC,null";
            }
            if (dataQuery != "") {
                Cursor kkCursor = db.rawQuery(dataQuery, null);
                if (kkCursor.moveToFirst()) {
                    do {
                        BookMarkQuestions model = new BookMarkQuestions();
                        model.setSectionID(kkCursor.getInt(0));
                        model.setSectionName(kkCursor.getString(1));
                        model.setPaperID(kkCursor.getString(2));
                        model.setPaperName(kkCursor.getString(3));
                        model.setQuesID(kkCursor.getInt(4));
                        model.setQuesText(kkCursor.getString(5));
                        model.setHtml(kkCursor.getString(6));
                        model.setIsBookMarked(kkCursor.getInt(7));
                        model.setOrderShow(kkCursor.getInt(8));
                        // Overrides the stored flag so every returned model reports itself as
                        // bookmarked, whatever value was saved.
                        model.setIsBookMarked(1);
                        list.add(model);
                    } while (kkCursor.moveToNext());
                }
                kkCursor.close();
            }
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * Search version of getBookMarksQuestionsSecFi: filterSub picks the paperName ("All" for
     * none), and filter is matched as a substring of sectionName or quesText.
     */
    public LinkedHashMap<String, ArrayList<BookMarkQuestions>> getBookMarksQuestionsSearch(int secionID, Context context, String filter, String filterSub) {
        LinkedHashMap<String, ArrayList<BookMarkQuestions>> map = new LinkedHashMap<>();
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            String html = "1" + ".::." + secionID;
            String dataQuery = "";
            if (filterSub.equals("All")) {
                // Wrapping the text as "%text%" makes LIKE match it anywhere; because sectionName
                // still holds the packed "key.::.name" form, a search can match either the key or
                // the name. Any % or _ the user types also acts as a wildcard.
                dataQuery = "Select * from " + bookMarkQuestionsTableName + " where html = '" + html + "' and ( sectionName like " + DatabaseUtils.sqlEscapeString("%" + filter + "%") + " or quesText like " + DatabaseUtils.sqlEscapeString("%" + filter + "%") + " ) order by orderShow ASC,null";
            } else {
                dataQuery = "Select * from " + bookMarkQuestionsTableName + " where html = '" + html + "' and paperName =" + DatabaseUtils.sqlEscapeString(filterSub) + " and ( sectionName like " + DatabaseUtils.sqlEscapeString("%" + filter + "%") + " or quesText like " + DatabaseUtils.sqlEscapeString("%" + filter + "%") + " ) order by orderShow ASC,null";
            }
            if (dataQuery != "") {
                Cursor kkCursor = db.rawQuery(dataQuery, null);
                if (kkCursor.moveToFirst()) {
                    do {
                        BookMarkQuestions model = new BookMarkQuestions();
                        model.setSectionID(kkCursor.getInt(0));
                        model.setSectionName(kkCursor.getString(1));
                        model.setPaperID(kkCursor.getString(2));
                        model.setPaperName(kkCursor.getString(3));
                        model.setQuesID(kkCursor.getInt(4));
                        model.setQuesText(kkCursor.getString(5));
                        model.setHtml(kkCursor.getString(6));
                        model.setIsBookMarked(kkCursor.getInt(7));
                        model.setOrderShow(kkCursor.getInt(8));
                        if (model.getSectionName().split(".::.").length > 1) {
                            String keyTemp = model.getSectionName().split(".::.")[0];
                            model.setId(model.getSectionName().split(".::.")[1]);
                            model.setSectionName(keyTemp);
                        }
                        if (map.containsKey(model.getSectionName())) {
                            map.get(model.getSectionName()).add(model);
                        } else {
                            ArrayList<BookMarkQuestions> temp = new ArrayList<>();
                            temp.add(model);
                            map.put(model.getSectionName(), temp);
                        }
                    } while (kkCursor.moveToNext());
                }
                kkCursor.close();
            }
        } catch (Exception e) {
        }
        return map;
    }

    /**
     * Builds the filter choices for one section: "All" first, then each distinct paperName under
     * the tag '1.::.<secionID>'.
     */
    public ArrayList<String> getFiltersSec(int secionID, Context context) {
        ArrayList<String> list = new ArrayList<>();
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            String html = "1" + ".::." + secionID;
            String dataQuery = "Select distinct paperName from " + bookMarkQuestionsTableName + " where html = '" + html + "' order by orderShow ASC,null";
            // Added before the query runs, so the list holds at least "All" even when the section
            // has no rows or the query fails.
            list.add("All");
            if (dataQuery != "") {
                Cursor kkCursor = db.rawQuery(dataQuery, null);
                if (kkCursor.moveToFirst()) {
                    do {
                        list.add(kkCursor.getString(0));
                    } while (kkCursor.moveToNext());
                }
                kkCursor.close();
            }
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * Filter choices for one paper, read from the same paperName values that
     * getBookMarksQuestionsTestOFPaper filters on.
     */
    public ArrayList<String> getFiltersTestSec(String paperID, Context context) {
        ArrayList<String> list = new ArrayList<>();
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            String html = "2" + ".::." + paperID;
            String dataQuery = "Select distinct paperName from " + bookMarkQuestionsTableName + " where html = " + DatabaseUtils.sqlEscapeString(html) + " order by quesID ASC,null";
            list.add("All");
            if (dataQuery != "") {
                Cursor kkCursor = db.rawQuery(dataQuery, null);
                if (kkCursor.moveToFirst()) {
                    do {
                        list.add(kkCursor.getString(0));
                    } while (kkCursor.moveToNext());
                }
                kkCursor.close();
            }
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * Filter choices for the '2' rows, taken from quesText, which is the column
     * getBookMarkQuestionsLearning2 compares its filter against.
     */
    public ArrayList<String> getFiltersTestSec(Context context) {
        ArrayList<String> list = new ArrayList<>();
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            String dataQuery = "Select distinct quesText from " + bookMarkQuestionsTableName + " where html = '2' order by orderShow ASC,null";
            list.add("All");
            if (dataQuery != "") {
                Cursor kkCursor = db.rawQuery(dataQuery, null);
                if (kkCursor.moveToFirst()) {
                    do {
                        list.add(kkCursor.getString(0));
                    } while (kkCursor.moveToNext());
                }
                kkCursor.close();
            }
        } catch (Exception e) {

        }
        return list;
    }

    /**
     * Returns every row tagged exactly '1', as written by insertBookMarkedQuestionsL;
     * section-level rows tagged '1.::.<id>' are not included because the comparison is an
     * equality.
     */
    public ArrayList<BookMarkQuestions> getBookMarkQuestionsLearning1(Context context) {
        ArrayList<BookMarkQuestions> list = new ArrayList<>();
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);

            String dataQuery = "Select * from " + bookMarkQuestionsTableName + " where html = '1' order by orderShow ASC,null";
            if (dataQuery != "") {
                Cursor kkCursor = db.rawQuery(dataQuery, null);
                if (kkCursor.moveToFirst()) {
                    do {
                        BookMarkQuestions model = new BookMarkQuestions();
                        model.setSectionID(kkCursor.getInt(0));
                        model.setSectionName(kkCursor.getString(1));
                        model.setPaperID(kkCursor.getString(2));
                        model.setPaperName(kkCursor.getString(3));
                        model.setQuesID(kkCursor.getInt(4));
                        model.setQuesText(kkCursor.getString(5));
                        model.setHtml(kkCursor.getString(6));
                        model.setIsBookMarked(kkCursor.getInt(7));
                        model.setOrderShow(kkCursor.getInt(8));
                        list.add(model);
                    } while (kkCursor.moveToNext());

                }
                kkCursor.close();
            }
        } catch (Exception e) {
        }
        return list;
    }
    /**
     * Returns every row tagged exactly '3', the rows written by insertBookMarkedQuestionsTab3, in
     * orderShow order.
     */
    public ArrayList<BookMarkQuestions> getBookMarkQuestionsLearningTab3(Context context) {
        ArrayList<BookMarkQuestions> list = new ArrayList<>();
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);

            String dataQuery = "Select * from " + bookMarkQuestionsTableName + " where html = '3' order by orderShow ASC,null";
            if (dataQuery != "") {
                Cursor kkCursor = db.rawQuery(dataQuery, null);
                if (kkCursor.moveToFirst()) {
                    do {
                        BookMarkQuestions model = new BookMarkQuestions();
                        model.setSectionID(kkCursor.getInt(0));
                        model.setSectionName(kkCursor.getString(1));
                        model.setPaperID(kkCursor.getString(2));
                        model.setPaperName(kkCursor.getString(3));
                        model.setQuesID(kkCursor.getInt(4));
                        model.setQuesText(kkCursor.getString(5));
                        model.setHtml(kkCursor.getString(6));
                        model.setIsBookMarked(kkCursor.getInt(7));
                        model.setOrderShow(kkCursor.getInt(8));
                        list.add(model);
                    } while (kkCursor.moveToNext());

                }
                kkCursor.close();
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Returns the rows tagged '2' written by insertBookMarkedQuestionsTest, optionally limited to
     * one quesText value offered by getFiltersTestSec(Context).
     */
    public ArrayList<BookMarkQuestions> getBookMarkQuestionsLearning2(Context context, String filter) {
        ArrayList<BookMarkQuestions> list = new ArrayList<>();
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            String dataQuery = "";
            if (filter.equals("All")) {
                dataQuery = "Select * from " + bookMarkQuestionsTableName + " where html = '2' order by orderShow ASC,null";
            } else {
                // Escaping the filter lets a question text containing quotes still match exactly.
                dataQuery = "Select * from " + bookMarkQuestionsTableName + " where html = '2' and quesText =" + DatabaseUtils.sqlEscapeString(filter) + " order by orderShow ASC,null";
            }
            if (dataQuery != "") {
                Cursor kkCursor = db.rawQuery(dataQuery, null);
                if (kkCursor.moveToFirst()) {
                    do {
                        BookMarkQuestions model = new BookMarkQuestions();
                        model.setSectionID(kkCursor.getInt(0));
                        model.setSectionName(kkCursor.getString(1));
                        model.setPaperID(kkCursor.getString(2));
                        model.setPaperName(kkCursor.getString(3));
                        model.setQuesID(kkCursor.getInt(4));
                        model.setQuesText(kkCursor.getString(5));
                        model.setHtml(kkCursor.getString(6));
                        model.setIsBookMarked(kkCursor.getInt(7));
                        model.setOrderShow(kkCursor.getInt(8));
                        list.add(model);
                    } while (kkCursor.moveToNext());

                }
                kkCursor.close();
            }
        } catch (Exception e) {
        }
        return list;
    }

    /**
     * Maps sectionID to sectionName over active rows; distinct applies to the pair, so a section
     * stored under several names gives several rows and the last one read replaces the earlier
     * ones.
     */
    public HashMap<Integer, String> getSectionName(Context context) {
        HashMap<Integer, String> list = new HashMap<>();
        try {
            String sql = "SELECT  distinct sectionID,sectionName FROM " + bookMarkQuestionsTableName + " where isActive=1";
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);

            Cursor cursor = db.rawQuery(sql, null);
            if (cursor.moveToFirst()) {
                do {
                    // Column positions follow the select list, so 0 is sectionID and 1 is
                    // sectionName.
                    list.put(cursor.getInt(0), cursor.getString(1));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {
        }
        return list;
    }

    /**
     * Returns rows whose sectionID is in res, or all rows by descending orderShow when res joins
     * to an empty string; the IN branch adds no ORDER BY, so its row order is left to SQLite.
     */
    public ArrayList<BookMarkQuestions> getFiltered(Context context, ArrayList<String> res, String filter) {
        ArrayList<BookMarkQuestions> list = new ArrayList<>();
        try {
            String result = "";
            // The ids are joined as raw text, so ["3","7"] produces "sectionID in(3,7)"; each
            // entry must already be a valid SQL value.
            result = TextUtils.join(",", res);
            ArrayList<String> temp = new ArrayList<>();
            String sql = "";
            if (result != "")
                sql = "SELECT  * FROM " + bookMarkQuestionsTableName + " where sectionID in(" + result + ")";
            else
                sql = "SELECT  * FROM " + bookMarkQuestionsTableName + " order by orderShow DESC,null";
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            Cursor cursor = db.rawQuery(sql, null);

            if (cursor.moveToFirst()) {
                do {
                    BookMarkQuestions model = new BookMarkQuestions();
                    model.setSectionID(cursor.getInt(0));
                    model.setSectionName(cursor.getString(1));
                    model.setPaperID(cursor.getString(2));
                    model.setPaperName(cursor.getString(3));
                    model.setQuesID(cursor.getInt(4));
                    model.setQuesText(cursor.getString(5));
                    model.setHtml(cursor.getString(6));
                    model.setIsBookMarked(cursor.getInt(7));
                    model.setOrderShow(cursor.getInt(8));
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception ex) {

        }
        return list;
    }

    public void setUnBookMarked(String paperID, int quesID, Context context) {
        try {
            String sql = "";
            sql = "delete from " + bookMarkQuestionsTableName + " where paperID = " + DatabaseUtils.sqlEscapeString(paperID) + " and quesID = " + quesID;
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            db.execSQL(sql);

        } catch (Exception ex) {

        }
    }

    /**
     * Replaces all rows tagged '2'; unlike the other whole-list inserts it keeps the caller's
     * paperID and quesText and changes paperName instead.
     */
    public void insertBookMarkedQuestionsTest(ArrayList<BookMarkQuestions> bookMarkQuestions, Context context) {
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            String deleteTabQuery = "delete from " + bookMarkQuestionsTableName + " where html='2' or pagination like '%@@%'";
            db.execSQL(deleteTabQuery);
            if (bookMarkQuestions != null && bookMarkQuestions.size() > 0) {
                String insertQueryAllSubjKm = "INSERT INTO " + bookMarkQuestionsTableName + "(sectionID,sectionName,paperID,paperName,quesID,quesText,html,isBookMarked,orderShow,isActive,pagination) values";
                for (int i = 0; i < bookMarkQuestions.size(); i++) {
                    // Appends the item's html value to its paperName, for example "Paper A" and
                    // html "Q1" give "Paper A.::.Q1"; the item is changed in place, so passing it
                    // again appends a second time.
                    String sectionName = bookMarkQuestions.get(i).getPaperName() + ".::." + bookMarkQuestions.get(i).getHtml();
                    bookMarkQuestions.get(i).setPaperName(sectionName);
                    String deleteQuery = "delete from " + bookMarkQuestionsTableName + " where quesID = " + bookMarkQuestions.get(i).getQuesID() + " and paperID = " + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperID());
                    db.execSQL(deleteQuery);
                    String temp = "(" + bookMarkQuestions.get(i).getSectionID() + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getSectionName()) + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperID()) + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getPaperName()) + "," + bookMarkQuestions.get(i).getQuesID() + "," + DatabaseUtils.sqlEscapeString(bookMarkQuestions.get(i).getQuesText()) + ", '2'," + bookMarkQuestions.get(i).getIsBookMarked() + "," + bookMarkQuestions.get(i).getOrderShow() + "," + bookMarkQuestions.get(i).getIsActive() + ",'')" + ",";
                    insertQueryAllSubjKm = insertQueryAllSubjKm + temp;
                }
                if (!insertQueryAllSubjKm.equals(""))
                    db.execSQL(insertQueryAllSubjKm.substring(0, insertQueryAllSubjKm.length() - 1));
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Removes a section's bookmarks of both kinds: the '1' rows with this sectionID, and every row
     * tagged '1.::.<pos>' regardless of its sectionID.
     */
    public void deleteSubjectBookmarks(Context context, int pos) {
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            String deleteQuery = "delete from " + bookMarkQuestionsTableName + " where sectionID=" + pos + " and html='1'";
            // The pattern holds no % or _, so LIKE matches only the whole tag, such as "1.::.4"
            // for pos 4.
            String deleteQueryL2 = "delete from " + bookMarkQuestionsTableName + " where  html like '1" + ".::." + pos + "'";
            db.execSQL(deleteQuery);
            db.execSQL(deleteQueryL2);
        } catch (Exception ex) {

        }
    }
    /**
     * Removes a paper's '2' rows with this paperID and every row tagged '2.::.<paperId>'; both
     * strings are escaped because paperId is arbitrary text.
     */
    public void deletePaperBookmarks(Context context, String paperId) {
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            String deleteQuery = "delete from " + bookMarkQuestionsTableName + " where paperID=" + DatabaseUtils.sqlEscapeString(paperId) + " and html='2'";
            String deleteQueryL2 = "delete from " + bookMarkQuestionsTableName + " where  html like " + DatabaseUtils.sqlEscapeString("2" + ".::." + paperId);
            db.execSQL(deleteQuery);
            db.execSQL(deleteQueryL2);
        } catch (Exception ex) {

        }
    }
    /**
     * Only the '3' rows of the section are removed; no section-level tag exists for them, so a
     * single delete covers it.
     */
    public void deleteTreasuresBookmarks(Context context, int pos) {
        try {
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase db = dataProvider.getDataBaseManager(context);
            String deleteQuery = "delete from " + bookMarkQuestionsTableName + " where sectionID=" + pos + " and html='3'";
            db.execSQL(deleteQuery);
        } catch (Exception ex) {

        }
    }
}
