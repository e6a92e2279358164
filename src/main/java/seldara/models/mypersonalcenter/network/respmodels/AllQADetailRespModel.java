/*
 * Wraps the list of QAItemBean entries for a Q&A detail response. The list is null until setList
 * is called, and it is stored as given.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.bean.QAItemBean;

public class AllQADetailRespModel extends ResponseModel {
    private List<QAItemBean> list;

    public List<QAItemBean> getList() {
        return list;
    }

    public void setList(List<QAItemBean> list) {
        this.list = list;
    }
}
