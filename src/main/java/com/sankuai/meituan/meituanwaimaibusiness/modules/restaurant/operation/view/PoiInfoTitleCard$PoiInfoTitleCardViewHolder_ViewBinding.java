/*
 * Binds the views of a PoiInfoTitleCardViewHolder. The constructor looks up each view by id in the
 * item view and stores it on the holder's public fields. unbind clears those fields and the
 * target, so a second call throws. ButterKnife.bind in the holder's constructor finds this class
 * from the holder's binary class name, which is why the name contains a dollar sign.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.operation.view;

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

public class PoiInfoTitleCard$PoiInfoTitleCardViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PoiInfoTitleCard.PoiInfoTitleCardViewHolder target;

    @UiThread
    public PoiInfoTitleCard$PoiInfoTitleCardViewHolder_ViewBinding(PoiInfoTitleCard.PoiInfoTitleCardViewHolder poiInfoTitleCardViewHolder, View view) {
        Object[] objArr = {poiInfoTitleCardViewHolder, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is registered, PatchProxy handles construction and neither target nor
        // any holder field is set, so a later unbind would throw.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9715c88ba2e4566952f9fff5c00bd9d1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9715c88ba2e4566952f9fff5c00bd9d1");
            return;
        }
        this.target = poiInfoTitleCardViewHolder;
        // Each required lookup throws when the id is missing from the inflated layout or the view
        // has another type; the quoted field name goes into that message.
        poiInfoTitleCardViewHolder.mTvOrderCount = Utils.findRequiredViewAsType(view, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
        poiInfoTitleCardViewHolder.mTvOrderAmount = Utils.findRequiredViewAsType(view, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
        poiInfoTitleCardViewHolder.mNormalLayout = Utils.findRequiredViewAsType(view, R.id.normal_layout, "field 'mNormalLayout'", LinearLayout.class);
        poiInfoTitleCardViewHolder.mDowngradeRemindLayout = Utils.findRequiredViewAsType(view, R.id.downgrade_remind_layout, "field 'mDowngradeRemindLayout'", LinearLayout.class);
        poiInfoTitleCardViewHolder.mTvDowngradeRemind = Utils.findRequiredViewAsType(view, R.id.tv_downgrade_remind, "field 'mTvDowngradeRemind'", TextView.class);
        poiInfoTitleCardViewHolder.mSalesRemark = Utils.findRequiredViewAsType(view, R.id.sales_remark, "field 'mSalesRemark'", ImageView.class);
        // mSalesLayout is looked up as a plain View with no type cast, since only its click
        // listener is used.
        poiInfoTitleCardViewHolder.mSalesLayout = Utils.findRequiredView(view, R.id.sales_layout, "field 'mSalesLayout'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PoiInfoTitleCard.PoiInfoTitleCardViewHolder poiInfoTitleCardViewHolder = this.target;
        // target doubles as the bound flag: the first call nulls it along with all seven fields,
        // and a second call finds null and reaches the exception.
        if (poiInfoTitleCardViewHolder != null) {
            this.target = null;
            poiInfoTitleCardViewHolder.mTvOrderCount = null;
            poiInfoTitleCardViewHolder.mTvOrderAmount = null;
            poiInfoTitleCardViewHolder.mNormalLayout = null;
            poiInfoTitleCardViewHolder.mDowngradeRemindLayout = null;
            poiInfoTitleCardViewHolder.mTvDowngradeRemind = null;
            poiInfoTitleCardViewHolder.mSalesRemark = null;
            poiInfoTitleCardViewHolder.mSalesLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
