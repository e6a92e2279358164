/*
 * One notice in the notice list, parsed from the server reply. It holds the notice's id, title and
 * plain-text body, image links, the names of the people behind it, two time strings and the
 * current user's view count. Every field has a plain getter and setter with no checks, so a field
 * the reply leaves out keeps Java's default of null or 0.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 公告列表中的一条
 */
public class LoadMyNoticeInfoRespBean extends ResponseModel {
    /**
     * Int notice id; it stays 0 when the reply has no id.
     */
    private int id;
    private String name;// 公告标题
    private String contentStr;// 公告正文（纯文本）
    private String contentFirstImageUrl;// 正文中的第一张图片
    private String imageUrl;// 发布人头像
    private String createUser;// 创建人
    private String enableUser;// 发布人
    private String enableTime;// 发布时间
    /**
     * Kept as text; nothing in this class parses it or checks it against the yyyy-MM-dd HH:mm:ss
     * pattern.
     */
    private String updateTime;// yyyy-MM-dd HH:mm:ss
    private int viewtimes;// 当前用户的查看次数，0 为未读

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentStr() {
        return contentStr;
    }

    /**
     * Expects plain text; any markup passed in is stored as it is.
     */
    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public String getContentFirstImageUrl() {
        return contentFirstImageUrl;
    }

    /**
     * May be null or empty when the body has no picture, since nothing here fills in a fallback.
     */
    public void setContentFirstImageUrl(String contentFirstImageUrl) {
        this.contentFirstImageUrl = contentFirstImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getEnableUser() {
        return enableUser;
    }

    public void setEnableUser(String enableUser) {
        this.enableUser = enableUser;
    }

    public String getEnableTime() {
        return enableTime;
    }

    public void setEnableTime(String enableTime) {
        this.enableTime = enableTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        // Stored as given; a value in another format is not rejected.
        this.updateTime = updateTime;
    }

    public int getViewtimes() {
        // Any positive count means the user has opened the notice at least once, so a test against
        // 0 is enough to split unread from read.
        return viewtimes;
    }

    /**
     * Any int is stored, including a negative one, since there is no check.
     */
    public void setViewtimes(int viewtimes) {
        this.viewtimes = viewtimes;
    }
}
