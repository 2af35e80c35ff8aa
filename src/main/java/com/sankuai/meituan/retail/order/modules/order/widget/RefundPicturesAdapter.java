/*
 * Shows refund pictures as thumbnail cells in an AdapterView and opens a full image viewer when
 * one is tapped. The adapter holds the picture list and a parallel list of each picture's
 * originPicture URL. The constructor and setPictures both rebuild that URL list so it stays in
 * step with the pictures. getView loads each cell's thumbnail through the image loader. A tap
 * routes to the image container page with the whole URL list and the tapped index, so the viewer
 * can page through every original starting from the tapped one.
 */
package com.sankuai.meituan.retail.order.modules.order.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.RefundInfo;

import java.util.ArrayList;
import java.util.List;

public final class RefundPicturesAdapter extends BaseAdapter {

    /**
     * Extra keys for the image container route: IMAGES carries the list of original URLs and
     * position carries the starting index.
     */
    public static final String IMAGES_KEY = "IMAGES";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String POSITION_KEY = "position";
    public Context context;

    /**
     * getCount treats null as an empty list, but buildPictureUrls iterates this list, so the
     * constructor and setPictures expect it to be non-null.
     */
    public List<RefundInfo.RefundPicture> pictures;

    /**
     * Holds the original-picture URLs in the same order as pictures, so index i here matches cell
     * i.
     */
    public ArrayList<String> pictureUrls;

    final class PictureViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView imageView;
    }
    static {
        Paladin.record(1897279523431580004L);
    }

    public RefundPicturesAdapter(Context context, List<RefundInfo.RefundPicture> pictures) {
        Object[] objArr = {context, pictures};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this constructor, it runs that instead and
        // skips the normal setup below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54f9eeae5c7214931b9bc094e7be9027", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54f9eeae5c7214931b9bc094e7be9027");
            return;
        }
        this.pictureUrls = new ArrayList<>();
        this.pictures = pictures;
        this.context = context;
        buildPictureUrls(pictures);
    }

    public final void setPictures(List<RefundInfo.RefundPicture> pictures) {
        this.pictures = pictures;
        buildPictureUrls(pictures);
        // The URLs are rebuilt before notifying, so cells redrawn by the notify find the matching
        // URL list.
        notifyDataSetChanged();
    }

    /**
     * Builds a new list on each call, with one entry per picture in order; for example, three
     * pictures give URLs at indices 0, 1 and 2.
     */
    private void buildPictureUrls(List<RefundInfo.RefundPicture> pictures) {
        this.pictureUrls = new ArrayList<>();
        for (int i = 0; i < pictures.size(); i++) {
            this.pictureUrls.add(pictures.get(i).originPicture);
        }
    }

    @Override
    public final int getCount() {
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public final Object getItem(int i) {
        return pictures.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    @Override
    public final View getView(final int i, View view, ViewGroup viewGroup) {
        PictureViewHolder pictureViewHolder;
        // Uses the view-holder pattern: a recycled view carries its holder in its tag, so
        // findViewById runs only when a cell is first inflated.
        if (view == null) {
            pictureViewHolder = new PictureViewHolder();
            view = View.inflate(context, Paladin.trace(R.layout.retail_order_adapter_food_pic), null);
            pictureViewHolder.imageView = (ImageView) view.findViewById(R.id.iv_food_pic);
            view.setTag(pictureViewHolder);
        } else {
            pictureViewHolder = (PictureViewHolder) view.getTag();
        }
        ImageConfig.ImageRequestBuilder cacheRequestBuilder = ImageLoaderConfig.createConfig();
        cacheRequestBuilder.context = pictureViewHolder.imageView.getContext();
        // The cell loads the small thumbnail URL, while a tap opens the originPicture URLs; the
        // placeholder drawable shows until the load finishes.
        ImageConfig.ImageRequestBuilder load = cacheRequestBuilder.load(this.pictures.get(i).thumbnail);
        load.shouldCache = true;
        load.placeholderResId = Paladin.trace(R.drawable.retail_order_icon_feedback_default);
        load.skipMemoryCache = true;
        load.into(pictureViewHolder.imageView);
        // The listener is replaced on every bind, so the position i captured here always belongs
        // to the item this recycled view now shows.
        pictureViewHolder.imageView.setOnClickListener(
                new View.OnClickListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(final View view) {
                        // Tapping the third cell, for example, opens the container with all URLs
                        // and position 2, using the adapter's context.
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/knb/image/container")
                                .putExtra(IMAGES_KEY, RefundPicturesAdapter.this.pictureUrls)
                                .putExtra(POSITION_KEY, i)
                                .open(RefundPicturesAdapter.this.context);
                    }
                });
        return view;
    }
}
