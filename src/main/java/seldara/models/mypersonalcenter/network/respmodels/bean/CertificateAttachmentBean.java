/*
 * One cell of a certificate's picture grid, either a real image or the add-picture cell. Both
 * flags are public fields, and the image address is set only by the three-argument constructor.
 */
package seldara.models.mypersonalcenter.network.respmodels.bean;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 证书附件（图片）。同一列表里也放"添加图片"格子（isInsertIcon）；isFromNet 表示图片已在服务器上，
 * 更新时按地址保留，不再上传。
 */
public class CertificateAttachmentBean extends ResponseModel {

    public boolean isInsertIcon;
    public boolean isFromNet;
    /**
     * 图片地址：服务器上的 URL，或本地文件路径
     */
    private String imgUrl;

    /**
     * Leaves imgUrl null, which is what the add-picture cell is built with.
     */
    public CertificateAttachmentBean(boolean isInsertIcon, boolean isFromNet) {
        this.isInsertIcon = isInsertIcon;
        this.isFromNet = isFromNet;
    }

    public CertificateAttachmentBean(boolean isInsertIcon, boolean isFromNet, String imgUrl) {
        this(isInsertIcon, isFromNet);
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
