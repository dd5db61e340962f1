// Stands in for the loyalty back end's reward_api.php: the operations the app posts as "method"
// with positional fields P01, P02 ..., answered as {"respcode", "respmsg"[, "recordCount"]}.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Field meanings are those of the app's call sites (ApiServiceHelper's callers). A session names the
 * member it was issued to; a verification code is the last four digits of the mobile number.
 */
final class RewardApi {

    static final String INVALID_SESSION = "Invalid or expired session";

    static final String[] PROFILE_FIELDS = {"id", "mobile", "password", "customerLogo", "firstName", "lastName",
            "email", "dateOfBirth", "telephone", "state", "city", "zip", "country", "address", "createDate",
            "myReferralCode", "touchID", "textMessages", "notifications", "emailNotif"};

    private final Store store;

    RewardApi(Store store) {
        this.store = store;
    }

    static JsonObject ok(Object respmsg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("respcode", "0000");
        if (respmsg instanceof JsonElement) {
            reply.add("respmsg", (JsonElement) respmsg);
        } else {
            reply.addProperty("respmsg", (String) respmsg);
        }
        return reply;
    }

    static JsonObject error(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("respcode", "911");
        reply.addProperty("respmsg", message);
        return reply;
    }

    JsonObject call(Map<String, String> p) {
        String method = p.getOrDefault("method", "");
        switch (method) {
            case "login_custom_integration":
                return login(p.get("P01"), p.get("P02"));
            case "register_login_mobile_number":
                return registerNumber(p.get("P01"));
            case "send_verification_code":
            case "send_activation_code_login_mobile_number":
                if (!store.merchant.get("id").getAsString().equals(p.get("P02"))) {
                    return error("Merchant does not exist!");
                }
                return sendCode(p.get("P01"), method.equals("send_verification_code"));
            case "voice_call_verification_code":
                return sendCode(p.get("P01"), true);
            case "voice_call_verification_code_temp":
                return sendCode(p.get("P01"), false);
            case "check_verification_code":
                return checkCode(p.get("P01"), p.get("P02"), false);
            case "activate_login_mobile_number":
                return checkCode(p.get("P01"), p.get("P02"), true);
            case "register_customer_v3":
                return registerCustomer(p);
            case "get_profile_with_merchant_for_mobile":
                return merchantProfile(p.get("P01"));
            case "list_language":
                return ok(store.languages);
            default:
                return withSession(method, p);
        }
    }

    /** Operations of a logged-in member: the session names the member. */
    private JsonObject withSession(String method, Map<String, String> p) {
        String session;
        switch (method) {
            case "get_merchant_deals":
            case "get_merchant_punch_card":
                session = p.get("P02");
                break;
            case "get_merchant_rewards_with_benefits_customers":
                session = p.get("P03");
                break;
            case "send_mail_go3support_v2":
                return sendMail(null, p.get("P01"), p.get("P02"), p.get("P03"), p.get("P04"), p.get("P05"), p.get("P06"));
            default:
                session = p.get("P01");
        }
        JsonObject m = store.memberBySession(session == null ? "" : session);
        if (m == null) {
            return error(INVALID_SESSION);
        }
        switch (method) {
            case "get_profile_with_customer_session":
            case "get_profile_with_customer_for_mobile":
                return ok(profile(m));
            case "get_merchant_by_id":
                return merchantProfile(p.get("P02"));
            case "api_get_merchant_customer_balance":
                return ok(list(balance(m)));
            case "my_transactions_per_merchant":
                return page(transactions(m), p.get("P02"), p.get("P03"));
            case "get_merchant_deals":
                return ok(activeDeals());
            case "get_available_reward_freebies_v2":
                return ok(freebies(m));
            case "get_merchant_punch_card":
                return punchCards(m);
            case "get_merchant_rewards_with_benefits_customers":
                return ok(store.rewardBenefits);
            case "get_merchant_gallery":
                return ok(store.gallery);
            case "get_feedbacks":
                return page(feedbacks(), p.get("P03"), p.get("P04"));
            case "create_feedbacks":
                return createFeedback(m, p.get("P04"), p.get("P05"));
            case "get_branches":
                return ok(branches());
            case "get_countries_state_info":
                return ok(store.countries);
            case "get_merchant_coupon":
                return ok(store.coupons);
            case "get_datetime":
                return ok(store.nowText());
            case "get_datetime_unix":
                return ok(String.valueOf(store.now().toEpochSecond()));
            case "get_last_checked_in_v2":
                return ok(lastCheckIn(m));
            case "check_in_transaction":
                return checkIn(m);
            case "send_mail_go3support":
                return sendMail(m, p.get("P02"), p.get("P03"), p.get("P04"), p.get("P05"), p.get("P06"), p.get("P07"));
            case "update_customer_password_with_details":
                m.addProperty("firstName", p.get("P02"));
                m.addProperty("lastName", p.get("P03"));
                m.addProperty("email", p.get("P04"));
                m.addProperty("password", p.get("P05"));
                return ok("Your details have been updated.");
            case "text_message_enabled":
                return setting(m, "textMessages", "Text messages", p.get("P04"));
            case "notification_enabled":
                return setting(m, "notifications", "Notifications", p.get("P04"));
            case "email_notification_enabled":
                return setting(m, "emailNotif", "Email notifications", p.get("P04"));
            case "touchid_enabled":
                return setting(m, "touchID", "Touch ID", p.get("P04"));
            case "use_reward_freebie":
                return claim(m, p.get("P02"));
            case "add_gift_card_transaction":
                return addGiftCard(m, p.get("P04"), p.get("P05"));
            case "insert_bundles_customer":
                return orderingRequest(m, p.get("P04"));
            case "update_customer_v2":
                updateProfile(m, p);
                return ok(profile(m));
            case "send_referral_code":
                return referral(m, p.get("P02"));
            default:
                return error("Unknown method: " + method);
        }
    }

    private static JsonArray list(JsonObject record) {
        JsonArray array = new JsonArray();
        array.add(record);
        return array;
    }

    private JsonObject login(String mobile, String merchantId) {
        JsonObject m = store.memberByMobile(mobile == null ? "" : mobile);
        if (m == null) {
            return error("Mobile number does not exist!");
        }
        if (!"905".equals(merchantId)) {
            return error("Unable to migrate to new merchant");
        }
        if (Store.str(m, "status").equals("D")) {
            return error("Your Account is Deactivated!");
        }
        return ok(session(m));
    }

    private static JsonObject session(JsonObject m) {
        JsonObject s = new JsonObject();
        s.addProperty("session", m.get("session").getAsString());
        s.addProperty("customerId", m.get("id").getAsString());
        s.addProperty("mobile", m.get("mobile").getAsString());
        s.addProperty("merchantId", "905");
        return s;
    }

    private JsonObject registerNumber(String mobile) {
        if (store.memberByMobile(mobile) != null) {
            return error("Mobile number already exists!");
        }
        store.newNumbers.put(mobile, false);
        return ok("Mobile number registered. Please verify it.");
    }

    private JsonObject sendCode(String mobile, boolean member) {
        if (member ? store.memberByMobile(mobile) == null : !store.newNumbers.containsKey(mobile)) {
            return error(member ? "Mobile number does not exist!" : "Mobile number is not registered!");
        }
        store.codes.put(mobile, mobile.substring(mobile.length() - 4));
        return ok("Verification code sent to " + mobile);
    }

    private JsonObject checkCode(String mobile, String code, boolean activate) {
        if (code == null || !code.equals(store.codes.get(mobile))) {
            return error("Invalid verification code!");
        }
        store.codes.remove(mobile);
        if (activate) {
            store.newNumbers.put(mobile, true);
            return ok("Your mobile number has been verified.");
        }
        return ok("Verification code is valid.");
    }

    /** P11 mobile (verified through activate_login_mobile_number); other fields as in update_customer_v2. */
    private JsonObject registerCustomer(Map<String, String> p) {
        String mobile = p.getOrDefault("P11", "");
        if (store.memberByMobile(mobile) != null) {
            return error("Mobile number already exists!");
        }
        if (!Boolean.TRUE.equals(store.newNumbers.get(mobile))) {
            return error("Mobile number is not verified!");
        }
        String id = store.newId();
        JsonObject m = new JsonObject();
        for (String f : PROFILE_FIELDS) {
            m.addProperty(f, "");
        }
        m.addProperty("id", id);
        m.addProperty("mobile", mobile);
        m.addProperty("telephone", mobile);
        m.addProperty("createDate", store.nowText());
        m.addProperty("myReferralCode", "REF" + id);
        m.addProperty("touchID", "0");
        m.addProperty("textMessages", "1");
        m.addProperty("notifications", "1");
        m.addProperty("emailNotif", "1");
        m.addProperty("session", "SESS-905-" + id);
        m.addProperty("status", "A");
        m.addProperty("pointsEarned", "0.00");
        m.addProperty("accuPointsEarned", "0.00");
        m.addProperty("amountEarned", "0.00");
        m.addProperty("giftCardAdded", "0.00");
        m.add("punches", new JsonObject());
        m.add("checkIns", new JsonArray());
        m.add("transactions", new JsonArray());
        updateProfile(m, p);
        store.members.add(m);
        store.newNumbers.remove(mobile);
        return ok(session(m));
    }

    /**
     * Profile fields by position: P08 first name, P09 last name, P10 email, P13 birth date,
     * P14 country, P15 state, P16 city, P17 street, P18 suite, P19 zip, P20 picture file name.
     * A field that is not sent keeps its value.
     */
    private static void updateProfile(JsonObject m, Map<String, String> p) {
        String[][] fields = {{"P08", "firstName"}, {"P09", "lastName"}, {"P10", "email"}, {"P13", "dateOfBirth"},
                {"P14", "country"}, {"P15", "state"}, {"P16", "city"}, {"P19", "zip"}, {"P20", "customerLogo"}};
        for (String[] f : fields) {
            if (p.containsKey(f[0])) {
                m.addProperty(f[1], p.get(f[0]));
            }
        }
        if (p.containsKey("P17")) {
            String suite = p.getOrDefault("P18", "");
            m.addProperty("address", suite.isEmpty() ? p.get("P17") : p.get("P17") + " " + suite);
        }
    }

    private JsonObject merchantProfile(String merchantId) {
        if (!store.merchant.get("id").getAsString().equals(merchantId)) {
            return error("Merchant does not exist!");
        }
        return ok(list(store.merchant));
    }

    static JsonArray profile(JsonObject m) {
        return list(Store.pick(m, PROFILE_FIELDS));
    }

    /** The tiers ordered by goal point; the member's tier is the last one whose goal the points reach. */
    private JsonObject balance(JsonObject m) {
        List<JsonObject> tiers = new ArrayList<>();
        for (JsonElement e : store.rewardBenefits) {
            tiers.add(e.getAsJsonObject());
        }
        tiers.sort(Comparator.comparingDouble(t -> Store.num(t, "goalPoint")));
        double points = Store.num(m, "pointsEarned");
        int level = 0;
        for (int i = 0; i < tiers.size(); i++) {
            if (points >= Store.num(tiers.get(i), "goalPoint")) {
                level = i;
            }
        }
        JsonObject tier = tiers.get(level);
        JsonObject next = level + 1 < tiers.size() ? tiers.get(level + 1) : null;
        JsonObject b = new JsonObject();
        b.addProperty("id", "905");
        b.addProperty("merchantName", store.merchantName());
        b.addProperty("pointsEarned", Store.str(m, "pointsEarned"));
        b.addProperty("accuPointsEarned", Store.str(m, "accuPointsEarned"));
        b.addProperty("amountEarned", Store.str(m, "amountEarned"));
        b.addProperty("giftCardAdded", Store.str(m, "giftCardAdded"));
        b.addProperty("checkInRate", Store.str(store.merchant, "checkInRate"));
        b.addProperty("a", String.format(Locale.US, "%.4f", Store.num(tier, "goalPoint")));
        b.addProperty("b", next == null ? "0.0000" : String.format(Locale.US, "%.4f", Store.num(next, "goalPoint")));
        b.addProperty("goalPoint", Store.str(next == null ? tier : next, "goalPoint"));
        b.addProperty("rewardLevel", Store.str(tier, "statusLevel"));
        b.addProperty("rewardName", Store.str(tier, "rewardName"));
        b.addProperty("rewardCode", Store.str(tier, "rewardCode"));
        b.addProperty("picture", Store.str(tier, "picture"));
        b.addProperty("requiredAmount", Store.str(tier, "requiredAmount"));
        b.addProperty("pointConversion", Store.str(tier, "requiredPoints"));
        b.addProperty("updateDate", store.nowText());
        return b;
    }

    /** Newest first; the seed and every new record keep that order. */
    private static JsonArray transactions(JsonObject m) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : m.getAsJsonArray("transactions")) {
            rows.add(e.getAsJsonObject());
        }
        rows.sort(Comparator.comparing((JsonObject t) -> Store.str(t, "transactionDate")).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static JsonObject page(JsonArray rows, String offsetText, String limitText) {
        int offset = offsetText == null || offsetText.isEmpty() ? 0 : Integer.parseInt(offsetText);
        int limit = limitText == null || limitText.isEmpty() ? rows.size() : Integer.parseInt(limitText);
        JsonArray page = new JsonArray();
        for (int i = offset; i < rows.size() && i < offset + limit; i++) {
            page.add(rows.get(i));
        }
        JsonObject reply = ok(page);
        reply.addProperty("recordCount", String.valueOf(rows.size()));
        return reply;
    }

    private void addTransaction(JsonObject m, String type, String title, String description, String amount,
                                String points, String rewardIdFreebie, String statusComment) {
        JsonObject t = new JsonObject();
        t.addProperty("transactionId", store.newId());
        t.addProperty("transactionDate", store.nowText());
        t.addProperty("transactionType", type);
        t.addProperty("title", title);
        t.addProperty("description", description);
        t.addProperty("amount", amount);
        t.addProperty("pointsEarned", points);
        t.addProperty("merchantName", store.merchantName());
        t.addProperty("reason", "");
        t.addProperty("rewardIdFreebie", rewardIdFreebie);
        t.addProperty("status", "Completed");
        t.addProperty("statusComment", statusComment);
        JsonArray old = m.getAsJsonArray("transactions");
        JsonArray rows = new JsonArray();
        rows.add(t);
        rows.addAll(old);
        m.add("transactions", rows);
    }

    private boolean running(JsonObject record) {
        String now = store.nowText();
        return Store.str(record, "status").equals("A")
                && Store.str(record, "startDate").compareTo(now) <= 0 && Store.str(record, "endDate").compareTo(now) >= 0;
    }

    private JsonArray activeDeals() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.deals) {
            if (running(e.getAsJsonObject())) {
                out.add(e);
            }
        }
        return out;
    }

    private JsonArray freebies(JsonObject m) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.freebies) {
            JsonObject f = e.getAsJsonObject();
            if (running(f)) {
                JsonObject r = store.copy(f);
                r.addProperty("customerId", m.get("id").getAsString());
                r.addProperty("userFreebieId", m.get("id").getAsString() + "-" + Store.str(f, "merchantRewardFreebiesId"));
                out.add(r);
            }
        }
        return out;
    }

    /** Running cards with the member's punches; a message when there is none. */
    private JsonObject punchCards(JsonObject m) {
        JsonArray out = new JsonArray();
        JsonObject punches = m.getAsJsonObject("punches");
        for (JsonElement e : store.punchCards) {
            JsonObject card = e.getAsJsonObject();
            if (running(card)) {
                JsonObject r = store.copy(card);
                String id = card.get("id").getAsString();
                r.addProperty("accumulatedHole", punches.has(id) ? punches.get(id).getAsString() : "0");
                out.add(r);
            }
        }
        return out.size() == 0 ? ok("No punch card available.") : ok(out);
    }

    private JsonArray feedbacks() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.feedbacks) {
            JsonObject r = store.copy(e.getAsJsonObject());
            r.addProperty("merchantName", store.merchantName());
            rows.add(r);
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Store.str(r, "createDate")).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private JsonObject createFeedback(JsonObject m, String comment, String rating) {
        JsonObject r = new JsonObject();
        r.addProperty("id", store.newId());
        r.addProperty("merchantId", "905");
        r.addProperty("customerId", m.get("id").getAsString());
        r.addProperty("customerName", Store.str(m, "firstName") + " " + Store.str(m, "lastName"));
        r.addProperty("customerLogo", Store.str(m, "customerLogo"));
        r.addProperty("comment", comment);
        r.addProperty("rating", rating);
        r.addProperty("createDate", store.nowText());
        store.feedbacks.add(r);
        return ok("Thank you for your feedback!");
    }

    /** Branches with this week's hours, Sunday first; dayNow marks today. */
    private JsonArray branches() {
        int today = store.now().getDayOfWeek().getValue() % 7;
        JsonArray out = new JsonArray();
        for (JsonElement e : store.branches) {
            JsonObject r = store.copy(e.getAsJsonObject());
            JsonArray hours = r.getAsJsonArray("hours");
            r.remove("hours");
            JsonArray details = new JsonArray();
            for (int day = 0; day < hours.size(); day++) {
                JsonArray inOut = hours.get(day).getAsJsonArray();
                JsonObject h = new JsonObject();
                h.addProperty("dayNow", day == today ? 1 : 0);
                h.addProperty("in", inOut.get(0).getAsString());
                h.addProperty("out", inOut.get(1).getAsString());
                details.add(h);
            }
            r.add("detailsBusinessHour", details);
            out.add(r);
        }
        return out;
    }

    private static JsonArray lastCheckIn(JsonObject m) {
        JsonArray all = m.getAsJsonArray("checkIns");
        JsonArray out = new JsonArray();
        if (all.size() > 0) {
            out.add(all.get(all.size() - 1));
        }
        return out;
    }

    private JsonObject checkIn(JsonObject m) {
        JsonArray last = lastCheckIn(m);
        LocalDate today = store.now().toLocalDate();
        if (last.size() > 0 && Store.parseDay(Store.str(last.get(0).getAsJsonObject(), "create_date")).equals(today)) {
            return error("You have already checked in today.");
        }
        double rate = Store.num(store.merchant, "checkInRate");
        addPoints(m, rate);
        addTransaction(m, "CHECK IN", "Check In", "Checked in at " + store.merchantName(), Store.money(rate),
                Store.money(rate), "", "");
        JsonObject c = new JsonObject();
        c.addProperty("id", store.newId());
        c.addProperty("amount", Store.str(store.merchant, "checkInRate"));
        c.addProperty("customer_id", m.get("id").getAsString());
        c.addProperty("transaction_id", Store.str(m.getAsJsonArray("transactions").get(0).getAsJsonObject(), "transactionId"));
        c.addProperty("create_date", store.nowText());
        c.addProperty("create_by", "app");
        c.addProperty("status", "1");
        m.getAsJsonArray("checkIns").add(c);
        return ok("You have checked in and earned " + Store.str(store.merchant, "checkInRate") + " point(s).");
    }

    private static void addPoints(JsonObject m, double points) {
        m.addProperty("pointsEarned", Store.money(Store.num(m, "pointsEarned") + points));
        m.addProperty("accuPointsEarned", Store.money(Store.num(m, "accuPointsEarned") + points));
    }

    private JsonObject sendMail(JsonObject m, String comment, String to, String from, String name, String subject,
                                String merchantId) {
        JsonObject mail = new JsonObject();
        mail.addProperty("customerId", m == null ? "" : m.get("id").getAsString());
        mail.addProperty("to", to);
        mail.addProperty("from", from);
        mail.addProperty("name", name);
        mail.addProperty("subject", subject);
        mail.addProperty("comment", comment);
        mail.addProperty("merchantId", merchantId);
        mail.addProperty("date", store.nowText());
        store.mails.add(mail);
        return ok("Your message has been sent. Thank you!");
    }

    private static JsonObject setting(JsonObject m, String field, String label, String flag) {
        m.addProperty(field, flag);
        return ok(label + ("0".equals(flag) ? " disabled." : " enabled."));
    }

    /** The reward's own goal points are deducted; the member must hold them. */
    private JsonObject claim(JsonObject m, String freebieId) {
        JsonObject f = Store.find(store.freebies, "merchantRewardFreebiesId", freebieId == null ? "" : freebieId);
        if (f == null || !running(f)) {
            return error("Reward is not available.");
        }
        double goal = Store.num(f, "goalPoints");
        double points = Store.num(m, "pointsEarned");
        if (points < goal) {
            return error("Not enough points to claim this reward.");
        }
        m.addProperty("pointsEarned", Store.money(points - goal));
        addTransaction(m, "CLAIM REWARD", Store.str(f, "title"), Store.str(f, "description"), "0.00",
                Store.money(goal), freebieId, "CLAIMED");
        return ok("You have claimed " + Store.str(f, "title") + ".");
    }

    /** The inquiry must have been made for this card and not added before; the card's balance moves to the wallet. */
    private JsonObject addGiftCard(JsonObject m, String cardNumber, String transactionId) {
        if (transactionId == null || cardNumber == null || !cardNumber.equals(store.giftInquiries.get(transactionId))) {
            return error("Invalid gift card transaction.");
        }
        JsonObject card = Store.find(store.giftCard.getAsJsonArray("cards"), "cardNumber", cardNumber);
        double amount = Store.num(card, "balance");
        if (amount <= 0) {
            return error("The gift card has no balance.");
        }
        store.giftInquiries.remove(transactionId);
        card.addProperty("balance", "0.00");
        m.addProperty("giftCardAdded", Store.money(Store.num(m, "giftCardAdded") + amount));
        addTransaction(m, "GIFT CARD", "Gift Card Reload",
                "Card ending " + cardNumber.substring(Math.max(0, cardNumber.length() - 4)), Store.money(amount),
                "0.00", "", "");
        return ok("Gift card added to your wallet.");
    }

    private JsonObject orderingRequest(JsonObject m, String branchId) {
        for (JsonObject r : store.orderingRequests) {
            if (Store.str(r, "customerId").equals(m.get("id").getAsString()) && Store.str(r, "branchId").equals(branchId)) {
                return error("You have already sent a request for this branch.");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("customerId", m.get("id").getAsString());
        r.addProperty("branchId", branchId);
        r.addProperty("date", store.nowText());
        store.orderingRequests.add(r);
        return ok("Your request has been sent to the merchant.");
    }

    /** P02 is another member's referral code; a member can be referred once. */
    private JsonObject referral(JsonObject m, String code) {
        JsonObject referrer = Store.find(store.members, "myReferralCode", code == null ? "" : code);
        if (referrer == null || referrer == m) {
            return error("Invalid referral code!");
        }
        if (m.has("referredBy")) {
            return error("A referral code has already been used.");
        }
        m.addProperty("referredBy", referrer.get("id").getAsString());
        return ok("Referral code sent!");
    }

    /** Stores an uploaded picture as the member's customerLogo. */
    JsonObject upload(Map<String, String> fields, String fileName, byte[] data) {
        JsonObject m = store.memberBySession(fields.getOrDefault("P01", ""));
        if (m == null) {
            return error(INVALID_SESSION);
        }
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".png";
        String name = "customer_" + m.get("id").getAsString() + "_" + store.newId() + ext;
        store.uploads.put(name, data);
        m.addProperty("customerLogo", name);
        return ok(name);
    }
}
