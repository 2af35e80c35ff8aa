/*
 * Keeps two process-wide tables, one of local service objects and one of binders, both keyed by
 * authority and name joined with an underscore. register fills both entries from the given
 * factories under the class lock, and getService and getBinder read them back under that same
 * lock, so a lookup finds something only after register ran with the same non-empty pair. An empty
 * authority or name gives no key, so register does nothing and both lookups return null.
 */
package com.android.meituan.multiprocess;

import android.os.IBinder;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class BinderRegistry {

    private static final Map<String, RemoteService> SERVICES = new HashMap<>();
    private static final Map<String, IBinder> BINDERS = new HashMap<>();

    @SuppressWarnings("unchecked")
    static <T> void register(String authority, String name, BinderRegistry.ServiceFactory<?> localServiceFactory, BinderRegistry.BinderFactory<?> binderFactory) {
        String key = buildKey(authority, name);
        if (key == null) {
            return;
        }
        synchronized (BinderRegistry.class) {
            // Both factories run while the class lock is held; a repeated authority and name pair
            // replaces the earlier service and binder.
            SERVICES.put(key, localServiceFactory.createService(authority));
            BINDERS.put(key, binderFactory.createBinder(authority));
        }
    }

    private static String buildKey(String authorities, String name) {
        if (TextUtils.isEmpty(authorities) || TextUtils.isEmpty(name)) {
            return null;
        }
        // For example, authority "a" and name "b" give the key "a_b".
        return String.format("%s_%s", authorities, name);
    }

    static Object getService(String authorities, String name) {
        String key = buildKey(authorities, name);
        if (key == null) {
            return null;
        }
        synchronized (BinderRegistry.class) {
            return SERVICES.get(key);
        }
    }

    static IBinder getBinder(String authorities, String name) {
        String key = buildKey(authorities, name);
        if (key == null) {
            return null;
        }
        synchronized (BinderRegistry.class) {
            return BINDERS.get(key);
        }
    }

    public interface BinderFactory<T extends IBinder> {
        T createBinder(String authorities);
    }

    public interface ServiceFactory<T extends RemoteService> {
        T createService(String authorities);
    }

}
