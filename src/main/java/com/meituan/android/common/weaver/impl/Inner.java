/*
 * Keeps a shared IShell reference and a null check for it that throws in debug builds and returns
 * true otherwise.
 */
package com.meituan.android.common.weaver.impl;

import com.meituan.android.common.weaver.impl.utils.FFPDebugger;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class Inner {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so a shell set on one thread is visible to others; checkNull tests its argument,
     * not this field.
     */
    public static volatile IShell shell;

    static {
        Paladin.record(-6212692427442851621L);
    }

    /**
     * 抛出运行异常
     * 若是debug环境，抛出IllegalStateException
     *
     * @return true if shell is null
     */
    public static boolean checkNull(IShell shell) {
        Object[] os = {shell};
        ChangeQuickRedirect changeQuickRedirect = Inner.changeQuickRedirect;
        // An installed redirect that supports this method returns its result instead of the check
        // below.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "f897a9fc16a72c44408bb34a0c690b46",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "f897a9fc16a72c44408bb34a0c690b46");
        }
        if (shell != null) {
            return false;
        }
        if (FFPDebugger.isDebug()) {
            throw new IllegalStateException("shell is null");
        }
        return true;
    }
}
