package com.meituan.mtwebkit;

import android.os.Handler;

/**
 * One end of a message channel between the app and a page, as the web view kernel in use
 * provides it.
 */
public abstract class MTWebMessagePort {

    /**
     * Receives the messages that arrive on a port.
     */
    public static abstract class WebMessageCallback {
        public void onMessage(MTWebMessagePort port, MTWebMessage message) {
        }
    }

    public abstract void postMessage(MTWebMessage message);

    public abstract void close();

    public abstract void setWebMessageCallback(WebMessageCallback callback);

    /**
     * As setWebMessageCallback(callback), with the callback run on the handler's thread.
     */
    public abstract void setWebMessageCallback(WebMessageCallback callback, Handler handler);
}
