/*
 * Response with a single long accountId, read through its getter; the value stays 0 unless filled
 * in.
 */
package seldara.models.choosecourse.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 添加课程结果：学员所选课程的 accountId
 */
public class AddCourseRespModel extends ResponseModel {
    private long accountId;

    public long getAccountId() {
        return accountId;
    }
}
