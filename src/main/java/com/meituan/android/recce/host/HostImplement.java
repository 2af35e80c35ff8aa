// Stand-in for Recce's host bridge HostImplement (the native Recce engine is not rebuilt; not the original).
package com.meituan.android.recce.host;

import android.content.Context;
import android.util.Log;

import com.meituan.android.recce.events.RecceEventResult;

/**
 * Holds the view and bridge handlers a bundle would run against. There is no engine here: start
 * logs that no engine is present, events return no result.
 */
public class HostImplement implements HostInterface {
    public static final String TAG = "HostImplement";

    public HostViewHandler viewHandler;
    public HostBridgeHandler bridgeHandler;
    public final String bundlePath;
    public final HostThread hostThread;
    public final boolean runInline;

    public HostImplement(HostViewHandler viewHandler, HostBridgeHandler bridgeHandler, String bundlePath,
                         HostThread hostThread, boolean runInline) {
        this.viewHandler = viewHandler;
        this.bridgeHandler = bridgeHandler;
        this.bundlePath = bundlePath;
        this.hostThread = hostThread;
        this.runInline = runInline;
    }

    public static void launch(Context context) {
        Log.w(TAG, "launch: no Recce engine");
    }

    public boolean callbackSend(long callbackRef, byte[] data) {
        return false;
    }

    @Override
    public void runStart(byte[] data) {
        Log.w(TAG, "runStart: no Recce engine for " + bundlePath);
    }

    @Override
    public void restoreRecceInstanceState(byte[] data) {
    }

    @Override
    public void drop() {
        viewHandler = null;
        bridgeHandler = null;
    }

    @Override
    public void dispatchEvent(int tag, int eventId, String data) {
    }

    @Override
    public void dispatchEvent(String name, String data) {
    }

    @Override
    public RecceEventResult dispatchEventWithResult(int eventType, String name, String data) {
        return null;
    }

    @Override
    public RecceEventResult recceEventWithResult(int eventType, String name, String data) {
        return null;
    }
}
