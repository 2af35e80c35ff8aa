// Stand-in for Robust's RobustParamsProvider (com.meituan.robust.assistant.report): written from the app's calls (not the original).
package com.meituan.robust.assistant.report;

import android.content.Context;

/**
 * The host's identity values that Robust attaches to patch requests and reports.
 */
public interface RobustParamsProvider {
    long getUserID(Context context);

    String getVersionName(Context context);

    String getChannel(Context context);

    String getUUID(Context context);
}
