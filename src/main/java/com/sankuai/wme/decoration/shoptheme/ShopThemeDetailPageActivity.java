/*
 * Shows the shop theme detail page and listens for the poster payment result. onCreate inflates
 * the layout and binds mRoot, then init builds a ThemeDetailView over that root and a
 * ThemeDetailPresenter wired to it. init then attaches the presenter to the activity lifecycle and
 * registers a receiver for the wmb_poster_pay_success broadcast. When that broadcast arrives, the
 * receiver passes status 2 to the presenter and finishes the activity, and onDestroy unregisters
 * the receiver.
 */
package com.sankuai.wme.decoration.shoptheme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.decoration.shoptheme.detailpage.ThemeContractInterface;
import com.sankuai.wme.decoration.shoptheme.detailpage.ThemeDetailPresenter;
import com.sankuai.wme.decoration.shoptheme.detailpage.ThemeDetailView;
import com.sankuai.wme.utils.LogUtils;

import java.lang.ref.WeakReference;

/**
 * 主题详情页入口，也是主题购买的回调接收页面
 */
public class ShopThemeDetailPageActivity extends BaseTitleBackActivity {

    /**
     * Read by each PatchProxy guard in this class: when isSupport accepts a call, accessDispatch
     * runs instead and the method returns before its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("85001cee89f8a5c3b09a03da3f7ffbb4");
    }

    /**
     * Filled by ButterKnife.bind in onCreate; it is null before that and is the root handed to
     * ThemeDetailView.
     */
    @BindView(R.id.detail_page_root)
    public View mRoot;

    private ThemeContractInterface.ThemeView mView;//View层
    private ThemeContractInterface.IPresenter mPresenter;
    /**
     * Held so unregisterReceiver in onDestroy gets the same instance that register added.
     */
    private RestaurantThemeBuyReceive mBuyReceive;//广播

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2924f7d19c6dc9b4a61f7fda4ef4e1f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "2924f7d19c6dc9b4a61f7fda4ef4e1f3");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(b.a(R.layout.main_theme_decoration_detail_page_ly));
        // Must come after setContentView, since the bind looks up detail_page_root in the content
        // view, and before init, which passes mRoot on.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef39d12606735ee5eab094d324d147f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef39d12606735ee5eab094d324d147f0");
            return;
        }

        // The null checks keep an existing view and presenter rather than replacing them if init
        // runs again.
        if (mView == null) {
            mView = new ThemeDetailView(this, mRoot);
        }
        if (mPresenter == null) {
            mPresenter = new ThemeDetailPresenter(this, mView);
        }
        // As a lifecycle observer the presenter gets the ON_CREATE event, which calls
        // IPresenter.onCreate once the activity reaches the created state.
        getLifecycle().addObserver(mPresenter);

        register();
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1f16c749824f33aa884d584f3724895", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1f16c749824f33aa884d584f3724895");
            return;
        }
        super.onDestroy();
        // Undoes the register call made from init, using the receiver kept in mBuyReceive.
        unRegister();
    }

    private void register() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fa82b665145260c1559c2a2cee00211d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fa82b665145260c1559c2a2cee00211d");
            return;
        }

        if (mBuyReceive == null) {
            mBuyReceive = new RestaurantThemeBuyReceive(this);
        }
        // The filter admits only the wmb_poster_pay_success action; onReceive compares the action
        // again before acting.
        registerReceiver(mBuyReceive, new IntentFilter("wmb_poster_pay_success"));
    }

    private void unRegister() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bb1d5917eae4c6ea93ff8d3bf16a7fff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bb1d5917eae4c6ea93ff8d3bf16a7fff");
            return;
        }

        unregisterReceiver(mBuyReceive);
    }

    /**
     * 购买成功后的通知
     */
    public static class RestaurantThemeBuyReceive extends BroadcastReceiver {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Weak, so the receiver alone does not keep the activity reachable; onReceive ignores the
         * broadcast once the activity has been collected.
         */
        public WeakReference<ShopThemeDetailPageActivity> activityRef;

        public RestaurantThemeBuyReceive(ShopThemeDetailPageActivity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "ac08800c21fbe366206b0d0b5edac8f9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "ac08800c21fbe366206b0d0b5edac8f9");
                return;
            }
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "75c3c7ad6d02a43b29b884fe18141325", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "75c3c7ad6d02a43b29b884fe18141325");
                return;
            }
            // Each early return ends the callback with no effect: a null intent, no reference, or
            // an activity already cleared from the reference.
            if (intent == null) {
                return;
            }
            if (activityRef == null) {
                return;
            }

            ShopThemeDetailPageActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            if ("wmb_poster_pay_success".equals(intent.getAction())) {
                LogUtils.log("RestaurantThemeBuyReceive", "wmb_poster_pay_success");
                if (activity.mPresenter != null) {
                    // The presenter is told first while the activity is still alive; finish then
                    // leads to onDestroy, which unregisters this receiver.
                    activity.mPresenter.onPayResult(2);
                }
                activity.finish();
            }
        }
    }
}
