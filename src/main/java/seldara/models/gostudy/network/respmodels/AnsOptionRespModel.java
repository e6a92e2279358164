/*
 * Holds an option's picture addresses as an array; the getter returns the stored array itself, not
 * a copy.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 选项的附加图片
 */
public class AnsOptionRespModel extends ResponseModel {

    private String[] pics;

    public String[] getPics() {
        return pics;
    }

    public void setPics(String[] pics) {
        this.pics = pics;
    }
}
