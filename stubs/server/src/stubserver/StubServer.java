// Stands in for the app's own back-end, which can't be had: a small HTTP server on this machine that
// answers the endpoints of api/ApiService (under the path prefixes of config.ApiUrls) from state kept
// in memory and from the content in data.json beside it; /page/* and /files/* give placeholders.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {

    /** Text of the app's R.string.code_fail: the token was replaced by a newer login. */
    public static final String CODE_FAIL = "账号已在其他设备登录";
    private static final String[] PREFIXES = {"product/query/", "custom/list/", "api/", "public/", "user/",
            "account/", "exam/", "product/", "course/", "evaluation/", "subject/", "qiniu/", "custom/",
            "state/", "discount/"};
    // 3x5 digit glyphs, rows top to bottom, three bits each
    private static final int[] FONT = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};
    private static volatile StubServer current;

    private final HttpServer http;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final Map<String, User> users = new LinkedHashMap<>();
    /** WeChat users by the authorisation code WeChat gave them (standing in for their account). */
    private final Map<String, User> wechatUsers = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Set<String> replacedTokens = new HashSet<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeExpiry = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private final List<Map<String, Object>> scores = new ArrayList<>();
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> coupons = new ArrayList<>();
    private final List<Map<String, Object>> appointments = new ArrayList<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Set<String> liked = new HashSet<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, User> uploadTokens = new HashMap<>();
    private int nextUserId = 1000;

    static class User {
        int userId;
        int sex;
        String phone;
        String password;
        String habit;
        String name;
        String pic;
        String desc = "";
    }

    /** A refusal or session answer thrown out of a handler. */
    private static class Reply extends RuntimeException {
        final Map<String, Object> body;

        Reply(int status, String info) {
            super(info, null, false, false);
            body = envelope(status, info, null);
        }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String file = System.getProperty("secondoffice.stubdata", "stubs/server/data.json");
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{server}", "http://127.0.0.1:" + port() + "/")).getAsJsonObject();
        // course evaluations already written, from the data file
        if (data.has("comments")) {
            for (JsonElement e : arr("comments")) {
                JsonObject c = e.getAsJsonObject();
                comments.add(map("key", str(c, "applyType") + "/" + str(c, "softwareType") + "/" + str(c, "type"),
                        "userId", 0, "userName", str(c, "userName"), "userPic", str(c, "userPic"),
                        "createTime", str(c, "createTime"), "evaluate", num(c, "evaluate"), "content", str(c, "content")));
            }
        }
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
    }

    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            current = server;
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        if (current == this) {
            current = null;
        }
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("StubServer on http://127.0.0.1:" + server.port() + "/");
    }

    // ---- accessors for tests (state of the running server) ----

    /** The last image code generated for this phone (register or forget). */
    public static String lastCode(String phone) {
        synchronized (current) {
            return current.lastCodes.get(phone);
        }
    }

    public static List<String> feedbacks() {
        synchronized (current) {
            List<String> list = new ArrayList<>();
            for (Map<String, Object> f : current.feedback) {
                list.add((String) f.get("feedback"));
            }
            return list;
        }
    }

    public static List<Map<String, Object>> orders() {
        synchronized (current) {
            return new ArrayList<>(current.orders);
        }
    }

    public static int likes(String postId) {
        synchronized (current) {
            return current.count("like:" + postId);
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] in = readAll(ex.getRequestBody());
            if (path.startsWith("/files/")) {
                files(ex, method, path, in);
                return;
            }
            if (path.startsWith("/page/")) {
                String name = path.substring(6);
                String html = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>计算机二级</h3><p>"
                        + name + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            String p = path.substring(1);
            if (p.equals("qiniu/upload")) {
                qiniuUpload(ex, in);
                return;
            }
            JsonObject body = new JsonObject();
            if (in.length > 0) {
                JsonElement e = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    body = e.getAsJsonObject();
                }
            }
            if (p.startsWith("message/")) {
                String code;
                synchronized (this) {
                    code = newCode(p.substring(8), str(body, "phone"));
                }
                send(ex, 200, "image/png", png(106, 46, code));
                return;
            }
            for (String prefix : PREFIXES) {
                if (p.startsWith(prefix)) {
                    p = p.substring(prefix.length());
                    break;
                }
            }
            String token = ex.getRequestHeaders().getFirst("SECOND-COMPUTER-TOKEN");
            Map<String, Object> reply;
            synchronized (this) {
                try {
                    reply = route(method, p, query(ex.getRequestURI().getRawQuery()), body, token == null ? "" : token);
                } catch (Reply r) {
                    reply = r.body;
                }
            }
            if (reply == null) {
                sendJson(ex, 404, envelope(404, "接口不存在", null));
            } else {
                sendJson(ex, 200, reply);
            }
        } catch (Exception e) {
            sendJson(ex, 500, envelope(500, "服务器错误", null));
        }
    }

    private Map<String, Object> route(String method, String path, Map<String, String> q, JsonObject b, String token) {
        String[] seg = path.split("/");
        User me;
        switch (method + " " + seg[0]) {
            case "GET banner":
                return ok("ok", filter(arr("banners"), "type", q.get("type"), "softwareType", q.get("softwareType")));
            case "GET discount":
                me = need(token);
                for (JsonElement c : arr("coupons")) {
                    if (valid(c.getAsJsonObject()) && find(coupons, me, "couponId", num(c, "id")) == null) {
                        return ok("ok", c);
                    }
                }
                return ok("ok", null);
            case "GET restrict": {
                me = need(token);
                List<Map<String, Object>> list = new ArrayList<>();
                String prefix = "restrict:" + me.userId + "/" + q.get("applyType") + "/";
                for (Map.Entry<String, Integer> e : counters.entrySet()) {
                    if (e.getKey().startsWith(prefix)) {
                        String[] k = e.getKey().substring(prefix.length()).split("/");
                        list.add(map("num", e.getValue(), "type", toInt(k[0]), "softwareType", toInt(k[1])));
                    }
                }
                return ok("ok", list);
            }
            case "POST restrict": {
                me = need(token);
                String key = "restrict:" + me.userId + "/" + str(b, "applyType") + "/" + toInt(str(b, "type")) + "/"
                        + toInt(str(b, "softwareType"));
                counters.put(key, Math.max(count(key), toInt(str(b, "num"))));
                return ok("ok", null);
            }
            case "POST achievement":
                me = need(token);
                scores.add(0, map("userId", me.userId, "applyType", str(b, "applyType"), "type", str(b, "type"),
                        "softwareType", str(b, "softwareType"), "score", toInt(str(b, "score")),
                        "time", toInt(str(b, "time")), "degreeCompletion", str(b, "degreeCompletion"), "createTime", now()));
                return ok("提交成功", "");
            case "GET achievement":
                return ok("ok", transcript(need(token), q));
            case "GET comment": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> c : comments) {
                    if (c.get("key").equals(q.get("applyType") + "/" + q.get("softwareType") + "/" + q.get("type"))) {
                        list.add(c);
                    }
                }
                return ok("ok", map("data", list));
            }
            case "POST comment":
                me = need(token);
                if (str(b, "content").trim().isEmpty()) {
                    throw new Reply(400, "评价内容不能为空");
                }
                comments.add(0, map("key", str(b, "applyType") + "/" + str(b, "softwareType") + "/" + str(b, "type"),
                        "userId", me.userId, "userName", me.name, "userPic", me.pic, "createTime", now(),
                        "evaluate", toInt(str(b, "evaluate")), "content", str(b, "content").trim()));
                return ok("评价成功", "");
            case "GET product": {
                JsonArray list = new JsonArray();
                for (JsonElement e : filter(arr("products"), "softwareType", q.get("softwareType"))) {
                    if (num(e, "type") <= 6) {
                        JsonObject o = e.deepCopy().getAsJsonObject();
                        o.addProperty("now", now());
                        list.add(o);
                    }
                }
                return ok("ok", list);
            }
            case "POST order":
                if (seg.length > 1) {
                    // activation codes are never accepted
                    throw new Reply(400, "激活码无效");
                }
                me = need(token);
                JsonArray product = filter(arr("products"), "id", String.valueOf(toInt(str(b, "productId"))));
                if (product.size() == 0) {
                    throw new Reply(400, "商品不存在");
                }
                // the price to pay: the product's sum less an unused coupon of the user
                double price = Double.parseDouble(product.get(0).getAsJsonObject().get("sum").getAsString());
                Map<String, Object> coupon = find(coupons, me, "couponId", toInt(str(b, "couponId")));
                if (coupon != null && coupon.get("status").equals(1)) {
                    price = Math.max(0, price - num(template(toInt(str(b, "couponId"))), "sum"));
                }
                String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + random.nextInt(9000));
                Map<String, Object> order = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    order.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue());
                }
                order.putAll(map("orderNo", orderNo, "userId", me.userId, "name", product.get(0).getAsJsonObject().get("name").getAsString(),
                        "price", price == (int) price ? String.valueOf((int) price) : String.valueOf(price), "status", "未支付", "createTime", now()));
                orders.add(0, order);
                return ok("下单成功", orderNo);
            case "GET order": {
                me = need(token);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> o : orders) {
                    if (o.get("userId").equals(me.userId)) {
                        list.add(o);
                    }
                }
                return ok("ok", map("data", list));
            }
            case "GET state": {
                JsonArray list = new JsonArray();
                for (JsonElement e : arr("posts")) {
                    JsonObject o = e.deepCopy().getAsJsonObject();
                    String id = o.get("id").getAsString();
                    o.addProperty("lookTimes", num(o, "lookTimes") + count("look:" + id));
                    o.addProperty("likeNum", num(o, "likeNum") + count("like:" + id));
                    list.add(o);
                }
                return ok("ok", list);
            }
            case "PUT exposure":
                if (has(arr("posts"), "id", seg[1])) {
                    counters.merge("look:" + seg[1], 1, Integer::sum);
                } else if (has(arr("freeLinks"), "id", seg[1])) {
                    counters.merge("link:" + seg[1], 1, Integer::sum);
                } else {
                    throw new Reply(400, "内容不存在");
                }
                return ok("ok", "");
            case "PUT like": {
                if (seg.length < 3 || !has(arr("posts"), "id", seg[1]) || !(seg[2].equals("1") || seg[2].equals("0"))) {
                    throw new Reply(400, "点赞失败");
                }
                User u = tokens.get(token);
                String who = (u == null ? "" : u.userId) + "/" + seg[1];
                String key = "like:" + seg[1];
                if (seg[2].equals("1") && (u == null || liked.add(who))) {
                    counters.merge(key, 1, Integer::sum);
                } else if (seg[2].equals("0") && count(key) > 0 && (u == null || liked.remove(who))) {
                    counters.merge(key, -1, Integer::sum);
                }
                return ok("ok", "");
            }
            case "GET setting": {
                JsonObject s = obj("setting").deepCopy();
                s.addProperty("activationCode", "");
                // days to the next exam on the data file's date (same day in later years)
                LocalDate exam = LocalDate.parse(s.get("examDate").getAsString());
                while (exam.isBefore(LocalDate.now())) {
                    exam = exam.plusYears(1);
                }
                s.addProperty("endDateStr", String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), exam)));
                return ok("ok", s);
            }
            case "GET app":
                return ok("ok", obj("urlInfo"));
            case "POST feedback": {
                String text = str(b, "feedback").trim();
                if (text.isEmpty()) {
                    throw new Reply(400, "反馈内容不能为空");
                }
                User u = tokens.get(token);
                feedback.add(map("feedback", text, "title", str(b, "title"), "userId", u == null ? null : u.userId, "createTime", now()));
                return ok("反馈成功", "");
            }
            case "GET qq":
                if (q.containsKey("type")) {
                    for (JsonElement e : filter(arr("qq"), "applyType", q.get("applyType"))) {
                        if (q.get("type").equals("-1") || String.valueOf(num(e, "type")).equals(q.get("type"))) {
                            return ok("ok", e);
                        }
                    }
                    return ok("ok", null);
                }
                return ok("ok", arr("qq"));
            case "GET computer2":
                return ok("ok", arr("computer2"));
            case "GET type":
                for (JsonElement e : filter(arr("products"), "type", q.get("type"), "softwareType", q.get("softwareType"))) {
                    return ok("ok", e);
                }
                throw new Reply(400, "商品不存在");
            case "GET buy":
                return ok("ok", arr("buy"));
            case "GET video": {
                JsonObject courses = obj("videoCourses");
                JsonElement c = seg.length < 3 ? null : courses.has(seg[1] + "/" + seg[2]) ? courses.get(seg[1] + "/" + seg[2]) : courses.get(seg[1]);
                if (c == null) {
                    throw new Reply(400, "课程不存在");
                }
                JsonObject o = c.deepCopy().getAsJsonObject();
                o.addProperty("now", now());
                o.add("teacherInfo", data.get("teachers"));
                return ok("ok", o);
            }
            case "GET classification":
                return ok("ok", data.get("choiceVideo"));
            case "GET selectExamInfo": {
                JsonObject info = obj("examInfo").getAsJsonObject(q.get("softwareType"));
                if (info == null) {
                    throw new Reply(400, "暂无数据");
                }
                JsonObject o = info.deepCopy();
                o.addProperty("studyNum", num(o, "studyNum") + count("study:" + q.get("applyType") + "/" + q.get("softwareType")));
                return ok("ok", o);
            }
            case "GET updateExamInfo":
                counters.merge("study:" + q.get("applyType") + "/" + q.get("softwareType"), 1, Integer::sum);
                return ok("ok", "");
            case "GET newoperation": {
                JsonObject info = obj("examInfo").getAsJsonObject(q.get("softwareType"));
                int set = toInt(q.get("num"));
                JsonElement title = obj("operationTitles").get(q.get("type"));
                if (info == null || title == null || set < 1 || set > num(info, "num")) {
                    throw new Reply(400, "暂无视频");
                }
                String url = "http://127.0.0.1:" + port() + "/files/video/op-" + q.get("softwareType") + "-" + set + "-" + q.get("type") + ".mp4";
                return ok("ok", map("nativeType", 1, "videoUrl", url, "title", "第" + set + "套 " + title.getAsString(),
                        "star", 5, "allStar", 5));
            }
            case "GET operation":
                if (seg.length > 1) {
                    JsonElement title = obj("examVideoTitles").get(seg[1]);
                    if (title == null) {
                        throw new Reply(400, "暂无数据");
                    }
                    return ok("ok", map("title", title.getAsString()));
                }
                return ok("ok", data.get("examVideos"));
            case "POST login": {
                User u = users.get(str(b, "phone"));
                if (u == null) {
                    throw new Reply(2, "该手机号未注册");
                }
                if (!u.password.equals(str(b, "password"))) {
                    throw new Reply(400, "密码错误");
                }
                return session(u);
            }
            case "POST wechat": {
                String code = str(b, "code");
                if (code.isEmpty()) {
                    throw new Reply(400, "授权失败");
                }
                User u = wechatUsers.get(code);
                if (u == null) {
                    u = new User();
                    u.userId = ++nextUserId;
                    u.phone = "";
                    u.name = "用户" + code.substring(Math.max(0, code.length() - 4));
                    wechatUsers.put(code, u);
                }
                return session(u);
            }
            case "GET info":
                me = need(token);
                return ok("ok", userInfo(me, token));
            case "PUT info":
                me = need(token);
                for (String k : new String[]{"name", "desc"}) {
                    if (b.has(k) && str(b, k).trim().isEmpty()) {
                        throw new Reply(400, "内容不能为空");
                    }
                }
                if (b.has("name")) {
                    me.name = str(b, "name").trim();
                }
                if (b.has("desc")) {
                    me.desc = str(b, "desc").trim();
                }
                if (b.has("pic")) {
                    me.pic = str(b, "pic");
                }
                if (b.has("sex")) {
                    String sex = str(b, "sex");
                    me.sex = sex.equals("1") ? 1 : sex.equals("2") ? 2 : me.sex;
                }
                return ok("修改成功", "");
            case "GET logout":
                tokens.remove(token);
                return ok("退出成功", "");
            case "GET cancel": {
                User gone = need(token);
                users.remove(gone.phone);
                wechatUsers.values().remove(gone);
                tokens.values().removeIf(u -> u == gone);
                for (List<Map<String, Object>> list : Arrays.asList(scores, coupons, appointments)) {
                    list.removeIf(o -> o.get("userId").equals(gone.userId));
                }
                counters.keySet().removeIf(k -> k.startsWith("restrict:" + gone.userId + "/"));
                return ok("注销成功", "");
            }
            case "POST register": {
                String key = checkCode("register", b);
                String phone = str(b, "phone");
                if (users.containsKey(phone)) {
                    throw new Reply(400, "该手机号已注册");
                }
                User u = new User();
                u.userId = ++nextUserId;
                u.phone = phone;
                u.password = str(b, "password");
                u.habit = str(b, "habit");
                u.name = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                users.put(phone, u);
                codeExpiry.remove(key);
                return ok("注册成功", "");
            }
            case "POST forget": {
                String key = checkCode("forget", b);
                User u = users.get(str(b, "phone"));
                if (u == null) {
                    throw new Reply(400, "该手机号未注册");
                }
                if (!u.habit.equals(str(b, "habit"))) {
                    throw new Reply(400, "密保答案错误");
                }
                u.password = str(b, "password");
                retire(u);
                codeExpiry.remove(key);
                return ok("密码重置成功", "");
            }
            case "POST token": {
                // Qiniu's upload token form: accessKey:signature:urlsafe-base64 of the put policy
                me = need(token);
                String policy = gson.toJson(map("scope", "avatar", "deadline", System.currentTimeMillis() / 1000 + 3600));
                // The middle part is random hex, not the HMAC-SHA1 signature of the encoded policy
                // that Qiniu's tokens carry. So only this server, which looks the token up in
                // uploadTokens, accepts it.
                String t = "stub-ak:" + Long.toHexString(random.nextLong()) + ":"
                        + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
                uploadTokens.put(t, me);
                return ok("ok", map("token", t));
            }
            case "GET link": {
                JsonElement link = obj("links").get(q.get("type"));
                if (link == null) {
                    throw new Reply(400, "暂无数据");
                }
                return ok("ok", map(q.get("type"), link));
            }
            case "GET links": {
                JsonArray list = new JsonArray();
                int size = q.containsKey("size") ? toInt(q.get("size")) : 100;
                for (JsonElement e : filter(arr("freeLinks"), "type", q.get("type"))) {
                    if (list.size() < size) {
                        JsonObject o = e.deepCopy().getAsJsonObject();
                        o.addProperty("exposureNum", num(o, "exposureNum") + count("link:" + o.get("id").getAsString()));
                        list.add(o);
                    }
                }
                return ok("ok", map("data", list));
            }
            case "GET house": {
                me = need(token);
                JsonArray list = new JsonArray();
                for (Map<String, Object> c : coupons) {
                    JsonObject t = template((Integer) c.get("couponId"));
                    int status = (Integer) c.get("status") == 1 && !valid(t) ? 3 : (Integer) c.get("status");
                    if (c.get("userId").equals(me.userId) && String.valueOf(status).equals(q.get("status"))) {
                        list.add(t);
                    }
                }
                return ok("ok", list);
            }
            case "POST house": {
                me = need(token);
                JsonObject t = template(toInt(str(b, "id")));
                if (t == null || !valid(t)) {
                    throw new Reply(400, "优惠券不存在或已过期");
                }
                if (find(coupons, me, "couponId", num(t, "id")) != null) {
                    throw new Reply(400, "已领取");
                }
                coupons.add(map("userId", me.userId, "couponId", num(t, "id"), "status", 1, "createTime", now()));
                return ok("领取成功", "");
            }
            case "GET live":
                if (seg.length > 1) {
                    for (JsonElement e : filter(arr("lives"), "id", seg[1])) {
                        JsonObject o = e.deepCopy().getAsJsonObject();
                        User u = tokens.get(token);
                        o.addProperty("isAppointment", u != null && find(appointments, u, "liveId", num(o, "id")) != null);
                        return ok("ok", o);
                    }
                    throw new Reply(400, "直播不存在");
                }
                return ok("ok", arr("lives"));
            case "POST appointment": {
                me = need(token);
                String id = str(b, "id");
                // the free-live panel sends only its applyType: the free live of it not started yet
                JsonArray notStarted = filter(arr("lives"), "applyType", str(b, "applyType"), "liveStatus", "1");
                if (id.isEmpty() && notStarted.size() > 0) {
                    id = str(notStarted.get(0).getAsJsonObject(), "id");
                }
                if (!has(arr("lives"), "id", id)) {
                    throw new Reply(400, "直播不存在");
                }
                if (find(appointments, me, "liveId", toInt(id)) == null) {
                    appointments.add(map("userId", me.userId, "liveId", toInt(id), "createTime", now()));
                }
                return ok("预约成功", "");
            }
            case "GET function":
            case "GET qualifications":
                // nothing is ever paid, so no courses or rights
                need(token);
                return ok("ok", new ArrayList<>());
            default:
                return null;
        }
    }

    // ---- users, tokens, codes ----

    private User need(String token) {
        if (token.isEmpty()) {
            throw new Reply(400, "请先登录");
        }
        if (replacedTokens.contains(token)) {
            throw new Reply(401, CODE_FAIL);
        }
        User u = tokens.get(token);
        if (u == null) {
            throw new Reply(400, "请先登录");
        }
        return u;
    }

    /** Ends the user's current session: its token now answers CODE_FAIL. */
    private void retire(User u) {
        for (Map.Entry<String, User> e : new ArrayList<>(tokens.entrySet())) {
            if (e.getValue() == u) {
                tokens.remove(e.getKey());
                replacedTokens.add(e.getKey());
            }
        }
    }

    /** Logs the user in with a fresh token; earlier tokens of the user are replaced. */
    private Map<String, Object> session(User u) {
        retire(u);
        String t = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, u);
        return ok("登录成功", userInfo(u, t));
    }

    private Map<String, Object> userInfo(User u, String token) {
        return map("userId", u.userId, "name", u.name, "pic", u.pic, "desc", u.desc, "sex", u.sex, "token", token, "phone", u.phone);
    }

    private String newCode(String purpose, String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(purpose + ":" + phone, code);
        codeExpiry.put(purpose + ":" + phone, System.currentTimeMillis() + 5 * 60 * 1000);
        lastCodes.put(phone, code);
        return code;
    }

    /** Refuses a wrong or expired code; returns the key to drop once the request succeeds (single use). */
    private String checkCode(String purpose, JsonObject b) {
        String key = purpose + ":" + str(b, "phone");
        Long expiry = codeExpiry.get(key);
        if (expiry == null || expiry < System.currentTimeMillis() || !codes.get(key).equalsIgnoreCase(str(b, "code").trim())) {
            throw new Reply(400, "验证码错误");
        }
        return key;
    }

    private Map<String, Object> transcript(User me, Map<String, String> q) {
        List<Map<String, Object>> history = new ArrayList<>();
        int sum = 0;
        int max = 0;
        String degree = "";
        for (Map<String, Object> s : scores) {
            if (s.get("userId").equals(me.userId) && s.get("type").equals(q.get("type"))
                    && s.get("softwareType").equals(q.get("softwareType"))) {
                int score = (Integer) s.get("score");
                history.add(map("isPass", score < 60 ? 1 : 0, "score", score, "time", s.get("time"), "createTime", s.get("createTime")));
                sum += score;
                max = Math.max(max, score);
                if (degree.isEmpty()) {
                    degree = (String) s.get("degreeCompletion");
                }
            }
        }
        double average = history.isEmpty() ? 0 : Math.round(sum * 10.0 / history.size()) / 10.0;
        return map("num", history.size(), "average", average == (int) average ? (Object) (int) average : average,
                "maxScore", max, "degreeCompletion", degree, "historyAchievement", history);
    }

    // ---- content helpers ----

    private JsonArray arr(String key) {
        return data.getAsJsonArray(key);
    }

    private JsonObject obj(String key) {
        return data.getAsJsonObject(key);
    }

    private JsonObject template(int id) {
        for (JsonElement e : filter(arr("coupons"), "id", String.valueOf(id))) {
            return e.getAsJsonObject();
        }
        return null;
    }

    private boolean valid(JsonObject coupon) {
        return coupon.get("stopTime").getAsString().compareTo(now()) > 0;
    }

    /** Elements whose fields equal the given values (a null value matches anything). */
    private static JsonArray filter(JsonArray list, String... pairs) {
        JsonArray out = new JsonArray();
        outer:
        for (JsonElement e : list) {
            for (int i = 0; i < pairs.length; i += 2) {
                JsonElement v = e.getAsJsonObject().get(pairs[i]);
                if (pairs[i + 1] != null && (v == null || !v.getAsString().equals(pairs[i + 1]))) {
                    continue outer;
                }
            }
            out.add(e);
        }
        return out;
    }

    private static boolean has(JsonArray list, String field, String value) {
        return filter(list, field, value).size() > 0;
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, User u, String field, int value) {
        for (Map<String, Object> o : list) {
            if (o.get("userId").equals(u.userId) && o.get(field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private int count(String key) {
        return counters.getOrDefault(key, 0);
    }

    private String now() {
        return timeFormat.format(new Date());
    }

    private static int num(JsonElement o, String field) {
        JsonElement v = o.getAsJsonObject().get(field);
        return v == null ? 0 : toInt(v.getAsString());
    }

    private static String str(JsonObject b, String key) {
        JsonElement v = b.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> envelope(int status, String info, Object data) {
        return map("status", status, "info", info, "data", data);
    }

    private static Map<String, Object> ok(String info, Object data) {
        return envelope(200, info, data);
    }

    // ---- transport ----

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private void files(HttpExchange ex, String method, String path, byte[] in) throws IOException {
        if (method.equals("POST") || method.equals("PUT")) {
            synchronized (this) {
                uploads.put(path, in);
            }
            sendJson(ex, 200, ok("上传成功", "http://127.0.0.1:" + port() + path));
            return;
        }
        byte[] stored;
        synchronized (this) {
            stored = uploads.get(path);
        }
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        if (stored != null) {
            send(ex, 200, "application/octet-stream", stored);
        } else if (ext.equals("mp4") || ext.equals("mp3") || ext.equals("zip") || ext.equals("pdf") || ext.equals("doc")) {
            send(ex, 200, ext.equals("mp4") ? "video/mp4" : "application/octet-stream", ("placeholder " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "image/png", png(64, 64, ""));
        }
    }

    /** Qiniu's form upload (multipart fields token, key, file): stores the file under /files/<key>, answers as Qiniu does. */
    private void qiniuUpload(HttpExchange ex, byte[] in) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null || !type.contains("boundary=") ? "" : type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        Map<String, String> fields = new HashMap<>();
        String text = new String(in, StandardCharsets.ISO_8859_1);
        for (String part : boundary.isEmpty() ? new String[0] : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head > 0 && name > 0 && name < head && part.endsWith("\r\n")) {
                fields.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(head + 4, part.length() - 2));
            }
        }
        Map<String, Object> reply;
        int code;
        synchronized (this) {
            // Only membership in uploadTokens is checked. The policy's deadline is never read,
            // whereas Qiniu checks the signature and refuses a token whose deadline has passed.
            if (!uploadTokens.containsKey(fields.get("token"))) {
                code = 401;
                reply = map("error", "bad token");
            } else if (fields.get("key") == null || fields.get("file") == null) {
                code = 400;
                reply = map("error", "file or key not specified");
            } else {
                byte[] file = fields.get("file").getBytes(StandardCharsets.ISO_8859_1);
                uploads.put("/files/" + fields.get("key"), file);
                CRC32 crc = new CRC32();
                crc.update(file);
                code = 200;
                // The hash is the CRC32 of the file in hex. Qiniu answers with its own SHA-1-based
                // etag, so this value matches no hash Qiniu would give for the same bytes.
                reply = map("hash", Long.toHexString(crc.getValue()), "key", fields.get("key"));
            }
        }
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(random.nextLong()));
        send(ex, code, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void sendJson(HttpExchange ex, int code, Map<String, Object> reply) throws IOException {
        send(ex, code, "application/json;charset=UTF-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** An RGB PNG of the given size showing the digits of text (may be empty). */
    static byte[] png(int w, int h, String text) throws IOException {
        int s = 6;
        int m = 8;
        byte[] raw = new byte[h * (w * 3 + 1)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                int cx = x - m;
                int cy = (y - m) / s;
                boolean ink = false;
                if (cx >= 0 && y >= m && cy < 5 && cx / (4 * s) < text.length()) {
                    int gx = cx % (4 * s) / s;
                    ink = gx < 3 && (FONT[text.charAt(cx / (4 * s)) - '0'] >> (14 - cy * 3 - gx) & 1) == 1;
                }
                raw[i++] = (byte) (ink ? 0x33 : 0xE8);
                raw[i++] = (byte) (ink ? 0x55 : 0xEE);
                raw[i++] = (byte) (ink ? 0x99 : 0xF4);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] d) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(d);
        out.write(ByteBuffer.allocate(4).putInt(d.length).array());
        out.write(t);
        out.write(d);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
