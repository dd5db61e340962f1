// Stands in for the booking back end's admin/pos_api.php: reservations of merchant "11", read from
// the query string ("method" and named parameters).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Replies are {"respcode", "respmsg"}, except store_is_closed and the appointment checks
 * ({"success", "message"}) and create/update ({"success", "message", "reply"}). Slots are 30
 * minutes; a reservation takes the minutes of its services and blocks its specialist, or one of
 * the specialists when none was chosen.
 */
final class PosApi {

    private final Store store;
    private final JsonObject detail;
    private final JsonArray services;
    private final JsonArray reservations;

    PosApi(Store store) {
        this.store = store;
        detail = store.reservation.getAsJsonObject("detail");
        services = store.reservation.getAsJsonArray("services");
        reservations = store.reservation.getAsJsonArray("reservations");
    }

    JsonObject call(Map<String, String> q) {
        String method = q.getOrDefault("method", "");
        String merchantId = q.getOrDefault("merchant_id", q.getOrDefault("txtMerchantId", "11"));
        if (!merchantId.equals(detail.get("id").getAsString())) {
            return RewardApi.error("Merchant does not exist!");
        }
        switch (method) {
            case "get_reservation_this_month_":
                return byMonth(q.get("date"), q.get("number"));
            case "get_refresh_events_app":
                return byDay(q.get("date"), q.get("number"));
            case "get_reservation_per_id":
                return perId(q.get("rh_id"));
            case "store_is_closed":
                return storeStatus(q.get("datetime"));
            case "cancel_reservation_mobile":
                return setStatus(q.get("id"), "CANCELLED");
            case "confirm_reservation_mobile":
                return setStatus(q.get("id"), "CONFIRMED");
            case "get_specialist_per_service_":
                return specialistsFor(q.get("product_ids"));
            case "get_specialist_availability_":
                return availability(q);
            case "get_time_per_day_no_sess":
                return timePerDay(q.get("day"));
            case "check_if_appointment_exist":
                return checkSlot(q.get("txtServices"), q.get("txtDateNew"), q.get("txtTime"), q.get("txtBizStart"),
                        q.get("txtBizEnd"), q.get("txtSpecialist"), null);
            case "check_if_appointment_exist_two":
                return checkSlot(q.get("txtServices"), q.get("txtDateNew"), q.get("txtTime"), q.get("txtBizStart"),
                        q.get("txtBizEnd"), q.get("txtSpecialist"), q.get("txtRhId"));
            case "create_reservation":
                return create(q);
            case "update_reservation3":
                return update(q);
            case "get_services_per_merchant_per_category":
                return RewardApi.ok(categories());
            case "get_all_merchant_details":
                return RewardApi.ok(details());
            default:
                return RewardApi.error("Unknown method: " + method);
        }
    }

    /** Ten digits: a stored "1XXXXXXXXXX" mobile loses its leading 1. */
    static String phone(String text) {
        String d = Store.digits(text);
        return d.length() == 11 && d.startsWith("1") ? d.substring(1) : d;
    }

    /** Services named by id or by name in a comma list ("4, 7, " or "Manicure, Pedicure"). */
    private List<JsonObject> servicesOf(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (String token : (list == null ? "" : list).split(",")) {
            String t = token.trim();
            if (t.isEmpty()) {
                continue;
            }
            JsonObject s = Store.find(services, "id", t);
            if (s == null) {
                s = Store.find(services, "name", t);
            }
            if (s == null) {
                return null;
            }
            out.add(s);
        }
        return out;
    }

    private static int minutes(List<JsonObject> list) {
        int total = 0;
        for (JsonObject s : list) {
            total += Integer.parseInt(Store.str(s, "minutesOfProduct"));
        }
        return total;
    }

    private JsonObject specialist(String id) {
        return Store.find(detail.getAsJsonArray("specialist"), "id", id == null ? "" : id.trim());
    }

    private static String fullName(JsonObject sp) {
        return Store.str(sp, "firstName") + " " + Store.str(sp, "lastName");
    }

    private JsonObject hours(LocalDate day) {
        String name = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US);
        return Store.find(detail.getAsJsonArray("businessHours"), "day", name);
    }

    private static boolean closed(JsonObject hours) {
        return hours == null || Store.str(hours, "isClose").equals("1");
    }

    /** The record as the app reads it, with the minutes and display time worked out. */
    private JsonObject view(JsonObject r) {
        JsonObject v = store.copy(r);
        List<JsonObject> list = servicesOf(Store.str(r, "productId"));
        LocalTime time = Store.parseTime(Store.str(r, "reservationTime"));
        v.addProperty("duration", String.valueOf(list == null ? 0 : minutes(list)));
        v.addProperty("normalTime", time.format(Store.CLOCK));
        v.addProperty("appTime", time.format(Store.CLOCK));
        return v;
    }

    private JsonArray mine(String number, YearMonth month, LocalDate day) {
        String mobile = phone(number);
        JsonArray out = new JsonArray();
        for (JsonElement e : reservations) {
            JsonObject r = e.getAsJsonObject();
            LocalDate date = Store.parseDay(Store.str(r, "reservationDate"));
            if (phone(Store.str(r, "mobile")).equals(mobile)
                    && (month == null || YearMonth.from(date).equals(month)) && (day == null || date.equals(day))) {
                out.add(view(r));
            }
        }
        return out;
    }

    private JsonObject byMonth(String date, String number) {
        return RewardApi.ok(mine(number, Store.parseMonth(date), null));
    }

    private JsonObject byDay(String date, String number) {
        return RewardApi.ok(mine(number, null, Store.parseDay(date)));
    }

    private JsonObject perId(String id) {
        JsonObject r = Store.find(reservations, "id", id == null ? "" : id);
        if (r == null) {
            return RewardApi.error("Reservation does not exist!");
        }
        JsonObject v = view(r);
        JsonObject out = new JsonObject();
        out.addProperty("id", Store.str(r, "id"));
        String person = Store.str(r, "salesPerson");
        out.addProperty("specialistName", person.isEmpty() ? "Any Specialist" : person);
        out.addProperty("services", Store.str(r, "products").replaceAll(",\\s*$", ""));
        out.addProperty("notes", Store.str(r, "notes"));
        out.addProperty("reservationDate", Store.str(r, "reservationDate"));
        out.addProperty("reservationTime", Store.str(r, "reservationTime"));
        out.addProperty("duration", Store.str(v, "duration"));
        return RewardApi.ok(out);
    }

    private static JsonObject resMessage(boolean success, JsonElement message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.add("message", message);
        return reply;
    }

    private static JsonObject resMessage(boolean success, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("message", message);
        return reply;
    }

    private JsonObject storeStatus(String datetime) {
        JsonObject h = hours(Store.parseDay(datetime));
        if (closed(h)) {
            return resMessage(false, "Sorry, store is closed.");
        }
        JsonObject time = new JsonObject();
        time.addProperty("reservationEndTime", Store.str(h, "resEndTime"));
        return resMessage(true, time);
    }

    private JsonObject setStatus(String id, String status) {
        JsonObject r = Store.find(reservations, "id", id == null ? "" : id);
        if (r == null) {
            return RewardApi.error("Reservation does not exist!");
        }
        String current = Store.str(r, "status");
        if (current.equals(status) || current.equals("DONE") || current.equals("CANCELLED")) {
            return RewardApi.error("Reservation is already " + current.toLowerCase(Locale.US) + ".");
        }
        r.addProperty("status", status);
        r.addProperty("reservationStatusId", status.equals("CONFIRMED") ? "2" : "3");
        r.addProperty("updateBy", "rewards");
        r.addProperty("updateDate", store.nowText());
        return RewardApi.ok("Your reservation has been " + status.toLowerCase(Locale.US) + ".");
    }

    /** Specialists who do every chosen service, with the services' total minutes. */
    private JsonObject specialistsFor(String productIds) {
        List<JsonObject> chosen = servicesOf(productIds);
        if (chosen == null || chosen.isEmpty()) {
            return RewardApi.error("Service does not exist!");
        }
        JsonArray people = new JsonArray();
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        StringBuilder key = new StringBuilder();
        for (JsonObject s : chosen) {
            key.append(Store.str(s, "id")).append(',');
        }
        for (JsonElement e : detail.getAsJsonArray("specialist")) {
            JsonObject sp = e.getAsJsonObject();
            List<String> offered = new ArrayList<>();
            for (String t : Store.str(sp, "services").split(",")) {
                offered.add(t.trim());
            }
            boolean all = true;
            for (JsonObject s : chosen) {
                all &= offered.contains(Store.str(s, "id"));
            }
            if (all) {
                people.add(sp);
                ids.append(Store.str(sp, "id")).append(',');
                names.append(fullName(sp)).append(", ");
            }
        }
        if (people.size() == 0) {
            return RewardApi.error("No specialist is available for the selected services.");
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", key.toString());
        out.addProperty("merchantId", detail.get("id").getAsString());
        out.addProperty("totalMins", minutes(chosen));
        out.addProperty("specialistId", ids.toString());
        out.addProperty("specialist", names.toString().trim());
        out.add("specialists", people);
        return RewardApi.ok(out);
    }

    /**
     * Whether [start, start + length) is free on the day: for a named specialist no reservation of
     * theirs may overlap; otherwise fewer than capacity reservations may.
     */
    private boolean free(LocalDate day, LocalTime start, int length, String specialistId, String excludeId, int capacity) {
        int overlapping = 0;
        for (JsonElement e : reservations) {
            JsonObject r = e.getAsJsonObject();
            if (Store.str(r, "status").equals("CANCELLED") || Store.str(r, "id").equals(excludeId)
                    || !Store.parseDay(Store.str(r, "reservationDate")).equals(day)) {
                continue;
            }
            LocalTime from = Store.parseTime(Store.str(r, "reservationTime"));
            List<JsonObject> list = servicesOf(Store.str(r, "productId"));
            LocalTime to = from.plusMinutes(list == null ? 0 : minutes(list));
            if (from.isBefore(start.plusMinutes(length)) && start.isBefore(to)) {
                if (specialistId.isEmpty()) {
                    overlapping++;
                } else {
                    for (String id : Store.str(r, "salePersonIds").split(",")) {
                        if (id.trim().equals(specialistId)) {
                            return false;
                        }
                    }
                }
            }
        }
        return overlapping < capacity;
    }

    private int specialistCount() {
        return detail.getAsJsonArray("specialist").size();
    }

    private JsonObject availability(Map<String, String> q) {
        String date = q.containsKey("reservation_date") ? q.get("reservation_date") : q.get("date");
        LocalDate day = Store.parseDay(date);
        JsonObject h = hours(day);
        if (closed(h)) {
            return RewardApi.error("Sorry, store is closed.");
        }
        String chosen = q.getOrDefault("specialist_id", "");
        if (specialist(chosen) == null) {
            chosen = q.getOrDefault("sp_id", "");
        }
        String specialistId = specialist(chosen) == null ? "" : chosen.trim();
        String count = q.getOrDefault("specs_count", "");
        int capacity = count.matches("[0-9]+") ? Math.min(Integer.parseInt(count), specialistCount()) : specialistCount();
        LocalTime end = Store.parseTime(Store.str(h, "resEndTime"));
        LocalDateTime now = store.now().toLocalDateTime();
        JsonArray out = new JsonArray();
        int id = 0;
        for (LocalTime t = Store.parseTime(Store.str(h, "resStartTime")); t.isBefore(end); t = t.plusMinutes(30)) {
            JsonObject slot = new JsonObject();
            slot.addProperty("id", ++id);
            slot.addProperty("time", t.format(Store.CLOCK));
            slot.addProperty("startTime", t.format(Store.CLOCK));
            slot.addProperty("endTime", t.plusMinutes(30).format(Store.CLOCK));
            slot.addProperty("origReturn", t.format(Store.TIME));
            slot.addProperty("isAvailable", free(day, t, 30, specialistId, null, capacity) ? "0" : "1");
            slot.addProperty("timePast", LocalDateTime.of(day, t).isBefore(now) ? "1" : "0");
            slot.addProperty("checked", false);
            out.add(slot);
        }
        return RewardApi.ok(out);
    }

    /**
     * The day's reservation hours, on a closed day too: store_is_closed and the slot checks answer
     * for closing. day is a weekday name ("Monday", "Mon") or a date.
     */
    private JsonObject timePerDay(String day) {
        String text = day == null ? "" : day.trim();
        LocalDate date = null;
        for (DayOfWeek d : DayOfWeek.values()) {
            if (d.getDisplayName(TextStyle.FULL, Locale.US).equalsIgnoreCase(text)
                    || d.getDisplayName(TextStyle.SHORT, Locale.US).equalsIgnoreCase(text)) {
                date = store.now().toLocalDate().with(TemporalAdjusters.nextOrSame(d));
            }
        }
        JsonObject h = hours(date != null ? date : Store.parseDay(text));
        if (h == null) {
            return RewardApi.error("No business hours for this day.");
        }
        JsonObject out = new JsonObject();
        out.addProperty("startTime", Store.str(h, "resStartTime"));
        out.addProperty("endTime", Store.str(h, "resEndTime"));
        return RewardApi.ok(out);
    }

    /** Null when the slot can be booked, else the reason. */
    private String refusal(List<JsonObject> chosen, LocalDate day, LocalTime time, String bizStart, String bizEnd,
                           String specialistId, String excludeId) {
        if (chosen == null || chosen.isEmpty()) {
            return "Service does not exist!";
        }
        JsonObject h = hours(day);
        if (closed(h)) {
            return "Sorry, store is closed.";
        }
        LocalTime start = Store.parseTime(bizStart == null || bizStart.isEmpty() ? Store.str(h, "resStartTime") : bizStart);
        LocalTime end = Store.parseTime(bizEnd == null || bizEnd.isEmpty() ? Store.str(h, "resEndTime") : bizEnd);
        if (time.isBefore(start) || !time.isBefore(end)) {
            return "The selected time is outside business hours.";
        }
        if (LocalDateTime.of(day, time).isBefore(store.now().toLocalDateTime())) {
            return "The selected time has already passed.";
        }
        if (!free(day, time, minutes(chosen), specialistId, excludeId, specialistCount())) {
            return "The selected time is already taken. Please choose another time.";
        }
        return null;
    }

    private String specialistId(String id) {
        return specialist(id) == null ? "" : id.trim();
    }

    private JsonObject checkSlot(String products, String date, String time, String bizStart, String bizEnd,
                                 String specialist, String rhId) {
        String reason = refusal(servicesOf(products), Store.parseDay(date), Store.parseTime(time), bizStart, bizEnd,
                specialistId(specialist), rhId);
        return resMessage(reason == null, reason == null ? "The selected time is available." : reason);
    }

    private static JsonObject respResMessage(boolean success, JsonElement message, String reply) {
        JsonObject out = resMessage(success, message);
        out.addProperty("reply", reply);
        return out;
    }

    private static JsonObject code(String code, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("responseCode", code);
        m.addProperty("responseMessage", message);
        return m;
    }

    /** An email registered to a member with another number cannot book. */
    private boolean emailTaken(String email, String mobile) {
        for (JsonElement e : store.members) {
            JsonObject m = e.getAsJsonObject();
            if (!email.isEmpty() && Store.str(m, "email").equalsIgnoreCase(email) && !phone(Store.str(m, "mobile")).equals(mobile)) {
                return true;
            }
        }
        return false;
    }

    /** Sets date, time, services, specialist and customer fields from the query. */
    private void fill(JsonObject r, Map<String, String> q, List<JsonObject> chosen, String specialistId) {
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (JsonObject s : chosen) {
            ids.append(Store.str(s, "id")).append(", ");
            names.append(Store.str(s, "name")).append(", ");
        }
        JsonObject sp = specialist(specialistId);
        LocalDate day = Store.parseDay(q.get("txtDateNew"));
        LocalTime time = Store.parseTime(q.get("txtTime"));
        r.addProperty("reservationDate", day.format(Store.DATE));
        r.addProperty("reservationTime", time.format(Store.TIME));
        r.addProperty("productId", ids.toString());
        r.addProperty("products", names.toString());
        r.addProperty("categoryId", Store.str(chosen.get(0), "categoryId"));
        r.addProperty("salePersonIds", specialistId);
        r.addProperty("salesPerson", sp == null ? "" : fullName(sp));
        r.addProperty("firstName", q.getOrDefault("txtFirstName", ""));
        r.addProperty("lastName", q.getOrDefault("txtLastName", ""));
        r.addProperty("mobile", phone(q.getOrDefault("txtContactNumber", q.getOrDefault("txtPhoneNumber", ""))));
        r.addProperty("emailAddress", q.getOrDefault("txtEmail", ""));
        r.addProperty("notes", q.getOrDefault("txtNotes", ""));
        r.addProperty("isMidshift", q.getOrDefault("txtMidShift", "0"));
        JsonObject member = Store.find(store.members, "mobile", "1" + Store.str(r, "mobile"));
        r.addProperty("customerId", member == null ? "" : Store.str(member, "id"));
    }

    private JsonObject create(Map<String, String> q) {
        List<JsonObject> chosen = servicesOf(q.get("txtServices"));
        String specialistId = specialistId(q.get("txtSpecialist"));
        String mobile = phone(q.getOrDefault("txtContactNumber", q.getOrDefault("txtPhoneNumber", "")));
        if (emailTaken(q.getOrDefault("txtEmail", ""), mobile)) {
            return respResMessage(false, code("911", "The entered email address is already registered."), "");
        }
        String reason = refusal(chosen, Store.parseDay(q.get("txtDateNew")), Store.parseTime(q.get("txtTime")),
                q.get("txtBizStart"), q.get("txtBizEnd"), specialistId, null);
        if (reason != null) {
            return respResMessage(false, code("911", reason), "");
        }
        JsonObject r = new JsonObject();
        String id = store.newId();
        r.addProperty("id", id);
        r.addProperty("rhId", id);
        r.addProperty("wlId", "0");
        r.addProperty("merchantId", detail.get("id").getAsString());
        r.addProperty("branchId", q.getOrDefault("txtBranchId", ""));
        fill(r, q, chosen, specialistId);
        r.addProperty("status", "PENDING");
        r.addProperty("reservationStatusId", "1");
        r.addProperty("paymentType", "");
        r.addProperty("dateIndex", "0");
        r.addProperty("isSentSms", "0");
        r.addProperty("isSentMail", "0");
        r.addProperty("isSentPushnotif", "0");
        r.addProperty("createBy", q.getOrDefault("txtCreateBy", ""));
        r.addProperty("createDate", store.nowText());
        r.addProperty("updateBy", "");
        r.addProperty("updateDate", "");
        reservations.add(r);
        return respResMessage(true, code("0000", "Reservation " + id + " created."),
                "Your appointment is booked on " + Store.str(r, "reservationDate") + " at " + Store.str(view(r), "normalTime") + ".");
    }

    private JsonObject update(Map<String, String> q) {
        JsonObject r = Store.find(reservations, "id", q.getOrDefault("txtRhId", ""));
        if (r == null) {
            return respResMessage(false, new JsonPrimitive("Reservation does not exist!"), "");
        }
        List<JsonObject> chosen = servicesOf(q.get("txtServices"));
        String specialistId = specialistId(q.get("txtSpecialist"));
        String reason = refusal(chosen, Store.parseDay(q.get("txtDateNew")), Store.parseTime(q.get("txtTime")),
                q.get("biz_start_time"), q.get("biz_end_time"), specialistId, Store.str(r, "id"));
        if (reason != null) {
            return respResMessage(false, new JsonPrimitive(reason), "");
        }
        fill(r, q, chosen, specialistId);
        if (Store.str(r, "status").equals("CANCELLED")) {
            r.addProperty("status", "PENDING");
            r.addProperty("reservationStatusId", "1");
        }
        r.addProperty("updateBy", q.getOrDefault("txtCreateBy", ""));
        r.addProperty("updateDate", store.nowText());
        return respResMessage(true, new JsonPrimitive("Reservation " + Store.str(r, "id") + " updated."),
                "Your appointment is moved to " + Store.str(r, "reservationDate") + " at " + Store.str(view(r), "normalTime") + ".");
    }

    /** Categories with their active services nested. */
    private JsonArray categories() {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.reservation.getAsJsonArray("categories")) {
            JsonObject c = store.copy(e.getAsJsonObject());
            JsonArray nested = new JsonArray();
            for (JsonElement s : services) {
                if (Store.str(s.getAsJsonObject(), "categoryId").equals(Store.str(c, "id"))
                        && Store.str(s.getAsJsonObject(), "status").equals("A")) {
                    nested.add(s);
                }
            }
            c.add("services", nested);
            out.add(c);
        }
        return out;
    }

    private JsonArray details() {
        JsonObject d = store.copy(detail);
        d.add("services", services);
        d.add("serviceCategory", store.reservation.getAsJsonArray("categories"));
        JsonArray out = new JsonArray();
        out.add(d);
        return out;
    }
}
