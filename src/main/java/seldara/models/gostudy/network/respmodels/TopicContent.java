/*
 * Pairs a title with a description, both set once in the constructor and never changed, since
 * there are no setters; being Serializable, it can be put into an Intent or Bundle.
 */
package seldara.models.gostudy.network.respmodels;

import java.io.Serializable;

/**
 * 题目的一个选项或填空：title 为选项字母或空的序号（如 "A"、"(1)"），description 为内容。
 */
public class TopicContent implements Serializable {

    private String title;
    private String description;

    public TopicContent(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
