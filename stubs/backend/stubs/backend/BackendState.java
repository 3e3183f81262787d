/*
 * STAND-IN for the app's backend: the in-memory state of the stand-in server (catalogue seeded
 * from stubs/backend/seed.json; users, SMS codes, tokens, likes, watching history, roles,
 * subscriptions and used coupons made at run time). Every answer is computed from this state and
 * shaped like the app's DTOs (modules/common/data/**, register/data/LoginDto).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class BackendState {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    private static final long SMS_CODE_MS = 10L * 60 * 1000;
    private static final int DEFAULT_COUNT = 20;
    private static final int MAX_COUNT = 100;

    static final class User {
        final long id;
        final String callingCode;
        final String number;
        final long createdAt;
        long lastLogin;
        String nickName;
        String country;
        final List<RoleGrant> roles = new ArrayList<>();
        final List<Subscription> subscriptions = new ArrayList<>();
        final Map<String, Long> likes = new HashMap<>();            // course id → like order
        final Map<String, History> history = new HashMap<>();       // course id → progress
        final Set<String> usedCoupons = new HashSet<>();

        User(long id, String callingCode, String number, long now) {
            this.id = id;
            this.callingCode = callingCode;
            this.number = number;
            this.createdAt = now;
        }
    }

    static final class RoleGrant {
        long id;
        long roleId;
        long start;
        long end;
    }

    static final class Subscription {
        long start;
        long end;
        String entitlementID;
        String productID;
    }

    static final class History {
        double secs;
        boolean done;
        long order;
    }

    private static final class SmsCode {
        final String code;
        final long expiresAt;

        SmsCode(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final JsonObject configs;
    private final JsonArray store;
    private final Map<Long, JsonObject> styles = new LinkedHashMap<>();
    private final Map<Long, JsonObject> traits = new LinkedHashMap<>();
    private final Map<String, JsonObject> teachers = new LinkedHashMap<>();
    private final Map<Long, JsonObject> roles = new LinkedHashMap<>();
    private final Map<String, JsonObject> courses = new LinkedHashMap<>();
    private final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();      // "+886912345678" → code
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<Long, User> usersById = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();           // token → user id
    private long nextUserId = 1001;
    private long nextGrantId = 1;
    private long order = 0;                                             // orders likes and history

    BackendState(JsonObject seed) {
        configs = seed.getAsJsonObject("configs");
        store = seed.has("store") ? seed.getAsJsonArray("store") : new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("styles")) styles.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("traits")) traits.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("teachers")) teachers.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("roles")) roles.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("courses")) courses.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("coupons")) coupons.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject());
    }

    // ------------------------------------------------------------------ auth and identity

    synchronized void sendSmsCode(JsonObject body) {
        String phone = phoneKey(body);
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new SmsCode(code, System.currentTimeMillis() + SMS_CODE_MS));
        System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
    }

    synchronized JsonObject login(String provider, JsonObject body) {
        if (!provider.equals("phone")) throw ApiError.badRequest("unsupported login provider " + provider);
        String phone = phoneKey(body);
        SmsCode sent = smsCodes.get(phone);
        String code = str(body, "verificationCode");
        if (sent == null || sent.expiresAt < System.currentTimeMillis() || !sent.code.equals(code)) {
            throw ApiError.badRequest("verification code is wrong or expired");
        }
        smsCodes.remove(phone);
        long now = System.currentTimeMillis();
        User user = usersByPhone.get(phone);
        boolean isNew = user == null;
        if (isNew) {
            user = new User(nextUserId++, callingCode(str(body, "countryCallingCode")), number(str(body, "phoneNumber")), now);
            usersByPhone.put(phone, user);
            usersById.put(user.id, user);
        }
        user.lastLogin = now;
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        tokens.put(token, user.id);
        JsonObject out = new JsonObject();
        out.addProperty("isNewUser", isNew);
        out.addProperty("token", token);
        return out;
    }

    /** null for a guest (no token); an unknown non-empty token is refused with code 5. */
    synchronized User userFor(String token) {
        if (token.isEmpty()) return null;
        Long id = tokens.get(token);
        if (id == null) throw ApiError.unknownToken();
        return usersById.get(id);
    }

    synchronized JsonObject userDto(User u) {
        long now = System.currentTimeMillis();
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("country", u.country);
        o.addProperty("createdAt", iso(u.createdAt));
        o.addProperty("lastLogin", iso(u.lastLogin));
        o.addProperty("nickName", u.nickName);
        o.addProperty("phone", u.callingCode + u.number);
        JsonObject phone = new JsonObject();
        phone.addProperty("countryCallingCode", u.callingCode);
        phone.addProperty("phoneNumber", u.number);
        o.add("phoneNumber", phone);
        JsonArray roleList = new JsonArray();
        for (RoleGrant g : u.roles) {
            if (g.end <= now) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id", g.id);
            r.addProperty("createdAt", iso(g.start));
            r.addProperty("expiresAt", iso(g.end));
            r.add("role", roleDetail(g.roleId));
            r.addProperty("userID", String.valueOf(u.id));
            roleList.add(r);
        }
        o.add("roles", roleList);
        JsonArray subs = new JsonArray();
        for (Subscription s : u.subscriptions) {
            if (s.end > now) subs.add(subscriptionDto(s));
        }
        o.add("subscriptions", subs);
        return o;
    }

    synchronized void updateUser(User u, JsonObject body) {
        if (body.has("nickName")) u.nickName = str(body, "nickName");
        if (body.has("country")) u.country = str(body, "country");
    }

    synchronized JsonObject userRoles(User u, Map<String, String> q) {
        long now = System.currentTimeMillis();
        List<JsonObject> list = new ArrayList<>();
        for (int i = u.roles.size() - 1; i >= 0; i--) {
            RoleGrant g = u.roles.get(i);
            if (g.end <= now) continue;
            JsonObject seed = roles.get(g.roleId);
            JsonObject r = new JsonObject();
            r.addProperty("id", g.roleId);
            r.add("name", seed.get("name"));
            r.add("imageURL", seed.get("imageURL"));
            int count = 0;
            for (JsonObject c : courses.values()) {
                if (longs(c.getAsJsonArray("roleIDs")).contains(g.roleId)) count++;
            }
            r.addProperty("courseCount", count);
            r.addProperty("startTime", g.start);
            r.addProperty("endTime", g.end);
            list.add(r);
        }
        return page(list, q, "roles");
    }

    // ------------------------------------------------------------------ configs and catalogue

    synchronized JsonObject configs() {
        return configs.deepCopy();
    }

    synchronized JsonArray styles() {
        return sortedBySequence(styles.values());
    }

    synchronized JsonArray traits() {
        return sortedBySequence(traits.values());
    }

    /** All teachers; with "states" only those having a course in one of those states. */
    synchronized JsonArray teachers(Map<String, String> q) {
        Set<Long> states = longs(q.get("states"));
        JsonArray out = new JsonArray();
        for (JsonObject t : teachers.values()) {
            boolean keep = states.isEmpty();
            for (JsonObject c : courses.values()) {
                if (c.get("teacherID").getAsString().equals(t.get("id").getAsString())
                        && states.contains(c.get("state").getAsLong())) keep = true;
            }
            if (keep) out.add(teacherDto(t));
        }
        return out;
    }

    synchronized JsonArray coursesByState(User u, Map<String, String> q) {
        Set<Long> states = longs(q.get("states"));
        JsonArray out = new JsonArray();
        for (JsonObject c : catalogueOrder()) {
            if (states.isEmpty() || states.contains(c.get("state").getAsLong())) out.add(courseDto(c, u, false));
        }
        return out;
    }

    /** Filters: OR within one list, AND across lists. */
    synchronized JsonObject courseList(User u, Map<String, String> q) {
        Set<Long> states = longs(q.get("states"));
        Set<Long> styleIds = longs(q.get("styles"));
        Set<Long> traitIds = longs(q.get("traits"));
        Set<Long> difficulties = longs(q.get("difficulties"));
        Set<Long> roleIds = longs(q.get("roleIDs"));
        Set<String> teacherIds = strings(q.get("teacherIDs"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : catalogueOrder()) {
            if (!states.isEmpty() && !states.contains(c.get("state").getAsLong())) continue;
            if (!styleIds.isEmpty() && !intersects(styleIds, longs(c.getAsJsonArray("styleIDs")))) continue;
            if (!traitIds.isEmpty() && !intersects(traitIds, longs(c.getAsJsonArray("traitIDs")))) continue;
            if (!difficulties.isEmpty() && !difficulties.contains(c.get("difficulty").getAsLong())) continue;
            if (!roleIds.isEmpty() && !intersects(roleIds, longs(c.getAsJsonArray("roleIDs")))) continue;
            if (!teacherIds.isEmpty() && !teacherIds.contains(c.get("teacherID").getAsString())) continue;
            list.add(courseDto(c, u, false));
        }
        return page(list, q, "courses");
    }

    synchronized JsonObject course(User u, String id, String include) {
        return courseDto(courseSeed(id), u, include.contains("recommendedCourses"));
    }

    // ------------------------------------------------------------------ per-user course state

    synchronized void setLike(User u, String courseId, boolean like) {
        courseSeed(courseId);
        if (!like) {
            u.likes.remove(courseId);
        } else if (!u.likes.containsKey(courseId)) {
            u.likes.put(courseId, ++order);
        }
    }

    synchronized JsonObject likedCourses(User u, Map<String, String> q) {
        List<String> ids = new ArrayList<>(u.likes.keySet());
        ids.sort(Comparator.comparing((String id) -> u.likes.get(id)).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) list.add(courseDto(courses.get(id), u, false));
        return page(list, q, "courses");
    }

    synchronized void updateWatchingHistory(User u, String courseId, JsonObject body) {
        JsonObject c = courseSeed(courseId);
        if (!body.has("lastWatchedSecs")) throw ApiError.badRequest("lastWatchedSecs is required");
        double secs;
        try {
            secs = body.get("lastWatchedSecs").getAsDouble();
        } catch (RuntimeException e) {
            throw ApiError.badRequest("lastWatchedSecs is not a number");
        }
        double duration = c.getAsJsonObject("main").get("duration").getAsDouble();
        History h = u.history.computeIfAbsent(courseId, k -> new History());
        h.secs = Math.max(0, Math.min(secs, duration));
        if (body.has("hasDone") && !body.get("hasDone").isJsonNull()
                && Boolean.parseBoolean(body.get("hasDone").getAsString())) {
            h.done = true;
        }
        h.order = ++order;
    }

    /** status 0 all, 1 not finished, 2 about to finish (started, not finished), 3 finished. */
    synchronized JsonObject watchingHistory(User u, Map<String, String> q) {
        String raw = q.getOrDefault("status", "0");
        int status;
        try {
            status = raw.isEmpty() ? 0 : Integer.parseInt(raw);
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("status is not a number");
        }
        if (status < 0 || status > 3) throw ApiError.badRequest("unknown status " + status);
        List<String> ids = new ArrayList<>(u.history.keySet());
        ids.sort(Comparator.comparing((String id) -> u.history.get(id).order).reversed());
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            History h = u.history.get(id);
            boolean keep = status == 0 || (status == 1 && !h.done) || (status == 2 && !h.done && h.secs > 0)
                    || (status == 3 && h.done);
            if (keep) list.add(courseDto(courses.get(id), u, false));
        }
        return page(list, q, "courses");
    }

    // ------------------------------------------------------------------ coupons and purchases

    synchronized JsonObject useCoupon(User u, String code, JsonObject body) {
        JsonObject coupon = coupons.get(code);
        if (coupon == null) throw ApiError.notFound("coupon " + code + " does not exist");
        if (u.usedCoupons.contains(code)) throw ApiError.conflict("coupon " + code + " was already used");
        int type = coupon.get("actionType").getAsInt();
        long now = System.currentTimeMillis();
        JsonObject content = new JsonObject();
        if (type == 3) {
            long end = now + coupon.get("roleDays").getAsLong() * DAY_MS;
            for (long roleId : longs(coupon.getAsJsonArray("roleIDs"))) grantRole(u, roleId, now, end);
            content.add("roleIDs", coupon.getAsJsonArray("roleIDs").deepCopy());
        } else if (type == 1) {
            addSubscription(u, str(coupon, "entitlementID"), str(coupon, "productID"), coupon.get("periodDays").getAsLong(), now);
            if (coupon.has("linkURL")) content.add("linkURL", coupon.get("linkURL"));
        }
        u.usedCoupons.add(code);
        JsonObject out = new JsonObject();
        out.addProperty("actionType", type);
        out.add("actionContent", content);
        return out;
    }

    /** Stand-in-only: what the store's purchase notice would do. Body {entitlementID, productID, periodDays}. */
    synchronized JsonObject addSubscription(long userId, JsonObject body) {
        User u = usersById.get(userId);
        if (u == null) throw ApiError.notFound("user " + userId + " does not exist");
        String entitlement = str(body, "entitlementID");
        String product = str(body, "productID");
        if (entitlement == null || product == null) throw ApiError.badRequest("entitlementID and productID are required");
        long days = body.has("periodDays") ? body.get("periodDays").getAsLong() : 30;
        return subscriptionDto(addSubscription(u, entitlement, product, days, System.currentTimeMillis()));
    }

    /** Stand-in-only: the store catalogue's product details (Play's SkuDetails JSON) for the given ids, in their order. */
    synchronized JsonArray storeSkus(String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids.split(",")) {
            for (JsonElement e : store) {
                if (e.getAsJsonObject().get("productId").getAsString().equals(id)) out.add(e.deepCopy());
            }
        }
        return out;
    }

    /** Stand-in-only: the last SMS code sent to a phone (what the phone would receive). */
    synchronized JsonObject lastSmsCode(String callingCode, String number) {
        JsonObject body = new JsonObject();
        body.addProperty("countryCallingCode", callingCode);
        body.addProperty("phoneNumber", number);
        String phone = phoneKey(body);
        SmsCode sent = smsCodes.get(phone);
        if (sent == null) throw ApiError.notFound("no SMS code pending for " + phone);
        JsonObject out = new JsonObject();
        out.addProperty("phone", phone);
        out.addProperty("code", sent.code);
        return out;
    }

    // ------------------------------------------------------------------ helpers

    private void grantRole(User u, long roleId, long start, long end) {
        if (!roles.containsKey(roleId)) throw ApiError.badRequest("role " + roleId + " does not exist");
        for (RoleGrant g : u.roles) {
            if (g.roleId == roleId && g.end > start) {
                g.end = Math.max(g.end, end);
                return;
            }
        }
        RoleGrant g = new RoleGrant();
        g.id = nextGrantId++;
        g.roleId = roleId;
        g.start = start;
        g.end = end;
        u.roles.add(g);
    }

    private Subscription addSubscription(User u, String entitlement, String product, long days, long now) {
        Subscription s = new Subscription();
        s.start = now;
        s.end = now + days * DAY_MS;
        s.entitlementID = entitlement;
        s.productID = product;
        u.subscriptions.add(s);
        return s;
    }

    private static JsonObject subscriptionDto(Subscription s) {
        JsonObject o = new JsonObject();
        o.addProperty("startTime", s.start);
        o.addProperty("endTime", s.end);
        o.addProperty("entitlementID", s.entitlementID);
        o.addProperty("periodType", 0);
        o.addProperty("productID", s.productID);
        o.addProperty("state", 1);
        return o;
    }

    private JsonObject courseSeed(String id) {
        JsonObject c = courses.get(id);
        if (c == null) throw ApiError.notFound("course " + id + " does not exist");
        return c;
    }

    private List<JsonObject> catalogueOrder() {
        List<JsonObject> list = new ArrayList<>(courses.values());
        list.sort(Comparator.comparingInt((JsonObject c) -> c.get("sequence").getAsInt())
                .thenComparing(c -> c.get("id").getAsString()));
        return list;
    }

    /** The seed course as a CourseDto: references expanded, per-user fields and guidance added. */
    private JsonObject courseDto(JsonObject seed, User u, boolean withRecommended) {
        JsonObject o = seed.deepCopy();
        o.remove("teacherID");
        o.remove("styleIDs");
        o.remove("traitIDs");
        o.remove("roleIDs");
        String id = seed.get("id").getAsString();
        Set<Long> styleIds = longs(seed.getAsJsonArray("styleIDs"));
        JsonArray danceStyles = new JsonArray();
        for (long s : styleIds) danceStyles.add(styles.get(s).deepCopy());
        o.add("danceStyles", danceStyles);
        JsonArray danceTraits = new JsonArray();
        for (long t : longs(seed.getAsJsonArray("traitIDs"))) danceTraits.add(traits.get(t).deepCopy());
        o.add("danceTraits", danceTraits);
        JsonArray included = new JsonArray();
        for (long r : longs(seed.getAsJsonArray("roleIDs"))) included.add(roleDetail(r));
        o.add("includedUserRoles", included);
        o.add("teacher", teacherDto(teachers.get(seed.get("teacherID").getAsString())));
        JsonObject guidance = guidance(seed, u);
        if (guidance != null) o.add("guidance", guidance);
        History h = u == null ? null : u.history.get(id);
        double duration = seed.getAsJsonObject("main").get("duration").getAsDouble();
        o.addProperty("isLiked", u != null && u.likes.containsKey(id));
        o.addProperty("lastWatchedSecs", h == null ? 0 : h.secs);
        o.addProperty("hasDone", h != null && h.done);
        o.addProperty("mainDuration", duration);
        o.addProperty("mainLastWatchedSecs", h == null ? 0 : h.secs);
        if (withRecommended) {
            JsonArray rec = new JsonArray();
            for (JsonObject other : catalogueOrder()) {
                long state = other.get("state").getAsLong();
                if (!other.get("id").getAsString().equals(id) && (state == 1 || state == 2)
                        && intersects(styleIds, longs(other.getAsJsonArray("styleIDs")))) {
                    rec.add(courseDto(other, u, false));
                }
            }
            o.add("recommendedCourses", rec);
        }
        return o;
    }

    /**
     * Access: a course that names roles needs one of them (else that role's guidance, type 1);
     * a course with requiredMemberLevel > 0 needs an active subscription (else type 2, IAP).
     */
    private JsonObject guidance(JsonObject course, User u) {
        long now = System.currentTimeMillis();
        Set<Long> needed = longs(course.getAsJsonArray("roleIDs"));
        if (!needed.isEmpty()) {
            boolean has = false;
            if (u != null) {
                for (RoleGrant g : u.roles) has |= needed.contains(g.roleId) && g.end > now;
            }
            if (!has) {
                JsonObject role = roles.get(needed.iterator().next());
                if (role.has("guidance")) return role.getAsJsonObject("guidance").deepCopy();
                JsonObject g = new JsonObject();
                g.addProperty("type", 1);
                return g;
            }
        }
        if (course.has("requiredMemberLevel") && course.get("requiredMemberLevel").getAsInt() > 0) {
            boolean subscribed = false;
            if (u != null) {
                for (Subscription s : u.subscriptions) subscribed |= s.end > now;
            }
            if (!subscribed) {
                JsonObject g = new JsonObject();
                g.addProperty("type", 2);
                return g;
            }
        }
        return null;
    }

    /** UserRoleDetailDto: id, guidanceType, key, name, note, guidance. */
    private JsonObject roleDetail(long roleId) {
        JsonObject o = roles.get(roleId).deepCopy();
        o.remove("imageURL");
        return o;
    }

    private JsonObject teacherDto(JsonObject seed) {
        JsonObject o = seed.deepCopy();
        o.remove("styleIDs");
        JsonArray danceStyles = new JsonArray();
        for (long s : longs(seed.getAsJsonArray("styleIDs"))) danceStyles.add(styles.get(s).deepCopy());
        o.add("danceStyles", danceStyles);
        return o;
    }

    private static JsonArray sortedBySequence(java.util.Collection<JsonObject> items) {
        List<JsonObject> list = new ArrayList<>(items);
        list.sort(Comparator.comparingInt(o -> o.get("sequence").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o.deepCopy());
        return out;
    }

    /** Cursor paging: cursor "" = first page; nextCursor "" on the last page. */
    private static JsonObject page(List<JsonObject> items, Map<String, String> q, String key) {
        int offset = 0;
        String cursor = q.getOrDefault("cursor", "");
        if (!cursor.isEmpty()) {
            try {
                offset = Integer.parseInt(new String(Base64.getUrlDecoder().decode(cursor), java.nio.charset.StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                throw ApiError.badRequest("invalid cursor");
            }
            if (offset < 0) throw ApiError.badRequest("invalid cursor");
        }
        int count = DEFAULT_COUNT;
        String rawCount = q.getOrDefault("count", "");
        if (!rawCount.isEmpty()) {
            try {
                count = Integer.parseInt(rawCount);
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("count is not a number");
            }
            if (count <= 0) throw ApiError.badRequest("count must be positive");
            count = Math.min(count, MAX_COUNT);
        }
        int end = Math.min(items.size(), offset + count);
        JsonArray pageItems = new JsonArray();
        for (int i = offset; i < end; i++) pageItems.add(items.get(i));
        JsonObject out = new JsonObject();
        out.add(key, pageItems);
        out.addProperty("nextCursor", end < items.size()
                ? Base64.getUrlEncoder().withoutPadding().encodeToString(String.valueOf(end).getBytes(java.nio.charset.StandardCharsets.UTF_8))
                : "");
        return out;
    }

    /** "+886" and "0912345678" → "+886912345678" (digits only, national leading 0 dropped). */
    private static String phoneKey(JsonObject body) {
        String cc = callingCode(str(body, "countryCallingCode"));
        String number = number(str(body, "phoneNumber"));
        if (cc.length() < 2 || number.length() < 4 || number.length() > 15) {
            throw new ApiError(400, 1, ApiError.MOBILE_FORMAT, "invalid phone number");
        }
        return cc + number;
    }

    private static String callingCode(String raw) {
        return "+" + (raw == null ? "" : raw.replaceAll("[^0-9]", ""));
    }

    private static String number(String raw) {
        String digits = raw == null ? "" : raw.replaceAll("[^0-9]", "");
        return digits.startsWith("0") ? digits.substring(1) : digits;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Set<Long> longs(JsonArray a) {
        Set<Long> out = new java.util.LinkedHashSet<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsLong());
        return out;
    }

    private static Set<Long> longs(String commaList) {
        Set<Long> out = new java.util.LinkedHashSet<>();
        for (String s : strings(commaList)) {
            try {
                out.add(Long.parseLong(s));
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("not a number: " + s);
            }
        }
        return out;
    }

    private static Set<String> strings(String commaList) {
        Set<String> out = new java.util.LinkedHashSet<>();
        if (commaList != null) {
            for (String s : commaList.split(",")) {
                if (!s.trim().isEmpty()) out.add(s.trim());
            }
        }
        return out;
    }

    private static boolean intersects(Set<Long> a, Set<Long> b) {
        for (Long x : a) if (b.contains(x)) return true;
        return false;
    }

    private static String iso(long ms) {
        return Instant.ofEpochMilli(ms).truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
