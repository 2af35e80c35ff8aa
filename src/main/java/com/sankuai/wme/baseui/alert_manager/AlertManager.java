/*
 * Process-wide gateway to a Flutter-side alert queue, reached through the static channel that
 * AlertManagerPlugin keeps. showDialog sends the requested priority and passes the returned action
 * id to the callback. completeAction sends that id back once the dialog is gone. With no channel,
 * a channel error or a missing handler, the callback gets 0, so callers still proceed.
 */
package com.sankuai.wme.baseui.alert_manager;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

/**
 * Flutter AlertManager 控制器 <br/> <br/>
 * <p>
 * 功能简介： <br/>
 * - 管理弹窗 <br/>
 */

public class AlertManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 优先级由低到高
     */
    public static final int PRIORITY_LOW = 1090;
    public static final int PRIORITY_MEDIUM = 1200;
    public static final int PRIORITY_HIGH = 11000;
    public static final int PRIORITY_URGENT = 12000;
    public static final int PRIORITY_CRITICAL = 110000;

    static {
        Paladin.record(-4025695948980010907L);
    }

    /**
     * Created lazily by getInstance. AlertManager holds no state of its own, so every call goes
     * through the plugin's shared channel.
     */
    public static AlertManager instance;

    public static AlertManager getInstance() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AlertManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "44b853dc09dce41bdcae18eef81fb8e9", 4611686018427387904L)) {
            return (AlertManager) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "44b853dc09dce41bdcae18eef81fb8e9");
        }
        // Double-checked lock: the inner check stops two threads that both saw null from building
        // two instances.
        if (instance == null) {
            synchronized (AlertManager.class) {
                if (instance == null) {
                    instance = new AlertManager();
                }
            }
        }
        return instance;
    }

    public interface ActionCallback {
        void onResult(int actionId);
    }

    /**
     * The callback runs immediately when there is no channel, or later when the channel replies,
     * so callers must handle both timings.
     */
    public final void showDialog(final int priority, @NonNull final ActionCallback callback) {
        Object[] os = new Object[]{priority, callback};
        ChangeQuickRedirect changeQuickRedirect = AlertManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "6fef1b4eebbd72251171f1255a4f47d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "6fef1b4eebbd72251171f1255a4f47d5");
            return;
        }
        if (AlertManagerPlugin.channel != null) {
            Map<String, Integer> params = new HashMap<>();
            params.put("priority", priority);
            AlertManagerPlugin.channel.invokeMethod("showDialog", params, new MethodChannel.Result() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void success(@Nullable Object result) {
                    // The reply is cast straight to Integer; for example, a reply of 3 becomes
                    // action id 3.
                    callback.onResult((Integer) result);
                }

                @Override
                public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    // Errors fall back to action id 0 rather than leaving the caller waiting.
                    callback.onResult(0);
                }

                @Override
                public void notImplemented() {
                    callback.onResult(0);
                }
            });
        } else {
            callback.onResult(0);
        }
    }

    public final void completeAction(int actionId) {
        Object[] os = new Object[]{actionId};
        ChangeQuickRedirect changeQuickRedirect = AlertManager.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b641c2d1872772bddf9c3b6ecbbc67d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b641c2d1872772bddf9c3b6ecbbc67d7");
            return;
        }
        // Without a channel the completion is dropped, which matches the channel-less path in
        // showDialog that hands out id 0.
        if (AlertManagerPlugin.channel != null) {
            Map<String, Integer> params = new HashMap<>();
            params.put("actionId", actionId);
            AlertManagerPlugin.channel.invokeMethod("completeAction", params);
        }
    }
}
