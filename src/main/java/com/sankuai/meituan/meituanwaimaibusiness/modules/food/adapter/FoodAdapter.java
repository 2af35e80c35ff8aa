package com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUtil;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Food list adapter with a sell-status button and an edit button on each food row. Rows come from
 * items, which may mix tag names (String) with WmProductSpuVo entries (see FoodSearchAdapter).
 * A tap on the sell-status button asks the server to flip the spu's status (FoodAdapter$2); after
 * that either the row is flipped in place (local refresh) or the load listener reloads the list.
 */
public class FoodAdapter extends BaseFoodAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Row types; getItemViewType returns their ordinals. */
    public enum ITEM_TYPE {
        ITEM_TYPE_TAG,
        ITEM_TYPE_FOOD
    }

    /** Asked to (re)load the food data, e.g. after a sell-status change on the server. */
    public interface OnLoadFoodDataListener {
        void onLoadFoodData(boolean z);
    }

    /** Told of a sell-status action (1 = put on sale, 0 = take off sale) before it is sent. */
    public interface FoodActionListener {
        void onFoodActionCalled(int action, WmProductSpuVo spuVo);
    }

    /** Told when the number of foods in a sale state may have changed. */
    public interface FoodCountListener {
        void onFoodCountChange();
    }

    /** Receives the spu whose sell status was just changed. */
    public interface SpuSelectListener {
        void onSelectEditSpu(WmProductSpuVo spuVo);
    }

    protected Context context;
    public List items;
    public OnLoadFoodDataListener loadFoodDataListener;
    public FoodActionListener foodActionListener;
    public SpuSelectListener editSpuListener;
    private FoodCountListener foodCountListener;
    private boolean localRefresh;

    public FoodAdapter(Activity activity) {
        super(activity);
        this.context = activity;
        this.items = this.foodList;
    }

    public FoodAdapter(Activity activity, List list) {
        this(activity);
        if (list != null) {
            this.items = list;
            this.foodList = list;
        }
    }

    public static boolean isLocalRefresh(FoodAdapter adapter) {
        return adapter.localRefresh;
    }

    public static FoodCountListener getFoodCountChangeListener(FoodAdapter adapter) {
        return adapter.foodCountListener;
    }

    public void setLocalRefresh(boolean localRefresh) {
        this.localRefresh = localRefresh;
    }

    public void setFoodCountListener(FoodCountListener listener) {
        this.foodCountListener = listener;
    }

    public void setFoodActionListener(FoodActionListener listener) {
        this.foodActionListener = listener;
    }

    public void setSpuSelectListener(SpuSelectListener listener) {
        this.editSpuListener = listener;
    }

    public void setListener(OnLoadFoodDataListener listener) {
        this.loadFoodDataListener = listener;
    }

    public void setOnLoadFoodDataListener(OnLoadFoodDataListener listener) {
        this.loadFoodDataListener = listener;
    }

    public void setItems(List items) {
        this.items = items;
        this.foodList = items;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<WmProductSpuVo> list) {
        setItems(list);
    }

    @Override
    public void setFoodList(List foodList) {
        this.items = foodList;
        super.setFoodList(foodList);
    }

    /** Hook for subclasses that mark the search word in the food name; the default leaves it. */
    public void highlightText(TextView textView) {
    }

    @Override
    public void applyTextStyle(TextView textView) {
        highlightText(textView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FoodViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_food_search_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base binds the row from foodList; this adapter's rows are items.
        if (this.items != null && this.foodList != this.items) {
            this.foodList = this.items;
        }
        super.onBindViewHolder(holder, position);
        if (holder instanceof FoodViewHolder && this.items.get(position) instanceof WmProductSpuVo) {
            bindSellStatus((FoodViewHolder) holder, (WmProductSpuVo) this.items.get(position));
        }
    }

    /**
     * sellStatus 0 is on sale: the button offers "下架" (take off sale); any other status offers
     * "上架". The edit button opens the food editor.
     */
    public void bindSellStatus(FoodViewHolder holder, final WmProductSpuVo spuVo) {
        if (holder.btnOfflineFood != null) {
            holder.btnOfflineFood.setText(spuVo.sellStatus == 0 ? "下架" : "上架");
            holder.btnOfflineFood.setOnClickListener(new FoodAdapter$2(this, spuVo));
        }
        if (holder.txtFoodOffline != null) {
            holder.txtFoodOffline.setVisibility(spuVo.sellStatus == 1 ? View.VISIBLE : View.GONE);
        }
        if (holder.btnEditFood != null) {
            holder.btnEditFood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FoodUtil.intentEditFoodManuActivity(activity, spuVo);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /** Food row; its extra views are bound by FoodAdapter$FoodViewHolder_ViewBinding. */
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
