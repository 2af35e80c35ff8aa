/*
 * Handles the server's reply to the request that switches an order to self-delivery. onSuccess
 * casts the reply and hands it to handleResponse. That method unpacks the returned order and runs
 * it through OrderBeanHelper.processOrder. If the current store must hide the customer's phone or
 * address, it then asks the order API to refresh that order. If the reply, its data or the order
 * inside it is null, nothing happens.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.bean.order.OrderBeanHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.ChangeToLogisticSelfData;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.ChangeToLogisticSelfResponse;
import com.sankuai.meituan.waimaib.account.AccountPermissions;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.orderapi.OrderApiFactory;
import com.sankuai.wme.orderapi.bean.Order;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$1$1$1 extends ResponseCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * The dialog button listener that created this callback; owner.this$1 reaches the first click
   * listener, whose context is used for the refresh.
   */
  public final OrderLogisticsViewBinder$1$1 owner;

  public OrderLogisticsViewBinder$1$1$1(OrderLogisticsViewBinder$1$1 orderLogisticsViewBinder$1$1) {
    this.owner = orderLogisticsViewBinder$1$1;
  }

  private void handleResponse(ChangeToLogisticSelfResponse changeToLogisticSelfResponse) {
    Exist.b(Exist.a() ? 1 : 0);
    // When a Robust patch is installed for this method, the call goes to the patch and the body
    // below is skipped.
    if (PatchProxy.isSupport(new Object[]{changeToLogisticSelfResponse}, this, changeQuickRedirect, false, "ffa16aca83c866bc6b1645a9f29ed58a", 4611686018427387904L, new Class[]{ChangeToLogisticSelfResponse.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{changeToLogisticSelfResponse}, this, changeQuickRedirect, false, "ffa16aca83c866bc6b1645a9f29ed58a", new Class[]{ChangeToLogisticSelfResponse.class}, Void.TYPE);
    } else if (changeToLogisticSelfResponse != null && changeToLogisticSelfResponse.data != null) {
      Order order = ((ChangeToLogisticSelfData) changeToLogisticSelfResponse.data).wmOrderVo;
      if (order != null) {
        OrderBeanHelper.processOrder(order);
        PoiInfo poiInfo = AccountPermissions.getPoiInfo();
        // The refresh only runs for stores that hide phone or address; a null PoiInfo means no
        // refresh, but the order was still processed above.
        if (poiInfo != null && (poiInfo.isNeedHidePhone() || poiInfo.isNeedHideAddress())) {
          OrderApiFactory.getOrderApi().refreshOrderInfo(this.owner.this$1.context, order, false);
        }
      }
    }
  }

  @Override
  public final void onSuccess(BaseResponse baseResponse) {
    // The cast relies on the self-delivery request returning a ChangeToLogisticSelfResponse; any
    // other response type would throw ClassCastException here.
    handleResponse((ChangeToLogisticSelfResponse) baseResponse);
  }
}
