/*
 * Dev-mode handlers that show, refresh and close the red error screen for script and native
 * exceptions, all through the shared dialog state held in RedBoxUtils. JS errors arrive as a JSON
 * payload, are shown only in dev mode and are tagged with the payload's id. Native errors are
 * shown from a Throwable and tagged with NO_ID. updateJsException later replaces the screen's
 * details on the UI thread, but only while that same error id is on display. dismissRedBox closes
 * the dialog and clears the shared reference. Every method first lets the Robust redirect take the
 * call.
 */
package com.meituan.msc.dev.aop;

import android.app.Activity;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.utils.RedBoxUtils;
import com.meituan.msc.dev.utils.StackTraceUtils;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.msc.modules.exception.ExceptionModule;
import com.meituan.msc.modules.exception.NativeExceptionHandler;
import com.meituan.msc.modules.reporter.EventReporter;
import com.meituan.msc.devsupport.interfaces.DevToolsSessionInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ExceptionsManagerAop {

    public static final String MODULE_NAME = "MSCExceptionsManagerModuleAop";
    /**
     * Error id passed for native exceptions, which carry no id from a script payload.
     */
    public static final int NO_ID = -1;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3608372826328184478L);
    }

    public static void showJsException(ExceptionModule tPackageService, JSONObject obj,
                         EventReporter eventReporter) {
        Object[] objArr = {tPackageService, obj, eventReporter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "341053bef15bf1ed6c53a4f1e1305d40",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "341053bef15bf1ed6c53a4f1e1305d40");
            return;
        }
        // Outside dev mode the exception is ignored here. Missing fields fall back to org.json
        // defaults: an empty message, a null stack array and an id of 0.
        if (ExceptionModule.isDevMode()) {
            String message = obj.optString("message");
            JSONArray jSONArray = obj.optJSONArray("stack");
            int id = obj.optInt("id");
            //显示红屏界面
            RedBoxUtils.showRedBox(message, StackTraceUtils.fromJsonStack(jSONArray), id,
                    RedBoxUtils.RedBoxErrorType.JS, tPackageService.getRuntime().getContainer().getActivity());
        }
    }

    public static void updateJsException(ExceptionModule exceptionModule, final String str, final JSONArray stack, final int i) {
        Object[] objArr = {exceptionModule, str, stack, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "feb27e71fd3ba4bb7ac548fb1e60f37d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "feb27e71fd3ba4bb7ac548fb1e60f37d");
            return;
        }
        // Dialog reads and updates are posted to the UI thread. The arguments are final so the
        // runnable can capture them.
        UiThreadUtil.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // The update is dropped when no dialog exists, when it is hidden, or when it shows
                // a different error. For example, with error 7 on screen, an update for id 3 does
                // nothing.
                if (RedBoxUtils.redBoxDialog == null || !RedBoxUtils.redBoxDialog.isShowing() || i != RedBoxUtils.currentErrorId) {
                    return;
                }
                DevToolsSessionInfo[] sessionInfos = StackTraceUtils.fromJsonStack(stack);
                Pair<String, DevToolsSessionInfo[]> redBoxData = Pair.create(str, sessionInfos);
                RedBoxUtils.redBoxDialog.setExceptionDetails(redBoxData.first, redBoxData.second);
                RedBoxUtils.setCurrentErrorId(i);
                RedBoxUtils.redBoxDialog.show();
            }
        });

    }

    public static void showNativeException(NativeExceptionHandler exceptionsManager, String str, Throwable th, Activity activity) {
        Object[] objArr = {exceptionsManager, str, th, activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ff1332d3735428cffae0f723ed4e0170",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "ff1332d3735428cffae0f723ed4e0170");
            return;
        }
        // The stack trace is built from the Throwable itself, and the caller supplies the activity
        // that hosts the dialog.
        RedBoxUtils.showRedBox(str, StackTraceUtils.fromThrowable(th), NO_ID, RedBoxUtils.RedBoxErrorType.NATIVE,
                activity);
    }

    public static void dismissRedBox(ExceptionModule tPackageService) {
        Object[] objArr = {tPackageService};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a4bb6075f7e08802ef3037e01b5e62f0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "a4bb6075f7e08802ef3037e01b5e62f0");
            return;
        }
        // Any failure while dismissing is swallowed. The shared reference is cleared either way,
        // so later checks such as the one in updateJsException see no dialog.
        if (RedBoxUtils.redBoxDialog != null) {
            try {
                RedBoxUtils.redBoxDialog.dismiss();
            } catch (Throwable unused) {
            }
            RedBoxUtils.redBoxDialog = null;
        }
    }
}
