/*
 * Fetches TagFlagOfPoiStatus data and passes it to the presenter's callback. onRequest ignores its
 * EmptyRequest and calls CategoryRepository.loadTagFlagOfPoiStatus with the inherited tag. The
 * anonymous ResponseSubscriber then wraps the response data in a TagFlagHolder for
 * callback.onResult on success, or runs the base error handling and then callback.onComplete on
 * failure. The callback is read when the response arrives, not when the request starts, so its
 * state at that moment decides whether anything is delivered. The request methods, the constructor
 * and the subscriber handlers each check PatchProxy for a redirect first.
 */
package com.sankuai.meituan.retail.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.CategoryRepository;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase.Response2;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.model.TagFlagOfPoiStatus;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 根据店铺状态获取标值标记信息
 */
public final class TagFlagOfPoiStatusUseCase
        extends TaggedPresenter<EmptyRequest, TagFlagOfPoiStatusUseCase.TagFlagHolder> {
    /**
     * Redirect slot used by the outer class's methods and constructor. The subscribers and
     * TagFlagHolder declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        // Runs once, when the class is first initialized.
        Paladin.record(1103960814598713150L);
    }

    @Override
    public final void onRequest(@Nullable EmptyRequest request) {
        // The request is boxed only for the redirect check and is not read anywhere else, so null
        // and non-null requests behave the same.
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect = TagFlagOfPoiStatusUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7f18bd94c0af17bdc7f7a4389936fc2c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "7f18bd94c0af17bdc7f7a4389936fc2c");
        } else {
            // No null guard is needed because no input is read. Each call starts a new load with a
            // new subscriber.
            CategoryRepository.getInstance().loadTagFlagOfPoiStatus(this.tag, new ResponseSubscriber<RetailBaseResponse<TagFlagOfPoiStatus>>() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void onSuccess(@NonNull RetailBaseResponse<TagFlagOfPoiStatus> retailBaseResponse) {
                    Object[] objArr = {retailBaseResponse};
                    // Reads the subscriber's own redirect field declared just above. That field
                    // hides both the local variable in onRequest and the outer class's field.
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false,
                            "a425832dc1684ee86558c6c27904d359", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "a425832dc1684ee86558c6c27904d359");
                    } else if (callback != null) {
                        TagFlagHolder holder = new TagFlagHolder();
                        holder.setTagFlag(retailBaseResponse.data);
                        // On success only onResult is called; onComplete is called only from
                        // handleError.
                        callback.onResult(holder);
                    }
                }
                @Override
                public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                    Object[] objArr = {responseWrapper};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false,
                            "55bc54c690bea33425d3e07f3fdedd2f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "55bc54c690bea33425d3e07f3fdedd2f");
                        // Unlike onSuccess, this branch needs an explicit return, because the base
                        // handling below is not in an else-branch.
                        return;
                    }
                    // Base error handling runs before the callback is told. onComplete takes no
                    // arguments, so the callback learns only that the load ended, not why.
                    super.handleError(responseWrapper);
                    if (callback != null) {
                        callback.onComplete();
                    }
                }
                // Same steps as onSuccess: no callback means nothing happens, and data is wrapped
                // without a null check.
                private void handleTagFlagResponse(@NonNull RetailBaseResponse<TagFlagOfPoiStatus> retailBaseResponse) {
                    Object[] objArr = {retailBaseResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false,
                            "a425832dc1684ee86558c6c27904d359", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "a425832dc1684ee86558c6c27904d359");
                        return;
                    }
                    if (callback != null) {
                        TagFlagHolder holder = new TagFlagHolder();
                        holder.setTagFlag(retailBaseResponse.data);
                        callback.onResult(holder);
                    }
                }
            });
        }
    }

    /**
     * Result passed to callback.onResult. Its accessors are private, yet the subscribers can call
     * them because all of them are nested in the same top-level class.
     */
    public static final class TagFlagHolder implements Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public TagFlagOfPoiStatus tagFlag;

        private TagFlagOfPoiStatus getTagFlag() {
            return tagFlag;
        }

        private void setTagFlag(TagFlagOfPoiStatus tagFlag) {
            this.tagFlag = tagFlag;
        }

    }

    /**
     * super(tag) runs first, then the redirect check; there is no other setup.
     */
    private TagFlagOfPoiStatusUseCase(String tag) {
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect = TagFlagOfPoiStatusUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "48f0d1e256073f25f2d57973fe1cbb71",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "48f0d1e256073f25f2d57973fe1cbb71");
        }
    }

    /**
     * Repeats the onRequest path with its own subscriber. Here too the request argument is used
     * only for the redirect check.
     */
    private void loadTagFlag(@Nullable EmptyRequest request) {
        Object[] objArr = {request};
        ChangeQuickRedirect changeQuickRedirect = TagFlagOfPoiStatusUseCase.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7f18bd94c0af17bdc7f7a4389936fc2c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "7f18bd94c0af17bdc7f7a4389936fc2c");
        } else {
            CategoryRepository.getInstance().loadTagFlagOfPoiStatus(this.tag, new ResponseSubscriber<RetailBaseResponse<TagFlagOfPoiStatus>>() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(@NonNull RetailBaseResponse<TagFlagOfPoiStatus> retailBaseResponse) {
                    Object[] objArr = {retailBaseResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false,
                            "a425832dc1684ee86558c6c27904d359", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "a425832dc1684ee86558c6c27904d359");
                    } else if (callback != null) {
                        TagFlagHolder holder = new TagFlagHolder();
                        holder.setTagFlag(retailBaseResponse.data);
                        callback.onResult(holder);
                    }
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                    Object[] objArr = {responseWrapper};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false,
                            "55bc54c690bea33425d3e07f3fdedd2f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "55bc54c690bea33425d3e07f3fdedd2f");
                        return;
                    }
                    super.handleError(responseWrapper);
                    if (callback != null) {
                        // As in onRequest, a failed load ends with onComplete and never reaches
                        // onResult.
                        callback.onComplete();
                    }
                }

                private void handleTagFlagResponse(@NonNull RetailBaseResponse<TagFlagOfPoiStatus> retailBaseResponse) {
                    Object[] objArr = {retailBaseResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false,
                            "a425832dc1684ee86558c6c27904d359", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false,
                                "a425832dc1684ee86558c6c27904d359");
                        return;
                    }
                    if (callback != null) {
                        TagFlagHolder holder = new TagFlagHolder();
                        holder.setTagFlag(retailBaseResponse.data);
                        callback.onResult(holder);
                    }
                }
            });
        }
    }

}
