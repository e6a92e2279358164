package com.taltaren.ac.livelist.bean;

import java.util.List;

/**
 * Content of the live-class list reply: one page of live classes.
 */
public class LiveBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int productId;
        private String productName;
        private String startTime;
        private String classHour;
        private String coverPath;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getClassHour() {
            return classHour;
        }

        public String getCoverPath() {
            return coverPath;
        }
    }
}
