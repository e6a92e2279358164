/*
 * One favourited notice from the server reply: an int id, uc_cid, the title, the content, a time
 * string and a user image URL, exposed only through getters.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 收藏的公告
 */
public class NoticeCollectRespModel extends ResponseModel {
    private int id;
    private int uc_cid;
    private String chatTitle;
    private String content;
    private String uc_createTime;
    private String userImgUrl;

    public int getId() {
        return id;
    }

    public int getUc_cid() {
        return uc_cid;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public String getContent() {
        return content;
    }

    public String getUc_createTime() {
        return uc_createTime;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }
}
