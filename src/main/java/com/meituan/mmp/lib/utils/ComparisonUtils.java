/*
 * Formats diagnostic text. describeComparison renders two ints with the relation between them (for
 * example "3 < 5") using comparisonOperator, and getErrorDetails builds a message-plus-stack-trace
 * string for a throwable. Both comparison methods first consult the shared static
 * changeQuickRedirect and return PatchProxy's dispatched result when it reports support.
 */
package com.meituan.mmp.lib.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ComparisonUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4422489947423540614L);
    }

    public static String describeComparison(int current, int target) {
        Object[] objArr = {Integer.valueOf(current), Integer.valueOf(target)};
        // Hot-patch dispatch: a loaded patch replaces this method's body
        ChangeQuickRedirect changeQuickRedirect = ComparisonUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c6483bf46c90767360211e7c69bed841", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c6483bf46c90767360211e7c69bed841");
        }
        // The first operand is already a String, so each ' ' char is appended as a space. For
        // example, current 7 and target 2 give "7 > 2".
        return String.valueOf(current) + ' ' + comparisonOperator(current, target) + ' ' + target;
    }

    public static String getErrorDetails(Throwable th) {
        // A null throwable yields an empty string rather than an exception.
        if (th == null) {
            return "";
        }
        // A non-empty cause message wins, but the stack trace is still taken from th itself.
        if (th.getCause() != null) {
            String message = th.getCause().getMessage();
            if (!TextUtils.isEmpty(message)) {
                return "message :" + message + "\nstackTrace :" + TraceLogger.getStackTraceString(th);
            }
        }
        // Falls back to th's own message, which prints as "null" when absent.
        return "message :" + th.getMessage() + "\nstackTrace :" + TraceLogger.getStackTraceString(th);
    }

    private static String comparisonOperator(int current, int target) {
        Object[] objArr = {Integer.valueOf(current), Integer.valueOf(target)};
        ChangeQuickRedirect changeQuickRedirect = ComparisonUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "7f7cd15d5e5edc0cfd91a511f740fabd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "7f7cd15d5e5edc0cfd91a511f740fabd");
        }
        // Equal values give "=".
        return current > target ? ">" : current < target ? "<" : "=";
    }
}
