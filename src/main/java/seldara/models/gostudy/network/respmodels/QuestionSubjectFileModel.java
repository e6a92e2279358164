/*
 * Describes one file attached to a question by name, extension and address, each with a getter and
 * a setter.
 */
package seldara.models.gostudy.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

/**
 * 题目附件
 */
public class QuestionSubjectFileModel extends ResponseModel {

    private String fileName;
    /**
     * Stored without any checks, so whether the file type is supported is up to the caller.
     */
    private String suffix;//扩展名，如 pdf
    private String url;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
