package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The test series: the tabs and papers of the Tests screen, the exam page (plain HTML with a form
 * that records the answers here), and the analysis, subject strengths and solutions, all worked
 * out from the answers recorded for the paper (seed file tests.json; table testAttempts holds one
 * row per user and paper; a submitted paper's answers also go to testAnswers, the rows the stats count,
 * under the question's section, which is the stats' subject). Question bookmarks go to questionBookmarks, error reports to
 * questionErrors. Marking: +4 for a correct answer, -1 for a wrong one.
 */
final class TestRoutes extends Routes {

    static final int RIGHT = 4;
    static final int WRONG = 1;

    @Override
    void register(Map<String, Route> routes) {
        routes.put("/prepare/getNewPrepareTabs", this::tabs);
        routes.put("/prepare/tests", r -> papers(r, "tests", -1));
        routes.put("/prepare/tnd", r -> papers(r, "tnd", 0));
        routes.put("/prepare/previous-tnd", r -> papers(r, "tnd", 1));
        routes.put("/exam/initializeExam.php", this::examPage);
        routes.put("/exam/saveAnswers.php", this::saveAnswers);
        routes.put("/getAnalysis2", this::analysis);
        routes.put("/subjectStrength", this::subjectStrength);
        routes.put("/getSolutions", this::solutions);
        // Shared paths: a test question's bookmark is also kept in the bookmarks list, and MCQ
        // modules' and treasures' errors and shares are the learn area's, other shares the content area's.
        routes.put("/prepare/bookmark", r -> Store.find("testQuestions", "quesID", r.getInt("quesID", 0)) == null
                ? BookmarkRoutes.toggle(r) : mirrored(r));
        routes.put("/mcq/saveError", r -> r.has("paperID") && !r.get("paperID").equals("0") ? saveError(r) : LearnRoutes.saveError(r));
        Route share = r -> r.get("helper").equals("mcq") || r.get("helper").equals("treasure") ? LearnRoutes.share(r)
                : r.get("helper").equals("test") ? share(r) : ContentRoutes.share(r);
        routes.put("/share", share);
        routes.put("/api/app/v2/share.php", share);
    }

    // ---- who asks, and what they may see

    /** The user the request names, when its apiKey matches (or it came as an encrypted form); else null. */
    static JSONObject signedIn(Request r) throws JSONException {
        JSONObject user = r.user();
        if (user == null || !(r.has("AESKey") || user.optString("apiKey").equals(r.get("apiKey")))) {
            return null;
        }
        return user;
    }

    static JSONObject refused() throws JSONException {
        return new JSONObject().put("status", "false").put("message", "Please sign in again");
    }

    static JSONObject paper(String paperID) throws JSONException {
        return Store.find("testPapers", "paperID", paperID);
    }

    /** 1 when the user may take the paper: a free paper, or any paper for a premium user. */
    static int status(JSONObject paper, JSONObject user) {
        return paper.optInt("status") == 1 || user.optInt("isPremium") == 1 ? 1 : 0;
    }

    static JSONObject attempt(String email, String paperID) throws JSONException {
        for (JSONObject row : Store.where("testAttempts", "paperID", paperID)) {
            if (row.optString("email").equals(email)) {
                return row;
            }
        }
        return null;
    }

    static boolean complete(JSONObject attempt) {
        return attempt != null && attempt.optString("state").equals("complete");
    }

    static List<JSONObject> questions(String paperID) throws JSONException {
        List<JSONObject> questions = Store.where("testQuestions", "paperID", paperID);
        questions.sort(Comparator.comparingInt(q -> q.optInt("orderBy")));
        return questions;
    }

    static String sectionName(int sectionID) throws JSONException {
        JSONObject section = Store.find("testSections", "sectionID", sectionID);
        return section == null ? "" : section.optString("name");
    }

    static int marked(JSONObject attempt, JSONObject question) {
        return attempt.optJSONObject("answers").optInt(question.optString("quesID"));
    }

    static boolean guessed(JSONObject attempt, JSONObject question) {
        JSONArray guessed = attempt.optJSONArray("guessed");
        for (int i = 0; guessed != null && i < guessed.length(); i++) {
            if (guessed.optInt(i) == question.optInt("quesID")) {
                return true;
            }
        }
        return false;
    }

    /** An attempt's result over some questions: correct, incorrect, attempted, guessed, guessedRight, marks. */
    static int[] score(JSONObject attempt, List<JSONObject> questions) {
        int[] s = new int[6];
        for (JSONObject q : questions) {
            int marked = marked(attempt, q);
            if (marked != 0) {
                s[2]++;
                s[marked == q.optInt("answer") ? 0 : 1]++;
            }
            if (guessed(attempt, q)) {
                s[3]++;
                if (marked == q.optInt("answer")) {
                    s[4]++;
                }
            }
        }
        s[5] = s[0] * RIGHT - s[1] * WRONG;
        return s;
    }

    // ---- the Tests screen

    Object tabs(Request r) throws JSONException {
        if (signedIn(r) == null) {
            return refused();
        }
        JSONArray heads = new JSONArray();
        for (JSONObject head : Store.where("testHeads", "courseID", r.getInt("courseID", 1))) {
            heads.put(new JSONObject().put("id", head.get("id")).put("name", head.get("name")).put("cellName", head.get("cellName"))
                    .put("orderBy", head.get("orderBy")).put("isActive", head.get("isActive")));
        }
        return new JSONObject().put("status", "true").put("prepareHeads", heads)
                .put("tndHTML", "<html><body><p>Live test and discussion sessions are listed here as they are scheduled.</p></body></html>");
    }

    /** The papers of the heads with this cellName; online -1 takes all, else only papers whose isOnline equals it. */
    Object papers(Request r, String cellName, int online) throws JSONException {
        JSONObject user = signedIn(r);
        if (user == null) {
            return refused();
        }
        JSONArray papers = new JSONArray();
        for (JSONObject head : Store.where("testHeads", "cellName", cellName)) {
            for (JSONObject p : Store.where("testPapers", "tabID", head.get("id"))) {
                if (p.optInt("courseID") != r.getInt("courseID", user.optInt("courseID")) || (online >= 0 && p.optInt("isOnline") != online)) {
                    continue;
                }
                JSONObject attempt = attempt(user.optString("email"), p.optString("paperID"));
                String name = p.optString("name") + ".::." + p.optString("schedule") + ".::." + p.optString("group") + ".::." + p.optString("syllabus");
                papers.put(new JSONObject().put("id", p.get("id")).put("tabID", p.get("tabID")).put("headID", p.get("headID"))
                        .put("paperID", p.get("paperID")).put("paperName", name).put("image", p.get("image"))
                        .put("paperQuestions", "" + questions(p.optString("paperID")).size()).put("paperDate", p.get("paperDate"))
                        .put("paperDuration", p.optInt("minutes") + " min").put("isOnline", p.get("isOnline"))
                        .put("isComplete", attempt == null ? 2 : complete(attempt) ? 1 : 0).put("status", status(p, user))
                        .put("orderBy", p.get("orderBy")).put("isActive", p.get("isActive")));
            }
        }
        return new JSONObject().put("status", "true").put("papersInfo", papers);
    }

    // ---- the exam page

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    static StubServer.Page page(String title, String body) {
        return new StubServer.Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px;color:#333}fieldset{border:1px solid #ddd;margin:0 0 12px}"
                + "label{display:block;padding:4px 0}.right{color:#2e7d32}.wrong{color:#c62828}</style></head><body>"
                + "<h2>" + esc(title) + "</h2>" + body + "</body></html>");
    }

    /** The page cannot be used for this user and paper: why, with the page's way out; null when it can. */
    static StubServer.Page closed(JSONObject user, JSONObject paper, JSONObject attempt) {
        if (user == null || paper == null) {
            return page("Test not found", "<p>This test could not be opened.</p><p><a href=\"ios:closeView\">Close</a></p>");
        }
        String title = paper.optString("name");
        if (status(paper, user) != 1) {
            return page(title, "<p>This test is available only for Premium subscribers.</p><p><a href=\"ios:showPackages\">View plans</a></p>");
        }
        if (paper.optInt("isOnline") != 1) {
            return page(title, "<p>This test will go live on " + esc(paper.optString("schedule")) + ".</p><p><a href=\"ios:closeView\">Close</a></p>");
        }
        if (complete(attempt)) {
            return page(title, "<p>You have submitted this test.</p><p><a href=\"exam:end\">View analysis</a></p>");
        }
        return null;
    }

    static String examEmail(Request r) {
        return r.has("userEmail") ? r.get("userEmail") : r.get("email");
    }

    Object examPage(Request r) throws JSONException {
        JSONObject user = Store.find("users", "email", examEmail(r));
        JSONObject paper = paper(r.get("paperID"));
        JSONObject attempt = user == null ? null : attempt(user.optString("email"), r.get("paperID"));
        StubServer.Page closed = closed(user, paper, attempt);
        if (closed != null) {
            return closed;
        }
        if (attempt == null) {
            attempt = Store.insert("testAttempts", new JSONObject().put("email", user.optString("email")).put("paperID", paper.optString("paperID"))
                    .put("state", "started").put("answers", new JSONObject()).put("guessed", new JSONArray()).put("usedSeconds", 0));
        }
        attempt.put("openedAt", System.currentTimeMillis());
        List<JSONObject> questions = questions(paper.optString("paperID"));
        int left = Math.max(0, paper.optInt("minutes") * 60 - attempt.optInt("usedSeconds"));
        StringBuilder form = new StringBuilder("<p>" + questions.size() + " questions, " + paper.optInt("minutes") + " min, +" + RIGHT + " for a correct answer, -" + WRONG + " for a wrong one</p>"
                + "<p>Time left: <span id=\"timer\">" + left / 60 + " min</span></p>"
                + "<form id=\"exam\" method=\"post\" action=\"saveAnswers.php\">"
                + "<input type=\"hidden\" name=\"paperID\" value=\"" + esc(paper.optString("paperID")) + "\">"
                + "<input type=\"hidden\" name=\"userEmail\" value=\"" + esc(user.optString("email")) + "\">");
        for (JSONObject q : questions) {
            String id = q.optString("quesID");
            form.append("<fieldset><legend>").append(q.optInt("orderBy")).append(". ").append(esc(q.optString("text"))).append("</legend>");
            JSONArray options = q.optJSONArray("options");
            for (int i = 0; i < options.length(); i++) {
                form.append("<label><input type=\"radio\" name=\"q").append(id).append("\" value=\"").append(i + 1).append('"')
                        .append(marked(attempt, q) == i + 1 ? " checked" : "").append("> ").append(esc(options.optString(i))).append("</label>");
            }
            form.append("<label><input type=\"checkbox\" name=\"g").append(id).append("\" value=\"1\"").append(guessed(attempt, q) ? " checked" : "")
                    .append("> I am guessing</label></fieldset>");
        }
        form.append("<button type=\"submit\" name=\"action\" value=\"pause\" id=\"pause\">Pause</button> ")
                .append("<button type=\"submit\" name=\"action\" value=\"end\" id=\"end\">Submit test</button></form>")
                .append("<script>var left=").append(left).append(";setInterval(function(){left--;")
                .append("document.getElementById('timer').textContent=Math.max(0,Math.ceil(left/60))+' min';")
                .append("if(left==0){document.getElementById('end').click();}},1000);")
                .append("function backButtonFromAndroid(){document.getElementById('pause').click();return 0;}</script>");
        return page(paper.optString("name"), form.toString());
    }

    /** The exam form: records the answers as they stand; "end" submits the test, anything else pauses it. */
    Object saveAnswers(Request r) throws JSONException {
        JSONObject user = Store.find("users", "email", examEmail(r));
        JSONObject paper = paper(r.get("paperID"));
        JSONObject attempt = user == null ? null : attempt(user.optString("email"), r.get("paperID"));
        StubServer.Page closed = closed(user, paper, attempt);
        if (closed != null) {
            return closed;
        }
        if (attempt == null) {
            return page(paper.optString("name"), "<p>Open the test before answering.</p><p><a href=\"ios:closeView\">Close</a></p>");
        }
        JSONObject answers = new JSONObject();
        JSONArray guessed = new JSONArray();
        for (JSONObject q : questions(paper.optString("paperID"))) {
            String id = q.optString("quesID");
            int marked = r.getInt("q" + id, 0);
            if (marked >= 1 && marked <= q.optJSONArray("options").length()) {
                answers.put(id, marked);
            }
            if (r.has("g" + id)) {
                guessed.put(q.optInt("quesID"));
            }
        }
        long opened = attempt.optLong("openedAt", System.currentTimeMillis());
        attempt.put("answers", answers).put("guessed", guessed)
                .put("usedSeconds", attempt.optInt("usedSeconds") + (int) ((System.currentTimeMillis() - opened) / 1000))
                .put("openedAt", System.currentTimeMillis());
        boolean end = r.get("action").equals("end");
        attempt.put("state", end ? "complete" : "paused");
        for (JSONObject q : questions(paper.optString("paperID"))) {
            if (end && marked(attempt, q) > 0) {
                Store.insert("testAnswers", new JSONObject().put("email", user.optString("email")).put("subjectID", q.optInt("sectionID"))
                        .put("paperID", paper.optString("paperID")).put("quesID", q.optInt("quesID"))
                        .put("isCorrect", marked(attempt, q) == q.optInt("answer") ? 1 : 0).put("date", java.time.LocalDate.now().toString()));
            }
        }
        String command = end ? "exam:end" : "exam:pause";
        return page(paper.optString("name"), "<p>" + (end ? "Your test is submitted." : "Your answers are saved; continue any time.") + "</p>"
                + "<p><a id=\"next\" href=\"" + command + "\">" + (end ? "View analysis" : "Back to tests") + "</a></p>"
                + "<script>location.href='" + command + "';</script>");
    }

    // ---- analysis, subject strength, solutions

    /** The user, paper and completed attempt behind an analysis call, or null when the user may not see it. */
    static JSONObject[] result(Request r, String paperID) throws JSONException {
        JSONObject user = signedIn(r);
        JSONObject paper = paper(paperID);
        if (user == null || paper == null || status(paper, user) != 1) {
            return null;
        }
        JSONObject attempt = attempt(user.optString("email"), paperID);
        return complete(attempt) ? new JSONObject[]{user, paper, attempt} : null;
    }

    static List<JSONObject> takers(String paperID) throws JSONException {
        List<JSONObject> done = new ArrayList<>();
        for (JSONObject a : Store.where("testAttempts", "paperID", paperID)) {
            if (complete(a)) {
                done.add(a);
            }
        }
        return done;
    }

    static int accuracy(int[] s) {
        return s[2] == 0 ? 0 : Math.round(s[0] * 100f / s[2]);
    }

    static int minutes(JSONObject attempt) {
        return attempt.optInt("usedSeconds") / 60;
    }

    Object analysis(Request r) throws JSONException {
        String paperID = r.get("uniquePaperID");
        JSONObject[] found = result(r, paperID);
        String[] kinds = {"Score", "Accuracy", "Attempted", "Correct", "Incorrect", "Time"};
        JSONObject chart = new JSONObject();
        JSONObject overall = new JSONObject().put("status", 0).put("message", "").put("timeTaken", "");
        JSONArray slider = new JSONArray();
        JSONObject answer = new JSONObject().put("status", "true").put("showSubjectStrength", 0).put("showVideoBtn", 0)
                .put("paperName", "").put("paperSubTitle", "").put("userName", "");
        if (found == null) {
            for (String kind : kinds) {
                for (String who : new String[]{"topper", "average", "my", "max"}) {
                    chart.put(who + kind, 0);
                }
            }
            return answer.put("overallAnalysis", StubServer.array(overall)).put("chartData", chart).put("sliderData", slider);
        }
        JSONObject user = found[0], paper = found[1];
        List<JSONObject> questions = questions(paperID);
        List<JSONObject> takers = takers(paperID);
        int[] mine = score(found[2], questions);
        int[] topper = null;
        JSONObject topperAttempt = null;
        double[] sum = new double[6];
        int better = 0, below = 0;
        for (JSONObject a : takers) {
            int[] s = score(a, questions);
            if (topper == null || s[5] > topper[5]) {
                topper = s;
                topperAttempt = a;
            }
            double[] v = {s[5], accuracy(s), s[2], s[0], s[1], minutes(a)};
            for (int i = 0; i < 6; i++) {
                sum[i] += v[i];
            }
            better += s[5] > mine[5] ? 1 : 0;
            below += s[5] < mine[5] ? 1 : 0;
        }
        int max = questions.size() * RIGHT;
        int[] my = {mine[5], accuracy(mine), mine[2], mine[0], mine[1], minutes(found[2])};
        int[] top = {topper[5], accuracy(topper), topper[2], topper[0], topper[1], minutes(topperAttempt)};
        int[] most = {max, 100, questions.size(), questions.size(), questions.size(), paper.optInt("minutes")};
        for (int i = 0; i < 6; i++) {
            chart.put("topper" + kinds[i], top[i]).put("average" + kinds[i], (int) Math.round(sum[i] / takers.size()))
                    .put("my" + kinds[i], my[i]).put("max" + kinds[i], most[i]);
        }
        // The rank slider: at p percent of the full marks, the answers that give those marks and the rank they get.
        for (int p = 0; p <= 100; p += 10) {
            int marks = Math.round(p * max / 100f);
            int correct = (marks + RIGHT - 1) / RIGHT;
            int rank = 1;
            for (JSONObject a : takers) {
                rank += score(a, questions)[5] > marks ? 1 : 0;
            }
            slider.put(new JSONObject().put("percentage", p).put("correct", "" + correct)
                    .put("incorrect", "" + (correct * RIGHT - marks) / WRONG).put("marks", "" + marks).put("rank", "" + rank));
        }
        overall.put("status", 1).put("marksObtained", "" + mine[5]).put("totalMarks", "" + max).put("myRank", "" + (better + 1))
                .put("myPercentageMarks", String.format(Locale.ROOT, "%.2f%%", mine[5] * 100f / max))
                .put("totalTestTakers", "" + takers.size()).put("totalAttempted", mine[2] + "/" + questions.size())
                .put("accuracy", accuracy(mine) + "%").put("myPercentile", String.format(Locale.ROOT, "%.1f", below * 100f / takers.size()))
                .put("topperMarks", "" + topper[5]).put("guessed", mine[3] + ".::." + mine[4] + " correct")
                .put("timeTaken", minutes(found[2]) + " min")
                .put("message", user.optInt("isPremium") == 1 ? "" : "<html><body><p>Unlock every grand test and subject test with a plan.</p>"
                        + "<p><a href=\"ios:showPackages\">View plans</a> <a href=\"share:share\">Share your score</a></p>"
                        + "<script>function getShareString(){return 'I scored " + mine[5] + "/" + max + " in " + esc(paper.optString("name")) + "';}</script></body></html>");
        return answer.put("overallAnalysis", StubServer.array(overall)).put("chartData", chart).put("sliderData", slider)
                .put("showSubjectStrength", 1).put("showVideoBtn", paper.optInt("videoSolution"))
                .put("paperName", paper.optString("name")).put("paperSubTitle", paper.optString("group") + ", " + questions.size() + " questions")
                .put("userName", user.optString("name"));
    }

    static String label(float percentage) {
        return percentage >= 75 ? "STRONG" : percentage >= 40 ? "NEED FOCUS" : "WEAK";
    }

    Object subjectStrength(Request r) throws JSONException {
        String paperID = r.get("paperID");
        JSONObject[] found = result(r, paperID);
        JSONArray subjects = new JSONArray();
        JSONArray marks = new JSONArray();
        JSONObject answer = new JSONObject().put("subjectStrength", subjects).put("subjectQuestions", marks);
        if (found == null) {
            return answer.put("status", "false").put("message", "Attempt this test to see your subject strength");
        }
        List<JSONObject> all = questions(paperID);
        int attempted = Math.max(1, score(found[2], all)[2]);
        List<Integer> sections = new ArrayList<>();
        for (JSONObject q : all) {
            int marked = marked(found[2], q);
            marks.put(new JSONObject().put("paperID", paperID).put("quesID", q.optInt("quesID")).put("quesNo", q.optInt("orderBy"))
                    .put("subjectID", q.optInt("sectionID"))
                    .put("color", marked == 0 ? "#9e9e9e" : marked == q.optInt("answer") ? "#2e7d32" : "#c62828"));
            if (!sections.contains(q.optInt("sectionID"))) {
                sections.add(q.optInt("sectionID"));
            }
        }
        for (int section : sections) {
            List<JSONObject> part = new ArrayList<>();
            for (JSONObject q : all) {
                if (q.optInt("sectionID") == section) {
                    part.add(q);
                }
            }
            int[] s = score(found[2], part);
            float percentage = s[5] * 100f / (part.size() * RIGHT);
            subjects.put(new JSONObject().put("paperID", paperID).put("id", section).put("name", sectionName(section)).put("image", "")
                    .put("correct", "" + s[0]).put("incorrect", "" + s[1]).put("guessed", "" + s[3]).put("marks", "" + s[5])
                    .put("totalMarks", "" + part.size() * RIGHT).put("percentage", String.format(Locale.ROOT, "%.1f", percentage))
                    .put("label", label(percentage)).put("timeTaken", minutes(found[2]) * s[2] / attempted + " min"));
        }
        return answer.put("status", "true");
    }

    static boolean bookmarked(String email, String paperID, int quesID) throws JSONException {
        for (JSONObject b : Store.where("questionBookmarks", "email", email)) {
            if (b.optString("paperID").equals(paperID) && b.optInt("quesID") == quesID) {
                return true;
            }
        }
        return false;
    }

    static String solutionHtml(JSONObject paper, JSONObject q, int marked) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{font-family:sans-serif;margin:12px;color:#333}.right{color:#2e7d32}.wrong{color:#c62828}</style></head><body>");
        html.append("<p><b>Q").append(q.optInt("orderBy")).append(".</b> ").append(esc(q.optString("text"))).append("</p><ol>");
        JSONArray options = q.optJSONArray("options");
        for (int i = 0; i < options.length(); i++) {
            String mark = i + 1 == q.optInt("answer") ? " class=\"right\"" : i + 1 == marked ? " class=\"wrong\"" : "";
            html.append("<li").append(mark).append('>').append(esc(options.optString(i)))
                    .append(i + 1 == marked ? " (your answer)" : "").append("</li>");
        }
        html.append("</ol><p>").append(marked == 0 ? "Not attempted." : marked == q.optInt("answer") ? "Correct." : "Incorrect.")
                .append("</p><p><b>Explanation:</b> ").append(esc(q.optString("explanation"))).append("</p>")
                .append("<p><a href=\"ios:askDoubt\">Ask a doubt</a>");
        if (paper.optInt("videoSolution") == 1) {
            html.append(" <a href=\"app:openVideoSolution\">Video solution</a>");
        }
        html.append("</p><script>function getQuesID(){return '").append(q.optInt("quesID")).append("';}")
                .append("function getQuesNoForVideo(){return '").append(q.optInt("quesID")).append("';}")
                .append("function getHtml(){return document.documentElement.outerHTML;}</script></body></html>");
        return html.toString();
    }

    Object solutions(Request r) throws JSONException {
        String paperID = r.get("paperID");
        JSONObject[] found = result(r, paperID);
        JSONArray solutions = new JSONArray();
        JSONArray subjects = new JSONArray();
        JSONObject answer = new JSONObject().put("solutions", solutions).put("subjects", subjects);
        if (found == null) {
            return answer.put("status", "false").put("message", "Attempt this test to see its solutions");
        }
        String email = found[0].optString("email");
        List<Integer> sections = new ArrayList<>();
        for (JSONObject q : questions(paperID)) {
            int marked = marked(found[2], q);
            boolean reported = false;
            for (JSONObject e : Store.where("questionErrors", "email", email)) {
                reported |= e.optString("paperID").equals(paperID) && e.optInt("quesID") == q.optInt("quesID");
            }
            solutions.put(new JSONObject().put("sectionID", q.optInt("sectionID")).put("paperID", paperID).put("quesID", q.optInt("quesID"))
                    .put("answer", "" + q.optInt("answer")).put("markedAns", marked)
                    .put("isBookmarked", bookmarked(email, paperID, q.optInt("quesID")) ? 1 : 0).put("isMistake", reported ? 1 : 0)
                    .put("orderBy", q.optInt("orderBy")).put("isActive", 1).put("isGuessed", guessed(found[2], q) ? 1 : 0)
                    .put("html", solutionHtml(found[1], q, marked)).put("QuesText", q.optString("text")));
            if (!sections.contains(q.optInt("sectionID"))) {
                sections.add(q.optInt("sectionID"));
                subjects.put(new JSONObject().put("sectionName", sectionName(q.optInt("sectionID"))).put("sectionID", q.optInt("sectionID")));
            }
        }
        return answer.put("status", "true");
    }

    // ---- question bookmarks, error reports, share texts

    /** Toggles the stored bookmark (the callers' bookmarkStatus differ in meaning; the stored state decides). */
    Object bookmark(Request r) throws JSONException {
        JSONObject user = signedIn(r);
        if (user == null) {
            return refused();
        }
        String email = user.optString("email");
        int quesID = r.getInt("quesID", 0);
        JSONObject question = Store.find("testQuestions", "quesID", quesID);
        String paperID = question != null && (r.get("paperID").isEmpty() || r.get("paperID").equals("0")) ? question.optString("paperID") : r.get("paperID");
        if (bookmarked(email, paperID, quesID)) {
            for (JSONObject b : Store.where("questionBookmarks", "email", email)) {
                if (b.optString("paperID").equals(paperID) && b.optInt("quesID") == quesID) {
                    Store.table("questionBookmarks").remove(index(Store.table("questionBookmarks"), b));
                }
            }
            return new JSONObject().put("status", "true").put("isBookmarked", 0).put("message", "Bookmark removed");
        }
        if (question == null) {
            return new JSONObject().put("status", "false").put("message", "No such question");
        }
        JSONObject paper = paper(paperID);
        Store.insert("questionBookmarks", new JSONObject().put("email", email).put("paperID", paperID)
                .put("paperName", paper == null ? "" : paper.optString("name")).put("quesID", quesID)
                .put("sectionID", question.optInt("sectionID")).put("sectionName", sectionName(question.optInt("sectionID")))
                .put("quesText", question.optString("text")).put("orderBy", question.optInt("orderBy")).put("time", System.currentTimeMillis()));
        return new JSONObject().put("status", "true").put("isBookmarked", 1).put("message", "Question bookmarked");
    }

    /** A question of the paper, as the bookmarks list describes its items (tab 2, its subject as section), or null. */
    static JSONObject bookmarkable(String paperID, String quesID) throws JSONException {
        JSONObject q = Store.find("testQuestions", "quesID", quesID);
        JSONObject paper = paper(paperID);
        if (q == null || paper == null || !q.optString("paperID").equals(paperID)) {
            return null;
        }
        JSONArray options = q.optJSONArray("options");
        StringBuilder html = new StringBuilder("<p>").append(esc(q.optString("text"))).append("</p><ol>");
        for (int i = 0; i < options.length(); i++) {
            html.append("<li>").append(esc(options.optString(i))).append("</li>");
        }
        html.append("</ol><p class=\"ans\">Answer: ").append(q.optInt("answer")).append(". ").append(esc(q.optString("explanation"))).append("</p>");
        return new JSONObject().put("tab", 2).put("paperID", paperID).put("paperName", paper.optString("name")).put("series", paper.optString("group"))
                .put("quesID", q.optInt("quesID")).put("sectionID", q.optInt("sectionID")).put("sectionName", sectionName(q.optInt("sectionID")))
                .put("title", q.optString("text")).put("image", "").put("sub", "Q " + q.optInt("orderBy")).put("html", html.toString());
    }

    private Object mirrored(Request r) throws Exception {
        BookmarkRoutes.toggle(r);
        return bookmark(r);
    }

    static int index(JSONArray rows, JSONObject row) {
        for (int i = 0; i < rows.length(); i++) {
            if (rows.opt(i) == row) {
                return i;
            }
        }
        return -1;
    }

    Object saveError(Request r) throws JSONException {
        JSONObject user = signedIn(r);
        if (user == null) {
            return refused();
        }
        if (!r.has("quesID") || !r.has("error")) {
            return new JSONObject().put("status", "false").put("message", "Tell us what is wrong with the question");
        }
        Store.insert("questionErrors", new JSONObject().put("email", user.optString("email")).put("paperID", r.get("paperID"))
                .put("quesID", r.getInt("quesID", 0)).put("isTreasure", r.getInt("isTreasure", 0)).put("error", r.get("error"))
                .put("reason", r.get("reason")).put("time", System.currentTimeMillis()));
        return new JSONObject().put("status", "true").put("message", "Your feedback has been submitted");
    }

    Object share(Request r) throws JSONException {
        String text = "I am preparing for my exams with Physiology.";
        JSONObject paper = r.get("helper").equals("test") ? paper(r.get("value")) : null;
        if (paper != null) {
            text = "I am taking " + paper.optString("name") + " (" + questions(paper.optString("paperID")).size()
                    + " questions) on Physiology.\nTake it too: https://exam-portal.example/test/" + paper.optString("paperID");
        }
        return new JSONObject().put("status", "true").put("url", text);
    }
}
