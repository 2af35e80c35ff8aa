/*
 * Shows food items in a RecyclerView list, each row with an optional checkbox, sell-status labels
 * and a recycle button, and can end the list with a load-more footer. Row data comes from foodList
 * and the Activity from the base adapter. A null entry in that list marks where a footer row goes.
 * Checkbox and recycle-button clicks go to an optional FoodActionListener. A checkbox click also
 * flips the item's isChecked flag and redraws the whole list.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;

/**
 * 废弃回收站adapter
 */
public class FoodRecyclerAdapter extends BaseFoodAdapter {
    /**
     * These view-type values link getItemViewType to onCreateViewHolder, which builds the footer
     * for VIEW_TYPE_FOOTER and an edit row for anything else.
     */
    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    private FoodActionListener listener;
    /**
     * The flag is read only while a row is bound, so rows already on screen change only after they
     * are bound again.
     */
    private boolean showCheckBox = false;

    public FoodRecyclerAdapter(Activity activity) {
        super(activity);
    }

    /**
     * The adapter is not notified here, so the caller must refresh it for visible rows to pick up
     * the new value.
     */
    public final void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;

    }

    /**
     * This may stay null, and both click handlers check for that before calling it.
     */
    public final void setListener(FoodActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders fall through, so nothing is bound on them.
        if (holder instanceof FoodEditViewHolder) {
            WmProductSpuVo vo = (WmProductSpuVo) foodList.get(position);
            super.onBindViewHolder(holder, position);
            FoodEditViewHolder editHolder = (FoodEditViewHolder) holder;
            bindEditHolder(editHolder, vo, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == VIEW_TYPE_FOOTER) {
            View footerView = LayoutInflater.from(activity).inflate(R.layout.view_load_more_footer, parent, false);
            viewHolder = new LoadMoreFooterViewHolder(footerView);
        } else {
            View foodEditView = LayoutInflater.from(activity).inflate(R.layout.item_food_recycler_edit, parent, false);
            viewHolder = new FoodEditViewHolder(foodEditView);

        }
        return viewHolder;
    }

    private void bindEditHolder(FoodEditViewHolder holder, final WmProductSpuVo vo, final int position) {
        // The checkbox's visibility is set on every bind because a recycled holder may still show
        // the previous row's checkbox state.
        if (showCheckBox) {
            holder.cbFoodCheck.setVisibility(View.VISIBLE);
            holder.cbFoodCheck.setChecked(vo.isChecked);
        } else {
            holder.cbFoodCheck.setVisibility(View.GONE);
        }

        updateSellStatus(holder, vo);
        bindClickListeners(holder, vo, position);
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry gives a footer. For example, the list [a, b, null] yields types 0, 0, 1.
        int viewType = VIEW_TYPE_ITEM;
        if (foodList.get(position) == null) {
            viewType = VIEW_TYPE_FOOTER;
        }
        return viewType;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so none of the methods that read foodList are called.
        int count = 0;
        if (foodList != null) {
            count = foodList.size();
        }
        return count;
    }

    private void updateSellStatus(FoodEditViewHolder holder, final WmProductSpuVo vo) {
        // Every branch sets both labels and the price color so a recycled row keeps nothing from
        // its earlier item. Case 1 shows the offline label, case 2 shows the audit label, and case
        // 0 and any other value show neither and use the online price color.
        switch (vo.sellStatus) {
            case 0:
                holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                holder.txtFoodAudit.setVisibility(View.INVISIBLE);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.food_price_online));
                break;
            case 1:
                holder.txtFoodOffline.setVisibility(View.VISIBLE);
                holder.txtFoodAudit.setVisibility(View.INVISIBLE);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.food_price_offline));
                break;
            case 2:
                holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                holder.txtFoodAudit.setVisibility(View.VISIBLE);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.food_price_offline));
                break;
            default:
                holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                holder.txtFoodAudit.setVisibility(View.INVISIBLE);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.food_price_online));
                break;
        }
    }

    private void bindClickListeners(FoodEditViewHolder holder, final WmProductSpuVo vo, final int position) {
        // The flag is toggled on the model before the list is redrawn, so each rebind reads the
        // new isChecked. The listener gets the position captured when this row was bound.
        holder.cbFoodCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vo.isChecked = !vo.isChecked;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemCheck(position);
                }
            }
        });

        // The listener receives the item's tagId and its id as the food id.
        holder.btnFoodRecycler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long tagId = vo.tagId;
                long spuId = vo.id;
                if (listener != null) {
                    listener.recycler(tagId, spuId);
                }
            }
        });
    }

    public static class FoodEditViewHolder extends BaseFoodHolder {
        @BindView(R.id.cb_food_check)
        public CheckBox cbFoodCheck;
        @BindView(R.id.txt_food_offline)
        public TextView txtFoodOffline;
        @BindView(R.id.txt_food_audit)
        public TextView txtFoodAudit;
        @BindView(R.id.btn_food_recycler)
        public TextView btnFoodRecycler;


        public FoodEditViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated view fields after the base holder has been built.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * The footer only holds its inflated layout, and onBindViewHolder binds nothing to it.
     */
    public static final class LoadMoreFooterViewHolder extends RecyclerView.ViewHolder {

        public LoadMoreFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The adapter calls these methods from row clicks: recycler from the recycle button, and
     * onItemCheck after a checkbox toggle.
     */
    public interface FoodActionListener {
        public void recycler(long tagId, long foodId);

        public void onItemCheck(int position);
    }

}
