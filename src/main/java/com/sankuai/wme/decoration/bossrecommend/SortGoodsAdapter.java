/*
 * Shows a reorderable list of products in a RecyclerView, one row per WmProductSpuVo with image,
 * name, monthly-sales line, price and a 1-based rank number. setGoods installs the list and
 * redraws everything, and rows read it by position through getSpuVo. A row's pin button moves its
 * item to index 0 of that same list, and a touch on its drag handle passes the holder to the
 * ItemDragCallback. getItemCount, binding and the drag listener use goods and itemTouchHelper
 * directly, so setGoods and setItemTouchHelper need to be called before rows are shown or touched.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.baseui.widget.recyclerview.itemtouch.ItemDragCallback;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.imageloader.RoundedCornerTransformation;
import com.sankuai.wme.utils.PriceUtils;
import com.sankuai.wme.utils.ToastUtil;
import com.sankuai.wme.utils.text.StringFormatter;
import com.sankuai.wme.utils.text.TextUtil;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.List;

public final class SortGoodsAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Held by reference as given to setGoods; pinning reorders this list in place, so the caller's
     * list sees the new order too.
     */
    private List<WmProductSpuVo> goods;

    @NonNull
    private Context context;

    /**
     * Supplied through setItemTouchHelper and used only by each holder's drag-handle touch
     * listener.
     */
    private ItemDragCallback itemTouchHelper;

    static {
        com.meituan.android.paladin.b.a("5fa2e8eae42f7c1a78eb4f3eee23c0ae");
    }

    public SortGoodsAdapter(@NonNull Context context) {
        // When PatchProxy reports a redirect for this constructor, the call is dispatched through
        // it and context is left unset.
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "c3b49d8345dffd0e514c61c3f1e6fdad", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "c3b49d8345dffd0e514c61c3f1e6fdad");
            return;
        }
        this.context = context;
    }

    public void setGoods(List<WmProductSpuVo> goods) {
        if (PatchProxy.isSupport(new Object[]{goods}, this, patchRedirect, false, "87a6324691a51a1dc3b07af04b340f05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{goods}, this, patchRedirect, false, "87a6324691a51a1dc3b07af04b340f05");
            return;
        }

        this.goods = goods;
        // A full redraw rebinds every visible row, so rank numbers and positions captured by click
        // listeners follow the new list.
        notifyDataSetChanged();
    }

    @Nullable
    private WmProductSpuVo getSpuVo(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, "cdf0a900e04dc1d455158b3c7c29f1b5", 4611686018427387904L)) {
            return (WmProductSpuVo)PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, "cdf0a900e04dc1d455158b3c7c29f1b5");
        }
        WmProductSpuVo spuVo = null;
        // Positions at or past the end give null rather than an exception; with three items,
        // position 3 returns null.
        if (goods.size() > position) {
            spuVo = goods.get(position);
        }
        return spuVo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, "861779c81bb780c47a824e72296c3008", 4611686018427387904L)) {
            return (SortGoodsViewHolder)PatchProxy.accessDispatch(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, "861779c81bb780c47a824e72296c3008");
        }
        // Inflating with parent but attachToRoot false gives the row the parent's layout params
        // while leaving it to RecyclerView to attach the view.
        return new SortGoodsViewHolder(LayoutInflater.from(context).inflate(com.meituan.android.paladin.b.a(R.layout.layout_item_sort_goods), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, "8302a0db4565aaa0058f8e4d9207cfca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{holder, Integer.valueOf(position)}, this, patchRedirect, false, "8302a0db4565aaa0058f8e4d9207cfca");
            return;
        }
        SortGoodsViewHolder viewHolder = (SortGoodsViewHolder) holder;
        WmProductSpuVo wmProductSpuVo = getSpuVo(position);
        // When no item exists for the position, the holder keeps whatever it last showed,
        // including its old click listener.
        if (wmProductSpuVo != null) {
            String url = wmProductSpuVo.getPicUrl();
            // A null or empty picture URL shows the default goods drawable; otherwise the image is
            // loaded center-cropped with a RoundedCornerTransformation(2).
            if (TextUtil.isEmpty(url)){
                viewHolder.mGoodsImage.setImageResource(com.meituan.android.paladin.b.a(R.drawable.default_goods_image));
            }else {
                ImageLoader.getInstance().load(url)
                        .centerCrop(true)
                        .transform(new BitmapTransformation[]{new RoundedCornerTransformation(2)})
                        .into(viewHolder.mGoodsImage);
            }
            viewHolder.mGoodsName.setText(wmProductSpuVo.name);
            // monthSale is filled into the month_sale_format string resource.
            viewHolder.mGoodsDesc.setText(StringFormatter.format(R.string.month_sale_format, wmProductSpuVo.monthSale));

            // skuMaxPrice is turned into a String before PriceUtils.format, so the shown price is
            // that field's formatted text.
            viewHolder.mGoodsPrice.setText(PriceUtils.format(String.valueOf(wmProductSpuVo.skuMaxPrice)));

            // A new listener replaces the previous one on each bind, so a recycled holder acts
            // only on its current position and item.
            viewHolder.mImgSetTop.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "7a5ce25ec8e281c667ac727dd613d813", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "7a5ce25ec8e281c667ac727dd613d813");
                        return;
                    }

                    // Uses the position captured when this row was bound; the first row is already
                    // on top, so it only gets a toast and the list is unchanged.
                    if (position == 0){
                        ToastUtil.show(R.string.shop_show_already_set_top);
                        return;
                    }

                    // Move the item to the top of the list.
                    goods.add(0, goods.remove(position));
                    // After the move, earlier items shift down by one, e.g. [A, B, C] with C
                    // pinned from position 2 becomes [C, A, B]; redrawing all rows refreshes every
                    // rank and listener.
                    notifyDataSetChanged();
                    // Names the pinned item from the item captured at bind, the same one just
                    // moved.
                    ToastUtil.show(StringFormatter.format(R.string.shop_show_already_set_top_format, wmProductSpuVo.name));
                }
            });
            // Ranks are 1-based, so position 0 shows "1".
            viewHolder.mGoodsNo.setText(String.valueOf(position + 1));
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "fff3f2b6ead8248b61c0b0ac8c9e8cfb", 4611686018427387904L)) {
            return (int)PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "fff3f2b6ead8248b61c0b0ac8c9e8cfb");
        }

        // Counts goods directly, so the row count is the current list size after any pin.
        return goods.size();
    }

    public void setItemTouchHelper(ItemDragCallback itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    /**
     * Declared as an inner class rather than static so its touch listener can reach the adapter's
     * itemTouchHelper.
     */
    public class SortGoodsViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect patchRedirect;
        @BindView(R.id.goods_image)
        public ImageView mGoodsImage;

        @BindView(R.id.goods_name)
        public TextView mGoodsName;

        @BindView(R.id.goods_desc)
        public TextView mGoodsDesc;

        @BindView(R.id.goods_price)
        public TextView mGoodsPrice;

        @BindView(R.id.img_set_top)
        public ImageView mImgSetTop;

        @BindView(R.id.img_food_drag)
        public ImageView mImgFoodDrag;

        @BindView(R.id.goods_no)
        public TextView mGoodsNo;

        public SortGoodsViewHolder(View view) {
            super(view);

            // Fills the @BindView fields from the item view; it has to come before mImgFoodDrag is
            // used on the next line.
            ButterKnife.bind(this, view);

            mImgFoodDrag.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (PatchProxy.isSupport(new Object[]{v, event}, this, patchRedirect, false, "2d8c378cd39e44157e6a2246b9996e4d", 4611686018427387904L)) {
                        return (boolean)PatchProxy.accessDispatch(new Object[]{v, event}, this, patchRedirect, false, "2d8c378cd39e44157e6a2246b9996e4d");
                    }

                    // Called for each touch event delivered to the handle; returning false leaves
                    // the event unconsumed by this listener.
                    itemTouchHelper.startDrag(SortGoodsViewHolder.this);
                    return false;
                }
            });
        }
    }
}
