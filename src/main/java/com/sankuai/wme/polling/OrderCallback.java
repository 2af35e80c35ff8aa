/*
 * Receives the outcome of one order poll started by PollingJob2.doPolling and closes it out. Each
 * handler measures the poll's duration from the start time captured at dispatch, reports it with a
 * success flag and posts the wake-lock release, so the lock taken for the poll is let go whichever
 * way the request ends. onResult is handled as the failure path and also raises a monitoring
 * event.
 */
package com.sankuai.wme.polling;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.orderapi.OrderOperations;

public final class OrderCallback implements OrderOperations.ResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PollingJob2 pollingJob;
    /**
     * Value of SystemClock.elapsedRealtime() when the poll began; subtracting it from the same
     * clock later gives the duration in milliseconds, unaffected by wall-clock changes.
     */
    public final long startTime;

    public OrderCallback(PollingJob2 pollingJob2, long j) {
        this.pollingJob = pollingJob2;
        this.startTime = j;
    }

    @Override
    public final void onFinish() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, accessDispatch handles it and the report and
        // release below are skipped; the other handlers follow the same pattern.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8d820723944ca6d058dd7a8e51cb9e88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8d820723944ca6d058dd7a8e51cb9e88");
        } else {
            PollingJob2.reportResult(this.pollingJob, true, SystemClock.elapsedRealtime() - this.startTime);
            PollingJob2.releaseWakeLock();
        }
    }

    @Override
    public final void onResult(@NonNull ResponseWrapper<BaseResponse> responseWrapper) {
        Object[] objArr = {responseWrapper};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "decaea55d6e46441f4281a072740e6ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "decaea55d6e46441f4281a072740e6ed");
            return;
        }
        // Reported as a failure: a response arriving 1200 ms after the start is logged with false
        // and 1200.
        PollingJob2.reportResult(this.pollingJob, false, SystemClock.elapsedRealtime() - this.startTime);
        PollingJob2.releaseWakeLock();
        Sniffer.smell("business_basic_function2", "battery", "polling ", "polling error", "");
    }

    @Override
    public final void onSuccess(BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bcbb060929ee9cc69a0179c707e4e99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bcbb060929ee9cc69a0179c707e4e99");
            return;
        }
        PollingJob2.reportResult(this.pollingJob, true, SystemClock.elapsedRealtime() - this.startTime);
        PollingJob2.releaseWakeLock();
    }
}
