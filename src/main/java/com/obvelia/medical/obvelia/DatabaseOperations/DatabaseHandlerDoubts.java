/*
 * Caches doubt records and a summary row in two local SQLite tables, doubts and doubtsMainTable,
 * and reads them back as model objects. insertDoubts receives one page at a time. It clears both
 * tables when the first page (offset 0) arrives non-empty, writes the summary row through
 * insertDoubt, then upserts each doubt tagged with its page number. getDoubtArray and getFiltered
 * map doubts rows back by position, running the doubt and doubtText columns through
 * CommonForVolley.GetData with a caller key. Each reader catches any exception and returns what it
 * had built, which may be empty or null.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.DoubtInformation;
import com.obvelia.medical.obvelia.model.Doubts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Keeps no fields. Each database method gets the handle anew from a fresh DataProvider, so any
 * instance can be used.
 */
public class DatabaseHandlerDoubts {

    /**
     * The offset only decides whether this is the first page. The pagination number is stored with
     * a "@@" suffix, so page 3 becomes "3@@", and getDoubtArray matches that exact text later.
     */
    public void insertDoubts(Doubts doubts, Context context,
                             int offset, int pagination) {
        try {
            DataProvider dp = new DataProvider();
            SQLiteDatabase db = dp.getDataBaseManager(context);

            // The wipe needs at least one doubt on the first page, so an empty first response
            // leaves the old cache in place.
            if (offset == 0) {
                if (doubts != null
                        && doubts.getDoubtInformations() != null
                        && doubts.getDoubtInformations().size() > 0) {

                    db.execSQL("delete from doubts");
                    db.execSQL("delete from doubtsMainTable");
                }
            }

            if (doubts != null
                    && doubts.getDoubtInformations() != null) {
                // The summary row is written for every page, not only the first, and even when the
                // list is empty but non-null.
                insertDoubt(doubts, context);

                ArrayList<DoubtInformation> doubtInformations = doubts.getDoubtInformations();
                for (int i = 0; i < doubtInformations.size(); i++) {

                    // INSERT OR REPLACE overwrites a row that conflicts on a unique or primary key
                    // column instead of failing. Note that the subjectId column is filled from
                    // getSectionId.
                    String sql = "INSERT OR REPLACE INTO doubts(" +
                            "id" +
                            ",doubt" +
                            ",doubtDate" +
                            ",subjectId" +
                            ",sectionName" +
                            ",doubtText" +
                            ",orderShow" +
                            ",isActive" +
                            ",quesId" +
                            ",paperId" +
                            ",nextShow" +
                            ",pagination) values (?,?,?,?,?,?,?,?,?,?,?,?)";

                    // text columns are stored as their string form, numeric ones as-is
                    db.execSQL(sql, new Object[]{
                            doubtInformations.get(i).getId(),
                            String.valueOf(doubtInformations.get(i).getDoubt()),
                            String.valueOf(doubtInformations.get(i).getDoubtDate()),
                            doubtInformations.get(i).getSectionId(),
                            String.valueOf(doubtInformations.get(i).getSectionName()),
                            String.valueOf(doubtInformations.get(i).getDoubtText()),
                            doubtInformations.get(i).getOrdersShow(),
                            doubtInformations.get(i).getIsActive(),
                            doubtInformations.get(i).getQuesId(),
                            String.valueOf(doubtInformations.get(i).getPaperId()),
                            doubtInformations.get(i).getNextShow(),
                            pagination + "@@"});
                }
            }

        } catch (Exception e) {
        }

    }

    /**
     * Builds the SQL by concatenating the two counters and upserts them into doubtsMainTable,
     * which getDoubts reads back by column position (doubtsLeft at 0, doubtsCount at 1). A null
     * doubts argument throws inside the try and nothing is written.
     */
    public void insertDoubt(Doubts doubts, Context context) {
        try {
            DataProvider dp = new DataProvider();
            SQLiteDatabase db = dp.getDataBaseManager(context);

            String sql = "INSERT OR REPLACE INTO doubtsMainTable(doubtsLeft" +
                    ",doubtsCount) values (" +
                    "" + doubts.getDoubtsLeft() +
                    "," + doubts.getDoubtsCount() +
                    ")";


            db.execSQL(sql);

        } catch (Exception e) {
        }

    }

    /**
     * Returns null when doubtsMainTable is empty or the read fails. If several rows exist, each
     * pass overwrites the previous object, so the last row in cursor order is the one returned.
     */
    public Doubts getDoubts(Context context) {
        Doubts doubt = null;
        DataProvider dp = new DataProvider();
        SQLiteDatabase db = dp.getDataBaseManager(context);
        Cursor cursor;
        try {
            String selectQuery = "SELECT  * FROM doubtsMainTable";
            cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    doubt = new Doubts();
                    doubt.setDoubtsLeft(cursor.getInt(0));
                    doubt.setDoubtsCount(cursor.getInt(1));

                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }

        return doubt;
    }

    /**
     * Picks one of four queries. A non-zero pagination limits rows to that page's "N@@" tag, and 0
     * returns every page. A non-empty faculty list restricts subjectId to those ids as bound
     * parameters. For example, pagination 3 with faculty ["5","9"] gives "where pagination='3@@'
     * and subjectId in (?,?)" with args {"5","9"}. All four shapes sort by orderShow descending.
     */
    public ArrayList<DoubtInformation> getDoubtArray(Context context,
                                                     String key, int offset, int pagination, ArrayList<String> faculty) {

        ArrayList<DoubtInformation> allInfo = new ArrayList<DoubtInformation>();
        SQLiteDatabase db;
        Cursor cursor;
        try {
            CommonForVolley cfv = new CommonForVolley();
            DataProvider dp = new DataProvider();
            db = dp.getDataBaseManager(context);
            String selectQuery = "";
            String[] selectionArgs = null;

            if (pagination != 0) {
                if (faculty != null && faculty.size() > 0) {
                    selectQuery = "SELECT  * FROM doubts where pagination='" + pagination + "@@' and subjectId in " +
                            "(" + placeholders(faculty.size()) + ") ORDER BY orderShow DESC , null";
                    selectionArgs = faculty.toArray(new String[0]);
                } else {
                    selectQuery = "SELECT  * FROM doubts where pagination='" + pagination + "@@' ORDER BY orderShow DESC , null";
                }

            } else {
                if (faculty != null && faculty.size() > 0) {
                    selectQuery = "SELECT  * FROM doubts where subjectId in " +
                            "(" + placeholders(faculty.size()) + ") ORDER BY orderShow DESC , null";
                    selectionArgs = faculty.toArray(new String[0]);
                } else {
                    selectQuery = "SELECT  * FROM doubts ORDER BY orderShow DESC , null";
                }
            }
            if (selectQuery != "") {
                cursor = db.rawQuery(selectQuery, selectionArgs);

                if (cursor.moveToFirst()) {
                    do {

                        DoubtInformation info = new DoubtInformation();
                        // Columns are read by position 0 to 10 in the same order as the insert
                        // list in insertDoubts. The pagination tag at position 11 is not read
                        // back.
                        info.setId(cursor.getInt(0));
                        // Prefixing with "" turns a NULL column into the text "null" before
                        // GetData sees it, so GetData never receives a Java null here.
                        info.setDoubt(cfv.GetData("" + cursor.getString(1), key));
                        info.setDoubtDate(cursor.getString(2));
                        info.setSectionId(cursor.getInt(3));
                        info.setSectionName(cursor.getString(4));
                        info.setDoubtText(cfv.GetData("" + cursor.getString(5), key));
                        info.setOrdersShow(cursor.getInt(6));
                        info.setIsActive(cursor.getInt(7));
                        info.setQuesId(cursor.getInt(8));
                        info.setPaperId("" + cursor.getString(9));
                        info.setNextShow(cursor.getInt(10));

                        allInfo.add(info);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception ex) {

        }
        return allInfo;
    }

    /**
     * Uses the same row mapping as getDoubtArray, but with no page filter and no ORDER BY. An
     * empty faculty list returns every row.
     */
    public ArrayList<DoubtInformation> getFiltered(Context context, ArrayList<String> faculty, String key) {
        ArrayList<DoubtInformation> allInfo = new ArrayList<DoubtInformation>();
        SQLiteDatabase db;
        Cursor cursor;
        try {

            // The joined string is used only to test for emptiness; the placeholders come from
            // faculty.size(). A list such as [""] joins to "" and so selects all rows, not an
            // empty match.
            String sub = TextUtils.join(",", faculty);

            String selectQuery = !sub.equals("") ? "SELECT  * FROM doubts where " +
                    "subjectId in(" + placeholders(faculty.size()) + ")" : "SELECT  * FROM doubts";
            String[] selectionArgs = !sub.equals("") ? faculty.toArray(new String[0]) : null;

            DataProvider dp = new DataProvider();
            db = dp.getDataBaseManager(context);
            cursor = db.rawQuery(selectQuery, selectionArgs);
            if (cursor.moveToFirst()) {
                do {
                    DoubtInformation info = new DoubtInformation();
                    info.setId(cursor.getInt(0));
                    info.setDoubt(CommonForVolley.GetData("" + cursor.getString(1), key));
                    info.setDoubtDate(cursor.getString(2));
                    info.setSectionId(cursor.getInt(3));
                    info.setSectionName(cursor.getString(4));
                    info.setDoubtText(CommonForVolley.GetData("" + cursor.getString(5), key));
                    info.setOrdersShow(cursor.getInt(6));
                    info.setIsActive(cursor.getInt(7));
                    info.setQuesId(cursor.getInt(8));
                    info.setPaperId("" + cursor.getString(9));

                    info.setNextShow(cursor.getInt(10));

                    allInfo.add(info);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {
        }

        return allInfo;
    }

    /**
     * Considers only rows with isActive=1. DISTINCT is applied to the (subjectId, sectionName)
     * pair, so if one id carries two names, both rows come back and put keeps whichever comes
     * later in cursor order.
     */
    public HashMap<Integer, String> getSectionName(Context context) {
        HashMap<Integer, String> name = new HashMap<Integer, String>();
        try {
            SQLiteDatabase db;
            Cursor cursor;
            DataProvider dp = new DataProvider();
            db = dp.getDataBaseManager(context);

            String selectQuery = "SELECT  distinct subjectId,sectionName FROM doubts where isActive=1";
            cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    name.put(cursor.getInt(0), cursor.getString(1));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {
        }
        return name;
    }

    /**
     * Produces count comma-separated question marks, so 3 gives "?,?,?". Each caller reaches it
     * only with a non-empty list, since an empty IN () list would not parse.
     */
    private static String placeholders(int count) {
        return TextUtils.join(",", Collections.nCopies(count, "?"));
    }

}
