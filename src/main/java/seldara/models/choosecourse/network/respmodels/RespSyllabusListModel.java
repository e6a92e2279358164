/*
 * Holds the syllabus entries with an id and a product id; the list can be read and replaced, but
 * the product id has only a setter.
 */
package seldara.models.choosecourse.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 课程大纲列表
 */
public class RespSyllabusListModel extends ResponseModel {
    private long id;
    private int productId;
    private List<RespSyllabusModel> list;

    public long getId() {
        return id;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public List<RespSyllabusModel> getList() {
        return list;
    }

    public void setList(List<RespSyllabusModel> list) {
        this.list = list;
    }
}
