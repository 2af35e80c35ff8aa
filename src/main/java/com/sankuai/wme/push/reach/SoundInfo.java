/*
 * Plain holder for a sound: an integer priority and the URL of the sound resource. @Keep protects
 * it from code shrinking.
 */
package com.sankuai.wme.push.reach;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class SoundInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6205235701268290804L);
    }

    /**
     * 声音优先级
     */
    public int priority;

    /**
     * 声音资源链接
     */
    public String linkUrl;
}
