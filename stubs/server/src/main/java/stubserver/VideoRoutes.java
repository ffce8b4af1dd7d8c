/*
 * Maps the app's video request paths to handlers that read and write Store rows and return JSON,
 * sealing many text fields with Crypto.sealForApiKey once verified has matched the caller's apiKey
 * to the named user. The token call stores the first device token per email in videoSessions, and
 * play compares later tokens against it to answer 2 for another device. Progress upserts the
 * videoProgress row that play and info read back for the start position and manual mark. Stream
 * routes exist only for videos that are in videoLessons and solutionVideos when register runs, and
 * their segments hold generated bytes, not encoded video.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The video calls of the app: play (entitlement and device checks), info, notes, device token,
 * progress, error reports, download addresses and details, and the protection report. Each seeded
 * video is served as a small DASH stream made here: a manifest with two video representations
 * (360p, 720p) of 2-second segments and a WebVTT caption track, at a CDN address that the play
 * and getVideoCDN answers hand out sealed for the user's apiKey.
 * A paper that offers a video solution (testPapers videoSolution 1) has one in solutionVideos,
 * served the same way: the play call names it by the paper's id with paper 1.
 * Per-user state: videoProgress (email, videoID, subjectID, progress in milliseconds, isManuallyMarked,
 * completed, date: the rows the stats count), videoSessions
 * (email, token: the device that last started a video), videoErrors, protectionReports.
 */
final class VideoRoutes extends Routes {

    static final String CDN = "https://web.studyhub.example/cdn/";
    static final int SEGMENT_SECONDS = 2;

    @Override
    void register(Map<String, Route> routes) {
        routes.put("/prepare/video/play", VideoRoutes::play);
        routes.put("/v2/prepare/video/info", VideoRoutes::info);
        // a subject's notes are the learn area's
        routes.put("/v2/getNotes", r -> r.has("videoID") ? notes(r) : LearnRoutes.notes(r));
        routes.put("/prepare/video/token", VideoRoutes::token);
        routes.put("/v2/reportVideoError", r -> record("videoErrors", r, "videoID", "errorInf", "errorText", "isDownloaded"));
        routes.put("/prepare/updateVideoProgress", VideoRoutes::progress);
        routes.put("/getVideoCDN", VideoRoutes::videoCdn);
        routes.put("/v2/getVideoCDN", VideoRoutes::videoCdns);
        routes.put("/prepare/VideoDetailsList", VideoRoutes::detailsList);
        routes.put("/api/app/v2/recorderPersonInfo.php", r -> record("protectionReports", r, "video"));
        JSONArray videos = Store.table("videoLessons");
        for (int i = 0; i < videos.length(); i++) {
            registerStream(routes, videos.optJSONObject(i));
        }
        JSONArray solutions = Store.table("solutionVideos");
        for (int i = 0; i < solutions.length(); i++) {
            registerStream(routes, solutions.optJSONObject(i));
        }
    }

    /** The user the request names, when its apiKey is that user's; else null. */
    static JSONObject verified(Request r) throws Exception {
        JSONObject user = r.user();
        return user != null && user.optString("apiKey").equals(r.get("apiKey")) ? user : null;
    }

    static JSONObject progressRow(String email, JSONObject video) throws Exception {
        for (JSONObject row : Store.where("videoProgress", "email", email)) {
            if (row.optString("videoID").equals(video.optString("id"))) {
                return row;
            }
        }
        return null;
    }

    /** The paper's solution video, when the paper offers one; else null. */
    static JSONObject solutionVideo(String paperID) throws Exception {
        JSONObject paper = Store.find("testPapers", "paperID", paperID);
        return paper != null && paper.optInt("videoSolution") == 1 ? Store.find("solutionVideos", "paperID", paperID) : null;
    }

    /** The position a solution video starts at: the question the request names (its quesID may come quoted). */
    static String questionStart(Request r, JSONObject video) throws Exception {
        String ques = r.has("quesID") ? r.get("quesID").replace("\"", "") : "";
        JSONArray micro = video.getJSONArray("microTopics");
        for (int i = 0; i < micro.length(); i++) {
            if (micro.getJSONObject(i).optString("quesID").equals(ques)) {
                return String.valueOf(micro.getJSONObject(i).getInt("seconds") * 1000L);
            }
        }
        return "0";
    }

    static Object play(Request r) throws Exception {
        JSONObject user = verified(r);
        boolean paper = "1".equals(r.get("paper"));
        JSONObject video = paper ? solutionVideo(r.get("id")) : Store.find("videoLessons", "id", r.get("id"));
        JSONObject answer = new JSONObject().put("videoSpeed", "1").put("videoResolution", "auto")
                .put("checkRootedDevice", 1).put("changePassword", 0).put("isUserVerified", user == null ? "0" : "1");
        if (user == null || video == null) {
            return answer.put("shouldPlayVideo", 0).put("values", new JSONArray());
        }
        JSONObject session = Store.find("videoSessions", "email", user.getString("email"));
        boolean otherDevice = session != null && !session.optString("token").equals(r.get("token"));
        answer.put("shouldPlayVideo", otherDevice ? 2 : 1);
        String key = r.get("apiKey");
        boolean free = video.getInt("status") == 1;
        JSONObject progress = progressRow(user.getString("email"), video);
        JSONObject value = new JSONObject()
                .put("cdn", Crypto.sealForApiKey(key, free ? manifestUrl(video) : ""))
                .put("isOnline", 1)
                .put("authStatus", Crypto.sealForApiKey(key, free ? "1" : "0"))
                .put("videoDate", video.getString("videoDate"))
                .put("uniqueVideoID", video.getString("uniqueVideoID"))
                .put("cdnCkc", Crypto.sealForApiKey(key, ""))
                .put("authValue", Crypto.sealForApiKey(key, ""))
                .put("authHeader", Crypto.sealForApiKey(key, ""))
                .put("title", Crypto.sealForApiKey(key, video.getString("title")))
                .put("videoIDPrimary", video.getInt("id"))
                .put("showNotes", video.getInt("showNotes"))
                .put("totalTimeWatched", paper ? questionStart(r, video) : progress == null ? "0" : progress.optString("progress", "0"))
                .put("showSlides", 0)
                .put("videosSrtUrl", "")
                .put("videoModifiedDate", video.getString("videoModifiedDate"));
        return answer.put("values", StubServer.array(value));
    }

    static Object info(Request r) throws Exception {
        JSONObject user = verified(r);
        JSONObject video = Store.find("videoLessons", "uniqueVideoID", r.get("id"));
        if (video == null) {
            video = Store.find("solutionVideos", "uniqueVideoID", r.get("id"));
        }
        if (user == null || video == null) {
            return new JSONObject().put("status", "false").put("message", "No such video");
        }
        String key = r.get("apiKey");
        JSONArray ratings = video.getJSONArray("ratings");
        double sum = 0;
        for (int i = 0; i < ratings.length(); i++) {
            sum += ratings.getDouble(i);
        }
        JSONObject progress = progressRow(user.getString("email"), video);
        JSONObject value = new JSONObject()
                .put("title", Crypto.sealForApiKey(key, video.getString("title")))
                .put("info", Crypto.sealForApiKey(key, video.getString("info")))
                .put("videoRating", ratings.length() == 0 ? 0 : Math.round(sum / ratings.length() * 10) / 10.0)
                .put("videoRatingNumber", String.valueOf(ratings.length()))
                .put("isBookmarked", 0)
                .put("warning", Crypto.sealForApiKey(key, ""))
                .put("tabName", video.getString("tabName"))
                .put("isManuallyMarked", progress == null ? 0 : progress.optInt("isManuallyMarked"));
        JSONArray resolutions = new JSONArray();
        for (String height : new String[]{"360", "720"}) {
            resolutions.put(new JSONObject().put("name", Crypto.sealForApiKey(key, height + "p")).put("value", Crypto.sealForApiKey(key, height)));
        }
        JSONArray topics = new JSONArray();
        JSONArray micro = video.getJSONArray("microTopics");
        for (int i = 0; i < micro.length(); i++) {
            int seconds = micro.getJSONObject(i).getInt("seconds");
            topics.put(new JSONObject().put("name", micro.getJSONObject(i).getString("name"))
                    .put("timeToDisp", String.format("%02d:%02d", seconds / 60, seconds % 60))
                    .put("timeInMilliSeconds", String.valueOf(seconds * 1000L)));
        }
        return new JSONObject().put("status", "true").put("values", StubServer.array(value))
                .put("videoResolutions", resolutions).put("videoMicroTopics", topics).put("subjectID", video.getInt("sectionID"));
    }

    static Object notes(Request r) throws Exception {
        JSONObject video = Store.find("videoLessons", "id", r.has("videoID") ? r.get("videoID") : r.get("subjectID"));
        if (verified(r) == null || video == null || video.getInt("showNotes") != 1) {
            return new JSONObject().put("status", "false");
        }
        return new JSONObject().put("status", "true").put("html", Crypto.sealForApiKey(r.get("apiKey"), video.getString("notes")));
    }

    /** The device check: the device that starts a video holds the user's session; a start from another device is refused with 2. */
    static Object token(Request r) throws Exception {
        JSONObject user = verified(r);
        if (user == null) {
            return new JSONObject().put("shouldPlayVideo", 0);
        }
        JSONObject session = Store.find("videoSessions", "email", user.getString("email"));
        if (session == null) {
            Store.insert("videoSessions", new JSONObject().put("email", user.getString("email")).put("token", r.get("token")));
        } else if (!session.optString("token").equals(r.get("token"))) {
            return new JSONObject().put("shouldPlayVideo", 2);
        }
        return new JSONObject().put("shouldPlayVideo", 1);
    }

    /**
     * The position the app sends (milliseconds) for the lesson it names by uniqueVideoID, with the
     * lesson's subject (subjectID, the part of the subject it belongs to, as the stats subjects name
     * them; else sectionID, the subject whose index lists it); the lesson is completed when marked, or
     * once watched to the end (a later position does not undo that, an unmarking undoes a mark).
     */
    static Object progress(Request r) throws Exception {
        JSONObject user = verified(r);
        JSONObject video = Store.find("videoLessons", "uniqueVideoID", r.get("videoID"));
        if (user == null || video == null) {
            return new JSONObject().put("status", "false");
        }
        JSONObject row = progressRow(user.getString("email"), video);
        if (row == null) {
            row = Store.insert("videoProgress", new JSONObject().put("email", user.getString("email")).put("videoID", video.getInt("id")));
        }
        int progress = r.getInt("progress", 0);
        int marked = r.getInt("isManuallyMarked", 0);
        boolean ended = progress >= video.getInt("durationSeconds") * 1000
                || (row.optInt("completed") == 1 && row.optInt("isManuallyMarked") == 0);
        row.put("subjectID", video.optInt("subjectID", video.getInt("sectionID"))).put("progress", progress).put("isManuallyMarked", marked)
                .put("completed", marked == 1 || ended ? 1 : 0).put("date", java.time.LocalDate.now().toString());
        return new JSONObject().put("status", "true");
    }

    static Object record(String table, Request r, String... fields) throws Exception {
        JSONObject row = new JSONObject().put("email", r.get("email"));
        for (String field : fields) {
            row.put(field, r.get(field));
        }
        Store.insert(table, row);
        return new JSONObject().put("status", "true");
    }

    /** The download address of one free video. */
    static Object videoCdn(Request r) throws Exception {
        JSONObject video = Store.find("videoLessons", "uniqueVideoID", r.get("uniqueID"));
        if (verified(r) == null || video == null || video.getInt("status") != 1) {
            return new JSONObject().put("status", "false");
        }
        return new JSONObject().put("status", "true").put("videoCDN", Crypto.sealForApiKey(r.get("apiKey"), manifestUrl(video)));
    }

    static Object videoCdns(Request r) throws Exception {
        if (verified(r) == null) {
            return new JSONObject().put("status", "false");
        }
        JSONArray data = new JSONArray();
        for (String id : r.get("uniqueIDs").split(",")) {
            JSONObject video = Store.find("videoLessons", "uniqueVideoID", id.trim());
            if (video != null && video.getInt("status") == 1) {
                String sealed = Crypto.sealForApiKey(r.get("apiKey"), manifestUrl(video));
                data.put(new JSONObject().put(id.trim(), new JSONObject().put("azureVideoUrl", sealed).put("aswVideoUrl", sealed)));
            }
        }
        return new JSONObject().put("status", "true").put("data", data);
    }

    static Object detailsList(Request r) throws Exception {
        JSONArray list = new JSONArray();
        for (String id : r.get("uniqueIDs").split(",")) {
            JSONObject video = Store.find("videoLessons", "uniqueVideoID", id.trim());
            if (video != null) {
                list.put(new JSONObject().put("sectionID", video.getInt("sectionID")).put("name", video.getString("title"))
                        .put("id", video.getInt("id")).put("image", video.getString("image"))
                        .put("duration", video.getString("duration")).put("statusText", video.getString("uniqueVideoID")));
            }
        }
        return new JSONObject().put("status", "true").put("videosList", list);
    }

    static String manifestUrl(JSONObject video) throws Exception {
        return CDN + video.getString("uniqueVideoID") + "/manifest.mpd";
    }

    /** The manifest, initialisation and media segments of one video, and its captions. */
    static void registerStream(Map<String, Route> routes, JSONObject video) {
        String id = video.optString("uniqueVideoID");
        int seconds = video.optInt("durationSeconds", 6);
        int segments = (seconds + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS;
        String base = "/cdn/" + id + "/";
        routes.put(base + "manifest.mpd", r -> new StubServer.Bytes("application/dash+xml", manifest(seconds).getBytes(StandardCharsets.UTF_8)));
        routes.put(base + "captions.vtt", r -> new StubServer.Bytes("text/vtt", captions(video).getBytes(StandardCharsets.UTF_8)));
        for (String rep : new String[]{"360p", "720p"}) {
            routes.put(base + rep + "/init.mp4", r -> new StubServer.Bytes("video/mp4", segment(id + "/" + rep + "/init", 512)));
            for (int n = 1; n <= segments; n++) {
                String name = id + "/" + rep + "/" + n;
                int size = rep.equals("720p") ? 4096 : 2048;
                routes.put(base + rep + "/" + n + ".m4s", r -> new StubServer.Bytes("video/iso.segment", segment(name, size)));
            }
        }
    }

    static String manifest(int seconds) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT" + seconds + "S\""
                + " minBufferTime=\"PT2S\" profiles=\"urn:mpeg:dash:profile:isoff-live:2011\">\n"
                + " <Period id=\"0\" start=\"PT0S\">\n"
                + "  <AdaptationSet id=\"1\" contentType=\"video\" mimeType=\"video/mp4\" segmentAlignment=\"true\">\n"
                + "   <SegmentTemplate timescale=\"1000\" duration=\"" + SEGMENT_SECONDS * 1000 + "\" startNumber=\"1\""
                + " initialization=\"$RepresentationID$/init.mp4\" media=\"$RepresentationID$/$Number$.m4s\"/>\n"
                + "   <Representation id=\"360p\" codecs=\"avc1.42c01e\" bandwidth=\"400000\" width=\"640\" height=\"360\"/>\n"
                + "   <Representation id=\"720p\" codecs=\"avc1.4d401f\" bandwidth=\"1500000\" width=\"1280\" height=\"720\"/>\n"
                + "  </AdaptationSet>\n"
                + "  <AdaptationSet id=\"2\" contentType=\"text\" mimeType=\"text/vtt\" lang=\"en\">\n"
                + "   <Representation id=\"captions\" bandwidth=\"256\"><BaseURL>captions.vtt</BaseURL></Representation>\n"
                + "  </AdaptationSet>\n"
                + " </Period>\n"
                + "</MPD>\n";
    }

    static String captions(JSONObject video) {
        StringBuilder vtt = new StringBuilder("WEBVTT\n");
        JSONArray micro = video.optJSONArray("microTopics");
        for (int i = 0; micro != null && i < micro.length(); i++) {
            int start = micro.optJSONObject(i).optInt("seconds");
            vtt.append('\n').append(String.format("00:%02d.000 --> 00:%02d.900", start, start + 1)).append('\n')
                    .append(micro.optJSONObject(i).optString("name")).append('\n');
        }
        return vtt.toString();
    }

    /** Stand-in media bytes: a fixed-size block that depends on the segment's name. */
    static byte[] segment(String name, int size) {
        byte[] data = new byte[size];
        int seed = name.hashCode();
        for (int i = 0; i < size; i++) {
            seed = seed * 1103515245 + 12345;
            data[i] = (byte) (seed >>> 16);
        }
        return data;
    }
}
