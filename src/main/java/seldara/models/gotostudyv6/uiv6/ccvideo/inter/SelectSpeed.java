/*
 * Callback that receives the playback speed the user picked, as a float.
 */
package seldara.models.gotostudyv6.uiv6.ccvideo.inter;

/**
 * 选择倍速的回调
 */
public interface SelectSpeed {

    void selectedSpeed(float speed);
}
