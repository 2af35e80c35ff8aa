/*
 * Plain data holder for the title, body text and PendingIntent of a notification. Callers either
 * pass all three values to the constructor or create an empty instance and assign the public
 * fields directly.
 */
package com.dianping.base.push.pushservice;

import android.app.PendingIntent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 前台长连 PushService 常驻通知栏的配置
 */

public class ForegroundNotificationConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 通知标题
     */
    public String title;
    /**
     * 文案内容
     */
    public String contentText;
    /***
     * 跳转信息
     */
    public PendingIntent contentIntent;

    static {
        Paladin.record(-531920961244380352L);
    }

    /**
     * Leaves title, contentText and contentIntent null until a caller assigns them.
     */
    public ForegroundNotificationConfig() {
    }

    public ForegroundNotificationConfig(String title, String contentText, PendingIntent contentIntent) {
        // If a replacement is dispatched, the replacement handles the arguments and the three
        // assignments below are skipped.
        if(PatchProxy.isSupport(new Object[]{title, contentText, contentIntent},this,changeQuickRedirect,false,"c441cfb8a45fa9de351ffc456f21176a",6917529027641081856L)){PatchProxy.accessDispatch(new Object[]{title, contentText, contentIntent},this,changeQuickRedirect,false,"c441cfb8a45fa9de351ffc456f21176a");return;}//modify by Robust
        this.title = title;
        this.contentText = contentText;
        this.contentIntent = contentIntent;
    }
}
