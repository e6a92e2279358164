/*
 * Groups the notes of one course: the product name and the list of its notes. The getter returns
 * the list the reply filled, not a copy.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 一门课程的笔记
 */
public class NoteInfoGroupRespModel extends ResponseModel {
    private String productName;
    private List<NoteInfoChildRespModel> courseNote;

    public String getProductName() {
        return productName;
    }

    public List<NoteInfoChildRespModel> getCourseNote() {
        return courseNote;
    }
}
