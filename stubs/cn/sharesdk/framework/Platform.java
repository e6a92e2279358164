/*
 * Stand-in for ShareSDK's Platform: a share target named like Wechat.NAME. share() reaches no
 * service; it records the parameters, readable with shared().
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;

    private static final List<Map<String, Object>> SHARED = new ArrayList<>();

    private final String name;
    private final Context context;

    Platform(String name, Context context) {
        this.name = name;
        this.context = context;
    }

    public String getName() {
        return name;
    }

    public Context getContext() {
        return context;
    }

    public void share(ShareParams params) {
        Map<String, Object> record = params.toMap();
        record.put("platform", name);
        synchronized (SHARED) {
            SHARED.add(record);
        }
    }

    /** The parameters of each share() so far (with "platform" = the platform name), oldest first. */
    public static List<Map<String, Object>> shared() {
        synchronized (SHARED) {
            return new ArrayList<>(SHARED);
        }
    }

    /** The content of a share, kept by field name ("title", "text", "url", ...). */
    public static class ShareParams {
        private final Map<String, Object> values = new HashMap<>();

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        /** A copy of the fields set so far. */
        public Map<String, Object> toMap() {
            return new HashMap<>(values);
        }
    }
}
