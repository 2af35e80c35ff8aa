/*
 * Starts a Yoda verification for an MSI page and reports the outcome through the caller's
 * MsiCallback. Both exposed API names run the same flow. It registers a net-environment plugin
 * built from param.env, gets a YodaConfirm bound to the page's activity, applies optional UI
 * settings read from the _mt JSON, and then starts confirmation with requestCode. The UI settings
 * combine a style resource id, primitive text and colour fields copied under renamed keys, and a
 * face shade mode. The confirm listener turns success, cancel and error into callback.success or
 * callback.error.
 */
package com.meituan.msi.yoda;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.YodaConfirm;
import com.meituan.android.yoda.YodaResponseListener;
import com.meituan.android.yoda.YodaSdkConfig;
import com.meituan.android.yoda.plugins.YodaNetEnvPlugin;
import com.meituan.android.yoda.plugins.YodaPluginManager;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.log.MsiLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class YodaAPI implements IMsiApi {

    static {
        Paladin.record(2002586532107572533L);
    }

    /**
     * Secondary codes attached to ApiError in the callback.error paths below.
     */
    public static final int CANCEL_ERROR_CODE = 10001;
    public static final int VERIFY_ERROR_CODE = 20001;
    public static final int SERVER_ERROR_CODE = 20002;
    public static final int START_ERROR_CODE = 20004;

    @MsiApiMethod(name = "startFacialRecognitionVerify", request = YodaParam.class, response = YodaResponse.class, version = "1.1.0")
    public void startFacialRecognitionVerify(YodaParam param, MsiCallback callback) {
        // Same flow as yodaVerify; only the exposed name differs.
        startConfirm(param, callback);
    }

    @MsiApiMethod(name = "yodaVerify", request = YodaParam.class, response = YodaResponse.class, version = "1.1.0")
    public void yodaVerify(YodaParam param, MsiCallback callback) {
        startConfirm(param, callback);
    }

    private void startConfirm(@NonNull final YodaParam param, MsiCallback callback) {
        // The net-env plugin is registered before the confirm instance is created.
        initNetEnv(param);

        try {
            // A page that is not a FragmentActivity fails the cast here, and the catch below
            // reports it as START_ERROR_CODE.
            YodaConfirm instance = YodaConfirm.getInstance((FragmentActivity) callback.pageContext.getActivity(),
                    new YodaResponseListener() {
                        @Override
                        public final void onYodaResponse(String requestCode, String responseCode) {
                            YodaResponse yodaResponse = new YodaResponse();
                            yodaResponse.requestCode = requestCode;
                            yodaResponse.responseCode = responseCode;
                            // On success the callback carries both codes, and the business error
                            // fields stay at their defaults.
                            callback.success(yodaResponse);
                        }

                        @Override
                        public final void onCancel(String requestCode) {
                            // Cancel is reported as fatal with status 101 and no response body, so
                            // requestCode is not passed back.
                            callback.error(101, "用户取消验证",
                                    ApiError.fatal(CANCEL_ERROR_CODE));
                        }

                        @Override
                        public final void onError(String requestCode, com.meituan.android.yoda.retrofit.Error error) {
                            YodaResponse yodaResponse = new YodaResponse();
                            yodaResponse.requestCode = requestCode;
                            yodaResponse.businessErrorCode = error.code;
                            yodaResponse.businessErrorMsg = error.message;
                            // SDK errors use status 500 and put the SDK's own code and message
                            // into the response body so the caller can tell failures apart.
                            callback.error(500, error.message, yodaResponse,
                                    ApiError.error(SERVER_ERROR_CODE));
                        }
                    });
            applyUiConfig(instance, param);
            // UI config is applied first so it is in place when the flow starts.
            instance.startConfirm(param.requestCode);
        } catch (Exception e) {
            // Any exception from instance creation, UI setup or start is reported with an empty
            // message.
            callback.error("", ApiError.error(START_ERROR_CODE));
        }
    }

    /**
     * getNetEnv reads param.env only when the SDK asks, so it uses the env of the most recent call
     * to register. When the env switch is off it returns 1. With the switch on, "PPE" maps to 4
     * like "Beta", and an unknown name falls to the default, 1.
     */
    private void initNetEnv(YodaParam param) {
        YodaPluginManager.getInstance().registerNetEnvPlugin(new YodaNetEnvPlugin() {
            @Override
            public final int getNetEnv() {
                if (MsiEnvironment.isEnvSwitchEnabled()) {
                    switch (param.env) {
                        case "Dev":
                            return 3;
                        case "Beta":
                        case "PPE":
                            return 4;
                        case "Test":
                            return 5;
                        case "Stage":
                            return 2;
                        case "Prod":
                        default:
                            return 1;
                    }
                }

                return 1;
            }
        });
    }

    /**
     * buildUiConfig returns null only when _mt is missing, which is excluded here. Every call that
     * gets past the check therefore registers the config, even if it is empty.
     */
    private void applyUiConfig(YodaConfirm instance, YodaParam param) {
        // 配置UI
        if (param == null || param._mt == null) {
            return;
        }

        JSONObject uiConfig = buildUiConfig(param);
        int themeStyleId = getThemeStyleId(param);
        if (themeStyleId != 0 || uiConfig != null) {
            YodaSdkConfig config = YodaSdkConfig.getInstance();
            if (themeStyleId != 0) {
                // A style id of 0 means no style was resolved, so the existing style is kept.
                config.style = themeStyleId;
            }

            if (uiConfig != null) {
                config.setUiConfig(uiConfig);

                // This value comes from authPageConfig.navigationBarTitle. optString gives "" when
                // it is absent, and an empty value leaves the existing title unchanged.
                String naviBarTitle = uiConfig.optString("naviBarTitle");
                if (!TextUtils.isEmpty(naviBarTitle)) {
                    config.naviBarTitle = naviBarTitle;
                }

                int faceShadeMode = getFaceShadeMode(param._mt);
                // -1 marks a face shade mode that is absent or unreadable.
                if (faceShadeMode != -1) {
                    config.setFaceShadeMode(faceShadeMode);
                }

                instance.registerBusinessUIConfig(config);
            }
        }
    }

    /**
     * Resolves _mt.themeStyleName to a style resource in the host package. It returns 0 when the
     * name is missing or empty, when there is no context, or when no resource matches. A
     * non-string value throws, is logged, and also gives 0.
     */
    private static int getThemeStyleId(YodaParam param) {
        int styleId = 0;
        try {
            JsonElement element = param._mt.get("themeStyleName");
            Context c = MsiEnvironment.getContext();
            if (element != null && c != null) {
                String styleName = element.getAsString();
                Resources resources = c.getResources();
                if (!TextUtils.isEmpty(styleName) && resources != null) {
                    styleId = resources.getIdentifier(styleName, "style", c.getPackageName());
                }
            }
        } catch (Exception e) {
            MsiLogger.error("Failed to getThemeStyleId : " + MsiLogger.stackTrace(e));
        }
        return styleId;
    }

    /**
     * Maps the caller's field names onto the SDK's UI keys. A JSONException stops the remaining
     * copies, but fields already copied are kept. The result is never null when _mt exists.
     */
    private JSONObject buildUiConfig(YodaParam param) {
        if (param == null || param._mt == null) {
            return null;
        }
        JSONObject uiConfig = new JSONObject();

        try {
            // 配置文案
            JsonObject authPageConfig = param._mt.getAsJsonObject("authPageConfig");
            if (authPageConfig != null) {
                copyJsonField(authPageConfig, "navigationBarTitle", uiConfig, "naviBarTitle");
                copyJsonField(authPageConfig, "title", uiConfig, "title");
                copyJsonField(authPageConfig, "content", uiConfig, "content");
                copyJsonField(authPageConfig, "userAgreementUrlText", uiConfig, "userProtocolUrlText");
                copyJsonField(authPageConfig, "userAgreementUrl", uiConfig, "userProtocolUrl");
                copyJsonField(authPageConfig, "userAgreementBubbleText", uiConfig, "userProtocolBubbleText");
            }

            // 配置样式
            JsonObject themeConfig = param._mt.getAsJsonObject("themeConfig");
            if (themeConfig != null) {
                copyJsonField(themeConfig, "guideImgUrl", uiConfig, "imgUrl");
                // One source value can fill several SDK keys. globalThemeColor, for example, sets
                // three colour keys to the same value.
                copyJsonField(themeConfig, "globalButtonTextColor", uiConfig,
                        "btnColor", "yodaButtonTextColor");
                copyJsonField(themeConfig, "globalThemeColor", uiConfig, "btnBgColor",
                        "faceFaqActionTitleColor", "yodaCommonThemeColor");
            }
        } catch (JSONException e) {
            MsiLogger.error("Failed to parse Yoda UI Config : " + MsiLogger.stackTrace(e));
        }
        return uiConfig;
    }

    // 1级map拷贝json数据
    private void copyJsonField(JsonObject src, String srcKey, JSONObject dst, String... dstKeys) throws JSONException {
        if (src == null || dst == null
                || TextUtils.isEmpty(srcKey)
                || dstKeys == null || dstKeys.length == 0) {
            return;
        }

        JsonElement element = src.get(srcKey);
        if (element == null) {
            return;
        }

        if (!element.isJsonPrimitive()) {
            MsiLogger.error("Support jsonPrimitive type only!");
            return;
        }

        JsonPrimitive jsonPrimitive = null;
        try {
            jsonPrimitive = element.getAsJsonPrimitive();
        } catch (IllegalStateException s) {
            MsiLogger.error("Failed to covert to jsonPrimitive : " + MsiLogger.stackTrace(s));
        }

        if (jsonPrimitive == null) {
            return;
        }

        Object res = null;
        // JsonPrimitive value
        if (jsonPrimitive.isString()) {
            res = jsonPrimitive.getAsString();
        } else if (jsonPrimitive.isBoolean()) {
            res = jsonPrimitive.getAsBoolean();
        } else if (jsonPrimitive.isNumber()) {
            res = jsonPrimitive.getAsNumber();
        }

        if (res == null) {
            return;
        }

        // 拷贝json数据
        for (String dstKey : dstKeys) {
            if (!TextUtils.isEmpty(dstKey)) {
                // Repeating a destination key writes the same value again, so it has no extra
                // effect.
                dst.put(dstKey, res);
            }
        }
    }

    // 获取对应的脸型
    private int getFaceShadeMode(JsonObject config) {
        // getAsInt also parses numeric strings, so "2" gives 2. A value like "abc" or a
        // non-primitive throws, is logged, and leaves -1.
        int faceShadeMode = -1;
        try {
            if (config.has("faceShadeMode")) {
                faceShadeMode = config.get("faceShadeMode").getAsInt();
            }
        } catch (Exception e) {
            MsiLogger.error("Failed to getFaceMode : " + MsiLogger.stackTrace(e));
        }
        return faceShadeMode;
    }
}
