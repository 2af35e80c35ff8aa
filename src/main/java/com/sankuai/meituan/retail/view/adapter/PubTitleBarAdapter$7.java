/*
 * Response handler for the unblock request. On success it sets the block button back to unblocked
 * and shows a toast; otherwise it shows the server message, if there is one.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ToastUtils2;

public final class PubTitleBarAdapter$7 extends ResponseSubscriber<BaseResponse> {

    public final PubTitleBarAdapter this$0;

    public PubTitleBarAdapter$7(final PubTitleBarAdapter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onSuccess(@NonNull final BaseResponse response) {
        // Code 0 marks success. The label becomes 屏蔽, and the new listener opens the block page
        // instead of the confirm dialog.
        if (response.code == 0) {
            PubTitleBarAdapter.updateBlockButton(this.this$0, false);
            ToastUtils2.showToast("您已取消屏蔽");
            return;
        }
        // A non-zero code with an empty message shows nothing, and a failed request only gets the
        // base error handling.
        if (!TextUtils.isEmpty(response.msg)) {
            ToastUtils2.showToast(response.msg);
        }
    }

    @Override
    public final void handleError(@NonNull final ResponseWrapper<BaseResponse> responseWrapper) {
        super.handleError(responseWrapper);
    }
}
