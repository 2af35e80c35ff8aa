/*
 * Shows refund pictures as thumbnail tiles in a RecyclerView, one ImageView per picture, and opens
 * an image viewer route when a tile is tapped. getLayout supplies the item layout,
 * onCreateViewHolder wraps each inflated view in a PicViewHolder, and onBindViewHolder receives
 * each item as an Object that it casts to RefundInfo.RefundPicture. Binding relies on two pieces
 * of adapter state. itemWidth, set through setItemWidth, fixes every tile's width. imageUrls,
 * filled by addPictures with full-size URLs, is the list handed to the viewer. The viewer opens at
 * the tapped holder's adapter position, so addPictures must receive pictures in the same order the
 * adapter shows them.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.orderapi.bean.RefundInfo;

import java.util.ArrayList;
import java.util.List;

public final class RefundPicAdapter extends BaseViewHolderAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Width forced onto each tile's ImageView. It stays 0 until setItemWidth gets a nonzero value,
     * and while it is 0 the layout's own width is left untouched.
     */
    public int itemWidth;
    /**
     * Full-size picture URLs in display order, sent as the IMAGES list when a tile is tapped. This
     * class only ever appends to it.
     */
    public ArrayList<String> imageUrls;

    public RefundPicAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy accepts the call, the dispatched handler runs instead of the body below.
        // The same guard opens each method in this class.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f4771d9ba96d473763548591cf0d2103", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f4771d9ba96d473763548591cf0d2103");
            return;
        }
        this.imageUrls = new ArrayList<>();
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c07b71efac61c9842130419be54c469a", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c07b71efac61c9842130419be54c469a")).intValue();
        }
        // The root of this layout must be an ImageView, because PicViewHolder casts the inflated
        // view to one.
        return Paladin.trace(R.layout.retail_order_card_item_refund_pic);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f5e3414fde0002cd220f35c8ec1e4d3", 4611686018427387904L)) {
            return (PicViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f5e3414fde0002cd220f35c8ec1e4d3");
        }
        return new PicViewHolder(view);
    }

    @NonNull
    private PicViewHolder createPicViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f5e3414fde0002cd220f35c8ec1e4d3", 4611686018427387904L)) {
            return (PicViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1f5e3414fde0002cd220f35c8ec1e4d3");
        }
        return new PicViewHolder(view);
    }

    @Override // com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object obj, int i) {
        final PicViewHolder viewHolder2 = (PicViewHolder) viewHolder;
        RefundInfo.RefundPicture refundPicture = (RefundInfo.RefundPicture) obj;
        Object[] objArr = {viewHolder2, refundPicture, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b58dc869e772605a901124d48aeb97c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b58dc869e772605a901124d48aeb97c");
        } else if (refundPicture == null) {
            viewHolder2.itemView.setVisibility(View.GONE);
        } else {
            // Params are reset only when the width differs, which avoids a layout request on every
            // rebind of an already-sized holder.
            if (this.itemWidth != 0) {
                ViewGroup.LayoutParams layoutParams = viewHolder2.imageView.getLayoutParams();
                if (layoutParams.width != this.itemWidth) {
                    layoutParams.width = this.itemWidth;
                    viewHolder2.imageView.setLayoutParams(layoutParams);
                }
            }
            viewHolder2.itemView.setVisibility(View.VISIBLE);
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = viewHolder2.itemView.getContext();
            // The tile loads the thumbnail URL, while the viewer later gets originPicture through
            // imageUrls. The image is center-cropped with rounded corners before it is shown.
            ImageConfig.Builder transformedBuilder = builder.load(refundPicture.thumbnail).transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(6)});
            // The placeholder drawable fills the tile until the thumbnail arrives, and stays if
            // loading fails.
            transformedBuilder.placeholder = Paladin.trace(R.drawable.retail_order_feedback_default);
            transformedBuilder.into(viewHolder2.imageView);
            // A new listener replaces the old one on each bind, so a recycled holder never keeps
            // the previous item's click target.
            viewHolder2.imageView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows later inserts or moves. It selects an entry in imageUrls, which
                    // is why the two lists must stay aligned. getAdapterPosition returns
                    // RecyclerView.NO_POSITION while the item is being removed.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container").putStringListExtra("IMAGES", RefundPicAdapter.this.imageUrls).putIntExtra("position", viewHolder2.getAdapterPosition()).start(view.getContext());
                }
            });
        }
    }

    private void bindPicture(@NonNull final PicViewHolder viewHolder, RefundInfo.RefundPicture refundPicture, int i) {
        Object[] objArr = {viewHolder, refundPicture, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3b58dc869e772605a901124d48aeb97c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3b58dc869e772605a901124d48aeb97c");
            return;
        }
        if (refundPicture == null) {
            viewHolder.itemView.setVisibility(View.GONE);
            return;
        }
        if (this.itemWidth != 0) {
            ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
            if (layoutParams.width != this.itemWidth) {
                layoutParams.width = this.itemWidth;
                viewHolder.imageView.setLayoutParams(layoutParams);
            }
        }
        viewHolder.itemView.setVisibility(View.VISIBLE);
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = viewHolder.itemView.getContext();
        ImageConfig.Builder transformedBuilder = builder.load(refundPicture.thumbnail).transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(6)});
        transformedBuilder.placeholder = Paladin.trace(R.drawable.retail_order_feedback_default);
        transformedBuilder.into(viewHolder.imageView);
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container").putStringListExtra("IMAGES", RefundPicAdapter.this.imageUrls).putIntExtra("position", viewHolder.getAdapterPosition()).start(view.getContext());
            }
        });
    }

    public final void addPictures(List<RefundInfo.RefundPicture> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "193195cbb2d6e743ccc13473f1def12d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "193195cbb2d6e743ccc13473f1def12d");
            return;
        }
        // Appends originPicture for each entry in order, keeping duplicates and null URLs. A null
        // list or a null entry throws NullPointerException. This only feeds the viewer list; it
        // neither notifies the adapter nor changes displayed items.
        for (int i = 0; i < list.size(); i++) {
            this.imageUrls.add(list.get(i).originPicture);
        }
    }

    public final void setItemWidth(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2543f26f2f2133f0a421f6a9af1f6b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2543f26f2f2133f0a421f6a9af1f6b9");
        } else if (i != 0) {
            // three pictures per row
            this.itemWidth = i / 3;
        }
    }

    /**
     * Keeps the item's root view as the ImageView that binding sizes, loads and makes clickable.
     * The constructor cast throws ClassCastException if the layout root is any other view type.
     */
    static final class PicViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView imageView;

        public PicViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view;
        }
    }

    static {
        Paladin.record(-1399518144206450739L);
    }
}
