/*
 * Fetches bookmarked question lists from the server for the tabs and sub-lists of the bookmarks
 * screen, stores them through DataHandlerBookMarked, then tells the requesting fragment to reload
 * from that local store. Each volleyInitial* method posts the same form fields, differing only in
 * tabID and id. Its IResult callback routes success to the matching insertResponse* method and
 * sends errors straight to the fragment's reload. Before each reload the fragment's isBackground
 * is set to false. For BookFragment this stops firstFunction from asking the server again, so it
 * shows either the stored rows or the empty view. The context, dataHandlerBookMarked and apiKey
 * fields are overwritten by every request.
 */
package com.obvelia.medical.obvelia.bookMarkedQuestions;

import android.content.Context;
import android.util.Log;

import com.android.volley.VolleyError;
import com.obvelia.medical.obvelia.Constant.Constant;
import com.obvelia.medical.obvelia.DatabaseOperations.DataHandlerBookMarked;
import com.obvelia.medical.obvelia.Helper.HelperVolley;
import com.obvelia.medical.obvelia.Helper.IResult;
import com.obvelia.medical.obvelia.Helper.VolleyOperations;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookMarkSecondFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.BookMarkTestSecondFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.LearningFragment;
import com.obvelia.medical.obvelia.bookMarkedQuestions.Fragments.TestFragment;
import com.obvelia.medical.obvelia.model.BookMarkQuestions;
import com.obvelia.medical.obvelia.model.User;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BookMarkHelper {

    /**
     * Set by each request method and read later by the insert methods. The most recent request's
     * context is the one used, and inserts are skipped while it is null.
     */
    Context context;
    DataHandlerBookMarked dataHandlerBookMarked;
    String apiKey;

    // tabID 1 fills the learning list, any other tabID fills tab 3
    public void volleyInitialLearning1(final LearningFragment learningFragment, Context context, String apiKey, final DataHandlerBookMarked dataHandlerBookMarked,User user,final int tabID,final BookFragment bookFragment){
        // These must be assigned before the request is posted because the insert methods run later
        // from the callback and check the context field, not the parameter.
        this.context = context;
        this.dataHandlerBookMarked = dataHandlerBookMarked;
        this.apiKey = apiKey;

        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                // BookFragment calls with tabID 3 and a null learningFragment, so its responses
                // take the else branch.
                if(tabID==1)
                    insertResponseLT(response,dataHandlerBookMarked, learningFragment);
                else {
                    insertResponseLTab3(response,dataHandlerBookMarked, bookFragment);
                }
            }

            // On a network error the fragment clears isBackground and reloads from the local
            // store, the same as after a success.
            @Override
            public void notifyError(String requestType, VolleyError error) {
                // Any exception thrown while the fragment reloads, for example after its views are
                // gone, is swallowed here.
                try {
                    if(tabID==1) {
                        if(learningFragment!=null) {
                            learningFragment.isBackground=false;
                            learningFragment.firstFunction();
                        }
                    } else if(bookFragment!=null) {
                        bookFragment.isBackground=false;
                        bookFragment.firstFunction();
                    }
                } catch (Exception e) {

                }
            }
        };

        HelperVolley helperVolley = new HelperVolley(iResult, context);

        // Everything up to the post sits in one try. If building a field throws, for example when
        // user is null, no request is sent and no callback ever reaches the fragment, so it keeps
        // showing its loading state.
        HashMap<String, String> parameters = null;
        try {
            parameters = new HashMap<>();
            parameters.put("courseID", "" + user.getCourseId());
            parameters.put("email", user.getEmail());
            parameters.put("appName", Constant.appName);
            parameters.put("platform", "android");
            parameters.put("version", "17");
            parameters.put("apiKey", apiKey);
            // The caller's tabID goes out as text, for example 3 becomes "3". An id of "0" asks
            // for the main list, while the section and paper variants send their own id.
            parameters.put("tabID", ""+tabID);
            parameters.put("id","0");
            // The reply arrives later through iResult. This method returns right after posting.
            helperVolley.postDataVolleyJsonParams("POSTCALL", "https://bookmarks.example/getBookmarksList", null, parameters);
        }
        catch (Exception e)
        {
        }
    }

    ///////################ Tab 3
    public void insertResponseLTab3(final JSONObject response,DataHandlerBookMarked dataHandlerBookMarked,BookFragment bookFragment) {

        // Parses the "bookmarkedQuestions" array and stores it as tab 3 rows before reloading, so
        // firstFunction reads the new rows. If the key is missing or is not an array, getJSONArray
        // throws and the catch drops it silently. In that case nothing is stored and the fragment
        // is not reloaded.
        ArrayList<BookMarkQuestions> bookMarkQuestionsArrayList;
        try {
            VolleyOperations volleyOperations = new VolleyOperations();
            JSONArray jsonArraySubject;
            jsonArraySubject = response.getJSONArray("bookmarkedQuestions");
            bookMarkQuestionsArrayList = volleyOperations.getBookMarkedQuestions(jsonArraySubject);
            if(dataHandlerBookMarked!=null&&context!=null)
                dataHandlerBookMarked.insertBookMarkedQuestionsTab3(bookMarkQuestionsArrayList,context);
            if(bookFragment!=null)
            {
                bookFragment.isBackground=false;
                bookFragment.firstFunction();
            }
        } catch (Exception e) {

        }
    }

    ///////################ Learn Tab main list
    public void insertResponseLT(final JSONObject response,DataHandlerBookMarked dataHandlerBookMarked,LearningFragment learningFragment) {

        // Same flow as the tab 3 insert, but the rows go to the learning main list. A parse
        // failure is logged here rather than dropped silently.
        ArrayList<BookMarkQuestions> bookMarkQuestionsArrayList;
        try {
            VolleyOperations volleyOperations = new VolleyOperations();
            JSONArray jsonArraySubject;
            jsonArraySubject = response.getJSONArray("bookmarkedQuestions");
            bookMarkQuestionsArrayList = volleyOperations.getBookMarkedQuestions(jsonArraySubject);
            if(dataHandlerBookMarked!=null&&context!=null)
                dataHandlerBookMarked.insertBookMarkedQuestionsL(bookMarkQuestionsArrayList,context);
            if(learningFragment!=null)
            {
                learningFragment.isBackground=false;
                learningFragment.firstFunction();
            }
        } catch (Exception e) {
            Log.e("Exceptionnnn",e.toString());
        }
    }

    // send section id to get its bookmarks

    public void volleyInitialLearning2(final BookMarkSecondFragment bookMarkSecondFragment, Context context, String apiKey, final DataHandlerBookMarked dataHandlerBookMarked,User user,final int sectionID){
        // Requests the learning bookmarks of a single section. The request is tabID 1 with the
        // section as id, and the result is stored under that sectionID.
        this.context = context;
        this.dataHandlerBookMarked = dataHandlerBookMarked;
        this.apiKey = apiKey;

        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
               insertResponseLT2(response,dataHandlerBookMarked,bookMarkSecondFragment,sectionID);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                try {
                    // There is no null check on the fragment here. A null fragment raises an
                    // exception, which the surrounding catch absorbs.
                    bookMarkSecondFragment.isBackground=false;
                    bookMarkSecondFragment.firstFunction();
                } catch (Exception e) {

                }
            }
        };

        HelperVolley helperVolley = new HelperVolley(iResult, context);

        HashMap<String, String> parameters = null;
        try {
            parameters = new HashMap<>();
            parameters.put("courseID", "" + user.getCourseId());
            parameters.put("email", user.getEmail());
            parameters.put("appName", Constant.appName);
            parameters.put("platform", "android");
            parameters.put("version", "17");
            parameters.put("apiKey", apiKey);
            // For sectionID 5 the body carries tabID "1" and id "5".
            parameters.put("tabID", "1");
            parameters.put("id",""+sectionID);
            helperVolley.postDataVolleyJsonParams("POSTCALL", "https://bookmarks.example/getBookmarksList", null, parameters);
        }
        catch (Exception e)
        {
        }
    }


    ///////################ Learn Tab section list
    public void insertResponseLT2(final JSONObject response,DataHandlerBookMarked dataHandlerBookMarked,BookMarkSecondFragment bookMarkSecondFragment,int sectionID) {

        ArrayList<BookMarkQuestions> bookMarkQuestionsArrayList;
        try {
            VolleyOperations volleyOperations = new VolleyOperations();
            JSONArray jsonArraySubject;
            jsonArraySubject = response.getJSONArray("bookmarkedQuestions");
            bookMarkQuestionsArrayList = volleyOperations.getBookMarkedQuestions(jsonArraySubject);
            if(dataHandlerBookMarked!=null&&context!=null)
                dataHandlerBookMarked.insertBookMarkedQuestionsL2(bookMarkQuestionsArrayList,context,sectionID);
            // The reload is gated on the parsed list being non-null, not on the fragment. An empty
            // list still triggers the reload.
            if(bookMarkQuestionsArrayList!=null)
            {
                bookMarkSecondFragment.isBackground=false;
                bookMarkSecondFragment.firstFunction();
            }
        } catch (Exception e) {

        }
    }


    ///////################ Test Tab -> Tab 2 main list
    public void volleyInitialLearningTest(final TestFragment testFragment, Context context, String apiKey, final DataHandlerBookMarked dataHandlerBookMarked,User user){
        // Requests the main test bookmark list: tabID "2" with id "0". The rows are stored through
        // insertBookMarkedQuestionsTest.
        this.context = context;
        this.dataHandlerBookMarked = dataHandlerBookMarked;
        this.apiKey = apiKey;

        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
                insertResponseLTTest(response,dataHandlerBookMarked,testFragment);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                try {
                    testFragment.isBackground=false;
                    testFragment.firstFunction();
                } catch (Exception e) {

                }
            }
        };

        HelperVolley helperVolley = new HelperVolley(iResult, context);

        HashMap<String, String> parameters = null;
        try {
            parameters = new HashMap<>();
            parameters.put("courseID", "" + user.getCourseId());
            parameters.put("email", user.getEmail());
            parameters.put("appName", Constant.appName);
            parameters.put("platform", "android");
            parameters.put("version", "17");
            parameters.put("apiKey", apiKey);
            parameters.put("tabID", "2");
            parameters.put("id","0");
            helperVolley.postDataVolleyJsonParams("POSTCALL", "https://bookmarks.example/getBookmarksList", null, parameters);
        }
        catch (Exception e)
        {
        }
    }

    /**
     * Stores the test main list, then clears isBackground on the TestFragment and reloads it.
     * Parse or insert failures are swallowed, leaving the fragment unreloaded.
     */
    public void insertResponseLTTest(final JSONObject response,DataHandlerBookMarked dataHandlerBookMarked,TestFragment testFragment) {

        ArrayList<BookMarkQuestions> bookMarkQuestionsArrayList;
        try {
            VolleyOperations volleyOperations = new VolleyOperations();
            JSONArray jsonArraySubject;
            jsonArraySubject = response.getJSONArray("bookmarkedQuestions");
            bookMarkQuestionsArrayList = volleyOperations.getBookMarkedQuestions(jsonArraySubject);
            if(dataHandlerBookMarked!=null&&context!=null)
                dataHandlerBookMarked.insertBookMarkedQuestionsTest(bookMarkQuestionsArrayList,context);
            if(testFragment!=null)
            {
                testFragment.isBackground=false;
                testFragment.firstFunction();
            }
        } catch (Exception e) {

        }
    }

    // send paper id for that bookmarks

    public void volleyInitialLearningTest2(final BookMarkTestSecondFragment bookMarkTestSecondFragment, Context context, String apiKey, final DataHandlerBookMarked dataHandlerBookMarked,User user,final String paperID){
        // Requests the test bookmarks of a single paper under tabID 2. Because paperID is a
        // String, a null paperID is sent as the text "null".
        this.context = context;
        this.dataHandlerBookMarked = dataHandlerBookMarked;
        this.apiKey = apiKey;

        IResult iResult = new IResult() {
            @Override
            public void notifySuccess(String requestType, JSONObject response) {
               insertResponseLTest2(response,dataHandlerBookMarked,bookMarkTestSecondFragment,paperID);
            }

            @Override
            public void notifyError(String requestType, VolleyError error) {
                try {
                    bookMarkTestSecondFragment.isBackground=false;
                    bookMarkTestSecondFragment.firstFunction();
                } catch (Exception e) {

                }
            }
        };

        HelperVolley helperVolley = new HelperVolley(iResult, context);

        HashMap<String, String> parameters = null;
        try {
            parameters = new HashMap<>();
            parameters.put("courseID", "" + user.getCourseId());
            parameters.put("email", user.getEmail());
            parameters.put("appName", Constant.appName);
            parameters.put("platform", "android");
            parameters.put("version", "17");
            parameters.put("apiKey", apiKey);
            parameters.put("tabID", "2");
            parameters.put("id",""+paperID);
            helperVolley.postDataVolleyJsonParams("POSTCALL", "https://bookmarks.example/getBookmarksList", null, parameters);
        }
        catch (Exception e)
        {
        }
    }


    ///////################ Test Tab -> Tab 2
    public void insertResponseLTest2(final JSONObject response,DataHandlerBookMarked dataHandlerBookMarked,BookMarkTestSecondFragment bookMarkTestSecondFragment,String paperID) {

        // Stores the rows under paperID and then reloads the fragment whenever the parsed list is
        // non-null, including when it is empty.
        ArrayList<BookMarkQuestions> bookMarkQuestionsArrayList;
        try {
            VolleyOperations volleyOperations = new VolleyOperations();
            JSONArray jsonArraySubject;
            jsonArraySubject = response.getJSONArray("bookmarkedQuestions");
            bookMarkQuestionsArrayList = volleyOperations.getBookMarkedQuestions(jsonArraySubject);
            if(dataHandlerBookMarked!=null&&context!=null)
                dataHandlerBookMarked.insertBookMarkedQuestionsTestL2(bookMarkQuestionsArrayList,context,paperID);
            if(bookMarkQuestionsArrayList!=null)
            {
                bookMarkTestSecondFragment.isBackground=false;
                bookMarkTestSecondFragment.firstFunction();
            }
        } catch (Exception e) {

        }
    }
}
