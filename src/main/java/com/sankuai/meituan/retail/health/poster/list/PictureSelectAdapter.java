/*
 * Shows a set of selectable pictures, using each PosterTextHolder's text as the image source for a
 * recycled cell. A cell gets a check overlay when its text equals the source held by the
 * AppointPictureSelector singleton. setItems replaces the data and asks the widget to redraw.
 * getView inflates a cell or reuses one, keeping its ViewHolder in the view tag, and bind picks
 * the caching mode and checked state for each item. The selection itself is not stored here: cells
 * show whatever the singleton holds when they are bound.
 */
package com.sankuai.meituan.retail.health.poster.list;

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
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.health.poster.model.AppointPictureSelector;
import com.sankuai.meituan.retail.health.poster.model.PosterTextHolder;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.picture.PictureProcessController;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Never null: the constructor starts it empty, and setItems clears it instead of assigning
     * null.
     */
    @NonNull
    public List<PosterTextHolder> items;

    static {
        Paladin.record(-7829754149669603940L);
    }

    public PictureSelectAdapter(Context context) {
        this.items = new ArrayList();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null argument empties the current list in place. Otherwise the given list object itself
     * becomes the backing data with no copy, so later changes the caller makes to it show up on
     * the next redraw.
     */
    public final void setItems(List<PosterTextHolder> items) {
        if (items == null) {
            this.items.clear();
        } else {
            this.items = items;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Ids are only positions, so an item's id changes whenever items move.
     */
    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The first use of a cell inflates the layout and stores its ViewHolder in the tag.
        // Recycled cells reuse that holder, so the findViewById lookups run once per cell.
        if (convertView == null) {
            convertView = this.inflater.inflate(Paladin.trace(R.layout.retail_health_picture_adapter_select), parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.bind(this.items.get(position));
        return convertView;
    }

    private final class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View background;
        public ImageView checkView;
        public ImageView imageView;

        public ViewHolder(View view) {
            Object[] args = {PictureSelectAdapter.this, view};
            ChangeQuickRedirect redirect = ViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c367d8fc135812048af755a575fc05ca", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "c367d8fc135812048af755a575fc05ca");
                return;
            }
            this.background = view.findViewById(R.id.picture_bg);
            this.checkView = (ImageView) view.findViewById(R.id.picture_check);
            this.imageView = (ImageView) view.findViewById(R.id.picture_img);
            // CENTER_CROP fills the whole cell and trims the overflow, so pictures of different
            // aspect ratios leave no gaps.
            this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        /**
         * Items whose text is null are skipped entirely, so neither the image nor the check state
         * is set for them.
         */
        public final void bind(PosterTextHolder item) {
            if (item.text != null) {
                // The picture at the crop path is loaded with memory caching off, so each bind
                // reads it again instead of reusing a cached bitmap. Every other picture may come
                // from the memory cache. Both branches fade in and show the same placeholder while
                // loading.
                if (TextUtils.equals(item.text, PictureProcessController.getCropPicPath(PictureSelectAdapter.this.context))) {
                    ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                    builder.context = PictureSelectAdapter.this.context;
                    ImageConfig.Builder request = builder.load(item.text);
                    request.fade = true;
                    request.memoryCache = false;
                    request.placeholderEnabled = true;
                    request.placeholderRes = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
                    request.into(this.imageView);
                } else {
                    ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                    builder.context = PictureSelectAdapter.this.context;
                    ImageConfig.Builder request = builder.load(item.text);
                    request.fade = true;
                    request.placeholderEnabled = true;
                    request.memoryCache = true;
                    request.placeholderRes = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
                    request.into(this.imageView);
                }
                // A cell is checked when its text equals the singleton's source, for example when
                // both hold the same path. 0 is View.VISIBLE and 8 is View.GONE.
                String selected = AppointPictureSelector.getInstance().source;
                if (TextUtils.equals(item.text, selected)) {
                    setCheckVisibility(0);
                } else {
                    setCheckVisibility(8);
                }
            }
        }

        /**
         * The background and the check icon always share one visibility, so the overlay appears or
         * disappears as a unit.
         */
        private void setCheckVisibility(int visibility) {
            this.background.setVisibility(visibility);
            this.checkView.setVisibility(visibility);
        }
    }
}
