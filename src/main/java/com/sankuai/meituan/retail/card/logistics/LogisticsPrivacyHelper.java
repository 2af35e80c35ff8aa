/*
 * Starts the two privacy-number lookups for an order and shows their results. loadRiderPrivacy
 * sends the order id through RiderPrivacyUseCase and hands the reply to RiderPrivacyCallback,
 * which owns the dialog. loadGatherPoiPrivacy sends the id plus the order's phone type through
 * GatherPoiPrivacyPresenter and shows the gather dialog inline. Both methods show a progress
 * indicator before attaching, and their callbacks clear it through hideProgress.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.base.OrderDialogUtils;
import com.sankuai.meituan.retail.card.common.GatherPoiPrivacyPresenter;
import com.sankuai.meituan.retail.card.common.model.GatherPoiPrivacyInfo;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.card.logistics.usecase.RiderPrivacyUseCase;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

/**
 * 物流隐私号获取
 */
public final class LogisticsPrivacyHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8165591426635247643L);
    }

    /**
     * Fire-and-forget: the result is handled entirely by RiderPrivacyCallback, which uses the
     * activity both as lifecycle owner and as dialog host.
     */
    public static void loadRiderPrivacy(BaseActivity activity, Order order) {
        // 加载骑手信息
        if (PatchProxy.isSupport(new Object[]{activity, order}, null, changeQuickRedirect, true, "264bf0642de95a5db767cb6a9ad41934", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, order}, null, changeQuickRedirect, true, "264bf0642de95a5db767cb6a9ad41934");
            return;
        }
        // A missing order or a finishing activity ends the call before any progress is shown.
        if (activity == null || activity.isFinishing() || order == null) {
            return;
        }
        // Must precede attach; the callback's handleResult and handleComplete both call
        // hideProgress to clear it.
        activity.showProgress(R.string.retail_order_loading);
        // The request carries only the order's view_id.
        LongRequest longRequest = new LongRequest(order.view_id);
        PresenterManager.getInstance().attach(
                new RiderPrivacyUseCase(activity.getNetWorkTag()),
                longRequest,
                new RiderPrivacyCallback(activity, activity, order));

    }

    /**
     * Shared by this helper's inline callback and by RiderPrivacyCallback; a null activity is
     * ignored.
     */
    public static void hideProgress(BaseActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "fe38ff7405f1577b05e51d126bf0b4d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "fe38ff7405f1577b05e51d126bf0b4d6");
            return;
        }
        if (activity != null) {
            activity.hideProgress();
        }
    }

    /** 获取隐私号信息后弹窗 */
    public static void loadGatherPoiPrivacy(final BaseActivity activity, final Order order) {
        // When PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{activity, order}, null, changeQuickRedirect, true, "58815bfe9ffeb4e2d8bd09bfd314724a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, order}, null, changeQuickRedirect, true, "58815bfe9ffeb4e2d8bd09bfd314724a");
            return;
        }
        // Same guard as loadRiderPrivacy: no progress and no request when the activity is
        // finishing or the order is null.
        if (activity == null || activity.isFinishing() || order == null) {
            return;
        }
        activity.showProgress(R.string.retail_order_loading);
        // The id is passed as a string. order.commonExtendAttr and its phoneButton are
        // dereferenced directly, so callers must only reach here for orders that carry them.
        PresenterManager.getInstance().attach(
                new GatherPoiPrivacyPresenter(activity.getNetWorkTag()),
                new GatherPoiPrivacyPresenter.GatherPoiPrivacyParams(
                        String.valueOf(order.view_id),
                        order.commonExtendAttr.phoneButton.phoneType),
                new LifecycleCallback<GatherPoiPrivacyPresenter.GatherPoiPrivacyResult>(activity) {
                    @Override
                    public void handleResult(@NonNull GatherPoiPrivacyPresenter.GatherPoiPrivacyResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "423747f0dad1dc7af68e18ee8f446267", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "423747f0dad1dc7af68e18ee8f446267");
                            return;
                        }
                        // Progress is cleared before deciding what to show, so it goes away even
                        // when the data is missing.
                        LogisticsPrivacyHelper.hideProgress(activity);
                        final GatherPoiPrivacyInfo info = result.privacyInfo;
                        // A result without privacyInfo gets a generic empty-data toast instead of
                        // a dialog.
                        if (info == null) {
                            ToastUtils2.showToastRes(R.string.retail_order_empty_data);
                        } else {
                            OrderDialogUtils.showGatherPoiDialog(activity, order, info);
                        }
                    }

                    @Override
                    public void handleComplete() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e07b438bfc66a15e0c15a7724de0ad57", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e07b438bfc66a15e0c15a7724de0ad57");
                            return;
                        }
                        // Clears the progress again on the completion path.
                        LogisticsPrivacyHelper.hideProgress(activity);
                    }
                });
    }

}
