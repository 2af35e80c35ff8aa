/*
 * Connects the activity's twelve view fields to views found by id under a root view, and later
 * clears them. The constructor fills every field from the given root and keeps the activity as its
 * target. unbind nulls the same fields and then the target, so it must follow construction. It may
 * run only once: a second call finds the target null and throws.
 */
package com.sankuai.wme.me.restaurant.myrestaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.ListLayout;
import com.sankuai.wme.me.widget.AuditStatusView;

public class ChangePoiCategoryLogoActivity_ViewBinding<T extends ChangePoiCategoryLogoActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields are bound. The constructor sets it and unbind nulls it, so null
     * here means the bindings are already cleared.
     */
    protected T target;

    static {
        PaladinResolver.register("0dfd03d67c4db93e5ffe655008d0071f");
    }

    @UiThread
    public ChangePoiCategoryLogoActivity_ViewBinding(T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a runtime patch is registered for this constructor, the patched code runs instead
        // and none of the fields below are bound or stored.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4c3f3e7a81595ed55cfd7112ce637159", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4c3f3e7a81595ed55cfd7112ce637159");
            return;
        }
        this.target = t;
        // Each lookup throws if the id is missing from the root or the view is not of the given
        // class, and the error names the quoted field. The layout must therefore hold all twelve
        // ids.
        t.llChangeCategoryTips = Utils.findRequiredViewAsType(view, R.id.ll_change_category_tips, "field 'llChangeCategoryTips'", ListLayout.class);
        t.tvChangePoiMajorCategory = Utils.findRequiredViewAsType(view, R.id.tv_change_poi_major_category, "field 'tvChangePoiMajorCategory'", TextView.class);
        t.tvChangePoiSecondlyCategory = Utils.findRequiredViewAsType(view, R.id.tv_change_poi_secondly_category, "field 'tvChangePoiSecondlyCategory'", TextView.class);
        t.asvAuditCategory = Utils.findRequiredViewAsType(view, R.id.asv_audit_category, "field 'asvAuditCategory'", AuditStatusView.class);
        t.ivPoiImage = Utils.findRequiredViewAsType(view, R.id.iv_poi_image, "field 'ivPoiImage'", ImageView.class);
        t.asvAuditLogo = Utils.findRequiredViewAsType(view, R.id.asv_audit_logo, "field 'asvAuditLogo'", AuditStatusView.class);
        t.tvSavePoi = Utils.findRequiredViewAsType(view, R.id.tv_save_poi, "field 'tvSavePoi'", TextView.class);
        t.llPoiLogo = Utils.findRequiredViewAsType(view, R.id.ll_poi_logo, "field 'llPoiLogo'", LinearLayout.class);
        t.mCategoryAuditNotice = Utils.findRequiredViewAsType(view, R.id.categoryAuditNotice, "field 'mCategoryAuditNotice'", TextView.class);
        t.llMajorCategory = Utils.findRequiredViewAsType(view, R.id.ll_major_category, "field 'llMajorCategory'", LinearLayout.class);
        t.llSecondaryCategory = Utils.findRequiredViewAsType(view, R.id.ll_secondary_category, "field 'llSecondaryCategory'", LinearLayout.class);
        t.ivPoiImageArrow = Utils.findRequiredViewAsType(view, R.id.iv_poi_image_arrow, "field 'ivPoiImageArrow'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered patch replaces the whole method, so the target and its fields are left
        // untouched.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f2d43e9e9b70e12efc27331b6a3fe9aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f2d43e9e9b70e12efc27331b6a3fe9aa");
            return;
        }
        T t = this.target;
        // Guards against a double unbind. This is the only way a repeat call can be detected.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.llChangeCategoryTips = null;
        t.tvChangePoiMajorCategory = null;
        t.tvChangePoiSecondlyCategory = null;
        t.asvAuditCategory = null;
        t.ivPoiImage = null;
        t.asvAuditLogo = null;
        t.tvSavePoi = null;
        t.llPoiLogo = null;
        t.mCategoryAuditNotice = null;
        t.llMajorCategory = null;
        t.llSecondaryCategory = null;
        t.ivPoiImageArrow = null;
        // The target is cleared last so that every field above has been nulled before the cleared
        // state becomes visible to the null check.
        this.target = null;
    }
}
