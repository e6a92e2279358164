/*
 * Stand-in for Netroid's BasicNetwork: sends the request through its HttpStack, turns a non-2xx
 * status into a ServerError, and lets the request read the body.
 */
package com.vincestyling.netroid.toolbox;

import com.vincestyling.netroid.Delivery;
import com.vincestyling.netroid.NetroidError;
import com.vincestyling.netroid.Network;
import com.vincestyling.netroid.NetworkResponse;
import com.vincestyling.netroid.Request;
import com.vincestyling.netroid.ServerError;
import com.vincestyling.netroid.stack.HttpStack;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import java.io.IOException;

public class BasicNetwork implements Network {
    private final HttpStack mHttpStack;

    /** The charset is for text bodies; the stand-in's requests read bytes, so it is not used. */
    public BasicNetwork(HttpStack httpStack, String defaultCharset) {
        mHttpStack = httpStack;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request, Delivery delivery) throws NetroidError {
        try {
            HttpResponse response = mHttpStack.performRequest(request);
            int status = response.getStatusLine().getStatusCode();
            if (status < 200 || status > 299) {
                HttpEntity entity = response.getEntity();
                if (entity != null && entity.getContent() != null) {
                    entity.getContent().close();
                }
                throw new ServerError("HTTP " + status + " for " + request.getUrl());
            }
            return new NetworkResponse(status, request.handleResponse(response, delivery));
        } catch (IOException e) {
            throw new NetroidError(e);
        }
    }
}
