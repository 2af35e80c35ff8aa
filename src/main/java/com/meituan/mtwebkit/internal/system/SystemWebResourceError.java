/*
 * Adapts an Android WebResourceError to MTWebResourceError, returning its code and description
 * only on API 23 and later, where those getters exist; older versions get 0 and null.
 */
package com.meituan.mtwebkit.internal.system;

import android.os.Build;
import android.webkit.WebResourceError;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebResourceError;

public final class SystemWebResourceError extends MTWebResourceError {
    static {
        Paladin.record(-1040681418084472683L);
    }

    public WebResourceError error;

    public SystemWebResourceError(WebResourceError error) {
        this.error = error;
    }

    @Override
    public final int getErrorCode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return error.getErrorCode();
        } else {
            return 0;
        }
    }

    @Override
    public final CharSequence getDescription() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return error.getDescription();
        } else {
            // Callers get null here, not an empty string, so they must null-check the description
            // on older devices.
            return null;
        }
    }
}
