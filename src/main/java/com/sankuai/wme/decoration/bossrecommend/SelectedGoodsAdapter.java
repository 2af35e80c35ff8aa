/*
 * Shows the currently selected goods as reorderable rows, each with name, rounded image, max
 * price, monthly sales and a 1-based rank. The adapter keeps its own copy of the list in
 * goodsList. setGoodsList and setGoodsListSilently overwrite that copy. Row actions edit it in
 * place and then pass it to selectionListener through onSpusReplaced. Unchecking a row's checkbox
 * removes that row, and the set-top icon moves the row to the front. Touching the drag handle
 * hands the holder to dragCallback, so setDragCallback must be called before any handle is
 * touched.
 */
package com.sankuai.wme.decoration.bossrecommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemDragCallback;
import com.sankuai.wme.decoration.base.SelectGoodsViewController;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;

public final class SelectedGoodsAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect redirect;

    @NonNull
    private Context context;

    @NonNull
    private SelectGoodsViewController.SpuSelectListener selectionListener;

    /**
     * Setters copy into this list rather than keep the caller's list. Edits made here reach the
     * listener only through onSpusReplaced.
     */
    @NonNull
    private List<WmProductSpuVo> goodsList;

    /**
     * Null until setDragCallback runs; the drag handle's touch listener calls it without a check.
     */
    @NonNull
    private ItemDragCallback dragCallback;

    static {
        PaladinResolver.record("aab78adf8c9fe388064a162df60490c8");
    }

    public SelectedGoodsAdapter(@NonNull Context context, @NonNull SelectGoodsViewController.SpuSelectListener listener) {
        // As in each guarded method below, when PatchProxy reports a replacement the call is
        // dispatched to it and the body that follows is skipped.
        if (PatchProxy.isSupport(new Object[]{context, listener}, this, redirect, false, "ad92312510081ee8123e126bd881272c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, listener}, this, redirect, false, "ad92312510081ee8123e126bd881272c");
            return;
        }
        this.goodsList = new ArrayList<>();
        this.context = context;
        this.selectionListener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SelectedViewHolder) holder, position);
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "6ed1f1f48784b231d4c17689fe22f83e", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "6ed1f1f48784b231d4c17689fe22f83e");
        } else {
            return goodsList.size();
        }
    }

    private SelectedViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, redirect, false, "6f7324f82ebbb498cd300690a3211bd1", 4611686018427387904L)) {
            return (SelectedViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, redirect, false, "6f7324f82ebbb498cd300690a3211bd1");
        } else {
            // The parent supplies layout params, but attachToRoot is false because RecyclerView
            // attaches the row itself.
            return new SelectedViewHolder(LayoutInflater.from(context).inflate(PaladinResolver.getLayoutId(R.layout.layout_item_selected_goods), parent, false));
        }
    }

    private void bindViewHolder(SelectedViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, redirect, false, "1c294b82c15d368fe7fd83a0bfbf6da4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, redirect, false, "1c294b82c15d368fe7fd83a0bfbf6da4");
            return;
        }
        // getGoodsAt yields null for a position at or past the end of goodsList.
        WmProductSpuVo vo = getGoodsAt(position);
        String photoUrl = vo.getPicUrl();
        if (vo != null) {
            holder.mGoodsName.setText(vo.name);
            ImageLoader2.getInstance().load(photoUrl).setFlag(true).transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)}).into(holder.mGoodsImage);
            holder.mGoodsPriceTag.setText(R.string.price_format);
            holder.mGoodsPrice.setText(String.valueOf(vo.skuMaxPrice));
            // The checked state comes from the listener's view of the selection, not from anything
            // stored in this adapter.
            holder.mGoodsCheckbox.setChecked(selectionListener.isSpuSelected(vo.id));
            // Ranks start at 1, so position 0 shows "1".
            holder.mGoodsNo.setText(String.valueOf(position + 1));
            holder.mGoodsDesc.setText(TextFormatUtils.format(R.string.month_sale_format, vo.monthSale));

            // This listener and the set-top listener keep the position and item from this bind.
            // Both actions rebind the rows they shift, so those rows get fresh values.
            holder.mGoodsCheckbox.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect redirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, "78c1f5cc56aa1510c79ed1a0f8afb99c", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, "78c1f5cc56aa1510c79ed1a0f8afb99c");
                        return;
                    }
                    // revert the checkbox when the listener rejects the change
                    if (!selectionListener.onSpuChecked(vo, holder.mGoodsCheckbox.isChecked())) {
                        holder.mGoodsCheckbox.setChecked(!holder.mGoodsCheckbox.isChecked());
                    }

                    // A CheckBox toggles itself before onClick runs, so this reads the state after
                    // the click and any revert. Example: with five rows, unchecking position 1
                    // removes that item, reports row 1 removed, and rebinds rows 1 to 3 of the
                    // remaining four so their ranks drop by one.
                    if (!holder.mGoodsCheckbox.isChecked()) {
                        // This check skips the removal when the position taken at bind time no
                        // longer fits the current list.
                        if (position < 0 || position >= goodsList.size()) {
                            return;
                        }
                        goodsList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, goodsList.size() - position);
                        if (selectionListener != null) {
                            // The listener receives the adapter's own list, not a copy.
                            selectionListener.onSpusReplaced(goodsList);
                        }
                    }
                }
            });

            holder.mImgSetTop.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect redirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, redirect, false, "fd515797890530bbc04bc8c9dbc80d9b", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, redirect, false, "fd515797890530bbc04bc8c9dbc80d9b");
                        return;
                    }
                    // Example: for [A, B, C], tapping C at position 2 removes C and reinserts it
                    // at index 0, giving [C, A, B].
                    if (position != 0) {
                        goodsList.add(0, goodsList.remove(position));
                        // A full refresh is used because the rank of every row from 0 up to the
                        // old position changes.
                        notifyDataSetChanged();
                        if (selectionListener != null) {
                            selectionListener.onSpusReplaced(goodsList);
                        }
                        ToastUtils2.show(TextFormatUtils.format(R.string.shop_show_already_set_top_format, vo.name));
                    } else {
                        // A row already at position 0 only shows a message; the list is left
                        // unchanged.
                        ToastUtils2.showRes(R.string.shop_show_already_set_top);
                    }
                }
            });
        }
    }

    /**
     * Replaces the contents of goodsList with the given items, and a null argument empties it. The
     * caller's list itself is not kept, so later changes to it do not show here.
     */
    public final void setGoodsList(List<WmProductSpuVo> goodsList) {
        if (PatchProxy.isSupport(new Object[]{goodsList}, this, redirect, false, "b0ba0c6289603205d964b74633627efd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{goodsList}, this, redirect, false, "b0ba0c6289603205d964b74633627efd");
        } else {
            this.goodsList.clear();
            if (goodsList != null) {
                this.goodsList.addAll(goodsList);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Same copy as setGoodsList, but the RecyclerView is not notified. The caller must trigger a
     * refresh itself, or the rows on screen go on reflecting the old list.
     */
    public final void setGoodsListSilently(List<WmProductSpuVo> goodsList) {
        if (PatchProxy.isSupport(new Object[]{goodsList}, this, redirect, false, "d8a869cb0274ca3ca1a1eabbc0a6a63e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{goodsList}, this, redirect, false, "d8a869cb0274ca3ca1a1eabbc0a6a63e");
        } else {
            this.goodsList.clear();
            if (goodsList != null) {
                this.goodsList.addAll(goodsList);
            }
        }
    }

    @Nullable
    private WmProductSpuVo getGoodsAt(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, redirect, false, "e792005dc76505abda6a449d0b19a761", 4611686018427387904L)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[]{position}, this, redirect, false, "e792005dc76505abda6a449d0b19a761");
        } else {
            // Returns null instead of throwing when the position is at or past the end.
            return goodsList.size() > position ? goodsList.get(position) : null;
        }
    }

    /**
     * Declared as an inner class so the drag handle's touch listener can reach the adapter's
     * dragCallback.
     */
    public class SelectedViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.goods_name)
        public TextView mGoodsName;
        @BindView(R.id.goods_price)
        public TextView mGoodsPrice;
        @BindView(R.id.goods_checkbox)
        public CheckBox mGoodsCheckbox;
        @BindView(R.id.goods_image)
        public ImageView mGoodsImage;
        @BindView(R.id.img_food_drag)
        public ImageView mImgFoodDrag;
        @BindView(R.id.img_set_top)
        public ImageView mImgSetTop;
        @BindView(R.id.goods_no)
        public TextView mGoodsNo;
        @BindView(R.id.goods_desc)
        public TextView mGoodsDesc;
        @BindView(R.id.goods_price_tag)
        public TextView mGoodsPriceTag;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding; it must run before
            // mImgFoodDrag is used on the next line.
            ButterKnife.bind(this, itemView);
            mImgFoodDrag.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onTouch(View v, MotionEvent event) {
                    if (PatchProxy.isSupport(new Object[]{v, event}, this, changeQuickRedirect, false, "8ef872587ba375272831f173004453a1", 4611686018427387904L)) {
                        return (boolean) PatchProxy.accessDispatch(new Object[]{v, event}, this, changeQuickRedirect, false, "8ef872587ba375272831f173004453a1");
                    } else {
                        // Every touch event on the handle calls startDrag, not only the first
                        // press. Returning false leaves the event unconsumed, so it still reaches
                        // other handlers.
                        dragCallback.startDrag(SelectedViewHolder.this);
                        return false;
                    }
                }
            });
        }
    }

    /**
     * Must be called before any row's drag handle is touched, since the touch listener uses this
     * field without a null check.
     */
    public final void setDragCallback(ItemDragCallback dragCallback) {
        this.dragCallback = dragCallback;
    }
}
