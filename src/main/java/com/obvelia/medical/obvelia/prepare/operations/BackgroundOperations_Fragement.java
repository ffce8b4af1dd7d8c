/*
 * Runs one of three background jobs for the second prepare page, picked by the type string passed
 * in: "insert" saves a server response in the local prepare database and reloads it, "read"
 * reloads it, and "filter" loads a filtered set. Every job walks a grouped map of McqTabValues in
 * order, building one flat list and a map from each group's first flat index to its header, moves
 * the "Continue where you left" group out as the resume item, and looks up the flat position of
 * the last-viewed item. onPostExecute delivers the results on the UI thread to the
 * Prepare_Second_Page_Fragment through filterSetData, checkData or setResumeLinear. For "insert"
 * the public response field has to be assigned before execute; the last-viewed marker it parses is
 * stored in the static Prepare_Second_Page_Fragment.lastReadfromServer, which "read" and "filter"
 * parse later.
 */
package com.obvelia.medical.obvelia.prepare.operations;

import android.content.Context;
import android.os.AsyncTask;

import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.prepare.PrepareHelper;
import com.obvelia.medical.obvelia.prepare.fragment.Prepare_Second_Page_Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One-shot AsyncTask; type selects both the work in doInBackground and the fragment callback in
 * onPostExecute.
 */
public class BackgroundOperations_Fragement extends AsyncTask<String, String, String> {

    /**
     * Groups keyed by header in insertion order; the iteration order of this map decides every
     * flat index below, and the map is given to the fragment after the run.
     */
    LinkedHashMap<String, ArrayList<McqTabValues>> hashMaps;

    Context context;
    PrepareHelper prepareHelper;
    String type;
    /**
     * JSON read only by "insert"; it needs the keys mcqTabValues, subTitleMsg, totalVideos,
     * totalMcqs, totalTreasures and lastViewed, and a missing one aborts the branch.
     */
    public JSONObject response;
    public int subjectId;
    String usuallyCompleted;
    /**
     * All group items in map order, flattened into one list for the fragment's display.
     */
    ArrayList<McqTabValues> mcqTabValues = new ArrayList<>();
    /**
     * First flat index of each group mapped to its header. Example: groups X with 2 items, Y with
     * 5 and Z with 1 give {0: X, 2: Y, 7: Z} and an 8-item list.
     */
    HashMap<Integer, String> positStrings = new HashMap<>();
    Prepare_Second_Page_Fragment prepare_second_page_fragment;

    public BackgroundOperations_Fragement(Prepare_Second_Page_Fragment prepare_second_page_fragment, PrepareHelper prepareHelper, String type, Context context, int subjectId) {
        this.prepareHelper = prepareHelper;
        this.prepare_second_page_fragment = prepare_second_page_fragment;
        this.type = type;
        this.context = context;
        this.subjectId = subjectId;
    }

    @Override
    protected String doInBackground(String... params) {

        // Number of items in the groups walked so far, which is the flat index where the current
        // group begins.
        int position = 0;

        switch (type) {
            case "insert":
                // An exception anywhere in this block, such as a missing key or an id that is not
                // a number, is swallowed; onPostExecute then works with whatever was filled before
                // it.
                try {
                    // The JSON array is converted to a string and stored for this subject and the
                    // fragment's language only when the fragment and its database handler exist.
                    String mcqTabValues = new VolleyOperations().getMcqTabValues(response.getJSONArray("mcqTabValues"), subjectId);
                    if (prepare_second_page_fragment != null && prepare_second_page_fragment.databaseHandlerPrepare != null)
                        prepare_second_page_fragment.databaseHandlerPrepare.insertMcqTabValues(context, subjectId, mcqTabValues, prepare_second_page_fragment.languageID);
                    usuallyCompleted = response.getString("subTitleMsg");
                    // Summary stored for the subject, built as "videos . mcqs .
                    // treasures.::.message"; totals 4, 18 and 2 with message "Half way" give "4 .
                    // 18 . 2.::.Half way".
                    String val = response.getString("totalVideos") + " . " + response.getString("totalMcqs") + " . " + response.getString("totalTreasures") + ".::." + response.getString("subTitleMsg");
                    String lastRead = response.getString("lastViewed");
                    String typeFunction = "";
                    int id = 0;
                    // The marker joins an id and a function type; "7.::.mcq" gives id 7 and
                    // typeFunction "mcq". With no marker id stays 0, typeFunction stays empty and
                    // the static field keeps its previous value.
                    if (lastRead.contains(".::.")) {
                        String values[] = lastRead.split(".::.");
                        int idRead = Integer.parseInt(values[0]);
                        typeFunction = values[1];
                        id = idRead;
                        Prepare_Second_Page_Fragment.lastReadfromServer = lastRead;

                    }

                    prepare_second_page_fragment.databaseHandlerPrepare.insertDetailString(val, subjectId, context);

                    hashMaps = prepare_second_page_fragment.databaseHandlerPrepare.getAllMcqTabValues(context, "", subjectId, prepare_second_page_fragment.languageID);

                    boolean checkLastRead = false;
                    // When onCreate is not 1, the list and header map are left empty and
                    // onPostExecute calls only setResumeLinear.
                    if (prepare_second_page_fragment.onCreate == 1) {
                        this.mcqTabValues.clear();
                        positStrings.clear();
                    }

                    // The resume group is taken out before flattening so it shows up neither as a
                    // header nor as a list item; its first entry becomes resumeMcq.
                    if (hashMaps.containsKey("Continue where you left")) {
                        prepare_second_page_fragment.resumeMcq = hashMaps.get("Continue where you left").get(0);
                        hashMaps.remove("Continue where you left");
                    }
                    if (hashMaps != null) {
                        int count = 0;

                        Iterator iterator = hashMaps.entrySet().iterator();

                        while (iterator.hasNext()) {
                            Map.Entry pair = (Map.Entry) iterator.next();
                            String headerTitle = "";

                            if (count == 0) {
                                if (prepare_second_page_fragment.onCreate == 1) {
                                    headerTitle = pair.getKey().toString();
                                    positStrings.put(0, headerTitle);
                                    position = 0;
                                }
                            } else {
                                if (prepare_second_page_fragment.onCreate == 1) {
                                    headerTitle = pair.getKey().toString();
                                    positStrings.put(position, headerTitle);
                                }

                            }

                            // Once a match is found, later groups are not searched, though they
                            // are still flattened and counted.
                            if (!checkLastRead) {

                                for (int i = 0; i < hashMaps.get(pair.getKey().toString()).size(); i++) {

                                    // Comparison starts only when position is non-zero, so an item
                                    // in the first group is never picked as the last-viewed one.
                                    if (position != 0) {
                                        if (hashMaps.get(pair.getKey().toString()).get(i).getId() == id && hashMaps.get(pair.getKey().toString()).get(i).getFunction().equals(typeFunction)) {
                                            prepare_second_page_fragment.functionTypeUser = typeFunction;
                                            prepare_second_page_fragment.lastViewedUser = id;
                                            // Flat index of the matched item; groups of 2 and 5
                                            // before it with i = 0 give 7.
                                            prepare_second_page_fragment.positionLastViewed = i + position;
                                            checkLastRead = true;
                                            break;

                                        }
                                    }
                                }
                            }
                            // Updated after the search so the next group's header lands at its own
                            // starting index.
                            position = position + hashMaps.get(pair.getKey().toString()).size();
                            if (prepare_second_page_fragment.onCreate == 1)
                                this.mcqTabValues.addAll(hashMaps.get(pair.getKey().toString()));
                            count++;
                        }
                    }
                } catch (Exception e) {

                }
                break;
            case "read":
                try {
                    if (prepare_second_page_fragment != null && prepare_second_page_fragment.databaseHandlerPrepare != null) {
                        boolean checkLastRead = false;
                        int idRead = 0;
                        String typeFunction = "";


                        // Parses the marker saved by an earlier insert; values[0] must be an int,
                        // or the branch stops.
                        if (Prepare_Second_Page_Fragment.lastReadfromServer != null && !Prepare_Second_Page_Fragment.lastReadfromServer.equals("")) {
                            String values[] = Prepare_Second_Page_Fragment.lastReadfromServer.split(".::.");
                            idRead = Integer.parseInt(values[0]);
                            typeFunction = values[1];

                        }

                        hashMaps = prepare_second_page_fragment.databaseHandlerPrepare.getAllMcqTabValues(context, "", subjectId, prepare_second_page_fragment.languageID);

                        if (hashMaps.containsKey("Continue where you left")) {
                            prepare_second_page_fragment.resumeMcq = hashMaps.get("Continue where you left").get(0);
                            hashMaps.remove("Continue where you left");
                        } else {
                            // Clearing resumeMcq here means a read with no resume group drops any
                            // resume item from an earlier run.
                            prepare_second_page_fragment.resumeMcq = null;
                        }
                        // Read always rebuilds the list and header map, regardless of onCreate.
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
                                            if (hashMaps.get(pair.getKey().toString()).get(i).getId() == idRead &&
                                                    hashMaps.get(pair.getKey().toString()).get(i).getFunction().equals(typeFunction)) {
                                                prepare_second_page_fragment.functionTypeUser = typeFunction;
                                                prepare_second_page_fragment.lastViewedUser = idRead;
                                                prepare_second_page_fragment.positionLastViewed = i + position;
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


                    // Filtered groups for the fragment's current filterString and language, walked
                    // just as in read.
                    hashMaps = prepare_second_page_fragment.databaseHandlerPrepare.getFilterMCq(context, subjectId, prepare_second_page_fragment.filterString, prepare_second_page_fragment.languageID);
                    positStrings.clear();
                    mcqTabValues.clear();

                    // lastReadfromServer is static, so reading it through the instance gives the
                    // same value the insert branch stored.
                    if (prepare_second_page_fragment.lastReadfromServer != null && !prepare_second_page_fragment.lastReadfromServer.equals("")) {
                        String values[] = prepare_second_page_fragment.lastReadfromServer.split(".::.");
                        int idRead = Integer.parseInt(values[0]);
                        typeFunction = values[1];
                        id = idRead;

                    }

                    if (hashMaps.containsKey("Continue where you left")) {
                        prepare_second_page_fragment.resumeMcq = hashMaps.get("Continue where you left").get(0);
                        hashMaps.remove("Continue where you left");
                    }

                    // An empty result leaves both collections empty, and filterSetData gets them
                    // as they are.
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
                                        if (hashMaps.get(pair.getKey().toString()).get(i).getId() == id
                                                && hashMaps.get(pair.getKey().toString()).get(i).getFunction().equals(typeFunction)) {
                                            prepare_second_page_fragment.functionTypeUser = typeFunction;
                                            prepare_second_page_fragment.lastViewedUser = id;
                                            prepare_second_page_fragment.positionLastViewed = i + position;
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


        // onPostExecute receives this string but never reads it.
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

            if (prepare_second_page_fragment != null) {
                prepare_second_page_fragment.hashMaps = hashMaps;
                prepare_second_page_fragment.filterSetData(mcqTabValues, positStrings);

            }

        } else {
            if (prepare_second_page_fragment != null) {
                // checkData gets the rebuilt data after read or after the first insert; any later
                // insert only refreshes the resume view.
                if (prepare_second_page_fragment.onCreate == 1 || !type.equals("insert")) {
                    prepare_second_page_fragment.hashMaps = hashMaps;
                    prepare_second_page_fragment.checkData(mcqTabValues, positStrings);
                } else {

                    prepare_second_page_fragment.setResumeLinear();
                }

            }

        }


    }


}
