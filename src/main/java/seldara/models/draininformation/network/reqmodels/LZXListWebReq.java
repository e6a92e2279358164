/*
 * Holds the three values a list or search page request carries, each read and written through a
 * plain getter and setter pair; any field left unset stays null.
 */
package seldara.models.draininformation.network.reqmodels;

import com.solsato.BaseFramework.libraries.common.model.RequestModel;

/**
 * 资讯列表页、搜索页的请求（WebView 地址中 ?data= 后的 JSON）
 */
public class LZXListWebReq extends RequestModel {
    private String tokenStr;
    private String typeflag;// F 财务资讯、A 案例、Q 问题、C 词条
    /**
     * The setter stores the term exactly as given and does no encoding of its own.
     */
    private String resourcetypenamemohu;// 搜索词，已 URL 编码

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
}
