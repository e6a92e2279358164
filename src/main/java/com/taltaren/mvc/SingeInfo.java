/*
 * Process-wide holder of one CourseBean, created lazily. getInstance checks, locks on the class
 * and checks again, so only one instance is built. The bean stays null until setCourseBean is
 * called.
 */
package com.taltaren.mvc;

import seldara.models.gostudy.network.respmodels.bean.CourseBean;

public class SingeInfo {
    private CourseBean courseBean = null;
    private static SingeInfo singeInfo;

    public static SingeInfo getInstance() {
        if (singeInfo == null) {
            synchronized (SingeInfo.class) {
                if (singeInfo == null) {
                    singeInfo = new SingeInfo();
                }
            }
        }
        return singeInfo;
    }

    public CourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(CourseBean courseBean) {
        this.courseBean = courseBean;
    }
}
