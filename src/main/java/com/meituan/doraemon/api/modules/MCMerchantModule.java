/*
 * Serves merchant info to script callers through a single method key, getMerchantInfo. The call
 * first asks the MCContext for the shop-info permissions, and it fetches the merchant from
 * APIEnviroment only once they are granted. A permission denial or a fetch failure passes its code
 * and message straight to the callback. A successful fetch becomes a result map holding poiId,
 * name and, when present, expandProperties parsed from the merchant's extra JSON string.
 */
package com.meituan.doraemon.api.modules;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.merchant.IGetMerchantInfoCallback;
import com.meituan.doraemon.api.merchant.MCMerchantInfo;
import com.meituan.doraemon.api.permission.IPermissionCallback;
import com.meituan.doraemon.api.permission.internal.PermissionRegisterHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class MCMerchantModule extends MCBaseModule {

    static {
        b.a("ddf8853416bdae48e4946ffcc81d1982");
    }

    public MCMerchantModule(MCContext mcContext) {
        super(mcContext);
    }

    @Override
    public void invoke(String methodKey, IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        // Only getMerchantInfo is recognised and its params are ignored; any other key fails the
        // callback and writes a code log containing the key.
        switch (methodKey) {
            case "getMerchantInfo":
                getMerchantInfo(resultCallback);
                break;
            default: //不存在的API, 兼容处理
                ErrorCodeMsg.notExistFunctionCallBack(methodKey, resultCallback);
                MCLog.codeLog(this.getModuleName(), "MethodKey:" + methodKey);
                break;
        }
    }

    private void getMerchantInfo(final IModuleResultCallback callback) {
        // The caller's callback is answered from inside the permission callback, never directly
        // from this method.
        getMCContext().requestAPIPermissons("getMerchantInfo", PermissionRegisterHelper.getShopInfoPermissions(), new IPermissionCallback() {
            @Override
            public void onGranted(String s) {
                getMerchantInfoInternal(callback);
            }

            @Override
            public void onDenied(int code, String message) {
                callback.fail(code, message);
            }
        });

    }

    private void getMerchantInfoInternal(final IModuleResultCallback callback) {
        APIEnviroment.getInstance().getMerchantInfo(new IGetMerchantInfoCallback() {
            @Override
            public void onSuccess(MCMerchantInfo data) {
                // A successful fetch that yields no data is reported as failure code 3500 with its
                // standard message.
                if (null == data) {
                    callback.fail(3500, ErrorCodeMsg.getMsg(3500));
                    return;
                }
                IModuleMethodArgumentMap result = getModuleArgumentFactory().createMethodArgumentMapInstance();
                if (data != null) {
                    result.putString("poiId", data.getPoiId());
                    result.putString("name", data.getMerchantName());
                    // expandProperties is added only when the extra JSON string is non-empty; if
                    // parsing throws, the exception is dropped and the map is still attached with
                    // whatever append stored.
                    if (!TextUtils.isEmpty(data.getExpandJSONStr())) {
                        IModuleMethodArgumentMap properties = getModuleArgumentFactory().createMethodArgumentMapInstance();
                        try {
                            properties.append(new JSONObject(data.getExpandJSONStr()));
                        } catch (JSONException e) {

                        }
                        result.putMap("expandProperties", properties);
                    }
                    callback.success(result);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                callback.fail(code, msg);
            }
        });
    }

    @NonNull
    @Override
    public String getModuleName() {
        // Name used in the code log written when invoke receives an unknown method key.
        return "MCMerchantModule";
    }
}
