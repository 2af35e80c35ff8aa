/*
 * Supplies AdapterView rows of poster pictures. Each row comes from a PosterTextHolder whose text
 * is the image path, and a check mark and background appear on any row that matches the current
 * choice. setPosters swaps the data and refreshes. getView recycles row views through a holder
 * stored as the view tag and passes each in-range item to the holder's bind. bind loads the
 * picture through the shared image loader and reads the process-wide AppointPictureSelector
 * instance to decide the check state. That selector must therefore be updated before the adapter
 * is refreshed, or the mark will not move.
 */
package com.sankuai.meituan.retail.health.picture.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder;
import com.sankuai.meituan.retail.health.poster.model.AppointPictureSelector;
import com.sankuai.meituan.retail.health.poster.model.PosterTextHolder;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class AlbumSelectAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Kept non-null by setPosters. A non-null list passed in is held by reference, so later edits
     * to the caller's list show up on the next refresh, and a later null call clears that same
     * list object.
     */
    @NonNull
    public List<PosterTextHolder> posters = new ArrayList<>();

    static {
        Paladin.record(-4685644556540070202L);
    }

    /**
     * Static accessor that the inner holder uses to reach the adapter's context for the image
     * loader and the crop path lookup.
     */
    public static Context getContext(AlbumSelectAdapter albumSelectAdapter) {
        return albumSelectAdapter.context;
    }

    public AlbumSelectAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final void setPosters(List<PosterTextHolder> posters) {
        // Null empties the list instead of storing null, so getCount keeps returning a size rather
        // than failing.
        if (posters == null) {
            this.posters.clear();
        } else {
            this.posters = posters;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.posters.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.posters.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are plain positions, so they do not follow an item when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder holder;

        // A row is inflated only when there is no view to recycle. The holder is saved as the tag
        // so recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = this.inflater.inflate(Paladin.trace(R.layout.retail_health_picture_adapter_select), parent, false);
            holder = new AlbumViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AlbumViewHolder) convertView.getTag();
        }

        // An out-of-range position is logged with the size and position rather than thrown. The
        // returned row then keeps whatever it last showed, or stays blank if it was just inflated.
        if (this.posters == null || this.posters.size() <= position) {
            AppLogger.logError("addposter.AlbumSelectAdapter", "size:" + (this.posters == null ? -1 : this.posters.size()) + " position:" + position);
        } else {
            holder.bind(this.posters.get(position));
        }

        return convertView;
    }

    /**
     * Clears the shared selection and redraws every row so no check mark remains.
     */
    private void resetSelection() {
        AppointPictureSelector.getInstance().reset();
        notifyDataSetChanged();
    }


    private final class AlbumViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View bgView;
        public ImageView checkView;
        public ImageView imageView;

        public AlbumViewHolder(View view) {
            Object[] objArr = {AlbumSelectAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When the patch proxy reports a replacement for this constructor, the call is
            // dispatched there and the view lookups below are skipped.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "114378cc35170af121a68bf23c6d15a8", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "114378cc35170af121a68bf23c6d15a8");
                return;
            }
            bgView = view.findViewById(R.id.picture_bg);
            checkView = (ImageView) view.findViewById(R.id.picture_check);
            imageView = (ImageView) view.findViewById(R.id.picture_img);
            // Center crop fills the cell and cuts off the overflow instead of leaving empty bands.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        public final void bind(PosterTextHolder posterTextHolder) {
            Object[] objArr = {posterTextHolder};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "32535ab60b665e8bcef3c52ebce02954", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "32535ab60b665e8bcef3c52ebce02954");
                return;
            }
            // Only the crop output path gets disk caching turned off, so the picture at that path
            // is read again rather than served from the disk cache. Every other path keeps the
            // loader's default caching, and both branches show the same placeholder while loading
            // and on error.
            if (TextUtils.equals(posterTextHolder.text, PictureProcessController.getCropPicPath(getContext(AlbumSelectAdapter.this)))) {
                ImageRequestBuilder config = ImageLoaderConfig.createConfig();
                config.context = getContext(AlbumSelectAdapter.this);
                ImageRequestBuilder load = config.load(posterTextHolder.text);
                load.fadeEnabled = true;
                load.diskCacheEnabled = false;
                load.trimmed = true;
                load.placeholderResId = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
                load.errorResId = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
                load.into(this.imageView);
            } else {
                ImageRequestBuilder config2 = ImageLoaderConfig.createConfig();
                config2.context = getContext(AlbumSelectAdapter.this);
                ImageRequestBuilder load2 = config2.load(posterTextHolder.text);
                load2.fadeEnabled = true;
                load2.trimmed = true;
                load2.placeholderResId = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
                load2.errorResId = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
                load2.into(this.imageView);
            }
            // The selector may map picUrl to an extra path. Example: with picUrl "a" and extra
            // "b", rows "b" and "a" are both marked; with an empty extra, only row "a" is marked.
            String extra = AppointPictureSelector.getInstance().getExtra(AppointPictureSelector.getInstance().picUrl);
            if (!TextUtils.isEmpty(extra) && extra.equals(posterTextHolder.text)) {
                setViewVisibility(View.VISIBLE);
            } else if (TextUtils.equals(posterTextHolder.text, AppointPictureSelector.getInstance().picUrl)) {
                setViewVisibility(View.VISIBLE);
            } else {
                // Hiding must be explicit because rows are recycled and would otherwise keep an
                // earlier item's check mark.
                setViewVisibility(View.GONE);
            }
        }

        /**
         * 设置Check和Bg的VISIBILITY
         */
        private void setViewVisibility(int visibility) {
            bgView.setVisibility(visibility);
            checkView.setVisibility(visibility);
        }
    }
}
