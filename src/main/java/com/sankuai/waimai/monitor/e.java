// Stand-in for the waimai monitor SDK's host callback (obfuscated name e) (not the original).
package com.sankuai.waimai.monitor;

import android.content.Context;

import com.sankuai.waimai.monitor.model.CommonParamsInfo;
import com.sankuai.waimai.monitor.model.ErrorCode;

/**
 * Values the host app supplies to the error code monitor: user id, app name, app version, common
 * params, session ids, retail info, RN app and bundle names, and the error code of a throwable.
 */
public abstract class e {
    public abstract String a(Context context);

    public abstract String a();

    public abstract String b();

    public abstract CommonParamsInfo b(Context context);

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    public abstract String g();

    public abstract String h();

    public abstract ErrorCode a(Throwable throwable);
}
