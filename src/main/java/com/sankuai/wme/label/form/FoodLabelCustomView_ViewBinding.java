package com.sankuai.wme.label.form;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodLabelCustomView_ViewBinding<T extends FoodLabelCustomView> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    static {
        PaladinResolver.record("1a1969203a50b78dafc6894ed177d19f");
    }

    /**
     * Looks up tv_name and tv_value in the inflated hierarchy and stores them in the target's
     * fields. Each lookup throws IllegalStateException if the view is missing or is not a
     * TextView. Unlike the label view binding, it sets no click listener, because
     * FoodLabelCustomView wires its own in its constructor.
     */
    @UiThread
    public FoodLabelCustomView_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "227c2de1b6da842855eb4a78af559156", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "227c2de1b6da842855eb4a78af559156");
            return;
        }
        this.target = t;
        t.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        t.tvValue = Utils.findRequiredViewAsType(view, R.id.tv_value, "field 'tvValue'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0be85ba24a3656446457a55dea339187", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0be85ba24a3656446457a55dea339187");
            return;
        }
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvName = null;
        t.tvValue = null;
        this.target = null;
    }
}
