/*
 * One favourited discussion topic from the server reply, holding the favourite's int id, a user
 * name, a time string, the text, pname and a url; every field is filled from the reply and only
 * read through getters.
 */
package seldara.models.mypersonalcenter.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 收藏的交流话题
 */
public class ExchangeCollectRespModel extends ResponseModel {
    private int uc_id;
    private String userName;
    private String uc_createTime;
    private String text;
    private String pname;
    private String url;

    public int getUc_id() {
        return uc_id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUc_createTime() {
        return uc_createTime;
    }

    public String getText() {
        return text;
    }

    public String getPname() {
        return pname;
    }

    public String getUrl() {
        return url;
    }
}
