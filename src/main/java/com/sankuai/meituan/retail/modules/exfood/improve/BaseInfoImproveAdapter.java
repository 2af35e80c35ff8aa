/*
 * Shows a list of products whose base information needs improving, optionally preceded by one
 * header row, with a null list entry drawn as a footer row. The error type, fixed at construction,
 * decides the header text, the reminder and audit labels on each row, and the labels of the three
 * action buttons. onCreateViewHolder and onBindViewHolder both follow the view type from
 * getItemViewType, and when a header layout is set every adapter position is one ahead of its list
 * index. Clicks leave through two optional listener interfaces, which are looked up and
 * null-checked only at click time.
 */
package com.sankuai.meituan.retail.modules.exfood.improve;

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

import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.wme.baseui.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public final class BaseInfoImproveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes; onCreateViewHolder and getItemViewType compare against the literal values
     * 0, 1 and 2 rather than these names.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;
    private Context context;
    /**
     * Entries are cast to WmProductSpuVo when bound; a null entry is not skipped but rendered as
     * the footer row.
     */
    private List items = new ArrayList();
    /**
     * Drives all per-type branching in binding; it is assigned only in the constructor, so every
     * row uses the same type for the adapter's lifetime.
     */
    @ProductInfoErrorType.ErrorType
    private int errorType;
    /**
     * Zero means no header; any other value is a layout resource inflated for position 0, and it
     * shifts every item position by one.
     */
    private int headerLayout;
    private ItemClickListener itemClickListener;
    private HeaderDescClickListener headerDescClickListener;

    /**
     * The list is kept by reference, so changes the caller makes to it show up after the next
     * notify; a null list counts as empty in getItemCount.
     */
    public BaseInfoImproveAdapter(Context context, List items, int errorType) {
        this.context = context;
        this.items = items;
        this.errorType = errorType;
    }

    private List getItems() {
        return this.items;
    }

    /**
     * A null argument keeps the current list (or a new empty one if there was none) but still
     * triggers a full refresh.
     */
    private void setItems(List items) {
        if (this.items == null) {
            this.items = new ArrayList();
        }

        if (items != null) {
            this.items = items;
        }

        notifyDataSetChanged();
    }

    /**
     * Empties the list in place, so the caller's list passed to the constructor is emptied too;
     * items must not be null here.
     */
    private void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    private ItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    public final void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private HeaderDescClickListener getHeaderDescClickListener() {
        return this.headerDescClickListener;
    }

    public final void setHeaderDescClickListener(HeaderDescClickListener headerDescClickListener) {
        this.headerDescClickListener = headerDescClickListener;
    }

    private int getHeaderLayout() {
        return this.headerLayout;
    }

    /**
     * Notifies an insertion at position 0, matching getItemCount growing by one once headerLayout
     * is non-zero.
     */
    public final void setHeaderLayout(int headerLayout) {
        this.headerLayout = headerLayout;
        this.notifyItemInserted(0);
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 builds the header and 1 an item row; any other value takes the footer branch.
        if (viewType == 0) {
            View view = LayoutInflater.from(this.context).inflate(this.headerLayout, parent, false);
            return (RecyclerView.ViewHolder) (new BaseInfoImproveAdapter.HeaderViewHolder(view));
        } else if (viewType == 1) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.retail_item_info_improve, parent, false);
            return (RecyclerView.ViewHolder) (new BaseInfoImproveAdapter.ItemViewHolder(view));
        } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.retail_view_load_more_footer, parent, false);
            // The footer text is set once at creation because onBindViewHolder has no footer
            // branch.
            TextView tvLoadMore = (TextView) view.findViewById(R.id.tv_load_more_desc);
            tvLoadMore.setText("到底了，去商品列表看看吧");
            return (RecyclerView.ViewHolder) (new BaseInfoImproveAdapter.FooterViewHolder(view));
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both the view type and the holder class must match; if either check fails, nothing is
        // bound for this position.
        if (this.getItemViewType(position) == 0 && holder instanceof BaseInfoImproveAdapter.HeaderViewHolder) {
            BaseInfoImproveAdapter.HeaderViewHolder mHeadHolder = (BaseInfoImproveAdapter.HeaderViewHolder) holder;
            if (mHeadHolder.mTvHeaderPicDesc != null) {
                // Error types 10 and 11 share one header text, 5 gets another, and any other type
                // keeps whatever text the header layout defines.
                if (this.errorType != 10 && this.errorType != 11) {
                    if (this.errorType == 5) {
                        mHeadHolder.mTvHeaderPicDesc.setText(R.string.retail_info_no_pic_error_head);
                    }
                } else {
                    mHeadHolder.mTvHeaderPicDesc.setText(R.string.retail_info_pic_white_quality_error_head);
                }
                // errorType and the listener are read at click time, so a listener set after
                // binding still receives the click.
                mHeadHolder.mTvHeaderPicDesc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        if (BaseInfoImproveAdapter.this.getHeaderDescClickListener() != null) {
                            BaseInfoImproveAdapter.this.getHeaderDescClickListener().onHeaderDescClick(BaseInfoImproveAdapter.this.errorType);
                        }

                    }
                });
            }
        } else if (this.getItemViewType(position) == 1 && holder instanceof BaseInfoImproveAdapter.ItemViewHolder) {
            BaseInfoImproveAdapter.ItemViewHolder mItemHolder = (BaseInfoImproveAdapter.ItemViewHolder) holder;
            // The header occupies adapter position 0, so shift to the data index.
            if (this.headerLayout != 0 && position > 0) {
                --position;
            }

            final WmProductSpuVo product = (WmProductSpuVo) this.items.get(position);
            if (product != null) {
                // Only error type 7 shows the reminder bar; the else branch hides it so a recycled
                // row does not keep it.
                if (this.errorType == 7) {
                    mItemHolder.tvReminderBar.setText(R.string.retail_info_not_standard);
                    mItemHolder.tvReminderBar.setVisibility(View.VISIBLE);
                } else {
                    mItemHolder.tvReminderBar.setVisibility(View.GONE);
                }

                mItemHolder.txtFoodName.setText(product.name);
                FoodUtil.displayFoodImage(this.context, product, mItemHolder.imgFood);
                // Type 5 shows the audit label with its own text and background; other types use
                // INVISIBLE, which keeps its space in the layout.
                if (this.errorType == 5) {
                    mItemHolder.txtFoodAudit.setVisibility(View.VISIBLE);
                    mItemHolder.txtFoodAudit.setText(R.string.retail_product_adapter_incomplete_defect);
                    mItemHolder.txtFoodAudit.setBackgroundResource(R.color.retail_price_edit_stock_error);
                } else {
                    mItemHolder.txtFoodAudit.setVisibility(View.INVISIBLE);
                }

                mItemHolder.txtFoodSaleMounth.setText("月售" + product.monthSale);
                // Only the first SKU supplies stock and price; with no SKUs the row shows stock 0
                // and price 0.0.
                int stock = 0;
                double price = (double) 0.0F;
                if (product.wmProductSkuVos != null && !product.wmProductSkuVos.isEmpty()) {
                    stock = product.wmProductSkuVos.get(0).stock;
                    price = product.wmProductSkuVos.get(0).price;
                }

                String stockCount;
                // Any negative stock is shown as a fixed label instead of a number, so -1 gives
                // the label while 12 gives "12".
                if (stock < 0) {
                    stockCount = "无限";
                } else {
                    stockCount = String.valueOf(stock);
                }

                mItemHolder.txtFoodStock.setText("库存" + stockCount);
                // The double is concatenated directly, so 9.9 shows as ¥9.9 and 10 as ¥10.0.
                mItemHolder.txtFoodCurrentPrice.setText("¥" + price);
                // product is final, so the listener keeps the product bound in this pass even if
                // the holder is later rebound.
                mItemHolder.imgFood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View v) {
                        FoodUtil.intentFoodUploadActivity(BaseInfoImproveAdapter.this.context, product);
                    }
                });
                // With no matching entry for this error type, the whole button block is skipped.
                ProductInfoErrorType errorItem = ImproveTypeHelper.getErrorType(this.errorType);
                if (errorItem != null) {
                    String[] buttons = errorItem.button();
                    int i = 0;

                    // Buttons are matched to labels by index i; a blank label hides its button,
                    // and a non-blank one gets the label and a click listener.
                    for (TextView text : mItemHolder.textList) {
                        String button = buttons[i];
                        if (!StringUtil.isEmpty(button)) {
                            text.setText(button);
                            // Copied into finals so each listener reports the list index (header
                            // already subtracted) and the button index from this pass.
                            final int itemPosition = position;
                            final int buttonIndex = i;
                            text.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public final void onClick(View v) {
                                    if (BaseInfoImproveAdapter.this.getItemClickListener() != null) {
                                        BaseInfoImproveAdapter.this.getItemClickListener().onItemClickCallback(itemPosition, buttonIndex);
                                    }

                                }
                            });
                        } else {
                            text.setVisibility(View.GONE);
                        }

                        ++i;
                    }
                }
            }
        }

    }

    @Override
    public final int getItemViewType(int position) {
        if (this.headerLayout == 0) {
            // Without a header the position is the list index; a null entry gives the footer type
            // 2, anything else an item.
            return this.items.get(position) != null ? 1 : 2;
        } else if (position == 0) {
            return 0;
        } else {
            // With a header, position 0 is the header and each later position reads the list one
            // index back.
            return this.items.get(position - 1) != null ? 1 : 2;
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero items, so with a header the adapter shows only the header
        // row.
        int itemCount = this.items != null ? this.items.size() : 0;
        if (this.headerLayout != 0) {
            ++itemCount;
        }

        return itemCount;
    }

    /**
     * Receives the adapter's error type when the header description is tapped.
     */
    public interface HeaderDescClickListener {
        void onHeaderDescClick(@ProductInfoErrorType.ErrorType int errorType);
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(com.sankuai.meituan.shell.R.id.iv_un_read)
        public TextView mTvHeaderPicDesc;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * position is an index into the adapter's list, not an adapter position, and buttonIndex is
     * the button's place in textList, from 0 to 2.
     */
    public interface ItemClickListener {
        void onItemClickCallback(int position, int buttonIndex);
    }

    /**
     * Holds no view references; its only text is set in onCreateViewHolder.
     */
    static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * All fields are filled by ButterKnife.bind in the constructor and are used by
     * onBindViewHolder without null checks.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.sankuai.meituan.shell.R.id.ll_banner_highlight)
        public TextView txtFoodOriginPrice;
        @BindView(R.id.cardDay6)
        public TextView tvReminderBar;
        @BindView(R.id.count)
        public TextView txtFoodAudit;
        @BindView(com.sankuai.meituan.shell.R.id.tv_sale_num)
        public FlowLayout flFoodTags;
        @BindView(com.sankuai.meituan.shell.R.id.tv_device_name)
        public RelativeLayout rlFoodPrice;
        @BindView(com.sankuai.meituan.shell.R.id.icon_delete)
        public TextView txtFoodStock;
        @BindView(com.sankuai.meituan.shell.R.id.fl_bg)
        public ImageView imgFood;
        @BindView(com.sankuai.meituan.shell.R.id.ic_correct_camera)
        public TextView txtFoodName;
        @BindView(com.sankuai.meituan.shell.R.id.ll_rank_view)
        public TextView txtFoodOffline;
        @BindView(com.sankuai.meituan.shell.R.id.ll_dispatch_duration)
        public View rlItemFood;
        @BindView(com.sankuai.meituan.shell.R.id.tv_rank)
        public TextView txtFoodSaleMounth;
        /**
         * The order of these ids fixes which button label index each view receives.
         */
        @BindViews({com.sankuai.meituan.shell.R.id.tv_refund_title, com.sankuai.meituan.shell.R.id.ll_refund_title,
                com.sankuai.meituan.shell.R.id.iv_point})
        public List<TextView> textList;
        @BindView(com.sankuai.meituan.shell.R.id.iv_feedback_pic)
        public TextView txtFoodCurrentPrice;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
