/*
 * Part of the server stand-in (see StandInServer): the update check of UpdateManager (Retrofit, base
 * http://apponline.example/, reached through the JVM proxy). Each organisation's latest Android
 * release ("orgReleases") is published as android_app_last_version<orgId>.json in UpdateInfo's form,
 * and its package is served at apk/<file name>.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class Updates {
    /** the host UpdateManager names; the JVM proxy brings it here */
    private static final String HOST = "http://apponline.example/";

    private Updates() {
    }

    static void register(StandInServer s) {
        for (JsonElement e : s.store().list("orgReleases")) {
            JsonObject release = e.getAsJsonObject();
            String orgId = release.get("orgId").getAsString();
            String file = release.get("file").getAsString();
            s.on("android_app_last_version" + orgId + ".json", r -> lastVersion(s, orgId));
            s.on(apkPath(file), r -> apk(s, file));
        }
    }

    private static String apkPath(String file) {
        return "apk/" + file.substring(file.lastIndexOf('/') + 1);
    }

    /** UpdateInfo: status 1 with the release, or 0 and a reason once the organisation has none */
    private static Reply lastVersion(StandInServer s, String orgId) {
        JsonObject release = s.store().find("orgReleases", "orgId", orgId);
        JsonObject info = new JsonObject();
        if (release == null) {
            info.addProperty("status", 0);
            info.addProperty("msg", "暂无可用版本");
            return Reply.json(info);
        }
        JsonObject data = new JsonObject();
        data.add("is_force_update", release.get("force"));
        data.add("modify_content", release.get("content"));
        data.add("app_last_version", release.get("version"));
        data.add("app_last_version_code", release.get("versionCode"));
        data.addProperty("download_url", HOST + apkPath(release.get("file").getAsString()));
        info.addProperty("status", 1);
        info.addProperty("msg", "");
        info.add("data", data);
        return Reply.json(info);
    }

    /** the package of a release still published */
    private static Reply apk(StandInServer s, String file) throws IOException {
        if (s.store().find("orgReleases", "file", file) == null) {
            return Reply.status(404, "no such package");
        }
        return Reply.resource(file, "application/vnd.android.package-archive");
    }
}
