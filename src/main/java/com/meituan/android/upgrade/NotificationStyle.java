/*
 * Plain holder of resource ids, texts and sizes that describe how an upgrade notification looks.
 * Every field is public and mutable, so callers fill in only what they need after the no-argument
 * constructor.
 */
package com.meituan.android.upgrade;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class NotificationStyle {
    public static ChangeQuickRedirect changeQuickRedirect;
    @ColorRes
    public int backgroundColor;
    @DrawableRes
    public int backgroundDrawable;
    @DrawableRes
    public int buttonDrawable;
    @ColorRes
    public int buttonColor;
    public String buttonText;
    @DrawableRes
    public int closeDrawable;
    public String contentText;
    @ColorRes
    public int iconColor;
    @DrawableRes
    public int iconDrawable;
    public float iconSize;
    @ColorRes
    public int textColor;
    public float textSize;
    @DrawableRes
    public int textIcon;
    @DrawableRes
    public int titleIcon;
    @DrawableRes
    public int contentIcon;
    @DrawableRes
    public int logoDrawable;
    @ColorRes
    public int titleColor;
    public float titleSize;
    public String titleText;
    @DrawableRes
    public int progressDrawable;
    public int priority;

    public NotificationStyle() {
    }

    /**
     * Sets only the logo, close and progress drawables. Every other field keeps its default of 0,
     * 0f or null.
     */
    private NotificationStyle(@DrawableRes int i, @DrawableRes int i2, @DrawableRes int i3) {
        this.logoDrawable = i;
        this.closeDrawable = i2;
        this.progressDrawable = i3;
    }

    static {
        Paladin.record(-1275464568978813130L);
    }
}
