/*
 * Binds the six child views of a FoodAttributeView.ViewHolder from an inflated row view, and later
 * clears them. The constructor looks up each view by id and stores it in the matching holder
 * field. unbind nulls those fields and the target. Both methods first ask PatchProxy whether a
 * redirect handles the call, and if so they hand off their arguments and return early. unbind can
 * run once per binding, and a second call throws.
 */
package com.sankuai.wme.wmproduct.food.view;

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

public class FoodAttributeView$ViewHolder_ViewBinding<T extends FoodAttributeView.ViewHolder> implements Unbinder {
    /**
     * Static redirect slot that both methods check before running their own bodies.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * The holder whose fields were filled. Setting it to null in unbind is how a repeated unbind
     * is detected.
     */
    protected T target;

    @UiThread
    public FoodAttributeView$ViewHolder_ViewBinding(T t, View source) {
        Object[] objArr = {t, source};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // When a redirect takes this call, none of the lookups below run and the holder fields
        // stay unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "62c6542e5f1e3fd4acb6efe6e51f99d7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "62c6542e5f1e3fd4acb6efe6e51f99d7");
            return;
        }
        this.target = t;
        // Each lookup passes a description of the target field, used in the error raised when the
        // id is absent or the view has another type.
        t.mTvAttrNum = Utils.findRequiredViewAsType(source, R.id.tv_attr_num, "field 'mTvAttrNum'", TextView.class);
        t.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        t.mEdAttrName = Utils.findRequiredViewAsType(source, R.id.ed_attr_name, "field 'mEdAttrName'", EditText.class);
        t.mEdAttrTag = Utils.findRequiredViewAsType(source, R.id.ed_attr_tag, "field 'mEdAttrTag'", EditText.class);
        t.mImgAddTag = Utils.findRequiredViewAsType(source, R.id.img_add_tag, "field 'mImgAddTag'", ImageView.class);
        t.mFlTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'mFlTags'", FoodAttrTagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "aa4b1cc606a2b2d2b02f88622506c287", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "aa4b1cc606a2b2d2b02f88622506c287");
            return;
        }
        T t = this.target;
        // A non-null target means the bindings are still live. The fields are cleared so the
        // holder no longer references the views, then target is nulled so the next call reaches
        // the throw.
        if (t != null) {
            t.mTvAttrNum = null;
            t.mTvDelete = null;
            t.mEdAttrName = null;
            t.mEdAttrTag = null;
            t.mImgAddTag = null;
            t.mFlTags = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
