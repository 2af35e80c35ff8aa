/*
 * Fetches the service grade. onRequest accepts an EmptyRequest, and setCallback sends
 * loadServiceGrade through WMNetwork under the presenter's tag. The subscriber reports back to the
 * presenter's callback. Success with non-null data produces a ServiceGradeResult through onResult,
 * while failure produces only onComplete with no result. Each method first lets PatchProxy run a
 * registered replacement in place of its body.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.ServiceGrade;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class ServiceGradeLoader extends TaggedPresenter {
    /**
     * Shared patch redirect that every method of this class checks before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6476537769304729773L);
    }

    /**
     * The tag goes to TaggedPresenter first; the patch check can only come after super.
     */
    public ServiceGradeLoader(String str) {
        super(str);
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d86d7a345bb63b28cd1ae00fa94c184", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d86d7a345bb63b28cd1ae00fa94c184");
        }
    }

    /**
     * Starts the grade request and stores nothing. emptyRequest is never read, so null or any
     * EmptyRequest behaves the same.
     */
    private void setCallback(@Nullable EmptyRequest emptyRequest) {
        Object[] objArr = {emptyRequest};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fcc17c33edfeae21137d68b4c31b8908", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fcc17c33edfeae21137d68b4c31b8908");
            // The explicit return keeps the normal request from also being sent when a patch has
            // handled the call.
            return;
        }
        IMRepository repository = IMRepository.getInstance();
        // The subscriber reads ServiceGradeLoader.this.callback when the reply arrives, so a
        // callback removed in the meantime receives nothing.
        ResponseSubscriber<BaseResponse<ServiceGrade>> subscriber = new ResponseSubscriber<BaseResponse<ServiceGrade>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<ServiceGrade> baseResponse) {
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10403de4b895833d2fdde727f6ae8af6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10403de4b895833d2fdde727f6ae8af6");
                } else if (ServiceGradeLoader.this.callback != null && baseResponse.data != null) {
                    ServiceGradeLoader.this.callback.onResult(new ServiceGradeResult(baseResponse.data));
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<ServiceGrade>> responseWrapper) {
                Object[] objArr = {responseWrapper};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "712476f0488c02e5d007f1cb883de227", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "712476f0488c02e5d007f1cb883de227");
                } else if (ServiceGradeLoader.this.callback != null) {
                    ServiceGradeLoader.this.callback.onComplete();
                }
            }
        };
        String tag = this.tag;
        // Only the subscriber and tag are packed because loadServiceGrade takes no parameters; a
        // patched IMRepository receives these and takes over the request.
        Object[] args = {subscriber, tag};
        ChangeQuickRedirect repositoryRedirect = IMRepository.changeQuickRedirect;
        if (PatchProxy.isSupport(args, repository, repositoryRedirect, false, "3551376065f937af1b4be20d7a27b013", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, repository, repositoryRedirect, false, "3551376065f937af1b4be20d7a27b013");
        } else {
            // Builds the parameterless IMService call and hands it to WMNetwork with the
            // subscriber and this presenter's tag.
            WMNetwork.request(WMNetwork.getService(IMService.class).loadServiceGrade(), subscriber, tag);
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        // A Request2 of any other type fails the cast with ClassCastException; null passes and is
        // ignored, since setCallback never reads it.
        setCallback((EmptyRequest) request2);
    }

    /**
     * Result passed to the callback. grade is non-null when the subscriber builds it, because
     * onSuccess checks data first.
     */
    public static final class ServiceGradeResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ServiceGrade grade;

        public ServiceGradeResult(ServiceGrade serviceGrade) {
            Object[] objArr = {serviceGrade};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f63f024860bfb8a32ec7172cb692183", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f63f024860bfb8a32ec7172cb692183");
                return;
            }
            this.grade = serviceGrade;
        }
    }
}
