/*
 * Another MSCIPCProvider subclass with no overrides: only a redirect field and a Paladin record
 * call in its static initializer.
 */
package com.meituan.msc.common.process.ipc.provider;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class MSCCoreProvider extends MSCIPCProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-336494283717279727L);
    }
}
