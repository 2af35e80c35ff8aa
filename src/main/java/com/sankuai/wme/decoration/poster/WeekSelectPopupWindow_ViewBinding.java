/*
 * Connects a WeekSelectPopupWindow to its inflated content view. The constructor looks up the
 * checked-group container and the cancel and done views, and routes their clicks to the popup's
 * handlers. unbind reverses every one of those steps. Each method first asks PatchProxy whether a
 * patch replaces it; if so, it dispatches there and skips its own body. unbind can succeed only
 * once per binder, because it nulls target.
 */
package com.sankuai.wme.decoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class WeekSelectPopupWindow_ViewBinding<T extends WeekSelectPopupWindow> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    protected T target;
    /**
     * Kept so unbind can detach the click listener, because the popup gets no field for the cancel
     * or done views.
     */
    private View cancelView;
    private View doneView;

    static {
        PaladinResolver.register("a3855c13d4164c23d8898cdfed869b13");
    }

    @UiThread
    public WeekSelectPopupWindow_ViewBinding(final T t, View view) {
        if (PatchProxy.isSupport(new Object[]{t, view}, this, changeQuickRedirect, false, "6c4cca1f2ddc88482ef2f7be1e0ef12d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{t, view}, this, changeQuickRedirect, false, "6c4cca1f2ddc88482ef2f7be1e0ef12d");
            return;
        }
        this.target = t;
        // findRequiredViewAsType throws if the id is missing or the view is not a ViewGroup, so a
        // layout without this container fails at binding time rather than later.
        t.checkedGroup = Utils.findRequiredViewAsType(view, R.id.id_popup_week_select_checked_group, "field 'checkedGroup'", ViewGroup.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.popup_week_cancel, "method 'onClickCancel'");
        this.cancelView = findRequiredView;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap reaches onClickCancel
        // once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "227087c8858e76706f53ad434d2cd66f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "227087c8858e76706f53ad434d2cd66f");
                } else {
                    // t is captured at bind time, so the handler keeps reaching the popup for as
                    // long as this listener stays attached.
                    t.onClickCancel();
                }
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.popup_week_done, "method 'onClickDone'");
        this.doneView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "fa351b1513048aaa7dae7dcc46bb7e67", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "fa351b1513048aaa7dae7dcc46bb7e67");
                } else {
                    t.onClickDone();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bbc9eed2608af471dd43938628710876", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bbc9eed2608af471dd43938628710876");
            return;
        }
        T t = this.target;
        // A second unbind finds target already null and throws instead of quietly doing nothing.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.checkedGroup = null;
        // Each listener is removed before its reference is dropped, so the detached views no
        // longer hold callbacks into the popup.
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
        this.doneView.setOnClickListener(null);
        this.doneView = null;
        this.target = null;
    }
}
