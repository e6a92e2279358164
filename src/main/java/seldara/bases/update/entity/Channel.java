/*
 * Plain holder for one channel entry of the version-update list, filled through setters. Both
 * version codes are kept as strings.
 */
package seldara.bases.update.entity;

import java.util.ArrayList;

/**
 * 版本更新清单（XML）中的一个渠道：渠道名、最新版本号、最低支持版本号、名称、下载地址、
 * 更新版本名称和更新内容列表。
 */
public class Channel {
    private String channelName;
    /**
     * Text, not a number: compared as strings "12" sorts before "9", so the value must be parsed
     * as an integer before it is compared.
     */
    private String versioncode;
    private String supportVersionCode;
    private String name;
    private String url;
    private String updateName;
    /**
     * Null until setUpdateItem runs; the getter returns the stored list object itself, so changes
     * made through it show here.
     */
    private ArrayList<String> updateItem;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(String versioncode) {
        this.versioncode = versioncode;
    }

    public String getSupportVersionCode() {
        return supportVersionCode;
    }

    public void setSupportVersionCode(String supportVersionCode) {
        this.supportVersionCode = supportVersionCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    /**
     * Callers must handle null when no update items were set.
     */
    public ArrayList<String> getUpdateItem() {
        return updateItem;
    }

    public void setUpdateItem(ArrayList<String> updateItem) {
        this.updateItem = updateItem;
    }
}
