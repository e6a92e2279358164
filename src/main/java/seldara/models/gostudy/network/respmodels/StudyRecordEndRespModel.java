/*
 * Read-only boolean reply; content reads false when it was never set.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 结束学习记录的应答（旧播放器）
 */
public class StudyRecordEndRespModel extends ResponseModel {
    private boolean content;

    public boolean isContent() {
        return content;
    }
}
