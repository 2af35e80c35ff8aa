/*
 * Holds shared constants for the effect code: animation state codes from 1000 to 1008, mode, level
 * and index sentinels, event names and map keys. The class is final and all its members are
 * static, so it only groups values, and its static block runs once when the class is first loaded.
 */
package com.sankuai.waimai.irmo.mach;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class WmEffectConst {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2266700226597207602L);
    }

    public static final int MODE_SINGLE = 1;

    public static final int PARTICLE_COUNT = 16;

    public static final String LOG_TAG_SUFFIX = "_Irmo";

    public static final int NO_VALUE = -1;

    /**
     * 动画的状态码：加载中
     */
    public static final int STATE_LOADING = 1000;

    /**
     * 就绪
     */
    public static final int STATE_READY = 1001;

    /**
     * 播放中
     */
    public static final int STATE_RUNNING = 1002;

    /**
     * 暂停中
     */
    public static final int STATE_PAUSED = 1003;

    /**
     * 已停止
     */
    public static final int STATE_STOPPED = 1004;

    /**
     * 播放结束
     */
    public static final int STATE_DONE = 1005;

    /**
     * 已取消
     */
    public static final int STATE_CANCELED = 1007;

    /**
     * Timeout joins the states above; each state code is distinct, so one int field can hold any
     * of them.
     */
    public static final int STATE_TIMEOUT = 1008;

    public static final int MODE_NONE = 0;

    /**
     * 2000 is above every state code, so these two ranges cannot collide.
     */
    public static final int BASE_EVENT_CODE = 2000;

    public static final float FLOAT_EPSILON = 0.02f;

    public static final int PERCENT_SCALE = 100;
    public static final int INVALID_INDEX = -1;

    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_HIGH = 3;

    /**
     * Shares -1 with NO_VALUE and INVALID_INDEX, so these constants compare equal.
     */
    public static final int NO_INDEX = -1;

    public static final String EVENT_START = "start";
    public static final String EVENT_FINISH = "finish";
    public static final String EVENT_FAILED = "failed";

    public static final String EFFECT_TRIGGER_EVENT = "effect_trigger";
    public static final String KEY_COUNT = "count";

    /**
     * Source retention means the compiler drops this annotation, so it is absent from class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CacheType {
    }

    public static final int MAX_CODE = 999;

    public static final String KEY_URL = "url";


}
