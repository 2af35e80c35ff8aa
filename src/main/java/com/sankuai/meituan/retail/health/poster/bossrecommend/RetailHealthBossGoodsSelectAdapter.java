/*
 * Feeds a RecyclerView with selectable goods rows held in one mutable list, refreshing the whole
 * list after every change. Callers load data through replaceGoods, appendGoods or addGoods, and a
 * null entry in the list is shown as a load-more footer row instead of a goods row. Each goods row
 * shows name, image and price, and is disabled with a written reason when it has no image or, with
 * price checking on, a price outside 5 to 200. Checkbox state is read from the select listener and
 * each toggle is reported to it, and the listener may refuse the toggle.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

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

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.health.poster.base.RetailHealthSelectGoodsViewController;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class RetailHealthBossGoodsSelectAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View type for footer rows; goods rows use the base adapter's default type, which is 0.
     */
    public static final int VIEW_TYPE_FOOTER = 1000;
    public @NonNull List<RetailWmProductSpuVo> goodsList = new ArrayList<>();
    public RetailHealthSelectGoodsViewController.GoodsSelectListener selectListener;
    public @NonNull Context context;
    /**
     * When true, bindGoodsItem disables rows whose skuMaxPrice lies outside 5 to 200.
     */
    public boolean priceRangeEnabled;

    static {
        Paladin.record(-7900260503606030661L);
    }

    public RetailHealthBossGoodsSelectAdapter(@NonNull Context context, boolean priceRangeEnabled) {
        this.context = context;
        this.priceRangeEnabled = priceRangeEnabled;
    }

    private List<RetailWmProductSpuVo> getGoodsList() {
        return goodsList;
    }

    public void replaceGoods(List<RetailWmProductSpuVo> dataList) {

        if (PatchProxy.isSupport(new Object[]{dataList}, this, changeQuickRedirect, false, "aa3608b7e65ca7a602378f9b245bfed0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dataList}, this, changeQuickRedirect, false, "aa3608b7e65ca7a602378f9b245bfed0");
            return;
        }
        // A null dataList just empties the adapter; the entries are added into goodsList, so later
        // changes to the dataList object itself do not reach the adapter.
        goodsList.clear();
        if (dataList != null) {
            goodsList.addAll(dataList);
        }
        notifyDataSetChanged();
    }


    public void markChecked(List<Long> checkedSpuIds) {

        // Only sets isChecked to true on items whose id is in the list and never clears it; a null
        // or empty list also skips the refresh.
        if (checkedSpuIds != null && !checkedSpuIds.isEmpty()) {
            for (RetailWmProductSpuVo spuVo : goodsList) {
                if (spuVo != null && checkedSpuIds.contains(spuVo.id)) {
                    spuVo.isChecked = true;
                }
            }
            notifyDataSetChanged();
        }
    }

    public void appendGoods(List<RetailWmProductSpuVo> dataList) {

        if (PatchProxy.isSupport(new Object[]{dataList}, this, changeQuickRedirect, false, "a07d1ec256ec320dd44f9041c5012148", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dataList}, this, changeQuickRedirect, false, "a07d1ec256ec320dd44f9041c5012148");
            return;
        }
        if (!CollectionUtil.isEmpty(dataList)) {
            // Removes from the caller's own list any item equal to one already held, so the passed
            // list is changed and repeats are not added; equality is that of the item type.
            dataList.removeAll(goodsList);
            goodsList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    public void addGoods(@Nullable RetailWmProductSpuVo item) {

        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "c8d85bc41f6d4cfcc76aebb36a782c1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "c8d85bc41f6d4cfcc76aebb36a782c1c");
            return;
        }
        // A null item is accepted and becomes a footer row, since getGoodsAt returns null for it.
        goodsList.add(item);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {

        // Positions come from getItemCount, which equals the list size, so during binding only a
        // stored null entry yields a footer.
        if (getGoodsAt(position) == null) {
            return VIEW_TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_FOOTER) {
            // Inflated with attachToRoot false so the RecyclerView adds the row itself while the
            // parent's layout params still apply.
            View convertView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_load_more_footer), parent, false);
            return new LoadMoreViewHolder(convertView);
        }
        return new GoodsViewHolder(LayoutInflater.from(context)
                .inflate(Paladin.trace(R.layout.retail_health_layout_item_goods_select), parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast below relies on getItemViewType giving the same type that onCreateViewHolder
        // used when it built this holder.
        if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            LoadMoreViewHolder footer = (LoadMoreViewHolder) holder;
            footer.descView.setText(R.string.retail_goods_select_footer_desc);
        } else {
            GoodsViewHolder mHolder = (GoodsViewHolder) holder;
            bindGoodsItem(mHolder, position);
        }
    }

    private void bindGoodsItem(final GoodsViewHolder holder, int position) {

        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "3d2a56179a04c233c821453a28a41bbf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "3d2a56179a04c233c821453a28a41bbf");
            return;
        }
        final RetailWmProductSpuVo vo = getGoodsAt(position);
        if (vo == null) {
            return;
        }
        holder.mGoodsName.setText(vo.name);
        String picUrl = vo.getPicUrl();
        // Collects every reason the row cannot be picked, one per line; an empty result means the
        // row is selectable.
        String cantSelectDesc = "";
        if (TextHighlightUtils.isEmptyOrNullText(picUrl)) {
            holder.mGoodsImage.setImageResource(Paladin.trace(R.drawable.retail_default_goods_image));
            cantSelectDesc += TextResources.getString(R.string.retail_error_no_image);
        } else {
            ImageConfig.Builder builder = ImageLoaderConfig
                    .createConfig()
                    .load(picUrl);
            builder.optionFlag = true;
            builder.into(holder.mGoodsImage);
        }
        if (selectListener != null) {
            // Checked state comes from the listener by spu id, not from the item's isChecked
            // field.
            holder.mGoodsCheckbox.setChecked(selectListener.isSpuIdSelected(vo.id));
        }
        holder.mGoodsDesc.setText(TextResources.getFormattedString(R.string.retail_month_sale_format, vo.monthSale));
        // The monthly-sales text is set, but the view is hidden, so it is not seen.
        holder.mGoodsDesc.setVisibility(View.GONE);
        holder.mGoodsPrice.setText(FormatUtils.prefixYuan(String.valueOf(vo.skuMaxPrice)));
        if (priceRangeEnabled) {
            // Bounds are inclusive, so a price of 5 or 200 passes and 201 fails; with no image and
            // a price of 250, the text is the no-image message, a line break, then the price
            // message.
            if (vo.skuMaxPrice < 5 || vo.skuMaxPrice > 200) {
                holder.mGoodsCheckbox.setEnabled(false);
                if (!TextUtils.isEmpty(cantSelectDesc)) {
                    cantSelectDesc += "\n";
                }
                cantSelectDesc += TextResources.getString(R.string.retail_error_price_not_in_5_200);
            }
        }
        if (TextUtils.isEmpty(cantSelectDesc)) {
            holder.mGoodsCanNotSelectDesc.setVisibility(View.GONE);
            // Rows are recycled, so the checkbox must be re-enabled here, or a row that was
            // disabled earlier would stay disabled.
            holder.mGoodsCheckbox.setEnabled(true);
        } else {
            holder.mGoodsCanNotSelectDesc.setVisibility(View.VISIBLE);
            holder.mGoodsCanNotSelectDesc.setText(cantSelectDesc);
            holder.mGoodsCheckbox.setEnabled(false);
        }

        // A new listener is set on each bind so that it holds the item now shown in this holder,
        // not one from an earlier position.
        holder.mGoodsCheckbox.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {

                if (selectListener == null) {
                    return;
                }
                // revert the checkbox when the listener rejects the toggle
                if (!selectListener.onSpuToggled(vo, holder.mGoodsCheckbox.isChecked())) {
                    // A CheckBox has already flipped itself when onClick runs, so isChecked is the
                    // requested state, and flipping it back undoes the click.
                    holder.mGoodsCheckbox.setChecked(!holder.mGoodsCheckbox.isChecked());
                }
            }
        });
    }


    public void setSelectListener(RetailHealthSelectGoodsViewController.GoodsSelectListener listener) {
        this.selectListener = listener;
    }

    private @Nullable
    RetailWmProductSpuVo getGoodsAt(int position) {

        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f6a607bc3387b85384d76248510ce322", 4611686018427387904L)) {
            return (RetailWmProductSpuVo) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "f6a607bc3387b85384d76248510ce322");
        }
        // Returns null for any position at or past the end of the list, as well as for a stored
        // null entry.
        return goodsList.size() > position ? goodsList.get(position) : null;
    }

    @Override
    public final int getItemCount() {

        return goodsList.size();
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.goods_checkbox)
        public CheckBox mGoodsCheckbox;
        @BindView(R.id.goods_image)
        public ImageView mGoodsImage;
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
            // Fills the @BindView fields through the generated binding, which throws if the row
            // layout lacks any of these views.
            ButterKnife.bind(this, itemView);
        }
    }

    public static final class LoadMoreViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView descView;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            // The footer looks up its single text view directly rather than through a binding.
            descView = itemView.findViewById(R.id.tv_load_more_desc);
        }
    }

}
