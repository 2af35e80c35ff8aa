package com.android.meituan.multiprocess;

/**
 * Marker of a local service object published through RemoteObjectRegistry.registerRemote and kept
 * by BinderRegistry next to its binder.
 */
public interface RemoteService {
}
