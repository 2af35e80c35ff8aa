/*
 * Switches an order to self delivery through RetailCardService and then applies the returned order
 * locally. createObservable turns a LongRequest's value into the string id the service expects.
 * transform reads the Change2LogisticsSelf body, accepts the order it carries, and prints it when
 * the current store's PoiInfo asks for a hidden phone or address. The Context given at
 * construction is reduced by ObjectIdentity.identityOf to the value passed to the base class, and
 * is also kept for printing.
 */
package com.sankuai.meituan.retail.card.logistics.usecase;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.base.RetailCardService;
import com.sankuai.meituan.retail.card.logistics.bean.Change2LogisticsSelf;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

import rx.Observable;

public final class Change2LogisticsSelfUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5407008623787672073L);
    }

    /**
     * Kept only for OrderApi printing in transform; holding it keeps that Context reachable for as
     * long as this object lives.
     */
    public Context context;

    /**
     * The early return on the PatchProxy path skips the assignment below, so context stays null in
     * that case.
     */
    public Change2LogisticsSelfUseCase(Context context) {
        super(ObjectIdentity.identityOf(context));
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70ccfe943b653cf4cc61b93e8dbe554c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70ccfe943b653cf4cc61b93e8dbe554c");
            return;
        }
        this.context = context;
    }

    @Override
    @Nullable
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // The cast requires the caller to pass a LongRequest; a null request yields a null
        // Observable instead of a network call, and the id is sent as a decimal string, for
        // example 8801 becomes "8801".
        LongRequest longRequest = (LongRequest) request;
        Object[] objArr = {longRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f342e4cbf8e09c8e98742fce3020db8c", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f342e4cbf8e09c8e98742fce3020db8c") : longRequest == null ? null : WMNetwork.getService(RetailCardService.class).change2LogisticsSelf(String.valueOf(longRequest.value));
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c500aeda205e2bf929105dcdb9ce5215", 4611686018427387904L)) {
            return (EmptyResponse2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c500aeda205e2bf929105dcdb9ce5215");
        } else if (baseResponse.data == null || ((Change2LogisticsSelf) baseResponse.data).wmOrderVo == null) {
            return null;
        } else {
            Order order = ((Change2LogisticsSelf) baseResponse.data).wmOrderVo;
            // The order is accepted before any printing; printing then needs a non-null PoiInfo
            // with at least one hide flag set, so with both flags false the order is accepted but
            // not printed.
            OrderUtils.acceptOrder(order);
            PoiInfo poiInfo = PoiLicenseHelper.getPoiInfo();
            if (poiInfo != null && (poiInfo.isNeedHidePhone() || poiInfo.isNeedHideAddress())) {
                OrderApi.getPrint().printOrder(this.context, order, false);
            }
            // Both branches return null, so the outcome reaches the caller only through the
            // effects above, not through a Response2 value.
            return null;
        }
    }
}
