/*
 * Receives the result of parsing the message stream text. On success it makes the parsed list the
 * view model's message list, publishes that list through the view model's LiveData, and then
 * stamps the throttle's last fetch time. A failed parse changes none of these.
 */
package com.sankuai.wme.order.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.today.increase.ads.FetchThrottle;
import com.sankuai.wme.order.today.increase.ads.MessageStreamParser;

import java.util.ArrayList;

public final class BusinessMessageStreamViewModel$2$1 implements MessageStreamParser.ParseCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final BusinessMessageStreamViewModel$2 owner;

    public BusinessMessageStreamViewModel$2$1(BusinessMessageStreamViewModel$2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onParseFailed() {
    }

    @Override
    public final void onParsed(ArrayList<Object> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, accessDispatch runs in place of the body below and
        // the method returns.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "78be980db4b1eab8424511a94c20b1e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "78be980db4b1eab8424511a94c20b1e9");
            return;
        }
        BusinessMessageStreamViewModel.setMessages(this.owner.viewModel, arrayList);
        BusinessMessageStreamViewModel.getLiveData(this.owner.viewModel).setValue(BusinessMessageStreamViewModel.getMessages(this.owner.viewModel));
        // The hour window in loadMessages is measured from this moment, after parsing, not from
        // when the request was sent.
        FetchThrottle fetchThrottle = BusinessMessageStreamViewModel.getFetchThrottle(this.owner.viewModel);
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = FetchThrottle.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, fetchThrottle, changeQuickRedirect3, false, "b48e4b33b72ce2d988c811dc2bdf2e57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, fetchThrottle, changeQuickRedirect3, false, "b48e4b33b72ce2d988c811dc2bdf2e57");
        } else {
            fetchThrottle.lastFetchTime = System.currentTimeMillis();
        }
    }
}
