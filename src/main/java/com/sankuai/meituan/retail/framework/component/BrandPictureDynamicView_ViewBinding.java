/*
 * Binds the five child views of a BrandPictureDynamicView from an inflated layout and later
 * releases them. The constructor looks up each view by resource id, checks its type and writes it
 * straight into the target's public fields. unbind nulls those same fields and the stored target,
 * so a second unbind finds no target and throws. Only the constructor starts with a PatchProxy
 * check, which can hand the call to a registered redirect instead of running the body.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class BrandPictureDynamicView_ViewBinding implements Unbinder {
    /**
     * Shared by every instance; when it is null, PatchProxy.isSupport lets each guarded body run
     * normally.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public BrandPictureDynamicView target;

    static {
        Paladin.record(-1406677892030231829L);
    }

    @UiThread
    public BrandPictureDynamicView_ViewBinding(BrandPictureDynamicView brandPictureDynamicView, View view) {
        Object[] objArr = {brandPictureDynamicView, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect for this constructor, the call goes to accessDispatch
        // and nothing is bound, so target stays null and a later unbind throws.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2e74eb8189a6aae4464269e1f3684125", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2e74eb8189a6aae4464269e1f3684125");
            return;
        }
        this.target = brandPictureDynamicView;
        // findRequiredViewAsType throws if the id is missing from view or the view has another
        // type; the quoted field name is used only in that error message.
        brandPictureDynamicView.labelTV = Utils.findRequiredViewAsType(view, R.id.retail_brand_pic_label, "field 'labelTV'", TextView.class);
        brandPictureDynamicView.promptIV = Utils.findRequiredViewAsType(view, R.id.retail_brand_pic_prompt, "field 'promptIV'", ImageView.class);
        brandPictureDynamicView.checkBox = Utils.findRequiredViewAsType(view, R.id.retail_brand_pic_check_box, "field 'checkBox'", CheckBox.class);
        brandPictureDynamicView.thumbnailImage = Utils.findRequiredViewAsType(view, R.id.retail_brand_pic_thumbnail_image, "field 'thumbnailImage'", ImageView.class);
        brandPictureDynamicView.textHint = Utils.findRequiredViewAsType(view, R.id.retail_brand_pic_hint, "field 'textHint'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        BrandPictureDynamicView brandPictureDynamicView = this.target;
        // target doubles as the bound flag: it is cleared before the fields, so any later call
        // fails this check and throws instead of clearing twice.
        if (brandPictureDynamicView != null) {
            this.target = null;
            brandPictureDynamicView.labelTV = null;
            brandPictureDynamicView.promptIV = null;
            brandPictureDynamicView.checkBox = null;
            brandPictureDynamicView.thumbnailImage = null;
            brandPictureDynamicView.textHint = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
