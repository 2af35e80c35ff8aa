/*
 * Declares a broadcast receiver whose onReceive ignores every intent, so delivering a broadcast to
 * it has no effect.
 */
package com.dianping.base.push.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class HWPushMessageReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7622991087389769857L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }

}
