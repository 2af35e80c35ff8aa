/*
 * Response handler for the block-status check. A returned flag sets the block button's label and
 * click action, while a missing flag or a failed request keeps the button hidden.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;

import android.view.View;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class PubTitleBarAdapter$3 extends ResponseSubscriber<BaseResponse<Boolean>> {

    public final PubTitleBarAdapter this$0;

    public PubTitleBarAdapter$3(final PubTitleBarAdapter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void onSuccess(@NonNull final BaseResponse<Boolean> response) {
        // A null flag leaves the state unknown, so the button is hidden rather than shown with a
        // guessed label.
        if (response.data == null) {
            PubTitleBarAdapter.getBlockContainer(this.this$0).setVisibility(View.GONE);
            return;
        }
        PubTitleBarAdapter.updateBlockButton(this.this$0, response.data);
    }

    @Override
    public final void handleError(@NonNull final ResponseWrapper<BaseResponse<Boolean>> responseWrapper) {
        super.handleError(responseWrapper);
        PubTitleBarAdapter.getBlockContainer(this.this$0).setVisibility(View.GONE);
    }
}
