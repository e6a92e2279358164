/*
 * Holds a single live code string as a plain mutable value with no checks.
 */
package com.taltaren.ac.livedetail.bean;

public class LiveCodeContent {
    private String liveCode;

    public String getLiveCode() {
        return liveCode;
    }

    public void setLiveCode(String liveCode) {
        this.liveCode = liveCode;
    }
}
