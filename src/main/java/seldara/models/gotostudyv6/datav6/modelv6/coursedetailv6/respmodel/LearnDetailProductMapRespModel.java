/*
 * Read-only response for one course in the course tree: its ids, a cover path, an added-state flag
 * and its nested structure list.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

import java.util.List;

/**
 * 课程树的课程信息；isAdd 为 0 表示已添加
 */
public class LearnDetailProductMapRespModel extends ResponseModel {
    private long productId;
    private long accountId;
    /**
     * Only the value 0 has a meaning, given in the class comment; other values are not interpreted
     * in this class.
     */
    private int isAdd;
    private String coverPath;
    /**
     * Has no initializer, so it is null until filled.
     */
    private List<LearnDetailStructureRespModel> structures;

    public long getProductId() {
        return productId;
    }

    public long getAccountId() {
        return accountId;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public List<LearnDetailStructureRespModel> getStructures() {
        return structures;
    }
}
