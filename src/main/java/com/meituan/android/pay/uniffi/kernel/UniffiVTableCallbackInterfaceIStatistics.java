/*
 * Routes native statistics callbacks to an EventReporter held in FfiConverterTypeIStatistics'
 * handle map. Each report method follows one pattern: a patch hook may replace the call; otherwise
 * the handle picks the reporter, the byte-array arguments are decoded as strings and a
 * string-to-string map, and the matching reporter method runs. report_mc, report_mv, report_sc and
 * report_pv call report, reportWarning, reportDebug and reportFailure, and set_tag calls
 * reportMinimal with a tag and a map. Any Exception becomes a status-tagged message in
 * errorOut[0], and uniffifree drops a handle's entry.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.UniffiKeep;

@UniffiKeep
public final class UniffiVTableCallbackInterfaceIStatistics {
    /**
     * Each of the five report and tag callbacks passes this field to PatchProxy.isSupport before
     * doing any work of its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8781875007162881012L);
    }

    public static void register() {
        // Passes this class's Class object to UniffiLib's statistics vtable setup; the callbacks
        // below are static, so they need no instance.
        UniffiLib.uniffi_kernel_rust_fn_init_callback_vtable_istatistics(UniffiVTableCallbackInterfaceIStatistics.class);
    }

    @UniffiKeep
    public static void report_mc(long handle, byte[] arg1Bytes, byte[] arg2Bytes, byte[] arg3Bytes, byte[] arg4Bytes, byte[] mapBytes, Void result, byte[][] errorOut) {
        Object[] patchArgs = {new Long(handle), arg1Bytes, arg2Bytes, arg3Bytes, arg4Bytes, mapBytes, result, errorOut};
        // Taking a local copy means the check and the dispatch below both use the same redirect
        // value, even if the static field is reassigned in between.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport answers true, accessDispatch handles the call and the method returns
        // early, so no reporter is looked up, nothing is decoded and nothing is written to
        // errorOut here.
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect2, true, "617d75895b52e7f06aefae1a616313c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect2, true, "617d75895b52e7f06aefae1a616313c5");
            return;
        }
        // The lookup sits outside try, but if it yields null, the failure only happens at the call
        // inside try, so that NullPointerException still reaches errorOut.
        EventReporter reporter = FfiConverterTypeIStatistics.INSTANCE.handleMap.get(handle);
        try {
            // Java evaluates arguments left to right, so the four strings and then the map are
            // decoded in order; if one fails to decode, the later ones are skipped and report is
            // never called.
            reporter.report(FfiConverterString.INSTANCE.lift(arg1Bytes), FfiConverterString.INSTANCE.lift(arg2Bytes), FfiConverterString.INSTANCE.lift(arg3Bytes), FfiConverterString.INSTANCE.lift(arg4Bytes), FfiConverterMapStringString.INSTANCE.lift(mapBytes));
        } catch (Exception e) {
            // Tag the error message with status 2 before handing it back
            byte[] messageBytes = FfiConverterString.INSTANCE.lower(e.toString());
            // One extra byte holds the status: a 10-byte lowered message gives an 11-byte array
            // with 2 at index 0 and the message at indexes 1 to 10.
            byte[] errorBytes = new byte[messageBytes.length + 1];
            errorBytes[0] = 2;
            System.arraycopy(messageBytes, 0, errorBytes, 1, messageBytes.length);
            // Only errorOut[0] is written; the caller supplies the array, so it must have at least
            // one slot.
            errorOut[0] = errorBytes;
        }
    }

    @UniffiKeep
    public static void report_mv(long handle, byte[] arg1Bytes, byte[] arg2Bytes, byte[] arg3Bytes, byte[] arg4Bytes, byte[] mapBytes, Void result, byte[][] errorOut) {
        Object[] patchArgs = {new Long(handle), arg1Bytes, arg2Bytes, arg3Bytes, arg4Bytes, mapBytes, result, errorOut};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect2, true, "728c835afa4bb3ab79a428be2e41d439", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect2, true, "728c835afa4bb3ab79a428be2e41d439");
            return;
        }
        EventReporter reporter = FfiConverterTypeIStatistics.INSTANCE.handleMap.get(handle);
        try {
            // Decoding and order match report_mc, but the values go to reportWarning.
            reporter.reportWarning(FfiConverterString.INSTANCE.lift(arg1Bytes), FfiConverterString.INSTANCE.lift(arg2Bytes), FfiConverterString.INSTANCE.lift(arg3Bytes), FfiConverterString.INSTANCE.lift(arg4Bytes), FfiConverterMapStringString.INSTANCE.lift(mapBytes));
        } catch (Exception e) {
            // Tag the error message with status 2 before handing it back
            byte[] messageBytes = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBytes = new byte[messageBytes.length + 1];
            errorBytes[0] = 2;
            System.arraycopy(messageBytes, 0, errorBytes, 1, messageBytes.length);
            errorOut[0] = errorBytes;
        }
    }

    @UniffiKeep
    public static void report_pv(long handle, byte[] arg1Bytes, byte[] arg2Bytes, byte[] arg3Bytes, byte[] mapBytes, Void result, byte[][] errorOut) {
        Object[] patchArgs = {new Long(handle), arg1Bytes, arg2Bytes, arg3Bytes, mapBytes, result, errorOut};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect2, true, "79c3c0536c4604197e3255ea62a38933", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect2, true, "79c3c0536c4604197e3255ea62a38933");
            return;
        }
        EventReporter reporter = FfiConverterTypeIStatistics.INSTANCE.handleMap.get(handle);
        try {
            // report_pv (reportFailure) passes only three strings before the map, unlike the other report
            // callbacks.
            reporter.reportFailure(FfiConverterString.INSTANCE.lift(arg1Bytes), FfiConverterString.INSTANCE.lift(arg2Bytes), FfiConverterString.INSTANCE.lift(arg3Bytes), FfiConverterMapStringString.INSTANCE.lift(mapBytes));
        } catch (Exception e) {
            // Tag the error message with status 2 before handing it back
            byte[] messageBytes = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBytes = new byte[messageBytes.length + 1];
            errorBytes[0] = 2;
            System.arraycopy(messageBytes, 0, errorBytes, 1, messageBytes.length);
            errorOut[0] = errorBytes;
        }
    }

    @UniffiKeep
    public static void report_sc(long handle, byte[] arg1Bytes, byte[] arg2Bytes, byte[] arg3Bytes, byte[] arg4Bytes, byte[] mapBytes, Void result, byte[][] errorOut) {
        Object[] patchArgs = {new Long(handle), arg1Bytes, arg2Bytes, arg3Bytes, arg4Bytes, mapBytes, result, errorOut};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect2, true, "c4e38d21a57d2981e40e4c5b7fccaf8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect2, true, "c4e38d21a57d2981e40e4c5b7fccaf8f");
            return;
        }
        EventReporter reporter = FfiConverterTypeIStatistics.INSTANCE.handleMap.get(handle);
        try {
            // Same shape as report_mc and report_mv, routed to reportDebug instead.
            reporter.reportDebug(FfiConverterString.INSTANCE.lift(arg1Bytes), FfiConverterString.INSTANCE.lift(arg2Bytes), FfiConverterString.INSTANCE.lift(arg3Bytes), FfiConverterString.INSTANCE.lift(arg4Bytes), FfiConverterMapStringString.INSTANCE.lift(mapBytes));
        } catch (Exception e) {
            // Tag the error message with status 2 before handing it back
            byte[] messageBytes = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBytes = new byte[messageBytes.length + 1];
            errorBytes[0] = 2;
            System.arraycopy(messageBytes, 0, errorBytes, 1, messageBytes.length);
            errorOut[0] = errorBytes;
        }
    }

    @UniffiKeep
    public static void set_tag(long handle, byte[] tagBytes, byte[] mapBytes, Void result, byte[][] errorOut) {
        Object[] patchArgs = {new Long(handle), tagBytes, mapBytes, result, errorOut};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(patchArgs, null, changeQuickRedirect2, true, "07e315678b73b6b5887cbd1b1d2a084e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(patchArgs, null, changeQuickRedirect2, true, "07e315678b73b6b5887cbd1b1d2a084e");
            return;
        }
        EventReporter reporter = FfiConverterTypeIStatistics.INSTANCE.handleMap.get(handle);
        try {
            // Only a tag string and the map are decoded here; the tag is decoded first, so a bad
            // tag keeps the map from being decoded.
            reporter.reportMinimal(FfiConverterString.INSTANCE.lift(tagBytes), FfiConverterMapStringString.INSTANCE.lift(mapBytes));
        } catch (Exception e) {
            // Tag the error message with status 2 before handing it back
            byte[] messageBytes = FfiConverterString.INSTANCE.lower(e.toString());
            byte[] errorBytes = new byte[messageBytes.length + 1];
            errorBytes[0] = 2;
            System.arraycopy(messageBytes, 0, errorBytes, 1, messageBytes.length);
            errorOut[0] = errorBytes;
        }
    }

    @UniffiKeep
    public static void uniffifree(long handle) {
        // Removes this handle's entry from the same map that every report callback reads, so it
        // belongs after the last callback for that handle.
        FfiConverterTypeIStatistics.INSTANCE.handleMap.remove(handle);
    }
}
