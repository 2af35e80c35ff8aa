/*
 * Connects a TitlePopUpAdapter.ViewHolder to its row view. The constructor looks up the title
 * TextView and the select ImageView in the source view and stores them on the holder, which it
 * keeps as target. unbind() clears both view fields and target. Calling unbind() a second time
 * finds target null and throws IllegalStateException.
 */
package com.sankuai.meituan.retail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class TitlePopUpAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TitlePopUpAdapter.ViewHolder target;

    /**
     * Instantiates a new Title pop up adapter view holder view binding.
     *
     * @param target the target
     * @param source the source
     */
    @UiThread
    public TitlePopUpAdapter$ViewHolder_ViewBinding(TitlePopUpAdapter.ViewHolder target, View source) {
        Object[] objArr = {target, source};
        // If a patch is registered for this constructor, it runs in place of the body, so neither
        // view field nor target is set here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a3df7794dcc24a3988762d2f6617619b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a3df7794dcc24a3988762d2f6617619b");
            return;
        }
        this.target = target;
        target.mTvFoodTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_food_title_desc, "field 'mTvFoodTitleDesc'", TextView.class);
        // Each lookup throws if its id is missing or its view has the wrong type. The quoted field
        // name shows up in that error.
        target.mIvFoodSelect = Utils.findRequiredViewAsType(source, R.id.iv_food_select, "field 'mIvFoodSelect'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        TitlePopUpAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so an unbind that fails midway still counts as
        // cleared.
        this.target = null;
        viewHolder.mTvFoodTitleDesc = null;
        viewHolder.mIvFoodSelect = null;
    }
}
