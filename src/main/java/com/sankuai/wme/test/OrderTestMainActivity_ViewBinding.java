/*
 * Connects the four buttons in OrderTestMainActivity's layout to the activity's click methods and
 * disconnects them in unbind. The public constructor finds each button by id in a source view and
 * stores it in a private field. It then installs a debouncing listener that forwards the clicked
 * view to the matching activity method. No activity fields are written, so unbind only detaches
 * and releases the four buttons. Each method first lets PatchProxy dispatch to a registered patch,
 * and its own body is then skipped. Once target is null, whether after an earlier unbind or a
 * patched constructor, unbind throws.
 */
package com.sankuai.wme.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class OrderTestMainActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Serves only as a bound/unbound marker for unbind and as the receiver of the forwarded
     * clicks; none of its fields are assigned here.
     */
    private OrderTestMainActivity target;

    /**
     * Each of these four fields holds one button so that unbind can remove the listener installed
     * on it.
     */
    private View createConfigView;
    private View createUiTestDataView;
    private View uiTestView;
    private View testOrderView;

    @UiThread
    private OrderTestMainActivity_ViewBinding(OrderTestMainActivity target) {
        // By the time this patch check runs, the two-argument constructor has already bound all
        // four buttons through the decor view.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "6fdf9998c15a389676921ff20ece0f2f", 6917529027641081856L, new Class[]{OrderTestMainActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "6fdf9998c15a389676921ff20ece0f2f", new Class[]{OrderTestMainActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public OrderTestMainActivity_ViewBinding(final OrderTestMainActivity target, View source) {
        // When a patch is registered, no button gets a listener and target stays null, so a later
        // unbind throws.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "81d0b2028203fe4109e5bc5e6cde02bf", 6917529027641081856L, new Class[]{OrderTestMainActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "81d0b2028203fe4109e5bc5e6cde02bf", new Class[]{OrderTestMainActivity.class, View.class}, Void.TYPE);
        } else {
            // Assigned before any lookup, so if a lookup below throws, target is set even though
            // some buttons have no listener.
            this.target = target;

            View view;
            // Each lookup throws with the quoted method name if its id is absent from the layout.
            view = Utils.findRequiredView(source, R.id.create_config, "method 'create_config'");
            createConfigView = view;
            // The create_config listener. It, like the other three, captures target and is
            // debounced against rapid repeat clicks.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View p0) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "ae983f375f096a61247c4df2a407be5a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "ae983f375f096a61247c4df2a407be5a", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Forwards the click to create_config, which opens the config-building
                        // screen.
                        target.create_config(p0);
                    }
                }
            });
            // The create_ui_test_data button is wired in the same way, using its own stored field.
            view = Utils.findRequiredView(source, R.id.create_ui_test_data, "method 'create_ui_test_data'");
            createUiTestDataView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View p0) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "a8743b40e29bb0dea027336298060b9b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "a8743b40e29bb0dea027336298060b9b", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Forwards the click to create_ui_test_data, which opens the UI-data
                        // screen.
                        target.create_ui_test_data(p0);
                    }
                }
            });
            // The ui_test button follows the same pattern.
            view = Utils.findRequiredView(source, R.id.ui_test, "method 'ui_test'");
            uiTestView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View p0) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "25ca8dff02527f34d483ee59a1272450", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "25ca8dff02527f34d483ee59a1272450", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Forwards the click to ui_test, which opens the UI test screen.
                        target.ui_test(p0);
                    }
                }
            });
            // The test_order button, whose handler starts the mock-order screen directly.
            view = Utils.findRequiredView(source, R.id.test_order, "method 'test_order'");
            testOrderView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void doClick(View p0) {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "58dcf7e3ece8053b78e40c94b21baee1", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "58dcf7e3ece8053b78e40c94b21baee1", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Forwards the click to test_order.
                        target.test_order(p0);
                    }
                }
            });
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0647b617b7ab46fb01390f2aa905b4e9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0647b617b7ab46fb01390f2aa905b4e9", new Class[0], Void.TYPE);
            return;
        }
        // A null target means unbind already ran or binding never completed, so this throws rather
        // than dereferencing released views.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Removing each listener breaks the link from the button to the activity; the buttons are
        // then cleared in the same order they were bound.
        createConfigView.setOnClickListener(null);
        createConfigView = null;
        createUiTestDataView.setOnClickListener(null);
        createUiTestDataView = null;
        uiTestView.setOnClickListener(null);
        uiTestView = null;
        testOrderView.setOnClickListener(null);
        testOrderView = null;
    }
}
