/*
 * Database callback that DBTask hands to DBManager. It supplies the application context, the
 * database name "waimaie" and version 56, and forwards logging, errors, table drops and chain
 * outcomes to the app's logger, monitor and application object. Log messages pass through
 * AspectManager's around advice: log builds a JoinPoint from the static part prepared at class
 * load, wraps the real WMELog.i call in a DBTask$2$AjcClosure1, and lets the advice decide how to
 * run it.
 */
package com.sankuai.meituan.shell.speed;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.AppApplication;
import com.sankuai.meituan.shell.aspect.AspectManager;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppContextProvider;
import com.sankuai.wme.db.DBCallback;
import com.sankuai.wme.monitor.MonitorFactory;
import com.sankuai.wme.utils.WMELog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DBTask$2 extends DBCallback {
    public static ChangeQuickRedirect redirector;
    private static JoinPoint.StaticPart logJoinPoint = null;
    public final DBTask dbTask;

    // Original body of the WMELog.i call, run by the aspect's around advice.
    public static final int i_aroundBody0(DBTask$2 callback, String msg, JoinPoint joinPoint) {
        return WMELog.i(msg);
    }

    static {
        initJoinPoints();
    }

    /**
     * Runs from the static initialiser, so logJoinPoint, null until then, is set before any log
     * call builds a JoinPoint from it. The static part describes a call to the static
     * WMELog.i(String) returning int.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("DBTask.java", DBTask$2.class);
        logJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("9", "i", "com.sankuai.wme.utils.WMELog", "java.lang.String", "msg", "", "int"), 48);
    }

    public DBTask$2(DBTask task) {
        this.dbTask = task;
    }

    @Override // com.sankuai.wme.db.DBCallback
    public final Context getContext() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e8f088e6bad442fec19edb156d5b80b8", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e8f088e6bad442fec19edb156d5b80b8");
        }
        return AppContextProvider.getContext();
    }

    @Override // com.sankuai.wme.db.DBCallback
    public final void log(String str) {
        try {
            Object[] objArr = {str};
            ChangeQuickRedirect changeQuickRedirect = redirector;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "71f22162c12b17952840515d32ff48ed", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "71f22162c12b17952840515d32ff48ed");
                return;
            }
            // The JoinPoint pairs that static part with this callback and the message. The same
            // three values go into the closure state in the order its run method unpacks them.
            JoinPoint joinPoint = Factory.makeJP(logJoinPoint, this, null, str);
            // The advice returns the boxed int from WMELog.i, which is unboxed here and then
            // discarded.
            Conversions.intValue(AspectManager.getInstance().aroundLog(new DBTask$2$AjcClosure1(new Object[]{this, str, joinPoint}).linkClosureAndJoinPoint(4096)));
        } catch (Throwable th) {
            // Anything the advice throws, checked or not, is passed on unchanged.
            throw rethrow(th);
        }
    }

    /**
     * The drop notification is sent to the application object, so the context from
     * AppContextProvider must be an AppApplication, otherwise the cast throws a
     * ClassCastException.
     */
    @Override // com.sankuai.wme.db.DBCallback
    public final void onDropAllTables() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e8e8efd4382ea32eaca31a6e50ebe0e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e8e8efd4382ea32eaca31a6e50ebe0e2");
            return;
        }
        ((AppApplication) AppContextProvider.getContext()).onDropAllTables();
    }

    @Override // com.sankuai.wme.db.DBCallback
    public final void onError(Exception exc) {
        Object[] objArr = {exc};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f7610acae167e6196132766b2502ec02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f7610acae167e6196132766b2502ec02");
            return;
        }
        // The exception is both written to the log and sent to the monitor reporter, each tagged
        // "DBTask".
        WMELog.logError("DBTask", exc);
        MonitorFactory.getReporter().report(exc, "DBTask");
    }

    @Override // com.sankuai.wme.db.DBCallback
    public final int getDatabaseVersion() {
        return 56;
    }

    @Override // com.sankuai.wme.db.DBCallback
    public final String getDatabaseName() {
        return "waimaie";
    }

    @Override // com.sankuai.wme.db.DBCallback
    public final void reportChainError(String str, String str2, String str3, String str4, String str5) {
        Object[] objArr = {str, str2, str3, str4, str5};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c1768a4c1b795ccf068872db7c9b34ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c1768a4c1b795ccf068872db7c9b34ea");
        } else {
            // The last two strings are joined without a separator into the report's fourth field,
            // so "timeout" and " 3s" give "timeout 3s".
            ChainMonitor.reportError(new ChainCompleteReportInfo(str, str2, str3, str4 + str5));
        }
    }

    @Override // com.sankuai.wme.db.DBCallback
    public final void reportChainSuccess(String str, String str2, String str3) {
        Object[] objArr = {str, str2, str3};
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6b58ac103f6281cca79a9e38fda2caed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6b58ac103f6281cca79a9e38fda2caed");
            return;
        }
        // Success reports carry null in that fourth field.
        ChainMonitor.reportSuccess(new ChainCompleteReportInfo(str, str2, str3, null));
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged with no checked-exception
        // check. The RuntimeException return type only lets callers write throw rethrow(th),
        // because the method never returns normally.
        throw (T) thrown;
    }
}
