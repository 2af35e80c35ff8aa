/*
 * Abstract hooks let the app decide whether location runs, whether it runs in the background, and
 * which MasterLocator is used; the one concrete method switches the screen receiver held on the
 * core keep-alive singleton.
 */
package com.sankuai.meituan.keepalive.wrapper;

import android.content.Context;

import com.meituan.android.common.locate.MasterLocator;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.keepalive.KeepAliveActivity;
import com.sankuai.meituan.keepalive.KeepAliveManager;

/**
 * 用于绑定locate牧羊人的业务实现
 */
public abstract class KeepAliveLocator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 控制是否开启定位以及定位开启前的操作
     *
     * @return boolean
     */
    public abstract boolean isLocationEnabled();

    /**
     * 控制是否后台定位
     *
     * @return boolean
     */
    public abstract boolean isBackgroundLocate();

    /**
     * 自启位置处理
     *
     * @return MasterLocator
     */
    public abstract MasterLocator getLocator();

    public void setScreenReceiverEnabled(Context context, boolean isEnable) {
        KeepAliveManager manager = KeepAliveManager.getInstance();
        // The flag is stored before the checks, so it is kept even when nothing gets registered or
        // unregistered.
        manager.screenOn = isEnable;
        // 仅在接收器状态需要改变时注册或注销
        if (manager.initialized && (!isEnable || manager.screenReceiver == null)
                && (isEnable || manager.screenReceiver != null)) {
            // Reaching here needs an initialized manager and a real change: enabling with a null
            // receiver registers one, while enabling when one is already set does nothing.
            if (isEnable) {
                manager.screenReceiver = KeepAliveActivity.registerScreenBroadcastReceiver(manager.appContext);
            } else {
                // Disabling finishes the activity via the caller's context, unregisters with
                // appContext, and nulls the field so a later enable registers afresh.
                KeepAliveActivity.startFinish(context);
                KeepAliveActivity.safeUnRegisterBroadcastReceiver(manager.appContext, manager.screenReceiver);
                manager.screenReceiver = null;
            }
        }
    }
}
