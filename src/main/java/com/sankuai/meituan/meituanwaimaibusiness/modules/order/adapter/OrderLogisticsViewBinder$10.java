/*
 * Response callback for a delivery request on an order. It reports progress through an
 * OrderActionCallback and, on success, opens one of two dialogs chosen by the server. A failure
 * runs the base failure handling and then sets step 3. A success sets step 2 and then reads
 * "dialogType" from the JSON data to choose the next screen. The dialog work itself is done by
 * static methods of OrderLogisticsViewBinder, which receive the binder, the data and the order.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.viewbinder.ViewBinderController;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.orderapi.bean.Order;

import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public final class OrderLogisticsViewBinder$10 extends ResponseCallback<BaseResponse<JSONObject>> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ViewBinderController.OrderActionCallback callback;
  public final Order order;
  public final OrderLogisticsViewBinder this$0;

  public OrderLogisticsViewBinder$10(
          final OrderLogisticsViewBinder orderLogisticsViewBinder,
          final ViewBinderController.OrderActionCallback orderActionCallback, final Order order) {
    this.this$0 = orderLogisticsViewBinder;
    this.callback = orderActionCallback;
    this.order = order;
  }

  @Override
  public final void onFailure(@NonNull final ResponseError<BaseResponse<JSONObject>> error) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "6470d92aa5d8e4f9a1389e81d742c78c", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "6470d92aa5d8e4f9a1389e81d742c78c", new Class[]{ResponseError.class}, Void.TYPE);
    } else {
      // Base handling runs first, so the caller is told of step 3 only after it.
      super.onFailure(error);
      callback.setStep(3);
    }
  }

  @Override
  public final void onSuccess(final BaseResponse<JSONObject> response) {
    Exist.b(Exist.a() ? 1 : 0);
    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "896dc67d56ef49aee7273b31c9f4292b", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "896dc67d56ef49aee7273b31c9f4292b", new Class[]{BaseResponse.class}, Void.TYPE);
      return;
    }
    // Step 2 is set before the data check, so a success with null data still counts as step 2 but
    // opens no dialog.
    callback.setStep(2);
    if (response.data != null) {
      // optInt returns 0 when the key is missing or not numeric. For example, {"dialogType":1}
      // opens the status update dialog, while {} opens the cancel-reason list.
      final int optInt = response.data.optInt("dialogType", 0);
      if (optInt == 0) {
        OrderLogisticsViewBinder.openCancelReasons(this.this$0, response.data, this.order);
        return;
      }
      // Any value other than 0 or 1 is ignored after step 2 is set.
      if (1 == optInt) {
        OrderLogisticsViewBinder.showStatusUpdateDialog(this.this$0, response.data, this.order);
      }
    }
  }
}
