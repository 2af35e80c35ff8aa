/*
 * Fetches the smart reply switch setting from IMService and exposes it as SmartReplySwitchResult.
 * createObservable ignores its EmptyRequest and returns the getSmartSwitch stream from WMNetwork.
 * transform lifts the response data into the result's switchInfo field. The constructor passes its
 * tag to UseCaseWithResponse before the patch check runs.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplySwitch;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class SmartReplySwitchUseCase extends UseCaseWithResponse<EmptyRequest, SmartReplySwitchUseCase.SmartReplySwitchResult, IMSmartReplySwitch> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3588208058527119836L);
    }

    @Nullable
    @Override
    public Observable<BaseResponse<IMSmartReplySwitch>> createObservable(@Nullable EmptyRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "249a00b93a5ee0102f503a3c8c4ca7db", 4611686018427387904L)) {
            return(Observable<BaseResponse<IMSmartReplySwitch>>)PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "249a00b93a5ee0102f503a3c8c4ca7db");
        } else {
            // No request fields are needed, so a null argument works here, since it is never read.
            return WMNetwork.getService(IMService.class).getSmartSwitch();
        }
    }

    @Nullable
    @Override
    public SmartReplySwitchUseCase.SmartReplySwitchResult transform(@NonNull BaseResponse<IMSmartReplySwitch> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "826984c010e1b9eeae8da2e6cd5f45c2", 4611686018427387904L)) {
            return(SmartReplySwitchUseCase.SmartReplySwitchResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "826984c010e1b9eeae8da2e6cd5f45c2");
        } else {
            // Only response.data crosses into the result, and the rest of the BaseResponse is not
            // carried along.
            return new SmartReplySwitchUseCase.SmartReplySwitchResult((response).data);
        }
    }

    public SmartReplySwitchUseCase(String tag) {

        super(tag);
        // This check runs after super(tag), which Java requires first, so a loaded patch adds to
        // the base setup rather than replacing it.
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "a503884cbd3a2cfe0ee2b6cbdc1e9822", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "a503884cbd3a2cfe0ee2b6cbdc1e9822");
        }
    }

    public static final class SmartReplySwitchResult implements BasePresenter3.Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Unlike the fields of PoiRedEnvelopeResult, this field is not final, so it can be
         * reassigned after construction.
         */
        public IMSmartReplySwitch switchInfo;

        public SmartReplySwitchResult(IMSmartReplySwitch switchInfo) {
            // The assignment below runs only when no patch is installed for this constructor, so
            // with a patch loaded, switchInfo is set only if the patch sets it.
            if (PatchProxy.isSupport(new Object[]{switchInfo}, this, changeQuickRedirect, false, "95349896e6397602e741595667287c48", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{switchInfo}, this, changeQuickRedirect, false, "95349896e6397602e741595667287c48");
            } else {
                this.switchInfo = switchInfo;
            }
        }
    }
}
