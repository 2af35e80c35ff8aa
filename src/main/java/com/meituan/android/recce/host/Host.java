/*
 * Public entry point that starts the Recce container by passing the caller's context to
 * HostImplement.launch.
 */
package com.meituan.android.recce.host;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class Host {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2560386282438582694L);
    }

    /**
     * 启动 Recce 容器
     *
     * @param context context
     */
    public static void launch(Context context) {
        HostImplement.launch(context);
    }

}
