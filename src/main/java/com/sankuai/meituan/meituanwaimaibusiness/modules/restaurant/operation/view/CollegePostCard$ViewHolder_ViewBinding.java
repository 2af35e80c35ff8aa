/*
 * Wires the six view fields of a CollegePostCard.ViewHolder to children of an item view and clears
 * them again. The constructor looks up each child by resource id and fails if one is absent.
 * unbind first nulls the holder reference and then each field, so a second call throws instead of
 * doing nothing.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class CollegePostCard$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, where null marks the bindings as cleared.
     */
    public CollegePostCard.ViewHolder holder;

    @UiThread
    public CollegePostCard$ViewHolder_ViewBinding(CollegePostCard.ViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup carries the field name used in the error if the id is missing or the view
        // has the wrong type.
        holder.mMainOperationBigTitle = Utils.findRequiredViewAsType(source, R.id.main_operation_big_title, "field 'mMainOperationBigTitle'", TextView.class);
        holder.mMainOperationViewMore = Utils.findRequiredViewAsType(source, R.id.main_operation_view_more, "field 'mMainOperationViewMore'", TextView.class);
        holder.mMainOperationIv = Utils.findRequiredViewAsType(source, R.id.main_operation_iv, "field 'mMainOperationIv'", ImageView.class);
        holder.mMainOperationMainTitle = Utils.findRequiredViewAsType(source, R.id.main_operation_main_title, "field 'mMainOperationMainTitle'", TextView.class);
        holder.mMainOperationSubTitle = Utils.findRequiredViewAsType(source, R.id.main_operation_sub_title, "field 'mMainOperationSubTitle'", TextView.class);
        // The click delegate is kept as a plain View, so it is looked up without a type check.
        holder.mMainOperationClickDelegateView = Utils.findRequiredView(source, R.id.main_operation_click_delegate, "field 'mMainOperationClickDelegateView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CollegePostCard.ViewHolder target = this.holder;
        // A null holder means unbind already ran, and a repeat call is rejected rather than
        // ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.holder = null;
            target.mMainOperationBigTitle = null;
            target.mMainOperationViewMore = null;
            target.mMainOperationIv = null;
            target.mMainOperationMainTitle = null;
            target.mMainOperationSubTitle = null;
            target.mMainOperationClickDelegateView = null;
        }
    }
}
