/*
 * Plain holder for a voice notification's title and content text. @Keep stops code shrinking from
 * removing the class or its fields.
 */
package com.sankuai.wme.push.reach;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class VoiceInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(996284132759547032L);
    }
    /**
     * 语音通知标题
     */
    public String title;

    /**
     * 语音通知内容
     */
    public String content;
}
