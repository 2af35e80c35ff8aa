/*
 * Shows a list of products as checkable rows for a selection screen, with a load-more footer for
 * null entries. Callers fill the adapter-owned goods list through setGoods, appendGoods and
 * addGoods, each ending with a full refresh. RecyclerView then asks getItemViewType, which maps a
 * null entry to footer type 1000. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder either sets the footer text or fills a product row. A row's checkbox is
 * disabled, with the reasons shown, when the product has no picture or, with price limits on, a
 * price outside 5 to 200. Checked state is read from and written to the listener given to
 * setSelectListener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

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
import com.sankuai.meituan.meituanwaimaibusiness.modules.base.SelectGoodsViewController;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.PriceFormatUtils;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.utils.text.StringUtils3;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * getItemCount counts every entry of goods, footer nulls included, so adapter positions map
 * one-to-one onto list indices.
 */
public final class BossGoodsSelectAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Holder for the footer row; its text view is looked up once when the holder is created.
     */
    public static final class LoadMoreFooterViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        public TextView descView;

        public LoadMoreFooterViewHolder(View itemView) {
            super(itemView);
            this.descView = (TextView) itemView.findViewById(R.id.tv_load_more_desc);
        }
    }

    // Gives the checkbox click listener access to the selection callback.
    public static SelectGoodsViewController.SpuSelectionListener getSelectListenerOf(BossGoodsSelectAdapter bossGoodsSelectAdapter) {
        Exist.b(Exist.a() ? 1 : 0);
        return bossGoodsSelectAdapter.selectListener;
    }

    /**
     * Differs from the default type 0 that product rows get; onCreateViewHolder and
     * onBindViewHolder both compare against it.
     */
    private static final int footerViewType = 1000;
    /**
     * Null until setSelectListener runs; binding and clicks both skip it while null.
     */
    private SelectGoodsViewController.SpuSelectionListener selectListener;
    @NonNull
    private List<WmProductSpuVo> goods;
    /**
     * Fixed at construction; when true, bindGoodsItem enforces the 5 to 200 price range.
     */
    private boolean priceLimitEnabled;
    @NonNull
    private Context context;

    public BossGoodsSelectAdapter(@NonNull Context context, boolean priceLimitEnabled) {
        // When PatchProxy redirects construction, accessDispatch runs instead and the fields below
        // stay unset.
        if (PatchProxy.isSupport(new Object[]{context, new Byte(priceLimitEnabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "5399173719f92e218e1d73254f0bf814", 6917529027641081856L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(priceLimitEnabled ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "5399173719f92e218e1d73254f0bf814", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        this.goods = new ArrayList();
        this.context = context;
        this.priceLimitEnabled = priceLimitEnabled;
    }

    public final void setGoods(List<WmProductSpuVo> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "781ff4dff46ff57a3d12095f279cce53", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "781ff4dff46ff57a3d12095f279cce53", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Clearing first means a null list empties the adapter, and any footer entry added earlier
        // is dropped as well.
        this.goods.clear();
        if (list != null) {
            this.goods.addAll(list);
        }
        notifyDataSetChanged();
    }

    public final void appendGoods(List<WmProductSpuVo> list) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{list}, this, patchRedirect, false, "00fbaa772d4dbada891f6a14acece456", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, patchRedirect, false, "00fbaa772d4dbada891f6a14acece456", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // An empty batch returns before notifyDataSetChanged, so nothing is redrawn.
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        // Entries equal to ones already held are removed from the caller's list itself, so the
        // argument is changed and only new products are appended.
        list.removeAll(this.goods);
        this.goods.addAll(list);
        notifyDataSetChanged();
    }

    public final void addGoods(@Nullable WmProductSpuVo wmProductSpuVo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{null}, this, patchRedirect, false, "2368ce8250293789d5cfe7e743bbccff", 4611686018427387904L, new Class[]{WmProductSpuVo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{null}, this, patchRedirect, false, "2368ce8250293789d5cfe7e743bbccff", new Class[]{WmProductSpuVo.class}, Void.TYPE);
            return;
        }
        // The entry added is null, which getItemViewType turns into the footer row at the end of
        // the list.
        this.goods.add(null);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, "be5c947619b079d3e75e7ea2d00ad4de", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, "be5c947619b079d3e75e7ea2d00ad4de", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // A null entry (or a position past the list) is shown as the load-more footer.
        WmProductSpuVo goodsAt = getGoodsAt(position);
        // Product rows use the default type 0 from RecyclerView.Adapter.
        return goodsAt == null ? footerViewType : super.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "32cf73aaddbf339f5630f9c105570298", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "32cf73aaddbf339f5630f9c105570298", new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        } else if (viewType == footerViewType) {
            // Both layouts are inflated with attachToRoot false because RecyclerView adds the row
            // view to the parent itself.
            return new LoadMoreFooterViewHolder(LayoutInflater.from(this.context).inflate(R.layout.view_load_more_footer, parent, false));
        } else {
            return new GoodsViewHolder(LayoutInflater.from(this.context).inflate(R.layout.layout_item_goods_select, parent, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "4be58e94ebe60bdedd78e44272bd8b23", 4611686018427387904L, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "4be58e94ebe60bdedd78e44272bd8b23", new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The type is recomputed from the data at this position, matching the holder
        // onCreateViewHolder made for it.
        if (getItemViewType(position) == footerViewType) {
            ((LoadMoreFooterViewHolder) holder).descView.setText(R.string.goods_select_footer_desc);
        } else {
            bindGoodsItem((GoodsViewHolder) holder, position);
        }
    }

    /**
     * Fills a product row and works out whether it can be selected. str collects the reasons it
     * cannot, one per line, and a non-empty str disables the checkbox.
     */
    private void bindGoodsItem(final GoodsViewHolder holder, int position) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "3ab44e163fec13462aeaeb7cb5a09d9a", 4611686018427387904L, new Class[]{GoodsViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "3ab44e163fec13462aeaeb7cb5a09d9a", new Class[]{GoodsViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        final WmProductSpuVo goodsAt = getGoodsAt(position);
        // A null entry leaves the row untouched; onBindViewHolder only sends product positions
        // here.
        if (goodsAt != null) {
            String str = "";
            holder.mGoodsName.setText(goodsAt.name);
            String picUrl = goodsAt.getPicUrl();
            // A missing picture shows the default image and adds the no-image reason, which on its
            // own makes the product unselectable.
            if (StringUtils3.isEmpty(picUrl)) {
                holder.mGoodsImage.setImageResource(R.drawable.default_goods_image);
                str = "" + TextFormatUtils.getString(R.string.error_no_image);
            } else {
                ImageLoader2.getInstance().load(picUrl).setEnabled(true).transform(new BitmapTransformation[]{new ImageTransformation(2)}).into(holder.mGoodsImage);
            }
            if (this.selectListener != null) {
                // The checked state comes from the listener by product id, so it follows the
                // product across row recycling.
                holder.mGoodsCheckbox.setChecked(this.selectListener.isSpuSelected(goodsAt.id));
            }
            holder.mGoodsDesc.setText(TextFormatUtils.getString(R.string.month_sale_format, goodsAt.monthSale));
            // The max SKU price is turned into text first, e.g. 12.5 becomes "12.5", and then
            // passed to PriceFormatUtils.format.
            holder.mGoodsPrice.setText(PriceFormatUtils.format(String.valueOf(goodsAt.skuMaxPrice)));
            // Bounds are inclusive: with limits on, 5.0 and 200.0 pass, while 4.99 or 200.01
            // disable the box and add the range reason.
            if (this.priceLimitEnabled && (goodsAt.skuMaxPrice < 5.0d || goodsAt.skuMaxPrice > 200.0d)) {
                holder.mGoodsCheckbox.setEnabled(false);
                // A newline is added only when the no-image reason is already there, so the two
                // reasons show on separate lines.
                if (!TextUtils.isEmpty(str)) {
                    str = str + "\n";
                }
                str = str + TextFormatUtils.getString(R.string.error_price_not_in_5_200);
            }
            // This last step sets the enabled state for every product row, so a recycled holder
            // disabled for an earlier product is enabled again when no reason applies.
            if (TextUtils.isEmpty(str)) {
                holder.mGoodsCanNotSelectDesc.setVisibility(View.GONE);
                holder.mGoodsCheckbox.setEnabled(true);
            } else {
                holder.mGoodsCanNotSelectDesc.setVisibility(View.VISIBLE);
                holder.mGoodsCanNotSelectDesc.setText(str);
                holder.mGoodsCheckbox.setEnabled(false);
            }
            // A new listener per bind ties the click to this row's product, replacing the one from
            // its previous product.
            holder.mGoodsCheckbox.setOnClickListener(new BossGoodsSelectAdapter$1(this, goodsAt, holder));
        }
    }

    public final void setSelectListener(SelectGoodsViewController.SpuSelectionListener spuSelectionListener) {
        this.selectListener = spuSelectionListener;
    }

    @Nullable
    private WmProductSpuVo getGoodsAt(int pos) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(pos)}, this, patchRedirect, false, "5c1600704587979126827cf51b7f7d5a", 4611686018427387904L, new Class[]{Integer.TYPE}, WmProductSpuVo.class)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[]{new Integer(pos)}, this, patchRedirect, false, "5c1600704587979126827cf51b7f7d5a", new Class[]{Integer.TYPE}, WmProductSpuVo.class);
        } else if (this.goods.size() > pos) {
            return this.goods.get(pos);
        } else {
            return null;
        }
    }

    @Override
    public final int getItemCount() {
        Exist.b(Exist.a() ? 1 : 0);
        // When not redirected, the count is the raw list size, so each null footer entry takes one
        // row.
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "264a968782d86783d664b7e5b2ea04bb", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "264a968782d86783d664b7e5b2ea04bb", new Class[0], Integer.TYPE)).intValue() : this.goods.size();
    }

    /**
     * Its view fields are filled by ButterKnife.bind through the
     * BossGoodsSelectAdapter$GoodsViewHolder_ViewBinding class and nulled by that class's unbind.
     */
    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.boss_recommend_guid_title)
        public CheckBox mGoodsCheckbox;
        @BindView(com.sankuai.meituan.shell.R.id.shop_banner)
        public TextView mGoodsCanNotSelectDesc;
        @BindView(R.id.boss_recommend_guid_preview)
        public TextView mGoodsDesc;
        @BindView(com.sankuai.meituan.shell.R.id.shop_boss_recommend_guid_back)
        public ImageView mGoodsImage;
        @BindView(R.id.boss_recommend_guid_sub_title)
        public TextView mGoodsName;
        @BindView(com.sankuai.meituan.shell.R.id.open_boss_recommend_btn)
        public TextView mGoodsPrice;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
