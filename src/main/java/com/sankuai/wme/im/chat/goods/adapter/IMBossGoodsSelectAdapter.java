/*
 * Feeds a RecyclerView with a list of goods to choose from, drawing each item as a row with image,
 * name, monthly sales, price and checkbox, and each null entry as a load-more footer. Callers fill
 * the shared goods list through setGoods, appendGoods or addGoods, which refresh the view with
 * notifyDataSetChanged. getItemViewType, onBindViewHolder and bindGoods all read the list back
 * through getGoodsAt. Checkbox state comes from selectListener, and clicks are reported back to
 * it, which can reject a toggle. Several methods first let PatchProxy run a registered replacement
 * instead of their body.
 */
package com.sankuai.wme.im.chat.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.im.chat.goods.IMSelectGoodsViewController;
import com.sankuai.wme.im.chat.goods.bean.WmProductSpuVo;
import com.sankuai.wme.im.utils.NumberFormatUtils;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品选择列表Adapter
 */

public final class IMBossGoodsSelectAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View type returned for null entries. It differs from the default type 0 that
     * super.getItemViewType gives every other row.
     */
    public static final int FOOTER_VIEW_TYPE = 1000;

    /**
     * Consulted for each row's checked state and told of every checkbox click. While it is null,
     * checkboxes are neither set on bind nor reported on click.
     */
    public IMSelectGoodsViewController.SpuSelectionListener selectListener;
    @NonNull
    public List<WmProductSpuVo> goods = new ArrayList<>();
    @NonNull
    public Context context;
    public boolean selectable;

    static {
        Paladin.record(1993936207311469584L);
    }

    public IMBossGoodsSelectAdapter(@NonNull Context context, boolean selectable) {
        this.context = context;
        this.selectable = selectable;
    }

    public final void setGoods(List<WmProductSpuVo> goods) {
        Object[] objArr = new Object[]{goods};
        ChangeQuickRedirect changeQuickRedirect = IMBossGoodsSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1beb8ee3dd97a8f3c993d02b94cf9084", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1beb8ee3dd97a8f3c993d02b94cf9084");
            return;
        }
        // Clearing first means a null argument leaves an empty list rather than keeping the old
        // rows.
        this.goods.clear();
        if (goods != null) {
            this.goods.addAll(goods);
        }
        notifyDataSetChanged();
    }

    public final void appendGoods(List<WmProductSpuVo> goods) {
        Object[] objArr = new Object[]{goods};
        ChangeQuickRedirect changeQuickRedirect = IMBossGoodsSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a425bcf02f2e22e5dc97b756429adab6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a425bcf02f2e22e5dc97b756429adab6");
            return;
        }
        // Entries already present (by equals) are removed from the caller's own list before
        // adding, so duplicates are dropped but the passed list is changed. An empty list adds
        // nothing and triggers no refresh.
        if (!CollectionUtil.isEmpty(goods)) {
            goods.removeAll(this.goods);
            this.goods.addAll(goods);
            notifyDataSetChanged();
        }
    }

    public final void addGoods(@Nullable WmProductSpuVo spu) {
        Object[] objArr = new Object[]{spu};
        ChangeQuickRedirect changeQuickRedirect = IMBossGoodsSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "42fd2a9d0cfa18d85aa9f8f1853c9c4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "42fd2a9d0cfa18d85aa9f8f1853c9c4a");
            return;
        }
        // A null spu is appended as it is and becomes a load-more footer row at the end.
        this.goods.add(spu);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        // 空条目表示加载更多的底部视图
        if (getGoodsAt(position) == null) {
            return FOOTER_VIEW_TYPE;
        }
        // Every non-null item gets the default type, which onCreateViewHolder turns into a goods
        // row.
        return super.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type chooses both layout and holder: footer rows get a LoadMoreViewHolder, all
        // others a GoodsViewHolder.
        if (viewType == FOOTER_VIEW_TYPE) {
            View footerView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.view_im_load_more_footer), parent, false);
            LoadMoreViewHolder loadMoreViewHolder = new LoadMoreViewHolder(footerView);
            return loadMoreViewHolder;
        }
        View itemView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_item_goods_select), parent, false);
        GoodsViewHolder goodsViewHolder = new GoodsViewHolder(itemView);
        return goodsViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on onCreateViewHolder having built a LoadMoreViewHolder for the same
        // view type.
        if (getItemViewType(position) == FOOTER_VIEW_TYPE) {
            ((LoadMoreViewHolder) holder).footerDesc.setText(R.string.im_goods_select_footer_desc);
            return;
        } else {
            bindGoods((GoodsViewHolder) holder, position);
        }
    }

    private void bindGoods(final GoodsViewHolder holder, int position) {
        Object[] objArr = new Object[]{holder, position};
        ChangeQuickRedirect changeQuickRedirect = IMBossGoodsSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9e471a3a3ec0f067def11ce5c9df8292", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9e471a3a3ec0f067def11ce5c9df8292");
            return;
        }
        final WmProductSpuVo goods=getGoodsAt(position);
        // A null entry here leaves the row untouched.
        if(goods == null) {
            return;
        }

        holder.mGoodsName.setText(goods.name);
        // Collects the reason an item cannot be chosen. Only a missing picture adds one, and a
        // non-empty message later disables the checkbox.
        String errorMsg = "";
        String url = goods.getPicUrl();
        if (TextHighlightUtils.isEmptyOrNullText(url)) {
            holder.mGoodsImage.setImageResource(Paladin.trace(R.drawable.default_goods_image));
            errorMsg += TextResources.getString(R.string.im_error_no_image);
        } else {
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig().checkLargePic(url);
            builder.transformEnabled = true;
            builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(2)})
                    .into(holder.mGoodsImage);
        }
        if(selectListener!=null){
            // The checked state is set from the listener on every bind, so a recycled row shows
            // this item's selection.
            holder.mGoodsCheckbox.setChecked(selectListener.isSelected(goods.id));
        }
        holder.mGoodsDesc.setText(TextResources.getFormattedString(R.string.im_month_sale_format,goods.monthSale));
        // A positive discountPrice becomes the main price, with the original price struck through
        // and a discount label. Otherwise only price is shown and the two extra views are hidden.
        if (goods.discountPrice > 0) {
            holder.mGoodsPrice.setText(NumberFormatUtils.formatMoney(goods.discountPrice));
            holder.mOriginPrice.setText(TextResources.getFormattedString(R.string.im_goods_price_format, NumberFormatUtils.formatMoney(goods.price)));
            holder.mOriginPrice.setVisibility(View.VISIBLE);
            // OR-ing keeps the paint's other flags. The strike-through stays on a recycled view,
            // but the no-discount branch hides that view.
            holder.mOriginPrice.getPaint().setFlags(holder.mOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The label is the discounted price as tenths of the original. For example,
            // discountPrice 15 and price 20 give 15 / 20 * 10.0 = 7.5.
            holder.mDiscountTv.setText(TextResources.getFormattedString(R.string.im_goods_discount_format, NumberFormatUtils.formatMoney(goods.discountPrice / goods.price * 10.0)));
            holder.mDiscountTv.setVisibility(View.VISIBLE);
        } else {
            holder.mGoodsPrice.setText(NumberFormatUtils.formatMoney(goods.price));
            holder.mOriginPrice.setVisibility(View.GONE);
            holder.mDiscountTv.setVisibility(View.GONE);
        }
        // Both branches set visibility and the enabled state, so a recycled row never keeps the
        // previous item's error state.
        if (TextUtils.isEmpty(errorMsg)) {
            holder.mGoodsCanNotSelectDesc.setVisibility(View.GONE);
            holder.mGoodsCheckbox.setEnabled(true);
        } else {
            holder.mGoodsCanNotSelectDesc.setVisibility(View.VISIBLE);
            holder.mGoodsCanNotSelectDesc.setText(errorMsg);
            holder.mGoodsCheckbox.setEnabled(false);
        }

        // A new listener replaces the previous one on each bind, so clicks report the goods now
        // shown in this row.
        holder.mGoodsCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Android toggles the box before onClick runs, so isChecked() is already the new
                // state. If the listener returns false, the toggle is undone; with no listener,
                // the click stands.
                if(selectListener!=null && !selectListener.onSpuToggled(goods,holder.mGoodsCheckbox.isChecked())){
                    holder.mGoodsCheckbox.setChecked(!holder.mGoodsCheckbox.isChecked());
                }
            }
        });
    }

    private void setSelectListener(IMSelectGoodsViewController.SpuSelectionListener selectListener) {
        this.selectListener = selectListener;
    }

    @Nullable
    private WmProductSpuVo getGoodsAt(int position) {
        Object[] objArr = new Object[]{position};
        ChangeQuickRedirect changeQuickRedirect = IMBossGoodsSelectAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e4cdf0c4f335570893dea630afbaf391", 4611686018427387904L)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e4cdf0c4f335570893dea630afbaf391");
        }
        // Returns null for any position at or past the end, as well as for a stored null entry.
        // getItemViewType relies on this to pick the footer.
        return this.goods.size() > position ? this.goods.get(position) : null;
    }

    @Override
    public final int getItemCount() {
        // Null footer entries are counted too, so the footer takes its own position.
        return this.goods.size();
    }

    /**
     * Goods row holder. The generated binding fills its view fields when ButterKnife.bind runs in
     * the constructor.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.goods_image)
        public ImageView mGoodsImage; //商品图片

        @BindView(R.id.goods_checkbox)
        public CheckBox mGoodsCheckbox; //选择框

        @BindView(R.id.goods_name)
        public TextView mGoodsName; //商品名

        @BindView(R.id.goods_desc)
        public TextView mGoodsDesc; //月销售

        @BindView(R.id.goods_price)
        public TextView mGoodsPrice; //价格

        @BindView(R.id.tv_goods_origin_price)
        public TextView mOriginPrice;

        @BindView(R.id.tv_goods_discount)
        public TextView mDiscountTv;

        @BindView(R.id.goods_can_not_select_desc)
        public TextView mGoodsCanNotSelectDesc; //失败原因

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer holder. It finds its single text view directly, and onBindViewHolder fills it with a
     * fixed string.
     */
    public static final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView footerDesc;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            footerDesc = (TextView) itemView.findViewById(R.id.tv_load_more_desc);
        }
    }
}
