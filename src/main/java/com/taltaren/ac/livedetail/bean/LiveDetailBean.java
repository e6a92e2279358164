package com.taltaren.ac.livedetail.bean;

import com.taltaren.http.Resp;

import java.util.List;

/**
 * The live-detail reply. content holds a LiveDetailContent; the teachers and the rooms of the
 * catalogue come beside it, at the top level of the reply.
 */
public class LiveDetailBean extends Resp {
    private List<TeacherAllIdListBean> teacherAllIdList;
    private List<LiveRoomDetailInfoListBean> liveRoomDetailInfoList;

    public List<TeacherAllIdListBean> getTeacherAllIdList() {
        return teacherAllIdList;
    }

    public void setTeacherAllIdList(List<TeacherAllIdListBean> teacherAllIdList) {
        this.teacherAllIdList = teacherAllIdList;
    }

    public List<LiveRoomDetailInfoListBean> getLiveRoomDetailInfoList() {
        return liveRoomDetailInfoList;
    }

    public void setLiveRoomDetailInfoList(List<LiveRoomDetailInfoListBean> liveRoomDetailInfoList) {
        this.liveRoomDetailInfoList = liveRoomDetailInfoList;
    }

    /**
     * A teacher of the class. headImg is relative to the image host.
     */
    public static class TeacherAllIdListBean {
        private String headImg;
        private String name;
        private String introduce;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }
    }

    /**
     * A live room of the catalogue; id is the roomId sent for its live code.
     */
    public static class LiveRoomDetailInfoListBean {
        private int id;
        private String title;
        private String beginTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }
    }
}
