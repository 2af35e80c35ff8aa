/*
 * Binds six views from a layout root onto fields of ExFoodCategoryEditActivity and clears them
 * again. The two-argument constructor looks each view up by resource id and assigns it to the
 * activity. The one-argument constructor uses the activity window's decor view as that root.
 * unbind nulls the stored target and every assigned field, and a second call throws
 * IllegalStateException. Each method first asks PatchProxy whether a patch handles the call and,
 * if so, dispatches there.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view.EditFoodCategoryBootomView;

import pnf.this_.object.does.not.Exist;

public class ExFoodCategoryEditActivity_ViewBinding implements Unbinder {
    // Hot-patch redirect; when a patch is installed, calls are dispatched through PatchProxy.
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The bound activity stays non-null from construction until unbind, which treats null as the
     * sign that bindings were already cleared.
     */
    private ExFoodCategoryEditActivity target;

    @UiThread
    private ExFoodCategoryEditActivity_ViewBinding(ExFoodCategoryEditActivity target) {
        // A Java constructor must delegate first, so binding against the decor view is already
        // done before the check below. That check has no return, so a dispatched patch runs after
        // the binding rather than instead of it.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "c5f5fbc2e6075eb1187a197d1ffead3f", 6917529027641081856L, new Class[]{ExFoodCategoryEditActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "c5f5fbc2e6075eb1187a197d1ffead3f", new Class[]{ExFoodCategoryEditActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public ExFoodCategoryEditActivity_ViewBinding(ExFoodCategoryEditActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "fe1dfe515b885d04c12520c54826d7fc", 6917529027641081856L, new Class[]{ExFoodCategoryEditActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "fe1dfe515b885d04c12520c54826d7fc", new Class[]{ExFoodCategoryEditActivity.class, View.class}, Void.TYPE);
            // This return skips all view lookups, so on the patched path neither this.target nor
            // any activity field is assigned here.
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. The quoted string names the field in that error.
        target.txtCategoryParentDes = Utils.findRequiredViewAsType(source, R.id.txt_category_parent_des, "field 'txtCategoryParentDes'", TextView.class);
        target.txtCategoryParent = Utils.findRequiredViewAsType(source, R.id.txt_category_parent, "field 'txtCategoryParent'", TextView.class);
        target.txtCategoryChildDes = Utils.findRequiredViewAsType(source, R.id.txt_category_child_des, "field 'txtCategoryChildDes'", TextView.class);
        target.editCategorySecond = Utils.findRequiredViewAsType(source, R.id.edit_category_second, "field 'editCategorySecond'", EditText.class);
        target.bootomView = Utils.findRequiredViewAsType(source, R.id.bootomview, "field 'bootomView'", EditFoodCategoryBootomView.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "8a82fbaec42d700cb351f5a5732bb6f8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            ExFoodCategoryEditActivity target = this.target;
            // target is nulled just below, so a repeated unbind finds null here and throws instead
            // of clearing twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            this.target = null;
            target.txtCategoryParentDes = null;
            target.txtCategoryParent = null;
            target.txtCategoryChildDes = null;
            target.editCategorySecond = null;
            target.bootomView = null;
            target.rlRoot = null;
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "8a82fbaec42d700cb351f5a5732bb6f8", new Class[0], Void.TYPE);
    }
}
