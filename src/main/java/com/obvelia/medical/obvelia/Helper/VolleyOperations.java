/*
 * Converts JSON taken from server responses into the app's model objects, into maps that group
 * models under a parent id, or into multi-row SQL INSERT strings for local tables. The class keeps
 * no state of its own: each method reads only its arguments and returns a new list, map, object or
 * string. A few methods write into objects the caller passes in: getVideoList adds to an existing
 * map, getVideo fills an existing Video, and getUserProfile sets packId on a screen object.
 * getOverAllAnalysis also writes the static Analysis.message. Most methods catch parse errors and
 * return whatever they built before the failure, so callers get partial results rather than
 * exceptions.
 */
package com.obvelia.medical.obvelia.Helper;

import android.database.DatabaseUtils;
import android.net.Uri;
import android.util.Log;

import com.obvelia.medical.obvelia.Constant.ConstantSubjectsName;
import com.obvelia.medical.obvelia.Constant.DatabaseCreateFile;
import com.obvelia.medical.obvelia.model.AddToCart;
import com.obvelia.medical.obvelia.model.Blog;
import com.obvelia.medical.obvelia.model.BookCategory;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.BookSearch;
import com.obvelia.medical.obvelia.model.CartItemsEcomOrder;
import com.obvelia.medical.obvelia.model.ChartData;
import com.obvelia.medical.obvelia.model.College;
import com.obvelia.medical.obvelia.model.Country;
import com.obvelia.medical.obvelia.model.Course;
import com.obvelia.medical.obvelia.model.DashBoardValues;
import com.obvelia.medical.obvelia.model.DoubtInformation;
import com.obvelia.medical.obvelia.model.Doubts;
import com.obvelia.medical.obvelia.model.FacultyDisplay;
import com.obvelia.medical.obvelia.model.McqStart;
import com.obvelia.medical.obvelia.model.McqTabValues;
import com.obvelia.medical.obvelia.model.MyOrdersEcom;
import com.obvelia.medical.obvelia.model.MyUserProfileMore;
import com.obvelia.medical.obvelia.model.MyUserProfileMoreData;
import com.obvelia.medical.obvelia.model.Notification;
import com.obvelia.medical.obvelia.model.OrderDetailEcommerce;
import com.obvelia.medical.obvelia.model.OverallAnalysis;
import com.obvelia.medical.obvelia.model.Packages;
import com.obvelia.medical.obvelia.model.PaperHeaders;
import com.obvelia.medical.obvelia.model.PaperInfo;
import com.obvelia.medical.obvelia.model.PaperValues;
import com.obvelia.medical.obvelia.model.PartnersCell;
import com.obvelia.medical.obvelia.model.PrepareDashboardBody;
import com.obvelia.medical.obvelia.model.PrepareHeads;
import com.obvelia.medical.obvelia.model.PrepareSearch;
import com.obvelia.medical.obvelia.model.RankAnalysisTable;
import com.obvelia.medical.obvelia.model.RecordingPackages;
import com.obvelia.medical.obvelia.model.ReferAndEarn;
import com.obvelia.medical.obvelia.model.ReferredList;
import com.obvelia.medical.obvelia.model.ReviewBook;
import com.obvelia.medical.obvelia.model.Solution;
import com.obvelia.medical.obvelia.model.SolutionSubjects;
import com.obvelia.medical.obvelia.model.SpecialityPerformance;
import com.obvelia.medical.obvelia.model.State;
import com.obvelia.medical.obvelia.model.Statistics;
import com.obvelia.medical.obvelia.model.StatsTabs;
import com.obvelia.medical.obvelia.model.SubjectName;
import com.obvelia.medical.obvelia.model.SubjectStrength;
import com.obvelia.medical.obvelia.model.SubjectWiseAnalysis;
import com.obvelia.medical.obvelia.model.TabName;
import com.obvelia.medical.obvelia.model.TestSeriesTitle;
import com.obvelia.medical.obvelia.model.TestSeriesValue;
import com.obvelia.medical.obvelia.model.TreasureTop;
import com.obvelia.medical.obvelia.model.TreasuresModel;
import com.obvelia.medical.obvelia.model.User;
import com.obvelia.medical.obvelia.model.UserProfile;
import com.obvelia.medical.obvelia.model.Video;
import com.obvelia.medical.obvelia.model.VideoMicroTopics;
import com.obvelia.medical.obvelia.model.Year;
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle;
import com.obvelia.medical.obvelia.model.srpCity;
import com.obvelia.medical.obvelia.model.srpDates;
import com.obvelia.medical.obvelia.model.srpFaculty;
import com.obvelia.medical.obvelia.model.videoResolutions;
import com.obvelia.medical.obvelia.testSeries.Analysis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and no constructor logic, so an instance can be reused for any number of responses
 * or created fresh for each call without changing results. Across the methods the same conversions
 * recur. An `isActive` value is compared as text against "1", so an int 1 and a string "1" both
 * pass. An id is built as `""+value` and then `Integer.parseInt`, so a JSON number and a numeric
 * string both work, while a JSON null becomes the text "null" and fails to parse. The SQL builders
 * quote every text value with DatabaseUtils.sqlEscapeString.
 */
public class VolleyOperations {

    /**
     *
     * @param jsonArray
     * @return
     * Function to return arraylist of values to be displayed in search view
     */
    public ArrayList<PrepareSearch> prepareSearches(JSONArray jsonArray){
        HashMap<String, ArrayList<PrepareSearch>> maps = new HashMap<>();
        maps.put("All", new ArrayList<PrepareSearch>());
        maps.put("Video", new ArrayList<PrepareSearch>());
        maps.put("QBank", new ArrayList<PrepareSearch>());
        maps.put("Exam Discussion", new ArrayList<PrepareSearch>());
        // The result keeps the server's order, one PrepareSearch per array element, with no
        // filtering and no grouping into the categories named above.
        ArrayList<PrepareSearch> prepareSearches = new ArrayList<PrepareSearch>();
        try{
            // A missing key makes getString throw JSONException, which the empty catch swallows,
            // so the list holds only the elements before the bad one. For example, if the third of
            // five elements lacks "icon", two items are returned. Numeric JSON values are turned
            // into their text form by getString.
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PrepareSearch prepareSearch = new PrepareSearch();
                prepareSearch.setIcon(jsonObject.getString("icon"));
                prepareSearch.setDiscription(jsonObject.getString("description"));
                prepareSearch.setFunction(jsonObject.getString("function"));
                prepareSearch.setValue(jsonObject.getString("value"));
                prepareSearch.setTitle(jsonObject.getString("title"));
                prepareSearch.setSearchType(jsonObject.getString("searchType"));
                prepareSearches.add(prepareSearch);
            }
        }
        catch (Exception e){

        }
        return prepareSearches;

    }

    /**
     *
     * @param jsonObject
     * @param subjectID
     * @return
     * Function to return object of Statistics class for clicked subject tab
     */
    public Statistics getStats(JSONObject jsonObject, int subjectID){
        // Created before the try block so the caller always gets a non-null Statistics, even when
        // the JSON object is empty or malformed.
        Statistics statistics = new Statistics();
        try{
            // The fields are read in this fixed order, and the first missing or non-numeric key
            // stops the sequence. Fields later in the order then keep whatever defaults Statistics
            // gives them. org.json's getInt also accepts numeric strings such as "12".
            statistics.setTotalVideos(jsonObject.getInt("totalVideos"));
            statistics.setTotalMcqs(jsonObject.getInt("totalMcqs"));
            statistics.setTotalTests(jsonObject.getInt("totalTests"));
            statistics.setVideosComplete(jsonObject.getInt("videosComplete"));
            statistics.setMcqsComplete(jsonObject.getInt("mcqsComplete"));
            statistics.setTestsComplete(jsonObject.getInt("testsComplete"));
            statistics.setTotalLearningTime(jsonObject.getString("totalLearningTime"));
            statistics.setqCorrect(jsonObject.getString("qCorrect"));
            statistics.setAvgTimePerQ(jsonObject.getString("avgTimePerQ"));
            statistics.setAvgLearningTime(jsonObject.getString("avgLearningTime"));
            statistics.setTimePerid(jsonObject.getInt("timePeriod"));
            // The subject id comes from the argument, not from the JSON, and is set last. If any
            // read above throws, the returned object has no subject id assigned, so a caller
            // matching results by subject must allow for that.
            statistics.setSubjectId(subjectID);
        }
        catch (Exception e){

        }
        return statistics;
    }

    /**
     *
     * @param itemContent
     * @return
     * Function to get arraylist of SubjectName for setting on custom tab layout
     */
    public ArrayList<SubjectName> getSubjectArray(JSONArray itemContent){
        // Builds the list in array order and keeps only active sections, so its size can be
        // smaller than the input length.
        ArrayList<SubjectName> subjectNameArrayList = new ArrayList<>();
        try{
            for(int i = 0; i < itemContent.length(); i++){
                JSONObject itemJson = itemContent.getJSONObject(i);
                SubjectName subjectName = new SubjectName();
                // Both name and id are read before the isActive test. An inactive element that
                // lacks "sectionID" still throws and ends the loop, leaving out every later
                // element, active or not.
                subjectName.setName(itemJson.getString("sectionName"));
                subjectName.setId(itemJson.getInt("sectionID"));
                // Only isActive equal to 1 is kept. getInt turns a numeric string "1" into 1, so
                // string and number forms behave the same, while 0 or any other value drops the
                // section.
                if (itemJson.getInt("isActive")==1){
                    subjectNameArrayList.add(subjectName);
                }
            }
        } catch (Exception jex) {
        }
        return subjectNameArrayList;
    }

    /**
     *
     * @param itemContent
     * @return
     * Function to return arraylist of StatsTabs for creating tabs in statistics class
     */
    public ArrayList<StatsTabs> getStatsTabs(JSONArray itemContent){
        // Unlike getSubjectArray, this does no filtering: isActive and orderBy are copied onto
        // each StatsTabs and left for the caller to apply. On the first malformed element the list
        // built so far is returned.
        ArrayList<StatsTabs> statsTabsArrayList = new ArrayList<>();
        try{
            for(int i=0;i<itemContent.length();i++){
                JSONObject jsonObject = itemContent.getJSONObject(i);
                StatsTabs statsTabs = new StatsTabs();
                statsTabs.setId(jsonObject.getInt("id"));
                statsTabs.setName(jsonObject.getString("name"));
                statsTabs.setFunction(jsonObject.getString("function"));
                statsTabs.setOrderShow(jsonObject.getInt("orderBy"));
                statsTabs.setIsActive(jsonObject.getInt("isActive"));
                statsTabsArrayList.add(statsTabs);
            }
        }
        catch (Exception e){

        }
        return statsTabsArrayList;
    }

    /**
     *
     * @param itemContent
     * @param tabId
     * @param subjectId
     * @return
     * Function to return query string for insertion of result array in timeline table
     */
    public String insertTimeLineString(JSONArray itemContent, int tabId, int subjectId){
        // An empty array leaves the query as "", and callers must check for that before running
        // it, because no header is ever written in that case.
        String insertQuery = "";
        try{
            if (itemContent.length() > 0) {
                // The column list fixes the positional order that every tuple appended below must
                // follow: nine columns, nine values per row.
                insertQuery = "INSERT INTO timeLineStats (moduleID,name,subjectID,subjectName,type,date,queryDate,month,year) values ";
            }
            for (int i = 0; i < itemContent.length(); i++) {
                JSONObject childJSONObject = itemContent.getJSONObject(i);
                // moduleID is read as text and written as a quoted SQL string, even when the
                // server sends it as a number.
                String moduleId = childJSONObject.getString("moduleID");
                String name = childJSONObject.getString("name");
                String subjectName = childJSONObject.getString("subjectName");

                String dateName = childJSONObject.getString("date");
                String queryDate = childJSONObject.getString("queryDate");
                // Each row becomes one parenthesised tuple followed by a comma. Text values go
                // through sqlEscapeString, which wraps them in single quotes and doubles any inner
                // quote (O'Neil becomes 'O''Neil'), while subjectID from the row and both
                // arguments are written bare. By position, the tabId and subjectId arguments fill
                // the month and year columns. Two rows give "... values (…),(…),".
                insertQuery += "("+DatabaseUtils.sqlEscapeString(moduleId)+"," + DatabaseUtils.sqlEscapeString(name) + ","+childJSONObject.getInt("subjectID")+"," + DatabaseUtils.sqlEscapeString(subjectName) + ", " + DatabaseUtils.sqlEscapeString(childJSONObject.getString("type")) + "  ," + DatabaseUtils.sqlEscapeString(dateName) + "," + DatabaseUtils.sqlEscapeString(queryDate) + "," + tabId + "," + subjectId + "),";
            }
            // A non-empty query always ends with the comma from the last tuple appended, and this
            // step removes it.
            if (insertQuery.equals("")) {

            } else {
                // Cuts exactly one character. For example, "values ('a',…,2,5)," becomes "values
                // ('a',…,2,5)".
                insertQuery = insertQuery.substring(0, insertQuery.length() - 1);
            }
        }
        catch (Exception e){

        }
        return insertQuery;
    }

    /**
     *
     * @param itemContent
     * @param subjectId
     * @return
     * Function to return query string for insertion of result array in progress table
     */
    public String insertProgressString(JSONArray itemContent, int subjectId){
        // Returns "" for an empty array. Otherwise it returns one INSERT with a tuple for each
        // row, in the column order given in the header.
        String insertQuery = "";
        try{
            if (itemContent.length() > 0) {
                insertQuery = "INSERT INTO progressStats (topicID,topicName,videos,qBank,accuracy,complete,subjectID,orderShow,rgb) values ";
            }
            for (int i = 0; i < itemContent.length(); i++) {
                JSONObject childJSONObject = itemContent.getJSONObject(i);
                // topicID, videos, qBank and accuracy are all read with getString and stored as
                // quoted text, so numeric server values become SQL string literals.
                String topicId = childJSONObject.getString("topicID");
                String topicName = childJSONObject.getString("topicName");
                String videos = childJSONObject.getString("videos");

                String qBank = childJSONObject.getString("qBank");
                String accuracy = childJSONObject.getString("accuracy");
                int complete = childJSONObject.getInt("complete");
                // The subjectId argument is placed in the subjectID column for every row, whatever
                // the row itself contains. orderBy goes into the orderShow column, and rgb is
                // escaped last to match the final header column.
                insertQuery += "("+DatabaseUtils.sqlEscapeString(topicId)+"," + DatabaseUtils.sqlEscapeString(topicName) + ","+DatabaseUtils.sqlEscapeString(videos)+"," + DatabaseUtils.sqlEscapeString(qBank) + ", " + DatabaseUtils.sqlEscapeString(accuracy) + ","+complete+"," + subjectId + "," + childJSONObject.getInt("orderBy") + "," + DatabaseUtils.sqlEscapeString(childJSONObject.getString("rgb")) + "),";
            }
            if (insertQuery.equals("")) {

            } else {
                // Removes the trailing comma that the last appended tuple left behind.
                insertQuery = insertQuery.substring(0, insertQuery.length() - 1);
            }
        }
        catch (Exception e){

        }
        return insertQuery;
    }

    /**
     *
     * @param itemContent
     * @return
     * Function to return arraylist of Course for displaying courses on activation layout.
     */
    public ArrayList<Course> getCourseList(JSONArray itemContent){
        // Keeps only courses whose isActive reads as "1", in server order. toString lets an int 1
        // and a string "1" both match, while "true" or 2 are skipped.
        ArrayList<Course> courseArrayList = new ArrayList<>();
        try{
            for(int i=0;i<itemContent.length();i++){
                JSONObject jsonObject = itemContent.getJSONObject(i);
                if(jsonObject.get("isActive").toString().equals("1")){
                    Course course = new Course();
                    // The id is built from text and parsed, so 7 and "7" both give 7. A null or
                    // non-numeric id throws NumberFormatException, which the generic catch
                    // swallows, ending the list at that point.
                    course.setId(Integer.parseInt(""+jsonObject.get("id")));
                    course.setName(""+jsonObject.get("name"));
                    courseArrayList.add(course);
                }
            }
        }
        catch (Exception e){

        }
        return courseArrayList;
    }

    /**
     *
     * @param itemContent
     * @return
     * Function to return arraylist of RecordingPackages to be displayed on purchase page
     */
    public ArrayList<RecordingPackages> getRecording(JSONArray itemContent){
        // Copies every element with no isActive check and keeps the id as text. A failure prints
        // the exception message to standard output and returns the packages parsed so far.
        ArrayList<RecordingPackages> courseArrayList = new ArrayList<>();

        try{
            for(int i=0;i<itemContent.length();i++){
                JSONObject jsonObject = itemContent.getJSONObject(i);
                RecordingPackages course = new RecordingPackages();
                // Prefixing "" turns any JSON value, number or string, into its text form, so the
                // id here never needs parsing.
                course.setId(""+jsonObject.get("id"));
                course.setName(""+jsonObject.get("name"));
                courseArrayList.add(course);
            }

        }
        catch (Exception e){
             System.out.println("Exception in handling json Recording object"+e.getMessage());
        }
        return courseArrayList;
    }

    /**
     *
     * @param itemContent
     * @return
     * Function to return arraylist of faculty display to be displayed on select faculty portion
     */
    public ArrayList<FacultyDisplay> getFacultyDisplay(JSONArray itemContent){
        // Copies every faculty entry with no isActive filter. Integer fields are parsed from text,
        // and a failure is printed to standard output before the partial list is returned.
        ArrayList<FacultyDisplay> facultyDisplayArrayList = new ArrayList<>();
        try{
            for(int i=0;i<itemContent.length();i++){
                JSONObject jsonObject = itemContent.getJSONObject(i);
                FacultyDisplay facultyDisplay = new FacultyDisplay();
                facultyDisplay.setId(Integer.parseInt(""+jsonObject.get("id")));
                facultyDisplay.setName(""+jsonObject.get("name"));
                facultyDisplay.setOrderShow(Integer.parseInt(""+jsonObject.get("id")));
                facultyDisplay.setImage(""+jsonObject.get("image"));
                facultyDisplay.setSubject(""+jsonObject.get("subject"));
                facultyDisplay.setInfo(""+jsonObject.get("info"));
                facultyDisplayArrayList.add(facultyDisplay);
            }
        }
        catch (Exception e){
            System.out.println("Exception in handling json Faculty Display"+e.getMessage());
        }
        return facultyDisplayArrayList;
    }

    /**
     *
     * @param itemContent
     * @return
     * Function to return hashmap of titles for dashboard course
     */
    public HashMap<Integer,ArrayList<dashBoardCourseTitle>> getDashBoardCourseTitle(JSONArray itemContent){
        // Groups active titles under their courseID. Each list keeps input order, but HashMap key
        // order is not defined, so a caller that needs course order must sort the keys or use each
        // title's order value.
        HashMap<Integer,ArrayList<dashBoardCourseTitle>> maps = new HashMap<>();
        try{
            for(int i=0;i<itemContent.length();i++){
                JSONObject jsonObject = itemContent.getJSONObject(i);
                if(jsonObject.get("isActive").toString().equals("1")){
                    dashBoardCourseTitle dashBoardCourseTitle = new dashBoardCourseTitle();
                    dashBoardCourseTitle.setId(Integer.parseInt(""+jsonObject.get("id")));
                    dashBoardCourseTitle.setName(""+jsonObject.get("name"));
                    dashBoardCourseTitle.setDisplayType(""+jsonObject.get("tableCell"));
                    dashBoardCourseTitle.setRowHeight(""+jsonObject.get("rowHeight"));
                    dashBoardCourseTitle.setRowRadius(""+jsonObject.get("rowRadius"));
                    dashBoardCourseTitle.setOrder(Integer.parseInt(""+jsonObject.get("orderBy")));
                    dashBoardCourseTitle.setRowPadding(""+jsonObject.get("rowPadding"));
                    // Finds the list for this course or starts a new one. For example, rows with
                    // courseID 2, 5, 2 give {2:[first, third], 5:[second]}.
                    if(maps.containsKey(Integer.parseInt(""+jsonObject.get("courseID")))){
                        maps.get(Integer.parseInt(""+jsonObject.get("courseID"))).add(dashBoardCourseTitle);
                    }
                    else{
                        ArrayList<dashBoardCourseTitle> dashBoardCourseTitleArrayList = new ArrayList<>();
                        dashBoardCourseTitleArrayList.add(dashBoardCourseTitle);
                        maps.put(Integer.parseInt(""+jsonObject.get("courseID")),dashBoardCourseTitleArrayList);
                    }
                }
            }
        }
        catch (Exception e){
            // A failure on any row stops grouping and the map built so far is returned, so a
            // course can appear with only some of its titles.
            System.out.println("Exception in handling json DashBoardCourseTitle object "+e.getMessage());
        }
        return maps;
    }

    /**
     *
     * @param itemContent
     * @return
     *
     * Function to return hashmap of values for dashBoardCourseTitle
     */
    public HashMap<Integer, ArrayList<DashBoardValues>> getDashBoardValues(JSONArray itemContent){
        // Groups active dashboard items under titleID, the same way getDashBoardCourseTitle groups
        // titles under courseID, so the two maps can be joined by title id.
        HashMap<Integer,ArrayList<DashBoardValues>> maps = new HashMap<>();
        try{
            // Writes the input size to standard output on every call, before any parsing.
            System.out.println("json length is "+itemContent.length());
            for(int i=0;i<itemContent.length();i++){
                JSONObject jsonObject = itemContent.getJSONObject(i);
                if(jsonObject.get("isActive").toString().equals("1")){
                    DashBoardValues dashBoardCourseTitle = new DashBoardValues();
                    dashBoardCourseTitle.setOrder(Integer.parseInt(""+jsonObject.get("orderBy")));
                    dashBoardCourseTitle.setName(""+jsonObject.get("name"));
                    dashBoardCourseTitle.setIcon(""+jsonObject.get("icon"));
                    dashBoardCourseTitle.setSaleText(""+jsonObject.get("saleText"));
                    dashBoardCourseTitle.setOnCLick(""+jsonObject.get("function"));
                    dashBoardCourseTitle.setUrl(""+jsonObject.get("url"));
                    dashBoardCourseTitle.setImageRadius(""+jsonObject.get("imageRadius"));
                    dashBoardCourseTitle.setBgColor(""+jsonObject.get("bgColor"));
                    // Adds to the existing list for this titleID, or creates one the first time
                    // the id appears. Items keep input order within their title.
                    if(maps.containsKey(Integer.parseInt(""+jsonObject.get("titleID")))){
                        System.out.println("after list is "+jsonObject.get("titleID"));
                        maps.get(Integer.parseInt(""+jsonObject.get("titleID"))).add(dashBoardCourseTitle);
                    }
                    else{
                        ArrayList<DashBoardValues> dashBoardCourseTitleArrayList = new ArrayList<>();
                        dashBoardCourseTitleArrayList.add(dashBoardCourseTitle);
                        maps.put(Integer.parseInt(""+jsonObject.get("titleID")),dashBoardCourseTitleArrayList);
                    }
                }
            }
        }
        catch (Exception e){
            System.out.println("Exception in handling json Value object "+e.getMessage());
        }
        return maps;
    }

    /**
     *
     * @param itemContent
     * @param filterId
     * @return
     * Function to return arraylist of test series titles for the given course id
     */

    public ArrayList<TestSeriesTitle> getTestSeriesTitleList(JSONArray itemContent, int filterId){
        // The second list records ids already added, so a title repeated in the response is kept
        // only once. The first occurrence wins, with its name and orderBy.
        ArrayList<TestSeriesTitle> testSeriesTitleArrayList = new ArrayList<>();
        ArrayList<Integer> arrayList = new ArrayList<>();
        try{
            for(int i=0;i<itemContent.length();i++){
                JSONObject jsonObject = itemContent.getJSONObject(i);
                // Two filters apply, in order: the row must be active, and its courseID text must
                // equal filterId written as decimal. courseID 3 or "3" matches filterId 3, but
                // "03" does not.
                if(jsonObject.get("isActive").toString().equals("1")){
                    if(jsonObject.get("courseID").toString().equals(""+filterId)){
                        // ArrayList.contains compares boxed Integers with equals, so the duplicate
                        // check is by value. Each check scans the whole list of ids seen so far.
                        if(!arrayList.contains(Integer.parseInt(""+jsonObject.get("id")))){
                            TestSeriesTitle testSeriesTitle = new TestSeriesTitle();
                            testSeriesTitle.setId(Integer.parseInt(""+jsonObject.get("id")));
                            testSeriesTitle.setName(""+jsonObject.get("name"));
                            testSeriesTitle.setCourseId(filterId);
                            testSeriesTitle.setOrder(Integer.parseInt(""+jsonObject.get("orderBy")));
                            testSeriesTitleArrayList.add(testSeriesTitle);
                            arrayList.add(testSeriesTitle.getId());
                        }
                    }
                }
            }
        }
        catch (Exception e){

        }
        return testSeriesTitleArrayList;
    }

    /**
     *
     * @param itemContent
     * @return
     * Function to return hashmap of values for test series by test series id
     */

    public HashMap<Integer,ArrayList<TestSeriesValue>> getTestSeriesValues(JSONArray itemContent){
        // Groups active test-series values by their parent testSeriesID. The value's own id stays
        // text, while orderBy is parsed to an int for sorting.
        HashMap<Integer,ArrayList<TestSeriesValue>> maps = new HashMap<>();
        try{
            for(int i=0;i<itemContent.length();i++){
                JSONObject jsonObject = itemContent.getJSONObject(i);
                if(jsonObject.get("isActive").toString().equals("1")){
                    TestSeriesValue testSeriesValue = new TestSeriesValue();
                    testSeriesValue.setId(""+jsonObject.get("id"));
                    testSeriesValue.setName(""+jsonObject.get("name"));
                    testSeriesValue.setNumberOfPapers(""+jsonObject.get("numberOfPapers"));
                    testSeriesValue.setOrder(Integer.parseInt(""+jsonObject.get("orderBy")));
                    // A testSeriesID that is not numeric throws NumberFormatException inside the
                    // try, which ends the grouping with the rows done so far.
                    if(maps.containsKey(Integer.parseInt(""+jsonObject.get("testSeriesID")))){
                        maps.get(Integer.parseInt(""+jsonObject.get("testSeriesID"))).add(testSeriesValue);
                    }
                    else{
                        ArrayList<TestSeriesValue> testSeriesValueArrayList = new ArrayList<>();
                        testSeriesValueArrayList.add(testSeriesValue);
                        maps.put(Integer.parseInt(""+jsonObject.get("testSeriesID")), testSeriesValueArrayList);
                    }
                }
            }
        }
        catch (Exception e){
            System.out.println("Exception in handling json Test Series Value Object "+e.getMessage());
        }
        return maps;
    }

    /**
     *
     * @param itemContent
     * @return
     * Function to return hashmap of values for papers
     */

    public HashMap<String,ArrayList<PaperValues>> getPaperValues(JSONArray itemContent){
        // Groups papers by testValueID used as a text key, so 12 and "12" land in the same list.
        // No isActive filter applies here. Every paper row is kept.
        HashMap<String,ArrayList<PaperValues>> maps = new HashMap<>();
        try{
            for(int i=0;i<itemContent.length();i++){
                JSONObject jsonObject = itemContent.getJSONObject(i);
                PaperValues paperValues = new PaperValues();
                paperValues.setIsComplete(Integer.parseInt(""+jsonObject.get("isComplete")));
                paperValues.setName(""+jsonObject.get("name"));
                paperValues.setOrder(Integer.parseInt(""+jsonObject.get("orderBy")));
                paperValues.setTotalTime(""+jsonObject.get("totalTime"));
                paperValues.setIsOnline(Integer.parseInt(""+jsonObject.get("isOnline")));
                paperValues.setActivationDate(""+jsonObject.get("activationDate"));
                // The paper's id comes from "uniquePaperID", and its question count from
                // "questions".
                paperValues.setId(""+jsonObject.get("uniquePaperID"));
                paperValues.setNumberOfQuestions(""+jsonObject.get("questions"));
                if(maps.containsKey(""+jsonObject.get("testValueID"))){
                    maps.get(""+jsonObject.get("testValueID")).add(paperValues);
                }
                else{
                    ArrayList<PaperValues> paperValuesArrayList = new ArrayList<>();
                    paperValuesArrayList.add(paperValues);
                    maps.put(""+jsonObject.get("testValueID"), paperValuesArrayList);
                }
            }

        }
        catch (Exception e){
            System.out.println("Exception in handling json Paper value object "+e.getMessage());
        }
        return maps;
    }

    /**
     *
     * @param itemContent
     * @return
     * Function to return arraylist for select faculty CLass list for activation layout
     */

    public ArrayList<srpFaculty> getSrpFacultyList(JSONArray itemContent){
        // Keeps active faculty entries in server order. orderBy, id and other numeric fields are
        // parsed to int, and a failure prints to standard output and returns the partial list.
        ArrayList<srpFaculty> srpFacultyArrayList = new ArrayList<>();
        try{
            for(int i=0;i<itemContent.length();i++){
                JSONObject jsonObject = itemContent.getJSONObject(i);
                if(jsonObject.get("isActive").toString().equals("1")){
                    srpFaculty srpFaculty = new srpFaculty();
                    srpFaculty.setId(Integer.parseInt(""+jsonObject.get("id")));
                    srpFaculty.setName(""+jsonObject.get("name"));
                    srpFaculty.setOrderShow(Integer.parseInt(""+jsonObject.get("orderBy")));
                    srpFaculty.setImage(""+jsonObject.get("image"));
                    srpFaculty.setSubject(""+jsonObject.get("subject"));
                    srpFaculty.setClassInfo(""+jsonObject.get("classInfo"));
                    srpFacultyArrayList.add(srpFaculty);
                }
            }
        }
        catch (Exception e){
            System.out.println("Exception in handling json srp Faculites Object"+e.getMessage());
        }
        return srpFacultyArrayList;
    }

    /**
     *
     * @param itemContent
     * @return
     * Function to return Hashmap of list of cities By Faculty Id to be displayed on activation layout
     */

    public HashMap<Integer, ArrayList<srpCity>> getSrpCitiesList(JSONArray itemContent){
        // Groups active cities under their faculty id (facID), keeping input order within each
        // faculty. An error on any row is swallowed and returns the map built so far.
        HashMap<Integer, ArrayList<srpCity>> maps = new HashMap<>();
        try{
            for(int i=0;i<itemContent.length();i++){
                JSONObject jsonObject = itemContent.getJSONObject(i);
                if(jsonObject.get("isActive").toString().equals("1")){
                    srpCity srpCities = new srpCity();
                    srpCities.setId(Integer.parseInt(""+jsonObject.get("id")));
                    srpCities.setName(""+jsonObject.get("name"));
                    srpCities.setCityimage(""+jsonObject.get("cityImage"));
                    srpCities.setOrderShow(Integer.parseInt(""+jsonObject.get("orderBy")));
                    if(maps.containsKey(Integer.parseInt(""+jsonObject.get("facID")))){
                        maps.get(Integer.parseInt(""+jsonObject.get("facID"))).add(srpCities);
                    }
                    else{
                        ArrayList<srpCity> srpCityArrayList = new ArrayList<>();
                        srpCityArrayList.add(srpCities);
                        maps.put(Integer.parseInt(""+jsonObject.get("facID")),srpCityArrayList);
                    }
                }

            }
        }
        catch (Exception e){

        }
        return maps;
    }

    /**
     *
     * @param itemContent
     * @param subContent
     * @return
     * Function to return Hashmap of list of dates By city Id to be displayed on activation layout
     */

    public HashMap<Integer, ArrayList<srpDates>> getSrpDatesValue(JSONArray itemContent, JSONArray subContent){
        // subContent lists the dates already taken. Their ids are collected first so that each
        // date in itemContent can be flagged while it is parsed.
        HashMap<Integer, ArrayList<srpDates>> maps = new HashMap<>();
        ArrayList<Integer> srpDates = new ArrayList<>();
        try{
            for(int j=0;j<subContent.length();j++){
                // A dateID that is not numeric aborts the whole method before any date is grouped,
                // returning an empty map.
                srpDates.add(Integer.parseInt(""+subContent.getJSONObject(j).get("dateID")));
            }
            for(int i=0;i<itemContent.length();i++){
                JSONObject jsonObject = itemContent.getJSONObject(i);
                srpDates srpDate = new srpDates();
                srpDate.setId(Integer.parseInt(""+jsonObject.get("id")));
                srpDate.setName(""+jsonObject.get("name"));
                srpDate.setOrderShow(Integer.parseInt(""+jsonObject.get("orderBy")));
                srpDate.setAmount(""+jsonObject.get("amount"));
                // Flags a date as booked when its id appears among the subContent dateIDs. With
                // dateIDs [4,7], date 7 gets booked = 1 and date 5 gets booked = 0.
                if(srpDates.contains(Integer.parseInt(""+jsonObject.get("id")))){
                    srpDate.setBooked(1);
                }
                else{
                    srpDate.setBooked(0);
                }
                // Dates are grouped by cityID in input order, with no isActive filter, so booked
                // and free dates share the same list.
                if(maps.containsKey(Integer.parseInt(""+jsonObject.get("cityID")))){
                    maps.get(Integer.parseInt(""+jsonObject.get("cityID"))).add(srpDate);
                }
                else{
                    ArrayList<srpDates> srpDatesArrayList = new ArrayList<>();
                    srpDatesArrayList.add(srpDate);
                    maps.put(Integer.parseInt(""+jsonObject.get("cityID")), srpDatesArrayList);
                }
            }
        }
        catch (Exception e){

        }
        return maps;
    }

    /**
     *
     * @param jsonArray
     * @param courseId
     * @return
     * Function to return arraylist of packages to be displayed on purchased page.
     */

    public ArrayList<Packages> getPackagesArrayList(JSONArray jsonArray,int courseId){

        // These locals are reused on every iteration and overwritten for each active package
        // before the constructor call, so no value carries over between packages.
        String id;
        String name;
        String description;
        String amount;
        String details;
        String validity;
        String order;
        String isPurchased;
        String discount;
        String discountCode;

        ArrayList<Packages> packagesArrayList = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Only active packages are returned. An inactive row is skipped without reading
                // its other keys, so missing fields on it cause no error.
                if(jsonObject.get("isActive").toString().equals("1")){
                    // Every field is read with getString, so numeric amounts, ids and flags reach
                    // Packages as text. A missing key ends the loop and returns the packages built
                    // so far.
                    id = jsonObject.getString("id");
                    name = jsonObject.getString("name");
                    description = jsonObject.getString("description");
                    amount = jsonObject.getString("amount");
                    details = jsonObject.getString("details");
                    validity = jsonObject.getString("validity");
                    order = jsonObject.getString("orderBy");
                    isPurchased = jsonObject.getString("isPurchased");
                    discount = jsonObject.getString("discount");
                    discountCode = jsonObject.getString("discountCode");
                    // Arguments follow the Packages constructor's positional order. courseID and
                    // icon are read inline as the last two, so a row missing either one also stops
                    // the loop.
                    packagesArrayList.add(new Packages(id,name,description,amount,details,validity,order,isPurchased,discount,discountCode,jsonObject.getString("courseID"),jsonObject.getString("icon")));
                }
            }

        }
        catch (Exception e){

        }
        return packagesArrayList;
    }

    /**
     *
     * @param jsonArray
     * @param blogId
     * @return
     * Function to bn used to return Blog object for given blog Id
     */

    public Blog getSingleBlog(JSONArray jsonArray,String blogId){
        // Returns null when the array is empty. The loop replaces the Blog on each element, so
        // with several elements the last one's values are returned.
        Blog blog = null;
        try {

            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                blog = new Blog();
                // Only JSONException is caught. A non-numeric id makes Integer.parseInt throw
                // NumberFormatException out to the caller.
                blog.setId(Integer.parseInt(""+jsonObject.get("id")));
                blog.setName(jsonObject.getString("name"));
                blog.setImage(jsonObject.getString("image"));
                blog.setIntro(jsonObject.getString("intro"));
                blog.setFullText(jsonObject.getString("fullText"));
                blog.setDate(jsonObject.getString("date"));
            }
        } catch (JSONException jex) {
            // Logs the JSON error message under the tag "exp". The Blog built before the failure
            // is still returned, partly filled, or null if the error came on the first element
            // before construction.
            Log.d("exp",jex.getMessage());
        }
        return blog;
    }

    /**
     *
     * @param mcqHashMap
     * @param jsonArray
     * @param downloadStatus
     * @return
     * Function to return LinkedHash of MCQ's to display on Question Bank
     */

    public LinkedHashMap<String, ArrayList<McqTabValues>> getVideoList(LinkedHashMap<String, ArrayList<McqTabValues>> mcqHashMap,JSONArray jsonArray,HashMap<String,Integer> downloadStatus){
        ArrayList<McqTabValues> mcqTabValuesArrayList = new ArrayList<>();
        ConstantSubjectsName constantSubjectsName = new ConstantSubjectsName();
        // A map from the caller is extended rather than replaced, so repeated calls add more items
        // into the same per-subject lists. Passing null starts a fresh map. LinkedHashMap keeps
        // subjects in the order they first appear.
        if(mcqHashMap == null){
            mcqHashMap = new LinkedHashMap<>();
        }
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                McqTabValues mcqTabValues = new McqTabValues();
                mcqTabValues.setSubjectId(jsonObject.getInt("sectionID"));
                // A fixed suffix is appended to every name. Code reading getName() sees the name
                // with the suffix attached and must split it off itself.
                mcqTabValues.setName(jsonObject.getString("name")+".::.5.0");
                mcqTabValues.setId(jsonObject.getInt("id"));
                mcqTabValues.setImage(jsonObject.getString("image"));
                mcqTabValues.setDuration(jsonObject.getString("duration"));
                mcqTabValues.setStatusText(jsonObject.getString("statusText"));
                // statusText is also used as the key into the caller's downloadStatus map. A
                // status text with no entry yields null from the map.
                mcqTabValues.setDownloadStatus(downloadStatus.get(mcqTabValues.getStatusText()));
                // The subject id is turned into a display name through
                // ConstantSubjectsName.hashMap, and that name becomes the map key. An id the table
                // does not know gives a null key, and LinkedHashMap accepts a null key, so such
                // items group together under it.
                String subjectString = constantSubjectsName.hashMap.get(mcqTabValues.getSubjectId());
                if(mcqHashMap.containsKey(subjectString)){
                    mcqHashMap.get(subjectString).add(mcqTabValues);
                }
                else{
                    ArrayList<McqTabValues> arrayList = new ArrayList<>();
                    arrayList.add(mcqTabValues);
                    mcqHashMap.put(subjectString,arrayList);
                }
            }
        }
        catch (Exception e){

        }
        return mcqHashMap;
    }



    /**
     *
     * @param jsonArray
     * @param courseId
     * @return
     * Function to return arraylist of blog to display on blog section
     */
    public ArrayList<Blog> getBlogsArrayList(JSONArray jsonArray,int courseId){
        // Keeps active blog entries in server order. id, orderBy and courseID are parsed as
        // integers, so a non-numeric value ends the list at that row.
        ArrayList<Blog> blogArrayList = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if(jsonObject.get("isActive").toString().equals("1")){
                    Blog blog = new Blog();
                    blog.setId(Integer.parseInt(""+jsonObject.get("id")));
                    blog.setName(""+jsonObject.get("name"));
                    blog.setOrderShow(Integer.parseInt(""+jsonObject.get("orderBy")));
                    blog.setImage(""+jsonObject.get("image"));
                    blog.setCourseId(Integer.parseInt(""+jsonObject.get("courseID")));
                    blog.setDate(""+jsonObject.get("date"));
                    blog.setIntro(""+jsonObject.get("intro"));
                    blog.setFullText(""+jsonObject.get("fullText"));
                    blogArrayList.add(blog);
                }

            }
        }
        catch (Exception e){

        }
        return blogArrayList;
    }

    /**
     *
     * @param jsonObject
     * @param courseId
     * @return
     * Function to return array list of bookCategory
     */

    public ArrayList<BookCategory> getBookArray(JSONObject jsonObject,int courseId){
        // The response holds a parallel pair: appCategory lists category names, and data holds one
        // object per category keyed by that same name. cartItems defaults to "0" and is
        // overwritten from the response.
        ArrayList<BookCategory> bookCategoryArrayList = new ArrayList<>();
        JSONArray appCategory = null;
        JSONArray data = null;
        JSONArray book_info = null;
        String cartItems="0";
        try{
            // If appCategory, cartItems or data is missing, the catch returns an empty list,
            // because these reads come before the loop.
            appCategory = jsonObject.getJSONArray("appCategory");
            cartItems = jsonObject.getString("cartItems");
            data = jsonObject.getJSONArray("data");
            // Iteration runs over data, not appCategory. appCategory must therefore have at least
            // as many entries as data, or appCategory.get(i) throws and ends the parse.
            for(int i=0;i<data.length();i++){
                BookCategory bookCategory = new BookCategory();
                // The i-th category name is paired with data[i] and is also used as that
                // category's id. For example, with appCategory ["Anatomy","Surgery"], the object
                // data[1] must contain an array under the key "Surgery".
                bookCategory.setBookCategory(""+appCategory.get(i));
                // The category's display order is its position in the response, not a server-sent
                // order field.
                bookCategory.setOrderShow(i);
                bookCategory.setCourseId(courseId);
                bookCategory.setId(""+appCategory.get(i));

                JSONObject bookJson = data.getJSONObject(i);
                ArrayList<BookSearch> bookSearchArrayList = new ArrayList<>();
                // A data entry without an array under its own category name throws here and ends
                // the whole parse, including every later category.
                book_info = bookJson.getJSONArray(bookCategory.getBookCategory());
                for(int j=0;j<book_info.length();j++){
                    JSONObject jsonObject1 = book_info.getJSONObject(j);
                    BookSearch bookSearch = new BookSearch();
                    bookSearch.setBooks_id(""+jsonObject1.get("books_id"));
                    bookSearch.setBooks_title(""+jsonObject1.get("books_title"));
                    bookSearch.setBookUniqueId(""+jsonObject1.get("bookUniqueId"));
                    bookSearch.setPrice(""+jsonObject1.get("price"));
                    bookSearch.setDescription(""+jsonObject1.get("description"));
                    bookSearch.setDiscount(""+jsonObject1.get("discount"));
                    bookSearch.setBook_cashback(""+jsonObject1.get("book_cashback"));
                    bookSearch.setBookStock(""+jsonObject1.get("bookStock"));
                    bookSearch.setEdition(""+jsonObject1.get("edition"));
                    bookSearch.setIsbn10(""+jsonObject1.get("isbn10"));
                    bookSearch.setIsbn13(""+jsonObject1.get("isbn13"));
                    bookSearch.setPublishingDate(""+jsonObject1.get("publishingDate"));
                    bookSearch.setBookDimensions(""+jsonObject1.get("bookDimensions"));
                    bookSearch.setNumberOfPages(""+jsonObject1.get("numberOfPages"));
                    bookSearch.setBookInCart(""+jsonObject1.get("bookInCart"));
                    bookSearch.setPublisherName(""+jsonObject1.get("publisherName"));
                    bookSearch.setLanguage(""+jsonObject1.get("language"));
                    bookSearch.setAuthor_description(""+jsonObject1.get("author_description"));
                    bookSearch.setAuthor_designation(""+jsonObject1.get("author_designation"));
                    bookSearch.setAuthor_name(""+jsonObject1.get("author_name"));
                    ArrayList<String> stringArrayList = new ArrayList<>();
                    // The cast requires "images" to be a JSON array. Any other type throws
                    // ClassCastException, which the generic catch swallows.
                    JSONArray array = (JSONArray) jsonObject1.get("images");
                    for(int k=0;k<array.length();k++){
                        stringArrayList.add(""+array.get(k));
                    }
                    bookSearch.setImages(stringArrayList);
                    ArrayList<ReviewBook> reviewBooks = new ArrayList<>();
                    // Rating fields are read only when the book has "star1". Without it the star
                    // counts, average and percentage keep their defaults, and the review list
                    // stays empty.
                    if(jsonObject1.has("star1")){
                        bookSearch.setStar1(Integer.parseInt(""+jsonObject1.get("star1")));
                        bookSearch.setStar2(Integer.parseInt(""+jsonObject1.get("star2")));
                        bookSearch.setStar3(Integer.parseInt(""+jsonObject1.get("star3")));
                        bookSearch.setStar4(Integer.parseInt(""+jsonObject1.get("star4")));
                        bookSearch.setStar5(Integer.parseInt(""+jsonObject1.get("star5")));
                        bookSearch.setTotal_reviews(Integer.parseInt(""+jsonObject1.get("total_reviews")));
                        // The average is parsed as a float ("4.5" becomes 4.5f), while the star
                        // counts, total reviews and percentage must be whole numbers.
                        bookSearch.setAverage(Float.parseFloat(""+jsonObject1.get("average")));
                        bookSearch.setPercentage(Integer.parseInt(""+jsonObject1.get("percentage")));
                        // Reviews are read only inside the ratings branch, so a book with
                        // "rate_review" but no "star1" shows no reviews.
                        if(jsonObject1.has("rate_review")){
                            JSONArray review = (JSONArray) jsonObject1.get("rate_review");
                            for(int j1=0;j1<review.length();j1++){
                                JSONObject jsonObject2 = review.getJSONObject(j1);
                                ReviewBook reviewBook = new ReviewBook();
                                reviewBook.setMessage(jsonObject2.getString("message"));
                                reviewBook.setRating(Integer.parseInt(jsonObject2.getString("rating")));
                                reviewBook.setId(Integer.parseInt(jsonObject2.getString("review_id")));
                                reviewBooks.add(reviewBook);
                            }
                        }
                    }
                    // A book's order is its index within its category's array, starting at 0.
                    bookSearch.setOrderShow(j);
                    bookSearch.setReviewBooks(reviewBooks);

                    bookSearchArrayList.add(bookSearch);

                }
                bookCategory.setBookArrayList(bookSearchArrayList);
                bookCategoryArrayList.add(bookCategory);
            }

        }
        catch (Exception e){

        }
        return bookCategoryArrayList;
    }

    /**
     *
     * @param jsonObject
     * @return
     * Function to return ArrayList of orders details after parsing json
     */

    public OrderDetailEcommerce getALLAddToCartList(JSONObject jsonObject){
        // Never returns null. On a non-success status, or on any JSONException, the caller gets an
        // OrderDetailEcommerce whose totals and cart list were never set.
        OrderDetailEcommerce orderDetailEcommerce = new OrderDetailEcommerce();
        ArrayList<AddToCart> addToCartArrayList = new ArrayList<>();
        try{
            JSONArray status = jsonObject.getJSONArray("status");

            // Only the first element of the "status" array is checked. An empty array throws,
            // which the catch swallows, and the empty order detail is returned.
            JSONObject statusObject = status.getJSONObject(0);
            // The message must equal "success" exactly. Compare getEcomCheckOut, which accepts any
            // message that contains the word.
            if((""+statusObject.get("message")).equals("success")){
                JSONArray data = jsonObject.getJSONArray("data");
                for(int i=0;i<data.length();i++){
                    AddToCart addToCart = new AddToCart();
                    JSONObject jsonObject1 = data.getJSONObject(i);
                    addToCart.setId(""+jsonObject1.get("id"));
                    addToCart.setBook_id(""+jsonObject1.get("book_id"));
                    // Only JSONException is caught in this method. A non-numeric user_id,
                    // quantity, discount, cashback, status, stock or max-book value makes
                    // Integer.parseInt throw NumberFormatException out to the caller.
                    addToCart.setUser_id(Integer.parseInt(""+jsonObject1.get("user_id")));
                    addToCart.setPay_amount(""+jsonObject1.get("pay_amount"));
                    addToCart.setBook_quantity(Integer.parseInt(""+jsonObject1.get("book_quantity")));
                    addToCart.setDiscount(Integer.parseInt(""+jsonObject1.get("discount")));
                    addToCart.setUseCashBack(Integer.parseInt(""+jsonObject1.get("useCashback")));
                    addToCart.setBookCashBack(Integer.parseInt(""+jsonObject1.get("bookCashback")));
                    addToCart.setDate(""+jsonObject1.get("date"));
                    addToCart.setStatus(Integer.parseInt(""+jsonObject1.get("status")));
                    addToCart.setBookOrderId(""+jsonObject1.get("bookOrderID"));
                    addToCart.setBookTitle(""+jsonObject1.get("book_title"));
                    addToCart.setBookCashBack(Integer.parseInt(""+jsonObject1.get("book_cashback")));
                    addToCart.setBookPrice(""+jsonObject1.get("book_price"));
                    addToCart.setBookStock(Integer.parseInt(""+jsonObject1.get("book_stock")));
                    addToCart.setOrderMaxBooks(Integer.parseInt(""+jsonObject1.get("order_max_book")));
                    addToCart.setLanguage(""+jsonObject1.get("language"));
                    // The author fields and bookUniqueId are optional and are read only when
                    // "bookUniqueId" exists. Without it those fields keep their AddToCart
                    // defaults.
                    if(jsonObject1.has("bookUniqueId")) {
                        addToCart.setBookUniqueId("" + jsonObject1.get("bookUniqueId"));
                        addToCart.setLanguage("" + jsonObject1.get("language"));
                        addToCart.setAuthor_description("" + jsonObject1.get("author_description"));
                        addToCart.setAuthor_designation("" + jsonObject1.get("author_designation"));
                        addToCart.setAuthor_name("" + jsonObject1.get("author_name"));
                    }
                    ArrayList<String> strings = new ArrayList<>();
                    JSONArray jsonArray = (JSONArray) jsonObject1.get("images");
                    for(int j=0;j<jsonArray.length();j++){
                        strings.add(""+jsonArray.get(j));
                    }
                    addToCart.setImages(strings);
                    addToCartArrayList.add(addToCart);
                }
                // Totals come from the first object of "orderDetail". The cart list is attached
                // only after every total has parsed, so a bad total leaves the order without
                // items.
                JSONArray jsonArray = jsonObject.getJSONArray("orderDetail");
                JSONObject object = jsonArray.getJSONObject(0);
                orderDetailEcommerce.setTotalOrderPayment(Integer.parseInt(""+object.get("totalOrderPayment")));
                orderDetailEcommerce.setDeliveryCharges(Integer.parseInt(""+object.get("deliveryCharges")));
                orderDetailEcommerce.setUsedPrepCash(Integer.parseInt(""+object.get("usedPrepCash")));
                orderDetailEcommerce.setIssuedPrepCash(Integer.parseInt(""+object.get("issuedPrepCash")));
                // The server key "maximumAmountDeliveryCharge" maps to the
                // MaxAmountDeliveryCharges field.
                orderDetailEcommerce.setMaxAmountDeliveryCharges(Integer.parseInt(""+object.get("maximumAmountDeliveryCharge")));
                orderDetailEcommerce.setDeliveryMessage(""+object.get("deliveryDayMessage"));
                orderDetailEcommerce.setNewPrepCashMessage(""+object.get("newPrepCashMessage"));
                orderDetailEcommerce.setAddToCarts(addToCartArrayList);
            }
        }
        catch (JSONException je){

        }
        return orderDetailEcommerce;
    }

    /**
     *
     * @param jsonObject
     * @return
     * Function to return arraylist of Ecommerce orders details object after parsing json
     */

    public ArrayList<MyOrdersEcom> getMyOrdersEcom(JSONObject jsonObject){
        // Returns one MyOrdersEcom per order when the first status message equals "success".
        // Otherwise it returns an empty list.
        ArrayList<MyOrdersEcom> myOrdersEcomArrayList = new ArrayList<>();
        try{
            JSONArray status = jsonObject.getJSONArray("status");
            JSONObject statusObject = status.getJSONObject(0);
            if((""+statusObject.get("message")).equals("success")){
                JSONArray data = jsonObject.getJSONArray("data");
                for(int i=0;i<data.length();i++){
                    JSONObject jsonObject1 = data.getJSONObject(i);
                    MyOrdersEcom myOrdersEcom = new MyOrdersEcom();
                    myOrdersEcom.setOrderNumber(""+jsonObject1.getString("orderNumber"));
                    myOrdersEcom.setDate("" + jsonObject1.getString("date"));
                    myOrdersEcom.setTrackingID(jsonObject1.getString("trackingID"));
                    // The delivery text is taken from "delivery_status_id" at order level. Each
                    // cart item also carries its own "delivery_status" below.
                    myOrdersEcom.setDeliveryString(jsonObject1.getString("delivery_status_id"));
                    myOrdersEcom.setTotalPayment(jsonObject1.getString("totalPayment"));
                    JSONArray cartItems = jsonObject1.getJSONArray("cartItem");
                    ArrayList<CartItemsEcomOrder> cartItemsEcomOrderArrayList = new ArrayList<>();
                    for(int j=0;j<cartItems.length();j++){
                        CartItemsEcomOrder cartItemsEcomOrder = new CartItemsEcomOrder();
                        JSONObject jsonObject2 = cartItems.getJSONObject(j);
                        // Cart item numbers, including pay_amount, must be whole numbers. A
                        // decimal such as "199.5" throws NumberFormatException, which is not
                        // caught here, because only JSONException is handled.
                        cartItemsEcomOrder.setId(Integer.parseInt(""+jsonObject2.get("id")));
                        cartItemsEcomOrder.setBookId(Integer.parseInt(""+jsonObject2.get("book_id")));
                        cartItemsEcomOrder.setUserId(Integer.parseInt(""+jsonObject2.get("user_id")));
                        cartItemsEcomOrder.setPayAmount(Integer.parseInt(""+jsonObject2.get("pay_amount")));
                        cartItemsEcomOrder.setBookQuantity(Integer.parseInt(""+jsonObject2.get("book_quantity")));
                        cartItemsEcomOrder.setDiscount(Integer.parseInt(""+jsonObject2.get("discount")));
                        cartItemsEcomOrder.setDeliveryStatus(""+jsonObject2.get("delivery_status"));
                        cartItemsEcomOrder.setBookTitle(""+jsonObject2.get("bookTitle"));
                        // "images" must be a JSON array. Each entry is turned into text and kept
                        // in order.
                        JSONArray images = (JSONArray) jsonObject2.get("images");
                        ArrayList<String> strings = new ArrayList<>();
                        for(int k=0;k<images.length();k++){
                            strings.add(""+images.get(k));
                        }
                        cartItemsEcomOrder.setImages(strings);
                        cartItemsEcomOrderArrayList.add(cartItemsEcomOrder);
                    }
                    myOrdersEcom.setCartItemsEcomOrders(cartItemsEcomOrderArrayList);
                    myOrdersEcomArrayList.add(myOrdersEcom);
                }
            }
        }
        catch (JSONException je){

        }
        return myOrdersEcomArrayList;
    }

    /**
     *
     * @param jsonObject
     * @return
     * Function to return boolan value after parsing response from server confirming order to courier.
     */
    public boolean getEcomCheckOut(JSONObject jsonObject){
        // Starts as false, so a missing or empty status array, or any JSON error, reports the
        // order as not paid.
        boolean paid = false;
        try{
            JSONArray status = jsonObject.getJSONArray("status");
            JSONObject statusObject = status.getJSONObject(0);
            // Uses contains, so any message with "success" inside it, such as "order success",
            // counts as paid.
            if((""+statusObject.get("message")).contains("success")){
                paid = true;
            }
        }
        catch (JSONException j){

        }
        return paid;
    }

    /**
     *
     * @param jsonObject
     * @return
     * Function to return User object after parsing response
     */
    public User getUserDetails(JSONObject jsonObject){
        // Returns a User only when "status" reads as "true". A boolean true and the string "true"
        // both match, because the value is converted to text first.
        User user = null;
        try{
            if((""+jsonObject.get("status")).equals("true")){
                user = new User();
                // Fields are parsed in order. A missing key or a non-numeric courseID, prepcash or
                // userID throws, and the catch makes the method return null even though a User was
                // already created.
                user.setCourseId(Integer.parseInt(""+jsonObject.get("courseID")));
                user.setFullName(""+jsonObject.get("fullname"));
                user.setPhone(""+jsonObject.get("phone"));
                user.setEmail(""+jsonObject.get("email"));
                user.setPrepCash(Integer.parseInt(""+jsonObject.get("prepcash")));
                user.setId(Integer.parseInt(""+jsonObject.get("userID")));
                return user;
            }
        }
        catch (Exception e){

        }
        // Reached on a non-true status and after any exception, so callers must handle null.
        return null;
    }

    /**
     *
     * @param jsonArray
     * @param paperId
     * @return
     * Function to return Oveall Analyais object after parsing array of json
     */
    public OverallAnalysis getOverAllAnalysis(JSONArray jsonArray, String paperId, JSONObject chartObject, JSONArray rankAnalysisTable){
        // Always returns a non-null OverallAnalysis. Fields that fail to parse are left unset, and
        // the paper id comes from the argument.
        OverallAnalysis overallAnalysis = new OverallAnalysis();
        try{
            // Only the first element of jsonArray is read. An empty array throws here, and the
            // method returns an object holding nothing.
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            overallAnalysis.setPaperId(paperId);
            if(jsonObject.has("marksObtained")){
                overallAnalysis.setMarksObtained(""+jsonObject.get("marksObtained"));
            }
            else{
                // "none" marks a result with no marks, so screens can tell "not scored" apart from
                // a score. The other optional fields below have no such marker and simply stay
                // unset when absent.
                overallAnalysis.setMarksObtained("none");
            }
            if(jsonObject.has("totalMarks")){
                overallAnalysis.setTotalMarks(""+jsonObject.get("totalMarks"));
            }
            if(jsonObject.has("myRank")){
                overallAnalysis.setMyRank(""+jsonObject.get("myRank"));
            }
            if(jsonObject.has("myPercentageMarks")){
                overallAnalysis.setMyPercentageMarks(""+jsonObject.get("myPercentageMarks"));
            }
            if(jsonObject.has("totalTestTakers")){
                overallAnalysis.setTotalTestTakers(""+jsonObject.get("totalTestTakers"));
            }
            if(jsonObject.has("totalAttempted")){
                overallAnalysis.setTotalAttempted(""+jsonObject.get("totalAttempted"));
            }
            if(jsonObject.has("accuracy")){
                overallAnalysis.setAccuracy(""+jsonObject.get("accuracy"));
            }
            if(jsonObject.has("myPercentile")){
                overallAnalysis.setMyPercentile(""+jsonObject.get("myPercentile"));
            }
            if(jsonObject.has("topperMarks")){
                overallAnalysis.setTopperMarks(""+jsonObject.get("topperMarks"));
            }
            if(jsonObject.has("guessed")){
                overallAnalysis.setGuessed(""+jsonObject.get("guessed"));
            }
            // status, message and timeTaken are required. If one is missing, the chart data,
            // Analysis.message and the rank query are all skipped.
            overallAnalysis.setStatus(Integer.parseInt(""+jsonObject.get("status")));
            overallAnalysis.setMessage(""+jsonObject.get("message"));
            overallAnalysis.setTimeTaken(""+jsonObject.get("timeTaken"));
            // Each chart value must be an integer or a numeric string. getInt truncates a decimal
            // such as 72.6 to 72. Any missing key leaves the chart off the result.
            ChartData data = new ChartData();
            data.setTopperScore(chartObject.getInt("topperScore"));
            data.setAverageScore(chartObject.getInt("averageScore"));
            data.setTopperAccuracy(chartObject.getInt("topperAccuracy"));
            data.setAverageAccuracy(chartObject.getInt("averageAccuracy"));
            data.setTopperAttempted(chartObject.getInt("topperAttempted"));
            data.setAverageAttempted(chartObject.getInt("averageAttempted"));
            data.setTopperCorrect(chartObject.getInt("topperCorrect"));
            data.setAverageCorrect(chartObject.getInt("averageCorrect"));
            data.setTopperIncorrect(chartObject.getInt("topperIncorrect"));
            data.setAverageIncorrect(chartObject.getInt("averageIncorrect"));
            data.setTopperTime(chartObject.getInt("topperTime"));
            data.setAverageTime(chartObject.getInt("averageTime"));
            data.setMyScore(chartObject.getInt("myScore"));
            data.setMyAccuracy(chartObject.getInt("myAccuracy"));
            data.setMyAttempted(chartObject.getInt("myAttempted"));
            data.setMyCorrect(chartObject.getInt("myCorrect"));
            data.setMyIncorrect(chartObject.getInt("myIncorrect"));
            data.setMyTime(chartObject.getInt("myTime"));
            data.setMaxScore(chartObject.getInt("maxScore"));
            data.setMaxAccuracy(chartObject.getInt("maxAccuracy"));
            data.setMaxAttempted(chartObject.getInt("maxAttempted"));
            data.setMaxCorrect(chartObject.getInt("maxCorrect"));
            data.setMaxIncorrect(chartObject.getInt("maxIncorrect"));
            data.setMaxTime(chartObject.getInt("maxTime"));
            overallAnalysis.setChartData(data);
            // Writes to a static field in another class, so the last analysis parsed decides what
            // Analysis.message holds for every reader. It is only set when parsing gets this far.
            Analysis.message = overallAnalysis.getMessage();

            // The rank table is optional. A null or empty array leaves insertRankString unset, and
            // the caller should check for that before running it.
            if(rankAnalysisTable != null && rankAnalysisTable.length() > 0){
                String insertQuery = "";
                for(int i=0;i<rankAnalysisTable.length();i++){
                    JSONObject jsonObject1 = rankAnalysisTable.getJSONObject(i);
                    RankAnalysisTable rankAnalysisTable1 = new RankAnalysisTable();
                    rankAnalysisTable1.setPercentage(jsonObject1.getInt("percentage"));
                    rankAnalysisTable1.setCorrect(jsonObject1.getString("correct"));
                    rankAnalysisTable1.setIncorrect(jsonObject1.getString("incorrect"));
                    rankAnalysisTable1.setMarks(jsonObject1.getString("marks"));
                    rankAnalysisTable1.setRank(jsonObject1.getString("rank"));

                    // The header is written once, on the first row. Every row then appends a tuple
                    // with a leading space and a trailing comma.
                    if(i == 0){
                        insertQuery = "INSERT into rankAnalysisTable (paperId,percentage,rank,marks,correct,incorrect) values" ;
                    }
                    // The tuple order matches the header: paperId, percentage, rank, marks,
                    // correct, incorrect. Only percentage is a bare integer; the rest are quoted
                    // text. Two rows give "values ('P1',90,'12','180','45','5'), ('P1',80,…),".
                    insertQuery += " ("+DatabaseUtils.sqlEscapeString(overallAnalysis.getPaperId())+","+rankAnalysisTable1.getPercentage()+","+DatabaseUtils.sqlEscapeString(rankAnalysisTable1.getRank())+","+DatabaseUtils.sqlEscapeString(rankAnalysisTable1.getMarks())+","+DatabaseUtils.sqlEscapeString(rankAnalysisTable1.getCorrect())+","+DatabaseUtils.sqlEscapeString(rankAnalysisTable1.getIncorrect())+"),";

                }
                // Removes the final comma and stores the query only when at least one tuple was
                // built. A row failure jumps to the catch, so nothing is stored in that case.
                if (!insertQuery.equals("")) {
                    insertQuery = insertQuery.substring(0, insertQuery.length() - 1);
                    overallAnalysis.setInsertRankString(insertQuery);
                }
            }
        }
        catch (Exception e){

        }
        return overallAnalysis;
    }


    /**
     *
     * @param jsonArray
     * @param jsonArray1
     * @return
     * Function to return hashmap of SubjectWiseAnalysisd object  after parsing array of json
     */
    public HashMap<Integer,SubjectWiseAnalysis> getSubjectWiseAnalysis(JSONArray jsonArray,JSONArray jsonArray1){
        // Analyses are keyed by their own id. A repeated id replaces the earlier entry, so only
        // the last one survives.
        HashMap<Integer,SubjectWiseAnalysis> subjectWiseAnalyses = new HashMap<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                SubjectWiseAnalysis subjectWiseAnalysis = new SubjectWiseAnalysis();
                JSONObject object = jsonArray.getJSONObject(i);
                subjectWiseAnalysis.setPaperId(object.getString("paperID"));
                subjectWiseAnalysis.setId(object.getInt("id"));
                subjectWiseAnalysis.setName(""+object.get("name"));
                subjectWiseAnalysis.setImage(""+object.get("image"));
                subjectWiseAnalysis.setCorrect(""+object.get("correct"));
                subjectWiseAnalysis.setIncorrect(""+object.get("incorrect"));
                subjectWiseAnalysis.setGuessed(""+object.get("guessed"));
                subjectWiseAnalysis.setMarks(""+object.get("marks"));
                subjectWiseAnalysis.setTotalmarks(""+object.get("totalMarks"));
                subjectWiseAnalysis.setPercentage(""+object.get("percentage"));
                subjectWiseAnalysis.setLabel(""+object.get("label"));
                subjectWiseAnalysis.setTimeTaken(""+object.get("timeTaken"));

                subjectWiseAnalyses.put(subjectWiseAnalysis.getId(),subjectWiseAnalysis);
            }
            // jsonArray1 holds one entry per question. Each is attached to the analysis whose id
            // equals its subjectID, which is why the first loop must finish before this one
            // starts.
            for(int i=0;i<jsonArray1.length();i++){

               SubjectStrength subjectStrength = new SubjectStrength();
               JSONObject object1 = jsonArray1.getJSONObject(i);
               subjectStrength.setPaperId(object1.getString("paperID"));
               subjectStrength.setQuesID(object1.getInt("quesID"));
               subjectStrength.setQuesNo(object1.getInt("quesNo"));
               subjectStrength.setSubjectID(object1.getInt("subjectID"));
               subjectStrength.setColor(object1.getString("color"));
               // A subjectID with no matching analysis gives null, and the call below throws
               // NullPointerException. The catch then stops all remaining questions, while the map
               // built so far is returned.
               SubjectWiseAnalysis    subjectWiseAnalysis = subjectWiseAnalyses.get(subjectStrength.getSubjectID());
                // The strength list is created on the first question for a subject, then appended
                // to, keeping input order.
                if(subjectWiseAnalysis.getSubjectStrengths() != null){
                 subjectWiseAnalysis.getSubjectStrengths().add(subjectStrength);
               }
               else{
                ArrayList<SubjectStrength> subjectStrengths = new ArrayList<>();
                subjectStrengths.add(subjectStrength);
                subjectWiseAnalysis.setSubjectStrengths(subjectStrengths);
               }
            }
        }
        catch (Exception e){

        }
        return subjectWiseAnalyses;
    }

    /**
     *
     * @param jsonArray
     * @return
     * Function to return bookmarked questions array after parsing array of json
     */
    public ArrayList<BookMarkQuestions> getBookMarkedQuestions(JSONArray jsonArray){
        // Returns one BookMarkQuestions per element, in order. Blank ids are turned into 0, and
        // any other parse failure ends the list at that element.
        ArrayList<BookMarkQuestions> bookMarkQuestionsArrayList = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                BookMarkQuestions bookMarkQuestions = new BookMarkQuestions();
                // equals("") is true only when the value is an empty JSON string. A numeric 0 or
                // "0" goes to the parse branch instead.
                if(jsonObject.get("sectionID").equals("")){
                    bookMarkQuestions.setSectionID(0);
                }
                else{
                    bookMarkQuestions.setSectionID(Integer.parseInt(""+jsonObject.get("sectionID")));
                }
                bookMarkQuestions.setSectionName(""+jsonObject.get("sectionName"));
                bookMarkQuestions.setPaperID(""+jsonObject.get("paperID"));
                bookMarkQuestions.setPaperName(""+jsonObject.get("paperName"));
                // Same rule as sectionID: an empty string gives quesID 0, and any other value must
                // be numeric.
                if(!jsonObject.get("quesID").equals("")){
                    bookMarkQuestions.setQuesID(Integer.parseInt(""+jsonObject.get("quesID")));
                }
                else{
                    bookMarkQuestions.setQuesID(0);
                }
                bookMarkQuestions.setQuesText(""+jsonObject.get("quesText"));
                bookMarkQuestions.setHtml(""+jsonObject.get("html"));
                bookMarkQuestions.setOrderShow(Integer.parseInt(""+jsonObject.get("orderBy")));
                bookMarkQuestions.setIsActive(Integer.parseInt(""+jsonObject.get("isActive")));
                // Every item is marked as bookmarked, because the input is the bookmark list
                // itself.
                bookMarkQuestions.setIsBookMarked(1);
                bookMarkQuestionsArrayList.add(bookMarkQuestions);
            }
        }
        catch (Exception e){

        }
        return bookMarkQuestionsArrayList;
    }

    /**
     *
     * @param subContent
     * @param paperID
     * @return
     * Function to return functino of SolutionSubject object after parsing array of json
     */
    public ArrayList<SolutionSubjects> getSolutionSubjects(JSONArray subContent, String paperID){
        // Each section gets the paperID argument rather than a value from the JSON. Only
        // JSONException is caught, so a non-numeric sectionID throws NumberFormatException out to
        // the caller.
        ArrayList<SolutionSubjects> solutionSubjectsArrayList = new ArrayList<>();
        try{
            for(int i = 0; i < subContent.length(); i++) {
                SolutionSubjects solutionSubjects = new SolutionSubjects();
                JSONObject subJSON=subContent.getJSONObject(i);
                solutionSubjects.setPaperID(paperID);
                solutionSubjects.setSectionName(""+subJSON.get("sectionName"));
                solutionSubjects.setSectionID(Integer.parseInt(""+subJSON.get("sectionID")));
                solutionSubjectsArrayList.add(solutionSubjects);
            }
        }
        catch (JSONException je){

        }
        return solutionSubjectsArrayList;
    }

    /**
     *
     * @param subContent
     * @param paperID
     * @return
     * Function to return string for hold query for insertion od SolutionSubject currently
     */

    public String getSolution(JSONArray subContent,String paperID){
        // The header is built outside the try block, so a null subContent throws straight to the
        // caller instead of returning "".
        String insertQuery = "";
        DatabaseCreateFile databaseCreateFile = new DatabaseCreateFile();
        if (subContent.length() > 0) {
            // Column names come from DatabaseCreateFile: eleven entries at indices 0 to 10 of
            // solutionTestTableKeys, plus quesText, twelve columns in all. The tuple below writes
            // twelve values in the same order.
            insertQuery = "INSERT into "+databaseCreateFile.solutionTestTable+"("+databaseCreateFile.solutionTestTableKeys[0]+","+databaseCreateFile.solutionTestTableKeys[1]+","+databaseCreateFile.solutionTestTableKeys[2]+","+databaseCreateFile.solutionTestTableKeys[3]+","+databaseCreateFile.solutionTestTableKeys[4]+","+databaseCreateFile.solutionTestTableKeys[5]+","+databaseCreateFile.solutionTestTableKeys[6]+","+databaseCreateFile.solutionTestTableKeys[7]+","+databaseCreateFile.solutionTestTableKeys[8]+","+databaseCreateFile.solutionTestTableKeys[9]+","+databaseCreateFile.solutionTestTableKeys[10]+",quesText) values";
        }
        try{
            for(int count=0;count<subContent.length();count++){
                JSONObject proSub=subContent.getJSONObject(count);
                Solution solution = new Solution();
                solution.setSectionId(proSub.getInt("sectionID"));
                solution.setPaperId(proSub.getString("paperID"));
                solution.setQuesId(proSub.getInt("quesID"));
                solution.setAnswer(proSub.getString("answer"));
                solution.setMarkedAns(proSub.getInt("markedAns"));
                solution.setIsBookMarked(proSub.getInt("isBookmarked"));
                solution.setIsMistake(proSub.getInt("isMistake"));
                solution.setOrderShow(proSub.getInt("orderBy"));
                solution.setIsActive(proSub.getInt("isActive"));
                solution.setIsGuessed(proSub.getInt("isGuessed"));
                solution.setHtml(proSub.getString("html"));
                // The JSON key is "QuesText" with a capital Q, unlike the column name. A row
                // without that key throws and ends the loop.
                solution.setQuesText(proSub.getString("QuesText"));
                // The paper id written is the paperID argument, not the row's own paperID. answer,
                // html and quesText are quoted, and the other nine values are bare integers.
                insertQuery += "("+solution.getSectionId()+","+DatabaseUtils.sqlEscapeString(paperID)+","+solution.getQuesId()+","+DatabaseUtils.sqlEscapeString(""+solution.getAnswer())+","+solution.getMarkedAns()+","+solution.getIsBookMarked()+","+solution.getIsMistake()+","+solution.getOrderShow()+","+solution.getIsActive()+","+solution.getIsGuessed()+","+DatabaseUtils.sqlEscapeString(solution.getHtml())+","+DatabaseUtils.sqlEscapeString(solution.getQuesText())+"),";

            }
        }
        catch (Exception e){

        }
        // The trim runs after the try block, so it also applies when a row failed part way
        // through. It removes the trailing comma of the last complete tuple.
        if (insertQuery.equals("")) {

        } else {
            insertQuery = insertQuery.substring(0, insertQuery.length() - 1);
        }

        return insertQuery;
    }

    /**
     *
     * @param jsonArray
     * @return
     * Function to return arraylist of review book object parsing array of json
     */
    public ArrayList<ReviewBook> getRating(JSONArray jsonArray){
        // Numeric fields are read as text and then parsed, so a number and a numeric string both
        // work. A NumberFormatException is not caught and reaches the caller.
        ArrayList<ReviewBook> reviewBookArrayList = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                ReviewBook reviewBook = new ReviewBook();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                reviewBook.setMessage(jsonObject.getString("message"));
                reviewBook.setRating(Integer.parseInt(jsonObject.getString("rating")));
                reviewBook.setLike(Integer.parseInt(jsonObject.getString("like")));
                reviewBook.setDislike(Integer.parseInt(jsonObject.getString("dislike")));
                reviewBook.setUserlike(Integer.parseInt(jsonObject.getString("userLike")));
                reviewBook.setUser_pic(jsonObject.getString("user_pic"));
                reviewBook.setUser_name(jsonObject.getString("user_name"));
                reviewBook.setId(Integer.parseInt(jsonObject.getString("review_id")));
                reviewBook.setUserId(Integer.parseInt(jsonObject.getString("user_id")));
                // The review date is taken from "updated_at".
                reviewBook.setDate(jsonObject.getString("updated_at"));
                reviewBookArrayList.add(reviewBook);
            }
        }
        catch (JSONException je){

        }
        return reviewBookArrayList;
    }

    /**
     *
     * @param jsonArray
     * @return
     * Function to return arraylist of review strings (message and rating) after parsing array of json
     */

    public ArrayList<String> getRatingString(JSONArray jsonArray){
        ArrayList<String> reviewBookArrayList = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Message and rating are joined with a five-colon separator. A message "Good" with
                // rating 4 gives "Good:::::4". A message that itself contains that separator would
                // be ambiguous to anything that splits on it.
                reviewBookArrayList.add(jsonObject.getString("message")+":::::"+jsonObject.getString("rating"));
            }
        }
        catch (JSONException je){

        }
        return reviewBookArrayList;
    }

    /**
     *
     * @param jsonArray
     * @return
     * Function to return arraylist of PrepareHeads object after parsing array of json
     */

    public ArrayList<PrepareHeads> getPrepareHeads(JSONArray jsonArray){
        // Returns the heads in server order, with no isActive filter. A failure returns the heads
        // parsed before it.
        ArrayList<PrepareHeads> prepareHeadsArrayList = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // orderBy and isActive are parsed to int and back to text, which both checks that
                // they are numeric and normalizes them: "05" becomes "5". The other values pass
                // through as text.
                PrepareHeads prepareHeads = new PrepareHeads(""+jsonObject.get("id"),""+jsonObject.get("name"),""+jsonObject.get("cellName"),
                        ""+Integer.parseInt(""+jsonObject.get("orderBy")),""+Integer.parseInt(""+jsonObject.get("isActive")));
                prepareHeadsArrayList.add(prepareHeads);
            }
        }
        catch (Exception e){


        }
        return prepareHeadsArrayList;
    }

    /**
     *
     * @param jsonArray
     * @return
     * Function to return map  of arraylist of PrepareDashboardBody object after parsing array of json
     */

    public HashMap<Integer,ArrayList<PrepareDashboardBody>> getPrepareDashBoardValues(JSONArray jsonArray){
        // Groups dashboard rows by headID, so they can be shown under the heads from
        // getPrepareHeads. All constructor arguments are text, and only headID is parsed, to serve
        // as the key.
        HashMap<Integer,ArrayList<PrepareDashboardBody>> hashMapArrayList = new HashMap<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PrepareDashboardBody prepareDashboardBody = new PrepareDashboardBody(""+jsonObject.get("id"),
                        ""+jsonObject.get("name"),""+jsonObject.get("image"),""+jsonObject.get("totalModules"),
                        ""+jsonObject.get("modulesComplete"),""+jsonObject.get("headID"),""+jsonObject.get("orderBy"),
                        ""+jsonObject.get("isActive"),""+jsonObject.get("doctorName"));
                // Rows for the same head keep input order. Rows with headID 1, 2, 1 give
                // {1:[row0,row2], 2:[row1]}.
                if(hashMapArrayList.containsKey(Integer.parseInt(""+jsonObject.get("headID")))){
                    hashMapArrayList.get(Integer.parseInt(""+jsonObject.get("headID"))).add(prepareDashboardBody);
                }
                else{
                    ArrayList<PrepareDashboardBody> arrayList = new ArrayList<>();
                    arrayList.add(prepareDashboardBody);
                    hashMapArrayList.put(Integer.parseInt(""+jsonObject.get("headID")),arrayList);
                }
            }
        }
        catch (Exception e){

        }
        return hashMapArrayList;
    }

    /**
     *
     * @param jsonArray
     * @return
     * Function to return arraylist of tab name object to be placed on mcq bank
     */
    public ArrayList<TabName> getTabNames(JSONArray jsonArray){
        // Keeps every tab, active or not, with its order and function name. A malformed element
        // ends the list there.
        ArrayList<TabName> tabNameArrayList = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TabName tabName = new TabName();
                tabName.setId(Integer.parseInt(""+jsonObject.get("id")));
                tabName.setName(""+jsonObject.get("name"));
                tabName.setIsActive(Integer.parseInt(""+jsonObject.get("isActive")));
                tabName.setOrderShow(Integer.parseInt(""+jsonObject.get("orderBy")));
                tabName.setFunctionName(""+jsonObject.get("function"));
                tabNameArrayList.add(tabName);
            }
        }
        catch (Exception e){

        }
        return tabNameArrayList;
    }

    /**
     *
     * @param jsonArray
     * @param subjectID
     * @return
     * Function to return string for holding query for mcqtabbalue
     */
    public String getMcqTabValues(JSONArray jsonArray,int subjectID){
        // Builds a single INSERT for the mcqTabValues table with one tuple per row, or returns ""
        // for an empty array.
        String insertQuery = "";
        try{
            if(jsonArray.length() > 0){
                insertQuery = "Insert into mcqTabValues (id,name,image,subjectID,topicName,tabID,status,statusText,duration,orderShow,isActive,function,isOnline,prevQuesOnline,paperDate) values";
            }
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                McqTabValues mcqTabValues = new McqTabValues();
                // An id that is not numeric is skipped only for this field. The row is still
                // written, with whatever id McqTabValues holds by default.
                try{
                    mcqTabValues.setId(Integer.parseInt(""+jsonObject.get("id")));
                }
                catch (NumberFormatException e){

                }
                mcqTabValues.setName(""+jsonObject.get("name"));
                mcqTabValues.setImage(""+jsonObject.get("image"));
                mcqTabValues.setTopicName(""+jsonObject.get("topicName"));
                // Unlike id, the other integer fields have no local catch. A bad value jumps to
                // the outer catch and skips the trailing-comma trim.
                mcqTabValues.setSubjectId(Integer.parseInt(""+jsonObject.get("subjectID")));
                mcqTabValues.setTabId(Integer.parseInt(""+jsonObject.get("tabID")));
                mcqTabValues.setStatus(Integer.parseInt(""+jsonObject.get("status")));
                mcqTabValues.setStatusText(""+jsonObject.get("statusText"));
                mcqTabValues.setDuration(""+jsonObject.get("duration"));
                mcqTabValues.setIsActive(Integer.parseInt(""+jsonObject.get("isActive")));
                mcqTabValues.setOrderShow(Integer.parseInt(""+jsonObject.get("orderBy")));
                mcqTabValues.setFunction(""+jsonObject.get("function"));
                mcqTabValues.setIsOnline(Integer.parseInt(""+jsonObject.get("isOnline")));
                mcqTabValues.setPrevQuesOnline(Integer.parseInt(""+jsonObject.get("prevQuesOnline")));
                mcqTabValues.setPaperDate(""+jsonObject.get("paperDate"));
                // The subjectID argument is written for every row; the row's parsed subject id is
                // not used in the SQL. Fifteen values follow the header's fifteen columns, with
                // text quoted and integers bare.
                insertQuery += "("+mcqTabValues.getId()+","+DatabaseUtils.sqlEscapeString(mcqTabValues.getName())+","+
                DatabaseUtils.sqlEscapeString(mcqTabValues.getImage())+","+subjectID+","+DatabaseUtils.sqlEscapeString(mcqTabValues.getTopicName())+","+mcqTabValues.getTabId()+","+
                mcqTabValues.getStatus()+","+DatabaseUtils.sqlEscapeString(mcqTabValues.getStatusText())+","+
                DatabaseUtils.sqlEscapeString(mcqTabValues.getDuration())+","+mcqTabValues.getOrderShow()+","+mcqTabValues.getIsActive()+
                ","+DatabaseUtils.sqlEscapeString(mcqTabValues.getFunction())+","+mcqTabValues.getIsOnline()+","+mcqTabValues.getPrevQuesOnline()+","
                +DatabaseUtils.sqlEscapeString(mcqTabValues.getPaperDate())+"),";
            }

            if (insertQuery.equals("")) {

            } else {
                // Removes the comma after the last tuple, so the statement ends with ")".
                insertQuery = insertQuery.substring(0, insertQuery.length() - 1);
            }
        }
        catch (Exception e){

        }
        return insertQuery;
    }

    /**
     *
     * @param jsonArray
     * @return
     * Function to return arraylist of PaperHeaders object after parsing array of json
     */
    public ArrayList<PaperHeaders> getPaperHeaders(JSONArray jsonArray){
        // Keeps every header, with no filtering. Only JSONException is caught, so a non-numeric
        // id, headID, orderBy or isActive throws NumberFormatException to the caller.
        ArrayList<PaperHeaders> paperHeadersArrayList = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PaperHeaders paperHeaders = new PaperHeaders();
                paperHeaders.setId(Integer.parseInt(""+jsonObject.get("id")));
                paperHeaders.setName(""+jsonObject.get("name"));
                paperHeaders.setHeadID(Integer.parseInt(""+jsonObject.get("headID")));
                paperHeaders.setOrderShow(Integer.parseInt(""+jsonObject.get("orderBy")));
                paperHeaders.setIsActive(Integer.parseInt(""+jsonObject.get("isActive")));
                paperHeadersArrayList.add(paperHeaders);
            }
        }
        catch (JSONException je){

        }
        return paperHeadersArrayList;
    }

    /**
     *
     * @param jsonArray
     * @param tabID
     * @return
     * Function to return string for holding query for paperinfo (tabID 0) or paperInfoRapidRevision table
     */
    public String getPaperInfo(JSONArray jsonArray,int tabID){
        // The target table depends on tabID: 0 writes to paperInfo, and any other value writes to
        // paperInfoRapidRevision. Both tables take the same fourteen columns.
        String insertQuery="";
        try{
            if(jsonArray.length() > 0){
                if(tabID == 0){
                    insertQuery = "INSERT INTO paperInfo (id,tabID,headID,paperID,paperName,image,paperQuestions,paperDate,paperDuration,isOnline,isComplete,status,orderShow,isActive) values";
                }
                else{
                    insertQuery = "INSERT INTO paperInfoRapidRevision (id,tabID,headID,paperID,paperName,image,paperQuestions,paperDate,paperDuration,isOnline,isComplete,status,orderShow,isActive) values";
                }
            }
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PaperInfo paperInfo = new PaperInfo();
                paperInfo.setId(Integer.parseInt(""+jsonObject.get("id")));
                paperInfo.setPaperName(""+jsonObject.get("paperName"));
                paperInfo.setHeadID(Integer.parseInt(""+jsonObject.get("headID")));
                paperInfo.setPaperQuestions(""+jsonObject.get("paperQuestions"));
                paperInfo.setPaperID(""+jsonObject.get("paperID"));
                // The tabID column takes the row's own tabID. The argument only chooses the table.
                paperInfo.setTabID(Integer.parseInt(""+jsonObject.get("tabID")));
                paperInfo.setPaperDate(""+jsonObject.get("paperDate"));
                paperInfo.setPaperDuration(""+jsonObject.get("paperDuration"));
                paperInfo.setImage(""+jsonObject.get("image"));
                paperInfo.setIsOnline(Integer.parseInt(""+jsonObject.get("isOnline")));
                paperInfo.setIsComplete(Integer.parseInt(""+jsonObject.get("isComplete")));
                paperInfo.setOrderShow(Integer.parseInt(""+jsonObject.get("orderBy")));
                paperInfo.setIsActive(Integer.parseInt(""+jsonObject.get("isActive")));
                paperInfo.setStatus(Integer.parseInt(""+jsonObject.get("status")));
                // status is an int but is written inside single quotes, so SQLite receives it as a
                // text literal. All other integers are written bare.
                insertQuery += "("+paperInfo.getId()+","+paperInfo.getTabID()+","+paperInfo.getHeadID()+","+DatabaseUtils.sqlEscapeString(paperInfo.getPaperID())+","+DatabaseUtils.sqlEscapeString(paperInfo.getPaperName())+","+DatabaseUtils.sqlEscapeString(paperInfo.getImage())+","+
                DatabaseUtils.sqlEscapeString(paperInfo.getPaperQuestions())+","+DatabaseUtils.sqlEscapeString(paperInfo.getPaperDate())+","+DatabaseUtils.sqlEscapeString(paperInfo.getPaperDuration())+","+paperInfo.getIsOnline()+","+
                        paperInfo.getIsComplete()+",'"+paperInfo.getStatus()+"',"+paperInfo.getOrderShow()+","+paperInfo.getIsActive()+"),";
            }
        }
        catch (Exception e ){

        }
        // The trim runs outside the try block, so a partly built query still loses its last comma.
        if(insertQuery.equals("")){

        }
        else{

            insertQuery = insertQuery.substring(0,insertQuery.length()-1);
        }
        return insertQuery;
    }

    /**
     *
     * @param jsonArray
     * @param jsonArray1
     * @param jsonArray2
     * @param jsonArray3
     * @param deviceId
     * @return
     * Function to return Video object after parsing array jsons
     */
    public Video getVideoFirst(JSONArray jsonArray,JSONArray jsonArray1,JSONArray jsonArray2,JSONArray jsonArray3,String deviceId){
        // Always returns a non-null Video. If jsonArray has several elements, each one overwrites
        // the fields, so the last element wins.
        Video video = new Video();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // The first 32 characters of deviceId are the key for every GetData call. A
                // deviceId shorter than 32 characters throws StringIndexOutOfBoundsException, and
                // the method returns an empty Video.
                String key = deviceId.substring(0,32);
                // cdn, authStatus, cdnCkc, authValue, authHeader and title are passed through
                // CommonForVolley.GetData with the key. The remaining fields are stored as
                // received.
                video.setCdn(CommonForVolley.GetData(""+jsonObject.get("cdn"),key));
                video.setIsOnline(Integer.parseInt(""+jsonObject.get("isOnline")));
                // The text GetData returns for authStatus must be numeric. Otherwise the catch
                // leaves every later field unset.
                video.setStatus(Integer.parseInt(CommonForVolley.GetData(""+jsonObject.get("authStatus"),key)));
                video.setVideoDate(""+jsonObject.get("videoDate"));
                video.setUniqueId(""+jsonObject.get("uniqueVideoID"));
                video.setCdnCkn(CommonForVolley.GetData(""+jsonObject.get("cdnCkc"),key));
                video.setAuthValue(CommonForVolley.GetData(""+jsonObject.get("authValue"),key));
                video.setAuthHeader(CommonForVolley.GetData(""+jsonObject.get("authHeader"),key));
                video.setNameOfVideo(CommonForVolley.GetData(""+jsonObject.get("title"),key));
                video.setVideoPrimaryID(""+jsonObject.get("videoIDPrimary"));
                video.setShowNotes(jsonObject.getInt("showNotes"));
                // Both the server copy and the local watched value start from the same
                // totalTimeWatched.
                video.setWatchedFromServer(""+jsonObject.get("totalTimeWatched"));
                video.setWatched(""+jsonObject.get("totalTimeWatched"));
                video.setShowSlides(jsonObject.getInt("showSlides"));
                video.setSubTitleUrl(""+jsonObject.get("videosSrtUrl"));
                // The concatenation above never yields null, so in practice only an empty
                // "videosSrtUrl" gives hasSubtitle 0. A JSON null arrives as the text "null" and
                // counts as having a subtitle.
                if(video.getSubTitleUrl() == null || video.getSubTitleUrl().equals("")){
                    video.setHasSubtitle(0);
                }
                else{
                    video.setHasSubtitle(1);
                }
                video.setDate(""+jsonObject.get("videoModifiedDate"));
                // The new CDN values are optional and go through GetData only when "newCdn"
                // exists. In that case "newCdnCkc" must exist too.
                if(jsonObject.has("newCdn")){
                    video.setNewCdn(CommonForVolley.GetData(jsonObject.getString("newCdn"),key));
                    video.setNewCdnCkc(CommonForVolley.GetData(jsonObject.getString("newCdnCkc"),key));
                }

            }
        }
        catch (Exception e){

        }
        return video;
    }

    /**
     *
     * @param jsonArray
     * @param jsonArray1
     * @param jsonArray2
     * @param deviceId
     * @param video
     * @return
     * Function to return Video object after parsing array of json
     */
    public Video getVideo(JSONArray jsonArray,JSONArray jsonArray1,JSONArray jsonArray2,String deviceId,Video video){
        // Fills the Video passed in instead of creating one. A caller can therefore add these
        // details to a Video from getVideoFirst. On failure, the fields set before the error
        // remain.
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Uses the same 32-character key rule as getVideoFirst. A shorter deviceId throws,
                // and the Video comes back without these fields.
                String key = deviceId.substring(0,32);
                video.setTitle(CommonForVolley.GetData(""+jsonObject.get("title"),key));
                video.setInfo(CommonForVolley.GetData(""+jsonObject.get("info"),key));
                video.setRating(Float.parseFloat(""+jsonObject.get("videoRating")));
                video.setNumOfusers(""+jsonObject.get("videoRatingNumber"));
                video.setIsBookMarked(Integer.parseInt(""+jsonObject.get("isBookmarked")));
                video.setWarning(CommonForVolley.GetData(""+jsonObject.get("warning"),key));
                video.setTabName(""+jsonObject.get("tabName"));
                video.setMarkCompleteManual(Integer.parseInt(""+jsonObject.get("isManuallyMarked")));

                // The resolution list is rebuilt for each element of jsonArray from all of
                // jsonArray1, so only the list from the last pass stays on the Video.
                ArrayList<videoResolutions> videoResolutionsArrayList = new ArrayList<>();

                for(int j=0;j<jsonArray1.length();j++){
                    JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                    // Both the name and the value of each resolution go through GetData with the
                    // key.
                    videoResolutions videoResolutions = new videoResolutions(CommonForVolley.GetData(""+jsonObject1.getString("name"),key),CommonForVolley.GetData(""+jsonObject1.getString("value"),key));
                    videoResolutionsArrayList.add(videoResolutions);
                }
                video.setVideoresolutions(videoResolutionsArrayList);
            }
            // Micro topics are parsed once, outside the loop. They are attached even when
            // jsonArray is empty, but not if anything above threw.
            ArrayList<VideoMicroTopics> videoMicroTopicsArrayList = new ArrayList<>();
            for(int j=0;j<jsonArray2.length();j++){
                JSONObject jsonObject = jsonArray2.getJSONObject(j);
                VideoMicroTopics videoMicroTopics = new VideoMicroTopics();
                videoMicroTopics.setName(""+jsonObject.getString("name"));
                videoMicroTopics.setTimeToDisp(""+jsonObject.getString("timeToDisp"));
                videoMicroTopics.setTimeInMilliseconds(""+jsonObject.getString("timeInMilliSeconds"));
                videoMicroTopicsArrayList.add(videoMicroTopics);
            }

            video.setVideoMicroTopicsArrayList(videoMicroTopicsArrayList);
        }
        catch (Exception e){

        }
        return video;
    }

    /**
     *
     * @param jsonObject
     * @param subTopicId
     * @return
     * Function to return object of class McqStart after parsing json
     */

    public McqStart getMCQStart(JSONObject jsonObject,String subTopicId){
        // Always returns an McqStart. The fields are set in order, and the first missing key or
        // non-numeric integer leaves all later fields at their defaults.
        McqStart mcqStart = new McqStart();

        try{
            mcqStart.setSubTopicID(Integer.parseInt(""+jsonObject.get("subTopicID")));
            // HTML blocks and the question counts stay text. Only status, isOnline,
            // previousYearStatus, prevQuesOnline and the bookmarked and incorrect totals are
            // parsed to int.
            mcqStart.setHtmlContent(""+jsonObject.get("htmlContent"));
            mcqStart.setPreviousYearHtml(""+jsonObject.get("previousYearHtml"));
            mcqStart.setTotalMCQQuestions(""+jsonObject.get("totalMCQQuestions"));
            mcqStart.setAttemptedMCQQuestions(""+jsonObject.get("attemptedMCQQuestions"));
            mcqStart.setTotalPreviousYearQuestions(""+jsonObject.get("totalPreviousYearQuestions"));
            mcqStart.setAttemptedPreviousYearQuestions(""+jsonObject.get("attemptedPreviousYearQuestions"));
            mcqStart.setStatus(Integer.parseInt(""+jsonObject.get("status")));
            mcqStart.setPaperDate(""+jsonObject.get("paperDate"));
            mcqStart.setIsOnline(Integer.parseInt(""+jsonObject.get("isOnline")));
            mcqStart.setPreviousYearStatus(Integer.parseInt(""+jsonObject.get("previousYearStatus")));
            mcqStart.setPreviousYearPaperDate(""+jsonObject.get("previousYearPaperDate"));
            mcqStart.setPrevQuesOnline(Integer.parseInt(""+jsonObject.get("prevQuesOnline")));
            mcqStart.setBookMarkQuestionText(""+jsonObject.get("bookmarkedHtml"));
            mcqStart.setBookMarkQuestions(Integer.parseInt(""+jsonObject.get("totalBookmarkedQuestions")));
            mcqStart.setIncorrectText(""+jsonObject.get("incorrectHtml"));
            mcqStart.setIncorrectQuestions(Integer.parseInt(""+jsonObject.get("totalIncorrectQuestions")));
            mcqStart.setMessage(""+jsonObject.get("messageOnScreen"));
        }
        catch (Exception je){

        }
        return mcqStart;
    }

    /**
     *
     * @param jsonArray
     * @param jsonArray1
     * @param userProfile1
     * @return
     * Function to return object of class UserProfile
     */
    public UserProfile getUserProfile(JSONArray jsonArray,JSONArray jsonArray1,com.obvelia.medical.obvelia.UserProfile userProfile1){
        // If jsonArray has more than one element, each pass overwrites the profile, so the last
        // element wins.
        UserProfile userProfile = new UserProfile();
        ArrayList<SpecialityPerformance> specialityPerformances = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                userProfile.setId(""+jsonObject.get("userID"));
                userProfile.setName(""+jsonObject.get("name"));
                userProfile.setEmail(""+jsonObject.get("email"));
                userProfile.setImage(""+jsonObject.get("image"));
                userProfile.setPrepCash(""+jsonObject.get("prepcash"));
                userProfile.setModulesComplete(""+jsonObject.get("modulesComplete"));
                userProfile.setOverallProgress(""+jsonObject.get("overallProgress"));
                userProfile.setPremiumUser(Integer.parseInt(""+jsonObject.get("premiumUser")));
                // As a side effect, writes the pack id straight onto the caller's screen object
                // when one is given. A null screen object skips this, and the rest of the profile
                // still parses.
                if(userProfile1 != null){
                    userProfile1.packId = jsonObject.getInt("packID");
                }
            }
            // Performance rows keep server order. The list is attached only after both loops
            // finish, so any JSONException leaves the profile with no performance list.
            for(int i=0;i<jsonArray1.length();i++){
                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                SpecialityPerformance specialityPerformance = new SpecialityPerformance();
                specialityPerformance.setIcon(""+jsonObject1.get("icon"));
                specialityPerformance.setLabel(""+jsonObject1.get("label"));
                specialityPerformance.setValue(""+jsonObject1.get("value"));
                specialityPerformance.setOrderShow(Integer.parseInt(""+jsonObject1.get("orderBy")));
                specialityPerformances.add(specialityPerformance);
            }
            userProfile.setStudyPerformace(specialityPerformances);

        }
        catch (JSONException je){

        }
        return userProfile;
    }

    /**
     *
     * @param jsonArray
     * @param jsonArray1
     * @param jsonArray2
     * @return
     * Function to return object of class MyUserProfileMore
     */
    public MyUserProfileMore getMyUserProfile(JSONArray jsonArray,JSONArray jsonArray1,JSONArray jsonArray2){
        // Takes three arrays: profile header fields, rows shown as tabs, and rows shown as a list.
        // The two row arrays share one layout and differ only in which list they fill.
        MyUserProfileMore myUserProfileMore = new MyUserProfileMore();
        ArrayList<MyUserProfileMoreData> myUserProfileMoreDataArrayList = new ArrayList<>();
        ArrayList<MyUserProfileMoreData> myUserProfileMoreDataArrayList1 = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                myUserProfileMore.setMyName(""+jsonObject.get("myName"));
                myUserProfileMore.setMyImage(""+jsonObject.get("myImage"));
                myUserProfileMore.setPrecash(""+jsonObject.get("myPrepcash"));
            }
            for(int i=0;i<jsonArray1.length();i++){
                JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                MyUserProfileMoreData myUserProfileMoreData = new MyUserProfileMoreData();
                myUserProfileMoreData.setId(Integer.parseInt(""+jsonObject1.get("id")));
                myUserProfileMoreData.setMainText(""+jsonObject1.get("mainText"));
                myUserProfileMoreData.setSubText(""+jsonObject1.get("subText"));
                myUserProfileMoreData.setImage(""+jsonObject1.get("image"));
                myUserProfileMoreData.setFunction(""+jsonObject1.get("function"));
                myUserProfileMoreData.setUrl(""+jsonObject1.get("url"));
                myUserProfileMoreData.setColor(""+jsonObject1.get("bgColor"));
                // The order key here is lower-case "orderby", unlike the "orderBy" used elsewhere
                // in this class.
                myUserProfileMoreData.setOrderShow(Integer.parseInt(""+jsonObject1.get("orderby")));
                myUserProfileMoreDataArrayList.add(myUserProfileMoreData);
            }
            for(int i=0;i<jsonArray2.length();i++){
                JSONObject jsonObject2 = jsonArray2.getJSONObject(i);
                MyUserProfileMoreData myUserProfileMoreData = new MyUserProfileMoreData();
                myUserProfileMoreData.setId(Integer.parseInt(""+jsonObject2.get("id")+""));
                myUserProfileMoreData.setMainText(""+jsonObject2.get("mainText"));
                myUserProfileMoreData.setSubText(""+jsonObject2.get("subText"));
                myUserProfileMoreData.setImage(""+jsonObject2.get("image"));
                myUserProfileMoreData.setFunction(""+jsonObject2.get("function"));
                myUserProfileMoreData.setUrl(""+jsonObject2.get("url"));
                myUserProfileMoreData.setColor(""+jsonObject2.get("bgColor"));
                myUserProfileMoreData.setOrderShow(Integer.parseInt(""+jsonObject2.get("orderby")));
                myUserProfileMoreDataArrayList1.add(myUserProfileMoreData);
            }
            // Both lists are attached only when every row parsed. A JSONException leaves both
            // unset, though the header fields may already be filled.
            myUserProfileMore.setMyUserProfileMoreDataArrayListTabs(myUserProfileMoreDataArrayList);
            myUserProfileMore.setMyUserProfileMoreDataArrayListList(myUserProfileMoreDataArrayList1);
        }
        catch (JSONException e){

        }
            return myUserProfileMore;
    }

    /**
     *
     * @param jsonObject
     * @return
     * Function to return arraylist of notification
     */
    public ArrayList<Notification> getNotification(JSONObject jsonObject){
        // The object's keys are dates, and each maps to an array of notifications for that day.
        // Every notification records the key it came from.
        ArrayList<Notification> notificationArrayList = new ArrayList<>();
        JSONArray jsonArray = null;
        Iterator<String> iterator = jsonObject.keys();
        while(iterator.hasNext()){
            String date = iterator.next();
            String data = jsonObject.optString(date);
            try{
                // Each key has its own try block, so a key whose value is not an array, or a
                // malformed item, loses only the rest of that day. Other dates are still read.
                jsonArray = jsonObject.getJSONArray(date);

                for(int i=0;i<jsonArray.length();i++){
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    Notification notification = new Notification();
                    notification.setDate(date);
                    // A non-numeric id or orderBy throws NumberFormatException, which this catch
                    // does not handle, so it ends the whole method with an exception.
                    notification.setId(Integer.parseInt(""+jsonObject1.get("id")));
                    notification.setValue(""+jsonObject1.get("value"));
                    notification.setFunction(""+jsonObject1.get("function"));
                    notification.setDiscription(""+jsonObject1.get("description"));
                    notification.setTime(""+jsonObject1.get("time"));
                    notification.setTitle(""+jsonObject1.get("title"));
                    notification.setBoard(""+jsonObject1.get("board"));
                    notification.setImage(""+jsonObject1.get("image"));
                    notification.setOrderShow(Integer.parseInt(""+jsonObject1.get("orderBy")));
                    notificationArrayList.add(notification);

                }

            }
            catch (JSONException je){
            }
        }
        return notificationArrayList;
    }


    /**
     * Reads the doubt counts and then the doubt list into one Doubts object that is never null.
     * The list is attached only when every entry parses. A JSONException leaves the counts that
     * were set and no list. A NumberFormatException from a non-numeric count or id is not caught
     * and reaches the caller.
     */
    public Doubts getDoubts(JSONObject jsonObject){
        Doubts doubts = new Doubts();
        try{
            doubts.setDoubtsCount(Integer.parseInt(""+jsonObject.get("doubtsCount")));
            doubts.setDoubtsLeft(Integer.parseInt(""+jsonObject.get("doubtsLeft")));
            JSONArray doubtsList = jsonObject.getJSONArray("doubtsList");
            ArrayList<DoubtInformation> doubtInformationArrayList = new ArrayList<>();
            for(int i=0;i<doubtsList.length();i++){
                JSONObject jsonObject1 = doubtsList.getJSONObject(i);
                DoubtInformation doubtInformation = new DoubtInformation();
                doubtInformation.setId(Integer.parseInt(""+jsonObject1.get("id")));
                doubtInformation.setDoubt(""+jsonObject1.get("doubt"));
                doubtInformation.setDoubtDate(""+jsonObject1.get("doubtDate"));
                doubtInformation.setSectionId(Integer.parseInt(""+jsonObject1.get("sectionID")));
                doubtInformation.setSectionName(""+jsonObject1.get("sectionName"));
                doubtInformation.setDoubtText(""+jsonObject1.get("doubtText"));
                doubtInformation.setPaperId(""+jsonObject1.get("paperID"));
                doubtInformation.setQuesId(Integer.parseInt(""+jsonObject1.get("quesID")));
                // The next-show flag comes from the server key "prevDoubtsAvailable".
                doubtInformation.setNextShow(Integer.parseInt(""+jsonObject1.get("prevDoubtsAvailable")));
                doubtInformation.setOrdersShow(Integer.parseInt(""+jsonObject1.get("orderBy")));
                doubtInformation.setIsActive(Integer.parseInt(""+jsonObject1.get("isActive")));
                doubtInformationArrayList.add(doubtInformation);
            }
            doubts.setDoubtInformations(doubtInformationArrayList);
        }
        catch (JSONException j){

        }
        return doubts;
    }

    /**
     * Builds one ReferAndEarn per contact: first every "postActives" entry, then every
     * "preActives" entry. Both use the button texts read once from the top of the response. Only
     * JSONException is caught, so a null user throws NullPointerException to the caller.
     */
    public ArrayList<ReferAndEarn> getReferAndEarns(JSONObject jsonObject, User user){
        ArrayList<ReferAndEarn> referAndEarns = new ArrayList<>();
        JSONObject jsonObject1 = null;
        String downloadBtnText = null,subscribeBtnText = null;
        JSONArray postActives = null,preActives = null;
        try{
            downloadBtnText = jsonObject.getString("downloadBtnTxt");
            subscribeBtnText = jsonObject.getString("subscribeBtnTxt");

            jsonObject1 = jsonObject.getJSONObject("response");
            postActives = jsonObject1.getJSONArray("postActives");
            preActives = jsonObject1.getJSONArray("preActives");
            for(int i=0;i<postActives.length();i++){
                JSONObject jsonObject2 = postActives.getJSONObject(i);
                ReferAndEarn referAndEarn = new ReferAndEarn();
                referAndEarn.setDownloadText(downloadBtnText);
                referAndEarn.setSubscribeText(subscribeBtnText);
                referAndEarn.setName(jsonObject2.getString("contactName"));
                referAndEarn.setAppImage(jsonObject2.getString("appLogo"));
                referAndEarn.setSubScribeTextUrl(jsonObject2.getString("webLandingPage")+"?email="+Uri.encode(user.getEmail(), "@")+"&phone="+Uri.encode(user.getPhone()));
                referAndEarn.setDownloadTextUrl(jsonObject2.getString("androidLink"));
                referAndEarn.setPrepCashEarned(jsonObject2.getString("freePrepCashEarned"));
                referAndEarn.setTitle(jsonObject2.getString("facName"));
                referAndEarn.setIsSubscribed(jsonObject2.getInt("isSubscribed"));
                referAndEarn.setProfilePic(jsonObject2.getString("profilePic"));
                referAndEarns.add(referAndEarn);
            }
            for(int i=0;i<preActives.length();i++){
                JSONObject jsonObject2 = preActives.getJSONObject(i);
                ReferAndEarn referAndEarn = new ReferAndEarn();
                referAndEarn.setDownloadText(downloadBtnText);
                referAndEarn.setSubscribeText(subscribeBtnText);
                referAndEarn.setName(jsonObject2.getString("contactName"));
                referAndEarn.setAppImage(jsonObject2.getString("appLogo"));
                referAndEarn.setSubScribeTextUrl(jsonObject2.getString("webLandingPage")+"?email="+Uri.encode(user.getEmail(), "@")+"&phone="+Uri.encode(user.getPhone()));
                referAndEarn.setDownloadTextUrl(jsonObject2.getString("androidLink"));
                referAndEarn.setPrepCashEarned(jsonObject2.getString("freePrepCashEarned"));
                referAndEarn.setTitle(jsonObject2.getString("facName"));
                referAndEarn.setIsSubscribed(jsonObject2.getInt("isSubscribed"));
                referAndEarn.setProfilePic(jsonObject2.getString("profilePic"));
                // Only the first pre-active entry is marked with fromFriend = 1. The others keep
                // the default.
                if(i == 0){
                    referAndEarn.setFromFriend(1);
                }
                referAndEarns.add(referAndEarn);
            }
        }
        catch (JSONException j){

        }

        return referAndEarns;
    }

    /**
     * The returned list has one more element than the input, because an empty ReferredList is
     * always put at index 0.
     */
    public ArrayList<ReferredList> getReferredList(JSONArray jsonArray){
        ArrayList<ReferredList> referredLists = new ArrayList<>();
        try{
            referredLists.add(new ReferredList());
            for(int i=0;i<jsonArray.length();i++){
                // The cast requires each element to be a JSON object. Anything else throws
                // ClassCastException, which the generic catch swallows.
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                ReferredList list = new ReferredList();
                list.setName(jsonObject.getString("friendName"));
                list.setEmail(jsonObject.getString("friendEmail"));
                list.setPhoneNo(jsonObject.getString("friendPhone"));
                // isCouponApplied is read as text and parsed, so "1" and 1 both work. A
                // non-numeric value ends the list at this friend.
                list.setIsSuccessful(Integer.parseInt(jsonObject.getString("isCouponApplied")));
                list.setPrepcashEarned(jsonObject.getString("referUsersCashback"));
                list.setInEnrolled(jsonObject.getString("enrolledIn"));
                list.setDate(jsonObject.getString("referredDate"));
                referredLists.add(list);
            }
        }
        catch (Exception je){

        }

        return referredLists;
    }

    /**
     *
     * @param itemContent
     * @return
     * Function to return array list of dashboard values for sticky items.
     */

    public ArrayList<DashBoardValues> getStickyDashBoardValues(JSONArray itemContent){
        // Returns the active items as one flat list in server order, with no grouping. Compare
        // getDashBoardValues, which groups the same kind of item by title.
        ArrayList<DashBoardValues> dashBoardCourseTitleArrayList = new ArrayList<>();
        try{
            // Writes the input size to standard output on every call.
            System.out.println("json length is "+itemContent.length());
            for(int i=0;i<itemContent.length();i++){
                JSONObject jsonObject = itemContent.getJSONObject(i);
                if(jsonObject.get("isActive").toString().equals("1")){
                    DashBoardValues dashBoardCourseTitle = new DashBoardValues();
                    dashBoardCourseTitle.setOrder(Integer.parseInt(""+jsonObject.get("titleID")));
                    dashBoardCourseTitle.setName(""+jsonObject.get("name"));
                    dashBoardCourseTitle.setIcon(""+jsonObject.get("icon"));
                    dashBoardCourseTitle.setSaleText(""+jsonObject.get("saleText"));
                    dashBoardCourseTitle.setOnCLick(""+jsonObject.get("function"));
                    dashBoardCourseTitle.setUrl(""+jsonObject.get("url"));
                    dashBoardCourseTitle.setImageRadius(""+jsonObject.get("imageRadius"));
                    dashBoardCourseTitle.setBgColor(""+jsonObject.get("bgColor"));
                    dashBoardCourseTitleArrayList.add(dashBoardCourseTitle);
                }
            }
        }
        catch (Exception e){

        }
        return dashBoardCourseTitleArrayList;
    }

    /**
     *
     * @param jsonArray
     * @param deviceId
     * @return
     * Function to return treasuresModels after parsing array of json
     */

    public TreasureTop getTreasuresList(JSONArray jsonArray,String deviceId){
        // Returns both the parsed models and a matching list of SQL tuple strings, one per
        // treasure and in the same order. Both are set after the catch, so a failure still keeps
        // the items parsed before it.
        TreasureTop top = new TreasureTop();
        ArrayList<TreasuresModel> treasuresModels = new ArrayList<>();
        ArrayList<String> strings = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                TreasuresModel treasuresModel = new TreasuresModel();
                treasuresModel.setId(jsonObject.getInt("id"));
                // The key is recomputed for every element. A deviceId shorter than 32 characters
                // throws on the first element, and the method returns an empty TreasureTop.
                String key = deviceId.substring(0,32);
                // The post is passed through GetData and then SQL-escaped before it is stored.
                // getPost() therefore returns a quoted literal, which the tuple below inserts
                // without escaping it again.
                treasuresModel.setPost(DatabaseUtils.sqlEscapeString(CommonForVolley.GetData(jsonObject.getString("post"),key)));
                treasuresModel.setTopicID(jsonObject.getString("topicID"));
                treasuresModel.setTopicName(jsonObject.getString("topicName"));
                treasuresModel.setSectionID(jsonObject.getInt("sectionID"));
                treasuresModel.setSectionName(jsonObject.getString("sectionName"));
                treasuresModel.setIsBookmarked(jsonObject.getInt("isBookmarked"));
                treasuresModel.setOrderShow(jsonObject.getInt("orderBy"));
                treasuresModel.setIsActive(jsonObject.getInt("isActive"));
                treasuresModel.setIsFree(jsonObject.getInt("isFree"));
                treasuresModels.add(treasuresModel);
                // Builds a bare "(…)" tuple with no INSERT header and no trailing comma. The
                // caller must add the statement prefix and join the tuples with commas. Ten values
                // in order: id, post, topicID, topicName, sectionID, sectionName, isBookmarked,
                // orderShow, isActive, isFree.
                String query = "("+treasuresModel.getId()+","+treasuresModel.getPost()+","+DatabaseUtils.sqlEscapeString(treasuresModel.getTopicID())+","+
                        DatabaseUtils.sqlEscapeString(treasuresModel.getTopicName())+","+treasuresModel.getSectionID()+","+DatabaseUtils.sqlEscapeString(treasuresModel.getSectionName())+","+treasuresModel.getIsBookmarked()+","
                        +treasuresModel.getOrderShow()+","+treasuresModel.getIsActive()+","+treasuresModel.getIsFree()+")";
                strings.add(query);
            }
        }
        catch (Exception e){

        }
        top.setStringArrayList(strings);
        top.setTreasuresModels(treasuresModels);
        return top;
    }

    /**
     *
     * @param url
     * @param deviceId
     * @return
     * Function to return video cdn url decoded with the device key
     */
    public String getVideoCdn(String url,String deviceId){
        // Uses the same 32-character key as the video parsers, but with no try block, so a short
        // deviceId throws StringIndexOutOfBoundsException to the caller.
        return CommonForVolley.GetData(url, deviceId.substring(0,32));
    }

    /**
     *
     * @param jsonArray
     * @return
     * Function to return array of slides images url
     */
    public ArrayList<String> getVideoSlides(JSONArray jsonArray){
        // Collects each element's imageURL in order. A missing key ends the list at that element.
        ArrayList<String> strings = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                strings.add(jsonObject.getString("imageURL"));
            }
        }
        catch (Exception je){

        }
        return strings;
    }

    /**
     *
     * @param jsonArray
     * @return
     * Function to return arraylist of years to be placed on profile activity layout
     */

    public ArrayList<Year> getYearList(JSONArray jsonArray){
        // Returns id and title pairs in server order. getInt accepts numeric strings, and a
        // failure returns the years parsed so far.
        ArrayList<Year> yearArrayList = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Year year = new Year();
                year.setId(jsonObject.getInt("id"));
                year.setTitle(jsonObject.getString("title"));
                yearArrayList.add(year);
            }
        }
        catch (Exception e){

        }
        return yearArrayList;
    }

    /**
     *
     * @param jsonArray
     * @param jsonArray1
     * @return
     * Function to return hashmap of state and colleges to be placed on profile activity layout
     */

    public LinkedHashMap<Integer,State> getStateList(JSONArray jsonArray, JSONArray jsonArray1){
        // Builds the states first, then links colleges to them. The LinkedHashMap keeps states in
        // server order for display.
        LinkedHashMap<Integer,State> stateList = new LinkedHashMap<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                State state = new State();
                state.setId(jsonObject.getInt("id"));
                state.setName(jsonObject.getString("name"));
                // Each state starts with its own empty college list, so the college loop can
                // append without null checks.
                state.setCollegeArrayList(new ArrayList<>());
                stateList.put(state.getId(),state);
            }
            for(int i=0;i<jsonArray1.length();i++){
                JSONObject jsonObject = jsonArray1.getJSONObject(i);
                College college = new College();
                college.setId(jsonObject.getInt("id"));
                college.setName(jsonObject.getString("name"));
                // A college is linked to the state whose id equals its refID. A college with an
                // unknown refID is dropped without notice.
                if(stateList.containsKey(jsonObject.getInt("refID"))){
                    State state = stateList.get(jsonObject.getInt("refID"));
                    ArrayList<College> colleges = state.getCollegeArrayList();
                    colleges.add(college);
                    // The list fetched above is changed in place, so this call sets the same list
                    // again.
                    state.setCollegeArrayList(colleges);
                }
            }
        }
        catch (Exception e){

        }
        return stateList;
    }

    /**
     *
     * @param jsonArray
     * @return
     * Function to return arraylist of country code after parsing json to be used on activation page
     */

    public ArrayList<Country> getCountryCodes(JSONArray jsonArray){
        // Returns name, dialer code and flag for each country in server order. A missing key ends
        // the list at that country.
        ArrayList<Country> countryArrayList = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Country country = new Country();
                country.setName(jsonObject.getString("name"));
                country.setDialerCode(jsonObject.getString("dialerCode"));
                country.setCountryFlag(jsonObject.getString("countryFlag"));
                countryArrayList.add(country);
            }
        }
        catch (Exception e){

        }
        return countryArrayList;
    }

    /**
     *
     * @param jsonArray
     * @return
     * Function to return arraylist of courses with their images after parsing array of json
     */

    public ArrayList<Course> getCourseArrayList(JSONArray jsonArray){
        // Unlike getCourseList, this keeps every course with no isActive filter, and it reads the
        // name from "course" instead of "name".
        ArrayList<Course> courseArrayList = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Course course = new Course();
                course.setId(jsonObject.getInt("id"));
                course.setName(jsonObject.getString("course"));
                course.setCourseImage(jsonObject.getString("courseImage"));
                courseArrayList.add(course);
            }
        }
        catch (Exception e){

        }
        return courseArrayList;
    }

    /**
     *
     * @param jsonArray
     * @return
     * Function to return arraylist of partner cells after parsing array of json
     */

    public ArrayList<PartnersCell> getPartnerCell(JSONArray jsonArray){
        // Copies each partner row in order. isPurchased must be an integer or numeric string, and
        // a failure returns the partners parsed before it.
        ArrayList<PartnersCell> partnersCellArrayList = new ArrayList<>();
        try{
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                PartnersCell partnersCell = new PartnersCell();
                partnersCell.setFacName(jsonObject.getString("facName"));
                partnersCell.setBannerImage(jsonObject.getString("bannerImage"));
                partnersCell.setIsPurchased(jsonObject.getInt("isPurchased"));
                partnersCell.setSubjectName(jsonObject.getString("subjectName"));
                partnersCell.setWebLandingpage(jsonObject.getString("webLandingPage"));
                partnersCellArrayList.add(partnersCell);
            }
        }
        catch (Exception e){

        }
        return partnersCellArrayList;
    }

}
