/*
 * Wires one food-attribute editor row into an EditFoodAttrItem. The constructor looks up five
 * required views in the given source view and stores them in the target's fields. It also attaches
 * debounced click listeners that call the target's add-tag and delete handlers. The two clicked
 * views are kept in fields so that unbind can detach their listeners, then clear the target's view
 * fields and the target itself. unbind may succeed only once, because a second call finds target
 * null and throws.
 */
package com.sankuai.wme.wmproduct.food.edit.detail.attr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.food.view.FoodAttrTagFlowLayout;

public class EditFoodAttrItem_ViewBinding<T extends EditFoodAttrItem> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    /**
     * Same view that is stored in mImgAddTag, kept here so unbind can remove its add-tag click
     * listener after the target's field is cleared.
     */
    private View vinstance_butterknife;
    /**
     * Delete view, which gets a click listener but no field on the target; it is held only so
     * unbind can detach that listener.
     */
    private View vinstance_butterknife2;

    static {
        b.a("95ce61fb1efea14413143c5db4c64d23");
    }

    @UiThread
    public EditFoodAttrItem_ViewBinding(T target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When PatchProxy reports support, the whole call goes to accessDispatch and nothing below
        // runs, leaving target and both listener views unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0100c7538330dcc2145cde80e6e3e945", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0100c7538330dcc2145cde80e6e3e945");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if source has no view with this id or the view has the
        // wrong type, and the quoted text names the field in that error.
        target.mTvAttrNum = Utils.findRequiredViewAsType(source, R.id.tv_attr_num, "field 'mTvAttrNum'", TextView.class);
        target.mEdAttrName = Utils.findRequiredViewAsType(source, R.id.ed_attr_name, "field 'mEdAttrName'", EditText.class);
        target.mEdAttrTag = Utils.findRequiredViewAsType(source, R.id.ed_attr_tag, "field 'mEdAttrTag'", EditText.class);
        // Looked up as a plain View first because it serves both the field and the click handler,
        // and the description string covers both in a missing-view error.
        View view = Utils.findRequiredView(source, R.id.img_add_tag, "field 'mImgAddTag' and method 'onImgAddTagClicked'");
        target.mImgAddTag = Utils.castView(view, R.id.img_add_tag, "field 'mImgAddTag'", ImageView.class);
        this.vinstance_butterknife = view;
        // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
        // double tap should call onImgAddTagClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "f365fca9c4e70eee36669fc32cc932fc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "f365fca9c4e70eee36669fc32cc932fc");
                    return;
                }
                target.onImgAddTagClicked();
            }
        });
        target.flTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'flTags'", FoodAttrTagFlowLayout.class);
        // Delete needs only a click handler, so the view is neither cast nor stored on the target.
        View view2 = Utils.findRequiredView(source, R.id.tv_delete, "method 'onTvDeleteClicked'");
        this.vinstance_butterknife2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View p0) {
                if (PatchProxy.isSupport(new Object[]{p0}, this, patchRedirect, false, "4b327c5426d6d556841490847f6aaffc", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{p0}, this, patchRedirect, false, "4b327c5426d6d556841490847f6aaffc");
                    return;
                }
                target.onTvDeleteClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "d12766b849eaa4dc618d7dfc60867a13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "d12766b849eaa4dc618d7dfc60867a13");
            return;
        }
        // A null target means the bindings were already cleared or never set, as after a patched
        // constructor, and that case ends in the IllegalStateException.
        T t = this.target;
        if (t != null) {
            t.mTvAttrNum = null;
            t.mEdAttrName = null;
            t.mEdAttrTag = null;
            t.mImgAddTag = null;
            t.flTags = null;
            // Listeners are removed before the view references are dropped, so the views no longer
            // hold handlers that call into the target.
            this.vinstance_butterknife.setOnClickListener(null);
            this.vinstance_butterknife = null;
            this.vinstance_butterknife2.setOnClickListener(null);
            this.vinstance_butterknife2 = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
