/*
 * Hands callers the SQLiteDatabase held by the ApplicationController singleton instead of opening
 * one of their own.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.obvelia.medical.obvelia.ApplicationController;

public class DataProvider {


    public SQLiteDatabase getDataBaseManager(Context context) {
        SQLiteDatabase database = null;
        try {
            database = ApplicationController.getInstance().getSqLiteDatabase();
        } catch (Exception exp) {
            Log.e ("exp@@@-----",exp.getMessage());
        }
        // Null if fetching it throws; callers then fail on first use, inside their own catch
        // blocks.
        return database;
    }
}
