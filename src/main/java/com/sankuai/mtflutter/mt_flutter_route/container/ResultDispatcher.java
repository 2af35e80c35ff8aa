/*
 * Keeps one callback for each request code and hands a route result to the callback for its code
 * once, removing it in the same step.
 */
package com.sankuai.mtflutter.mt_flutter_route.container;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;

import java.util.HashMap;
import java.util.Map;

public final class ResultDispatcher {
    static {
        Paladin.record(-7236363077537952011L);
    }

    public final Map<Integer, ContainerManager.ResultCallback> callbacks = new HashMap<>();

    /**
     * put replaces any callback already stored for the same code.
     */
    private void registerCallback(int requestCode, ContainerManager.ResultCallback callback) {
        callbacks.put(requestCode, callback);
    }

    public final void dispatchResult(int requestCode, int resultCode, @Nullable Object data) {
        // Removing before calling means each callback runs at most once; a second dispatch for the
        // same code finds nothing and does nothing.
        ContainerManager.ResultCallback callback = callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }
}
