/*
 * Reports a single red point to the server. Callers build a ReportParams with the red point id and
 * push location. createObservable casts the request to ReportParams and passes both fields to
 * MarkService.reportRedPoint, which posts them as form fields. transform ignores the string
 * payload of the returned BaseResponse and yields a new EmptyResponse2, so callers get back no
 * data from the report.
 */
package com.sankuai.meituan.retail.common.mark.service;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class MarkReportPresenter extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Request payload for createObservable; its two fields become the form fields of the report
     * call.
     */
    public static final class ReportParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Sent unchanged as the pushLocation form field.
         */
        public String pushLocation;
        /**
         * Identifies the red point being reported; sent as the redPointId form field.
         */
        public long redPointId;

        /**
         * Stores the id and location as given, with no validation.
         */
        public ReportParams(long j, String str) {
            if (PatchProxy.isSupport(new Object[]{new Long(j), str}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{new Long(j), str}, this, changeQuickRedirect, false, "");
                return;
            }
            this.redPointId = j;
            this.pushLocation = str;
        }
    }

    static {
        Paladin.record(1951305204532256199L);
    }

    /**
     * Passes the string to UseCaseWithResponse and does nothing else.
     */
    public MarkReportPresenter(String str) {
        super(str);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "");
            return;
        }
    }

    @Nullable
    private EmptyResponse2 toStringResult(@NonNull BaseResponse<String> baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (EmptyResponse2) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "");
        }
        return new EmptyResponse2();
    }

    @Nullable
    private Observable<BaseResponse<String>> sendReport(@Nullable ReportParams reportParams) {
        if (PatchProxy.isSupport(new Object[]{reportParams}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{reportParams}, this, changeQuickRedirect, false, "");
        }
        return WMNetwork.getService(MarkService.class).reportRedPoint(reportParams.redPointId, reportParams.pushLocation);
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        BaseResponse baseResponse2 = baseResponse;
        if (PatchProxy.isSupport(new Object[]{baseResponse2}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (EmptyResponse2) PatchProxy.accessDispatch(new Object[]{baseResponse2}, this, changeQuickRedirect, false, "");
        }
        // A fresh EmptyResponse2 is returned whatever the response holds.
        return new EmptyResponse2();
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // Any other Request2 type throws ClassCastException here; a null request passes the cast
        // and then throws NullPointerException when its fields are read below.
        ReportParams reportParams = (ReportParams) request;
        if (PatchProxy.isSupport(new Object[]{reportParams}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{reportParams}, this, changeQuickRedirect, false, "");
        }
        return WMNetwork.getService(MarkService.class).reportRedPoint(reportParams.redPointId, reportParams.pushLocation);
    }
}
