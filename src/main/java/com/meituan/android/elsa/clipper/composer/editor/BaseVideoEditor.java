/*
 * Base for editors that wrap a native VideoEditorWrapper: init creates the wrapper, loads a
 * CodecConfig from HornManager and initializes the wrapper with it before any subclass call. The
 * hardware-decode switch is turned off when local storage holds false under enable_hw_decodec, and
 * the resulting value is mirrored in hwDecodeEnabled.
 */
package com.meituan.android.elsa.clipper.composer.editor;

import android.content.Context;

import com.meituan.android.elsa.clipper.horn.HornManager;
import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.elsa.clipper.utils.StorageUtils;
import com.meituan.elsa.bean.config.CodecConfig;
import com.meituan.elsa.intf.clipper.ClipTrackEditor;
import com.meituan.elsa.video.jni.VideoEditorWrapper;

public abstract class BaseVideoEditor implements ClipTrackEditor {

    /** 存储硬解开关的key */
    private static final String KEY_DECODE_TYPE = "enable_hw_decodec";

    /**
     * Passed as the media id by the subclasses' setTrackDuration.
     */
    public static String DEFAULT_ID = "-1";
    public VideoEditorWrapper nativeEditor;

    public Context context;
    public boolean hwDecodeEnabled = false;

    public final void init(Context context) {
        // init must run before any other method, since they all use nativeEditor; the config
        // passed here is null when HornManager has none.
        nativeEditor = new VideoEditorWrapper();
        nativeEditor.init(loadCodecConfig(context));
        nativeEditor.initClipperMethod();

        this.context = context;
    }


    /**
     * 业务须提供context，framework内部会加载Horn配置刷入视频处理中
     */
    private void applyConfig(Context context) {
        nativeEditor.init(loadCodecConfig(context));
    }

    /**
     * 软解降级解码标签
     *
     * 更新硬解开关并重置编解码配置，同时在本地存储中关闭硬解。
     */
    private void setHwDecode(boolean enable) {
        // 重新设置config
        CodecConfig config = loadCodecConfig(context);
        config.enable_hw_decodec = enable;
        hwDecodeEnabled = config.enable_hw_decodec;

        nativeEditor.resetCodecConfig(config);

        // 重新保存配置
        StorageUtils.getStorage(context).setBoolean(KEY_DECODE_TYPE, false);
    }

    /** 加载Horn配置并结合本地存储的硬解开关 */
    private CodecConfig loadCodecConfig(Context context) {
        CodecConfig config = HornManager.getInstance().getConfig();
        // With no config from HornManager, callers receive null and hwDecodeEnabled keeps its
        // previous value.
        if (config == null) return null;

        // 降级更新DecodecType
        if (config.enable_hw_decodec) {
            // A missing entry defaults to true, so only a stored false turns hardware decoding
            // off; a config with it off is never turned on here.
            boolean finalDecodecEnable = StorageUtils.getStorage(context).getBoolean(KEY_DECODE_TYPE, true);
            if (!finalDecodecEnable) config.enable_hw_decodec = false;
        }

        hwDecodeEnabled = config.enable_hw_decodec;
        ClipperLogger.logInfo("ElsaClipperImpl", "enable_hw_decodec:" + hwDecodeEnabled);

        return config;
    }

    private boolean isHwDecodeEnabled() {
        return hwDecodeEnabled;
    }

    public long getDuration() {
        // Returns whatever long the wrapper's getElsaClipperInstance call gives.
        return nativeEditor.getElsaClipperInstance();
    }

    public void setOutputPath(String path) {
        nativeEditor.setOutputPath(path);
    }

}
