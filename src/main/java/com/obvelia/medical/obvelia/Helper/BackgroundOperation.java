package com.obvelia.medical.obvelia.Helper;

import android.os.AsyncTask;

import com.obvelia.medical.obvelia.MainActivityHelper;
import com.obvelia.medical.obvelia.SolutionsDisplay;
import com.obvelia.medical.obvelia.blog.BlogHelper;
import com.obvelia.medical.obvelia.model.Packages;
import com.obvelia.medical.obvelia.model.dashBoardCourseTitle;
import com.obvelia.medical.obvelia.model.srpFaculty;
import com.obvelia.medical.obvelia.packages.PackageHelper;
import com.obvelia.medical.obvelia.testSeries.Analysis;
import com.obvelia.medical.obvelia.testSeries.SrpHelper;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Stores a server response off the main thread, then refreshes the screen with the result.
 * type picks the owner: "mainActivity", "blog", "packages" and "srpDirect" take the raw response
 * as the first execute argument and go through that helper's insertResponseBackground and
 * updateFragment (the helpers keep their state in static fields, so a new instance will do).
 * "solutionDisplay" runs solutionsDisplay.checkData, then setCheckData. "solutions" stores the
 * response field through analysis, then calls setSolutions. Exceptions in the background step
 * are swallowed and the refresh still runs.
 */
public class BackgroundOperation extends AsyncTask<String, String, Object> {

    String type;
    public SolutionsDisplay solutionsDisplay;
    public Analysis analysis;
    public JSONObject response;

    public BackgroundOperation(String type) {
        this.type = type;
    }

    @Override
    protected Object doInBackground(String... strings) {
        try {
            switch (type) {
                case "mainActivity":
                    return new MainActivityHelper().insertResponseBackground(new JSONObject(strings[0]));
                case "blog":
                    return new BlogHelper().insertResponseBackground(new JSONObject(strings[0]));
                case "packages":
                    return new PackageHelper().insertResponseBackground(new JSONObject(strings[0]));
                case "srpDirect":
                    return new SrpHelper().insertResponseBackground(new JSONObject(strings[0]));
                case "solutionDisplay":
                    solutionsDisplay.checkData();
                    break;
                case "solutions":
                    analysis.insertResponseBackground(response);
                    break;
            }
        } catch (Exception e) {
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {
        switch (type) {
            case "mainActivity":
                new MainActivityHelper().updateFragment((ArrayList<dashBoardCourseTitle>) result);
                break;
            case "blog":
                new BlogHelper().updateFragment((ArrayList<com.obvelia.medical.obvelia.model.Blog>) result);
                break;
            case "packages":
                new PackageHelper().updateFragment((ArrayList<Packages>) result);
                break;
            case "srpDirect":
                // null means the list was already shown in the foreground, and
                // SrpHelper.updateFragment needs a list.
                if (result != null)
                    new SrpHelper().updateFragment((ArrayList<srpFaculty>) result);
                break;
            case "solutionDisplay":
                solutionsDisplay.setCheckData();
                break;
            case "solutions":
                analysis.setSolutions();
                break;
        }
    }
}
