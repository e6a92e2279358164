/*
 * Nests a training's details in three levels. The reply holds one TrainBean, which holds the
 * training's text fields and two lists, one of TeacherListBean and one of ResourceListBean. Every
 * field has a plain getter and setter. The nested classes are Serializable, so a TrainBean can be
 * put whole into an Intent or Bundle as long as the list objects it holds can also be serialized.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * 培训详情：介绍、讲师和资料
 */
public class TrainingDetailRespModel extends ResponseModel {

    /**
     * train is null until set, and every detail is read through it, so without a train there are
     * no details at all.
     */
    private TrainBean train;

    public TrainBean getTrain() {
        return train;
    }

    public void setTrain(TrainBean train) {
        this.train = train;
    }

    /**
     * Static nested class, so it needs no reply instance around it and serializes without pulling
     * the reply along.
     */
    public static class TrainBean implements Serializable {
        private String trainName;
        /**
         * Start and end times are plain strings, so any parsing or comparison of them happens
         * outside this class.
         */
        private String trainStartTime;
        private String trainEndTime;
        private String trainAddress;
        private String trainIntroduction;
        /**
         * Both lists are null until set, and to a caller an empty list and a null list are
         * different states.
         */
        private List<TeacherListBean> teacherList;
        private List<ResourceListBean> resourceList;//资料

        public String getTrainName() {
            return trainName;
        }

        public void setTrainName(String trainName) {
            this.trainName = trainName;
        }

        public String getTrainStartTime() {
            return trainStartTime;
        }

        public void setTrainStartTime(String trainStartTime) {
            this.trainStartTime = trainStartTime;
        }

        public String getTrainEndTime() {
            return trainEndTime;
        }

        public void setTrainEndTime(String trainEndTime) {
            this.trainEndTime = trainEndTime;
        }

        public String getTrainAddress() {
            return trainAddress;
        }

        public void setTrainAddress(String trainAddress) {
            this.trainAddress = trainAddress;
        }

        public String getTrainIntroduction() {
            return trainIntroduction;
        }

        public void setTrainIntroduction(String trainIntroduction) {
            this.trainIntroduction = trainIntroduction;
        }

        public List<TeacherListBean> getTeacherList() {
            return teacherList;
        }

        public void setTeacherList(List<TeacherListBean> teacherList) {
            this.teacherList = teacherList;
        }

        public List<ResourceListBean> getResourceList() {
            return resourceList;
        }

        public void setResourceList(List<ResourceListBean> resourceList) {
            this.resourceList = resourceList;
        }

        /**
         * Also static and Serializable, so each teacher entry is serialized together with its
         * TrainBean.
         */
        public static class TeacherListBean implements Serializable {
            private String teacherName;
            private String teacherPhoto;//头像地址
            private String teacherDescription;

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTeacherPhoto() {
                return teacherPhoto;
            }

            public void setTeacherPhoto(String teacherPhoto) {
                this.teacherPhoto = teacherPhoto;
            }

            public String getTeacherDescription() {
                return teacherDescription;
            }

            public void setTeacherDescription(String teacherDescription) {
                this.teacherDescription = teacherDescription;
            }
        }

        /**
         * Each resource keeps its name, extension, size and file address as strings, so a list of
         * them serializes along with the TrainBean.
         */
        public static class ResourceListBean implements Serializable {
            private String resourceName;
            private String type;//扩展名：pdf、png、jpg 等
            /**
             * A String, so a value such as "120" must be parsed before any math; shown in
             * megabytes it would be 120 / 1024, about 0.12 MB.
             */
            private String size;//KB
            private String resourcePath;//文件地址

            public String getResourceName() {
                return resourceName;
            }

            public void setResourceName(String resourceName) {
                this.resourceName = resourceName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSize() {
                return size;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public String getResourcePath() {
                return resourcePath;
            }

            public void setResourcePath(String resourcePath) {
                this.resourcePath = resourcePath;
            }
        }

    }
}
