/*
 * Contract between a delivery-area map screen and its presenter: the view hands out its map, zoom
 * and home image views and shows tips, a title and area lists, while the presenter loads data,
 * reacts to map readiness, back presses and panel expansion, and saves or restores its state
 * through a Bundle.
 */
package com.sankuai.meituan.sladelivery.slawrapperdetail;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Bundle;
import android.widget.ImageView;

import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.sladelivery.model.WmPoiSLASpAreaVo;

import java.util.ArrayList;

public interface SlaDeliveryContactInterface {

    interface SlaDeliveryView {

        void setPresenter(SlaDeliveryPresenterInterface presenter);

        void setBottomTip(String tip);

        void showTopTip(boolean show, String tip);

        void hideDeliveryPanel();

        ImageView getHomeImageView();

        MapView getMapView();

        ImageView getZoomOutView();

        ImageView getZoomInView();

        void setWrapperTitle(String title);

        void showDeliveryAreas(ArrayList<WmPoiSLASpAreaVo> areas);
    }

    /**
     * Because it is a LifecycleObserver, the presenter has onPause, onResume and onDestroy called
     * on those events once it is added to a Lifecycle; every other method here must be called by
     * the host.
     */
    interface SlaDeliveryPresenterInterface extends LifecycleObserver {
        void loadData();

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy();

        void onBackPressed();

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        void onPause();

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume();

        void onMapReady();

        void refreshArea();

        void restoreState(Bundle bundle);

        void saveState(Bundle bundle);

        void setExpanded(boolean expanded, int offset);

        boolean isExpanded();

        boolean isLoading();
    }
}
