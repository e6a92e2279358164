/*
 * One entry in the message list, parsed from the server reply. It holds the message group id used
 * to open the details, the sender's id, name and avatar, a message type code, the title, the
 * content and its first image, an unread count and the update time. Each field has a plain getter
 * and setter, so a field the reply leaves out keeps Java's default of null or 0.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 消息列表中的一条
 */
public class MsgUserListInfoRespBean extends ResponseModel {
    private int groupId;// 消息分组id，详情页用
    private int isSend;
    private int userId;// 发送人id
    private String trueName;// 发送人姓名
    private String parameterUrlS;// 发送人头像
    private int messageType;// 3 系统通知，4 通知
    private String chatTitle;// 标题
    private String content;// 内容
    private String contentFirstImageUrl;// 内容中的第一张图片
    private int notReadCount;// 未读数
    private String updateTime;// yyyy-MM-dd HH:mm:ss

    /**
     * Read when opening the details of this group; 0 if the reply had no group id.
     */
    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /**
     * Returned as stored; this class gives the value no meaning of its own.
     */
    public int getIsSend() {
        return isSend;
    }

    public void setIsSend(int isSend) {
        this.isSend = isSend;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getParameterUrlS() {
        return parameterUrlS;
    }

    public void setParameterUrlS(String parameterUrlS) {
        this.parameterUrlS = parameterUrlS;
    }

    /**
     * Gives 3 or 4 for the known kinds; any other code comes back unchanged, because nothing here
     * maps it.
     */
    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        // Any int is stored; codes other than 3 and 4 are not rejected.
        this.messageType = messageType;
    }

    public String getChatTitle() {
        return chatTitle;
    }

    public void setChatTitle(String chatTitle) {
        this.chatTitle = chatTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * May be null or empty when the content has no picture, since nothing here supplies a
     * fallback.
     */
    public String getContentFirstImageUrl() {
        return contentFirstImageUrl;
    }

    public void setContentFirstImageUrl(String contentFirstImageUrl) {
        this.contentFirstImageUrl = contentFirstImageUrl;
    }

    /**
     * A value of 0 means nothing in the group is unread; a positive value counts the unread
     * messages.
     */
    public int getNotReadCount() {
        return notReadCount;
    }

    /**
     * No lower bound is enforced, so a negative count is stored as it is.
     */
    public void setNotReadCount(int notReadCount) {
        this.notReadCount = notReadCount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Kept as text; nothing in this class parses it or checks its pattern.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
