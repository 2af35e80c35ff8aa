/*
 * Connects the activity's view fields and click methods to views found under a root view, and
 * keeps the clickable views so unbind can remove their listeners and null the activity's fields.
 * Both constructors ask PatchProxy whether a redirect applies through the static
 * changeQuickRedirect and dispatch to it when it does. The two-argument constructor then returns
 * before doing any binding, while the one-argument one has already bound by delegating first.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailOrderDeliveryMapActivity_ViewBinding implements Unbinder {
    /**
     * Static hook that PatchProxy.isSupport checks in both constructors; while it is null, the
     * normal binding path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public RetailOrderDeliveryMapActivity target;

    /**
     * Kept only so that unbind can detach the click listeners these views were given.
     */
    public View zoomInView;
    public View zoomOutView;
    public View outOfRangeView;
    public View jumpThirdMapView;

    @UiThread
    private RetailOrderDeliveryMapActivity_ViewBinding(RetailOrderDeliveryMapActivity target) {
        // Binds against the window's decor view, so every id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect = RetailOrderDeliveryMapActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1caa36a250e640919df0ac04b5e16eba", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1caa36a250e640919df0ac04b5e16eba");
        }
    }

    @UiThread
    public RetailOrderDeliveryMapActivity_ViewBinding(final RetailOrderDeliveryMapActivity target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18592b0e5941d5916e8abbfec135052c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18592b0e5941d5916e8abbfec135052c");
            return;
        }
        this.target = target;
        // The required-view lookups throw when an id is missing from the layout or has the wrong
        // type; the description strings name the field or method for that error.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        View view = Utils.findRequiredView(source, R.id.zoom_in, "field 'mZoomInImageView' and method 'zoomIn'");
        target.mZoomInImageView = Utils.castView(view, R.id.zoom_in, "field 'mZoomInImageView'", ImageView.class);
        zoomInView = view;
        // The debouncing listener drops repeated taps that come in quick succession before passing
        // the click to the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.zoomIn();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.zoom_out, "field 'mZoomOutImageView' and method 'zoomOut'");
        target.mZoomOutImageView = Utils.castView(view2, R.id.zoom_out, "field 'mZoomOutImageView'", ImageView.class);
        zoomOutView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.zoomOut();
            }
        });
        target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
        target.zoomPanel = Utils.findRequiredView(source, R.id.zoom_panel, "field 'zoomPanel'");
        target.txtOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'txtOrderNum'", TextView.class);
        target.txtOrderDistance = Utils.findRequiredViewAsType(source, R.id.txt_order_distance, "field 'txtOrderDistance'", TextView.class);
        target.txtOrderAddress = Utils.findRequiredViewAsType(source, R.id.txt_order_address, "field 'txtOrderAddress'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.txt_order_out_of_range, "field 'txtOutOfRange' and method 'call'");
        target.txtOutOfRange = Utils.castView(view3, R.id.txt_order_out_of_range, "field 'txtOutOfRange'", TextView.class);
        outOfRangeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.call();
            }
        });
        // This view only carries a click handler; the activity has no field for it.
        View view4 = Utils.findRequiredView(source, R.id.jump_third_map_app, "method 'jumpThirdMapApp'");
        jumpThirdMapView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.jumpThirdMapApp();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind fail with the IllegalStateException below,
        // not with a null dereference.
        RetailOrderDeliveryMapActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mapView = null;
            target.mZoomInImageView = null;
            target.mZoomOutImageView = null;
            target.bottomBar = null;
            target.zoomPanel = null;
            target.txtOrderNum = null;
            target.txtOrderDistance = null;
            target.txtOrderAddress = null;
            target.txtOutOfRange = null;
            // Removing the listeners stops the views from keeping the anonymous classes, and
            // through them the activity, reachable after unbind.
            this.zoomInView.setOnClickListener(null);
            this.zoomInView = null;
            this.zoomOutView.setOnClickListener(null);
            this.zoomOutView = null;
            this.outOfRangeView.setOnClickListener(null);
            this.outOfRangeView = null;
            this.jumpThirdMapView.setOnClickListener(null);
            this.jumpThirdMapView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
