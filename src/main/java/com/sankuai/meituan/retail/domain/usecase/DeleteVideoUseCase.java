/*
 * Deletes one product video by id and reports the server's code and message back to the
 * presenter's callback. onRequest casts the generic request and hands it to deleteVideo2, which
 * passes ProductVideoHelperModel a params map and the request's tag, plus a new DeleteCallback.
 * That callback copies the presenter callback when it is built. On success the caller gets a
 * DeleteResult. On error only onComplete fires, so no result arrives.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.ProductVideoHelperModel;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.HashMap;

/**
 * 删除商品视频
 */
public final class DeleteVideoUseCase extends BasePresenter3 {

    static {
        Paladin.record(4440691054734165362L);
    }

    public static final class DeleteRequest implements Request2 {
        public long videoId;
        public String tag;

        /**
         * The map carries only videoId, and the tag travels to the model as a separate argument.
         */
        private HashMap<String, Object> toParams() {
            HashMap<String, Object> map = new HashMap<>();
            map.put("videoId", videoId);
            return map;
        }
    }

    public static final class DeleteResult implements Response2 {
        public final int code;

        public final String msg;

        public DeleteResult(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    @Override
    public final void onRequest(@Nullable Request2 request) {
        // Any other Request2 subtype throws ClassCastException here, while a null request passes
        // the cast and is then ignored.
        deleteVideo2((DeleteVideoUseCase.DeleteRequest) request);
    }

    private void deleteVideo2(@Nullable DeleteRequest deleteRequest) {
        if(deleteRequest == null) {
            return;
        }
        ProductVideoHelperModel.getInstance().requestDeleteVideo(
                deleteRequest.toParams(),
                deleteRequest.tag,
                new DeleteCallback());
    }

    private final class DeleteCallback extends ResponseSubscriber<BaseResponse> {
        public PresenterCallback<DeleteResult> callback;

        private DeleteCallback() {
            // The callback is read once, when the request starts, so a callback set on the
            // presenter later is not used for this response.
            callback = DeleteVideoUseCase.this.callback;
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse response) {
            if (callback != null) {
                DeleteResult result = new DeleteResult(response.code, response.msg);
                callback.onResult(result);
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper<BaseResponse> wrapper) {
            // After the base error handling, onComplete ends the request without any DeleteResult.
            super.handleError(wrapper);
            if(callback != null) {
                callback.onComplete();
            }
        }
    }
}
