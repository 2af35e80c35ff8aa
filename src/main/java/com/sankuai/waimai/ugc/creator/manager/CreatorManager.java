/*
 * Keeps one process-wide CreatorManager that holds the module's shared state: the media picker
 * config, the tracking-id set, a listener and an untyped custom object. Static getters go through
 * the singleton and create a default config or BaseJudasCids on first read when none has been set.
 * The listener gets no default. The two working start methods pass a page name from
 * CreatorConstants, the caller's bundle and the request type to UgcRouter. All fields are public,
 * so code outside the setters can replace them directly.
 */
package com.sankuai.waimai.ugc.creator.manager;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.ugc.creator.judas.BaseJudasCids;
import com.sankuai.waimai.ugc.creator.utils.UgcRouter;

public final class CreatorManager {
    static {
        Paladin.record(9053156151764214345L);
    }

    /**
     * 构造方法私有化
     */
    private CreatorManager() {

    }

    /**
     * 单例
     */
    public static CreatorManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The JVM initializes this holder class only when getInstance first uses it, so INSTANCE is
     * built on first use and only once, without explicit locking.
     */
    private static final class SingletonHolder {
        public static final CreatorManager INSTANCE = new CreatorManager();

        public static CreatorManager getInstance() {
            return INSTANCE;
        }
    }

    public static void setConfig(MediaPickerConfig config) {
        getInstance().config = config;
    }

    public static MediaPickerConfig getConfig() {
        // Because of this check the getter never returns null; a later setConfig(null) just makes
        // the next read build a fresh default.
        if (getInstance().config == null) {
            getInstance().config = new MediaPickerConfig("");
        }
        return getInstance().config;
    }

    private static void setJudas(BaseJudasCids judas) {
        getInstance().judas = judas;
    }

    public static BaseJudasCids getJudas() {
        if (getInstance().judas == null) {
            getInstance().judas = new BaseJudasCids();
        }
        return getInstance().judas;
    }

    private static void setListener(CreatorListener listener) {
        getInstance().listener = listener;
    }

    private static void startMediaSelect(Context context, @Nullable Bundle bundle, int requestType) {
        UgcRouter.openPageForResult(context, CreatorConstants.MEDIA_SELECT_PAGE_NAME, bundle, requestType, 1);
    }

    private static void startMediaPreview(Context context, @Nullable Bundle bundle, int requestType) {
        UgcRouter.openPageForResult(context, CreatorConstants.MEDIA_PREVIEW_PAGE_NAME, bundle, requestType, 1);
    }

    private static void startClip(Context context, @Nullable Bundle bundle, int requestType) {
    }

    private static void startPreview(Context context, @Nullable Bundle bundle, int requestType) {
    }

    /**
     * Unlike getConfig and getJudas, no default is created here, so this returns null until the
     * listener field is assigned.
     */
    public static CreatorListener getListener() {
        return getInstance().listener;
    }

    public CreatorListener listener;
    //图片选择参数
    public MediaPickerConfig config;
    //埋点配置
    public BaseJudasCids judas;
    public Object customData;
}
