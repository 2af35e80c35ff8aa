/*
 * Plain holder for an external push notification's title, content and link URL. It is marked @Keep
 * so code shrinking leaves its public fields in place.
 */
package com.sankuai.wme.push.reach;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ExternalPushInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3433480420949614953L);
    }

    public String title;

    /**
     * 推送信息
     */
    public String content;

    /**
     * 推送关联跳转链接
     */
    public String linkUrl;
}
