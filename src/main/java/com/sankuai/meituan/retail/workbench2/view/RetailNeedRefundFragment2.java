/*
 * Shows the refund-in-progress order tab by supplying its layout, empty state, page name, card
 * type and presenter to RetailOrderBaseFragment2. createPresenter provides a
 * WorkbenchTipPresenter, and each onResume calls showTipOnce on it, which leaves it to the
 * presenter to call back showTip or hideTip. showTip fills a banner whose button opens a routed
 * link and whose close view dismisses it. Both actions mark the tip closed in the presenter before
 * hiding the banner. showOrders shows a full-screen return guide when the list holds a
 * refund-scene order, and a shared-preferences flag keeps the guide from appearing again once it
 * has been shown.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.model.OrderTabTipResponse;
import com.sankuai.meituan.retail.workbench2.presenter.OrderListContract2;
import com.sankuai.meituan.retail.workbench2.presenter.WorkbenchTipPresenter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.shangou.roodesign.widgets.tips.BRooTips;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.LogUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Description：退款中成员Fragment2
 */
public class RetailNeedRefundFragment2 extends RetailOrderBaseFragment2<WorkbenchTipPresenter> implements OrderListContract2.View2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound in initViews. showTip and hideTip use it without null checks, so they must not run
     * before initViews.
     */
    public BRooTips refundTipView;
    /**
     * Holds the most recent return guide dialog; showOrders checks it so that no second guide
     * opens while one is still showing.
     */
    public Dialog returnGuideDialog;

    static {
        Paladin.record(-6050387160486146753L);
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e104a18ea8aac668a9ca55d93c10a57d", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e104a18ea8aac668a9ca55d93c10a57d")).intValue();
        }
        return Paladin.trace(R.layout.retail_order_fragment_refund);
    }

    @Override
    public final void initViews(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "912bc1c4828781232b7437235d616e55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "912bc1c4828781232b7437235d616e55");
            return;
        }
        super.initViews(view);
        refundTipView = (BRooTips) view.findViewById(R.id.refund_tip_layout);
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a7b70bd2c8ecffc1195687b2369e7c9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a7b70bd2c8ecffc1195687b2369e7c9");
            return;
        }
        super.onResume();
        // Asks on every resume; whether the tip actually shows is decided inside the presenter.
        getPresenter().showTipOnce();
    }

    @Override
    public final int getEmptyTextRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4457ac60a65374273b2ef5aac18308fd", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4457ac60a65374273b2ef5aac18308fd")).intValue();
        }
        return R.string.retail_order_empty_refund;
    }

    @Override
    public final int getEmptyIconRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a63a36d6037192e0959455d188dc8c2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a63a36d6037192e0959455d188dc8c2")).intValue();
        }
        return Paladin.trace(R.drawable.retail_order_ic_order_empty_five);
    }

    @Override
    public final int onBusySelected() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "999ee1d12013661e6614727d876ac88b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "999ee1d12013661e6614727d876ac88b")).intValue();
        }
        return R.string.retail_order_already_refund;
    }

    @Override
    public final boolean hasMore() {
        // This tab tells the base fragment that it has no further pages of orders.
        return false;
    }

    @Override
    public final boolean clearSelection() {
        return true;
    }

    @Override
    @Nullable
    public final String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a4b84b84a7b28d41220bbddcb220d7a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a4b84b84a7b28d41220bbddcb220d7a");
        }
        return "c_h2zcb0pl";
    }

    @Override
    public final String getPageParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "167de0d9448ee5d443cf1a074f708374", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "167de0d9448ee5d443cf1a074f708374");
        }
        return "NeedRefundFragment";
    }

    @Override
    public final int getCardType() {
        return 8;
    }

    @Override
    public final void getCategoryId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6addde1431c7cc1029460004726c8744", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6addde1431c7cc1029460004726c8744");
            return;
        }
        // After the base behavior runs, this sends a click event and opens the order history route
        // with from_page set to 1. The route opens only while the fragment is attached to an
        // activity.
        super.getCategoryId();
        AnalyticsHelper.createBuilder("c_h2zcb0pl", "b_ixvoza_online_e_2mbwgzoy_mc").sendClick();
        if (getActivity() != null) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/order/history").withParam("from_page", 1).open(getActivity());
        }
    }

    @Override
    public final PresenterProvider2<WorkbenchTipPresenter> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f2e714270e934ddbe04097ef7c7382b", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f2e714270e934ddbe04097ef7c7382b");
        }
        // Each getPresenter call builds a new WorkbenchTipPresenter unless PatchProxy handles it.
        // getPresenter and buildPresenter check the same PatchProxy key, so when it is supported
        // the value is dispatched from getPresenter and buildPresenter is never reached.
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final BasePresenter2 getPresenter() {
                return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2f06c5c7e1df95e5d3abdcbe439fd33", 4611686018427387904L)) ? (BasePresenter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2f06c5c7e1df95e5d3abdcbe439fd33") : buildPresenter();
            }

            private WorkbenchTipPresenter buildPresenter() {
                return (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2f06c5c7e1df95e5d3abdcbe439fd33", 4611686018427387904L)) ? (WorkbenchTipPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2f06c5c7e1df95e5d3abdcbe439fd33") : new WorkbenchTipPresenter();
            }
        };
    }

    @Override
    public final void showTip(final OrderTabTipResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5aca2915aa2d08b4e1ee51131d5ab819", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "5aca2915aa2d08b4e1ee51131d5ab819");
            return;
        }
        // The view event is sent before the response is checked, so it is reported even for a null
        // response.
        AnalyticsHelper.createBuilder("c_h2zcb0pl", "b_ixvoza_online_e_ienbm1v0_mv").sendView();
        // Empty content or an empty button name leaves the banner's current text unchanged rather
        // than clearing it.
        if (response != null && !TextHighlightUtils.isEmptyOrNullText(response.content)) {
            refundTipView.setText(response.content);
        }
        if (response != null && !TextHighlightUtils.isEmptyOrNullText(response.linkButtonName) && refundTipView.getButton() != null) {
            refundTipView.getButton().setText(response.linkButtonName);
        }
        // Both listeners are set again on each showTip call and capture that call's response, so
        // clicks always act on the most recent tip.
        refundTipView.setOnButtonClickListener(new BRooTips.OnButtonClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // With a null response or an empty link, the button does nothing: no event is
                // sent, the tip is not marked closed and the banner stays visible.
                if (response != null && !TextHighlightUtils.isEmptyOrNullText(response.link)) {
                    AnalyticsHelper.createBuilder("c_h2zcb0pl", "b_ixvoza_online_e_ienbm1v0_mc").sendClick();
                    if (RetailNeedRefundFragment2.this.getPresenter() != null) {
                        RetailNeedRefundFragment2.this.getPresenter().markTipClosed();
                    }
                    RetailNeedRefundFragment2.this.hideTip();
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), response.link).open(RetailNeedRefundFragment2.this.getContext());
                }
            }
        });
        refundTipView.setOnRightViewClickListener(new BRooTips.OnRightViewClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // The close view always marks the tip closed and hides the banner, whether or not
                // the response had a link.
                if (RetailNeedRefundFragment2.this.getPresenter() != null) {
                    RetailNeedRefundFragment2.this.getPresenter().markTipClosed();
                }
                RetailNeedRefundFragment2.this.hideTip();
            }
        });
        refundTipView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9e6b04cb6f6d166928e95b233289edb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9e6b04cb6f6d166928e95b233289edb");
            return;
        }
        refundTipView.setVisibility(View.GONE);
    }

    @Override
    public final void showOrders(ArrayList<Order> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "49b89f050d4d3eeb31a95d4482c83104", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "49b89f050d4d3eeb31a95d4482c83104");
            return;
        }
        // Returns without showing a guide when the list is empty, when the guide has already been
        // shown once, or when a guide dialog is currently showing.
        if (CollectionUtil.isEmpty(arrayList)) {
            return;
        }
        if (SpManager.getInstance().getBoolean("key_show_return_guide", false)) {
            return;
        }
        if (returnGuideDialog != null && returnGuideDialog.isShowing()) {
            return;
        }
        boolean hasRefundStatus = false;
        // Scans until the first non-null order that OrderUtils treats as a refund scene; null
        // entries are skipped. For [null, order A, refund order B], the scan sets the flag at B
        // and stops there.
        Iterator<Order> it = arrayList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Order next = it.next();
            if (next != null && com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils.isRefundScene(next)) {
                hasRefundStatus = true;
                break;
            }
        }
        final Context context = getContext();
        // A detached fragment has no context, so no guide is shown even when a refund order
        // exists.
        if (hasRefundStatus && context != null) {
            // Creates a full-screen dialog; its content view is inflated without a parent and set
            // as the dialog's whole content.
            returnGuideDialog = new Dialog(context, R.style.RetailOrderFullScreenDialog);
            View returnGuideView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_return_guide_layout), null);
            // Tapping anywhere on the guide dismisses it, and the dialog can also be cancelled
            // with back.
            returnGuideView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    returnGuideDialog.dismiss();
                }
            });
            returnGuideDialog.setCancelable(true);
            returnGuideDialog.setContentView(returnGuideView);
            try {
                // The shown flag is written only after show() returns, so if show throws, the flag
                // stays false and a later showOrders call can try again.
                returnGuideDialog.show();
                SpManager.getInstance().putBoolean("key_show_return_guide", true);
            } catch (Exception e) {
                LogUtil.logInfo(new StringBuffer("show return guide dialog failed.").append(e.getMessage()).toString());
            }
        }
    }
}
