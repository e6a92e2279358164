/*
 * Response carrying the single String url returned for a resource download, with no check on its
 * form.
 */
package seldara.models.gotostudyv6.datav6.modelv6.coursedetailv6.respmodel;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 资源下载Response
 */
public class LearnDetailResDownloadUrlRespModelV6 extends ResponseModel {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
