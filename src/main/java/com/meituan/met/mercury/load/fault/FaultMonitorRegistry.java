/*
 * Keeps one FaultMonitor per service in a process-wide singleton, keyed by the service id and
 * name. getBreaker looks the key up without locking and creates the monitor under a lock on first
 * use, so concurrent callers for one key share a single instance. reset removes a key, so the next
 * getBreaker builds a fresh monitor. getInstance, getBreaker, reset and buildKey each first let
 * PatchProxy take over the call when it reports support, and only otherwise run their own body.
 */
package com.meituan.met.mercury.load.fault;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FaultMonitorRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * ConcurrentHashMap lets getBreaker read this map without holding the lock, while creation of
     * new entries is still serialized on the registry.
     */
    public final Map<String, FaultMonitor> breakers = new ConcurrentHashMap<>();

    static {
        Paladin.record(-6370945204802723124L);
    }

    private FaultMonitorRegistry() {
    }

    public static FaultMonitorRegistry getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy supports a redirect for this call, its dispatched result is returned in
        // place of the holder's instance.
        if (PatchProxy.isSupport(args, null, redirect, true, "3b68490688a6b14bb94ea6ebe0e787ee",
                4611686018427387904L)) {
            return (FaultMonitorRegistry) PatchProxy.accessDispatch(args, null, redirect, true,
                    "3b68490688a6b14bb94ea6ebe0e787ee");
        }
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM initializes this holder only on first use, and class initialization runs once across
     * threads, so INSTANCE is created lazily and only once.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final FaultMonitorRegistry INSTANCE = new FaultMonitorRegistry();

        public InstanceHolder() {
        }

        public static FaultMonitorRegistry getInstance() {
            return INSTANCE;
        }
    }

    @Nullable
    public final FaultMonitor getBreaker(String serviceId, String serviceName) {
        Object[] args = {serviceId, serviceName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7ac3737ce3c3aafe39221fbe4425faf0",
                4611686018427387904L)) {
            return (FaultMonitor) PatchProxy.accessDispatch(args, this, redirect, false,
                    "7ac3737ce3c3aafe39221fbe4425faf0");
        }
        // A null or empty service id gives null instead of a monitor. A null serviceName is
        // allowed and appears as the text null in the key.
        if (TextUtils.isEmpty(serviceId)) {
            return null;
        }
        String key = buildKey(serviceId, serviceName);
        // 线程安全
        FaultMonitor breaker = breakers.get(key);
        if (breaker == null) {
            synchronized (this) {
                // This second lookup under the lock stops two threads that both missed the first
                // check from each creating and storing a monitor for the same key.
                breaker = breakers.get(key);
                if (breaker == null) {
                    breaker = new FaultMonitor(serviceId, serviceName);
                    breakers.put(key, breaker);
                }
            }
        }
        return breaker;
    }

    private void reset(String serviceId, String serviceName) {
        Object[] args = {serviceId, serviceName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3ff8ea3afc84a8cd3d1198cd9d6ea081",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3ff8ea3afc84a8cd3d1198cd9d6ea081");
            return;
        }
        // Uses the same empty-id guard as getBreaker, so ids that could never have been stored are
        // ignored.
        if (TextUtils.isEmpty(serviceId)) {
            return;
        }
        String key = buildKey(serviceId, serviceName);
        breakers.remove(key);
    }

    private String buildKey(String serviceId, String serviceName) {
        Object[] args = {serviceId, serviceName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7a1302c995aeec34608ba5e1e5524ff7",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false,
                    "7a1302c995aeec34608ba5e1e5524ff7");
        }
        // For example, id a with name b gives a_b, and id a with a null name gives a_null.
        return serviceId + "_" + serviceName;
    }
}
