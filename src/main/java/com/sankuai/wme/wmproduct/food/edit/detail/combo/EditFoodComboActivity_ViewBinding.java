/*
 * Connects EditFoodComboActivity's three annotated views to the views found under the given
 * source. Clicks on tv_number and tv_add_combo are routed to onTvNumberClicked and
 * onTvAddComboClicked through debouncing listeners. The constructor does all binding at once.
 * unbind reverses it by clearing the activity's fields, removing both click listeners and dropping
 * the target, so each binding can be unbound only once.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.combo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditFoodComboActivity_ViewBinding<T extends EditFoodComboActivity> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;
    /**
     * The two clickable views are kept so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View tvNumberView;
    private View tvAddComboView;

    static {
        PaladinResolver.trace("793df5165632e509e5f0fb4eab3b210f");
    }

    @UiThread
    public EditFoodComboActivity_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "b7a5f0fc1cca98afa7cfdab1b1253375", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "b7a5f0fc1cca98afa7cfdab1b1253375");
            return;
        }
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, and the description string
        // names the field and method in that error. castView then checks the view's type against
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onTvNumberClicked'");
        target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        tvNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "59e7a64d9f2ac3c16f6160e97f0a4481", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "59e7a64d9f2ac3c16f6160e97f0a4481");
                    return;
                }
                target.onTvNumberClicked();
            }
        });
        // ll_combo_items has no click handler, so it is found and cast in one step and not stored
        // here.
        target.llComboItems = Utils.findRequiredViewAsType(source, R.id.ll_combo_items, "field 'llComboItems'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_combo, "field 'tvAddCombo' and method 'onTvAddComboClicked'");
        target.tvAddCombo = Utils.castView(view, R.id.tv_add_combo, "field 'tvAddCombo'", TextView.class);
        tvAddComboView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "3880c066a386344d616717a79c0a3dd7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "3880c066a386344d616717a79c0a3dd7");
                    return;
                }
                target.onTvAddComboClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30184367ca45588ba43c47861e17b214", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30184367ca45588ba43c47861e17b214");
            return;
        }
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvNumber = null;
        target.llComboItems = null;
        target.tvAddCombo = null;

        // Listeners are cleared before the stored views are dropped, so these views no longer call
        // into the activity.
        tvNumberView.setOnClickListener(null);
        tvNumberView = null;
        tvAddComboView.setOnClickListener(null);
        tvAddComboView = null;

        this.target = null;
    }
}
