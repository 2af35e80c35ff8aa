/*
 * Lets script pages open other pages by URI and close the current one, replying through the script
 * callback. navigateTo turns the optional params map into a Bundle, attaches it to a route and
 * launches it. Its listener reports success or the returned result code. navigateBack finishes the
 * page only when the module's context is an Activity. Replies carry a "success" flag, an "error"
 * map with code and message, or both.
 */
package com.sankuai.wme.machpro.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.singleton.ContextHolder;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.bridge.MPJSCallBack;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.module.MPModule;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.ResultListener2;
import com.sankuai.wme.WmRouterHelper;

public class WMBRouterModule extends MPModule {

    public WMBRouterModule(MPContext mpContext) {
        super(mpContext);
    }

    @JSMethod(methodName = "navigateTo")
    public void navigateTo(String uri, MachMap params, MPJSCallBack mpjsCallBack) {
        // A null or empty uri is rejected before any routing, replying with code 0 and success
        // false.
        if (TextUtils.isEmpty(uri)) {
            MachMap error = new MachMap();
            error.put("code", 0);
            error.put("message", "uri is empty");
            MachMap result = new MachMap();
            result.put("error", error);
            result.put("success", false);
            if (mpjsCallBack != null) {
                mpjsCallBack.invoke(result);
            }
            return;
        }
        // Falls back to the application-wide context from ContextHolder when the page or its
        // context is missing, so the launch still has a context.
        Context context = getMachContext() == null || getMachContext().getContext() == null ? ContextHolder.getContext() : getMachContext().getContext();
        RouteBuilder routeBuilder = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), uri);
        if (params != null) {
            // Params reach the target page as a Bundle under the "mach_pro_bundle" key; without
            // params no bundle is added.
            Bundle bundle = CssValueParser.toBundle(params);
            routeBuilder.putBundle("mach_pro_bundle", bundle);
        }
        // The listener answers the script when the route reports back: onResult as success,
        // onResultCode as failure carrying the returned code and an empty message.
        routeBuilder.target = new ResultListener2() {
            @Override
            public void onResult(@NonNull RouteBuilder routeBuilder) {
                MachMap resultMap = new MachMap();
                resultMap.put("error", null);
                resultMap.put("success", true);
                if (mpjsCallBack != null) {
                    mpjsCallBack.invoke(resultMap);
                }
            }

            @Override
            public void onResultCode(@NonNull RouteBuilder routeBuilder, int resultCode) {
                MachMap error = new MachMap();
                error.put("code", resultCode);
                error.put("message", "");
                MachMap result = new MachMap();
                result.put("error", error);
                result.put("success", false);
                if (mpjsCallBack != null) {
                    mpjsCallBack.invoke(result);
                }
            }
        };
        routeBuilder.launch(context);
    }

    @JSMethod(methodName = "navigateBack")
    public void navigateBack(MPJSCallBack mpjsCallBack) {
        MPContext mpContext = getMachContext();
        // Only an Activity context can be finished. Any other context, or no context, yields an
        // error with code -1 and no success key.
        if (mpContext != null && mpContext.getContext() instanceof Activity) {
            Activity activity = (Activity) mpContext.getContext();
            activity.finish();

            // This success reply has no error key, unlike navigateTo's success reply, which sets
            // it to null.
            if (mpjsCallBack != null) {
                MachMap machMap = new MachMap();
                machMap.put("success", true);
                mpjsCallBack.invoke(machMap);
            }
        } else {
            if (mpjsCallBack != null) {
                MachMap error = new MachMap();
                error.put("code", -1);
                error.put("message", "Activity is finished!");

                MachMap machMap = new MachMap();
                machMap.put("error", error);
                mpjsCallBack.invoke(machMap);
            }
        }
    }
}
