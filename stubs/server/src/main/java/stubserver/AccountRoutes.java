/*
 * Answers the app's account requests from rows held by Store: register maps each path to a
 * handler, and each handler reads Request parameters, looks up the user named by its email (also
 * checking the apiKey through keyed where required), puts changes onto the rows it gets back and
 * replies with a JSON object whose status is "true" or "false". Sign-in, sign-up and password
 * reset all end in signedIn, which gives the user a new random authToken. One-time codes are rows
 * of sentCodes, kept one per email and purpose by sendCode, and deleted once verifyPhoneOtp or
 * resetPassword accepts them.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * The account calls of the app: sign-in and sign-up (one path), the device list and its logout,
 * the profile wizard (course, state/college/year, phone and its code), password recovery and the
 * profile. Accounts are the rows of "users" (seed/users.json); the devices an account is signed in
 * on are "loginDevices"; a code sent by SMS or mail is a row of "sentCodes" until it is used.
 */
final class AccountRoutes extends Routes {

    /** The college id the app gives "Other" (a college typed in by the user). */
    static final int OTHER_COLLEGE = 479;

    @Override
    void register(Map<String, Route> routes) {
        routes.put("/login", r -> r.get("register").equals("1") ? signUp(r) : login(r));
        routes.put("/infoCheck", AccountRoutes::infoCheck);
        routes.put("/deviceLogout", AccountRoutes::deviceLogout);
        routes.put("/sendUserParameters", AccountRoutes::sendUserParameters);
        routes.put("/courses", r -> ok().put("courses", Store.table("signupCourses")));
        routes.put("/updateUserCourse", AccountRoutes::updateUserCourse);
        routes.put("/getCountryCollege", AccountRoutes::countryCollege);
        routes.put("/updateCountryCollegeOfUser", AccountRoutes::updateCollege);
        routes.put("/getCountryCodes", AccountRoutes::countryCodes);
        routes.put("/savePhoneSendOTP", AccountRoutes::savePhoneSendOtp);
        routes.put("/verifyOTP", AccountRoutes::verifyPhoneOtp);
        routes.put("/recover-password", AccountRoutes::recoverPassword);
        routes.put("/verify-otp", r -> codeFor(r, "recover") == null ? fail("The code you entered is incorrect")
                : ok().put("message", "Code verified"));
        routes.put("/reset-password", AccountRoutes::resetPassword);
        routes.put("/getUserProfile", AccountRoutes::userProfile);
    }

    static JSONObject ok() throws Exception {
        return new JSONObject().put("status", "true");
    }

    static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("status", "false").put("message", message);
    }

    /** The user's fields as the app reads them after a sign-in (VolleyOperations.getUserDetails). */
    static JSONObject signedIn(JSONObject user) throws Exception {
        user.put("authToken", Crypto.randomText(40));
        return ok().put("userID", user.getInt("id")).put("fullname", user.getString("name"))
                .put("email", user.getString("email")).put("phone", user.optString("phone"))
                .put("courseID", user.getInt("courseID")).put("prepcash", prepCash(user))
                .put("apiKey", user.getString("apiKey")).put("auth_token", user.getString("authToken"));
    }

    /** The user's one PrepCash figure: the free PrepCash plus the cashback of each friend who used the user's code. */
    static int prepCash(JSONObject user) throws Exception {
        int total = user.optInt("prepCash");
        for (JSONObject friend : Store.where("referrals", "referrer", user.optString("email"))) {
            if (friend.optInt("isCouponApplied") == 1) {
                total += friend.optInt("referUsersCashback");
            }
        }
        return total;
    }

    /** A Facebook token is good for the account the sign-in service gave it to. */
    static boolean facebookToken(JSONObject user, String token) {
        return !token.isEmpty() && token.equals(user.optString("facebookToken"));
    }

    static Object login(Request r) throws Exception {
        JSONObject user = r.user();
        if (user == null) {
            return fail("No account found for this email. Please sign up first.");
        }
        boolean good = r.has("accessToken") ? facebookToken(user, r.get("accessToken"))
                : !user.optString("password").isEmpty() && user.optString("password").equals(r.get("password"));
        if (!good) {
            return fail("The email or password you entered is incorrect.");
        }
        signInDevice(user.getString("email"), r.get("uniqueDeviceID"), r.get("token"));
        return signedIn(user);
    }

    /** The device a sign-in comes from joins the account's devices, once. */
    static void signInDevice(String email, String uniqueDeviceID, String token) throws Exception {
        deviceOf(email, uniqueDeviceID).put("token", token);
    }

    /** The account's row for the device (its ANDROID_ID; "null" when the device has none), made when new. */
    static JSONObject deviceOf(String email, String uniqueDeviceID) throws Exception {
        String id = uniqueDeviceID.equals("null") ? "" : uniqueDeviceID;
        for (JSONObject row : Store.where("loginDevices", "email", email)) {
            if (row.optString("uniqueDeviceID").equals(id)) {
                return row.put("tokenUpdatedAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            }
        }
        return Store.insert("loginDevices", new JSONObject().put("email", email).put("uniqueDeviceID", id)
                .put("deviceName", "Android device").put("deviceVersion", "").put("deviceManufacture", "")
                .put("deviceImage", "https://medical.obvelia.com/images/phone.png")
                .put("tokenUpdatedAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
    }

    static Object signUp(Request r) throws Exception {
        String email = r.get("email").trim();
        JSONObject user = r.user();
        if (user != null) {
            // A Facebook sign-up of an account that Facebook already signs in is a sign-in.
            if (facebookToken(user, r.get("accessToken"))) {
                return signedIn(user);
            }
            return fail("An account with this email already exists. Please sign in.");
        }
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}") || r.get("name").trim().isEmpty()) {
            return fail("Please enter your name and a valid email.");
        }
        if (!r.has("accessToken") && r.get("password").trim().isEmpty()) {
            return fail("Please choose a password.");
        }
        user = Store.insert("users", new JSONObject().put("name", r.get("name").trim()).put("email", email)
                .put("password", r.has("accessToken") ? "" : r.get("password")).put("facebookToken", r.get("accessToken"))
                .put("apiKey", Crypto.randomText(40)).put("courseID", 1).put("phone", "").put("dialerCode", "")
                .put("isPremium", 0).put("prepCash", 0).put("userInfoRequired", 1).put("isIndia", 0).put("refID", 0)
                .put("collegeID", 0).put("studyYear", 0).put("addNewClg", ""));
        return signedIn(user);
    }

    static JSONObject device(JSONObject row) throws Exception {
        return new JSONObject().put("id", String.valueOf(row.getInt("id"))).put("tokenUpdatedAt", row.optString("tokenUpdatedAt"))
                .put("deviceName", row.optString("deviceName")).put("deviceVersion", row.optString("deviceVersion"))
                .put("deviceManufacture", row.optString("deviceManufacture")).put("deviceImage", row.optString("deviceImage"));
    }

    /** Whether the account must still complete its profile, and the devices it is signed in on. */
    static Object infoCheck(Request r) throws Exception {
        JSONObject user = r.user();
        if (user == null) {
            return fail("No account found for this email.");
        }
        JSONArray devices = new JSONArray();
        for (JSONObject row : Store.where("loginDevices", "email", user.getString("email"))) {
            devices.put(device(row));
        }
        return ok().put("userInfoRequired", String.valueOf(user.getInt("userInfoRequired"))).put("deviceDetails", devices);
    }

    /** Signs the account out on one device: by its id, or "0" for the device the call comes from. */
    static Object deviceLogout(Request r) throws Exception {
        JSONObject user = r.user();
        if (user == null) {
            return fail("No account found for this email.");
        }
        int removed = 0;
        for (JSONObject row : Store.where("loginDevices", "email", user.getString("email"))) {
            boolean thisOne = r.get("id").equals("0") ? row.optString("uniqueDeviceID").equals(r.get("uniqueDeviceID"))
                    : String.valueOf(row.getInt("id")).equals(r.get("id"));
            if (thisOne) {
                removed += Store.delete("loginDevices", "id", row.getInt("id"));
            }
        }
        return removed == 0 ? fail("This device is not signed in.") : ok().put("message", "Logged out from the device");
    }

    /** After a sign-in the app names the device it signed in on and sends its AES key. */
    static Object sendUserParameters(Request r) throws Exception {
        JSONObject user = r.user();
        if (user == null || !user.getString("apiKey").equals(r.get("apiKey"))) {
            return fail("Invalid user");
        }
        deviceOf(user.getString("email"), r.get("uniqueDeviceID")).put("deviceName", r.get("deviceName"))
                .put("deviceVersion", r.get("deviceVersion")).put("deviceManufacture", r.get("deviceManufacture"));
        return ok();
    }

    /** The account the email names, when the apiKey is its own. */
    static JSONObject keyed(Request r) throws Exception {
        JSONObject user = r.user();
        return user != null && user.getString("apiKey").equals(r.get("apiKey")) ? user : null;
    }

    static Object updateUserCourse(Request r) throws Exception {
        JSONObject user = keyed(r);
        if (user == null) {
            return fail("Invalid user");
        }
        if (Store.find("signupCourses", "id", r.getInt("courseID", -1)) == null) {
            return fail("Please choose one of the courses.");
        }
        user.put("courseID", r.getInt("courseID", 1));
        return ok();
    }

    static Object countryCollege(Request r) throws Exception {
        int isIndia = r.getInt("isIndia", 0);
        JSONArray states = new JSONArray();
        JSONArray colleges = new JSONArray();
        for (JSONObject state : Store.where("countryStates", "isIndia", isIndia)) {
            states.put(new JSONObject().put("id", state.getInt("id")).put("name", state.getString("name")));
            for (JSONObject college : Store.where("colleges", "refID", state.getInt("id"))) {
                colleges.put(college);
            }
        }
        return ok().put("studyYear", Store.table("studyYears")).put("countryStates", states).put("colleges", colleges);
    }

    static Object updateCollege(Request r) throws Exception {
        JSONObject user = keyed(r);
        if (user == null) {
            return fail("Invalid user");
        }
        JSONObject state = Store.find("countryStates", "id", r.getInt("refID", -1));
        JSONObject college = Store.find("colleges", "id", r.getInt("collegeID", -1));
        boolean other = r.getInt("collegeID", -1) == OTHER_COLLEGE && !r.get("addNewClg").trim().isEmpty();
        if (state == null || state.getInt("isIndia") != r.getInt("isIndia", -1)
                || !(other || college != null && college.getInt("refID") == state.getInt("id"))) {
            return fail("Please choose your state and college.");
        }
        if (Store.find("studyYears", "id", r.getInt("studyYear", -1)) == null) {
            return fail("Please choose your year.");
        }
        user.put("isIndia", r.getInt("isIndia", 0)).put("refID", state.getInt("id")).put("collegeID", r.getInt("collegeID", 0))
                .put("studyYear", r.getInt("studyYear", 0)).put("addNewClg", other ? r.get("addNewClg").trim() : "");
        return ok();
    }

    /** India's code first for a user from India. */
    static Object countryCodes(Request r) throws Exception {
        JSONArray codes = new JSONArray();
        for (int first : new int[]{r.getInt("isIndia", 0), 1 - r.getInt("isIndia", 0)}) {
            for (JSONObject code : Store.where("countryCodes", "isIndia", first)) {
                codes.put(code);
            }
        }
        return ok().put("countryCodeList", codes);
    }

    /** Sends a fresh code for the purpose (to the phone, or to the account's mail), replacing any earlier one. */
    static String sendCode(String email, String purpose, String phone) throws Exception {
        for (JSONObject row : Store.where("sentCodes", "email", email)) {
            if (row.getString("purpose").equals(purpose)) {
                Store.delete("sentCodes", "id", row.getInt("id"));
            }
        }
        String code = String.valueOf(1000 + new java.security.SecureRandom().nextInt(9000));
        Store.insert("sentCodes", new JSONObject().put("email", email).put("purpose", purpose).put("phone", phone).put("code", code));
        return code;
    }

    /** The unused code the request quotes (param "otp") for its email and the purpose, or null. */
    static JSONObject codeFor(Request r, String purpose) throws Exception {
        for (JSONObject row : Store.where("sentCodes", "email", r.get("email"))) {
            if (row.getString("purpose").equals(purpose) && row.getString("code").equals(r.get("otp").trim())) {
                return row;
            }
        }
        return null;
    }

    static Object savePhoneSendOtp(Request r) throws Exception {
        JSONObject user = keyed(r);
        if (user == null) {
            return fail("Invalid user");
        }
        if (!r.get("phone").matches("[0-9]{6,14}") || Store.find("countryCodes", "dialerCode", r.get("dialerCode")) == null) {
            return fail("Please enter a valid phone number.");
        }
        sendCode(user.getString("email"), "phone", r.get("dialerCode") + " " + r.get("phone"));
        return ok().put("message", "OTP sent to " + r.get("dialerCode") + " " + r.get("phone"));
    }

    /** The right code for the number it was sent to completes the profile. */
    static Object verifyPhoneOtp(Request r) throws Exception {
        JSONObject user = keyed(r);
        JSONObject code = user == null ? null : codeFor(r, "phone");
        if (code == null || !code.getString("phone").equals(r.get("dialerCode") + " " + r.get("phone"))) {
            return fail("The OTP you entered is incorrect.");
        }
        Store.delete("sentCodes", "id", code.getInt("id"));
        user.put("phone", r.get("phone")).put("dialerCode", r.get("dialerCode")).put("userInfoRequired", 0);
        return ok().put("courseID", user.getInt("courseID"));
    }

    static String mask(String text, int keepStart, int keepEnd) {
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            masked.append(i < keepStart || i >= text.length() - keepEnd ? text.charAt(i) : '*');
        }
        return masked.toString();
    }

    static Object recoverPassword(Request r) throws Exception {
        JSONObject user = r.user();
        if (user == null) {
            return fail("No account found for this email.");
        }
        sendCode(user.getString("email"), "recover", user.optString("phone"));
        String email = user.getString("email");
        int at = email.indexOf('@');
        return ok().put("message", "A code has been sent")
                .put("data", new JSONObject().put("email", mask(email.substring(0, at), 2, 0) + email.substring(at))
                        .put("phone", mask(user.optString("phone"), 0, 4)));
    }

    /** The verified code and a new password: the password changes and the account is signed in. */
    static Object resetPassword(Request r) throws Exception {
        JSONObject code = codeFor(r, "recover");
        if (code == null) {
            return fail("The code has expired. Please ask for a new one.");
        }
        if (r.get("password").trim().isEmpty()) {
            return fail("Please Enter Your Password");
        }
        Store.delete("sentCodes", "id", code.getInt("id"));
        JSONObject user = r.user();
        user.put("password", r.get("password"));
        return signedIn(user).put("message", "Your password has been changed");
    }

    static Object userProfile(Request r) throws Exception {
        JSONObject user = keyed(r);
        if (user == null) {
            return fail("Invalid user");
        }
        JSONObject course = Store.find("signupCourses", "id", user.getInt("courseID"));
        JSONObject college = Store.find("colleges", "id", user.getInt("collegeID"));
        JSONObject year = Store.find("studyYears", "id", user.getInt("studyYear"));
        JSONObject profile = new JSONObject().put("userID", user.getInt("id")).put("name", user.getString("name"))
                .put("email", user.getString("email")).put("image", "").put("prepcash", prepCash(user))
                .put("modulesComplete", 0).put("overallProgress", 0).put("premiumUser", user.optInt("isPremium")).put("packID", 0)
                .put("isIndia", user.getInt("isIndia")).put("refID", user.getInt("refID")).put("collegeID", user.getInt("collegeID"))
                .put("studyYear", user.getInt("studyYear")).put("courseName", course == null ? "" : course.getString("course"))
                .put("collegeName", college != null ? college.getString("name") : user.optString("addNewClg"))
                .put("yearName", year == null ? "" : year.getString("title"));
        return ok().put("userProfile", new JSONArray().put(profile)).put("studyPerformance", new JSONArray());
    }
}
