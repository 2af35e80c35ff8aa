/*
 * Holds video-processing switches as mutable static fields and keeps them in sync with the remote
 * Horn configuration "android_peacock_process_video". At class load one callback is attached to
 * both the cached and the registered configuration. Each enabled, non-empty JSON payload is parsed
 * by Gson into a HornParams and passed to update(), which copies it onto the statics. While a
 * caller holds the values via setCurrentConfigHeld(true), incoming payloads wait in sLatestParams,
 * and only the latest is applied on release; both methods synchronize on the class.
 */
package com.dianping.video.config;

import android.os.Build;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.dianping.video.log.CodeLogProxy;
import com.google.gson.Gson;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public class PeacockHornConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4666313013021481428L);
    }

    /**
     * Parser shared by the callback; it is initialized before the static block that registers the
     * callback, so it already exists when a payload arrives.
     */
    public static Gson sGson = new Gson();

    /**
     * The defaults here match those in HornParams, so each value is the same whether or not a
     * payload has been applied; this one is filled from the asyncWaitTime key.
     */
    public static int sAsyncWaitFinishTime = 10000;

    /**
     * 是否使用新的音频加速比例计算
     */
    public static boolean useJniAudioSpeed = false;

    /**
     * 预览的视频是否使用软解,默认不使用
     */
    public static boolean previewUseSoftDecode = false;

    /**
     * 是否使用新的软解码器
     */
    public static boolean useNewSoftDecoder = false;

    /**
     * 是否是软解码内容
     */
    public static boolean softDecodeContent = false;

    /**
     * 软解码器缓存数量
     */
    public static int softDecoderCacheSize = 2;

    /**
     * 软解码的视频大小
     */
    public static int previewUseSoftDecodeSize = 720;

    /**
     * 软解码的视频质量
     */
    public static int previewUseSoftDecodeLevel = 1;

    /**
     * 是否渲染hdr
     */
    public static boolean renderHdr = true;

    /**
     * 解码器是否使用handler
     */
    public static boolean decoderUseHandler = true;

    /**
     * 是否计算sar尺寸
     */
    public static boolean calculateSarSize = true;

    /**
     * 相机录制的音频编码器是否使用新的api
     */
    public static boolean cameraAudioEncoderUseNewApi = true;

    /**
     * Latest payload received while held, or null when nothing is pending; each newer payload
     * overwrites the previous one.
     */
    public static HornParams sLatestParams = null;

    public static boolean isHoldCurrentParams = false;

    /**
     * Releasing the hold applies the pending payload, if any, and clears it; setting the hold only
     * changes the flag.
     */
    public static synchronized void setCurrentConfigHeld(boolean isHold) {
        Object[] args = {new Byte(isHold ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "96859a38ce3f6873c612c690c882c847",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "96859a38ce3f6873c612c690c882c847");
            return;
        }
        // 外层可以hold当前的参数值，取消hold时再让最新的参数生效
        isHoldCurrentParams = isHold;

        // 如果掉非hold的时候，有做过update，那就生效
        if (!isHoldCurrentParams && sLatestParams != null) {
            updateActually(sLatestParams);
            sLatestParams = null;
        }
    }

    static {
        // Runs after every static field above in textual order, so the defaults and sGson are
        // ready before the callback can reach update().
        Map<String, Object> queryParams = buildQueryParams();
        PeacockHornCallback hornCallback = new PeacockHornCallback();
        // The same callback receives both the cached payload and the registered one, so both pass
        // through the same parse-and-update path.
        Horn.accessCache("android_peacock_process_video", hornCallback);
        Horn.register("android_peacock_process_video", hornCallback, queryParams);
    }

    /**
     * While held, params replaces the pending payload, and a null params drops what was pending;
     * when not held, null is ignored and a non-null payload is applied at once, clearing the
     * pending slot.
     */
    public synchronized static void update(HornParams params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "9e80800cac2d6e20bac40f86f56c6b9d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "9e80800cac2d6e20bac40f86f56c6b9d");
            return;
        }
        // hold期间只记录最新的参数，等取消hold时再生效
        if (isHoldCurrentParams) {
            sLatestParams = params;
        } else if (params != null) {
            updateActually(params);
            sLatestParams = null;
        }
    }

    /**
     * Copies every field of params onto the statics without a null check; both callers pass only
     * non-null params and hold the class lock.
     */
    private static void updateActually(HornParams params) {
        Object[] args = {params};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "b49aadad1458065c2fcba45da4036b11",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "b49aadad1458065c2fcba45da4036b11");
            return;
        }
        sAsyncWaitFinishTime = params.asyncWaitTime;
        useJniAudioSpeed = params.useJniAudioSpeed;
        previewUseSoftDecode = params.previewUseSoftDecode;
        useNewSoftDecoder = params.useNewSoftDecoder;
        softDecodeContent = params.softDecodeContent;
        softDecoderCacheSize = params.softDecoderCacheSize;
        previewUseSoftDecodeSize = params.previewUseSoftDecodeSize;
        previewUseSoftDecodeLevel = params.previewUseSoftDecodeLevel;
        renderHdr = params.renderHdr;
        decoderUseHandler = params.decoderUseHandler;
        calculateSarSize = params.calculateSarSize;
        cameraAudioEncoderUseNewApi = params.cameraAudioEncoderUseNewApi;
    }

    /**
     * Supplies the device model, brand and SDK level as the query parameters passed to
     * Horn.register.
     */
    private static Map<String, Object> buildQueryParams() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "05faf2fac0ec0423ae1568436ddc10b3",
                4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "05faf2fac0ec0423ae1568436ddc10b3");
        }
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("phone_model", Build.MODEL);
        queryParams.put("phone_brand", Build.BRAND);
        queryParams.put("os_version", Build.VERSION.SDK_INT);
        return queryParams;
    }

    @Keep
    static class HornParams {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int asyncWaitTime = 10000;
        public boolean useJniAudioSpeed = false;
        public boolean previewUseSoftDecode = false;
        public boolean useNewSoftDecoder = false;
        public boolean softDecodeContent = false;
        public int softDecoderCacheSize = 2;
        public int previewUseSoftDecodeSize = 720;
        public int previewUseSoftDecodeLevel = 1;
        public boolean renderHdr = true;
        public boolean decoderUseHandler = true;
        public boolean calculateSarSize = true;
        public boolean cameraAudioEncoderUseNewApi = true;

        public HornParams() {
        }

        @Override
        public String toString() {
            return "HornParams{" +
                    ", asyncWaitTime = " + asyncWaitTime +
                    ", useJniAudioSpeed = " + useJniAudioSpeed +
                    ", previewUseSoftDecode = " + previewUseSoftDecode +
                    ", useNewSoftDecoder = " + useNewSoftDecoder +
                    ", softDecodeContent = " + softDecodeContent +
                    ", softDecoderCacheSize = " + softDecoderCacheSize +
                    ", previewUseSoftDecodeSize = " + previewUseSoftDecodeSize +
                    ", previewUseSoftDecodeLevel = " + previewUseSoftDecodeLevel +
                    ", renderHdr = " + renderHdr +
                    ", decoderUseHandler = " + decoderUseHandler +
                    ", calculateSarSize = " + calculateSarSize +
                    ", cameraAudioEncoderUseNewApi = " + cameraAudioEncoderUseNewApi +
                    '}';
        }
    }

    static final class PeacockHornCallback implements HornCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PeacockHornCallback() {
        }

        @Override
        public final void onChanged(boolean enable, String result) {
            CodeLogProxy.getInstance().i(PeacockHornConfig.class, "PeacockHornConfig result is " + result + ",enable is " + enable);
            // A disabled or empty payload leaves every current value untouched.
            if (!enable || TextUtils.isEmpty(result)) {
                return;
            }
            // Malformed JSON makes fromJson throw, and the error is swallowed, so the previous
            // values stay in effect.
            try {
                HornParams params = sGson.fromJson(result, HornParams.class);
                update(params);
            } catch (Throwable e) {
            }
        }
    }
}
