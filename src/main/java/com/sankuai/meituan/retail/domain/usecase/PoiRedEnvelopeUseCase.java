/*
 * Requests the activity info for one POI ID and wraps it in PoiRedEnvelopeResult. createObservable
 * reads poiId from PoiRedEnvelopeParams and calls IMService.getPoiActivity through WMNetwork.
 * transform takes the data of the returned BaseResponse and stores it in the result's final
 * envelopeInfo field. The constructor tag goes to UseCaseWithResponse before the patch check runs.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.IMPoiRedEnvelopeInfo;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class PoiRedEnvelopeUseCase extends UseCaseWithResponse<PoiRedEnvelopeUseCase.PoiRedEnvelopeParams, PoiRedEnvelopeUseCase.PoiRedEnvelopeResult, IMPoiRedEnvelopeInfo> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8886215347155998885L);
    }

    @Nullable
    @Override
    public Observable<BaseResponse<IMPoiRedEnvelopeInfo>> createObservable(@Nullable PoiRedEnvelopeUseCase.PoiRedEnvelopeParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, this, changeQuickRedirect, false, "b890e471b4242ded74d05db09f70ed6a", 4611686018427387904L)) {
            return(Observable<BaseResponse<IMPoiRedEnvelopeInfo>>)PatchProxy.accessDispatch(new Object[]{params}, this, changeQuickRedirect, false, "b890e471b4242ded74d05db09f70ed6a");
        } else {
            // Requires non-null params, because poiId is read directly and a null here throws
            // NullPointerException.
            return WMNetwork.getService(IMService.class).getPoiActivity(params.poiId);
        }
    }

    @Nullable
    @Override
    public PoiRedEnvelopeUseCase.PoiRedEnvelopeResult transform(@NonNull BaseResponse<IMPoiRedEnvelopeInfo> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "910ede6e33d5247ee200c4b234fa1971", 4611686018427387904L)) {
            return(PoiRedEnvelopeUseCase.PoiRedEnvelopeResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "910ede6e33d5247ee200c4b234fa1971");
        } else {
            // The data payload is stored as is, with no check for null.
            return new PoiRedEnvelopeUseCase.PoiRedEnvelopeResult((response).data);
        }
    }

    public PoiRedEnvelopeUseCase(String tag) {
        super(tag);
        // super(tag) has already run, so a loaded patch adds to the base setup and does not
        // replace it.
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "1327e541625c740dc10b4e41097c5ec7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "1327e541625c740dc10b4e41097c5ec7");
        }
    }

    public static final class PoiRedEnvelopeParams implements BasePresenter3.Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Final and primitive, so the ID is fixed once the params are built; for example, new
         * PoiRedEnvelopeParams(42L) requests activity for 42 on every use.
         */
        public final long poiId;

        public PoiRedEnvelopeParams(long poiId) {
            this.poiId = poiId;
        }
    }

    public static final class PoiRedEnvelopeResult implements BasePresenter3.Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Final, so the result cannot be pointed at other info after construction; the info object
         * itself is shared, not copied.
         */
        public final IMPoiRedEnvelopeInfo envelopeInfo;

        public PoiRedEnvelopeResult(IMPoiRedEnvelopeInfo envelopeInfo) {
            this.envelopeInfo = envelopeInfo;
        }
    }
}
