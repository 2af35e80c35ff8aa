/*
 * Shows a marker's info window as a child view stacked over the map view. updateInfoWindow lets
 * the base overlay refresh, then defers adding the info container to the map view and reporting
 * its measured size to the marker; onAnchorMoved later moves that container along with its anchor.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapsdk.mapcore.utils.ThreadUtils;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;

/**
 * 使用自定义layer悬浮于 mapView 之上
 */
public final class MarkerInfoWindow extends InfoWindowOverlay {

    static {
        Paladin.record(-6814775261671940755L);
    }

    public MarkerInfoWindow(MarkerOptions options) {
        super(options);
    }

    @Override
    public void updateInfoWindow() {
        super.updateInfoWindow();
        // Attaching is deferred through ThreadUtils.post, and the layout params read the info
        // view's measured size, which is 0 by 0 if the view was never measured.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                // Returns without attaching once the map view reference has been released.
                if (mapViewRef == null || mapViewRef.get() == null) {
                    return;
                }
                final ViewGroup container = mapViewRef.get();
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(infoWindowView.getMeasuredWidth(),
                        infoWindowView.getMeasuredHeight());
                IMTMarker iMarker = markerData.getMarker();
                // setZ exists only from API 21, so on older devices the window's z index is not
                // applied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && iMarker != null){
                    infoContainer.setZ(iMarker.getInfoWindowZIndex());
                }
                container.addView(infoContainer, layoutParams);
                if (iMarker != null) {
                    iMarker.setViewCalloutSize(infoWindowView.getMeasuredWidth(), infoWindowView.getMeasuredHeight());
                }
            }
        });
    }

    @Override
    public void onAnchorMoved(final float offsetLeft, final float offsetTop) {
        if (infoContainer == null) return;
        // These set the container's position directly, so each call replaces the previous position
        // rather than adding to it.
        infoContainer.setX(offsetLeft);
        infoContainer.setY(offsetTop);
    }

    private void hide() {
        if (infoContainer == null) return;
        if (infoContainer != null) {
            // INVISIBLE hides the window but keeps it attached and laid out, so show can restore
            // it.
            infoContainer.setVisibility(View.INVISIBLE);
        }
    }

    private void show() {
        if (infoContainer == null) return;
        if (infoContainer != null) {
            infoContainer.setVisibility(View.VISIBLE);
        }
    }

}
