/*
 * Keeps the signed-in user as the only row of the user table and mirrors id, email, phone and prep
 * cash into SharedPreferences. insertUser replaces the row on every call. When a new login brings
 * an email that differs from a non-empty stored one, it first removes the earlier account's
 * downloaded videos and clears three tables. updateUser changes course and phone on the existing
 * row. The three readers return the last row found, or null when the table is empty or the read
 * fails.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.exoplayer2.offline.DownloadService;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.video.adapter.DemoDownloadService;

import java.io.File;
import java.util.ArrayList;

public class DataHandlerUser {

    public void insertUser(User user, Context login, SharedPreferences fullNamePrefs, int newLogin, Context applicationController) {
        try {
            DataProvider DataProvider = new DataProvider();
            SQLiteDatabase database = DataProvider.getDataBaseManager(applicationController);
            // Deleting first keeps at most one user row. If anything below throws, the catch
            // leaves the table empty, because the insert is never reached.
            database.execSQL("delete from "+Constant.userTable);
            ContentValues cv = new ContentValues();
            cv.put("id",user.getId());
            cv.put("email", user.getEmail());
            cv.put("phone", user.getPhone());
            cv.put("prepCash", user.getPrepCash());
            cv.put("fullName", user.getFullName());
            // A course id of 0 is stored as 1.
            if(user.getCourseId()!=0)
            {
                cv.put("courseId", user.getCourseId());//add user course id
            }
            else
            {
                cv.put("courseId", 1);
            }
            // Only newLogin 1 touches preferences or old-account data; any other value just
            // replaces the row.
            if (newLogin == 1) {


                fullNamePrefs.getString("AESKey", "");
                SharedPreferences.Editor editor = fullNamePrefs.edit();
                editor.putInt("userId", user.getId());
                String email = fullNamePrefs.getString("userEmail", "");
                // An account switch means a non-empty stored email that differs from the new one,
                // for example stored "a" and new "b". An empty stored email means a first login
                // and skips the cleanup.
                if (!email.equals(user.getEmail())) {
                    if(!email.equals(""))
                    {
                        Constant.logout = 1;
                        try
                        {
                            DatabaseHandlerPrepare DatabaseHandlerPrepare = new DatabaseHandlerPrepare();
                            ArrayList<McqTabValues> mDatas;
                            mDatas= DatabaseHandlerPrepare.getDownloadedVidoes(database,"");

                            if(mDatas!=null && mDatas.size()>0)
                            {
                                int downloadedFiles=0;
                                for(int i=0;i<mDatas.size();i++)
                                {
                                    // For an entry with getFromPreviousDown 0, the folder under
                                    // the app files directory named by getStatusText loses its
                                    // direct children only. The folder itself and any nested
                                    // folders remain. Other entries only set the flag.
                                    if(mDatas.get(i).getFromPreviousDown()==0)
                                    {
                                        File fileN = new File(applicationController.getFilesDir().getPath()+"/"+ mDatas.get(i).getStatusText());
                                        if(fileN.isDirectory()){
                                            String[] children = fileN .list();
                                            for (int j = 0; j < children.length; j++) {
                                                new File(fileN, children[j]).delete();
                                            }
                                        }
                                    }
                                    else
                                    {
                                        downloadedFiles=1;
                                    }
                                }
                                // One or more entries of the other kind lead to a single call
                                // asking DemoDownloadService to remove all downloads, with
                                // foreground false.
                                if(downloadedFiles==1)
                                {
                                    DownloadService.sendRemoveAllDownloads(applicationController, DemoDownloadService.class, false);
                                }

                            }
                        }
                        catch (Exception e)
                        {

                        }
                    // Runs after the inner try, so even if file cleanup throws partway, for
                    // instance on a null from list(), videoDownloadTable, mcqTabValues and
                    // facultyDisplay are still cleared.
                    database.execSQL("delete from videoDownloadTable");
                    database.execSQL("delete from mcqTabValues");
                    database.execSQL("delete from facultyDisplay");

                    }
                }
                // Preferences are committed synchronously before the row insert, so they hold the
                // new user even if that insert fails.
                editor.putString("userEmail", user.getEmail());
                editor.putInt("newLogin", 1);
                editor.putString("userPhone", user.getPhone());
                editor.putInt("userPrepCash", user.getPrepCash());
                editor.commit();
            }

            database.insert(Constant.userTable,null,cv);


        } catch (Exception ex) {

        }
    }
    public void updateUser(User user, Context login, SharedPreferences fullNamePrefs, SharedPreferences.Editor editor) {
        try {
            DataProvider DataProvider = new DataProvider();
            SQLiteDatabase database = DataProvider.getDataBaseManager(login);
            String query="update "+Constant.userTable + " set courseId = "+user.getCourseId()+" and phone = '"+user.getPhone()+"' where id = "+user.getId();
            ContentValues cv = new ContentValues();
            cv.put("courseId",user.getCourseId());
            cv.put("phone",user.getPhone());
            // Only courseId and phone change, in the row whose id matches. Unlike insertUser, a
            // course id of 0 is written as is.
            database.update(Constant.userTable,cv,"id = "+user.getId(),null);

            // Preferences also receive email and prep cash, which this method does not write to
            // the table.
            editor.putInt("userId", user.getId());
            editor.putString("userEmail", user.getEmail());
            editor.putString("userPhone", user.getPhone());
            editor.putInt("userPrepCash", user.getPrepCash());
            editor.commit();
        } catch (Exception ex) {

        }
    }
    /**
     * Reads every row and keeps the values of the last one, which is the single user insertUser
     * leaves. Columns 0 to 5 are read as id, email, phone, prepCash, fullName and courseId.
     */
    public User getUser(Context context, String s) {
        User user = null;
        try {
            DataProvider databaseManager = new DataProvider();
            SQLiteDatabase database = databaseManager.getDataBaseManager(context);
                String query="select * from "+Constant.userTable;
            Cursor cursor=database.rawQuery(query,null);
            if(cursor.moveToFirst())
                {
                    do
                    {
                        user=new User();
                        user.setId(cursor.getInt(0));
                        user.setEmail(cursor.getString(1));
                        // Prefixing "" turns a NULL phone into the text "null".
                        user.setPhone(""+cursor.getString(2));
                        user.setPrepCash(cursor.getInt(3));
                        user.setFullName((cursor.getString(4)));
                        user.setCourseId(cursor.getInt(5));
                    }
                    while (cursor.moveToNext());
                }
            cursor.close();
        }
        catch (Exception e)
        {
        }

        return user;
    }
    /**
     * Uses the helper's own readable database rather than DataProvider. The stored email and full
     * name are passed with key through CommonForVolley.GetData before being set.
     */
    public User getUser(SQLiteOpenHelper dbo, String key) {
        User user = null;
        try {
            SQLiteDatabase database = dbo.getReadableDatabase();
            Cursor cursor = database.rawQuery("select * from " + Constant.userTable, null);
            if (cursor.moveToFirst()) {
                do {
                    user = new User();
                    user.setId(cursor.getInt(0));
                    user.setEmail(CommonForVolley.GetData("" + cursor.getString(1), key));
                    user.setPhone("" + cursor.getString(2));
                    user.setPrepCash(cursor.getInt(3));
                    user.setFullName(CommonForVolley.GetData("" + cursor.getString(4), key));
                    user.setCourseId(cursor.getInt(5));
                } while (cursor.moveToNext());
            }
            cursor.close();

        } catch (Exception e) {

        }

        return user;
    }

    /**
     * Same read as getUser(Context, String), except the phone is not prefixed, so a NULL phone
     * stays null.
     */
    public User getUserEnc(Context context, String s) {
        User user = null;
        try {
            DataProvider databaseManager = new DataProvider();
            SQLiteDatabase database = databaseManager.getDataBaseManager(context);
            String query="select * from "+Constant.userTable;
            Cursor cursor=database.rawQuery(query,null);
            if(cursor.moveToFirst())
            {
                do
                {
                    user=new User();
                    user.setId(cursor.getInt(0));
                    user.setEmail(cursor.getString(1));
                    user.setPhone(cursor.getString(2));
                    user.setPrepCash(cursor.getInt(3));
                    user.setFullName(cursor.getString(4));
                    user.setCourseId(cursor.getInt(5));
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch (Exception e)
        {
        }

        return user;
    }
}
