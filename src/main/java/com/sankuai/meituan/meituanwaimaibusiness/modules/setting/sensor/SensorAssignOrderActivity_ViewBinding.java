/*
 * Binds four required Button views from a layout root onto SensorAssignOrderActivity fields, and
 * sends a click on each to its own method on that activity. Each view is kept here so that unbind
 * can later detach its listener. The public constructor does every lookup in a fixed sequence, and
 * binding fails at once if an id is missing or its view is not a Button. unbind may be called once
 * after binding; it nulls the activity's fields and removes the listeners. Each member also asks
 * PatchProxy first and, where support is reported, hands the call to accessDispatch.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class SensorAssignOrderActivity_ViewBinding implements Unbinder {
    /**
     * Shared by all instances and passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SensorAssignOrderActivity target;
    /**
     * These four fields keep the found views only so that unbind can clear their click listeners;
     * the activity's Button fields are cleared separately.
     */
    private View zpView;
    private View zbView;
    private View ksView;
    private View zszjView;

    @UiThread
    private SensorAssignOrderActivity_ViewBinding(SensorAssignOrderActivity target) {
        // Delegates with the window's decor view as the root, so the full binding runs before the
        // patch check below, and that check cannot skip it.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "983799e0797826ee8915f001a90f5311", 6917529027641081856L, new Class[]{SensorAssignOrderActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "983799e0797826ee8915f001a90f5311", new Class[]{SensorAssignOrderActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public SensorAssignOrderActivity_ViewBinding(final SensorAssignOrderActivity target, View source) {
        // When a patch is supported, the dispatched code replaces the whole body: no field or
        // listener is set, and this.target stays null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "466c7b9f4f3f20be6d2523d852e1cfbc", 6917529027641081856L, new Class[]{SensorAssignOrderActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "466c7b9f4f3f20be6d2523d852e1cfbc", new Class[]{SensorAssignOrderActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // If bt_zp is absent, findRequiredView fails with a message naming field 'mBtZp' and
        // method 'getZpOrder'; castView then requires the view to be a Button.
        View view = Utils.findRequiredView(source, R.id.bt_zp, "field 'mBtZp' and method 'getZpOrder'");
        target.mBtZp = Utils.castView(view, R.id.bt_zp, "field 'mBtZp'", Button.class);
        this.zpView = view;
        // The listener captures the constructor's target parameter, not this.target, so this view
        // holds the activity until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.SensorAssignOrderActivity_ViewBinding.1
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                // A supported patch handles the click instead of getZpOrder; the other three
                // listeners follow the same pattern.
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "4e2fdd61826887fa82f4d7962fa7b6e9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "4e2fdd61826887fa82f4d7962fa7b6e9", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.getZpOrder();
                }
            }
        });
        // Same steps for bt_zb, routed to getZbOrder; if an earlier lookup throws, this one and
        // those after it never run.
        View view2 = Utils.findRequiredView(source, R.id.bt_zb, "field 'mBtZb' and method 'getZbOrder'");
        target.mBtZb = Utils.castView(view2, R.id.bt_zb, "field 'mBtZb'", Button.class);
        this.zbView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.SensorAssignOrderActivity_ViewBinding.2
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view3) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view3}, this, changeQuickRedirect, false, "9069b89c7ea0ccae97d73326eabfa59d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view3}, this, changeQuickRedirect, false, "9069b89c7ea0ccae97d73326eabfa59d", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.getZbOrder();
                }
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.bt_ks, "field 'mBtKs' and method 'getKsOrder'");
        target.mBtKs = Utils.castView(view3, R.id.bt_ks, "field 'mBtKs'", Button.class);
        this.ksView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.SensorAssignOrderActivity_ViewBinding.3
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view4) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view4}, this, changeQuickRedirect, false, "038a840afdba84aee5815f780d88b0c2", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view4}, this, changeQuickRedirect, false, "038a840afdba84aee5815f780d88b0c2", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.getKsOrder();
                }
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.bt_zszj, "field 'mBtZszj' and method 'getZszjOrder'");
        target.mBtZszj = Utils.castView(view4, R.id.bt_zszj, "field 'mBtZszj'", Button.class);
        this.zszjView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.setting.sensor.SensorAssignOrderActivity_ViewBinding.4
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view5) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view5}, this, changeQuickRedirect, false, "ca56b88151575fb2416625938b21e387", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view5}, this, changeQuickRedirect, false, "ca56b88151575fb2416625938b21e387", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.getZszjOrder();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "97ba95f1973e6ef396f56541511db65a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "97ba95f1973e6ef396f56541511db65a", new Class[0], Void.TYPE);
            return;
        }
        SensorAssignOrderActivity target = this.target;
        // A second call finds target already null and throws, because the line below clears it
        // before any other step.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBtZp = null;
        target.mBtZb = null;
        target.mBtKs = null;
        target.mBtZszj = null;
        // Removing each listener drops the anonymous class that holds the activity; nulling the
        // field then releases the view from this binder.
        this.zpView.setOnClickListener(null);
        this.zpView = null;
        this.zbView.setOnClickListener(null);
        this.zbView = null;
        this.ksView.setOnClickListener(null);
        this.ksView = null;
        this.zszjView.setOnClickListener(null);
        this.zszjView = null;
    }
}
