package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obvelia.medical.obvelia.Treasures;
import com.obvelia.medical.obvelia.model.TreasureTop;
import com.obvelia.medical.obvelia.model.TreasuresModel;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * Local copy of the treasures (table treasures). Posts are stored already decoded. Lists hold
 * the active rows (isActive 1) in orderShow order; a treasure's category is its sectionName and
 * its subject its sectionID. The labels "All", "Bookmarked" and "Free" are not categories.
 */
public class DatabaseTreasures {

    /**
     * Every active treasure. Also sets treasures.keyValues (treasure id to list position) and
     * empties treasures.filteredValues, since the list is no longer filtered.
     */
    public ArrayList<TreasuresModel> getDatabaseTresures(Context context, Treasures treasures, String apiKey) {
        ArrayList<TreasuresModel> treasuresModels = read(context, "", new String[]{});
        treasures.keyValues = positions(treasuresModels);
        treasures.filteredValues = new HashMap<>();
        return treasuresModels;
    }

    /**
     * The treasures under label: "All", "Bookmarked", "Free" or a category. A subjectId other
     * than 0 selects that subject instead of the label's category. fromBookmarked 1 keeps only
     * bookmarked ones. treasures.filteredValues gets the id positions of this list, or is emptied
     * when the list is the full one.
     */
    public ArrayList<TreasuresModel> getDatabaseTresuresFiltered(Context context, String label, Treasures treasures, int fromBookmarked, String apiKey, int subjectId) {
        String where = "";
        String[] args = new String[]{};
        if (fromBookmarked == 1 || label.equals("Bookmarked")) {
            where += " and isBookmarked=1";
        }
        if (subjectId != 0) {
            where += " and sectionID=" + subjectId;
        } else if (label.equals("Free")) {
            where += " and isFree=1";
        } else if (!label.equals("All") && !label.equals("Bookmarked")) {
            where += " and sectionName=?";
            args = new String[]{label};
        }
        ArrayList<TreasuresModel> treasuresModels = read(context, where, args);
        treasures.filteredValues = where.equals("") ? new HashMap<Integer, Integer>() : positions(treasuresModels);
        return treasuresModels;
    }

    /**
     * "All", the categories (of bookmarked treasures only when fromBookmarked is 1), then
     * "Bookmarked" on the full screen and "Free" for users who are not premium.
     */
    public ArrayList<String> getFiltersContent(Context context, int fromBookmarked, int premiumUser) {
        ArrayList<String> filters = new ArrayList<>();
        filters.add("All");
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            Cursor cursor = db.rawQuery("select sectionName from treasures where isActive=1" + (fromBookmarked == 1 ? " and isBookmarked=1" : "")
                    + " group by sectionName order by min(orderShow)", null);
            if (cursor.moveToFirst()) {
                do {
                    filters.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        if (fromBookmarked == 0) {
            filters.add("Bookmarked");
        }
        if (premiumUser == 0) {
            filters.add("Free");
        }
        return filters;
    }

    /**
     * All stored rows, active or not.
     */
    public int getDatabaseTreasuresCount(Context context) {
        int count = 0;
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            Cursor cursor = db.rawQuery("select count(*) from treasures", null);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        } catch (Exception e) {
        }
        return count;
    }

    /**
     * One page of a full download. flag 0 (first page of a run) empties the table first. The
     * page's ready value tuples go in 100 per statement.
     */
    public void insertFirst(TreasureTop treasureTop, Context context, int flag) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            if (flag == 0) {
                db.execSQL("delete from treasures");
            }
            ArrayList<String> tuples = treasureTop.getStringArrayList();
            for (int i = 0; i < tuples.size(); i += 100) {
                db.execSQL("INSERT OR REPLACE INTO treasures (id,post,topicID,topicName,sectionID,sectionName,isBookmarked,orderShow,isActive,isFree) VALUES "
                        + TextUtils.join(",", tuples.subList(i, Math.min(i + 100, tuples.size()))));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Changes since the last sync: each row replaces the stored one with its id, or is added.
     * getPost() of these models is already an SQL literal.
     */
    public void updateORInsertTreasures(ArrayList<TreasuresModel> treasuresModels, Context context) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            for (TreasuresModel model : treasuresModels) {
                db.execSQL("INSERT OR REPLACE INTO treasures (id,post,topicID,topicName,sectionID,sectionName,isBookmarked,orderShow,isActive,isFree) VALUES ("
                        + model.getId() + "," + model.getPost() + "," + DatabaseUtils.sqlEscapeString(model.getTopicID()) + ","
                        + DatabaseUtils.sqlEscapeString(model.getTopicName()) + "," + model.getSectionID() + "," + DatabaseUtils.sqlEscapeString(model.getSectionName()) + ","
                        + model.getIsBookmarked() + "," + model.getOrderShow() + "," + model.getIsActive() + "," + model.getIsFree() + ")");
            }
        } catch (Exception e) {
        }
    }

    /**
     * bookMarked is the JSON array of the ids the user has bookmarked, e.g. [3,17]; every other
     * treasure is marked not bookmarked.
     */
    public void updateBookmarkArrayFromSever(Context context, String bookMarked) {
        try {
            JSONArray ids = new JSONArray(bookMarked);
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            db.execSQL("update treasures set isBookmarked=0");
            for (int i = 0; i < ids.length(); i++) {
                db.execSQL("update treasures set isBookmarked=1 where id=" + ids.getInt(i));
            }
        } catch (Exception e) {
        }
    }

    public void updateBookmarked(TreasuresModel treasuresModel, Context context) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            ContentValues values = new ContentValues();
            values.put("isBookmarked", treasuresModel.getIsBookmarked());
            db.update("treasures", values, "id=" + treasuresModel.getId(), null);
        } catch (Exception e) {
        }
    }

    private ArrayList<TreasuresModel> read(Context context, String where, String[] args) {
        ArrayList<TreasuresModel> treasuresModels = new ArrayList<>();
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            Cursor cursor = db.rawQuery("select id,post,topicID,topicName,sectionID,sectionName,isBookmarked,orderShow,isActive,isFree from treasures where isActive=1"
                    + where + " order by orderShow,id", args);
            if (cursor.moveToFirst()) {
                do {
                    TreasuresModel model = new TreasuresModel();
                    model.setId(cursor.getInt(0));
                    model.setPost(cursor.getString(1));
                    model.setTopicID(cursor.getString(2));
                    model.setTopicName(cursor.getString(3));
                    model.setSectionID(cursor.getInt(4));
                    model.setSectionName(cursor.getString(5));
                    model.setIsBookmarked(cursor.getInt(6));
                    model.setOrderShow(cursor.getInt(7));
                    model.setIsActive(cursor.getInt(8));
                    model.setIsFree(cursor.getInt(9));
                    treasuresModels.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
        }
        return treasuresModels;
    }

    private HashMap<Integer, Integer> positions(ArrayList<TreasuresModel> treasuresModels) {
        HashMap<Integer, Integer> positions = new HashMap<>();
        for (int i = 0; i < treasuresModels.size(); i++) {
            positions.put(treasuresModels.get(i).getId(), i);
        }
        return positions;
    }
}
