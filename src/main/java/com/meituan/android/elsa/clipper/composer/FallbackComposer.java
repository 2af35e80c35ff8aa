/*
 * Wraps a ComposeTask and turns its asynchronous callbacks into a blocking compose, composing
 * again with a hardware codec switched off when that codec fails. configure and then setOutputPath
 * set the codec switches and hand the path to the task. start() then blocks the caller until the
 * volatile composing flag is cleared under lock by a success, a completion or a failure that is
 * not a hardware codec error. ComposeTask reports back through this object's ClipperListener
 * methods, which forward to the listener given to setCallback. Hardware failures are remembered in
 * StorageUtils, as a global decode flag and a per-resolution encode flag, so later composes start
 * with that codec already off.
 */
package com.meituan.android.elsa.clipper.composer;

import android.content.Context;
import android.os.Build;

import com.meituan.android.elsa.clipper.composer.intf.ClipComposer;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.ClipperStatistics;
import com.meituan.android.elsa.clipper.utils.StorageUtils;
import com.meituan.elsa.bean.clipper.ElsaClipperItem;
import com.meituan.elsa.bean.config.CodecConfig;
import com.meituan.elsa.intf.clipper.ClipperListener;

import java.util.HashMap;

public final class FallbackComposer implements ClipComposer, ClipperListener {
    public static final String TAG = "FallbackComposer";

    /**
     * Monitor that start() waits on; each place that clears composing does so while holding it and
     * then calls notifyAll.
     */
    public final Object lock = new Object();

    public final ComposeTask composer;

    public final Context context;

    /**
     * Volatile because start() reads it in its loop outside the lock; true from setOutputPath
     * until a final result arrives.
     */
    public volatile boolean composing;

    public String sourcePath;
    public ClipperListener listener;
    public CodecConfig codecConfig;
    public ElsaClipperItem clipParams;

    /**
     * Comes from LoadLogger.resolveKey(sourcePath); with the suffix "_resolution" it indexes the
     * per-resolution hardware-encode flag, and it also tags failure metrics.
     */
    public String resolutionKey;
    public static final String DECODE_FAIL_TYPE = "1";
    public static final String ENCODE_FAIL_TYPE = "2";

    public FallbackComposer(Context context) {
        // Registers this object as the task's callback, so task results come in through onResult,
        // onComplete, onError and onProgress below.
        composer = new ComposeTask(context);
        composer.callback = this;
        this.context = context;
    }

    @Override
    public void configure(CodecConfig config, ElsaClipperItem params) {
        this.codecConfig = config;
        this.clipParams = params;
        composer.configure(config,params);
    }

    @Override
    public void setOutputPath(String sourcePath) {
        // Set before the task gets the path, so a start() call made after this returns blocks
        // until a final result.
        composing = true;
        resolutionKey = LoadLogger.resolveKey(sourcePath);

        // Hardware decoding is turned off for this run if an earlier decode failure cleared the
        // global StorageUtils.enabledFlag.
        if (codecConfig != null && codecConfig.enable_hw_decodec) {
            if (!StorageUtils.enabledFlag) {
                codecConfig.enable_hw_decodec = false;
            }
        }

        // A cached per-resolution value overrides the encode switch; with no entry the configured
        // value is kept.
        if (codecConfig != null && codecConfig.enable_hw_encodec) {
            if (StorageUtils.flagCache.get(resolutionKey + "_resolution") != null) {
                codecConfig.enable_hw_encodec = StorageUtils.flagCache.get(resolutionKey + "_resolution");
            }
        }

        this.sourcePath = sourcePath;
        composer.codecConfig = codecConfig;
        composer.setOutputPath(sourcePath);
    }

    @Override
    public void release() {
        composer.release();
    }

    @Override
    public void start() {
        // Returns at once if setOutputPath was never called or the compose has already ended.
        if (!composing) return;

        while (composing) {
            synchronized (lock) {
                try {
                    // The 10 second timeout makes the loop recheck composing even without a
                    // notify; an interrupt is logged and the wait resumes.
                    lock.wait(10 * 1000);
                } catch (InterruptedException ignore) {
                    ClipperLogger.logException(TAG, ignore);
                }
            }
        }
    }

    @Override
    public void stop() {
        // composing is not cleared here; start() keeps waiting until a callback clears it.
        composer.stop();
    }

    @Override
    public boolean isComposing() {
        return composing;
    }

    @Override
    public void setCallback(ClipperListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        // Only forwards the message; composing stays set.
        if (listener != null) {
            listener.onError(message);
        }
    }

    @Override
    public void onComplete() {
        if (listener != null) {
            listener.onComplete();
        }
        synchronized (lock) {
            composing = false;
            lock.notifyAll();
        }
    }

    @Override
    public void onResult(boolean codecCallback, int code, String msg, long finalFrameTime) {
        // Code 0 is success: the listener is told first, then waiters are released.
        if (code == 0) {
            if (listener != null) {
                listener.onResult(codecCallback, code, msg, finalFrameTime);
            }
            synchronized (lock) {
                composing = false;
                lock.notifyAll();
            }
        } else {
            // 硬解/硬编出错时关闭对应硬件编解码并重新合成
            if (isHwDecodeError(code)) {
                // Example: code -2500 with hardware decode on. The switch is turned off in this
                // config and globally, the same path is composed again, and the listener is not
                // told, so start() keeps waiting. A second -2500 on the retry fails
                // isHwDecodeError and takes the plain failure branch.
                ClipperLogger.logDebug(TAG, "hard decode error, fall back!");
                codecConfig.enable_hw_decodec = false;
                StorageUtils.enabledFlag = false;
                composer.codecConfig = codecConfig;
                composer.setOutputPath(sourcePath);
                reportCodecFail(DECODE_FAIL_TYPE);
            } else if (isHwEncodeError(code)) {
                // Codes in (-4000, -3000], such as -3500: false is cached for this resolution so
                // later composes skip hardware encoding, then the same path is composed again.
                ClipperLogger.logDebug(TAG, "hard encode error, fall back!");
                codecConfig.enable_hw_encodec = false;
                StorageUtils.flagCache.put(resolutionKey + "_resolution", false);
                composer.codecConfig = codecConfig;
                composer.setOutputPath(sourcePath);
                reportCodecFail(ENCODE_FAIL_TYPE);
            } else {
                // Any other nonzero code ends the compose: waiters are released before the
                // listener hears of the failure.
                synchronized (lock) {
                    composing = false;
                    lock.notifyAll();
                }

                if (listener != null) {
                    listener.onResult(codecCallback, code, msg, finalFrameTime);
                }
            }
        }
    }

    /**
     * Reports one hardware codec failure metric with value 0, tagged with brand_model, the failure
     * type ("1" decode, "2" encode) and the resolution key.
     */
    private void reportCodecFail(String codecFailType) {
        HashMap<String, String> tags = new HashMap<>();
        tags.put("MODEL", Build.BRAND + "_" + Build.MODEL);
        tags.put("CODEC_FAIL_TYPE", codecFailType);
        tags.put("CODEC_FAIL_RESOLUTION", resolutionKey);

        ClipperStatistics.getInstance(context).reportMetric("elsaclipper_hw_codec_fail", 0f, tags);
    }

    /** 硬编错误码范围: (-4000, -3000] */
    private boolean isHwEncodeError(int result) {
        // Returns false when codecConfig is null or hardware encoding is already off, so a
        // fallback branch never runs with a null config and never repeats for the same codec.
        if (codecConfig == null || !codecConfig.enable_hw_encodec) return false;
        return result > -4000 && result <= -3000;
    }

    /** 硬解错误码范围: (-3000, -2000] */
    private boolean isHwDecodeError(int result) {
        if (codecConfig == null || !codecConfig.enable_hw_decodec) return false;
        return result > -3000 && result <= -2000;
    }

    @Override
    public void onProgress(int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

}
