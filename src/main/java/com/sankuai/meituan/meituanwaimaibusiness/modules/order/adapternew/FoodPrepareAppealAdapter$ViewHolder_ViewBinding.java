/*
 * Binds the nine view fields of FoodPrepareAppealAdapter.ViewHolder to child views of one inflated
 * row by resource id, and releases them again. The constructor looks up each view and casts it to
 * its field's type. unbind clears every field and the stored target, and it can succeed only once
 * per binding.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.MarkerLineLayout;
import com.sankuai.wme.baseui.widget.gridview.GridEntryView;

public class FoodPrepareAppealAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Static hook handed to PatchProxy. The constructor consults it before doing any binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodPrepareAppealAdapter.ViewHolder target;

    @UiThread
    public FoodPrepareAppealAdapter$ViewHolder_ViewBinding(FoodPrepareAppealAdapter.ViewHolder target, View source) {
        Object[] objArr = new Object[]{target, source};
        ChangeQuickRedirect changeQuickRedirect = FoodPrepareAppealAdapter$ViewHolder_ViewBinding.changeQuickRedirect;
        // If PatchProxy reports that it handles this constructor, the call is dispatched there and
        // returns early. In that case none of the fields below are bound and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f3e71a313179cecae9223095a6373cab", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f3e71a313179cecae9223095a6373cab");
            return;
        }
        // Kept so unbind can reach the holder later; a non-null value also marks the binding as
        // live.
        this.target = target;
        // Each lookup throws if the id is missing under source or the view is not of the given
        // class. The quoted field name is used only in that error message.
        target.mIvTopPointOne = Utils.findRequiredViewAsType(source, R.id.iv_top_point_one, "field 'mIvTopPointOne'", ImageView.class);
        target.mTvAppealStatus = Utils.findRequiredViewAsType(source, R.id.tv_appeal_status, "field 'mTvAppealStatus'", TextView.class);
        target.mTvAppealDate = Utils.findRequiredViewAsType(source, R.id.tv_appeal_date, "field 'mTvAppealDate'", TextView.class);
        target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
        target.mTvAppealDec = Utils.findRequiredViewAsType(source, R.id.tv_appeal_dec, "field 'mTvAppealDec'", TextView.class);
        target.mTvAppealTip = Utils.findRequiredViewAsType(source, R.id.tv_appeal_tip, "field 'mTvAppealTip'", TextView.class);
        target.mGvFoodPic = Utils.findRequiredViewAsType(source, R.id.gv_food_pic, "field 'mGvFoodPic'", GridEntryView.class);
        target.mRlAppealTop = Utils.findRequiredViewAsType(source, R.id.rl_appeal_top, "field 'mRlAppealTop'", MarkerLineLayout.class);
        target.mExpandIcon = Utils.findRequiredViewAsType(source, R.id.expand_icon, "field 'mExpandIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local before the check, so the check and the clearing act on
        // one value. A second call finds target null and throws instead of silently clearing
        // again.
        FoodPrepareAppealAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind fail fast. Nulling each field then drops the
        // holder's references to the row's views.
        this.target = null;
        target.mIvTopPointOne = null;
        target.mTvAppealStatus = null;
        target.mTvAppealDate = null;
        target.mLlBottom = null;
        target.mTvAppealDec = null;
        target.mTvAppealTip = null;
        target.mGvFoodPic = null;
        target.mRlAppealTop = null;
        target.mExpandIcon = null;
    }
}
