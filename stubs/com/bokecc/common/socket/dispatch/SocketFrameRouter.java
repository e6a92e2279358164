/*
 * Stand-in for the CC video SDK's SocketFrameRouter (com.bokecc.common.socket.dispatch, vendor
 * SDK, not served here): takes the socket's text and binary frames; the last of each is kept.
 */
package com.bokecc.common.socket.dispatch;

class SocketFrameRouter {
    String lastText;
    byte[] lastBinary;

    void decodeText(String text) {
        lastText = text;
    }

    void decodeBase(byte[] data) {
        lastBinary = data;
    }
}
