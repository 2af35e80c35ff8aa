/*
 * Connects an EditFoodCategoryActivity to its layout. The constructor finds the two text fields
 * and two buttons in the given root view, stores the fields on the activity and routes both
 * buttons' clicks to the activity's onClick. unbind reverses this and may run only once per
 * binding.
 */
package com.sankuai.wme.wmproduct.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EditFoodCategoryActivity_ViewBinding<T extends EditFoodCategoryActivity> implements Unbinder {
    /**
     * Same guard as in the activity: when PatchProxy.isSupport accepts it, the method's body is
     * skipped.
     */
    public static ChangeQuickRedirect viewBindingQuickRedirect;
    /**
     * The activity being bound. It is set to null by unbind, which is how a second unbind is
     * detected.
     */
    protected T target;
    /**
     * The button views are kept so that unbind can remove their listeners.
     */
    private View btnCancelView;
    private View btnConfirmView;

    static {
        PaladinResolver.register("284dd21f302f6558dd0fc89998464a25");
    }

    @UiThread
    public EditFoodCategoryActivity_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = viewBindingQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5b995cbe2b2c0cc106de72ca9085f569", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5b995cbe2b2c0cc106de72ca9085f569");
        } else {
            this.target = t;
            // findRequiredViewAsType fails with an error naming the field if the id is missing
            // from the layout or the view is not an EditText.
            t.mEtName = Utils.findRequiredViewAsType(view, R.id.et_name, "field 'mEtName'", EditText.class);
            t.mEdDescription = Utils.findRequiredViewAsType(view, R.id.ed_description, "field 'mEdDescription'", EditText.class);
            this.btnCancelView = Utils.findRequiredView(view, R.id.btn_cancel, "method 'onClick'");
            // DebouncingOnClickListener drops clicks that come right after one it has just
            // handled, so a quick double tap reaches onClick once.
            this.btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect cancelClickQuickRedirect;

                @Override
                public final void doClick(View view) {
                    Object[] objArr = {view};
                    ChangeQuickRedirect changeQuickRedirect = cancelClickQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2b35fc4a19d4a444f4d70e882b5d634b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2b35fc4a19d4a444f4d70e882b5d634b");
                        return;
                    }
                    t.onClick(view);
                }
            });
            this.btnConfirmView = Utils.findRequiredView(view, R.id.btn_confirm, "method 'onClick'");
            // Both buttons share the activity's onClick, which tells them apart by view id.
            this.btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
                public static ChangeQuickRedirect confirmClickQuickRedirect;

                @Override
                public final void doClick(View view) {
                    Object[] objArr = {view};
                    ChangeQuickRedirect changeQuickRedirect = confirmClickQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a927d2420ac69cd84ab1660f813ac17c", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a927d2420ac69cd84ab1660f813ac17c");
                        return;
                    }
                    t.onClick(view);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = viewBindingQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "807b493b77ac4f3db4c7d56d62f5412d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "807b493b77ac4f3db4c7d56d62f5412d");
            return;
        }
        T t = this.target;
        // A second unbind throws instead of passing silently.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the fields and listeners drops the references between the views and the
        // activity.
        t.mEtName = null;
        t.mEdDescription = null;
        this.btnCancelView.setOnClickListener(null);
        this.btnCancelView = null;
        this.btnConfirmView.setOnClickListener(null);
        this.btnConfirmView = null;
        this.target = null;
    }
}
