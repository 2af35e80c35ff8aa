/*
 * Binds an OrderCreateTestConfigActivity's views to its fields and connects the save_config
 * button's click to its saveConfig method, then undoes both in unbind. The public constructor
 * finds the shop Spinner, the order-nodes RecyclerView and the config-name EditText in a source
 * view and writes them into the activity's fields. It keeps the save button itself privately so
 * unbind can detach its listener. Each method first asks PatchProxy whether a patch is registered
 * for it; if one is, the call goes there and the method's own body is skipped.
 */
package com.sankuai.wme.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class OrderCreateTestConfigActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields this binding fills. It is non-null only between a completed bind
     * and the first unbind, which uses null here to detect a repeated call.
     */
    private OrderCreateTestConfigActivity target;

    /**
     * Held only so unbind can remove the click listener set on the save_config view.
     */
    private View saveConfigView;

    @UiThread
    private OrderCreateTestConfigActivity_ViewBinding(OrderCreateTestConfigActivity target) {
        // Delegates with the window's decor view as the search root, so the whole binding is
        // finished before the patch check below runs.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "4944834b15d0ace0b77d74e28fd422ab", 6917529027641081856L, new Class[]{OrderCreateTestConfigActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "4944834b15d0ace0b77d74e28fd422ab", new Class[]{OrderCreateTestConfigActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public OrderCreateTestConfigActivity_ViewBinding(final OrderCreateTestConfigActivity target, View source) {
        // When a patch is registered it receives both arguments and the else body never runs,
        // which leaves target null and no field bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6851e863f747eb11d9c36a8b6c0ff436", 6917529027641081856L, new Class[]{OrderCreateTestConfigActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6851e863f747eb11d9c36a8b6c0ff436", new Class[]{OrderCreateTestConfigActivity.class, View.class}, Void.TYPE);
        } else {
            this.target = target;

            View view;
            // findRequiredViewAsType throws with the quoted field name when the id is missing from
            // the layout or the view has another class, so a layout change fails here rather than
            // as a later null.
            target.chooseShop = Utils.findRequiredViewAsType(source, R.id.choose_shop, "field 'chooseShop'", Spinner.class);
            target.orderNodesRecycleView = Utils.findRequiredViewAsType(source, R.id.order_nodes, "field 'orderNodesRecycleView'", RecyclerView.class);
            target.configName = Utils.findRequiredViewAsType(source, R.id.config_name, "field 'configName'", EditText.class);
            view = Utils.findRequiredView(source, R.id.save_config, "method 'saveConfig'");
            saveConfigView = view;
            // The anonymous listener captures target, so the view keeps the activity reachable
            // until unbind removes it. The debouncing base suppresses repeat clicks that arrive in
            // quick succession.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View p0) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "60911b3f070bab34a24a282fb73307e9", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "60911b3f070bab34a24a282fb73307e9", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Forwards the clicked view to the activity's saveConfig handler.
                        target.saveConfig(p0);
                    }
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d824c37c89167428d31b359c62fef0b2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d824c37c89167428d31b359c62fef0b2", new Class[0], Void.TYPE);
            return;
        }
        // Copying to a local and then nulling the field makes a second unbind fail the null check
        // and throw instead of touching released views.
        OrderCreateTestConfigActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's references to views of a layout that may be torn down.
        target.chooseShop = null;
        target.orderNodesRecycleView = null;
        target.configName = null;

        // Removing the listener breaks the view-to-activity link that the anonymous listener
        // created.
        saveConfigView.setOnClickListener(null);
        saveConfigView = null;
    }
}
