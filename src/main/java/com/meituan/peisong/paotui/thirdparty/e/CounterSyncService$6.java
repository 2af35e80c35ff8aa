/*
 * Handles errors from the heartbeat stream by logging the full stack trace through AppLog.logText.
 * It does not disconnect, retry or change any service state.
 */
package com.meituan.peisong.paotui.thirdparty.e;

import android.util.Log;

import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

import rx.functions.Action1;

public final class CounterSyncService$6 implements Action1<Throwable> {
    public static ChangeQuickRedirect patchRedirect;
    public final CounterSyncService this$0;

    public CounterSyncService$6(CounterSyncService service) {
        this.this$0 = service;
    }

    public void call(Throwable error) {
        Exist.mark(Exist.check() ? 1 : 0);
        // A patch redirect, if present, takes the error in place of the logging below.
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "ccff2f9e8151bd1f7eca5fd532cfb568", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "ccff2f9e8151bd1f7eca5fd532cfb568", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            AppLog.logText("CounterSyncService", "heartbeat error=" + Log.getStackTraceString(error));
        }
    }
}
