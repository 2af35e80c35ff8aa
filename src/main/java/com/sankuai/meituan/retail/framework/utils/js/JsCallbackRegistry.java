/*
 * Holds a public map from string keys to JsCallback2 handlers. Its private getInstance returns a
 * patched result when a patch covers it, and otherwise builds a new registry on each call rather
 * than reusing one.
 */
package com.sankuai.meituan.retail.framework.utils.js;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class JsCallbackRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1854969763698513644L);
    }

    public Map<String, JsCallback2> callbacks = new HashMap<>();

    private static JsCallbackRegistry getInstance() {
        // When a patch is installed for this method, PatchProxy.isSupport is true and the patched
        // code's result is returned instead of the code below.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "39ffe1ecc3302b4b1f528da71091b8de",
                4611686018427387904L)) {
            return (JsCallbackRegistry) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "39ffe1ecc3302b4b1f528da71091b8de");
        } else {
            return new JsCallbackRegistry();
        }
    }

    private void registerCallback(String key, JsCallback2 callback) {

    }

    private JsCallback2 findCallback(String key) {
        return null;
    }

    /**
     * Handler for a result delivered as a string; subclasses implement onResult.
     */
    public abstract static class JsCallback2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public abstract void onResult(String result);
    }
}
