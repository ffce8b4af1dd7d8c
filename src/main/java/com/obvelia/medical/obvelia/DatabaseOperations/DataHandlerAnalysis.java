/*
 * Stores and reads back a test paper's analysis in the local SQLite database: overall scores with
 * chart series and rank rows, per-subject results with per-question colour entries, the solution
 * list with its sections, and bookmark flags. Every method opens the database through DataProvider
 * and filters by a paper id, so writers and readers meet only through the tables named by the
 * fields below. The bulk writers first delete the paper's old rows and then insert the new ones,
 * so a repeated write replaces a paper's data instead of adding to it. The solution readers also
 * depend on shared static state: they run only while Analysis.insertSol is 0, which insertSolution
 * sets after a completed write, and getFilterd rebuilds Constant.quesList as a side effect. Most
 * methods catch and discard every exception, so callers see empty, partial or null results rather
 * than errors.
 */
package com.obvelia.medical.obvelia.DatabaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.Constant.DatabaseCreateFile;
import com.obvelia.medical.obvelia.model.ChartData;
import com.obvelia.medical.obvelia.model.OverallAnalysis;
import com.obvelia.medical.obvelia.model.RankAnalysisTable;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.SolutionSubjects;
import com.obvelia.medical.obvelia.model.SubjectStrength;
import com.obvelia.medical.obvelia.model.SubjectWiseAnalysis;
import com.obvelia.medical.obvelia.testSeries.Analysis;

import java.util.ArrayList;
import java.util.HashMap;

public class DataHandlerAnalysis {

    /**
     * Table names used by the queries below; getSubjectStrengthFilters writes the subject-wise
     * table name literally instead of reading subjectWiseAnalysisTableName, so a rename has to
     * touch both places.
     */
    public String overallAnalysisTableName = "overAllAnalysisTableNameNew";
    public String subjectWiseAnalysisTableName = "subjectWiseAnalysisTableNameNew";
    public String solutionTestTable = "solutionsTest";
    public String solutionSubjectTable = "solutionSubjectTable";
    public String chartData = "chartDataAnalysis";
    public String subjectQuestionsAnalysis = "subjectQuestionsAnalysis";
    public String rankAnalysisTable = "rankAnalysisTable";

    /**
     * Inserts the overall analysis of a paper into the local database.
     *
     * @param overallAnalysis
     * @param context
     */
    public void insertOverAllAnalysis(OverallAnalysis overallAnalysis, Context context) {
        // Replaces the paper's overall row, its chart row and its rank rows in one transaction;
        // any exception is swallowed, so the caller gets no signal that nothing was stored.
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            DatabaseCreateFile databaseCreateFile = new DatabaseCreateFile();

            // Column names come from the key arrays in DatabaseCreateFile; the two later deletes
            // use the first subject-wise key as their column, and all three bind the same paper
            // id.
            String sql = "delete from " + overallAnalysisTableName + " where " + databaseCreateFile.overallAnalysisTableNameKeys[0] + "=?";
            String sql1 = "delete from " + chartData + " where " + databaseCreateFile.subjectWiseAnalysisTableNameKeys[0] + "=?";
            String sql2 = "delete from " + rankAnalysisTable + " where " + databaseCreateFile.subjectWiseAnalysisTableNameKeys[0] + "=?";
            // One argument array serves all three deletes, since each has a single placeholder for
            // the paper id.
            Object[] paperIdArgs = {String.valueOf(overallAnalysis.getPaperId())};

            // The deletes and inserts share a transaction, so an exception in any later insert
            // rolls back the deletes too and the paper keeps its previous analysis instead of
            // losing it.
            db.beginTransaction();
            try {
            db.execSQL(sql, paperIdArgs);
            db.execSQL(sql1, paperIdArgs);
            db.execSQL(sql2, paperIdArgs);

            ContentValues initialValues = new ContentValues();

            // The key order here fixes the column order that getOverallAnalysis reads back by
            // position 1 to 12, so adding or moving a key means changing those cursor indexes as
            // well.
            initialValues.put(databaseCreateFile.overallAnalysisTableNameKeys[0], overallAnalysis.getPaperId());
            initialValues.put(databaseCreateFile.overallAnalysisTableNameKeys[1], overallAnalysis.getMarksObtained());
            initialValues.put(databaseCreateFile.overallAnalysisTableNameKeys[2], overallAnalysis.getTotalMarks());
            initialValues.put(databaseCreateFile.overallAnalysisTableNameKeys[3], overallAnalysis.getMyPercentageMarks());
            initialValues.put(databaseCreateFile.overallAnalysisTableNameKeys[4], overallAnalysis.getMyRank());
            initialValues.put(databaseCreateFile.overallAnalysisTableNameKeys[5], overallAnalysis.getTotalTestTakers());
            initialValues.put(databaseCreateFile.overallAnalysisTableNameKeys[6], overallAnalysis.getMyPercentile());
            initialValues.put(databaseCreateFile.overallAnalysisTableNameKeys[7], overallAnalysis.getTopperMarks());
            initialValues.put(databaseCreateFile.overallAnalysisTableNameKeys[8], overallAnalysis.getAccuracy());
            initialValues.put(databaseCreateFile.overallAnalysisTableNameKeys[9], overallAnalysis.getTotalAttempted());
            initialValues.put(databaseCreateFile.overallAnalysisTableNameKeys[10], overallAnalysis.getGuessed());
            // Status is stored as text through string concatenation; getOverallAnalysis turns it
            // back into an int with Integer.parseInt at column 11.
            initialValues.put("status", overallAnalysis.getStatus() + "");
            initialValues.put("timeTaken", overallAnalysis.getTimeTaken());
            db.insert(overallAnalysisTableName, null, initialValues);

            ContentValues chartValues = new ContentValues();
            chartValues.put("paperId", overallAnalysis.getPaperId());
            // Each chart series is packed into one text column as topper, average, mine and max
            // joined by ".::."; for example topper 180, average 95, mine 120 and max 200 become
            // "180.::.95.::.120.::.200", and the reader splits it back in the same order.
            chartValues.put("score", overallAnalysis.getChartData().getTopperScore() + ".::." + overallAnalysis.getChartData().getAverageScore() + ".::." + overallAnalysis.getChartData().getMyScore() + ".::." + overallAnalysis.getChartData().getMaxScore());
            chartValues.put("accuracy", overallAnalysis.getChartData().getTopperAccuracy() + ".::." + overallAnalysis.getChartData().getAverageAccuracy() + ".::." + overallAnalysis.getChartData().getMyAccuracy() + ".::." + overallAnalysis.getChartData().getMaxAccuracy());
            chartValues.put("attempted", overallAnalysis.getChartData().getTopperAttempted() + ".::." + overallAnalysis.getChartData().getAverageAttempted() + ".::." + overallAnalysis.getChartData().getMyAttempted() + ".::." + overallAnalysis.getChartData().getMaxAttempted());
            chartValues.put("correct", overallAnalysis.getChartData().getTopperCorrect() + ".::." + overallAnalysis.getChartData().getAverageCorrect() + ".::." + overallAnalysis.getChartData().getMyCorrect() + ".::." + overallAnalysis.getChartData().getMaxCorrect());
            chartValues.put("incorrect", overallAnalysis.getChartData().getTopperIncorrect() + ".::." + overallAnalysis.getChartData().getAverageIncorrect() + ".::." + overallAnalysis.getChartData().getMyIncorrect() + ".::." + overallAnalysis.getChartData().getMaxIncorrect());
            chartValues.put("time", overallAnalysis.getChartData().getTopperTime() + ".::." + overallAnalysis.getChartData().getAverageTime() + ".::." + overallAnalysis.getChartData().getMyTime() + ".::." + overallAnalysis.getChartData().getMaxTime());

            db.insert(chartData, null, chartValues);

            // Rank rows arrive as a complete SQL statement built elsewhere and are executed as
            // given; a null or empty string skips it, leaving the rank table empty for this paper
            // after the delete above.
            if (overallAnalysis.getInsertRankString() != null && !overallAnalysis.getInsertRankString().equals("")) db.execSQL(overallAnalysis.getInsertRankString());
            // Without this call endTransaction rolls everything back, including the three deletes.
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Inserts the subject wise analysis of a paper into the database.
     *
     * @param subjectWiseAnalysisArrayList
     * @param context
     */
    public void insertSubjetWiseAnalysis(ArrayList<SubjectWiseAnalysis> subjectWiseAnalysisArrayList, Context context, String testHeaderID) {
        // Builds one multi-row INSERT for the subject rows and one for the per-question rows, then
        // runs the two deletes and both inserts in one transaction; the paper id stored on every
        // row is testHeaderID, not a value from the list items.
        try {
            String sql = "delete from " + subjectWiseAnalysisTableName + " where paperId = ?";
            String sql1 = "delete from " + subjectQuestionsAnalysis + " where paperId = ?";
            // testHeaderID is the paper id both here and in the row values, so readers must query
            // with the same id.
            Object[] paperIdArgs = {String.valueOf(testHeaderID)};

            String query = "";
            // The subject INSERT prefix is set only for a non-empty list; an empty query later
            // skips the whole write, deletes included, so a null or empty list leaves the paper's
            // old subject rows in place.
            if (subjectWiseAnalysisArrayList != null && subjectWiseAnalysisArrayList.size() > 0)
                query = "INSERT INTO " + subjectWiseAnalysisTableName + "(paperId,id,name,image,correct,incorrect,guessed,marks,totalMarks,percentage,label,timeTaken) values ";

            // This prefix is always present, so the later emptiness check on query2 never fails
            // and insertFlag alone decides whether question rows are written.
            String query2 = "INSERT INTO " + subjectQuestionsAnalysis + "(paperId,quesNo,quesID,subjectID,color) values ";

            boolean insertFlag = false;

            if (subjectWiseAnalysisArrayList != null) {
                for (int i = 0; i < subjectWiseAnalysisArrayList.size(); i++) {
                    SubjectWiseAnalysis subjectWiseAnalysis = (subjectWiseAnalysisArrayList.get(i));
                    // Each subject adds "(...)," with a trailing comma; text values pass through
                    // DatabaseUtils.sqlEscapeString while the subject id is written raw as a
                    // number. With two subjects the query ends "values (...),(...)," until the
                    // comma is trimmed below.
                    query = query + "(" + DatabaseUtils.sqlEscapeString(testHeaderID) + "," + subjectWiseAnalysis.getId() + "," + DatabaseUtils.sqlEscapeString(subjectWiseAnalysis.getName()) + "," + DatabaseUtils.sqlEscapeString(subjectWiseAnalysis.getImage()) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(subjectWiseAnalysis.getCorrect())) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(subjectWiseAnalysis.getIncorrect())) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(subjectWiseAnalysis.getGuessed())) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(subjectWiseAnalysis.getMarks())) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(subjectWiseAnalysis.getTotalmarks())) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(subjectWiseAnalysis.getPercentage())) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(subjectWiseAnalysis.getLabel())) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(subjectWiseAnalysis.getTimeTaken())) + "),";
                    ArrayList<SubjectStrength> subjectStrengthArrayList = subjectWiseAnalysis.getSubjectStrengths();
                    if (subjectStrengthArrayList != null && subjectStrengthArrayList.size() > 0) {
                        for (int j = 0; j < subjectStrengthArrayList.size(); j++) {
                            SubjectStrength subjectStrength = subjectStrengthArrayList.get(j);
                            // Question number, question id and subject id go in as raw numbers;
                            // subjectID is the key that getSubjectWiseAnalysis uses to attach each
                            // row to its subject, so it must match a subject id from the outer
                            // list.
                            query2 = query2 + "(" + DatabaseUtils.sqlEscapeString(testHeaderID) + "," + subjectStrength.getQuesNo() + "," + subjectStrength.getQuesID() + "," + subjectStrength.getSubjectID() + "," + DatabaseUtils.sqlEscapeString(String.valueOf(subjectStrength.getColor())) + "),";
                            insertFlag = true;
                        }
                    }
                }

                // insert into Database
                SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
                if (!query.equals("")) {
                    // Drops the trailing comma left by the last tuple so the statement is valid
                    // SQL.
                    query = query.substring(0, query.length() - 1);
                    db.beginTransaction();
                    try {
                    // Deletes run before the inserts inside the same transaction, so the paper's
                    // rows are replaced atomically; an exception rolls all four statements back.
                    db.execSQL(sql, paperIdArgs);
                    db.execSQL(sql1, paperIdArgs);
                    db.execSQL(query);
                    // insertFlag is true only when at least one subject carried question entries,
                    // which keeps the bare "values " prefix from being executed.
                    if (insertFlag == true && !query2.equals("")) {
                        query2 = query2.substring(0, query2.length() - 1);
                        db.execSQL(query2);

                    }
                    db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                }
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Returns the filter choices for a paper: "All" first, then every distinct label stored in the
     * subject-wise table for that paper. For stored labels A, A and B the result is All, A, B.
     * Unlike the other readers this method has no catch, so database errors reach the caller.
     */
    public ArrayList<String> getSubjectStrengthFilters(Context context, String paperId) {

        ArrayList<String> labelList = new ArrayList<>();
        SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

        // The table name is written literally here and must stay equal to
        // subjectWiseAnalysisTableName.
        Cursor cursor = db.rawQuery("Select distinct(label) from subjectWiseAnalysisTableNameNew where paperId=?", new String[]{String.valueOf(paperId)});
        // "All" is added before the query results so it is always the first choice, even when the
        // paper has no subject rows.
        labelList.add("All");
        if (cursor.moveToFirst()) {
            do {
                {
                    labelList.add(cursor.getString(0));
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return labelList;
    }

    /**
     * Rebuilds an OverallAnalysis from three tables by paper id, attaching the chart data and a
     * rank map. Callers get null when no overall row exists for the paper, because the object is
     * only created inside the first loop.
     */
    public OverallAnalysis getOverallAnalysis(Context context, String key, String testHeaderID) {
        OverallAnalysis overallAnalysis = null;

        try {

            String overallAnalysisString = "SELECT  * FROM " + overallAnalysisTableName + " where paperId =?";
            String chartDataString = "SELECT  * FROM " + chartData + " where paperId =?";
            String rankString = "SELECT  * FROM " + rankAnalysisTable + " where paperId =?";
            String[] paperIdArgs = {String.valueOf(testHeaderID)};


            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            Cursor cursor = db.rawQuery(overallAnalysisString, paperIdArgs);
            // If several rows match, each iteration creates a new object and the last row wins;
            // columns are read by position, in the order insertOverAllAnalysis writes them.
            if (cursor.moveToFirst()) {
                do {
                    {
                        overallAnalysis = new OverallAnalysis();
                        overallAnalysis.setPaperId(testHeaderID);
                        overallAnalysis.setMarksObtained(cursor.getString(1));
                        overallAnalysis.setTotalMarks(cursor.getString(2));
                        overallAnalysis.setMyPercentageMarks(cursor.getString(3));
                        overallAnalysis.setMyRank(cursor.getString(4));
                        overallAnalysis.setTotalTestTakers(cursor.getString(5));
                        overallAnalysis.setMyPercentile(cursor.getString(6));
                        overallAnalysis.setTopperMarks(cursor.getString(7));
                        overallAnalysis.setAccuracy(cursor.getString(8));
                        overallAnalysis.setTotalAttempted(cursor.getString(9));
                        overallAnalysis.setGuessed(cursor.getString(10));
                        // Status was stored as text, so it is parsed back to int here; a
                        // non-numeric value throws into the catch and the method returns whatever
                        // has been built so far.
                        overallAnalysis.setStatus(Integer.parseInt(cursor.getString(11)));
                        overallAnalysis.setTimeTaken(cursor.getString(12));
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();

            cursor = db.rawQuery(chartDataString, paperIdArgs);
            if (cursor.moveToFirst()) {
                do {
                    {
                        ChartData chartData = new ChartData();

                        // Splits the packed series written by insertOverAllAnalysis into four
                        // parts: index 0 topper, 1 average, 2 mine, 3 max. The same layout applies
                        // to the five series below.
                        String score[] = cursor.getString(1).split(".::.");
                        chartData.setTopperScore(Integer.parseInt(score[0]));
                        chartData.setAverageScore(Integer.parseInt(score[1]));
                        chartData.setMyScore(Integer.parseInt(score[2]));
                        chartData.setMaxScore(Integer.parseInt(score[3]));

                        String accuracy[] = cursor.getString(2).split(".::.");
                        chartData.setTopperAccuracy(Integer.parseInt(accuracy[0]));
                        chartData.setAverageAccuracy(Integer.parseInt(accuracy[1]));
                        chartData.setMyAccuracy(Integer.parseInt(accuracy[2]));
                        chartData.setMaxAccuracy(Integer.parseInt(accuracy[3]));

                        String attempted[] = cursor.getString(3).split(".::.");
                        chartData.setTopperAttempted(Integer.parseInt(attempted[0]));
                        chartData.setAverageAttempted(Integer.parseInt(attempted[1]));
                        chartData.setMyAttempted(Integer.parseInt(attempted[2]));
                        chartData.setMaxAttempted(Integer.parseInt(attempted[3]));

                        String correct[] = cursor.getString(4).split(".::.");
                        chartData.setTopperCorrect(Integer.parseInt(correct[0]));
                        chartData.setAverageCorrect(Integer.parseInt(correct[1]));
                        chartData.setMyCorrect(Integer.parseInt(correct[2]));
                        chartData.setMaxCorrect(Integer.parseInt(correct[3]));

                        String inCorrect[] = cursor.getString(5).split(".::.");
                        chartData.setTopperIncorrect(Integer.parseInt(inCorrect[0]));
                        chartData.setAverageIncorrect(Integer.parseInt(inCorrect[1]));
                        chartData.setMyIncorrect(Integer.parseInt(inCorrect[2]));
                        chartData.setMaxIncorrect(Integer.parseInt(inCorrect[3]));

                        String time[] = cursor.getString(6).split(".::.");
                        chartData.setTopperTime(Integer.parseInt(time[0]));
                        chartData.setAverageTime(Integer.parseInt(time[1]));
                        chartData.setMyTime(Integer.parseInt(time[2]));
                        chartData.setMaxTime(Integer.parseInt(time[3]));

                        // The chart is attached to the object built from the overall row, so the
                        // chart query depends on the first query having found a row.
                        overallAnalysis.setChartData(chartData);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();


            cursor = db.rawQuery(rankString, paperIdArgs);
            // Rank rows are keyed by their percentage column, so two rows with the same percentage
            // leave only the later one in the map.
            HashMap<Integer, RankAnalysisTable> rankAnalysisTableHashMap = new HashMap<>();

            if (cursor.moveToFirst()) {
                do {
                    {
                        RankAnalysisTable rankAnalysisTable = new RankAnalysisTable();

                        rankAnalysisTable.setPercentage(cursor.getInt(1));
                        rankAnalysisTable.setRank(cursor.getString(2));
                        rankAnalysisTable.setMarks(cursor.getString(3));
                        rankAnalysisTable.setCorrect(cursor.getString(4));
                        rankAnalysisTable.setIncorrect(cursor.getString(5));

                        rankAnalysisTableHashMap.put(rankAnalysisTable.getPercentage(), rankAnalysisTable);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();

            // The map is set even when empty, so callers receive an empty map rather than none
            // when the paper has no rank rows.
            overallAnalysis.setRankAnalysisTableHashMap(rankAnalysisTableHashMap);

        } catch (Exception ex) {

        }


        return overallAnalysis;

    }

    /**
     * Loads a paper's subjects into a map keyed by subject id, then attaches each stored question
     * entry to its subject by subjectID. The key argument takes no part in the queries.
     */
    public HashMap<Integer, SubjectWiseAnalysis> getSubjectWiseAnalysis(Context context, String key, String testHeaderID) {

        HashMap<Integer, SubjectWiseAnalysis> subjectWiseAnalysis = new HashMap<Integer, SubjectWiseAnalysis>();
        try {
            String subjectWiseAnalysisString = "SELECT  * FROM " + subjectWiseAnalysisTableName + " where paperId =?";
            String subjectQuestionString = "SELECT  * FROM " + subjectQuestionsAnalysis + " where paperId =?";
            String[] paperIdArgs = {String.valueOf(testHeaderID)};


            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            Cursor cursor = db.rawQuery(subjectWiseAnalysisString, paperIdArgs);
            if (cursor.moveToFirst()) {
                do {
                    {
                        SubjectWiseAnalysis subjectWiseAnalysis1 = new SubjectWiseAnalysis();
                        subjectWiseAnalysis1.setPaperId(testHeaderID);
                        subjectWiseAnalysis1.setId(cursor.getInt(1));
                        subjectWiseAnalysis1.setName(cursor.getString(2));
                        subjectWiseAnalysis1.setImage(cursor.getString(3));
                        subjectWiseAnalysis1.setCorrect(cursor.getString(4));
                        subjectWiseAnalysis1.setIncorrect(cursor.getString(5));
                        subjectWiseAnalysis1.setGuessed(cursor.getString(6));
                        subjectWiseAnalysis1.setMarks(cursor.getString(7));
                        subjectWiseAnalysis1.setTotalmarks(cursor.getString(8));
                        subjectWiseAnalysis1.setPercentage(cursor.getString(9));
                        subjectWiseAnalysis1.setLabel(cursor.getString(10));
                        subjectWiseAnalysis1.setTimeTaken(cursor.getString(11));
                        // Keyed by subject id, so a duplicate id in the table overwrites the
                        // earlier subject.
                        subjectWiseAnalysis.put(subjectWiseAnalysis1.getId(), subjectWiseAnalysis1);

                    }
                } while (cursor.moveToNext());
            }
            cursor.close();

            cursor = db.rawQuery(subjectQuestionString, paperIdArgs);
            if (cursor.moveToFirst()) {
                do {
                    {

                        SubjectStrength subjectStrength = new SubjectStrength();
                        subjectStrength.setQuesNo(cursor.getInt(1));
                        subjectStrength.setQuesID(cursor.getInt(2));
                        subjectStrength.setSubjectID(cursor.getInt(3));
                        subjectStrength.setColor(cursor.getString(4));
                        // The question row joins its subject through the map; this relies on every
                        // stored subjectID having a subject row for the same paper.
                        SubjectWiseAnalysis subjectWiseAnalysis1 = subjectWiseAnalysis.get(subjectStrength.getSubjectID());

                        // The strength list is created on the first question of a subject and
                        // appended to afterwards, keeping rows in cursor order.
                        if (subjectWiseAnalysis1.getSubjectStrengths() != null) {
                            subjectWiseAnalysis1.getSubjectStrengths().add(subjectStrength);
                        } else {

                            ArrayList<SubjectStrength> subjectStrengthArrayList = new ArrayList<>();
                            subjectStrengthArrayList.add(subjectStrength);
                            subjectWiseAnalysis1.setSubjectStrengths(subjectStrengthArrayList);

                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {

        }


        return subjectWiseAnalysis;
    }


    /**
     * Same as getSubjectWiseAnalysis, but only subjects whose label equals filter are loaded;
     * question entries are still read for the whole paper and kept only for the loaded subjects.
     */
    public HashMap<Integer, SubjectWiseAnalysis> getFilteredSubjectWiseAnalysis(Context context, String key, String testHeaderID, String filter) {

        HashMap<Integer, SubjectWiseAnalysis> subjectWiseAnalysis = new HashMap<Integer, SubjectWiseAnalysis>();
        try {
            // The label condition applies only to the subject query; the question query below has
            // no label filter.
            String subjectWiseAnalysisString = "SELECT  * FROM " + subjectWiseAnalysisTableName + " where paperId =? and label=?";
            String subjectQuestionString = "SELECT  * FROM " + subjectQuestionsAnalysis + " where paperId =?";


            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            Cursor cursor = db.rawQuery(subjectWiseAnalysisString, new String[]{String.valueOf(testHeaderID), String.valueOf(filter)});
            if (cursor.moveToFirst()) {
                do {
                    {
                        SubjectWiseAnalysis subjectWiseAnalysis1 = new SubjectWiseAnalysis();
                        subjectWiseAnalysis1.setPaperId(testHeaderID);
                        subjectWiseAnalysis1.setId(cursor.getInt(1));
                        subjectWiseAnalysis1.setName(cursor.getString(2));
                        subjectWiseAnalysis1.setImage(cursor.getString(3));
                        subjectWiseAnalysis1.setCorrect(cursor.getString(4));
                        subjectWiseAnalysis1.setIncorrect(cursor.getString(5));
                        subjectWiseAnalysis1.setGuessed(cursor.getString(6));
                        subjectWiseAnalysis1.setMarks(cursor.getString(7));
                        subjectWiseAnalysis1.setTotalmarks(cursor.getString(8));
                        subjectWiseAnalysis1.setPercentage(cursor.getString(9));
                        subjectWiseAnalysis1.setLabel(cursor.getString(10));
                        subjectWiseAnalysis1.setTimeTaken(cursor.getString(11));
                        subjectWiseAnalysis.put(subjectWiseAnalysis1.getId(), subjectWiseAnalysis1);

                    }
                } while (cursor.moveToNext());
            }
            cursor.close();

            cursor = db.rawQuery(subjectQuestionString, new String[]{String.valueOf(testHeaderID)});
            if (cursor.moveToFirst()) {
                do {

                    SubjectStrength subjectStrength = new SubjectStrength();
                    subjectStrength.setQuesNo(cursor.getInt(1));
                    subjectStrength.setQuesID(cursor.getInt(2));
                    subjectStrength.setSubjectID(cursor.getInt(3));
                    subjectStrength.setColor(cursor.getString(4));
                    SubjectWiseAnalysis subjectWiseAnalysis1 = subjectWiseAnalysis.get(subjectStrength.getSubjectID());
                    // Question rows whose subject was excluded by the label filter find no entry
                    // in the map and are skipped.
                    if (subjectWiseAnalysis1 != null) {

                        if (subjectWiseAnalysis1.getSubjectStrengths() != null) {
                            subjectWiseAnalysis1.getSubjectStrengths().add(subjectStrength);
                        } else {

                            ArrayList<SubjectStrength> subjectStrengthArrayList = new ArrayList<>();
                            subjectStrengthArrayList.add(subjectStrength);
                            subjectWiseAnalysis1.setSubjectStrengths(subjectStrengthArrayList);
                        }
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {

        }
        return subjectWiseAnalysis;
    }


    /**
     * Replaces a paper's solution rows by deleting them and running a caller-built INSERT
     * statement in one transaction, then sets Analysis.insertSol to 0, which the solution readers
     * check before querying.
     */
    public int insertSolution(String sql, Context context, String paperId) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            String sql1 = "delete from " + solutionTestTable + " where paperId =?";
            db.beginTransaction();
            try {
            db.execSQL(sql1, new Object[]{String.valueOf(paperId)});
            // An empty statement only clears the paper's solutions.
            if (!sql.equals(""))
                db.execSQL(sql);
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // Reached only when the transaction ended without an exception; if either statement
            // throws, the flag keeps its previous value.
            Analysis.insertSol = 0;

        } catch (Exception ex) {

        }


        // The return value is 1 whether or not the write succeeded.
        return 1;
    }


    /**
     * Stores new HTML for one solution row and then flips that question's bookmark through
     * bookMarkQuestionToggle, so each call also changes the bookmark state.
     */
    public void updateSolutionInfo(Solution solution, Context context, String solutionData, String paperId) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            ContentValues contentValues = new ContentValues();
            contentValues.put("html", solutionData);
            // The row is chosen by the solution's own question id and paper id; the paperId
            // argument is not used in the condition.
            db.update(solutionTestTable, contentValues, "quesId = " + solution.getQuesId() + " and paperId = ?", new String[]{String.valueOf(solution.getPaperId())});
            bookMarkQuestionToggle(context, solution.getQuesId(), solution.getPaperId());
        } catch (Exception ex) {

        }
    }

    /**
     * Replaces a paper's section list: deletes its rows, then inserts all sections in one
     * multi-row statement. There is no transaction, so if the insert fails the delete stays
     * applied.
     */
    public void insertSubject(ArrayList<SolutionSubjects> solutionSubjectsList, Context context, String paperId) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            String sql2 = "delete from " + solutionSubjectTable + " where paperID =?";
            db.execSQL(sql2, new Object[]{String.valueOf(paperId)});
            String query = "";


            if (solutionSubjectsList != null) {
                // The INSERT prefix is set only for a non-empty list, so an empty list leaves the
                // table with no sections for this paper.
                if (solutionSubjectsList.size() > 0)
                    query = "INSERT  INTO " + solutionSubjectTable + "(sectionId,sectionName,paperID) values";

                for (int i = 0; i < solutionSubjectsList.size(); i++) {
                    // Section id is written raw as a number; name and paper id are escaped as SQL
                    // strings. Each tuple ends with a comma that is trimmed before running.
                    query = query + "(" + solutionSubjectsList.get(i).getSectionID() + "," + DatabaseUtils.sqlEscapeString(solutionSubjectsList.get(i).getSectionName()) + "," + DatabaseUtils.sqlEscapeString(String.valueOf(solutionSubjectsList.get(i).getPaperID())) + ")" + ",";
                }
            }

            if (!query.equals("")) {
                // Removes the trailing comma from the last tuple.
                query = query.substring(0, query.length() - 1);
                db.execSQL(query);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Reads a paper's active solutions joined with their sections, ordered by orderShow, and sorts
     * them into lists under the keys all, correct, wrong, unattempted and guessed. Nothing is read
     * unless Analysis.insertSol is 0.
     */
    public HashMap<String, ArrayList<Solution>> getSolutions(Context context, String paperId, String key) {

        HashMap<String, ArrayList<Solution>> hashMap = new HashMap<>();
        try {
            ArrayList<Solution> solutions = new ArrayList<>();
            ArrayList<Solution> correctSolutions = new ArrayList<>();
            ArrayList<Solution> wrongSolutions = new ArrayList<>();
            ArrayList<Solution> unAttemptedSolutions = new ArrayList<>();
            ArrayList<Solution> guessedSolutions = new ArrayList<>();
            boolean flag = false;

            // SELECT * on the join puts the solution table's columns first (indexes 0 to 11) and
            // the section table's after them, so index 13 is the section table's second column,
            // the section name. Both sides are filtered by the same paper id.
            String sql = "SELECT  * FROM " + solutionTestTable + " a inner join " + solutionSubjectTable + " b on a.sectionId=b.sectionId where a.paperId =? and a.isActive = 1 and b.paperId =? order by a.orderShow";
            // Reads are gated on the flag that insertSolution sets after a completed write; with
            // any other value the method returns an empty map.
            if (Analysis.insertSol == 0) {

                SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(paperId), String.valueOf(paperId)});
                if (cursor.moveToFirst()) {
                    do {
                        {
                            flag = true;
                            Solution solution = new Solution();

                            solution.setSectionId(cursor.getInt(0));
                            solution.setPaperId(cursor.getString(1));
                            // Question text sits at index 11, after html at 10, so the setters are
                            // not in column order.
                            solution.setQuesText(cursor.getString(11));
                            solution.setQuesId(cursor.getInt(2));
                            solution.setAnswer(cursor.getString(3));
                            solution.setMarkedAns(cursor.getInt(4));
                            solution.setIsBookMarked(cursor.getInt(5));
                            solution.setIsMistake(cursor.getInt(6));
                            solution.setOrderShow(cursor.getInt(7));
                            solution.setIsActive(cursor.getInt(8));
                            solution.setIsGuessed(cursor.getInt(9));
                            solution.setHtml(cursor.getString(10));
                            solution.setSectionName(cursor.getString(13));


                            // Answer is stored as text and compared as an int. With answer "2":
                            // marked 2 is correct, marked 0 is unattempted, marked 3 is wrong. A
                            // non-numeric answer throws into the catch.
                            if (Integer.parseInt(solution.getAnswer()) == solution.getMarkedAns()) {
                                correctSolutions.add(solution);
                            } else if (solution.getMarkedAns() == 0) {
                                unAttemptedSolutions.add(solution);
                            } else if (Integer.parseInt(solution.getAnswer()) != solution.getMarkedAns()) {
                                wrongSolutions.add(solution);
                            }

                            // The guessed list is independent of the three result lists, so a
                            // guessed solution also appears in one of them.
                            if (solution.getIsGuessed() == 1) {

                                guessedSolutions.add(solution);
                            }

                            solutions.add(solution);
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
                // The lists are put into the map only after the loop and only if at least one row
                // was read, so an exception mid-loop or an empty result returns an empty map.
                if (flag == true) {
                    hashMap.put("all", solutions);
                    hashMap.put("correct", correctSolutions);
                    hashMap.put("wrong", wrongSolutions);
                    hashMap.put("unattempted", unAttemptedSolutions);
                    hashMap.put("guessed", guessedSolutions);
                }
            }
        } catch (Exception ex) {

        }
        return hashMap;

    }


    /**
     * Returns a paper's active solutions of one kind, chosen by type, optionally limited to the
     * listed section ids, and records in Constant.quesList which groups of ten questions the
     * returned solutions fall into. Like getSolutions it reads nothing unless Analysis.insertSol
     * is 0.
     */
    public ArrayList<Solution> getFilterd(Context context, String paperId, String key, String type, ArrayList<String> sectionArrayList) {

        ArrayList<Solution> solutions = new ArrayList<>();
        try {
            if (Analysis.insertSol == 0) {

                SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
                // Section ids are joined by commas and placed directly in the IN clause; for
                // sections 3 and 5 the clause becomes "in (3,5)". An empty list selects the query
                // without any section filter.
                String ques = TextUtils.join(",", sectionArrayList);
                String sql;

                if (!ques.isEmpty()) {
                    sql = "SELECT  * FROM " + solutionTestTable + " a inner join " + solutionSubjectTable + " b on a.sectionId=b.sectionId where a.paperId =? and a.isActive = 1 and  b.paperId =? and a.sectionId in (" + ques + ") order by a.orderShow";
                } else {
                    sql = "SELECT  * FROM " + solutionTestTable + " a inner join " + solutionSubjectTable + " b on a.sectionId=b.sectionId where a.paperId =? and  b.paperId =? and a.isActive = 1 order by a.orderShow";
                }
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(paperId), String.valueOf(paperId)});
                if (cursor.moveToFirst()) {
                    int i = 0;
                    do {
                        {
                            Solution solution = new Solution();

                            solution.setSectionId(cursor.getInt(0));
                            solution.setPaperId(cursor.getString(1));
                            solution.setQuesText(cursor.getString(11));
                            solution.setQuesId(cursor.getInt(2));
                            solution.setAnswer(cursor.getString(3));
                            solution.setMarkedAns(cursor.getInt(4));
                            solution.setIsBookMarked(cursor.getInt(5));
                            solution.setIsMistake(cursor.getInt(6));
                            solution.setOrderShow(cursor.getInt(7));
                            solution.setIsActive(cursor.getInt(8));
                            solution.setIsGuessed(cursor.getInt(9));
                            solution.setHtml(cursor.getString(10));
                            solution.setSectionName(cursor.getString(13));

                            // reset the list of question groups on the first row
                            if (i == 0 && Constant.quesList != null) {
                                Constant.quesList = ".::.";
                            }

                            i++;

                            // Known types are correct, wrong, unattempted, guessed and no; any
                            // other value adds nothing, although quesList has still been reset
                            // when rows exist.
                            switch (type) {
                                case "correct":
                                    if (Integer.parseInt(solution.getAnswer()) == solution.getMarkedAns()) {
                                        solutions.add(solution);
                                        if (Constant.quesList != null) {
                                            // Groups orderShow values ten at a time, counting from
                                            // 1: orderShow 7 gives 0, 10 gives 1 then 0, 11 gives
                                            // 1, 20 gives 2 then 1, 21 gives 2. A value that is a
                                            // multiple of ten belongs to the group before it.
                                            int x = solution.getOrderShow() / 10;
                                            if (solution.getOrderShow() % 10 == 0 && x != 0) {
                                                x = x - 1;
                                            }
                                            // The index is matched with delimiters on both sides
                                            // so it is added only once and "1" is not found inside
                                            // "11"; after groups 0 and 1 the list reads
                                            // ".::.0.::.1.::.".
                                            if (!Constant.quesList.contains(".::." + x + ".::.")) {
                                                Constant.quesList = Constant.quesList + x + ".::.";
                                            }
                                        }
                                    }

                                    break;
                                case "wrong":
                                    // Unlike getSolutions, wrong requires a non-zero marked
                                    // answer, so unattempted questions never land here.
                                    if (solution.getMarkedAns() != 0 && Integer.parseInt(solution.getAnswer()) != solution.getMarkedAns()) {
                                        solutions.add(solution);
                                        if (Constant.quesList != null) {
                                            int x = solution.getOrderShow() / 10;
                                            if (solution.getOrderShow() % 10 == 0 && x != 0) {
                                                x = x - 1;
                                            }
                                            if (!Constant.quesList.contains(".::." + x + ".::.")) {
                                                Constant.quesList = Constant.quesList + x + ".::.";
                                            }
                                        }
                                    }

                                    break;
                                case "unattempted":
                                    if (solution.getMarkedAns() == 0) {

                                        solutions.add(solution);

                                        if (Constant.quesList != null) {
                                            int x = solution.getOrderShow() / 10;
                                            if (solution.getOrderShow() % 10 == 0 && x != 0) {
                                                x = x - 1;
                                            }
                                            if (!Constant.quesList.contains(".::." + x + ".::.")) {
                                                Constant.quesList = Constant.quesList + x + ".::.";
                                            }
                                        }

                                    }
                                    break;
                                case "guessed":
                                    if (solution.getIsGuessed() == 1) {

                                        solutions.add(solution);

                                        if (Constant.quesList != null) {
                                            int x = solution.getOrderShow() / 10;
                                            if (solution.getOrderShow() % 10 == 0 && x != 0) {
                                                x = x - 1;
                                            }
                                            if (!Constant.quesList.contains(".::." + x + ".::.")) {
                                                Constant.quesList = Constant.quesList + x + ".::.";
                                            }
                                        }
                                    }
                                    break;
                                // "no" applies no result filter and adds every row, recording its
                                // group the same way.
                                case "no":
                                    solutions.add(solution);

                                    if (Constant.quesList != null) {
                                        int x = solution.getOrderShow() / 10;
                                        if (solution.getOrderShow() % 10 == 0 && x != 0) {
                                            x = x - 1;
                                        }
                                        if (!Constant.quesList.contains(".::." + x + ".::.")) {
                                            Constant.quesList = Constant.quesList + x + ".::.";
                                        }
                                    }

                                default:
                                    break;
                            }
                        }
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
        } catch (Exception ex) {

        }
        return solutions;
    }


    /**
     * Lists the sections stored for a paper; the paper id on each item comes from the argument,
     * not from the row.
     */
    public ArrayList<SolutionSubjects> getSolutionSubjects(Context context, String paperId, String key) {
        ArrayList<SolutionSubjects> solutionSubjectsArrayList = new ArrayList<>();

        try {
            String sql = "SELECT  * FROM " + solutionSubjectTable + " where paperID =?";

            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(paperId)});

            if (cursor.moveToFirst()) {
                do {
                    {
                        SolutionSubjects solutionSubjects = new SolutionSubjects();

                        // Section id and name are read from the first two columns, matching the
                        // column order used by the join in getSolutions.
                        solutionSubjects.setSectionID(cursor.getInt(0));
                        solutionSubjects.setSectionName(cursor.getString(1));
                        solutionSubjects.setPaperID(paperId);


                        solutionSubjectsArrayList.add(solutionSubjects);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {

        }

        return solutionSubjectsArrayList;

    }


    /**
     * Sets the bookmark flag of one question to the given value, selecting the row by question id
     * and the solution's paper id.
     */
    public void bookMarkQuestion(Context context, Solution solution, int value) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            String sql = "update " + solutionTestTable + " set isBookMarked  = " + value + " where quesId = " + solution.getQuesId() + " and  paperId   = ?";
            db.execSQL(sql, new Object[]{String.valueOf(solution.getPaperId())});
        } catch (Exception ex) {

        }
    }

    /**
     * Flips the bookmark of one question: a stored 1 becomes 0, any other value becomes 1. Each
     * matching row triggers an update of all rows with that question and paper id.
     */
    public void bookMarkQuestionToggle(Context context, int quesId, String paperId) {
        try {
            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);
            String[] paperIdArgs = {String.valueOf(paperId)};

            Cursor cursor = db.rawQuery("select isBookMarked from " + solutionTestTable + " where quesId = " + quesId + " and  paperId  = ?;", paperIdArgs);
            if (cursor.moveToFirst()) {
                do {
                    {
                        // Only an exact 1 counts as bookmarked; 0, or any other stored number, is
                        // turned into 1.
                        if (cursor.getInt(0) == 1) {
                            String sql = "update " + solutionTestTable + " set isBookMarked  = 0 where quesId = " + quesId + " and  paperId   = ?";
                            db.execSQL(sql, paperIdArgs);
                        } else {
                            String sql = "update " + solutionTestTable + " set isBookMarked  = 1 where quesId = " + quesId + " and  paperId   = ?";
                            db.execSQL(sql, paperIdArgs);
                        }

                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
        } catch (Exception ex) {

        }
    }

    public void updateSolutionBookmark(int quesID, String paperID, int value) {

    }

    /**
     * Returns a paper's bookmarked solutions from the solution table alone, without the section
     * join or the isActive filter, so section names are not set on the results. The userID
     * argument takes no part in the query.
     */
    public ArrayList<Solution> getBookMarkedSolutions(Context context, String paperId, String userID) {

        ArrayList<Solution> solutions = new ArrayList<>();

        try {
            String sql = "SELECT  * FROM " + solutionTestTable + " where paperID =? and isBookMarked  = 1";

            SQLiteDatabase db = new DataProvider().getDataBaseManager(context);

            Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(paperId)});

            if (cursor.moveToFirst()) {
                do {
                    {
                        Solution solution = new Solution();

                        // Columns are read by the same positions as in getSolutions; with no
                        // joined table, index 11 is the last column read.
                        solution.setSectionId(cursor.getInt(0));
                        solution.setPaperId(cursor.getString(1));
                        solution.setQuesText(cursor.getString(11));
                        solution.setQuesId(cursor.getInt(2));
                        solution.setAnswer(cursor.getString(3));
                        solution.setMarkedAns(cursor.getInt(4));
                        solution.setIsBookMarked(cursor.getInt(5));
                        solution.setIsMistake(cursor.getInt(6));
                        solution.setOrderShow(cursor.getInt(7));
                        solution.setIsActive(cursor.getInt(8));
                        solution.setIsGuessed(cursor.getInt(9));
                        solution.setHtml(cursor.getString(10));


                        solutions.add(solution);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception ex) {

        }

        return solutions;
    }

}
