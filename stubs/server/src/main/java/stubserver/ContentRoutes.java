package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The content, purchase and community calls of the app: blog articles, packages, live classes
 * (SRP), refer and earn, partner apps, the book store and contact us, and the plain web pages the
 * app's links lead to. Nothing here marks a user as paid: the buy pages only show what would be paid.
 */
final class ContentRoutes extends Routes {

    /** Articles per page of articleList.php; "limit" is the offset of the page. */
    static final int PAGE = 30;

    @Override
    void register(Map<String, Route> routes) {
        routes.put("/api/app/v2/articleList.php", ContentRoutes::articleList);
        routes.put("/getSingleArticle", r -> new JSONObject().put("singleArticle", article(r)));
        routes.put("/v2/article/get-article", r -> new JSONObject().put("articlesList", article(r)));
        routes.put("/api/app/v2/apps/psychiatry/packages/packages3.php", ContentRoutes::packages);
        routes.put("/packageDetail", ContentRoutes::packageDetail);
        routes.put("/srp/buyNowPopUp.php", ContentRoutes::buyNow);
        routes.put("/api/app/v2/externalAPIHelper/srpTeacher.php", ContentRoutes::srpTeacher);
        routes.put("/v2/srp/applyPromo", ContentRoutes::applyPromo);
        routes.put("/referredList", ContentRoutes::referredList);
        routes.put("/earnPrepcash", ContentRoutes::earnPrepcash);
        routes.put("/partnerApps", r -> known(r) ? new JSONObject().put("partnerApps", partners(r)) : denied());
        routes.put("/ecommerce/getBooks", ContentRoutes::books);
        routes.put("/ecommerce/addToCart", ContentRoutes::addToCart);
        routes.put("/ecommerce/myOrders", ContentRoutes::myOrders);
        routes.put("/api/website/books/trackOrderWebView.php", ContentRoutes::trackOrder);
        routes.put("/contactUs", ContentRoutes::contactUs);
        // The links the seed and the app hand out: each article's web page, each partner's page, the site's pages.
        JSONArray articles = Store.table("articles");
        for (int i = 0; i < articles.length(); i++) {
            routes.put("/blog/" + articles.optJSONObject(i).opt("id"), ContentRoutes::blogPage);
        }
        JSONArray partners = Store.table("partners");
        for (int i = 0; i < partners.length(); i++) {
            routes.put(URI.create(partners.optJSONObject(i).optString("webLandingPage")).getPath(), ContentRoutes::partnerPage);
        }
        JSONArray pages = Store.table("sitePages");
        for (int i = 0; i < pages.length(); i++) {
            routes.put(pages.optJSONObject(i).optString("path"), r -> {
                JSONObject page = Store.find("sitePages", "path", r.path);
                return webPage(page.optString("title"), page.optString("html"));
            });
        }
    }

    /** The request names a known user by its email and, where it sends one, the user's apiKey. */
    static boolean known(Request r) throws Exception {
        JSONObject user = r.user();
        return user != null && (!r.params.containsKey("apiKey") || user.optString("apiKey").equals(r.get("apiKey")));
    }

    static JSONObject denied() throws Exception {
        return new JSONObject().put("status", "false").put("message", "Please log in again");
    }

    static List<JSONObject> sorted(String table, String field, Object value, String order) throws Exception {
        List<JSONObject> rows = new ArrayList<>(Store.where(table, field, value));
        rows.sort(Comparator.comparingInt(o -> o.optInt(order)));
        return rows;
    }

    // ---- blog

    /** One page of a course's articles, newest first, fields sealed with the sender's AES key (the app stores them so). */
    static Object articleList(Request r) throws Exception {
        List<JSONObject> rows = sorted("articles", "courseID", r.getInt("courseID", 0), "orderBy");
        java.util.Collections.reverse(rows);
        JSONArray page = new JSONArray();
        String key = r.aesKey();
        int from = r.getInt("limit", 0);
        for (int i = from; i < Math.min(rows.size(), from + PAGE); i++) {
            JSONObject a = rows.get(i);
            JSONObject out = new JSONObject(a.toString());
            for (String field : new String[]{"name", "image", "intro", "fullText", "date"}) {
                out.put(field, Crypto.seal(key, a.optString(field)));
            }
            page.put(out);
        }
        return new JSONObject().put("status", "true").put("articlesList", page);
    }

    /** A plain web page. */
    static StubServer.Page webPage(String title, String body) {
        return new StubServer.Page(BookmarkRoutes.page(title, body));
    }

    /** An article's web page (…/blog/<id>); a withdrawn one is no longer there. */
    static Object blogPage(Request r) throws Exception {
        JSONObject a = Store.find("articles", "id", r.path.substring("/blog/".length()));
        if (a == null || a.optInt("isActive") != 1) {
            return webPage("Not found", "<p>This article is no longer available.</p>");
        }
        return webPage(a.optString("name"), "<p>" + a.optString("date") + "</p>" + a.optString("fullText"));
    }

    static JSONArray article(Request r) throws Exception {
        JSONObject a = Store.find("articles", "id", r.getInt("articleID", 0));
        return a == null || a.optInt("isActive") != 1 ? new JSONArray() : StubServer.array(a);
    }

    // ---- packages

    static boolean purchased(String email, Object packID) throws Exception {
        for (JSONObject p : Store.where("purchases", "email", email)) {
            if (String.valueOf(p.opt("packID")).equals(String.valueOf(packID))) {
                return true;
            }
        }
        return false;
    }

    /** The course's packages with the user's purchases marked; text fields sealed with the sender's AES key. */
    static Object packages(Request r) throws Exception {
        if (!known(r)) {
            return denied();
        }
        String key = r.aesKey();
        JSONArray out = new JSONArray();
        for (JSONObject p : sorted("packages", "courseID", r.getInt("courseID", 0), "orderBy")) {
            JSONObject o = new JSONObject(p.toString());
            for (String field : new String[]{"name", "description", "amount", "details", "discount", "discountCode", "icon"}) {
                o.put(field, Crypto.seal(key, p.optString(field)));
            }
            o.put("isPurchased", purchased(r.get("email"), p.opt("id")) ? 1 : 0);
            out.put(o);
        }
        return new JSONObject().put("status", "true").put("packages", out);
    }

    static Object packageDetail(Request r) throws Exception {
        JSONObject p = Store.find("packages", "id", r.get("packID"));
        if (!known(r) || p == null) {
            return p == null ? new JSONObject().put("status", "false").put("message", "No such package") : denied();
        }
        boolean bought = purchased(r.get("email"), p.opt("id"));
        String html = "<h3>" + p.optString("name") + "</h3><p>" + p.optString("details") + "</p><p>Validity: "
                + p.optString("validity") + " &middot; Rs. " + p.optString("amount") + "</p>"
                + (bought ? "<p>You are enrolled.</p>" : "<a href=\"app:enrolInPack\">Enrol now</a>")
                + "<script>function getAllValuesOfUser(){return '" + p.opt("id") + ".::." + r.get("email") + "';}</script>";
        return new JSONObject().put("status", "true").put("html", html);
    }

    /**
     * The buy page of a package (packID) or of a live-class batch (datesID): what is to be paid,
     * with the promo code checked against the package's or batch's code. Nothing is paid here.
     */
    static Object buyNow(Request r) throws Exception {
        JSONObject item = r.getInt("datesID", 0) > 0 ? Store.find("srpDates", "id", r.get("datesID")) : Store.find("packages", "id", r.get("packID"));
        if (item == null || r.user() == null) {
            return new StubServer.Page("<html><body><p>This offer is not available.</p><a href=\"ios:closeView\">Close</a></body></html>");
        }
        int amount = item.optInt("amount");
        String code = r.get("promoCode");
        JSONObject applied = r.getInt("datesID", 0) > 0 ? appliedPromo(r.get("email"), r.get("datesID")) : null;
        if (code.isEmpty() && applied != null) {
            code = applied.optString("promoCode");
        }
        String note = "";
        if (!code.isEmpty()) {
            boolean valid = code.equalsIgnoreCase(item.optString("discountCode")) && item.optInt("discount") > 0;
            amount = valid ? Math.round(amount * (100 - item.optInt("discount")) / 100f) : amount;
            note = valid ? "<p>Promo code " + code + " applied: " + item.optInt("discount") + "% off</p>" : "<p>Promo code " + code + " is not valid</p>";
        }
        return new StubServer.Page("<html><body><h3>" + item.optString("name") + "</h3>" + note + "<p>Amount payable: Rs. " + amount
                + "</p><p>Payment is not available in this build.</p><a href=\"ios:closeView\">Close</a></body></html>");
    }

    // ---- live classes

    static Object srpTeacher(Request r) throws Exception {
        String key = r.aesKey();
        JSONArray faculty = new JSONArray();
        JSONArray cities = new JSONArray();
        JSONArray dates = new JSONArray();
        for (JSONObject f : Store.where("srpFaculty", "id", r.getInt("facultyID", 1))) {
            faculty.put(sealed(f, key, "name", "image", "subject", "classInfo"));
            for (JSONObject c : Store.where("srpCity", "facID", f.opt("id"))) {
                cities.put(sealed(c, key, "name", "cityImage"));
                for (JSONObject d : Store.where("srpDates", "cityID", c.opt("id"))) {
                    JSONObject o = sealed(d, key, "name", "amount");
                    o.remove("discountCode");
                    dates.put(o);
                }
            }
        }
        JSONArray booked = new JSONArray();
        for (JSONObject b : Store.where("srpBookings", "email", r.get("email"))) {
            booked.put(new JSONObject().put("dateID", b.opt("dateID")));
        }
        return new JSONObject().put("status", "true").put("srpFaculty", faculty).put("srpCity", cities).put("srpDates", dates).put("bookedSlots", booked);
    }

    static JSONObject sealed(JSONObject row, String key, String... fields) throws Exception {
        JSONObject out = new JSONObject(row.toString());
        for (String field : fields) {
            out.put(field, Crypto.seal(key, row.optString(field)));
        }
        return out;
    }

    static Object applyPromo(Request r) throws Exception {
        JSONObject date = Store.find("srpDates", "id", r.get("datesID"));
        if (!known(r) || date == null) {
            return date == null ? new JSONObject().put("status", "false").put("message", "Choose a batch first") : denied();
        }
        boolean valid = r.get("promoCode").equalsIgnoreCase(date.optString("discountCode")) && date.optInt("discount") > 0;
        JSONObject applied = appliedPromo(r.get("email"), r.get("datesID"));
        if (applied == null) {
            applied = Store.insert("srpPromos", new JSONObject().put("email", r.get("email")).put("datesID", r.get("datesID")));
        }
        applied.put("promoCode", valid ? r.get("promoCode") : "");
        if (!valid) {
            return new JSONObject().put("status", "false").put("message", "Invalid promo code");
        }
        int discount = Math.round(date.optInt("amount") * date.optInt("discount") / 100f);
        return new JSONObject().put("status", "true").put("message", date.optInt("discount") + "% off applied")
                .put("discount", discount).put("amount", date.optInt("amount") - discount);
    }

    /**
     * The code the user last applied to the batch on the booking screen ("" after a refused one):
     * the buy page is asked for the batch alone, and charges with this code.
     */
    static JSONObject appliedPromo(String email, String datesID) throws Exception {
        for (JSONObject p : Store.where("srpPromos", "email", email)) {
            if (p.optString("datesID").equals(datesID)) {
                return p;
            }
        }
        return null;
    }

    /** The share text of what "helper" and "value" name. */
    static Object share(Request r) throws Exception {
        String what;
        if (r.get("helper").equals("srp")) {
            JSONObject f = Store.find("srpFaculty", "id", r.get("value"));
            what = "live classes" + (f == null ? "" : " with " + f.optString("name"));
        } else {
            what = r.get("helper").isEmpty() ? "this" : "this " + r.get("helper");
        }
        return new JSONObject().put("status", "true").put("url", "Join me for " + what + " on " + (r.has("appName") ? r.get("appName") : "the app")
                + "!\\nhttps://play.google.com/store/apps/details?id=com.obvelia.physiology");
    }

    // ---- refer and earn

    static Object referredList(Request r) throws Exception {
        if (!known(r)) {
            return denied();
        }
        JSONObject user = r.user();
        JSONArray list = new JSONArray();
        for (JSONObject f : Store.where("referrals", "referrer", user.optString("email"))) {
            list.put(f);
        }
        int total = AccountRoutes.prepCash(user);
        int free = user.optInt("prepCash");
        return new JSONObject().put("status", "true").put("totalPrepCash", total).put("freePrepCash", free)
                .put("referredPrepCash", total - free).put("referredList", list)
                .put("referText", "Join me on the app with my code " + user.optString("name").split(" ")[0].toUpperCase() + user.optInt("id")
                        + " and get PrepCash on your first pack: https://play.google.com/store/apps/details?id=com.obvelia.physiology");
    }

    /** Partner apps to earn free PrepCash from: subscribed ones (none for an unpaid user) first. */
    static Object earnPrepcash(Request r) throws Exception {
        if (!known(r)) {
            return denied();
        }
        JSONArray post = new JSONArray();
        JSONArray pre = new JSONArray();
        JSONArray partners = partners(r);
        for (int i = 0; i < partners.length(); i++) {
            JSONObject p = partners.getJSONObject(i);
            JSONObject e = new JSONObject().put("contactName", p.optString("subjectName")).put("appLogo", p.optString("bannerImage"))
                    .put("webLandingPage", p.optString("webLandingPage")).put("androidLink", p.optString("androidLink"))
                    .put("freePrepCashEarned", p.optInt("isPurchased") == 1 ? p.optString("prepCash") : "0")
                    .put("facName", p.optString("facName")).put("isSubscribed", p.optInt("isPurchased")).put("profilePic", p.optString("bannerImage"));
            (p.optInt("isPurchased") == 1 ? post : pre).put(e);
        }
        return new JSONObject().put("status", "true").put("downloadBtnTxt", "Download").put("subscribeBtnTxt", "Subscribe")
                .put("response", new JSONObject().put("postActives", post).put("preActives", pre));
    }

    /** A partner app's page (its webLandingPage): what it offers and the PrepCash it earns. */
    static Object partnerPage(Request r) throws Exception {
        JSONArray partners = Store.table("partners");
        for (int i = 0; i < partners.length(); i++) {
            JSONObject p = partners.getJSONObject(i);
            if (URI.create(p.optString("webLandingPage")).getPath().equals(r.path)) {
                return webPage(p.optString("facName"), "<p>" + p.optString("subjectName") + " lessons, question banks and tests.</p><p>Subscribe and earn "
                        + p.optString("prepCash") + " PrepCash.</p><p><a href=\"" + p.optString("androidLink") + "\">Get the app</a></p>");
            }
        }
        return webPage("Not found", "<p>This page is not available.</p>");
    }

    static JSONArray partners(Request r) throws Exception {
        JSONArray out = new JSONArray();
        for (JSONObject p : sorted("partners", "isActive", 1, "orderBy")) {
            out.put(new JSONObject(p.toString()).put("isPurchased", purchased(r.get("email"), "partner" + p.opt("id")) ? 1 : 0));
        }
        return out;
    }

    // ---- books

    static JSONObject statusMessage(String message) throws Exception {
        return new JSONObject().put("status", StubServer.array(new JSONObject().put("message", message)));
    }

    static Object books(Request r) throws Exception {
        if (!known(r)) {
            return denied();
        }
        String email = r.get("email");
        JSONArray categories = new JSONArray();
        JSONArray data = new JSONArray();
        int inCart = 0;
        for (JSONObject c : Store.where("cart", "email", email)) {
            inCart += c.optInt("quantity");
        }
        for (JSONObject category : sorted("bookCategories", "courseID", r.getInt("courseID", 0), "orderBy")) {
            JSONArray books = new JSONArray();
            for (JSONObject b : Store.where("books", "category", category.opt("name"))) {
                JSONObject o = new JSONObject(b.toString());
                o.put("bookInCart", Store.where("cart", "email", email).stream().anyMatch(c -> c.optInt("bookID") == b.optInt("books_id")) ? 1 : 0);
                List<JSONObject> reviews = Store.where("bookReviews", "bookID", b.opt("books_id"));
                if (!reviews.isEmpty()) {
                    int[] stars = new int[6];
                    int sum = 0;
                    JSONArray rate = new JSONArray();
                    for (JSONObject v : reviews) {
                        stars[v.optInt("rating")]++;
                        sum += v.optInt("rating");
                        rate.put(new JSONObject().put("review_id", String.valueOf(v.opt("id"))).put("rating", String.valueOf(v.opt("rating"))).put("message", v.optString("message")));
                    }
                    for (int s = 1; s <= 5; s++) {
                        o.put("star" + s, stars[s]);
                    }
                    o.put("total_reviews", reviews.size()).put("average", (float) sum / reviews.size())
                            .put("percentage", Math.round(100f * (stars[4] + stars[5]) / reviews.size())).put("rate_review", rate);
                }
                books.put(o);
            }
            categories.put(category.optString("name"));
            data.put(new JSONObject().put(category.optString("name"), books));
        }
        return new JSONObject().put("appCategory", categories).put("data", data).put("cartItems", "" + inCart);
    }

    static Object addToCart(Request r) throws Exception {
        if (!known(r)) {
            return statusMessage("Please log in again");
        }
        JSONObject book = Store.find("books", "books_id", r.get("bookID"));
        if (book == null) {
            return statusMessage("No such book");
        }
        if (book.optInt("bookStock") <= 0) {
            return statusMessage("Out of stock");
        }
        for (JSONObject c : Store.where("cart", "email", r.get("email"))) {
            if (c.optInt("bookID") == book.optInt("books_id")) {
                c.put("quantity", c.optInt("quantity") + Math.max(1, r.getInt("quantity", 1)));
                return statusMessage("success");
            }
        }
        Store.insert("cart", new JSONObject().put("email", r.get("email")).put("bookID", book.optInt("books_id")).put("quantity", Math.max(1, r.getInt("quantity", 1))));
        return statusMessage("success");
    }

    static Object myOrders(Request r) throws Exception {
        if (!known(r)) {
            return statusMessage("Please log in again");
        }
        JSONArray data = new JSONArray();
        JSONObject user = r.user();
        for (JSONObject o : Store.where("orders", "email", r.get("email"))) {
            JSONArray items = new JSONArray();
            int total = 0;
            for (int i = 0; i < o.getJSONArray("items").length(); i++) {
                JSONObject item = o.getJSONArray("items").getJSONObject(i);
                JSONObject book = Store.find("books", "books_id", item.opt("bookID"));
                int pay = book.optInt("price") * (100 - book.optInt("discount")) / 100 * item.optInt("quantity");
                total += pay;
                items.put(new JSONObject().put("id", i + 1).put("book_id", book.optInt("books_id")).put("user_id", user.optInt("id"))
                        .put("pay_amount", pay).put("book_quantity", item.optInt("quantity")).put("discount", book.optInt("discount"))
                        .put("delivery_status", o.optString("status")).put("bookTitle", book.optString("books_title")).put("images", book.getJSONArray("images")));
            }
            data.put(new JSONObject().put("orderNumber", o.optString("orderNumber")).put("date", o.optString("date")).put("trackingID", o.optString("trackingID"))
                    .put("delivery_status_id", o.optString("status")).put("totalPayment", "" + total).put("cartItem", items));
        }
        return statusMessage("success").put("data", data);
    }

    static Object trackOrder(Request r) throws Exception {
        JSONObject o = Store.find("orders", "orderNumber", r.get("orderID"));
        if (o == null) {
            return new StubServer.Page("<html><body><p>No order " + r.get("orderID") + " was found.</p></body></html>");
        }
        return new StubServer.Page("<html><body><h3>Order " + o.optString("orderNumber") + "</h3><p>Placed on " + o.optString("date")
                + "</p><p>Status: " + o.optString("status") + "</p><p>Tracking ID: " + o.optString("trackingID") + "</p></body></html>");
    }

    // ---- contact us

    static Object contactUs(Request r) throws Exception {
        if (!known(r)) {
            return denied();
        }
        if (!r.has("subject") || !r.has("message")) {
            return new JSONObject().put("status", "false").put("message", "Please enter the subject and your message");
        }
        Store.insert("contactRequests", new JSONObject().put("email", r.get("email")).put("subject", r.get("subject"))
                .put("message", r.get("message")).put("phone", r.get("phone")));
        return new JSONObject().put("status", "true").put("message", "Your request has been sent");
    }
}
