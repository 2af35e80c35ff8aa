/*
 * Fills a header row with an activity name, a count with its unit, a message line, and a link that
 * opens the task center. onCreateViewHolder wraps the view inflated from getLayout in a
 * LargeViewHolder, which looks up its five TextViews once. onBindViewHolder copies fields from an
 * IMRewardTitleBean into those views on every bind. As in the other adapters here, each method
 * with a PatchProxy check first lets it dispatch the call when changeQuickRedirect supplies a
 * redirect.
 */
package com.sankuai.meituan.retail.view.adapter.vh;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.domain.bean.IMRewardTitleBean;
import com.sankuai.meituan.retail.product.util.RetailRouter;

public final class LargeRedBagHeaderAdapter extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2389243632470891369L);
    }

    @Override
    public final int getLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62b281c706eea43f31235b7b8ebaf603", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62b281c706eea43f31235b7b8ebaf603")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_layout_item_red_bag_header_large);
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return createHolder(itemView);
    }

    @NonNull
    private LargeViewHolder createHolder(View itemView) {
        if (PatchProxy.isSupport(new Object[]{itemView}, this, changeQuickRedirect, false, "4c66e21c313fc866a4d29ea494cb017a", 4611686018427387904L)) {
            return (LargeViewHolder) PatchProxy.accessDispatch(new Object[]{itemView}, this, changeQuickRedirect, false, "4c66e21c313fc866a4d29ea494cb017a");
        }
        return new LargeViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item, int position) {
        // The casts assume a LargeViewHolder and an IMRewardTitleBean; a null item throws
        // NullPointerException at the first field read in bindHolder.
        bindHolder((LargeViewHolder) holder, (IMRewardTitleBean) item, position);
    }

    private void bindHolder(@NonNull LargeViewHolder h, IMRewardTitleBean item, int position) {
        if (PatchProxy.isSupport(new Object[]{h, item, new Integer(position)}, this, changeQuickRedirect, false, "de2b2b6d8868459295b408041b278337", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{h, item, new Integer(position)}, this, changeQuickRedirect, false, "de2b2b6d8868459295b408041b278337");
            return;
        }
        h.typeView.setText(item.activityName);
        // String.valueOf makes the count appear as text; an int passed straight to
        // TextView.setText would be read as a string resource id instead.
        h.validNumView.setText(String.valueOf(item.poiGetNum));
        h.validUnitView.setText(item.activityUnit);
        h.validDurationView.setText(item.poiActivityMsg);
        // A new listener replaces the old one on every bind, so a recycled holder never keeps a
        // stale one; the click ignores the item and uses only the clicked view's context.
        h.rewardCenterView.setOnClickListener(new View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                RetailRouter.openTaskCenter(v.getContext());
            }
        });
    }

    static final class LargeViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView typeView;
        public TextView validNumView;
        public TextView validUnitView;
        public TextView validDurationView;
        public TextView rewardCenterView;

        public LargeViewHolder(View itemView) {
            super(itemView);
            typeView = (TextView) itemView.findViewById(R.id.tv_red_bag_type);
            validNumView = (TextView) itemView.findViewById(R.id.tv_valid_time_num);
            validUnitView = (TextView) itemView.findViewById(R.id.tv_valid_time_unit);
            validDurationView = (TextView) itemView.findViewById(R.id.tv_valid_time_duration);
            // reward_center must be a TextView in the layout; a missing id leaves the field null,
            // and bindHolder then throws when it sets the listener.
            rewardCenterView = (TextView) itemView.findViewById(R.id.reward_center);
        }
    }
}
