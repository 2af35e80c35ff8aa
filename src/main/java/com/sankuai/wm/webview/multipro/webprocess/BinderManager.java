/*
 * Keeps one binding from the web process to MainProHandlerService in the main process and exposes
 * the IPCHandler it returns. The constructor starts the bind. onServiceConnected stores the
 * handler, registers the web-side callback, publishes the handler to IPCHandlerManager, starts the
 * service with a ready flag of true and tells listeners. If the remote binder dies, the death
 * recipient undoes those steps, starts the service with the flag false and binds again until the
 * retry limit is passed. The static isConnecting flag keeps a second bind from starting while one
 * is pending.
 */
package com.sankuai.wm.webview.multipro.webprocess;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wm.webview.multipro.core.IPCHandler;
import com.sankuai.wm.webview.multipro.core.IPCHandlerManager;
import com.sankuai.wm.webview.multipro.mainprocess.MainProHandlerService;
import com.sankuai.wm.webview.multipro.utils.ForegroundHelper;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wm.webview.multipro.utils.WebProcessSniffer;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton; the instance, the retry counter, the pending-bind flag and the listener
 * list are static, while the handler and callback belong to the single instance.
 */
public class BinderManager {
    /**
     * Intent extra key for the boolean that startMainService sends: true after a connection, false
     * after the binder died.
     */
    public static final String EXTRA_READY = "r";
    public static final String TAG = "BinderManager";
    /**
     * Compared with the value reconnectCount held before its increment in binderDied, so the check
     * only returns early once that old value exceeds 2.
     */
    public static final int MAX_RECONNECT_COUNT = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public IPCHandler ipcHandler;
    public WebProCallbackImpl callback;
    public static volatile BinderManager instance = null;
    /**
     * Set back to 0 on every successful connection, so it counts binder deaths since the last
     * connect.
     */
    public static volatile int reconnectCount = 0;
    /**
     * Set from the result of bindService and cleared when the service connects, disconnects or
     * dies, so connectMainService returns early while a bind is pending.
     */
    public static volatile boolean isConnecting = false;
    public static volatile List<ConnectionListener> listeners;
    /**
     * Main-process connection callbacks; all handler setup is done on connect, and cleanup is left
     * to the death recipient.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            // When changeQuickRedirect is set and PatchProxy.isSupport accepts the call,
            // PatchProxy.accessDispatch handles it instead and the body is skipped; the same guard
            // opens the other methods below, except the constructor.
            if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false,
                    "c8e48917ef0e45c6946497f88eab5b5d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false,
                        "c8e48917ef0e45c6946497f88eab5b5d");
                return;
            }

            AppLogger.logInfo(TAG, "onServiceDisconnected");
            // Only the pending flag is cleared here; the handler is left in place until binderDied
            // clears it.
            isConnecting = false;
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder binder) {
            if (PatchProxy.isSupport(new Object[]{name, binder}, this, changeQuickRedirect,
                    false, "f7ea9c8550be8683705f02b37e2c9ef9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{name, binder}, this, changeQuickRedirect, false,
                        "f7ea9c8550be8683705f02b37e2c9ef9");
                return;
            }

            AppLogger.logInfo(TAG, "onServiceConnected IBinder:" + binder);
            // Wraps the raw binder as the IPCHandler that the calls below and other classes go
            // through.
            ipcHandler = IPCHandler.Stub.asInterface(binder);
            reconnectCount = 0;
            isConnecting = false;
            try {
                // Linking before the other steps means a later death of the main process reaches
                // deathRecipient; if linking throws, the error is printed and setup carries on.
                ipcHandler.asBinder().linkToDeath(deathRecipient, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Order matters: the callback is registered and the handler published before the
            // service is told the web side is ready and before listeners run, so listeners can use
            // the handler at once.
            registerCallback();
            setCoreHandler();
            startMainService(true);
            notifyListeners();
        }
    };
    /**
     * Runs when the main-process binder dies and undoes the connect steps in reverse order before
     * trying to bind again.
     */
    public IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void binderDied() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                    "c6ebcae23106d8fd858396903e965ea3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                        "c6ebcae23106d8fd858396903e965ea3");
                return;
            }

            AppLogger.logInfo(TAG, "service on deathRecipient");
            // ipcHandler is still set at this point, so the unregister is attempted on the dead
            // binder; any RemoteException it raises is caught inside unregisterCallback.
            unregisterCallback();
            // Must run before clearBinder, which nulls ipcHandler.
            ipcHandler.asBinder().unlinkToDeath(deathRecipient, 0);
            clearBinder();
            // 重置连接状态
            isConnecting = false;
            // Starts the service with the ready flag set to false.
            startMainService(false);
            // give up reconnecting once the retry count has passed the limit
            int i = reconnectCount++;
            // Example: deaths with no reconnect between them see old values 0, 1 and 2 and rebind
            // each time; the fourth sees 3, which is over the limit, so it reports and stops.
            if (i > MAX_RECONNECT_COUNT) {
                WebProcessSniffer.reportSmell("web_process_state", "restart_main_service_max",
                        "main service binder died", "reconnect count = " + reconnectCount);
                return;
            }
            // Runs after isConnecting was reset above, so the pending-bind guard does not block
            // this rebind.
            connectMainService();
            WebProcessSniffer.reportNormal("web_process_state", "restart_main_service");
        }
    };

    static {
        Paladin.record(7779969159452873360L);
    }

    /**
     * Makes the current handler visible through IPCHandlerManager; clearBinder nulls it again.
     */
    private void setCoreHandler() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "4bb516e8e7f0a69871237f4a8402bc44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "4bb516e8e7f0a69871237f4a8402bc44");
            return;
        }

        IPCHandlerManager.getInstance().hostHandler = ipcHandler;
    }

    /**
     * Unbinds only in debug mode and returns whether it did; in other builds it does nothing and
     * returns false.
     */
    public boolean unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "522ec31d1adcbfb0e0635fa7b8cc2f93", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "522ec31d1adcbfb0e0635fa7b8cc2f93");
        }

        if (AppEnv.isDebugMode() && serviceConnection != null) {
            context.unbindService(serviceConnection);
            return true;
        }
        return false;
    }

    /**
     * Private so instances come only from getInstance; the bind starts during construction.
     */
    private BinderManager(Context context) {
        this.context = context;
        callback = new WebProCallbackImpl(context);
        connectMainService();
    }

    /**
     * Passes the trim request on to the callback when there is one.
     */
    private void trimMemory() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "2e0de3333eaf1c50f12296a7e70f8358", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "2e0de3333eaf1c50f12296a7e70f8358");
            return;
        }

        if (callback != null) {
            callback.onTrimMemory();
        }
    }

    /**
     * Registers the web-side callback with the main process under the ":webview" key; it does
     * nothing when no handler is held.
     */
    private void registerCallback() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "a95ef7584b89c6b338a0cf979d499b7c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "a95ef7584b89c6b338a0cf979d499b7c");
            return;
        }

        AppLogger.logInfo(TAG, "registerCallback");
        try {
            if (ipcHandler != null) {
                ipcHandler.registerListener(callback, ":webview");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counterpart of registerCallback, using the same callback and key.
     */
    private void unregisterCallback() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "c0a8966caef5ff66d08b9e2906e89db4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "c0a8966caef5ff66d08b9e2906e89db4");
            return;
        }

        AppLogger.logInfo(TAG, "unregistCallback");
        try {
            if (ipcHandler != null) {
                ipcHandler.unregisterListener(callback, ":webview");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so two threads cannot both pass the isConnecting check and bind twice.
     */
    public synchronized void connectMainService() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "bf97af20b73e00ab1998d2b517316882", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "bf97af20b73e00ab1998d2b517316882");
            return;
        }

        AppLogger.logInfo(TAG, "connectBinderPoolService, " + reconnectCount + ", sIsConnectting=" + isConnecting);
        if (isConnecting) {
            return;
        }
        Intent intent = new Intent(context, MainProHandlerService.class);
        // BIND_AUTO_CREATE creates the service if it is not yet running.
        boolean ret = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        AppLogger.logInfo(TAG, "connectBinderPoolService , result: " + ret);
        isConnecting = ret;
        if (ret) {
            WebProcessSniffer.reportNormal("web_process_state", "start_main_service");
        } else {
            // On a failed bind the connection is unbound right away and isConnecting stays false,
            // so a later call can try again.
            context.unbindService(serviceConnection);
            WebProcessSniffer.reportSmell("web_process_state", "bind_main_service_error", "bind main service fail", "");
        }
    }

    /**
     * The boolean goes to the service as EXTRA_READY: true from onServiceConnected, false from
     * binderDied.
     */
    private void startMainService(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)},
                this, changeQuickRedirect, false, "e85ce460308a019e00e50fd1ea6326ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                    false, "e85ce460308a019e00e50fd1ea6326ba");
            return;
        }

        // Returns early when MultiProcessUtils.isProcessRunning reports false for the argument
        // passed.
        if (!MultiProcessUtils.isProcessRunning("")) {
            return;
        }

        Intent intent = new Intent(context, MainProHandlerService.class);
        intent.putExtra(EXTRA_READY, z);
        AppLogger.logInfo(TAG, "start service ready " + z);
        try {
            ForegroundHelper.startServiceCompat(TAG, context, intent);
        } catch (Exception exception) {
            // Start failures are rethrown in debug builds and swallowed otherwise.
            if (AppEnv.isDebugMode()) {
                throw exception;
            }
        }
    }

    /**
     * Creates the shared list on first use; adding the same listener twice means it is notified
     * twice.
     */
    private void addListener(ConnectionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false,
                "b24e3d6518060a956a7ae44aa8322cce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false,
                    "b24e3d6518060a956a7ae44aa8322cce");
            return;
        }

        if (BinderManager.listeners == null) {
            BinderManager.listeners = new ArrayList<>();
        }
        BinderManager.listeners.add(listener);
    }

    /**
     * Does nothing if no listener was ever added.
     */
    private void removeListener(ConnectionListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false,
                "a9b14bd594b80b6c0ada1c03bdd7967b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false,
                    "a9b14bd594b80b6c0ada1c03bdd7967b");
            return;
        }

        if (BinderManager.listeners == null) {
            return;
        }
        BinderManager.listeners.remove(listener);
    }

    /**
     * Called only after a successful connect, so each listener runs once per connection, including
     * reconnects.
     */
    private void notifyListeners() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "0c314682c5dca1b675d184d8a4139a7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "0c314682c5dca1b675d184d8a4139a7f");
            return;
        }

        if (listeners != null) {
            for (ConnectionListener listener : listeners) {
                listener.onBinderReady();
            }
        }
    }

    /**
     * Drops both the local handler and the one published through IPCHandlerManager so callers do
     * not use the dead binder.
     */
    private void clearBinder() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "4e0808e6d54806c5fd936430e64acc8c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "4e0808e6d54806c5fd936430e64acc8c");
            return;
        }

        ipcHandler = null;
        IPCHandlerManager.getInstance().hostHandler = null;
    }

    /**
     * Double-checked locking on the volatile instance field; only the context from the first call
     * is kept, and later contexts are ignored.
     */
    public static BinderManager getInstance(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true,
                "236d296e022733ee122925315e39096f", 4611686018427387904L)) {
            return (BinderManager) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true,
                    "236d296e022733ee122925315e39096f");
        }

        if (instance == null) {
            synchronized (BinderManager.class) {
                if (instance == null) {
                    instance = new BinderManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Told each time the main-process binder connects and the handler is ready to use.
     */
    public static interface ConnectionListener {
        void onBinderReady();
    }
}
