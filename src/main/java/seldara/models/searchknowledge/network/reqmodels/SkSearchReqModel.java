/*
 * Carries the parameters of a knowledge base search: the token, a type flag, the search word and
 * the page number. All are read and written through plain accessors.
 */
package seldara.models.searchknowledge.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 知识库搜索
 */
public class SkSearchReqModel extends RequestModel {
    private String tokenStr;
    private String typeflag;// ALL、C、A、Q
    private String resourcetypenamemohu;// 搜索词
    /**
     * The page number stays 0 until it is set, and nothing here limits its range.
     */
    private int pageNo;

    public String getTokenStr() {
        return tokenStr;
    }

    public void setTokenStr(String tokenStr) {
        this.tokenStr = tokenStr;
    }

    public String getTypeflag() {
        return typeflag;
    }

    public void setTypeflag(String typeflag) {
        this.typeflag = typeflag;
    }

    public String getResourcetypenamemohu() {
        return resourcetypenamemohu;
    }

    public void setResourcetypenamemohu(String resourcetypenamemohu) {
        this.resourcetypenamemohu = resourcetypenamemohu;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
}
