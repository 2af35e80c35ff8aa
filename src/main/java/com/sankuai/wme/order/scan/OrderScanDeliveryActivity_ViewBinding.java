/*
 * Binds the scan screen's views, looking up viewfinder_view and tv_open_light, and sends clicks on
 * tv_open_light to turnLight. unbind clears those fields and the click listener. After one unbind,
 * a second unbind throws.
 */
package com.sankuai.wme.order.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.qrscan.zxing.view.ViewfinderView;

public class OrderScanDeliveryActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity being bound, held until unbind; a null value means the bindings are cleared.
     */
    public OrderScanDeliveryActivity target;
    /**
     * Kept so unbind can remove the click listener it set.
     */
    public View source1;

    static {
        Paladin.record(7478089466623282360L);
    }

    @UiThread
    private OrderScanDeliveryActivity_ViewBinding(OrderScanDeliveryActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "16bec4b9e5738ca2167f300f8e5f1f06", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "16bec4b9e5738ca2167f300f8e5f1f06");
            return;
        }
    }

    @UiThread
    public OrderScanDeliveryActivity_ViewBinding(final OrderScanDeliveryActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "ddc3ad934fe7b3cb08af07657ec76bd9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "ddc3ad934fe7b3cb08af07657ec76bd9");
            return;
        }
        this.target = target;

        // A missing view or one of the wrong type throws, and the message uses the quoted
        // description.
        target.mViewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_view, "field 'mViewfinderView'", ViewfinderView.class);
        View view;
        // One lookup serves both the field and the click handler, as the description string says.
        view = Utils.findRequiredView(source, R.id.tv_open_light, "field 'mTvOpenLight' and method 'turnLight'");
        target.mTvOpenLight = Utils.castView(view, R.id.tv_open_light, "field 'mTvOpenLight'", TextView.class);
        source1 = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so fast taps
        // cannot toggle the torch twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.turnLight();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderScanDeliveryActivity target = this.target;
        // A second unbind throws here rather than clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mViewfinderView = null;
        target.mTvOpenLight = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // turnLight.
        source1.setOnClickListener(null);
        source1 = null;
    }
}
