/*
 * Wires the five child views of a category row into a CategoryVB.ViewHolder and later clears them.
 * The constructor keeps the holder as target and looks up each view by id in the row's root view,
 * storing it in the holder field of the same name. unbind() nulls those same fields and the
 * target, so each binding can be released only once.
 */
package com.sankuai.meituan.retail.category.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CategoryVB$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CategoryVB.ViewHolder target;

    @UiThread
    public CategoryVB$ViewHolder_ViewBinding(CategoryVB.ViewHolder viewHolder, View view) {
        Object[] args = {viewHolder, view};
        ChangeQuickRedirect changeQuickRedirect = CategoryVB$ViewHolder_ViewBinding.changeQuickRedirect;
        // When a patch redirect is registered for this constructor, the call is handed to it and
        // none of the lookups below run, leaving target null.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0fd9a174026e80ff86274ac0e79e6567", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0fd9a174026e80ff86274ac0e79e6567");
            return;
        }
        this.target = viewHolder;
        // findRequiredViewAsType throws, naming the field in its message, if the id is absent from
        // the row or the view is not of the requested class.
        viewHolder.nameTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_category_name, "field 'nameTV'", TextView.class);
        viewHolder.detailTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_category_detail, "field 'detailTV'", TextView.class);
        // markTopTV is looked up as an ImageView, matching the type declared for it in the holder.
        viewHolder.markTopTV = Utils.findRequiredViewAsType(view, R.id.retail_iv_mark_top, "field 'markTopTV'", ImageView.class);
        viewHolder.settingTV = Utils.findRequiredViewAsType(view, R.id.retail_tv_setting, "field 'settingTV'", TextView.class);
        viewHolder.toDetailIV = Utils.findRequiredViewAsType(view, R.id.retail_iv_to_detail, "field 'toDetailIV'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CategoryVB.ViewHolder viewHolder = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call fails
        // loudly instead of passing silently.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.nameTV = null;
        viewHolder.detailTV = null;
        viewHolder.markTopTV = null;
        viewHolder.settingTV = null;
        viewHolder.toDetailIV = null;
    }
}
