/*
 * Stand-in for the CC video SDK's socket Emitter (com.bokecc.common.socket.emitter, vendor SDK,
 * not served here): only its listener type is used.
 */
package com.bokecc.common.socket.emitter;

public class Emitter {
    public interface Listener {
        void call(Object... args);
    }
}
