/*
 * Looks up a preview link for a file in a group and hands it to the callback field read at
 * response time. onRequest casts the request to FilePreviewParams and passes it to
 * fetchFilePreviewUrl. That method calls the IMGroupRepository singleton with the group, file,
 * name and tag, plus a new FilePreviewCallback. The callback builds a FilePreviewUrlResult only
 * when the server returns a non-empty preview URL. A missing body, an empty URL and any error all
 * end in callback.onComplete() with no result, so completion without a result is the only sign
 * that no preview is available.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Request2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3.Response2;
import com.sankuai.meituan.retail.domain.bean.IMFilePreviewUrlBean;
import com.sankuai.meituan.retail.IMGroupRepository;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * 文件预览UseCase
 */
public final class FilePreviewUrlUseCase extends BasePresenter3 {

    /**
     * Static hook read by every PatchProxy check in this class; a reported patch takes over the
     * call and the body after the check is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4921081298306118341L);
    }

    /**
     * 当发起请求时
     *
     * @param request 请求参数
     */
    @Override
    public final void onRequest(@Nullable Request2 request) {
        // A null request passes this cast, but any other Request2 type throws ClassCastException
        // before the patch check is reached.
        final FilePreviewParams params = (FilePreviewParams) request;

        Object[] objects = {params};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "555681ac328dd86da9993adc9c708e23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "555681ac328dd86da9993adc9c708e23");
            return;
        }

        // Null params end the request silently: no repository call, no onComplete and no result.
        if (params == null) {
            return;
        }

        fetchFilePreviewUrl(params);
    }

    private void fetchFilePreviewUrl(@Nullable final FilePreviewParams params) {
        Object[] objects = {params};
        ChangeQuickRedirect redirectTarget = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirectTarget, false, "555681ac328dd86da9993adc9c708e23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objects, this, redirectTarget, false, "555681ac328dd86da9993adc9c708e23");
            return;
        }

        if (params == null) {
            return;
        }

        // The repository takes groupId, fileId, fileName and tag in that order, with the callback
        // last; every string is passed exactly as stored in the params.
        IMGroupRepository.getInstance().requestFilePreviewUrl(
                params.groupId, params.fileId, params.fileName, params.tag, new FilePreviewCallback());
    }

    /**
     * 拉取文件预览链接响应
     */
    private final class FilePreviewCallback extends ResponseSubscriber<BaseResponse<IMFilePreviewUrlBean>> {

        /**
         * The constructor is private, so only this use case can create the callback, one per
         * request.
         */
        private FilePreviewCallback() {
            Object[] objects = {FilePreviewUrlUseCase.this};
            ChangeQuickRedirect redirectTarget = changeQuickRedirect;
            if (PatchProxy.isSupport(objects, this, redirectTarget, false, "6f58d213d1163713f1104a3d33193198", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objects, this, redirectTarget, false, "6f58d213d1163713f1104a3d33193198");
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse<IMFilePreviewUrlBean> response) {
            Object[] objects = {response};
            ChangeQuickRedirect redirectTarget = changeQuickRedirect;
            if (PatchProxy.isSupport(objects, this, redirectTarget, false, "321aae1363364d222bb3abe3c73abe64", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objects, this, redirectTarget, false, "321aae1363364d222bb3abe3c73abe64");
                return;
            }

            // With no callback to notify, the response is dropped.
            if (callback == null) {
                return;
            }

            // A missing body or a null or empty previewUrl counts as no preview, so the callback
            // hears only that the work finished. For example, data whose previewUrl is empty goes
            // to onComplete, while a non-empty URL is wrapped in a FilePreviewUrlResult.
            if (response.data == null || TextUtils.isEmpty(response.data.previewUrl)) {
                callback.onComplete();
            } else {
                callback.onResult(new FilePreviewUrlResult(response.data.previewUrl));
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse<IMFilePreviewUrlBean>> wrapper) {
            Object[] objects = {wrapper};
            ChangeQuickRedirect redirectTarget = changeQuickRedirect;
            if (PatchProxy.isSupport(objects, this, redirectTarget, false, "5c654583e5e630c69f8c5b1c138e1f71", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objects, this, redirectTarget, false, "5c654583e5e630c69f8c5b1c138e1f71");
                return;
            }

            if (callback == null) {
                return;
            }

            // The error's code and message are not passed on; the callback receives the same
            // onComplete signal as an empty success.
            callback.onComplete();
        }
    }

    /**
     * 请求参数
     */
    public static final class FilePreviewParams implements Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String groupId;

        public String fileId;

        public String fileName;

        public String tag;

        /**
         * Stores the four strings unchecked, so null or empty values reach the repository call as
         * they are.
         */
        public FilePreviewParams(String groupId, String fileId, String fileName, String tag) {
            this.groupId = groupId;
            this.fileId = fileId;
            this.fileName = fileName;
            this.tag = tag;
        }
    }

    /**
     * 响应结果
     */
    public final class FilePreviewUrlResult implements Response2 {

        /**
         * Within this file, this is only set from a preview URL that onSuccess has already checked
         * to be non-empty.
         */
        public String previewUrl;

        /**
         * This is an inner (non-static) class, so each instance holds a reference to the use case
         * that built it. That enclosing instance is therefore the first entry in the patch
         * arguments.
         */
        public FilePreviewUrlResult(String previewUrl) {
            Object[] objects = {FilePreviewUrlUseCase.this, previewUrl};
            ChangeQuickRedirect redirectTarget = changeQuickRedirect;
            if (PatchProxy.isSupport(objects, this, redirectTarget,
                    false, "5a5e58d8710542226e6c88e27f877ec2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objects, this, redirectTarget,
                        false, "5a5e58d8710542226e6c88e27f877ec2");
                return;
            }

            this.previewUrl = previewUrl;
        }
    }
}
