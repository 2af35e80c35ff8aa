/*
 * Shows today's orders whose logistics are flagged abnormal, driving an OrderTodayPresenter
 * through the OrderOnTimeView callbacks and the shared order-list base fragment. When its view is
 * created, the fragment registers an Observer with the OrderLogisticsAbnormalManager singleton,
 * and it removes that Observer when the view is destroyed. While registered, every change notice
 * from the manager calls onRetryLoad, and a non-null ChangeToNormalEvent reaching
 * onEventMainThread does the same. On resume it asks the presenter for an on-time reminder, and
 * showTimeTreasure fills a BRooTips banner with text and two click actions. On stop it releases
 * the presenter's order sync and completes any pending refresh.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.workbench2.model.OrderOnTimeResponse;
import com.sankuai.meituan.retail.workbench2.presenter.OrderOnTimeContract;
import com.sankuai.meituan.retail.workbench2.presenter.OrderTodayPresenter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.shangou.roodesign.widgets.tips.BRooTips;
import com.sankuai.wme.WmRouterHelper;

import java.util.Observable;
import java.util.Observer;

/**
 * The PresenterProvider annotation names OrderTodayPresenter as the presenter type that
 * getPresenter returns in the callbacks below.
 */
@PresenterProvider(OrderTodayPresenter.class)
public class RetailOrderAbnormalLogisticsFragment2 extends RetailOrderBaseFragment2<OrderTodayPresenter>
        implements OrderOnTimeContract.OrderOnTimeView {

    /**
     * Read by every PatchProxy.isSupport check in this class; when a check succeeds, the call goes
     * to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3548447068636714150L);
    }

    /**
     * Tip container: showLoading hides it and refreshUi shows it, each only while the fragment is
     * attached.
     */
    public View tipLayout;
    /**
     * Receives the message passed to showMessage2.
     */
    public TextView tipText;
    /**
     * On-time reminder banner, filled and made visible by showTimeTreasure and hidden by
     * hideLoading.
     */
    public BRooTips onTimeLayout;

    // Reloads the list when the abnormal-logistics orders change
    public Observer orderChangeObserver;

    public RetailOrderAbnormalLogisticsFragment2() {
        // If this redirect is taken, the constructor returns before the observer is created, so
        // orderChangeObserver stays null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98a9e09f905c080c737512191c800070", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98a9e09f905c080c737512191c800070");
            return;
        }
        orderChangeObserver = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void update(Observable observable, Object obj) {
                // The qualified this reaches the enclosing fragment from the anonymous class; the
                // Observable and its argument are ignored, so any notice just reloads.
                RetailOrderAbnormalLogisticsFragment2.this.onRetryLoad();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "075b54934469fdb80922c56ca7e75a9e", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "075b54934469fdb80922c56ca7e75a9e");
        }
        // Registered before super.onCreateView with the same key string and observer that
        // onDestroyView passes to unregisterObserver, so the subscription spans the view's
        // lifetime.
        OrderLogisticsAbnormalManager.getInstance().registerObserver("OrderAbnormalLogisticsFragment", orderChangeObserver);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc0b115adb43a4f636923da8d02e3e84", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc0b115adb43a4f636923da8d02e3e84")).intValue();
        }
        // initViews looks up tip_layout, on_time_layout and tip_content inside this layout.
        return Paladin.trace(R.layout.retail_order_fragment_abnormal);
    }

    @Override
    public final void initViews(@NonNull View root) {
        if (PatchProxy.isSupport(new Object[]{root}, this, changeQuickRedirect, false, "be8a23871e6ce683929c76e118cb43b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{root}, this, changeQuickRedirect, false, "be8a23871e6ce683929c76e118cb43b5");
            return;
        }
        super.initViews(root);
        this.tipLayout = root.findViewById(R.id.tip_layout);
        this.onTimeLayout = (BRooTips) root.findViewById(R.id.on_time_layout);
        this.tipText = (TextView) root.findViewById(R.id.tip_content);
    }

    @Override
    public final void showLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96807735228eed847fb66d04198a55ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96807735228eed847fb66d04198a55ea");
            return;
        }
        // Skips the view change when the fragment is not attached to an activity, for callbacks
        // that arrive after detachment.
        if (isAdded()) {
            tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void refreshUi() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cf318b2ab77230abd44a37b97e744d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cf318b2ab77230abd44a37b97e744d1");
            return;
        }
        if (isAdded()) {
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void showMessage2(String message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "a3d39642c7cb4983d609e637677cc03a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "a3d39642c7cb4983d609e637677cc03a");
            return;
        }
        // Uses the same attachment guard as showLoading; the message goes to setText unchanged.
        if (isAdded()) {
            tipText.setText(message);
        }
    }

    @Override
    public final void showTimeTreasure(final OrderOnTimeResponse.TimeTreasureVo treasure) {
        if (PatchProxy.isSupport(new Object[]{treasure}, this, changeQuickRedirect, false, "8be8f322b17701b67411c7143aaa5291", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{treasure}, this, changeQuickRedirect, false, "8be8f322b17701b67411c7143aaa5291");
            return;
        }
        // Unlike the tip callbacks, this method has no isAdded guard, and treasure must be
        // non-null because its content is read before any check.
        this.onTimeLayout.setText(treasure.content);
        this.onTimeLayout.setOnButtonClickListener(new BRooTips.OnButtonClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // When appPage is null, the button does nothing and does not send the click event
                // either.
                if (treasure.appPage != null) {
                    AnalyticsHelper.createBuilder(RetailOrderAbnormalLogisticsFragment2.this.getPageName(), "b_shangou_online_e_6yd41cw9_mc").sendClick();
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), treasure.appPage).open(RetailOrderAbnormalLogisticsFragment2.this.getContext());
                }
            }
        });
        this.onTimeLayout.setOnRightViewClickListener(new BRooTips.OnRightViewClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // If the presenter is null, no close request or click event is sent, but the
                // banner is still hidden below.
                if (RetailOrderAbnormalLogisticsFragment2.this.getPresenter() != null) {
                    AnalyticsHelper.createBuilder(RetailOrderAbnormalLogisticsFragment2.this.getPageName(), "b_ixvoza_online_e_vxuo098t_mc").sendClick();
                    RetailOrderAbnormalLogisticsFragment2.this.getPresenter().requestOnTimeShut();
                }
                // hideLoading hides onTimeLayout, so the banner disappears after a tap on the
                // right view in both branches.
                RetailOrderAbnormalLogisticsFragment2.this.hideLoading();
            }
        });
        // The view event is sent on every call, so filling the banner repeatedly records repeated
        // views.
        AnalyticsHelper.createBuilder(getPageName(), "b_ixvoza_online_e_gkrt9suh_mv").sendView();
        this.onTimeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ade9736bfedd4d7b57d9215cc0a76bba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ade9736bfedd4d7b57d9215cc0a76bba");
            return;
        }
        // Hides only the on-time banner; the tip layout is toggled separately by showLoading and
        // refreshUi.
        this.onTimeLayout.setVisibility(View.GONE);
    }

    /**
     * Called only from onStop; when refreshHelper is null, nothing happens.
     */
    private void refreshData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8eaf6f167698ed207bc7e8ed0a4d1ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8eaf6f167698ed207bc7e8ed0a4d1ab");
        } else if (this.refreshHelper != null) {
            refreshHelper.onRefreshComplete();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8e156fd43950a3b53b921cf508a35462", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8e156fd43950a3b53b921cf508a35462");
            return;
        }
        super.onResume();
        // Runs after super.onResume; getPresenter is used without a null check, so a presenter
        // must exist by the time the fragment resumes.
        getPresenter().requestOnTimeRemind();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "920ab6518e0da8b232920a29598ce18e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "920ab6518e0da8b232920a29598ce18e");
            return;
        }
        super.onStop();
        // Order sync is released before refreshData completes the refresh helper.
        getPresenter().releaseOrderSync();
        refreshData();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69153837d53028854344df6d4308582a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69153837d53028854344df6d4308582a");
            return;
        }
        super.onDestroyView();
        // Removed after super.onDestroyView, with the key and observer that onCreateView
        // registered.
        OrderLogisticsAbnormalManager.getInstance().unregisterObserver("OrderAbnormalLogisticsFragment", orderChangeObserver);
    }

    /**
     * Ignores null events; any other ChangeToNormalEvent reloads the list just as the observer
     * does.
     */
    public void onEventMainThread(OrderLogisticsAbnormalManager.ChangeToNormalEvent changeToNormalEvent) {
        if (PatchProxy.isSupport(new Object[]{changeToNormalEvent}, this, changeQuickRedirect, false, "6669406bfeb6818fda7237bf6deb1b1f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{changeToNormalEvent}, this, changeQuickRedirect, false, "6669406bfeb6818fda7237bf6deb1b1f");
        } else if (changeToNormalEvent == null) {
        } else {
            onRetryLoad();
        }
    }

    @Override
    public final int getEmptyIconRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd131f45a99b00861bf392d9b81083b4", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd131f45a99b00861bf392d9b81083b4")).intValue();
        }
        return Paladin.trace(R.drawable.retail_order_ic_order_empty_two);
    }

    @Override
    public final int getEmptyTextRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e8e72073e7c2132c91d7378334cddb46", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e8e72073e7c2132c91d7378334cddb46")).intValue();
        }
        return R.string.retail_order_empty_abnormal;
    }

    @Override
    public final boolean hasMore() {
        // Always false, so this list reports no further page to load.
        return false;
    }

    @Override
    public final int getCardType() {
        // Card type 6 for this list, while the compensate list returns 10.
        return 6;
    }

    @Override
    public final String getPageParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7013fd2cfbf89d61d699ec51ddb7131", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7013fd2cfbf89d61d699ec51ddb7131");
        }
        // Same string as the observer key used in onCreateView and onDestroyView.
        return "OrderAbnormalLogisticsFragment";
    }

    @Nullable
    @Override
    public final String getPageName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef3492af5afe71fb1bb1b199b5151464", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef3492af5afe71fb1bb1b199b5151464");
        }
        // Page id used as the analytics page name for the banner's view and click events.
        return "c_bb2t48pq";
    }
}
