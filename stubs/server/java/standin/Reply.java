/*
 * Part of the server stand-in (see StandInServer): one answer.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {
    static final Gson GSON = new Gson();
    /** the status the app reads as an expired session */
    public static final int EXPIRED = 222;

    private final int httpStatus;
    private final byte[] body;
    private final String contentType;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private int bytesPerSecond;

    private Reply(int httpStatus, String body, String contentType) {
        this(httpStatus, body.getBytes(StandardCharsets.UTF_8), contentType);
    }

    private Reply(int httpStatus, byte[] body, String contentType) {
        this.httpStatus = httpStatus;
        this.body = body;
        this.contentType = contentType;
    }

    /** standard mode: {"statusCode":200,"content":…} */
    public static Reply ok(Object content) {
        return envelope(200, content);
    }

    /** standard mode with another status: the app shows content as the reason */
    public static Reply envelope(int statusCode, Object content) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", statusCode);
        o.add("content", GSON.toJsonTree(content));
        return json(o);
    }

    /** standard mode: the session is not known */
    public static Reply expired() {
        return envelope(EXPIRED, "222");
    }

    /** compatibility mode, and Retrofit's Resp: the model itself */
    public static Reply json(Object model) {
        return new Reply(200, GSON.toJson(model), "application/json; charset=utf-8");
    }

    public static Reply html(String html) {
        return new Reply(200, html, "text/html; charset=utf-8");
    }

    /** binary content, e.g. an image */
    public static Reply bytes(byte[] data, String contentType) {
        return new Reply(200, data, contentType);
    }

    /** a file of the stand-in's data (path below standin/), or 404 */
    static Reply resource(String path, String contentType) throws IOException {
        try (InputStream in = Reply.class.getClassLoader().getResourceAsStream("standin/" + path)) {
            if (in == null) {
                return status(404, "no such file: " + path);
            }
            return bytes(in.readAllBytes(), contentType);
        }
    }

    /** the part of a file a Range request asked for */
    public static Reply partial(byte[] data, String contentType) {
        return new Reply(206, data, contentType);
    }

    /** a file; a Range request "bytes=N-" (a download resuming) gets the rest from byte N */
    public static Reply file(byte[] data, String contentType, String range) {
        int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
        if (from > 0 && from < data.length) {
            return partial(Arrays.copyOfRange(data, from, data.length), contentType)
                    .header("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
        }
        return bytes(data, contentType);
    }

    /** an HTTP error status */
    public static Reply status(int httpStatus, String text) {
        return new Reply(httpStatus, text, "text/plain; charset=utf-8");
    }

    /** sends the body at the given pace, as a slow connection would (0: at once) */
    public Reply paced(int bytesPerSecond) {
        this.bytesPerSecond = bytesPerSecond;
        return this;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    int httpStatus() {
        return httpStatus;
    }

    byte[] body() {
        return body;
    }

    String contentType() {
        return contentType;
    }

    int bytesPerSecond() {
        return bytesPerSecond;
    }

    Map<String, String> headers() {
        return headers;
    }
}
