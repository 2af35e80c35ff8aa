/*
 * Hands out ScriptImporter instances to callers, so they depend on the interface rather than on
 * AsyncScriptImporter directly.
 */
package com.meituan.msc.modules.engine.async;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImporterFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5987375474097042394L);
    }

    /**
     * Builds a new AsyncScriptImporter from the arguments. Its constructor reads
     * context.updateInfo, so context must not be null, while loader may be.
     */
    @NonNull
    public static ScriptImporter create(EngineTaskRunner runner, EngineContext context, ScriptLoader loader) {
        if (PatchProxy.isSupport(new Object[]{runner, context, loader}, null, changeQuickRedirect, true, "76e2292c2914d3b395ed4156bec41932", 4611686018427387904L)) {
            return (ScriptImporter) PatchProxy.accessDispatch(new Object[]{runner, context, loader}, null, changeQuickRedirect, true, "76e2292c2914d3b395ed4156bec41932");
        }
        return new AsyncScriptImporter(runner, context, loader);
    }
}
