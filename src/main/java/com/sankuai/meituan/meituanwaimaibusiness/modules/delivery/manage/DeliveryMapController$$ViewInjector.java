/*
 * Binds the delivery map screen's views into a DeliveryMapController and wires up its three
 * buttons. inject finds the map view and the zoom-in, zoom-out and home icons under the given root
 * and stores them in the controller's public fields. It also attaches click listeners that call
 * zoomIn, zoomOut and homeRestraunt, while reset nulls the same four fields. Every method first
 * asks PatchProxy whether a Robust patch held in changeQuickRedirect replaces it; if one does, the
 * patch runs and the method's own body is skipped.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class DeliveryMapController$$ViewInjector {
    /**
     * Robust patch hook consulted by the constructor and both static methods; while no patch is
     * installed here, their normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public DeliveryMapController$$ViewInjector() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ba7e049cc4d484d23158ecf871f6a7a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ba7e049cc4d484d23158ecf871f6a7a", new Class[0], Void.TYPE);
        }
    }

    /**
     * finder knows how to search obj, the root holding the layout, for ids. The controller already
     * exists at this point: its own constructor calls ButterKnife.inject before it reads mMapView,
     * so every field set here must be filled before that constructor continues.
     */
    public static void inject(ButterKnife.Finder finder, DeliveryMapController deliveryMapController, Object obj) {
        Exist.report(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{finder, deliveryMapController, obj}, null, changeQuickRedirect, true, "fa51e8e9ceb15d1e54219f25f25283d0", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, DeliveryMapController.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, deliveryMapController, obj}, null, changeQuickRedirect, true, "fa51e8e9ceb15d1e54219f25f25283d0", new Class[]{ButterKnife.Finder.class, DeliveryMapController.class, Object.class}, Void.TYPE);
            return;
        }
        // findRequiredView fails when the id is absent from obj and uses the description string to
        // name the field in that error, so a layout without view_mapview stops injection here.
        deliveryMapController.mMapView = (MapView) finder.findRequiredView(obj, R.id.view_mapview, "field 'mMapView'");
        // Each button view is fetched once, cast for the field and reused as the click target, so
        // the field and its listener refer to the same view.
        View findRequiredView = finder.findRequiredView(obj, R.id.zoom_in, "field 'mZoomInImageView' and method 'zoomIn'");
        deliveryMapController.mZoomInImageView = (ImageView) findRequiredView;
        // The listener captures the controller, so each tap on the zoom-in icon reaches that
        // controller's zoomIn unless a patch takes the call.
        findRequiredView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.report(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "56418c5d1b726d63e9fc99711291287e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "56418c5d1b726d63e9fc99711291287e", new Class[]{View.class}, Void.TYPE);
                } else {
                    deliveryMapController.zoomIn();
                }
            }
        });
        View findRequiredView2 = finder.findRequiredView(obj, R.id.zoom_out, "field 'mZoomOutImageView' and method 'zoomOut'");
        deliveryMapController.mZoomOutImageView = (ImageView) findRequiredView2;
        findRequiredView2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.report(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3f37a826d0e02026cdf502da3fe3a66b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3f37a826d0e02026cdf502da3fe3a66b", new Class[]{View.class}, Void.TYPE);
                } else {
                    deliveryMapController.zoomOut();
                }
            }
        });
        // The home icon's handler reframes the camera on the current zone through homeRestraunt;
        // while no zone is set, the tap changes nothing.
        View findRequiredView3 = finder.findRequiredView(obj, R.id.img_home_restraunt, "field 'mImgHomeRestraunt' and method 'homeRestraunt'");
        deliveryMapController.mImgHomeRestraunt = (ImageView) findRequiredView3;
        findRequiredView3.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.report(Exist.isActive() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "bb5413c1cd8de898dc7cc2ed41d0445c", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "bb5413c1cd8de898dc7cc2ed41d0445c", new Class[]{View.class}, Void.TYPE);
                } else {
                    deliveryMapController.homeRestraunt();
                }
            }
        });
    }

    /**
     * Drops the four view references so the controller stops holding the layout; aMap, the marker
     * and the zone keep their values. A camera callback arriving after this would reach
     * setZoomInEnabled with a null button.
     */
    public static void reset(DeliveryMapController deliveryMapController) {
        Exist.report(Exist.isActive() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{deliveryMapController}, null, changeQuickRedirect, true, "5158f8bad23e43e8bbd65c8f9ee2a1fc", 4611686018427387904L, new Class[]{DeliveryMapController.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{deliveryMapController}, null, changeQuickRedirect, true, "5158f8bad23e43e8bbd65c8f9ee2a1fc", new Class[]{DeliveryMapController.class}, Void.TYPE);
            return;
        }
        deliveryMapController.mMapView = null;
        deliveryMapController.mZoomInImageView = null;
        deliveryMapController.mZoomOutImageView = null;
        deliveryMapController.mImgHomeRestraunt = null;
    }
}
