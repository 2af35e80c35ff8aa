/*
 * Feeds a RecyclerView with checkable product SPU rows, and shows a load-more footer row for every
 * null entry in the list. Callers fill the list through setGoods, appendGoods or addGoods, and
 * each of these refreshes the whole view. getItemViewType maps null entries, and positions past
 * the end, to the footer type. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder either sets the footer text or fills a goods row. A row's checkbox is disabled,
 * with a visible reason, when the item has no picture, or when the price limit is on and the max
 * price falls outside 5 to 200. Checks go to the SpuSelectListener, which can veto them.
 */
package com.sankuai.wme.decoration.bossrecommend;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.decoration.base.SelectGoodsViewController;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.PriceFormatter;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

public final class BossGoodsSelectAdapter extends RecyclerView.Adapter {
    /**
     * View type for the footer row. It only has to differ from 0, the type goods rows get from the
     * base class.
     */
    private static final int FOOTER_VIEW_TYPE = 1000;

    public static ChangeQuickRedirect changeQuickRedirect;

    // 商品列表
    @NonNull
    private List<WmProductSpuVo> goodsList;
    @NonNull
    private Context context;
    // 商品勾选监听
    private SelectGoodsViewController.SpuSelectListener selectListener;
    //5-200
    private boolean priceLimitEnabled;

    static {
        com.meituan.android.paladin.b.a("eb358e18bfe523fbeabfbc6c7763e300");
    }

    /**
     * The list starts empty, so getItemCount is 0 until a setter runs. The price-limit flag is
     * fixed for the adapter's whole life.
     */
    public BossGoodsSelectAdapter(@NonNull Context context, boolean priceLimitEnabled) {
        Object[] args = {context, new Byte(priceLimitEnabled ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "962660146d2c3c5fb9490cda2f99704e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "962660146d2c3c5fb9490cda2f99704e");
            return;
        }
        goodsList = new ArrayList<>();
        this.context = context;
        this.priceLimitEnabled = priceLimitEnabled;
    }

    public final void setGoods(List<WmProductSpuVo> list) {
        Object[] args = {list};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dd16bf5f1c2ed5ed7dfdad6b9ca1f2da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dd16bf5f1c2ed5ed7dfdad6b9ca1f2da");
            return;
        }
        // The entries are copied into the adapter's own list, so the caller's list is not kept. A
        // null argument simply clears all rows.
        this.goodsList.clear();
        if (list != null) {
            this.goodsList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final void appendGoods(List<WmProductSpuVo> list) {
        Object[] args = {list};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9323a2ee4827c2e428f97b28d16a39de", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9323a2ee4827c2e428f97b28d16a39de");
            return;
        }
        if (!CollectionUtils2.isEmpty(list)) {
            // Removes from the caller's list every entry equal to one already shown, so no item is
            // added twice. This changes the passed list itself, and equality follows
            // WmProductSpuVo.equals. New entries go after all existing ones. A null or empty list
            // changes nothing and skips the refresh.
            list.removeAll(this.goodsList);
            this.goodsList.addAll(list);
            notifyDataSetChanged();
        }
    }

    public final void addGoods(@Nullable WmProductSpuVo goods) {
        Object[] args = {goods};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8bf70cdb40a697b6d9d84bba32519a59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "8bf70cdb40a697b6d9d84bba32519a59");
            return;
        }
        // A null argument is accepted and becomes a footer row at the end, because getGoodsAt then
        // returns null for that position.
        this.goodsList.add(goods);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        Object[] args = {Integer.valueOf(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "60a485c8ffe3a02c229323445e26d34f", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "60a485c8ffe3a02c229323445e26d34f")).intValue();
        }
        // 空数据项作为加载更多的底部
        if (getGoodsAt(position) == null) {
            // The footer type is also returned for a position at or past the list size, since
            // getGoodsAt returns null there.
            return FOOTER_VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] args = {parent, Integer.valueOf(viewType)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f6f5955f1fd4039bc7795d5164d74a41", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f6f5955f1fd4039bc7795d5164d74a41");
        }
        // The type from getItemViewType picks the layout. The footer type gets the load-more
        // layout, and every other type gets a goods row.
        if (viewType == FOOTER_VIEW_TYPE) {
            View view = LayoutInflater.from(this.context).inflate(com.meituan.android.paladin.b.a(R.layout.view_load_more_footer), parent, false);
            LoadMoreViewHolder loadMoreViewHolder = new LoadMoreViewHolder(view);
            return loadMoreViewHolder;
        }
        View view2 = LayoutInflater.from(this.context).inflate(com.meituan.android.paladin.b.a(R.layout.layout_item_goods_select), parent, false);
        GoodsViewHolder goodsViewHolder = new GoodsViewHolder(view2);
        return goodsViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object[] args = {holder, Integer.valueOf(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "19306c39912dea3c98869f46170b4e5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "19306c39912dea3c98869f46170b4e5f");
        } else if (getItemViewType(position) == FOOTER_VIEW_TYPE) {
            ((LoadMoreViewHolder) holder).loadMoreDesc.setText(R.string.goods_select_footer_desc);
        } else {
            // The cast holds because getItemViewType gave this position a non-footer type, and
            // onCreateViewHolder built a GoodsViewHolder for that type.
            bindGoodsItem((GoodsViewHolder) holder, position);
        }
    }

    private void bindGoodsItem(final GoodsViewHolder goodsViewHolder, int position) {
        Object[] args = {goodsViewHolder, Integer.valueOf(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0a9165ee367c085bbcbc3a008dd8fbb8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0a9165ee367c085bbcbc3a008dd8fbb8");
            return;
        }
        // Null here marks a footer slot, and nothing is bound for it.
        final WmProductSpuVo wmProductSpu = getGoodsAt(position);
        if (wmProductSpu != null) {
            // Collects the reasons the item cannot be selected. An empty string at the end means
            // the checkbox is enabled.
            String canNotSelectDesc = "";
            goodsViewHolder.mGoodsName.setText(wmProductSpu.name);
            String finalUrl = wmProductSpu.getPicUrl();
            // With no picture URL, the row shows the default image and records the no-image
            // reason, which later disables the checkbox.
            if (StringUtils2.isEmpty(finalUrl)) {
                goodsViewHolder.mGoodsImage.setImageResource(com.meituan.android.paladin.b.a(R.drawable.default_goods_image));
                canNotSelectDesc = canNotSelectDesc + TextFormatUtils.getString(R.string.error_no_image);
            } else {
                ImageLoader2.getInstance().load(finalUrl)
                        .enable(true)
                        .transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)})
                        .into(goodsViewHolder.mGoodsImage);
            }
            // The checked state comes from the listener, looked up by SPU id. Without a listener,
            // the checked state is not set here.
            if (selectListener != null) {
                goodsViewHolder.mGoodsCheckbox.setChecked(selectListener.isSpuSelected(wmProductSpu.id));
            }
            goodsViewHolder.mGoodsDesc.setText(TextFormatUtils.formatString(R.string.month_sale_format, wmProductSpu.monthSale));
            goodsViewHolder.mGoodsPrice.setText(PriceFormatter.format(String.valueOf(wmProductSpu.skuMaxPrice)));
            // The bounds are inclusive. With the limit on, a max price of 3 or 201 disables the
            // row, while 5 and 200 pass. If a no-image reason is already present, a newline
            // separates the two messages.
            if (priceLimitEnabled && (wmProductSpu.skuMaxPrice < 5 || wmProductSpu.skuMaxPrice > 200)) {
                goodsViewHolder.mGoodsCheckbox.setEnabled(false);
                if (!TextUtils.isEmpty(canNotSelectDesc)) {
                    canNotSelectDesc += "\n";
                }
                canNotSelectDesc += TextFormatUtils.getString(R.string.error_price_not_in_5_200);
            }
            // Both branches set the enabled state explicitly because holders are reused. Without
            // this, a row recycled from a disabled item would stay disabled.
            if (TextUtils.isEmpty(canNotSelectDesc)) {
                goodsViewHolder.mGoodsCanNotSelectDesc.setVisibility(View.GONE);
                goodsViewHolder.mGoodsCheckbox.setEnabled(true);
            } else {
                goodsViewHolder.mGoodsCanNotSelectDesc.setVisibility(View.VISIBLE);
                goodsViewHolder.mGoodsCanNotSelectDesc.setText(canNotSelectDesc);
                goodsViewHolder.mGoodsCheckbox.setEnabled(false);
            }
            // A fresh listener is set on every bind, so a click refers to the item now shown in
            // this row, not one the holder showed earlier.
            goodsViewHolder.mGoodsCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Object[] clickArgs = {view};
                    if (PatchProxy.isSupport(clickArgs, this, changeQuickRedirect, false, "7f247edb40cfd1bca70935c9deb33f30", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(clickArgs, this, changeQuickRedirect, false, "7f247edb40cfd1bca70935c9deb33f30");
                        return;
                    }
                    // SPU点击回调
                    if (selectListener != null && !selectListener.onSpuChecked(wmProductSpu, goodsViewHolder.mGoodsCheckbox.isChecked())) {
                        // A CheckBox flips its state before onClick runs, so isChecked already
                        // returns the new state. If the listener returns false, the flip is
                        // undone. For example, checking an item the listener refuses leaves the
                        // box unchecked.
                        goodsViewHolder.mGoodsCheckbox.setChecked(!goodsViewHolder.mGoodsCheckbox.isChecked());
                    }
                }
            });
        }
    }

    /**
     * Can be set after rows are bound. notifyDataSetChanged is not called here, so rows bound
     * earlier keep their checked state until they are bound again.
     */
    public final void setSelectListener(SelectGoodsViewController.SpuSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Nullable
    private WmProductSpuVo getGoodsAt(int position) {
        Object[] args = {Integer.valueOf(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "23efb7d91e4f4c4fe1d550bc84c2c32a", 4611686018427387904L)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "23efb7d91e4f4c4fe1d550bc84c2c32a");
        }
        // Returns null both for a position at or past the end and for a stored null entry. Callers
        // treat either case as the footer.
        return this.goodsList.size() > position ? this.goodsList.get(position) : null;
    }

    @Override
    public final int getItemCount() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "20b025f39a37b61eb49b3496c4ab1902", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "20b025f39a37b61eb49b3496c4ab1902")).intValue();
        }
        // Counts every entry, including null footer entries, so a footer added through addGoods
        // takes up one row.
        return goodsList.size();
    }

    public static final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Looked up by id in the footer layout, and given the footer text on every bind.
         */
        public TextView loadMoreDesc;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            this.loadMoreDesc = (TextView) itemView.findViewById(R.id.tv_load_more_desc);
        }
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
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
            // ButterKnife.bind fills the six annotated fields through the generated binding class,
            // so the goods row layout must contain all of those ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
