/*
 * Receives the response to the use-count report sent by ReplyViewHolder. A successful body is
 * discarded, and any other outcome is left to ResponseSubscriber's own handling.
 */
package com.sankuai.meituan.retail.im.reply.v2;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

public final class UseCountCallback extends ResponseSubscriber<BaseResponse<Object>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReplyViewHolder viewHolder;

    public UseCountCallback(ReplyViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * Nothing is done with the body, so a success leaves the view unchanged.
     */
    @Override
    public void onSuccess(@NonNull BaseResponse<Object> objectBaseResponse) {
    }
}
