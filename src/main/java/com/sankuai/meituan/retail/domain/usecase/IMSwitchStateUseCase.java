/*
 * Fetches the IM switch state from IMService through WMNetwork and wraps the response data in a
 * ValueBox. createObservable and transform are the two hooks this class overrides from
 * UseCaseWithResponse. The first supplies the request stream and ignores its EmptyRequest. The
 * second turns the BaseResponse it receives into the boxed result. The constructor tag goes to the
 * base class.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.domain.bean.RetailIMSwitchResponse;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class IMSwitchStateUseCase extends UseCaseWithResponse<EmptyRequest, ValueBox<RetailIMSwitchResponse>, RetailIMSwitchResponse> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(749104410006083960L);
    }

    @Nullable
    @Override
    public Observable<BaseResponse<RetailIMSwitchResponse>> createObservable(@Nullable EmptyRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "9a9e74045f859a04283d6bf592311a85", 4611686018427387904L)) {
            return(Observable<BaseResponse<RetailIMSwitchResponse>>) PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "9a9e74045f859a04283d6bf592311a85");
        } else {
            // The request argument is never read, because the service call takes no parameters.
            return WMNetwork.getService(IMService.class).getImSwitchState();
        }
    }

    @Nullable
    @Override
    public ValueBox<RetailIMSwitchResponse> transform(@NonNull BaseResponse<RetailIMSwitchResponse> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4888c12b896dbc9ec7c644ce99228c47", 4611686018427387904L)) {
            return(ValueBox<RetailIMSwitchResponse> ) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4888c12b896dbc9ec7c644ce99228c47");
        } else {
            // Only the data payload is kept, and it is passed to ValueBox as is, even when it is
            // null.
            return new ValueBox<>((response).data);
        }
    }

    public IMSwitchStateUseCase(@NonNull String tag) {
        // Java requires super(tag) to come first, so the patch check follows it, and a loaded
        // patch runs in addition to the base constructor rather than instead of it.
        super(tag);
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "d66982720b4b59aa057759345ab898ef", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "d66982720b4b59aa057759345ab898ef");
        }
    }
}
