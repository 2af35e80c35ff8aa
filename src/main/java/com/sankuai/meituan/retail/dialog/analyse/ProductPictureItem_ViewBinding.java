/*
 * Binds three views of a ProductPictureItem and releases them again. The public constructor finds
 * the root layout, title text and cancel text by id under a source view and stores them on the
 * target's fields. unbind later nulls those fields and the held target.
 */
package com.sankuai.meituan.retail.dialog.analyse;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class ProductPictureItem_ViewBinding implements Unbinder {
    /**
     * Patch hook read by PatchProxy at the top of each constructor; while no patch is reported,
     * the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2340289107325266713L);
    }

    public ProductPictureItem target;

    @UiThread
    private ProductPictureItem_ViewBinding(ProductPictureItem target) {
        this(target, target);
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect = ProductPictureItem_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c97ac4e8a8117216f32bd53f5fff30ae", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c97ac4e8a8117216f32bd53f5fff30ae");
        }
    }

    @UiThread
    public ProductPictureItem_ViewBinding(ProductPictureItem target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = ProductPictureItem_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cb692fb8fce31fae80d93181bb74eff9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cb692fb8fce31fae80d93181bb74eff9");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted field name goes into that error message.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductPictureItem target = this.target;
        // A second call finds target already null and throws, so each binding can be unbound only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.llRoot = null;
        target.tvTitleName = null;
        target.tvCancel = null;
    }
}
