/*
 * Handles the System.close command. It shows the message as a toast, closes the WebSocket with
 * code 1000, drops the host manager's socket reference and logs the message.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.ToastUtils2;
import com.meituan.msc.dev.automator.AutomatorManager;
import com.meituan.msc.dev.automator.WebSocketMessageBean;
import com.meituan.msc.modules.reporter.ReporterLogger;

import okhttp3.WebSocket;

public final class SystemCloseInterceptor extends CommandInterceptor {

    static {
        Paladin.record(-8432375007789821870L);
    }

    public AutomatorManager host;

    public SystemCloseInterceptor(@NonNull AutomatorManager host) {
        this.host = host;
    }

    @Override
    public final String getCommand() {
        return "System.close";
    }

    @Override
    public final boolean intercept(@NonNull WebSocket webSocket, @NonNull WebSocketMessageBean messageBean, @NonNull String id) {
        ToastUtils2.show(messageBean.toString());
        // 1000 is the standard WebSocket normal-closure status code.
        webSocket.close(1000, "System.close");
        // Drops the manager's reference to the socket that was just closed.
        host.socket = null;
        ReporterLogger.log(TAG, messageBean.toString());
        return true;
    }
    public static final String TAG = "SystemCloseInterceptor";
}
