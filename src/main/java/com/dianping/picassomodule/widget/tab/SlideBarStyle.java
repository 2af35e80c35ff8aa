/*
 * Holds public, mutable style settings for a tab slide bar: size, whether it wraps the title,
 * placement, offset, colour, rounded corners and an optional gradient. It has no behaviour of its
 * own.
 */
package com.dianping.picassomodule.widget.tab;

import android.graphics.drawable.GradientDrawable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 滑竿的美化属性
 */
public class SlideBarStyle {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7291327019314189039L);
    }
    /**
     * Width, height and the width ratio start at negative values rather than zero.
     */
    public int slideBarWidth = -1;//滑竿的宽度
    public int slideBarHeight = -1;//滑竿的高度
    public boolean slideBarWrapTitle = false;//滑竿的宽度，是否和tab的标题的宽度一样
    public boolean slideBarIsAbove = true;//滑竿是否在标题的上方
    //滑竿的偏移位置
    public int slideBarOffset = 0;
    /**
     * The colour is kept as a string and stays null until assigned.
     */
    public String slideBarColor;
    public double ratioForSlideBarWidth = -1.0;

    public boolean isSlideBarRounded;//判断滑竿是否是圆角

    public GradientDrawable slideBarGradient;
}
