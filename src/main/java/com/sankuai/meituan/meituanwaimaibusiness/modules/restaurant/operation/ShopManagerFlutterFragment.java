/*
 * Hosts the shop-management page as a Flutter route and ties it to the current POI. While the view
 * exists, a PoiChangeSubscriber on PoiManager's POI stream rebroadcasts each change under
 * POI_CHANGE_ACTION. Its subscription is held in a CompositeSubscription and cleared in
 * onDestroyView. On onStart and on each onDismiss callback, the fragment asks PoiLicenseHelper to
 * show the license-signing dialog for the current POI. It dispatches Horn messages matched against
 * SHOP_MANAGE_URL both when the view is created and on dismiss.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.HornPageMessageManager;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.android.RenderMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ShopManagerFlutterFragment extends FlutterRouteFragment implements DismissListener {
    public static final String POI_CHANGE_ACTION = "WMBShopViewChangePoiInfo";
    public static final String SHOP_MANAGE_URL = "itakeawaybiz://shop-api.example/mtf?mtf_page=flap&flap_id=shop_manage&flap_entry=ShopManagePage&moduleName=waimai_e_flutter_operation";
    public static ChangeQuickRedirect changeQuickRedirect = null;
    public CompositeSubscription subscriptions = new CompositeSubscription();

    static {
        Paladin.record(-119176953527163064L);
    }

    @Override
    @NonNull
    public RenderMode getRenderMode() {
        // Texture mode renders Flutter into a TextureView instead of a SurfaceView.
        return RenderMode.texture;
    }

    @Override
    public void onStart() {
        super.onStart();
        selectPoiTab();
    }

    @Override // com.sankuai.wme.baseui.fragment.DismissListener
    public final void onDismiss() {
        AppLogger.logInfo("ShopManagerFlutterFragment", "onPageResume select poi tab###");
        OceanBuilder forPage = OceanBuilder.forPage(this);
        forPage.cid = "c_waimai_e_742h21bc";
        forPage.bid = "b_waimai_e_bgpvhymt_mc";
        // Builds and sends an Ocean event for this page using the cid and bid assigned just above,
        // then re-runs the license check.
        forPage.build().send();
        selectPoiTab();
        HornPageMessageManager.getInstance().dispatchMatchedMessages(SHOP_MANAGE_URL, null);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Each view creation adds one subscription to the composite, and onDestroyView clears it,
        // so a recreated view does not stack subscribers.
        Subscription subscribe = PoiManager.getInstance().observePoiInfo().subscribe(new PoiChangeSubscriber(this));
        this.subscriptions.add(subscribe);
        HornPageMessageManager.getInstance().dispatchMatchedMessages(SHOP_MANAGE_URL, null);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearSubscriptions();
    }

    private void clearSubscriptions() {
        CompositeSubscription compositeSubscription = this.subscriptions;
        if (compositeSubscription != null) {
            // clear() unsubscribes and removes the held subscriptions but leaves the composite
            // usable. That lets onCreateView add to it again if the view is rebuilt.
            compositeSubscription.clear();
        }
    }

    private void selectPoiTab() {
        PoiLicenseHelper.showLicenseSignDialog(PoiManager.getInstance().getPoiInfo(), getActivity());
    }

    private void subscribePoiInfo() {
        Subscription subscribe = PoiManager.getInstance().observePoiInfo().subscribe(new PoiChangeSubscriber(this));
        this.subscriptions.add(subscribe);
    }
}
