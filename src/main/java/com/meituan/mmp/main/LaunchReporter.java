/*
 * Launch-reporting entry points that take the mini-program id, version, caller and URL, with a
 * failure variant that also takes a reason.
 */
package com.meituan.mmp.main;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LaunchReporter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-87967202804333981L);
    }

    /**
     * Only mmpId is marked non-null here. The failure variant also marks mmpVersion non-null.
     */
    public final void reportLaunch(@NonNull String mmpId, String mmpVersion, String callFrom, String appUrl) {

    }

    private void reportLaunchFailure(@NonNull String mmpId, @NonNull String mmpVersion, String callFrom, String appUrl,
        String reason) {

    }
}
