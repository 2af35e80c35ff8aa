/*
 * Drives the weight-based refund adjustment screen through two network requests: one submits the
 * per-item weight refund details, the other asks for the refund amounts they produce. Each request
 * shows a loading indicator on the bound view and builds a use case tagged with the view's network
 * tag and an order-scoped parameter object. It then hands the use case, the parameters and a
 * callback to the shared PresenterManager. The callbacks hide the indicator and report back to the
 * view. The submit path may also refresh the stored order status, while the amount path fills each
 * group with its per-item refund lines before reporting the total.
 */
package com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.WeightRefundGroup;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.model.WeightRefundDetailParam;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.usecase.RefundAmountUseCase;
import com.sankuai.meituan.retail.order.modules.order.refundbyweightadjust.domain.usecase.RefundByWeightUseCase;
import com.sankuai.wme.orderapi.bean.Order;

import java.util.List;
import java.util.Map;

/**
 * Bound to a RefundAmountView through the base class, while itself answering the RefundDetailView
 * calls that start the requests.
 */
public final class WeightRefundAdjustPresenter extends BasePresenter2<RefundAdjustContract.RefundAmountView> implements RefundAdjustContract.RefundDetailView{

  @Override
  public void showDetails(List<WeightRefundDetailParam> refundDetails) {
    // The view is copied into a local so the callbacks below use the view that was attached when
    // the request started.
    RefundAdjustContract.RefundAmountView view = this.view;
    view.showProgress(R.string.retail_order_loading);
    RefundByWeightUseCase refundByWeightUseCase = new RefundByWeightUseCase(view.getNetWorkTag());
    RefundByWeightUseCase.RefundParams refundParams = new RefundByWeightUseCase.RefundParams(view.getOrderViewId(), 1, refundDetails);

    // The request runs through the PresenterManager singleton; its outcome arrives in handleResult
    // and handleComplete below.
    PresenterManager.getInstance().attach(refundByWeightUseCase, refundParams, new ModelCallback<RefundByWeightUseCase.RefundOrderResult>(this){

      @Override
      public void handleResult(@NonNull RefundByWeightUseCase.RefundOrderResult result) {
        this.handleRefundResult(result);
      }

      private void handleRefundResult(@NonNull final RefundByWeightUseCase.RefundOrderResult result) {
        view.hideProgress();
        // Success is reported before the order check, so the view hears of it even when the
        // response carries no updated order.
        view.refundSuccess();
        if (result.order == null) {
          return;
        }

        // the presenter's current view, not the one captured at request time
        final Context context = WeightRefundAdjustPresenter.this.view.getContext();
        // Skips the status update when the context is not an Activity or that Activity is closing,
        // since there is no live screen to refresh.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
          return;
        }

        Order.updateOrderStatus(result.order, WeightRefundAdjustPresenter.this.view.getOrderViewId(), context);
      }

      @Override
      public void handleComplete() {
        // Also hides the indicator on completion, separately from handleResult.
        view.hideProgress();
      }
    });
  }

  @Override
  public void showDetailsWithMoney(List<WeightRefundDetailParam> refundDetails, List<WeightRefundGroup> weightRefundGroupList) {
    RefundAdjustContract.RefundAmountView view = this.view;
    view.showProgress(R.string.retail_order_loading);
    RefundAmountUseCase refundByWeightUseCase = new RefundAmountUseCase(view.getNetWorkTag());
    RefundAmountUseCase.RefundAmountParam setVisibleParams = new RefundAmountUseCase.RefundAmountParam(view.getOrderViewId(), 1, refundDetails);

    PresenterManager.getInstance().attach(refundByWeightUseCase, setVisibleParams, new ModelCallback<RefundAmountUseCase.RefundAmountResult>(this){

      @Override
      public void handleResult(@NonNull RefundAmountUseCase.RefundAmountResult result) {
        this.handleAmountResult(result);
      }

      private void handleAmountResult(@NonNull RefundAmountUseCase.RefundAmountResult result) {
        view.hideProgress();
        // Raw map keyed by item id; each value is cast to the list of that item's refund lines.
        final Map refundMoneyMap = result.toItemRefundMap();
        for(WeightRefundGroup weightRefundGroup: weightRefundGroupList){
          // A group whose item id has no entry gets null, since Map.get returns null for a missing
          // key, so later readers of refundDetails must allow for it.
          weightRefundGroup.refundDetails = (List) refundMoneyMap.get(weightRefundGroup.food.itemId);
        }
        // Passes the request's own detail list back unchanged, alongside the total and the
        // now-filled groups.
        view.refundAmountSuccess(result.mTotalRefund, refundDetails, weightRefundGroupList);
      }

      @Override
      public void handleComplete() {
        view.hideProgress();
      }
    });
  }
}
