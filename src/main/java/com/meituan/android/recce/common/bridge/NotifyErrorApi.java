/*
 * Receives an error report from script, with a code, a message and extra data, and hands it to the
 * exception handler of the current business context. The bridge method only validates the context
 * and queues a NotifyErrorTask on the UI thread. That task later calls the static
 * dispatchNotifyError, which forwards the report to the handler.
 */
package com.meituan.android.recce.common.bridge;

import android.app.Activity;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.bridge.CustomApi;
import com.meituan.android.recce.bridge.RecceInterface;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.exception.RecceExceptionHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NotifyErrorApi extends CustomApi {

    static {
        Paladin.record(4571708763612298069L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    @RecceInterface(paramsList = {"code", "msg"}, resultList = {})
    public byte[] onReceivedError(int code, String msg, String extraData) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), msg, extraData}, this,changeQuickRedirect, false, "d1dd6e80d5861fcd9f5b0ec7d4f60be1", 4611686018427387904L)) {
            return (byte[])PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), msg, extraData}, this,changeQuickRedirect, false, "d1dd6e80d5861fcd9f5b0ec7d4f60be1");
        }Log.d("Recce-Android", "RecceNotifyErrorApi2");
        Log.d("Recce-Android", "NotifyError code " + code + " msg: " + msg + " extraData: " + extraData);
        Activity activity = getActivity();
        RecceContext2 recceContext = getRecceContext();
        // The bytes of "0" mark a report that could not be delivered; the empty array returned
        // below marks one that was queued.
        if (activity == null || recceContext == null) {
            return "0".getBytes();
        }
        RecceContext3 businessContext = recceContext.getBusinessContext();
        if (businessContext == null) {
            return "0".getBytes();
        }
        // The handler is read now and captured by the task, so the handler current at this call
        // receives the error. runOnUiThread runs the task at once if already on the UI thread and
        // otherwise posts it.
        activity.runOnUiThread(NotifyErrorTask.create(businessContext.exceptionHandler, code, msg, extraData));
        return new byte[0];
    }
    /**
     * Static so NotifyErrorTask can call it without an Api instance; a null handler drops the
     * report without any signal.
     */
    public static void dispatchNotifyError(RecceExceptionHandler exceptionHandler, int code, String msg, String extraData) {
        if (PatchProxy.isSupport(new Object[]{exceptionHandler, Integer.valueOf(code), msg, extraData}, null,changeQuickRedirect, true, "09e2abe80f479b21db1fe932941bb9e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{exceptionHandler, Integer.valueOf(code), msg, extraData}, null,changeQuickRedirect, true, "09e2abe80f479b21db1fe932941bb9e2");
            return;
        }
        if (exceptionHandler != null) {
            exceptionHandler.handleNotifyError(code, msg, extraData);
        }
    }
}
