/*
 * Stand-in for Netroid's HttpStack: sends a request and returns the HTTP answer, body unread.
 */
package com.vincestyling.netroid.stack;

import com.vincestyling.netroid.Request;

import org.apache.http.HttpResponse;

import java.io.IOException;

public interface HttpStack {
    HttpResponse performRequest(Request<?> request) throws IOException;
}
