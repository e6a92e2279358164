/*
 * Data holder for one page of live classes. It does no parsing or checking of its own, and times
 * and class hours stay as the text the server sent.
 */
package com.taltaren.ac.livelist.bean;

import java.util.List;

/**
 * The content of a live-list reply: my live classes of one state (进行中 or 已结束).
 */
public class LiveBean {
    /**
     * Null until it is set or filled, so callers should test it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One live class of the list. coverPath is relative to the image host.
     */
    public static class ListBean {
        /**
         * An int, so an absent value reads as 0 rather than null.
         */
        private int productId;
        private String productName;
        /**
         * Kept as text; nothing here parses it as a date or time.
         */
        private String startTime;
        /**
         * Also text, not a number, so arithmetic on it needs parsing first.
         */
        private String classHour;
        private String coverPath;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getClassHour() {
            return classHour;
        }

        public void setClassHour(String classHour) {
            this.classHour = classHour;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }
    }
}
