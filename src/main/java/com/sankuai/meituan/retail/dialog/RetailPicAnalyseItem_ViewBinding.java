/*
 * Binds the four view fields of RetailPicAnalyseItem by id from a source view and clears them
 * again on unbind. Each lookup uses Utils.findRequiredViewAsType, whose description string names
 * the field in the error raised when a view is missing or has the wrong type.
 */
package com.sankuai.meituan.retail.dialog;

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

public class RetailPicAnalyseItem_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4946333980320554640L);
    }

    public RetailPicAnalyseItem target;



    @UiThread
    private RetailPicAnalyseItem_ViewBinding(RetailPicAnalyseItem target) {
        // Uses the target itself as the view to search, since the item inflates its layout into
        // itself.
        this(target, target);
        // If PatchProxy supports this constructor, the dispatch runs after the delegated
        // constructor has already bound the views.
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "6c49edcbd29bce5165bfc0b1670ca2e6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false,
                    "6c49edcbd29bce5165bfc0b1670ca2e6");
            return;
        }
    }

    @UiThread
    public RetailPicAnalyseItem_ViewBinding(RetailPicAnalyseItem target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "2d3f1b0fa1a2d5ebed7d991627678181", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false,
                    "2d3f1b0fa1a2d5ebed7d991627678181");
            return;
        }
        // Kept so that unbind can null the same fields later.
        this.target = target;

        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvMulti = Utils.findRequiredViewAsType(source, R.id.tv_multi, "field 'tvMulti'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailPicAnalyseItem target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binding no longer holds the item.
        this.target = null;

        target.llRoot = null;
        target.tvTitleName = null;
        target.tvCancel = null;
        target.tvMulti = null;
    }
}
