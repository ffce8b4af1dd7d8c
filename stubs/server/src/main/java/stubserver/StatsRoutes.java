package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stats and feedback calls of the app. Every figure is counted from what the user did, as the
 * other areas record it: "videoProgress" {email, subjectID, videoID, progress (milliseconds watched,
 * as the app sends them), completed (1/0), date}, "mcqAnswers" {email, subjectID, moduleID, quesID, isCorrect, date} and
 * "testAnswers" {email, subjectID, paperID, quesID, isCorrect, date}. The subject picker lists
 * "statsSubjects"; subject 2 is the app's own subject (Physiology) and counts everything.
 */
final class StatsRoutes extends Routes {

    static final int WHOLE_SUBJECT = 2;

    @Override
    void register(Map<String, Route> routes) {
        routes.put("/v2/getAllSubjects", r -> signedIn(r, () -> ok().put("data", subjects())));
        routes.put("/v2/getUserAdvanceStatsSubject", r -> signedIn(r, () -> advancedStats(r)));
        routes.put("/v2/getGraphStats", r -> signedIn(r, () -> graphStats(r)));
        routes.put("/v2/getGraphStatsForTest", r -> signedIn(r, () -> testGraph(r)));
        routes.put("/v2/getKnowledgeGraph", r -> signedIn(r, () -> knowledgeGraph(r)));
        routes.put("/v2/getBugReportValues", r -> signedIn(r, () -> ok().put("data", bugReportValues())));
        routes.put("/v2/reportBug", r -> signedIn(r, () -> reportBug(r)));
        routes.put("/v2/stats", r -> signedIn(r, () -> oldStats(r)));
        routes.put("/statsAdvanced", r -> signedIn(r, () -> progress(r)));
        routes.put("/v2/getTimeline", r -> signedIn(r, () -> timeline(r)));
    }

    interface Answer {
        JSONObject get() throws Exception;
    }

    /** Only the user's own apiKey opens the user's figures. */
    static JSONObject signedIn(Request r, Answer answer) throws Exception {
        JSONObject user = r.user();
        if (user == null || !user.optString("apiKey").equals(r.get("apiKey"))) {
            return new JSONObject().put("status", "false").put("message", "Please log in again");
        }
        return answer.get();
    }

    static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "true");
    }

    static JSONArray subjects() throws JSONException {
        JSONArray active = new JSONArray();
        for (JSONObject subject : Store.where("statsSubjects", "isActive", "1")) {
            active.put(subject);
        }
        return active;
    }

    /** The user's rows of an activity table in a subject (all of them for the whole subject). */
    static List<JSONObject> done(String table, String email, int subjectId) throws JSONException {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : Store.where(table, "email", email)) {
            if (subjectId == WHOLE_SUBJECT || row.optInt("subjectID") == subjectId) {
                rows.add(row);
            }
        }
        return rows;
    }

    static int count(List<JSONObject> rows, String field) {
        int n = 0;
        for (JSONObject row : rows) {
            n += row.optInt(field) == 1 ? 1 : 0;
        }
        return n;
    }

    static Set<String> distinct(List<JSONObject> rows, String field) {
        Set<String> values = new LinkedHashSet<>();
        for (JSONObject row : rows) {
            values.add(row.optString(field));
        }
        return values;
    }

    static int percent(int part, int whole) {
        return whole == 0 ? 0 : Math.round(100f * part / whole);
    }

    static int minutes(List<JSONObject> videos) {
        long millis = 0;
        for (JSONObject row : videos) {
            millis += row.optLong("progress");
        }
        return (int) (millis / 60000);
    }

    static JSONObject row(String label, Object value) throws JSONException {
        return new JSONObject().put("label", label).put("value", String.valueOf(value));
    }

    static JSONObject shown(String label, Object value, boolean show) throws JSONException {
        return row(label, value).put("isShow", show ? 1 : 0);
    }

    static JSONObject section(String title, JSONObject... rows) throws JSONException {
        return new JSONObject().put("title", title).put("meta", StubServer.array((Object[]) rows));
    }

    static JSONObject advancedStats(Request r) throws JSONException {
        String email = r.get("email");
        int subject = r.getInt("subjectID", WHOLE_SUBJECT);
        List<JSONObject> videos = done("videoProgress", email, subject);
        List<JSONObject> mcqs = done("mcqAnswers", email, subject);
        List<JSONObject> tests = done("testAnswers", email, subject);
        int correct = count(mcqs, "isCorrect");
        JSONObject data = new JSONObject()
                .put("videos", section("Videos",
                        row("Videos watched", distinct(videos, "videoID").size()),
                        row("Videos completed", count(videos, "completed"))))
                .put("qbank", section("Question bank",
                        shown("MCQs attempted", mcqs.size(), true),
                        shown("Correct", correct, true),
                        shown("Incorrect", mcqs.size() - correct, true),
                        shown("Accuracy", percent(correct, mcqs.size()) + "%", !mcqs.isEmpty())))
                .put("tests", section("Tests",
                        row("Tests taken", distinct(tests, "paperID").size()),
                        row("Questions answered", tests.size()),
                        row("Accuracy", percent(count(tests, "isCorrect"), tests.size()) + "%")))
                .put("learningTime", section("Learning time",
                        row("Time on videos", minutes(videos) + " min")));
        return ok().put("data", data).put("isStatsBetaVersion", 1).put("isLearningTimeEnabled", 1);
    }

    /** One bar per subject: videos watched ("video") or MCQ accuracy ("qbank", shown once some were answered). */
    static JSONObject graphStats(Request r) throws JSONException {
        String function = r.get("function");
        if (!function.equals("video") && !function.equals("qbank")) {
            return new JSONObject().put("status", "false").put("message", "No graph for " + function);
        }
        JSONArray bars = new JSONArray();
        JSONArray subjects = subjects();
        for (int i = 0; i < subjects.length(); i++) {
            JSONObject subject = subjects.getJSONObject(i);
            int id = subject.getInt("id");
            if (function.equals("video")) {
                bars.put(row(subject.getString("name"), distinct(done("videoProgress", r.get("email"), id), "videoID").size()));
            } else {
                List<JSONObject> mcqs = done("mcqAnswers", r.get("email"), id);
                bars.put(shown(subject.getString("name"), percent(count(mcqs, "isCorrect"), mcqs.size()) + "%", !mcqs.isEmpty()));
            }
        }
        return ok().put(function.equals("video") ? "videosMeta" : "mcqMeta", bars);
    }

    /** One point per test taken (its score), and the summary rows under the graph. */
    static JSONObject testGraph(Request r) throws JSONException {
        List<JSONObject> tests = done("testAnswers", r.get("email"), WHOLE_SUBJECT);
        JSONArray graph = new JSONArray();
        int scores = 0;
        for (String paper : distinct(tests, "paperID")) {
            List<JSONObject> answers = new ArrayList<>();
            for (JSONObject answer : tests) {
                if (answer.optString("paperID").equals(paper)) {
                    answers.add(answer);
                }
            }
            int score = percent(count(answers, "isCorrect"), answers.size());
            scores += score;
            graph.put(row("Test " + paper, score));
        }
        JSONArray testMeta = StubServer.array(row("Tests taken", graph.length()),
                row("Average score", (graph.length() == 0 ? 0 : scores / graph.length()) + "%"));
        return ok().put("data", new JSONObject().put("graph", graph).put("testMeta", testMeta));
    }

    /** How far the user has got in the subject: videos completed, MCQ and test accuracy, in percent. */
    static JSONObject knowledgeGraph(Request r) throws JSONException {
        String email = r.get("email");
        int subject = r.getInt("subjectID", WHOLE_SUBJECT);
        List<JSONObject> videos = done("videoProgress", email, subject);
        List<JSONObject> mcqs = done("mcqAnswers", email, subject);
        List<JSONObject> tests = done("testAnswers", email, subject);
        return ok().put("data", StubServer.array(
                row("Videos completed", percent(count(videos, "completed"), videos.size())),
                row("Question bank accuracy", percent(count(mcqs, "isCorrect"), mcqs.size())),
                row("Test accuracy", percent(count(tests, "isCorrect"), tests.size()))));
    }

    static JSONArray bugReportValues() throws JSONException {
        List<JSONObject> values = new ArrayList<>();
        JSONArray all = Store.table("bugReportValues");
        for (int i = 0; i < all.length(); i++) {
            values.add(all.getJSONObject(i));
        }
        values.sort((a, b) -> a.optInt("orderBy") - b.optInt("orderBy"));
        JSONArray titles = new JSONArray();
        for (JSONObject value : values) {
            titles.put(value.getString("title"));
        }
        return titles;
    }

    /** Records the report; one without a title or a description is refused. */
    static JSONObject reportBug(Request r) throws JSONException {
        if (!r.has("title") || r.get("userComment").trim().isEmpty()) {
            return new JSONObject().put("status", "false").put("message", "Please select the issue and describe it");
        }
        JSONObject report = new JSONObject();
        for (String field : new String[]{"email", "courseID", "title", "userComment", "userAttachment", "deviceName", "deviceVersion", "deviceManufacture"}) {
            report.put(field, r.get(field));
        }
        Store.insert("bugReports", report);
        return ok().put("message", "Thank you for your feedback");
    }

    /** The old statistics screen (subject 0 = everything; the first call also lists subjects and tabs). */
    static JSONObject oldStats(Request r) throws JSONException {
        String email = r.get("email");
        int subject = r.getInt("subject", 0);
        int scope = subject == 0 ? WHOLE_SUBJECT : subject;
        List<JSONObject> videos = done("videoProgress", email, scope);
        List<JSONObject> mcqs = done("mcqAnswers", email, scope);
        List<JSONObject> tests = done("testAnswers", email, scope);
        JSONObject answer = ok()
                .put("totalVideos", distinct(videos, "videoID").size()).put("videosComplete", count(videos, "completed"))
                .put("totalMcqs", mcqs.size()).put("mcqsComplete", mcqs.size())
                .put("totalTests", distinct(tests, "paperID").size()).put("testsComplete", distinct(tests, "paperID").size())
                .put("totalLearningTime", minutes(videos) + " min").put("avgLearningTime", minutes(videos) + " min")
                .put("qCorrect", percent(count(mcqs, "isCorrect"), mcqs.size()) + "%").put("avgTimePerQ", "-")
                .put("timePeriod", r.getInt("timePeriod", 0)).put("showKnowledgeGraph", 1).put("showTimeLine", 1);
        if (subject == 0 && r.getInt("timePeriod", 0) == 0) {
            JSONArray all = new JSONArray();
            JSONArray subjects = subjects();
            for (int i = 0; i < subjects.length(); i++) {
                JSONObject s = subjects.getJSONObject(i);
                all.put(new JSONObject().put("sectionName", s.get("name")).put("sectionID", s.get("id")).put("isActive", "1"));
            }
            answer.put("allSubjects", all).put("tabs", Store.table("statsTabs"));
        }
        return answer;
    }

    /** Progress per subject for the old knowledge tab. */
    static JSONObject progress(Request r) throws JSONException {
        JSONArray data = new JSONArray();
        JSONArray subjects = subjects();
        for (int i = 0; i < subjects.length(); i++) {
            JSONObject s = subjects.getJSONObject(i);
            int id = s.getInt("id");
            if (r.getInt("subjectID", 0) != 0 && r.getInt("subjectID", 0) != id) {
                continue;
            }
            List<JSONObject> videos = done("videoProgress", r.get("email"), id);
            List<JSONObject> mcqs = done("mcqAnswers", r.get("email"), id);
            data.put(new JSONObject().put("topicID", id).put("topicName", s.get("name"))
                    .put("videos", String.valueOf(distinct(videos, "videoID").size())).put("qBank", String.valueOf(mcqs.size()))
                    .put("accuracy", percent(count(mcqs, "isCorrect"), mcqs.size()) + "%")
                    .put("complete", percent(count(videos, "completed"), videos.size())).put("orderBy", i + 1).put("rgb", "#204360"));
        }
        return ok().put("data", data);
    }

    /** What the user did in a month (each video, MCQ module or test once). */
    static JSONObject timeline(Request r) throws JSONException {
        String month = String.format("%04d-%02d", r.getInt("year", 0), r.getInt("month", 0));
        JSONArray data = new JSONArray();
        String first = null;
        for (String[] kind : new String[][]{{"videoProgress", "videoID", "video"}, {"mcqAnswers", "moduleID", "mcq"}, {"testAnswers", "paperID", "test"}}) {
            Set<String> seen = new LinkedHashSet<>();
            for (JSONObject done : done(kind[0], r.get("email"), WHOLE_SUBJECT)) {
                String module = done.optString(kind[1]);
                String date = done.optString("date");
                if (date.length() >= 7 && (first == null || date.compareTo(first) < 0)) {
                    first = date;
                }
                if (date.startsWith(month) && seen.add(module)) {
                    JSONObject subject = Store.find("statsSubjects", "id", done.opt("subjectID"));
                    data.put(new JSONObject().put("moduleID", module).put("name", kind[2] + " " + module)
                            .put("subjectID", done.optInt("subjectID")).put("subjectName", subject == null ? "" : subject.optString("name"))
                            .put("type", kind[2]).put("date", date).put("queryDate", date));
                }
            }
        }
        String start = first == null ? month : first;
        return ok().put("data", data)
                .put("startingDates", new JSONObject().put("year", start.substring(0, 4)).put("month", start.substring(5, 7)))
                .put("currentDates", new JSONObject().put("year", month.substring(0, 4)).put("month", month.substring(5, 7)))
                .put("showSearch", 0);
    }
}
