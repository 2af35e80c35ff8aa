/*
 * Network callback for the message stream request. onSuccess takes the raw string body and pairs
 * it with a new parse callback bound to this instance. Unless PatchProxy redirects the call, it
 * queues MessageStreamParser$1 on the ThreadManager background thread type, so parsing runs off
 * the thread that delivered the response. Results go back to the same view model through the parse
 * callback.
 */
package com.sankuai.wme.order.presenter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.order.today.increase.ads.MessageStreamParser;
import com.sankuai.wme.order.today.increase.ads.MessageStreamParser$1;
import com.sankuai.wme.thread.ThreadManager;

public final class BusinessMessageStreamViewModel$2 extends ResponseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view model whose parser receives the body and whose state the parse callback later
     * updates.
     */
    public final BusinessMessageStreamViewModel viewModel;

    public BusinessMessageStreamViewModel$2(BusinessMessageStreamViewModel businessMessageStreamViewModel) {
        this.viewModel = businessMessageStreamViewModel;
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse baseResponse) {
        // The cast requires the network layer to hand this callback a StringResponse; any other
        // type throws ClassCastException here.
        StringResponse stringResponse = (StringResponse) baseResponse;
        String str = stringResponse.data;
        MessageStreamParser parser = BusinessMessageStreamViewModel.getMessageLoader(this.viewModel);
        // A fresh parse callback is made for each response, holding this instance so its results
        // reach viewModel.
        BusinessMessageStreamViewModel$2$1 callback = new BusinessMessageStreamViewModel$2$1(this);
        Object[] objArr = {str, callback};
        ChangeQuickRedirect changeQuickRedirect2 = MessageStreamParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, parser, changeQuickRedirect2, false, "12a788a5a4672dd52e84a7bb195e5445", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, parser, changeQuickRedirect2, false, "12a788a5a4672dd52e84a7bb195e5445");
        } else {
            // The runnable carries the parser, the raw text and the callback; the body is passed
            // on as it arrived, including when it is empty or null.
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new MessageStreamParser$1(parser, str, callback));
        }
    }

    private void handleResponse(@NonNull StringResponse stringResponse) {
        String str = stringResponse.data;
        MessageStreamParser parser = BusinessMessageStreamViewModel.getMessageLoader(this.viewModel);
        BusinessMessageStreamViewModel$2$1 callback = new BusinessMessageStreamViewModel$2$1(this);
        Object[] objArr = {str, callback};
        ChangeQuickRedirect changeQuickRedirect2 = MessageStreamParser.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, parser, changeQuickRedirect2, false, "12a788a5a4672dd52e84a7bb195e5445", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, parser, changeQuickRedirect2, false, "12a788a5a4672dd52e84a7bb195e5445");
        } else {
            ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new MessageStreamParser$1(parser, str, callback));
        }
    }
}
