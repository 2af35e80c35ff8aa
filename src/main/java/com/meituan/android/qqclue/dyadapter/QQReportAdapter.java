/*
 * Forwards a business report to HadesReporter.reportBiz, passing all nine arguments in the same
 * order. There is no redirect check or argument handling here.
 */
package com.meituan.android.qqclue.dyadapter;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.qqclue.baselib.HadesReporter;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

@SuppressWarnings("unused")
@Keep
public class QQReportAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3069601630072882198L);
    }


    public static void reportHadesBiz(String category, String module, String type, String action, String label, Map<String, Object> map, boolean isGuide, String payload, boolean isBytes) {
        HadesReporter.reportBiz(category, module, type, action, label, map, isGuide, payload, isBytes);
    }
}
