/*
 * Captures the generic type Map<String, Object> for Gson: subclassing TypeToken keeps the full
 * type in the superclass signature, which a plain class literal would lose to erasure.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public final class MSCDebugger$13 extends TypeToken<Map<String, Object>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger this$0;

    public MSCDebugger$13(MSCDebugger debugger) {
        this.this$0 = debugger;
    }
}
