/*
 * Emitter listener that routes an incoming socket frame by the type of its first argument: a
 * String goes to decodeText, a byte[] goes to decodeBase, and anything else is ignored.
 */
package com.bokecc.common.socket.dispatch;

import com.bokecc.common.socket.emitter.Emitter;

/**
 * 将收到的文本或二进制数据交给解析
 *
 * */
class SocketMessageListener implements Emitter.Listener {
    final SocketFrameRouter router;

    SocketMessageListener(SocketFrameRouter router) {
        this.router = router;
    }

    @Override
    public void call(Object... args) {
        if (args[0] instanceof String) {
            router.decodeText((String) args[0]);
        } else if (args[0] instanceof byte[]) {
            router.decodeBase((byte[]) args[0]);
        }
    }
}
