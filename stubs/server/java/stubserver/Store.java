// Backend stand-in (the app's real server can't be had): the in-memory store behind StubServer,
// loaded from stubserver/seed.json on the classpath. One store serves all four environments.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.*;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** All state of the stand-in. Server threads change it while holding its monitor (synchronized (store)). */
public class Store {
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Gson GSON = new Gson();

    /** A user as login/app returns it under userInfo (phoneMac/phoneModel are kept back). */
    public static class User {
        public String id, username, phone, name, avatarUrl, cityId, cityName, provinceId, provinceName,
                orgName, workDesc, phoneMac, phoneModel, createTime, lastLoginTime;
        public boolean auth;
    }

    /** A house row with the field names of HouseResourceRecordsEntity; the day offsets come from the seed. */
    public static class House {
        public String id, title, address, communityName, provinceId, provinceName, cityId, cityName, countyId,
                countyName, type, auctionType, phase, aspect, area, roomNum, parlorNum, toiletNum, floor, totalFloor,
                years, startPrice, marketPrice, discountRate, deposit, payPrice, imageUrl, dataResource, dataUrl,
                houseNum, lat, lon, startTime, endTime, createTime, lastDays, auctionStatus, status;
        public int startDay, endDay, createDay;
        public boolean sold, sale;
    }

    public static class Extend {
        public int oldStatus, newStatus;
        public String jumpUrl;
    }

    /** type 1 = own message, 2 = follow-state change (with extend). */
    public static class Message {
        public String id, userId, title, text, createTime, formatDate;
        public int type;
        public boolean readStatus;
        public Extend extend;
    }

    public static class Upload {
        public String name, contentType, userId;
        public byte[] bytes;
    }

    public final LocalDate today = LocalDate.now();
    public final String base;
    public final Map<String, User> users = new LinkedHashMap<>();            // phone -> user
    public final Map<String, String> tokens = new LinkedHashMap<>();         // token -> phone
    public final Map<String, String> smsCodes = new LinkedHashMap<>();       // phone -> code not yet used
    public final Map<String, Long> smsSentAt = new HashMap<>();              // phone -> millis
    public final Map<String, String> smsLog = new LinkedHashMap<>();         // phone -> last code sent
    public final Map<String, House> houses = new LinkedHashMap<>();          // id -> house
    public final Map<String, LinkedHashSet<String>> follows = new LinkedHashMap<>(); // userId -> house ids, oldest first
    public final Map<String, Message> messages = new LinkedHashMap<>();      // id -> message
    public final List<JsonObject> feedback = new ArrayList<>();
    public final List<JsonObject> joinApplies = new ArrayList<>();
    public final List<JsonObject> changePhoneRecords = new ArrayList<>();
    public final Map<String, JsonObject> bindings = new LinkedHashMap<>();   // userId -> push registration
    public final Map<String, Upload> uploads = new LinkedHashMap<>();        // file name -> bytes
    public final Map<String, JsonObject> orders = new LinkedHashMap<>();     // merchOrderNo -> order
    public final List<JsonObject> areas = new ArrayList<>(), banners = new ArrayList<>(),
            infoTypes = new ArrayList<>(), articles = new ArrayList<>();
    /** The current app version answered by appVersion/getVersion {version, versionCode, update, desc, downloadUrl}. */
    public JsonObject version;
    /** Whether a user created by a first login gets auth (data rights) at once. */
    public boolean newUserAuth;
    private final AtomicLong seq = new AtomicLong(1000);

    Store(int port) {
        base = "http://127.0.0.1:" + port;
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the classpath");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Matcher m = Pattern.compile("/pic/files/([\\w.-]+\\.png)").matcher(text);
        while (m.find()) uploads.computeIfAbsent(m.group(1), Store::placeholder);
        JsonObject seed = JsonParser.parseString(text).getAsJsonObject();
        newUserAuth = seed.get("newUserAuth").getAsBoolean();
        version = seed.getAsJsonObject("version");
        seed.getAsJsonArray("areas").forEach(e -> areas.add(e.getAsJsonObject()));
        seed.getAsJsonArray("banners").forEach(e -> banners.add(e.getAsJsonObject()));
        seed.getAsJsonArray("infoTypes").forEach(e -> infoTypes.add(e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            String type = a.get("type").getAsString();
            infoTypes.stream().filter(t -> t.get("id").getAsString().equals(type))
                    .findFirst().ifPresent(t -> a.addProperty("value", t.get("value").getAsString()));
            a.addProperty("createTime", today.minusDays(a.remove("daysAgo").getAsInt()) + " 09:30:00");
            articles.add(a);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User u = GSON.fromJson(e, User.class);
            users.put(u.phone, u);
        }
        for (JsonElement e : seed.getAsJsonArray("houses")) {
            House h = GSON.fromJson(e, House.class);
            fill(h);
            houses.put(h.id, h);
        }
        for (JsonElement e : seed.getAsJsonArray("follows")) {
            JsonObject f = e.getAsJsonObject();
            LinkedHashSet<String> set = followsOf(user(f.get("phone").getAsString()).id);
            f.getAsJsonArray("houseIds").forEach(id -> set.add(id.getAsString()));
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject o = e.getAsJsonObject();
            Message msg = GSON.fromJson(o, Message.class);
            msg.userId = user(o.get("phone").getAsString()).id;
            msg.id = nextId();
            stamp(msg, LocalDateTime.now().minusHours(o.get("hoursAgo").getAsLong()).withNano(0));
            messages.put(msg.id, msg);
        }
    }

    /** Completes a seeded house: names from the area tree, dates from the day offsets, state from the dates. */
    private void fill(House h) {
        JsonObject county = area(h.countyId), city = area(county.get("parentId").getAsString()),
                province = area(city.get("parentId").getAsString());
        h.countyName = county.get("areaName").getAsString();
        h.cityId = city.get("areaId").getAsString();
        h.cityName = city.get("areaName").getAsString();
        h.provinceId = province.get("areaId").getAsString();
        h.provinceName = province.get("areaName").getAsString();
        h.startTime = today.plusDays(h.startDay) + " 10:00:00";
        h.endTime = today.plusDays(h.endDay) + " 10:00:00";
        h.createTime = today.plusDays(h.createDay) + " 09:00:00";
        h.auctionStatus = h.startDay > 0 ? "1" : h.endDay >= 0 ? "2" : h.sold ? "4" : "3";
        h.status = h.auctionStatus;
        h.lastDays = String.valueOf(Math.max(0, h.endDay));
        if (h.discountRate == null) {
            h.discountRate = BigDecimal.valueOf(Double.parseDouble(h.startPrice) * 10 / Double.parseDouble(h.marketPrice))
                    .setScale(1, RoundingMode.HALF_UP).toPlainString();
        }
        if (h.payPrice == null) h.payPrice = "";
        if (h.houseNum == null) h.houseNum = "FC" + h.countyId + String.format("%04d", Integer.parseInt(h.id));
    }

    public JsonObject area(String id) {
        return areas.stream().filter(a -> a.get("areaId").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new IllegalStateException("unknown area " + id));
    }

    public List<JsonObject> children(String parentId) {
        return areas.stream().filter(a -> a.get("parentId").getAsString().equals(parentId)).collect(Collectors.toList());
    }

    public String nextId() {
        return String.valueOf(seq.incrementAndGet());
    }

    public User user(String phone) {
        return users.get(phone);
    }

    public User userById(String id) {
        return users.values().stream().filter(u -> u.id.equals(id)).findFirst().orElse(null);
    }

    /** The token last issued to that phone (null when it has none). */
    public String tokenOf(String phone) {
        String last = null;
        for (Map.Entry<String, String> e : tokens.entrySet()) if (e.getValue().equals(phone)) last = e.getKey();
        return last;
    }

    public LinkedHashSet<String> followsOf(String userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    public List<Message> messagesOf(String userId) {
        return messages.values().stream().filter(m -> m.userId.equals(userId))
                .sorted((a, b) -> b.createTime.compareTo(a.createTime)).collect(Collectors.toList());
    }

    /** Adds an unread message for the user with that phone (extend may be null) and returns it. */
    public synchronized Message addMessage(String phone, int type, String title, String text, Extend extend) {
        Message msg = new Message();
        msg.id = nextId();
        msg.userId = user(phone).id;
        msg.type = type;
        msg.title = title;
        msg.text = text;
        msg.extend = extend;
        stamp(msg, LocalDateTime.now().withNano(0));
        messages.put(msg.id, msg);
        return msg;
    }

    private static void stamp(Message msg, LocalDateTime t) {
        msg.createTime = TIME.format(t);
        msg.formatDate = msg.createTime.substring(0, 16);
    }

    /** A small solid-colour PNG, the stand-in picture for every image file the seed names. */
    static Upload placeholder(String name) {
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF), w = 96, h = 64, line = 1 + 3 * w;
        byte[] raw = new byte[h * line];   // each scan line: filter byte 0, then RGB pixels
        for (int i = 0; i < raw.length; i++) raw[i] = i % line == 0 ? 0 : (byte) (rgb >> (8 * (2 - (i % line - 1) % 3)));
        Upload u = new Upload();
        u.name = name;
        u.contentType = "image/png";
        try (ByteArrayOutputStream out = new ByteArrayOutputStream(); ByteArrayOutputStream z = new ByteArrayOutputStream()) {
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw);
            }
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            u.bytes = out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return u;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
