package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The bookmark and doubt calls of the app. State (seed/bookmarks.json):
 * - "bookmarkables": what can be bookmarked or asked about: a video (paperID "1", quesID = video
 *   id) or a question-bank question (paperID = module id) in the learning tab (tab 1), a test
 *   question (tab 2, paperID = paper id), a treasure (tab 3, treasureID);
 * - "bookmarks": one row per bookmark a user holds {id, email, paperID, quesID} or {id, email,
 *   treasureID}; the id is the bookmark id the app opens with "bookmark@@id";
 * - "doubts": the doubts users asked {id, email, paperID, quesID, doubt, answer, videoID, date}.
 */
final class BookmarkRoutes extends Routes {

    static final int DOUBTS_PAGE = 5;
    static final int FREE_DOUBTS = 10;
    static final int PREMIUM_DOUBTS = 100;

    @Override
    void register(Map<String, Route> routes) {
        routes.put("/getBookmarksList", BookmarkRoutes::list);
        routes.put("/deleteSubjectsBookmarks", BookmarkRoutes::deleteSubjects);
        // MCQ pages bookmark through this path; /prepare/bookmark and /bookmarkTreasures (other
        // areas) also keep their bookmarks in this list
        routes.put("/api/app/v2/bookmarkQuestion.php", BookmarkRoutes::toggle);
        routes.put("/getSingleBookmark", BookmarkRoutes::single);
        routes.put("/getSingleDoubt", BookmarkRoutes::singleDoubt);
        routes.put("/getHTMLForWeb", BookmarkRoutes::htmlForWeb);
        routes.put("/startCustomModule", BookmarkRoutes::customModule);
        routes.put("/api/app/v2/doubts/doubt-from-apps.php", BookmarkRoutes::askDoubt);
        routes.put("/api/app/v2/doubts/doubts-list2.php", BookmarkRoutes::doubtsList);
        routes.put("/api/app/v2/doubts/previous-doubts.php", BookmarkRoutes::previousDoubts);
    }

    static JSONObject ok() throws Exception {
        return new JSONObject().put("status", "true");
    }

    static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("status", "false").put("message", message);
    }

    /** The item a bookmark or doubt names; paperID "0" (MCQ pages) matches any paper; else a question of a learn module or of a test paper. */
    static JSONObject item(String paperID, String quesID) throws Exception {
        for (JSONObject row : Store.where("bookmarkables", "quesID", quesID)) {
            if (paperID.equals("0") || paperID.equals(row.optString("paperID"))) {
                return row;
            }
        }
        JSONObject question = LearnRoutes.bookmarkable(paperID, quesID);
        return question != null ? question : TestRoutes.bookmarkable(paperID, quesID);
    }

    /** The user's bookmarks of one tab, each joined with the item it names. */
    static List<JSONObject[]> bookmarks(String email, int tab) throws Exception {
        List<JSONObject[]> found = new ArrayList<>();
        for (JSONObject mark : Store.where("bookmarks", "email", email)) {
            JSONObject item = mark.has("treasureID")
                    ? Store.find("bookmarkables", "treasureID", mark.get("treasureID"))
                    : item(mark.optString("paperID"), mark.optString("quesID"));
            if (item == null) {
                // an item this area does not describe: listed under "Other"
                boolean video = mark.optString("paperID").equals("1");
                item = new JSONObject().put("tab", mark.has("treasureID") ? 3 : 1).put("sectionID", 0)
                        .put("sectionName", "Other").put("topic", "Other").put("label", video ? "Videos" : "QBank")
                        .put("paperID", mark.optString("paperID")).put("quesID", mark.opt("quesID"))
                        .put("title", (video ? "Video " : "Question ") + mark.opt("quesID")).put("image", "").put("sub", "")
                        .put("html", "<p>Question " + mark.opt("quesID") + "</p>");
            }
            if (item.optInt("tab") == tab) {
                found.add(new JSONObject[]{mark, item});
            }
        }
        return found;
    }

    static JSONObject row(Object sectionID, String sectionName, String paperID, String paperName, Object quesID,
                          String quesText, String html, int orderBy) throws Exception {
        return new JSONObject().put("sectionID", sectionID).put("sectionName", sectionName).put("paperID", paperID)
                .put("paperName", paperName).put("quesID", quesID).put("quesText", quesText).put("html", html)
                .put("orderBy", orderBy).put("isActive", 1);
    }

    static String count(int n, String what) {
        return n + " " + what + (n == 1 ? "" : "s");
    }

    /**
     * tabID 1: sections (id 0) or one section's items (id = sectionID); tabID 2: papers (id 0) or
     * one paper's questions (id = paperID); tabID 3: treasure subjects.
     */
    static Object list(Request r) throws Exception {
        if (r.user() == null || !r.get("apiKey").equals(r.user().optString("apiKey"))) {
            return fail("Please sign in again");
        }
        int tab = r.getInt("tabID", 1);
        String id = r.get("id");
        JSONArray out = new JSONArray();
        Map<String, List<JSONObject[]>> groups = new LinkedHashMap<>();
        for (JSONObject[] pair : bookmarks(r.get("email"), tab)) {
            JSONObject item = pair[1];
            String key = tab == 2 ? item.optString("paperID") : item.optString("sectionID");
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(pair);
        }
        int order = 0;
        for (Map.Entry<String, List<JSONObject[]>> group : groups.entrySet()) {
            JSONObject first = group.getValue().get(0)[1];
            int n = group.getValue().size();
            if (id.equals("0") || id.isEmpty()) {
                if (tab == 2) {
                    out.put(row(0, first.optString("sectionName"), first.optString("paperID"), first.optString("paperName"), 0,
                            first.optString("series"), count(n, "question"), ++order));
                } else {
                    out.put(row(first.optInt("sectionID"), first.optString("sectionName"), "", "", first.optInt("sectionID"),
                            "", count(n, tab == 3 ? "treasure" : "bookmark"), ++order));
                }
            } else if (group.getKey().equals(id)) {
                for (JSONObject[] pair : group.getValue()) {
                    JSONObject item = pair[1];
                    String text = item.optString("title") + ".::." + item.optString("image") + ".::." + item.optString("sub");
                    out.put(row(item.optInt("sectionID"), pair[0].optString("id"), item.optString("paperID"), item.optString("label"),
                            item.opt("quesID"), text, tab == 2 ? item.optString("sectionName") : item.optString("topic"), ++order));
                }
            }
        }
        return ok().put("bookmarkedQuestions", out);
    }

    /** Removes every bookmark of a section (tabs 1 and 3) or a paper (tab 2). */
    static Object deleteSubjects(Request r) throws Exception {
        int tab = r.getInt("tabID", 1);
        int removed = 0;
        for (JSONObject[] pair : bookmarks(r.get("email"), tab)) {
            String key = tab == 2 ? pair[1].optString("paperID") : pair[1].optString("sectionID");
            if (key.equals(r.get("id"))) {
                removed += Store.delete("bookmarks", "id", pair[0].get("id"));
            }
        }
        return ok().put("message", removed + " bookmarks deleted");
    }

    /** Bookmarks the question or video, or removes the bookmark it has (the callers disagree on bookmarkStatus). */
    static Object toggle(Request r) throws Exception {
        if (r.user() == null) {
            return fail("Unknown user");
        }
        String paperID = r.has("paperID") ? r.get("paperID") : "0";
        String quesID = r.get("quesID");
        JSONObject item = item(paperID, quesID);
        if (item != null) {
            paperID = item.optString("paperID");
        }
        for (JSONObject mark : Store.where("bookmarks", "email", r.get("email"))) {
            if (mark.optString("quesID").equals(quesID) && mark.optString("paperID").equals(paperID)) {
                Store.delete("bookmarks", "id", mark.get("id"));
                return ok().put("isBookmarked", 0);
            }
        }
        Store.insert("bookmarks", new JSONObject().put("email", r.get("email")).put("paperID", paperID).put("quesID", quesID));
        return ok().put("isBookmarked", 1);
    }

    static Object toggleTreasure(Request r) throws Exception {
        if (r.user() == null) {
            return fail("Unknown user");
        }
        for (JSONObject mark : Store.where("bookmarks", "email", r.get("email"))) {
            if (mark.optString("treasureID").equals(r.get("treasureID"))) {
                Store.delete("bookmarks", "id", mark.get("id"));
                return ok().put("isBookmarked", 0);
            }
        }
        Store.insert("bookmarks", new JSONObject().put("email", r.get("email")).put("treasureID", r.getInt("treasureID", 0)));
        return ok().put("isBookmarked", 1);
    }

    /** The page of one of the user's bookmarks. */
    static Object single(Request r) throws Exception {
        JSONObject mark = Store.find("bookmarks", "id", r.get("bookmarkID"));
        if (mark == null || !mark.optString("email").equals(r.get("email"))) {
            return fail("This bookmark is no longer there");
        }
        JSONObject item = item(mark.optString("paperID"), mark.optString("quesID"));
        String body = item == null ? "<p>Question " + mark.opt("quesID") + "</p>" : item.optString("html");
        return ok().put("html", page(item == null ? "Bookmark" : item.optString("title"), body));
    }

    static String page(String title, String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"/></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    static Object singleDoubt(Request r) throws Exception {
        JSONObject doubt = Store.find("doubts", "id", r.get("doubtID"));
        if (doubt == null || !doubt.optString("email").equals(r.get("email"))) {
            return fail("No such doubt");
        }
        return ok().put("doubtsList", new JSONArray().put(new JSONObject().put("id", doubt.get("id")).put("doubtText", doubtHtml(doubt))));
    }

    /** Dashboard pages ("openWebViewHtml"): the function names the page, e.g. "page.::.<name>". */
    static Object htmlForWeb(Request r) throws Exception {
        String function = r.get("function");
        String name = function.contains(".::.") ? function.substring(function.lastIndexOf(".::.") + 4) : function;
        JSONObject found = Store.find("webPages", "name", name);
        if (found == null) {
            return ok().put("html", page("Not found", "<p>This page is not available.</p>"));
        }
        return ok().put("html", page(found.optString("title"), found.optString("html")));
    }

    /** A module of the user's bookmarked questions of one paper or module, as one page. */
    static Object customModule(Request r) throws Exception {
        StringBuilder body = new StringBuilder();
        int n = 0;
        for (JSONObject mark : Store.where("bookmarks", "email", r.get("email"))) {
            JSONObject item = item(mark.optString("paperID"), mark.optString("quesID"));
            if (item != null && item.optString("paperID").equals(r.get("paperID")) && !item.optString("paperID").equals("1")) {
                body.append("<div class=\"q\">").append(++n).append(". ").append(item.optString("html")).append("</div>");
            }
        }
        body.append("<script>function backButtonFromAndroid(){return 1;}</script>");
        return ok().put("html", page(count(n, "question"), body.toString()));
    }

    static int doubtsAllowed(JSONObject user) {
        return user != null && user.optInt("isPremium") == 1 ? PREMIUM_DOUBTS : FREE_DOUBTS;
    }

    static int doubtsLeft(String email) throws Exception {
        return Math.max(0, doubtsAllowed(Store.find("users", "email", email)) - Store.where("doubts", "email", email).size());
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The ask-a-doubt page for a question (quesID 0: a doubt on no question); its form posts back here. */
    static Object askDoubt(Request r) throws Exception {
        String email = r.get("email");
        if (r.has("doubt")) {
            if (Store.find("users", "email", email) == null) {
                return new StubServer.Page(page("Ask a doubt", "<p>Please sign in again.</p>"));
            }
            if (doubtsLeft(email) == 0) {
                return new StubServer.Page(page("Ask a doubt", "<p>You have no doubts left.</p><a href=\"ios:showPackages\">See plans</a>"));
            }
            String paperID = r.has("paperID") ? r.get("paperID") : "0";
            JSONObject asked = item(paperID, r.get("quesID"));
            JSONObject doubt = Store.insert("doubts", new JSONObject().put("email", email)
                    .put("paperID", asked == null ? paperID : asked.optString("paperID")).put("quesID", r.getInt("quesID", 0))
                    .put("doubt", r.get("doubt")).put("answer", "").put("date", java.time.LocalDate.now().toString()));
            return new StubServer.Page(page("Doubt sent", "<p id=\"sent\" data-id=\"" + doubt.get("id")
                    + "\">Your doubt has been sent to our mentors. Its answer will show in My Doubts.</p><p>Doubts left: " + doubtsLeft(email) + "</p>"));
        }
        JSONObject item = item(r.has("paperID") ? r.get("paperID") : "0", r.get("quesID"));
        StringBuilder body = new StringBuilder();
        if (item != null) {
            body.append("<div class=\"question\">").append(item.optString("html")).append("</div>");
        }
        if (doubtsLeft(email) == 0) {
            body.append("<p>You have used all your doubts.</p><a href=\"ios:showPackages\">See plans</a>");
        } else {
            String action = "doubt-from-apps.php?email=" + URLEncoder.encode(email, StandardCharsets.UTF_8);
            body.append("<p>Doubts left: ").append(doubtsLeft(email)).append("</p>")
                    .append("<form method=\"post\" action=\"").append(action).append("\">")
                    .append("<input type=\"hidden\" name=\"quesID\" value=\"").append(esc(r.get("quesID"))).append("\"/>")
                    .append("<input type=\"hidden\" name=\"paperID\" value=\"").append(esc(r.get("paperID"))).append("\"/>")
                    .append("<textarea name=\"doubt\" placeholder=\"Type your doubt\"></textarea>")
                    .append("<button type=\"submit\">Send</button></form>");
        }
        return new StubServer.Page(page("Ask a doubt", body.toString()));
    }

    /** The answer page of a doubt; a video in the answer opens with app:openVideo / getVideoID(). */
    static String doubtHtml(JSONObject doubt) throws Exception {
        JSONObject item = item(doubt.optString("paperID"), doubt.optString("quesID"));
        StringBuilder html = new StringBuilder();
        if (item != null) {
            html.append("<div class=\"question\">").append(item.optString("html")).append("</div>");
        }
        html.append("<p class=\"doubt\">").append(esc(doubt.optString("doubt"))).append("</p>");
        if (doubt.optString("answer").isEmpty()) {
            html.append("<p class=\"answer\">Our mentors have not answered this doubt yet.</p>");
        } else {
            html.append("<div class=\"answer\">").append(doubt.optString("answer")).append("</div>");
        }
        if (doubt.has("videoID")) {
            html.append("<script>function getVideoID(){return ").append(doubt.getInt("videoID"))
                    .append(";}</script><a href=\"app:openVideo\">Watch the video</a>");
        }
        return html.toString();
    }

    static List<JSONObject> sameQuestion(JSONObject doubt) throws Exception {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject other : Store.where("doubts", "quesID", doubt.opt("quesID"))) {
            if (other.optString("paperID").equals(doubt.optString("paperID")) && !other.optString("answer").isEmpty()) {
                found.add(other);
            }
        }
        return found;
    }

    /** The user's doubts, newest first, DOUBTS_PAGE a page; doubt and doubtText sealed with the form's AES key. */
    static Object doubtsList(Request r) throws Exception {
        String key = r.aesKey();
        List<JSONObject> mine = Store.where("doubts", "email", r.get("email"));
        JSONArray page = new JSONArray();
        int from = r.getInt("counter", 0) * DOUBTS_PAGE;
        for (int i = from; i < Math.min(mine.size(), from + DOUBTS_PAGE); i++) {
            JSONObject doubt = mine.get(mine.size() - 1 - i);
            JSONObject item = item(doubt.optString("paperID"), doubt.optString("quesID"));
            int others = 0;
            for (JSONObject other : sameQuestion(doubt)) {
                others += other.optString("email").equals(doubt.optString("email")) ? 0 : 1;
            }
            page.put(new JSONObject().put("id", doubt.get("id")).put("doubt", Crypto.seal(key, doubt.optString("doubt")))
                    .put("doubtDate", doubt.optString("date")).put("sectionID", item == null ? 0 : item.optInt("sectionID"))
                    .put("sectionName", item == null ? "General" : item.optString("sectionName"))
                    .put("doubtText", Crypto.seal(key, doubtHtml(doubt))).put("paperID", doubt.optString("paperID"))
                    .put("quesID", doubt.optInt("quesID")).put("prevDoubtsAvailable", others == 0 ? 0 : 1)
                    .put("orderBy", doubt.getInt("id")).put("isActive", 1));
        }
        return ok().put("doubtsCount", mine.size()).put("doubtsLeft", doubtsLeft(r.get("email"))).put("doubtsList", page);
    }

    /** The answered doubts others asked on the same question, as HTML sealed with the AES key. */
    static Object previousDoubts(Request r) throws Exception {
        StringBuilder html = new StringBuilder();
        JSONObject probe = new JSONObject().put("paperID", r.get("paperID")).put("quesID", r.getInt("quesID", 0));
        for (JSONObject other : sameQuestion(probe)) {
            if (!other.optString("email").equals(r.get("email"))) {
                html.append("<div class=\"prev\"><p class=\"doubt\">").append(esc(other.optString("doubt")))
                        .append("</p><div class=\"answer\">").append(other.optString("answer")).append("</div></div>");
            }
        }
        return ok().put("prevDoubts", Crypto.seal(r.aesKey(), html.toString()));
    }
}
