/*
 * StubServer: the stand-in for the app's server (com.sylatia.huohui), which can't be had.
 * Built from the contract in API.md; all state is in memory, seeded with the stores of
 * /companies.json, for tests and tries. Its SMS gateway sends nothing: it prints each code to its
 * log ("SMS to <telephone>: <code>") and keeps it in an outbox that tests read (sentSms()).
 * Wire format: path "/<method>", args in the query string or form-encoded body, the session in the
 * headers Userid, Logintime, Checkcode; every answer is HTTP 200 with
 * {"code", "message", "results", "extraInfo"}, code 0 = success.
 */
package com.sylatia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StubServer {
    static final long DAY = 24L * 60 * 60 * 1000;
    static final long CODE_VALID = 5 * 60 * 1000L;
    static final int TIP_VALID_DAYS = 7;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final int requestedPort;
    private volatile HttpServer server;

    private final List<Company> companies;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final List<String> outbox = new ArrayList<>();
    private final List<Tip> tips = new ArrayList<>();
    private final List<BankCard> cards = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final List<CashFlow> cashFlows = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();
    private int nextId = 100;

    public StubServer(int port) {
        this.requestedPort = port;
        InputStream in = StubServer.class.getResourceAsStream("/companies.json");
        if (in == null) {
            throw new IllegalStateException("companies.json is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            companies = gson.fromJson(reader, new TypeToken<List<Company>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        stub.start();
        System.out.println("StubServer listening on " + stub.getUrl());
    }

    /** Binds 127.0.0.1 and serves; the handler and the test accessors share this object's lock. */
    public void start() {
        try {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
            s.createContext("/", this::handle);
            s.start();
            server = s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        HttpServer s = server;
        server = null;
        if (s != null) {
            s.stop(0);
        }
    }

    /** The bound port once started (the chosen one when created with 0). */
    public int getPort() {
        HttpServer s = server;
        return s != null ? s.getAddress().getPort() : requestedPort;
    }

    /** The base URL, e.g. "http://127.0.0.1:8080/"; a method is appended to it. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Every SMS sent so far, oldest first, each "<telephone> <code>". */
    public synchronized List<String> sentSms() {
        return new ArrayList<>(outbox);
    }

    /** The device token that device/update stored for the user; null if none or no such user. */
    public synchronized String deviceToken(String userId) {
        User u = users.get(userId);
        return u == null ? null : u.device.get("device_token");
    }

    /** The user's withdrawals as the server holds them, oldest first. */
    public synchronized List<Withdrawal> withdrawals(String userId) {
        List<Withdrawal> list = new ArrayList<>();
        for (Withdrawal w : withdrawals) {
            if (w.userId.equals(userId)) {
                list.add(w);
            }
        }
        return list;
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        JsonObject answer;
        try {
            Map<String, String> args = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), args);
            parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), args);
            answer = dispatch(method, args, ex.getRequestHeaders());
        } catch (ApiError e) {
            answer = answer(e.code, e.getMessage(), new JsonObject(), new JsonObject());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = answer(500, "服务器错误", new JsonObject(), new JsonObject());
        }
        System.out.println("[stub] " + ex.getRequestMethod() + " /" + method + " -> "
                + answer.get("code") + " " + answer.get("message").getAsString());
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonObject dispatch(String method, Map<String, String> a, Headers h) {
        switch (method) {
            case "sms_verify/send_verify_code": return sendVerifyCode(a);
            case "sms_verify/check_verify_code": return checkVerifyCode(a);
            case "user/get_my_detail": return myDetail(session(h));
            case "user/idcard_verify": return idcardVerify(session(h), a);
            case "device/update": return deviceUpdate(session(h), a);
            case "company/list": return companyList(optionalSession(h), a);
            case "company/detail": return companyDetail(a);
            case "tip/list": return tipList(session(h), a);
            case "tip/detail": return tipDetail(session(h), a);
            case "tip/update": return tipUpdate(session(h), a);
            case "tip/add": return tipAdd(a);
            case "withdraw/list": return withdrawList(session(h), a);
            case "withdraw/add": return withdrawAdd(session(h), a);
            case "cashflow/list": return cashflowList(session(h), a);
            case "bankcard/list": return bankcardList(session(h), a);
            case "bankcard/add": return bankcardAdd(session(h), a);
            case "bankcard/update": return bankcardUpdate(session(h), a);
            case "bankcard/delete": return bankcardDelete(session(h), a);
            case "message/list": return messageList(session(h), a);
            case "message/update": return messageUpdate(session(h), a);
            default: throw new ApiError(404, "接口不存在");
        }
    }

    private User session(Headers h) {
        User u = optionalSession(h);
        if (u == null) {
            throw new ApiError(401, "请先登录");
        }
        return u;
    }

    private User optionalSession(Headers h) {
        User u = users.get(h.getFirst("Userid"));
        String loginTime = h.getFirst("Logintime");
        String checkCode = h.getFirst("Checkcode");
        if (u == null || loginTime == null || checkCode == null || !loginTime.equals(u.sessions.get(checkCode))) {
            return null;
        }
        return u;
    }

    // ---- sms and user ----

    private JsonObject sendVerifyCode(Map<String, String> a) {
        String tel = telephone(a.get("telephone"));
        String usefor = required(a, "usefor", "参数错误");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(tel + "|" + usefor, new SmsCode(code, System.currentTimeMillis() + CODE_VALID));
        System.out.println("SMS to " + tel + ": " + code);
        outbox.add(tel + " " + code);
        return ok("验证码已发送", new JsonObject(), new JsonObject());
    }

    private JsonObject checkVerifyCode(Map<String, String> a) {
        String tel = telephone(a.get("telephone"));
        String usefor = required(a, "usefor", "参数错误");
        SmsCode sent = codes.get(tel + "|" + usefor);
        if (sent == null || sent.used || !sent.code.equals(a.get("verify_code"))) {
            throw new ApiError(1, "验证码错误");
        }
        if (System.currentTimeMillis() > sent.expires) {
            throw new ApiError(1, "验证码已过期");
        }
        sent.used = true;
        JsonObject extra = new JsonObject();
        if (usefor.equals("1")) {
            User u = null;
            for (User each : users.values()) {
                if (each.telephone.equals(tel)) {
                    u = each;
                }
            }
            if (u == null) {
                u = new User(String.valueOf(nextId++), tel);
                users.put(u.id, u);
            }
            String loginTime = String.valueOf(System.currentTimeMillis() / 1000);
            String checkCode = new BigInteger(128, random).toString(16);
            u.sessions.put(checkCode, loginTime);
            extra.add("authInfo", obj("Userid", u.id, "Logintime", loginTime, "Checkcode", checkCode));
            return ok("登录成功", new JsonObject(), extra);
        }
        return ok("验证成功", new JsonObject(), extra);
    }

    private JsonObject myDetail(User u) {
        return ok(obj("id", u.id, "telephone", u.telephone, "balance", money(u.balance),
                "totalIncome", money(u.totalIncome), "orderCount", u.orderCount, "status", u.status,
                "name", u.name, "idcardnumber", u.idcardnumber));
    }

    private JsonObject idcardVerify(User u, Map<String, String> a) {
        String name = required(a, "name", "请输入姓名");
        String idcard = required(a, "idcardnumber", "请输入身份证号码");
        if (idcard.length() != 15 && idcard.length() != 18) {
            throw new ApiError(1, "身份证号码格式错误");
        }
        u.name = name;
        u.idcardnumber = idcard;
        u.status = 4;
        return ok(obj("status", u.status));
    }

    private JsonObject deviceUpdate(User u, Map<String, String> a) {
        for (String key : new String[] {"device_info", "device_token", "is_sound", "is_shake"}) {
            if (a.containsKey(key)) {
                u.device.put(key, a.get(key));
            }
        }
        return ok(new JsonObject());
    }

    // ---- companies ----

    private JsonObject companyList(User u, Map<String, String> a) {
        String keyword = a.containsKey("keyword") ? a.get("keyword").trim() : "";
        int size = intArg(a, "size", 20);
        final Double lat = doubleArg(a, "lat");
        final Double lng = doubleArg(a, "lng");
        List<Company> found = new ArrayList<>();
        for (Company c : companies) {
            if (c.companyName.contains(keyword) || c.address.contains(keyword)) {
                found.add(c);
            }
        }
        if (lat != null && lng != null) {
            Collections.sort(found, Comparator.comparingDouble(c -> distance(lat, lng, c.lat, c.lng)));
        }
        JsonArray list = new JsonArray();
        for (Company c : found.subList(0, Math.min(size > 0 ? size : 20, found.size()))) {
            Tip newest = null;
            for (Tip t : tips) {
                if (u != null && t.userId.equals(u.id) && t.company == c && (newest == null || NEWEST.compare(t, newest) < 0)) {
                    newest = t;
                }
            }
            JsonElement tipInfo = newest == null ? new JsonPrimitive("") : obj("id", newest.id, "tipStatus", newest.status);
            list.add(obj("id", c.id, "companyName", c.companyName, "address", c.address, "lng", c.lng,
                    "lat", c.lat, "tipInfo", tipInfo));
        }
        return ok(list);
    }

    private JsonObject companyDetail(Map<String, String> a) {
        Company c = company(required(a, "id", "商家不存在"));
        Double lat = doubleArg(a, "lat");
        Double lng = doubleArg(a, "lng");
        String dist = lat == null || lng == null ? ""
                : BigDecimal.valueOf(distance(lat, lng, c.lat, c.lng)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        return ok(obj("id", c.id, "companyName", c.companyName, "address", c.address, "lng", c.lng, "lat", c.lat,
                "showPhoto", c.showPhoto == null ? "" : c.showPhoto, "distance", dist));
    }

    private Company company(String id) {
        for (Company c : companies) {
            if (String.valueOf(c.id).equals(id)) {
                return c;
            }
        }
        throw new ApiError(1, "商家不存在");
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // ---- tips ----

    private JsonObject tipList(User u, Map<String, String> a) {
        Integer status = a.containsKey("tip_status") && !a.get("tip_status").isEmpty() ? intArg(a, "tip_status", 0) : null;
        Long since = timeArg(a, "take_tip_time");
        List<Tip> found = new ArrayList<>();
        for (Tip t : tips) {
            if (t.userId.equals(u.id) && (status == null || t.status == status)
                    && (since == null || (t.takeTime > 0 && t.takeTime >= since))) {
                found.add(t);
            }
        }
        Collections.sort(found, NEWEST);
        List<JsonObject> rows = new ArrayList<>();
        for (Tip t : found) {
            rows.add(obj("id", t.id, "companyID", t.company.id, "fee", money(t.fee), "tipStatus", t.status,
                    "takeTipTime", t.takeTime > 0 ? format(t.takeTime) : "", "companyInfo", companyInfo(t.company)));
        }
        return page(rows, a);
    }

    private JsonObject tipDetail(User u, Map<String, String> a) {
        Tip t = tip(u, a);
        long left = t.createTime + TIP_VALID_DAYS * DAY - System.currentTimeMillis();
        long leftDays = left <= 0 ? 0 : (left + DAY - 1) / DAY;
        String message = left <= 0 ? "红包已过期，剩余0天" : "红包将在" + leftDays + "天后过期，请尽快到店使用";
        return ok(obj("id", t.id, "fee", money(t.fee), "companyID", t.company.id, "tipStatus", t.status,
                "companyInfo", companyInfo(t.company), "tipMessage", obj("message", message, "leftDays", leftDays)));
    }

    private JsonObject tipUpdate(User u, Map<String, String> a) {
        Tip t = tip(u, a);
        if (intArg(a, "tip_status", -1) != 1) {
            throw new ApiError(1, "参数错误");
        }
        if (t.status == 1) {
            throw new ApiError(1, "红包已领取");
        }
        if (System.currentTimeMillis() > t.createTime + TIP_VALID_DAYS * DAY) {
            throw new ApiError(1, "红包已过期");
        }
        credit(u, t);
        return ok(obj("id", t.id, "tipStatus", t.status));
    }

    private JsonObject tipAdd(Map<String, String> a) {
        String userId = a.containsKey("user_id") ? a.get("user_id").replaceFirst("^userid=", "") : "";
        User u = users.get(userId);
        if (u == null) {
            throw new ApiError(1, "用户不存在");
        }
        Company c = company(required(a, "company_id", "商家不存在"));
        BigDecimal fee = fee(a, "红包金额必须大于0");
        int status = intArg(a, "tip_status", 0);
        if (status != 0 && status != 1) {
            throw new ApiError(1, "参数错误");
        }
        Tip t = new Tip(nextId++, u.id, c, fee, System.currentTimeMillis());
        tips.add(t);
        if (status == 0) {
            messages.add(new Message(nextId++, u.id, c.companyName + "给您发了一个红包，快去领取吧", 1, t.id));
        } else {
            credit(u, t);
        }
        return ok(obj("id", t.id));
    }

    /** Claims the tip: the same for tip/update and a tip taken at the counter. */
    private void credit(User u, Tip t) {
        t.status = 1;
        t.takeTime = System.currentTimeMillis();
        u.balance = u.balance.add(t.fee);
        u.totalIncome = u.totalIncome.add(t.fee);
        u.orderCount++;
        cashFlows.add(new CashFlow(nextId++, u.id, t.company.companyName + "红包", t.fee, 1));
        messages.add(new Message(nextId++, u.id, "您领取了" + t.company.companyName + "的红包" + money(t.fee) + "元", 2, t.id));
    }

    private Tip tip(User u, Map<String, String> a) {
        String id = a.get("id");
        for (Tip t : tips) {
            if (String.valueOf(t.id).equals(id) && t.userId.equals(u.id)) {
                return t;
            }
        }
        throw new ApiError(1, "红包不存在");
    }

    private JsonObject companyInfo(Company c) {
        return obj("companyName", c.companyName, "lng", c.lng, "lat", c.lat);
    }

    // ---- withdrawals and cash flow ----

    private JsonObject withdrawList(User u, Map<String, String> a) {
        Long since = timeArg(a, "create_timestart");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0; i--) { // rows are added in time and id order
            Withdrawal w = withdrawals.get(i);
            if (w.userId.equals(u.id) && (since == null || w.time >= since)) {
                rows.add(obj("id", w.id, "bankcardID", w.bankcardId, "fee", w.fee, "createTime", format(w.time)));
            }
        }
        return page(rows, a);
    }

    private JsonObject withdrawAdd(User u, Map<String, String> a) {
        BankCard card = card(u, a.get("bankcard_id"));
        if (card.status != 1) {
            throw new ApiError(1, "银行卡未验证");
        }
        BigDecimal fee = fee(a, "提现金额必须大于0");
        if (fee.compareTo(u.balance) > 0) {
            throw new ApiError(1, "余额不足");
        }
        long now = System.currentTimeMillis();
        String today = format(now).substring(0, 10);
        for (Withdrawal w : withdrawals) {
            if (w.userId.equals(u.id) && format(w.time).startsWith(today)) {
                throw new ApiError(1, "您今天已经提现过了");
            }
        }
        u.balance = u.balance.subtract(fee);
        Withdrawal w = new Withdrawal(nextId++, u.id, card.id, money(fee), now);
        withdrawals.add(w);
        cashFlows.add(new CashFlow(nextId++, u.id, "提现", fee, 2));
        String account = card.bankAccountLocal;
        messages.add(new Message(nextId++, u.id, "您已申请提现" + money(fee) + "元到" + card.bankName + "（尾号"
                + account.substring(Math.max(0, account.length() - 4)) + "）", 2, w.id));
        return ok(obj("id", w.id));
    }

    private JsonObject cashflowList(User u, Map<String, String> a) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = cashFlows.size() - 1; i >= 0; i--) { // rows are added in time and id order
            CashFlow f = cashFlows.get(i);
            if (f.userId.equals(u.id)) {
                rows.add(obj("id", f.id, "desc", f.desc, "fee", money(f.fee), "type", f.type, "createTime", format(f.time)));
            }
        }
        return page(rows, a);
    }

    // ---- bank cards ----

    private JsonObject bankcardList(User u, Map<String, String> a) {
        int size = intArg(a, "size", 20);
        JsonArray list = new JsonArray();
        for (BankCard c : cards) {
            if (c.userId.equals(u.id) && c.status == 1 && list.size() < (size > 0 ? size : 20)) {
                list.add(obj("id", c.id, "bankName", c.bankName, "bankAccountLocal", c.bankAccountLocal,
                        "name", c.name, "telephone", c.telephone, "status", c.status));
            }
        }
        return ok(list);
    }

    private JsonObject bankcardAdd(User u, Map<String, String> a) {
        String bankName = required(a, "bankName", "请选择银行");
        String account = required(a, "bankAccountLocal", "请输入银行卡号");
        String name = required(a, "name", "请输入持卡人姓名");
        String tel = telephone(a.get("telephone"));
        BankCard c = new BankCard(nextId++, u.id, bankName, account, name, tel);
        cards.add(c);
        return ok(obj("id", c.id));
    }

    private JsonObject bankcardUpdate(User u, Map<String, String> a) {
        BankCard c = card(u, a.get("id"));
        int status = intArg(a, "status", -1);
        if (status != 0 && status != 1) {
            throw new ApiError(1, "参数错误");
        }
        c.status = status;
        return ok(obj("id", c.id));
    }

    private JsonObject bankcardDelete(User u, Map<String, String> a) {
        BankCard c = card(u, a.get("id"));
        cards.remove(c);
        return ok(obj("id", c.id));
    }

    private BankCard card(User u, String id) {
        for (BankCard c : cards) {
            if (String.valueOf(c.id).equals(id) && c.userId.equals(u.id)) {
                return c;
            }
        }
        throw new ApiError(1, "银行卡不存在");
    }

    // ---- messages ----

    private JsonObject messageList(User u, Map<String, String> a) {
        List<JsonObject> rows = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) { // rows are added in time and id order
            Message m = messages.get(i);
            if (m.userId.equals(u.id)) {
                rows.add(obj("id", m.id, "content", m.content, "type", m.type, "releationID", m.releationId,
                        "messageStatus", m.status, "createTime", format(m.time)));
            }
        }
        return page(rows, a);
    }

    private JsonObject messageUpdate(User u, Map<String, String> a) {
        String id = a.get("id");
        int status = intArg(a, "message_status", -1);
        if (status != 0 && status != 1) {
            throw new ApiError(1, "参数错误");
        }
        for (Message m : messages) {
            if (String.valueOf(m.id).equals(id) && m.userId.equals(u.id)) {
                m.status = status;
                return ok(obj("type", m.type, "releationID", m.releationId));
            }
        }
        throw new ApiError(1, "消息不存在");
    }

    // ---- helpers ----

    /** Newest granted first; the same time falls back to id, descending. */
    private static final Comparator<Tip> NEWEST = (x, y) -> x.createTime != y.createTime
            ? Long.compare(y.createTime, x.createTime) : Integer.compare(y.id, x.id);

    /** Pages rows already in order: pageMax = ceil(total / size); past pageMax an empty list. */
    private JsonObject page(List<JsonObject> rows, Map<String, String> a) {
        int size = intArg(a, "size", 20);
        size = size > 0 ? size : 20;
        int page = Math.max(1, intArg(a, "page", 1));
        int pageMax = (rows.size() + size - 1) / size;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("pageMax", pageMax);
        return ok("", list, extra);
    }

    private JsonObject ok(JsonElement results) {
        return ok("", results, new JsonObject());
    }

    private JsonObject ok(String message, JsonElement results, JsonObject extra) {
        return answer(0, message.isEmpty() ? "成功" : message, results, extra);
    }

    private static JsonObject answer(int code, String message, JsonElement results, JsonObject extra) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("results", results);
        o.add("extraInfo", extra);
        return o;
    }

    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : gson.toJsonTree(v));
        }
        return o;
    }

    static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    private static Long timeArg(Map<String, String> a, String key) {
        String v = a.get(key);
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setLenient(false);
        try {
            return f.parse(v.trim()).getTime();
        } catch (ParseException e) {
            throw new ApiError(1, "时间格式错误");
        }
    }

    private static int intArg(Map<String, String> a, String key, int dflt) {
        String v = a.get(key);
        if (v == null || v.trim().isEmpty()) {
            return dflt;
        }
        try {
            return new BigDecimal(v.trim()).intValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new ApiError(1, "参数错误");
        }
    }

    private static Double doubleArg(Map<String, String> a, String key) {
        String v = a.get(key);
        if (v == null || v.trim().isEmpty()) {
            return null;
        }
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(1, "参数错误");
        }
    }

    /** A positive amount of money, rounded to fen; "100.0" reads as 100.00. */
    private static BigDecimal fee(Map<String, String> a, String notPositive) {
        BigDecimal fee;
        try {
            fee = new BigDecimal(a.containsKey("fee") ? a.get("fee").trim() : "").setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new ApiError(1, "金额格式错误");
        }
        if (fee.signum() <= 0) {
            throw new ApiError(1, notPositive);
        }
        return fee;
    }

    private static String required(Map<String, String> a, String key, String message) {
        String v = a.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(1, message);
        }
        return v.trim();
    }

    private static String telephone(String tel) {
        if (tel == null || !tel.trim().matches("\\d{11}")) {
            throw new ApiError(1, "手机号码格式错误");
        }
        return tel.trim();
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            if (!key.isEmpty()) {
                into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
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

    // ---- state ----

    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class SmsCode {
        final String code;
        final long expires;
        boolean used;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    static final class User {
        final String id, telephone;
        final Map<String, String> sessions = new HashMap<>(); // Checkcode -> Logintime
        final Map<String, String> device = new HashMap<>(); // device_info, device_token, is_sound, is_shake
        String name = "", idcardnumber = "";
        BigDecimal balance = BigDecimal.ZERO, totalIncome = BigDecimal.ZERO;
        int status, orderCount;

        User(String id, String telephone) {
            this.id = id;
            this.telephone = telephone;
        }
    }

    static final class Company { // read from /companies.json
        int id;
        String companyName, address, showPhoto;
        double lng, lat;
    }

    static final class Tip {
        final int id;
        final String userId;
        final Company company;
        final BigDecimal fee;
        final long createTime;
        int status;
        long takeTime;

        Tip(int id, String userId, Company company, BigDecimal fee, long createTime) {
            this.id = id;
            this.userId = userId;
            this.company = company;
            this.fee = fee;
            this.createTime = createTime;
        }
    }

    static final class BankCard {
        final int id;
        final String userId, bankName, bankAccountLocal, name, telephone;
        int status;

        BankCard(int id, String userId, String bankName, String bankAccountLocal, String name, String telephone) {
            this.id = id;
            this.userId = userId;
            this.bankName = bankName;
            this.bankAccountLocal = bankAccountLocal;
            this.name = name;
            this.telephone = telephone;
        }
    }

    /** A withdrawal as the server holds it (fee with two decimals). */
    public static final class Withdrawal {
        public final int id;
        public final String userId;
        public final int bankcardId;
        public final String fee;
        final long time;

        Withdrawal(int id, String userId, int bankcardId, String fee, long time) {
            this.id = id;
            this.userId = userId;
            this.bankcardId = bankcardId;
            this.fee = fee;
            this.time = time;
        }
    }

    static final class CashFlow {
        final int id, type;
        final String userId, desc;
        final BigDecimal fee;
        final long time = System.currentTimeMillis();

        CashFlow(int id, String userId, String desc, BigDecimal fee, int type) {
            this.id = id;
            this.userId = userId;
            this.desc = desc;
            this.fee = fee;
            this.type = type;
        }
    }

    static final class Message {
        final int id, type, releationId;
        final String userId, content;
        final long time = System.currentTimeMillis();
        int status;

        Message(int id, String userId, String content, int type, int releationId) {
            this.id = id;
            this.userId = userId;
            this.content = content;
            this.type = type;
            this.releationId = releationId;
        }
    }
}
