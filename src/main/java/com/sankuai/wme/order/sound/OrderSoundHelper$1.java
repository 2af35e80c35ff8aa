/*
 * Handles the reply to the appeal-popup request sent by OrderSoundHelper. When the top activity is
 * a GuideView2, it builds a route query from the returned title, content and button texts and asks
 * that activity to show it as a guide. With any other activity on top, the reply is dropped.
 */
package com.sankuai.wme.order.sound;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.router.RouterPaths;
import com.sankuai.wme.orderapi.GuideView2;
import com.sankuai.wme.utils.CollectionUtils;

public final class OrderSoundHelper$1 extends ResponseSubscriber<BaseResponse<OrderSoundHelper.AppealPopup>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onSuccess(@NonNull BaseResponse<OrderSoundHelper.AppealPopup> response) {
        Object[] objArr = {response};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for this method, the call goes to the patch and the body
        // below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9a41a3bc6b4c3e0600c157462c579b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9a41a3bc6b4c3e0600c157462c579b5");
            return;
        }
        // The top activity is read again here because the reply arrives some time after the
        // request, and a different screen may be showing by then.
        Activity activity = ActivityStackTracker.getTopActivity();
        if (activity instanceof GuideView2) {
            StringBuilder orderAppealPopupUrl = new StringBuilder("flap&flap_id=order_guide&flap_entry=OrderGuideDialog&moduleName=waimai_e_flutter_order&mtf_opaque=false");
            // Each value is passed through Uri.encode so that spaces, '&' or '=' in the text
            // cannot split the query into extra parameters.
            orderAppealPopupUrl.append("&title=" + Uri.encode(response.data.title));
            orderAppealPopupUrl.append("&content=" + Uri.encode(response.data.content));
            // Only the first two buttons are used: index 0 becomes leftButton and index 1 becomes
            // rightButton. With one button only leftButton is set, and a null or empty list adds
            // neither.
            if (!CollectionUtils.isEmpty(response.data.buttons)) {
                orderAppealPopupUrl.append("&leftButton=" + Uri.encode(response.data.buttons.get(0).text));
                if (response.data.buttons.size() > 1) {
                    orderAppealPopupUrl.append("&rightButton=" + Uri.encode(response.data.buttons.get(1).text));
                }
            }
            ((GuideView2) activity).showGuide(new RouteBuilder(RouterPaths.MtfPaths.MTF_PAGE_PREFIX + orderAppealPopupUrl.toString()));
        }
    }
}
