/*
 * Binds the six child views of one attribute row to a FoodAttributeView.ViewHolder and clears them
 * again. The constructor looks each view up by resource id under the given source view, casts it
 * to the field's type and stores it on the target. unbind() drops the target reference and nulls
 * every field, and only one unbind() call is allowed per binding.
 */
package com.sankuai.meituan.retail.modules.food.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodAttributeView$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodAttributeView.ViewHolder target;

    @UiThread
    public FoodAttributeView$ViewHolder_ViewBinding(FoodAttributeView.ViewHolder target, View source) {
        // When PatchProxy reports a replacement for this constructor, the call is forwarded to it
        // and no fields are bound here.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "6a5fcbb6410630e917a278b028959477", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "6a5fcbb6410630e917a278b028959477");
            return;
        }
        this.target = target;

        // Each lookup is required: ButterKnife's Utils throws if the id is missing or the view has
        // another type, naming the field in the message.
        target.mTvAttrNum = Utils.findRequiredViewAsType(source, R.id.tv_attr_num, "field 'mTvAttrNum'", TextView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        target.mEdAttrName = Utils.findRequiredViewAsType(source, R.id.ed_attr_name, "field 'mEdAttrName'", EditText.class);
        target.mEdAttrTag = Utils.findRequiredViewAsType(source, R.id.ed_attr_tag, "field 'mEdAttrTag'", EditText.class);
        target.mImgAddTag = Utils.findRequiredViewAsType(source, R.id.img_add_tag, "field 'mImgAddTag'", ImageView.class);
        target.mFlTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'mFlTags'", FoodAttrTagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodAttributeView.ViewHolder target = this.target;
        // A second unbind() fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAttrNum = null;
        target.mTvDelete = null;
        target.mEdAttrName = null;
        target.mEdAttrTag = null;
        target.mImgAddTag = null;
        target.mFlTags = null;
    }
}
