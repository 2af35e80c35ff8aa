/*
 * Maps a generic scan request's arguments one to one onto a RecognizeConfig, and serialises a
 * RecognizeResult into the reply JSON. createConfig applies defaults only where the arguments lack
 * a key. buildResult first converts the whole result with Gson, then replaces raw fields with
 * page-ready ones, and writes the handler's code and message on every path. Unlike
 * IdCardJsAdapter, it keeps no state between the two calls.
 */
package com.meituan.android.edfu.cardscanner.JsHandler;

import android.graphics.Bitmap;
import android.util.Base64;

import com.dianping.titans.js.JsBean;
import com.google.gson.Gson;
import com.meituan.android.edfu.cardscanner.config.RecognizeConfig;
import com.meituan.android.edfu.cardscanner.recognize.RecognizeResult;
import com.meituan.android.paladin.Paladin;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ScanJsAdapter implements JsAdapter {
    //app id
    public static final String KEY_APP_ID = "appID";
    //接入方业务场景标识
    public static final String KEY_BUSINESS_ID = "businessID";
    //接入业务类型
    public static final String KEY_TYPE = "type";
    public static final String KEY_DETECT_MODE = "detectMode";
    //扫描能力
    public static final String KEY_CAPABILITY = "capability";
    //输出是否为调试模式
    public static final String KEY_IS_DEBUG = "isDebug";
    //是否开启闪光灯
    public static final String KEY_FLASH_MODE = "flashMode";

    /**
     * JPEG 压缩质量，默认 80
     */
    public static final String KEY_JPEG_QUALITY = "jpegQuality";

    /**
     * 识别最大允许时间，默认 2 分钟
     */
    public static final String KEY_MAX_SCAN_TIME = "maxScanTime";

    /**
     * 超时扫描识别能力降级，默认开启
     */
    public static final String KEY_ENABLE_SCAN_DOWNGRADE = "enableScanDowngrade";

    public static final String KEY_STABLE_CHECK_DURATION = "stableCheckDuration";

    public static final String KEY_TARGET = "target";

    public static final String KEY_TAG = "tag";

    /**
     * base64 图片的 data URL 前缀
     */
    public static final String DATA_URL_PREFIX = "data:image/jpeg;base64,";

    static {
        Paladin.record(3475525964563072202L);
    }

    @Override
    public final RecognizeConfig createConfig(JsBean jsBean) {
        // optInt without a default gives 0 for a missing or non-numeric key, so appId, businessId,
        // type, detectMode, capability and flashMode fall back to 0.
        int appId = jsBean.argsJson.optInt(KEY_APP_ID);
        int businessId = jsBean.argsJson.optInt(KEY_BUSINESS_ID);
        int type = jsBean.argsJson.optInt(KEY_TYPE);
        int detectMode = jsBean.argsJson.optInt(KEY_DETECT_MODE);
        int capability = jsBean.argsJson.optInt(KEY_CAPABILITY);
        int jpegQuality = jsBean.argsJson.optInt(KEY_JPEG_QUALITY, 80);
        // The default is two minutes in milliseconds, 120000, narrowed to int.
        int scanOverTime = jsBean.argsJson.optInt(KEY_MAX_SCAN_TIME, (int) TimeUnit.MINUTES.toMillis(2));
        // Debug is an int flag: only a value that reads as 1 turns it on.
        boolean isDebug = jsBean.argsJson.optInt(KEY_IS_DEBUG) == 1;
        int flashMode = jsBean.argsJson.optInt(KEY_FLASH_MODE);
        // Unlike isDebug, this flag is read as a boolean and defaults to true when the key is
        // absent.
        boolean enableDowngrade = jsBean.argsJson.optBoolean(KEY_ENABLE_SCAN_DOWNGRADE, true);
        long stableCheckDuration = jsBean.argsJson.optLong(KEY_STABLE_CHECK_DURATION, 2000);
        // Missing target and tag become empty strings, never null.
        String target = jsBean.argsJson.optString(KEY_TARGET, "");
        String tag = jsBean.argsJson.optString(KEY_TAG, "");

        RecognizeConfig.RecognizeConfigBuilder builder = new RecognizeConfig.RecognizeConfigBuilder();
        builder.appId = appId;
        builder.businessId = businessId;
        builder.cardType = type;
        builder.detectMode = detectMode;
        builder.capability = capability;
        builder.jpegQuality = jpegQuality;
        builder.scanOverTime = scanOverTime;
        builder.debug = isDebug;
        builder.flashMode = flashMode;
        builder.enableScanDowngrade = enableDowngrade;
        builder.stableCheckDuration = stableCheckDuration;
        builder.target = target;
        builder.sceneTag = tag;
        return builder.build();
    }

    @Override
    public final JSONObject buildResult(int resultCode, String resultMessage, RecognizeResult result) {
        JSONObject response = null;
        try{
            // Gson writes the result's fields to a string that is reparsed as a JSONObject, so
            // every serialised field reaches the page unless it is removed below.
            response = new JSONObject(new Gson().toJson(result));
        } catch (Throwable t) {
            t.printStackTrace();
            response = new JSONObject();
            try {
                response.put("code", resultCode);
                response.put("message", resultMessage);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            return response;
        }
        try {
            // The raw image, recResult and type, and any code and message the result carried, are
            // dropped so the page-ready versions and the caller's values take their place.
            response.remove("image");
            response.remove("recResult");
            response.remove("type");
            response.remove("code");
            response.remove("message");

            response.put("type", result.type);
            // recResult is cast to String and parsed as JSON text; if that throws, resultImage is
            // not written, but the finally block still adds code and message.
            response.put("resultInfo", new JSONObject((String) result.recResult));
            response.put("resultImage", DATA_URL_PREFIX + encodeImage(result.image));
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                // Written in finally so that code and message are present even when the steps
                // above fail part way.
                response.put("code", resultCode);
                response.put("message", resultMessage);
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        return response;
    }

    private String encodeImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality here is fixed at 100; the jpegQuality given to createConfig is not used by this
        // method.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }
}
