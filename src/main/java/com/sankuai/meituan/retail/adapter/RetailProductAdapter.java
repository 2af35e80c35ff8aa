package com.sankuai.meituan.retail.adapter;

import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.viewblock.GuideManager2;
import com.sankuai.meituan.retail.activity.viewblock.right.ProductExposureBlock;
import com.sankuai.meituan.retail.contract.PoiAuditStatus;
import com.sankuai.meituan.retail.model.PoiAuditStatistics;
import com.sankuai.meituan.retail.model.RetailQualifyItemExposeVo;
import com.sankuai.meituan.retail.product.adapter.RetailBaseProductAdapter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.retail.product.util.RetailRouter;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.ResultListener2;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.utils.ContextTagUtils;

import java.util.Collections;
import java.util.List;

/**
 * Product list adapter of the product list page. The list handed in by ProductListViewBlock may end
 * with a null entry, which marks the last page and is shown as the footer. While audit mixing is
 * on, an audit row sits in front of the products, so adapter positions are one past the list
 * indexes.
 */
public class RetailProductAdapter extends RetailBaseProductAdapter {

    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_AUDIT = 2;

    /**
     * Request codes ProductListViewBlock.onActivityResult reloads on: 4 after the edit page, 3 after
     * the price and stock page.
     */
    public static final int REQUEST_CODE_EDIT = 4;
    public static final int REQUEST_CODE_PRICE_STOCK = 3;

    public Handler handler;
    public LinearLayoutManager layoutManager;
    public ProductEventCallback productClickListener;
    public ProductStatusCallback productStatusListener;
    public ProductEventListener productEventListener;
    public GuideManager2 guideManager;
    /**
     * Told which part of a row was clicked (ProductExposureBlock reports it).
     */
    public RetailBaseProductAdapter.ProductClickListener exposureCallback;
    /**
     * Given one expose record per bound product row, keyed by adapter position.
     */
    public ProductExposeListener exposureListener;
    public boolean magicCubeEnabled;
    public boolean scrolledToAudit;
    public int offsetX;
    public int offsetY;
    public ItemCallback itemCallback;
    public boolean itemCallbackConsumed;
    public int sellStatus;
    public long selectedTagId;
    public PoiAuditStatus auditStatus;
    public PoiAuditStatistics auditStatistics;
    public boolean auditMixEnabled;
    /**
     * Posted on handler to hide the magic cube button; cancelDismissMagicCubeButtonTask removes it.
     */
    public Runnable dismissMagicCubeButtonTask;

    /**
     * Set once the first data has arrived (RetailProductAdapter$1 sets it before redrawing).
     */
    public boolean dataReady;

    /**
     * Time of the last on/off-shelf click (RetailProductAdapter$8 records it).
     */
    public long lastClickTime;
    /**
     * True while a row is shown highlighted; RetailProductAdapter$20 gives it its white background
     * back.
     */
    public boolean highlighted;
    /**
     * Told when the stock-clean dialog opened from a row's shortage tip (RetailProductAdapter$17)
     * returns. The host sets it.
     */
    public ResultListener2 pageCallback;

    public RetailProductAdapter(FragmentActivity activity, List<WmProductSpuVo> productItems, int sellStatus, long selectedTagId) {
        super(activity);
        // A null list keeps the empty list the base class starts with.
        if (productItems != null) {
            this.items = productItems;
        }
        this.sellStatus = sellStatus;
        this.selectedTagId = selectedTagId;
    }

    public final void setSelectedTagId(long selectedTagId) {
        this.selectedTagId = selectedTagId;
    }

    /**
     * Keeps the caller's list itself, as setItems does, so later changes to it show after the next
     * notify.
     */
    public final void setProductItems(List<WmProductSpuVo> productItems) {
        setItems(productItems);
    }

    public final void setAuditStatus(PoiAuditStatus auditStatus) {
        this.auditStatus = auditStatus;
        notifyDataSetChanged();
    }

    /**
     * Turning mixing on or off adds or removes the audit row, so the list is redrawn only on a
     * change.
     */
    public final void setAuditMixEnabled(boolean auditMixEnabled) {
        if (this.auditMixEnabled == auditMixEnabled) {
            return;
        }
        this.auditMixEnabled = auditMixEnabled;
        notifyDataSetChanged();
    }

    public final void cancelDismissMagicCubeButtonTask() {
        if (handler != null && dismissMagicCubeButtonTask != null) {
            handler.removeCallbacks(dismissMagicCubeButtonTask);
        }
    }

    /**
     * The host activity, for the row listeners kept in their own files (RetailProductAdapter$2,
     * $4, $6, $7), which cannot read the protected field.
     */
    public static FragmentActivity getContext(RetailProductAdapter adapter) {
        return adapter.activity;
    }

    public static boolean isHighlighted(RetailProductAdapter adapter) {
        return adapter.highlighted;
    }

    public static ResultListener2 getPageCallback(RetailProductAdapter adapter) {
        return adapter.pageCallback;
    }

    /**
     * The sell status a shelf action moves the product to: a product on sale (0) goes off the
     * shelf (1), any other goes back on sale (0).
     */
    public static int resolveShelfStatus(RetailProductAdapter adapter, WmProductSpuVo spu) {
        return spu.sellStatus == 0 ? 1 : 0;
    }

    /**
     * Asks before taking the product off the shelf or putting it back; the confirm button
     * (RetailProductAdapter$10) performs the action.
     */
    public static void confirmShelf(RetailProductAdapter adapter, WmProductSpuVo spu, int position) {
        new WmAlertDialog.Builder(adapter.activity)
                .setTitleRes(spu.sellStatus == 0 ? R.string.retail_food_offline : R.string.retail_dialog_confirm_sell_on)
                .setNegativeButtonRes(R.string.retail_task_center_off_shelf_dialog_cancel, null)
                .setPositiveButtonRes(R.string.retail_task_center_off_shelf_dialog_accept, new RetailProductAdapter$10(adapter, spu, position, false))
                .create()
                .show();
    }

    /**
     * Sends the new sell status for this one product; on success the row shows it. checkActivity
     * is passed on as the server's combine-confirm flag.
     */
    public static void performShelfAction(final RetailProductAdapter adapter, final WmProductSpuVo spu, final int sellStatus, final int position, boolean checkActivity) {
        ProductUtil.setSpuSellForProductList(ContextTagUtils.getTag(adapter.activity), ProductUtil.getSpuIdsJson(Collections.singletonList(spu)), sellStatus, "", "", checkActivity, new ResponseCallback<SetSpuSellResponse>() {
            @Override
            public void onSuccess(@NonNull SetSpuSellResponse response) {
                spu.sellStatus = sellStatus;
                adapter.notifyItemChanged(position);
            }
        });
    }

    private int headerCount() {
        return auditMixEnabled ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_AUDIT;
        }
        return items.get(position - headerCount()) == null ? TYPE_FOOTER : TYPE_PRODUCT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_AUDIT) {
            return new AuditViewHolder(inflater.inflate(Paladin.trace(R.layout.retail_product_audit_tip), parent, false));
        }
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(inflater.inflate(Paladin.trace(R.layout.retail_footer_no_more), parent, false));
        }
        return new ProductViewHolder(inflater.inflate(Paladin.trace(R.layout.retail_item_retail_product), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AuditViewHolder) {
            // The audit row leads to the product audit list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RetailRouter.openProductAudit(activity);
                }
            });
            return;
        }
        if (!(holder instanceof ProductViewHolder)) {
            return;
        }
        final int index = position - headerCount();
        // The base class fills name, prices, stock, tags and image from the list entry.
        super.onBindViewHolder(holder, index);
        final WmProductSpuVo spu = (WmProductSpuVo) items.get(index);
        final int tabId = ProductExposureBlock.toTabPosition(sellStatus);
        if (exposureListener != null) {
            RetailQualifyItemExposeVo vo = new RetailQualifyItemExposeVo();
            vo.spuId = spu.id;
            vo.productIndex = index;
            vo.layoutPosition = position;
            vo.tabId = tabId;
            exposureListener.onItemExpose(position, vo);
        }
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        productHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exposureCallback != null) {
                    exposureCallback.onItemClick(ClickedItemEnum.OTHER, spu);
                }
                if (productEventListener != null) {
                    productEventListener.onProductItemClick(index, spu);
                }
                openDetail(spu);
            }
        });
        if (productHolder.btnEditFood != null) {
            productHolder.btnEditFood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exposureCallback != null) {
                        exposureCallback.onItemClick(ClickedItemEnum.EDIT_CLICK, spu);
                    }
                    openDetail(spu);
                }
            });
        }
        if (productHolder.btnPriceStock != null) {
            productHolder.btnPriceStock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (exposureCallback != null) {
                        exposureCallback.onItemClick(ClickedItemEnum.PRICE_STOCK_CLICK, spu);
                    }
                    RetailRouter.openPriceStock(activity, REQUEST_CODE_PRICE_STOCK, 0, spu);
                }
            });
        }
    }

    /**
     * A product in audit (auditStatus 7) opens the edit page as coming from the audit list.
     */
    private void openDetail(WmProductSpuVo spu) {
        if (productClickListener != null) {
            productClickListener.onProductDetailClick(spu.auditStatus == 7, spu.id);
        }
    }

    /**
     * A product card asks for the product's detail (edit) page.
     */
    public interface ProductEventCallback {
        void onProductDetailClick(boolean isNewEdit, long spuId);
    }

    /**
     * A status row of the list switches the list to another sell status.
     */
    public interface ProductStatusCallback {
        void setSellStatus(int sellStatus);
    }

    /**
     * A product item was clicked.
     */
    public interface ProductEventListener {
        void onProductItemClick(int position, WmProductSpuVo vo);
    }

    /**
     * A product row was bound; orderIndex is its adapter position.
     */
    public interface ProductExposeListener {
        void onItemExpose(int orderIndex, RetailQualifyItemExposeVo vo);
    }

    /**
     * Handed to the adapter by ProductListViewBlock.setItemCallback; itemCallbackConsumed is reset
     * each time one is set.
     */
    public interface ItemCallback {
    }

    public static class ProductViewHolder extends RetailBaseProductAdapter.BaseProductViewHolder {
        public ConstraintLayout mRetailVideoCorner;
        public View rlItemFood;
        public TextView txtFoodOffline;
        public TextView txtFoodAudit;
        public TextView txtRemindTime;
        public TextView btnEditFood;
        public TextView btnPriceStock;
        public TextView btnOfflineFood;
        public TextView tvShortageTip;
        public FrameLayout tvShortageTipFl;
        public TextView tvReminderBar;
        public ImageView imageViewReminderArrow;
        public FrameLayout flReminder;
        public FrameLayout flAuditMix;
        public TextView tvAuditMix;

        public ProductViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class AuditViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout auditTip;
        public TextView auditTipDesc;
        public ImageView auditArrow;

        public AuditViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row telling that products are about to sell out; bound by its ViewBinding.
     */
    public static class ApproachSoldOutViewHolder extends RecyclerView.ViewHolder {
        public TextView tip;

        public ApproachSoldOutViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row telling about violating products, with a view button and a close area; bound by its
     * ViewBinding.
     */
    public static class ViolationViewHolder extends RecyclerView.ViewHolder {
        public TextView tip;
        public Button view;
        public View close;

        public ViolationViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
