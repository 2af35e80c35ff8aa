/*
 * Implements IDevToolsProvider by passing calls to MSCDevToolsManager: createDevTools hands it the
 * context, engine context and inspect intent through getOrCreate, and destroyDevTools asks it to
 * destroy the tools for an engine context.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.devtools.DevTools;
import com.meituan.msc.modules.devtools.IDevToolsProvider;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DevToolsProvider implements IDevToolsProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8353910549233204314L);
    }

    @Override
    public final DevTools createDevTools(Context context, EngineContext engineContext, Intent inspectIntent) {
        // When PatchProxy reports support, the dispatched result is cast to DevTools and returned
        // instead of the manager's.
        if (PatchProxy.isSupport(new Object[]{context, engineContext, inspectIntent}, this, changeQuickRedirect, false, "26dcfa75b74e11178d0575e2137b9a48", 4611686018427387904L)) {
            return (DevTools) PatchProxy.accessDispatch(new Object[]{context, engineContext, inspectIntent}, this, changeQuickRedirect, false, "26dcfa75b74e11178d0575e2137b9a48");
        }
        // Whether an existing instance is reused depends on getOrCreate; this method adds no
        // caching of its own.
        return MSCDevToolsManager.getOrCreate(context, engineContext, inspectIntent);
    }

    @Override
    public final void destroyDevTools(EngineContext engineContext) {
        if (PatchProxy.isSupport(new Object[]{engineContext}, this, changeQuickRedirect, false, "752027060a3407bbf350cee1a5012f7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{engineContext}, this, changeQuickRedirect, false, "752027060a3407bbf350cee1a5012f7a");
            return;
        }
        // Teardown is keyed only by the engine context, so the context and intent from creation
        // play no part here.
        MSCDevToolsManager.destroy(engineContext);
    }
}
