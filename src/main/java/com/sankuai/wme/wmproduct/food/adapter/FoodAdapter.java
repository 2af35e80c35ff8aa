package com.sankuai.wme.wmproduct.food.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproduct.exfood.fooditem.AddFoodItemView;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;
import com.sankuai.wme.wmproduct.util.FoodUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Food list adapter of the food screens: binds each WmProductSpuVo row through BaseFoodAdapter and
 * adds the sell-status button, row clicks and the listeners the screens register.
 */
public class FoodAdapter extends BaseFoodAdapter {

    public enum ITEM_TYPE {
        ITEM_TYPE_FOOD,
        ITEM_TYPE_TAG,
        ITEM_TYPE_FOOTER
    }

    /** Row events and reload requests of the list. */
    public interface Listener {
        void onLoadFoodData(boolean finish);

        default void onItemClick(WmProductSpuVo spu) {
        }
    }

    public interface NewActivityListener {
        void onNewActivityStarted();
    }

    /** Food actions (sell on/off, edit) reported to the screen; an editor start is reported too. */
    public interface FoodActionListener extends NewActivityListener {
        void onFoodActionCalled(int action, WmProductSpuVo spu);
    }

    public interface FoodCountListener {
        void onFoodCountChange();
    }

    public interface SpuSelectListener {
        /** The product opened for editing; by default the same as a selection. */
        default void onSelectEditSpu(WmProductSpuVo spu) {
            onSpuSelected(spu);
        }

        default void onSpuSelected(WmProductSpuVo spu) {
        }
    }

    public interface StockChangeListener {
    }

    /** The host activity as a context. */
    protected Context context;
    /** The list shown; the base binding reads the same list as foodList. */
    public List items;
    public Listener listener;
    /** Asked to reload after a sell-status change outside edit mode; the same object as listener. */
    public Listener foodDataLoader;
    public FoodActionListener foodActionListener;
    /** Same object as foodActionListener. */
    public FoodActionListener actionListener;
    public SpuSelectListener spuEditListener;
    /** Same object as spuEditListener. */
    public SpuSelectListener selectListener;
    public NewActivityListener newActivityListener;
    public FoodCountListener foodCountListener;
    public StockChangeListener stockChangeListener;
    public AddFoodItemView.ActionCallback spuCallback;
    public WmAuditStatus auditStatus;
    /** Whether the list was filtered when built. */
    public boolean isFiltered;
    /** The sell status (tab) shown; 6 is the picture-selection list. */
    public int mode = -1;
    /** Same value as mode. */
    public int adapterType = -1;
    public boolean editMode;

    public FoodAdapter(Activity activity) {
        this(activity, null);
    }

    public FoodAdapter(Activity activity, List list) {
        super(activity);
        this.context = activity;
        this.items = list != null ? list : new ArrayList();
        this.foodList = this.items;
    }

    public FoodAdapter(Activity activity, ArrayList<WmProductSpuVo> list, WmAuditStatus auditStatus, boolean isFiltered) {
        this(activity, list);
        this.auditStatus = auditStatus != null ? auditStatus : new WmAuditStatus();
        this.isFiltered = isFiltered;
    }

    public static boolean isEditMode(FoodAdapter adapter) {
        return adapter.editMode;
    }

    public static FoodCountListener getFoodCountChangeListener(FoodAdapter adapter) {
        return adapter.foodCountListener;
    }

    public void setData(List data) {
        this.items = data != null ? data : new ArrayList();
        this.foodList = this.items;
        notifyDataSetChanged();
    }

    @Override
    public void setFoodList(List foodList) {
        this.items = foodList;
        super.setFoodList(foodList);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        this.foodDataLoader = listener;
    }

    public void setFoodActionListener(FoodActionListener listener) {
        this.foodActionListener = listener;
        this.actionListener = listener;
    }

    public void setSpuSelectListener(SpuSelectListener listener) {
        this.spuEditListener = listener;
        this.selectListener = listener;
    }

    public void setNewActivityListener(NewActivityListener listener) {
        this.newActivityListener = listener;
    }

    public void setFoodCountListener(FoodCountListener listener) {
        this.foodCountListener = listener;
    }

    public void setStockChangeListener(StockChangeListener listener) {
        this.stockChangeListener = listener;
    }

    public void setAuditStatus(WmAuditStatus auditStatus) {
        this.auditStatus = auditStatus != null ? auditStatus : new WmAuditStatus();
        notifyDataSetChanged();
    }

    public void setSellStatus(int sellStatus) {
        this.mode = sellStatus;
        this.adapterType = sellStatus;
    }

    /** The price display was switched; rows are redrawn. */
    public void onPriceToggled() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // a null item is the end-of-list row that the list screen appends after its last page
        return items.get(position) == null ? ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal() : ITEM_TYPE.ITEM_TYPE_FOOD.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal()) {
            return new FoodRecyclerAdapter.FooterViewHolder(new View(context));
        }
        View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.item_food_search_record), parent, false);
        return new FoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (foodList != items) {
            foodList = items;
        }
        Object item = position >= 0 && position < items.size() ? items.get(position) : null;
        if (holder instanceof FoodViewHolder && item instanceof WmProductSpuVo) {
            bindFoodViewHolder((FoodViewHolder) holder, (WmProductSpuVo) item, position);
        } else if (holder instanceof BaseFoodHolder) {
            super.onBindViewHolder(holder, position);
        }
    }

    /** Binds the common row, then the sell-status button and the row clicks. */
    public void bindFoodViewHolder(FoodViewHolder holder, WmProductSpuVo spu, int position) {
        super.onBindViewHolder(holder, position);
        bindSellStatus(holder, spu, position);
        bindClickListener(holder, spu);
    }

    /** The sell on/off button: "下架" while on sale, "上架" otherwise. */
    public void bindSellStatus(FoodViewHolder holder, WmProductSpuVo spu, int position) {
        if (holder.btnOfflineFood == null) {
            return;
        }
        holder.btnOfflineFood.setText(spu.sellStatus == 0 ? "下架" : "上架");
        holder.btnOfflineFood.setOnClickListener(new SellStatusClickListener(this, spu));
    }

    /** A row tap goes to the listener. */
    public void bindClickListener(FoodViewHolder holder, final WmProductSpuVo spu) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(spu);
                }
            }
        });
    }

    /** Opens the editor of the food. */
    public void openFoodEditor(WmProductSpuVo spu) {
        if (spuEditListener != null) {
            spuEditListener.onSelectEditSpu(spu);
        }
    }

    /** The food picture with its sell-advantage mark. */
    public void showSellAdvantageImage(Context context, ImageView imageView, WmProductSpuVo spu) {
        FoodUtil.displayImageWithSellAdvantage(context, imageView, spu);
    }

    /** The offline state of a row, shown as the base adapter's offline status. */
    public void bindOfflineState(WmProductSpuVo spu, BaseFoodHolder holder) {
        bindOfflineStatus(holder, spu);
    }

    /** Whether rows offer stock editing. */
    public boolean supportsStockEdit() {
        return false;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class FoodViewHolder extends BaseFoodAdapter.BaseFoodHolder {
        public View rlItemFood;
        public TextView txtFoodOffline;
        public TextView txtFoodAudit;
        public TextView btnEditFood;
        public TextView btnOfflineFood;

        public FoodViewHolder(View view) {
            super(view);
        }
    }
}
