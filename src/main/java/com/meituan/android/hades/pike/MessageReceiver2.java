package com.meituan.android.hades.pike;

/**
 * Receives one decoded Pike message with its RRPC id (null for plain messages).
 */
public interface MessageReceiver2 {
    void onReceive(String rrpcId, String msg);
}
