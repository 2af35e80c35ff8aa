/*
 * Sends an image URL to the isUPCExistInBasicLibrary endpoint of UpcImageService and hands the
 * answer back as a typed result. createObservable turns a UPCExistRequestValue into the request
 * Observable. transform wraps the response's data, a ResponseBean, in a UPCExistResponseValue.
 * UPCExistBase is the callback type that receives that value. The two private methods repeat
 * createObservable and transform with typed signatures and the same patch keys.
 */
package com.sankuai.meituan.retail.usecase;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.service.UpcImageService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

/**
 * Keeps no instance state of its own; the nested request and response types carry the image URL
 * and the server's upcExist flag.
 */
public final class UPCExistUseCase extends UseCaseWithResponse {
    /**
     * Patch hook read by the PatchProxy.isSupport checks in this class; when a patch applies to a
     * method, its result is used and the body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Typed on UPCExistResponseValue, so subclasses get the wrapped ResponseBean; abstract, so
     * each caller supplies its own handling.
     */
    public abstract static class UPCExistBase extends LifecycleResponseCallback<UPCExistResponseValue, RetailBaseResponse<ResponseBean>> {

    	public String name;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Private, so only code inside UPCExistUseCase can build a callback from a bare Lifecycle;
         * other subclasses must use the LifecycleOwner constructor.
         */
        private UPCExistBase(@NonNull Lifecycle lifecycle) {
            super(lifecycle);
            // super has already run by this point, so a patch can only add to construction, not
            // replace the parent's setup.
            if (PatchProxy.isSupport(new Object[]{lifecycle}, this, changeQuickRedirect, false, "814b560ce3b76fb4010999b6d05402d0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{lifecycle}, this, changeQuickRedirect, false, "814b560ce3b76fb4010999b6d05402d0");
                return;
            }
        }


        public UPCExistBase(@NonNull android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner);
            if (PatchProxy.isSupport(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, "941d5f90c2b267aad6577f804c012956", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, "941d5f90c2b267aad6577f804c012956");
                return;
            }
        }
    }

    @Keep
    public static class ResponseBean {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int upcExist;
        /**
         * True only when upcExist is exactly 0; for example 0 gives true, while 1 or -1 gives
         * false.
         */
        public boolean isDynamicViewNeedToUpload() {
            return this.upcExist == 0;
        }
    }

    public static final class UPCExistRequestValue implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Passed unchanged as the only argument to isUPCExistInBasicLibrary.
         */
        public String imageUrl;

        public UPCExistRequestValue(String str) {
            this.imageUrl = str;
        }
    }

    public static final class UPCExistResponseValue implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds whatever data the response carried, null included.
         */
        public ResponseBean responseBean;

        public UPCExistResponseValue(ResponseBean responseBean) {
            // If a patch handles construction, the method returns early and responseBean stays
            // null unless the patch sets it.
            if (PatchProxy.isSupport(new Object[]{responseBean}, this, changeQuickRedirect, false, "c185d20a8bc59ba235493c4db590bee4", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{responseBean}, this, changeQuickRedirect, false, "c185d20a8bc59ba235493c4db590bee4");
                return;
            }
            this.responseBean = responseBean;
        }
    }
    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-7252784623608090188L);
    }

    public UPCExistUseCase(String str) {
        // The first argument is passed through from the caller; the second is a fixed name for
        // this use case.
        super(str,
                "UPCExistCase");
        // There is no early return here, so a patch runs only after super and cannot skip it.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "3ddeb67fcf7846ae4be3e623ded9ee58", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "3ddeb67fcf7846ae4be3e623ded9ee58");
        }
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request) {
        // Any other Request2 type throws ClassCastException here, while a null request casts
        // without error and yields a null Observable below.
        UPCExistRequestValue uPCExistRequestValue = (UPCExistRequestValue) request;
        Object[] objArr = {uPCExistRequestValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Without a patch, a null request gives null. Otherwise it makes one call to
        // isUPCExistInBasicLibrary with the request's imageUrl.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7d38f95c91cbe154bbf63733f64427f", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7d38f95c91cbe154bbf63733f64427f") : uPCExistRequestValue == null ? null : WMNetwork.getService(UpcImageService.class).isUPCExistInBasicLibrary(uPCExistRequestValue.imageUrl);
    }

    @Nullable
    @Override
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        // Unchecked assignment from the raw type, so data of another type fails only when it is
        // read as a ResponseBean.
        BaseResponse<ResponseBean> baseResponse2 = baseResponse;
        Object[] objArr = {baseResponse2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Wraps data as it is, so a response with no data still yields a UPCExistResponseValue,
        // one whose responseBean is null.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95ff0d17471a042aedaffa74f4632f3e", 4611686018427387904L) ? (UPCExistResponseValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95ff0d17471a042aedaffa74f4632f3e") : new UPCExistResponseValue(baseResponse2.data);
    }

    /**
     * Shares its patch key with transform and builds the same wrapper, but takes a typed response.
     */
    @Nullable
    private UPCExistResponseValue toResponseValue(@NonNull BaseResponse<ResponseBean> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95ff0d17471a042aedaffa74f4632f3e", 4611686018427387904L)) {
            return (UPCExistResponseValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95ff0d17471a042aedaffa74f4632f3e");
        }
        return new UPCExistResponseValue(baseResponse.data);
    }

    /**
     * Typed twin of createObservable with the same patch key; a null request returns null.
     */
    @Nullable
    private Observable<BaseResponse<ResponseBean>> requestUpcExist(@Nullable UPCExistRequestValue uPCExistRequestValue) {
        Object[] objArr = {uPCExistRequestValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7d38f95c91cbe154bbf63733f64427f", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7d38f95c91cbe154bbf63733f64427f") : uPCExistRequestValue == null ? null : WMNetwork.getService(UpcImageService.class).isUPCExistInBasicLibrary(uPCExistRequestValue.imageUrl);
    }
}
