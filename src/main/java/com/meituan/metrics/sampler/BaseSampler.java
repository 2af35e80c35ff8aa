/*
 * Abstract MetricsEvent base for samplers that fixes the type as "default", lets subclasses
 * override the default tag, and shares one number formatter.
 */
package com.meituan.metrics.sampler;

import com.meituan.metrics.model.MetricsEvent;
import com.meituan.robust.ChangeQuickRedirect;

import java.text.DecimalFormat;

/**
 * 采样器基类，是MetricsEvent的子类
 */
public abstract class BaseSampler extends MetricsEvent {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Prints at most two fraction digits and drops trailing zeros: 3.14159 gives "3.14", 2.0 gives
     * "2".
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    /**
     * Final, so every sampler reports the same type while the tag can differ.
     */
    @Override
    public final String getType() {
        return "default";
    }

    @Override
    public String getTag() {
        return "default";
    }

}
