/*
 * Shows a pager of local images in one of two modes chosen by an intent extra. In delete mode the
 * caller's image list can be trimmed one page at a time. In select mode an album's images are
 * shown with a checkbox, bounded by a count limit and a minimum size. isFullScreen reads the mode,
 * and initViews, initData and setListeners branch on it. Page changes feed onCurrentChange, which
 * syncs the checkbox or the position counter. Back returns RESULT_OK with either the selections or
 * the images left after deletion.
 */
package com.sankuai.waimai.gallery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.adapter.LocalImagePreviewAdapter;
import com.sankuai.waimai.gallery.api.DialogProvider;
import com.sankuai.waimai.gallery.api.GalleryApi;
import com.sankuai.waimai.gallery.util.ImageUtil;
import com.sankuai.waimai.gallery.util.GalleryAlbums;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

/**
 * 本地相册预览
 * 该预览有两个用途: 删除; 选择
 */
public class LocalImagePreviewActivity extends ImagePreviewActivity {
    public static final String TAG = LocalImagePreviewActivity.class.getSimpleName();

    // 用于区分可见内容
    public static final String INTENT_MODE = "mode";
    /**
     * Delete mode shows the position counter and delete button; select mode shows the checkbox and
     * is the only full-screen mode.
     */
    public static final int MODE_DELETE = 1;
    public static final int MODE_SELECT = 2;

    public int mMode = MODE_SELECT; // 默认是可多选模式

    // 选择模式下的数量限制和已选图片
    public static final String INTENT_IMAGE_COUNT_LIMIT = "image_count_limit";
    /**
     * The same key carries the incoming selections and the outgoing result list in both modes.
     */
    public static final String INTENT_SELECTED_IMAGES = "selected_images";

    // 用于区分选择模式的变量
    public static final String INTENT_BUCKET_ID = "bucket_id";

    /**
     * Filled by readImagesFromIntent or readBucketImagesFromIntent; onCurrentChange and the click
     * handlers read pages back from it by pager index.
     */
    public LocalImagePreviewAdapter mImagePreviewAdapter;

    public Context mContext = this;

    /**
     * The "current_img_path" extra holds a page index, not a path; readCurrentPosition reads it
     * back as an int defaulting to 0.
     */
    public static void showDelete(Activity activity, int requestCode, ArrayList<String> images, int currentPosition, GalleryConfig configuration) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/local/image/preview")
                .putInt(INTENT_MODE, MODE_DELETE)
                .putSerializable("images", images)
                .putInt("current_img_path", currentPosition)
                .putConfiguration("preview_configuration", configuration)
                .startForResult(activity, requestCode);
    }

    /**
     * The bucket id is required: readBucketImagesFromIntent fails initData when it is absent,
     * while a countLimit of zero or less means no limit.
     */
    public static void showSelectAlbum(Activity activity, int requestCode, int bucketId, ArrayList<String> selectedImages, int currentPosition, int countLimit, GalleryConfig configuration, String url) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/local/image/preview")
                .putInt(INTENT_MODE, MODE_SELECT)
                .putInt(INTENT_BUCKET_ID, bucketId)
                .putSerializable(INTENT_SELECTED_IMAGES, selectedImages)
                .putInt("current_img_path", currentPosition)
                .putInt(INTENT_IMAGE_COUNT_LIMIT, countLimit)
                .putConfiguration("preview_configuration", configuration)
                .putString("image_url", url)
                .startForResult(activity, requestCode);
    }

    @Override
    public void onBackPressed() {
        // Back press never cancels; it returns RESULT_OK with the current list like the back
        // button does.
        finishWithSelection();
    }

    /**
     * In select mode the result is the selection list, so pages that were never checked are left
     * out. In delete mode it is whatever the adapter still holds after deletions, possibly empty.
     */
    private void finishWithSelection() {
        Intent result = new Intent();
        if(mMode == MODE_SELECT) {
            result.putExtra(INTENT_SELECTED_IMAGES, mSelections.list);
        } else {
            result.putExtra(INTENT_SELECTED_IMAGES, this.mImagePreviewAdapter.items);
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public boolean isFullScreen(@NonNull Intent intent) {
        // mMode is assigned here from the intent, so the other setup methods branching on mMode
        // see the requested mode only after this has run.
        mMode = intent.getIntExtra(INTENT_MODE, mMode);
        return mMode == MODE_SELECT;
    }

    @Override
    public void initViews() {
        // initData's read methods call setItems on this adapter, so it must exist before they run.
        mImagePreviewAdapter = new ImagePreviewAdapterImpl(this, mConfiguration);
        mViewPager.setAdapter(mImagePreviewAdapter);
        // The alpha becomes an 8-bit channel by truncation: select gives (int)(0.5 * 255) = 127,
        // delete gives (int)(0.9 * 255) = 229, so delete mode's bar is nearly opaque.
        float alpha = mMode == MODE_SELECT ? 0.5f : 0.9f;
        mActionBar.setBackgroundColor(Color.argb((int)(alpha * 255), 0, 0, 0));
        mBackImageView.setImageResource(R.drawable.ic_actionbar_back);
        mIndicator.setVisibility(View.GONE);
        mActionBar.setVisibility(View.VISIBLE);
        mTxtCurrent.setVisibility(mMode == MODE_DELETE ? View.VISIBLE : View.GONE);
        mCheckBox.setVisibility(mMode == MODE_SELECT ? View.VISIBLE : View.GONE);
        mDelete.setVisibility(mMode == MODE_DELETE ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean initData(@NonNull Intent intent) {
        // Select mode needs the bucket's images before the selections are applied, and either
        // failure makes initData return false.
        if(mMode == MODE_SELECT) {
            if(!readBucketImagesFromIntent(intent))
                return false;
            if(!readCountLimitAndSelections(intent))
                return false;
            onSelectionChange();
        } else {
            if(!readImagesFromIntent(intent))
                return false;
        }
        // The position is applied to the pager and then pushed through onCurrentChange so the
        // checkbox or counter matches the first page.
        int position = readCurrentPosition(intent);
        onCurrentChange(position);
        return true;
    }

    @Override
    public void setListeners() {
        findViewById(R.id.view_back_image_preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finishWithSelection();
            }
        });
        // Only the control visible in the current mode gets a listener.
        if(mMode == MODE_SELECT) {
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCheckClick();
                }
            });
        } else {
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeleteClick();
                }
            });
        }

        // Only onPageSelected matters: each settled page refreshes the checkbox state or the
        // counter.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onCurrentChange(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Besides answering, this shows the limit toast when the limit is hit, so callers must not
     * call it twice per click.
     */
    private boolean reachLimit() {
        // 未设置数量限制时不会达到上限
        if(mCountLimit == -100)
            return false;
        // With a limit of 9 and 9 images already selected, 9 >= 9 makes a new check fail; with 8
        // selected it passes.
        boolean reachLimit = mSelections.list.size() >= mCountLimit;
        if(reachLimit)
            ToastUtils2.showToast(mContext, mContext.getString(R.string.gallery_comment_image_limit, mCountLimit));
        return reachLimit;
    }

    /**
     * The checkbox has already toggled when this runs, so a rejected check is reverted with
     * setChecked(false); unchecking skips both guards.
     */
    private void onCheckClick() {
        boolean checked = mCheckBox.isChecked();
        //判断设置最小尺寸限制
        int min = mConfiguration.minImageSize;
        // The size check runs before the limit check, so a too-small image shows only the size
        // toast. A minimumImageSize of 0 or less disables it.
        if (checked && min > 0 && !ImageUtil.isValidSizeImage(mUrl, min, min)) {
            ToastUtils2.showToast(mContext, getString(R.string.size_too_small));
            mCheckBox.setChecked(false);
            return;
        }
        if(checked && reachLimit()) {
            mCheckBox.setChecked(false);
            return;
        }
        int position = mViewPager.getCurrentItem();

        String currentFilePath = (String) mImagePreviewAdapter.getItem(position);
        // The pager index maps to the adapter item, and onSelectionChange runs only when
        // setSelected returns true.
        if(mSelections.setSelected(currentFilePath, checked)) {
            onSelectionChange();
        }
    }

    private void onDeleteClick() {
        // Without a registered dialog provider the page is deleted at once with no confirmation.
        // With one, deletion happens only from the confirm button's callback; cancel passes a null
        // listener.
        DialogProvider dialogProvider = GalleryApi.getDialogProvider();
        if(dialogProvider == null) {
            doOnDeleteClick();
        } else {
            dialogProvider.show(mContext, "", getString(R.string.gallery_confirm_delete), getString(R.string.gallery_delete), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    doOnDeleteClick();
                }
            }, getString(R.string.gallery_cancel), null);
        }
    }

    private void doOnDeleteClick() {
        // The page is removed by its current pager index, then the adapter is notified so the
        // pager rebuilds its pages.
        int position = mViewPager.getCurrentItem();
        mImagePreviewAdapter.delete(position);
        mImagePreviewAdapter.notifyDataSetChanged();
        // Deleting the last image ends the activity with an empty list as the result.
        if (mImagePreviewAdapter.isEmpty()) {
            finishWithSelection();
        } else {
            // The current item is read again rather than reusing the old position, because the
            // pager may have moved after the data set changed.
            onCurrentChange(mViewPager.getCurrentItem());
        }
    }

    private void onCurrentChange(int position) {
        if(mMode == MODE_SELECT) {
            Object item = mImagePreviewAdapter.getItem(position);
            boolean selected = mSelections.contains((String) item);
            mCheckBox.setChecked(selected);
        } else {
            int total = mImagePreviewAdapter.getCount();
            // The counter is 1-based: position 0 of 5 images shows "1/5".
            mTxtCurrent.setText(String.valueOf(position + 1) + "/" + total);
        }
    }

    private void onSelectionChange() {

    }

    /**
     * A ClassCastException is logged and reported, leaving items null so the method returns false;
     * an empty list fails the same way.
     */
    private boolean readImagesFromIntent(Intent intent) {
        ArrayList<String> items = null;
        try {
            items = (ArrayList<String>)intent.getSerializableExtra("images");
        } catch (ClassCastException e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
        if(items == null || items.isEmpty())
            return false;
        mImagePreviewAdapter.setItems(items);
        mImagePreviewAdapter.notifyDataSetChanged();
        return true;
    }

    private boolean readBucketImagesFromIntent(Intent intent) {
        // -100 is the default used when no bucket id was passed, which fails initData.
        int bucketId = intent.getIntExtra(INTENT_BUCKET_ID, -100);
        if(bucketId == -100)
            return false;
        ArrayList<String> images;
        // -1 表示全部图片
        if(bucketId == -1) {
            images = GalleryAlbums.loadAllImages(this);
        } else {
            images = GalleryAlbums.loadBucketImages(this, bucketId, "dj-0000000000000000");
        }
        // A bucket that yields no images fails initData as well.
        if(images == null || images.isEmpty()) {
            return false;
        }
        mImagePreviewAdapter.setItems(images);
        mImagePreviewAdapter.notifyDataSetChanged();
        return true;
    }

    private boolean readCountLimitAndSelections(Intent intent) {
        int countLimit = intent.getIntExtra(INTENT_IMAGE_COUNT_LIMIT, -100);
        // Any limit of zero or less is stored as -100, the value reachLimit treats as no limit.
        mCountLimit = countLimit > 0 ? countLimit : -100;
        try {
            ArrayList<String> selectedImages = (ArrayList<String>)intent.getSerializableExtra(INTENT_SELECTED_IMAGES);
            // 未传入已选图片时为null, 此时不做处理
            if(selectedImages != null) {
                // When the caller already passes more selections than the limit allows, initData
                // fails instead of truncating the list.
                if(mCountLimit != -100 && selectedImages.size() > mCountLimit)
                    return false;
                mSelections.addAll(selectedImages);
            }
        } catch (ClassCastException e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
            return false;
        }
        return true;
    }

    private int readCurrentPosition(Intent intent) {
        // The default index 0 opens the first page when the caller passed none.
        int position = intent.getIntExtra("current_img_path", 0);
        mViewPager.setCurrentItem(position);
        return position;
    }

    private class ImagePreviewAdapterImpl extends LocalImagePreviewAdapter {
        public ImagePreviewAdapterImpl(Context context, GalleryConfig configuration) {
            super(context, configuration);
        }

        @Override
        public final void onViewTap(View view, float x, float y) {
            // A tap on an image toggles the action bar between visible and gone.
            mActionBar.setVisibility(mActionBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
