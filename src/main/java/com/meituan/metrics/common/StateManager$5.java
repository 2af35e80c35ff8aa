/*
 * Receives a batch of JS runtime info and merges it into a map owned by the given StateManager,
 * which it reaches through StateManager's static accessors, keyed by thread id. The map is created
 * lazily on the first non-empty batch, and each entry replaces any earlier one with the same tid.
 */
package com.meituan.metrics.common;

import com.meituan.metrics.JSRuntimeInfo;
import com.meituan.metrics.JSRuntimeInfoProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class StateManager$5 implements JSRuntimeInfoProvider.RuntimeInfoCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final StateManager stateManager;

    public StateManager$5(StateManager stateManager) {
        this.stateManager = stateManager;
    }

    @Override
    public final void onInfoReceived(List<JSRuntimeInfo> list) {
        Object[] os = {list};
        ChangeQuickRedirect changeQuickRedirect = StateManager$5.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "59f7ac94a8c32b63e501f57778955c3b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "59f7ac94a8c32b63e501f57778955c3b");
            return;
        }
        // A null or empty batch returns before the map exists, so no map is created for it.
        if (list == null || list.isEmpty()) {
            return;
        }

        if (StateManager.getJsRuntimeInfos(stateManager) == null) {
            StateManager.setJsRuntimeInfos(stateManager, new ConcurrentHashMap<>());
        }

        // When two entries in one list share a tid, the later one is the one kept.
        for (JSRuntimeInfo jsRuntimeInfo : list) {
            StateManager.getJsRuntimeInfos(stateManager).put(jsRuntimeInfo.getTid(), jsRuntimeInfo);
        }
    }
}
