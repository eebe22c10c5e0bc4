/*
 * Uploaded bytes are kept only in a map created inside register, which the three upload routes and
 * the resources route share, so they last only as long as this server object. Each upload route
 * calls multipart(req) before req.user(), so the form fields are already in the parameters when
 * the user is looked up.
 */
package schoolserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Part of the stand-in school server (see SchoolServer): files. The three multipart uploads (class
 * photo, homework submission, avatar) keep the bytes in memory under "files/upload/<id>.<ext>" and
 * record them; /school/resources/<path> serves those bytes, or made-up bytes for a path that a seeded
 * record names (with Range support, for resumed downloads); the WebSocket websocket/command answers
 * heartbeats and carries SchoolServer.broadcast texts.
 */
final class FileRoutes {

    /** A small valid PNG (1x1 pixel), served for seeded .png/.jpg paths. */
    private static final byte[] PNG = {
            (byte) 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0x00, 0x00, 0x00, 0x0D, 0x49, 0x48, 0x44, 0x52,
            0x00, 0x00, 0x00, 0x01, 0x00, 0x00, 0x00, 0x01, 0x08, 0x06, 0x00, 0x00, 0x00, 0x1F, 0x15, (byte) 0xC4,
            (byte) 0x89, 0x00, 0x00, 0x00, 0x0B, 0x49, 0x44, 0x41, 0x54, 0x78, (byte) 0x9C, 0x63, (byte) 0xF8, 0x0F,
            0x04, 0x00, 0x09, (byte) 0xFB, 0x03, (byte) 0xFD, (byte) 0xFB, 0x5E, 0x6B, 0x2B, 0x00, 0x00, 0x00, 0x00,
            0x49, 0x45, 0x4E, 0x44, (byte) 0xAE, 0x42, 0x60, (byte) 0x82};

    private static final String HEARTBEAT = "{\"c\":\"heartbeat\"}";

    static void register(SchoolServer s) {
        Map<String, byte[]> files = new HashMap<>();

        s.route("/zuul/school/upload/fileUpload.action", req -> {
            List<Part> parts = multipart(req);
            JsonObject user = req.user();
            String path = null;
            for (Part part : parts) {
                String id = s.newId();
                path = store(files, id, part);
                JsonObject record = new JsonObject();
                record.addProperty("id", id);
                record.addProperty("formObjId", req.param("formObjId"));
                record.addProperty("attachmentType", req.param("attachmentType"));
                record.addProperty("fileName", part.fileName);
                record.addProperty("filePath", path);
                record.addProperty("uploadTime", System.currentTimeMillis());
                record.addProperty("uploader", SchoolServer.str(user, "id"));
                record.addProperty("mimeType", "." + extension(part.fileName));
                record.addProperty("fileLength", part.bytes.length);
                record.addProperty("fileType", extension(part.fileName));
                record.addProperty("hasData", 1);
                s.insert("uploads", record);
            }
            return path == null ? SchoolServer.result(false, "没有上传文件", null)
                    : SchoolServer.result(true, "上传成功", path);
        });

        s.route("/zuul/school/studentSchoolwork/sswUpload.action", req -> {
            List<Part> parts = multipart(req);
            req.user();
            JsonObject work = s.find("schoolworks", "id", req.param("schoolworkId"));
            if (work == null) {
                return SchoolServer.result(false, "作业不存在", null);
            }
            if (parts.isEmpty()) {
                return SchoolServer.result(false, "没有上传文件", null);
            }
            if (SchoolServer.today().compareTo(SchoolServer.str(work, "deadline")) > 0) {
                return SchoolServer.result(false, "已过截止日期，不能上传", null);
            }
            for (JsonObject old : s.where("studentSchoolworks", "schoolWorkId", SchoolServer.str(work, "id"))) {
                if (req.param("studentId").equals(SchoolServer.str(old, "studentId"))) {
                    s.remove("studentSchoolworks", old);
                }
            }
            Part part = parts.get(0);
            String id = s.newId();
            String path = store(files, id, part);
            JsonObject record = new JsonObject();
            record.addProperty("id", "ss" + id);
            record.addProperty("schoolWorkId", SchoolServer.str(work, "id"));
            record.addProperty("studentId", req.param("studentId"));
            record.addProperty("fileName", part.fileName);
            record.addProperty("filePath", path);
            record.addProperty("uploadTime", SchoolServer.now());
            record.addProperty("score", "");
            record.addProperty("remark", "");
            s.insert("studentSchoolworks", record);
            return SchoolServer.result(true, "上传成功", path);
        });

        s.route("/zuul/school/user/photoUpload.action", req -> {
            List<Part> parts = multipart(req);
            JsonObject user = req.user();
            if (parts.isEmpty()) {
                return SchoolServer.result(false, "没有上传文件", null);
            }
            String path = store(files, s.newId(), parts.get(0));
            user.addProperty("photoPath", path);
            return SchoolServer.result(true, "上传成功", path);
        });

        s.routePrefix("/school/resources/", req -> {
            String path = URLDecoder.decode(req.rest.replace("+", "%2B"), "UTF-8");
            byte[] bytes = files.get(path);
            String type;
            if (bytes != null) {
                type = contentType(extension(path));
            } else if (named(s, path)) {
                String ext = extension(path);
                if (ext.equals("png") || ext.equals("jpg") || ext.equals("jpeg")) {
                    bytes = PNG;
                    type = "image/png";
                } else {
                    bytes = ("文件 " + path.substring(path.lastIndexOf('/') + 1) + "\n").getBytes(StandardCharsets.UTF_8);
                    type = "text/plain;charset=UTF-8";
                }
            } else {
                return new MockResponse().setResponseCode(404);
            }
            return bytes(bytes, type, req.raw.getHeader("Range"));
        });

        s.route("/websocket/command", req -> {
            req.user();
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    s.sockets.add(webSocket);
                    // the app's client starts its heartbeat once a first message has arrived
                    webSocket.send(HEARTBEAT);
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    JsonElement message = new JsonParser().parse(text);
                    if (message.isJsonObject() && "heartbeat".equals(SchoolServer.str(message.getAsJsonObject(), "c"))) {
                        webSocket.send(HEARTBEAT);
                    }
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    s.sockets.remove(webSocket);
                    webSocket.close(1000, null);
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    s.sockets.remove(webSocket);
                }
            });
        });
    }

    /** One file of a multipart body. */
    private static final class Part {
        String fileName;
        byte[] bytes;
    }

    /**
     * Parses a multipart/form-data body: its plain fields go into the request's parameters (so that
     * req.param and req.user see them), its files are returned.
     */
    private static List<Part> multipart(SchoolServer.Req req) {
        List<Part> parts = new ArrayList<>();
        String type = req.raw.getHeader("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = type.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] body = req.body;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headers = start + delimiter.length;
            if (headers + 1 < body.length && body[headers] == '-' && body[headers + 1] == '-') {
                break; // closing delimiter
            }
            headers += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, headers);
            if (next < 0) {
                break;
            }
            int blank = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headers);
            String head = new String(body, headers, blank - headers, StandardCharsets.UTF_8);
            byte[] content = new byte[Math.max(0, next - 2 - (blank + 4))];
            System.arraycopy(body, blank + 4, content, 0, content.length);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                Part part = new Part();
                part.fileName = fileName;
                part.bytes = content;
                parts.add(part);
            } else if (name != null) {
                req.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
        return parts;
    }

    /** A quoted attribute of the part's Content-Disposition, e.g. name="file"; null when absent. */
    private static String attribute(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase(Locale.US).startsWith("content-disposition:")) {
                continue;
            }
            for (String item : line.split(";")) {
                item = item.trim();
                if (item.startsWith(key + "=")) {
                    return item.substring(key.length() + 1).replace("\"", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String store(Map<String, byte[]> files, String id, Part part) {
        String ext = extension(part.fileName);
        String path = "files/upload/" + id + (ext.isEmpty() ? "" : "." + ext);
        files.put(path, part.bytes);
        return path;
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /** Whether a seeded (or since written) record names the path in one of its file path fields. */
    private static boolean named(SchoolServer s, String path) {
        for (String collection : s.data.keySet()) {
            for (JsonObject record : s.all(collection)) {
                if (names(record, path)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean names(JsonElement e, String path) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (names(item, path)) {
                    return true;
                }
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                String key = field.getKey();
                JsonElement value = field.getValue();
                if ((key.endsWith("filePath") || key.equals("photoPath")) && value.isJsonPrimitive()
                        && path.equals(value.getAsString().replace("\\", "/"))) {
                    return true;
                }
                if (names(value, path)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String contentType(String ext) {
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "pdf":
                return "application/pdf";
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "mp4":
                return "video/mp4";
            case "txt":
                return "text/plain;charset=UTF-8";
            default:
                return "application/octet-stream";
        }
    }

    /** The bytes, or for "Range: bytes=N-" the rest from N (206), or 416 when N is past the end. */
    private static MockResponse bytes(byte[] bytes, String type, String range) {
        MockResponse response = new MockResponse().setHeader("Content-Type", type).setHeader("Accept-Ranges", "bytes");
        int from = 0;
        if (range != null && range.startsWith("bytes=") && range.endsWith("-")) {
            from = Integer.parseInt(range.substring(6, range.length() - 1).trim());
            if (from >= bytes.length) {
                return response.setResponseCode(416).setHeader("Content-Range", "bytes */" + bytes.length);
            }
            response.setResponseCode(206).setHeader("Content-Range",
                    "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        } else {
            response.setResponseCode(200);
        }
        return response.setBody(new Buffer().write(bytes, from, bytes.length - from));
    }
}
