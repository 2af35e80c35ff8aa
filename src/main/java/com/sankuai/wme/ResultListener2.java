/*
 * Callback that receives the RouteBuilder on a result, or the RouteBuilder together with an int
 * failure reason.
 */
package com.sankuai.wme;

import android.support.annotation.NonNull;

public interface ResultListener2 {
    void onResult(@NonNull RouteBuilder builder);

    void onResultCode(@NonNull RouteBuilder builder, int failReason);
}
