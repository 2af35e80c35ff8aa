/*
 * Backs a grid of image thumbnails from file paths. When imageSourceType is 0 it puts a camera
 * cell before the images, and the user can select images with checkboxes. Selected paths live in a
 * UniqueList, and every holder built in getView adds itself to the shared holders set. Scroll
 * callbacks walk that set to start thumbnail decoding, or to cancel it while the list moves.
 * Decoded bitmaps go into an LruCache keyed by path, so a rebind can show them at once. Subclasses
 * handle the image, checkbox and camera clicks.
 */
package com.sankuai.waimai.gallery.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.util.ImageUtil;
import com.sankuai.waimai.gallery.util.UniqueList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public abstract class ImageSelectAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "ImageSelectAdapter";
    public GalleryConfig mConfig;
    /**
     * 屏幕图片
     */
    @NonNull
    public ArrayList<String> mImagePaths;
    /**
     * 已选中的图片
     */
    public UniqueList<String> mSelectionManager;
    public boolean loadPending;
    public Set<ImageViewHolder> holders;
    public LruCache<String, Bitmap> bitmapCache;
    public Context mContext;
    public LayoutInflater mInflater;

    public ImageSelectAdapter(Context context, GalleryConfig config) {
        // Starts true so that the first onScroll with visible rows starts loading without waiting
        // for the user to scroll.
        loadPending = true;
        mImagePaths = new ArrayList<>();
        mSelectionManager = new UniqueList<>();
        holders = new HashSet<>();
        mConfig = config;
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // Cache capacity is in bytes, because sizeOf below counts bitmap bytes; a 268435456-byte
        // heap gives a 33554432-byte (32 MB) cache.
        final int memClass = (int) Runtime.getRuntime().maxMemory();
        final int cacheSize = memClass / 8;
        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {

            // Weighs each entry by its pixel bytes, so eviction follows memory use; a 200x200
            // ARGB_8888 bitmap counts as 160000.
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return getByteSize(key, value);
            }

            private int getByteSize(String path, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /**
     * 设置新的数据并更新
     *
     * @param urls 图片路径的list
     */
    private void setImages2(ArrayList<String> urls, boolean notifyNow) {
        // Setting the flag again makes the next onScroll with visible rows load the new paths.
        // Null empties the current list in place; otherwise the caller's list object itself
        // becomes the data.
        loadPending = true;
        if (urls == null) {
            mImagePaths.clear();
        } else {
            mImagePaths = urls;
        }
        if (notifyNow) {
            notifyDataSetChanged();
        }
    }

    /**
     * 图片选中的数量
     *
     * @return int
     */
    public final int getSelectedCount() {
        return mSelectionManager.list.size();
    }

    /**
     * 已选中的图片
     *
     * @return ArrayList<String>
     */
    public final ArrayList<String> getSelectedPaths() {
        // Returns the internal list, not a copy, so any change the caller makes alters the
        // selection.
        return mSelectionManager.list;
    }

    private void updateSelection(String url, boolean selected) {
        // Refreshes views only when setSelected returns true.
        if (mSelectionManager.setSelected(url, selected)) {
            notifyDataSetChanged();
        }
    }

    public final void replaceSelection(Collection<String> urls) {
        // Null means an empty selection; views are refreshed in every case.
        mSelectionManager.clear();
        if (urls != null) {
            mSelectionManager.addAll(urls);
        }
        notifyDataSetChanged();
    }

    private void clearSelection() {
        mSelectionManager.clear();
        notifyDataSetChanged();
    }

    public abstract void onImageClick(int position, String url);

    public abstract void onContentClick();

    /**
     * 选中框被点击或取消
     *
     * @param checkBox Selection CheckBox
     * @param selected 选中与否
     * @param position 图片下标
     * @param url      图片路径
     */
    public abstract void onCheckChanged(CheckBox checkBox, boolean selected, int position, String url);

    @Override
    public int getCount() {
        // With a camera cell (type 0), position 0 is extra, so 5 paths give 6 cells; any type
        // other than 0 or 1 is logged and counted like type 1.
        if (mConfig.imageSourceType == 0) {
            return mImagePaths.size() + 1;
        } else if (mConfig.imageSourceType == 1) {
            return mImagePaths.size();
        } else {
            Log.e(TAG, "mConfig.imageSourceType == GalleryView.IMAGE_SOURCE_CAMERA ! Insane !");
            return mImagePaths.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return resolvePath(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private String getImagePath(int i) {
        return resolvePath(i);
    }

    /**
     * Maps a grid position to a path: for type 0, position 0 gives "" and position 3 gives
     * mImagePaths.get(2); other types index directly.
     */
    private String resolvePath(int i) {
        String imagePath;
        if (mConfig.imageSourceType == 0) {
            if (i == 0) {
                imagePath = "";
            } else {
                imagePath = mImagePaths.get(i - 1);
            }
        } else if (mConfig.imageSourceType == 1) {
            imagePath = mImagePaths.get(i);
        } else {
            Log.e(TAG, "mConfig.imageSourceType == GalleryView.IMAGE_SOURCE_CAMERA ! Insane !");
            imagePath = mImagePaths.get(i);
        }
        return imagePath;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder mHolder;
        // A holder is made only when a view is inflated, so each item view has exactly one holder,
        // reached later through the view's tag.
        if (convertView == null) {
            convertView = mInflater.inflate(Paladin.trace(R.layout.gallery_comment_image_adapter_select), parent, false);
            mHolder = new ImageViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ImageViewHolder) convertView.getTag();
        }

        mHolder.bind(position, resolvePath(position));
        return convertView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle starts decoding for holders that still have a path; any other state cancels tasks
        // in flight. A cancelled task does not reach onPostExecute, so the holder keeps its path
        // and is retried at the next idle.
        if (scrollState == SCROLL_STATE_IDLE) {
            loadAllImages();
        } else {
            cancelLoading();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Covers the first display, when no scroll-state change has happened yet; the flag stops
        // later scroll events from repeating this.
        if (loadPending && visibleItemCount > 0) {
            loadAllImages();
            loadPending = false;
        }
    }

    private void loadAllImages() {
        // Walks every holder ever created, not just the visible ones; holders with no pending path
        // skip the load.
        for (ImageViewHolder holder : holders) {
            holder.loadImage();
        }
    }

    private void cancelLoading() {
        for (ImageViewHolder h : holders) {
            if (h.loadTask != null) {
                h.loadTask.cancel(false);
                h.loadTask = null;
            }
        }
    }

    private long getCacheSize2() {
        // The sum of sizeOf values, which is bytes.
        return bitmapCache.size();
    }

    private final class ImageViewHolder implements View.OnClickListener {

        public ImageView imageView;
        public CheckBox checkBox;
        public View maskView;

        /**
         * Path still waiting to be decoded; null when the cached bitmap is shown, on the camera
         * cell, or once a load has finished.
         */
        public String path;
        public LoadImageTask loadTask;

        public ImageViewHolder(View itemView) {
            maskView = itemView.findViewById(R.id.mask_image_select);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_image_select);
            checkBox.setCompoundDrawablesWithIntrinsicBounds(mConfig.imageSelectedIcon, 0, 0, 0);
            imageView = (ImageView) itemView.findViewById(R.id.img_image_select);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            holders.add(this);
        }

        public final void bind(final int position, final String imagePath) {
            // For type 0 the callbacks get position - 1, which is the index into mImagePaths and
            // not the grid position.
            if (mConfig.imageSourceType == 0) {
                if (position == 0) {
                    showCameraIcon();
                } else {
                    bindImage(imagePath, position - 1);
                }
            } else if (mConfig.imageSourceType == 1) {
                bindImage(imagePath, position);
            } else {
                Log.e(TAG, "mConfig.imageSourceType == GalleryView.IMAGE_SOURCE_CAMERA ! Insane !");
                bindImage(imagePath, position);
            }
        }

        /**
         * 通用图片的展示
         */
        private void bindImage(final String imagePath, final int position) {
            Bitmap cacheImage;
            // Checked here because LruCache.get throws on a null key.
            if (imagePath == null) {
                cacheImage = null;
            } else {
                cacheImage = bitmapCache.get(imagePath);
            }
            // A cache hit shows the bitmap and clears path so loadImage skips it; a miss shows the
            // placeholder and stores the path for a later decode.
            if (cacheImage != null) {
                showBitmap(cacheImage);
                this.path = null;
            } else {
                setImageRes(mConfig.imagePlaceHolder);
                this.path = imagePath;
            }
            // The mask and checkbox show the selection, but a tap does not change it here; the
            // subclass updates it through onCheckChanged.
            boolean isSelected = mSelectionManager.contains(imagePath);
            maskView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(isSelected);
            // A new listener on each bind captures the current position and path, since the view
            // is reused. By the time it runs the click has already toggled the box, so isChecked
            // is the new state.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCheckChanged(checkBox, checkBox.isChecked(), position, imagePath);
                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(position, imagePath);
                }
            });
        }

        /**
         * The camera cell has no checkbox or mask; its click goes to this holder's onClick and so
         * to onContentClick, and clearing path stops any decode.
         */
        private void showCameraIcon() {
            checkBox.setVisibility(View.GONE);
            maskView.setVisibility(View.GONE);
            imageView.setOnClickListener(this);
            setImageRes(mConfig.cameraIcon);
            path = null;
        }

        /**
         * Resource icons use CENTER_INSIDE, while decoded bitmaps use CENTER_CROP.
         */
        private void setImageRes(int res) {
            imageView.setImageResource(res);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }

        private void showBitmap(Bitmap bitmap) {
            if (bitmap == null) {
                // A failed decode leaves the placeholder in place.
                return;
            }
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        public final void loadImage() {
            // Null or empty path means nothing to load; otherwise a new task runs on the shared
            // thread pool and is kept in loadTask so scrolling can cancel it.
            if (!TextUtils.isEmpty(path)) {
                loadTask = new LoadImageTask();
                loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
            }
        }

        private void cancelLoad() {
            // cancel(false) does not interrupt a decode already running; path is kept, so a later
            // loadImage can retry.
            if (loadTask != null) {
                loadTask.cancel(false);
                loadTask = null;
            }
        }

        @Override
        public final void onClick(View v) {
            onContentClick();
        }

        /**
         * Decodes and caches on a background thread, then shows the result on the main thread.
         */
        final protected class LoadImageTask extends AsyncTask<String, Void, Bitmap> {
            public String path;

            @Override
            protected Bitmap doInBackground(String... params) {
                return decodePaths(params);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // Clearing both task and path marks the holder as done, so the next idle does not
                // decode it again.
                loadTask = null;
                showBitmap(bitmap);
                ImageViewHolder.this.path = null;
            }

            private Bitmap decodePaths(String... params) {
                path = params[0];
                Bitmap bitmap = decodeThumbnail();
                if (bitmap != null) {
                    // Only successful decodes are cached, under the same path key that bindImage
                    // looks up.
                    bitmapCache.put(params[0], bitmap);
                }
                return bitmap;
            }

            private Bitmap decodeThumbnail() {
                // Square target size from ImageUtil for the column count, which falls back to 3
                // when the config is missing or the count is not positive.
                int size = ImageUtil.getCompressBitmapSize(mContext, mConfig != null && mConfig.selectLineCount > 0 ? mConfig.selectLineCount : 3);
                return ImageUtil.getResizedBitmap(path, size, size);
            }

            private void postResult(Bitmap result) {
                // Does the same steps as onPostExecute: drops the task, shows the bitmap and
                // clears the pending path.
                super.onPostExecute(result);
                loadTask = null;
                showBitmap(result);
                ImageViewHolder.this.path = null;
            }
        }
    }
}
