/*
 * Shows the thumbnails of refund pictures in an AdapterView and opens a full-size image viewer
 * when one is tapped. `pictures` holds the rows, and `imageUrls` is rebuilt from each picture's
 * `originPicture` whenever the list is set, in the constructor or in `setPictures`. On a tap the
 * whole URL list and the tapped index go to the "/knb/image/container" route. `getView` reuses row
 * views through a holder kept in the view tag and loads the thumbnail with a rounded center-crop
 * transform.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.AppContextHolder;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.orderapi.bean.RefundInfo;

import java.util.ArrayList;
import java.util.List;

public final class RefundPicAdapter2 extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Matches `pictures` index by index; `buildImageUrls` swaps in a new list rather than clearing
     * this one.
     */
    public ArrayList<String> imageUrls = new ArrayList();
    /**
     * Holds the same strings as the extra keys written as literals in `onClick`.
     */
    public static final String KEY_IMAGES = "IMAGES";
    public static final String KEY_POSITION = "position";
    public Context context;
    public List<RefundInfo.RefundPicture> pictures;

    static final class PicViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView imageView;

        public PicViewHolder() {
        }
    }

    class PictureClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Fixed when the listener is made; `getView` makes a new listener on every bind, so a
         * recycled row always sends its current position.
         */
        final int val$position;

        PictureClickListener(int i) {
            this.val$position = i;
        }

        @Override
        public final void onClick(View view) {
            // Sends every full-size URL plus the tapped index, so the viewer can page through all
            // pictures. For example, tapping the second of three pictures sends position 1 and
            // three URLs. The route is started with the adapter's context.
            MemoryGcHook.createRoute(AppContextHolder.getContext(), "/knb/image/container").withStringArrayList("IMAGES", RefundPicAdapter2.this.imageUrls).withInt("position", this.val$position).start(RefundPicAdapter2.this.context);
        }
    }

    static {
        Paladin.record(-5143260269839237677L);
    }

    @Override
    public final long getItemId(int i) {
        // The row id is just the position.
        return (long) i;
    }

    public RefundPicAdapter2(@NonNull Context context, List<RefundInfo.RefundPicture> list) {
        this.pictures = list;
        this.context = context;
        buildImageUrls(list);
    }

    @Override
    public final int getCount() {
        // A null list counts as zero rows, so `getView` is not asked for any.
        return this.pictures == null ? 0 : this.pictures.size();
    }

    @Override
    public final Object getItem(int i) {
        // Indexes the list directly, so `i` must lie in 0 to `getCount()` minus 1.
        return this.pictures.get(i);
    }

    public final void setPictures(List<RefundInfo.RefundPicture> list) {
        this.pictures = list;
        // The URLs are rebuilt before the redraw, so rows and taps see the new list together.
        buildImageUrls(list);
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        PicViewHolder picViewHolder;
        // Only a fresh view is inflated and tagged with a holder; a recycled view already carries
        // its holder in the tag.
        if (view == null) {
            PicViewHolder picViewHolder2 = new PicViewHolder();
            view = View.inflate(this.context, Paladin.trace(R.layout.retail_order_adapter_return_pic), null);
            picViewHolder2.imageView = (ImageView) view.findViewById(R.id.iv_food_pic);
            view.setTag(picViewHolder2);
            picViewHolder = picViewHolder2;
        } else {
            picViewHolder = (PicViewHolder) view.getTag();
        }
        // A new request is built on each bind. The row shows the smaller `thumbnail`, while a tap
        // opens `originPicture`.
        ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        builder.context = picViewHolder.imageView.getContext();
        ImageConfig.ImageRequestBuilder loadBuilder = builder.load(this.pictures.get(i).thumbnail);
        loadBuilder.centerCrop = true;
        // `RoundAndCenterCropTransform` is created with 6, and a placeholder is shown until the
        // image arrives.
        ImageConfig.ImageRequestBuilder transformBuilder = loadBuilder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(6)});
        transformBuilder.placeholderResId = Paladin.trace(R.drawable.retail_order_icon_feedback_default);
        transformBuilder.animate = true;
        transformBuilder.into(picViewHolder.imageView);
        // Replaces any listener left over from the row's previous position.
        picViewHolder.imageView.setOnClickListener(new PictureClickListener(i));
        return view;
    }

    /**
     * A null list leaves an empty URL list. Otherwise each picture adds its `originPicture`, null
     * included, at the same index.
     */
    private void buildImageUrls(List<RefundInfo.RefundPicture> list) {
        this.imageUrls = new ArrayList();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                this.imageUrls.add(list.get(i).originPicture);
            }
        }
    }
}
