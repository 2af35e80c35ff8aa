/*
 * Shows a reorderable RecyclerView list of RetailWmProductSpuVo goods, each row with picture,
 * name, price and a 1-based position number. setGoodsList stores the caller's list and refreshes;
 * onCreateViewHolder inflates a row whose holder binds its views through ButterKnife, and
 * onBindViewHolder fills it through getItem. Tapping the set-top icon moves that item to index 0
 * of the same list object, while touching the drag icon hands the holder to the
 * DragItemTouchHelper given to setItemTouchHelper. goodsList starts null, so a list must be set
 * before the RecyclerView asks for getItemCount.
 */
package com.sankuai.meituan.retail.poster.bossrecommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragItemTouchHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public final class RetailSortGoodsAdapter extends RecyclerView.Adapter {
    /**
     * The guarded methods pass this field to PatchProxy.isSupport; when support is reported,
     * accessDispatch's result replaces the method's own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held by reference: set-top reordering changes this list in place, so the caller's list
     * object sees the new order.
     */
    public List<RetailWmProductSpuVo> goodsList;

    @NonNull
    public Context context;

    /**
     * Null until setItemTouchHelper is called; the drag icon's touch listener dereferences it.
     */
    public DragItemTouchHelper itemTouchHelper;

    static {
        Paladin.record(1323421791348640434L);
    }

    public RetailSortGoodsAdapter(@NonNull Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7152a62a8bede46722ca53a8772e242f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7152a62a8bede46722ca53a8772e242f");
            return;
        }
        this.context = context;
    }

    public void setGoodsList(List<RetailWmProductSpuVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // notifyDataSetChanged rebinds every row. Passing null here would make getItemCount throw
        // a NullPointerException.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ef9f6e4e366699f2102bbf30bde15ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ef9f6e4e366699f2102bbf30bde15ab");
            return;
        }
        this.goodsList = list;
        notifyDataSetChanged();
    }

    @Nullable
    private RetailWmProductSpuVo getItem(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Returns null for any i at or past the end, e.g. size 3 and i 3, and bindGoods then
        // leaves the row unfilled.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "783af153b19b050b9f7958b178f63ab5", 4611686018427387904L)) {
            return (RetailWmProductSpuVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "783af153b19b050b9f7958b178f63ab5");
        } else if (this.goodsList.size() > i) {
            return this.goodsList.get(i);
        } else {
            return null;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The cast holds because inflateViewHolder is the only source of holders in this adapter.
        bindGoods((SortGoodsViewHolder) holder, i);
    }

    private SortGoodsViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "53dcad0d44df8960d0e3ce5de9e97260", 4611686018427387904L)) {
            return (SortGoodsViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "53dcad0d44df8960d0e3ce5de9e97260");
        }
        // The parent is passed for layout parameters, but attachToRoot is false because
        // RecyclerView adds the row itself.
        return new SortGoodsViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_layout_item_sort_goods), viewGroup, false));
    }

    private void bindGoods(@NonNull SortGoodsViewHolder sortGoodsViewHolder, int i) {
        Object[] objArr = {sortGoodsViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d580b878cc6e18184d948fd1026bb962", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d580b878cc6e18184d948fd1026bb962");
            return;
        }
        final RetailWmProductSpuVo goods = getItem(i);
        if (goods != null) {
            String picUrl = goods.getPicUrl();
            // A null or empty picture URL shows the default goods image; otherwise the URL is
            // loaded center-cropped into the same ImageView.
            if (TextHighlightUtils.isEmptyOrNullText(picUrl)) {
                sortGoodsViewHolder.mGoodsImage.setImageResource(Paladin.trace(R.drawable.retail_default_goods_image));
            } else {
                ImageConfig.ImageRequestBuilder requestBuilder = ImageLoaderConfig.createConfig().load(picUrl);
                requestBuilder.centerCrop = true;
                requestBuilder.into(sortGoodsViewHolder.mGoodsImage);
            }
            sortGoodsViewHolder.mGoodsName.setText(goods.name);
            sortGoodsViewHolder.mGoodsDesc.setText(TextResources.getFormattedString(R.string.retail_month_sale_format, goods.monthSale));
            // skuMaxPrice is turned into a string and given the yuan prefix by
            // FormatUtils.prefixYuan.
            sortGoodsViewHolder.mGoodsPrice.setText(FormatUtils.prefixYuan(String.valueOf(goods.skuMaxPrice)));
            // Final copy so the anonymous click listener can read the holder's live position.
            final SortGoodsViewHolder sortGoodsViewHolder2 = sortGoodsViewHolder;
            sortGoodsViewHolder.mImgSetTop.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // The current adapter position is used rather than the bound i, because drags
                    // or earlier set-top taps can move the row without rebinding it. Positions
                    // that CollectionUtils2.isValidIndex rejects end the tap.
                    int adapterPosition = sortGoodsViewHolder2.getAdapterPosition();
                    if (!CollectionUtils2.isValidIndex(RetailSortGoodsAdapter.this.goodsList, adapterPosition)) {
                        return;
                    }
                    // The first item only gets a toast; moving it would change nothing.
                    if (adapterPosition == 0) {
                        ToastUtils2.showToastRes(R.string.retail_shop_show_already_set_top);
                        return;
                    }
                    // Move the tapped item to the top of the list
                    RetailSortGoodsAdapter.this.goodsList.add(0, RetailSortGoodsAdapter.this.goodsList.remove(sortGoodsViewHolder2.getAdapterPosition()));
                    // A full refresh rather than a single move notice is needed so every row's
                    // number is redrawn: [A,B,C] with C tapped becomes [C,A,B], and all three
                    // numbers change.
                    RetailSortGoodsAdapter.this.notifyDataSetChanged();
                    // goods is the item captured when this row was last bound, and its name fills
                    // the toast.
                    ToastUtils2.showToast(TextResources.getFormattedString(R.string.retail_shop_show_already_set_top_format, goods.name));
                }
            });
            // The displayed number is 1-based and comes from the bind position, so it only updates
            // when the row is rebound.
            sortGoodsViewHolder.mGoodsNo.setText(String.valueOf(i + 1));
            // The month-sale text set above is hidden with INVISIBLE, which keeps its layout space
            // so row height does not change.
            sortGoodsViewHolder.mGoodsDesc.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same redirect guard as the other methods; the dispatched result is unboxed as the count.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f1245fe48e271159361bf1921f9ef5b", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f1245fe48e271159361bf1921f9ef5b")).intValue();
        }
        return this.goodsList.size();
    }

    /**
     * No guard and no refresh: rows read the field at touch time, so the latest helper set here is
     * the one used.
     */
    public void setItemTouchHelper(DragItemTouchHelper dragItemTouchHelper) {
        this.itemTouchHelper = dragItemTouchHelper;
    }

    /**
     * Declared as an inner (non-static) class so its touch listener can reach the adapter's
     * itemTouchHelper.
     */
    public class SortGoodsViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_order_item_choose_product)
        public ImageView mImgSetTop;
        @BindView(R.layout.retail_order_fee_tips_dialog_view)
        public ImageView mImgFoodDrag;
        @BindView(R.layout.retail_im_pub_panel_layout)
        public ImageView mGoodsImage;
        @BindView(R.layout.retail_im_pub_title_bar_layout)
        public TextView mGoodsName;
        @BindView(R.layout.retail_im_pub_title_bar_middle_view)
        public TextView mGoodsPrice;
        @BindView(R.layout.retail_im_platform_session_layout)
        public TextView mGoodsDesc;
        @BindView(R.layout.retail_im_pub_title_bar_middle)
        public TextView mGoodsNo;

        public SortGoodsViewHolder(View view) {
            super(view);
            Object[] objArr = {RetailSortGoodsAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "83bad26d67fa9a0db0b610825a30d554", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "83bad26d67fa9a0db0b610825a30d554");
                return;
            }
            // Fills the @BindView fields; it must run before the listener below because
            // mImgFoodDrag is null until then, and a redirect at the check above leaves every
            // field null.
            ButterKnife.bind(this, view);
            this.mImgFoodDrag.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onTouch(View view, MotionEvent motionEvent) {
                    // startDrag runs for every touch event on the drag icon, starting with the
                    // first down. Returning false leaves the event unconsumed.
                    RetailSortGoodsAdapter.this.itemTouchHelper.startDrag(SortGoodsViewHolder.this);
                    return false;
                }
            });
        }
    }
}
