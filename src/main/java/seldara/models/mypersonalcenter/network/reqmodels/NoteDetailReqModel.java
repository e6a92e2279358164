/*
 * Carries a course note id and a token for a note detail request through plain getters and
 * setters. Until set, the id is 0 and the token is null.
 */
package seldara.models.mypersonalcenter.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 笔记详情
 */
public class NoteDetailReqModel extends RequestModel {
   private  int courseNoteId;
   private String tokenStr;

    public int getCourseNoteId() {
        return courseNoteId;
    }

    public void setCourseNoteId(int courseNoteId) {
        this.courseNoteId = courseNoteId;
    }

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }
}
