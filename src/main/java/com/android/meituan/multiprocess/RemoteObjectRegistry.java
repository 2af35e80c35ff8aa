/*
 * Declares the public entry points for registering a remote service and binder pair, adding an
 * event listener, and storing a string value.
 */
package com.android.meituan.multiprocess;

import android.os.IBinder;

public interface RemoteObjectRegistry {

    <T extends IBinder, M extends RemoteService> void registerRemote(String authority, String name, BinderRegistry.ServiceFactory<M> serviceFactory, BinderRegistry.BinderFactory<T> binderFactory);

    void addListener(EventListener listener);

    void storeValue(String key, String value);

}
