/*
 * Numeric error codes for scanner failures: 0 for none, and 2001 to 2003 for camera, permission
 * and timeout errors.
 */
package com.meituan.android.edfu.cardscanner.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ErrorCodes {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int ERROR_NONE = 0;
    public static final int ERROR_CAMERA = 2001;
    public static final int ERROR_PERMISSION = 2002;
    public static final int ERROR_TIMEOUT = 2003;

    static {
        Paladin.record(-1184251957614390173L);
    }
}
