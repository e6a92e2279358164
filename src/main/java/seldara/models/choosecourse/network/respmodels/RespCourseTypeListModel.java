/*
 * Carries the course-type response: three lists of RespCourseTypeModel (authCourse, dangdaiCourse
 * and orgCourse), a list of Category labels, a date string and an id. CourseTypePresenterImpl
 * checks each course list for null or empty and uses orgCategoryList to name the non-empty ones.
 */
package seldara.models.choosecourse.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.io.Serializable;
import java.util.List;

/**
 * descripe：课程类型Model
 */

public class RespCourseTypeListModel extends ResponseModel{


    private String date;
    private int id;
    private List<RespCourseTypeModel> authCourse;
    private List<RespCourseTypeModel> dangdaiCourse;

    /**
     * Returns the stored list itself. The setters assign the given reference without copying it,
     * and a list that was never set stays null.
     */
    public List<Category> getOrgCategoryList() {
        return orgCategoryList;
    }

    public void setOrgCategoryList(List<Category> orgCategoryList) {
        this.orgCategoryList = orgCategoryList;
    }

    private List<Category> orgCategoryList;

    public List<RespCourseTypeModel> getAuthCourse() {
        return authCourse;
    }

    public void setAuthCourse(List<RespCourseTypeModel> authCourse) {
        this.authCourse = authCourse;
    }

    public String getDate() {
        return date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<RespCourseTypeModel> getDangdaiCourse() {
        return dangdaiCourse;
    }

    public void setDangdaiCourse(List<RespCourseTypeModel> dangdaiCourse) {
        this.dangdaiCourse = dangdaiCourse;
    }

    private List<RespCourseTypeModel> orgCourse;

    public List<RespCourseTypeModel> getOrgCourse() {
        return orgCourse;
    }

    public void setOrgCourse(List<RespCourseTypeModel> orgCourse) {
        this.orgCourse = orgCourse;
    }


    /**
     * An inner, non-static class, so each instance is tied to an enclosing
     * RespCourseTypeListModel. The presenter matches showIndex values 1, 2 and 3 to dangdaiCourse,
     * orgCourse and authCourse respectively.
     */
    public class Category implements Serializable{
        private String categoryName;
        private int showIndex;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public int getShowIndex() {
            return showIndex;
        }

        public void setShowIndex(int showIndex) {
            this.showIndex = showIndex;
        }
    }
}
