/*
 * Mirrors a list of purchasable packages into the local packages table and reads them back.
 * insertPackage empties the table and inserts one row per package, with column names taken from
 * Constant.packagesTableKeys by index. getPackageArray returns every row ordered by the index-6
 * column, and getPackage returns the row whose index-0 column equals a given id. On read, columns
 * 1, 2, 3, 4, 8, 9 and 11 pass through CommonForVolley.GetData with the caller's key, while the
 * rest are returned as stored.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.Packages;

import java.util.ArrayList;

/**
 * Keeps no fields; each method obtains the database from a new DataProvider.
 */
public class DatabaseHandlerPackages {


    /**
     * Replaces the table rather than merging into it. The delete runs before the loop, so a null
     * list leaves the table empty when size() throws. SQLiteDatabase.insert reports a failed row
     * by returning -1 rather than throwing, so one bad row does not stop the loop.
     */
    public void insertPackage(ArrayList<Packages> allData, Context context) {
        try {

            DataProvider dp = new DataProvider();
            SQLiteDatabase db = dp.getDataBaseManager(context);
            db.execSQL("delete from packages");

            for (int i = 0; i < allData.size(); i++) {
                ContentValues val = new ContentValues();

                // Key indexes 0 to 11 pair with getters in this exact order. The readers below use
                // cursor positions 0 to 11, so the table's column order has to match this key
                // order.
                val.put(Constant.packagesTableKeys[0], allData.get(i).getId());
                val.put(Constant.packagesTableKeys[1], allData.get(i).getName());
                val.put(Constant.packagesTableKeys[2], allData.get(i).getDiscription());
                val.put(Constant.packagesTableKeys[3], allData.get(i).getAmount());
                val.put(Constant.packagesTableKeys[4], allData.get(i).getDetails());
                val.put(Constant.packagesTableKeys[5], allData.get(i).getValidity());
                val.put(Constant.packagesTableKeys[6], allData.get(i).getOrderShow());
                val.put(Constant.packagesTableKeys[7], allData.get(i).getIsPurchased());
                val.put(Constant.packagesTableKeys[8], allData.get(i).getDiscount());
                val.put(Constant.packagesTableKeys[9], allData.get(i).getDiscountCode());
                val.put(Constant.packagesTableKeys[10], allData.get(i).getCourseId());
                val.put(Constant.packagesTableKeys[11], allData.get(i).getImageIcon());

                db.insert("packages", null, val);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Sorts by the index-6 key, which holds getOrderShow, in ascending order. A package with
     * orderShow 1 is listed before one with 2.
     */
    public ArrayList<Packages> getPackageArray(Context context, String key) {

        ArrayList<Packages> allPackages = new ArrayList<Packages>();
        try {
            CommonForVolley cfv = new CommonForVolley();
            String selectQuery = "SELECT  * FROM packages ORDER BY "
                    + Constant.packagesTableKeys[6] + " ASC"
                    + ", null";

            SQLiteDatabase db;
            Cursor cursor;
            DataProvider dp = new DataProvider();
            db = dp.getDataBaseManager(context);

            cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    Packages packages;
                    // Prefixing with "" turns a NULL column into the string "null" before GetData.
                    // Positions 0, 5, 6, 7 and 10 go into the constructor unchanged as strings.
                    packages = new Packages(cursor.getString(0), cfv.GetData("" + cursor.getString(1), key),
                            cfv.GetData("" + cursor.getString(2), key), cfv.GetData("" + cursor.getString(3), key),
                            cfv.GetData("" + cursor.getString(4), key), cursor.getString(5), cursor.getString(6),
                            cursor.getString(7), cfv.GetData("" + cursor.getString(8), key),
                            cfv.GetData("" + cursor.getString(9), key), cursor.getString(10),
                            cfv.GetData("" + cursor.getString(11), key));

                    allPackages.add(packages);

                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception ex) {

        }
        return allPackages;
    }

    /**
     * Binds packageId as a parameter against the index-0 key. Returns null when no row matches; if
     * several rows match, the last one read wins.
     */
    public Packages getPackage(Context context, String key, String packageId) {

        Packages packages = null;

        try {


            String selectQuery = "SELECT  * FROM packages" +
                    " where " + Constant.packagesTableKeys[0] + " = ?";

            SQLiteDatabase db;
            Cursor cursor;
            DataProvider dp = new DataProvider();
            db = dp.getDataBaseManager(context);


            cursor = db.rawQuery(selectQuery, new String[]{packageId});

            if (cursor.moveToFirst()) {
                do {
                    packages = new Packages(cursor.getString(0), CommonForVolley.GetData("" + cursor.getString(1), key),
                            CommonForVolley.GetData("" + cursor.getString(2), key), CommonForVolley.GetData("" + cursor.getString(3), key),
                            CommonForVolley.GetData("" + cursor.getString(4), key), cursor.getString(5), cursor.getString(6),
                            cursor.getString(7), CommonForVolley.GetData("" + cursor.getString(8), key),
                            CommonForVolley.GetData("" + cursor.getString(9), key), cursor.getString(10),
                            CommonForVolley.GetData("" + cursor.getString(11), key));
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception ex) {

        }
        return packages;
    }

}
