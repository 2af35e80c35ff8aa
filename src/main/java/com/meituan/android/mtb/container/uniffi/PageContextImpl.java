/*
 * Implements the recce core's PageContext by handing each page start request, with its result
 * callback, to JumpConsumerManager.consume after a debug log of the page name. The class keeps no
 * state of its own. Which screen opens and when the callback is answered depend on
 * JumpConsumerManager.
 */
package com.meituan.android.mtb.container.uniffi;

import android.util.Log;

import com.meituan.android.mtb.container.activity.JumpConsumerManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import uniffi.mtb_container_recce_core.PageConfig;
import uniffi.mtb_container_recce_core.PageContext;
import uniffi.mtb_container_recce_core.PageResultCallback;

public final class PageContextImpl implements PageContext {


    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6385100977982268475L);
    }

    public static final String TAG = "PageContextImpl";

    @Override
    public final void start(PageConfig config, PageResultCallback callback) {
        // When PatchProxy reports support, the request goes to accessDispatch and neither the log
        // nor consume runs.
        if (PatchProxy.isSupport(new Object[]{config, callback}, this, changeQuickRedirect, false, "d3899c5e6253c3433f79e7057f66e543", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config, callback}, this, changeQuickRedirect, false, "d3899c5e6253c3433f79e7057f66e543");
            return;
        }
        Log.d(TAG, "url is " + config.getName());
        JumpConsumerManager.consume(config, callback);
    }
}
