/*
 * Shows the goods the user has chosen as a numbered list; each row has a checkbox, image, name,
 * price and monthly sales. The adapter keeps its own list, goodsList, which setGoods refills and
 * which every row reads by position, while each row's checked state comes from selectListener.
 * Clicking a checkbox asks selectListener to accept the toggle. A row left unchecked is removed
 * from goodsList, the RecyclerView is told which rows moved, and the shortened list is passed back
 * through replaceSelection. Most methods first ask PatchProxy whether a replacement is registered
 * on changeQuickRedirect, and run that instead when one is.
 */
package com.sankuai.wme.im.chat.goods.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public final class IMSelectedGoodsAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8389461693455031902L);
    }

    /**
     * Created once in the constructor; afterwards only its contents change. setGoods copies the
     * caller's elements into it rather than keeping the caller's list.
     */
    @NonNull
    public List<WmProductSpuVo> goodsList;
    @NonNull
    public Context context;
    @NonNull
    public IMSelectGoodsViewController.SpuSelectionListener selectListener;

    public IMSelectedGoodsAdapter(@NonNull final Context context, @NonNull final IMSelectGoodsViewController.SpuSelectionListener selectSpuVoListener) {
        Object[] objArr = {context, selectSpuVoListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a9d030b4b4be1f7965cbbe6d166f3a66", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a9d030b4b4be1f7965cbbe6d166f3a66");
            return;
        }
        this.goodsList = new ArrayList<>();
        this.context = context;
        this.selectListener = selectSpuVoListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSelectedViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSelectedViewHolder((SelectedViewHolder) holder, position);
    }

    private SelectedViewHolder createSelectedViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Inflates the row layout without attaching it, because RecyclerView adds the row to
        // parent itself.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6177bf06a24b0c4fb1f8c76e8165d2b7", 4611686018427387904L) ? (SelectedViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6177bf06a24b0c4fb1f8c76e8165d2b7") : new SelectedViewHolder(
                LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_item_selected_goods), parent, false));
    }

    private void bindSelectedViewHolder(final SelectedViewHolder holder, final int position) {
        Object[] objArr = {holder, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b8c535a1072c1c4207c4d7402d429da2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b8c535a1072c1c4207c4d7402d429da2");
            return;
        }
        Object[] objArr2 = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // The same lookup as getGoodsAt, written inline under the same patch key. A position at or
        // past the end of the list gives null, and the row is then not bound.
        final WmProductSpuVo vo = PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "3245f46fde3f86818b273d1e66dd6cd9", 4611686018427387904L) ? (WmProductSpuVo) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "3245f46fde3f86818b273d1e66dd6cd9") : goodsList.size() > position ? goodsList.get(position) : null;
        String url = vo != null ? vo.getPicUrl() : null;

        if (vo != null) {
            holder.mGoodsName.setText(vo.name);
            //load product image
            ImageConfig.Builder imageBuilder = ImageLoaderConfig.createConfig().load(url);
            imageBuilder.optionEnabled = true;
            imageBuilder.transform(new BitmapTransformation[]{
                    new RoundAndCenterCropTransform(2)
            }).into(holder.mGoodsImage);

            // A positive discountPrice shows the sale price, the struck-through original price and
            // a discount figure. Zero or less shows only the plain price.
            if (vo.discountPrice > 0.0) {
                holder.mGoodsPrice.setText(NumberFormatUtils.formatMoney(vo.discountPrice));
                holder.mOriginPrice.setText(
                        TextResources.getFormattedString(R.string.im_goods_price_format, NumberFormatUtils.formatMoney(vo.price)));
                holder.mOriginPrice.setVisibility(View.VISIBLE);
                // OR-ing in the flag adds the strike-through while keeping the paint's other
                // flags.
                holder.mOriginPrice.getPaint().setFlags(holder.mOriginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                // The ratio of sale price to original price on a scale of ten: price 20.0 and
                // discountPrice 16.0 give 16.0 / 20.0 * 10.0 = 8.0.
                double discount = (vo.discountPrice / vo.price) * 10.0;
                holder.mDiscountTv.setText(TextResources.getFormattedString(R.string.im_goods_discount_format, NumberFormatUtils.formatMoney(discount)));
                holder.mDiscountTv.setVisibility(View.VISIBLE);
            } else {
                // Hiding the original price and the discount is needed here because a recycled
                // holder may still show them from a discounted item.
                holder.mGoodsPrice.setText(NumberFormatUtils.formatMoney(vo.price));
                holder.mOriginPrice.setVisibility(View.GONE);
                holder.mDiscountTv.setVisibility(View.GONE);
            }

            // The checked state is read from selectListener by id on every bind, so a recycled
            // holder shows this item's state rather than the previous item's.
            holder.mGoodsCheckbox.setChecked(selectListener.isSelected(vo.id));
            // Row numbers are one-based: position 0 shows "1".
            holder.mGoodsNo.setText((position + 1) + "");
            holder.mGoodsDesc.setText(TextResources.getFormattedString(R.string.im_month_sale_format, (vo.monthSale)));

            // Each bind sets a new listener that captures this bind's vo and position. A CheckBox
            // toggles itself before the click listener runs, so isChecked() here already gives the
            // new state.
            holder.mGoodsCheckbox.setOnClickListener(view -> {
                // When selectListener rejects the toggle, the box is flipped back so the shown
                // state matches the selection.
                if(!selectListener.onSpuToggled(vo, holder.mGoodsCheckbox.isChecked())) {
                    //不变化状态
                    holder.mGoodsCheckbox.setChecked(!holder.mGoodsCheckbox.isChecked());
                }

                // This check runs after any flip-back, so a rejected uncheck keeps the row in the
                // list.
                if (!holder.mGoodsCheckbox.isChecked()) {
                    //如果用户取消选择商品，则从列表中删除
                    if(position >= 0 && position < goodsList.size()){
                        goodsList.remove(position);
                        notifyItemRemoved(position);
                        // Rebinds every row after the removed one so that their captured positions
                        // and row numbers move up. For example, removing position 1 from five rows
                        // leaves four, and rows 1 to 3 are rebound to show 2 to 4.
                        notifyItemRangeChanged(position, goodsList.size() - position);
                        // Passes goodsList itself, already shortened, so the listener gets the
                        // list as it now stands.
                        if(selectListener != null)
                            selectListener.replaceSelection(goodsList);
                    }
                }

            });
        }
    }

    /**
     * Replaces the shown goods and refreshes the list.
     */
    public final void setGoods(final List<WmProductSpuVo> selectedGoods) {
        Object[] objArr = {selectedGoods};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b5756349433575c3b5a9f453dcbe7a09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b5756349433575c3b5a9f453dcbe7a09");
            return;
        }
        // A null argument leaves the list empty. The full refresh then redraws and renumbers every
        // row.
        goodsList.clear();
        if (selectedGoods != null)
            goodsList.addAll(selectedGoods);
        notifyDataSetChanged();
    }

    /**
     * Refills goodsList in the same way as setGoods, but sends no notification, so the
     * RecyclerView is not told of the change.
     */
    private void replaceGoodsSilently(final List<WmProductSpuVo> selectedGoods) {
        Object[] objArr = {selectedGoods};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66379a184cbc52fecf5073bc47f49530", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66379a184cbc52fecf5073bc47f49530");
            return;
        }
        goodsList.clear();
        if (selectedGoods != null)
            goodsList.addAll(selectedGoods);
    }

    @Nullable
    private WmProductSpuVo getGoodsAt(final int pos) {
        Object[] objArr = {Integer.valueOf(pos)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns null for a position at or past the end of the list.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3245f46fde3f86818b273d1e66dd6cd9", 4611686018427387904L) ? (WmProductSpuVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3245f46fde3f86818b273d1e66dd6cd9") : goodsList.size() > pos ? goodsList.get(pos) : null;
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The row count is the size of goodsList, so each change to that list must be followed by
        // a notification for the view to stay in step.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac8d160e3b8ae8908560b0163344062f", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac8d160e3b8ae8908560b0163344062f")).intValue() : goodsList.size();
    }

    /**
     * An inner class, so each holder belongs to an adapter instance; that is why the adapter is
     * among the patch arguments below.
     */
    public class SelectedViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.goods_name)
        public TextView mGoodsName;
        @BindView(R.id.goods_price)
        public TextView mGoodsPrice;
        @BindView(R.id.tv_goods_origin_price)
        public TextView mOriginPrice;
        @BindView(R.id.tv_goods_discount)
        public TextView mDiscountTv;
        @BindView(R.id.goods_checkbox)
        public CheckBox mGoodsCheckbox;
        @BindView(R.id.goods_image)
        public ImageView mGoodsImage;
        @BindView(R.id.goods_no)
        public TextView mGoodsNo;
        @BindView(R.id.goods_desc)
        public TextView mGoodsDesc;


        public SelectedViewHolder(final View view) {
            super(view);
            Object[] objArr = {IMSelectedGoodsAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89fdb7d3940d773a42e9419b6ab60875", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89fdb7d3940d773a42e9419b6ab60875");
                return;
            }
            // Fills the @BindView fields through the generated
            // IMSelectedGoodsAdapter$SelectedViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
