/*
 * Part of the server stand-in (see StandInServer): its data, read from the JSON files in
 * stubs/server/data/standin/ (each file's top-level members, e.g. "users"), changed by the
 * requests it answers and read back by later ones.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class Store {
    private final JsonObject root = new JsonObject();

    static Store load() {
        Store s = new Store();
        URL dir = Store.class.getClassLoader().getResource("standin");
        try {
            File[] files = new File(dir.toURI()).listFiles((d, n) -> n.endsWith(".json"));
            Arrays.sort(files);
            for (File f : files) {
                try (InputStream in = f.toURI().toURL().openStream()) {
                    JsonObject o = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                    o.entrySet().forEach(e -> s.root.add(e.getKey(), e.getValue()));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("stand-in data not readable", e);
        }
        return s;
    }

    /** a top-level list of the data, made empty when missing */
    public JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** the first object of a list whose member has the given value, or null */
    public JsonObject find(String list, String member, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(member) && !o.get(member).isJsonNull() && o.get(member).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** page pageNo (from 1) of pageSize items of a list; empty past its end */
    public static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        return from >= all.size() || pageSize <= 0 ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + pageSize));
    }

    /** the next free number for the "id" members of a list */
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

    public JsonObject userByToken(String token) {
        return find("users", "tokenStr", token);
    }

    /** a user by login name: the account name, or the custom login name once one is set */
    public JsonObject userByLoginName(String name) {
        JsonObject u = find("users", "username", name);
        return u != null ? u : find("users", "customLoginName", name);
    }

    /** the user's session token, made when the user has none */
    public String issueToken(JsonObject user) {
        if (!user.has("tokenStr") || user.get("tokenStr").isJsonNull()) {
            user.addProperty("tokenStr", "tk" + UUID.randomUUID().toString().replace("-", ""));
        }
        return user.get("tokenStr").getAsString();
    }
}
