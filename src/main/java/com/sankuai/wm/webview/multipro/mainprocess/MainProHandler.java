/*
 * Main-process IPC handler that records callbacks registered by other processes, keyed by process
 * name, and resolves the one registered as ":webview". Registration adds the handler to a
 * RemoteCallbackList and refreshes the IPCHandlerManager client handler. For ":webview" it also
 * links a death recipient that fires the callback stored in DeathCallbackHolder. Lookups reuse the
 * handler cached in mWebCallback while its binder stays alive; otherwise they scan the list inside
 * a begin/finish broadcast pair, under this object's lock.
 */
package com.sankuai.wm.webview.multipro.mainprocess;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.sankuai.wm.webview.multipro.core.AbsIPCHandler;
import com.sankuai.wm.webview.multipro.core.IPCHandler;
import com.sankuai.wm.webview.multipro.core.IPCHandlerManager;
import com.sankuai.wme.utils.AppLogger;

public class MainProHandler extends AbsIPCHandler {

    public static final String TAG = "MainProHandler";

    public volatile IPCHandler mWebCallback;

    public RemoteCallbackList<IPCHandler> mCallbackList = new RemoteCallbackList<>();
    /**
     * Item count from the last beginBroadcast; it starts at -1, which makes the lookup loop run
     * zero times.
     */
    public volatile int mCallbackCount = -1;

    /**
     * Linked only for the ":webview" registrant, and runs on a binder thread when that process
     * dies.
     */
    public IBinder.DeathRecipient webProcessDeathRecipient = new IBinder.DeathRecipient() {

        @Override
        public final void binderDied() {
            DeathCallbackHolder.DeathCallback webDeathCallback = DeathCallbackHolder.getDeathCallback();
            AppLogger.logInfo(TAG, "webDeathCallback " + (webDeathCallback == null ? "null" : "not null"));
            if (webDeathCallback != null) {
                webDeathCallback.onWebProcessDied();
            }
        }
    };

    public MainProHandler(Context context) {
        super(context);
        AppLogger.logInfo(TAG, "init MainProHandler");
    }

    @Override
    public void registerListener(IPCHandler handler, String procName) {
        if (handler == null || procName == null) {
            return;
        }
        // The procName is stored as the cookie, which getWebCallback matches against.
        mCallbackList.register(handler, procName);
        // Runs on every registration, so the client handler is refreshed even when another process
        // registers; it stays null until a ":webview" handler can be found.
        IPCHandlerManager.getInstance().clientHandler = getWebCallback(":webview");
        if (":webview".equals(procName)) {
            try {
                AppLogger.logInfo(TAG, "set death recipient");
                handler.asBinder().linkToDeath(webProcessDeathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void unregisterListener(IPCHandler handler, String procName) {
        if (null != handler) {
            mCallbackList.unregister(handler);
            IPCHandlerManager.getInstance().clientHandler = null;
        }
    }

    private IPCHandler getWebCallback(String procName) {
        if (procName == null) {
            return null;
        }
        synchronized (this) {
            if (null != mWebCallback && mWebCallback.asBinder().isBinderAlive()) {
                return mWebCallback;
            }
            // A broadcast is the only way to read items and cookies; the finally block pairs it
            // with finishBroadcast even when the loop returns early.
            beginBroadCast();
            try {
                for (int i = 0; i < mCallbackCount; i++) {
                    if (procName.equals(mCallbackList.getBroadcastCookie(i))) {
                        mWebCallback = mCallbackList.getBroadcastItem(i);
                        mWebCallback = IPCHandler.Stub.asInterface(mWebCallback.asBinder());
                        return mWebCallback;
                    }
                }
            } finally {
                mCallbackList.finishBroadcast();
            }
            return null;
        }
    }

    /**
     * If a broadcast is already open, this ends it and starts again instead of failing, then
     * returns the new count.
     */
    private int beginBroadCast() {
        try {
            mCallbackCount = mCallbackList.beginBroadcast();
        } catch (IllegalStateException e) {
            // 这儿在beginBroadcast过程中异常抛出
            // java.lang.IllegalStateException: beginBroadcast() called while already in a broadcast
            mCallbackList.finishBroadcast();
            mCallbackCount = mCallbackList.beginBroadcast();
        }
        return mCallbackCount;
    }

}
