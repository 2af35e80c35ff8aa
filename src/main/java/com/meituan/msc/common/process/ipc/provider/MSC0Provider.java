/*
 * Subclasses MSCIPCProvider with no overrides; it adds only a static redirect field and a Paladin
 * record call at class load.
 */
package com.meituan.msc.common.process.ipc.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MSC0Provider extends MSCIPCProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8616513583325522956L);
    }
}
