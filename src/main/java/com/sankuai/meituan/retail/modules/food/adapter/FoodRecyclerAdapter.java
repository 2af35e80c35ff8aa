/*
 * RecyclerView adapter for an editable product list with optional multi-select and a recycle
 * button on each row. Rows come from the inherited foods list. A null entry is shown as a
 * load-more footer, and any other entry as an edit row. The base adapter binds an edit row first,
 * then bindItem shows or hides the check box, sets the sell-status labels and price color, and
 * attaches fresh CheckClickListener and RecycleClickListener instances. Those listeners reach back
 * through getListener to report check toggles and recycle requests to the FoodActionListener set
 * by the host.
 */
package com.sankuai.meituan.retail.modules.food.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.product.adapter.BaseFoodAdapter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

public class FoodRecyclerAdapter extends BaseFoodAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    /**
     * Read only while binding, so a change made through setMultiSelect shows on a row only when
     * that row is next bound.
     */
    public boolean multiSelect;
    /**
     * Receives check and recycle events from the row click listeners. It may stay null, and both
     * listeners test for null before calling it.
     */
    public FoodActionListener listener;

    static {
        Paladin.record(3998712275205221776L);
    }

    /**
     * Static accessor used by CheckClickListener and RecycleClickListener, which live in the same
     * package.
     */
    public static FoodActionListener getListener(FoodRecyclerAdapter adapter) {
        return adapter.listener;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public void setListener(FoodActionListener listener) {
        this.listener = listener;
    }

    public FoodRecyclerAdapter(Activity activity) {
        super(activity);
        multiSelect = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than TYPE_FOOTER falls through to an edit row. Inflating with
        // attachToRoot false applies the parent's layout params and leaves adding the view to
        // RecyclerView.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_view_load_more_footer), parent, false);
            return new FooterViewHolder(view);
        } else {
            View view = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_item_food_recycler_edit), parent, false);
            return new FoodEditViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If PatchProxy.isSupport reports a replacement for this method, accessDispatch runs it
        // and the binding below is skipped.
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "b3c5a94c34be0a759e9f683944a77c98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "b3c5a94c34be0a759e9f683944a77c98");
            return;
        }

        // Footer holders get no binding. For an edit row the base adapter binds its shared fields
        // first, then bindItem applies the edit-row state on top.
        if (holder instanceof FoodEditViewHolder) {
            WmProductSpuVo food = (WmProductSpuVo) foods.get(position);
            super.onBindViewHolder(holder, position);
            bindItem((FoodEditViewHolder) holder, food, position);
        }
    }

    private void bindItem(FoodEditViewHolder holder, WmProductSpuVo food, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, food, new Integer(position)}, this, changeQuickRedirect, false, "21e1392d002bf1462328b660dbe10b01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, food, new Integer(position)}, this, changeQuickRedirect, false, "21e1392d002bf1462328b660dbe10b01");
            return;
        }

        // 多选
        if (multiSelect) {
            holder.cbFoodCheck.setVisibility(View.VISIBLE);
            holder.cbFoodCheck.setChecked(food.isChecked);
        } else {
            holder.cbFoodCheck.setVisibility(View.GONE);
        }

        // 商品在售状态
        updateSellStatus(holder, food);

        // 绑定
        bindListeners(holder, food, position);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the footer slot. For example, the list [a, b, null] gives edit rows
        // at positions 0 and 1 and a footer at position 2.
        return foods.get(position) == null ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return foods == null ? 0 : foods.size();
    }

    private void updateSellStatus(FoodEditViewHolder holder, WmProductSpuVo food) {
        if (PatchProxy.isSupport(new Object[]{holder, food}, this, changeQuickRedirect, false, "29012dca2c7a290f3c303af7862707d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, food}, this, changeQuickRedirect, false, "29012dca2c7a290f3c303af7862707d0");
            return;
        }

        // Every branch sets both labels and the price color, since a recycled holder may still
        // show another product's status. Only statuses 1 and 2 use the offline price color.
        // txtFoodCurrentPrice is not declared in FoodEditViewHolder, so it comes from
        // BaseFoodHolder.
        switch (food.sellStatus) {
            case 0: // 在售中
                holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                holder.txtFoodAudit.setVisibility(View.INVISIBLE);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_online));
                break;
            case 1: // 已下架
                holder.txtFoodOffline.setVisibility(View.VISIBLE);
                holder.txtFoodAudit.setVisibility(View.INVISIBLE);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_offline));
                break;
            case 2: // 审核中
                holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                holder.txtFoodAudit.setVisibility(View.VISIBLE);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_offline));
                break;
            default: // 默认为在售中
                holder.txtFoodOffline.setVisibility(View.INVISIBLE);
                holder.txtFoodAudit.setVisibility(View.INVISIBLE);
                holder.txtFoodCurrentPrice.setTextColor(activity.getResources().getColor(R.color.retail_food_price_online));
                break;
        }
    }

    /**
     * New listener objects are attached on every bind so that each one captures the current food
     * and position. Listeners left from an earlier bind would act on whatever item the recycled
     * holder showed before.
     */
    private void bindListeners(FoodEditViewHolder holder, WmProductSpuVo food, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, food, new Integer(position)}, this, changeQuickRedirect, false, "98c9935c104e0df94105186e904d13e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, food, new Integer(position)}, this, changeQuickRedirect, false, "98c9935c104e0df94105186e904d13e5");
            return;
        }

        // 选择框
        holder.cbFoodCheck.setOnClickListener(new CheckClickListener(FoodRecyclerAdapter.this, food, position));

        // 回收按钮
        holder.btnFoodRecycler.setOnClickListener(new RecycleClickListener(FoodRecyclerAdapter.this, food, position));
    }

    /**
     * Holder for an edit row. Its own fields are filled by ButterKnife.bind in the constructor,
     * which runs after the base constructor has finished.
     */
    public static class FoodEditViewHolder extends BaseFoodHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.knb_sub_fragment_h5_test)
        public CheckBox cbFoodCheck;
        @BindView(2131498425)
        public TextView txtFoodOffline;
        @BindView(2131498418)
        public TextView txtFoodAudit;
        @BindView(R.layout.fragment_rtmp)
        public TextView btnFoodRecycler;

        public FoodEditViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the footer row. It carries no fields, and onBindViewHolder leaves it as inflated.
     */
    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FooterViewHolder(View footerView) {
            super(footerView);
        }
    }

    /**
     * Callbacks to the host. recycler receives the item's tagId and id when its recycle button is
     * pressed. onItemCheck receives the adapter position after that item's checked flag has been
     * flipped.
     */
    public interface FoodActionListener {
        void recycler(long tagId, long spuId);

        void onItemCheck(int position);
    }
}
