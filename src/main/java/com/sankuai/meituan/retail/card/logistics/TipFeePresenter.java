/*
 * Drives the tip-fee screen. initFromIntent reads the serialized order, sets the title and mode
 * from the order's logistics status, then either fetches distribution info through
 * ZbDistributeUseCase or goes straight to the fee fragment. The fetched zbType picks
 * RetailLogisticsFeeFragment, which gets the tip options as a double array, or
 * RetailLogisticsFeeZbFragment, which gets the order, the info, the mode flag and the current tip
 * fee. updateTitleByStatus sets modifyingTipFee and tipFee, and the fetch and zb fragment read
 * them later, so it must run before loadLogisticsFee.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.card.logistics.usecase.ZbDistributeUseCase;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.List;

public final class TipFeePresenter implements TipFeeContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_MODIFY = 1;

    public TipFeeContract.View2 view;
    /**
     * True when the order has a logistics status other than -1 and 100. It is passed to
     * ZbDistributeUseCase and becomes EXTRA_ALREADY_SEND.
     */
    public boolean modifyingTipFee = false; // 修改配送费
    public Order order;
    /**
     * Copied from the order's logistics only in modify mode. Otherwise it keeps its prior value,
     * 0.0 on a new presenter, yet is still sent as EXTRA_CURRENT_TIP_FEE.
     */
    public double tipFee;

    static {
        Paladin.record(6286932138294763224L);
    }

    public TipFeePresenter(TipFeeContract.View2 view) {
        if (PatchProxy.isSupport(new Object[]{view},this, changeQuickRedirect, false, "371161b4bd6c5cc158cd4a2c06903cb4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view},this, changeQuickRedirect, false, "371161b4bd6c5cc158cd4a2c06903cb4");
        } else {
            this.view = view;
        }
    }

    @Override
    public final void start() {

    }

    @Override
    public final void initFromIntent(Intent intent) {
        // A null intent returns before any title is set or fragment shown.
        if (intent == null) {
            return;
        }
        final Bundle args = intent.getExtras();
        // Missing extras leave order null, which skips updateTitleByStatus's work and sends the
        // else branch below a null order.
        order = args == null ? null : (Order) args.getSerializable("order"); // 订单
        updateTitleByStatus();
        // Fetches only when an order exists and PoiLicenseHelper.isDeliveryEnabled() is true.
        // Otherwise the fee fragment opens with no tip options.
        if (order != null && PoiLicenseHelper.isDeliveryEnabled()) {
            loadLogisticsFee(order.view_id);
        } else {
            showFeeFragment(order, null);
        }
    }

    private void updateTitleByStatus() {
        final Order o = order;
        if (o == null) {
            return;
        }
        // A null orderLogistics maps to -1, so both -1 and 100 mean send mode. For example, status
        // 100 gives the send title with modifyingTipFee false, while status 20 gives the modify
        // title and copies tipFee from the order.
        final int orderStatus = o.orderLogistics == null ? -1 : o.orderLogistics.status;
        if (orderStatus != -1 && orderStatus != 100) { // 修改配送费
            view.updateTitle(R.string.retail_order_modify_tip_fee_title);
            modifyingTipFee = true;
            tipFee = o.orderLogistics.tipFee; // 先默认使用订单中的配送费
        } else { // 发送配送
            view.updateTitle(R.string.retail_order_send_logistic);
            modifyingTipFee = false;
        }
    }

    @Override
    public final void loadLogisticsFee(long orderId) {
        if (PatchProxy.isSupport(new Object[]{orderId}, this, changeQuickRedirect, false, "14ae7ad8e5093e1cfa6b759ad4b6de1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{orderId}, this, changeQuickRedirect, false, "14ae7ad8e5093e1cfa6b759ad4b6de1a");
        } else {
            // Progress is shown before the request; hideProgress clears it on both result and
            // completion.
            view.getActivity().showProgress(R.string.loading);
            // The use case gets the activity's identity and the mode flag, so modifyingTipFee must
            // already be set.
            PresenterManager.getInstance().attach(new ZbDistributeUseCase(ObjectIdentity.identityOf(view.getActivity()), modifyingTipFee),
                    new LongRequest(orderId), new LifecycleCallback(view.getActivity()) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void handleResult(@NonNull Object data) {
                            ZbDistributeUseCase.ZbDistributionResult result = (ZbDistributeUseCase.ZbDistributionResult) data;
                            if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "54a822c530d0d214a628bed9af254f51", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "54a822c530d0d214a628bed9af254f51");
                            } else {
                                hideProgress();
                                RetailZbDistributionInfo distributionInfo = result.distributionInfo;
                                // A zbType of 0 opens the plain fee fragment with the info's
                                // tipfees; any other value opens the zb fragment. distributionInfo
                                // is used without a null check.
                                if (distributionInfo.zbType == 0) {
                                    showFeeFragment(order, distributionInfo.tipfees);
                                } else {
                                    showZbFragment(order, distributionInfo, modifyingTipFee);
                                }
                            }
                        }

                        @Override
                        public final void handleComplete() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1f397aed57117c7a23851cee12f1a9ee", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1f397aed57117c7a23851cee12f1a9ee");
                            } else {
                                hideProgress();
                                // Completion closes the screen through view.finish() as well as
                                // hiding progress.
                                view.finish();
                            }
                        }

                        // Checks the activity for null before hiding progress, since the callback
                        // may run after the view has lost it.
                        private void hideProgress() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c2dc2237213373049f6935f428208a6", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c2dc2237213373049f6935f428208a6");
                            } else {
                                BaseTitleBackActivity act = view.getActivity();
                                if (act != null) {
                                    act.hideProgress();
                                }
                            }
                        }
                    });
        }
    }

    private void showFeeFragment(Order order, List<Double> list) {
        if (PatchProxy.isSupport(new Object[]{order, list}, this, changeQuickRedirect, false, "c751c6b0e7ec50a8894b1883757830cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, list}, this, changeQuickRedirect, false, "c751c6b0e7ec50a8894b1883757830cf");
        } else {
            RetailLogisticsFeeFragment fragment = new RetailLogisticsFeeFragment();
            Bundle args = new Bundle();
            args.putSerializable("order", order);
            // The "data_list" key is written only for a non-empty list. A null or empty list
            // leaves it absent, and each element is unboxed, so a null entry would throw. For
            // example, [2.0, 5.0] becomes double[]{2.0, 5.0}.
            if (list != null && !list.isEmpty()) {
                double[] dataList = new double[list.size()];
                for (int i = 0; i < dataList.length; i++) {
                    dataList[i] = list.get(i);
                }
                args.putDoubleArray("data_list", dataList);
            }
            fragment.setArguments(args);
            this.view.showFragment(fragment);
        }
    }

    /**
     * Receives modifyingTipFee as alreadySend. This fragment uses EXTRA_ keys, not the "order" key
     * the plain fee fragment reads.
     */
    private void showZbFragment(Order order, RetailZbDistributionInfo distributionInfo, boolean alreadySend) {
        // The boolean travels to the patch dispatcher boxed as a Byte, 1 for true and 0 for false.
        if (PatchProxy.isSupport(new Object[]{order, distributionInfo, new Byte(alreadySend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "43817ea77f3a2c709439940c31e39615", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{order, distributionInfo, new Byte(alreadySend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "43817ea77f3a2c709439940c31e39615");
        } else {
            RetailLogisticsFeeZbFragment fragment = new RetailLogisticsFeeZbFragment();
            Bundle args = new Bundle();
            args.putSerializable("EXTRA_ORDER", order);
            args.putSerializable("EXTRA_ZBDISTRIBUTIONINFO", distributionInfo);
            args.putBoolean("EXTRA_ALREADY_SEND", alreadySend);
            args.putDouble("EXTRA_CURRENT_TIP_FEE", tipFee);
            fragment.setArguments(args);
            this.view.showFragment(fragment);
        }
    }
}
