/*
 * Loads the catalog with Gson from the given reader and builds lookup maps from it: categories by
 * id with parent links, products by id and by variation id, variation arrays, and gift card
 * balances. It then creates the seed users, adding loyalty points and one default billing address
 * where given. A single counter supplies both user ids and address ids. acceptClients walks the
 * configuration JSON recursively and takes each shop from the enclosing key or a "locale" field.
 * issueTokens pairs new access and refresh tokens with a user, and the finder methods return null
 * when nothing matches.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the shop's back-end data: the catalog read from catalog.json (shops, categories,
 * brands, products, tiles, articles, deliveries, payments, codes, gift cards, regions, seed users)
 * and the state that requests change (tokens, users, addresses, carts, wish lists, orders).
 */
final class ShopState {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DAY_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** An answer with action_status false and one error code; http is the status it is sent with. */
    static final class ApiError extends RuntimeException {
        final int code;
        final int http;

        ApiError(int code, String message) {
            this(code, message, 200);
        }

        ApiError(int code, String message, int http) {
            super(message);
            this.code = code;
            this.http = http;
        }
    }

    // ---- catalog, as Gson reads catalog.json ----
    static final class Catalog {
        Map<String, Shop> shops;
        List<Category> categories;
        List<Pseudo> pseudocategories;
        List<Brand> brands;
        List<Named> colors;
        List<Named> sizes;
        List<Named> features;
        List<Product> products;
        Map<String, List<JsonObject>> tiles;
        Map<String, List<String>> articles;
        List<Delivery> deliveries;
        List<Payment> payments;
        List<Code> codes;
        List<Giftcard> giftcards;
        List<Region> regions;
        List<SeedUser> users;
        JsonObject messages;
    }

    static final class Shop {
        String country;
        String verapiKey;
        int minVersion;
        String googlePlayUrl;
        String updateMessage;
        String technicalBreakMessage;
        double freeDeliveryFrom;
        boolean technicalBreak;
    }

    static final class Category {
        int id;
        String name;
        String slug;
        List<Category> children;
        transient Category parent;
    }

    static final class Pseudo {
        int id;
        String slug;
        String name;
    }

    static final class Brand {
        int id;
        String name;
        String slug;
        String description;
        boolean premium;
    }

    static final class Named {
        int id;
        String name;
    }

    static final class Product {
        int id;
        String name;
        int brand;
        int category;
        double price;
        double sale;
        @com.google.gson.annotations.SerializedName("new")
        boolean isNew;
        int date;
        List<Integer> features = new ArrayList<>();
        List<Integer> pseudo = new ArrayList<>();
        /** File names of the product's videos, served under /img/. */
        List<String> videos = new ArrayList<>();
        /** Each is [variation id, colour id, size id, stock]; stock changes with orders. */
        List<int[]> variations;

        double current() {
            return onSale() ? sale : price;
        }

        boolean onSale() {
            return sale > 0 && sale < price;
        }
    }

    static final class Delivery {
        String id;
        String name;
        String type;
        String code;
        double cost;
        String deliveryTime;
        List<Point> points;
        List<Named> voivodships;
    }

    static final class Point {
        String id;
        String name;
        String city;
        String street;
        String buildingNumber;
        String zipCode;
        int voivodshipId;
        double latitude;
        double longitude;
        boolean paymentAvailable;
    }

    static final class Payment {
        String id;
        String name;
        String type;
    }

    static final class Code {
        String code;
        double percent;
        double minValue;
        int minItems;
        int usageLimit;
        int userLimit;
        boolean onlySale;
        boolean notSale;
        boolean loggedIn;
        boolean subscribers;
        boolean expired;
        boolean inactive;
    }

    static final class Giftcard {
        String code;
        double value;
        boolean expired;
        boolean inactive;
    }

    static final class Region {
        int id;
        String name;
        String nameUnaccented;
        List<List<String>> cities;
    }

    static final class SeedUser {
        String email;
        String password;
        String firstname;
        String lastname;
        String phone;
        String gender;
        String birthDate;
        boolean newsletter;
        int acPoints;
        Map<String, String> address;
    }

    // ---- state ----
    static final class User {
        final int id;
        String shop;
        Map<String, String> data = new LinkedHashMap<>();
        String password;
        String fbId;
        boolean acActive;
        String acJoinDate;
        int acPoints;
        int acTotalPoints;
        Map<Integer, Map<String, String>> addresses = new LinkedHashMap<>();
        String defaultDelivery;
        String defaultPoint;
        String defaultPayment;
        Cart cart = new Cart();
        LinkedHashSet<Integer> safe = new LinkedHashSet<>();
        List<Order> orders = new ArrayList<>();
        Map<String, Integer> codeUses = new HashMap<>();

        User(int id) {
            this.id = id;
        }

        String email() {
            return data.get("email");
        }
    }

    static final class Cart {
        LinkedHashMap<Integer, Integer> items = new LinkedHashMap<>();
        String code;
        String giftcard;
        boolean useAc;
        String delivery;
        String point;
        String payment;
        String special;
        Map<String, String> billing;
        Map<String, String> shipping;
        Map<String, String> invoice;
    }

    static final class Order {
        int id;
        String number;
        String createdAt;
        String statusId;
        String statusName;
        String transactionNumber;
        int acSavedPoints;
        Map<String, Object> cart;
        String payment;
        String delivery;
        String point;
    }

    final Catalog catalog;
    final Map<Integer, Category> categoryById = new HashMap<>();
    final Map<Integer, Product> productById = new LinkedHashMap<>();
    final Map<Integer, Product> productByVariation = new HashMap<>();
    final Map<Integer, int[]> variationById = new HashMap<>();
    final Map<String, Double> giftcardBalance = new HashMap<>();
    final Map<String, Integer> codeUses = new HashMap<>();
    /** Accepted client id to password, and the shop that id belongs to. */
    final Map<String, String> clients = new HashMap<>();
    final Map<String, String> clientShop = new HashMap<>();
    final Map<String, String> clientTokens = new HashMap<>();
    final Map<String, User> accessTokens = new HashMap<>();
    final Map<String, User> refreshTokens = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Map<String, String>> stats = new ArrayList<>();
    private int nextId = 1000;
    private int tokenCounter;

    ShopState(Reader catalogJson) {
        catalog = new Gson().fromJson(catalogJson, Catalog.class);
        index(catalog.categories, null);
        for (Product p : catalog.products) {
            productById.put(p.id, p);
            for (int[] v : p.variations) {
                productByVariation.put(v[0], p);
                variationById.put(v[0], v);
            }
        }
        for (Giftcard g : catalog.giftcards) {
            giftcardBalance.put(g.code, g.value);
        }
        for (SeedUser s : catalog.users) {
            User u = newUser("pl", s.email, s.password);
            put(u.data, "firstname", s.firstname, "lastname", s.lastname, "phone", s.phone, "gender", s.gender,
                    "birthDate", s.birthDate, "acceptNewsletterMail", s.newsletter ? "1" : "0");
            if (s.acPoints > 0) {
                u.acActive = true;
                u.acJoinDate = LocalDate.now().minusYears(1).format(DAY);
                u.acPoints = s.acPoints;
                u.acTotalPoints = s.acPoints;
            }
            if (s.address != null) {
                Map<String, String> a = new LinkedHashMap<>(s.address);
                put(a, "type", "billing", "isDefault", "1", "flagAsShipping", "0", "flagAsInvoice", "0");
                u.addresses.put(++nextId, a);
            }
        }
    }

    private void index(List<Category> list, Category parent) {
        if (list == null) {
            return;
        }
        for (Category c : list) {
            c.parent = parent;
            categoryById.put(c.id, c);
            index(c.children, c);
        }
    }

    static void put(Map<String, String> map, String... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                map.put(kv[i], kv[i + 1]);
            }
        }
    }

    /** Reads every object holding both an "id" and a "password" in the app's API configuration. */
    void acceptClients(Path configuration) throws IOException {
        JsonObject root = new Gson().fromJson(Files.readString(configuration, StandardCharsets.UTF_8), JsonObject.class);
        collectClients(root, "pl");
    }

    private void collectClients(JsonObject object, String shop) {
        if (object.has("id") && object.has("password")) {
            String id = object.get("id").getAsString();
            clients.put(id, object.get("password").getAsString());
            clientShop.putIfAbsent(id, catalog.shops.containsKey(shop) ? shop : "pl");
        }
        for (Map.Entry<String, com.google.gson.JsonElement> e : object.entrySet()) {
            if (e.getValue().isJsonObject()) {
                collectClients(e.getValue().getAsJsonObject(), e.getKey());
            } else if (e.getValue().isJsonArray()) {
                for (com.google.gson.JsonElement item : e.getValue().getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        JsonObject o = item.getAsJsonObject();
                        collectClients(o, o.has("locale") ? o.get("locale").getAsString() : shop);
                    }
                }
            }
        }
    }

    String newToken(String kind) {
        return kind + "-" + Long.toHexString(System.nanoTime()) + "-" + (++tokenCounter);
    }

    User newUser(String shop, String email, String password) {
        User u = new User(++nextId);
        u.shop = shop;
        u.password = password;
        u.data.put("email", email);
        users.put(email.toLowerCase(), u);
        return u;
    }

    int nextId() {
        return ++nextId;
    }

    /** Gives the user a fresh access and refresh token pair, dropping the old refresh token. */
    Map<String, Object> issueTokens(User u) {
        // Access tokens already handed out stay valid until they expire (expireUserToken): the app
        // refreshes once per failed request, and a later refresh must not undo a retried one.
        refreshTokens.values().removeIf(x -> x == u);
        String access = newToken("user");
        String refresh = newToken("refresh");
        accessTokens.put(access, u);
        refreshTokens.put(refresh, u);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("action_status", true);
        answer.put("accessToken", access);
        answer.put("refreshToken", refresh);
        return answer;
    }

    Category category(int id) {
        return categoryById.get(Math.abs(id));
    }

    boolean isUnder(Category c, int ancestorId) {
        for (Category x = c; x != null; x = x.parent) {
            if (x.id == ancestorId) {
                return true;
            }
        }
        return false;
    }

    Category root(Category c) {
        Category x = c;
        while (x.parent != null) {
            x = x.parent;
        }
        return x;
    }

    String name(List<Named> list, int id) {
        Named named = find(list, n -> n.id == id);
        return named == null ? null : named.name;
    }

    static <T> T find(List<T> list, java.util.function.Predicate<T> test) {
        return list.stream().filter(test).findFirst().orElse(null);
    }

    Brand brand(int id) {
        return find(catalog.brands, b -> b.id == id);
    }

    Delivery delivery(String id) {
        return find(catalog.deliveries, d -> d.id.equals(id));
    }

    Point point(Delivery d, String pointId) {
        return d == null || d.points == null ? null : find(d.points, p -> p.id.equals(pointId));
    }

    Payment payment(String id) {
        return find(catalog.payments, p -> p.id.equals(id));
    }

    Code code(String code) {
        return find(catalog.codes, c -> c.code.equalsIgnoreCase(code));
    }

    Giftcard giftcard(String code) {
        return find(catalog.giftcards, g -> g.code.equalsIgnoreCase(code));
    }

    Region region(int id) {
        return find(catalog.regions, r -> r.id == id);
    }

    static String now() {
        return LocalDateTime.now().format(DAY_TIME);
    }
}
