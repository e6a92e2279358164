/*
 * Stand-in for ShareSDK's OnekeyShare share sheet. show() opens no sheet and reaches no service:
 * for a chosen platform it lets the customize callback adjust the content, records the content
 * (readable with shown(), with "platform", "site" and "silent" too) and reports the share as
 * complete to the callback. Without a platform (the user would pick one) it only records.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    /** The action code reported for a share. */
    private static final int ACTION_SHARE = 9;

    private static final List<Map<String, Object>> SHOWN = new ArrayList<>();

    private final Platform.ShareParams params = new Platform.ShareParams();
    private boolean silent;
    private String platform;
    private String site;
    private PlatformActionListener callback;
    private ShareContentCustomizeCallback customizeCallback;

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void disableSSOWhenAuthorize() {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void show(Context context) {
        ShareSDK.initSDK(context);
        Platform target = platform == null ? null : ShareSDK.getPlatform(platform);
        if (target != null && customizeCallback != null) {
            customizeCallback.onShare(target, params);
        }
        Map<String, Object> record = params.toMap();
        record.put("platform", platform);
        record.put("site", site);
        record.put("silent", silent);
        synchronized (SHOWN) {
            SHOWN.add(record);
        }
        if (target != null && callback != null) {
            callback.onComplete(target, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** The content of each show() so far, oldest first. */
    public static List<Map<String, Object>> shown() {
        synchronized (SHOWN) {
            return new ArrayList<>(SHOWN);
        }
    }
}
