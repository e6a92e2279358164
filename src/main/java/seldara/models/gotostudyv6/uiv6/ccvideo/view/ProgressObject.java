/*
 * Holds a single total duration value, with a setter that returns the object so calls can be
 * chained.
 */
package seldara.models.gotostudyv6.uiv6.ccvideo.view;

public class ProgressObject {
    /**
     * 总时长
     */
    int duration ;


    public int getDuration() {
        return duration;
    }

    public ProgressObject setDuration(int duration) {
        this.duration = duration;
        return this;
    }



}
