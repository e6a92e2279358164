/*
 * Holds just one description string, read and written through a getter and a setter, and null
 * until set.
 */
package seldara.models.gostudy.network.respmodels.bean;

import java.io.Serializable;

/**
 * 问卷信息，description 非空时先显示问卷说明页
 */
public class QuestionnaireBean implements Serializable {

    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
