/*
 * Exposes four logging calls to script callers through invoke, which picks a handler by method key
 * and reports unknown keys both to the callback and to MCLog.codeLog. Each handler first checks
 * its arguments and then makes a single callback. That callback is a parameter error at the first
 * bad value, or success after handing the data on. logan writes to MCLog, sendBabelLog to Babel,
 * sendCatLog to an MCMetricsData record stamped with the current mini app, and sendSnifferLog to
 * Sniffer. The class holds no fields, so nothing is shared between calls and handlers may run in
 * any order.
 */
package com.meituan.doraemon.api.modules;

import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.basic.ApiParamUtils;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.MiniAppEnviroment;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.monitor.MCMetricsData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MCLogModule extends MCBaseModule {
    static {
        b.a("3556fb7def76dea8d250cea9f02bd7ec");
    }

    public MCLogModule(MCContext context) {
        super(context);

    }

    @Override
    public void invoke(String methodKey, IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        // Method keys are matched exactly and case-sensitively; a key not listed here falls to
        // default, which fails the callback and records a Throwable whose message holds the key.
        switch (methodKey) {
            case "logan":
                logan(params, resultCallback);
                break;
            case "sendBabelLog":
                sendBabelLog(params, resultCallback);
                break;
            case "sendCatLog":
                sendCatLog(params, resultCallback);
                break;
            case "sendSnifferLog":
                sendSnifferLog(params, resultCallback);
                break;
            default: //不存在的API, 兼容处理
                ErrorCodeMsg.notExistFunctionCallBack(methodKey, resultCallback);
                MCLog.codeLog(this.getModuleName(), new Throwable("MethodKey:" + methodKey));
                break;
        }
    }

    private void logan(IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        String content;
        // A null params map or a missing key leaves content null, which the emptiness check below
        // treats the same as an empty string.
        content = (params != null && params.hasKey("content")) ? params.getString("content") : null;
        if (!TextUtils.isEmpty(content)) {
            MCLog.logan(null, content);
            ErrorCodeMsg.defSuccessCallBack(resultCallback);
        } else {
            // Empty or absent content fails with error code 3100 rather than the generic parameter
            // error used by the other handlers.
            ErrorCodeMsg.errorCallBack(3100, resultCallback);
        }
    }

    private void sendBabelLog(IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        // tag and content are both required non-empty strings; the first one that is missing,
        // mistyped or empty stops the call with a parameter error before anything is logged.
        String tag = ApiParamUtils.checkApiParam(params, "tag", ModuleArgumentType.String) ? params.getString("tag") : null;
        if (TextUtils.isEmpty(tag)) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        }

        String content = ApiParamUtils.checkApiParam(params, "content", ModuleArgumentType.String) ? params.getString("content") : null;
        if (TextUtils.isEmpty(content)) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        }

        IModuleMethodArgumentMap options = null;
        // options is optional, but if present it must be a map; it is converted to a plain Java
        // map, and Babel receives null when it is absent.
        if (params.hasKey("options")) {
            if (params.getType("options") != ModuleArgumentType.Map) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            options = params.getMap("options");
        }
        Map<String, Object> mapOptions = options == null? null : options.toMap();
        boolean isImmediate = false;

        // immediately defaults to false; a non-boolean value is rejected instead of being coerced.
        if (params.hasKey("immediately")) {
            if (params.getType("immediately") != ModuleArgumentType.Boolean) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            isImmediate = params.getBoolean("immediately");
        }

        // Babel.init runs with the application context on every call, just before logging, so each
        // log is preceded by initialisation even on the first call.
        Babel.init(APIEnviroment.getInstance().getAppContext());
        // immediately=true goes through logRT and false through log, both with the same tag,
        // content and options.
        if (isImmediate) {
            Babel.logRT(tag, content, mapOptions);
        } else {
            Babel.log(tag, content, mapOptions);
        }
        ErrorCodeMsg.defSuccessCallBack(resultCallback);
    }

    private void sendCatLog(IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        // The record is stamped with the current mini app's biz, id and version before any
        // argument is checked, so those fields come from the environment, not from params.
        MiniAppEnviroment miniAppEnviroment = getMiniAppEvn();
        MCMetricsData data = MCMetricsData.obtain().setMiniAppKey(miniAppEnviroment.getBiz(), miniAppEnviroment.getMiniAppId()).
                setMiniAppVersion(miniAppEnviroment.getMiniAppVersion());

        // tags is optional; when present it must be a map with non-empty keys and string values,
        // e.g. {"page":"home"} is added while {"count":3} fails the whole call.
        if (params != null && params.hasKey("tags")) {
            if (params.getType("tags") != ModuleArgumentType.Map) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            IModuleMethodArgumentMap jsTagsMap = params.getMap("tags");
            if (jsTagsMap != null) {
                Map<String, Object> mapTags = jsTagsMap.toMap();
                if (mapTags != null && mapTags.size() > 0) {
                    for (String key : mapTags.keySet()) {
                        if (!TextUtils.isEmpty(key) && mapTags.get(key) instanceof String) {
                            data.addTag(key, (String) mapTags.get(key));
                        } else {
                            // A bad entry returns at once, so tags already added are never sent
                            // because data.send below is skipped.
                            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                            return;
                        }
                    }
                }
            }
        }
        // values is optional; each entry must map a non-empty key to a list of numbers, which are
        // converted to floats, e.g. {"cost":[12, 3.5]} becomes cost -> [12.0, 3.5].
        if (params != null && params.hasKey("values")) {
            if (params.getType("values") != ModuleArgumentType.Map) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            IModuleMethodArgumentMap jsValuesMap = params.getMap("values");
            if (jsValuesMap != null) {
                Map<String, Object> mapValues = jsValuesMap.toMap();
                if (mapValues != null && mapValues.size() > 0) {
                    try {
                        Set<String> setValues = mapValues.keySet();
                        for (String key : setValues) {
                            if (!TextUtils.isEmpty(key) && mapValues.get(key) instanceof List) {
                                List oneList = (List) mapValues.get(key);
                                List<Float> floatList = new ArrayList<>();
                                for (Object o : oneList) {
                                    if (o instanceof Number) {
                                        floatList.add(((Number) o).floatValue());
                                    } else {
                                        // A single non-number element, such as a string inside the
                                        // list, rejects the whole call.
                                        ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                                        return;
                                    }
                                }
                                data.addValues(key, floatList);
                            } else {
                                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Any exception raised while walking the values becomes a parameter error
                        // rather than escaping invoke.
                        ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                        return;
                    }
                }
            }
        }

        // Reached only when every supplied tag and value passed; if tags and values are absent or
        // empty, the record is still sent with only the mini app fields.
        data.send();
        ErrorCodeMsg.defSuccessCallBack(resultCallback);
    }

    private void sendSnifferLog(IModuleMethodArgumentMap params, IModuleResultCallback resultCallback) {
        // business, module, type and mode are required and are checked in that order; the first
        // one that is missing, mistyped or empty ends the call with a parameter error.
        String businessType = ApiParamUtils.checkApiParam(params, "business", ModuleArgumentType.String) ? params.getString("business") : null;
        if (TextUtils.isEmpty(businessType)) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        }

        String moduleType = ApiParamUtils.checkApiParam(params, "module", ModuleArgumentType.String) ? params.getString("module") : null;
        if (TextUtils.isEmpty(moduleType)) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        }

        String activeName = ApiParamUtils.checkApiParam(params, "type", ModuleArgumentType.String) ? params.getString("type") : null;
        if (TextUtils.isEmpty(activeName)) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        }

        String logMode = ApiParamUtils.checkApiParam(params, "mode", ModuleArgumentType.String) ? params.getString("mode") : null;
        // mode must be exactly "smell" or "normal"; any other value, including a different letter
        // case, is rejected.
        if (TextUtils.isEmpty(logMode) || !("smell".equals(logMode) || "normal".equals(logMode))) {
            ErrorCodeMsg.paramsErrorCallBack(resultCallback);
            return;
        }

        String message = null;
        String extraJsObject = null;

        // describe is optional and must be a string; it is passed on only in smell mode, because
        // the Sniffer.normal call takes no message.
        if (params.hasKey("describe")) {
            if (params.getType("describe") != ModuleArgumentType.String) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            message = params.getString("describe");
        }
        if (params.hasKey("extra")) {
            if (params.getType("extra") != ModuleArgumentType.Map) {
                ErrorCodeMsg.paramsErrorCallBack(resultCallback);
                return;
            }
            // extra, if given, must be a map and is sent as its JSON text, e.g. a map holding id 1
            // becomes the string {"id":1}.
            extraJsObject = params.getMap("extra").toJSONObject().toString();
        }
        if ("smell".equals(logMode)) {
            Sniffer.smell(businessType, moduleType, activeName, message, extraJsObject);
        } else {
            Sniffer.normal(businessType, moduleType, activeName, extraJsObject);
        }
        ErrorCodeMsg.defSuccessCallBack(resultCallback);
    }

    @Override
    public String getModuleName() {
        // This name labels the code log that invoke writes for unknown method keys.
        return "MCLogModule";
    }
}
