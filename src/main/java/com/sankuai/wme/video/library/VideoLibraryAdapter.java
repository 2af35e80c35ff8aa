/*
 * Shows a list of VideoThumbInfo entries in a RecyclerView, one row per entry, each with a rounded
 * thumbnail loaded from the entry's path and its duration in seconds. The list is swapped whole
 * through setItems, which refreshes every row. getItemCount and getItem both treat a null list as
 * empty, and getItem returns null for any position outside the list, so those rows are left
 * unbound. A row tap passes its entry to the listener held in the cache field, if one is set. Most
 * methods first ask PatchProxy whether a patch replaces them, and if so they return the patch's
 * result instead.
 */
package com.sankuai.wme.video.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.wmproductapi.data.video.VideoThumbInfo;

import java.util.ArrayList;

public final class VideoLibraryAdapter extends RecyclerView.Adapter<VideoLibraryAdapter.ViewHolder> {
    static {
        Paladin.record(761173604736697686L);
    }

    /**
     * Holder for one row; ButterKnife.bind in the constructor fills imgThumb and tvDuration
     * through the generated binding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        @BindView(R.id.img_thumb)
        public ImageView imgThumb;
        @BindView(R.id.tv_duration)
        public TextView tvDuration;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the entry of the row the user tapped.
     */
    interface OnItemClickListener {

        void onItemClick(VideoThumbInfo info);

    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Row-click listener; while it is null, taps on rows do nothing.
     */
    public OnItemClickListener cache;

    /**
     * Backing list, held by reference as passed to setItems; null is treated as an empty list.
     */
    public ArrayList<VideoThumbInfo> items;

    public VideoLibraryAdapter(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ce8eea12256011781953cf60be9656cb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ce8eea12256011781953cf60be9656cb");
            return;
        }
        this.context = context;
    }

    private void setCache(OnItemClickListener onItemClickListener) {
        this.cache = onItemClickListener;
    }

    private void setItems(ArrayList<VideoThumbInfo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7cd0548d77d12268a2fe7b93bcfd9adf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7cd0548d77d12268a2fe7b93bcfd9adf");
            return;
        }
        this.items = arrayList;
        // The whole list reference changes and no per-item difference is computed, so every row is
        // rebound.
        notifyDataSetChanged();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Inflates with attachToRoot false because RecyclerView attaches rows itself, while
        // passing the parent still lets the XML layout params apply.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f828820d13b087699715237569af852f", 4611686018427387904L) ? (ViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f828820d13b087699715237569af852f") : new ViewHolder(LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.item_video_library), viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        Object[] objArr = {viewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0a99b2ed28f5b3e988b5f1dada51875", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0a99b2ed28f5b3e988b5f1dada51875");
            return;
        }
        final VideoThumbInfo item = getItem(i);
        // A null here comes from a null list or a position out of range; the row is then left as
        // it was.
        if (item == null) {
            return;
        }
        // A fresh listener on each bind makes a recycled holder report the entry bound now. The
        // cache field is read at click time, so a listener set later still receives the tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (VideoLibraryAdapter.this.cache != null) {
                    VideoLibraryAdapter.this.cache.onItemClick(item);
                }
            }
        });
        // Integer division drops the remainder, so a duration of 65999 shows as 65.
        viewHolder.tvDuration.setText(this.context.getString(R.string.video_library_item_duration, Long.valueOf(item.duration / 1000)));
        ImageConfig.ImageRequestBuilder builder = ImageLoader2.newRequest();
        builder.context = this.context;
        // Loads the image from item.path through RoundAndCenterCropTransform(3), and shows the
        // same placeholder drawable while loading and on error.
        ImageConfig.ImageRequestBuilder transform = builder.load(item.path).transform(new BitmapTransformation[]{new RoundAndCenterCropTransform(3)});
        transform.placeholder = Paladin.trace(R.drawable.comment_img_load_placeholder);
        transform.error = Paladin.trace(R.drawable.comment_img_load_placeholder);
        transform.into(viewHolder.imgThumb);
    }

    @Override // android.support.v7.widget.RecyclerView.Adapter
    public final int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "908b8bb56419d58dbe75f410d09ec5fc", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "908b8bb56419d58dbe75f410d09ec5fc")).intValue();
        }
        // No list yet means zero rows.
        if (this.items != null) {
            return this.items.size();
        }
        return 0;
    }

    private VideoThumbInfo getItem(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6ed391b3b06fdc4a0985fbefad5334ef", 4611686018427387904L)) {
            return (VideoThumbInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6ed391b3b06fdc4a0985fbefad5334ef");
        }
        if (this.items == null) {
            return null;
        }
        // With three items, positions 3 and -1 both give null instead of throwing.
        if (i >= this.items.size() || i < 0) {
            return null;
        }
        return this.items.get(i);
    }
}
