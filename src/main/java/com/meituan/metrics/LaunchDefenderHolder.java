/*
 * Holds a single process-wide ILaunchDefenderProxy and exposes static accessors that forward to
 * it. setProxy installs only the first proxy it is given, and later calls leave it unchanged. Each
 * accessor reads the field without locking and returns a neutral default when no proxy is set:
 * null for getInfo and getStatus, and false for checkLock, isBlocked and isRunning. Until a proxy
 * is installed, every query therefore answers as if nothing were locked, blocked or running.
 */
package com.meituan.metrics;

import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.json.JSONObject;

public final class LaunchDefenderHolder {
    /**
     * Volatile so that a proxy written under setProxy's lock is visible to the accessors, which
     * read it without synchronizing.
     */
    public static volatile ILaunchDefenderProxy proxy;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Synchronized so that two concurrent first calls cannot both pass the null check and
     * overwrite each other.
     */
    private static synchronized void setProxy(ILaunchDefenderProxy proxy) {
        if (PatchProxy.isSupport(new Object[]{proxy}, null, changeQuickRedirect, true, "f1aa256efbc64d1b0e549c736772533d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{proxy}, null, changeQuickRedirect, true, "f1aa256efbc64d1b0e549c736772533d");
            return;
        }
        // First one wins: once a proxy is set, later arguments are ignored. Passing null while the
        // field is unset changes nothing, so a later call can still install a proxy.
        if (LaunchDefenderHolder.proxy == null) {
            LaunchDefenderHolder.proxy = proxy;
        }
    }

    private static JSONObject getInfo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d71fcc8338beefe29dd3e26397676041", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d71fcc8338beefe29dd3e26397676041");
        }
        if (proxy != null) {
            return proxy.getInfo();
        } else {
            // Null here means no proxy is installed, not that the proxy returned no info.
            return null;
        }
    }

    private static Pair<Boolean, Integer> getStatus() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "47a1c20815a6d9c44d721a4d25ab7636", 4611686018427387904L)) {
            return (Pair<Boolean, Integer>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "47a1c20815a6d9c44d721a4d25ab7636");
        }
        if (proxy != null) {
            return proxy.getStatus();
        } else {
            // Returns null rather than a default pair, so callers must null-check before reading
            // first or second.
            return null;
        }
    }

    private static boolean checkLock(ILaunchDefenderProxy.LockType type, String from, Map<String, String> info) {
        if (PatchProxy.isSupport(new Object[]{type, from, info}, null, changeQuickRedirect, true, "2c81a8076df49e2a581df420aefc9962", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{type, from, info}, null, changeQuickRedirect, true, "2c81a8076df49e2a581df420aefc9962");
        }
        if (proxy != null) {
            return proxy.checkLock(type, from, info);
        }
        // Without a proxy, the lock check reports false for every type, from and info.
        return false;
    }

    private static boolean isBlocked() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "86963398cdaddeb91448bccab335946b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "86963398cdaddeb91448bccab335946b");
        }
        if (proxy != null) {
            return proxy.isBlocked();
        }
        // Reports not blocked until a proxy is installed.
        return false;
    }

    private static boolean isRunning() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6aa77fcc1adc8de1ae0d06e49a16685b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6aa77fcc1adc8de1ae0d06e49a16685b");
        }
        if (proxy != null) {
            return proxy.isRunning();
        }
        // Reports not running until a proxy is installed.
        return false;
    }
}
