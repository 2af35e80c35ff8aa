/*
 * Implements the PinLoader reporting hooks: errors are passed to c.a, and any exception from that
 * call is swallowed, while log maps go out through Babel.log tied to qq_dynloader_ratio. Both log
 * methods build a Log.Builder, attach the caller's map as optional data and turn on the general
 * channel before building. A failure while building or sending the log is routed to reportError,
 * which catches everything it raises, so the failure stops there. init does nothing, so no call
 * order is needed. Every method but init first lets PatchProxy take over the call.
 */
package com.meituan.pin.loader.impl.report;

import android.content.Context;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.pin.loader.PinLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class BabelReporter implements PinLoader {
    /**
     * Used as the tag in reportLog and as the report channel in reportLogWithTag.
     */
    public static final String RATIO_TAG = "qq_dynloader_ratio";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7778781787379909019L);
    }

    @Override
    public final void init(Context context) {
    }

    @Override
    public final void reportError(Throwable throwable) {
        Object[] params = {throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, accessDispatch handles it and the method
        // returns without running its own body; the other guards in this class work the same way.
        if (PatchProxy.isSupport(params, this, redirect, false, "e4ca75ca86bb94f075f8d4a852b6d9af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "e4ca75ca86bb94f075f8d4a852b6d9af");
            return;
        }
        try {
            com.meituan.crashreporter.c.a(throwable, 1, null, false);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void reportErrorWithExtras(Throwable throwable, Map<String, Object> map) {
        Object[] params = {throwable, map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "4992a38d09964838c61baefda49f33fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "4992a38d09964838c61baefda49f33fa");
            return;
        }
        try {
            com.meituan.crashreporter.c.a(throwable, 1, null, false);
        } catch (Throwable ignored) {
        }
    }

    @Override
    @Deprecated
    public final void reportLog(Map<String, Object> map) {
        Object[] params = {map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "214ff348b56df8d6b194e4edf80c0686", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "214ff348b56df8d6b194e4edf80c0686");
            return;
        }
        // Here RATIO_TAG is the tag itself, whereas reportLogWithTag uses it as the report channel
        // and takes the tag from its caller.
        Log.Builder builder = new Log.Builder("");
        builder.tag(RATIO_TAG).optional(map).generalChannelStatus(true);
        try {
            Babel.log(builder.build());
        } catch (Throwable throwable) {
            // A send failure becomes an error report; reportError swallows its own failures, so
            // this cannot loop back into logging.
            reportError(throwable);
        }
    }

    @Override
    public final void reportLogWithTag(String tag, Map<String, Object> map) {
        Object[] params = {tag, map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, false, "ab908f858222bf7fcc2df2fe2a74bd98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, redirect, false, "ab908f858222bf7fcc2df2fe2a74bd98");
            return;
        }
        Log.Builder builder = new Log.Builder("");
        // Example: tag "key_load_success" with map {soName=x} sends a log on channel
        // qq_dynloader_ratio, tagged key_load_success and carrying soName=x as optional data.
        builder.reportChannel(RATIO_TAG).tag(tag).optional(map).generalChannelStatus(true);
        try {
            Babel.log(builder.build());
        } catch (Throwable throwable) {
            reportError(throwable);
        }
    }
}
