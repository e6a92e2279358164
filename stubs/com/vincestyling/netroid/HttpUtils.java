/*
 * Stand-in for Netroid's HttpUtils.
 */
package com.vincestyling.netroid;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public class HttpUtils {

    public static boolean isGzipContent(HttpResponse response) {
        Header encoding = response.getFirstHeader("Content-Encoding");
        return encoding != null && encoding.getValue() != null && encoding.getValue().toLowerCase().contains("gzip");
    }
}
