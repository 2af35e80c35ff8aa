/*
 * Shows orders with delivery problems, loaded through AbnormalLogisticsPresenter, with a tip
 * banner the presenter drives through hideTip, showTip and setTipContent. From onCreateView to
 * onDestroyView the fragment listens both to OrderLogisticsAbnormalManager, through one observer
 * built in the constructor, and to EventBus; an update from either source only clears the loading
 * state. Data is reloaded in onResume and on refreshData, and onStop tells the presenter and ends
 * any pull-to-refresh still showing. Most methods first ask PatchProxy for a redirect and, when
 * supported, hand the call to accessDispatch and skip the body.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderLogisticsAbnormalManager;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.workbench.presenter.AbnormalLogisticsPresenter;
import com.sankuai.meituan.retail.workbench.presenter.OrderPresenterContract;

import de.greenrobot.event.EventBus;

import java.util.Observable;
import java.util.Observer;

/**
 * 配送异常 Tab 对应的 Fragment，用于展示有配送问题的订单信息
 *
 */
@PresenterProvider(value = AbnormalLogisticsPresenter.class)
public class RetailOrderAbnormalLogisticsFragment extends RetailOrderBaseFragment<AbnormalLogisticsPresenter>
        implements OrderPresenterContract.AbnormalView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Banner views looked up in initViews; the tip methods touch them only while the fragment is
     * added.
     */
    private View tipLayout;
    private TextView tipContent;

    /**
     * Created once per instance so onDestroyView unregisters the very object that onCreateView
     * registered.
     */
    private Observer dataObserver;

    static {
        PaladinResolver.register("2ff7dc4cf1f2e58697527994b4b3739a");
    }

    public RetailOrderAbnormalLogisticsFragment() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1376b5b12388c733176f7031db9b1b55", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1376b5b12388c733176f7031db9b1b55");
            return;
        }
        // Any change reported by OrderLogisticsAbnormalManager ends the loading state. The update's contents
        // are ignored.
        dataObserver = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void update(Observable observable, Object o) {
                Object[] args = {observable, o};
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fa7d3622af3cab93e8fb8961bec1fc57", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fa7d3622af3cab93e8fb8961bec1fc57");
                    return;
                }
                setLoadingState(false);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Object[] args = {inflater, container, savedInstanceState};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f4c7fb2c58af50a887aa3decdefce5a2", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f4c7fb2c58af50a887aa3decdefce5a2");
        }
        // Registered before the base view is built and undone in onDestroyView with the same tag
        // and observer, so each view lifetime holds one registration even when the view is
        // destroyed and created again.
        OrderLogisticsAbnormalManager.getInstance().registerObserver("OrderAbnormalLogisticsFragment", dataObserver);
        // While registered, EventBus delivers ChangeToNormalEvent to onEventMainThread on the main
        // thread; the matching unregister in onDestroyView keeps a recreated view from registering
        // twice.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void observeLiveData() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7a39c0ffe02d22ab2d1e0c68f2c5087a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7a39c0ffe02d22ab2d1e0c68f2c5087a");
            return;
        }
        super.observeLiveData();

        // The loading state is cleared right after the base class sets up its observers, without
        // waiting for a manager update or event.
        setLoadingState(false);
    }

    @Override
    public final int getLayoutResId() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a47ebef0f02450ca41d59558650db16d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a47ebef0f02450ca41d59558650db16d");
        }
        // The layout must contain tip_layout and tip_content, which initViews looks up.
        return PaladinResolver.resolve(R.layout.retail_fragment_abnormal_layout);
    }

    @Override
    public final void initViews(@NonNull View view) {
        Object[] args = {view};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "11e41d2ea10f87e5ec894edbe0cf68f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "11e41d2ea10f87e5ec894edbe0cf68f6");
            return;
        }
        super.initViews(view);
        tipLayout = view.findViewById(R.id.tip_layout);
        tipContent = view.findViewById(R.id.tip_content);
        // Empty-list text specific to delivery problems, set after the base setup so it replaces
        // whatever the base class shows.
        showEmptyText(getString(R.string.retail_order_empty_logistics_abnormal_order_tip));
    }

    @Override
    public final void hideTip() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a54eb0ca69aee60c144b58eaa13092a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a54eb0ca69aee60c144b58eaa13092a9");
            return;
        }
        // Calls made while the fragment is not added change nothing, and the banner keeps its last
        // visibility.
        if (isAdded()) {
            tipLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showTip() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "76bc6b5f4811effe183d8165200cb640", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "76bc6b5f4811effe183d8165200cb640");
            return;
        }
        if (isAdded()) {
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setTipContent(String content) {
        Object[] args = {content};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "03b2957fd5a6c0afdd7e535f387cd896", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "03b2957fd5a6c0afdd7e535f387cd896");
            return;
        }
        // Text is only set while the fragment is added, under the same guard as hideTip and
        // showTip.
        if (isAdded()) {
            tipContent.setText(content);
        }
    }

    /**
     * Ends pull-to-refresh on both refreshView, only when it is still refreshing, and
     * refreshController, when one exists; both are base-class fields.
     */
    private void stopRefreshing() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8668afbc21157102bf2d10a14b53f0ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8668afbc21157102bf2d10a14b53f0ab");
            return;
        }
        if (refreshView.isRefreshing()) {
            refreshView.onRefreshComplete();
        }

        if (refreshController != null) {
            refreshController.onRefreshComplete();
        }
    }

    @Override
    public void onResume() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "806e32ab55b95d2620aeec0d0b9ded55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "806e32ab55b95d2620aeec0d0b9ded55");
            return;
        }
        super.onResume();
        // Runs on every resume, so returning to this tab or screen always fetches fresh data.
        reloadData();
    }


    @Override
    public final void refreshData() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c08395aa128be3ea3a0fa1065f663f63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "c08395aa128be3ea3a0fa1065f663f63");
            return;
        }
        // A manual refresh takes the same path as onResume.
        reloadData();
    }


    @Override
    public void onStop() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6e3a3c9d30259f173d21c571bcb15559", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6e3a3c9d30259f173d21c571bcb15559");
            return;
        }
        super.onStop();
        // The base onStop runs first, then the presenter is told the view stopped, then any
        // refresh indicator is ended.
        getPresenter().onViewStopped();

        stopRefreshing();
    }

    @Override
    public void onDestroyView() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a4e6664758d924dc8668f22001681f97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a4e6664758d924dc8668f22001681f97");
            return;
        }
        super.onDestroyView();
        // Must use the same tag and observer as the registration in onCreateView; EventBus is
        // released alongside it.
        OrderLogisticsAbnormalManager.getInstance().unregisterObserver("OrderAbnormalLogisticsFragment", dataObserver);
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(OrderLogisticsAbnormalManager.ChangeToNormalEvent event) {
        Object[] args = {event};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5a4edd081187257a3fbfa0573ac0bb9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5a4edd081187257a3fbfa0573ac0bb9a");
            return;
        }
        // A null event is ignored; any non-null ChangeToNormalEvent clears the loading state
        // without reading its fields.
        if (event == null) {
            return;
        }
        setLoadingState(false);
    }

    @Override
    public final int getEmptyImageRes() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "109d6e809280ba92148185f6d2a7d8a0", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "109d6e809280ba92148185f6d2a7d8a0");
        }
        // Resolves the empty-state drawable through PaladinResolver rather than returning the raw
        // resource id.
        return PaladinResolver.resolve(R.drawable.retail_order_ic_order_empty_two);
    }

    /**
     * Constant page name; getPageId gives the page id for this screen.
     */
    public final String getPageName() {
        return "OrderAbnormalLogisticsFragment";
    }

    public final @Nullable
    String getPageId() {
        return "c_bb2t48pq";
    }
}
