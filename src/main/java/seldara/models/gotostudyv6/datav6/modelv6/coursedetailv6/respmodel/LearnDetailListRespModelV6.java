/*
 * Root of the course detail list. It holds the top-level LearnDetailListItemRespModelV6 items and
 * a CertificationBean certificate, and getChildList hands the items to tree traversal through
 * BaseResponseModelV6.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import java.util.ArrayList;
import java.util.List;

import seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.basev6.BaseResponseModelV6;
import seldara.models.mypersonalcenter.network.respmodels.bean.CertificationBean;

/**
 * 课程详情数据接口
 */
public class LearnDetailListRespModelV6 extends BaseResponseModelV6 {


    private List<LearnDetailListItemRespModelV6> list;
    private CertificationBean certificate;


    public CertificationBean getCertificate() {
        return certificate;
    }

    public void setCertificate(CertificationBean certificate) {
        this.certificate = certificate;
    }

    public List<LearnDetailListItemRespModelV6> getList() {
        return list;
    }

    public void setList(List<LearnDetailListItemRespModelV6> list) {
        this.list = list;
    }

    /**
     * The certificate is not among the children. A null list yields a new empty list; otherwise
     * the stored list itself is returned.
     */
    @Override
    public List getChildList() {
        return (list != null) ? list : new ArrayList<LearnDetailListItemRespModelV6>();
    }


}
