/*
 * Feeds a RecyclerView with a reorderable list of product spus, one row each, showing the image,
 * name, maximum sku price and a 1-based rank number. The caller hands the list in through
 * updateSpus, and the adapter then changes that same list object in place. Tapping a row's set-top
 * icon moves its spu to index 0 and redraws every row, so the caller's own list holds the new
 * order. Touching a row's drag handle starts a drag through the DragItemTouchHelper kept in
 * itemTouchHelper. Most methods first ask PatchProxy whether a hot-patch redirect takes over the
 * call, and if so they use its result and skip their own body.
 */
package com.sankuai.meituan.retail.health.poster.bossrecommend;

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
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragItemTouchHelper;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.utils.FormatUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public final class RetailHealthSortGoodsAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public Context context;
    /**
     * This is the list passed to updateSpus itself, not a copy, and set-top moves reorder it in
     * place. It must be set before the RecyclerView asks getItemCount, which reads its size.
     */
    public List<RetailWmProductSpuVo> goodsList;
    /**
     * Only setItemTouchHelper writes this field, and the drag handle's touch listener reads it
     * through getItemTouchHelper.
     */
    public DragItemTouchHelper itemTouchHelper;

    static {
        Paladin.record(6623660903691072653L);
    }

    /**
     * The anonymous listeners use this static accessor to reach goodsList of the enclosing
     * adapter.
     */
    public static List getGoodsList(RetailHealthSortGoodsAdapter adapter) {
        return adapter.goodsList;
    }

    public static DragItemTouchHelper getItemTouchHelper(RetailHealthSortGoodsAdapter adapter) {
        return adapter.itemTouchHelper;
    }

    public RetailHealthSortGoodsAdapter(@NonNull Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch redirect claims this constructor, the context is never stored.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9fe4621cf5ae31099b157393995383b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9fe4621cf5ae31099b157393995383b");
            return;
        }
        this.context = context;
    }

    /** Shows the given spus, in their order, as the list to sort. */
    public final void updateSpus(List<RetailWmProductSpuVo> spus) {
        // The list is stored as given and the whole adapter redraws, so an empty list gives zero
        // rows.
        this.goodsList = spus;
        notifyDataSetChanged();
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The view type i plays no part. Each row is inflated with the parent to get layout params
        // but is not attached, as RecyclerView requires, and the holder constructor then binds its
        // views and the drag listener.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5c541eed08c228bdb25fac114dccc33", 4611686018427387904L) ? (SortGoodsViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5c541eed08c228bdb25fac114dccc33") : new SortGoodsViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_health_layout_item_sort_goods), viewGroup, false));
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        SortGoodsViewHolder sortGoodsViewHolder = (SortGoodsViewHolder) viewHolder;
        Object[] objArr = {sortGoodsViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b28bb3dcb508743db3e8b45a329a1ed7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b28bb3dcb508743db3e8b45a329a1ed7");
            return;
        }
        Object[] objArr2 = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        // Picks the spu at i, or null when i is at or past the end, in which case the row is left
        // as it was.
        RetailWmProductSpuVo retailWmProductSpuVo = PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "35eb96dae5bb238b5f8ebec43fbadc18", 4611686018427387904L) ? (RetailWmProductSpuVo) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "35eb96dae5bb238b5f8ebec43fbadc18") : this.goodsList.size() > i ? this.goodsList.get(i) : null;
        if (retailWmProductSpuVo != null) {
            String picUrl = retailWmProductSpuVo.getPicUrl();
            // A spu without a picture URL shows the bundled default image instead of going through
            // the image loader.
            if (StringUtils.isEmpty(picUrl)) {
                sortGoodsViewHolder.mGoodsImage.setImageResource(Paladin.trace(R.drawable.retail_default_goods_image));
            } else {
                ImageConfig.Builder builder = ImageLoader.getInstance().load(picUrl);
                builder.loadOption = true;
                builder.into(sortGoodsViewHolder.mGoodsImage);
            }
            sortGoodsViewHolder.mGoodsName.setText(retailWmProductSpuVo.name);
            // The month-sale text is filled here, but the view is hidden at the end of binding.
            sortGoodsViewHolder.mGoodsDesc.setText(TextResources.getFormattedString(R.string.retail_month_sale_format, retailWmProductSpuVo.monthSale));
            // skuMaxPrice is turned into text as it stands and given the currency prefix by
            // FormatUtils.
            sortGoodsViewHolder.mGoodsPrice.setText(FormatUtils.prefixYuan(String.valueOf(retailWmProductSpuVo.skuMaxPrice)));
            // Each bind sets a new listener that replaces the one from the row's previous spu, so
            // the toast below names the spu this row now shows.
            sortGoodsViewHolder.mImgSetTop.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // The position is read at click time instead of being taken from i, because
                    // earlier moves may have shifted this row since it was bound. The click goes
                    // on only when isValidIndex accepts that position for goodsList.
                    int adapterPosition = sortGoodsViewHolder.getAdapterPosition();
                    if (!com.sankuai.meituan.retail.common.util.CollectionUtils2.isValidIndex(RetailHealthSortGoodsAdapter.getGoodsList(RetailHealthSortGoodsAdapter.this), adapterPosition)) {
                        return;
                    }
                    // A row already at the top only gets a toast, and the list is left untouched.
                    if (adapterPosition == 0) {
                        ToastUtils2.showToastRes(R.string.retail_shop_show_already_set_top);
                        return;
                    }
                    // Removing the spu and reinserting it at 0 moves every earlier row one place
                    // later: with [A, B, C], tapping C at position 2 gives [C, A, B].
                    RetailHealthSortGoodsAdapter.getGoodsList(RetailHealthSortGoodsAdapter.this).add(0, RetailHealthSortGoodsAdapter.getGoodsList(RetailHealthSortGoodsAdapter.this).remove(sortGoodsViewHolder.getAdapterPosition()));
                    // A full refresh rebinds every row, so each rank number taken from i + 1 is
                    // redrawn to match the new order.
                    RetailHealthSortGoodsAdapter.this.notifyDataSetChanged();
                    ToastUtils2.showToast(TextResources.getFormattedString(R.string.retail_shop_show_already_set_top_format, retailWmProductSpuVo.name));
                }
            });
            // Ranks are 1-based, so the row at position 0 shows 1.
            sortGoodsViewHolder.mGoodsNo.setText(String.valueOf(i + 1));
            // INVISIBLE hides the month-sale text but keeps its space in the row layout.
            sortGoodsViewHolder.mGoodsDesc.setVisibility(View.INVISIBLE);
        }
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Without a patch redirect, the count is simply the size of goodsList.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7795f7f11a60dbb590e452a6dbdf7477", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7795f7f11a60dbb590e452a6dbdf7477")).intValue() : this.goodsList.size();
    }

    @Nullable
    private RetailWmProductSpuVo getGoodsAt(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35eb96dae5bb238b5f8ebec43fbadc18", 4611686018427387904L) ? (RetailWmProductSpuVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35eb96dae5bb238b5f8ebec43fbadc18") : this.goodsList.size() > i ? this.goodsList.get(i) : null;
    }

    /**
     * Has the same effect as updateSpus, but goes through the patch check first.
     */
    private void setGoodsList(List<RetailWmProductSpuVo> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44162ec17e9990070e45fe174d50f2f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44162ec17e9990070e45fe174d50f2f9");
            return;
        }
        this.goodsList = list;
        notifyDataSetChanged();
    }

    /**
     * Builds a row holder the same way as onCreateViewHolder, and here too the view type i is
     * ignored.
     */
    private SortGoodsViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a5c541eed08c228bdb25fac114dccc33", 4611686018427387904L) ? (SortGoodsViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a5c541eed08c228bdb25fac114dccc33") : new SortGoodsViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_health_layout_item_sort_goods), viewGroup, false));
    }

    /**
     * Repeats onBindViewHolder step for step, including the set-top listener, the 1-based rank and
     * the hidden month-sale text.
     */
    private void bindViewHolder(@NonNull SortGoodsViewHolder sortGoodsViewHolder, int i) {
        Object[] objArr = {sortGoodsViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b28bb3dcb508743db3e8b45a329a1ed7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b28bb3dcb508743db3e8b45a329a1ed7");
            return;
        }
        Object[] objArr2 = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        RetailWmProductSpuVo retailWmProductSpuVo = PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "35eb96dae5bb238b5f8ebec43fbadc18", 4611686018427387904L) ? (RetailWmProductSpuVo) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "35eb96dae5bb238b5f8ebec43fbadc18") : this.goodsList.size() > i ? this.goodsList.get(i) : null;
        if (retailWmProductSpuVo != null) {
            String picUrl = retailWmProductSpuVo.getPicUrl();
            if (StringUtils.isEmpty(picUrl)) {
                sortGoodsViewHolder.mGoodsImage.setImageResource(Paladin.trace(R.drawable.retail_default_goods_image));
            } else {
                ImageConfig.Builder builder = ImageLoader.getInstance().load(picUrl);
                builder.loadOption = true;
                builder.into(sortGoodsViewHolder.mGoodsImage);
            }
            sortGoodsViewHolder.mGoodsName.setText(retailWmProductSpuVo.name);
            sortGoodsViewHolder.mGoodsDesc.setText(TextResources.getFormattedString(R.string.retail_month_sale_format, retailWmProductSpuVo.monthSale));
            sortGoodsViewHolder.mGoodsPrice.setText(FormatUtils.prefixYuan(String.valueOf(retailWmProductSpuVo.skuMaxPrice)));
            sortGoodsViewHolder.mImgSetTop.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    int adapterPosition = sortGoodsViewHolder.getAdapterPosition();
                    if (!com.sankuai.meituan.retail.common.util.CollectionUtils2.isValidIndex(RetailHealthSortGoodsAdapter.getGoodsList(RetailHealthSortGoodsAdapter.this), adapterPosition)) {
                        return;
                    }
                    if (adapterPosition == 0) {
                        ToastUtils2.showToastRes(R.string.retail_shop_show_already_set_top);
                        return;
                    }
                    RetailHealthSortGoodsAdapter.getGoodsList(RetailHealthSortGoodsAdapter.this).add(0, RetailHealthSortGoodsAdapter.getGoodsList(RetailHealthSortGoodsAdapter.this).remove(sortGoodsViewHolder.getAdapterPosition()));
                    RetailHealthSortGoodsAdapter.this.notifyDataSetChanged();
                    ToastUtils2.showToast(TextResources.getFormattedString(R.string.retail_shop_show_already_set_top_format, retailWmProductSpuVo.name));
                }
            });
            sortGoodsViewHolder.mGoodsNo.setText(String.valueOf(i + 1));
            sortGoodsViewHolder.mGoodsDesc.setVisibility(View.INVISIBLE);
        }
    }

    private void setItemTouchHelper(DragItemTouchHelper dragItemTouchHelper) {
        this.itemTouchHelper = dragItemTouchHelper;
    }

    /**
     * Holds one row's views, and ButterKnife fills the annotated fields when the constructor binds
     * the item view.
     */
    public class SortGoodsViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.retail_im_platform_session_layout)
        public TextView mGoodsDesc;
        @BindView(R.layout.retail_im_pub_panel_layout)
        public ImageView mGoodsImage;
        @BindView(R.layout.retail_im_pub_title_bar_layout)
        public TextView mGoodsName;
        @BindView(R.layout.retail_im_pub_title_bar_middle)
        public TextView mGoodsNo;
        @BindView(R.layout.retail_im_pub_title_bar_middle_view)
        public TextView mGoodsPrice;
        @BindView(R.layout.retail_order_fee_tips_dialog_view)
        public ImageView mImgFoodDrag;
        @BindView(R.layout.retail_order_item_choose_product)
        public ImageView mImgSetTop;

        public SortGoodsViewHolder(View view) {
            super(view);
            Object[] objArr = {RetailHealthSortGoodsAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ae01c6757f6c1652f853dcd4bb9ce99", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ae01c6757f6c1652f853dcd4bb9ce99");
                return;
            }
            // The fields have to be bound before the drag listener is attached, because
            // mImgFoodDrag stays null until then.
            ButterKnife.bind(this, view);
            this.mImgFoodDrag.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // android.view.View.OnTouchListener
                public final boolean onTouch(View view2, MotionEvent motionEvent) {
                    // Every touch event on the handle, not only the first press, asks the touch
                    // helper to start dragging this holder.
                    RetailHealthSortGoodsAdapter.getItemTouchHelper(RetailHealthSortGoodsAdapter.this).startDrag(SortGoodsViewHolder.this);
                    // Returning false leaves the event unconsumed, so the handle view still gets
                    // to handle it itself.
                    return false;
                }
            });
        }
    }
}
