/*
 * Wires the views of a stock-input dialog's layout into the fields of a SpecStockInputDialog and
 * connects two text views to its click handlers. The constructor looks up each view by id inside
 * the given root, assigns it to the target, and keeps the two clickable views so unbind can remove
 * their listeners later. unbind undoes this: it nulls the target's view fields, detaches both
 * listeners and drops the target, so a second call fails.
 */
package com.sankuai.wme.wmproduct.food.edit.sell.spec;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Generic over T so one binding also serves subclasses of the dialog; the view fields it writes
 * must be visible from this package.
 */
public class SpecStockInputDialog_ViewBinding<T extends SpecStockInputDialog> implements Unbinder {
    static {
        b.a("181945b5ef694eb171f9f48214abc307");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound dialog; it is nulled at the end of unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * Kept only so unbind can clear the click listener on the zero view; maxView plays the same
     * role for the max view.
     */
    private View zeroView;

    private View maxView;

    /**
     * Every lookup below is required, so a layout lacking any of these ids makes the constructor
     * throw instead of leaving a field null.
     */
    @UiThread
    public SpecStockInputDialog_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = SpecStockInputDialog_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the call goes to the patch and
        // none of the bindings below are made.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "de0fc1ce9c580e1c7951cf4a8640fd68", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "de0fc1ce9c580e1c7951cf4a8640fd68");
            return;
        }
        this.target = target;

        target.editStockLeft = Utils.findRequiredViewAsType(source, R.id.edit_stock_left, "field 'editStockLeft'", EditText.class);
        View view;
        // One lookup feeds both the tvZero field and the click wiring, so the description string
        // names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_zero, "field 'tvZero' and method 'onZeroClicked'");
        target.tvZero = Utils.castView(view, R.id.tv_zero, "field 'tvZero'", TextView.class);
        zeroView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onZeroClicked;
        // the max view below is wired the same way to onMaxClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] objArr = {v};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db55bbf97fcebbd24fcb3b83a3104744", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db55bbf97fcebbd24fcb3b83a3104744");
                    return;
                }
                target.onZeroClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_max, "field 'tvMax' and method 'onMaxClicked'");
        target.tvMax = Utils.castView(view, R.id.tv_max, "field 'tvMax'", TextView.class);
        maxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] objArr = {v};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3dad4638f1fa23afb63fa59c783cc03c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3dad4638f1fa23afb63fa59c783cc03c");
                    return;
                }
                target.onMaxClicked();
            }
        });
        target.editStockMax = Utils.findRequiredViewAsType(source, R.id.edit_stock_max, "field 'editStockMax'", EditText.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.switchRefresh = Utils.findRequiredViewAsType(source, R.id.switch_refresh, "field 'switchRefresh'", Switch.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = SpecStockInputDialog_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "154084a0a5e883c72747c4dfe5c39846", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "154084a0a5e883c72747c4dfe5c39846");
            return;
        }
        T target = this.target;
        // Because target is nulled at the end, a second unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.editStockLeft = null;
        target.tvZero = null;
        target.tvMax = null;
        target.editStockMax = null;
        target.tvTip = null;
        target.switchRefresh = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners, which capture the target.
        zeroView.setOnClickListener(null);
        zeroView = null;
        maxView.setOnClickListener(null);
        maxView = null;

        this.target = null;
    }
}
