// Backend stand-in (the app's real server can't be had): a small HTTP server on 127.0.0.1 (port 8642 by
// default) serving the app's API, picture host and H5 pages for the four environments as path prefixes:
//   /<env>/api/<endpoint>      POST, JSON body (Api.java and the *Service interfaces), token in the query
//   /<env>/pic/files/upload    POST multipart (part "file"); GET /<env>/pic/files/<name> serves the bytes
//   /<env>/h5/<page>           privacyAgreement, serviceProtocal, joinUs, download, houseDetail/{id}
// with <env> one of test, pre, pro, dev. Runs alone (main) or in-process from tests (start()).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public final class StubServer {
    public static final int DEFAULT_PORT = 8642;
    public static final Set<String> ENVS = Set.of("test", "pre", "pro", "dev");
    private static StubServer instance;
    /** Test seam: while set, every request is refused with HTTP 503, as by a server that is down. */
    public static volatile boolean down;

    private final HttpServer http;
    private final int port;
    private volatile Store store;

    /** Binds the port, waiting up to ten minutes while another run of the stand-in holds it. */
    private static HttpServer listen(int port) {
        for (long end = System.currentTimeMillis() + 600_000; ; ) {
            try {
                return HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) {
                    throw new UncheckedIOException("stub server cannot listen on 127.0.0.1:" + port, e);
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException stop) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }

    private StubServer(int port) {
        this.port = port;
        this.store = new Store(port);
        http = listen(port);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        // The dispatcher thread inherits daemon status from the thread that starts the server.
        Thread starter = new Thread(http::start, "stub-server-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server on 8642 once per JVM (daemon threads); later calls return the running one. */
    public static StubServer start() {
        return start(DEFAULT_PORT);
    }

    public static synchronized StubServer start(int port) {
        if (instance == null) instance = new StubServer(port);
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) instance.http.stop(0);
        instance = null;
    }

    private static synchronized StubServer running() {
        if (instance == null) throw new IllegalStateException("StubServer.start() has not been called");
        return instance;
    }

    /** The live store: users, tokens, follows, messages, feedback, uploads, bindings, orders... */
    public static Store store() {
        return running().store;
    }

    /** Throws away all changes: a fresh store from the seed file. */
    public static void reset() {
        down = false;
        StubServer s = running();
        s.store = new Store(s.port);
    }

    /** The last verification code "sent" to that phone (null if none). */
    public static String lastSmsCode(String phone) {
        Store s = store();
        synchronized (s) {
            return s.smsLog.get(phone);
        }
    }

    /** http://127.0.0.1:<port>/<env>/ ; append api/, pic/ or h5/. */
    public static String baseUrl(String env) {
        return "http://127.0.0.1:" + running().port + "/" + env + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        if (down) {
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            String[] seg = path.split("/", 4);
            Endpoints.Req r = new Endpoints.Req();
            r.endpoint = seg.length > 3 ? seg[3] : "";
            r.env = seg.length > 2 && ENVS.contains(seg[1]) ? seg[1] : null;
            r.query = query(ex.getRequestURI().getRawQuery());
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = host == null ? "http://127.0.0.1:" + port : "http://" + host;
            byte[] raw = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Store st = store;
            synchronized (st) {
                String kind = r.env == null ? "" : seg[2];
                Store.Upload file = kind.equals("pic") && ex.getRequestMethod().equals("GET") && r.endpoint.startsWith("files/")
                        ? st.uploads.get(r.endpoint.substring("files/".length())) : null;
                String html = kind.equals("h5") ? Pages.page(st, r, r.endpoint) : null;
                if (file != null) {
                    type = file.contentType;
                    out = file.bytes;
                } else if (html != null) {
                    type = "text/html; charset=utf-8";
                    out = html.getBytes(StandardCharsets.UTF_8);
                } else if (kind.equals("api") || (kind.equals("pic") && r.endpoint.equals("files/upload"))) {
                    JsonObject answer = api(st, r, raw, contentType);
                    if (answer.get("code").getAsInt() == Endpoints.CODE_NOT_FOUND) status = 404;
                    System.out.println("[stub] " + ex.getRequestMethod() + " " + path + " -> code " + answer.get("code")
                            + (answer.get("code").getAsInt() == 0 ? "" : " " + answer.get("msg").getAsString()));
                    out = answer.toString().getBytes(StandardCharsets.UTF_8);
                } else {
                    status = 404;
                    type = "text/html; charset=utf-8";
                    out = Pages.html("页面不存在", "<p>" + Pages.esc(path) + "</p>").getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = Endpoints.envelope(500, String.valueOf(e), null).toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Parses the JSON (or multipart) body and runs the endpoint; a body that is not a JSON object gets code 1. */
    private static JsonObject api(Store st, Endpoints.Req r, byte[] raw, String contentType) {
        if (contentType != null && contentType.startsWith("multipart/")) {
            r.parts = Multipart.parse(raw, contentType);
        } else if (raw.length > 0) {
            try {
                JsonElement body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (body.isJsonObject()) r.body = body.getAsJsonObject();
                else if (!body.isJsonNull()) throw new IllegalStateException("not an object");
            } catch (RuntimeException e) {
                return Endpoints.envelope(Endpoints.CODE_BAD, "请求体不是JSON对象", null);
            }
        }
        return new Endpoints(st).handle(r);
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + port
                + "/{test,pre,pro,dev}/{api,pic,h5}/  (seeded user 13900000000, device seed-device)");
        new CountDownLatch(1).await();
    }
}
