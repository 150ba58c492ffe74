package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's backend, which can't be had (not part of the app). A small HTTP server on this
 * machine that answers the endpoints the app calls with the JSON its response classes parse
 * ({code, msg, data, servertime}: 200 success, 401 bad or expired token, other codes with a message), computing
 * every answer from its own state. That state starts from the seed files in stubs/server/seed (one JSON file per
 * part, merged); uploads are kept and served back under files/. Each part's endpoints are in its own class.
 * Alone: {@code mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=backend.BackendServer
 * -Dbackend.port=8080}.
 */
public class BackendServer {
    /** One endpoint: computes the reply (a map, turned into JSON, or a File sent as it is) from the request and the state. */
    public interface Endpoint {
        Object handle(Req req) throws Exception;
    }

    /** A request's parameters (query, form or multipart fields) and uploaded files. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Upload> files = new LinkedHashMap<>();

        Req(String path) {
            this.path = path;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int integer(String name, int otherwise) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }
    }

    /** An uploaded file part. */
    public static class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** Thrown by an endpoint to answer with a code and message (e.g. 401 for a bad token). */
    public static class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final JsonObject state = new JsonObject();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final File seedDir;
    private final File uploadDir;
    private HttpServer http;
    private int uploads;

    public BackendServer(File seedDir) throws IOException {
        this.seedDir = seedDir;
        this.uploadDir = Files.createTempDirectory("backend-uploads").toFile();
        File[] seeds = seedDir.listFiles((dir, name) -> name.endsWith(".json"));
        Arrays.sort(seeds);
        for (File seed : seeds) {
            try (FileReader reader = new FileReader(seed, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    state.add(e.getKey(), e.getValue());
                }
            }
        }
        AccountEndpoints.register(this);
        ClassEndpoints.register(this);
        UserEndpoints.register(this);
        CourseEndpoints.register(this);
        ExamEndpoints.register(this);
        SelfEndpoints.register(this);
        DiscussEndpoints.register(this);
        EvaluationEndpoints.register(this);
        ReplyEndpoints.register(this);
    }

    /** Starts on 127.0.0.1 (port 0: any free port) with the seed files of stubs/server/seed. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(new File(System.getProperty("backend.seed", "stubs/server/seed")));
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8080));
        System.out.println("backend stand-in at " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers an endpoint under its path, as the app writes it without the leading slash and query. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** The endpoint registered under a path (another part's list, read by the home tab's summaries). */
    public Endpoint endpoint(String path) {
        return endpoints.get(path);
    }

    // ---- replies and state helpers ----

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        reply.put("msg", "success");
        reply.put("data", data);
        reply.put("servertime", System.currentTimeMillis());
        return reply;
    }

    public static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", null);
        reply.put("servertime", System.currentTimeMillis());
        return reply;
    }

    /** The seed's (and so the state's) array under that name, made if missing. */
    public JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** The first object of a list whose field equals the value (compared as text), or null. */
    public JsonObject find(String list, String field, Object value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** A field of a state object as text; "" when the object or the field is missing or null. */
    public static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    /** The objects of a state list (none for a missing list). */
    public static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A seed file (stubs/server/seed/files/NAME), for an endpoint that sends a file as it is. */
    public File seedFile(String name) {
        return new File(seedDir, "files/" + name);
    }

    /** The next id for a list: one more than the largest "id" in it. */
    public int nextId(String list) {
        int max = 0;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id")) {
                max = Math.max(max, o.get("id").getAsInt());
            }
        }
        return max + 1;
    }

    /** The user that the request's userid and token name; answers 401 when they don't match a session. */
    public JsonObject user(Req req) {
        JsonObject user = find("users", "userid", req.get("userid"));
        if (user == null || !user.has("token") || req.get("token").isEmpty()
                || !user.get("token").getAsString().equals(req.get("token"))) {
            throw new Refused(401, "登录已过期，请重新登录");
        }
        return user;
    }

    /** Keeps an uploaded file and returns the URL it is served back at. */
    public String keep(Upload upload) throws IOException {
        String name = (++uploads) + "_" + upload.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(uploadDir, name).toPath(), upload.bytes);
        return url() + "files/" + name;
    }

    /** The URL a seed file (stubs/server/seed/files/NAME) is served at. */
    public String file(String name) {
        return url() + "files/" + name;
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("files/") || path.startsWith("manage/")) {
                String name = new File(path).getName();
                File file = new File(uploadDir, name);
                if (!file.exists()) {
                    file = new File(seedDir, "files/" + name);
                }
                if (!file.exists()) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, type(name), Files.readAllBytes(file.toPath()));
                }
                return;
            }
            Req req = new Req(path);
            parseQuery(exchange.getRequestURI().getRawQuery(), req);
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(body, contentType.replaceFirst(".*boundary=", ""), req);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), req);
            }
            Endpoint endpoint = endpoints.get(path);
            Object reply;
            if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            try {
                synchronized (this) {
                    reply = endpoint.handle(req);
                }
            } catch (Refused refused) {
                reply = fail(refused.code, refused.getMessage());
            }
            if (reply instanceof File) {
                send(exchange, 200, type(((File) reply).getName()), Files.readAllBytes(((File) reply).toPath()));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String type(String name) {
        if (name.endsWith(".pdf")) return "application/pdf";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".html")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Req req) {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            req.params.put(decode(key), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceFirst("(?s).*?(?<![A-Za-z])name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                String filename = head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                String key = name;
                for (int n = 1; req.files.containsKey(key); n++) {
                    key = name + "_" + n;   // parts of one name (several pictures) are all kept
                }
                req.files.put(key, new Upload(filename, content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}
