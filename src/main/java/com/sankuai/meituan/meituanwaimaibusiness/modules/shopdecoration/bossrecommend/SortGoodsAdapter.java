/*
 * Shows a reorderable list of goods in a RecyclerView. Each row has an image, name, monthly sales,
 * price, its 1-based rank, a set-to-top button and a drag handle. setGoods stores the list that
 * the adapter reads and reorders in place, and setDragHelper supplies the helper that the drag
 * handle calls, so both must be set before rows are bound or touched. onCreateViewHolder builds
 * rows through inflateViewHolder, and onBindViewHolder fills them through bindGoods. Most methods
 * first ask PatchProxy whether a redirect is registered and, if so, return the dispatched result
 * instead of running their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.bossrecommend;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.DragItemTouchHelper;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.utils.PriceUtil;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.wme.utils.text.StringFormatUtil;
import com.sankuai.wme.utils.text.TextUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.List;

public final class SortGoodsAdapter extends RecyclerView.Adapter {

    /**
     * PatchRedirect
     */
    public static ChangeQuickRedirect patchRedirect;

    @NonNull
    private Context context;
    /**
     * The list is held by reference, so the set-top action reorders the caller's own list. Nothing
     * here checks it for null, so setGoods must run before getItemCount or any binding.
     */
    private List<WmProductSpuVo> goods;
    /**
     * Helper that the drag handle's touch listener starts drags through. Only setDragHelper
     * assigns it; the constructor never does.
     */
    private DragItemTouchHelper dragHelper;

    public SortGoodsAdapter(@NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "9d91a3f3cc2ad2c43f095f98cfada3e2", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "9d91a3f3cc2ad2c43f095f98cfada3e2", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.context = context;
        }
    }

    /**
     * Replaces the list reference, then redraws every row, since no finer change information is
     * available.
     */
    public final void setGoods(List<WmProductSpuVo> goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, this, patchRedirect, false, "209c31206873f4b3cda1ccd3952a5168", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{goods}, this, patchRedirect, false, "209c31206873f4b3cda1ccd3952a5168", new Class[]{List.class}, Void.TYPE);
        } else {
            this.goods = goods;
            notifyDataSetChanged();
        }
    }

    @Nullable
    private WmProductSpuVo getGoodsAt(int position) {
        // Returns null instead of throwing when the position is at or past the end. For example,
        // position 3 on a 3-item list gives null, and bindGoods then leaves that row's views as
        // they were.
        return PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, "c241a51b96ac558dec6053c7afd65eab", 4611686018427387904L, new Class[]{Integer.TYPE}, WmProductSpuVo.class) ? (WmProductSpuVo) PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, "c241a51b96ac558dec6053c7afd65eab", new Class[]{Integer.TYPE}, WmProductSpuVo.class) : goods.size() > position ? goods.get(position) : null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "b63f5638d6baf9c2f58c5e2c72cba1ee", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, SortGoodsViewHolder.class) ? (SortGoodsViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "b63f5638d6baf9c2f58c5e2c72cba1ee", new Class[]{ViewGroup.class, Integer.TYPE}, SortGoodsViewHolder.class) : inflateViewHolder(parent, viewType);
    }

    private SortGoodsViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the parent supplies layout params but RecyclerView
        // attaches the row itself.
        return PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "b63f5638d6baf9c2f58c5e2c72cba1ee", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, SortGoodsViewHolder.class) ? (SortGoodsViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, patchRedirect, false, "b63f5638d6baf9c2f58c5e2c72cba1ee", new Class[]{ViewGroup.class, Integer.TYPE}, SortGoodsViewHolder.class) : new SortGoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_sort_goods, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "172df7b8caf669e68766788a863030dd", 4611686018427387904L, new Class[]{SortGoodsViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "172df7b8caf669e68766788a863030dd", new Class[]{SortGoodsViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            // The cast relies on onCreateViewHolder, which only ever creates SortGoodsViewHolder
            // instances.
            bindGoods((SortGoodsViewHolder) holder, position);
        }
    }

    private void bindGoods(SortGoodsViewHolder holder, final int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "172df7b8caf669e68766788a863030dd", 4611686018427387904L, new Class[]{SortGoodsViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, patchRedirect, false, "172df7b8caf669e68766788a863030dd", new Class[]{SortGoodsViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        final WmProductSpuVo item = getGoodsAt(position);
        if (item != null) {
            String imageUrl = item.getPicUrl();
            // Rows without a picture URL get the default goods image explicitly, so a recycled row
            // does not keep the previous item's picture. Otherwise the loader fetches the URL,
            // applies ImageTransformation(2) and loads the result into the same view.
            if (TextUtil.isEmpty(imageUrl)) {
                holder.mGoodsImage.setImageResource(R.drawable.default_goods_image);
            } else {
                ImageLoader2.getInstance().load(imageUrl).enable(true).transform(new BitmapTransformation[]{new ImageTransformation(2)}).into(holder.mGoodsImage);
            }
            holder.mGoodsName.setText(item.name);
            // Monthly sales are formatted with the month_sale_format string resource. The price
            // shown is skuMaxPrice, turned into a string and then formatted by PriceUtil.
            holder.mGoodsDesc.setText(StringFormatUtil.getString(R.string.month_sale_format, item.monthSale));
            holder.mGoodsPrice.setText(PriceUtil.formatPrice(String.valueOf(item.skuMaxPrice)));
            // Moves the tapped item to the top of the list
            holder.mImgSetTop.setOnClickListener(new View.OnClickListener() {
                /**
                 * PatchRedirect
                 */
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "b022104cffd7dc32848d76de186d4f1b", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "b022104cffd7dc32848d76de186d4f1b", new Class[]{View.class}, Void.TYPE);
                    } else if (position == 0) {
                        ToastUtil.showToast(R.string.shop_show_already_set_top);
                    } else {
                        goods.add(0, goods.remove(position));
                        notifyDataSetChanged();
                        ToastUtil.showToast(StringFormatUtil.getString(R.string.shop_show_already_set_top_format, item.name));
                    }
                }
            });
            // The rank is 1-based, so the item at position 0 displays 1.
            holder.mGoodsNo.setText(String.valueOf(position + 1));
        }
    }

    @Override
    public final int getItemCount() {
        return PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e767d073fa0da71ea43a7bb9b140ec76", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e767d073fa0da71ea43a7bb9b140ec76", new Class[0], Integer.TYPE)).intValue() : goods.size();
    }

    /**
     * The stored helper is read each time a drag handle is touched. This method has no PatchProxy
     * check.
     */
    public final void setDragHelper(DragItemTouchHelper dragHelper) {
        this.dragHelper = dragHelper;
    }

    /**
     * Row holder whose seven view fields ButterKnife fills in the constructor. The fields are
     * public so the adapter and the generated binding can write to them directly.
     */
    public class SortGoodsViewHolder extends RecyclerView.ViewHolder {
        /**
         * PatchRedirect
         */
        public static ChangeQuickRedirect patchRedirect;
        @BindView(com.sankuai.meituan.shell.R.id.shop_boss_recommend_guid_back)
        public ImageView mGoodsImage;
        @BindView(R.id.boss_recommend_guid_sub_title)
        public TextView mGoodsName;
        @BindView(R.id.boss_recommend_guid_preview)
        public TextView mGoodsDesc;
        @BindView(com.sankuai.meituan.shell.R.id.open_boss_recommend_btn)
        public TextView mGoodsPrice;
        @BindView(com.sankuai.meituan.shell.R.id.cb_special_switch)
        public ImageView mImgSetTop;
        @BindView(R.id.shop_divider)
        public ImageView mImgFoodDrag;
        @BindView(com.sankuai.meituan.shell.R.id.ll_switch)
        public TextView mGoodsNo;

        public SortGoodsViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listener setup, because mImgFoodDrag stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, itemView);
            // Touching the drag handle starts dragging this row
            mImgFoodDrag.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (PatchProxy.isSupport(new Object[]{v, event}, this, patchRedirect, false, "71b76c660553bd4a17f68fc31b1c9500", 4611686018427387904L, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, patchRedirect, false, "71b76c660553bd4a17f68fc31b1c9500", new Class[]{View.class, MotionEvent.class}, Boolean.TYPE)).booleanValue();
                    }
                    // Every touch event on the handle calls startDrag, not only the first press.
                    // Returning false leaves the event unconsumed, so the view's own onTouchEvent
                    // still receives it.
                    dragHelper.startDrag(SortGoodsViewHolder.this);
                    return false;
                }
            });
        }
    }
}
