/*
 * Stand-in for Netroid's RequestPerformer: runs one request on the calling thread and reports each
 * step through the delivery (pre-execute, networking, success or error, finish).
 */
package com.vincestyling.netroid;

public class RequestPerformer {

    public static void perform(Request<?> request, Network network, Delivery delivery) {
        delivery.postPreExecute(request);
        try {
            if (request.isCanceled()) {
                delivery.postCancel(request);
                return;
            }
            request.prepare();
            delivery.postNetworking(request);
            NetworkResponse networkResponse = network.performRequest(request, delivery);
            Response<?> response = request.parseNetworkResponse(networkResponse);
            if (response.isSuccess()) {
                delivery.postResponse(request, response);
            } else {
                delivery.postError(request, response.errorDetail);
            }
        } catch (NetroidError e) {
            delivery.postError(request, e);
        } catch (RuntimeException e) {
            delivery.postError(request, new NetroidError(e));
        } finally {
            delivery.postFinish(request);
        }
    }
}
