/*
 * Hosts the Flutter-rendered "mine" settings page in a FlutterRouteFragment and links it to native
 * app state. On creating its view it subscribes to store-info changes and rebroadcasts each one
 * inside the app, logs a top-tab click, and dispatches Horn messages for the page URL. The
 * subscription is kept in the shared subscriptions composite and cleared when the view is
 * destroyed. On every start, and whenever onDismiss is called, it re-reads the current store so
 * PoiLicenseHelper can show its license-signing dialog.
 */
package com.sankuai.wme.me.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.HornPageMessageManager;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.baseui.fragment.FragmentMonitorObserver;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;

import io.flutter.embedding.android.RenderMode;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 我的 设置页
 */

public class NewSettingFragment extends FlutterRouteFragment implements DismissListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BID_SETTING_CLICK = "b_waimai_e_8bm40hb7_mc";
    public static final String CID_SETTING_PAGE = "c_waimai_e_tu9vimms";
    /**
     * The same URL is passed to HornPageMessageManager in both onCreateView and onDismiss, so both
     * dispatches target the same page's messages.
     */
    public static final String MTF_MINE_URL = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=mine&moduleName=waimai_e_flutter_operation";
    public CompositeSubscription subscriptions = new CompositeSubscription(); // 订阅

    static {
        Paladin.record(2382183414046523770L);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Adding the observer on attach lets it see the lifecycle events that follow, from
        // creation onward.
        getLifecycle().addObserver(new FragmentMonitorObserver(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the page re-checks the current store's license
        // state.
        openCurrentPoi();
    }

    /**
     * 有当前门店时交给 PoiLicenseHelper 弹出签约提醒
     */
    private void openCurrentPoi() {
        // When a Robust patch is registered for this method, PatchProxy runs the patched version
        // and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "390929a317c76e06155614fcbcf19705", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "390929a317c76e06155614fcbcf19705");
            return;
        }
        // The current store is read at call time; with no store selected, no dialog is shown.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo != null) {
            PoiLicenseHelper.showLicenseSignDialog(poiInfo, getActivity());
        }

    }

    @NonNull
    @Override
    public RenderMode getRenderMode() {
        // Texture mode draws Flutter into a TextureView instead of a SurfaceView, so it can be
        // layered and animated like an ordinary view in the host layout.
        return RenderMode.texture;
    }

    @Override
    public final void onDismiss() {
        OceanTracker tracker = OceanTracker.forPage(this);
        // The page id and event id are set on the tracker before setupAdditionalInfo().report()
        // sends the event.
        tracker.cid = CID_SETTING_PAGE;
        tracker.bid = BID_SETTING_CLICK;
        tracker.setupAdditionalInfo().report();
        openCurrentPoi();
        HornPageMessageManager.getInstance().dispatchMatchedMessages(MTF_MINE_URL, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView runs again each time the view is recreated, adding one new subscription per
        // run. Clearing in onDestroyView keeps at most one active.
        subscribePoiChange();
        trackTopTabSetting();
        HornPageMessageManager.getInstance().dispatchMatchedMessages(MTF_MINE_URL, null);
        // The Flutter view itself comes from the superclass; the calls above only register side
        // effects.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearSubscriptions();
    }

    /**
     * 清除订阅
     */
    private void clearSubscriptions() {
        if (subscriptions != null) {
            // clear() unsubscribes and removes every entry but leaves the composite open, so the
            // next onCreateView can add to it. Calling unsubscribe() instead would make later
            // additions be unsubscribed immediately.
            subscriptions.clear();
        }
    }

    /**
     * 订阅门店信息改变事件
     */
    private void subscribePoiChange() {
        // Each PoiInfo emitted by PoiManager triggers one broadcast. The PoiInfo itself is not put
        // into the intent; receivers only learn that a change happened.
        Subscription subscription = PoiManager.getInstance().observePoiInfo()
                .subscribe(new Subscriber<PoiInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(PoiInfo poiInfo) {
                        sendPoiChangeBroadcast(poiInfo);
                    }

                    /**
                     * 发送广播
                     * @param poiInfo    门店信息
                     */
                    private void sendPoiChangeBroadcast(PoiInfo poiInfo) {
                        Context context = getActivity();
                        // getActivity() is null once the fragment is detached; in that case the
                        // change is dropped.
                        if (context != null) {
                            Intent intent = new Intent("action_mine_poi_change");
                            // setPackage limits delivery to receivers in this app's own package.
                            intent.setPackage(context.getPackageName());
                            context.sendBroadcast(intent);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * 记录顶部 tab 设置的点击日志
     */
    private void trackTopTabSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1610a1f065aa2b787c4bcefefd5dd82d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1610a1f065aa2b787c4bcefefd5dd82d");
            return;
        }
        SeedManager.getInstance().pmLogger.savePmLog("30009996", "click_top_tab_setting", "submit", MeSettingTexts.MINE);
    }

}
