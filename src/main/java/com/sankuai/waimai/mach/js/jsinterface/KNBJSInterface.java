/*
 * Keeps the JS engine and the Mach it was created from, plus a weak reference to Mach's KNB
 * listener. exec checks three string arguments, tells the listener which action is being called,
 * and then passes the call to KnbBridge together with Mach's activity.
 */
package com.sankuai.waimai.mach.js.jsinterface;

import android.support.annotation.Keep;

import com.dianping.jscore.JavaScriptInterface;
import com.dianping.jscore.Value;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.js.KNBCallback;
import com.sankuai.waimai.mach.js.base.JsContext;
import com.sankuai.waimai.mach.js.knb.KnbBridge;
import com.sankuai.waimai.mach.jsv8.KnbResultCallback;

import java.lang.ref.WeakReference;

/**
 * JS calls this with [action, target, params], and it forwards the call to KnbBridge and answers
 * through knbCallback.
 */
@Keep
public class KNBJSInterface extends JavaScriptInterface {

    private JsContext mJsEngine;
    private Mach mMach;
    /**
     * Held weakly so this interface does not keep the listener reachable; the reference may be
     * cleared or may hold null, and exec checks both cases.
     */
    private WeakReference<KNBCallback> mCallbackWr;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("c22ef7e3d291ffbde8d84e95c38e76b8");
    }


    public KNBJSInterface(Mach mach) {
        if (PatchProxy.isSupport(new Object[]{mach}, this, changeQuickRedirect, false, "5574632ec8cd0a8f65da9daf1261eb80", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mach}, this, changeQuickRedirect, false, "5574632ec8cd0a8f65da9daf1261eb80");
            return;
        }
        // These values are captured once here; if construction was dispatched above, every field
        // stays null.
        mJsEngine = mach.getJSEngine();
        mCallbackWr = new WeakReference<>(mach.getKNBCallback());
        mMach = mach;
    }

    @Override
    public Value exec(Value[] value) {

        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "a5ac33e1530a8891e0f302e99ef0ebae", 4611686018427387904L)) {
            return (Value) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "a5ac33e1530a8891e0f302e99ef0ebae");
        }

        // With fewer than three arguments the call is ignored and null is returned.
        if (value == null || value.length < 3) {
            return null;
        }

        try {
            final String action = (value[0].isNULL()) ? null : value[0].string();
            String target = (value[1].isNULL()) ? null : value[1].string();
            String params = (value[2].isNULL()) ? null : value[2].string();

            // Unlike the native-module bridge, params is required here, so a JS null in any of the
            // three positions drops the call.
            if (action == null || target == null || params == null) {
                return null;
            }

            // The listener is told about the action before the bridge runs, so it still sees it
            // even if execute throws afterwards.
            if (mCallbackWr != null && mCallbackWr.get() != null) {
                mCallbackWr.get().onKnbCall(action);
            }

            // The argument order differs from the JS order: params is passed before target.
            KnbBridge.execute(mMach.getActivity(), action, params, target, new KnbResultCallback() {
                @Override
                public final void onResult(String key, String jsonStr) {
                    if (PatchProxy.isSupport(new Object[]{key, jsonStr}, this, changeQuickRedirect, false, "832ca70e48ad4ec581dbee5c7737b44b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{key, jsonStr}, this, changeQuickRedirect, false, "832ca70e48ad4ec581dbee5c7737b44b");
                        return;
                    }
                    Value jsKey = new Value(key);
                    Value jsValue = new Value(jsonStr);
                    // If Mach gave no engine, the result is dropped instead of being sent to
                    // knbCallback.
                    if (mJsEngine != null) {
                        mJsEngine.callJs("knbCallback", new Value[]{jsKey, jsValue});
                    }
                }
            });

        } catch (Exception e) {
            // Errors from converting arguments or from KnbBridge are printed and swallowed, and
            // exec returns null either way.
            e.printStackTrace();
        }
        return null;
    }
}
