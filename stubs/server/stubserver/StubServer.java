// Stand-in for the mall's backend (router.do services), for the tests and the start command.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the mall's backend: plain http on 127.0.0.1:80 and https on 127.0.0.1:443.
 * {@code /router.do?service=NAME&...} answers {"code":"000000","msg":"操作成功","result":R}, R being
 * data/NAME#k=v&k2=v2.json (for a request with those params; k=${k2} for k equal to its param k2),
 * data/NAME@VERSION.json or data/NAME.json
 * beside the hosts file; a service without a file answers
 * code 500000 (操作失败) so the app's error path shows. In a data file {@code ${name}} is the request's param
 * "name" (or the value last sent under that name), {@code ${#service}} how often service was called; a param
 * holding JSON (orderConfirmParamJson) gives its fields by their names too.
 * Another path answers data/PATH.json (or a test's answer for PATH) as it is; other paths a small PNG
 * (images) or a tiny HTML page.
 * The hosts come from -Djdk.net.hosts.file, the key store (made by keytool at start, password
 * changeit) is -Djavax.net.ssl.trustStore, the same file the app trusts.
 */
public class StubServer {

    private static final String IP = System.getProperty("stub.ip", "127.0.0.1");
    private static final Pattern VAR = Pattern.compile("\\$\\{(#?)([^}]+)}");
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mO4e/cuAAUyApj98CkjAAAAAElFTkSuQmCC");

    /** Whole replies that tests set for a service, instead of its data file. */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    /** The last value received under each param name. */
    private static final Map<String, String> seen = new ConcurrentHashMap<>();
    private static final Map<String, AtomicInteger> calls = new ConcurrentHashMap<>();
    /** The scheme, path and query (no body) last received for each service. */
    private static final Map<String, String> urls = new ConcurrentHashMap<>();
    private static final AtomicInteger inFlight = new AtomicInteger();
    private static volatile long lastDone;
    private static File data;
    private static boolean started;

    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        File hosts = new File(System.getProperty("jdk.net.hosts.file", "stubs/server/hosts"));
        data = new File(System.getProperty("stub.data", new File(hosts.getParentFile(), "data").getPath()));
        String jks = System.getProperty("javax.net.ssl.trustStore", "target/stub-server.jks");
        makeKey(hosts, new File(jks));

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(jks)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS tables now, before Robolectric puts Conscrypt first among the providers.
        ssl.createSSLEngine();

        HttpServer http = HttpServer.create(new InetSocketAddress(IP, 80), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(IP, 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        AtomicInteger n = new AtomicInteger();
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", StubServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
        started = true;
    }

    /** A self-signed key naming every host in the hosts file. */
    private static void makeKey(File hosts, File jks) throws Exception {
        StringBuilder san = new StringBuilder("ip:" + IP);
        for (String line : Files.readAllLines(hosts.toPath())) {
            String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
            for (int i = 1; i < f.length; i++) {
                san.append(",dns:").append(f[i]);
            }
        }
        jks.getAbsoluteFile().getParentFile().mkdirs();
        jks.delete();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-keystore", jks.getPath(), "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit",
                "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=stub-server", "-ext", "SAN=" + san).redirectErrorStream(true).start();
        String out = read(p.getInputStream());
        if (p.waitFor() != 0) {
            throw new IllegalStateException("keytool: " + out);
        }
    }

    /** Answers service with this reply (a whole envelope) until reset(). */
    public static void answer(String service, String reply) {
        answers.put(service, reply);
    }

    /** How often service was called since reset(). */
    public static int calls(String service) {
        AtomicInteger c = calls.get(service);
        return c == null ? 0 : c.get();
    }

    /** The value last received under param name since reset(), null if none. */
    public static String seen(String name) {
        return seen.get(name);
    }

    /** The scheme, path and query (no body) last received for service since reset(), as "https:/router.do?...", null if none. */
    public static String url(String service) {
        return urls.get(service);
    }

    public static void reset() {
        answers.clear();
        seen.clear();
        calls.clear();
        urls.clear();
    }

    /** True while a request is being answered or was answered a moment ago. */
    public static boolean busy() {
        return inFlight.get() > 0 || System.currentTimeMillis() - lastDone < 50;
    }

    /** While held, answers wait (at most 2 s): a device lays a new screen out before its first answer comes. */
    public static void hold(boolean on) {
        synchronized (answers) {
            held = on;
            answers.notifyAll();
        }
    }

    private static volatile boolean held;

    private static void handle(HttpExchange ex) {
        inFlight.incrementAndGet();
        try {
            synchronized (answers) {
                if (held) {
                    answers.wait(2000);
                }
            }
            String path = ex.getRequestURI().getPath();
            String type = "text/html; charset=UTF-8";
            byte[] body;
            if (path.endsWith("router.do")) {
                Map<String, String> p = params(ex);
                urls.put(String.valueOf(p.get("service")), (ex instanceof HttpsExchange ? "https:" : "http:") + ex.getRequestURI());
                // a service that answers with an image (a WeChat code): data/NAME@VERSION.png
                File png = new File(data, p.get("service") + "@" + p.get("version") + ".png");
                type = png.isFile() ? "image/png" : "application/json; charset=UTF-8";
                body = png.isFile() ? Files.readAllBytes(png.toPath()) : route(p).getBytes(StandardCharsets.UTF_8);
            } else if (answers.containsKey(path) || new File(data, path + ".json").isFile()) {
                // another API's path (the wallet's pay API): a test's answer or data/PATH.json, as it is
                type = "application/json; charset=UTF-8";
                body = (answers.containsKey(path) ? answers.get(path)
                        : new String(Files.readAllBytes(new File(data, path + ".json").toPath()), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            } else if (path.matches("(?i).*\\.(png|jpe?g|gif|webp|bmp)$")) {
                type = "image/png";
                body = PNG;
            } else {
                body = ("<html><body><h3>" + path + "</h3></body></html>").getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
            lastDone = System.currentTimeMillis();
            inFlight.decrementAndGet();
        }
    }

    /** The query, and a form or JSON body. */
    private static Map<String, String> params(HttpExchange ex) throws Exception {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = read(ex.getRequestBody()).trim();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (body.startsWith("{")) {
            Map<?, ?> json = new Gson().fromJson(body, Map.class);
            for (Map.Entry<?, ?> e : json.entrySet()) {
                Object v = e.getValue();
                p.put(String.valueOf(e.getKey()), v instanceof String ? (String) v : new Gson().toJson(v));
            }
        } else if (ct.contains("x-www-form-urlencoded")) {
            form(body, p);
        }
        // a param holding JSON (orderConfirmParamJson...) also gives its fields by their own names
        for (String v : new ArrayList<>(p.values())) {
            if (v.startsWith("{")) {
                fields(new Gson().fromJson(v, Object.class), null, p);
            }
        }
        return p;
    }

    /** Puts the fields of JSON v under their names, unless the request has them already; a list of values as "a,b". */
    private static void fields(Object v, String name, Map<String, String> p) {
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                fields(e.getValue(), String.valueOf(e.getKey()), p);
            }
        } else if (v instanceof List && ((List<?>) v).stream().anyMatch(o -> o instanceof Map)) {
            for (Object o : (List<?>) v) {
                fields(o, name, p);
            }
        } else if (v instanceof List) {
            StringBuilder s = new StringBuilder();
            for (Object o : (List<?>) v) {
                s.append(s.length() > 0 ? "," : "").append(value(o));
            }
            p.putIfAbsent(name, s.toString());
        } else if (name != null && v != null) {
            p.putIfAbsent(name, value(v));
        }
    }

    /** A JSON value as the app wrote it: 7001 rather than Gson's 7001.0. */
    private static String value(Object o) {
        return o instanceof Double && (Double) o % 1 == 0 ? String.valueOf(((Double) o).longValue()) : String.valueOf(o);
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int r; (r = in.read(b)) > 0; ) {
            buf.write(b, 0, r);
        }
        return buf.toString("UTF-8");
    }

    private static void form(String s, Map<String, String> p) throws Exception {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static String route(Map<String, String> p) throws Exception {
        String service = p.get("service");
        calls.computeIfAbsent(String.valueOf(service), k -> new AtomicInteger()).incrementAndGet();
        seen.putAll(p);
        if (answers.containsKey(service)) {
            return answers.get(service);
        }
        File f = new File(data, service + "@" + p.get("version") + ".json");
        // data/NAME#k=v&k2=v2.json answers only a request with those values (a known account and password);
        // k=${k2} wants k equal to the request's k2 (a password and its repetition)
        for (File c : data.listFiles((d, n) -> n.startsWith(service + "#") && n.endsWith(".json"))) {
            Map<String, String> want = new HashMap<>();
            form(c.getName().substring(service.length() + 1, c.getName().length() - 5), want);
            want.replaceAll((k, v) -> v.startsWith("${") ? p.get(v.substring(2, v.length() - 1)) : v);
            if (p.entrySet().containsAll(want.entrySet())) {
                f = c;
            }
        }
        if (!f.isFile()) {
            f = new File(data, service + ".json");
        }
        if (service == null || !f.isFile()) {
            System.err.println("stub server: no data for " + service);
            return "{\"code\":\"500000\",\"msg\":\"操作失败\",\"result\":{}}";
        }
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        Matcher m = VAR.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String v = m.group(1).isEmpty() ? seen.getOrDefault(m.group(2), "") : String.valueOf(calls(m.group(2)));
            v = v.replace("\\", "\\\\").replace("\"", "\\\"");
            m.appendReplacement(out, Matcher.quoteReplacement(v));
        }
        m.appendTail(out);
        return "{\"code\":\"000000\",\"msg\":\"操作成功\",\"result\":" + out + "}";
    }

    /** Runs the server alone: java -Djdk.net.hosts.file=stubs/server/hosts -Djavax.net.ssl.trustStore=F stubserver.StubServer */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server on 127.0.0.1:80 and :443");
    }
}
