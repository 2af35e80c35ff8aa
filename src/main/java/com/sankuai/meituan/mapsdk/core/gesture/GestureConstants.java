/*
 * Holds fixed settings for map gesture handling: scale-factor limits, span thresholds, press
 * timeouts, a minimum fling distance, and the names of two span fields.
 */
package com.sankuai.meituan.mapsdk.core.gesture;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description: 手势常量类.
 */
public final class GestureConstants {

    /**
     * Static and non-final, so it can be reassigned at run time; none of the constants below read
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is initialized.
        Paladin.record(-4660814642220666653L);
    }

    /**
     * 缩小围栏阈值（只用于双指缩小地图手势）
     */
    public static final float SCALE_DOWN_THRESHOLD = 0.65f;

    /**
     * 地图缩小最小倍数
     */
    public static final float MIN_SCALE_FACTOR = 0.65f;

    /**
     * 地图放大最大倍数
     */
    public static final float MAX_SCALE_FACTOR = 1.35f;

    /**
     * 最小距离阈值
     */
    public static final float MIN_SPAN_THRESHOLD = 10f;

    /**
     * SPAN_SLOP 配置
     */
    public static final float SPAN_SLOP = 7f;

    /**
     * MIN_SPAN属性名
     */
    public static final String MIN_SPAN_FIELD_NAME = "mMinSpan";

    /**
     * aosp原生SPAN_SLOP属性名
     */
    public static final String SPAN_SLOP_FIELD_NAME = "mSpanSlop";

    /**
     * 长按下触发时长配置
     */
    public static final long LONG_TIMEOUT_MS = 1500L;

    /**
     * 短按下触发时长配置
     */
    public static final long SHORT_TIMEOUT_MS = 300L;

    /**
     * 最小滑动距离
     */
    public static final float MIN_FLING_DISTANCE = 100f;

    /**
     * Every construction attempt throws, so the class is used only through its static constants.
     */
    public GestureConstants() {
        throw new UnsupportedOperationException(
                "Utility classes should not be constructed.");
    }
}
