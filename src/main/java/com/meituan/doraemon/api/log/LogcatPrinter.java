/*
 * Writes info and error lines to Android logcat, but only while APIEnviroment reports debug mode;
 * otherwise both methods return without output. printInfo uses Log.i and printError uses Log.e,
 * each with the caller's tag and message as given.
 */
package com.meituan.doraemon.api.log;

import android.util.Log;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LogcatPrinter implements IPrinterError, IPrinterInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("d43b86d7f37f1b510d5f4b1f41a94d83");
    }

    @Override
    public void printInfo(String tag, String message, boolean error) {
        Object[] objArr = {tag, message, Byte.valueOf(error ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b71794c5a22e6d2c395ad568e45895b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b71794c5a22e6d2c395ad568e45895b4");
        } else if (APIEnviroment.getInstance().isDebug()) {
            Log.i(tag, message);
        }
    }

    @Override
    public void printError(String tag, String message) {
        Object[] objArr = {tag, message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b92ee30ec135c66e997e83ca320a24ac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b92ee30ec135c66e997e83ca320a24ac");
        } else if (APIEnviroment.getInstance().isDebug()) {
            Log.e(tag, message);
        }
    }
}
