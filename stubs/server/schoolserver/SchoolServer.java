package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okio.Buffer;

/**
 * Stand-in for the school's server, which can't be had: a small working server on 127.0.0.1 on a
 * free port. It keeps its data in memory, seeded from seed.json beside it; each endpoint computes
 * its answer from the request and the data, and each write changes what later reads return.
 * Bodies carry resultcode "200" and messages "success", or "401" and "LOGIN_FAIL" for a token it
 * did not issue. The endpoints are grouped in the *Routes classes.
 */
public class SchoolServer extends Dispatcher {

    /** One endpoint: gets the request, returns the body (a JsonElement) or a whole MockResponse. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new LinkedHashMap<>();
    /** Collections of records by name, as seeded and as changed since. */
    final Map<String, JsonArray> data = new HashMap<>();
    /** Issued access tokens and the user id each one stands for. */
    final Map<String, String> tokens = new HashMap<>();
    /** The last verification code sent by SMS to each phone number (the SMS gateway's outbox). */
    final Map<String, String> smsCodes = new HashMap<>();
    private final java.util.Set<String> requested = new java.util.HashSet<>();
    /** Open WebSockets of websocket/command (FileRoutes). */
    final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    private int nextId = 1000;

    public SchoolServer() {
        try (Reader reader = new InputStreamReader(
                SchoolServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                data.put(e.getKey(), e.getValue().getAsJsonArray());
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        StudentRoutes.register(this);
        ClassRoutes.register(this);
        TeacherRoutes.register(this);
        LeaderRoutes.register(this);
        FileRoutes.register(this);
        server.setDispatcher(this);
    }

    public SchoolServer start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    private volatile boolean stopping;

    /**
     * Stops the server. This overrides Dispatcher.shutdown, which MockWebServer itself calls once it
     * stops: that second call returns at once.
     */
    @Override
    public void shutdown() {
        if (stopping) {
            return;
        }
        stopping = true;
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends the text to every open WebSocket (websocket/command). */
    public void broadcast(String text) {
        for (WebSocket socket : sockets) {
            socket.send(text);
        }
    }

    /** "Now" for the server's rules, "yyyy-MM-dd HH:mm:ss"; null = the real clock. Tests set it. */
    public static String now;

    static String now() {
        return now != null ? now : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** Whether a request for the path has come in. */
    public synchronized boolean wasRequested(String path) {
        return requested.contains(path);
    }

    /** The code last sent by SMS to the phone, as its owner would read it. */
    public synchronized String smsCodeSentTo(String phone) {
        return smsCodes.get(phone);
    }

    /** Every access token issued so far stops being valid, as when they expire. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** A new version of the app is published: android/getVersion names it from now on. */
    public synchronized void release(String versionName) {
        all("versions").get(0).addProperty("versionName", versionName);
    }

    /** The stored records of a collection of seed.json, live: what the school's staff would change. */
    public synchronized List<JsonObject> records(String collection) {
        return all(collection);
    }

    /** The address for the app's "rootUrl" setting, e.g. http://127.0.0.1:40123/ */
    public String rootUrl() {
        return server.url("/").toString();
    }

    /** An endpoint at an exact path, e.g. "/school/notice/findPage". */
    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** An endpoint for every path under a prefix, e.g. "/school/student/load/" + an id. */
    void routePrefix(String prefix, Handler handler) {
        prefixRoutes.put(prefix, handler);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        MockResponse response = answer(request);
        if (response.getWebSocketListener() == null) {
            // no kept-alive connections, so that a test's server shuts down at once
            response.setHeader("Connection", "close").setSocketPolicy(SocketPolicy.DISCONNECT_AT_END);
        }
        return response;
    }

    private synchronized MockResponse answer(RecordedRequest request) {
        try {
            Req req = new Req(this, request);
            requested.add(req.path);
            Handler handler = routes.get(req.path);
            if (handler == null) {
                for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
                    if (req.path.startsWith(e.getKey())) {
                        handler = e.getValue();
                        req.rest = req.path.substring(e.getKey().length());
                        break;
                    }
                }
            }
            if (handler == null) {
                return new MockResponse().setResponseCode(404);
            }
            Object result = handler.handle(req);
            if (result instanceof MockResponse) {
                return (MockResponse) result;
            }
            return json(200, (JsonElement) result);
        } catch (LoginFail e) {
            JsonObject body = new JsonObject();
            body.addProperty("resultcode", "401");
            body.addProperty("messages", "LOGIN_FAIL");
            return json(200, body);
        } catch (Exception e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500);
        }
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(body.toString());
    }

    // ---- answers ----

    /** A success body: resultcode 200, messages success. */
    static JsonObject ok() {
        JsonObject body = new JsonObject();
        body.addProperty("resultcode", "200");
        body.addProperty("messages", "success");
        return body;
    }

    /** A success body with "data". */
    static JsonObject ok(JsonElement data) {
        JsonObject body = ok();
        body.add("data", data);
        return body;
    }

    /** A PublicInfo / ContentInfo body: {success, message, data}. */
    static JsonObject result(boolean success, String message, String data) {
        JsonObject body = ok();
        body.addProperty("success", success);
        body.addProperty("message", message);
        body.addProperty("data", data);
        return body;
    }

    /** A body with a "list" (and any other top-level keys added by the caller). */
    static JsonObject list(List<JsonObject> items) {
        JsonObject body = ok();
        body.add("list", array(items));
        return body;
    }

    /** One page of the records (page counts from 1, "rows" a page; all when rows is not sent). */
    static List<JsonObject> page(List<JsonObject> all, Req req) {
        int rows = req.intParam("rows", all.size());
        int page = Math.max(1, req.intParam("page", 1));
        int from = Math.min(all.size(), (page - 1) * rows);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    // ---- data ----

    List<JsonObject> all(String collection) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray array = data.get(collection);
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The records whose field equals the value (compared as text). */
    List<JsonObject> where(String collection, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : all(collection)) {
            if (value != null && value.equals(str(o, field))) {
                list.add(o);
            }
        }
        return list;
    }

    JsonObject find(String collection, String field, String value) {
        List<JsonObject> list = where(collection, field, value);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Adds the record, giving it a new "id" when it has none. */
    JsonObject insert(String collection, JsonObject record) {
        if (!record.has("id")) {
            record.addProperty("id", newId());
        }
        JsonArray array = data.get(collection);
        if (array == null) {
            array = new JsonArray();
            data.put(collection, array);
        }
        array.add(record);
        return record;
    }

    boolean remove(String collection, JsonObject record) {
        JsonArray array = data.get(collection);
        return array != null && array.remove(record);
    }

    /** The students in a class (a student's clazzIds holds every class joined, the current one last). */
    List<JsonObject> studentsOf(String clazzId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject student : all("students")) {
            if (student.getAsJsonArray("clazzIds").contains(new com.google.gson.JsonPrimitive(clazzId))) {
                list.add(student);
            }
        }
        return list;
    }

    /** A student record joined with the user's own data: name, username, sex M/F, nation, birthday, tel, ... */
    JsonObject person(JsonObject student) {
        JsonObject user = find("users", "id", str(student, "userId"));
        JsonObject p = copy(student);
        p.addProperty("name", str(user, "userName"));
        p.addProperty("username", str(user, "loginName"));
        p.addProperty("sex", "1".equals(str(user, "sex")) ? "F" : "M");
        p.addProperty("nation", str(user, "nation"));
        p.addProperty("birthday", str(user, "birthday"));
        p.addProperty("tel", str(user, "mobile"));
        p.addProperty("papersNum", str(user, "papersNum"));
        p.addProperty("photoPath", str(user, "photoPath"));
        return p;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    /** A field as text; "" when absent or null. */
    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    static final Gson GSON = new Gson();

    /** Thrown for a request whose access_token the server did not issue. */
    static class LoginFail extends RuntimeException {
    }

    /** One request: its path, its parameters (query string and form body) and, once checked, its user. */
    public static class Req {
        final SchoolServer server;
        final RecordedRequest raw;
        final String method;
        final String path;
        final Map<String, String> params = new HashMap<>();
        final byte[] body;
        /** The part of the path after a prefix route. */
        String rest = "";

        Req(SchoolServer server, RecordedRequest raw) throws IOException {
            this.server = server;
            this.raw = raw;
            this.method = raw.getMethod();
            String full = raw.getPath();
            int q = full.indexOf('?');
            this.path = q < 0 ? full : full.substring(0, q);
            if (q >= 0) {
                parseForm(full.substring(q + 1));
            }
            Buffer buffer = raw.getBody();
            this.body = buffer.readByteArray();
            String type = raw.getHeader("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parseForm(String form) throws IOException {
            for (String pair : form.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            }
        }

        /** A parameter; "" when not sent. */
        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        int intParam(String name, int otherwise) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** The user record of the access_token sent, or LOGIN_FAIL. */
        JsonObject user() {
            String userId = server.tokens.get(param("access_token"));
            if (userId == null) {
                throw new LoginFail();
            }
            return server.find("users", "id", userId);
        }
    }
}
