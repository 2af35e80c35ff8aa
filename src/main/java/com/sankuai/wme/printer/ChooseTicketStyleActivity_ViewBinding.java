/*
 * Binds ChooseTicketStyleActivity's three public view fields to views found under source and wires
 * the two style TextViews to the activity's click handlers. The constructor assigns fields and
 * attaches debouncing listeners; unbind undoes both. The binding holds target and the two
 * clickable views until unbind, which may run only once: a second call finds target null and
 * throws IllegalStateException.
 */
package com.sankuai.wme.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ChooseTicketStyleActivity_ViewBinding<T extends ChooseTicketStyleActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; null means the bindings were cleared.
     */
    protected T target;

    static {
        com.meituan.android.paladin.b.a("a263c4cc02559c58458fd85a181f7455");
    }

    /**
     * Kept only so unbind can detach the listener; the preview has no listener, so no matching
     * field exists for it.
     */
    private View classicStyleView;
    private View compatibleStyleView;

    @UiThread
    public ChooseTicketStyleActivity_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "cdce27584cc8f7bcaa70b3a3fb7e10cc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "cdce27584cc8f7bcaa70b3a3fb7e10cc");
            return;
        }
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing, and the description string names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.txt_choose_ticket_style_classic, "field 'mStyleClassic' and method 'chooseClassicStyle'");
        // castView checks the found view really is a TextView before storing it into the activity.
        target.mStyleClassic = Utils.castView(view, R.id.txt_choose_ticket_style_classic, "field 'mStyleClassic'", TextView.class);
        classicStyleView = view;
        // Debouncing filters rapid repeated taps before they reach chooseClassicStyle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "6e2ef0b560df3563d354f13d6bea7462", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "6e2ef0b560df3563d354f13d6bea7462");
                    return;
                }
                // Uses the final constructor parameter, so the listener keeps the activity
                // reachable until unbind removes it.
                target.chooseClassicStyle();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_choose_ticket_style_compatible, "field 'mStyleCompatible' and method 'chooseCompatibleStyle'");
        target.mStyleCompatible = Utils.castView(view, R.id.txt_choose_ticket_style_compatible, "field 'mStyleCompatible'", TextView.class);
        compatibleStyleView = view;
        // Same wiring as the classic option, forwarding to chooseCompatibleStyle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, "921f63c3475545749cd0b5fd895eec83", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, "921f63c3475545749cd0b5fd895eec83");
                    return;
                }
                target.chooseCompatibleStyle();
            }
        });
        // Lookup and type check in one call, since no listener is needed here.
        target.mPreview = Utils.findRequiredViewAsType(source, R.id.img_choose_ticket_style_preview, "field 'mPreview'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "10b9460ea4e1a8ba60796f24d50e67c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "10b9460ea4e1a8ba60796f24d50e67c3");
            return;
        }
        T target = this.target;
        // Guards against a double unbind, because the view fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mStyleClassic = null;
        target.mStyleCompatible = null;
        target.mPreview = null;

        // Removing the listeners drops the anonymous classes that hold the activity, then the view
        // references are released.
        classicStyleView.setOnClickListener(null);
        classicStyleView = null;
        compatibleStyleView.setOnClickListener(null);
        compatibleStyleView = null;

        // Cleared last so the guard above rejects any later call.
        this.target = null;
    }
}
