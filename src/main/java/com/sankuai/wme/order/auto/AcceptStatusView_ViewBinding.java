/*
 * Binds and clears the view fields of an AcceptStatusView for ButterKnife. The constructor looks
 * up each id in the inflated source view and stores the result on the target, and unbind sets the
 * same fields back to null. The two calls pair up, and unbind can succeed only once per binding.
 */
package com.sankuai.wme.order.auto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class AcceptStatusView_ViewBinding<T extends AcceptStatusView> implements Unbinder {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    public T target;

    static {
        Paladin.record("1d70ab34b7bc3e0b40c65d93168897b6");
    }

    @UiThread
    public AcceptStatusView_ViewBinding(T target, View source) {
        // If PatchProxy takes the call, no field is assigned and target stays null.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, quickRedirect, false, "ea42be0e6e23e9768ac7bfce40b898dc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, quickRedirect, false, "ea42be0e6e23e9768ac7bfce40b898dc");
            return;
        }

        this.target = target;

        // The required lookups fail when an id is missing or has the wrong view type, and the
        // quoted field name goes into that error message.
        target.tvAcceptMode = Utils.findRequiredViewAsType(source, R.id.tv_accept_mode, "field 'tvAcceptMode'", TextView.class);
        // divider is declared as a plain View, so the untyped lookup with no cast is enough.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.ivPrinterStatus = Utils.findRequiredViewAsType(source, R.id.iv_printer_status, "field 'ivPrinterStatus'", ImageView.class);
        target.rlPrinterStatus = Utils.findRequiredViewAsType(source, R.id.rl_printer_status, "field 'rlPrinterStatus'", RelativeLayout.class);
        target.mAutoAcceptTitle = Utils.findRequiredViewAsType(source, R.id.order_auto_accept_title, "field 'mAutoAcceptTitle'", TextView.class);
        target.mSetPrinter = Utils.findRequiredViewAsType(source, R.id.set_printer_title, "field 'mSetPrinter'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "a0247b1d0b03b4f469491123ee075bdd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "a0247b1d0b03b4f469491123ee075bdd");
            return;
        }

        T target = this.target;
        // A second call, after target has been cleared, throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvAcceptMode = null;
        target.divider = null;
        target.ivPrinterStatus = null;
        target.rlPrinterStatus = null;
        target.mAutoAcceptTitle = null;
        target.mSetPrinter = null;

        // Clearing target last marks this binding as spent for the check above.
        this.target = null;
    }
}
