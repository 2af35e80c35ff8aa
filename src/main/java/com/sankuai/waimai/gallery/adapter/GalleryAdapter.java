/*
 * Base list adapter for an image grid that shows the real items plus one extra slot until a count
 * limit is reached. The constructor normalises the limit, and getCount combines it with the
 * subclass's getRealCount. getView recycles rows by keeping the holder from createHolder as the
 * view's tag, then passes every position, the extra slot included, to the subclass's bindView.
 * Storing and reading tasks is left to the abstract add, set, get and reset methods.
 */
package com.sankuai.waimai.gallery.adapter;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.util.ImageTask;
import com.sankuai.waimai.gallery.widget.UploadImageAdapter;

import java.util.ArrayList;

public abstract class GalleryAdapter<VH extends UploadImageAdapter.ImageViewHolder> extends BaseAdapter {

    public static final int START_INDEX = 0;
    /**
     * Sentinel that getCount checks to drop the cap; the constructor maps any non-positive limit
     * to it.
     */
    public static final int COUNT_NO_LIMIT = -100;
    public static ChangeQuickRedirect changeQuickRedirect;

    public LayoutInflater inflater;
    public ArrayList<ImageTask> imageTasks;
    public int countLimit;
    public int placeholderRes;
    @NonNull
    public GalleryConfig config;
    @NonNull
    public Activity activity;

    public GalleryAdapter(@NonNull Activity activity, @NonNull GalleryConfig config,
                          int countLimit, @DrawableRes int placeholderRes) {
        Object[] args = {activity, config, new Integer(countLimit), new Integer(placeholderRes)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports support, the whole constructor is dispatched to the redirect and
        // returns early, so none of the fields below are assigned here.
        if (PatchProxy.isSupport(args, this, redirect, false, "0c471b8e448f59767737aa517a5fd813",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0c471b8e448f59767737aa517a5fd813");
            return;
        }
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        // Limits of zero or below mean no cap: 0 or -5 both become COUNT_NO_LIMIT, while 9 stays
        // 9.
        this.countLimit = countLimit <= 0 ? COUNT_NO_LIMIT : countLimit;
        this.config = config;
        this.placeholderRes = placeholderRes;
    }

    private int getPlaceholderRes() {
        return placeholderRes;
    }

    @NonNull
    private GalleryConfig getConfig() {
        return config;
    }

    @NonNull
    private Activity getActivity() {
        return activity;
    }

    private int getCountLimit() {
        return countLimit;
    }

    @NonNull
    private LayoutInflater getInflater() {
        return inflater;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup parent);

    @NonNull
    public abstract VH createHolder(View root);

    // 实际数量加一个额外位置, 达到数量上限时不再额外加
    @Override
    public int getCount() {
        // With a limit of 3, 2 real items give 3 rows, 3 give 3, and 5 still give 3; with no
        // limit, 0 real items give 1 row.
        return COUNT_NO_LIMIT == countLimit || getRealCount() < countLimit ?
                getRealCount() + 1 : countLimit;
    }

    public abstract int getRealCount();

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private void setImageTasks(ArrayList<ImageTask> imageTasks) {
        this.imageTasks = imageTasks;
    }

    private ArrayList<ImageTask> getImageTasks() {
        return imageTasks;
    }

    public abstract void addImageTask(int position, ImageTask imageTask);

    public abstract void setImageTask(int position, ImageTask imageTask);

    public abstract void reset();

    private ImageTask findImageTask(final int position) {
        return null;
    }

    public abstract ImageTask getImageTask(int position);

    /**
     * Positions run from 0 to getCount() - 1, so while below the limit the last call has position
     * equal to getRealCount() and must be handled as the extra slot.
     */
    public abstract void bindView(final VH holder, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final VH holder;
        // A fresh row is built and its holder attached as the tag; a recycled row reuses that tag,
        // which must therefore be the VH made by createHolder.
        if (null == convertView) {
            convertView = createView(inflater, parent);
            holder = createHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        bindView(holder, position);
        return convertView;
    }

    public class ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
