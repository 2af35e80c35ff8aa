/*
 * Feeds a RecyclerView with image URLs, one ImageView item per URL. The URLs live in imageUrls,
 * which starts as an empty list and is replaced or cleared from outside;
 * OrderPromoteSettingActivity writes it directly and then calls notifyDataSetChanged. getItemCount
 * reports the list size, onCreateViewHolder inflates item_order_promote_image and binds its image
 * view through ButterKnife, and onBindViewHolder loads the URL at the bound position into that
 * view, falling back to a default drawable. The constructor and each method below first ask
 * PatchProxy whether a redirect exists and, if so, run it instead of their own body.
 */
package com.sankuai.wme.order.view.proceed.recommend.orderPromote;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class OrderPromoteImagedapter extends RecyclerView.Adapter<OrderPromoteImagedapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1176818659740400567L);
    }

    /**
     * Holds the single ImageView of an item; ButterKnife.bind fills mSettingImage from the item
     * view, so the layout must contain R.id.setting_image.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.setting_image)
        public ImageView mSettingImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public OrderPromoteImagedapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = OrderPromoteImagedapter.changeQuickRedirect;

        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "705e3d4f45e9d6e7037bd42e29f2fa39", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "705e3d4f45e9d6e7037bd42e29f2fa39");
            return;
        }
        // Starts with an empty mutable list so getItemCount and clear() work before any URLs
        // arrive.
        this.imageUrls = new ArrayList();
        this.context = context;
    }

    /**
     * 设置图片url
     */
    private void setImageUrls(List<String> urls) {
        Object[] objArr = {urls};
        ChangeQuickRedirect changeQuickRedirect = OrderPromoteImagedapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8527bf1a16ba3edd9df1082b9650e96f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8527bf1a16ba3edd9df1082b9650e96f");
            return;
        }

        // A null or empty input empties the current list in place rather than storing the
        // argument; a non-empty one is kept by reference, so later changes the caller makes to it
        // show up here.
        if (CollectionUtil.isEmpty(urls)) {
            this.imageUrls.clear();
        } else {
            this.imageUrls = urls;
        }
        // Redraws every item, since any part of the list may have changed.
        notifyDataSetChanged();
    }

    /**
     * Read by every bind and count; after a non-empty set it is the caller's own list, not a copy.
     */
    public List<String> imageUrls;

    /**
     * Passed to the image loader with each request.
     */
    public Context context;

    @Override
    @NonNull
    public final ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, Integer.valueOf(viewType)};
        ChangeQuickRedirect changeQuickRedirect = OrderPromoteImagedapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0b1cde52c39cd1c81920cfe97ca122a1", 4611686018427387904L)) {
            return (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0b1cde52c39cd1c81920cfe97ca122a1");
        }
        ViewHolder viewHolder;
        // Every new holder gets a fresh item view; RecyclerView reuses holders, so bind must set
        // the image on each call.
        View v = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.item_order_promote_image), null);
        viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        Object[] objArr = {viewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect = OrderPromoteImagedapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "487d55d1622943c5b1a3240bf769ccc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "487d55d1622943c5b1a3240bf769ccc7");
        } else {
            // Stops binding when the list is empty, so get(i) is never called on an empty list.
            if (CollectionUtil.isEmpty(imageUrls)) {
                return;
            }
            // Position i maps straight to a list index, e.g. the third item shows
            // imageUrls.get(2).
            final String url = imageUrls.get(i);
            // A null or empty URL shows the default drawable, so a recycled holder does not keep
            // whatever it showed before.
            if (TextUtils.isEmpty(url)) {
                viewHolder.mSettingImage.setImageResource(Paladin.trace(R.drawable.ic_food_default));
                return;
            }
            // The request caches the image, cross-fades it in and shows ic_food_default while
            // loading and on error, so a failed URL looks the same as an empty one.
            ImageConfig.ImageRequestBuilder requestBuilder = ImageLoaderConfig.createConfig();
            requestBuilder.context = context;
            requestBuilder.cacheEnabled = true;
            requestBuilder = requestBuilder.url(url);
            requestBuilder.crossFade = true;
            requestBuilder.placeholderRes = Paladin.trace(R.drawable.ic_food_default);
            requestBuilder.errorRes = Paladin.trace(R.drawable.ic_food_default);
            // Both callbacks only log the outcome together with the URL; neither changes the view.
            requestBuilder.listener = new ImageConfig.LoadCallback() {
                @Override
                public void onSuccess() {
                    AppLogger.logInfo("加载成功：" + url);
                }

                @Override
                public void onFailure() {
                    AppLogger.logInfo("加载失败：" + url);
                }
            };
            // Starts the load into this holder's own view, replacing what a reused holder showed.
            requestBuilder.into(viewHolder.mSettingImage);
        }
    }


    @Override
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderPromoteImagedapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6df97a73d834d9f3ffce11091914b8af", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6df97a73d834d9f3ffce11091914b8af")).intValue();
        }
        // Item count equals URL count, e.g. three vendor guide images give three items in the
        // strip.
        return CollectionUtil.size(imageUrls);
    }
}
