/*
 * Receives native-module calls from JavaScript as four strings (module, method, params,
 * callbackId), looks the handler up in a two-level map taken from Mach, and invokes it. The
 * handler answers later through a callback that forwards its key and JSON string to the JS
 * function nativeModuleCallback on the engine captured at construction. On its normal path exec
 * returns null, and any failure is printed and swallowed.
 */
package com.sankuai.waimai.mach.js.jsinterface;

import android.support.annotation.Keep;

import com.dianping.jscore.JavaScriptInterface;
import com.dianping.jscore.Value;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.js.NativeMethod;
import com.sankuai.waimai.mach.js.base.JsContext;
import com.sankuai.waimai.mach.log.MachLog;

import java.util.Map;

@Keep
public class BridgeJSInterface extends JavaScriptInterface {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("7d3c432e44bcc31b2bdabe90d2290f6c");
    }

    /**
     * Module name mapped to method name mapped to handler, as returned by Mach at construction; it
     * may be null, which exec treats as having no handlers.
     */
    private Map<String, Map<String, NativeMethod>> mInvokeNativeMethodMap;
    private JsContext mJsEngine;

    public BridgeJSInterface(Mach mach) {
        if (PatchProxy.isSupport(new Object[]{mach}, this, changeQuickRedirect, false, "9a217d5deef052cde145d673719ce400", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mach}, this, changeQuickRedirect, false, "9a217d5deef052cde145d673719ce400");
            return;
        }
        // Both values are read once here; if construction was dispatched above, the fields stay
        // unset.
        mJsEngine = mach.getJSEngine();
        mInvokeNativeMethodMap = mach.getInvokeNativeMethodMap();
    }

    @Override
    public Value exec(Value[] value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "24173cf5963781453d4d124d06e2c1da", 4611686018427387904L)) {
            return (Value) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "24173cf5963781453d4d124d06e2c1da");
        }

        // Fewer than four arguments cannot be routed, so the call is ignored; for example, a call
        // with only module, method and params returns null without logging.
        if (value == null || value.length < 4) {
            return null;
        }

        try {
            final String module = (value[0].isNULL()) ? null : value[0].string();
            final String method = (value[1].isNULL()) ? null : value[1].string();
            final String params = (value[2].isNULL()) ? null : value[2].string();
            final String callbackId = (value[3].isNULL()) ? null : value[3].string();

            MachLog.log("MachJS", new String[]{"js knb call method:" + method,
                    "params:" + params});

            // params may be null and is passed to the handler as is, but module, method and
            // callbackId are required.
            if (module == null || method == null || callbackId == null) {
                return null;
            }

            if (mInvokeNativeMethodMap == null) {
                return null;
            }

            // Two lookups are needed, module first and then method; a miss at either level drops
            // the call silently.
            Map<String, NativeMethod> nativeMethodMap = mInvokeNativeMethodMap.get(module);
            if (nativeMethodMap == null) {
                return null;
            }

            NativeMethod nativeMethod = nativeMethodMap.get(method);
            if (nativeMethod == null) {
                return null;
            }
            // The handler replies through this callback: its key and JSON string are wrapped as JS
            // values and passed to nativeModuleCallback, and the original call is logged after
            // that JS call returns.
            nativeMethod.invoke(method, params, callbackId, new JsContext.JsEngineCallback() {
                @Override
                public final void onResult(String key, String jsonStr) {
                    if (PatchProxy.isSupport(new Object[]{key, jsonStr}, this, changeQuickRedirect, false, "c0cc64d2dcc3af210df0e3e2caa6514b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{key, jsonStr}, this, changeQuickRedirect, false, "c0cc64d2dcc3af210df0e3e2caa6514b");
                        return;
                    }


                    Value jsKey = new Value(key);
                    Value jsValue = new Value(jsonStr);

                    mJsEngine.callJs("nativeModuleCallback", new Value[]{jsKey, jsValue});

                    MachLog.log("MachJS", new String[]{"js native module call module:" + module,
                            "js knb call method:" + method, "params:" + params});
                }
            });

        } catch (Exception e) {
            // Conversion errors and anything the handler throws synchronously are printed here, so
            // no Java exception propagates back into the JS engine from this method.
            e.printStackTrace();
        }
        return null;

    }

}
