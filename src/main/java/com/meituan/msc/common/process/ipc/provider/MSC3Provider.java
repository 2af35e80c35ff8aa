/*
 * Extends MSCIPCProvider unchanged, declaring just a static redirect field and recording a fixed
 * value with Paladin at class load.
 */
package com.meituan.msc.common.process.ipc.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MSC3Provider extends MSCIPCProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(389881380080343636L);
    }
}
