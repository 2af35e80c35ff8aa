/*
 * Network callback for the auto-accept info request that OrderNewFragment.fetchAutoAcceptInfo
 * makes on each onStart. It decides whether the fragment's accept-status view is shown. The view
 * is made visible and refreshed when auto-accept is enabled locally or the response's gprsSwitch
 * equals 1, and hidden otherwise. A failure is folded into the success path with a null response,
 * so errors also hide the view. The same view is shown or hidden under different conditions by
 * OrderNewFragment.updateAcceptStatusVisibility, so whichever of the two runs last decides.
 */
package com.sankuai.wme.order.today.increase;

import android.support.annotation.NonNull;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.data.autoaccept.AutoAcceptInfo;
import com.sankuai.wme.order.auto.AutoAcceptHelper;

public final class OrderNewFragment$8 extends ResponseCallback<BaseResponse<AutoAcceptInfo>> {
    public static ChangeQuickRedirect patchRedirect;
    public final OrderNewFragment this$0;

    public OrderNewFragment$8(OrderNewFragment orderNewFragment) {
        this.this$0 = orderNewFragment;
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
    public final void onSuccess(@NonNull BaseResponse<AutoAcceptInfo> baseResponse) {
        if (PatchProxy.isSupport(new Object[]{baseResponse}, this, patchRedirect, false, "445ce2256938563ba3ad42b9b6402a49", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{baseResponse}, this, patchRedirect, false, "445ce2256938563ba3ad42b9b6402a49", new Class[]{BaseResponse.class}, Void.TYPE);
        } else if (baseResponse == null || baseResponse.data == null) {
            OrderNewFragment.getAcceptStatusView(this.this$0).setVisibility(View.GONE);
        } else if (AutoAcceptHelper.isAutoAcceptEnabled() || baseResponse.data.gprsSwitch == 1) {
            OrderNewFragment.getAcceptStatusView(this.this$0).setVisibility(View.VISIBLE);
            // refreshStatus runs only on the visible branch; a hidden view is never refreshed
            // here.
            OrderNewFragment.getAcceptStatusView(this.this$0).refreshStatus();
        } else {
            OrderNewFragment.getAcceptStatusView(this.this$0).setVisibility(View.GONE);
        }
    }

    @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
    public final void onFailure(@NonNull ResponseError<BaseResponse<AutoAcceptInfo>> responseError) {
        if (PatchProxy.isSupport(new Object[]{responseError}, this, patchRedirect, false, "4bf9cd662191e4360957f1e523a93b84", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{responseError}, this, patchRedirect, false, "4bf9cd662191e4360957f1e523a93b84", new Class[]{ResponseError.class}, Void.TYPE);
            return;
        }
        // The base failure handling runs first. Then the null-response branch of onSuccess hides
        // the status view.
        super.onFailure(responseError);
        onSuccess((BaseResponse) null);
    }
}
