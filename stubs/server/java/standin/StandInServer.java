/*
 * Stand-in for the app's server, which can't be had here: a small JDK HttpServer on this machine
 * that answers the endpoints the app calls, with real logic over the data set in
 * stubs/server/data/standin/. It speaks the app's formats: multipart POST with a "data" part holding
 * the request JSON, answered with {"statusCode":…,"content":…} (standard mode) or with the model
 * itself (compatibility mode); Retrofit form posts, answered as Resp. Each area's endpoints live in
 * their own class and are registered in AREAS.
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class StandInServer {
    /** one handler per path; it reads the request and answers through Reply */
    public interface Endpoint {
        Reply handle(Request request) throws Exception;
    }

    /** the areas whose endpoints the server answers */
    private static final List<Consumer<StandInServer>> AREAS = List.of(
            Accounts::register,
            Courses::register,
            ExamsAndTrainings::register,
            NewsAndMessages::register,
            PersonalCentre::register,
            Updates::register,
            Media::register);

    private static StandInServer running;

    private final HttpServer http;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private Store store;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        store = Store.load();
        for (Consumer<StandInServer> area : AREAS) {
            area.accept(this);
        }
    }

    /** the port the app's Url_Server names (pom.xml's standin.port) */
    public static int port() {
        return Integer.getInteger("standin.port", 18080);
    }

    /** starts the server once per JVM and gives it fresh data */
    public static synchronized StandInServer start() throws IOException {
        if (running == null) {
            running = new StandInServer(port());
            running.http.start();
        }
        running.reset();
        return running;
    }

    /** back to the shipped data, with no requests recorded */
    public synchronized void reset() {
        store = Store.load();
        received.clear();
    }

    public Store store() {
        return store;
    }

    /** the requests received so far, oldest first */
    public List<Request> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** the last request received on a path ending with the given text, or null */
    public Request last(String pathEnd) {
        List<Request> all = received();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path().endsWith(pathEnd)) {
                return all.get(i);
            }
        }
        return null;
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path.startsWith("/") ? path : "/" + path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = Request.read(exchange);
            Endpoint endpoint = endpoints.get(request.path());
            try {
                if (endpoint == null) {
                    reply = Reply.status(404, "no such endpoint: " + request.path());
                } else {
                    synchronized (this) {
                        reply = endpoint.handle(request);
                    }
                }
            } finally {
                // recorded once answered: a test that sees it finds the data changed
                received.add(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, String.valueOf(e));
        }
        byte[] body = reply.body();
        exchange.getResponseHeaders().set("Content-Type", reply.contentType());
        reply.headers().forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        exchange.sendResponseHeaders(reply.httpStatus(), body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            int step = reply.bytesPerSecond() == 0 ? body.length : Math.max(1, reply.bytesPerSecond() / 10);
            for (int from = 0; from < body.length; from += step) {
                if (from > 0) {
                    pause(100);
                }
                out.write(body, from, Math.min(step, body.length - from));
                out.flush();
            }
        }
    }

    private static void pause(long millis) throws IOException {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** the signed-in user of a request's token, or null when the server does not know it */
    public JsonObject user(Request request) {
        String token = request.token();
        return token == null ? null : store.userByToken(token);
    }
}
