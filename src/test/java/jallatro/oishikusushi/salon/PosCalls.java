package jallatro.oishikusushi.salon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;

import stubs.server.StubServer;

/**
 * Calls the replacement booking server's pos_api.php as the member's own requests would, to set up
 * and read reservations of the seed member (mobile 15551234567) around a test.
 */
final class PosCalls {

    static final String MOBILE = "5551234567";

    private PosCalls() {
    }

    static JsonObject call(String... keyValues) {
        StubServer.start();
        StringBuilder url = new StringBuilder("https://reservation.example/admin/pos_api.php?");
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                url.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            try (Reader in = new InputStreamReader(new URL(url.toString()).openStream(), StandardCharsets.UTF_8)) {
                return new JsonParser().parse(in).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Books the services (ids) for the member at the time ("HH:mm:ss"); returns the reservation id. */
    static String book(LocalDate day, String time, String services) {
        JsonObject reply = call("method", "create_reservation", "txtDateNew", day.toString(), "txtMerchantId", "11",
                "txtServices", services, "txtBranchId", "11", "txtMidShift", "0", "txtTime", time,
                "txtFirstName", "Maria", "txtLastName", "Santos", "txtPhoneNumber", MOBILE, "txtContactNumber", MOBILE,
                "txtEmail", "", "txtNotes", "", "txtCreateBy", "rewards", "txtSpecialist", "");
        String message = reply.getAsJsonObject("message").get("responseMessage").getAsString();
        return message.replaceAll("\\D", "");
    }

    /** The member's reservations on the day, as the server holds them. */
    static JsonArray reservations(LocalDate day) {
        return call("method", "get_refresh_events_app", "date", day.toString(), "number", MOBILE, "merchant_id", "11")
                .getAsJsonArray("respmsg");
    }

    static JsonObject reservation(String id) {
        return call("method", "get_reservation_per_id", "rh_id", id, "wl_id", "").getAsJsonObject("respmsg");
    }

    /** The member's reservation on the day at the time ("HH:mm:ss"), as the server holds it. */
    static JsonObject at(LocalDate day, String time) {
        for (JsonElement e : reservations(day)) {
            if (e.getAsJsonObject().get("reservationTime").getAsString().equals(time)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no reservation at " + time + " in " + reservations(day));
    }

    /** Sets a field of the booking merchant's hours on the weekday in the server's store; returns the value it had. */
    static String setHours(DayOfWeek day, String field, String value) {
        StubServer.start();
        try {
            Field storeField = StubServer.class.getDeclaredField("store");
            storeField.setAccessible(true);
            Object store = storeField.get(null);
            Field reservation = store.getClass().getDeclaredField("reservation");
            reservation.setAccessible(true);
            synchronized (store) {
                for (JsonElement e : ((JsonObject) reservation.get(store)).getAsJsonObject("detail").getAsJsonArray("businessHours")) {
                    JsonObject hours = e.getAsJsonObject();
                    if (hours.get("day").getAsString().equals(day.getDisplayName(TextStyle.FULL, Locale.US))) {
                        String old = hours.get(field).getAsString();
                        hours.addProperty(field, value);
                        return old;
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no hours for " + day);
    }

    static String status(LocalDate day, String id) {
        for (JsonElement e : reservations(day)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject().get("status").getAsString();
            }
        }
        return null;
    }
}
