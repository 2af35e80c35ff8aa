/*
 * Relays each PoiInfo emitted by an RxJava stream as an app-local broadcast.
 * ShopManagerFlutterFragment subscribes an instance while its view exists. On every onNext the
 * subscriber reads that fragment's host activity and sends an Intent whose action string equals
 * the fragment's POI_CHANGE_ACTION.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation;

import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;

import rx.Subscriber;

public final class PoiChangeSubscriber extends Subscriber<PoiInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final ShopManagerFlutterFragment fragment;

    @Override // rx.Observer
    public final void onCompleted() {
    }

    @Override // rx.Observer
    public final void onError(Throwable th) {
    }

    public PoiChangeSubscriber(ShopManagerFlutterFragment shopManagerFlutterFragment) {
        this.fragment = shopManagerFlutterFragment;
    }

    @Override // rx.Observer
    public final void onNext(PoiInfo poiInfo) {
        // The PoiInfo value is not put into the Intent, so receivers learn only that a change
        // happened. When the fragment is detached, getActivity() is null and the event is dropped.
        Context activity = this.fragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent("WMBShopViewChangePoiInfo");
            // setPackage limits delivery to receivers inside this application.
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
        }
    }

    private void notifyPoiInfoChanged(PoiInfo poiInfo) {
        Context activity = this.fragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent("WMBShopViewChangePoiInfo");
            intent.setPackage(activity.getPackageName());
            activity.sendBroadcast(intent);
        }
    }
}
