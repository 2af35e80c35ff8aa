package com.sankuai.meituan.keepalive.wrapper;

import android.app.Notification;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 配置Activity，Notification参数
 */
public abstract class KeepAliveSettings {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * restart when app killed
     *
     * @return if restart when app killed
     */
    public boolean isRestartOnKill() {
        // Defaults to restarting after the process is killed. Subclasses override this to opt out.
        return true;
    }
    /**
     * 设置进程名
     *
     * @return 进程名
     */
    public abstract String getProcessName();

    private boolean isCacheEnabled() {
        return true;
    }

    /**
     * 是否在监听启动时常驻通知栏
     */
    public abstract boolean isNotificationEnabled();

    public abstract boolean isForegroundEnabled();

    /**
     * @return true keepAlive one foreground activity, false keep all activity of keepAlive process
     */
    public boolean isPersistent() {
        return false;
    }

    /**
     * Notification和通道名称展示
     */
    public abstract Notification buildNotification(Context context);

    /**
     * @return in BLE keep-alive, messageName of every activity, control which activity is keep alive
     * <p>
     */
    public final String getMessageListName() {
        // This is fixed and final, so every subclass uses the same message list name.
        return "keepalive_sdk_message_list";
    }

    public abstract String getChannelName();

    private int getExpireMinutes() {
        // 24 * 60 = 1440 minutes, which is one day.
        return 24 * 60; // 1天过期时间
    }
}
