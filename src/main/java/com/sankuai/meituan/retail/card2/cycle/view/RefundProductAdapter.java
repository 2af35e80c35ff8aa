/*
 * Shows the refund products for one cycle. Each row pairs a product's image, name, price, count
 * and checked flag with cycle data from the single shared cycleDetail field, so every row shows
 * the same cycle index, date, status text and current-cycle label. Callers set presenter and
 * cycleDetail before rows bind, because both are read only at bind time. Tapping a row flips the
 * product's checked flag and asks the presenter to reload cycles, and the checkbox takes its state
 * from that flag only during binding.
 */
package com.sankuai.meituan.retail.card2.cycle.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundFoodCycleDetailResVo;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundFoodDetailVO;
import com.sankuai.meituan.retail.card2.cycle.presenter.RefundFoodCyclePresenter;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.ixvoza.roodesign.widgets.checkbox.BRooCheckBox;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Cycle的退款商品列表
 */
public final class RefundProductAdapter extends BaseViewHolderAdapter {

    /**
     * Optional; when it is null, a row tap still flips the product's checked flag but nothing
     * reloads.
     */
    @Nullable
    public RefundFoodCyclePresenter presenter;

    /**
     * 当前周期详情
     */
    @Nullable
    public RefundFoodCycleDetailResVo cycleDetail;

    /**
     * Each holder resolves its child views once here, so binding only writes into them.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(View itemView) {
        return new ProductViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object o, int position) {
        // The casts need holders from onCreateViewHolder and items that are RefundFoodDetailVO or
        // null; any other item type throws ClassCastException.
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        RefundFoodDetailVO detailVO = (RefundFoodDetailVO) o;
        // Holders are reused, so a null item hides the row, and the next non-null bind must set
        // VISIBLE again below.
        if (detailVO == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        viewHolder.itemView.setVisibility(View.VISIBLE);
        Context context = holder.itemView.getContext();
        loadImage(context, viewHolder.photoView, detailVO.imageUrl);
        // The checkbox ignores its own clicks; its state comes only from detailVO.checked, which
        // the row click toggles.
        viewHolder.checkBox.setClickable(false);
        viewHolder.checkBox.setChecked(detailVO.checked);
        setTextIfNotEmpty(viewHolder.titleView, detailVO.foodName);
        // With no cycleDetail the cycle text is left untouched, so a reused row keeps what it
        // showed before.
        if (cycleDetail != null) {
            setTextIfNotEmpty(viewHolder.cycleView, context.getString(R.string.retail_order_performance_index, cycleDetail.index));
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
        // estimateDate is in seconds and Date takes milliseconds: 86400 becomes 86,400,000 ms, one
        // day after the epoch, which is then formatted as month-day in the device time zone.
        String day = cycleDetail == null ? "" : sdf.format(new Date(cycleDetail.estimateDate * 1000L));
        String status = getStatusText(context);
        // The joined text always holds the space, so this always sets text. An unmapped status
        // leaves it as "MM-dd " with a trailing space.
        setTextIfNotEmpty(viewHolder.otherMessageView, day + " " + status);
        setTextIfNotEmpty(viewHolder.priceView, context.getString(R.string.retail_total_money, detailVO.foodPrice));
        setTextIfNotEmpty(viewHolder.totalNumberView, context.getString(R.string.retail_order_food_detail_count, detailVO.count));
        // The label shows only when a cycle is set and reports itself as the current one;
        // otherwise it is GONE, so a reused row does not keep it.
        viewHolder.currentCycleLabel.setVisibility(cycleDetail != null && cycleDetail.isCurrentCycle() ? View.VISIBLE : View.GONE);
        // A new listener is attached on each bind, so the handler always refers to the product now
        // in this row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the model, not on the view; the checkbox changes when the
                // row is bound again.
                detailVO.checked = !detailVO.checked;
                if (presenter != null) {
                    presenter.loadCycles();
                }
            }
        });
    }

    /**
     * Sets both bind-time inputs together; rows already bound keep their old text until they bind
     * again.
     */
    private void setPresenterAndDetail(@Nullable RefundFoodCyclePresenter presenter, @Nullable RefundFoodCycleDetailResVo cycleView) {
        this.presenter = presenter;
        this.cycleDetail = cycleView;
    }

    /**
     * 创建View Holder
     */
    @NonNull
    private ProductViewHolder createViewHolder(@NonNull View itemView) {
        return new ProductViewHolder(itemView);
    }

    /**
     * 填充数据
     */
    private void bindItem(@NonNull ProductViewHolder viewHolder,
                          RefundFoodDetailVO detailVO,
                          int position) {

        // Runs the same binding steps as onBindViewHolder, on a holder and item that are already
        // typed.
        if (detailVO == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        viewHolder.itemView.setVisibility(View.VISIBLE);
        Context context = viewHolder.itemView.getContext();
        loadImage(context, viewHolder.photoView, detailVO.imageUrl);
        viewHolder.checkBox.setClickable(false);
        viewHolder.checkBox.setChecked(detailVO.checked);
        setTextIfNotEmpty(viewHolder.titleView, detailVO.foodName);
        if (cycleDetail != null) {
            setTextIfNotEmpty(viewHolder.cycleView, context.getString(R.string.retail_order_performance_index, cycleDetail.index));
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.getDefault());
        String day = cycleDetail == null ? "" : sdf.format(new Date(cycleDetail.estimateDate * 1000L));
        String status = getStatusText(context);
        setTextIfNotEmpty(viewHolder.otherMessageView, day + " " + status);
        setTextIfNotEmpty(viewHolder.priceView, context.getString(R.string.retail_total_money, detailVO.foodPrice));
        setTextIfNotEmpty(viewHolder.totalNumberView, context.getString(R.string.retail_order_food_detail_count, detailVO.count));
        viewHolder.currentCycleLabel.setVisibility(cycleDetail != null && cycleDetail.isCurrentCycle() ? View.VISIBLE : View.GONE);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailVO.checked = !detailVO.checked;
                if (presenter != null) {
                    presenter.loadCycles();
                }
            }
        });
    }

    /**
     * 获取状态文本
     */
    private String getStatusText(@NonNull Context context) {
        // Maps cycleDetail.status to a label: 0, 20, 40 and 100 each pick a string resource, and
        // any other code, or no cycle, yields an empty string. For example, status 20 returns the
        // logistics send-status string, while 30 returns "".
        String status = "";
        if (cycleDetail == null) {
            return status;
        }
        switch (cycleDetail.status) {
            case 0: // 已接单
                status = context.getString(R.string.retail_order_performance_status_accept);
                break;
            case 20: // 配送中
                status = context.getString(R.string.retail_order_logistics_footer_send_status);
                break;
            case 40: // 已完成
                status = context.getString(R.string.retail_order_performance_status_finish);
                break;
            case 100: //取消中
                status = context.getString(R.string.retail_order_food_prepare_cancel);
                break;
            default: break;
        }
        return status;
    }

    /**
     * 文本不为空时才更新
     */
    private void setTextIfNotEmpty(@NonNull TextView view, @Nullable String text) {
        // Null or empty text leaves the view's previous text in place instead of clearing it,
        // which matters on reused rows.
        if (!TextStyleUtils.isEmptyOrNull(text)) {
            view.setText(text);
        }
    }

    /**
     * 加载图片
     */
    private void loadImage(Context context, @NonNull ImageView view, @Nullable String url) {
        // With no URL no request is made, so a reused row keeps its earlier image.
        if (TextStyleUtils.isEmptyOrNull(url)) {
            return;
        }
        ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        // The context goes on the builder before load(url); centre-crop and fade are set on the
        // builder that load returns, and into() then targets this ImageView.
        builder.context = context;
        builder = builder.load(url);
        builder.centerCrop = true;
        builder.fadeEnabled = true;
        builder.into(view);
    }


    @Override
    public int getLayout() {
        // The item layout must contain every id that ProductViewHolder looks up.
        return R.layout.retail_order_cycle_buy_refund_product_item;
    }

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public BRooCheckBox checkBox;
        public ImageView photoView;
        public TextView cycleView;
        public View currentCycleLabel;
        public TextView otherMessageView;
        public TextView priceView;
        public TextView totalNumberView;

        /**
         * Looks up each child view by id once per holder; an id missing from the layout leaves
         * that field null.
         */
        public ProductViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            checkBox = itemView.findViewById(R.id.checkbox);
            photoView = itemView.findViewById(R.id.im_photo);
            cycleView = itemView.findViewById(R.id.tv_cycle);
            currentCycleLabel = itemView.findViewById(R.id.tv_current_cycle_label);
            otherMessageView = itemView.findViewById(R.id.tv_other_message);
            priceView = itemView.findViewById(R.id.tv_price);
            totalNumberView = itemView.findViewById(R.id.tv_total_number);
        }
    }
}
