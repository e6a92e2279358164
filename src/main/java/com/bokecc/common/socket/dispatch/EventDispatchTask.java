/*
 * Runnable that delivers one socket event to the bus. Events registered in SocketEventBus.events
 * go to dispatchLocal with their arguments intact. For any other event, a trailing Ack is split
 * off and passed to dispatch separately.
 */
package com.bokecc.common.socket.dispatch;

/**
 * 事件分发任务
 *
 */
class EventDispatchTask implements Runnable {

    final SocketEventBus bus;
    final String event;
    final Object[] args;

    EventDispatchTask(SocketEventBus bus, String event, Object[] args) {
        this.bus = bus;
        this.event = event;
        this.args = args;
    }

    @Override
    public void run() {
        if (SocketEventBus.events.containsKey(event)) {
            bus.dispatchLocal(event, args);
            return;
        }

        // 最后一个参数若为 Ack，则单独取出作为回调
        int n = args.length - 1;
        Object[] listenerArgs;
        Ack ack = null;
        // The length check keeps an empty array (where n is -1) from being indexed; for args
        // ("msg", ack), listeners get ("msg") and ack becomes the callback.
        if (args.length > 0 && args[n] instanceof Ack) {
            listenerArgs = new Object[n];
            for (int i = 0; i < n; i ++) {
                listenerArgs[i] = args[i];
            }
            ack = (Ack) args[n];
        } else {
            listenerArgs = args;
        }

        bus.dispatch(event, listenerArgs, ack);
    }
}
