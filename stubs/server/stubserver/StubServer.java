package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the school's REST server (every host the app names: 203.0.113.10:5002,
 * 203.0.113.1:5002). It listens on 127.0.0.1; the app reaches it through the JVM proxy setting, so
 * requests arrive in absolute form and are routed by the URI's path alone.
 *
 * <pre>
 * StubServer s = StubServer.start();   // fresh state from seed.json
 * System.setProperty("http.proxyHost", "127.0.0.1");
 * System.setProperty("http.proxyPort", String.valueOf(s.port()));
 * ... s.store() ...
 * s.stop();
 * </pre>
 */
public class StubServer {

    /** A route's work: returns a Res, or any object that is sent as JSON with status 200. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A raw answer. */
    public static class Res {
        final int status;
        final String contentType;
        final byte[] body;
        final String disposition;

        Res(int status, String contentType, byte[] body, String disposition) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.disposition = disposition;
        }

        static Res json(int status, Object o) {
            return new Res(status, "application/json;charset=UTF-8",
                    JSON.toJSONString(o).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    private static class Route {
        final String[] parts;
        final Handler handler;

        Route(String pattern, Handler handler) {
            this.parts = split(pattern);
            this.handler = handler;
        }

        boolean exact() {
            for (String p : parts) {
                if (p.startsWith("{")) {
                    return false;
                }
            }
            return true;
        }

        boolean match(String[] path, Req req) {
            if (path.length != parts.length) {
                return false;
            }
            for (int i = 0; i < parts.length; i++) {
                if (!parts[i].startsWith("{") && !parts[i].equals(path[i])) {
                    return false;
                }
            }
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) {
                    req.vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                }
            }
            return true;
        }
    }

    private final Store store;
    private final List<Route> exact = new ArrayList<>();
    private final List<Route> patterns = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    private StubServer(Store store) {
        this.store = store;
        AuthApi.register(this);
        LeaveApi.register(this);
        WorkflowApi.register(this);
        AssetApi.register(this);
        RepairApi.register(this);
        ScrapApi.register(this);
        ExchangeApi.register(this);
        JiaoWuApi.register(this);
        CloudDiskApi.register(this);
        LiveApi.register(this);
        CarApi.register(this);
        PurchaseApi.register(this);
        OutputApi.register(this);
        SchoolAssetApi.register(this);
        SignInApi.register(this);
        NoticeApi.register(this);
    }

    /** Starts a server with fresh state on a free port of 127.0.0.1. */
    public static StubServer start() {
        return start(0);
    }

    public static StubServer start(int port) {
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/seed.json is not on the class path");
            }
            StubServer s = new StubServer(Store.load(in));
            s.listen(port);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Adds a route: a path such as /tmjx-oa-rest/leave-apply/view/{id}; {name} matches one segment. */
    public void route(String pattern, Handler handler) {
        Route r = new Route(pattern, handler);
        (r.exact() ? exact : patterns).add(r);
    }

    /** The same handler under several paths. */
    public void route(Collection<String> paths, Handler handler) {
        for (String p : paths) {
            route(p, handler);
        }
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
    }

    private void exchange(HttpExchange ex) throws IOException {
        Res res;
        try {
            byte[] body = Store.readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            Req req = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body, store);
            synchronized (store) {
                res = dispatch(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.json(500, fail(String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", res.contentType);
        if (res.disposition != null) {
            ex.getResponseHeaders().set("Content-Disposition", res.disposition);
        }
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    private Res dispatch(Req req) throws Exception {
        String[] path = split(req.path);
        for (List<Route> list : java.util.Arrays.asList(exact, patterns)) {
            for (Route r : list) {
                if (r.match(path, req)) {
                    Object o = r.handler.handle(req);
                    return o instanceof Res ? (Res) o : Res.json(200, o);
                }
            }
        }
        System.err.println("stubserver: no route for " + req.method + " " + req.path);
        return Res.json(404, fail("not found: " + req.path));
    }

    private static String[] split(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    // ---- answers in the shapes of the app's beans ----

    /** BaseBean {success:true} */
    static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("success", true);
        o.put("errorCode", 0);
        return o;
    }

    /** BaseBean {success:false, errorCode, error} */
    static JSONObject fail(String error) {
        JSONObject o = new JSONObject(true);
        o.put("success", false);
        o.put("errorCode", 1);
        o.put("error", error);
        return o;
    }

    /** List {success, rows, total, records}: one page of all rows (page from 1; no limit gives all). */
    static JSONObject page(Req req, List<?> all) {
        int limit = req.intParam("limit", 0);
        int page = Math.max(1, req.intParam("page", 1));
        List<?> rows = all;
        if (limit > 0) {
            int from = Math.min(all.size(), (page - 1) * limit);
            rows = all.subList(from, Math.min(all.size(), from + limit));
        }
        JSONObject o = ok();
        o.put("rows", new ArrayList<Object>(rows));
        o.put("total", all.size());
        o.put("records", all.size());
        return o;
    }

    /** Detail {success, rows:{...}} */
    static JSONObject detail(Object row) {
        JSONObject o = ok();
        o.put("rows", row);
        return o;
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stubserver listening on 127.0.0.1:" + s.port());
        Thread.currentThread().join();
    }
}
