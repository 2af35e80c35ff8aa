/*
 * Holds process-wide chain-monitor state: one instance and a shared reporter, both created when
 * the class loads, plus a database helper and a logger that init fills in. Callers reach this
 * state through the static getters. init must run before getLogger is used, because until then the
 * logger it returns is still null.
 */
package com.sankuai.wme.chainmonitor.helper;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.ChainReporter;
import com.sankuai.wme.chainmonitor.SnifferChainReporter;
import com.sankuai.wme.chainmonitor.db.ChainMonitorDbHelper;

public final class ChainMonitorHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static ChainMonitorHelper instance;
    public static ChainReporter reporter;
    public ChainMonitorDbHelper database;
    public Logger2 logger;

    static {
        Paladin.record(-137315240069626527L);
        instance = new ChainMonitorHelper();
        reporter = new SnifferChainReporter();
    }

    public static ChainReporter getReporter() {
        return reporter;
    }

    public void init(Context context, @NonNull Logger2 logger) {
        Object[] objArr = {context, logger};
        ChangeQuickRedirect changeQuickRedirect = ChainMonitorHelper.changeQuickRedirect;
        // If PatchProxy supports this call, the call is dispatched there with the same arguments
        // and the body below is skipped, so database and logger are not set here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "885c93ab429a3d7fb24f817a5429ae13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "885c93ab429a3d7fb24f817a5429ae13");
            return;
        }
        // Each call builds a new database helper from the given context, replacing any earlier
        // helper and logger.
        database = new ChainMonitorDbHelper(context);
        this.logger = logger;
    }

    public static ChainMonitorHelper getInstance() {
        return instance;
    }

    @NonNull
    public static Logger2 getLogger() {
        return instance.logger;
    }

    private ChainMonitorDbHelper getDatabase() {
        return database;
    }
}
