// Stand-in for com.meituan.android.loader.impl.LoaderEnvironment of the DynLoader SDK (not the original).
package com.meituan.android.loader.impl;

import android.content.Context;

/** Host information the dynamic loader attaches to its error reports. */
public interface LoaderEnvironment {

    String getChannel(Context context);

    long getUserId(Context context);

    String getUuid(Context context);

    String getVersionName(Context context);
}
