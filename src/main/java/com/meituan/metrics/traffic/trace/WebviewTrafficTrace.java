/*
 * Accumulates web-view network traffic for one business unit, keeping a per-key total of sent plus
 * received traffic beside the totals the parent unit tracks. The constructor hands the first
 * sample to the superclass and seeds the map with it. addTraffic then folds each later sample into
 * both the inherited totals and the map. Each method first offers its arguments to the patch
 * dispatcher and skips its own body when a patch handles the call.
 */
package com.meituan.metrics.traffic.trace;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

public final class WebviewTrafficTrace extends BusinessDetailUnit {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each key to the sum of tx and rx recorded for it. It is only created in the constructor
     * body, so it stays null when a patch takes over that body.
     */
    public HashMap<String, Long> trafficByKey;

    public WebviewTrafficTrace(long foregroundTx, long foregroundRx, boolean isForeground, @NonNull String key,
                               boolean compressed, String businessTag) {
        super(foregroundTx, foregroundRx, isForeground, compressed, businessTag, "mtWebview", false, true);
        // Booleans are boxed as Byte 1 or 0 so that every argument reaches the dispatcher as an
        // object.
        Object[] args = {new Long(foregroundTx), new Long(foregroundRx), new Byte(isForeground ? (byte) 1 : (byte) 0), key,
                new Byte(compressed ? (byte) 1 : (byte) 0), businessTag};
        ChangeQuickRedirect changeQuickRedirect = WebviewTrafficTrace.changeQuickRedirect;
        // Hot-patch hook: a loaded patch replaces this constructor body
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f1e129b50ec16b68a90b2ad3a45ff4f0",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f1e129b50ec16b68a90b2ad3a45ff4f0");
            return;
        }
        trafficByKey = new HashMap<>();
        trafficByKey.put(key, foregroundTx + foregroundRx);
    }

    private void addTraffic(long foregroundTx, long foregroundRx, boolean isForeground, @NonNull String key, boolean compressed) {
        Object[] args = {new Long(foregroundTx), new Long(foregroundRx), new Byte(isForeground ? (byte) 1 : (byte) 0), key,
                new Byte(compressed ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = WebviewTrafficTrace.changeQuickRedirect;
        // Hot-patch hook: a loaded patch replaces this method body
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6624f214c81f4f7e063861a41522fb45",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6624f214c81f4f7e063861a41522fb45");
            return;
        }
        // Updates the inherited totals before the per-key entry.
        updateNewTraffic(foregroundTx, foregroundRx, isForeground, compressed, true);
        Long v = trafficByKey.get(key);
        // For example, a key holding 100 plus a sample of tx 20 and rx 30 becomes 150, while a key
        // not yet present starts at 50.
        if (v != null) {
            trafficByKey.put(key, v + foregroundTx + foregroundRx);
        } else {
            trafficByKey.put(key, foregroundTx + foregroundRx);
        }
    }
}
