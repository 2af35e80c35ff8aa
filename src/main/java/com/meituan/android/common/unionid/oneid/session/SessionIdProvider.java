/*
 * Supplies IPCBaseContentProvider with the process name it serves, taken as the app's current
 * package name and logged under the session_id tag, and answers false to startAfterInit.
 */
package com.meituan.android.common.unionid.oneid.session;

import com.android.meituan.multiprocess.IPCBaseContentProvider;
import com.meituan.android.common.unionid.oneid.util.LogUtils;
import com.meituan.android.common.unionid.oneid.util.ProcessUtils;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SessionIdProvider extends IPCBaseContentProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("9f821b7c916e07f9e3a7c24b7992bdb8");
    }

    @Override
    public String getProcessName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = SessionIdProvider.changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, its dispatched result is returned
        // and the body below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1f9a11708f23803b2d424656117fde6c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1f9a11708f23803b2d424656117fde6c");
        }
        LogUtils.i("session_id", "processName:" + ProcessUtils.getCurrentPackageName(getContext()));
        // The package name is looked up again from the provider's context rather than reusing the
        // logged value.
        return ProcessUtils.getCurrentPackageName(getContext());
    }

    @Override
    public boolean startAfterInit() {
        // Constant false, independent of any state.
        return false;
    }
}
