/*
 * Stand-in for Netroid's NetroidError: why a request failed.
 */
package com.vincestyling.netroid;

public class NetroidError extends Exception {

    public NetroidError(String message) {
        super(message);
    }

    public NetroidError(Throwable cause) {
        super(cause);
    }
}
