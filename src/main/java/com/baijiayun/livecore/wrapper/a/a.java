package com.baijiayun.livecore.wrapper.a;

import android.text.TextUtils;

/**
 * RTMP/RTP推流URL构建工具类
 * <p>
 * - RTMP: rtmp://{ip}:1935/mgclient/{streamId}
 * - RTP: rtp://{ip}:{port}
 */
public class a {

    /** App名称 */
    public static final String pD = "mgclient";

    /** RTMP端口 */
    public static final int pC = 1935;

    /**
     * 构建流ID
     * 格式: {roomNumber}-{role}{userNumber(三位)}1
     */
    public static String d(String roomNumber, String role, int userNumber) {
        // The trailing digit is always 1. userNumber is zero-padded to at least three digits and
        // never cut, so d("123", "a", 7) gives "123-a0071" and userNumber 1234 gives "123-a12341".
        return String.format("%s-%s%03d%d", roomNumber, role, userNumber, 1L);
    }

    /**
     * 构建RTMP推流地址
     *
     * @param ip       推流IP
     * @param streamId 流ID
     * @return RTMP推流URL
     */
    public static String b(String ip, String streamId) {
        return String.format("rtmp://%s:%d/%s/%s", ip, pC, pD, streamId);
    }

    /**
     * 构建RTMP流地址
     *
     * @param ip       IP地址
     * @param streamId 流ID
     * @return RTMP流URL
     */
    public static String c(String ip, String streamId) {
        // Builds the same string as b().
        return String.format("rtmp://%s:%d/%s/%s", ip, pC, pD, streamId);
    }

    /**
     * 构建RTP推流地址
     *
     * @param ip   推流IP
     * @param port 端口
     * @return RTP推流URL
     */
    public static String w(String ip, int port) {
        return String.format("rtp://%s:%d", ip, port);
    }

    /**
     * 从流地址中提取 push/pull 之后、第一个 "-" 之前的部分
     */
    public static String V(String rtmpUrl) {
        if (TextUtils.isEmpty(rtmpUrl)) return "";
        try {
            int start = 0;
            // "push" is checked after "pull", so it wins when both appear. With neither, start
            // stays 0 and the result begins at index 4.
            if (rtmpUrl.contains("pull")) start = rtmpUrl.indexOf("pull");
            if (rtmpUrl.contains("push")) start = rtmpUrl.indexOf("push");
            // 跳过 "push"/"pull" 四个字符
            return rtmpUrl.substring(start + 4, rtmpUrl.indexOf("-", start + 4));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
