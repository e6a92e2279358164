package com.taltaren.ac.livedetail.bean;

import com.taltaren.http.Resp;

import java.util.List;

/**
 * Reply of the live-class detail call: the class in content, its teachers and its rooms beside it.
 */
public class LiveDetailBean extends Resp {
    private List<TeacherAllIdListBean> teacherAllIdList;
    private List<LiveRoomDetailInfoListBean> liveRoomDetailInfoList;

    public List<TeacherAllIdListBean> getTeacherAllIdList() {
        return teacherAllIdList;
    }

    public List<LiveRoomDetailInfoListBean> getLiveRoomDetailInfoList() {
        return liveRoomDetailInfoList;
    }

    public static class TeacherAllIdListBean {
        private String name;
        private String introduce;
        private String headImg;

        public String getName() {
            return name;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getHeadImg() {
            return headImg;
        }
    }

    public static class LiveRoomDetailInfoListBean {
        private int id;
        private String title;
        private String beginTime;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getBeginTime() {
            return beginTime;
        }
    }
}
