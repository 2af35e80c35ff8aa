/*
 * Fills the view fields of the footer holder: the default and content text views, the edit and
 * selection images, and the surrounding layout. Each is found by resource id in the item view, and
 * unbind releases them all. The constructor must run before unbind. Calling unbind twice throws,
 * because the first call nulls the stored target. Each method can be taken over by a patch
 * redirect, in which case its own body does not run.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodPropertySingleChoiceAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    /**
     * Static redirect hook checked by PatchProxy when the constructor or unbind starts.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FoodPropertySingleChoiceAdapter.FooterViewHolder target;

    @UiThread
    public FoodPropertySingleChoiceAdapter$FooterViewHolder_ViewBinding(FoodPropertySingleChoiceAdapter.FooterViewHolder footerViewHolder, View view) {
        // When isSupport matches, accessDispatch runs instead of the lookups and the method
        // returns at once.
        if (PatchProxy.isSupport(new Object[]{footerViewHolder, view}, this, changeQuickRedirect, false, "62620c6fecd2129680da52b73ede3ee6", 6917529027641081856L, new Class[]{FoodPropertySingleChoiceAdapter.FooterViewHolder.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{footerViewHolder, view}, this, changeQuickRedirect, false, "62620c6fecd2129680da52b73ede3ee6", new Class[]{FoodPropertySingleChoiceAdapter.FooterViewHolder.class, View.class}, Void.TYPE);
            return;
        }
        this.target = footerViewHolder;
        // A missing or wrongly typed view makes the lookup fail with a message naming this field.
        footerViewHolder.mTvLabelDefault = Utils.findRequiredViewAsType(view, R.id.custom_label_default, "field 'mTvLabelDefault'", TextView.class);
        footerViewHolder.mTvLabelContent = Utils.findRequiredViewAsType(view, R.id.custom_label_content, "field 'mTvLabelContent'", TextView.class);
        footerViewHolder.mEditImg = Utils.findRequiredViewAsType(view, R.id.custom_label_edit_img, "field 'mEditImg'", ImageView.class);
        // The same select_focus_img and property_layout ids are also used by the food row holder,
        // here looked up in the footer's own item view.
        footerViewHolder.mSelectImg = Utils.findRequiredViewAsType(view, R.id.select_focus_img, "field 'mSelectImg'", ImageView.class);
        footerViewHolder.mPropertyLayout = Utils.findRequiredViewAsType(view, R.id.property_layout, "field 'mPropertyLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6345481bf47770b716bc8175fabb4332", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6345481bf47770b716bc8175fabb4332", new Class[0], Void.TYPE);
            return;
        }
        FoodPropertySingleChoiceAdapter.FooterViewHolder footerViewHolder = this.target;
        // A null target shows the bindings were already released.
        if (footerViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a second unbind hit the check above.
        this.target = null;
        footerViewHolder.mTvLabelDefault = null;
        footerViewHolder.mTvLabelContent = null;
        footerViewHolder.mEditImg = null;
        footerViewHolder.mSelectImg = null;
        footerViewHolder.mPropertyLayout = null;
    }
}
