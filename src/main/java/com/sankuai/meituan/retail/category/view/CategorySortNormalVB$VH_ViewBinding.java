/*
 * Binds the six widgets of one category sort row to the fields of a CategorySortNormalVB.VH and
 * clears them on unbind. The constructor searches the given row root by id and casts each match,
 * so the row layout must hold all six views or construction throws. Unbind nulls the six fields
 * and the target, and a second unbind throws IllegalStateException.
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

public class CategorySortNormalVB$VH_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CategorySortNormalVB.VH target;

    @UiThread
    public CategorySortNormalVB$VH_ViewBinding(CategorySortNormalVB.VH target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered patch replaces the whole binding, in which case none of the holder fields
        // are assigned by this code.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f7c8c30ff9e0bacf799f4ef6d7c5d840", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f7c8c30ff9e0bacf799f4ef6d7c5d840");
            return;
        }
        this.target = target;
        target.titleTV = Utils.findRequiredViewAsType(source, R.id.retail_common_title, "field 'titleTV'", TextView.class);
        target.subtitleTV = Utils.findRequiredViewAsType(source, R.id.retail_common_subtitle, "field 'subtitleTV'", TextView.class);
        target.smartAdd = Utils.findRequiredViewAsType(source, R.id.img_smart_sort_add, "field 'smartAdd'", ImageView.class);
        target.manualDrag = Utils.findRequiredViewAsType(source, R.id.img_manual_sort_drag, "field 'manualDrag'", ImageView.class);
        target.topIV = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'topIV'", ImageView.class);
        target.smartDelete = Utils.findRequiredViewAsType(source, R.id.img_smart_sort_delete, "field 'smartDelete'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Clearing target before the fields is what turns any later unbind into the
        // already-cleared error.
        CategorySortNormalVB.VH target = this.target;
        if (target != null) {
            this.target = null;
            target.titleTV = null;
            target.subtitleTV = null;
            target.smartAdd = null;
            target.manualDrag = null;
            target.topIV = null;
            target.smartDelete = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
