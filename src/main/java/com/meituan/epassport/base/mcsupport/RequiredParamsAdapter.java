/*
 * Copies the SDK's required request parameters between ParamsManager and a flat string-keyed map.
 * getParams reads the current values from ParamsManager.INSTANCE's required-params object into a
 * new HashMap. setParams pushes map values back through the same manager's updater. Both methods
 * use the KEY_ constants, so a map from getParams can be passed to setParams with matching keys.
 */
package com.meituan.epassport.base.mcsupport;

import com.meituan.epassport.base.IParamsUpdater;
import com.meituan.epassport.base.IRequiredParams;
import com.meituan.epassport.base.ParamsManager;
import com.meituan.epassport.base.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class RequiredParamsAdapter implements IRequiredParamsAdapter {


    /**
     * There is one constant per parameter: getParams writes all fifteen keys, and setParams reads
     * the same fifteen.
     */
    public static final String KEY_APP_KEY = "appKey";
    public static final String KEY_APP_SECRET = "appSecret";
    public static final String KEY_APP_VERSION = "appVersion";
    public static final String KEY_SUB_BRAND_WAI_MAI_APP_KEY = "subBrandWaiMaiAppKey";
    public static final String KEY_SUB_BRAND_WAI_MAI_APP_SECRET = "subBrandWaiMaiAppSecret";
    public static final String KEY_BG_SOURCE = "bgSource";
    public static final String KEY_UUID = "uuid";
    public static final String KEY_FINGER_PRINT = "fingerPrint";
    public static final String KEY_PART_TYPE = "partType";
    public static final String KEY_PART_KEY = "partKey";
    public static final String KEY_LOG_DEBUG = "logDebug";
    public static final String KEY_BIZ_SERVICE_PHONE = "bizServicePhone";
    public static final String KEY_LANGUAGE_ENV = "languageEnv";
    public static final String KEY_INTER_CODE_ENV = "interCodeEnv";
    public static final String KEY_BIZ_LINE = "bizLine";

    @Override
    public Map<String, Object> getParams() {
        // Values are copied exactly as returned, null included, since HashMap accepts null values.
        // A new map is built on each call.
        IRequiredParams iRequiredParams = ParamsManager.INSTANCE.getRequiredParams();
        Map<String, Object> paramsInfo = new HashMap<>();
        paramsInfo.put(KEY_APP_KEY, iRequiredParams.getAppKey());
        paramsInfo.put(KEY_APP_SECRET, iRequiredParams.getAppSecret());
        paramsInfo.put(KEY_APP_VERSION, iRequiredParams.getAppVersion());
        paramsInfo.put(KEY_SUB_BRAND_WAI_MAI_APP_KEY, iRequiredParams.getSubBrandWaimaiAppKey());
        paramsInfo.put(KEY_SUB_BRAND_WAI_MAI_APP_SECRET, iRequiredParams.getSubBrandWaimaiAppSecret());
        paramsInfo.put(KEY_BG_SOURCE, iRequiredParams.getBgSource());
        paramsInfo.put(KEY_UUID, iRequiredParams.getUUID());
        paramsInfo.put(KEY_FINGER_PRINT, iRequiredParams.getFp());
        paramsInfo.put(KEY_PART_TYPE, iRequiredParams.getPartType());
        paramsInfo.put(KEY_PART_KEY, iRequiredParams.getPartKey());
        paramsInfo.put(KEY_LOG_DEBUG, iRequiredParams.getLogDebug());
        paramsInfo.put(KEY_BIZ_SERVICE_PHONE, iRequiredParams.getBizServicePhone());
        paramsInfo.put(KEY_LANGUAGE_ENV, iRequiredParams.getLanguageEnv());
        paramsInfo.put(KEY_INTER_CODE_ENV, iRequiredParams.getInterCodeEnv());
        paramsInfo.put(KEY_BIZ_LINE, iRequiredParams.getBizLine());
        return paramsInfo;
    }

    @Override
    public void setParams(Map<String, Object> paramsInfo) {
        IParamsUpdater iParamsUpdater = ParamsManager.INSTANCE.getParamsUpdater();
        // The setters run in order and stop at the first failure. For example, if bgSource is
        // given as the String "3", the cast for setBgSource throws. By then the app key, secret,
        // version and both sub-brand values are applied, while uuid and every setter after it are
        // skipped.
        try {
            iParamsUpdater.setAppKey((String) paramsInfo.get(KEY_APP_KEY));
            iParamsUpdater.setAppSecret((String) paramsInfo.get(KEY_APP_SECRET));
            iParamsUpdater.setAppVersion((String) paramsInfo.get(KEY_APP_VERSION));
            iParamsUpdater.setSubBrandWaiMaiAppKey((String) paramsInfo.get(KEY_SUB_BRAND_WAI_MAI_APP_KEY));
            iParamsUpdater.setSubBrandWaiMaiAppSecret((String) paramsInfo.get(KEY_SUB_BRAND_WAI_MAI_APP_SECRET));
            // bgSource, partType and logDebug must be stored in the map as a boxed Integer or
            // Boolean, so a Long or a String fails the cast.
            iParamsUpdater.setBgSource((Integer) paramsInfo.get(KEY_BG_SOURCE));
            iParamsUpdater.setUuid((String) paramsInfo.get(KEY_UUID));
            iParamsUpdater.setFp((String) paramsInfo.get(KEY_FINGER_PRINT));
            iParamsUpdater.setPartType((Integer) paramsInfo.get(KEY_PART_TYPE));
            iParamsUpdater.setPartKey((String) paramsInfo.get(KEY_PART_KEY));
            iParamsUpdater.setLogDebug((Boolean) paramsInfo.get(KEY_LOG_DEBUG));
            iParamsUpdater.setBizServicePhone((String) paramsInfo.get(KEY_BIZ_SERVICE_PHONE));
            iParamsUpdater.setLanguageEnv((String) paramsInfo.get(KEY_LANGUAGE_ENV));
            iParamsUpdater.setInterCodeEnv((String) paramsInfo.get(KEY_INTER_CODE_ENV));
            iParamsUpdater.setBizLine((String) paramsInfo.get(KEY_BIZ_LINE));
        } catch (Throwable e) {
            // Failures are only logged and the method returns nothing, so a caller cannot tell
            // whether every value was applied.
            LogUtils.error("RequiredParamsAdapter", e);
        }
    }
}
