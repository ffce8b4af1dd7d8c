/*
 * Caches prepared searches as rows of an SQLite table obtained through DataProvider, with several
 * PrepareSearch fields packed into two text columns. insertPrepareSearch builds a key from
 * function and value and inserts only when checkPresent finds no row with that key.
 * getAllBooksCategory reverses the packing, newest row first, and deleteAllPrepareSearch empties
 * the table. Each method swallows its exceptions, so a failure shows only as a skipped write or a
 * shorter list.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvelia.medical.obvelia.model.PrepareSearch;

import java.util.ArrayList;

public class DataHandlerPrepareSearches {
    /**
     * Concatenated into every statement here, so changing it redirects all four methods to another
     * table.
     */
    public String booksCategoryTableName = "booksCategoryTableName";

    public void insertPrepareSearch(PrepareSearch prepareSearch, Context context) {
        try {
            // The key is function, the literal separator, then value: function "a" and value "b"
            // give "a111222333444b". The same key is stored as id below and split apart again when
            // reading.
            if (!checkPresent(prepareSearch.getFunction() + "111222333444" + prepareSearch.getValue(), context))
            {
                DataProvider DataProvider = new DataProvider();

                SQLiteDatabase database = DataProvider.getDataBaseManager(context);
                if (prepareSearch != null) {
                    ContentValues cv = new ContentValues();
                    cv.put("id", prepareSearch.getFunction() + "111222333444" + prepareSearch.getValue());
                    cv.put("bookCategory", prepareSearch.getTitle());
                    // Joined with ".::."; a null field becomes the text "null" through string
                    // concatenation.
                    cv.put("bookArrayList", prepareSearch.getIcon() + ".::." + prepareSearch.getSearchType() + ".::." + prepareSearch.getDiscription());
                    cv.put("orderShow", 1);
                    cv.put("courseId", 1);
                    database.insert(booksCategoryTableName, null, cv);
                }
            }
        } catch (Exception e) {
        }

    }

    public boolean checkPresent(String findValue, Context context) {
        int res = 0;
        try {
            String query = "SELECT  * FROM " + booksCategoryTableName + " where id = ?";
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase database = dataProvider.getDataBaseManager(context);
            Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(findValue)});
            // The loop only records that at least one row matched. A query failure also counts as
            // found, so an error makes insertPrepareSearch skip the insert.
            if (cursor.moveToFirst()) {
                do {
                    res = 1;
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            res = 1;
        }
        if (res == 0) {
            return false;
        } else {
            return true;
        }
    }

    public void deleteAllPrepareSearch(Context context) {
        try {
            DataProvider DataProvider = new DataProvider();
            SQLiteDatabase database = DataProvider.getDataBaseManager(context);
            database.execSQL("delete from " + booksCategoryTableName);
        } catch (Exception e) {

        }

    }

    public ArrayList<PrepareSearch> getAllBooksCategory(Context context) {
        ArrayList<PrepareSearch> mData = new ArrayList<>();
        Cursor cursor = null;
        try {
            // ROWID DESC lists the most recently inserted rows first.
            String query = "SELECT  * FROM " + booksCategoryTableName + " ORDER BY ROWID DESC";
            DataProvider dataProvider = new DataProvider();
            SQLiteDatabase database = dataProvider.getDataBaseManager(context);
            cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    PrepareSearch prepareSearch;
                    prepareSearch = new PrepareSearch();
                    // Columns are read by position, so id, bookCategory and bookArrayList must be
                    // the first three columns of the table.
                    String id = cursor.getString(0);
                    // Limit -1 keeps a trailing empty part, so an empty value still gives two
                    // parts. A key without the separator gives one part, the next index throws,
                    // and the catch returns only the rows parsed so far.
                    String[] idParts = id.split("111222333444", -1);
                    prepareSearch.setFunction(idParts[0]);
                    prepareSearch.setValue(idParts[1]);
                    // Without a limit, split drops trailing empty strings, so "i.::.t.::." gives
                    // two parts and the description stays unset.
                    String[] allData = cursor.getString(2).split("\\.::\\.");
                    prepareSearch.setIcon(allData[0]);
                    prepareSearch.setSearchType(allData[1]);
                    if(allData.length>2)
                    {
                        prepareSearch.setDiscription(allData[2]);
                    }
                    prepareSearch.setTitle(cursor.getString(1));
                    mData.add(prepareSearch);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mData;
    }
}
