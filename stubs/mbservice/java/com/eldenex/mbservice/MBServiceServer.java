/* The backend stand-in of MBService.asmx (stubs/mbservice), for running the app here: a small HTTP
   server on 127.0.0.1 with its own data (a fresh in-memory H2 database loaded from
   stubs/mbservice/seed.sql at each start). It serves
     POST /mobileservice/MBService.asmx/<Method>   the app's encrypted JSON calls (Envelope),
     POST /mobileservice/MBService.asmx/           SOAP 1.1 calls, dispatched on SOAPAction (Soap),
     /mobileservice/<Name>.aspx                    plain HTTP pages (uploads, downloads, ...).
   Each area of web methods is a class with a static register(MBServiceServer) listed in registerAreas().
   Alone, from the project root: mvn -B -q test-compile exec:java -Dexec.mainClass=com.eldenex.mbservice.MBServiceServer
   -Dexec.classpathScope=test -Dexec.arguments=8080 */
package com.eldenex.mbservice;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class MBServiceServer {

    /** An encrypted-JSON web method: the reply {"TABLE0":[...],...} for a request. */
    public interface JsonMethod {
        JsonObject call(Request request) throws Exception;
    }

    /** A SOAP web method: the rows of the DataSet's table for a request. */
    public interface SoapMethod {
        List<Map<String, String>> call(Request request) throws Exception;
    }

    /** A plain HTTP page (.aspx): reads the exchange and sends its own reply. */
    public interface Page {
        void serve(HttpExchange exchange, MBServiceServer server) throws Exception;
    }

    /** Read from the project root, the working directory of the tests and of mvn exec:java. */
    static final Path SEED = Paths.get("stubs/mbservice/seed.sql");
    static final Path APP_STRINGS = Paths.get("src/main/res/values/strings.xml");

    private static final String ROOT = "/mobileservice/";
    private static final String ASMX = "mbservice.asmx";

    private final Map<String, JsonMethod> jsonMethods = new HashMap<>();
    private final Map<String, SoapMethod> soapMethods = new HashMap<>();
    private final Map<String, Page> pages = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Db db;
    private final Envelope envelope;
    private final HttpServer http;
    private final ExecutorService executor;

    /** The areas of web methods; each adds its own line. */
    private void registerAreas() {
        LoginMethods.register(this);
        ApprovalMethods.register(this);
        UtilityMethods.register(this);
        FixedAssetMethods.register(this);
        FnfElmsMethods.register(this);
        HomeMethods.register(this);
        DocumentMethods.register(this);
        InvoiceMethods.register(this);
        ExpenseMethods.register(this);
    }

    private MBServiceServer(int port) throws Exception {
        envelope = new Envelope(Envelope.readKey(APP_STRINGS));
        db = new Db(SEED);
        registerAreas();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "mbservice");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on 127.0.0.1 at the port (0: a free one) with fresh data. */
    public static MBServiceServer start(int port) throws Exception {
        return new MBServiceServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:<port>/mobileservice/ : what the app's server address stands for. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + ROOT;
    }

    public Db db() {
        return db;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        synchronized (db) {
            try {
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void json(String method, JsonMethod handler) {
        once(jsonMethods.put(method, handler), method);
    }

    /** One mode of a method whose modes belong to different areas: the value of the request's P_MenuSlNo,
        P_Action or P_ColumnName (the first that has a handler), e.g. FN_MBDashBoard's MBD7 or a MB_HelpMaster
        lookup. A method or mode is registered once. */
    public void json(String method, String mode, JsonMethod handler) {
        once(jsonMethods.put(method + "#" + mode.toUpperCase(Locale.ROOT), handler), method + " " + mode);
    }

    public void soap(String method, SoapMethod handler) {
        once(soapMethods.put(method, handler), method);
    }

    public void soap(String method, String mode, SoapMethod handler) {
        once(soapMethods.put(method + "#" + mode.toUpperCase(Locale.ROOT), handler), method + " " + mode);
    }

    private static void once(Object replaced, String name) {
        if (replaced != null) {
            throw new IllegalStateException(name + " is registered twice");
        }
    }

    private static String mode(Request request, java.util.Set<String> registered) {
        for (String key : new String[] {"P_MenuSlNo", "P_Action", "P_ColumnName"}) {
            String mode = request.get(key).toUpperCase(Locale.ROOT);
            if (!mode.isEmpty() && registered.contains(request.method() + "#" + mode)) {
                return mode;
            }
        }
        return "";
    }

    /** A page by its file name, e.g. "UploadFile.aspx" (matched without regard to case, as IIS does). */
    public void page(String name, Page handler) {
        pages.put(name.toLowerCase(Locale.ROOT), handler);
    }

    /** Base64 of the encrypted JSON reply, for a page that answers in the app's cipher (ocr.aspx). */
    public String encrypt(JsonObject reply) throws Exception {
        return envelope.encrypt(gson.toJson(reply));
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    public static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return bytes.toByteArray();
        }
    }

    /** The parts of a multipart/form-data body by their names, a file part's file name also as "<name>#filename"
        (the pages that take an upload: UploadFile.aspx, ocr.aspx); none when the body is not multipart. */
    public static Map<String, byte[]> multipart(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!boundary.find()) {
            return parts;
        }
        byte[] body = readBody(exchange);
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, ("\r\n" + new String(delimiter, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(body, headersEnd + 4, next));
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (file.find()) {
                    parts.put(name.group(1) + "#filename", file.group(1).getBytes(StandardCharsets.UTF_8));
                }
            }
            start = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String lower = path.toLowerCase(Locale.ROOT);
            if (!lower.startsWith(ROOT)) {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found: " + path);
                return;
            }
            String name = lower.substring(ROOT.length());
            if (name.equals(ASMX) || name.equals(ASMX + "/")) {
                serveSoap(exchange);
            } else if (name.startsWith(ASMX + "/")) {
                serveJson(exchange, path.substring(ROOT.length() + ASMX.length() + 1));
            } else if (pages.containsKey(name)) {
                Page page = pages.get(name);
                inTransaction(() -> {
                    page.serve(exchange, this);
                    return null;
                });
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found: " + path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(exchange, 500, "text/plain; charset=utf-8", e.toString());
            } catch (IOException ignored) {
                // the reply had already begun
            }
        } finally {
            exchange.close();
        }
    }

    /** Also the page of a method that speaks the app's encrypted JSON outside MBService.asmx (ReadMailAttachment.aspx). */
    void serveJson(HttpExchange exchange, String method) throws Exception {
        String json = envelope.openRequest(new String(readBody(exchange), StandardCharsets.UTF_8));
        Map<String, String> params = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            params.put(entry.getKey(), value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        Request request = new Request(method, params, db);
        JsonMethod handler = jsonMethods.getOrDefault(method + "#" + mode(request, jsonMethods.keySet()),
                jsonMethods.get(method));
        if (handler == null) {
            send(exchange, 500, "text/plain; charset=utf-8", "Unknown web method " + method + ".");
            return;
        }
        JsonObject reply;
        try {
            reply = inTransaction(() -> handler.call(request));
        } catch (Reply.Refusal refusal) {
            reply = Reply.error(refusal.getMessage());
        }
        send(exchange, 200, "text/xml; charset=utf-8", envelope.sealReply(gson.toJson(reply)));
    }

    private void serveSoap(HttpExchange exchange) throws Exception {
        Element call = Soap.call(readBody(exchange));
        String action = exchange.getRequestHeaders().getFirst("SOAPAction");
        String method = action == null ? "" : action.replace("\"", "").trim();
        method = method.isEmpty() ? call.getLocalName() : method.substring(method.lastIndexOf('/') + 1);
        Request request = new Request(method, Soap.params(call), db);
        SoapMethod handler = soapMethods.getOrDefault(method + "#" + mode(request, soapMethods.keySet()),
                soapMethods.get(method));
        if (handler == null) {
            send(exchange, 500, "text/xml; charset=utf-8",
                    Soap.fault("Server did not recognize the value of HTTP Header SOAPAction: " + action + "."));
            return;
        }
        List<Map<String, String>> rows;
        try {
            rows = inTransaction(() -> handler.call(request));
        } catch (Reply.Refusal refusal) {
            rows = Reply.rows(Reply.row("Result", "1002", "Message", refusal.getMessage()));
        }
        send(exchange, 200, "text/xml; charset=utf-8", Soap.dataSet(method, rows));
    }

    /** One call at a time on the data; its changes are kept when it ends normally, undone otherwise. */
    private <T> T inTransaction(Callable<T> work) throws Exception {
        synchronized (db) {
            try {
                T result = work.call();
                db.commit();
                return result;
            } catch (Exception | Error e) {
                db.rollback();
                throw e;
            }
        }
    }

    public static void main(String[] args) throws Exception {
        MBServiceServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("MBService stand-in: " + server.baseUrl() + "MBService.asmx/ (Ctrl-C stops it)");
        new CountDownLatch(1).await();
    }
}
