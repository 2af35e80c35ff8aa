/*
 * Wires a WeekSelectPopupWindow to its inflated layout. The constructor looks up the checked group
 * and the cancel and done buttons by id. It stores the group into the popup's field and attaches
 * debounced click listeners that forward to onClickCancel and onClickDone. The two buttons are
 * kept here so unbind can detach their listeners and null the popup's field. ButterKnife.bind in
 * the popup's setup creates this binding with the inflated root, and it can be unbound once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class WeekSelectPopupWindow_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeRedirect;
    /**
     * Non-null while bound; unbind treats null as already cleared.
     */
    private WeekSelectPopupWindow target;
    /**
     * Held only so unbind can remove this button's listener.
     */
    private View cancelView;
    private View doneView;

    /**
     * Each lookup throws if its id is missing from the layout or the view has the wrong type, so
     * the layout must contain all three views.
     */
    @UiThread
    public WeekSelectPopupWindow_ViewBinding(WeekSelectPopupWindow weekSelectPopupWindow, View view) {
        if (PatchProxy.isSupport(new Object[]{weekSelectPopupWindow, view}, this, changeRedirect, false, "10b9b71001b45c34f38abf2409063a89", 6917529027641081856L, new Class[]{WeekSelectPopupWindow.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{weekSelectPopupWindow, view}, this, changeRedirect, false, "10b9b71001b45c34f38abf2409063a89", new Class[]{WeekSelectPopupWindow.class, View.class}, Void.TYPE);
            return;
        }
        this.target = weekSelectPopupWindow;
        weekSelectPopupWindow.checkedGroup = Utils.findRequiredViewAsType(view, R.id.id_popup_week_select_checked_group, "field 'checkedGroup'", ViewGroup.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.popup_week_cancel, "method 'onClickCancel'");
        this.cancelView = findRequiredView;
        // Debounced so that rapid repeat taps are filtered instead of each reaching the handler.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View view) {
                Exist.consume(Exist.probe() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "f4035a1894770266b9315230d89c5d4e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "f4035a1894770266b9315230d89c5d4e", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Calls the popup captured from the constructor parameter rather than the
                    // target field.
                    weekSelectPopupWindow.onClickCancel();
                }
            }
        });
        // Same pattern as cancel; the done button has no field in the popup, so only the listener
        // and this reference exist.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.popup_week_done, "method 'onClickDone'");
        this.doneView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final void doClick(View view) {
                Exist.consume(Exist.probe() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeRedirect, false, "c752795929d5a6b32bf3c97ebf4a6bcd", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeRedirect, false, "c752795929d5a6b32bf3c97ebf4a6bcd", new Class[]{View.class}, Void.TYPE);
                } else {
                    weekSelectPopupWindow.onClickDone();
                }
            }
        });
    }

    /**
     * Detaches both listeners and clears the popup's group reference. A second call finds target
     * null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        Exist.consume(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "2e3aa60472335ce4cc62f4f66648373b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "2e3aa60472335ce4cc62f4f66648373b", new Class[0], Void.TYPE);
            return;
        }
        WeekSelectPopupWindow weekSelectPopupWindow = this.target;
        if (weekSelectPopupWindow != null) {
            this.target = null;
            weekSelectPopupWindow.checkedGroup = null;
            // Removing the listener drops the anonymous listener's reference to the popup, so the
            // button no longer keeps the popup alive.
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.doneView.setOnClickListener(null);
            this.doneView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

}
