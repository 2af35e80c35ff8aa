/*
 * Sends one SPU's sell-status change through SpuNetworkService and reports the outcome to the
 * presenter callback. A reply that arrives becomes a SpuSellResult carrying the server code. A
 * failure first completes the callback, then shows feedback chosen by the error code. Dialogs use
 * the activity field as their host. The requestTag fixed at construction goes with every call.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.service.SpuNetworkService;
import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.retail.modules.exfood.data.SellStandardData;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * 设置商品上下架状态
 */
public final class SetSpuSellUseCase extends BasePresenter3<SetSpuSellUseCase.SpuSellParams, SetSpuSellUseCase.SpuSellResult> {

    static {
        Paladin.record(-2603587483672835429L);
    }
    /**
     * Host for error dialogs, read through getActivity; it stays null unless assigned directly,
     * since setActivity is private.
     */
    public Activity activity;

    /**
     * SetSpuSellUseCase 的请求参数
     */
    public static final class SpuSellParams implements BasePresenter3.Request2 {
        private final String spuId;
        /**
         * Passed unchanged to the service as the target status.
         */
        private final int status;

        public SpuSellParams(String spuId, int status) {
            this.spuId = spuId;
            this.status = status;
        }
    }


    /**
     * SetSpuSellUseCase 的请求结果
     */
    public static final class SpuSellResult implements BasePresenter3.Response2 {
        private boolean success;
        /**
         * Copied from the server reply's code in onSuccess; it is the only result field this use
         * case fills.
         */
        public int code;
        /**
         * Read by callers for a non-zero code: whether the list must be reloaded. Nothing sets it
         * yet, so it stays false.
         */
        public boolean refreshRequired;

        private boolean isSuccess() {
            return success;
        }

        private void setSuccess(final boolean success) {
            this.success = success;
        }

        private int getCode() {
            return code;
        }

        private void setCode(final int code) {
            this.code = code;
        }
    }


    private String requestTag;

    public SetSpuSellUseCase(String requestTag) {
        this.requestTag = requestTag;
    }

    private void setActivity(Activity activity) {
        this.activity = activity;
    }

    public static Activity getActivity(SetSpuSellUseCase setSpuSellUseCase) {
        return setSpuSellUseCase.activity;
    }

    @Override
    public final void onRequest(@Nullable SpuSellParams request) {
        // A null request is dropped silently: no network call and no callback.
        if (request == null) {
            return;
        }
        new SpuNetworkService().setSpuSell(requestTag, request.spuId, request.status, new ResponseSubscriber<SetSpuSellResponse>() {
            @Override
            public final void onSuccess(@NonNull SetSpuSellResponse response) {
                if (callback != null) {
                    SpuSellResult spuSellResult = new SpuSellResult();
                    spuSellResult.setCode(response.code);
                    callback.onResult(spuSellResult);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper responseWrapper) {
                // The callback completes before any dialog or toast, so on every error path the
                // presenter finishes without a result.
                if (callback != null) {
                    callback.onComplete();
                }
                // Code 4 shows the sell error dialog with the reply's message and the url from its
                // data, which is cast to SellStandardData. With no data, nothing is shown.
                if (null != responseWrapper.response && responseWrapper.response.code == 4) {
                    if (null != responseWrapper.response.data) {
                        RetailDialogUtil.showSellErrorDialog(getActivity(SetSpuSellUseCase.this), responseWrapper.response.msg, ((SellStandardData) responseWrapper.response.data).url);
                    }
                } else if (null != responseWrapper.response && responseWrapper.response.code == 2) {
                    // Code 2 shows the qualification dialog only when the activity is a
                    // FragmentActivity; otherwise nothing is shown.
                    if (getActivity(SetSpuSellUseCase.this) instanceof FragmentActivity) {
                        QualificationDialogs.showQualificationDialog((FragmentActivity) getActivity(SetSpuSellUseCase.this), responseWrapper.response.msg);
                    }
                } else if (null != responseWrapper.response && !TextUtils.isEmpty(responseWrapper.response.msg)) {
                    // Any other code with a non-empty message is shown as a toast.
                    ToastUtils2.showToast(responseWrapper.response.msg);
                } else {
                    // The base handler runs only when there is no response, or when its code is
                    // neither 4 nor 2 and its message is empty.
                    super.handleError(responseWrapper);
                }
            }
        });
    }
}
