/*
 * Supplies AdapterView rows of poster pictures loaded from each PosterTextHolder's text. A check
 * mark and background appear only on the row that matches the shared AppointPictureSelector
 * choice. setPosters replaces the data and refreshes, and getView recycles rows through a holder
 * stored as the view tag, passing both the position and the item to bind. The mark depends on the
 * selector's picType and picUrl as well as the row position, so the selector must be updated
 * before the adapter is refreshed for the mark to follow.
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
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public final class OnlineSelectAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Kept non-null by setPosters. A non-null list passed in is held by reference, so edits to the
     * caller's list appear on the next refresh, and a later null call clears that same list
     * object.
     */
    @NonNull
    public List<PosterTextHolder> posters = new ArrayList<>();

    static {
        Paladin.record(-8165697949467171482L);
    }

    public OnlineSelectAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public final void setPosters(List<PosterTextHolder> posters) {
        Object[] objArr = {posters};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the patch proxy reports a replacement for this method, the call is dispatched there
        // and the list is left untouched here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a86f90b6aded65f39ef73a73b0981244", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a86f90b6aded65f39ef73a73b0981244");
            return;
        }
        // Null empties the current list instead of storing null, so getCount keeps working.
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
        // Positional ids, not stable across list changes.
        return position;
    }

    /**
     * Static accessor the inner holder uses to reach the adapter's context for image requests.
     */
    public static Context getContext(OnlineSelectAdapter onlineSelectAdapter) {
        return onlineSelectAdapter.context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OnlineViewHolder holder;
        // A row is inflated only when nothing can be recycled. The holder rides on the view tag so
        // reused rows skip the lookups.
        if (convertView == null) {
            convertView = this.inflater.inflate(Paladin.trace(R.layout.retail_health_picture_adapter_select), parent, false);
            holder = new OnlineViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OnlineViewHolder) convertView.getTag();
        }

        // An out-of-range position is logged rather than thrown, and the row keeps its previous
        // content or stays blank.
        if (this.posters == null || this.posters.size() <= position) {
            AppLogger.logError("addposter.OnlineSelectAdapter", "size:" + (this.posters == null ? -1 : this.posters.size()) + " position:" + position);
        } else {
            holder.bind(position, this.posters.get(position));
        }
        return convertView;
    }

    /**
     * Clears the shared selection and redraws all rows so every mark disappears.
     */
    private void resetSelection() {
        AppointPictureSelector.getInstance().reset();
        notifyDataSetChanged();
    }


    private final class OnlineViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View bgView;
        public ImageView checkView;
        public ImageView imageView;


        public OnlineViewHolder(View view) {
            Object[] objArr = {OnlineSelectAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // A registered replacement takes over construction here, and the view lookups are
            // skipped.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1212b1da72c284fa7a3d1665610ef1a9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1212b1da72c284fa7a3d1665610ef1a9");
                return;
            }
            this.bgView = view.findViewById(R.id.picture_bg);
            this.checkView = (ImageView) view.findViewById(R.id.picture_check);
            this.imageView = (ImageView) view.findViewById(R.id.picture_img);
            // Center crop fills the cell and cuts off the overflow.
            this.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        public final void bind(int position, PosterTextHolder posterTextHolder) {
            Object[] objArr = {Integer.valueOf(position), posterTextHolder};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5dfc359881d98a3a96c74f604dd4ea52", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5dfc359881d98a3a96c74f604dd4ea52");
                return;
            }
            ImageRequestBuilder config = ImageLoaderConfig.createConfig();
            config.context = getContext(OnlineSelectAdapter.this);
            // The text goes to withUrl, and disk caching keeps the loader default for every row.
            // Loading and error states both show the same placeholder.
            ImageRequestBuilder withUrl = config.withUrl(posterTextHolder.text);

            withUrl.fadeEnabled = true;
            withUrl.trimmed = true;
            withUrl.placeholderResId = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
            withUrl.errorResId = Paladin.trace(R.drawable.retail_comment_img_load_placeholder);
            withUrl.into(this.imageView);
            // A row is marked only when its position equals picType and its text equals picUrl.
            // Example: picType 1 and picUrl "a" marks row 1 if its text is "a", while a row 0
            // holding "a" stays unmarked.
            if (position == AppointPictureSelector.getInstance().picType) {
                if (TextUtils.equals(posterTextHolder.text, AppointPictureSelector.getInstance().picUrl)) {
                    setViewVisibility(View.VISIBLE);
                } else {
                    setViewVisibility(View.GONE);
                }
            } else {
                // Explicit hiding keeps recycled rows from carrying a stale check mark.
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
