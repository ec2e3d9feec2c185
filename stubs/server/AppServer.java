/*
 * Stand-in for the app's own backend, which cannot be had.
 *
 * A small working replacement of the server behind http/PictureService, UserService and
 * WalletService: plain JDK HttpServer + Gson, real state in memory (Backend), real rules
 * (salted-MD5 signatures, SMS codes, access and refresh tokens, likes, wallet, weekly ranking).
 * The SMS gateway is not rebuilt: a code the server would send is printed as
 * "SMS to <phone>: <code>" and kept (lastSmsCode). Payment (recharge) is not rebuilt either:
 * orders stay unpaid. Files uploaded through POST upload are kept in memory and served back.
 *
 * Wire rules: tokens arrive raw in the Authorization header; a call that needs a login with a
 * missing or stale token answers HTTP 401. JSON statusCode 100 is success, other codes carry a
 * message. Paging: pageNo starts at 1 (values below 1 mean 1), page size = the size param (20).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppServer {
    private static final int PUBLIC = 0, OPTIONAL = 1, LOGIN = 2;
    private static final int MAX_UPLOAD = 50 << 20;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private record Route(String method, Pattern path, int auth, Function<Backend.Req, Object> fn) {}
    /** A raw answer (file download) instead of JSON. */
    private record Raw(int status, String type, byte[] bytes) {}

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "app-server");
        t.setDaemon(true);
        return t;
    });
    private final String base;
    private final Backend api;
    private final List<Route> routes = new ArrayList<>();

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        api = new Backend(base);
        Backend a = api;
        // accounts
        on("GET", "loginCode", PUBLIC, a::loginCode);
        on("GET", "phoneCodeLogin", PUBLIC, a::phoneCodeLogin);
        on("POST", "pwLogin", PUBLIC, a::pwLogin);
        on("GET", "weChatLogin", PUBLIC, a::weChatLogin);
        on("GET", "findPwCode", PUBLIC, a::findPwCode);
        on("POST", "resetPw", PUBLIC, a::resetPw);
        on("POST", "changePw", LOGIN, a::changePw);
        on("GET", "version", PUBLIC, a::version);
        on("POST", "logout", PUBLIC, a::logout);
        on("GET", "token", PUBLIC, a::refreshToken);
        on("POST", "user/userInfo", LOGIN, a::updateUserInfo);
        on("GET", "user/myMessage", LOGIN, a::myMessage);
        on("GET", "sysMsg/list", LOGIN, a::systemMessages);
        on("GET", "user/reward", LOGIN, a::rewards);
        // pictures
        on("GET", "picture/index", OPTIONAL, a::index);
        on("GET", "picture/myContent", LOGIN, a::myContent);
        on("POST", "picture/post", LOGIN, a::post);
        on("POST", "picture/([^/]+)/like", LOGIN, a::like);
        on("POST", "picture/([^/]+)/likeAgain", LOGIN, a::likeAgain);
        on("POST", "picture/([^/]+)/report", LOGIN, a::report);
        on("GET", "rank/([^/]+)", OPTIONAL, a::weekRanking);
        on("POST", "requstPay/([^/]+)", LOGIN, a::requestPay);
        // wallet
        on("GET", "wallet/detail", LOGIN, a::walletDetail);
        on("GET", "wallet/rechange", LOGIN, a::recharge);
        on("GET", "wallet/ticket", LOGIN, a::ticket);
        on("POST", "wallet/withdrawal", LOGIN, a::withdrawal);
        on("GET", "wallet/findPwCode", LOGIN, a::payPwCode);
        on("POST", "wallet/resetPw", LOGIN, a::setPayPwByPhone);
        on("POST", "wallet/resetPwForWechat", LOGIN, a::setPayPwByWeChat);
        on("GET", "walletRecord/list", LOGIN, a::walletRecords);
        on("GET", "likeAgain/reward", LOGIN, a::juryReward);
        on("GET", "likeAgainReward/([^/]+)", LOGIN, a::claimGrant);
        // files (upload is handled in handle(): it needs the raw body)
        on("GET", "files/([^/]+)/([^/]+)", PUBLIC, r -> {
            Backend.StoredFile f = api.files.get(r.args[0]);
            return f == null ? new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8))
                    : new Raw(200, f.type(), f.bytes());
        });
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    private void on(String method, String path, int auth, Function<Backend.Req, Object> fn) {
        routes.add(new Route(method, Pattern.compile(path), auth, fn));
    }

    /** Starts an empty server on 127.0.0.1 (port 0 = a free port). */
    public static AppServer start(int port) {
        return start(port, false);
    }

    /** Starts a server holding the small seed of Seed.java (users, pictures, system messages). */
    public static AppServer startWithSeed(int port) {
        return start(port, true);
    }

    private static AppServer start(int port, boolean seed) {
        try {
            AppServer s = new AppServer(port);
            if (seed) {
                synchronized (s.api) {
                    Seed.load(s.api);
                }
            }
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the app server on port " + port, e);
        }
    }

    /** "http://127.0.0.1:<port>/", ending with a slash. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code the server "sent" to this phone (any purpose), or null. */
    public String lastSmsCode(String phone) {
        synchronized (api) {
            return api.lastSms.get(phone);
        }
    }

    /**
     * Posts a system message (nothing in the app creates them; the backend's operators did).
     * phone null = to every user; url (may be null) is opened by the app's system message list.
     */
    public void postSystemMessage(String phone, String title, String content, String url) {
        synchronized (api) {
            api.postSystemMessage(phone, title, content, url);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        boolean seed = !Arrays.asList(args).contains("--empty");
        AppServer s = start(port, seed);
        System.out.println("App server stand-in at " + s.baseUrl() + (seed ? " (seeded)" : " (empty)"));
        Thread.currentThread().join();
    }

    // ---- plumbing

    private void handle(HttpExchange ex) throws IOException {
        Object out;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readNBytes(MAX_UPLOAD + 1);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            boolean multipart = type != null && type.toLowerCase().startsWith("multipart/");
            if (!multipart && (type == null ? body.length > 0 : type.toLowerCase().startsWith("application/x-www-form-urlencoded"))) {
                try {
                    params.putAll(parse(new String(body, StandardCharsets.UTF_8)));
                } catch (IllegalArgumentException notAForm) {
                    // a body that is no form (the crash reporter posts bytes) carries no parameters
                }
            }
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (path.equals("upload")) {
                out = "POST".equals(method) ? upload(params, body, type, multipart) : new Raw(405, "text/plain", new byte[0]);
            } else {
                out = dispatch(method, path, params, token);
            }
        } catch (Backend.Fail f) {
            out = f.code == Backend.UNAUTHORIZED ? new Raw(401, "application/json;charset=UTF-8", json(Backend.fail(f)))
                    : Backend.fail(f);
        } catch (RuntimeException e) {
            e.printStackTrace();
            out = new Raw(500, "application/json;charset=UTF-8",
                    json(Backend.m("statusCode", 500, "message", "服务器错误: " + e)));
        }
        Raw raw = out instanceof Raw r ? r : new Raw(200, "application/json;charset=UTF-8", json(out));
        ex.getResponseHeaders().set("Content-Type", raw.type());
        ex.sendResponseHeaders(raw.status(), raw.bytes().length == 0 ? -1 : raw.bytes().length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.bytes());
        }
    }

    private Object dispatch(String method, String path, Map<String, String> params, String token) {
        boolean pathKnown = false;
        for (Route rt : routes) {
            Matcher m = rt.path().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!rt.method().equals(method)) continue;
            String[] args = new String[m.groupCount()];
            for (int i = 0; i < args.length; i++) args[i] = URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8);
            Backend.Req r = new Backend.Req(params, args, token);
            synchronized (api) {
                api.settleFinishedWeeks();
                r.user = api.userFor(r.token);
                if (rt.auth() == LOGIN && r.user == null) throw new Backend.Fail(Backend.UNAUTHORIZED, "登录已失效，请重新登录");
                return rt.fn().apply(r);
            }
        }
        return new Raw(pathKnown ? 405 : 404, "text/plain", new byte[0]);
    }

    /** Multipart (part "file", other plain parts become params) or a raw body named by ?name=. */
    private Object upload(Map<String, String> params, byte[] body, String type, boolean multipart) {
        if (body.length > MAX_UPLOAD) throw new Backend.Fail(Backend.BAD_PARAM, "文件过大");
        String name = params.get("name"), partType = multipart || type == null || type.contains("octet-stream") ? null : type;
        byte[] data = multipart ? null : body;
        if (multipart) {
            Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!bm.find()) throw new Backend.Fail(Backend.BAD_PARAM, "缺少 boundary");
            byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] gap = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2, next = indexOf(body, delim, start);
                int headEnd = indexOf(body, gap, start);
                if (next < 0 || headEnd < 0 || headEnd > next) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                Matcher pn = Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(head);
                Matcher fn = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
                Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                String part = pn.find() ? pn.group(1) : "";
                if (part.equals("file")) {
                    data = content;
                    if (fn.find() && !fn.group(1).isEmpty() && name == null) name = fn.group(1);
                    if (ct.find()) partType = ct.group(1).trim();
                } else if (!fn.find()) {
                    params.put(part, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }
        if (data == null || data.length == 0) throw new Backend.Fail(Backend.BAD_PARAM, "没有文件内容");
        synchronized (api) {
            String url = api.store(name, partType, data);
            api.maybeRelease(params, url);
            return Backend.data(url, "上传成功");
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static Map<String, String> parse(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }
}
