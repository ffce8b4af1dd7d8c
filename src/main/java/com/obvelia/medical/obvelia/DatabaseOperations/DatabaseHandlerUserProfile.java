/*
 * Stores the user's profile and its speciality performance rows in two local SQLite tables, and
 * reads them back into a UserProfile. insertUserProfile clears both tables, writes one profile
 * row, then passes the profile's list to insertUserProfileSpecialityValues. getUserProfile
 * rebuilds the profile and fills its list through getSpecialityPerformance. updateUserImage
 * changes only the image column.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obvelia.medical.obvelia.model.SpecialityPerformance;
import com.obvelia.medical.obvelia.model.UserProfile;

import java.util.ArrayList;

public class DatabaseHandlerUserProfile {

    public String userProfileTableName = "userProfile";

    public String userProfileSpecialityTableName = "userProfileSpeciality";

    /**
     * Both tables are cleared before any insert. The profile row is written before the speciality
     * rows, so it is kept even if that step throws, for example on a null list.
     */
    public void insertUserProfile(UserProfile user, Context c) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(c);
            String query = "delete from "+userProfileTableName;
            String specialQuery = "delete from "+userProfileSpecialityTableName;
            db.execSQL(query);
            db.execSQL(specialQuery);
            // A null user gets past both deletes and fails at the first getter, so the call leaves
            // both tables empty.
            ContentValues values = new ContentValues();
            values.put("id", user.getId());
            values.put("name", user.getName());
            values.put("email", user.getEmail());
            values.put("image", user.getImage());
            values.put("prepCash", user.getPrepCash());
            values.put("modulesComplete", user.getModulesComplete());
            values.put("overallProgress", user.getOverallProgress());
            values.put("premiumUser", user.getPremiumUser());
            db.insert(userProfileTableName, null, values);
            insertUserProfileSpecialityValues(user.getStudyPerformace(), c);
        } catch (Exception e) {
        }
    }

    /**
     * Has no try block and does not clear the table first. Exceptions, including a null list,
     * reach the caller, and used on its own it adds rows after any existing ones. One
     * ContentValues is reused, but each pass overwrites all four keys, so nothing carries over
     * from the previous row.
     */
    public void insertUserProfileSpecialityValues(ArrayList<SpecialityPerformance> list, Context c) {
        SQLiteDatabase db = new DataProvider().getDataBaseManager(c);
        ContentValues val = new ContentValues();
        for (int i = 0; i < list.size(); i++) {
            val.put("icon", list.get(i).getIcon());
            val.put("label", list.get(i).getLabel());
            val.put("value", list.get(i).getValue());
            val.put("orderShow", list.get(i).getOrderShow());
            db.insert(userProfileSpecialityTableName, null, val);
        }
    }

    /**
     * Returns null when the table is empty. If there are several rows, the last one wins, and the
     * speciality list is read again for each row.
     */
    public UserProfile getUserProfile(Context c, String filter) {
        UserProfile user = null;
        try {
            String query = "SELECT  * FROM " + userProfileTableName;
            SQLiteDatabase database = new DataProvider().getDataBaseManager(c);
            Cursor cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    user = new UserProfile();
                    user.setId(cursor.getString(0));
                    user.setName(cursor.getString(1));
                    user.setEmail(cursor.getString(2));
                    user.setImage(cursor.getString(3));
                    user.setPrepCash(cursor.getString(4));
                    user.setModulesComplete(cursor.getString(5));
                    user.setOverallProgress(cursor.getString(6));
                    user.setPremiumUser(cursor.getInt(7));
                    user.setStudyPerformace(getSpecialityPerformance(c, filter));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return user;
    }

    /**
     * Rows come back sorted by orderShow, with icon, label and value read from columns 0 to 2.
     */
    public ArrayList<SpecialityPerformance> getSpecialityPerformance(Context c, String filter) {
        ArrayList<SpecialityPerformance> list = new ArrayList<>();
        try {
            String query = "SELECT  * FROM " + userProfileSpecialityTableName + " order by orderShow ASC,null";
            SQLiteDatabase database = new DataProvider().getDataBaseManager(c);
            Cursor cursor = database.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    SpecialityPerformance s = new SpecialityPerformance();
                    s.setIcon(cursor.getString(0));
                    s.setLabel(cursor.getString(1));
                    s.setValue(cursor.getString(2));
                    list.add(s);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return list;
    }
    /**
     * There is no key in the WHERE clause, so every profile row is updated. After
     * insertUserProfile the table holds at most one row.
     */
    public void updateUserImage(String image, Context c) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(c);
            // Rows that already hold this image are not rewritten. IS NOT treats NULL as a value,
            // so a row whose image is NULL is rewritten as well.
            String updateQuery = "update " + userProfileTableName + " set image = ? where image is not ?" ;
            db.execSQL(updateQuery, new Object[]{image, image});
        } catch (Exception e) {
        }
    }
}
