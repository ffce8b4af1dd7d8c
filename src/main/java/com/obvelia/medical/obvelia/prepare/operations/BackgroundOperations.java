/*
 * Runs one of three background jobs for a topic screen, chosen by the type string given to the
 * constructor: "insert" stores a server response in the local prepare database and rereads it,
 * "read" only rereads it, and "filter" loads a filtered set. Each job flattens a grouped map of
 * McqTabValues into one list plus a map from flat index to group header, pulls out the "Continue
 * where you left" group as the resume item, and finds the flat position of the last-viewed item.
 * onPostExecute then hands the results to the Topic_Data_Activity on the UI thread through
 * filterSetData, checkData or setResumeLinear. For "insert" the public response field must be set
 * before execute; the last-viewed marker it parses is kept in the static
 * Topic_Data_Activity.lastReadfromServer for later "read" and "filter" runs.
 */
package com.obvelia.medical.obvelia.prepare.operations;

import android.content.Context;
import android.os.AsyncTask;

import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.prepare.PrepareHelper;
import com.obvelia.medical.obvelia.prepare.Topic_Data_Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each instance runs once as an AsyncTask; the type string picks both the branch in doInBackground
 * and the callback in onPostExecute.
 */
public class BackgroundOperations extends AsyncTask<String, String, String> {

    /**
     * Groups keyed by header in insertion order; that order fixes the flat positions computed
     * below, and the map itself is handed to the activity in onPostExecute.
     */
    LinkedHashMap<String, ArrayList<McqTabValues>> hashMaps;

    Context context;
    PrepareHelper prepareHelper;
    String type;
    /**
     * Server JSON read only by the "insert" branch; it must hold mcqTabValues, subTitleMsg,
     * totalVideos, totalMcqs, totalTreasures and lastViewed, or the branch stops at the first
     * missing key.
     */
    public JSONObject response;
    public int subjectId;
    String usuallyCompleted;
    /**
     * Items of all groups in map order, flattened into one list for the activity.
     */
    ArrayList<McqTabValues> mcqTabValues = new ArrayList<>();
    /**
     * Flat index of each group's first item mapped to that group's header. Example: groups A with
     * 3 items, B with 2 and C with 4 give {0: A, 3: B, 5: C} beside a 9-item list.
     */
    HashMap<Integer, String> positStrings = new HashMap<>();
    Topic_Data_Activity topic_data_activity;

    public BackgroundOperations(Topic_Data_Activity topic_data_activity, PrepareHelper prepareHelper, String type, Context context, int subjectId) {
        this.prepareHelper = prepareHelper;
        this.topic_data_activity = topic_data_activity;
        this.type = type;
        this.context = context;
        this.subjectId = subjectId;
    }

    @Override
    protected String doInBackground(String... params) {

        // Running count of the items in groups already walked, so inside the loop it is the flat
        // index of the current group's first item.
        int position = 0;

        switch (type) {
            case "insert":
                // Any exception here, such as a missing JSON key or a non-numeric id, ends the
                // branch silently with the fields filled so far, and onPostExecute still runs.
                try {
                    // VolleyOperations turns the JSON array into a string, which is stored for
                    // this subject and the activity's language only when the activity and its
                    // database handler are present.
                    String mcqTabValues = new VolleyOperations().getMcqTabValues(response.getJSONArray("mcqTabValues"), subjectId);
                    if (topic_data_activity != null && topic_data_activity.databaseHandlerPrepare != null)
                        topic_data_activity.databaseHandlerPrepare.insertMcqTabValues(context, subjectId, mcqTabValues, topic_data_activity.languageID);
                    usuallyCompleted = response.getString("subTitleMsg");
                    // Summary line stored with the subject; totalVideos 10, totalMcqs 25,
                    // totalTreasures 3 and subTitleMsg "Done" give "10 . 25 . 3.::.Done".
                    String val = response.getString("totalVideos") + " . " + response.getString("totalMcqs") + " . " + response.getString("totalTreasures") + ".::." + response.getString("subTitleMsg");
                    String lastRead = response.getString("lastViewed");
                    String typeFunction = "";
                    int id = 0;
                    // lastViewed joins an id and a function type with ".::.", so "12.::.video"
                    // gives id 12 and typeFunction "video"; without the marker id stays 0 and
                    // typeFunction empty, and the static field keeps its earlier value.
                    if (lastRead.contains(".::.")) {
                        String values[] = lastRead.split(".::.");
                        int idRead = Integer.parseInt(values[0]);
                        typeFunction = values[1];
                        id = idRead;
                        Topic_Data_Activity.lastReadfromServer = lastRead;

                    }

                    topic_data_activity.databaseHandlerPrepare.insertDetailString(val, subjectId, context);

                    hashMaps = topic_data_activity.databaseHandlerPrepare.getAllMcqTabValues(context, "", subjectId, topic_data_activity.languageID);

                    boolean checkLastRead = false;
                    // On a repeated insert, when onCreate is not 1, the list and header map stay
                    // empty, and onPostExecute only calls setResumeLinear.
                    if (topic_data_activity.onCreate == 1) {
                        this.mcqTabValues.clear();
                        positStrings.clear();
                    }

                    // The resume group is removed before flattening, so it appears neither as a
                    // header nor in the list; only its first item is kept as resumeMcq.
                    if (hashMaps.containsKey("Continue where you left")) {
                        topic_data_activity.resumeMcq = hashMaps.get("Continue where you left").get(0);
                        hashMaps.remove("Continue where you left");
                    }
                    if (hashMaps != null) {
                        int count = 0;

                        Iterator iterator = hashMaps.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry pair = (Map.Entry) iterator.next();
                            String headerTitle = "";

                            if (count == 0) {
                                if (topic_data_activity.onCreate == 1) {
                                    headerTitle = pair.getKey().toString();
                                    positStrings.put(0, headerTitle);
                                    position = 0;
                                }
                            } else {
                                if (topic_data_activity.onCreate == 1) {
                                    headerTitle = pair.getKey().toString();
                                    positStrings.put(position, headerTitle);
                                }

                            }

                            // After the first match the search is skipped for all remaining
                            // groups, but flattening and position counting go on.
                            if (!checkLastRead) {

                                for (int i = 0; i < hashMaps.get(pair.getKey().toString()).size(); i++) {

                                    // While position is 0, that is throughout the first group, no
                                    // item is compared, so a last-viewed item there leaves
                                    // positionLastViewed unchanged.
                                    if (position != 0) {
                                        if (hashMaps.get(pair.getKey().toString()).get(i).getId() == id && hashMaps.get(pair.getKey().toString()).get(i).getFunction().equals(typeFunction)) {
                                            topic_data_activity.functionTypeUser = typeFunction;
                                            topic_data_activity.lastViewedUser = id;
                                            // Flat index of the match; with groups of 3 and 2
                                            // items before it, i = 1 in the third group gives 6.
                                            topic_data_activity.positionLastViewed = i + position;
                                            checkLastRead = true;
                                            break;

                                        }
                                    }
                                }
                            }
                            // Advanced after the search so the next header is keyed at its own
                            // first index.
                            position = position + hashMaps.get(pair.getKey().toString()).size();
                            if (topic_data_activity.onCreate == 1)
                                this.mcqTabValues.addAll(hashMaps.get(pair.getKey().toString()));
                            count++;
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case "read":
                try {
                    if (topic_data_activity != null && topic_data_activity.databaseHandlerPrepare != null) {
                        boolean checkLastRead = false;
                        int idRead = 0;
                        String typeFunction = "";


                        // Reuses the marker saved by an earlier insert; values[0] must parse as an
                        // int, or the whole branch is abandoned.
                        if (Topic_Data_Activity.lastReadfromServer != null && !Topic_Data_Activity.lastReadfromServer.equals("")) {
                            String values[] = Topic_Data_Activity.lastReadfromServer.split(".::.");
                            idRead = Integer.parseInt(values[0]);
                            typeFunction = values[1];

                        }

                        hashMaps = topic_data_activity.databaseHandlerPrepare.getAllMcqTabValues(context, "", subjectId, topic_data_activity.languageID);

                        if (hashMaps.containsKey("Continue where you left")) {
                            topic_data_activity.resumeMcq = hashMaps.get("Continue where you left").get(0);
                            hashMaps.remove("Continue where you left");
                        }
                        // Unlike insert, read always rebuilds the list and headers, whatever
                        // onCreate holds.
                        this.mcqTabValues.clear();
                        positStrings.clear();
                        if (hashMaps != null) {
                            int count = 0;

                            Iterator iterator = hashMaps.entrySet().iterator();

                            while (iterator.hasNext()) {
                                Map.Entry pair = (Map.Entry) iterator.next();
                                String headerTitle = "";

                                if (count == 0) {
                                    headerTitle = pair.getKey().toString();
                                    positStrings.put(0, headerTitle);
                                    position = 0;
                                } else {
                                    headerTitle = pair.getKey().toString();
                                    positStrings.put(position, headerTitle);
                                }

                                if (!checkLastRead) {

                                    for (int i = 0; i < hashMaps.get(pair.getKey().toString()).size(); i++) {

                                        if (position != 0) {
                                            if (hashMaps.get(pair.getKey().toString()).get(i).getId() == idRead && hashMaps.get(pair.getKey().toString()).get(i).getFunction().equals(typeFunction)) {
                                                topic_data_activity.functionTypeUser = typeFunction;
                                                topic_data_activity.lastViewedUser = idRead;
                                                topic_data_activity.positionLastViewed = i + position;
                                                checkLastRead = true;
                                                break;

                                            }
                                        }
                                    }
                                }
                                position = position + hashMaps.get(pair.getKey().toString()).size();
                                this.mcqTabValues.addAll(hashMaps.get(pair.getKey().toString()));
                                count++;
                            }
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case "filter":
                try {
                    boolean checkLastRead = false;
                    int id = 0;
                    String typeFunction = "";



                     // Filtered groups for the activity's current filterString and language,
                     // walked the same way as in read.
                     hashMaps = topic_data_activity.databaseHandlerPrepare.getFilterMCq(context, subjectId, topic_data_activity.filterString, topic_data_activity.languageID);
                    positStrings.clear();
                    mcqTabValues.clear();

                    if (topic_data_activity.lastReadfromServer != null && !topic_data_activity.lastReadfromServer.equals("")) {
                        String values[] = topic_data_activity.lastReadfromServer.split(".::.");
                        int idRead = Integer.parseInt(values[0]);
                        typeFunction = values[1];
                        id = idRead;

                    }

                    if (hashMaps.containsKey("Continue where you left")) {
                        topic_data_activity.resumeMcq = hashMaps.get("Continue where you left").get(0);
                        hashMaps.remove("Continue where you left");
                    }

                    // An empty filter result leaves both collections empty, and filterSetData
                    // receives them that way.
                    if (hashMaps != null && hashMaps.size() > 0) {
                        int count = 0;

                        Iterator iterator = hashMaps.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry pair = (Map.Entry) iterator.next();
                            String headerTitle = "";
                            if (count == 0) {
                                headerTitle = pair.getKey().toString();
                                positStrings.put(0, headerTitle);
                                position = 0;
                            } else {
                                headerTitle = pair.getKey().toString();
                                positStrings.put(position, headerTitle);
                            }

                            if (!checkLastRead) {

                                for (int i = 0; i < hashMaps.get(pair.getKey().toString()).size(); i++) {

                                    if (position != 0) {
                                        if (hashMaps.get(pair.getKey().toString()).get(i).getId() == id && hashMaps.get(pair.getKey().toString()).get(i).getFunction().equals(typeFunction)) {
                                            topic_data_activity.functionTypeUser = typeFunction;
                                            topic_data_activity.lastViewedUser = id;
                                            topic_data_activity.positionLastViewed = i + position;
                                            checkLastRead = true;
                                            break;

                                        }
                                    }
                                }
                            }

                            position = position + hashMaps.get(pair.getKey().toString()).size();
                            this.mcqTabValues.addAll(hashMaps.get(pair.getKey().toString()));
                            count++;
                        }

                    }
                } catch (Exception e) {

                }

                break;
        }


        // The returned string is passed to onPostExecute, which does not read it.
        return "one";
    }

    @Override
    protected void onPreExecute() {

    }


    @Override
    protected void onPostExecute(String s) {

        // Runs on the UI thread after doInBackground; filter results go to filterSetData, the
        // other types to checkData or setResumeLinear.
        if (type.equals("filter")) {

            if (topic_data_activity != null) {
                topic_data_activity.hashMaps = hashMaps;
                topic_data_activity.filterSetData(mcqTabValues, positStrings);

            }

        } else {
            if (topic_data_activity != null) {
                // checkData receives the rebuilt data after read or after the first insert; a
                // later insert only refreshes the resume view.
                if (topic_data_activity.onCreate == 1 || !type.equals("insert")) {
                    topic_data_activity.hashMaps = hashMaps;
                    topic_data_activity.checkData(mcqTabValues, positStrings);
                } else {

                    topic_data_activity.setResumeLinear();
                }

            }

        }


    }


}
