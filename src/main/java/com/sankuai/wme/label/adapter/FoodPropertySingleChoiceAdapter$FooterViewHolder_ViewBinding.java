/*
 * Binds the footer view holder of FoodPropertySingleChoiceAdapter, which shows a custom label with
 * default text, content text and an edit icon, to the footer's layout. The constructor fills five
 * holder fields from child views found by id. unbind empties them and drops the holder. As in the
 * sibling binding, PatchProxy can take over either method when patchRedirect supplies a handler,
 * and unbind is single-use.
 */
package com.sankuai.wme.label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodPropertySingleChoiceAdapter$FooterViewHolder_ViewBinding<T extends FoodPropertySingleChoiceAdapter.FooterViewHolder> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public FoodPropertySingleChoiceAdapter$FooterViewHolder_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ee37a286b4a82727fec06b00a84b9db4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ee37a286b4a82727fec06b00a84b9db4");
            return;
        }
        // mSelectImg and mPropertyLayout use the same ids as the food-row binding, so the footer
        // layout has to contain those views too, or the required lookup throws.
        this.target = t;
        t.mTvLabelDefault = Utils.findRequiredViewAsType(view, R.id.custom_label_default, "field 'mTvLabelDefault'", TextView.class);
        t.mTvLabelContent = Utils.findRequiredViewAsType(view, R.id.custom_label_content, "field 'mTvLabelContent'", TextView.class);
        t.mEditImg = Utils.findRequiredViewAsType(view, R.id.custom_label_edit_img, "field 'mEditImg'", ImageView.class);
        t.mSelectImg = Utils.findRequiredViewAsType(view, R.id.select_focus_img, "field 'mSelectImg'", ImageView.class);
        t.mPropertyLayout = Utils.findRequiredViewAsType(view, R.id.property_layout, "field 'mPropertyLayout'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "61312f29810ad77c2d287fb27b669f90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "61312f29810ad77c2d287fb27b669f90");
            return;
        }
        // Clearing target at the end is what makes any later unbind hit the IllegalStateException
        // below.
        T t = this.target;
        if (t != null) {
            t.mTvLabelDefault = null;
            t.mTvLabelContent = null;
            t.mEditImg = null;
            t.mSelectImg = null;
            t.mPropertyLayout = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
