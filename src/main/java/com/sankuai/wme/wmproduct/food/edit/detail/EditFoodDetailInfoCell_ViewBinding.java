/*
 * Binds a cell's layout to its fields and click handlers in the ButterKnife style, and undoes that
 * binding later. The constructor looks up seven views in the given root and stores them on the
 * target, then attaches debouncing click listeners to two more views that forward to the target's
 * handler methods. unbind reverses each step and clears the target, so a second call throws. Every
 * method first asks PatchProxy whether to redirect the call through quickRedirect; if so, it
 * dispatches there and returns without running its own body.
 */
package com.sankuai.wme.wmproduct.food.edit.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.food.edit.entry.EditFoodFormEntry;

/**
 * The type parameter lets this binding serve EditFoodDetailInfoCell and its subclasses while
 * keeping the target's exact type for the fields it writes.
 */
public class EditFoodDetailInfoCell_ViewBinding<T extends EditFoodDetailInfoCell> implements Unbinder {
    /**
     * Read at the start of each method and handed to PatchProxy to decide whether the call is
     * redirected.
     */
    public static ChangeQuickRedirect quickRedirect;
    protected T target;
    /**
     * The two clickable views are kept here, not on the target, so that unbind can remove their
     * listeners.
     */
    private View seeDemoView;
    private View previewSettingView;

    static {
        // Runs once, when the class is first loaded.
        PaladinResolver.register("86dc90ca67bf83a334d22dce3489c607");
    }

    @UiThread
    public EditFoodDetailInfoCell_ViewBinding(final T target, View view) {
        Object[] objArr = {target, view};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // If PatchProxy supports this call, no field is bound and no listener is attached here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6276f8aa71e38b5fa31d8e9d279cb78f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6276f8aa71e38b5fa31d8e9d279cb78f");
            return;
        }
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws IllegalStateException if the id is missing
        // or the view has another type; the quoted text names the field in that error.
        target.entryCombo = Utils.findRequiredViewAsType(view, R.id.entry_combo, "field 'entryCombo'", EditFoodFormEntry.class);
        target.entryLabel = Utils.findRequiredViewAsType(view, R.id.entry_label, "field 'entryLabel'", EditFoodFormEntry.class);
        target.entryAttr = Utils.findRequiredViewAsType(view, R.id.entry_attr, "field 'entryAttr'", EditFoodFormEntry.class);
        target.entryDesc = Utils.findRequiredViewAsType(view, R.id.entry_desc, "field 'entryDesc'", EditFoodFormEntry.class);
        target.dividerCombo = Utils.findRequiredViewAsType(view, R.id.divider_combo, "field 'dividerCombo'", ImageView.class);
        target.dividerLabel = Utils.findRequiredViewAsType(view, R.id.divider_label, "field 'dividerLabel'", ImageView.class);
        target.tvImperfectNotice = Utils.findRequiredViewAsType(view, R.id.tvImperfectNotice, "field 'tvImperfectNotice'", TextView.class);
        // The quoted text names the handler method, so a missing view produces a readable error.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_see_demo, "method 'onDemoClicked'");
        this.seeDemoView = findRequiredView;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
        // click's re-enable post has run, so a fast double tap calls the handler once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "598845fba43c3e8b91719f40eedae9b4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "598845fba43c3e8b91719f40eedae9b4");
                    return;
                }
                // Uses the final constructor parameter rather than this.target, so the handler
                // does not depend on the binding's field.
                target.onDemoClicked();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_preview_setting, "method 'onPreviewSettingClicked'");
        this.previewSettingView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = quickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "aff18bd494bc008b9badd843a8cd9503", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "aff18bd494bc008b9badd843a8cd9503");
                    return;
                }
                // Same pattern as the demo view, forwarding to the preview setting handler.
                target.onPreviewSettingClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // A redirected call returns here, leaving every binding in place.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "204cd3a6258851fe365890296746a041", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "204cd3a6258851fe365890296746a041");
            return;
        }
        T t = this.target;
        // A null target means unbind already ran, or the constructor was redirected before it set
        // target.
        if (t != null) {
            t.entryCombo = null;
            t.entryLabel = null;
            t.entryAttr = null;
            t.entryDesc = null;
            t.dividerCombo = null;
            t.dividerLabel = null;
            t.tvImperfectNotice = null;
            // The listener is cleared before the field, because the listener holds a reference to
            // the target through the captured parameter.
            this.seeDemoView.setOnClickListener(null);
            this.seeDemoView = null;
            this.previewSettingView.setOnClickListener(null);
            this.previewSettingView = null;
            // Clearing the target last makes any later unbind call reach the exception below.
            this.target = null;
            return;
        }
        // Thrown on a repeated unbind; callers must unbind exactly once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
