package com.meituan.passport.exception.skyeyemonitor.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.exception.ApiException;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * Both hooks are private no-ops, and nothing in this class calls ExceptionMonitor.
 */
public final class EmptyLoginMonitor implements Page2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4848258844800336801L);
    }

    private void onReportData(Map<String, Object> data) {
    }

    private void onApiError(ApiException e) {
    }
}
