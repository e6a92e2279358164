/*
 * Exposes one page of course items; there is no setter, so list stays null unless something
 * outside this class fills it.
 */
package seldara.models.gostudy.data.coursestudyv2;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 我的课程列表
 */
public class CourseStudyListRespModelV2 extends ResponseModel {
    private List<CourseStudyListItemRespModelV2> list;

    public List<CourseStudyListItemRespModelV2> getList() {
        return list;
    }
}
