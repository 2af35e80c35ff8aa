/*
 * Lets a mini app subscribe to, unsubscribe from and send named events through the shared
 * MCEventRouter instance. invoke dispatches on the method string, and each handler requires a
 * non-empty string "action", replying with a params error otherwise. subscribe and unsubscribe
 * also pass the current mini app's biz and id to the router and fail with a context error when the
 * id is empty. send skips the environment and forwards an optional JSON string.
 */
package com.meituan.doraemon.api.modules;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ApiParamUtils;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.MiniAppEnviroment;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.router.MCEventRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MCEventRouterModule extends MCBaseModule {
    /**
     * Static redirect handle read by the PatchProxy check at the top of each method. When
     * isSupport reports a match, accessDispatch replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("25d4e27baa80b4ff2a413c669babef80");
    }

    public MCEventRouterModule(MCContext mcContext) {
        super(mcContext);
        if (PatchProxy.isSupport(new Object[]{mcContext}, this, changeQuickRedirect, false, "6c0127c3b070381203f373261d12cbaa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mcContext}, this, changeQuickRedirect, false, "6c0127c3b070381203f373261d12cbaa");
            return;
        }
    }

    @Override
    @NonNull
    public String getModuleName() {
        return "MCEventRouterModule";
    }

    @Override
    public void invoke(final String methodKey, final IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{methodKey, argMap, callback}, this, changeQuickRedirect, false, "8cea768b588d8d544b34b6f2bda7f75c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{methodKey, argMap, callback}, this, changeQuickRedirect, false, "8cea768b588d8d544b34b6f2bda7f75c");
            return;
        }
        // Keys are case-sensitive, so only "subscribe", "unSubscribe" with a capital S, and "send"
        // are routed. Anything else gets a not-exist error and is logged under this module's name.
        switch (methodKey) {
            case "subscribe":
                subscribe(argMap, callback);
                break;
            case "unSubscribe":
                unsubscribe(argMap, callback);
                break;
            case "send":
                send(argMap, callback);
                break;
            default:
                ErrorCodeMsg.notExistFunctionCallBack(methodKey, callback);
                MCLog.codeLog(getModuleName(), new Throwable("MethodKey:" + methodKey));
        }
    }

    private void subscribe(final IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{argMap, callback}, this, changeQuickRedirect, false, "6b3a011f517cbf45f115d8efd2bc5742", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{argMap, callback}, this, changeQuickRedirect, false, "6b3a011f517cbf45f115d8efd2bc5742");
            return;
        }
        // The type check comes first. An empty action is then rejected separately below.
        if (!ApiParamUtils.checkApiParam(argMap, "action", ModuleArgumentType.String)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        String action = argMap.getString("action");
        if (TextUtils.isEmpty(action)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        // The router receives action, biz and mini app id together, so an empty id counts as a
        // context error rather than a params error.
        MiniAppEnviroment miniAppEnviroment = getMiniAppEvn();
        String miniAppId = miniAppEnviroment.getMiniAppId();
        if (TextUtils.isEmpty(miniAppId)) {
            ErrorCodeMsg.contextErrorCallBack(callback);
            return;
        }
        MCEventRouter.getInstance().subscribe(action, miniAppEnviroment.getBiz(), miniAppId);
        // Success here carries a null payload, while unsubscribe and send use the default success
        // reply.
        callback.success(null);
    }

    private void unsubscribe(final IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{argMap, callback}, this, changeQuickRedirect, false, "ce31065fd6d1faaf4094eff7127bac8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{argMap, callback}, this, changeQuickRedirect, false, "ce31065fd6d1faaf4094eff7127bac8a");
            return;
        }
        if (!ApiParamUtils.checkApiParam(argMap, "action", ModuleArgumentType.String)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        String action = argMap.getString("action");
        if (TextUtils.isEmpty(action)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        MiniAppEnviroment miniAppEnviroment = getMiniAppEvn();
        String miniAppId = miniAppEnviroment.getMiniAppId();
        if (TextUtils.isEmpty(miniAppId)) {
            ErrorCodeMsg.contextErrorCallBack(callback);
            return;
        }
        // Takes the same three values as subscribe: action, biz and the current mini app id.
        MCEventRouter.getInstance().unsubscribe(action, miniAppEnviroment.getBiz(), miniAppId);
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    private void send(final IModuleMethodArgumentMap argMap, final IModuleResultCallback callback) {
        if (PatchProxy.isSupport(new Object[]{argMap, callback}, this, changeQuickRedirect, false, "d38340e3c2deaab86fd3ebd858371152", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{argMap, callback}, this, changeQuickRedirect, false, "d38340e3c2deaab86fd3ebd858371152");
            return;
        }
        if (!ApiParamUtils.checkApiParam(argMap, "action", ModuleArgumentType.String)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        String action = argMap.getString("action");
        if (TextUtils.isEmpty(action)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        // jsonParams is optional, and the router receives null when it is absent. Unlike action,
        // its value has no type or emptiness check and is passed as is.
        String json = null;
        if (argMap.hasKey("jsonParams")) {
            json = argMap.getString("jsonParams");
        }
        // send does not read the mini app environment, so it works even without a mini app id.
        MCEventRouter.getInstance().send(action, json);
        ErrorCodeMsg.defSuccessCallBack(callback);
    }
}
