/*
 * Shows a list of image URLs as square, center-cropped thumbnails, and a tap on any thumbnail
 * opens the "/knb/image/container" route with the whole URL list and the tapped index. setItems
 * stores the list both in the base adapter and in imageUrls. The click handler reads imageUrls
 * when the tap happens, so items must have been set through setItems before a thumbnail can be
 * tapped.
 */
package com.sankuai.wme.im.view.generalMsg.customerservice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.waimai.gallery.widget.SquareImageView;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.adapter.ItemView;
import com.sankuai.wme.baseui.adapter.ViewHolderAdapter;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

import java.util.ArrayList;
import java.util.List;

public final class ImageAdapter extends ViewHolderAdapter {

    static {
        Paladin.record(-7772823943789170690L);
    }

    /**
     * Same list reference that was passed to setItems, not a copy, so a later setItems call
     * changes what an already-bound thumbnail opens.
     */
    public List<String> imageUrls;

    @Override
    public ItemView createViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(parent.getContext());
    }

    @Override
    public void bindViewHolder(ItemView itemView, final int position, Object t) {
        ImageViewHolder viewHolder = (ImageViewHolder) itemView;
        // Items are expected to be URL strings; any other item type throws ClassCastException
        // here.
        final String url = (String) t;

        ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        builder.context = viewHolder.imageView.getContext();
        ImageConfig.ImageRequestBuilder request = builder.url(url);
        request.centerCrop = true;
        // Each bind asks the image loader to bypass its memory cache, and a gray rectangle shows
        // until the image arrives.
        request.skipMemoryCache = true;
        request.placeholderResId = R.drawable.bg_rect_gray;
        request.into(viewHolder.imageView);

        // A fresh listener is set on every bind, so a recycled view always opens the index it was
        // last bound to.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URLs are copied into a new ArrayList for the route extra; for example,
                // tapping the third thumbnail passes position 2 with the full list.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container")
                        .withStringArrayList("IMAGES", new ArrayList<>(imageUrls))
                        .withInt("position", position).navigate(v.getContext());
            }
        });
    }

    @Override
    public void setItems(List items) {
        super.setItems(items);
        // Runs after super.setItems, so the adapter's items and imageUrls end up as the same list.
        imageUrls = items;
    }

    static final class ImageViewHolder implements ItemView {

        public SquareImageView imageView;

        public ImageViewHolder(Context context) {
            // The view is built in code rather than inflated, and its CENTER_CROP scale type
            // matches the request's centerCrop setting.
            imageView = new SquareImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        @Override
        public View getView() {
            return imageView;
        }
    }

}
