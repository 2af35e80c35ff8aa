/*
 * Binds a ComplaintBusinessResultActivity to its layout for Butter Knife. The constructor fills
 * the activity's button, title and tip fields and attaches debounced listeners that call
 * onClickButton and onClickHistory. The button view serves as both a field and a click source,
 * while the history view is only a click source. Both clickable views are kept in this binder so
 * unbind can detach their listeners before it clears the fields and the target.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.bd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ComplaintBusinessResultActivity_ViewBinding<T extends ComplaintBusinessResultActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;
    /**
     * Same View as target.button, held here so unbind can still remove its listener after the
     * activity field is cleared.
     */
    private View buttonView;
    /**
     * Kept only for listener removal; the activity has no field for the history view.
     */
    private View historyView;

    static {
        Paladin.record("472db13fc718c4b77fcc90ef70fcd229");
    }

    @UiThread
    public ComplaintBusinessResultActivity_ViewBinding(final T target, View view) {
        Object[] args = {target, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch handles the constructor, no view is bound and target stays null, so a later
        // unbind would throw.
        if (PatchProxy.isSupport(args, this, redirect, false, "9ce1c6a495f626a16a27b08eef3e784c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "9ce1c6a495f626a16a27b08eef3e784c");
            return;
        }
        this.target = target;
        // Looked up once untyped and cast below, so the field and the listener share one View; the
        // description names both uses for the missing-view error.
        View buttonFound = Utils.findRequiredView(view, R.id.id_complain_business_button, "field 'button' and method 'onClickButton'");
        // castView fails with the field name if the found view is not a Button.
        target.button = Utils.castView(buttonFound, R.id.id_complain_business_button, "field 'button'", Button.class);
        this.buttonView = buttonFound;
        // Attaching the listener between field lookups is harmless: the constructor runs on the UI
        // thread, so no click can be delivered before binding finishes.
        buttonFound.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View clicked) {
                Object[] clickArgs = {clicked};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "ab14308a53ea2d702e8c91a4f9821058", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "ab14308a53ea2d702e8c91a4f9821058");
                    return;
                }
                target.onClickButton();
            }
        });
        // These two are plain fields without listeners, so the binder stores nothing extra for
        // them.
        target.tv_title = Utils.findRequiredViewAsType(view, R.id.id_complain_business_title, "field 'tv_title'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(view, R.id.id_complain_business_result_tip, "field 'tv_tip'", TextView.class);
        // Only a method is bound here, so the description mentions onClickHistory alone.
        View historyFound = Utils.findRequiredView(view, R.id.id_complain_business_history, "method 'onClickHistory'");
        this.historyView = historyFound;
        historyFound.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View clicked) {
                Object[] clickArgs = {clicked};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "8cbb95ac951b909640fec2ee5836fd84", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "8cbb95ac951b909640fec2ee5836fd84");
                    return;
                }
                // Forwards to the handler that opens the history route and then finishes the
                // activity.
                target.onClickHistory();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "714428f103cda8e424fa0e3249658ba1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "714428f103cda8e424fa0e3249658ba1");
            return;
        }
        T target = this.target;
        // target doubles as the bound flag: it is null after a first unbind, so a second call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.button = null;
        target.tv_title = null;
        target.tv_tip = null;
        // Each listener is detached before its reference is dropped, because the anonymous
        // listeners capture target and would keep the activity reachable from the views.
        this.buttonView.setOnClickListener(null);
        this.buttonView = null;
        this.historyView.setOnClickListener(null);
        this.historyView = null;
        // Cleared last, so target becomes null only after every field and listener has been
        // released.
        this.target = null;
    }
}
