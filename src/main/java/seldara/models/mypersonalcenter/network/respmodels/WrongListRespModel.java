/*
 * Wrong-question book reply wrapping the list of exams; the getter and setter hand over the list
 * itself, not a copy.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;
import java.util.List;

/**
 * 错题集列表
 */
public class WrongListRespModel extends ResponseModel {

    private List<WrongInfoRespModel> errorBookList;

    public List<WrongInfoRespModel> getErrorBookList() {
        return errorBookList;
    }

    public void setErrorBookList(List<WrongInfoRespModel> errorBookList) {
        this.errorBookList = errorBookList;
    }
}
