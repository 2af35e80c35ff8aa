/*
 * Feeds a RecyclerView with product SPUs for a selection screen, showing each as an image, name,
 * price and checkbox, and showing a null entry as a load-more footer. replaceGoods, appendGoods
 * and addGoods change the shared goods list and refresh the whole view, while getItemCount,
 * getItemViewType and binding all read that same list, partly through getGoodsAt. On bind, a
 * product is disabled with a visible reason when it has no picture or, in price-limited mode, when
 * its max SKU price lies outside 5 to 200. Checkbox taps go to the presenter, which reports
 * selection and can reject a change.
 */
package com.sankuai.meituan.retail.mvp.view.adapter;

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
import com.sankuai.meituan.retail.mvp.presenter.SpuSelectPresenter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.utils.ProductVideoLengthUtils;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class BaseGoodsListAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6577591026661041173L);
    }

    /**
     * View type for null entries; it differs from the 0 that RecyclerView returns by default, so
     * footer and product holders never mix.
     */
    public final static int LOAD_MORE_VIEW_TYPE = 1000;
    /**
     * Only the private constructor can set this to true; the public one leaves it false, which
     * turns the 5 to 200 price check off.
     */
    public final boolean priceLimited;
    @NonNull
    public final Context context;
    /**
     * Backing list for every position, including null entries that render as the footer;
     * replaceGoods refills this same list object.
     */
    @NonNull
    public List<WmProductSpuVo> goods = new ArrayList<>();
    /**
     * Nullable; while it is null, checkboxes are neither synced on bind nor forwarded on tap.
     */
    public SpuSelectPresenter.SpuSelectListener presenter;

    public BaseGoodsListAdapter(@NonNull Context context) {
        this.context = context;
        this.priceLimited = false;
    }

    private BaseGoodsListAdapter(@NonNull Context context, boolean priceLimited) {
        this.context = context;
        this.priceLimited = priceLimited;
    }

    private List<WmProductSpuVo> getGoods() {
        return goods;
    }

    private void setGoods(List<WmProductSpuVo> goods) {
        this.goods = goods;
    }

    public void replaceGoods(List<WmProductSpuVo> goods) {
        Object[] args = {goods};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5fee9356737bfa33c5c014a234741743",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5fee9356737bfa33c5c014a234741743");
            return;
        }
        // Entries are copied into the existing list, so later changes to the caller's list are not
        // seen here; passing null just empties the adapter.
        this.goods.clear();
        if (goods != null) {
            this.goods.addAll(goods);
        }
        notifyDataSetChanged();
    }

    /**
     * Only sets flags to true and never clears others; the bound checkbox follows
     * presenter.isSelected, not this flag.
     */
    private void markChecked(List<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return;
        }
        for (WmProductSpuVo spu : goods) {
            if (spu != null) {
                if (ids.contains(spu.id)) {
                    spu.isChecked = true;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void appendGoods(List<WmProductSpuVo> goods) {
        Object[] args = {goods};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bb81f9e443241db4f55e21c0ccaa4050",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bb81f9e443241db4f55e21c0ccaa4050");
            return;
        }
        // Null or empty input changes nothing and skips the refresh.
        if (!CollectionUtil.isEmpty(goods)) {
            // Drops incoming items already present by equals, and does so in the caller's list:
            // with [A, B] held and [B, C] passed, the argument becomes [C] and the adapter holds
            // [A, B, C].
            goods.removeAll(this.goods);
            this.goods.addAll(goods);
            notifyDataSetChanged();
        }
    }

    public void addGoods(@Nullable WmProductSpuVo goods) {
        Object[] args = {goods};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "af02346c66169127389c48e748445fab",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "af02346c66169127389c48e748445fab");
            return;
        }
        // A null argument is stored as-is and shows up as a load-more footer at the end.
        this.goods.add(goods);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemViewType(int position) {
        // Positions stay below getItemCount, so this path is reached only when the list holds a
        // null element, not past its end.
        if (getGoodsAt(position) == null) {
            return LOAD_MORE_VIEW_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW_TYPE) {
            View loadMoreView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_load_more_footer), parent, false);
            return new LoadMoreViewHolder(loadMoreView);
        } else {
            View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_list_item_base_good_relation), parent, false);
            return new GoodsViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Same type decision as onCreateViewHolder, so each cast matches the holder that was
        // created for this type.
        if (getItemViewType(position) == LOAD_MORE_VIEW_TYPE) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) viewHolder;
            loadMoreViewHolder.descView.setText(R.string.retail_goods_select_footer_desc);
        } else {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) viewHolder;
            bindGoodsViewHolder(goodsViewHolder, position);
        }
    }

    private void bindGoodsViewHolder(GoodsViewHolder holder, int position){
        Object[] args = {holder, new Integer(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0fb61a3adf8771695cc4dc67a875c236",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "0fb61a3adf8771695cc4dc67a875c236");
            return;
        }
        // Null only for footer positions, which onBindViewHolder already routes elsewhere.
        WmProductSpuVo wmProductSpuVo = getGoodsAt(position);
        if (wmProductSpuVo != null) {
            // Collects every reason the item cannot be picked, one per line; an empty string at
            // the end means selectable.
            String canNotSelectDesc = "";
            holder.mGoodsName.setText(wmProductSpuVo.name);
            String picUrl = wmProductSpuVo.getPicUrl();
            // A missing picture shows the default image and adds a reason, which later disables
            // the checkbox.
            if (TextHighlightUtils.isEmptyOrNullText(picUrl)) {
                holder.mGoodsImage.setImageResource(Paladin.trace(R.drawable.retail_default_goods_image));

                canNotSelectDesc += TextResources.getString(R.string.retail_error_no_image);
            } else {
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig()
                        .url(picUrl);
                builder.enabled = true;
                builder.into(holder.mGoodsImage);
            }

            ProductVideoLengthUtils.bindVideoLength(wmProductSpuVo.wmRetailProductVideo, holder.mRetailVideoCorner);

            if (presenter != null) {
                holder.mGoodsCheckbox.setChecked(presenter.isSelected(wmProductSpuVo.id));
            }
            holder.mGoodsDesc.setText(TextResources.getFormattedString(R.string.retail_month_sale_format, wmProductSpuVo.monthSale));
            // The month-sales text is set but the view is hidden, so it is never shown.
            holder.mGoodsDesc.setVisibility(View.GONE);
            holder.mGoodsPrice.setText(FormatUtils.prefixYuan(String.valueOf(wmProductSpuVo.skuMaxPrice)));
            // 限制 5-200 元的商品，不允许选中之外的商品
            if (priceLimited && (wmProductSpuVo.skuMaxPrice < 5 || wmProductSpuVo.skuMaxPrice > 200)) {
                // 不允许选中
                holder.mGoodsCheckbox.setEnabled(false);
                // Joins reasons with a newline: no image plus a price of 300 gives two lines.
                if (!TextUtils.isEmpty(canNotSelectDesc)) {
                    canNotSelectDesc += "\n";
                }
                canNotSelectDesc += TextResources.getString(R.string.retail_error_price_not_in_5_200);
            }
            // Decides the checkbox state for every bind, which undoes a disable left by a recycled
            // view; the bounds are exclusive, so 5 and 200 both pass.
            if (TextUtils.isEmpty(canNotSelectDesc)) {
                holder.mGoodsCanNotSelectDesc.setVisibility(View.GONE);
                holder.mGoodsCheckbox.setEnabled(true);
            } else {
                holder.mGoodsCanNotSelectDesc.setVisibility(View.VISIBLE);
                holder.mGoodsCanNotSelectDesc.setText(canNotSelectDesc);
                holder.mGoodsCheckbox.setEnabled(false);
            }

            // A new listener is set on each bind, so it acts on the SPU now shown and not on
            // whatever the recycled view showed before.
            holder.mGoodsCheckbox.setOnClickListener(v -> {
                if (presenter != null) {
                    // By the time onClick fires the CheckBox has already toggled, so this passes
                    // the new state: unchecked then tapped sends true.
                    boolean success = presenter.setSpuChecked(wmProductSpuVo, holder.mGoodsCheckbox.isChecked());
                    if (!success) {
                        // The presenter rejected the change, so the toggle is reversed: true goes
                        // back to false.
                        holder.mGoodsCheckbox.setChecked(!holder.mGoodsCheckbox.isChecked());
                    }
                }
            });
        }
    }

    private void setPresenter(SpuSelectPresenter.SpuSelectListener presenter) {
        this.presenter = presenter;
    }

    @Nullable
    private WmProductSpuVo getGoodsAt(int position) {
        Object[] args = {new Integer(position)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c717c3273f255e60c3561dae136da44e",
                4611686018427387904L)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c717c3273f255e60c3561dae136da44e");
        }
        // Gives null instead of throwing for positions at or past the end: with two items,
        // position 2 yields null.
        if (goods.size() > position) {
            return goods.get(position);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        // Counts null entries too, since each one takes a row as a footer.
        return goods.size();
    }

    public static final class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final TextView descView;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            // Found once here; onBindViewHolder only sets its text.
            descView = itemView.findViewById(R.id.tv_load_more_desc);
        }
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.layout.retail_im_pub_panel_layout)
        public ImageView mGoodsImage;

        @BindView(R.layout.retail_im_platform_session_item_layout)
        public CheckBox mGoodsCheckbox;

        @BindView(R.layout.retail_im_pub_title_bar_layout)
        public TextView mGoodsName;

        @BindView(R.layout.retail_im_platform_session_layout)
        public TextView mGoodsDesc;

        @BindView(R.layout.retail_im_pub_title_bar_middle_view)
        public TextView mGoodsPrice;

        @BindView(R.layout.retail_im_picture_preview_item)
        public TextView mGoodsCanNotSelectDesc;

        @BindView(R.id.retail_video_corner)
        public View mRetailVideoCorner;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields from itemView; they must be set before any bind
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
