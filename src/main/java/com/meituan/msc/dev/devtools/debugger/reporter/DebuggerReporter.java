/*
 * Converts report events into log records for the Babel logging library and sends them on its
 * real-time path or its ordinary path, then echoes each event to the debug logger. Both report
 * overloads go through buildLog, which calls prepare on the event before reading its tag, value
 * and optional fields.
 */
package com.meituan.msc.dev.devtools.debugger.reporter;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.report.ReportEvent;
import com.meituan.msc.common.report.ReportHandler;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class DebuggerReporter extends ReportHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "DebuggerReporter";

    static {
        Paladin.record(1771574132705810653L);
    }

    /**
     * prepare runs before tag, value and optional are copied into the builder, so anything it sets
     * on the event ends up in the record. The builder is created with a null argument and has the
     * general channel status switched on.
     */
    private static Log buildLog(ReportEvent reportEvent) {
        Object[] objArr = {reportEvent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered replacement for this method, the result comes from
        // that dispatch and the body below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8aa761252ac4b3250a7305d3e0d60a70", 4611686018427387904L)) {
            return (Log) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8aa761252ac4b3250a7305d3e0d60a70");
        }
        reportEvent.prepare();
        Log.Builder builder = new Log.Builder(null);
        builder.tag(reportEvent.tag);
        builder.value(reportEvent.value);
        builder.optional(reportEvent.optional);
        builder.generalChannelStatus(true);
        return builder.build();
    }

    /**
     * z picks the path: true sends through Babel.logRT and false through Babel.log. In both cases
     * the event is written to the debug log after it is sent.
     */
    @Override
    public final void report(ReportEvent reportEvent, boolean z) {
        Object[] objArr = {reportEvent, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd15dd5b1b579f1af1c72be0be08b18c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd15dd5b1b579f1af1c72be0be08b18c");
            return;
        }
        Log buildLog = buildLog(reportEvent);
        if (z) {
            Babel.logRT(buildLog);
        } else {
            Babel.log(buildLog);
        }
        ReporterLogger.debug("DebuggerReporter", reportEvent);
    }

    @Override
    public final void report(List<ReportEvent> list, boolean z) {
        Object[] objArr = {list, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d8c1a94b080666fcd9e2da5e4ab2c96c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d8c1a94b080666fcd9e2da5e4ab2c96c");
            return;
        }
        // Every event is converted and debug-logged before any of them is sent. With z true, the
        // whole list goes to logRT in one call. Otherwise each record is passed to Babel.log on
        // its own. An empty list sends nothing on the per-record path and hands an empty list to
        // logRT on the real-time path.
        List<Log> arrayList = new ArrayList<>();
        for (ReportEvent next : list) {
            arrayList.add(buildLog(next));
            ReporterLogger.debug("DebuggerReporter", next);
        }
        if (z) {
            Babel.logRT(arrayList);
            return;
        }
        for (Log log : arrayList) {
            Babel.log(log);
        }
    }
}
