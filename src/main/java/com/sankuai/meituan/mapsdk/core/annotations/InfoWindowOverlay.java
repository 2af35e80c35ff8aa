/*
 * Places a marker's info window on screen as a real Android view, not a rendered map object.
 * addToMap hands the container to the parent ViewGroup on the main thread, then calls
 * updatePosition. updatePosition uses computeOffset to project the marker's LatLng to a screen
 * point and shift it by the view size, the marker offsets and the icon anchor. show, hide and
 * release keep the isShown flag and the view tree in step, and report shown and released events
 * for the marker.
 */
package com.sankuai.meituan.mapsdk.core.annotations;

import android.graphics.Point;
import android.os.Build;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.interfaces.MarkerOverlay;
import com.sankuai.meituan.mapsdk.mapcore.utils.ThreadUtils;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

public final class InfoWindowOverlay extends Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6417374555457905756L);
    }
    public InfoWindowOverlay(MarkerOverlay marker, BridgeConstants mapRef) {
        super(marker, mapRef);
    }

    @Override
    public final void addToMap() {
        super.addToMap();
        // The view work runs inside a Runnable given to ThreadUtils.runOnMainThread, because views
        // may only be changed on the main thread; if the parent reference has been cleared,
        // nothing is attached.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public final void run() {
                if (parentRef.get() != null) {
                    ViewGroup viewGroup = parentRef.get();
                    // The layout params take infoView's current measured size; computeOffset,
                    // reached through updatePosition below, measures the view again before
                    // positioning.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                            infoView.getMeasuredWidth(),
                            infoView.getMeasuredHeight());
                    // View.setZ exists only from API 21, so older devices stack the container by
                    // the order in which views are added.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        infoWindowContainer.setZ(marker.getInfoWindowZIndex());
                    }
                    viewGroup.addView(infoWindowContainer, layoutParams);
                    updatePosition();
                }
            }
        });
    }

    @Override
    public final boolean show() {
        addToMap();
        // isShown becomes true only when there is an infoView to display, so show returns false
        // for a marker without one.
        if (infoView != null) {
            notifyShown(marker);
            isShown = true;
        }
        return isShown;
    }

    @Override
    public final void updatePosition() {
        if (infoWindowContainer != null) {
            float[] offset = computeOffset();
            if (offset != null) {
                infoWindowContainer.setX(offset[0]);
                infoWindowContainer.setY(offset[1]);
            }
        }
    }

    @Override
    public final void setRotation(float rotation) {
    }

    @Override
    public final void hide() {
        // Views are detached only while shown; the flag is cleared even when the container, view
        // or parent is already gone.
        if (isShown) {
            isShown = false;
            if (infoWindowContainer != null && infoView != null && parentRef.get() != null) {
                infoWindowContainer.removeView(infoView);
                parentRef.get().removeView(infoWindowContainer);
            }
        }
    }

    @Nullable
    private float[] computeOffset() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, its dispatched result is returned
        // and the body below is skipped.
        if (PatchProxy.isSupport(args, this, redirect, false, "9776fb82d068515710d6ec1c976e2d55",
                4611686018427387904L)) {
            return (float[]) PatchProxy.accessDispatch(args, this, redirect, false,
                    "9776fb82d068515710d6ec1c976e2d55");
        }
        float[] offsetFloat = null;
        LatLng latLng = marker.getPosition();
        // A null result makes updatePosition leave the container where it is.
        if (latLng == null || infoView == null) {
            return offsetFloat;
        }
        Point point = null;
        if (map != null && map != null && map.getProjection() != null) {
            point = map.getProjection().toScreenLocation(latLng);
        }
        if (point == null) {
            return null;
        }
        int x =  marker.getInfoWindowOffsetX() + marker.getOffsetX();
        int y = marker.getInfoWindowOffsetY() + marker.getOffsetY();
        // A MeasureSpec of 0 means UNSPECIFIED, so the view measures to its own preferred size.
        infoView.measure(0, 0);
        BitmapDescriptor icon = marker.getIcon();
        if (icon == null) {
            // With no single icon, the first entry of the icon array is used for the size and
            // anchor maths.
            BitmapDescriptor[] descriptors = marker.getIcons();
            if (descriptors != null && descriptors.length != 0) {
                icon = marker.getIcons()[0];
            }
        }
        // With no icon, the window is centred above the point: at (500,800) a 200x100 view gives
        // (400,700). With a 40x60 icon, anchor (0.5,1) and scale 1, it gives (400,640), which
        // lifts the window above the icon.
        if (icon == null) {
            offsetFloat = new float[]{
                    point.x - infoView.getMeasuredWidth() / 2f + x,
                    point.y - infoView.getMeasuredHeight() + y
            };
        } else {
            offsetFloat = new float[]{
                    point.x - infoView.getMeasuredWidth() / 2f +
                            icon.getWidth() * (0.5f - marker.getAnchorU()) * marker.getScale() + x,
                    point.y - infoView.getMeasuredHeight() - icon.getHeight() * marker.getAnchorV() * marker.getScale() + y
            };
        }
        return offsetFloat;
    }

    @Override
    public final void release() {
        // hide runs first because it needs parentRef and infoWindowContainer, which are cleared
        // next.
        hide();
        infoWindowContainer = null;
        parentRef = null;
        notifyReleased(marker);
    }
}
