/*
 * Connects an EditFoodSellInfoCell to its inflated layout. The constructor stores the entry_spec
 * view in target.entrySpec and makes taps on tv_see_demo call target.onViewClicked. It also keeps
 * that view so the listener can be removed later. unbind clears the field, detaches the listener
 * and drops both references, and a second unbind throws. Both methods first pass their arguments
 * to PatchProxy.isSupport; when that returns true, the call goes to accessDispatch and the body is
 * skipped.
 */
package com.sankuai.wme.wmproduct.food.edit.sell;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.food.edit.entry.EditFoodSpecEntry;

public class EditFoodSellInfoCell_ViewBinding<T extends EditFoodSellInfoCell> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("a7e2e65cde72f76245561477db2245d5");
    }

    protected T target;
    /**
     * This view is kept only so unbind can detach its click listener.
     */
    private View seeDemoView;

    @UiThread
    public EditFoodSellInfoCell_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSellInfoCell_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "203cb20dea7171a09cfb58d72acc4308", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "203cb20dea7171a09cfb58d72acc4308");
            return;
        }
        this.target = target;
        // ButterKnife throws here if entry_spec is missing or is not an EditFoodSpecEntry. The
        // quoted text names the field in that error.
        target.entrySpec = Utils.findRequiredViewAsType(source, R.id.entry_spec, "field 'entrySpec'", EditFoodSpecEntry.class);
        // For a view that only carries a click binding, the description names the handler method
        // for the missing-view error.
        View _view = Utils.findRequiredView(source, R.id.tv_see_demo, "method 'onViewClicked'");
        this.seeDemoView = _view;
        // ButterKnife's debouncing listener ignores further clicks that arrive before the previous
        // one has been handled, so a quick double tap opens the demo once.
        _view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "3c45e37ec136e9728df6aa4f09cd7b76", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "3c45e37ec136e9728df6aa4f09cd7b76");
                } else {
                    target.onViewClicked();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSellInfoCell_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cd344b6d87c9326148abf1b01fe14381", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cd344b6d87c9326148abf1b01fe14381");
            return;
        }
        T target = this.target;
        // A null target means unbind already ran, so a second call fails instead of touching freed
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.entrySpec = null;
        // The listener is removed before the view reference is dropped, so a later tap can no
        // longer call onViewClicked on an unbound cell.
        this.seeDemoView.setOnClickListener(null);
        this.seeDemoView = null;
        this.target = null;
    }
}
