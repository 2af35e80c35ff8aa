package com.android.meituan.multiprocess;

import android.content.Context;
import android.os.IBinder;

import com.android.meituan.multiprocess.init.Callback2;
import com.android.meituan.multiprocess.init.TypeTransfer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide state of the multi-process IPC library: the application context and the debug flag
 * read by IpcEvents and ProcessChecker.
 */
public final class ChangeAccountCallback {

    private static volatile Context sContext;
    private static volatile boolean sDebug;

    private ChangeAccountCallback() {
    }

    private static final Map<String, String> VALUES = new ConcurrentHashMap<>();

    /**
     * Keeps the application context and runs the app's set-up steps against this process's
     * registry: remote objects go to BinderRegistry, listeners to IpcEvents, values to a
     * process-wide table.
     */
    public static void register(Context context, Callback2 callback) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        RemoteObjectRegistry registry = new RemoteObjectRegistry() {
            @Override
            public <T extends IBinder, M extends RemoteService> void registerRemote(String authority, String name,
                    BinderRegistry.ServiceFactory<M> serviceFactory, BinderRegistry.BinderFactory<T> binderFactory) {
                BinderRegistry.register(authority, name, serviceFactory, binderFactory);
            }

            @Override
            public void addListener(EventListener listener) {
                IpcEvents.registerListener(listener);
            }

            @Override
            public void storeValue(String key, String value) {
                VALUES.put(key, value);
            }
        };
        callback.setLog(registry);
        callback.addService(registry);
        callback.addServiceManager(registry);
        callback.onAddTypeTransfer(new TypeTransfer());
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
