/*
 * Stand-in for the CC video SDK's SocketEventBus (com.bokecc.common.socket.dispatch, vendor SDK,
 * not served here): local events go to their registered listener; other events are recorded.
 */
package com.bokecc.common.socket.dispatch;

import com.bokecc.common.socket.emitter.Emitter;

import java.util.HashMap;
import java.util.Map;

class SocketEventBus {
    static final Map<String, Emitter.Listener> events = new HashMap<>();

    String lastEvent;
    Object[] lastArgs;
    Ack lastAck;

    void dispatchLocal(String event, Object[] args) {
        events.get(event).call(args);
    }

    void dispatch(String event, Object[] args, Ack ack) {
        lastEvent = event;
        lastArgs = args;
        lastAck = ack;
    }
}
