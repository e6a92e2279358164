/*
 * Stand-in for Netroid's HttpClientStack (meant for very old Android versions). The stand-in sends
 * through HttpURLConnection as HurlStack does.
 */
package com.vincestyling.netroid.stack;

public class HttpClientStack extends HurlStack {

    public HttpClientStack(String userAgent) {
        super(userAgent, null);
    }
}
