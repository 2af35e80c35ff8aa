/*
 * Carries the context, user id, app id and environment type for init steps; BaseToolsInit reads
 * context and appId from it.
 */
package com.sankuai.xm.base;

import android.content.Context;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.network.setting.EnvType;

public class AndroidIMInitParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("45fa6fd98eed7631125650dc5d87d6db");
    }
    public Context context;
    public long uid;
    public short appId;
    public EnvType envType;
}
