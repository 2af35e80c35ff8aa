/*
 * Single callback that reports a view once it is ready.
 */
package com.meituan.passport;

import android.view.View;

public interface ViewCallback {
    void onViewReady(View view);
}
