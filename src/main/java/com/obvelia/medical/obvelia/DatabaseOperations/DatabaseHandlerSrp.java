/*
 * Stores a three-level tree in srpFaculty, srpCity and srpDates tables: faculties, each faculty's
 * cities, and each city's dates. insertFaculty clears all three tables, so a refresh calls it
 * before insertSrpCityValues and insertDatesValues. Those two append child rows tagged with the
 * parent's facultyId or cityId. Reads go top-down: getFaculty and getFacultyArray call
 * getCityArray per faculty, which calls getSrpDates per city. Each level opens and closes its own
 * cursor and runs most text columns through CommonForVolley.GetData with a key. Errors are logged
 * where caught, and the result built so far is returned.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Helper.CommonForVolley;
import com.obvelia.medical.obvelia.model.srpCity;
import com.obvelia.medical.obvelia.model.srpDates;
import com.obvelia.medical.obvelia.model.srpFaculty;

import java.util.ArrayList;

/**
 * Keeps no fields; each method gets the database from a new DataProvider.
 */
public class DatabaseHandlerSrp {


    /**
     * Clears cities and dates along with faculties. Calling it after the child inserts would
     * therefore discard those rows, so it must come first in a refresh.
     */
    public void insertFaculty(ArrayList<srpFaculty> allData, Context context) {
        try {

            DataProvider dp = new DataProvider();
            SQLiteDatabase db = dp.getDataBaseManager(context);

            db.execSQL("delete from srpCity");
            db.execSQL("delete from srpFaculty");
            db.execSQL("delete from srpDates");

            for (int i = 0; i < allData.size(); i++) {
                ContentValues val = new ContentValues();

                val.put(Constant.srpFacultyTableNameKeys[0], allData.get(i).getId());
                val.put(Constant.srpFacultyTableNameKeys[1], allData.get(i).getName());
                val.put(Constant.srpFacultyTableNameKeys[2], allData.get(i).getSubject());
                val.put(Constant.srpFacultyTableNameKeys[3], allData.get(i).getImage());
                val.put(Constant.srpFacultyTableNameKeys[4], allData.get(i).getOrderShow());
                val.put(Constant.srpFacultyTableNameKeys[5], allData.get(i).getClassInfo());

                db.insert("srpFaculty", null, val);

            }
        } catch (Exception e) {
        }
    }

    /**
     * Appends without clearing, relying on insertFaculty to have emptied srpCity. The facultyId
     * argument is written at key index 3 on every row, and getCityArray filters on that value.
     */
    public void insertSrpCityValues(ArrayList<srpCity> allData, Context context, int facultyId) {
        try {

            DataProvider dp = new DataProvider();
            SQLiteDatabase db = dp.getDataBaseManager(context);


            for (int i = 0; i < allData.size(); i++) {
                ContentValues val = new ContentValues();


                val.put(Constant.srpCityTableNameKeys[0], allData.get(i).getId());
                val.put(Constant.srpCityTableNameKeys[1], allData.get(i).getName());
                val.put(Constant.srpCityTableNameKeys[2], allData.get(i).getOrderShow());
                val.put(Constant.srpCityTableNameKeys[3], facultyId);
                val.put(Constant.srpCityTableNameKeys[4], allData.get(i).getCityimage());

                db.insert("srpCity", null, val);
            }
        } catch (Exception e) {
            Log.e("Exceptionnnn", e.toString());
        }
    }

    /**
     * Appends without clearing, like insertSrpCityValues. Each row is tagged with cityId at key
     * index 4, and getSrpDates selects on that value. The booked flag goes at index 5.
     */
    public void insertDatesValues(ArrayList<srpDates> allData, Context context, int cityId) {
        try {

            DataProvider dp = new DataProvider();
            SQLiteDatabase db = dp.getDataBaseManager(context);

            for (int i = 0; i < allData.size(); i++) {
                ContentValues val = new ContentValues();

                val.put(Constant.srpDatesTableNameKeys[0], allData.get(i).getId());
                val.put(Constant.srpDatesTableNameKeys[1], allData.get(i).getName());
                val.put(Constant.srpDatesTableNameKeys[2], allData.get(i).getAmount());
                val.put(Constant.srpDatesTableNameKeys[3], allData.get(i).getOrderShow());
                val.put(Constant.srpDatesTableNameKeys[4], cityId);
                val.put(Constant.srpDatesTableNameKeys[5], allData.get(i).getBooked());

                db.insert("srpDates", null, val);
            }
        } catch (Exception e) {
            Log.e("Exceptionnnn", e.toString());
        }
    }

    /**
     * Binds the string id as a parameter and returns null when no faculty matches. The finally
     * block closes the cursor whether or not an exception was thrown.
     */
    public srpFaculty getFaculty(String facultyId, Context context, String key) {

        srpFaculty faculty = null;
        Cursor cursor = null;

        try {
            String selectQuery = "SELECT  * FROM srpFaculty" +
                    " where " + Constant.srpFacultyTableNameKeys[0] + " = ?";

            SQLiteDatabase db;
            DataProvider dp = new DataProvider();
            db = dp.getDataBaseManager(context);


            cursor = db.rawQuery(selectQuery, new String[]{facultyId});

            if (cursor.moveToFirst()) {
                do {
                    faculty = new srpFaculty();

                    faculty.setId(cursor.getInt(0));
                    // Unlike the other handlers, getString is passed to GetData without a ""
                    // prefix. A NULL column therefore reaches GetData as a Java null rather than
                    // the text "null".
                    faculty.setName(CommonForVolley.GetData(cursor.getString(1), key));
                    faculty.setSubject(CommonForVolley.GetData(cursor.getString(2), key));
                    faculty.setImage(CommonForVolley.GetData(cursor.getString(3), key));
                    faculty.setOrderShow(cursor.getInt(4));
                    faculty.setClassInfo(CommonForVolley.GetData(cursor.getString(5), key));
                    // Loads the cities using the id read from the row rather than the string
                    // argument, which triggers one city query and then one date query per city.
                    faculty.setSrpCities(getCityArray(cursor.getInt(0), context, key));

                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            Log.e("Exceptionnnn", ex.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return faculty;
    }

    /**
     * Sorts by the orderShow key at index 4, ascending. Nested loading makes the query count grow
     * with the data: 3 faculties with 4 cities each cost 1 + 3 + 12 = 16 queries.
     */
    public ArrayList<srpFaculty> getFacultyArray(Context context, String key) {

        ArrayList<srpFaculty> allFaculty = new ArrayList<srpFaculty>();
        Cursor cursor = null;

        try {
            String selectQuery = "SELECT  * FROM srpFaculty ORDER BY "
                    + Constant.srpFacultyTableNameKeys[4] + " ASC"
                    + ", null";

            SQLiteDatabase db;
            DataProvider dp = new DataProvider();
            db = dp.getDataBaseManager(context);


            cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    srpFaculty faculty = new srpFaculty();

                    faculty.setId(cursor.getInt(0));
                    faculty.setName(CommonForVolley.GetData(cursor.getString(1), key));
                    faculty.setSubject(CommonForVolley.GetData(cursor.getString(2), key));
                    faculty.setImage(CommonForVolley.GetData(cursor.getString(3), key));
                    faculty.setOrderShow(cursor.getInt(4));
                    faculty.setClassInfo(CommonForVolley.GetData(cursor.getString(5), key));
                    faculty.setSrpCities(getCityArray(cursor.getInt(0), context, key));

                    allFaculty.add(faculty);

                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            Log.e("Exceptionnnn", ex.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return allFaculty;
    }

    /**
     * The int id is concatenated straight into the WHERE clause, and results are sorted by the
     * orderShow key at index 2. Column 3, the stored facultyId, is not copied back onto the city.
     */
    public ArrayList<srpCity> getCityArray(int facultyId, Context context, String key) {

        ArrayList<srpCity> allCities = new ArrayList<srpCity>();
        Cursor cursor = null;

        try {
            String selectQuery = "SELECT  * FROM srpCity" +
                    " where facultyId=" + facultyId + " ORDER BY "
                    + Constant.srpCityTableNameKeys[2] + " ASC"
                    + ", null";

            SQLiteDatabase db;
            DataProvider dp = new DataProvider();
            db = dp.getDataBaseManager(context);


            cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    srpCity city = new srpCity();

                    city.setId(cursor.getInt(0));
                    city.setName(CommonForVolley.GetData(cursor.getString(1), key));
                    city.setOrderShow(cursor.getInt(2));
                    // The dates for this city are fetched before its image is read from column 4.
                    // Both use the same open cursor row.
                    city.setSrpDatesList(getSrpDates(cursor.getInt(0), context, key));
                    city.setCityimage(CommonForVolley.GetData(cursor.getString(4), key));

                    allCities.add(city);

                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            Log.e("Exceptionnnn", ex.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return allCities;
    }


    /**
     * Selects the dates tagged with this cityId, sorted by the orderShow key at index 3. Name and
     * amount pass through GetData, while booked is read from position 5 as a raw int. Position 4,
     * the cityId itself, is skipped.
     */
    public ArrayList<srpDates> getSrpDates(int cityId, Context context, String key) {

        ArrayList<srpDates> allDates = new ArrayList<srpDates>();
        Cursor cursor = null;

        try {
            String selectQuery = "SELECT  * FROM srpDates" +
                    " where cityId=" + cityId + " ORDER BY "
                    + Constant.srpDatesTableNameKeys[3] + " ASC"
                    + ", null";

            SQLiteDatabase db;
            DataProvider dp = new DataProvider();
            db = dp.getDataBaseManager(context);


            cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {

                do {
                    srpDates dates = new srpDates();

                    dates.setId(cursor.getInt(0));
                    dates.setName(CommonForVolley.GetData(cursor.getString(1), key));
                    dates.setAmount(CommonForVolley.GetData(cursor.getString(2), key));
                    dates.setOrderShow(cursor.getInt(3));
                    dates.setBooked(cursor.getInt(5));

                    allDates.add(dates);

                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            Log.e("Exceptionnnn", ex.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return allDates;


    }

}
