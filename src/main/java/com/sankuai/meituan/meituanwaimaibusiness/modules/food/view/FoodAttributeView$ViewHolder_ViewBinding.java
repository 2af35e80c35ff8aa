/*
 * Looks up the six child views of one attribute row by id and stores them, with their exact types,
 * into the fields of a FoodAttributeView.ViewHolder. unbind later clears those fields again. The
 * constructor must run before unbind, and unbind can succeed only once per binding.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.view;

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
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The holder being bound. It becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private FoodAttributeView.ViewHolder holder;

    @UiThread
    public FoodAttributeView$ViewHolder_ViewBinding(FoodAttributeView.ViewHolder viewHolder, View view) {
        // When a patch is registered for this constructor, PatchProxy runs it instead and the body
        // below is skipped, which leaves holder null.
        if (PatchProxy.isSupport(new Object[]{viewHolder, view}, this, patchRedirect, false, "42d2dc60ef8ac8d2e24410e4e952ac83", 6917529027641081856L, new Class[]{FoodAttributeView.ViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, view}, this, patchRedirect, false, "42d2dc60ef8ac8d2e24410e4e952ac83", new Class[]{FoodAttributeView.ViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.holder = viewHolder;
        // Each lookup throws if the id is missing from view or the found view is not of the given
        // class. The quoted field name appears in that error.
        viewHolder.mTvAttrNum = Utils.findRequiredViewAsType(view, R.id.tv_attr_num, "field 'mTvAttrNum'", TextView.class);
        viewHolder.mTvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        viewHolder.mEdAttrName = Utils.findRequiredViewAsType(view, R.id.ed_attr_name, "field 'mEdAttrName'", EditText.class);
        viewHolder.mEdAttrTag = Utils.findRequiredViewAsType(view, R.id.ed_attr_tag, "field 'mEdAttrTag'", EditText.class);
        viewHolder.mImgAddTag = Utils.findRequiredViewAsType(view, R.id.img_add_tag, "field 'mImgAddTag'", ImageView.class);
        viewHolder.mFlTags = Utils.findRequiredViewAsType(view, R.id.fl_tags, "field 'mFlTags'", FoodAttrTagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "6422329f54dd37a2b8384827d3a5be23", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "6422329f54dd37a2b8384827d3a5be23", new Class[0], Void.TYPE);
            return;
        }
        FoodAttributeView.ViewHolder viewHolder = this.holder;
        // A second unbind, or an unbind after a patched constructor left holder unset, fails here
        // instead of silently doing nothing.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the holder and every view field drops this binding's references to the row's
        // views.
        this.holder = null;
        viewHolder.mTvAttrNum = null;
        viewHolder.mTvDelete = null;
        viewHolder.mEdAttrName = null;
        viewHolder.mEdAttrTag = null;
        viewHolder.mImgAddTag = null;
        viewHolder.mFlTags = null;
    }
}
