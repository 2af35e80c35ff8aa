/*
 * Binds the RecyclerView of an OrderCreateUIDataActivity to its recyclerView field and routes
 * clicks on the create_ui_test_data button to its createConfigListData method. The public
 * constructor performs the lookup against a given source view and stores the button so that unbind
 * can later detach its listener and clear the field. Each method first offers the call to
 * PatchProxy; a registered patch takes over and the rest of the body is skipped. unbind succeeds
 * once per bind; a second call finds target null and throws.
 */
package com.sankuai.wme.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class OrderCreateUIDataActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by a completed bind and cleared by unbind; null marks the bindings as released.
     */
    private OrderCreateUIDataActivity target;

    /**
     * Retained only so unbind can clear the listener on the create_ui_test_data view.
     */
    private View createConfigListDataView;

    @UiThread
    private OrderCreateUIDataActivity_ViewBinding(OrderCreateUIDataActivity target) {
        // The two-argument constructor does the lookup against the decor view before this patch
        // check is reached.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "0b579036c2c8ec8c680bbb6a24e79af9", 6917529027641081856L, new Class[]{OrderCreateUIDataActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "0b579036c2c8ec8c680bbb6a24e79af9", new Class[]{OrderCreateUIDataActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public OrderCreateUIDataActivity_ViewBinding(final OrderCreateUIDataActivity target, View source) {
        // If a patch takes this constructor, target stays null and recyclerView is left unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "7cf1006c2c5fdfccbaffc9e2035f22ae", 6917529027641081856L, new Class[]{OrderCreateUIDataActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "7cf1006c2c5fdfccbaffc9e2035f22ae", new Class[]{OrderCreateUIDataActivity.class, View.class}, Void.TYPE);
        } else {
            this.target = target;

            View view;
            // Throws, naming recyclerView, if recycle_view is absent or is not a RecyclerView.
            target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
            // The quoted method name appears in the exception message if create_ui_test_data is
            // not found.
            view = Utils.findRequiredView(source, R.id.create_ui_test_data, "method 'createConfigListData'");
            createConfigListDataView = view;
            // Clicks repeated in quick succession are suppressed by the debouncing base class. The
            // listener holds target until unbind detaches it.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View p0) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "ef1d86858110c3bff9558bc89874ee87", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "ef1d86858110c3bff9558bc89874ee87", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Hands the clicked view to the activity's createConfigListData handler.
                        target.createConfigListData(p0);
                    }
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5917dfbac00f769ca5bf5aafae9e1e70", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5917dfbac00f769ca5bf5aafae9e1e70", new Class[0], Void.TYPE);
            return;
        }
        // Reading target into a local before nulling the field lets the null check catch a
        // repeated unbind.
        OrderCreateUIDataActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;

        // Detaching the listener releases the activity reference held through the view.
        createConfigListDataView.setOnClickListener(null);
        createConfigListDataView = null;
    }
}
