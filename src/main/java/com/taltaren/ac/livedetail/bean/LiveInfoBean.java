/*
 * Pairs a LiveDetailBean with a title string and an int item layout, so that one object carries a
 * detail record together with its heading.
 */
package com.taltaren.ac.livedetail.bean;

public class LiveInfoBean {
    private LiveDetailBean detailBean;
    private String title;
    private int itemLayout;

    /**
     * All three values are stored as given with no null check, and setters may later replace any
     * of them.
     */
    public LiveInfoBean(LiveDetailBean detailBean, String title, int itemLayout) {
        this.detailBean = detailBean;
        this.title = title;
        this.itemLayout = itemLayout;
    }

    public int getItemLayout() {
        return itemLayout;
    }

    public void setItemLayout(int itemLayout) {
        this.itemLayout = itemLayout;
    }

    public LiveDetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(LiveDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
