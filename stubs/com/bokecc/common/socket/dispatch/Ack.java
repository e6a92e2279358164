/*
 * Stand-in for the CC video SDK's socket Ack (com.bokecc.common.socket.dispatch, vendor SDK, not
 * served here): the reply callback that may end an event's arguments.
 */
package com.bokecc.common.socket.dispatch;

interface Ack {
    void call(Object... args);
}
