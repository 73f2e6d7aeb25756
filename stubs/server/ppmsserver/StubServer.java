/*
 * Stub backend: the stand-in for the company's REST server, which can't be had. It serves the
 * IHttpService paths under /follow/ on 127.0.0.1 (JDK HttpServer + Gson) over the in-memory State
 * seeded from seed.json, and answers every request with HTTP 200 and the envelope {code, desc, data}:
 * 0 = success, -2 = unknown token, any other code = business error with a readable desc.
 * Start: java ppmsserver.StubServer PORT (class path: this folder's classes, seed.json, gson).
 */
package ppmsserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StubServer {
    /** Password key salts of the screens: login (new, legacy), register, reset and change. */
    static final String SALT_LOGIN = ".salt.example", SALT_COMPANY = ".company.example", SALT_VENDOR = ".vendor.example";

    /** A business error (or -2) that ends the request with that code and desc. */
    public static class Fail extends Exception {
        final int code;

        public Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    public interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** One request: the path's {} segments in order, the query, the JSON body and the token. */
    public class Req {
        public final List<String> params = new ArrayList<>();
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        /** The body as sent, and its Content-Type (multipart uploads are not parsed as JSON). */
        public byte[] raw = new byte[0];
        public String type;
        String auth;

        /** The caller, from the Authorization header ("Bearer " optional); -2 when not issued. */
        public State.User user() throws Fail {
            String t = auth == null ? "" : auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
            State.User u = state.tokens.get(t);
            if (u == null) throw new Fail(-2, "登录已失效，请重新登录");
            return u;
        }

        /** A body field, else a query parameter; missing or empty -> error. */
        public String str(String name) throws Fail {
            JsonElement e = body.get(name);
            String v = e != null && !e.isJsonNull() ? e.getAsString() : query.get(name);
            if (v == null || v.trim().isEmpty()) throw new Fail(1, "缺少参数：" + name);
            return v.trim();
        }
    }

    private static class Route {
        String method;
        String[] segs;
        Handler h;
    }

    public final State state = State.load();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private String base;
    /** Uploaded files (path under /follow/ -> bytes), served back as they are on GET. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The areas beyond the account; each registers its endpoints and keeps its own seeded state. */
    public final ProjectsApi projects = new ProjectsApi(this);
    public final SubitemsApi subitems = new SubitemsApi(this);
    public final DynamicsApi dynamics = new DynamicsApi(this);
    public final TasksApi tasks = new TasksApi(this);
    public final WorkApi work = new WorkApi(this);
    public final OrgApi org = new OrgApi(this);
    public final TeamsApi teams = new TeamsApi(this);
    public final LegacyApi legacy = new LegacyApi(this);

    public StubServer() {
        on("GET", "auth/pass/checkAndFindSaByKey/{}", this::checkKey);
        on("POST", "auth/pass/userLogin", this::login);
        on("POST", "auth/userLoginAuto", this::loginAuto);
        on("GET", "auth/pass/checkPhoneNumForReg/{}", this::checkPhone);
        on("POST", "auth/pass/reg", this::register);
        on("PUT", "auth/pass/updatePwd", this::resetPwd);
        on("PUT", "user/u/modifyPwd", this::modifyPwd);
        on("GET", "c/findUserContactInfo", this::contactInfo);
        on("POST", "user/u/addAppAdvice", this::addAdvice);
    }

    /** Adds an endpoint; pattern is the path under /follow/, a {} segment is a path parameter. */
    public void on(String method, String pattern, Handler h) {
        Route r = new Route();
        r.method = method;
        r.segs = pattern.split("/");
        r.h = h;
        routes.add(r);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws Exception {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/follow/", s::serve);
        s.http.start();
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/follow/";
        return s;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(Integer.parseInt(args[0]));
        System.out.println("Stub backend at " + s.baseUrl());
    }

    private void serve(HttpExchange ex) {
        JsonObject reply = null;
        String path = ex.getRequestURI().getPath().substring("/follow/".length());
        byte[] file = "GET".equals(ex.getRequestMethod()) ? files.get(path) : null;
        try {
            if (work.download(ex)) return; // a document's bytes (WorkApi)
            if (file == null) reply = dispatch(ex);
        } catch (Fail f) {
            reply = envelope(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(500, "服务器内部错误：" + e);
        }
        try {
            byte[] out = file != null ? file : reply.toString().getBytes(StandardCharsets.UTF_8);
            String type = file != null ? java.net.URLConnection.guessContentTypeFromName(path) : null;
            ex.getResponseHeaders().set("Content-Type", file == null ? "application/json;charset=UTF-8" : type != null ? type : "application/octet-stream");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(HttpExchange ex) throws Exception {
        String[] segs = ex.getRequestURI().getRawPath().substring("/follow/".length()).split("/");
        for (Route r : routes) {
            if (!r.method.equals(ex.getRequestMethod()) || r.segs.length != segs.length) continue;
            Req q = new Req();
            boolean match = true;
            for (int i = 0; i < segs.length && match; i++) {
                String s = URLDecoder.decode(segs[i], "UTF-8");
                if (r.segs[i].equals("{}")) q.params.add(s);
                else match = r.segs[i].equals(s);
            }
            if (!match) continue;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.query.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            q.auth = ex.getRequestHeaders().getFirst("Authorization");
            q.type = ex.getRequestHeaders().getFirst("Content-Type");
            q.raw = read(ex.getRequestBody());
            String text = new String(q.raw, StandardCharsets.UTF_8);
            if (!text.trim().isEmpty() && (q.type == null || !q.type.startsWith("multipart/"))) {
                try {
                    q.body = JsonParser.parseString(text).getAsJsonObject();
                } catch (Exception e) {
                    throw new Fail(1, "请求格式错误");
                }
            }
            synchronized (state) {
                return r.h.handle(q);
            }
        }
        throw new Fail(404, "接口不存在：" + ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /** Reads a seed file beside these classes (on the class path) into cls. */
    static <T> T seed(String file, Class<T> cls) {
        try (java.io.Reader r = new java.io.InputStreamReader(StubServer.class.getResourceAsStream(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(r, cls);
        } catch (Exception e) {
            throw new IllegalStateException("ppmsserver/" + file + " not on the class path", e);
        }
    }

    /** A success envelope; data may be null, a JsonElement or any object Gson can write. */
    public static JsonObject ok(String desc, Object data) {
        JsonObject o = envelope(0, desc);
        if (data != null) o.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
        return o;
    }

    static JsonObject envelope(int code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("desc", desc);
        return o;
    }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** The screens' password cipher: AES/ECB/PKCS5 with key = md5hex(phone + salt), Base64. Null if it fails. */
    static String decrypt(String b64, String phone, String salt) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(md5(phone + salt).getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String newPwd(String b64, String phone, String salt) throws Fail {
        String p = decrypt(b64, phone, salt);
        if (p == null || p.isEmpty()) throw new Fail(1, "密码解密失败，请重新输入");
        return p;
    }

    /** The user as UserBean.data; with a token when one is given. */
    JsonObject userJson(State.User u, String token) {
        State.Company c = state.company(u.companyCode);
        JsonObject d = new JsonObject();
        d.addProperty("id", u.id);
        d.addProperty("phoneNum", u.phoneNum);
        if (token != null) d.addProperty("token", token);
        d.addProperty("companyId", String.valueOf(u.companyCode));
        d.addProperty("mainRole", u.mainRole);
        d.addProperty("name", u.name);
        d.addProperty("email", u.email);
        d.addProperty("companyName", c == null ? "" : c.companyName);
        d.addProperty("deptName", state.deptName(u));
        return d;
    }

    /** Issues a fresh token; the user's earlier one stops working (signed in elsewhere). */
    private JsonObject session(State.User u) {
        state.tokens.values().remove(u);
        String t = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(t, u);
        return ok("登录成功", userJson(u, t));
    }

    // 124
    JsonObject checkKey(Req r) throws Fail {
        State.Company c = state.companyByKey(r.params.get(0));
        if (c == null) throw new Fail(1, "公司key不存在，请检查后重新输入");
        return ok(c.companyName + "验证通过", base);
    }

    // 1: LoginActivity_New and LoginActivity encrypt with different salts
    JsonObject login(Req r) throws Fail {
        String phone = r.str("phoneNum"), pwd = r.str("pwd");
        State.User u = state.userByPhone(phone);
        if (u == null) throw new Fail(1, "该手机号未注册");
        if (!u.pwd.equals(decrypt(pwd, phone, SALT_LOGIN)) && !u.pwd.equals(decrypt(pwd, phone, SALT_COMPANY)))
            throw new Fail(1, "帐号或密码错误");
        return session(u);
    }

    // 125
    JsonObject loginAuto(Req r) throws Fail {
        return session(r.user());
    }

    // 3
    JsonObject checkPhone(Req r) throws Fail {
        if (state.userByPhone(r.params.get(0)) != null) throw new Fail(1, "该手机号已注册，请直接登录");
        return ok("该手机号可以注册", null);
    }

    // 2: RegisterFragment2's salt; the new user joins the company of this server
    JsonObject register(Req r) throws Fail {
        String phone = r.str("phoneNum");
        if (state.userByPhone(phone) != null) throw new Fail(1, "该手机号已注册，请直接登录");
        State.User u = new State.User();
        u.pwd = newPwd(r.str("pwd"), phone, SALT_COMPANY);
        u.name = r.str("name");
        u.email = r.str("email");
        u.phoneNum = phone;
        u.id = state.nextUserId();
        u.mainRole = "0";
        u.companyCode = state.companies.get(0).companyCode;
        state.users.add(u);
        return ok("注册成功", userJson(u, null));
    }

    // 57: UpdatePwdFragment3's salt
    JsonObject resetPwd(Req r) throws Fail {
        String phone = r.str("phoneNum");
        State.User u = state.userByPhone(phone);
        if (u == null) throw new Fail(1, "该手机号未注册");
        u.pwd = newPwd(r.str("newPwd"), phone, SALT_VENDOR);
        return ok("密码修改成功", null);
    }

    // 31: SettingFragment's salt, over the caller's phone
    JsonObject modifyPwd(Req r) throws Fail {
        State.User u = r.user();
        String phone = u.phoneNum.trim();
        if (!u.pwd.equals(decrypt(r.str("oldPwd"), phone, SALT_VENDOR))) throw new Fail(1, "原密码错误");
        u.pwd = newPwd(r.str("newPwd"), phone, SALT_VENDOR);
        return ok("密码修改成功", null);
    }

    // 59: companyCode 0 or less stands for the user's own company; else a team the user is in (role and name there)
    JsonObject contactInfo(Req r) throws Fail {
        r.user();
        State.User u;
        int code;
        try {
            u = state.user(Long.parseLong(r.str("userId")));
            code = Integer.parseInt(r.str("companyCode"));
        } catch (NumberFormatException e) {
            throw new Fail(1, "参数错误");
        }
        if (u == null || code > 0 && org.staff(code, u.id) == null) throw new Fail(1, "该用户不存在");
        JsonObject d = userJson(u, null);
        if (code > 0) d.addProperty("mainRole", org.staff(code, u.id).role); // the role in that team (OrgApi)
        if (code > 0) d.addProperty("companyName", state.company(code).companyName);
        return ok("查询成功", d);
    }

    /** App feedback as received: user id, type, content, contact. */
    public final List<JsonObject> advices = new ArrayList<>();

    // 128
    JsonObject addAdvice(Req r) throws Fail {
        State.User u = r.user();
        String content = r.body.has("content") ? r.body.get("content").getAsString().trim() : "";
        if (content.isEmpty()) throw new Fail(1, "反馈内容不能为空");
        JsonObject a = r.body.deepCopy();
        a.addProperty("userId", u.id);
        advices.add(a);
        return ok("反馈已提交", null);
    }
}
