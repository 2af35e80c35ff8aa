/*
 * Two callbacks, each given a non-null message: account locked, and a general warning.
 */
package com.meituan.ssologin.view.api;

import android.support.annotation.NonNull;

public interface AccountWarningCallback {
    void onAccountLocked(@NonNull String str);

    void onWarning(@NonNull String str);
}
