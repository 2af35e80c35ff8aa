package com.meituan.doraemon.api.router;

/**
 * Receives events routed to one mini app, with the action and its data string.
 */
public interface IMCEventReceiver {
    void onReceive(String action, String data);
}
