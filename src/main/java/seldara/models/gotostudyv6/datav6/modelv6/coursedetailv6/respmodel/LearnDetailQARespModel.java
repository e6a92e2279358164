/*
 * Response wrapping a list of QAItemBean entries.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.bean.QAItemBean;

public class LearnDetailQARespModel extends ResponseModel {

    /**
     * Starts as an empty list so getList is not null on a fresh object, though setList(null)
     * replaces it with null.
     */
    private List<QAItemBean> list = new ArrayList<>();

    public List<QAItemBean> getList() {
        return list;
    }

    public void setList(List<QAItemBean> list) {
        this.list = list;
    }

}
