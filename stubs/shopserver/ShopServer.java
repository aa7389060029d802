/*
 * Serves a fake shop over HTTP from one mutable ShopState. handle turns each exchange into a Req
 * and dispatch routes it by path; authorization, publicApi and privateApi then test method and
 * path patterns in turn until one answers. Each dispatch runs while holding the state's monitor,
 * and the test helpers lock the same object, so requests and helpers never interleave. Answers are
 * nested LinkedHashMaps built with m and written as JSON by Gson; an ApiError thrown at any depth
 * becomes an error envelope with its HTTP status. start must run before any request or helper,
 * because state stays null until then.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import shopserver.ShopState.ApiError;
import shopserver.ShopState.Brand;
import shopserver.ShopState.Cart;
import shopserver.ShopState.Category;
import shopserver.ShopState.Code;
import shopserver.ShopState.Delivery;
import shopserver.ShopState.Giftcard;
import shopserver.ShopState.Named;
import shopserver.ShopState.Order;
import shopserver.ShopState.Payment;
import shopserver.ShopState.Point;
import shopserver.ShopState.Product;
import shopserver.ShopState.Pseudo;
import shopserver.ShopState.Region;
import shopserver.ShopState.Shop;
import shopserver.ShopState.User;

/**
 * Stands in for the shop's API server: every endpoint of the app's AnswearApiService and
 * AnswearAuthorizationService under /api/, the version file /verapi.json, placeholder images under
 * /img/ and a payment page under /pay/, on 127.0.0.1. State is seeded from
 * stubs/shopserver/catalog.json; the client ids and passwords that POST auth accepts are read from
 * the app's src/main/assets/api_configuration.json (paths relative to the working directory).
 * Run alone: {@code java shopserver.ShopServer [port]} (port 18080 by default).
 */
public final class ShopServer {

    public static final int DEFAULT_PORT = 18080;
    /**
     * verapi compares the request's Basic value with the Base64 form of this exact user:password
     * text, so a client must send this pair byte for byte.
     */
    private static final String VERAPI_CREDENTIALS = "API_USER:API_PASSWORD";
    /**
     * Codes written into the error body, not HTTP statuses. NO_FIELD marks a required field that
     * is missing (see require) or an unaccepted regulations checkbox; VALIDATION_ERROR marks a
     * value that was sent but is rejected.
     */
    private static final int VALIDATION_ERROR = 700;
    private static final int NO_FIELD = 701;

    /**
     * Not final: start overwrites it with the port actually bound. When 0 is requested the system
     * picks a free port, and baseUrl and all generated image and payment URLs then use the real
     * one.
     */
    private int port;
    private final Gson gson = new Gson();
    /**
     * Null until start; every request and every test helper synchronizes on this object.
     */
    private ShopState state;
    private HttpServer server;

    public ShopServer(int port) {
        this.port = port;
    }

    public static void main(String[] args) throws IOException {
        // A non-numeric argument makes parseInt throw, and the server does not start.
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        server.start();
        System.out.println("Shop server stand-in on " + server.baseUrl() + "api/");
    }

    /** Loads the catalog into a fresh state and starts listening on 127.0.0.1. */
    public void start() throws IOException {
        // Both paths are relative to the working directory, so start throws an IOException for the
        // catalog when it is run from another directory.
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/shopserver/catalog.json"), StandardCharsets.UTF_8)) {
            state = new ShopState(reader);
        }
        Path configuration = Paths.get("src/main/assets/api_configuration.json");
        // When this file is absent acceptClients is skipped, and POST auth then accepts any client
        // id whenever state.clients is empty.
        if (Files.exists(configuration)) {
            state.acceptClients(configuration);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        // Read after start so that a request for port 0 is replaced by the real port.
        port = server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            // A delay of 0 closes at once without waiting for exchanges in progress. Clearing the
            // field makes a second stop do nothing; the state is kept.
            server.stop(0);
            server = null;
        }
    }

    /** The root of this server, e.g. http://127.0.0.1:18080/ (the app's API lives under api/). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Sets the minimum app version that verapi.json names for a shop (pl, cs or ro). */
    public void setMinVersion(String shop, int version) {
        synchronized (state) {
            // An unknown shop key makes get return null, and the assignment then throws a
            // NullPointerException.
            state.catalog.shops.get(shop).minVersion = version;
        }
    }

    /** Switches the technical break that verapi.json reports for a shop (pl, cs or ro). */
    public void setTechnicalBreak(String shop, boolean technicalBreak) {
        synchronized (state) {
            state.catalog.shops.get(shop).technicalBreak = technicalBreak;
        }
    }

    /** Makes the user's access token answer 401; the refresh token still works. */
    public void expireUserToken(String email) {
        synchronized (state) {
            // Drops every access token whose user has this e-mail, compared without case.
            // refreshTokens is untouched, so POST auth/refresh can still issue fresh tokens.
            state.accessTokens.values().removeIf(u -> u.email().equalsIgnoreCase(email));
        }
    }

    /** Makes both the access and the refresh token of the user answer 401. */
    public void expireUserSession(String email) {
        synchronized (state) {
            // The monitor is reentrant, so this nested call takes the same lock again without
            // blocking.
            expireUserToken(email);
            state.refreshTokens.values().removeIf(u -> u.email().equalsIgnoreCase(email));
        }
    }

    // ---------------------------------------------------------------- HTTP

    private static final class Req {
        String method;
        String path;
        /**
         * The query string and the body are kept apart; p looks at the body first.
         */
        Map<String, String> query = new LinkedHashMap<>();
        Map<String, String> form = new LinkedHashMap<>();
        /**
         * Every Bearer value from any header, in arrival order. A request may carry both a client
         * and a user token, and client, user and auth/refresh each scan all of them.
         */
        Set<String> tokens = new LinkedHashSet<>();
        /**
         * Only the last Basic value seen across all headers is kept.
         */
        String basic;
        /**
         * Set by the last successful is call: groups[0] is the whole matched path and groups[1..]
         * are the captures. A failed match leaves the previous array in place.
         */
        String[] groups;
        /**
         * Every request starts as pl; client or user replace this with the shop of the token they
         * find.
         */
        String shop = "pl";
        User user;

        String p(String key) {
            // A body value wins over a query value with the same key even when it is empty. Empty,
            // absent and the literal text null all give null, so form x= with query x=5 yields
            // null, not 5.
            String value = form.containsKey(key) ? form.get(key) : query.get(key);
            return value == null || value.isEmpty() || value.equals("null") ? null : value;
        }

        int i(String key, int fallback) {
            try {
                // parseInt(null) throws NumberFormatException, which is a RuntimeException, so an
                // absent field and any non-number both give fallback; i("page", 1) with page=abc
                // returns 1.
                return Integer.parseInt(p(key));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        boolean is(String m, String regex) {
            // The method is compared with its case kept. In the api routes the path has already
            // lost its /api/ prefix, and matches requires the regex to cover the whole path.
            if (!method.equals(m)) {
                return false;
            }
            Matcher matcher = Pattern.compile(regex).matcher(path);
            if (!matcher.matches()) {
                return false;
            }
            groups = new String[matcher.groupCount() + 1];
            for (int g = 0; g <= matcher.groupCount(); g++) {
                groups[g] = matcher.group(g);
            }
            return true;
        }
    }

    private static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        // Each pair is split at its first =, so a=b=c gives key a and value b=c, and a bare key
        // gets an empty value. A repeated key keeps only its last value, which is why list fields
        // use indexed keys such as id[0].
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Req r = new Req();
        r.method = exchange.getRequestMethod();
        // The raw, still-encoded path is routed, so route patterns and slugs are compared before
        // any percent-decoding.
        r.path = exchange.getRequestURI().getRawPath();
        parse(exchange.getRequestURI().getRawQuery(), r.query);
        try (InputStream in = exchange.getRequestBody()) {
            // The body is read and parsed as a form for every method and content type, including
            // GET and DELETE.
            parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), r.form);
        }
        // Every header is scanned, not only Authorization, and any value starting with Bearer or
        // Basic is used.
        for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
            for (String value : header.getValue()) {
                if (value.startsWith("Bearer ")) {
                    // 7 and 6 are the lengths of the Bearer and Basic prefixes with their spaces.
                    r.tokens.add(value.substring(7).trim());
                } else if (value.startsWith("Basic ")) {
                    r.basic = value.substring(6).trim();
                }
            }
        }
        int status = 200;
        Object body;
        try {
            // All routing, state reads and state writes happen under this lock, so a request sees
            // no half-done change from another request or from a test helper.
            synchronized (state) {
                body = dispatch(r);
            }
        } catch (ApiError e) {
            // The ApiError's HTTP status is sent, and its own code goes into the JSON body through
            // error.
            status = e.http;
            body = error(e.code, e.getMessage());
        } catch (RuntimeException e) {
            // Any other runtime failure, such as a missing catalog entry, answers 500, with the
            // exception's text as the message.
            status = 500;
            body = error(500, String.valueOf(e));
        }
        byte[] bytes;
        String type;
        // The content type follows the Java type of the body: byte[] means a PNG, String means an
        // HTML page, and anything else is serialized as JSON.
        if (body instanceof byte[]) {
            bytes = (byte[]) body;
            type = "image/png";
        } else if (body instanceof String) {
            bytes = ((String) body).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            // This default Gson skips map entries whose value is null. So ok(null) goes out as
            // {"action_status":true}, and null fields such as pointId or url vanish from the JSON
            // instead of appearing as null.
            bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, Object> m(Object... kv) {
        // Arguments alternate key then value. A key that is not a String throws
        // ClassCastException, and an odd count throws on the last key. LinkedHashMap keeps the
        // insertion order in the JSON, and a repeated key stays in its first position with the
        // last value.
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static Map<String, Object> error(int code, String message) {
        // The body code appears once in the top-level message and again in the single entry of
        // errors.
        return m("action_status", false, "message", message, "errors", List.of(m("code", code, "message", message)));
    }

    private static Map<String, Object> ok(Object data) {
        return m("action_status", true, "data", data);
    }

    private static double round(double value) {
        // Rounds to cents through Math.round, for example 19.999 × 100 = 1999.9 → 2000 → 20.0.
        // Because doubles are binary, a half-cent tie can fall either way.
        return Math.round(value * 100) / 100.0;
    }

    private static String require(Req r, String key) {
        // Because p is used, an empty value or the text null counts as missing, just as an absent
        // field does.
        String value = r.p(key);
        if (value == null) {
            throw new ApiError(NO_FIELD, "Field " + key + " is required.");
        }
        return value;
    }

    /** Values of key[0], key[1], ... in index order. */
    private static List<String> list(Map<String, String> params, String key) {
        // id[2]=7 together with id[0]=5 gives [5, 7]: indices are sorted as numbers and gaps are
        // skipped. Keys such as id[x] or ids[0] do not match and are ignored.
        Pattern indexed = Pattern.compile(Pattern.quote(key) + "\\[(\\d+)]");
        Map<Integer, String> found = new HashMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            Matcher matcher = indexed.matcher(e.getKey());
            if (matcher.matches()) {
                found.put(Integer.parseInt(matcher.group(1)), e.getValue());
            }
        }
        return found.keySet().stream().sorted().map(found::get).collect(Collectors.toList());
    }

    private static List<Integer> ints(Map<String, String> params, String key) {
        List<Integer> values = new ArrayList<>();
        for (String value : list(params, key)) {
            try {
                // Values are trimmed first, so " 5" is accepted; any other non-integer answers
                // VALIDATION_ERROR naming the key.
                values.add(Integer.parseInt(value.trim()));
            } catch (NumberFormatException e) {
                throw new ApiError(VALIDATION_ERROR, "Invalid " + key + ": " + value);
            }
        }
        return values;
    }

    /** Fields sent as prefix[name]=value, e.g. billingData[city]. */
    private static Map<String, String> group(Map<String, String> params, String prefix) {
        Map<String, String> values = new LinkedHashMap<>();
        // \w+ takes one plain name, so billingData[city] gives city, while billingData[a][b] does
        // not match and is dropped.
        Pattern named = Pattern.compile(Pattern.quote(prefix) + "\\[(\\w+)]");
        for (Map.Entry<String, String> e : params.entrySet()) {
            Matcher matcher = named.matcher(e.getKey());
            if (matcher.matches()) {
                values.put(matcher.group(1), e.getValue());
            }
        }
        return values;
    }

    // ---------------------------------------------------------------- routing

    private Object dispatch(Req r) {
        // These three routes need no token. Every path under /img/ gets a PNG, whatever its name,
        // and /pay/<id> looks the order up across all users.
        if (r.path.equals("/verapi.json")) {
            return verapi(r);
        }
        if (r.path.startsWith("/img/")) {
            return placeholderPng(r.path);
        }
        if (r.is("GET", "/pay/(\\d+)")) {
            Order order = findOrder(Integer.parseInt(r.groups[1]));
            return "<html><body><p>Order " + order.number + ": " + order.statusName + "</p></body></html>";
        }
        if (!r.path.startsWith("/api/")) {
            throw new ApiError(404, "Not found", 404);
        }
        // Removes the /api/ prefix so route patterns are relative: /api/cart/items becomes
        // cart/items. authorization returns null when none of its routes match, and api then
        // handles the request.
        r.path = r.path.substring(5);
        Object answer = authorization(r);
        return answer != null ? answer : api(r);
    }

    private void client(Req r) {
        // Client tokens are tried before user access tokens, so a request that carries only a user
        // token can still reach the public endpoints and takes that user's shop.
        for (String token : r.tokens) {
            if (state.clientTokens.containsKey(token)) {
                r.shop = state.clientTokens.get(token);
                return;
            }
        }
        for (String token : r.tokens) {
            if (state.accessTokens.containsKey(token)) {
                r.shop = state.accessTokens.get(token).shop;
                return;
            }
        }
        throw new ApiError(401, "Invalid or expired client token.", 401);
    }

    private User user(Req r) {
        // Only access tokens count here; a client or refresh token answers 401. On success r.shop
        // becomes the user's shop, replacing the default pl.
        for (String token : r.tokens) {
            if (state.accessTokens.containsKey(token)) {
                r.user = state.accessTokens.get(token);
                r.shop = r.user.shop;
                return r.user;
            }
        }
        throw new ApiError(401, "Invalid or expired user token.", 401);
    }

    private Object verapi(Req r) {
        String expected = Base64.getEncoder().encodeToString(VERAPI_CREDENTIALS.getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(r.basic)) {
            throw new ApiError(401, "Unauthorized", 401);
        }
        // The flat android_min_version always comes from the pl shop. Each shop then adds both a
        // flat android_min_version_<verapiKey> and a support_credentials_<verapiKey> object, where
        // is_shop_available is always the negation of technicalBreak.
        Map<String, Object> answer = m("android_min_version", state.catalog.shops.get("pl").minVersion);
        for (Shop shop : state.catalog.shops.values()) {
            answer.put("android_min_version_" + shop.verapiKey, shop.minVersion);
            answer.put("support_credentials_" + shop.verapiKey, m("android_min_version", shop.minVersion,
                    "google_play_url", shop.googlePlayUrl, "update_message", shop.updateMessage,
                    "technical_break_message", shop.technicalBreakMessage,
                    "is_shop_available", !shop.technicalBreak, "is_technical_break", shop.technicalBreak));
        }
        return answer;
    }

    private byte[] placeholderPng(String path) {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        // The low 8 bits of the path's hash choose the hue, so one path always gets the same
        // colour; a hash ending in 128 gives hue 128/255 ≈ 0.502.
        Color color = new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.3f, 0.9f));
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- auth and users

    private Object authorization(Req r) {
        if (r.is("POST", "auth")) {
            String id = require(r, "id");
            String password = require(r, "password");
            // With state.clients empty, any id that passed require is accepted. Otherwise the
            // password must equal the stored one, and an unknown id looks up null, which a String
            // never equals.
            boolean known = state.clients.isEmpty() ? !id.isEmpty() : password.equals(state.clients.get(id));
            if (!known) {
                throw new ApiError(VALIDATION_ERROR, "Unknown client id or password.");
            }
            String token = state.newToken("client");
            // The new client token remembers its shop; ids that are not in clientShop fall back to
            // pl.
            state.clientTokens.put(token, state.clientShop.getOrDefault(id, "pl"));
            // Unlike the other answers this is not wrapped by ok: accessToken sits at the top
            // level beside action_status.
            return m("action_status", true, "accessToken", token);
        }
        if (r.is("POST", "auth/login")) {
            client(r);
            // Users are looked up by the lowercased login, so the e-mail matches without regard to
            // case, while the password must match exactly.
            User u = state.users.get(require(r, "login").toLowerCase());
            if (u == null || !u.password.equals(require(r, "password"))) {
                throw new ApiError(VALIDATION_ERROR, "Wrong e-mail or password.");
            }
            return login(u, r);
        }
        if (r.is("POST", "auth/facebook")) {
            client(r);
            String fbId = require(r, "fbid");
            // Only the presence of the Facebook access token is required; its value is not used.
            require(r, "fbAccessToken");
            User u = null;
            // The loop does not stop at a match, so if several users share the fbId, the last one
            // in iteration order is chosen.
            for (User x : state.users.values()) {
                if (fbId.equals(x.fbId)) {
                    u = x;
                }
            }
            if (u == null) {
                String email = require(r, "email");
                u = state.users.get(email.toLowerCase());
                if (u == null) {
                    // A user who is new to both lookups is created with a fresh token as the
                    // password; the fbId is then linked to the new user or to the one found by
                    // e-mail.
                    u = state.newUser(r.shop, email, state.newToken("fb"));
                    ShopState.put(u.data, "firstname", r.p("firstname"), "lastname", r.p("lastname"),
                            "gender", r.p("gender"), "phone", r.p("phone"));
                }
                u.fbId = fbId;
            }
            return login(u, r);
        }
        if (r.is("POST", "auth/refresh")) {
            // No client token is needed here: any Bearer value that is a known refresh token logs
            // that user in again through login.
            for (String token : r.tokens) {
                User u = state.refreshTokens.get(token);
                if (u != null) {
                    return login(u, r);
                }
            }
            throw new ApiError(401, "Invalid or expired refresh token.", 401);
        }
        if (r.is("POST", "user/register")) {
            client(r);
            String email = require(r, "email");
            String password = require(r, "password");
            require(r, "firstname");
            require(r, "lastname");
            // Checks run in this order: required fields, regulations, e-mail format and
            // uniqueness, then password length. acceptRegulations must parse to exactly 1, and
            // anything else answers NO_FIELD.
            if (r.i("acceptRegulations", 0) != 1) {
                throw new ApiError(NO_FIELD, "The regulations must be accepted.");
            }
            checkEmail(email, null);
            if (password.length() < 6) {
                throw new ApiError(VALIDATION_ERROR, "The password must have at least 6 characters.");
            }
            User u = state.newUser(r.shop, email, password);
            ShopState.put(u.data, "firstname", r.p("firstname"), "lastname", r.p("lastname"), "gender", r.p("gender"),
                    "phone", r.p("phone"), "birthDate", r.p("birthDate"),
                    "acceptNewsletterMail", r.p("acceptNewsletterMail"), "acceptNewsletterPhone", r.p("acceptNewsletterPhone"));
            // Registering with acceptAcRegulations=1 also joins the club, with today's date as the
            // join date.
            if (r.i("acceptAcRegulations", 0) == 1) {
                u.acActive = true;
                u.acJoinDate = LocalDate.now().format(ShopState.DAY);
            }
            return login(u, r);
        }
        if (r.is("POST", "user/remindpassword")) {
            client(r);
            if (!state.users.containsKey(require(r, "email").toLowerCase())) {
                throw new ApiError(758, "No account uses this e-mail.");
            }
            // Success sends an empty data list; no message is produced or stored.
            return ok(List.of());
        }
        return null;
    }

    private Map<String, Object> login(User u, Req r) {
        if (!r.tokens.isEmpty()) {
            // A client token sent with the request moves the user to that client's shop; if
            // several are sent, the last one in the set wins.
            for (String token : r.tokens) {
                if (state.clientTokens.containsKey(token)) {
                    u.shop = state.clientTokens.get(token);
                }
            }
        }
        // The map from issueTokens is extended in place with the user profile under data.
        Map<String, Object> answer = state.issueTokens(u);
        answer.put("data", userJson(u));
        return answer;
    }

    private void checkEmail(String email, User self) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError(VALIDATION_ERROR, "Invalid e-mail address.");
        }
        User other = state.users.get(email.toLowerCase());
        if (other != null && other != self) {
            throw new ApiError(703, "This e-mail is already registered.");
        }
    }

    private Map<String, Object> userJson(User u) {
        // id is written first as a string; the stored profile entries follow it in their own
        // order.
        Map<String, Object> json = m("id", String.valueOf(u.id));
        json.putAll(u.data);
        return json;
    }

    // ---------------------------------------------------------------- API

    private Object api(Req r) {
        // Public endpoints: the client token is enough.
        if (r.method.equals("GET") && r.path.matches("messages|categories.*|pseudocategories/.*|products.*|filters|hints"
                + "|payments|brands/.*|dashboard|static/article|address/regions|address/cities/.*")
                || r.is("POST", "cart/guest") || r.is("POST", "stats/nologin")) {
            // The public GET paths in this regex, plus POST cart/guest and POST stats/nologin,
            // need only a client token or a user access token (see client).
            client(r);
            return ok(publicApi(r));
        }
        // Every other path needs a user access token, so an unknown path sent without one answers
        // 401 rather than 404.
        User u = user(r);
        return ok(privateApi(r, u));
    }

    private Object publicApi(Req r) {
        if (r.is("GET", "messages")) {
            return state.catalog.messages;
        }
        if (r.is("GET", "categories/structure")) {
            List<Object> roots = state.catalog.categories.stream().map(this::categoryJson).collect(Collectors.toList());
            // The whole tree goes out as a single page, and results counts only the root
            // categories.
            return m("list", roots, "page", 1, "results", roots.size(), "total_pages", 1, "total_results", roots.size());
        }
        // The pattern accepts negative ids; an id with no category answers VALIDATION_ERROR.
        if (r.is("GET", "categories/(-?\\d+)")) {
            Category c = state.category(Integer.parseInt(r.groups[1]));
            if (c == null) {
                throw new ApiError(VALIDATION_ERROR, "No such category.");
            }
            return categoryJson(c);
        }
        if (r.is("GET", "pseudocategories/([^/]+)")) {
            for (Pseudo p : state.catalog.pseudocategories) {
                if (p.slug.equals(r.groups[1])) {
                    // The app lists the products of categoryId as a pseudocategory.
                    return m("categoryId", p.id, "id", p.id, "name", p.name, "disabled", "0");
                }
            }
            throw new ApiError(VALIDATION_ERROR, "No such pseudocategory.");
        }
        if (r.is("GET", "products")) {
            return productList(r);
        }
        if (r.is("GET", "filters")) {
            return filters(r.query);
        }
        if (r.is("GET", "products/(\\d+)/variations/(\\d+)")) {
            return productDetail(Integer.parseInt(r.groups[1]), Integer.parseInt(r.groups[2]));
        }
        if (r.is("GET", "hints")) {
            return hints(r.p("query"));
        }
        if (r.is("POST", "cart/guest")) {
            // A guest cart lives only for this request. Unbuyable items become messages rather
            // than errors, and the code is checked with no user, so codes for logged-in customers
            // or subscribers fail with 621 or 622.
            Cart guest = new Cart();
            List<String> messages = new ArrayList<>();
            addVariations(guest, r.form, messages, false);
            if (r.p("code") != null) {
                validateCode(r.p("code"), guest, null);
                guest.code = r.p("code");
            }
            if (r.p("giftcard") != null) {
                validateGiftcard(r.p("giftcard"));
                guest.giftcard = r.p("giftcard");
            }
            return cartJson(guest, null, r.shop, messages);
        }
        if (r.is("GET", "payments")) {
            return m("list", state.catalog.payments.stream().map(p -> paymentJson(p, false)).collect(Collectors.toList()));
        }
        if (r.is("GET", "brands/(premium/)?(child|man|woman)")) {
            // groups[1] holds premium/ when that segment is present and null otherwise; page size
            // and page default to 20 and 1.
            return brands(r.groups[1] != null, r.groups[2], r.i("pageSize", 20), r.i("page", 1));
        }
        if (r.is("GET", "dashboard")) {
            // A request without a code reads the tiles stored under the empty key.
            List<JsonObject> tiles = state.catalog.tiles.get(r.p("code") == null ? "" : r.p("code"));
            if (tiles == null) {
                throw new ApiError(VALIDATION_ERROR, "No dashboard for code " + r.p("code"));
            }
            return m("bannerGrid", tiles.stream().map(this::tileJson).collect(Collectors.toList()));
        }
        if (r.is("GET", "static/article")) {
            List<String> article = state.catalog.articles.get(require(r, "code"));
            if (article == null) {
                throw new ApiError(VALIDATION_ERROR, "No article " + r.p("code"));
            }
            // Each article is stored as a list whose first item is the title and whose second is
            // the content.
            return m("title", article.get(0), "content", article.get(1), "active", true);
        }
        if (r.is("GET", "address/regions")) {
            List<Object> regions = new ArrayList<>();
            // Only the ro shop has regions; other shops get an empty list rather than an error.
            if (r.shop.equals("ro")) {
                for (Region region : state.catalog.regions) {
                    regions.add(m("id", region.id, "name", region.name, "nameUnaccented", region.nameUnaccented));
                }
            }
            return m("list", regions);
        }
        if (r.is("GET", "address/cities/(\\d+)")) {
            Region region = state.region(Integer.parseInt(r.groups[1]));
            if (region == null || !r.shop.equals("ro")) {
                throw new ApiError(VALIDATION_ERROR, "No such region.");
            }
            // Each city is a pair: the name first, then its unaccented form.
            return m("list", region.cities.stream().map(c -> m("name", c.get(0), "nameUnaccented", c.get(1)))
                    .collect(Collectors.toList()));
        }
        if (r.is("POST", "stats/nologin")) {
            return stats(r, "nologin");
        }
        throw new ApiError(404, "No endpoint " + r.method + " " + r.path, 404);
    }

    private Object privateApi(Req r, User u) {
        // The user's persistent cart; messages gathers notes that are not fatal and that cartJson
        // returns with the cart.
        Cart cart = u.cart;
        List<String> messages = new ArrayList<>();
        if (r.is("GET", "user")) {
            return userJson(u);
        }
        if (r.is("PUT", "user")) {
            String email = require(r, "email");
            require(r, "firstname");
            require(r, "lastname");
            checkEmail(email, u);
            // The e-mail is checked first, then the user is re-keyed under the new lowercased
            // e-mail, so a login with the new address works at once and the old key is gone.
            state.users.remove(u.email().toLowerCase());
            ShopState.put(u.data, "firstname", r.p("firstname"), "lastname", r.p("lastname"), "gender", r.p("gender"),
                    "phone", r.p("phone"), "email", email, "birthDate", r.p("birthDate"));
            state.users.put(email.toLowerCase(), u);
            return null;
        }
        if (r.is("POST", "user/changepassword")) {
            if (!u.password.equals(require(r, "password"))) {
                throw new ApiError(VALIDATION_ERROR, "The current password is wrong.");
            }
            // newPassword is required and needs at least 6 characters; the current password must
            // match exactly.
            if (require(r, "newPassword").length() < 6) {
                throw new ApiError(VALIDATION_ERROR, "The password must have at least 6 characters.");
            }
            u.password = r.p("newPassword");
            return null;
        }
        if (r.is("PUT", "user/delivery")) {
            Delivery d = checkDelivery(require(r, "deliveryId"), r.p("pointId"));
            u.defaultDelivery = d.id;
            // A point is stored only for deliveries that have pickup points. checkDelivery
            // validates pointId only when one is sent, so a default can hold such a delivery with
            // no point.
            u.defaultPoint = d.points != null ? r.p("pointId") : null;
            return null;
        }
        if (r.is("GET", "user/delivery")) {
            return m("deliveryId", u.defaultDelivery, "pointId", u.defaultPoint, "isAvailable", state.delivery(u.defaultDelivery) != null);
        }
        if (r.is("PUT", "user/payment")) {
            if (state.payment(require(r, "paymentId")) == null) {
                throw new ApiError(VALIDATION_ERROR, "No such payment method.");
            }
            u.defaultPayment = r.p("paymentId");
            return null;
        }
        if (r.is("GET", "user/payment")) {
            return m("paymentId", u.defaultPayment);
        }
        if (r.is("GET", "user/deliveries")) {
            // The user's list shows each delivery's full cost; the free-delivery threshold applies
            // only in the cart endpoints.
            return m("list", state.catalog.deliveries.stream().map(d -> deliveryJson(d, d.id.equals(u.defaultDelivery), d.cost))
                    .collect(Collectors.toList()));
        }
        if (r.is("GET", "user/ac")) {
            return m("active", u.acActive, "activePoints", u.acPoints, "totalPoints", u.acTotalPoints, "joinDate", u.acJoinDate);
        }
        if (r.is("POST", "user/ac/join")) {
            if (r.i("acceptRegulations", 0) != 1) {
                throw new ApiError(NO_FIELD, "The club regulations must be accepted.");
            }
            // birthDate is required on every join, but the join date is set only the first time,
            // so joining again keeps the original date.
            ShopState.put(u.data, "birthDate", require(r, "birthDate"), "gender", r.p("gender"));
            if (!u.acActive) {
                u.acActive = true;
                u.acJoinDate = LocalDate.now().format(ShopState.DAY);
            }
            return null;
        }
        if (r.is("GET", "user/addresslist")) {
            // A role with no default address is left out: the app reads a sent role's address unchecked.
            Map<String, Object> list = new LinkedHashMap<>();
            for (String role : new String[]{"billing", "invoice", "shipping"}) {
                Map<String, Object> address = defaultAddress(u, role);
                if (address != null) {
                    list.put(role, m("default", address));
                }
            }
            return list;
        }
        if (r.is("POST", "address")) {
            // nextId also numbers orders, so address ids and order ids never collide.
            int id = state.nextId();
            u.addresses.put(id, checkAddress(r, u, new LinkedHashMap<>()));
            return m("id", id);
        }
        if (r.is("PUT", "address/(\\d+)") || r.is("DELETE", "address/(\\d+)")) {
            int id = Integer.parseInt(r.groups[1]);
            // Only the caller's own addresses are found, so another user's id answers
            // VALIDATION_ERROR.
            Map<String, String> address = u.addresses.get(id);
            if (address == null) {
                throw new ApiError(VALIDATION_ERROR, "No such address.");
            }
            if (r.method.equals("DELETE")) {
                u.addresses.remove(id);
            } else {
                // The stored map is rewritten in place, so the user's address entry changes
                // without being put again.
                checkAddress(r, u, address);
            }
            return null;
        }
        if (r.is("GET", "cart")) {
            return cartJson(cart, u, r.shop, messages);
        }
        if (r.is("POST", "cart/items") || r.is("POST", "cart/items/fromguest")) {
            boolean fromGuest = r.path.endsWith("fromguest");
            // Plain cart/items is strict and throws on an unbuyable item. fromguest is lenient,
            // and also turns a failing code or gift card into a message instead of failing the
            // request.
            addVariations(cart, r.form, messages, !fromGuest);
            for (String field : new String[]{"code", "giftcard"}) {
                if (fromGuest && r.p(field) != null) {
                    try {
                        if (field.equals("code")) {
                            validateCode(r.p(field), cart, u);
                            cart.code = r.p(field);
                        } else {
                            validateGiftcard(r.p(field));
                            cart.giftcard = r.p(field);
                        }
                    } catch (ApiError e) {
                        messages.add(e.getMessage());
                    }
                }
            }
            return cartJson(cart, u, r.shop, messages);
        }
        if (r.is("PUT", "cart/items")) {
            int from = r.i("variationId", -1);
            if (!cart.items.containsKey(from)) {
                throw new ApiError(663, "This variant is not in the cart.");
            }
            // Both fields are optional and default to the current variation and quantity. The
            // target's stock is not checked here; cartJson reports an overstock through messages.
            int to = r.i("changeToVariationId", from);
            int quantity = r.i("quantity", cart.items.get(from));
            int[] variation = state.variationById.get(to);
            if (variation == null || quantity < 1) {
                throw new ApiError(660, "Invalid variant or quantity.");
            }
            LinkedHashMap<Integer, Integer> items = new LinkedHashMap<>();
            // Rebuilding keeps the line's position, and merging joins duplicates. Cart {10:1,
            // 20:2} with 10 changed to 20 at quantity 3 becomes {20:3}, then {20:5}.
            for (Map.Entry<Integer, Integer> e : cart.items.entrySet()) {
                if (e.getKey() == from) {
                    items.merge(to, quantity, Integer::sum);
                } else {
                    items.merge(e.getKey(), e.getValue(), Integer::sum);
                }
            }
            cart.items = items;
            return cartJson(cart, u, r.shop, messages);
        }
        if (r.is("DELETE", "cart/items")) {
            // all=1 empties the cart only when no id is sent. Otherwise the id is removed, and a
            // missing or non-numeric id turns into -1 and answers 663.
            if (r.i("all", 0) == 1 && r.p("id") == null) {
                cart.items.clear();
            } else if (cart.items.remove(r.i("id", -1)) == null) {
                throw new ApiError(663, "This variant is not in the cart.");
            }
            return cartJson(cart, u, r.shop, messages);
        }
        if (r.is("PUT", "cart")) {
            // Only the sections that are sent change. A sent delivery also replaces the point,
            // clearing it when pointId is absent; payment gc is accepted without a catalog entry.
            Map<String, String> delivery = group(r.form, "delivery");
            if (delivery.get("id") != null) {
                checkDelivery(delivery.get("id"), delivery.get("pointId"));
                cart.delivery = delivery.get("id");
                cart.point = delivery.get("pointId");
            }
            String payment = group(r.form, "payment").get("id");
            if (payment != null) {
                if (state.payment(payment) == null && !payment.equals("gc")) {
                    throw new ApiError(VALIDATION_ERROR, "No such payment method.");
                }
                cart.payment = payment;
            }
            // Sending specialInstruction empty clears it, since p turns an empty value into null.
            if (r.form.containsKey("specialInstruction")) {
                cart.special = r.p("specialInstruction");
            }
            for (String kind : new String[]{"billingData", "shippingData", "invoiceData"}) {
                Map<String, String> data = group(r.form, kind);
                // Each address group that is present replaces the stored data as a whole; fields
                // that are not sent are not kept from before.
                if (!data.isEmpty()) {
                    if (kind.equals("billingData")) {
                        cart.billing = data;
                    } else if (kind.equals("shippingData")) {
                        cart.shipping = data;
                    } else {
                        cart.invoice = data;
                    }
                }
            }
            return cartJson(cart, u, r.shop, messages);
        }
        if (r.is("POST", "cart/code")) {
            validateCode(require(r, "code"), cart, u);
            cart.code = r.p("code");
            return cartJson(cart, u, r.shop, messages);
        }
        if (r.is("DELETE", "cart/code")) {
            cart.code = null;
            return cartJson(cart, u, r.shop, messages);
        }
        if (r.is("POST", "cart/giftcard")) {
            validateGiftcard(require(r, "code"));
            cart.giftcard = r.p("code");
            return cartJson(cart, u, r.shop, messages);
        }
        if (r.is("DELETE", "cart/giftcard")) {
            cart.giftcard = null;
            return cartJson(cart, u, r.shop, messages);
        }
        if (r.is("POST", "cart/ac")) {
            if (!u.acActive) {
                throw new ApiError(690, "You are not a club member.");
            }
            // Club points need both membership and a positive maximum for the current cart; both
            // cases answer as errors instead of being ignored.
            if (acMax(cart, u) <= 0) {
                throw new ApiError(691, "No club points can be used for this cart.");
            }
            cart.useAc = true;
            return cartJson(cart, u, r.shop, messages);
        }
        if (r.is("DELETE", "cart/ac")) {
            cart.useAc = false;
            return cartJson(cart, u, r.shop, messages);
        }
        if (r.is("GET", "cart/payments")) {
            // Called only for its side effects: it fills in the default delivery and payment,
            // drops an invalid code or gift card, and moves the payment to or from gc before
            // cart.payment is read.
            cartJson(cart, u, r.shop, messages);
            if ("gc".equals(cart.payment)) {
                return m("list", List.of(m("id", "gc", "name", "Gift card", "type", "prepaid", "active", true, "disabled", false)));
            }
            Point point = state.point(state.delivery(cart.delivery), cart.point);
            return m("list", state.catalog.payments.stream()
                    .map(p -> paymentJson(p, p.type.equals("cod") && point != null && !point.paymentAvailable))
                    .collect(Collectors.toList()));
        }
        if (r.is("GET", "cart/deliveries")) {
            // Free delivery is judged on the sale prices of the items before any code discount,
            // and compared with the shop's freeDeliveryFrom.
            double items = lines(cart, null).stream().mapToDouble(l -> l.sale * l.quantity).sum();
            boolean free = items >= state.catalog.shops.get(r.shop).freeDeliveryFrom;
            return m("list", state.catalog.deliveries.stream().map(d -> deliveryJson(d, d.id.equals(cart.delivery), free ? 0 : d.cost))
                    .collect(Collectors.toList()));
        }
        if (r.is("GET", "cart/delivery/([^/]+)/points")) {
            Delivery d = state.delivery(r.groups[1]);
            if (d == null || d.points == null) {
                throw new ApiError(680, "This delivery method has no pickup points.");
            }
            return m("voivodships", d.voivodships, "points", d.points);
        }
        if (r.is("POST", "cart/makeorder")) {
            return makeOrder(u, r.shop);
        }
        if (r.is("GET", "safe")) {
            return safeJson(u, r.p("order"));
        }
        if (r.is("POST", "safe/items")) {
            // Each id is checked as it is added, so the ids before an invalid one stay in the
            // safe.
            for (int id : ints(r.form, "id")) {
                if (!state.variationById.containsKey(id)) {
                    throw new ApiError(660, "Invalid variant " + id);
                }
                u.safe.add(id);
            }
            return safeJson(u, r.p("order"));
        }
        if (r.is("DELETE", "safe/items")) {
            // The ids to delete are read from the query string, while POST reads them from the
            // body.
            u.safe.removeAll(ints(r.query, "id"));
            return safeJson(u, r.p("order"));
        }
        if (r.is("PUT", "safe/items")) {
            int from = r.i("variationId", -1);
            int to = r.i("changeToVariationId", -1);
            if (!u.safe.contains(from) || !state.variationById.containsKey(to)) {
                throw new ApiError(660, "Invalid variant.");
            }
            LinkedHashSet<Integer> safe = new LinkedHashSet<>();
            // Replaces the id while keeping order; if the target is already in the set, the two
            // entries collapse into one.
            u.safe.forEach(id -> safe.add(id == from ? to : id));
            u.safe = safe;
            return safeJson(u, r.p("order"));
        }
        if (r.is("GET", "orders")) {
            int pageSize = Math.max(1, r.i("pageSize", 10));
            int page = Math.max(1, r.i("page", 1));
            // Orders are kept oldest first, so a reversed copy pages from the newest; pageSize and
            // page are raised to at least 1.
            List<Order> orders = new ArrayList<>(u.orders);
            Collections.reverse(orders);
            return m("total_results", orders.size(), "page", page, "list", orders.stream().skip((long) (page - 1) * pageSize)
                    .limit(pageSize).map(o -> orderJson(o, false)).collect(Collectors.toList()));
        }
        if (r.is("GET", "order/(\\d+)")) {
            return orderJson(userOrder(u, r.groups[1]), true);
        }
        if (r.is("POST", "order/(\\d+)/transaction")) {
            userOrder(u, r.groups[1]).transactionNumber = require(r, "transactionNumber");
            return null;
        }
        if (r.is("POST", "stats/(login|register)")) {
            return stats(r, r.groups[1]);
        }
        throw new ApiError(404, "No endpoint " + r.method + " " + r.path, 404);
    }

    private Object stats(Req r, String kind) {
        // Stores a copy of the whole form tagged with kind; the answer carries no data.
        Map<String, String> entry = new LinkedHashMap<>(r.form);
        entry.put("kind", kind);
        state.stats.add(entry);
        return null;
    }

    // ---------------------------------------------------------------- catalog answers

    private Map<String, Object> categoryJson(Category c) {
        // Recurses through children; a category whose children is null gets no children key.
        Map<String, Object> json = m("id", c.id, "name", c.name, "slug", c.slug);
        if (c.children != null) {
            json.put("children", c.children.stream().map(this::categoryJson).collect(Collectors.toList()));
        }
        return json;
    }

    private Map<String, Object> image(Product p, int color, int n) {
        // The app keeps only product images whose url names them large (ProductConverter).
        return m("id", p.id * 100 + color * 10 + n, "url", baseUrl() + "img/large_img-p" + p.id + "-" + color + "-" + n + ".png",
                "primary", n == 1, "width", 600, "height", 800, "timestamp", 1700000000);
    }

    private List<Object> videos(Product p) {
        return p.videos.stream().map(v -> m("url", baseUrl() + "img/" + v, "timestamp", "1700000000")).collect(Collectors.toList());
    }

    private int[] defaultVariation(Product p) {
        // Each variation array is read as [0] id, [1] colour, [2] size, [3] stock. The first one
        // with stock is used, else the first one, and a product with no variations throws.
        for (int[] v : p.variations) {
            if (v[3] > 0) {
                return v;
            }
        }
        return p.variations.get(0);
    }

    private Map<String, Object> productJson(Product p) {
        int[] v = defaultVariation(p);
        // Runs of characters outside a–z and 0–9 become one hyphen, so Linen Shirt with id 7 gives
        // linen-shirt-7.
        String slug = p.name.toLowerCase().replaceAll("[^a-z0-9]+", "-") + "-" + p.id;
        return m("id", p.id, "defaultVariationId", v[0], "name", p.name, "slug", slug, "url", "/p/" + slug,
                "code", "P" + p.id, "codeFrontend", "P" + p.id, "codeProducent", "M-" + p.id, "ean", "590000000" + p.id,
                "descLong", p.name + " by " + state.brand(p.brand).name + ".", "descShort", p.name,
                "modelInfo", "Model is 175 cm tall.", "new", p.isNew, "priceRegular", p.price, "priceSale", p.current(),
                "sale", p.onSale(), "primaryImage", image(p, v[1], 1),
                "variationIds", p.variations.stream().map(x -> x[0]).collect(Collectors.toList()));
    }

    private Map<String, Object> attribute(List<Named> names, int id, String image) {
        return m("value", id, "name", state.name(names, id), "imageUrl", image);
    }

    private Object productDetail(int productId, int variationId) {
        // Deep links and pushes name only the variation; the app then asks with product id 0.
        Product p = productId == 0 ? state.productByVariation.get(variationId) : state.productById.get(productId);
        // The variation must belong to the product; with product id 0 it is the product found by
        // the variation, so that check always passes.
        if (p == null || state.productByVariation.get(variationId) != p) {
            throw new ApiError(660, "No such product variant.");
        }
        Map<String, Object> json = productJson(p);
        // The asked variation is the default of this answer (the app caches details under it and shows its colour).
        json.put("defaultVariationId", variationId);
        List<Object> path = new ArrayList<>();
        // Walks up the parents and inserts each at the front, so the path reads from the root down
        // to the product's category.
        for (Category c = state.category(p.category); c != null; c = c.parent) {
            path.add(0, m("id", c.id, "name", c.name, "slug", c.slug));
        }
        List<Object> variations = new ArrayList<>();
        for (int[] v : p.variations) {
            String swatch = baseUrl() + "img/color-" + v[1] + ".png";
            variations.add(m("id", v[0], "isDefault", v[0] == variationId, "available", v[3] > 0, "status", true, "valid", true,
                    "stock", v[3], "priceRegular", p.price, "priceSale", p.current(), "priceCurrent", p.current(),
                    "sale", p.onSale(), "new", p.isNew, "name", p.name, "sku", "P" + p.id + "-" + v[1] + "-" + v[2],
                    "url", json.get("url"), "slug", json.get("slug"),
                    "attributes", m("size", attribute(state.catalog.sizes, v[2], null), "color", attribute(state.catalog.colors, v[1], swatch),
                            "color_details", attribute(state.catalog.colors, v[1], swatch)),
                    "media", m("images", List.of(image(p, v[1], 1), image(p, v[1], 2)), "videos", videos(p))));
        }
        // The images in media show the colour of the asked variation rather than the default
        // variation.
        int color = state.variationById.get(variationId)[1];
        Brand brand = state.brand(p.brand);
        json.putAll(m("categories", path, "variations", variations,
                "media", m("images", List.of(image(p, color, 1), image(p, color, 2)), "videos", videos(p)),
                "brand", m("id", brand.id, "name", brand.name, "slug", brand.slug), "sizeTableId", 1));
        return json;
    }

    private static boolean flag(Map<String, String> q, String key) {
        String value = q.get(key);
        // Only 1 or true, in any case, turns a flag on; an absent flag is off.
        return value != null && (value.equals("1") || value.equalsIgnoreCase("true"));
    }

    private static double number(Map<String, String> q, String key, double fallback) {
        try {
            // An absent key gives fallback, while a value that cannot be parsed answers
            // VALIDATION_ERROR instead of being ignored.
            return q.get(key) == null ? fallback : Double.parseDouble(q.get(key));
        } catch (NumberFormatException e) {
            throw new ApiError(VALIDATION_ERROR, "Invalid " + key);
        }
    }

    /** Whether the product passes every filter of the query but the one named by skip. */
    private boolean matches(Product p, Map<String, String> q, String skip) {
        // skip turns one filter off so facets count as if that filter were not chosen.
        // Pseudocategory, new, outlet and query are never skipped.
        List<Integer> categories = ints(q, "category");
        if (!skip.equals("category") && !categories.isEmpty()
                && categories.stream().noneMatch(c -> state.isUnder(state.category(p.category), Math.abs(c)))) {
            return false;
        }
        List<Integer> pseudo = ints(q, "pseudocategory");
        if (!pseudo.isEmpty() && pseudo.stream().noneMatch(p.pseudo::contains)) {
            return false;
        }
        List<Integer> brands = ints(q, "brand");
        if (!skip.equals("brand") && !brands.isEmpty() && !brands.contains(p.brand)) {
            return false;
        }
        List<Integer> features = ints(q, "feature");
        if (!skip.equals("feature") && !features.isEmpty() && features.stream().noneMatch(p.features::contains)) {
            return false;
        }
        List<Integer> colors = skip.equals("color") ? List.of() : ints(q, "color");
        List<Integer> sizes = skip.equals("size") ? List.of() : ints(q, "size");
        // Colour and size must meet on a single variation: a product matches colour 3 with size 5
        // only if one variation has both.
        if (p.variations.stream().noneMatch(v -> (colors.isEmpty() || colors.contains(v[1])) && (sizes.isEmpty() || sizes.contains(v[2])))) {
            return false;
        }
        // Both price bounds are inclusive and compared with the current price; an absent max means
        // no upper bound.
        if (!skip.equals("price") && (p.current() < number(q, "price[min]", 0) || p.current() > number(q, "price[max]", Double.MAX_VALUE))) {
            return false;
        }
        String query = q.get("query");
        if (query != null && !query.isEmpty()) {
            // The query matches as a substring, without case, anywhere in the product name, brand
            // name and category name joined by spaces.
            String text = (p.name + " " + state.brand(p.brand).name + " " + state.category(p.category).name).toLowerCase();
            if (!text.contains(query.toLowerCase())) {
                return false;
            }
        }
        if (!skip.equals("sale") && flag(q, "sale") && !p.onSale()) {
            return false;
        }
        // Setting both sale and regular_price excludes every product.
        if (!skip.equals("sale") && flag(q, "regular_price") && p.onSale()) {
            return false;
        }
        if (flag(q, "new") && !p.isNew) {
            return false;
        }
        // && binds tighter than ||: with outlet on, a product must be on sale at no more than 75%
        // of its regular price, so 75 out of 100 passes and 76 does not.
        return !flag(q, "outlet") || p.onSale() && p.current() <= p.price * 0.75;
    }

    private List<Product> matching(Map<String, String> q, String skip) {
        return state.productById.values().stream().filter(p -> matches(p, q, skip)).collect(Collectors.toList());
    }

    private Object productList(Req r) {
        List<Product> found = matching(r.query, "");
        String order = r.p("order") == null ? "" : r.p("order");
        Comparator<Product> sort;
        switch (order) {
            case "priceASC":
                sort = Comparator.comparingDouble(Product::current);
                break;
            case "priceDESC":
                sort = Comparator.comparingDouble(Product::current).reversed();
                break;
            case "date":
                sort = Comparator.comparingInt((Product p) -> p.date).reversed();
                break;
            case "new":
                // false sorts before true, so new products come first, each group newest date
                // first. The sale order sorts by current/price ascending, which puts the largest
                // discount first.
                sort = Comparator.comparing((Product p) -> !p.isNew).thenComparing(Comparator.comparingInt((Product p) -> p.date).reversed());
                break;
            case "sale":
                sort = Comparator.comparingDouble((Product p) -> p.current() / p.price);
                break;
            default:
                // Without a known order, products sort by id; List.sort is stable, so ties keep
                // the order of productById.
                sort = Comparator.comparingInt(p -> p.id);
        }
        found.sort(sort);
        int pageSize = Math.max(1, r.i("pageSize", 20));
        int page = Math.max(1, r.i("page", 1));
        List<Object> list = found.stream().skip((long) (page - 1) * pageSize).limit(pageSize).map(this::productJson).collect(Collectors.toList());
        return m("list", list, "page", page, "results", list.size(), "total_results", found.size(),
                "total_pages", (found.size() + pageSize - 1) / pageSize);
    }

    private List<Object> facet(List<Named> values, Map<String, String> q, String key, java.util.function.BiPredicate<Product, Integer> has) {
        // The base ignores this facet's own filter, so each count shows what choosing that value
        // would give. Values with no products are left out unless selected, and order is the index
        // in the catalog list.
        List<Product> base = matching(q, key);
        List<Integer> selected = ints(q, key);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            Named value = values.get(i);
            long count = base.stream().filter(p -> has.test(p, value.id)).count();
            if (count > 0 || selected.contains(value.id)) {
                Map<String, Object> json = m("id", value.id, "name", value.name, "order", i, "productsCount", count,
                        "selected", selected.contains(value.id));
                if (key.equals("color")) {
                    json.put("image", baseUrl() + "img/color-" + value.id + ".png");
                }
                list.add(json);
            }
        }
        return list;
    }

    private Object filters(Map<String, String> q) {
        List<Product> found = matching(q, "");
        List<Named> brandNames = new ArrayList<>();
        for (Brand b : state.catalog.brands) {
            Named n = new Named();
            n.id = b.id;
            n.name = b.name;
            brandNames.add(n);
        }
        List<Object> brands = facet(brandNames, q, "brand", (p, id) -> p.brand == id);
        for (Object o : brands) {
            @SuppressWarnings("unchecked") Map<String, Object> json = (Map<String, Object>) o;
            Brand b = state.brand((Integer) json.get("id"));
            json.put("premium", b.premium);
            // premiumOrder is the brand id for premium brands and 0 for the rest.
            json.put("premiumOrder", b.premium ? b.id : 0);
        }
        List<Product> priced = matching(q, "price");
        double low = priced.stream().mapToDouble(Product::current).min().orElse(0);
        double high = priced.stream().mapToDouble(Product::current).max().orElse(0);
        // The range ignores the price filter and is widened to whole numbers, so prices 19.99 to
        // 149.5 give 19 to 150; selected defaults to that range when no bound is sent.
        Map<String, Object> range = m("from", (int) Math.floor(low), "to", (int) Math.ceil(high));
        Map<String, Object> selected = m("from", (int) number(q, "price[min]", Math.floor(low)), "to", (int) number(q, "price[max]", Math.ceil(high)));
        List<Product> saleBase = matching(q, "sale");
        List<Integer> categories = ints(q, "category");
        return m("colors", facet(state.catalog.colors, q, "color", (p, id) -> p.variations.stream().anyMatch(v -> v[1] == id)),
                "features", facet(state.catalog.features, q, "feature", (p, id) -> p.features.contains(id)),
                "brands", brands, "page", 1, "prices", m("range", range, "selected", selected, "suggest", range),
                "regular_price", m("available", saleBase.stream().anyMatch(p -> !p.onSale()), "selected", flag(q, "regular_price")),
                "results", found.size(),
                "sale", m("available", saleBase.stream().anyMatch(Product::onSale), "selected", flag(q, "sale")),
                "sizes", facet(state.catalog.sizes, q, "size", (p, id) -> p.variations.stream().anyMatch(v -> v[2] == id)),
                "subcategories", subcategories(state.catalog.categories, matching(q, "category"), categories, 4),
                "total_pages", 1, "total_results", found.size());
    }

    private List<Object> subcategories(List<Category> level, List<Product> base, List<Integer> selected, int depth) {
        List<Object> list = new ArrayList<>();
        // The tree stops after depth levels; filters passes 4, so a fifth level is never sent.
        if (level == null || depth == 0) {
            return list;
        }
        for (Category c : level) {
            long count = base.stream().filter(p -> state.isUnder(state.category(p.category), c.id)).count();
            if (count > 0) {
                // The app reads the tree from the genders down to the types; a node is selected on the path to a chosen category.
                list.add(m("id", c.id, "name", c.name, "slug", c.slug, "productsCount", count,
                        "selected", selected.stream().anyMatch(id -> state.isUnder(state.category(id), c.id)),
                        "children", subcategories(c.children, base, selected, depth - 1)));
            }
        }
        return list;
    }

    private Object hints(String query) {
        Set<String> hints = new LinkedHashSet<>();
        // Needs at least two characters after trimming. Prefix matches come from products, then
        // brands, then categories; the set drops repeats and the first 10 are kept.
        if (query != null && query.trim().length() >= 2) {
            String q = query.trim().toLowerCase();
            state.productById.values().stream().map(p -> p.name).filter(n -> n.toLowerCase().startsWith(q)).forEach(hints::add);
            state.catalog.brands.stream().map(b -> b.name).filter(n -> n.toLowerCase().startsWith(q)).forEach(hints::add);
            state.categoryById.values().stream().map(c -> c.name).filter(n -> n.toLowerCase().startsWith(q)).forEach(hints::add);
        }
        return m("list", hints.stream().limit(10).collect(Collectors.toList()));
    }

    private Object brands(boolean premium, String gender, int pageSize, int page) {
        // woman and man each map to one fixed root category; any other gender maps to two roots.
        List<Integer> roots = gender.equals("woman") ? List.of(4) : gender.equals("man") ? List.of(89) : List.of(6582, 6764);
        List<Brand> found = state.catalog.brands.stream().filter(b -> !premium || b.premium)
                .filter(b -> state.productById.values().stream().anyMatch(p -> p.brand == b.id
                        && roots.stream().anyMatch(root -> state.isUnder(state.category(p.category), root))))
                .sorted(Comparator.comparing(b -> b.name)).collect(Collectors.toList());
        List<Object> list = new ArrayList<>();
        int start = (Math.max(1, page) - 1) * Math.max(1, pageSize);
        // order is the brand's position in the whole sorted list, not within the page, so page 2
        // of size 20 starts at 20.
        for (int i = start; i < found.size() && i < start + Math.max(1, pageSize); i++) {
            Brand b = found.get(i);
            list.add(m("id", b.id, "order", i, "name", b.name, "slug", b.slug, "description", b.description,
                    "images", List.of(m("url", baseUrl() + "img/brand-" + b.id + ".png"))));
        }
        return m("list", list);
    }

    private Object tileJson(JsonObject tile) {
        // The tile is copied before it is changed so the catalog stays unchanged. Tiles without
        // name or bannerId throw.
        JsonObject json = tile.deepCopy();
        json.addProperty("alt", tile.get("name").getAsString());
        json.addProperty("bannerName", tile.get("name").getAsString());
        json.addProperty("filepath", baseUrl() + "img/tile-" + tile.get("bannerId").getAsString() + ".png");
        json.addProperty("discountCodeEnabled", tile.has("discountCode"));
        json.addProperty("discountDateEnabled", tile.has("discountStartDate"));
        if (tile.has("discountStartDate")) {
            json.addProperty("discountDatePosition", 3);
        }
        return json;
    }

    private Map<String, Object> deliveryJson(Delivery d, boolean checked, double cost) {
        return m("id", d.id, "name", d.name, "type", d.type, "code", d.code, "disabled", false, "checked", checked,
                "cost", cost, "deliveryTime", d.deliveryTime, "active", true);
    }

    private Map<String, Object> paymentJson(Payment p, boolean disabled) {
        return m("id", p.id, "name", p.name, "type", p.type, "active", true, "disabled", disabled);
    }

    private Delivery checkDelivery(String deliveryId, String pointId) {
        Delivery d = state.delivery(deliveryId);
        if (d == null) {
            throw new ApiError(680, "Invalid delivery method.");
        }
        // The point is checked only when the delivery has points and a pointId was sent.
        if (d.points != null && pointId != null && state.point(d, pointId) == null) {
            throw new ApiError(682, "Invalid pickup point.");
        }
        return d;
    }

    // ---------------------------------------------------------------- addresses

    private Map<String, String> checkAddress(Req r, User u, Map<String, String> address) {
        // All checks run before address.clear, so a rejected PUT leaves the stored address
        // unchanged.
        String type = require(r, "type");
        if (!type.matches("shipping|invoice|billing")) {
            throw new ApiError(VALIDATION_ERROR, "Invalid address type.");
        }
        for (String field : new String[]{"street", "zip", "city"}) {
            require(r, field);
        }
        if (!type.equals("invoice")) {
            require(r, "firstname");
            require(r, "lastname");
        }
        if (u.shop.equals("ro") && state.region(r.i("regionId", -1)) == null) {
            throw new ApiError(NO_FIELD, "Field regionId is required.");
        }
        // Polish postcodes must look like 00-950; ro addresses need a regionId that exists, and
        // other shops check neither.
        if (u.shop.equals("pl") && !r.p("zip").matches("\\d{2}-\\d{3}")) {
            throw new ApiError(VALIDATION_ERROR, "Invalid postcode.");
        }
        address.clear();
        for (String field : new String[]{"type", "firstname", "lastname", "company", "street", "number", "apartment", "zip",
                "regionId", "city", "countryCode", "taxNo", "flagAsInvoice", "flagAsShipping", "isDefault"}) {
            ShopState.put(address, field, r.p(field));
        }
        if (r.i("isDefault", 0) == 1) {
            for (Map<String, String> other : u.addresses.values()) {
                // billing and shipping are both delivery addresses: one of them is the default
                if (other != address && (type.equals(other.get("type")) || !type.equals("invoice") && !"invoice".equals(other.get("type")))) {
                    other.put("isDefault", "0");
                }
            }
        }
        return address;
    }

    private Map<String, Object> addressJson(int id, Map<String, String> a) {
        Map<String, Object> json = new LinkedHashMap<>(a);
        json.put("id", id);
        for (String field : new String[]{"regionId", "flagAsInvoice", "flagAsShipping", "isDefault"}) {
            // Absent flags become 0 and an absent regionId becomes null. A stored value that is
            // not a number throws, and the request then answers 500.
            json.put(field, a.get(field) == null ? (field.equals("regionId") ? null : 0) : Integer.valueOf(a.get(field)));
        }
        Region region = a.get("regionId") == null ? null : state.region(Integer.parseInt(a.get("regionId")));
        json.put("province", region == null ? null : region.name);
        return json;
    }

    private Map<String, Object> defaultAddress(User u, String type) {
        Map.Entry<Integer, Map<String, String>> best = null;
        String flag = type.equals("shipping") ? "flagAsShipping" : "flagAsInvoice";
        for (Map.Entry<Integer, Map<String, String>> e : u.addresses.entrySet()) {
            Map<String, String> a = e.getValue();
            // For shipping and invoice, a billing address flagged with flagAsShipping or
            // flagAsInvoice also qualifies. The first candidate is kept unless a later one is
            // default while the kept one is not.
            boolean ofType = type.equals(a.get("type")) || !type.equals("billing") && "billing".equals(a.get("type")) && "1".equals(a.get(flag));
            if (ofType && (best == null || "1".equals(a.get("isDefault")) && !"1".equals(best.getValue().get("isDefault")))) {
                best = e;
            }
        }
        return best == null ? null : addressJson(best.getKey(), best.getValue());
    }

    // ---------------------------------------------------------------- cart, codes, orders

    private static final class Line {
        Product product;
        int[] variation;
        int quantity;
        /**
         * sale is the current unit price; discount is the code's rounded discount per unit.
         */
        double sale;
        double discount;
    }

    private List<Line> lines(Cart cart, Code code) {
        List<Line> lines = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : cart.items.entrySet()) {
            Line line = new Line();
            line.product = state.productByVariation.get(e.getKey());
            line.variation = state.variationById.get(e.getKey());
            line.quantity = e.getValue();
            line.sale = line.product.current();
            boolean eligible = code != null && (!code.onlySale || line.product.onSale()) && (!code.notSale || !line.product.onSale());
            // Only eligible lines get the code's percent: 59.99 at 15% is 8.9985, which rounds to
            // 9.0 per unit.
            line.discount = eligible ? round(line.sale * code.percent / 100) : 0;
            lines.add(line);
        }
        return lines;
    }

    private void addVariations(Cart cart, Map<String, String> form, List<String> messages, boolean strict) {
        Pattern item = Pattern.compile("variations\\[(\\d+)]\\[(id|quantity)]");
        Map<Integer, int[]> wanted = new java.util.TreeMap<>();
        for (Map.Entry<String, String> e : form.entrySet()) {
            Matcher matcher = item.matcher(e.getKey());
            if (matcher.matches()) {
                // Entries are gathered per index in TreeMap order. A missing quantity means 1, and
                // a missing id stays -1, which matches no variation.
                int[] pair = wanted.computeIfAbsent(Integer.parseInt(matcher.group(1)), k -> new int[]{-1, 1});
                try {
                    pair[matcher.group(2).equals("id") ? 0 : 1] = Integer.parseInt(e.getValue());
                } catch (NumberFormatException ex) {
                    throw new ApiError(660, "Invalid variant " + e.getValue());
                }
            }
        }
        if (wanted.isEmpty() && strict) {
            throw new ApiError(662, "No products to add to the cart.");
        }
        for (int[] pair : wanted.values()) {
            int[] variation = state.variationById.get(pair[0]);
            if (variation == null || variation[3] == 0 || pair[1] < 1) {
                if (strict) {
                    throw new ApiError(660, "This variant can't be bought.");
                }
                messages.add(variation == null ? "A product is no longer available." : "A product is sold out.");
                continue;
            }
            // The added quantity joins what is already in the cart and is capped at stock: with
            // stock 3, 2 in the cart plus 2 added is set to 3 with a message.
            int quantity = cart.items.getOrDefault(pair[0], 0) + pair[1];
            if (quantity > variation[3]) {
                messages.add("Only " + variation[3] + " left of " + state.productByVariation.get(pair[0]).name + ".");
                quantity = variation[3];
            }
            cart.items.put(pair[0], quantity);
        }
    }

    private void validateCode(String text, Cart cart, User u) {
        Code code = state.code(text);
        if (code == null) {
            throw new ApiError(620, "No such discount code.");
        }
        List<Line> lines = lines(cart, null);
        double total = lines.stream().mapToDouble(l -> l.sale * l.quantity).sum();
        int count = lines.stream().mapToInt(l -> l.quantity).sum();
        // Checks run in a fixed order, so an empty cart always answers 604 before the code's other
        // conditions. The minimum value uses sale prices before the discount.
        if (lines.isEmpty()) {
            throw new ApiError(604, "The cart is empty.");
        } else if (code.loggedIn && u == null) {
            throw new ApiError(621, "This code is for logged-in customers.");
        } else if (code.subscribers && (u == null || !"1".equals(u.data.get("acceptNewsletterMail")))) {
            throw new ApiError(622, "This code is for newsletter subscribers.");
        } else if (code.inactive) {
            throw new ApiError(623, "This code is not active yet.");
        } else if (code.expired) {
            throw new ApiError(624, "This code has expired.");
        } else if (code.onlySale && lines.stream().noneMatch(l -> l.product.onSale())) {
            throw new ApiError(625, "This code is for sale products only.");
        } else if (code.notSale && lines.stream().allMatch(l -> l.product.onSale())) {
            throw new ApiError(626, "This code is not for sale products.");
        } else if (count < code.minItems) {
            throw new ApiError(627, "Add more products to use this code.");
        } else if (total < code.minValue) {
            throw new ApiError(628, "The cart value is too small for this code.");
        } else if (code.usageLimit > 0 && state.codeUses.getOrDefault(code.code, 0) >= code.usageLimit) {
            throw new ApiError(630, "This code has been used up.");
        } else if (code.userLimit > 0 && u != null && u.codeUses.getOrDefault(code.code, 0) >= code.userLimit) {
            throw new ApiError(631, "You have already used this code.");
        }
    }

    private Giftcard validateGiftcard(String text) {
        Giftcard card = state.giftcard(text);
        if (card == null) {
            throw new ApiError(610, "No such gift card.");
        } else if (card.expired) {
            throw new ApiError(611, "This gift card has expired.");
        } else if (card.inactive) {
            throw new ApiError(612, "This gift card is not active.");
        } else if (state.giftcardBalance.get(card.code) <= 0) {
            throw new ApiError(613, "This gift card has been used up.");
        }
        return card;
    }

    private int acMax(Cart cart, User u) {
        // -1 marks a user with no club membership, and cartJson then leaves out acMaxPointsToUse.
        if (u == null || !u.acActive) {
            return -1;
        }
        Code code = cart.code == null ? null : state.code(cart.code);
        double total = lines(cart, code).stream().mapToDouble(l -> (l.sale - l.discount) * l.quantity).sum();
        // At most 30% of the total after the code discount, rounded down and capped by the user's
        // points: a total of 123.40 allows 37, and 20 points allow 20.
        return (int) Math.min(u.acPoints, Math.floor(total * 0.3));
    }

    /** Totals of the cart as the app reads them; drops a code or gift card that no longer applies. */
    private Map<String, Object> cartJson(Cart cart, User u, String shop, List<String> messages) {
        // Defaults fill only empty fields, so a delivery or payment that was chosen stays.
        if (u != null && cart.delivery == null && state.delivery(u.defaultDelivery) != null) {
            cart.delivery = u.defaultDelivery;
            cart.point = u.defaultPoint;
        }
        if (u != null && cart.payment == null && u.defaultPayment != null) {
            cart.payment = u.defaultPayment;
        }
        // The code and gift card are checked again on every call, so a cart change that breaks
        // them drops them with a message.
        if (cart.code != null) {
            try {
                validateCode(cart.code, cart, u);
            } catch (ApiError e) {
                messages.add(e.getMessage());
                cart.code = null;
            }
        }
        if (cart.giftcard != null) {
            try {
                validateGiftcard(cart.giftcard);
            } catch (ApiError e) {
                messages.add(e.getMessage());
                cart.giftcard = null;
            }
        }
        Code code = cart.code == null ? null : state.code(cart.code);
        List<Line> lines = lines(cart, code);
        List<Object> items = new ArrayList<>();
        double itemsTotal = 0;
        double codeDiscount = 0;
        for (Line l : lines) {
            itemsTotal += l.sale * l.quantity;
            codeDiscount += l.discount * l.quantity;
            Map<String, Object> value = m("unit", l.discount, "total", round(l.discount * l.quantity));
            items.add(m("productId", String.valueOf(l.product.id), "category", state.category(l.product.category).name,
                    "quantity", l.quantity, "variation", variationJson(l.product, l.variation),
                    "price", priceJson(l), "discount", m("value", value,
                            "components", l.discount > 0 ? List.of(m("type", "discount_code", "name", code.code, "value", value)) : List.of())));
            if (l.quantity > l.variation[3]) {
                messages.add("Only " + l.variation[3] + " left of " + l.product.name + ".");
            }
        }
        int acMax = acMax(cart, u);
        // Club use switches itself off once the cart no longer allows any points.
        cart.useAc = cart.useAc && acMax > 0;
        double ac = cart.useAc ? acMax : 0;
        Delivery delivery = state.delivery(cart.delivery);
        // Free delivery compares the total after the code discount but before club points. Club
        // points are taken before the gift card, and the subtotal never goes below 0.
        double deliveryCost = delivery == null || itemsTotal - codeDiscount >= state.catalog.shops.get(shop).freeDeliveryFrom ? 0 : delivery.cost;
        double subtotal = Math.max(0, itemsTotal - codeDiscount - ac + deliveryCost);
        double gift = cart.giftcard == null ? 0 : Math.min(state.giftcardBalance.get(state.giftcard(cart.giftcard).code), subtotal);
        double finalPrice = round(subtotal - gift);
        // A gift card covering everything switches the payment to gc; once it no longer covers
        // all, gc falls back to the user's default payment.
        if (!lines.isEmpty() && cart.giftcard != null && finalPrice == 0) {
            cart.payment = "gc";
        } else if ("gc".equals(cart.payment)) {
            cart.payment = u != null ? u.defaultPayment : null;
        }
        List<Object> components = new ArrayList<>();
        if (codeDiscount > 0) {
            components.add(m("type", "discount_code", "name", code.code, "value", round(codeDiscount)));
        }
        if (ac > 0) {
            components.add(m("type", "ac", "name", "Club points", "value", ac));
        }
        double discount = round(codeDiscount + ac);
        Map<String, Object> json = m("items", items, "price", m("items", round(itemsTotal), "delivery", deliveryCost, "final", finalPrice),
                "discount", m("value", m("unit", discount, "total", discount), "components", components),
                "billingData", cartAddress(cart.billing != null ? cart.billing : billingOf(u), true),
                "shippingData", cartAddress(cart.shipping, false), "invoiceData", cartAddress(cart.invoice, false),
                "messages", messages.stream().map(text -> m("message", text)).collect(Collectors.toList()),
                "tax", round(finalPrice - finalPrice / 1.23), "specialInstruction", cart.special);
        if (delivery != null) {
            json.put("delivery", m("id", delivery.id, "pointId", cart.point));
        }
        if (cart.payment != null) {
            json.put("payment", m("id", cart.payment));
        }
        if (cart.giftcard != null) {
            Giftcard card = state.giftcard(cart.giftcard);
            json.put("giftcard", m("code", card.code, "value", state.giftcardBalance.get(card.code), "usedValue", round(gift)));
        }
        // Members get acMaxPointsToUse even when it is 0; makeOrder reads it back when club points
        // are used.
        if (acMax >= 0) {
            json.put("acMaxPointsToUse", acMax);
        }
        return json;
    }

    private Map<String, String> billingOf(User u) {
        if (u == null) {
            return null;
        }
        // The default billing address is turned into strings, and the profile's phone and e-mail
        // are added.
        Map<String, Object> address = defaultAddress(u, "billing");
        Map<String, String> data = new LinkedHashMap<>();
        if (address != null) {
            address.forEach((k, v) -> data.put(k, v == null ? null : String.valueOf(v)));
        }
        ShopState.put(data, "phone", u.data.get("phone"), "email", u.email());
        return data;
    }

    private Map<String, Object> cartAddress(Map<String, String> data, boolean billing) {
        Map<String, String> a = data == null ? new LinkedHashMap<>() : new LinkedHashMap<>(data);
        // Billing data always counts as wanted; shipping and invoice data only when want is 1.
        // want and id are removed before addressJson, and id is passed on separately, defaulting
        // to 0.
        boolean want = billing || "1".equals(a.get("want"));
        a.remove("want");
        a.remove("id");
        Map<String, Object> json = addressJson(data != null && data.get("id") != null ? Integer.parseInt(data.get("id")) : 0, a);
        json.put("want", want);
        return json;
    }

    private Map<String, Object> variationJson(Product p, int[] v) {
        Brand brand = state.brand(p.brand);
        Map<String, Object> image = image(p, v[1], 1);
        return m("id", String.valueOf(v[0]), "name", p.name, "stock", v[3], "sale", p.onSale(), "sku", "P" + p.id + "-" + v[1] + "-" + v[2],
                "brand", m("id", brand.id, "name", brand.name), "color", m("value", v[1], "name", state.name(state.catalog.colors, v[1])),
                "size", m("value", v[2], "name", state.name(state.catalog.sizes, v[2])), "primaryImage", image);
    }

    private Map<String, Object> priceJson(Line l) {
        return m("regular", m("unit", l.product.price), "sale", m("unit", l.sale),
                "final", m("unit", round(l.sale - l.discount), "total", round((l.sale - l.discount) * l.quantity)));
    }

    private Object safeJson(User u, String order) {
        List<Integer> ids = new ArrayList<>(u.safe);
        // Sorts by current price when asked; otherwise the safe's own order is kept.
        if ("priceASC".equals(order) || "priceDESC".equals(order)) {
            ids.sort(Comparator.comparingDouble(id -> state.productByVariation.get(id).current()));
            if (order.equals("priceDESC")) {
                Collections.reverse(ids);
            }
        }
        List<Object> items = new ArrayList<>();
        for (int id : ids) {
            Product p = state.productByVariation.get(id);
            int[] v = state.variationById.get(id);
            Map<String, Object> variation = variationJson(p, v);
            variation.putAll(m("isAvailable", v[3] > 0, "priceRegular", p.price, "priceSale", p.current()));
            items.add(m("productId", String.valueOf(p.id), "variation", variation));
        }
        return m("items", items);
    }

    private Object makeOrder(User u, String shop) {
        Cart cart = u.cart;
        // cartJson runs first so defaults, dropped codes and the gc switch are settled. Every
        // check comes before any change, so a rejected order changes nothing else.
        Map<String, Object> json = cartJson(cart, u, shop, new ArrayList<>());
        Map<String, String> billing = cart.billing != null ? cart.billing : billingOf(u);
        Delivery delivery = state.delivery(cart.delivery);
        Point point = state.point(delivery, cart.point);
        Payment payment = state.payment(cart.payment);
        if (cart.items.isEmpty()) {
            throw new ApiError(604, "The cart is empty.");
        } else if (delivery == null) {
            throw new ApiError(605, "Choose a delivery method.");
        } else if (payment == null && !"gc".equals(cart.payment)) {
            throw new ApiError(606, "Choose a payment method.");
        } else if (billing == null || billing.get("firstname") == null || billing.get("street") == null || billing.get("city") == null
                || billing.get("zip") == null) {
            throw new ApiError(607, "Fill in the address data.");
        } else if (delivery.points != null && point == null) {
            throw new ApiError(682, "Choose a pickup point.");
        } else if (payment != null && payment.type.equals("cod") && point != null && !point.paymentAvailable) {
            throw new ApiError(606, "Cash on delivery is not available at this pickup point.");
        }
        for (Map.Entry<Integer, Integer> e : cart.items.entrySet()) {
            // Stock is checked against the quantity of each line, so a cart that cartJson reported
            // as over stock is refused here with 660.
            if (state.variationById.get(e.getKey())[3] < e.getValue()) {
                throw new ApiError(660, "Not enough stock of " + state.productByVariation.get(e.getKey()).name + ".");
            }
        }
        @SuppressWarnings("unchecked") Map<String, Object> price = (Map<String, Object>) json.get("price");
        double finalPrice = (Double) price.get("final");
        // Stock, code uses and the gift card balance are updated only after all checks have
        // passed; the used gift card value is taken from the snapshot.
        cart.items.forEach((id, quantity) -> state.variationById.get(id)[3] -= quantity);
        if (cart.code != null) {
            state.codeUses.merge(state.code(cart.code).code, 1, Integer::sum);
            u.codeUses.merge(state.code(cart.code).code, 1, Integer::sum);
        }
        if (cart.giftcard != null) {
            @SuppressWarnings("unchecked") Map<String, Object> card = (Map<String, Object>) json.get("giftcard");
            state.giftcardBalance.merge(state.giftcard(cart.giftcard).code, -(Double) card.get("usedValue"), Double::sum);
        }
        Order order = new Order();
        order.id = state.nextId();
        // The order id is padded to six digits, so id 42 ends in /000042.
        order.number = state.catalog.shops.get(shop).country + "/" + LocalDate.now().getYear() + "/" + String.format("%06d", order.id);
        order.createdAt = ShopState.now();
        order.cart = json;
        order.delivery = delivery.id;
        order.point = cart.point;
        order.payment = cart.payment;
        // payment is null only for gc, since the checks above allow no other missing payment.
        if (payment == null) {
            order.statusId = "accepted";
            order.statusName = "Accepted";
        } else if (payment.type.equals("prepaid")) {
            order.statusId = "waiting_for_payment";
            order.statusName = "Waiting for payment";
        } else {
            order.statusId = "pending_cod";
            order.statusName = "Accepted, cash on delivery";
        }
        if (u.acActive) {
            u.acPoints -= cart.useAc ? ((Number) json.get("acMaxPointsToUse")).intValue() : 0;
            // Members earn one point per 10 of the final price, rounded down: 149.90 gives 14.
            // Points used on this order are taken off first.
            order.acSavedPoints = (int) Math.floor(finalPrice / 10);
            u.acPoints += order.acSavedPoints;
            u.acTotalPoints += order.acSavedPoints;
        }
        u.orders.add(order);
        // The old cart object stays referenced by nothing else once a fresh cart replaces it.
        u.cart = new Cart();
        // Only prepaid payments get a payment page URL, and its notification URL is that URL with
        // /notify added.
        String url = payment != null && payment.type.equals("prepaid") ? baseUrl() + "pay/" + order.id : null;
        return m("order", m("id", String.valueOf(order.id), "orderNumber", order.number, "acSavedPoints", String.valueOf(order.acSavedPoints)),
                "payment", m("url", url, "notificationUrl", url == null ? null : url + "/notify"));
    }

    private Order findOrder(int id) {
        // Searches the orders of all users, because /pay/<id> carries no token.
        for (User u : state.users.values()) {
            for (Order o : u.orders) {
                if (o.id == id) {
                    return o;
                }
            }
        }
        throw new ApiError(404, "No such order.", 404);
    }

    private Order userOrder(User u, String id) {
        for (Order o : u.orders) {
            // Compares ids as strings, so a path with leading zeros such as 007 does not find
            // order 7.
            if (String.valueOf(o.id).equals(id)) {
                return o;
            }
        }
        throw new ApiError(VALIDATION_ERROR, "No such order.");
    }

    /** An order's shipping or invoice data, left out when the order has none (the app reads any as given). */
    @SuppressWarnings("unchecked")
    private static Object wanted(Object data) {
        return data != null && Boolean.TRUE.equals(((Map<String, Object>) data).get("want")) ? data : null;
    }

    @SuppressWarnings("unchecked")
    private Object orderJson(Order o, boolean full) {
        Map<String, Object> cart = o.cart;
        // Reads the cart snapshot stored by makeOrder. items always has at least one entry,
        // because empty carts cannot be ordered.
        List<Map<String, Object>> items = (List<Map<String, Object>>) cart.get("items");
        Map<String, Object> price = (Map<String, Object>) cart.get("price");
        Map<String, Object> first = (Map<String, Object>) ((Map<String, Object>) items.get(0).get("variation")).get("primaryImage");
        Map<String, Object> json = m("id", String.valueOf(o.id), "orderNumber", o.number, "createdAt", o.createdAt,
                "itemsCount", items.stream().mapToInt(i -> (Integer) i.get("quantity")).sum(),
                "status", m("id", o.statusId, "name", o.statusName), "price", m("delivery", price.get("delivery"), "final", price.get("final")),
                "firstProductImage", m("witdh", first.get("width"), "height", first.get("height"), "id", first.get("id"),
                        "url", first.get("url"), "timestamp", first.get("timestamp")));
        if (!full) {
            return json;
        }
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> item : items) {
            Map<String, Object> v = (Map<String, Object>) item.get("variation");
            Map<String, Object> color = (Map<String, Object>) v.get("color");
            Map<String, Object> size = (Map<String, Object>) v.get("size");
            Map<String, Object> image = (Map<String, Object>) v.get("primaryImage");
            // The string ids in the snapshot are parsed back into numbers, while colour and size
            // values become strings.
            products.add(m("productId", Integer.valueOf((String) item.get("productId")), "quantity", item.get("quantity"),
                    "variation", m("id", Integer.valueOf((String) v.get("id")), "name", v.get("name"), "sku", v.get("sku"), "brand", v.get("brand"),
                            "color", m("name", color.get("name"), "value", String.valueOf(color.get("value"))),
                            "size", m("name", size.get("name"), "value", String.valueOf(size.get("value"))),
                            "primaryImage", m("witdh", image.get("width"), "height", image.get("height"), "id", image.get("id"),
                                    "url", image.get("url"), "timestamp", image.get("timestamp"))),
                    "price", item.get("price")));
        }
        Map<String, Object> giftcard = (Map<String, Object>) cart.get("giftcard");
        Payment payment = state.payment(o.payment);
        // The payment URL is given again only while a prepaid order is still waiting_for_payment.
        json.putAll(m("giftcard", m("usedValue", giftcard == null ? 0 : giftcard.get("usedValue")), "items", products,
                "billingData", cart.get("billingData"), "shippingData", wanted(cart.get("shippingData")), "invoiceData", wanted(cart.get("invoiceData")),
                "returnFormUrl", baseUrl() + "returns/" + o.id + ".pdf",
                "specialInstruction", cart.get("specialInstruction"), "delivery", m("id", o.delivery, "pointId", o.point),
                "payment", m("id", o.payment, "url", payment != null && payment.type.equals("prepaid") && o.statusId.equals("waiting_for_payment")
                        ? baseUrl() + "pay/" + o.id : null)));
        return json;
    }
}
