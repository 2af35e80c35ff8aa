/*
 * Feeds a RecyclerView with product rows for one error category, with an optional header first and
 * a footer wherever the data list holds null. headerVisible is both the header switch and its
 * layout id: zero means no header, and any other value is inflated as the header and shifts every
 * data index by one. getItemCount, getItemViewType and onBindViewHolder all apply this shift to
 * the shared dataList. errorType picks the header text, the row badges and the button names.
 * Clicks go out through the two listener interfaces, carrying the row's data index or the error
 * type.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.domain.bean.ProductInfoErrorType;
import com.sankuai.meituan.retail.domain.bean.productinfoerror.ErrorType;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.retail.util.ProductInfoErrorHelper;
import com.sankuai.meituan.retail.utils.ProductVideoLengthUtils;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public final class BaseInfoImproveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are the view type ids returned by getItemViewType and switched on in
     * onCreateViewHolder. Any type other than header or item inflates the footer.
     */
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    static {
        Paladin.record(-2952491335460361325L);
    }

    public Context context;
    /**
     * This raw list is shared by getItemCount, getItemViewType and binding. A null entry marks a
     * footer row, and non-null entries are cast to WmProductSpuVo when bound.
     */
    public List dataList;
    @ErrorType
    public int errorType;
    /**
     * It may stay null; the button click handlers check it before calling.
     */
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        /**
         * item点击回调
         */
        void onItemClickCallback(int position, int clickType);
    }

    public HeaderDescClickListener headerDescClickListener;

    public interface HeaderDescClickListener {
        void onHeaderDescClick(@ErrorType int errorType);
    }

    /**
     * Zero hides the header; any other value is the layout resource inflated for position 0. Only
     * showHeader sets it.
     */
    public int headerVisible;

    /**
     * The list is kept by reference, so the caller's later changes show up after a notify call.
     * headerVisible starts at zero, so there is no header until showHeader runs.
     */
    public BaseInfoImproveAdapter(Context con, List data, @ErrorType int errorType) {
        if (PatchProxy.isSupport(new Object[]{con, data, new Integer(errorType)}, this, changeQuickRedirect, false, "da053ce389e1810e445c6070a5ad3f6c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{con, data, new Integer(errorType)}, this, changeQuickRedirect, false, "da053ce389e1810e445c6070a5ad3f6c");
            return;
        }
        this.context = con;
        this.dataList = data;
        this.errorType = errorType;
    }

    private List getDataList() {
        return dataList;
    }

    /**
     * A new empty list is created only when none is held, and a null argument keeps the current
     * list. Every call refreshes the whole view.
     */
    private void setDataList(List dataList) {
        if (this.dataList == null) {
            this.dataList = new ArrayList();
        }
        if (dataList != null) {
            this.dataList = dataList;
        }
        notifyDataSetChanged();
    }

    /**
     * The shared list is emptied in place, so the caller's list is emptied too.
     */
    private void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    private
    int getErrorType() {
        return errorType;
    }

    private void setErrorType(@ErrorType int errorType) {
        this.errorType = errorType;
    }

    private ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    private void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private HeaderDescClickListener getHeaderDescListener() {
        return headerDescClickListener;
    }

    private void setHeaderDescListener(HeaderDescClickListener headerDescListener) {
        this.headerDescClickListener = headerDescListener;
    }

    private int getHeaderVisible() {
        return this.headerVisible;
    }

    /**
     * Stores the header layout and announces one inserted row at position 0, which matches
     * getItemCount growing by one once headerVisible is non-zero.
     */
    public void showHeader(int layoutId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(layoutId)}, this, changeQuickRedirect, false, "9c84ab581e0d63e03b47f81d81fa8c1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(layoutId)}, this, changeQuickRedirect, false, "9c84ab581e0d63e03b47f81d81fa8c1c");
            return;
        }
        headerVisible = layoutId;
        notifyItemInserted(0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if (viewType == TYPE_HEADER) {
            // The header layout comes from headerVisible, so showHeader must have set it before a
            // header row is created.
            v = LayoutInflater.from(context).inflate(headerVisible, parent, false);
            return new HeaderViewHolder(v);
        } else if (viewType == TYPE_ITEM) {
            v = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_info_improve_item), parent, false);
            return new ItemViewHolder(v);
        } else {
            v = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_load_more_footer), parent, false);
            TextView textView = v.findViewById(R.id.tv_load_more_desc);
            // The footer text is fixed here. It says the end of the list is reached and points the
            // user to the product list.
            textView.setText("到底了，去商品列表看看吧");
            return new FooterViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER && holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = ((HeaderViewHolder) holder);
            // This is null when the header layout lacks the description view. Error types 5, 10
            // and 11 choose a text; any other type keeps whatever the layout defines.
            if (header.mTvHeaderPicDesc != null) {
                switch (errorType) {
                    case 5:
                        header.mTvHeaderPicDesc.setText(R.string.retail_info_no_pic_error_head);
                        break;
                    case 10:
                    case 11:
                        header.mTvHeaderPicDesc.setText(R.string.retail_info_pic_white_quality_error_head);
                        break;
                    default:
                        break;
                }
                // The listener reads the errorType field when clicked, not the value it had at
                // bind time.
                header.mTvHeaderPicDesc.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        if (headerDescClickListener != null) {
                            headerDescClickListener.onHeaderDescClick(errorType);
                        }
                    }
                });
            }
        } else if (getItemViewType(position) == TYPE_ITEM && holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;
            // Converts the adapter position to a data index. With a header, position 3 reads
            // dataList[2]; without one, the two are equal.
            final int itemPosition = headerVisible == 0 ? position : (position == 0 ? position : position - 1);
            final WmProductSpuVo spu = (WmProductSpuVo) dataList.get(itemPosition);
            if (spu == null) {
                return;
            }
            // Both branches set visibility, so a recycled holder does not keep the reminder shown
            // for an earlier row.
            if (errorType == 7) {
                itemHolder.tvReminderBar.setText(R.string.retail_info_not_standard);
                itemHolder.tvReminderBar.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tvReminderBar.setVisibility(View.GONE);
            }
            itemHolder.txtFoodName.setText(spu.name);
            FoodUtil.displayFoodImage(context, spu, itemHolder.imgFood);
            if (errorType == 5) {
                itemHolder.txtFoodAudit.setVisibility(View.VISIBLE);
                itemHolder.txtFoodAudit.setText(R.string.retail_product_adapter_incomplete_defect);
                itemHolder.txtFoodAudit.setBackgroundResource(R.color.retail_price_edit_stock_error);
            } else {
                // INVISIBLE rather than GONE keeps the badge's space in the row layout.
                itemHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
            }
            itemHolder.txtFoodSaleMounth.setText("月售" + spu.monthSale);
            // Stock and price come from the first SKU only. With no SKUs, the row shows stock 0
            // and the price "¥0.0".
            int stock = 0;
            double price = 0;
            if (spu.wmProductSkuVos != null && !spu.wmProductSkuVos.isEmpty()) {
                stock = spu.wmProductSkuVos.get(0).stock;
                price = spu.wmProductSkuVos.get(0).price;
            }
            // Any stock of -1 or lower shows as unlimited (无限), so -1 gives "库存无限" while 12 gives
            // "库存12".
            String stockTxt = stock <= -1 ? "无限" : String.valueOf(stock);
            itemHolder.txtFoodStock.setText("库存" + stockTxt);
            itemHolder.txtFoodCurrentPrice.setText("¥" + price);
            itemHolder.imgFood.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    FoodUtil.intentFoodUploadActivity(context, spu);
                }
            });

            // When no error type is mapped, the row skips button setup and the video corner.
            ProductInfoErrorType type = ProductInfoErrorHelper.toErrorType(errorType);
            if (type == null) {
                return;
            }
            // Button names are read by textList position, so buttons[0] goes to the red button and
            // buttons[1] and buttons[2] to the green ones. The same index is the clickType passed
            // to the listener.
            String[] buttons = type.button();
            int index = 0;
            for (TextView tv : itemHolder.textList) {
                String buttonName = buttons[index];
                if (!TextStyleUtils.isEmptyOrNull(buttonName)) {
                    tv.setText(buttonName);
                    // The anonymous listener needs a final copy of the button's index, because
                    // index keeps changing in the loop.
                    final int clickType = index;
                    tv.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onClick(View view) {
                            if (itemClickListener != null) {
                                itemClickListener.onItemClickCallback(itemPosition, clickType);
                            }
                        }
                    });
                } else {
                    tv.setVisibility(View.GONE);
                }
                index++;
            }

            // This runs after the loop so it overrides the loop's setup. Because onOffTv is the
            // same view as textList[1], the second button is hidden for type 14.
            if (type.type() == 14) {
                // 隐藏掉下线按钮
                itemHolder.onOffTv.setVisibility(View.GONE);
            }

            ProductVideoLengthUtils.bindVideoLength(spu.wmRetailProductVideo, itemHolder.mRetailVideoCorner);
        }
    }

    /**
     * Uses the same index shift as onBindViewHolder. With a header, position 0 is the header and
     * position n looks at dataList[n - 1]; a null entry there yields the footer type.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerVisible == 0) {
            if (dataList.get(position) != null) {
                return TYPE_ITEM;
            }
            return TYPE_FOOTER;
        }
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            if (dataList.get(position - 1) != null) {
                return TYPE_ITEM;
            }
            return TYPE_FOOTER;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, and the header adds one row, so 4 entries with a header
        // give 5.
        int resultSize = dataList == null ? 0 : dataList.size();
        if (headerVisible != 0) {
            return resultSize + 1;
        } else {
            return resultSize;
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields by id through
     * BaseInfoImproveAdapter$ItemViewHolder_ViewBinding.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_order_rg_item_normal)
        public View rlItemFood;
        @BindView(R.id.txt_food_name)
        public TextView txtFoodName;
        @BindView(R.id.txt_food_offline)
        public TextView txtFoodOffline;
        @BindView(R.id.txt_food_audit)
        public TextView txtFoodAudit;
        @BindView(R.id.retail_tv_reminder)
        public TextView tvReminderBar;
        @BindView(R.id.retail_video_corner)
        public View mRetailVideoCorner;

        @BindView(R.layout.retail_order_dialog_refund_by_weight_detail)
        public ImageView imgFood;
        @BindView(R.id.fl_food_tags)
        public FlowLayout flFoodTags;
        @BindView(R.id.txt_food_stock)
        public TextView txtFoodStock;
        @BindView(R.id.txt_food_sale_mounth)
        public TextView txtFoodSaleMounth;

        @BindView(R.id.txt_food_current_price)
        public TextView txtFoodCurrentPrice;
        @BindView(R.id.txt_food_origin_price)
        public TextView txtFoodOriginPrice;
        @BindView(R.id.rl_food_price)
        public RelativeLayout rlFoodPrice;


        @BindView(R.id.tv_green_button1)
        public TextView onOffTv;
        @BindViews({R.id.tv_red_button1, R.id.tv_green_button1, R.id.tv_green_button2})
        public List<TextView> textList;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.tv_pic_error_header_desc)
        @Nullable
        public TextView mTvHeaderPicDesc;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Footer rows need no field lookups; their text is set once in onCreateViewHolder.
     */
    static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
