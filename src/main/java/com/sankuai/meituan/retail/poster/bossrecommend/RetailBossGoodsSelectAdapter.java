/*
 * A RecyclerView adapter that lists goods, each with a selection checkbox. A null entry in the
 * list is drawn as a load-more footer row. The item count comes straight from the goods list.
 * getItemViewType marks null entries as footers, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder routes goods rows to bindGoods. Selection state lives in the
 * SelectionCallback: bindGoods asks it for each row's checked state and reports clicks to it, and
 * it may refuse a change. Every mutator refreshes the whole list with notifyDataSetChanged rather
 * than per-item updates.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.poster.base.RetailSelectGoodsViewController;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class RetailBossGoodsSelectAdapter extends RecyclerView.Adapter {
    /**
     * Returned for footer rows. It differs from the default type 0 that goods rows get from the
     * superclass.
     */
    public static final int VIEW_TYPE_FOOTER = 1000;
    /**
     * When true, goods whose max price lies outside 5 to 200 cannot be selected.
     */
    public boolean priceCheckEnabled;
    @NonNull
    public Context context;
    @NonNull
    public List<RetailWmProductSpuVo> goods = new ArrayList<>();
    /**
     * May be null. In that case bindGoods neither sets the checked state nor reports clicks.
     */
    public RetailSelectGoodsViewController.SelectionCallback selectCallback;

    public RetailBossGoodsSelectAdapter(@NonNull Context context, boolean priceCheckEnabled) {
        this.context = context;
        this.priceCheckEnabled = priceCheckEnabled;
    }

    private List<RetailWmProductSpuVo> getGoods() {
        return goods;
    }

    @Override
    public final int getItemViewType(int position) {
        // A null result covers both a null entry in the list and a position past its end.
        boolean isFooter = getGoodsAt(position) == null;
        if (isFooter) {
            return VIEW_TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            View footer = LayoutInflater.from(context).inflate(R.layout.retail_view_load_more_footer, parent, false);
            return new FooterViewHolder(footer);
        } else {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.retail_layout_item_goods_select, parent, false);
            return new GoodsViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            ((FooterViewHolder) holder).footerText.setText(R.string.retail_goods_select_footer_desc);
        } else {
            bindGoods((GoodsViewHolder) holder, position);
        }
    }

    private void bindGoods(final GoodsViewHolder holder, int position) {
        // The list holds nulls only for footers, and those never reach this method through
        // onBindViewHolder. The early return guards direct calls.
        final RetailWmProductSpuVo wmProductSpuVo = getGoodsAt(position);
        if (wmProductSpuVo == null) {
            return;
        }
        // Collects every reason the item cannot be selected, one per line. An empty string at the
        // end means the checkbox is enabled.
        String canNotSelectDesc = "";
        holder.mGoodsName.setText(wmProductSpuVo.name);

        String picUrl = wmProductSpuVo.getPicUrl();
        if (TextHighlightUtils.isEmptyOrNullText(picUrl)) {
            holder.mGoodsImage.setImageResource(R.drawable.retail_default_goods_image);
            canNotSelectDesc += TextResources.getString(R.string.retail_error_no_image);
        } else {
            ImageConfig.Builder requestBuilder = ImageLoaderConfig.createConfig().load(picUrl);
            requestBuilder.optionEnabled = true;
            requestBuilder.into(holder.mGoodsImage);
        }
        if (selectCallback != null) {
            // The checked state comes from the callback, matched by id. It is not read from the
            // bean itself.
            holder.mGoodsCheckbox.setChecked(selectCallback.isSpuSelected(wmProductSpuVo.id));
        }

        holder.mGoodsDesc.setText(TextResources.getFormattedString(R.string.retail_month_sale_format,
                wmProductSpuVo.monthSale));
        //先隐藏,不展示这个desc
        holder.mGoodsDesc.setVisibility(View.GONE);
        holder.mGoodsPrice.setText(FormatUtils.prefixYuan(String.valueOf(wmProductSpuVo.skuMaxPrice)));
        // The bounds are exclusive, so prices of exactly 5 and 200 pass. For example, an item with
        // no picture and a max price of 250 ends with two reason lines and a disabled checkbox.
        if (priceCheckEnabled && (wmProductSpuVo.skuMaxPrice < 5 || wmProductSpuVo.skuMaxPrice > 200)) {
            holder.mGoodsCheckbox.setEnabled(false);
            // A newline is added only when an earlier reason exists, so a single reason has no
            // leading blank line.
            if (!TextUtils.isEmpty(canNotSelectDesc)) {
                canNotSelectDesc += '\n';
            }
            canNotSelectDesc += TextResources.getString(R.string.retail_error_price_not_in_5_200);
        }
        // Both branches set the enabled state explicitly. A recycled holder disabled for an
        // earlier item is therefore enabled again here.
        if (TextUtils.isEmpty(canNotSelectDesc)) {
            holder.mGoodsCanNotSelectDesc.setVisibility(View.GONE);
            holder.mGoodsCheckbox.setEnabled(true);
        } else {
            holder.mGoodsCanNotSelectDesc.setVisibility(View.VISIBLE);
            holder.mGoodsCanNotSelectDesc.setText(canNotSelectDesc);
            holder.mGoodsCheckbox.setEnabled(false);
        }
        // The listener is replaced on every bind so that it captures the item now shown. When it
        // fires, the CheckBox has already toggled itself.
        holder.mGoodsCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectCallback != null) {
                    if (!selectCallback.onSpuCheckChanged(wmProductSpuVo,
                            holder.mGoodsCheckbox.isChecked())) {
                        // The callback refused the change, so the checkbox is flipped back to its
                        // previous state.
                        holder.mGoodsCheckbox.setChecked(!holder.mGoodsCheckbox.isChecked());
                    }
                }
            }
        });
    }

    /**
     * A null argument simply empties the list.
     */
    public void replaceGoods(List<RetailWmProductSpuVo> goods) {
        this.goods.clear();
        if (goods != null) {
            this.goods.addAll(goods);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks matching items by id. Null or empty ids change nothing and trigger no refresh.
     */
    public void markChecked(List<Long> ids) {
        if (ids != null && !ids.isEmpty()) {
            for (RetailWmProductSpuVo bean : goods) {
                if (bean != null && ids.contains(bean.id)) {
                    bean.isChecked = true;
                }
            }
            notifyDataSetChanged();
        }
    }

    public void appendGoods(List<RetailWmProductSpuVo> goods) {
        if (!CollectionUtil.isEmpty(goods)) {
            // Removes entries already shown, as judged by RetailWmProductSpuVo.equals. This
            // mutates the caller's list.
            goods.removeAll(this.goods);
            this.goods.addAll(goods);
            notifyDataSetChanged();
        }
    }

    /**
     * A null argument is accepted and shows up as a footer row.
     */
    public void addGoods(@Nullable RetailWmProductSpuVo goods) {
        this.goods.add(goods);
        notifyDataSetChanged();
    }

    private void setSelectCallback(RetailSelectGoodsViewController.SelectionCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    @Nullable
    private RetailWmProductSpuVo getGoodsAt(int position) {
        if (goods.size() > position) {
            return goods.get(position);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        return goods.size();
    }

    /**
     * Looks up its text view with plain findViewById instead of ButterKnife.
     */
    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView footerText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.tv_load_more_desc);
        }
    }

    /**
     * The annotated fields are filled by ButterKnife.bind in the constructor, and nulled again on
     * unbind.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_image)
        public ImageView mGoodsImage;
        @BindView(R.id.goods_checkbox)
        public CheckBox mGoodsCheckbox;
        @BindView(R.id.goods_name)
        public TextView mGoodsName;
        @BindView(R.id.goods_desc)
        public TextView mGoodsDesc;
        @BindView(R.id.goods_price)
        public TextView mGoodsPrice;
        @BindView(R.id.goods_can_not_select_desc)
        public TextView mGoodsCanNotSelectDesc;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
