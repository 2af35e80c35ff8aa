/*
 * Receives each finished inspection's result, which is never null.
 */
package com.meituan.android.edfu.cardscanner.inspect.multiinspect;

import android.support.annotation.NonNull;

public interface InspectCallback {
    void onInspect(@NonNull MultiInspectResult multiInspectResult);
}
