/*
 * Binds EditFoodListWeightActivity's weight input, unit label, description, approx label and
 * divider line from its layout, and routes clicks on both the unit label and the unit icon to
 * showUnit. The two clickable views are kept in fields so unbind can detach their listeners.
 * unbind then clears the activity's view fields and the target, and a second call throws.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Generic over T so subclasses of the activity can reuse it; the fields it writes must be visible
 * from this package.
 */
public class EditFoodListWeightActivity_ViewBinding<T extends EditFoodListWeightActivity> implements Unbinder {
    static {
        b.a("d4d67049fa716635eda87ee775b04e80");
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    /**
     * Kept only so unbind can remove the listeners set on the unit label and the unit icon.
     */
    private View unitView;
    private View imgUnitView;

    /**
     * Every lookup is required, so a layout missing any of these ids makes the constructor throw.
     */
    @UiThread
    public EditFoodListWeightActivity_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = EditFoodListWeightActivity_ViewBinding.changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the call goes to the patch and
        // nothing is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d36bf4659167980c390ae3c24bbfbb7e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d36bf4659167980c390ae3c24bbfbb7e");
            return;
        }
        this.target = target;

        target.mEdWeight = Utils.findRequiredViewAsType(source, R.id.ed_weight, "field 'mEdWeight'", EditText.class);
        View view;
        // One lookup serves both the mTvUnit field and its click, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit' and method 'showUnit'");
        target.mTvUnit = Utils.castView(view, R.id.tv_unit, "field 'mTvUnit'", TextView.class);
        unitView = view;
        // The debouncing listener filters rapid repeat taps before calling showUnit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] objArr = {v};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1041fd170a06c9909c4173e1f3742ab7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1041fd170a06c9909c4173e1f3742ab7");
                    return;
                }
                target.showUnit();
            }
        });
        target.mTVdesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTVdesc'", TextView.class);
        target.mApproxTv = Utils.findRequiredViewAsType(source, R.id.approx_tv, "field 'mApproxTv'", TextView.class);
        // The divider is bound as a plain View, so no cast step is needed.
        target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
        // The icon has no field on the activity; only its click is bound, so the description names
        // just the method.
        view = Utils.findRequiredView(source, R.id.img_unit, "method 'showUnit'");
        imgUnitView = view;
        // Routes to the same showUnit as the label, so both open the same picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                Object[] objArr = {v};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ec9365f583412901d05cae55a0b094b5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ec9365f583412901d05cae55a0b094b5");
                    return;
                }
                target.showUnit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodListWeightActivity_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1e20c738297f1fe6639bdc7d9b750c7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1e20c738297f1fe6639bdc7d9b750c7f");
            return;
        }
        T target = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEdWeight = null;
        target.mTvUnit = null;
        target.mTVdesc = null;
        target.mApproxTv = null;
        target.mLine = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // listeners that capture the activity.
        unitView.setOnClickListener(null);
        unitView = null;
        imgUnitView.setOnClickListener(null);
        imgUnitView = null;

        this.target = null;
    }
}
