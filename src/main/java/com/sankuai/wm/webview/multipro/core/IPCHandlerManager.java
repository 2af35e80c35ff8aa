/*
 * Holds the two binder handlers used for calls between the main process and the web process, and
 * picks the one the current process should use. A single shared instance keeps hostHandler and
 * clientHandler as public fields that other code assigns. getIPCHandler chooses between them by
 * asking MultiProcessUtils which process is running, and isAvailable passes that choice through
 * isHandlerAvailable before it is used. A method that starts with a PatchProxy.isSupport check
 * returns the dispatched result instead of running its own body when that check passes.
 */
package com.sankuai.wm.webview.multipro.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.utils.AppLogger;

public final class IPCHandlerManager {

    public static ChangeQuickRedirect changeQuickRedirect;


    static {
        Paladin.record(-1306206210641682394L);
    }

    public static final String TAG = "IPCHandlerManager";
    public IPCHandler hostHandler;
    public IPCHandler clientHandler;

    /**
     * Created eagerly when the class loads, so getInstance never returns null, but both handler
     * fields stay null until assigned.
     */
    public static IPCHandlerManager instance = new IPCHandlerManager();

    public static IPCHandlerManager getInstance() {
        return instance;
    }

    private void setClientHandler(IPCHandler handler) {
        clientHandler = handler;
    }

    // Picks the handler that talks to the other process, depending on the current one.
    public final IPCHandler getIPCHandler() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IPCHandlerManager.changeQuickRedirect;
        IPCHandler iPCHandler = null;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "73bb0aff6efe79f6bf72b968b01c2da5", 4611686018427387904L)) {
            return (IPCHandler) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "73bb0aff6efe79f6bf72b968b01c2da5");
        }
        // The main process gets clientHandler and the web process gets hostHandler. In any other
        // process neither check matches, so null is returned and isHandlerAvailable then rejects
        // it.
        if (MultiProcessUtils.isMainProcess()) {
            iPCHandler = clientHandler;
        } else if (MultiProcessUtils.isWebProcess()) {
            iPCHandler = hostHandler;
        }
        return iPCHandler;
    }

    public static boolean isHandlerAvailable(IPCHandler ipcHandler) {
        Object[] objArr = {ipcHandler};
        ChangeQuickRedirect changeQuickRedirect = IPCHandlerManager.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "63a6cb4fa5f2f35139360cd54cf032b8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "63a6cb4fa5f2f35139360cd54cf032b8")).booleanValue();
        }
        // The checks run in a fixed order. Null comes first because the later checks call
        // asBinder. pingBinder fails when the process behind the binder has died. The self check
        // runs last.
        if (ipcHandler == null) {
            AppLogger.logInfo(TAG, "ipcHandler is null. ");
            return false;
        }
        if (!ipcHandler.asBinder().pingBinder()) {
            AppLogger.logInfo(TAG, " host process is gone. ");
            return false;
        }
        if (!isNotSelf(ipcHandler)) {
            AppLogger.logInfo(TAG, " Ipc handler is self. ");
            return false;
        }
        return true;
    }

    public static boolean isAvailable() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = IPCHandlerManager.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "85de8466779b3fccb244dfa302cde6b8", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "85de8466779b3fccb244dfa302cde6b8")).booleanValue() : isHandlerAvailable(instance.getIPCHandler());
    }

    /**
     * True only when asBinder returns an object other than the handler itself, so a handler that
     * is its own binder counts as self and is refused.
     */
    private static boolean isNotSelf(IPCHandler handler) {
        Object[] objArr = {handler};
        ChangeQuickRedirect changeQuickRedirect = IPCHandlerManager.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "ff1d4cff3c6dee0d502a55bfadbc7ebe", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "ff1d4cff3c6dee0d502a55bfadbc7ebe")).booleanValue() : handler.asBinder() != handler;
    }
}
