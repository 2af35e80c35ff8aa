/*
 * Item type for a reward-claimed header row, turning an IMRewardTitleBean into a title, a validity
 * message and a link to the task center. onCreateViewHolder wraps a given view in a
 * SmallHeaderViewHolder, whose constructor has Butter Knife fill its three TextView fields.
 * onBindViewHolder then casts the item to IMRewardTitleBean and writes into those fields, so the
 * binding must have run first. getLayout names the small header layout, and each helper consults
 * PatchProxy before running its own body.
 */
package com.sankuai.meituan.retail.view.adapter.vh;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.domain.bean.IMRewardTitleBean;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.wme.utils.text.TextResources;

/**
 * 红包领取成功
 */
public final class SmallHeaderViewHolderVB extends BaseViewHolderAdapter {
    /**
     * Static hook for the PatchProxy checks on this adapter; it is not assigned in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Records the class with Paladin once, at class load, under a fixed id.
        Paladin.record(-7321731187302982750L);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object o, int position) {
        // The item must be an IMRewardTitleBean or the cast throws; a null item passes the cast
        // but fails in bind when its fields are read.
        bindViewHolder((SmallHeaderViewHolderVB.SmallHeaderViewHolder) holder, (IMRewardTitleBean) o, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    @NonNull
    private SmallHeaderViewHolder createViewHolder(View view) {
        // On a redirect, the dispatched object is cast to SmallHeaderViewHolder and returned
        // instead of a new holder.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "48818276af82f02f15af610be388b62d", 4611686018427387904L)) {
            return (SmallHeaderViewHolder) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "48818276af82f02f15af610be388b62d");
        }
        return new SmallHeaderViewHolder(view);
    }

    private void bindViewHolder(@NonNull SmallHeaderViewHolder holder, IMRewardTitleBean item, int position) {
        // position is boxed so it can travel in the Object array handed to PatchProxy.
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "f1c2b8e6b51ed230f7b4ab2f1c36950f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "f1c2b8e6b51ed230f7b4ab2f1c36950f");
            return;
        }
        // activityName, poiGetNum and activityUnit fill the string resource's format arguments in
        // that order, so its placeholders must match this order and these types.
        holder.tvTitle.setText(TextResources.getFormattedString(R.string.retail_im_reward_center_success_title, item.activityName, item.poiGetNum, item.activityUnit));
        // The validity text is shown exactly as it comes from the bean.
        holder.tvValidTime.setText(item.poiActivityMsg);
        // setOnClickListener keeps only one listener, so each bind replaces the one left by
        // earlier binds and a recycled holder never stacks listeners.
        holder.rewardCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's context is used to open the task center, so no context is
                // captured from the adapter.
                RetailRouter.openTaskCenter(v.getContext());
            }
        });
    }

    @Override
    public int getLayout() {
        // A reported redirect supplies a boxed Integer that is unboxed and returned instead of the
        // layout below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb23fada24bccfda512655d5e32b4049", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb23fada24bccfda512655d5e32b4049");
        }
        // The small header layout id is passed through Paladin.trace, and that result is returned.
        return Paladin.trace(R.layout.retail_product_layout_item_red_bag_header_small);
    }

    /**
     * Non-static inner holder; its view fields are public because the generated binding class
     * writes them directly.
     */
    public class SmallHeaderViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_valid_time)
        public TextView tvValidTime;
        @BindView(R.id.reward_center)
        public TextView rewardCenter;

        public SmallHeaderViewHolder(View view) {
            super(view);
            // A reported redirect returns before ButterKnife.bind, leaving all three view fields
            // null for the bind step.
            if (PatchProxy.isSupport(new Object[]{SmallHeaderViewHolderVB.this, view}, this, changeQuickRedirect, false, "542e3d92fe9b569ac33cdaf1f9d711ab", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{SmallHeaderViewHolderVB.this, view}, this, changeQuickRedirect, false, "542e3d92fe9b569ac33cdaf1f9d711ab");
                return;
            }
            // Must run after super so the holder is fully built; it fills tvTitle, tvValidTime and
            // rewardCenter from this view.
            ButterKnife.bind(this, view);
        }
    }
}
