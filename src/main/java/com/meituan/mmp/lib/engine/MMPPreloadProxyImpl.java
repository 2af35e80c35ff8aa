/*
 * Entry point through which the IMMPPreloadInvoke interface starts a preload. invoke first gives
 * PatchProxy a chance to take over the call. Otherwise it queues a task on DelayedExecutor that
 * calls PreloadRequester.preload with a fixed first argument and a parameter map, so the preload
 * does not happen on the caller's stack.
 */
package com.meituan.mmp.lib.engine;

import android.content.Context;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.executor.DelayedExecutor;
import com.meituan.mmp.lib.utils.KeyValueMapUtils;
import com.meituan.msc.common.lib.multiplex.IMMPPreloadInvoke;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class MMPPreloadProxyImpl implements IMMPPreloadInvoke {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8351658121241602806L);
    }

    @Override
    public void invoke(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect changeQuickRedirect = MMPPreloadProxyImpl.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patched version runs and the normal
        // body is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7f175977fbe62f5c7dc90e112a6cd4e6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7f175977fbe62f5c7dc90e112a6cd4e6");
            return;
        }
        DelayedExecutor.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // The queued task never uses the context. The map holds preload_type 1,
                // preload_source appLaunch and fromMSCInvoke "1", and the remaining arguments are
                // -1 and nulls.
                PreloadRequester.preload("gh_84b9766b95bc", null, KeyValueMapUtils.asMap("preload_type", Integer.valueOf(1), "preload_source", "appLaunch", "fromMSCInvoke", "1"), null, -1, null, null);
            }
        });
    }
}
