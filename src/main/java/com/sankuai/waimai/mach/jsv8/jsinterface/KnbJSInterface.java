/*
 * Forwards a JS call with three arguments (method name, parameter JSON and callback name) to
 * KnbBridge. Each argument is read as a string and its native value is closed. The call is dropped
 * when the name or callback name is missing. Otherwise the Mach KNB callback is notified and a
 * __biz_id entry is added to the parameters before the bridge runs. Results arrive through
 * KnbResultCallback and are passed to the JS function knbCallback, and any exception is logged.
 */
package com.sankuai.waimai.mach.jsv8.jsinterface;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.v8jse.JSArray;
import com.meituan.v8jse.JSObject;
import com.meituan.v8jse.JSValue;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.js.knb.KnbBridge;
import com.sankuai.waimai.mach.jsv8.KnbResultCallback;
import com.sankuai.waimai.mach.jsv8.MachJSEngine;
import com.sankuai.waimai.mach.log.MachLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 把 JS 的 KNB 调用转发给 KNB 桥，参数依次为方法名、参数 json、回调名，如"vip.enter"
 */
public final class KnbJSInterface extends BaseJSInterface {

    public KnbJSInterface(Mach mach) {
        super(mach);
    }

    @Override
    public JSValue invoke(JSObject function, JSArray args) {
        try {
            // Fewer than three arguments ends the call before any value is read.
            if (args == null || args.length() < 3) {
                return null;
            }

            String knbName = null;
            JSValue knbNameValue = args.get(0);
            if (knbNameValue != null) {
                // A value that is not a string counts as absent, e.g. a number passed as the name
                // gives null and the call is dropped below.
                knbName = knbNameValue.isString() ? knbNameValue.stringValue() : null;
                knbNameValue.close();
            }

            String knbParam = null;
            JSValue knbParamValue = args.get(1);
            if (knbParamValue != null) {
                knbParam = knbParamValue.isString() ? knbParamValue.stringValue() : null;
                knbParamValue.close();
            }

            String callbackName = null;
            JSValue callbackNameValue = args.get(2);
            if (callbackNameValue != null) {
                callbackName = callbackNameValue.isString() ? callbackNameValue.stringValue() : null;
                callbackNameValue.close();
            }

            // knbParam may stay null here, because only the name and the callback name are
            // required.
            if (knbName == null || callbackName == null) {
                return null;
            }

            final Mach mach = getMach();
            if (mach != null && mach.getKNBCallback() != null) {
                // Every accepted call triggers this notification before the parameters are rebuilt
                // or the bridge runs.
                mach.getKNBCallback().onKnbCall(knbName);
            }

            try {
                //透传 templateId，放在 __biz_id 中
                Map<String, Object> knbPar = null;
                if (!TextUtils.isEmpty(knbParam)) { //参数 json转为 Map
                    try {
                        // If the JSON does not parse into an object, the exception is swallowed
                        // and knbPar stays null. An empty string or a null value skips parsing.
                        knbPar = new Gson().fromJson(knbParam, new TypeToken<Map<String, Object>>() {
                        }.getType());
                    } catch (Exception e) {
                    }
                }
                if(knbPar == null) { //空定义为 Map
                    knbPar = new HashMap<>();
                }
                //put1 新key
                String tId = "xbk-restaurant-vip-card";  //默认id
                // The template id replaces the fixed default only when a Mach exists and its id is
                // non-empty.
                if (mach != null && !TextUtils.isEmpty(mach.getTemplateId())) {
                    tId = mach.getTemplateId();
                }
                // This overwrites any __biz_id the caller already supplied.
                knbPar.put("__biz_id", tId);
                //put2 转回 json
                knbParam = new Gson().toJson(knbPar);
            } catch (Exception e) {
            }

            final String callbackNameNew = callbackName;
            // With no Mach, a null activity is passed to the bridge.
            final Mach currentMach = getMach();
            KnbBridge.execute(currentMach != null ? currentMach.getActivity() : null, knbName, knbParam, callbackNameNew, new KnbResultCallback() {
                @Override
                public void onResult(String callback, String result) {
                    // The order is callback name first, then result, to match
                    // knbCallback(callback, result).
                    List<Object> params = new LinkedList<>();
                    params.add(callback);
                    params.add(result);

                    // The engine is looked up when the result arrives, and the result is dropped
                    // if no engine is available at that point.
                    MachJSEngine engine = getJsEngine();
                    if (engine != null) {
                        engine.callFunction("knbCallback", params);
                    }
                }
            });
        } catch (Exception e) {
            MachLogger.error("MachJS_V8", "KNBJSInterface执行异常 | " + e.getMessage());
        }
        return null;
    }

}
