/*
 * After the base class rebuilds and lays out the info window, draws the container into a bitmap.
 * It then hands that bitmap to the marker as its info window image, so the marker shows a picture
 * of the view instead of the live view.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import android.graphics.Bitmap;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mapcore.utils.DebugTag;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptorFactory;
import com.sankuai.meituan.mapsdk.maps.model.MarkerOptions;

public final class SnapshotInfoWindowOverlay extends InfoWindowOverlay {

    static {
        Paladin.record(-2633571856488377958L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the same options that the base constructor stores in markerOptions.
     */
    public MarkerOptions markerOptions2;

    public SnapshotInfoWindowOverlay(MarkerOptions markerOptions) {
        super(markerOptions);

        // super has already stored the options, so when PatchProxy takes over, the base field is
        // still set and only markerOptions2 stays unset.
        if (PatchProxy.isSupport(new Object[]{markerOptions}, this, changeQuickRedirect, false, "d0151e4ac3404f11e2a1160ff9d2c717", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{markerOptions}, this, changeQuickRedirect, false, "d0151e4ac3404f11e2a1160ff9d2c717");
            return;
        }

        this.markerOptions2 = markerOptions;
    }

    @Override
    public final void updateInfoWindow() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c80b05c3066025d245a3a3bb5c9fef5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c80b05c3066025d245a3a3bb5c9fef5");
            return;
        }

        super.updateInfoWindow();
        // Draws the container with the child that super just added; viewToBitmap may return null.
        Bitmap bitmap = DebugTag.viewToBitmap(infoContainer);
        if (bitmap == null) {
            // Fallback one-pixel bitmap whose single ARGB value 0 is fully transparent, so the
            // marker still gets an image.
            bitmap = Bitmap.createBitmap(new int[]{0},1,1, Bitmap.Config.ARGB_8888);
        }
        IMTMarker marker = markerData.getMarker();
        // Without a marker the bitmap is dropped and the image is left unchanged.
        if (marker == null) {
            return;
        }
        marker.setInfoWindowImage(BitmapDescriptorFactory.fromBitmap(bitmap));
    }
}
