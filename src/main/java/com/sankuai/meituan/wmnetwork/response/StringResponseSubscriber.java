/*
 * Final ResponseSubscriber for string responses that asks WMNetwork for no alert. It overrides
 * handleError with an empty body, so null, invalid and failed responses all end silently, after
 * onError's release in the failure case.
 */
package com.sankuai.meituan.wmnetwork.response;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;

public final class StringResponseSubscriber extends ResponseSubscriber {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2866760622197597322L);
    }

    public StringResponseSubscriber() {
        // NONE replaces the TOAST default that the base class would otherwise keep.
        super(NetworkErrorAlertType.NONE);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c321c081c868a528a3faf88290586167", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c321c081c868a528a3faf88290586167");
        }
    }

    @Override
    public final void onSuccess(@NonNull BaseResponse response) {
        // A response that is not a StringResponse makes this cast throw ClassCastException.
        StringResponse stringResponse = (StringResponse) response;
    }

    private void handleStringResponse(@NonNull StringResponse response) {
    }

    @Override
    public final void handleError(@NonNull ResponseWrapper wrapper) {
    }
}
