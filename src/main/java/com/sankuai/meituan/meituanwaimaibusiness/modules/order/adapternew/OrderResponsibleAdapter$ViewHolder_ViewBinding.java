/*
 * Connects one order-responsibility row's view holder to the views of that row. The constructor
 * looks up each required child view by id inside the row's root view, casts it to the expected
 * widget type and stores it in the matching holder field. Later, unbind() clears those fields so
 * the holder no longer refers to the views. Each of the two calls is meant to run once, in that
 * order, and a second unbind throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;

public class OrderResponsibleAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. The constructor sets it and the first unbind nulls it, which is how a
     * repeated unbind is detected.
     */
    public OrderResponsibleAdapter.ViewHolder target;

    @UiThread
    public OrderResponsibleAdapter$ViewHolder_ViewBinding(OrderResponsibleAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view has another type, so the layout and these fields must stay in step.
        target.mIvTopPoint = Utils.findRequiredViewAsType(source, R.id.iv_top_point, "field 'mIvTopPoint'", ImageView.class);
        target.mTvResponsibleTip = Utils.findRequiredViewAsType(source, R.id.tv_responsible_tip, "field 'mTvResponsibleTip'", CustomCountDownView.class);
        target.mTvResponsibleStatus = Utils.findRequiredViewAsType(source, R.id.tv_responsible_status, "field 'mTvResponsibleStatus'", TextView.class);
        target.mExpandIcon = Utils.findRequiredViewAsType(source, R.id.expand_icon, "field 'mExpandIcon'", ImageView.class);
        target.mTvResponsibleDate = Utils.findRequiredViewAsType(source, R.id.tv_responsible_date, "field 'mTvResponsibleDate'", TextView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mTvResponsibilityDec = Utils.findRequiredViewAsType(source, R.id.tv_responsibility_dec, "field 'mTvResponsibilityDec'", TextView.class);
        target.mGvFoodPic = Utils.findRequiredViewAsType(source, R.id.gv_food_pic, "field 'mGvFoodPic'", GridEntryView.class);
        target.mRlResponsibleTop = Utils.findRequiredViewAsType(source, R.id.rl_responsible_top, "field 'mRlResponsibleTop'", MarkerLineLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderResponsibleAdapter.ViewHolder target = this.target;
        // The target is read and nulled before the fields are cleared, so a second call finds null
        // and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvTopPoint = null;
        target.mTvResponsibleTip = null;
        target.mTvResponsibleStatus = null;
        target.mExpandIcon = null;
        target.mTvResponsibleDate = null;
        target.mLlBottom = null;
        target.mTvResponsibilityDec = null;
        target.mGvFoodPic = null;
        target.mRlResponsibleTop = null;
    }
}
