// Stands in for the back ends' databases: the in-memory state of the replacement servers, loaded once
// from stubs/server/seed-905.json (merchant "905" and the booking merchant "11").
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * State shared by every request. The seed's records already carry the app's JSON names (the Java
 * field names of its models); the server adds to them and changes them in place.
 */
final class Store {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    final Gson gson = new Gson();
    final ZoneId zone;
    final JsonObject merchant;
    final JsonArray branches;
    final JsonArray deals;
    final JsonArray freebies;
    final JsonArray punchCards;
    final JsonArray gallery;
    final JsonArray feedbacks;
    final JsonArray rewardBenefits;
    final JsonArray coupons;
    final JsonArray countries;
    final JsonArray languages;
    final JsonArray members;
    final JsonObject giftCard;
    final JsonObject onlineOrdering;
    final JsonObject reservation;

    /** Verification codes issued per mobile number. */
    final Map<String, String> codes = new HashMap<>();
    /** Numbers registered but not yet members: mobile -> activated. */
    final Map<String, Boolean> newNumbers = new HashMap<>();
    /** Support mails and online-ordering requests, as received. */
    final List<JsonObject> mails = new ArrayList<>();
    final List<JsonObject> orderingRequests = new ArrayList<>();
    /** Pictures uploaded by members: file name -> bytes. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Gift-card sessions, and inquiries: transaction id -> card number (removed once added). */
    final List<String> giftSessions = new ArrayList<>();
    final Map<String, String> giftInquiries = new HashMap<>();
    /** Online-ordering salts -> session keys. */
    final Map<String, String> orderingSessions = new HashMap<>();

    private int nextId = 10000;

    Store(String seedFile) throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, JsonObject.class);
        }
        zone = ZoneId.of(seed.get("timezone").getAsString());
        merchant = seed.getAsJsonObject("merchant");
        branches = seed.getAsJsonArray("branches");
        deals = seed.getAsJsonArray("deals");
        freebies = seed.getAsJsonArray("freebies");
        punchCards = seed.getAsJsonArray("punchCards");
        gallery = seed.getAsJsonArray("gallery");
        feedbacks = seed.getAsJsonArray("feedbacks");
        rewardBenefits = seed.getAsJsonArray("rewardBenefits");
        coupons = seed.getAsJsonArray("coupons");
        countries = seed.getAsJsonArray("countries");
        languages = seed.getAsJsonArray("languages");
        members = seed.getAsJsonArray("members");
        giftCard = seed.getAsJsonObject("giftCard");
        onlineOrdering = seed.getAsJsonObject("onlineOrdering");
        reservation = seed.getAsJsonObject("reservation");
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    ZonedDateTime now() {
        return ZonedDateTime.now(zone);
    }

    String nowText() {
        return now().format(DATE_TIME);
    }

    String merchantName() {
        return merchant.get("merchantName").getAsString();
    }

    JsonObject memberBySession(String session) {
        return find(members, "session", session);
    }

    JsonObject memberByMobile(String mobile) {
        return find(members, "mobile", mobile);
    }

    /** The first record whose field equals the value, or null. */
    static JsonObject find(JsonArray records, String field, String value) {
        for (JsonElement e : records) {
            JsonObject record = e.getAsJsonObject();
            if (record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    static double num(JsonObject o, String field) {
        String s = str(o, field);
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    JsonObject copy(JsonObject o) {
        return gson.fromJson(o, JsonObject.class);
    }

    /** A copy of the given records with only the named fields. */
    static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            out.add(f, o.has(f) ? o.get(f) : new JsonPrimitive(""));
        }
        return out;
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    /** Reads a day the way the screens send it: yyyy-MM-dd, unpadded, with a time, or as text. */
    static LocalDate parseDay(String text) {
        String s = text.trim();
        String[] patterns = {"yyyy-MM-dd", "yyyy-M-d", "MM/dd/yyyy", "M/d/yyyy", "MMMM dd, yyyy", "MMMM d, yyyy",
                "MMM dd, yyyy", "MMM d, yyyy", "EEEE, MMMM dd, yyyy", "dd-MM-yyyy"};
        for (String p : patterns) {
            try {
                return LocalDate.parse(s, DateTimeFormatter.ofPattern(p, Locale.US));
            } catch (RuntimeException ignored) {
            }
        }
        try {
            return ZonedDateTime.parse(s, DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)).toLocalDate();
        } catch (RuntimeException ignored) {
        }
        int space = s.indexOf(' ');
        if (space > 0) {
            return parseDay(s.substring(0, space));
        }
        throw new IllegalArgumentException("Invalid date: " + text);
    }

    static YearMonth parseMonth(String text) {
        String s = text.trim();
        String[] patterns = {"yyyy-MM", "yyyy-M", "MM-yyyy", "M-yyyy", "MM/yyyy", "MMMM yyyy", "MMM yyyy"};
        for (String p : patterns) {
            try {
                return YearMonth.parse(s, DateTimeFormatter.ofPattern(p, Locale.US));
            } catch (RuntimeException ignored) {
            }
        }
        return YearMonth.from(parseDay(s));
    }

    static LocalTime parseTime(String text) {
        String s = text.trim();
        String[] patterns = {"HH:mm:ss", "H:mm:ss", "HH:mm", "H:mm", "hh:mm a", "h:mm a", "hh:mm:ss a"};
        for (String p : patterns) {
            try {
                return LocalTime.parse(s.toUpperCase(Locale.US), DateTimeFormatter.ofPattern(p, Locale.US));
            } catch (RuntimeException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid time: " + text);
    }
}
