/*
 * Shows album pictures in an AdapterView, one cell per PosterText whose text holds the picture
 * path, and marks the chosen picture with a background and check overlay. setItems supplies the
 * list and triggers a redraw; getView inflates or recycles a cell, keeps its views in a ViewHolder
 * stored in the view tag, and binds the item at that position. The chosen picture is read from the
 * shared PosterRefreshManager on every bind, so the adapter must be notified after that state
 * changes for the overlays to update.
 */
package com.sankuai.meituan.retail.picture.adapter;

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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.poster.model.PosterRefreshManager;
import com.sankuai.meituan.retail.poster.model.PosterText;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class AlbumSelectAdapter extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    /**
     * Held by reference, since setItems stores the caller's list without copying it.
     */
    @NonNull
    public List<PosterText> items = new ArrayList<>();

    public LayoutInflater inflater;

    static {
        Paladin.record(-1418203298019949074L);
    }

    public AlbumSelectAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    private void clearSelection() {
        PosterRefreshManager.getInstance().clear();
        notifyDataSetChanged();
    }

    /**
     * A null argument clears the held list rather than storing null, so getCount and getItem need
     * no null checks; either way the view is told to redraw.
     */
    public final void setItems(List<PosterText> items) {
        if (items == null) {
            this.items.clear();
        } else {
            this.items = items;
        }

        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // With no view to recycle, a cell is inflated and its holder put in the tag; a recycled
        // cell gets its holder back from that tag.
        if (view == null) {
            view = inflater.inflate(Paladin.trace(R.layout.retail_picture_adapter_select), parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Out-of-range positions are logged with the list size and left unbound, so a recycled
        // cell keeps showing its previous picture.
        if (items != null && items.size() > position) {
            holder.bind(items.get(position));
        } else {
            AppLogger.logError("addposter.AlbumSelectAdapter", "size:" + (items == null ? -1 : items.size()) + " position:" + position);
        }

        return view;
    }

    private final class ViewHolder {
        public View background;

        public ImageView check;

        public ImageView image;

        public ViewHolder(View view) {
            background = view.findViewById(R.id.picture_bg);
            check = (ImageView) view.findViewById(R.id.picture_check);
            image = (ImageView) view.findViewById(R.id.picture_img);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        public final void bind(PosterText data) {
            // The picture at the crop output path for this context is loaded with fade-in off;
            // apart from that, both branches share the same settings: no memory cache, disk cache
            // on, and one placeholder for loading and for errors.
            if (TextUtils.equals(data.text, PictureProcessController.getCropPicPath(AlbumSelectAdapter.getContext(AlbumSelectAdapter.this)))) {
                // 裁切图片不使用渐显
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.context = AlbumSelectAdapter.getContext(AlbumSelectAdapter.this);
                ImageConfig.Builder config = builder.loadPath(data.text);
                config.skipMemoryCache = true;
                config.fadeIn = false;
                config.useDiskCache = true;
                config.placeHolder = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
                config.error = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
                config.into(image);
            } else {
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.context = AlbumSelectAdapter.getContext(AlbumSelectAdapter.this);
                ImageConfig.Builder config = builder.loadPath(data.text);
                config.skipMemoryCache = true;
                config.useDiskCache = true;
                config.placeHolder = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
                config.error = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
                config.into(image);
            }

            // A matching extra for the selected picUrl wins and skips the URL check. Example: if
            // picUrl is "u" and its extra is "p", the item whose text is "p" is marked as chosen.
            String extra = PosterRefreshManager.getInstance().getExtra(PosterRefreshManager.getInstance().picUrl);
            if (!TextUtils.isEmpty(extra) && extra.equals(data.text)) {
                setOverlayVisibility(View.VISIBLE);
                return;
            }

            // Without a matching extra, a cell is chosen only when its path equals picUrl.
            // Otherwise it hides the overlay, so a recycled cell drops an old check mark.
            if (TextUtils.equals(data.text, PosterRefreshManager.getInstance().picUrl)) {
                setOverlayVisibility(View.VISIBLE);
            } else {
                setOverlayVisibility(View.GONE);
            }

        }

        private void setOverlayVisibility(int visibility) {
            background.setVisibility(visibility);
            check.setVisibility(visibility);
        }

    }

    /**
     * Static accessor the inner holder uses to reach the adapter's context for image loading.
     */
    public static Context getContext(AlbumSelectAdapter adapter) {
        return adapter.context;
    }

}
