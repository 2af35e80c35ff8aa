/*
 * Binds a FoodCategoryViewHolder's name TextView to a view found by id in the item layout, and
 * clears that binding again on unbind. The constructor must run first to store the target. After
 * that, unbind may be called once: it nulls the target, so a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class FoodSecondCategoryAdapter$FoodCategoryViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    private FoodSecondCategoryAdapter.FoodCategoryViewHolder target;

    @UiThread
    public FoodSecondCategoryAdapter$FoodCategoryViewHolder_ViewBinding(FoodSecondCategoryAdapter.FoodCategoryViewHolder target, View source) {
        // When PatchProxy reports a replacement for this constructor, the call goes to
        // accessDispatch and the lookup below is skipped, which leaves target unset.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "051a0bd9d0505e76d1fd2f7b7203b563", 6917529027641081856L, new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "051a0bd9d0505e76d1fd2f7b7203b563", new Class[]{FoodSecondCategoryAdapter.FoodCategoryViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // Throws an exception naming this field if source has no view with this id, or if that
        // view is not a TextView.
        target.txtWmProductTagVoName = Utils.findRequiredViewAsType(source, R.id.txt_food_category_name, "field 'txtWmProductTagVoName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "eefd9231d90b6557bcba06af9425bec5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "eefd9231d90b6557bcba06af9425bec5", new Class[0], Void.TYPE);
            return;
        }
        FoodSecondCategoryAdapter.FoodCategoryViewHolder target = this.target;
        // A null target here means unbind already ran, or the constructor returned before storing
        // it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Both references are dropped: this binding lets go of the holder, and the holder lets go
        // of its view.
        this.target = null;
        target.txtWmProductTagVoName = null;
    }
}
