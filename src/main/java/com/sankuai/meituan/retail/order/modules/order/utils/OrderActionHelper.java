/*
 * Instance helpers behind the refund screen's actions. They show the freight-payment dialog, copy
 * an express number, open a web page through KnbNavigator, or bind refund pictures to a grid view.
 * Three of the methods log a click through RefundTrackingLogger before acting. Each method starts
 * with the same PatchProxy check; when it reports a patch for that method, the call is dispatched
 * there and nothing else runs. The class keeps no state besides the static patch hook.
 */
package com.sankuai.meituan.retail.order.modules.order.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.ClipboardUtils;
import com.sankuai.meituan.retail.common.util.KnbNavigator;
import com.sankuai.meituan.retail.order.modules.order.widget.GridEntryView;
import com.sankuai.meituan.retail.order.modules.order.widget.PayFreightDialog;
import com.sankuai.meituan.retail.order.modules.order.widget.RefundPicturesAdapter;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.RefundInfo;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单退款相关的操作辅助方法
 */
public final class OrderActionHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1197057348041999148L);
    }

    /**
     * The pay click is logged even when order is null. Only a non-null order creates and shows a
     * new PayFreightDialog.
     */
    public final void showOrderDialog(@NonNull final Context context, @Nullable final Order order) {
        Object[] objArr = {context, order};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b85fd36c9a3fa5b0d7b86e043d013e39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b85fd36c9a3fa5b0d7b86e043d013e39");
            return;
        }
        RefundTrackingLogger.logRefundPayClick();
        if (order != null) {
            new PayFreightDialog().createDialog(context, order).show();
        }
    }

    /**
     * The click is logged and the copy runs without any check of str. The success toast is shown
     * after every call.
     */
    public final void copyExpressNo(@NonNull Context context, @Nullable String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "844e8756d0d485218fe2d3035cca80ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "844e8756d0d485218fe2d3035cca80ed");
            return;
        }
        RefundTrackingLogger.logRefundCopyClick();
        ClipboardUtils.copyToClipboard(context, str);
        ToastUtils2.showToastRes(R.string.retail_copy_express_no_success);
    }

    /**
     * The click is logged first. A null or empty str then opens nothing; otherwise str is used as
     * the URL and 物流信息 as the page title.
     */
    public final void showLogisticsInfo(@NonNull Context context, @Nullable String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "560d7adca8aaa3921ddb137582c68358", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "560d7adca8aaa3921ddb137582c68358");
            return;
        }
        RefundTrackingLogger.logRefundScanClick();
        if (!TextUtils.isEmpty(str)) {
            KnbNavigator.openUrl(context, str, "物流信息");
        }
    }

    /**
     * Logs no event. TextUtils.isEmpty catches both null and empty str, so neither opens a page.
     */
    public final void showRefundRules(@NonNull Context context, @NonNull String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e22a077b4a7095e9c33208ff142135c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e22a077b4a7095e9c33208ff142135c");
        } else if (!TextUtils.isEmpty(str)) {
            KnbNavigator.openUrl(context, str, "退款规则");
        }
    }

    /**
     * Binds refund pictures to the grid and reuses the existing adapter when there is one.
     */
    public final void setRefundPictures(GridEntryView gridEntryView, List<RefundInfo.RefundPicture> list) {
        Object[] objArr = {gridEntryView, list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3d7a1f6989af0ac63caf49b2ad9e4c2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3d7a1f6989af0ac63caf49b2ad9e4c2b");
            return;
        }
        // The cast means the grid must hold a RefundPicturesAdapter or no adapter at all.
        RefundPicturesAdapter refundPicturesAdapter = (RefundPicturesAdapter) gridEntryView.getAdapter();
        // A null list becomes an empty one, so the grid ends up showing no pictures rather than
        // keeping the old ones.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (refundPicturesAdapter == null) {
            gridEntryView.setAdapter(new RefundPicturesAdapter(gridEntryView.getContext(), list));
        } else {
            refundPicturesAdapter.setPictures(list);
        }
        // Asks the grid to measure and lay out again, since the number of pictures may have
        // changed.
        gridEntryView.requestLayout();
    }
}
