/*
 * Binds the sort popup's four views into the matching fields of a RetailOrderSortPopupWindow by
 * resource id, and clears them again on unbind. The constructor keeps the target and looks up each
 * view as a required view of the expected type. unbind nulls the four fields and the kept target,
 * so it can succeed only once per binding instance.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailOrderSortPopupWindow_ViewBinding<T extends RetailOrderSortPopupWindow> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Kept from construction until unbind and null afterwards. That is how a repeated unbind is
     * detected.
     */
    protected T target;

    static {
        com.meituan.android.paladin.b.a("22e78e630c7657d9768440663db7fcf9");
    }

    @UiThread
    public RetailOrderSortPopupWindow_ViewBinding(T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ebe41a8e5bdaeadbc9381f106e1d95ae", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ebe41a8e5bdaeadbc9381f106e1d95ae");
            return;
        }
        // The target is stored before the lookups, so unbind can later clear the same object.
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. The quoted field text is used in that error message.
        target.mOrderSortDescSelect = Utils.findRequiredViewAsType(source, R.id.order_sort_desc_img, "field 'mOrderSortDescSelect'", ImageView.class);
        target.mOrderSortDescOption = Utils.findRequiredViewAsType(source, R.id.order_sort_desc_option, "field 'mOrderSortDescOption'", FrameLayout.class);
        target.mOrderSortAscSelect = Utils.findRequiredViewAsType(source, R.id.order_sort_asc_img, "field 'mOrderSortAscSelect'", ImageView.class);
        target.mOrderSortAscOption = Utils.findRequiredViewAsType(source, R.id.order_sort_asc_option, "field 'mOrderSortAscOption'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b3d7115d9bb33ed0d16ddc532514b577", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b3d7115d9bb33ed0d16ddc532514b577");
            return;
        }
        // Read into a local so the check and clearing below act on one reference.
        T target = this.target;
        // A second unbind finds the target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mOrderSortDescSelect = null;
        target.mOrderSortDescOption = null;
        target.mOrderSortAscSelect = null;
        target.mOrderSortAscOption = null;
        // Drops the target reference once its fields are cleared, which marks this binding as
        // used.
        this.target = null;
    }
}
