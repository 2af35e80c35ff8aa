/*
 * Defines the contract between the wrapper-change activity, its presenter and its view. The
 * presenter is a LifecycleObserver, so once it is registered with getLifecycle().addObserver, as
 * the activity does, its annotated methods run on resume, pause and destroy. The view exposes its
 * icons and map view and shows titles and options, and setPresenter links it back to the
 * presenter.
 */
package com.sankuai.meituan.sladelivery.slawrapperchange;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.sladelivery.model.WmPoiLogisticsSLAInfoVo;
import com.sankuai.meituan.sladelivery.model.WmPoiLogisticsSLAOptionalWrapper;

import java.util.ArrayList;

public interface SlaChangeWrapperContactInterface {

    public interface SlaChangeWrapperPresenterInterface extends LifecycleObserver {
        /**
         * The activity passes its saved-state bundle here, which is null on a fresh launch.
         */
        void handleIntent(@Nullable Bundle args);

        /**
         * The activity calls this right after showOptionalWrapper when the wrapper request
         * succeeds.
         */
        void onDataLoaded();

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        void onDestroy();

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        void onPause();

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        void onResume();

        void refresh();

        /**
         * Called from the activity's onSaveInstanceState after the framework has saved its own
         * state.
         */
        void saveState(Bundle bundle);

        void showInfo(WmPoiLogisticsSLAInfoVo wmPoiLogisticsSLAInfoVo);

        void showOptionalWrapper(WmPoiLogisticsSLAOptionalWrapper wmPoiLogisticsSLAOptionalWrapper);

        void start();

        void stop();
    }

    public interface SlaChangeWrapperViewInterface {
        ImageView getAddIcon();

        ImageView getBackIcon();

        MapView getMapView();

        ImageView getEditIcon();

        void setPresenter(SlaChangeWrapperPresenterInterface slaChangeWrapperPresenter);

        void showOptions(ArrayList<WmPoiLogisticsSLAInfoVo> arrayList);

        void showSubtitle(String str);

        void showTitle(String str);
    }
}
