package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The home calls of the app: the dashboard, the side drawer, the sticky announcement bar, the
 * "More" screen, the notifications inbox, search, and the "notify me" call a dashboard cell makes.
 */
final class HomeRoutes extends Routes {

    @Override
    void register(Map<String, Route> routes) {
        routes.put("/v2/dashboard/getDashboard", HomeRoutes::dashboard);
        routes.put("/v2/getDrawer", HomeRoutes::drawer);
        routes.put("/v2/getUserNotification", HomeRoutes::stickyBar);
        routes.put("/api/app/v2/apps/psychiatry/more/drawer4.php", HomeRoutes::more);
        routes.put("/api/app/v2/apps/psychiatry/notifications/notifications.php", HomeRoutes::notifications);
        routes.put("/v2/prepare/search", HomeRoutes::search);
        routes.put("/v2/home/notifyNextBatch", HomeRoutes::notifyNextBatch);
    }

    /** The user the request names, when its apiKey is that user's; else null. */
    static JSONObject signedIn(Request r) throws Exception {
        JSONObject user = r.user();
        return user != null && user.optString("apiKey").equals(r.get("apiKey")) ? user : null;
    }

    static JSONObject refused() throws Exception {
        return new JSONObject().put("status", "false").put("message", "Please sign in again.");
    }

    static String courseName(int courseID) throws Exception {
        JSONObject course = Store.find("homeCourses", "id", courseID);
        return course == null ? "" : course.getString("name");
    }

    static JSONObject copy(JSONObject row, String... dropped) throws Exception {
        JSONObject out = new JSONObject(row.toString());
        for (String name : dropped) {
            out.remove(name);
        }
        return out;
    }

    static Object dashboard(Request r) throws Exception {
        JSONObject user = signedIn(r);
        if (user == null) {
            return refused();
        }
        int courseID = r.getInt("courseID", user.getInt("courseID"));
        JSONArray titles = new JSONArray();
        JSONArray values = new JSONArray();
        for (JSONObject title : Store.where("dashboardTitle", "courseID", courseID)) {
            titles.put(copy(title));
            for (JSONObject value : Store.where("dashboardValues", "titleID", title.get("id"))) {
                JSONObject cell = copy(value);
                cell.put("url", cell.getString("url").replace("{email}", user.getString("email")));
                values.put(cell);
            }
            if (title.getString("tableCell").equals("progressCell")) {
                values.put(progressCell(title.getInt("id"), user));
            }
        }
        return new JSONObject().put("status", "true")
                .put("courses", StubServer.array(new JSONObject().put("id", courseID)))
                .put("allCourses", Store.table("homeCourses"))
                .put("recordingPackages", Store.table("recordingPackages"))
                .put("dashboardTitle", titles)
                .put("dashboardValues", values);
    }

    /** The values of the field in the rows, once each. */
    static Set<String> ids(JSONArray rows, String field) throws Exception {
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < rows.length(); i++) {
            ids.add(rows.getJSONObject(i).optString(field));
        }
        return ids;
    }

    /** How many of the served ids the user's rows name, once each (only rows whose flag has the value, unless flag is null). */
    static int count(List<JSONObject> rows, String field, Set<String> served, String flag, String value) {
        Set<String> named = new HashSet<>();
        for (JSONObject row : rows) {
            if (served.contains(row.optString(field)) && (flag == null || row.optString(flag).equals(value))) {
                named.add(row.optString(field));
            }
        }
        return named.size();
    }

    /**
     * The header cell: greeting, then 13 ".::." fields (labels, three bar percentages, the overall ring value),
     * counted from the user's records: lessons completed (videoProgress) of the index's lessons, module questions
     * answered (mcqAnswers) of the module questions, and tests submitted (testAttempts) of the course's papers.
     */
    static JSONObject progressCell(int titleID, JSONObject user) throws Exception {
        String email = user.getString("email");
        Set<String> lessons = ids(new JSONArray(Store.where("learnItems", "function", "video")), "id");
        Set<String> questions = ids(Store.table("learnQuestions"), "id");
        Set<String> papers = ids(new JSONArray(Store.where("testPapers", "courseID", user.getInt("courseID"))), "paperID");
        int[] done = {count(Store.where("videoProgress", "email", email), "videoID", lessons, "completed", "1"),
                count(Store.where("mcqAnswers", "email", email), "quesID", questions, null, null),
                count(Store.where("testAttempts", "email", email), "paperID", papers, "state", "complete")};
        int[] total = {lessons.size(), questions.size(), papers.size()};
        int[] pct = new int[3];
        for (int i = 0; i < 3; i++) {
            pct[i] = total[i] == 0 ? 0 : done[i] * 100 / total[i];
        }
        int allTotal = total[0] + total[1] + total[2];
        float overall = allTotal == 0 ? 0 : (done[0] + done[1] + done[2]) * 100f / allTotal;
        String sale = String.join(".::.", "Videos", "MCQs", "Tests",
                done[0] + "/" + total[0], String.valueOf(pct[0]),
                done[1] + "/" + total[1], String.valueOf(pct[1]),
                done[2] + "/" + total[2], String.valueOf(pct[2]),
                Math.round(overall) + "%", "complete", String.valueOf(overall), "View detailed stats");
        return new JSONObject().put("titleID", titleID).put("orderBy", 0)
                .put("name", "Hello " + user.getString("name") + ".::.Keep going, one topic a day")
                .put("icon", "").put("saleText", sale).put("function", "").put("url", "")
                .put("imageRadius", "0").put("bgColor", "#FFFFFF").put("isActive", 1);
    }

    static Object drawer(Request r) throws Exception {
        JSONObject user = signedIn(r);
        if (user == null) {
            return refused();
        }
        boolean premium = user.optInt("isPremium") == 1;
        JSONObject out = new JSONObject().put("status", "true")
                .put("MyUserProfileData", StubServer.array(profile(user).put("myCourse", courseName(user.getInt("courseID")))))
                .put("premiumArr", StubServer.array(new JSONObject().put("isPremium", premium ? 1 : 0)
                        .put("premiumTitle", premium ? "Premium member" : "Upgrade to premium")
                        .put("premiumDesc", premium ? "" : "Unlock every video, MCQ and test")))
                .put("Logo", new JSONArray());
        for (String group : new String[]{"My Details", "Help"}) {
            JSONArray items = new JSONArray();
            for (JSONObject item : Store.where("drawerItems", "group", group)) {
                items.put(copy(item, "group"));
            }
            out.put(group, items);
        }
        return out;
    }

    static JSONObject profile(JSONObject user) throws Exception {
        return new JSONObject().put("myName", user.getString("name")).put("myImage", "")
                .put("myPrepcash", "PrepCash: " + AccountRoutes.prepCash(user));
    }

    static Object stickyBar(Request r) throws Exception {
        JSONObject user = signedIn(r);
        if (user == null) {
            return refused();
        }
        JSONArray notices = new JSONArray();
        for (JSONObject notice : Store.where("stickyNotices", "courseID", r.getInt("courseID", user.getInt("courseID")))) {
            notices.put(copy(notice, "courseID"));
        }
        return new JSONObject().put("status", "true").put("userNotifications", notices);
    }

    /** The encrypted More screen call: its form carries only email, appName, platform and version. */
    static Object more(Request r) throws Exception {
        JSONObject user = r.user();
        if (user == null || !r.has("AESKey")) {
            return refused();
        }
        JSONObject out = new JSONObject().put("status", "true").put("MyUserProfileData", StubServer.array(profile(user)));
        for (String list : new String[]{"myTabs", "myList"}) {
            JSONArray items = new JSONArray();
            for (JSONObject item : Store.where("moreItems", "list", list)) {
                items.put(copy(item, "list"));
            }
            out.put(list, items);
        }
        return out;
    }

    /** The inbox for the user's course, grouped by date. */
    static Object notifications(Request r) throws Exception {
        if (r.user() == null) {
            return refused();
        }
        JSONObject byDate = new JSONObject();
        int total = 0;
        for (JSONObject notice : Store.where("notices", "courseID", r.getInt("courseID", 0))) {
            JSONArray day = byDate.optJSONArray(notice.getString("date"));
            if (day == null) {
                day = new JSONArray();
                byDate.put(notice.getString("date"), day);
            }
            day.put(copy(notice, "courseID", "date"));
            total++;
        }
        return new JSONObject().put("status", "true").put("totalNotifications", total).put("notifications", byDate);
    }

    /** Entries of the user's course whose title or description holds every word searched for. */
    static Object search(Request r) throws Exception {
        JSONObject user = signedIn(r);
        if (user == null) {
            return refused();
        }
        String[] words = r.get("searchText").toLowerCase(Locale.ROOT).trim().split("\\s+");
        JSONArray found = new JSONArray();
        for (JSONObject entry : Store.where("searchIndex", "courseID", r.getInt("courseID", user.getInt("courseID")))) {
            String text = (entry.getString("title") + " " + entry.getString("description")).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                found.put(copy(entry, "courseID"));
            }
        }
        return new JSONObject().put("status", "true").put("searches", found);
    }

    /** The dashboard's callApi cell: puts the user on the next batch's waiting list once. */
    static Object notifyNextBatch(Request r) throws Exception {
        if (r.user() == null) {
            return refused();
        }
        if (Store.find("batchWaitingList", "email", r.get("email")) != null) {
            return new JSONObject().put("status", "false").put("message", "You are already on the list for the next batch.");
        }
        Store.insert("batchWaitingList", new JSONObject().put("email", r.get("email")));
        return new JSONObject().put("status", "true").put("message",
                "Done! You are number " + Store.table("batchWaitingList").length() + " on the list for the next batch.");
    }

}
