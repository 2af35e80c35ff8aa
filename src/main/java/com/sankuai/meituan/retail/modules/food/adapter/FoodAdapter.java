package com.sankuai.meituan.retail.modules.food.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.retail.product.adapter.BaseFoodAdapter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

/**
 * Product list of the on-sale search screens. Rows come from items, which may mix category names
 * (String, see FoodSearchAdapter) with WmProductSpuVo entries; the base adapter binds the common
 * product row and this class adds the sell on/off, edit, price/stock and qualification parts.
 */
public class FoodAdapter extends BaseFoodAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Row kinds; getItemViewType returns their ordinals. */
    public enum ITEM_TYPE {
        ITEM_TYPE_TAG,
        ITEM_TYPE_FOOD
    }

    /** Asked to reload the list, e.g. after a sell-status change was accepted by the server. */
    public interface OnFoodDataListener {
        void onLoadFoodData(boolean showLoading);
    }

    /** Told when the editor of a product is about to be opened. */
    public interface OnEditClickListener {
        void onEditClick();
    }

    /** Keeps a record of an operation (type, product); commit stores what was recorded. */
    public interface OperationRecorder {
        void record(int type, WmProductSpuVo spu);

        void commit();
    }

    /** Same list as the base adapter's foods. */
    public List items;
    public OnFoodDataListener listener;
    public OnEditClickListener editClickListener;
    public OperationRecorder operationRecorder;
    /** Audit status of the shop; status 2 (auditing) disables editing. */
    public WmAuditStatus statusInfo = new WmAuditStatus();
    /** Task parameters of the product task that opened the screen. */
    public long activityId;
    public int pageSource;
    public int sourceType;
    public long startTime;

    public FoodAdapter(Activity activity) {
        super(activity);
        this.items = this.foods;
    }

    public FoodAdapter(Activity activity, List list) {
        this(activity);
        if (list != null) {
            this.items = list;
            this.foods = list;
        }
    }

    public static Activity getLaunchActivity(FoodAdapter adapter) {
        return adapter.activity;
    }

    public static Context getHostContext(FoodAdapter adapter) {
        return adapter.activity;
    }

    public static Activity getHostActivity(FoodAdapter adapter) {
        return adapter.activity;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    /** Remembers when the list was opened. */
    public void recordStartTime() {
        this.startTime = System.currentTimeMillis();
    }

    public void setItems(List list) {
        setData(list);
    }

    public void setData(List list) {
        this.items = list;
        this.foods = list;
        notifyDataSetChanged();
    }

    @Override
    public void setFoods(List list) {
        super.setFoods(list);
        this.items = this.foods;
    }

    @Override
    public int getItemViewType(int i) {
        return ITEM_TYPE.ITEM_TYPE_FOOD.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FoodViewHolder(LayoutInflater.from(this.activity).inflate(Paladin.trace(R.layout.retail_item_food_search_record), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The base binds from foods; this adapter's rows are items.
        if (this.items != null && this.foods != this.items) {
            this.foods = this.items;
        }
        super.onBindViewHolder(viewHolder, i);
        if (!(viewHolder instanceof FoodViewHolder) || !(this.items.get(i) instanceof WmProductSpuVo)) {
            return;
        }
        FoodViewHolder holder = (FoodViewHolder) viewHolder;
        final WmProductSpuVo spu = (WmProductSpuVo) this.items.get(i);
        if (holder.mRetailVideoCorner != null) {
            holder.mRetailVideoCorner.setVisibility(spu.videoId > 0 ? View.VISIBLE : View.GONE);
        }
        // sellStatus 0 is on sale: the button offers "下架"; any other status offers "上架".
        if (holder.txtFoodOffline != null) {
            holder.txtFoodOffline.setVisibility(spu.sellStatus == 1 ? View.VISIBLE : View.GONE);
        }
        if (holder.btnOfflineFood != null) {
            holder.btnOfflineFood.setText(spu.sellStatus == 0 ? "下架" : "上架");
            holder.btnOfflineFood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSellStatusClick(spu);
                }
            });
        }
        if (holder.btnEditFood != null) {
            bindEditButton(holder, spu);
        }
        if (holder.btnEditPriceStock != null) {
            holder.btnEditPriceStock.setOnClickListener(new PriceStockClickListener(this, spu));
        }
        if (holder.rlItemFood != null) {
            holder.rlItemFood.setOnClickListener(new ProductEditClickListener(this, spu));
        }
        // The reminder bar shows the missing-qualification tips; a tap opens their dialog.
        if (holder.tvReminderBar != null) {
            boolean problem = spu.hasQualificationProblem();
            holder.tvReminderBar.setVisibility(problem ? View.VISIBLE : View.GONE);
            if (holder.imageViewReminderArrow != null) {
                holder.imageViewReminderArrow.setVisibility(problem ? View.VISIBLE : View.GONE);
            }
            if (problem) {
                holder.tvReminderBar.setText(spu.lackQualificationTips);
                holder.tvReminderBar.setOnClickListener(new QualificationClickListener(this, spu));
            }
        }
    }

    /** The edit button opens the product editor; while the shop is being audited it is disabled. */
    public void bindEditButton(FoodViewHolder foodViewHolder, WmProductSpuVo wmProductSpuVo) {
        if (statusInfo.status == 2) {
            foodViewHolder.btnEditFood.setEnabled(false);
            return;
        }
        foodViewHolder.btnEditFood.setEnabled(true);
        foodViewHolder.btnEditFood.setOnClickListener(new ProductEditClickListener(this, wmProductSpuVo));
    }

    /** Opens the editor of the product, telling the edit listener and recording the operation first. */
    public void onProductEditClick(WmProductSpuVo wmProductSpuVo) {
        if (wmProductSpuVo == null) {
            return;
        }
        if (this.editClickListener != null) {
            this.editClickListener.onEditClick();
        }
        if (this.operationRecorder != null) {
            this.operationRecorder.record(2, wmProductSpuVo);
            this.operationRecorder.commit();
        }
        RetailRouter.openEditFood(this.activity, wmProductSpuVo.id);
    }

    public void onSellStatusClick(WmProductSpuVo wmProductSpuVo) {
        if (wmProductSpuVo != null) {
            toggleSellStatus(wmProductSpuVo);
        }
    }

    /**
     * Asks the server to put the product on sale (status 1 becomes 0) or off sale (any other status
     * becomes 1); once accepted the listener reloads the list.
     */
    public void toggleSellStatus(WmProductSpuVo wmProductSpuVo) {
        if (this.activity == null) {
            return;
        }
        // The server takes a bracketed id list: id 42 gives "[42]".
        String spuIds = "[" + wmProductSpuVo.id + "]";
        int sellStatus = wmProductSpuVo.sellStatus != 1 ? 1 : 0;
        ProductUtil.setSpuSell(ObjectIdentity.getTag(this.activity), spuIds, sellStatus, new ResponseSubscriber<SetSpuSellResponse>() {
            @Override
            public void onSuccess(SetSpuSellResponse response) {
                if (listener != null) {
                    listener.onLoadFoodData(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    /** Product row; its extra views are bound by FoodAdapter$FoodViewHolder_ViewBinding. */
    public static class FoodViewHolder extends BaseFoodAdapter.BaseFoodHolder {
        public View mRetailVideoCorner;
        public View rlItemFood;
        public TextView txtFoodOffline;
        public TextView txtFoodAudit;
        public TextView btnEditFood;
        public TextView btnOfflineFood;
        public TextView btnEditPriceStock;
        public TextView tvReminderBar;
        public ImageView imageViewReminderArrow;

        public FoodViewHolder(View view) {
            super(view);
        }
    }
}
