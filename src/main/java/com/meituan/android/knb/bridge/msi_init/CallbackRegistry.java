/*
 * Keeps callbacks for pending activity results, keyed by request code, and hands each result to
 * the callback stored under its code. putCallback stores an entry, and handleActivityResult
 * removes it and runs it. As a result, each registration fires at most once, and it must be made
 * before its result arrives.
 */
package com.meituan.android.knb.bridge.msi_init;

import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.context.ActivityResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CallbackRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6761536160909961234L);
    }

    /**
     * Shared between registration and result delivery. Null callbacks are skipped before put
     * because ConcurrentHashMap rejects null values.
     */
    public final Map<Integer, ActivityResultCallback> callbacks = new ConcurrentHashMap<>();

    /**
     * A second callback under the same request code replaces the first. A null callback is ignored
     * and leaves any existing entry in place.
     */
    public void putCallback(int requestCode, ActivityResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), callback}, this, changeQuickRedirect, false, "543e7ced1affa5b466ddbe55edc36785", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), callback}, this, changeQuickRedirect, false, "543e7ced1affa5b466ddbe55edc36785");
        } else if (callback != null) {
            callbacks.put(requestCode, callback);
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "1591b0369b1ba16d4301a42d9af71a07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, changeQuickRedirect, false, "1591b0369b1ba16d4301a42d9af71a07");
            return;
        }
        // The entry is removed before it is invoked, so a repeated result for the same code finds
        // nothing. Codes that were never registered are ignored.
        ActivityResultCallback callback = callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
