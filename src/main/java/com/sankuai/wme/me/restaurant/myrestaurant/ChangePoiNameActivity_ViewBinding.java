/*
 * Binds the views of a name-change screen into fields of its activity and later clears them. The
 * constructor looks up seven required views in a source view and stores each in the target, and
 * unbind sets the same seven fields back to null. The two must run in that order, and unbind only
 * once per binding, since a second call finds no target and throws.
 */
package com.sankuai.wme.me.restaurant.myrestaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.ListLayout;
import com.sankuai.wme.me.widget.AuditGalleryUploadView;
import com.sankuai.wme.me.widget.AuditStatusView;

public class ChangePoiNameActivity_ViewBinding<T extends ChangePoiNameActivity> implements Unbinder {

    /**
     * Static hook checked at the start of each method; when PatchProxy.isSupport accepts it, the
     * call is handed to PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tells unbind which activity's fields to clear; it is null after a successful unbind, which
     * is how a repeated unbind is detected.
     */
    protected T target;

    static {
        PaladinResolver.register("8a648cfb1fe21612e5c070916bd7635c");
    }

    @UiThread
    public ChangePoiNameActivity_ViewBinding(T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5c501abb20968ab849b05efa321b6790", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5c501abb20968ab849b05efa321b6790");
            return;
        }
        // Each lookup below fails with an exception naming the field if the id is absent from
        // source or the view has another type, so a layout change that drops one of these ids
        // breaks binding.
        this.target = target;
        target.etChangePoiName = Utils.findRequiredViewAsType(source, R.id.et_change_poi_name, "field 'etChangePoiName'", EditText.class);
        target.gridImages = Utils.findRequiredViewAsType(source, R.id.grid_images, "field 'gridImages'", AuditGalleryUploadView.class);
        target.tvSavePoi = Utils.findRequiredViewAsType(source, R.id.tv_save_poi, "field 'tvSavePoi'", TextView.class);
        target.asvAuditName = Utils.findRequiredViewAsType(source, R.id.asv_audit_name, "field 'asvAuditName'", AuditStatusView.class);
        target.asvAuditPlaque = Utils.findRequiredViewAsType(source, R.id.asv_audit_plaque, "field 'asvAuditPlaque'", AuditStatusView.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.llChangeNameTips = Utils.findRequiredViewAsType(source, R.id.ll_change_name_tips, "field 'llChangeNameTips'", ListLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a17e35bb196c393a5d4f70b360e5c946", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a17e35bb196c393a5d4f70b360e5c946");
            return;
        }
        T target = this.target;
        if (target != null) {
            target.etChangePoiName = null;
            target.gridImages = null;
            target.tvSavePoi = null;
            target.asvAuditName = null;
            target.asvAuditPlaque = null;
            target.llRoot = null;
            target.llChangeNameTips = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
