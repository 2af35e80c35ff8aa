package com.meituan.android.recce.host;

import com.meituan.android.recce.events.RecceEventResult;

/**
 * The running page bundle as seen from Java: start it, send it events, save its state and drop
 * it.
 */
public interface HostInterface {
    void runStart(byte[] data);

    void restoreRecceInstanceState(byte[] data);

    void drop();

    void dispatchEvent(int tag, int eventId, String data);

    void dispatchEvent(String name, String data);

    RecceEventResult dispatchEventWithResult(int eventType, String name, String data);

    RecceEventResult recceEventWithResult(int eventType, String name, String data);
}
