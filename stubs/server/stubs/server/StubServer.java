// Stands in for every back end the app calls by its https URLs (loyalty and booking APIs, QR codes,
// gift cards, online ordering, map directions, pictures and web pages), served on 127.0.0.1:443.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Runs reach it through -Djdk.net.hosts.file=stubs/hosts, which points every host the app names at
 * 127.0.0.1, and a trust store holding the certificate of the key store read here. State lives in
 * memory for the life of the JVM, seeded from stubs/server/seed-905.json (system property
 * stubs.seed). Seed member: mobile 15551234567, session SESS-905-1001. A verification code sent to
 * a number is the number's last four digits.
 */
public final class StubServer {

    private static HttpsServer server;
    private static Store store;
    private static RewardApi rewardApi;
    private static PosApi posApi;

    private StubServer() {
    }

    /** Starts the server once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            store = new Store(System.getProperty("stubs.seed", "stubs/server/seed-905.json"));
            rewardApi = new RewardApi(store);
            posApi = new PosApi(store);

            char[] password = "changeit".toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore", "target/stubs-tls.p12"))) {
                keyStore.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);

            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", StubServer::handle);
            https.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            https.start();
            server = https;
        } catch (Exception e) {
            throw new IllegalStateException("Stub server did not start", e);
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase(Locale.US);
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");

            synchronized (store) {
                if (path.endsWith("/reward_api.php")) {
                    if (type != null && type.startsWith("multipart/form-data")) {
                        json(ex, upload(type, body));
                    } else {
                        json(ex, rewardApi.call(form(new String(body, StandardCharsets.UTF_8))));
                    }
                } else if (path.endsWith("/pos_api.php")) {
                    json(ex, posApi.call(query));
                } else if (path.endsWith("/api/encryptCode")) {
                    json(ex, qrCode(form(new String(body, StandardCharsets.UTF_8))));
                } else if (host.equals("svr.orderhost.example") && path.startsWith("/api.php")) {
                    json(ex, ordering(query));
                } else if (host.equals("svr.orderhost.example") && path.equals("/ws/api/ezrewardsbranches")) {
                    json(ex, orderingBranches(query));
                } else if (path.endsWith("/webservices/login")) {
                    xml(ex, giftLogin(query));
                } else if (path.endsWith("/webservices/inquire")) {
                    xml(ex, giftInquire(query));
                } else if (path.endsWith("/api/directions/json")) {
                    json(ex, directions(query.get("origin"), query.get("destination")));
                } else if (path.matches(".*\\.(png|jpg|jpeg|gif)$") || path.contains("pictures/")) {
                    picture(ex, path);
                } else {
                    page(ex, host, path, query);
                }
            }
        } catch (RuntimeException e) {
            json(ex, RewardApi.error(String.valueOf(e.getMessage())));
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Decodes name=value pairs of a query string or a form body. */
    static Map<String, String> form(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void json(HttpExchange ex, JsonObject reply) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void xml(HttpExchange ex, String reply) throws IOException {
        send(ex, 200, "text/xml; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    /** multipart/form-data upload of a customer picture: text parts (P01 = session) and one file part. */
    private static JsonObject upload(String type, byte[] body) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String fileName = "picture.png";
        byte[] file = new byte[0];
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.lastIndexOf("\r\n"));
            String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return rewardApi.upload(fields, fileName, file);
    }

    /** The QR text is Base64 of "merchant|customer|type|object". */
    private static JsonObject qrCode(Map<String, String> f) {
        String plain = f.getOrDefault("merchant_id", "") + "|" + f.getOrDefault("customer_id", "") + "|"
                + f.getOrDefault("type", "") + "|" + f.getOrDefault("object_id", "");
        JsonObject reply = new JsonObject();
        reply.addProperty("qrCode", Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8)));
        return reply;
    }

    // ---- gift cards (XML) ----

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** P01 user, P02 gift merchant, P03 md5 of the PIN. */
    private static String giftLogin(Map<String, String> q) {
        JsonObject g = store.giftCard;
        if (!Store.str(g, "user").equals(q.get("P01")) || !Store.str(g, "merchantId").equals(q.get("P02"))
                || !md5(Store.str(g, "pin")).equalsIgnoreCase(q.getOrDefault("P03", ""))) {
            return giftError("1001");
        }
        String session = "G3S-" + store.newId();
        store.giftSessions.add(session);
        return "<response><responseCode>0000</responseCode><responseMessage><sessionID>" + session
                + "</sessionID></responseMessage></response>";
    }

    /** A refusal: 1001 a login or session refused, 1002 an unknown card. */
    private static String giftError(String code) {
        return "<response><responseCode>" + code + "</responseCode></response>";
    }

    /** P01 session, P02 gift merchant, P03 card number; each inquiry gets a transaction id. */
    private static String giftInquire(Map<String, String> q) {
        if (!store.giftSessions.contains(q.getOrDefault("P01", ""))
                || !Store.str(store.giftCard, "merchantId").equals(q.get("P02"))) {
            return giftError("1001");
        }
        JsonObject card = Store.find(store.giftCard.getAsJsonArray("cards"), "cardNumber", q.getOrDefault("P03", ""));
        if (card == null) {
            return giftError("1002");
        }
        String transaction = "G3T-" + store.newId();
        store.giftInquiries.put(transaction, Store.str(card, "cardNumber"));
        return "<response><responseCode>0000</responseCode><transactionID>" + transaction + "</transactionID><cardBalance>"
                + Store.str(card, "balance") + "</cardBalance><mobileNumber>" + Store.str(card, "mobileNumber")
                + "</mobileNumber></response>";
    }

    // ---- online ordering ----

    private static JsonObject ordering(Map<String, String> q) {
        String method = q.getOrDefault("method", "");
        JsonObject reply = new JsonObject();
        switch (method) {
            case "_authenticate": {
                boolean ok = Store.str(store.onlineOrdering, "authToken").equals(q.get("token"));
                JsonObject keys = new JsonObject();
                if (ok) {
                    String salt = "SALT" + store.newId();
                    String session = "OLO" + store.newId();
                    store.orderingSessions.put(salt, session);
                    keys.addProperty("saltKey", salt);
                    keys.addProperty("sessionKey", session);
                }
                reply.addProperty("responseCode", ok ? "0000" : "0001");
                reply.add("respMessage", keys);
                return reply;
            }
            case "doencrypt": {
                String salt = q.getOrDefault("salt", "");
                String data = q.getOrDefault("data", "");
                reply.addProperty("ret", store.orderingSessions.containsKey(salt)
                        ? Base64.getUrlEncoder().withoutPadding().encodeToString((salt + "|" + data).getBytes(StandardCharsets.UTF_8))
                        : "");
                return reply;
            }
            case "checkuserifexist": {
                String[] fields = decrypt(q);
                JsonObject exist = new JsonObject();
                boolean found = false;
                if (fields != null) {
                    JsonObject user = Store.find(store.onlineOrdering.getAsJsonArray("users"), "email", fields[0]);
                    found = user != null && Store.str(user, "password").equals(fields.length > 1 ? fields[1] : "");
                }
                exist.addProperty("exist", found ? "1" : "0");
                reply.addProperty("responseCode", fields == null ? "0001" : "0000");
                reply.add("responseMsg", exist);
                return reply;
            }
            case "createuser": {
                String[] fields = decrypt(q);
                JsonArray users = store.onlineOrdering.getAsJsonArray("users");
                if (fields == null || fields.length < 5 || Store.find(users, "email", fields[3]) != null) {
                    JsonObject error = new JsonObject();
                    error.addProperty("message", fields == null ? "Invalid session." : "The email address is already used.");
                    reply.addProperty("responseCode", "0001");
                    reply.add("respMessage", error);
                    return reply;
                }
                JsonObject user = new JsonObject();
                user.addProperty("name", fields[1]);
                user.addProperty("mobile", fields[2]);
                user.addProperty("email", fields[3]);
                user.addProperty("password", fields[4]);
                users.add(user);
                JsonObject created = new JsonObject();
                created.addProperty("message", "User created.");
                reply.addProperty("responseCode", "0000");
                reply.add("respMessage", created);
                return reply;
            }
            default:
                return RewardApi.error("Unknown method: " + method);
        }
    }

    /** The ordering restaurants linked to the merchant's branches, for the ordering host's API key. */
    private static JsonObject orderingBranches(Map<String, String> q) {
        if (!Store.str(store.onlineOrdering, "authToken").equals(q.get("apikey"))) {
            return RewardApi.error("Invalid API key.");
        }
        JsonArray rows = new JsonArray();
        for (JsonElement row : store.onlineOrdering.getAsJsonArray("branches")) {
            if (Store.str(row.getAsJsonObject(), "rwMerchantId").equals(q.get("merchantid"))) {
                rows.add(row);
            }
        }
        return RewardApi.ok(rows);
    }

    /** The "##"-separated fields of data made by doencrypt, when saltkey and sessionkey belong together. */
    private static String[] decrypt(Map<String, String> q) {
        String salt = q.getOrDefault("saltkey", "");
        if (!q.getOrDefault("sessionkey", "").equals(store.orderingSessions.get(salt))) {
            return null;
        }
        String plain = new String(Base64.getUrlDecoder().decode(q.getOrDefault("data", "")), StandardCharsets.UTF_8);
        if (!plain.startsWith(salt + "|")) {
            return null;
        }
        return plain.substring(salt.length() + 1).split("##", -1);
    }

    // ---- directions ----

    private static JsonObject distance(String text, double value) {
        JsonObject d = new JsonObject();
        d.addProperty("text", text);
        d.addProperty("value", Math.round(value));
        return d;
    }

    private static JsonObject location(double[] point) {
        JsonObject l = new JsonObject();
        l.addProperty("lat", point[0]);
        l.addProperty("lng", point[1]);
        return l;
    }

    /**
     * Only a "lat,lng" pair of numbers is read here. A real directions service also accepts place
     * names and addresses, but this stub answers any such origin or destination with status
     * NOT_FOUND and an empty routes array.
     */
    private static double[] point(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** One leg with one step; the distance is the great-circle distance, driven at 40 km/h. */
    static JsonObject directions(String origin, String destination) {
        JsonObject reply = new JsonObject();
        JsonArray routes = new JsonArray();
        double[] from = point(origin);
        double[] to = point(destination);
        if (from == null || to == null) {
            reply.add("routes", routes);
            reply.addProperty("status", "NOT_FOUND");
            return reply;
        }
        double lat1 = Math.toRadians(from[0]);
        double lat2 = Math.toRadians(to[0]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to[1] - from[1]);
        // Unlike a real directions service, which follows roads, the distance here is the straight
        // great-circle (haversine) distance on a sphere of radius 6371 km. For example, one degree
        // of latitude gives about 111195 m, shown as "111.2 km". At 40 km/h, which is about 11.11
        // m/s, that takes about 10008 s, rounded to "167 mins".
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        double meters = 2 * 6371000 * Math.asin(Math.sqrt(h));
        String text = meters >= 1000 ? String.format(Locale.US, "%.1f km", meters / 1000) : Math.round(meters) + " m";
        double seconds = meters / (40 / 3.6);
        // Every route is one leg with one step, and its duration is never shown as less than 1
        // min, even when origin and destination are the same point.
        long minutes = Math.max(1, Math.round(seconds / 60));

        JsonObject step = new JsonObject();
        step.add("distance", distance(text, meters));
        step.add("duration", distance(minutes + (minutes == 1 ? " min" : " mins"), seconds));
        step.add("start_location", location(from));
        step.add("end_location", location(to));
        step.addProperty("travel_mode", "DRIVING");
        JsonArray steps = new JsonArray();
        steps.add(step);

        JsonObject leg = new JsonObject();
        leg.add("distance", step.get("distance"));
        leg.add("duration", step.get("duration"));
        leg.addProperty("start_address", origin);
        leg.addProperty("end_address", destination);
        leg.add("start_location", location(from));
        leg.add("end_location", location(to));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);

        JsonObject route = new JsonObject();
        route.addProperty("summary", "Direct");
        route.add("legs", legs);
        routes.add(route);
        reply.add("routes", routes);
        reply.addProperty("status", "OK");
        return reply;
    }

    // ---- pictures and pages ----

    /** An uploaded picture, or a small solid PNG whose colour comes from the path. */
    private static void picture(HttpExchange ex, String path) throws IOException {
        byte[] uploaded = store.uploads.get(path.substring(path.lastIndexOf('/') + 1));
        if (uploaded != null) {
            send(ex, 200, "image/png", uploaded);
            return;
        }
        BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void html(HttpExchange ex, int status, String title, String body) throws IOException {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body><h1>"
                + escape(title) + "</h1>" + body + "</body></html>";
        send(ex, status, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static void page(HttpExchange ex, String host, String path, Map<String, String> q) throws IOException {
        JsonObject m = store.merchant;
        if (path.endsWith("/public/pages/about.html")) {
            html(ex, 200, "About " + store.merchantName(), "<p>" + escape(Store.str(m, "address") + ", "
                    + Store.str(m, "city") + ", " + Store.str(m, "state")) + "</p><p>" + escape(Store.str(m, "supportemail")) + "</p>");
        } else if (path.endsWith("/public/pages/legal.html")) {
            html(ex, 200, "Terms and Privacy", "<p>Points, rewards and gift-card balances of "
                    + escape(store.merchantName()) + " have no cash value.</p>");
        } else if (path.matches(".*/public/pages/branch-\\w+\\.html")) {
            JsonObject b = Store.find(store.branches, "id", path.replaceAll(".*/branch-(\\w+)\\.html", "$1"));
            if (b == null) {
                html(ex, 404, "Not found", "");
            } else {
                html(ex, 200, store.merchantName() + " - " + Store.str(b, "name"), "<p>" + escape(Store.str(b, "address"))
                        + "</p><p>" + escape(Store.str(b, "businessHoursIn") + " to " + Store.str(b, "businessHoursOut")) + "</p>");
            }
        } else if (path.startsWith("/merchant/mobilereservation/")) {
            StringBuilder list = new StringBuilder("<ul>");
            for (JsonElement e : store.reservation.getAsJsonArray("services")) {
                list.append("<li>").append(escape(Store.str(e.getAsJsonObject(), "name"))).append(" - $")
                        .append(escape(Store.str(e.getAsJsonObject(), "price"))).append("</li>");
            }
            html(ex, 200, "Book an appointment", "<p>For " + escape(q.getOrDefault("first_name", "") + " "
                    + q.getOrDefault("last_name", "")) + "</p>" + list + "</ul>");
        } else if (path.startsWith("/merchant/confirm_mobile_reservation/")) {
            JsonObject r = Store.find(store.reservation.getAsJsonArray("reservations"), "id", q.getOrDefault("rh_id", ""));
            html(ex, r == null ? 404 : 200, "Your appointment", r == null ? "<p>Reservation not found.</p>"
                    : "<p>" + escape(Store.str(r, "products").replaceAll(",\\s*$", "")) + "</p><p>"
                    + escape(Store.str(r, "reservationDate") + " " + Store.str(r, "reservationTime")) + "</p><p>"
                    + escape(Store.str(r, "status")) + "</p>");
        } else if (host.equals("svr.ordering.example") && path.length() > 1) {
            html(ex, 200, "Menu - " + path.substring(1), "<p>Online ordering for " + escape(store.merchantName()) + "</p>");
        } else {
            html(ex, 404, "Not found", "<p>" + escape(path) + "</p>");
        }
    }
}
