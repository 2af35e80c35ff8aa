/*
 * Reports whether a click came within one second of the previous call. It keeps a single static
 * timestamp, so every caller shares it and separate buttons debounce each other.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 快速点击防抖工具
 */
public final class ClickDebouncer {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * //点击的间隔时间限制，毫秒为单位
     */
    public static final int clickIntervalMillis = 1000;

    /**
     * 上次点击的时间
     */
    public static long lastClickTime;
    static {
        Paladin.record(6017760576533634501L);
    }
    /**
     * 判断是否是快速点击
     *
     * @return boolean 如果上一个点击距离当前时间超过规定的间隔，默认为1s，就返回false，否则返回true
     */
    public static boolean isRapidClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean rapidClick = (currentTimeMillis - lastClickTime < 1000L);
        // Updated on every call, rapid or not: taps 600 ms apart keep returning true after the
        // first, which returns false because lastClickTime starts at 0.
        lastClickTime = currentTimeMillis;
        return rapidClick;
    }
}
