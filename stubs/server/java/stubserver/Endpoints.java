// Backend stand-in (the app's real server can't be had): the API endpoints of app/api/Api.java and the
// app's Retrofit services, answering {code, msg, data} with the field names the app's entities read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.Store.House;
import stubserver.Store.Message;
import stubserver.Store.Upload;
import stubserver.Store.User;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Answers each API request from the in-memory Store: handle passes the Req to dispatch, which
 * picks a handler by endpoint path and wraps its result as {code 0, msg, data}, while a thrown
 * Fail becomes {code, msg} with no data. Handlers read body values through need and str, and find
 * the caller from the query token through optionalUser or user. They change Store collections in
 * place, so a login must succeed before any handler that calls user. List endpoints filter and
 * sort in memory, then go through page, which slices the list by the body's page and limit.
 */
final class Endpoints {
    static final int CODE_OK = 0, CODE_BAD = 1, CODE_TOKEN = 99, CODE_NOT_FOUND = 404;
    static final long CODE_TTL_MS = 5 * 60_000, RESEND_MS = 60_000;
    /** Fields sys/user/appUpdate may change. */
    static final Set<String> EDITABLE = Set.of("name", "avatarUrl", "cityId", "cityName", "provinceId",
            "provinceName", "orgName", "workDesc");
    private static final SecureRandom RND = new SecureRandom();

    /** A failed request: answered as {code, msg} with HTTP 200 (404 for an unknown endpoint). */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** One request: env and endpoint from the path, query parameters, JSON body (or multipart parts). */
    static final class Req {
        String env, endpoint, base;
        Map<String, List<String>> query;
        JsonObject body = new JsonObject();
        Map<String, Multipart.Part> parts = Map.of();

        String q(String key) {
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
    }

    private final Store s;

    Endpoints(Store s) {
        this.s = s;
    }

    static JsonObject envelope(int code, String msg, Object data) {
        JsonObject o = obj("code", code, "msg", msg);
        if (data != null) o.add("data", Store.GSON.toJsonTree(data));
        return o;
    }

    JsonObject handle(Req r) {
        try {
            return envelope(CODE_OK, "success", dispatch(r));
        } catch (Fail f) {
            return envelope(f.code, f.getMessage(), null);
        }
    }

    private Object dispatch(Req r) {
        switch (r.endpoint) {
            case "send/verificationCode": return sendCode(r);
            case "login/valid": return loginValid(r);
            case "login/app": return login(r);
            case "changePhoneRecord/create": return changePhone(r);
            case "joinOrgApply/create": return record(s.joinApplies, r, user(r), "status", "待审核");
            case "feedbackRecord/create": need(r, "content"); return record(s.feedback, r, user(r));
            case "sys/user/appUpdate": return updateUser(r);
            case "msgUserRegister/binding": return bind(r);
            case "msgUserRegister/unBinding": return obj("removed", s.bindings.remove(user(r).id) != null);
            case "appVersion/getVersion": return version(r);
            case "houseResource/list": return houseList(r);
            case "houseResource/startList": return dayList(r, h -> h.startDay == 0);
            case "houseResource/endList": return dayList(r, h -> h.endDay == 0);
            case "houseResource/appDetail": return row(r, house(need(r, "id")), optionalUser(r));
            case "userCollection/collect": return collect(r);
            case "userCollection/list": return followList(r);
            case "userMsgRecord/list": return page(r, s.messagesOf(user(r).id), Store.GSON::toJsonTree);
            case "userMsgRecord/detail": return messageDetail(r);
            case "userMsgRecord/readAll": return readAll(r);
            case "userMsgRecord/unReadMsg":
                return obj("unReadNum", s.messagesOf(user(r).id).stream().filter(m -> !m.readStatus).count());
            case "area/list": return list(s.children(need(r, "parentId")).stream().map(a -> pick(a, "areaId", "areaName")));
            case "area/listAreaInfo": return cities();
            case "areaMarket/list": return market(r);
            case "banner/appList": return list(s.banners.stream());
            case "baikeType/dict": return list(s.infoTypes.stream());
            case "auctionBaike/list": return articles(r);
            case "auctionBaike/detail": return article(r);
            case "files/upload": return upload(r);
            case "pay/createOrder": return createOrder(r);
            case "pay/queryResult": return order(r, false);
            case "pay/refund": return order(r, true);
            default: throw new Fail(CODE_NOT_FOUND, "未知接口: " + r.endpoint);
        }
    }

    // ---------------------------------------------------------------- login and user

    private Object sendCode(Req r) {
        String phone = need(r, "phoneNumber");
        if (!phone.matches("1\\d{10}")) throw new Fail(CODE_BAD, "手机号格式不正确");
        long now = System.currentTimeMillis();
        Long at = s.smsSentAt.get(phone);
        boolean repeat = at != null && now - at < RESEND_MS && s.smsCodes.containsKey(phone);
        // No SMS is sent: the code is printed to standard output and kept in smsLog. A request
        // within RESEND_MS of the last send reuses the stored code and does not restart its timer.
        String code = repeat ? s.smsCodes.get(phone) : String.format("%06d", RND.nextInt(1_000_000));
        if (!repeat) {
            s.smsCodes.put(phone, code);
            s.smsSentAt.put(phone, now);
        }
        s.smsLog.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return obj("repeat", repeat, "expireSeconds", CODE_TTL_MS / 1000);
    }

    private Object loginValid(Req r) {
        String phone = need(r, "username"), mac = need(r, "phoneMac");
        User u = s.user(phone);
        boolean bound = u != null && u.phoneMac != null && !u.phoneMac.isEmpty();
        return obj("loginStatus", !bound ? 1901 : u.phoneMac.equals(mac) ? 1900 : 1902);
    }

    private Object login(Req r) {
        String phone = need(r, "username"), code = need(r, "password"), mac = need(r, "phoneMac");
        String sent = s.smsCodes.get(phone);
        Long at = s.smsSentAt.get(phone);
        if (sent == null || at == null || System.currentTimeMillis() - at > CODE_TTL_MS)
            throw new Fail(CODE_BAD, "验证码已失效，请重新获取");
        if (!sent.equals(code)) throw new Fail(CODE_BAD, "验证码错误");
        User u = s.user(phone);
        if (u != null && u.phoneMac != null && !u.phoneMac.isEmpty() && !u.phoneMac.equals(mac))
            throw new Fail(1902, "该账号已绑定其他设备，请申请更换绑定");
        if (u == null) {   // first login: a new user in the app's default city
            u = new User();
            u.id = s.nextId();
            u.username = u.phone = phone;
            u.name = "用户" + phone.substring(phone.length() - 4);
            u.avatarUrl = u.orgName = u.workDesc = "";
            u.auth = s.newUserAuth;
            // Every first login gets this same fixed city and province, whatever the phone number.
            u.cityId = "130100"; u.cityName = "石家庄"; u.provinceId = "130000"; u.provinceName = "河北省";
            u.createTime = now();
            s.users.put(phone, u);
            s.addMessage(phone, 1, "欢迎使用", "欢迎登录法拍房源平台，申请数据权限后即可查看全部房源。", null);
        }
        u.phoneMac = mac;
        u.phoneModel = str(r.body, "phoneModel");
        u.lastLoginTime = now();
        s.smsCodes.remove(phone);
        s.smsSentAt.remove(phone);
        s.tokens.values().removeIf(phone::equals);
        String token = String.format("%032x", new java.math.BigInteger(128, RND));
        s.tokens.put(token, phone);
        return obj("token", token, "userInfo", userInfo(u));
    }

    static JsonObject userInfo(User u) {
        JsonObject o = Store.GSON.toJsonTree(u).getAsJsonObject();
        o.remove("phoneMac");
        o.remove("phoneModel");
        return o;
    }

    private Object changePhone(Req r) {
        need(r, "newPhoneMac");
        need(r, "reason");
        if (s.user(need(r, "username")) == null) throw new Fail(CODE_BAD, "该手机号尚未登录过，无需更换绑定");
        return record(s.changePhoneRecords, r, null, "status", "待审核");
    }

    private Object updateUser(Req r) {
        User u = user(r);
        String id = str(r.body, "id");
        if (id != null && !id.isEmpty() && !id.equals(u.id)) throw new Fail(CODE_BAD, "只能修改自己的信息");
        int changed = 0;
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (e.getKey().equals("id")) continue;
            if (!EDITABLE.contains(e.getKey())) throw new Fail(CODE_BAD, "不支持修改的字段: " + e.getKey());
            try {
                User.class.getField(e.getKey()).set(u, e.getValue().isJsonNull() ? null : e.getValue().getAsString());
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
            changed++;
        }
        if (changed == 0) throw new Fail(CODE_BAD, "缺少要修改的字段");
        return userInfo(u);
    }

    private Object bind(Req r) {
        User u = user(r);
        need(r, "jregId");
        JsonObject rec = r.body.deepCopy();
        rec.addProperty("userId", u.id);
        rec.addProperty("createTime", now());
        s.bindings.put(u.id, rec);
        return rec;
    }

    /** Stores a copy of the body with id, userId (when known), createTime and extra key/value pairs. */
    private Object record(List<JsonObject> into, Req r, User u, String... extra) {
        JsonObject rec = r.body.deepCopy();
        rec.addProperty("id", s.nextId());
        if (u != null) {
            rec.addProperty("userId", u.id);
            if (!rec.has("username")) rec.addProperty("username", u.username);
        }
        for (int i = 0; i + 1 < extra.length; i += 2) rec.addProperty(extra[i], extra[i + 1]);
        rec.addProperty("createTime", now());
        into.add(rec);
        return obj("id", rec.get("id").getAsString());
    }

    /** The body CheckVersionManager sends is {sysType}; a version may also come as body version/versionCode or query version. */
    private Object version(Req r) {
        JsonObject v = s.version.deepCopy();
        String sent = str(r.body, "version") != null ? str(r.body, "version") : r.q("version");
        String sentCode = str(r.body, "versionCode");
        if (sent != null || sentCode != null) {
            boolean newer = sentCode != null ? v.get("versionCode").getAsInt() > Integer.parseInt(sentCode)
                    : compareVersions(v.get("version").getAsString(), sent) > 0;
            v.addProperty("hasNew", newer);
            if (!newer) v.addProperty("update", false);
        }
        return v;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    // ---------------------------------------------------------------- houses and follows

    private Object houseList(Req r) {
        JsonObject b = r.body;
        User u = optionalUser(r);
        String cityId = str(b, "cityId"), auctionType = str(b, "auctionType"), key = str(b, "key"),
                addStart = str(b, "addStartTime"), from = str(b, "startTime"), to = str(b, "endTime");
        int type = (int) dbl(str(b, "type"), 0);
        List<String> counties = strings(b, "countyId"), states = strings(b, "auctionStatus"),
                phases = strings(b, "phase"), rooms = strings(b, "roomNum");
        boolean sale = "true".equals(str(b, "sale"));
        List<House> list = s.houses.values().stream()
                .filter(h -> empty(cityId) || cityId.equals(h.cityId))
                .filter(h -> counties.isEmpty() || counties.contains(h.countyId))
                .filter(h -> type == 0 || String.valueOf(type).equals(h.type))
                .filter(h -> empty(auctionType) || auctionType.equals(h.auctionType))
                .filter(h -> states.isEmpty() || states.contains(h.auctionStatus))
                .filter(h -> phases.isEmpty() || phases.contains(h.phase))
                .filter(h -> rooms.isEmpty() || rooms.stream().anyMatch(n -> roomMatches(n, h.roomNum)))
                .filter(h -> inRanges(b, "priceList", dbl(h.startPrice, 0) / 10000))
                .filter(h -> inRanges(b, "areaList", dbl(h.area, 0)))
                .filter(h -> empty(from) || h.startTime.compareTo(time(from, " 00:00:00")) >= 0)
                .filter(h -> empty(to) || h.startTime.compareTo(time(to, " 23:59:59")) <= 0)
                .filter(h -> empty(addStart) || h.createTime.compareTo(time(addStart, " 00:00:00")) >= 0)
                .filter(h -> !sale || h.sale)
                .filter(h -> empty(key) || (h.title + h.communityName + h.address + h.cityName + h.countyName
                        + h.houseNum).contains(key.trim()))
                .sorted(sorter(str(b, "sortBy")))
                .collect(Collectors.toList());
        return page(r, list, h -> row(r, h, u));
    }

    /** sortBy is the 1-based position in HomeFragment.strSort; absent = 1 (newest first). */
    private static Comparator<House> sorter(String sortBy) {
        Comparator<House> byId = Comparator.comparingInt(h -> Integer.parseInt(h.id));
        Comparator<House> c;
        switch (empty(sortBy) ? "1" : sortBy) {
            case "2": c = Comparator.comparingDouble(h -> dbl(h.startPrice, 0)); break;
            case "3": c = Comparator.comparingDouble((House h) -> dbl(h.startPrice, 0)).reversed(); break;
            case "4": c = Comparator.comparingDouble(h -> dbl(h.discountRate, 10)); break;   // biggest discount first
            case "5": c = Comparator.comparingDouble((House h) -> dbl(h.discountRate, 10)).reversed(); break;
            case "6": c = Comparator.comparingDouble((House h) -> dbl(h.area, 0)).reversed(); break;
            case "7": c = Comparator.comparingDouble(h -> dbl(h.area, 0)); break;
            case "8": c = Comparator.comparingInt(h -> Math.abs(h.startDay)); break;       // start nearest today first
            case "9": c = Comparator.comparingInt((House h) -> Math.abs(h.startDay)).reversed(); break;
            default: c = Comparator.comparing((House h) -> h.createTime).reversed(); break;
        }
        return c.thenComparing(byId);
    }

    /** "6" stands for 五居室以上 (the app sends the option id minus one): six rooms or more. */
    private static boolean roomMatches(String wanted, String actual) {
        int w = (int) dbl(wanted, -1), a = (int) dbl(actual, -1);
        return w >= 6 ? a >= 6 : w == a;
    }

    /** True when no ranges were sent, or the value lies in one of the [{min,max}] ranges (bounds optional). */
    private static boolean inRanges(JsonObject b, String key, double value) {
        if (!b.has(key) || !b.get(key).isJsonArray() || b.getAsJsonArray(key).size() == 0) return true;
        for (JsonElement e : b.getAsJsonArray(key)) {
            JsonObject range = e.getAsJsonObject();
            double min = dbl(str(range, "min"), Double.NEGATIVE_INFINITY), max = dbl(str(range, "max"), Double.POSITIVE_INFINITY);
            if (value >= min && value <= max) return true;
        }
        return false;
    }

    private Object dayList(Req r, Predicate<House> today) {
        String cityId = str(r.body, "cityId");
        User u = optionalUser(r);
        List<House> list = s.houses.values().stream().filter(today)
                .filter(h -> empty(cityId) || cityId.equals(h.cityId))
                .sorted(Comparator.comparing((House h) -> h.startTime).thenComparing(h -> Integer.parseInt(h.id)))
                .collect(Collectors.toList());
        return page(r, list, h -> row(r, h, u));
    }

    private House house(String id) {
        House h = s.houses.get(id);
        if (h == null) throw new Fail(CODE_BAD, "房源不存在: " + id);
        return h;
    }

    /** A house as the app's HouseResourceRecordsEntity reads it, with this user's follow flag. */
    private JsonObject row(Req r, House h, User u) {
        JsonObject o = Store.GSON.toJsonTree(h).getAsJsonObject();
        o.addProperty("isCollection", u != null && s.followsOf(u.id).contains(h.id));
        o.addProperty("dataUrl", r.base + "/" + r.env + "/h5/houseDetail/" + h.id);
        return o;
    }

    private Object collect(Req r) {
        User u = user(r);
        House h = house(need(r, "houseId"));
        boolean follow = Boolean.parseBoolean(need(r, "status"));
        Set<String> set = s.followsOf(u.id);
        set.remove(h.id);
        if (follow) set.add(h.id);
        return obj("houseId", h.id, "isCollection", follow);
    }

    /** That user's follows, latest first; auctionStatus 0 or absent = all. */
    private Object followList(Req r) {
        User u = user(r);
        String state = str(r.body, "auctionStatus");
        List<House> list = new ArrayList<>();
        for (String id : s.followsOf(u.id)) {
            House h = s.houses.get(id);
            if (h != null && (empty(state) || "0".equals(state) || state.equals(h.auctionStatus))) list.add(h);
        }
        Collections.reverse(list);
        return page(r, list, h -> row(r, h, u));
    }

    // ---------------------------------------------------------------- messages

    private Object messageDetail(Req r) {
        User u = user(r);
        Message m = s.messages.get(need(r, "id"));
        if (m == null || !m.userId.equals(u.id)) throw new Fail(CODE_BAD, "消息不存在");
        m.readStatus = true;
        return m;
    }

    private Object readAll(Req r) {
        int n = 0;
        for (Message m : s.messagesOf(user(r).id)) {
            if (!m.readStatus) n++;
            m.readStatus = true;
        }
        return obj("count", n);
    }

    // ---------------------------------------------------------------- areas, banners, news

    private Object cities() {
        return list(s.areas.stream().filter(a -> a.get("level").getAsInt() == 2)
                .sorted(Comparator.comparing((JsonObject a) -> a.get("letter").getAsString())
                        .thenComparing(a -> a.get("areaId").getAsString()))
                .map(a -> pick(a, "areaId", "areaName", "letter", "parentId")));
    }

    private Object market(Req r) {
        return list(s.children(need(r, "cityId")).stream().map(a -> obj("countyId", a.get("areaId").getAsString(),
                "countyName", a.get("areaName").getAsString(), "houseNum", a.get("houseNum"), "avgPrice", a.get("avgPrice"))));
    }

    private Object articles(Req r) {
        int type = (int) dbl(str(r.body, "type"), -1);
        List<JsonObject> list = s.articles.stream()
                .filter(a -> type < 0 || a.get("type").getAsInt() == type)
                .sorted(Comparator.comparing((JsonObject a) -> a.get("createTime").getAsString()).reversed())
                .collect(Collectors.toList());
        return page(r, list, a -> a);
    }

    private Object article(Req r) {
        String id = need(r, "id");
        return s.articles.stream().filter(a -> a.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new Fail(CODE_BAD, "资讯不存在: " + id));
    }

    // ---------------------------------------------------------------- files and pay

    private Object upload(Req r) {
        Multipart.Part p = r.parts.get("file");
        if (p == null) throw new Fail(CODE_BAD, "缺少上传文件 file");
        User u = optionalUser(r);
        String fn = p.filename == null ? "" : p.filename;
        String ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).replaceAll("[^\\w.]", "")
                : p.contentType != null && p.contentType.contains("png") ? ".png" : ".jpg";
        Upload up = new Upload();
        // The file is kept only in Store.uploads under a generated name, and the returned url
        // points back at this server's /pic/files path.
        up.name = "u" + s.nextId() + ext;
        up.contentType = p.contentType != null && !p.contentType.contains("*") ? p.contentType
                : Objects.requireNonNullElse(java.net.URLConnection.guessContentTypeFromName(up.name), "application/octet-stream");
        up.bytes = p.data;
        up.userId = u == null ? null : u.id;
        s.uploads.put(up.name, up);
        return obj("url", r.base + "/" + r.env + "/pic/files/" + up.name, "name", up.name, "size", up.bytes.length);
    }

    /** Pay params come in the query string (PayManagerService @QueryMap); body fields are merged in too. */
    private JsonObject payParams(Req r) {
        JsonObject p = r.body.deepCopy();
        r.query.forEach((k, v) -> {
            if (!v.isEmpty() && !Set.of("token", "sign", "timestamp", "client_id", "os", "version").contains(k))
                p.addProperty(k, v.get(0));
        });
        return p;
    }

    private Object createOrder(Req r) {
        User u = optionalUser(r);
        JsonObject p = payParams(r);
        String amount = str(p, "amount");
        if (empty(amount)) throw new Fail(CODE_BAD, "缺少参数: amount");
        String no = "SO" + now().replaceAll("\\D", "") + s.nextId();
        String payType = empty(str(p, "payType")) ? "5" : str(p, "payType");
        // The WeChat branch fills appid, partnerid and sign with fixed text, and the Alipay branch
        // builds an order string without a signature. A real payment SDK rejects an unsigned
        // order, so neither body can start a real payment. payType defaults to 5.
        String body = payType.equals("7") ? obj("appid", "YOUR_WECHAT_APP_ID", "partnerid", "stand-in", "prepayid", "wx" + no, "noncestr", no,
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", "stand-in").toString()
                : "out_trade_no=" + no + "&total_amount=" + amount + "&subject=stand-in order";   // Alipay order string
        s.orders.put(no, obj("merchOrderNo", no, "userId", u == null ? null : u.id, "payType", payType, "amount", amount,
                "params", p, "status", "UNPAID", "createTime", now()));
        return obj("body", body, "merchOrderNo", no);
    }

    private Object order(Req r, boolean refund) {
        String no = str(payParams(r), "merchOrderNo");
        if (empty(no)) throw new Fail(CODE_BAD, "缺少参数: merchOrderNo");
        JsonObject o = s.orders.get(no);
        if (o == null) throw new Fail(CODE_BAD, "订单不存在: " + no);
        boolean paid = "PAID".equals(o.get("status").getAsString());
        if (refund && !paid) throw new Fail(CODE_BAD, "订单未支付，无法退款");
        return obj("merchOrderNo", no, "amount", o.get("amount"), "status", o.get("status"), "paid", paid);
    }

    // ---------------------------------------------------------------- helpers

    /** The user of the query token; null with no token; code 99 for a token that is not (or no longer) issued. */
    User optionalUser(Req r) {
        boolean any = false;
        for (String t : r.query.getOrDefault("token", List.of())) {
            if (t == null || t.isEmpty()) continue;
            any = true;
            String phone = s.tokens.get(t);
            if (phone != null) return s.user(phone);
        }
        if (any) throw new Fail(CODE_TOKEN, "登录已失效，请重新登录");
        return null;
    }

    private User user(Req r) {
        User u = optionalUser(r);
        if (u == null) throw new Fail(CODE_TOKEN, "请先登录");
        return u;
    }

    private <T> JsonObject page(Req r, List<T> all, Function<T, JsonElement> map) {
        int page = Math.max(1, (int) dbl(str(r.body, "page"), 1)), limit = (int) dbl(str(r.body, "limit"), 10);
        if (limit <= 0) limit = 10;
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) records.add(map.apply(all.get(i)));
        return obj("records", records, "total", all.size(), "size", limit, "current", page, "pages", (all.size() + limit - 1) / limit);
    }

    private static JsonObject list(Stream<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return obj("list", a);
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k));
        return o;
    }

    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], Store.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    private static String need(Req r, String key) {
        String v = str(r.body, key);
        if (empty(v)) throw new Fail(CODE_BAD, "缺少参数: " + key);
        return v;
    }

    /** A body value as text (null when absent or JSON null; arrays and objects as JSON). */
    static String str(JsonObject b, String key) {
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A list field (array or single value) without the "no limit" entries 不限 and blanks. */
    private static List<String> strings(JsonObject b, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = b.get(key);
        if (e == null || e.isJsonNull()) return out;
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : List.of(e)) {
            String v = x.isJsonNull() ? "" : x.getAsString().trim();
            if (!v.isEmpty() && !v.equals("不限")) out.add(v);
        }
        return out;
    }

    private static String time(String t, String dayPart) {
        return t.trim().length() <= 10 ? t.trim() + dayPart : t.trim();
    }

    static String now() {
        return Store.TIME.format(LocalDateTime.now());
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static double dbl(String s, double def) {
        try {
            return empty(s) ? def : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
