/*
 * Shows online pictures in an AdapterView, one cell per PosterText whose text is loaded as the
 * image source, and marks the chosen picture with a background and check overlay. setItems and
 * clearSelection both end in notifyDataSetChanged, and each first offers the call to PatchProxy,
 * returning early when PatchProxy handles it. getView recycles cells through a ViewHolder kept in
 * the view tag and binds by position. Binding needs the position because selection here depends on
 * the shared PosterRefreshManager's picIndex as well as its picUrl.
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
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.poster.model.PosterRefreshManager;
import com.sankuai.meituan.retail.poster.model.PosterText;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class OnlineSelectAdapter extends BaseAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Context context;

    @NonNull
    public List<PosterText> items = new ArrayList<>();

    public LayoutInflater inflater;

    static {
        Paladin.record(-2567012812799553568L);
    }

    public OnlineSelectAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Resets the shared selection state, then redraws so the cells re-read it.
     */
    public void clearSelection() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = OnlineSelectAdapter.changeQuickRedirect;
        // 热修复补丁分发
        if (PatchProxy.isSupport(args, this, redirect, false, "327afacf341066d4ce0d98e2c6e2794b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "327afacf341066d4ce0d98e2c6e2794b");
            return;
        }
        PosterRefreshManager.getInstance().clear();
        notifyDataSetChanged();
    }

    public final void setItems(List<PosterText> items) {
        Object[] args = {items};
        ChangeQuickRedirect redirect = OnlineSelectAdapter.changeQuickRedirect;
        // 热修复补丁分发
        if (PatchProxy.isSupport(args, this, redirect, false, "eb9778a5aaffdbf596b5e3053a579293",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "eb9778a5aaffdbf596b5e3053a579293");
            return;
        }
        // A null list clears the held one instead of storing null; a non-null list is kept by
        // reference, not copied.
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
        // Inflates a cell only when none is offered for recycling, and stores its holder in the
        // tag for later reuse.
        if (view == null) {
            view = inflater.inflate(Paladin.trace(R.layout.retail_picture_adapter_select), parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Positions past the end are logged with the size and left unbound, so a recycled cell
        // keeps its old content.
        if (items != null && items.size() > position) {
            holder.bind(position, items.get(position));
        } else {
            AppLogger.logError("addposter.OnlineSelectAdapter", "size:" + (items == null ? -1 : items.size()) + " position:" + position);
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

        /**
         * The source goes through load rather than loadPath, and fadeIn is left at the config's
         * default. Memory cache is skipped, disk cache is on, and one placeholder covers both
         * loading and errors.
         */
        public final void bind(int position, PosterText data) {
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = OnlineSelectAdapter.getContext(OnlineSelectAdapter.this);
            ImageConfig.Builder config = builder.load(data.text);
            config.skipMemoryCache = true;
            config.useDiskCache = true;
            config.placeHolder = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
            config.error = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
            config.into(image);

            // The overlay needs both the index and the URL to match. Example: with picIndex 2 and
            // picUrl "u", the item at position 2 is marked only if its text is "u"; another item
            // with text "u" at position 5 stays unmarked.
            if (position != PosterRefreshManager.getInstance().picIndex) {
                setOverlayVisibility(View.GONE);
                return;
            }

            // Hiding the overlay in every non-matching case keeps recycled cells from carrying a
            // stale check mark.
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
     * Static accessor the holder uses to give the image loader the adapter's context.
     */
    public static Context getContext(OnlineSelectAdapter adapter) {
        return adapter.context;
    }

}
