package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The learn calls of the app: a subject's index (videos and MCQ modules), the MCQ module pages,
 * notes, treasures with their bookmarks, shares and error reports. Seed: seed/learn.json
 * (learnItems, learnQuestions, learnNotes, treasures); per-user state lives in learnViews,
 * learnSettings, treasureBookmarks, learnShares and learnErrors, keyed by email. A module page
 * records its answers in mcqAnswers (the rows the stats count) and its bookmarks in the bookmarks
 * list (paperID = module id), through its links to /mcq/answer and /mcq/bookmark, as the exam page
 * records a test's answers; mcq/start draws the pages and counts from them.
 */
final class LearnRoutes extends Routes {

    /** Treasures sent per getTreasures page (the app asks page by page through "counter"). */
    static final int TREASURE_PAGE = 3;

    @Override
    void register(Map<String, Route> routes) {
        routes.put("/v2/prepare/fetchPrepare", LearnRoutes::fetchPrepare);
        routes.put("/v2/prepare/getSubjectIndex", LearnRoutes::subjectIndex);
        routes.put("/user/updateUserSetting", LearnRoutes::updateSetting);
        routes.put("/mcq/start", LearnRoutes::mcqStart);
        routes.put("/mcq/answer", LearnRoutes::answer);
        routes.put("/mcq/bookmark", LearnRoutes::bookmarkQuestion);
        routes.put("/getTreasures", LearnRoutes::treasures);
        // A treasure bookmark also shows in the bookmarks list.
        routes.put("/bookmarkTreasures", r -> {
            JSONObject answer = bookmarkTreasure(r);
            if (answer.optString("status").equals("true")) {
                BookmarkRoutes.toggleTreasure(r);
            }
            return answer;
        });
        routes.put("/v2/prepare/chroneJob", r -> signedIn(r) == null ? denied() : ok("Progress updated"));
        routes.put("/v2/prepare/displayData", r -> signedIn(r) == null ? denied() : ok("Recorded"));
    }

    /** The account the request names, when its apiKey is that account's; else null. */
    static JSONObject signedIn(Request r) throws Exception {
        JSONObject user = r.user();
        return user != null && user.optString("apiKey").equals(r.get("apiKey")) ? user : null;
    }

    static JSONObject denied() throws Exception {
        return new JSONObject().put("status", "false").put("message", "Please sign in again");
    }

    static JSONObject ok(String message) throws Exception {
        return new JSONObject().put("status", "true").put("message", message);
    }

    static boolean premium(JSONObject user) {
        return user.optInt("isPremium") == 1;
    }

    /** The item's status for this user: locked (0) items open only for premium accounts. */
    static int status(JSONObject item, JSONObject user) {
        return item.optInt("status") == 0 && premium(user) ? 1 : item.optInt("status");
    }

    /** The items of a subject in one language (1 English, 2 Hinglish, as the app's names carry it). */
    static List<JSONObject> items(int subjectID, int languageID) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        String tag = languageID == 2 ? "Hinglish" : "English";
        for (JSONObject item : Store.where("learnItems", "subjectID", subjectID)) {
            if (item.getString("name").endsWith(tag)) {
                found.add(item);
            }
        }
        return found;
    }

    /** The part of the lesson the user watched, in percent (100 once completed): the app keeps it in the item's isActive. */
    static int watched(JSONObject user, JSONObject item) throws Exception {
        JSONObject video = Store.find("videoLessons", "id", item.getInt("id"));
        JSONObject row = video == null ? null : VideoRoutes.progressRow(user.getString("email"), video);
        if (row == null) {
            return 0;
        }
        return row.optInt("completed") == 1 ? 100 : (int) (row.optLong("progress") * 100 / (video.getInt("durationSeconds") * 1000L));
    }

    static JSONObject fetchPrepare(Request r) throws Exception {
        JSONObject user = signedIn(r);
        if (user == null) {
            return denied();
        }
        int subjectID = r.getInt("subjectID", 0);
        JSONArray values = new JSONArray();
        int videos = 0;
        int mcqs = 0;
        int order = 0;
        for (JSONObject item : items(subjectID, r.getInt("languageID", 1))) {
            boolean mcq = item.getString("function").equals("mcq");
            videos += mcq ? 0 : 1;
            mcqs += mcq ? Store.where("learnQuestions", "moduleID", item.getInt("id")).size() : 0;
            values.put(new JSONObject().put("id", item.getInt("id")).put("name", item.getString("name"))
                    .put("image", item.getString("image")).put("topicName", item.getString("topicName"))
                    .put("subjectID", subjectID).put("tabID", item.getInt("tabID")).put("status", status(item, user))
                    .put("statusText", item.getString("statusText")).put("duration", item.getString("duration"))
                    .put("isActive", mcq ? 0 : watched(user, item)).put("orderBy", ++order).put("function", item.getString("function"))
                    .put("isOnline", item.getInt("isOnline")).put("prevQuesOnline", item.getInt("prevQuesOnline"))
                    .put("paperDate", item.getString("paperDate")));
        }
        int treasures = Store.where("treasures", "sectionID", subjectID).size();
        String lastViewed = "";
        for (JSONObject view : Store.where("learnViews", "email", user.getString("email"))) {
            if (view.getInt("subjectID") == subjectID) {
                lastViewed = view.getInt("itemID") + ".::." + view.getString("function");
            }
        }
        return new JSONObject().put("status", "true").put("mcqTabValues", values)
                .put("totalVideos", videos + " Videos").put("totalMcqs", mcqs + " QBank").put("totalTreasures", treasures + " Treasures")
                .put("subTitleMsg", lastViewed.isEmpty() ? "Start with the first lesson" : "Pick up where you left off")
                .put("lastViewed", lastViewed);
    }

    /** The subject's sections, in the order its items come. */
    static JSONObject subjectIndex(Request r) throws Exception {
        if (signedIn(r) == null) {
            return denied();
        }
        Set<String> titles = new LinkedHashSet<>();
        for (JSONObject item : items(r.getInt("subjectID", 0), 1)) {
            titles.add(item.getString("topicName"));
        }
        JSONArray response = new JSONArray();
        for (String title : titles) {
            response.put(new JSONObject().put("title", title));
        }
        return new JSONObject().put("status", "true").put("response", response);
    }

    static JSONObject updateSetting(Request r) throws Exception {
        JSONObject user = signedIn(r);
        if (user == null) {
            return denied();
        }
        if (!r.get("column").equals("languageID") || !(r.get("value").equals("1") || r.get("value").equals("2"))) {
            return new JSONObject().put("status", "false").put("message", "Unknown setting");
        }
        Store.delete("learnSettings", "key", user.getString("email") + "/" + r.get("column"));
        Store.insert("learnSettings", new JSONObject().put("key", user.getString("email") + "/" + r.get("column"))
                .put("email", user.getString("email")).put("column", r.get("column")).put("value", r.get("value")));
        return ok("Setting saved");
    }

    /** The module (an MCQ item of the index) with this id, or null. */
    static JSONObject module(int id) throws Exception {
        for (JSONObject row : Store.where("learnItems", "id", id)) {
            if (row.getString("function").equals("mcq")) {
                return row;
            }
        }
        return null;
    }

    /** The option the user last chose for each question answered on a module page (quesID to option). */
    static Map<Integer, Integer> chosen(JSONObject user) throws Exception {
        Map<Integer, Integer> chosen = new HashMap<>();
        for (JSONObject row : Store.where("mcqAnswers", "email", user.getString("email"))) {
            if (row.has("option")) {
                chosen.put(row.getInt("quesID"), row.getInt("option"));
            }
        }
        return chosen;
    }

    /** The questions of the module that the user bookmarked (rows of the bookmarks list whose paperID is the module). */
    static Set<Integer> bookmarked(JSONObject user, int moduleID) throws Exception {
        Set<Integer> ids = new HashSet<>();
        for (JSONObject row : Store.where("bookmarks", "email", user.getString("email"))) {
            if (row.optString("paperID").equals(String.valueOf(moduleID))) {
                ids.add(row.optInt("quesID"));
            }
        }
        return ids;
    }

    /** One module: its question bank, previous-year, bookmarked and incorrect pages, with the user's answers and bookmarks. */
    static JSONObject mcqStart(Request r) throws Exception {
        JSONObject user = signedIn(r);
        if (user == null) {
            return denied();
        }
        JSONObject item = module(r.getInt("id", 0));
        if (item == null) {
            return new JSONObject().put("status", "false").put("message", "No such module");
        }
        int status = status(item, user);
        Map<Integer, Integer> chosen = chosen(user);
        Set<Integer> marked = bookmarked(user, item.getInt("id"));
        List<JSONObject> bank = new ArrayList<>();
        List<JSONObject> previous = new ArrayList<>();
        List<JSONObject> bookmarks = new ArrayList<>();
        List<JSONObject> incorrect = new ArrayList<>();
        int bankDone = 0;
        int previousDone = 0;
        for (JSONObject q : Store.where("learnQuestions", "moduleID", item.getInt("id"))) {
            boolean old = q.getString("kind").equals("previous");
            Integer option = chosen.get(q.getInt("id"));
            (old ? previous : bank).add(q);
            bankDone += !old && option != null ? 1 : 0;
            previousDone += old && option != null ? 1 : 0;
            if (marked.contains(q.getInt("id"))) {
                bookmarks.add(q);
            }
            if (option != null && option != q.getInt("answer")) {
                incorrect.add(q);
            }
        }
        Store.insert("learnViews", new JSONObject().put("email", user.getString("email"))
                .put("subjectID", item.getInt("subjectID")).put("itemID", item.getInt("id")).put("function", "mcq"));
        String title = item.getString("name").split("\\.::\\.")[0];
        boolean open = status == 1;
        JSONObject variables = new JSONObject().put("subTopicID", item.getInt("id"))
                .put("htmlContent", open ? page(user, title, bank) : "").put("previousYearHtml", open ? page(user, title + " (previous years)", previous) : "")
                .put("totalMCQQuestions", String.valueOf(bank.size())).put("attemptedMCQQuestions", String.valueOf(open ? bankDone : 0))
                .put("totalPreviousYearQuestions", String.valueOf(previous.size())).put("attemptedPreviousYearQuestions", String.valueOf(open ? previousDone : 0))
                .put("status", status).put("paperDate", item.getString("paperDate")).put("isOnline", item.getInt("isOnline"))
                .put("previousYearStatus", status).put("previousYearPaperDate", "").put("prevQuesOnline", previous.isEmpty() ? 0 : 1)
                .put("bookmarkedHtml", open && !bookmarks.isEmpty() ? page(user, title + " (bookmarked)", bookmarks) : "")
                .put("totalBookmarkedQuestions", open ? bookmarks.size() : 0)
                .put("incorrectHtml", open && !incorrect.isEmpty() ? page(user, title + " (incorrect)", incorrect) : "")
                .put("totalIncorrectQuestions", open ? incorrect.size() : 0)
                .put("messageOnScreen", open ? "" : "<p>This module is part of the premium plans. <a href=\"ios:showPackages\">View plans</a></p>");
        return new JSONObject().put("status", "true").put("subjectID", item.getInt("subjectID"))
                .put("displayDate", "Updated " + item.optString("updated", "Dec 2026")).put("mcqVariables", variables);
    }

    /** The address of a module page's link that records on this server (its & written for an HTML attribute). */
    static String link(String path, JSONObject user, JSONObject q, String extra) throws Exception {
        return "https://api.quizapp.example/mcq/" + path + "?email=" + URLEncoder.encode(user.getString("email"), StandardCharsets.UTF_8)
                + "&amp;apiKey=" + URLEncoder.encode(user.getString("apiKey"), StandardCharsets.UTF_8) + "&amp;quesID=" + q.getInt("id") + extra;
    }

    /**
     * A module page: the questions, each option a link that records the answer here, a bookmark link that
     * records the bookmark here, the user's answers and bookmarks so far, and the functions the app calls
     * (getHtml, getQuesID, getShareString, getImgSrc, backButtonFromAndroid).
     */
    static String page(JSONObject user, String title, List<JSONObject> questions) throws Exception {
        Map<Integer, Integer> chosen = chosen(user);
        StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body><h3>")
                .append(title).append("</h3>");
        for (JSONObject q : questions) {
            int id = q.getInt("id");
            Integer option = chosen.get(id);
            boolean marked = bookmarked(user, q.getInt("moduleID")).contains(id);
            html.append("<div class=\"q").append(marked ? " bookmarked" : "").append("\" data-id=\"").append(id)
                    .append(option == null ? "" : "\" data-chosen=\"" + option).append("\"><p>").append(q.getString("text")).append("</p>");
            JSONArray options = q.getJSONArray("options");
            for (int i = 0; i < options.length(); i++) {
                String mark = option == null ? "" : i == q.getInt("answer") ? " right" : i == option ? " wrong" : "";
                html.append("<a class=\"opt").append(mark).append("\" href=\"").append(link("answer", user, q, "&amp;option=" + i))
                        .append("\">").append(options.getString(i)).append("</a><br>");
            }
            if (option != null) {
                html.append("<p class=\"result\">").append(option == q.getInt("answer") ? "Correct" : "Incorrect: " + options.getString(q.getInt("answer"))).append("</p>");
            }
            html.append("<a href=\"").append(link("bookmark", user, q, "")).append("\">").append(marked ? "Bookmarked" : "Bookmark")
                    .append("</a> <a href=\"ios:askDoubt\" onclick=\"current=").append(id).append("\">Ask a doubt</a></div>");
        }
        html.append("<a href=\"share:share\">Share</a> <a href=\"app:openNextModule\">Next module</a> <a href=\"ios:closeView\">Close</a>")
                .append("<script>var current=0;")
                .append("function getHtml(){return document.documentElement.outerHTML;}function getQuesID(){return ''+current;}")
                .append("function getShareString(){return document.title||document.querySelector('h3').innerText;}")
                .append("function getImgSrc(){var i=document.querySelector('img');return i?i.src:'';}function backButtonFromAndroid(){return 1;}</script></body></html>");
        return html.toString();
    }

    /**
     * After a module page's link recorded something: the page of that question's kind as it now stands,
     * whose script hands the app the command that saves it (and takes itself out of the saved page).
     */
    static StubServer.Page recorded(JSONObject user, JSONObject q, String command) throws Exception {
        JSONObject item = module(q.getInt("moduleID"));
        List<JSONObject> questions = new ArrayList<>();
        for (JSONObject other : Store.where("learnQuestions", "moduleID", item.getInt("id"))) {
            if (other.getString("kind").equals(q.getString("kind"))) {
                questions.add(other);
            }
        }
        String title = item.getString("name").split("\\.::\\.")[0] + (q.getString("kind").equals("previous") ? " (previous years)" : "");
        return new StubServer.Page(page(user, title, questions).replace("var current=0;", "var current=" + q.getInt("id") + ";")
                .replace("</body>", "<script id=\"cmd\">document.getElementById('cmd').remove();location.href='" + command + "';</script></body>"));
    }

    /** The question of an open module that a page link names, or null when the user may not answer it. */
    static JSONObject question(JSONObject user, Request r) throws Exception {
        JSONObject q = Store.find("learnQuestions", "id", r.get("quesID"));
        JSONObject item = q == null ? null : module(q.getInt("moduleID"));
        return user == null || item == null || status(item, user) != 1 ? null : q;
    }

    /** A module page's option link: records the answer (for the stats too) and answers the page as it now stands. */
    static Object answer(Request r) throws Exception {
        JSONObject user = signedIn(r);
        JSONObject q = question(user, r);
        int option = r.getInt("option", -1);
        if (q == null || option < 0 || option >= q.getJSONArray("options").length()) {
            return new StubServer.Page("<html><body><p>This answer could not be saved.</p><a href=\"ios:closeView\">Close</a></body></html>");
        }
        String key = user.getString("email") + "/" + q.getInt("id");
        Store.delete("mcqAnswers", "key", key);
        Store.insert("mcqAnswers", new JSONObject().put("key", key).put("email", user.getString("email"))
                .put("subjectID", module(q.getInt("moduleID")).getInt("subjectID")).put("moduleID", q.getInt("moduleID"))
                .put("quesID", q.getInt("id")).put("option", option).put("isCorrect", option == q.getInt("answer") ? 1 : 0)
                .put("date", java.time.LocalDate.now().toString()));
        return recorded(user, q, "ios:saveToDB");
    }

    /**
     * A module question bookmarked or asked about on its page (paperID the module, or "0" as the page's
     * ask-a-doubt sends it), as the bookmarks list describes its items (the module's topic as section), or null.
     */
    static JSONObject bookmarkable(String paperID, String quesID) throws Exception {
        JSONObject q = Store.find("learnQuestions", "id", quesID);
        JSONObject item = q == null ? null : module(q.getInt("moduleID"));
        if (item == null || !(paperID.equals("0") || paperID.equals(String.valueOf(item.getInt("id"))))) {
            return null;
        }
        JSONArray options = q.getJSONArray("options");
        StringBuilder html = new StringBuilder("<p>").append(q.getString("text")).append("</p><ol>");
        for (int i = 0; i < options.length(); i++) {
            html.append("<li>").append(options.getString(i)).append("</li>");
        }
        html.append("</ol><p class=\"ans\">Answer: ").append(q.getInt("answer") + 1).append(".</p>");
        return new JSONObject().put("tab", 1).put("paperID", String.valueOf(item.getInt("id"))).put("quesID", q.getInt("id")).put("sectionID", item.getInt("tabID"))
                .put("sectionName", item.getString("topicName")).put("topic", item.getString("name").split("\\.::\\.")[0]).put("label", "QBank")
                .put("title", q.getString("text")).put("image", "").put("sub", "").put("html", html.toString());
    }

    /** A module page's bookmark link: toggles the question in the user's bookmarks and answers the page as it now stands. */
    static Object bookmarkQuestion(Request r) throws Exception {
        JSONObject user = signedIn(r);
        JSONObject q = question(user, r);
        if (q == null) {
            return new StubServer.Page("<html><body><p>This bookmark could not be saved.</p><a href=\"ios:closeView\">Close</a></body></html>");
        }
        String paperID = String.valueOf(q.getInt("moduleID"));
        boolean removed = false;
        for (JSONObject mark : Store.where("bookmarks", "email", user.getString("email"))) {
            if (mark.optString("paperID").equals(paperID) && mark.optInt("quesID") == q.getInt("id")) {
                removed = Store.delete("bookmarks", "id", mark.get("id")) > 0;
            }
        }
        if (!removed) {
            Store.insert("bookmarks", new JSONObject().put("email", user.getString("email")).put("paperID", paperID).put("quesID", q.getInt("id")));
        }
        return recorded(user, q, "ios:saveBookmarkToDB");
    }

    /** The text the app shares: a link to the module or treasure. */
    static JSONObject share(Request r) throws Exception {
        JSONObject user = signedIn(r);
        if (user == null) {
            return denied();
        }
        String helper = r.get("helper");
        String value = r.get("value");
        String what;
        if (helper.equals("mcq") && Store.find("learnItems", "id", value) != null) {
            what = "Practise " + Store.find("learnItems", "id", value).getString("name").split("\\.::\\.")[0];
        } else if (helper.equals("treasure") && Store.find("treasures", "id", value) != null) {
            what = "A treasure on " + Store.find("treasures", "id", value).getString("topicName");
        } else {
            return new JSONObject().put("status", "false").put("message", "Nothing to share");
        }
        JSONObject shared = Store.insert("learnShares", new JSONObject().put("email", user.getString("email")).put("helper", helper).put("value", value));
        return new JSONObject().put("status", "true")
                .put("url", what + "\\nhttps://www.quizapp.example/s/" + helper + "/" + value + "?ref=" + shared.getInt("id"));
    }

    static JSONObject saveError(Request r) throws Exception {
        JSONObject user = signedIn(r);
        if (user == null) {
            return denied();
        }
        if (!r.has("quesID") || !(r.has("error") || r.has("reason"))) {
            return new JSONObject().put("status", "false").put("message", "Tell us what is wrong");
        }
        Store.insert("learnErrors", new JSONObject().put("email", user.getString("email")).put("quesID", r.get("quesID"))
                .put("isTreasure", r.get("isTreasure")).put("paperID", r.get("paperID")).put("error", r.get("error")).put("reason", r.get("reason")));
        return ok("Thank you, your feedback was submitted");
    }

    /** A subject's notes, sealed with the apiKey as the app reads them. */
    static JSONObject notes(Request r) throws Exception {
        JSONObject user = signedIn(r);
        if (user == null) {
            return denied();
        }
        JSONObject notes = r.has("subjectID") ? Store.find("learnNotes", "subjectID", r.get("subjectID")) : null;
        if (notes == null) {
            return new JSONObject().put("status", "false").put("message", "Notes are not available yet");
        }
        return new JSONObject().put("status", "true").put("html", Crypto.sealForApiKey(user.getString("apiKey"), notes.getString("html")));
    }

    static List<Integer> bookmarks(JSONObject user) throws Exception {
        List<Integer> ids = new ArrayList<>();
        for (JSONObject row : Store.where("treasureBookmarks", "email", user.getString("email"))) {
            ids.add(row.getInt("treasureID"));
        }
        return ids;
    }

    /**
     * One page of treasures: all of them when lastUpdateDate is "0", else those changed after it.
     * Posts are sealed with the apiKey; bookMarked lists the user's bookmarked ids.
     */
    static JSONObject treasures(Request r) throws Exception {
        JSONObject user = signedIn(r);
        if (user == null) {
            return denied();
        }
        String since = r.get("lastUpdateDate");
        List<JSONObject> changed = new ArrayList<>();
        JSONArray all = Store.table("treasures");
        for (int i = 0; i < all.length(); i++) {
            JSONObject t = all.getJSONObject(i);
            if (since.equals("0") || t.getString("updated").compareTo(since) > 0) {
                changed.add(t);
            }
        }
        List<Integer> marked = bookmarks(user);
        int from = Math.max(0, r.getInt("counter", 0)) * TREASURE_PAGE;
        JSONArray data = new JSONArray();
        for (int i = from; i < Math.min(changed.size(), from + TREASURE_PAGE); i++) {
            JSONObject t = changed.get(i);
            data.put(new JSONObject().put("id", t.getInt("id")).put("post", Crypto.sealForApiKey(user.getString("apiKey"), t.getString("post")))
                    .put("topicID", t.getString("topicID")).put("topicName", t.getString("topicName")).put("sectionID", t.getInt("sectionID"))
                    .put("sectionName", t.getString("sectionName")).put("isBookmarked", marked.contains(t.getInt("id")) ? 1 : 0)
                    .put("orderBy", t.getInt("orderBy")).put("isActive", t.getInt("isActive")).put("isFree", t.getInt("isFree")));
        }
        return new JSONObject().put("status", "true").put("data", data).put("totalCount", String.valueOf(all.length()))
                .put("isUserPremium", premium(user) ? 1 : 0).put("isDelete", "0").put("bookMarked", new JSONArray(marked).toString())
                .put("packagesHtml", "Treasures are part of the premium plans.");
    }

    /** Toggles the user's bookmark of a treasure; a locked treasure cannot be bookmarked. */
    static JSONObject bookmarkTreasure(Request r) throws Exception {
        JSONObject user = signedIn(r);
        if (user == null) {
            return denied();
        }
        JSONObject treasure = Store.find("treasures", "id", r.get("treasureID"));
        if (treasure == null || (treasure.getInt("isFree") != 1 && !premium(user))) {
            return new JSONObject().put("status", "false").put("message", "This treasure cannot be bookmarked");
        }
        String key = user.getString("email") + "/" + treasure.getInt("id");
        boolean marked = Store.delete("treasureBookmarks", "key", key) == 0;
        if (marked) {
            Store.insert("treasureBookmarks", new JSONObject().put("key", key).put("email", user.getString("email")).put("treasureID", treasure.getInt("id")));
        }
        return new JSONObject().put("status", "true").put("isBookmarked", marked ? 1 : 0)
                .put("message", marked ? "Bookmarked" : "Bookmark removed");
    }
}
