/*
 * Binds OrderDeliveryMapActivity's views and click handlers from a layout root, and releases them
 * again. The public constructor finds each view by id and writes it into the activity's fields. It
 * also wires four clickable views with debounced listeners to zoomIn, zoomOut, call and
 * jumpThirdMapApp. The binding keeps its own references to those four views so that unbind can
 * detach their listeners. unbind may run only once; afterwards the activity's bound fields are
 * null.
 */
package com.sankuai.wme.order.today.map.ordermap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.MapView;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class OrderDeliveryMapActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-239976560471172068L);
    }

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set; all binding happens in the delegated constructor before the patch check below runs.
     */
    @UiThread
    private OrderDeliveryMapActivity_ViewBinding(OrderDeliveryMapActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        Object[] os = {activity};
        ChangeQuickRedirect redirect = OrderDeliveryMapActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "8cff25fa7bf199efc8d257556185326a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "8cff25fa7bf199efc8d257556185326a");
            return;
        }
    }

    /**
     * Each findRequired call fails with its quoted description when the id is missing from source,
     * so every id here must exist in the layout passed in.
     */
    @UiThread
    public OrderDeliveryMapActivity_ViewBinding(OrderDeliveryMapActivity target, View source) {
        Object[] os = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, redirect, false, "14584c4fa656f0e91a67053ba289eb41",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, redirect, false, "14584c4fa656f0e91a67053ba289eb41");
            return;
        }
        // Keeping the target lets unbind reach the activity's fields, and its null value later
        // marks the binding as cleared.
        this.activity = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
        // The untyped view is kept separately from the cast ImageView field so that unbind can
        // remove its listener without going through the activity.
        View mZoomInImageViewC = Utils.findRequiredView(source, R.id.zoom_in, "field 'mZoomInImageView' and method 'zoomIn'");
        target.mZoomInImageView = Utils.castView(mZoomInImageViewC, R.id.zoom_in, "field 'mZoomInImageView'", ImageView.class);
        this.zoomInView = mZoomInImageViewC;
        // The debouncing listener collapses rapid repeated taps into a single zoomIn call.
        mZoomInImageViewC.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.zoomIn();
            }
        });
        View mZoomOutImageViewC = Utils.findRequiredView(source, R.id.zoom_out, "field 'mZoomOutImageView' and method 'zoomOut'");
        target.mZoomOutImageView = Utils.castView(mZoomOutImageViewC, R.id.zoom_out, "field 'mZoomOutImageView'", ImageView.class);
        this.zoomOutView = mZoomOutImageViewC;
        mZoomOutImageViewC.setOnClickListener(new DebouncingOnClickListener() {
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
        // The out-of-range label is both a bound field and a click target that triggers call().
        View viewC = Utils.findRequiredView(source, R.id.txt_order_out_of_range, "field 'txtOutOfRange' and method 'call'");
        target.txtOutOfRange = Utils.castView(viewC, R.id.txt_order_out_of_range, "field 'txtOutOfRange'", TextView.class);
        this.outOfRangeView = viewC;
        viewC.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.call();
            }
        });
        // This view has no field on the activity; only the binding holds it, purely to attach and
        // later detach the jumpThirdMapApp handler.
        this.jumpThirdMapAppView = Utils.findRequiredView(source, R.id.jump_third_map_app, "method 'jumpThirdMapApp'");
        jumpThirdMapAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.jumpThirdMapApp();
            }
        });
    }

    /**
     * Clearing activity first means a second unbind finds null and throws, rather than nulling
     * fields twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDeliveryMapActivity target = this.activity;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.mapView = null;
        target.mZoomInImageView = null;
        target.mZoomOutImageView = null;
        target.bottomBar = null;
        target.zoomPanel = null;
        target.txtOrderNum = null;
        target.txtOrderDistance = null;
        target.txtOrderAddress = null;
        target.txtOutOfRange = null;

        // Removing the listeners drops the anonymous handlers, which captured target, so the views
        // no longer reference the activity.
        zoomInView.setOnClickListener(null);
        zoomInView = null;
        zoomOutView.setOnClickListener(null);
        zoomOutView = null;
        outOfRangeView.setOnClickListener(null);
        outOfRangeView = null;
        jumpThirdMapAppView.setOnClickListener(null);
        jumpThirdMapAppView = null;
    }

    /**
     * Set by the binding constructor and cleared by unbind; null means the bindings are gone.
     */
    public OrderDeliveryMapActivity activity;
    public View zoomInView;
    public View zoomOutView;
    public View outOfRangeView;
    public View jumpThirdMapAppView;
}
