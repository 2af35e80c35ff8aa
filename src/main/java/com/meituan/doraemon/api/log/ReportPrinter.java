/*
 * Collects error reports in memory while MCDebug reports debug mode. printError writes the line to
 * logcat with the caller's stack trace. It then stores a ReportData, split into cause and content,
 * at the head of the shared static logDB list, so readers see the newest first.
 */
package com.meituan.doraemon.api.log;

import android.util.Log;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.sdk.debug.MCDebug;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ReportPrinter implements IPrinterError {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String SPLIT_FLAG = "@@@@";
    /**
     * Synchronized LinkedList shared by every instance; index 0 holds the newest entry, and this
     * class only ever adds to it.
     */
    public static final List<ReportData> logDB;

    static {
        b.a("db3e914cd723827ed98526a1d8b1a692");
        logDB = Collections.synchronizedList(new LinkedList<>());
    }

    @Override // com.meituan.doraemon.api.log.IPrinterError
    public void printError(String type, String message) {
        Object[] objArr = {type, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a7bfb708f8fb3ec2e4e2817865ccb8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a7bfb708f8fb3ec2e4e2817865ccb8b");
            return;
        }
        if (MCDebug.isDebug()) {
            Log.e(type, message, new Throwable());
            ReportData reportData = new ReportData();
            reportData.type = type;
            if (message != null) {
                // split uses the same text as SPLIT_FLAG, and only the first two pieces are kept.
                // "timeout@@@@{body}" gives cause "timeout" and content "{body}", and a third
                // piece is dropped. "abc@@@@" yields just ["abc"] because split drops trailing
                // empties, which leaves content null.
                String[] messages = message.split("@@@@");
                reportData.cause = messages[0];
                if (messages.length > 1) {
                    reportData.content = messages[1];
                }
            }
            logDB.add(0, reportData);
        }
    }

    public class ReportData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String cause;
        public String content;
        public String type;
        /**
         * Stamped when the ReportData is built, which is the moment printError ran.
         */
        public final long time = System.currentTimeMillis();
    }
}
