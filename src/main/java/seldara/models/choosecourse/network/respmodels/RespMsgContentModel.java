package seldara.models.choosecourse.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * Compatibility-mode reply {"statusCode":"…","content":"…"}; content "222" means the session has
 * expired.
 */
public class RespMsgContentModel extends ResponseModel {

    private String statusCode;
    private String content;

    public String getStatusCode() {
        return statusCode;
    }

    public String getContent() {
        return content;
    }
}
