/*
 * Stand-in for Netroid's Network: sends a request and returns its answer.
 */
package com.vincestyling.netroid;

public interface Network {
    NetworkResponse performRequest(Request<?> request, Delivery delivery) throws NetroidError;
}
