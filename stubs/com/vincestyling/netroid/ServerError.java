/*
 * Stand-in for Netroid's ServerError: the server answered, but not with the content asked for.
 */
package com.vincestyling.netroid;

public class ServerError extends NetroidError {

    public ServerError(String message) {
        super(message);
    }
}
