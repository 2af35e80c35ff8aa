/*
 * Creates a RecceContext from an Android context and a RecceContext3 configuration in one step,
 * passing null as the host thread and reading nothing else from the configuration.
 */
package com.meituan.android.recce.context;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Builds a plain RecceContext without creating any HostThread, unlike ThreadedContextFactory.
 */
public final class SimpleContextFactory implements RecceContextFactory<RecceContext> {
    static {
        Paladin.record(5167932224739773563L);
    }

    @Override
    public final RecceContext create(Context context, RecceContext3 config) {
        if (PatchProxy.isSupport(new Object[]{context, config}, this, changeQuickRedirect, false, "ee0b5f573f7f8c0fc49037d769888028", 4611686018427387904L)) {
            return (RecceContext) PatchProxy.accessDispatch(new Object[]{context, config}, this, changeQuickRedirect, false, "ee0b5f573f7f8c0fc49037d769888028");
        }
        // The null third argument is where ThreadedContextFactory passes a HostThread set up from
        // RecceABTestHornManager; no such lookup happens here.
        return new RecceContext(context, config, null);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
