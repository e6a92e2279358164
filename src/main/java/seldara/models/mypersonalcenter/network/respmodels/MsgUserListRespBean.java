/*
 * Holds one page of a recipient list together with paging figures and message and notice counters.
 * Every value is stored exactly as set. Nothing here derives one field from another: the unread
 * counts are not checked against the totals, and currentPage is not bounded by totalPage. All int
 * fields read 0 until set.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

public class MsgUserListRespBean extends ResponseModel {
    /**
     * Null until setList is called, so callers should check for null before iterating.
     */
    private List<MsgUserListInfoRespBean> list;//收件人列表
    /**
     * Carries no range check; a value of 0 reads the same as a field that was never set.
     */
    private int currentPage;
    private int totalPage;//总页数
    private int pageSize;//分页的大小
    private int messageNum;//消息总数量
    private int noticeNum;//通知总数

    /**
     * Kept as a plain int, so any number set here is stored, not only the two listed values.
     */
    private int viewtimes;//图片广告开关[1开启，0关闭]
    private int noReadNoticeNum;//未读通知数量
    private int noReadMessageNum;//未读消息数量

    /**
     * Returns the stored reference, not a copy.
     */
    public List<MsgUserListInfoRespBean> getList() {
        return list;
    }

    public void setList(List<MsgUserListInfoRespBean> list) {
        this.list = list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public void setMessageNum(int messageNum) {
        this.messageNum = messageNum;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }

    public int getViewtimes() {
        return viewtimes;
    }

    public void setViewtimes(int viewtimes) {
        this.viewtimes = viewtimes;
    }

    public int getNoReadNoticeNum() {
        return noReadNoticeNum;
    }

    public void setNoReadNoticeNum(int noReadNoticeNum) {
        this.noReadNoticeNum = noReadNoticeNum;
    }

    public int getNoReadMessageNum() {
        return noReadMessageNum;
    }

    public void setNoReadMessageNum(int noReadMessageNum) {
        this.noReadMessageNum = noReadMessageNum;
    }
}
