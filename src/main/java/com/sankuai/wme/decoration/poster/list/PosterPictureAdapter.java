/*
 * Feeds an AdapterView with rows of pictures taken from a list of DecorationItem, each row showing
 * the item's image plus a check mark and background when that item matches the currently appointed
 * picture. getView recycles row views through a PictureViewHolder stored in the view's tag, and
 * the holder's bind does the image loading and the check toggling. getCount, getItem and getView
 * all read the public items list directly, so any change to it must be followed by
 * notifyDataSetChanged. The holder reaches the outer Context through the static getContext
 * accessor when it builds image requests.
 */
package com.sankuai.wme.decoration.poster.list;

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
import com.sankuai.wme.decoration.model.AppointPictureState;
import com.sankuai.wme.decoration.model.DecorationItem;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.picture.PictureProcessController;

import java.util.ArrayList;
import java.util.List;

public final class PosterPictureAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3477281367926639429L);
    }

    /**
     * NonNull marks this list as never null; setItems keeps that true by clearing the list rather
     * than assigning null.
     */
    @NonNull
    public List<DecorationItem> items = new ArrayList<>();
    public Context context;
    public LayoutInflater inflater;

    /**
     * Static accessor that the inner holder uses to reach the outer adapter's Context when
     * building image requests.
     */
    public static Context getContext(PosterPictureAdapter adapter) {
        return adapter.context;
    }

    private PosterPictureAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A null argument empties the current list in place, so items never becomes null, but the list
     * passed in earlier is cleared too. A non-null list is kept by reference, not copied, so later
     * edits by the caller appear after the next notifyDataSetChanged.
     */
    private void setItems(List<DecorationItem> newItems) {
        if (PatchProxy.isSupport(new Object[]{newItems}, this, changeQuickRedirect, false, "99d11f8b2807aceec0f2671dfe340fa4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newItems}, this, changeQuickRedirect, false, "99d11f8b2807aceec0f2671dfe340fa4");
            return;
        }
        if (newItems == null) {
            items.clear();
        } else {
            this.items = newItems;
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
    public final long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PictureViewHolder holder = null;
        // On first use a row view is inflated and given a new holder through setTag; a recycled
        // convertView already carries its holder, so the findViewById lookups run once per row
        // view rather than once per bind.
        if (convertView == null) {
            // Passing parent with attachToRoot false lets the layout params resolve against the
            // list without adding the view to it, since the AdapterView adds the view itself.
            convertView = inflater.inflate(Paladin.trace(R.layout.picture_adapter_select), parent, false);
            holder = new PictureViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PictureViewHolder) convertView.getTag();
        }
        holder.bind(items.get(position));
        return convertView;
    }

    /**
     * Caches the three child views of one row so bind can update them without repeated lookups.
     */
    private final class PictureViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView checkView;
        public View bgView;
        public ImageView imageView;

        public PictureViewHolder(View inflate) {
            if (PatchProxy.isSupport(new Object[]{PosterPictureAdapter.this, inflate}, this, changeQuickRedirect, false, "fb817d4f23655dc0961038041c1a57ee", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{PosterPictureAdapter.this, inflate}, this, changeQuickRedirect, false, "fb817d4f23655dc0961038041c1a57ee");
                return;
            }
            bgView = inflate.findViewById(R.id.picture_bg);
            checkView = (ImageView) inflate.findViewById(R.id.picture_check);
            imageView = (ImageView) inflate.findViewById(R.id.picture_img);
            // CENTER_CROP scales the picture to cover the whole view and crops the overflow, so
            // pictures of any aspect ratio fill the slot the same way.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }


        /**
         * An item with a null name loads no image; the row is cleared and its check hidden.
         */
        public final void bind(DecorationItem item) {
            if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "beab12338b223ff416411ed33b59c5d5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "beab12338b223ff416411ed33b59c5d5");
                return;
            }
            if (item.name == null) {
                imageView.setImageDrawable(null);
                setVisibility(View.GONE);
                return;
            }
            // The two load branches differ only in skipMemoryCache. The path returned by
            // getCropPicPath may be served from the memory cache, while every other path skips the
            // memory cache and relies on the disk cache or the source.
            if (TextUtils.equals(item.name, PictureProcessController.getCropPicPath(getContext(PosterPictureAdapter.this)))) {
                ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
                imageRequestBuilder.context = getContext(PosterPictureAdapter.this);
                ImageConfig.ImageRequestBuilder imageRequestBuilder1 = imageRequestBuilder.load(item.name);
                imageRequestBuilder1.crossFade = true;
                imageRequestBuilder1.skipMemoryCache = false;
                imageRequestBuilder1.useDiskCache = true;
                imageRequestBuilder1.placeholderResId = Paladin.trace(R.drawable.comment_img_load_placeholder);
                imageRequestBuilder1.into(imageView);
            } else {
                ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
                imageRequestBuilder.context = getContext(PosterPictureAdapter.this);
                ImageConfig.ImageRequestBuilder imageRequestBuilder1 = imageRequestBuilder.load(item.name);
                imageRequestBuilder1.crossFade = true;
                imageRequestBuilder1.useDiskCache = true;
                imageRequestBuilder1.skipMemoryCache = true;
                imageRequestBuilder1.placeholderResId = Paladin.trace(R.drawable.comment_img_load_placeholder);
                imageRequestBuilder1.into(imageView);
            }
            // The check mark and background show only for the item whose name equals the title
            // held by the AppointPictureState singleton. Hiding them for every other row also
            // resets a recycled row that was checked before.
            String pictureLevel = AppointPictureState.getInstance().title;
            if (TextUtils.equals(item.name, pictureLevel)) {
                setVisibility(View.VISIBLE);
            } else {
                setVisibility(View.GONE);
            }
        }

        /**
         * Applies one visibility value to both the background and the check mark, so the two
         * always appear and disappear together.
         */
        private void setVisibility(int visibility) {
            if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "bc0e6d42e51a61d623899022addf5ab9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "bc0e6d42e51a61d623899022addf5ab9");
                return;
            }
            bgView.setVisibility(visibility);
            checkView.setVisibility(visibility);
        }
    }
}
