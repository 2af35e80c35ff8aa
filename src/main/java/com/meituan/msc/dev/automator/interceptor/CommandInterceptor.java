/*
 * Subclasses name one command through getCommand, and matches accepts an id only when it equals
 * that command exactly.
 */
package com.meituan.msc.dev.automator.interceptor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public abstract class CommandInterceptor implements WebSocketInterceptor {

    @Override
    public final boolean matches(@NonNull String id) {
        return TextUtils.equals(id, getCommand());
    }

    /**
     * 拦截的命令
     */
    public abstract String getCommand();

}
