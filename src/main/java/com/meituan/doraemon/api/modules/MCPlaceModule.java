/*
 * Answers script callers under a place module name but has no working method:
 * getHomeSelectedCityInfo and any unknown name both get the not-exist error.
 */
package com.meituan.doraemon.api.modules;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.log.MCLog;

public class MCPlaceModule extends MCBaseModule {

    static {
        b.a("9c2816736a610b675f7f30ef0180e8e5");
    }

    public MCPlaceModule(MCContext mcContext) {
        super(mcContext);
    }

    @Override
    public void invoke(@NonNull String method, IModuleMethodArgumentMap args,
                       IModuleResultCallback callback) {
        switch (method) {
            case "getHomeSelectedCityInfo":
                // getHomeSelectedCityInfo is recognised, so unlike the default branch it gets the
                // not-exist error without being logged.
                ErrorCodeMsg.notExistFunctionCallBack(method, callback);
                break;
            default:
                ErrorCodeMsg.notExistFunctionCallBack(method, callback);
                MCLog.codeLog(getModuleName(), new Throwable("MethodKey:" + method));
                break;
        }
    }

    @NonNull
    @Override
    public String getModuleName() {
        return "MCPlaceModule";
    }

}
