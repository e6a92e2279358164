/*
 * Stand-in for Netroid's NetworkResponse: the status and body bytes of an HTTP answer.
 */
package com.vincestyling.netroid;

public class NetworkResponse {
    public final int statusCode;
    /** Null when the request wrote its body elsewhere (a file download). */
    public final byte[] data;

    public NetworkResponse(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }
}
