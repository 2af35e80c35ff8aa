/*
 * Carries two location update flags, foreground and background, and both are true until set
 * otherwise.
 */
package com.meituan.msi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class LocationUpdateEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 默认同意
     */
    public boolean updateEnable = true;

    /**
     * 默认同意
     */
    public boolean updateBackgroundEnable = true;

    static {
        Paladin.record(1531355379672992530L);
    }
}
