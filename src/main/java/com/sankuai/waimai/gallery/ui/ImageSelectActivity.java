/*
 * A full-screen picker that lets the user choose device images or take one photo, then returns the
 * chosen paths to the caller. onCreate resolves a GalleryConfig from saved state, then from the
 * intent, then from a SELECT_TYPE extra. It then runs initViews and initData in that order,
 * because initData relies on the adapters and views that initViews creates. SelectImageAdapter
 * applies the count limit, format and size checks to each selection. Preview and camera results
 * come back through onActivityResult. The finish button sends the selection under
 * INTENT_SELECTED_IMAGES. mAlbumStatus is shared by the album-panel methods, so a panel animation
 * must end before another can start.
 */
package com.sankuai.waimai.gallery.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.ImageUploadTaskFactory;
import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.adapter.AlbumAdapter;
import com.sankuai.waimai.gallery.adapter.ImageSelectAdapter;
import com.sankuai.waimai.gallery.api.DialogProvider;
import com.sankuai.waimai.gallery.api.GalleryApi;
import com.sankuai.waimai.gallery.util.AnimationListenerAdapter;
import com.sankuai.waimai.gallery.util.ApplicationUtil;
import com.sankuai.waimai.gallery.util.GalleryAlbums;
import com.sankuai.waimai.gallery.util.ImageUtil;
import com.sankuai.waimai.gallery.util.MediaFileUtils;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import meituan.permission.PermissionCallback;
import meituan.permission.PermissionChecker2;
import meituan.permission.PermissionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 相册图片选择
 */
@Keep
public class ImageSelectActivity extends Activity implements View.OnClickListener {
    /**
     * The same key holds the GalleryConfig both in the launch intent and in the saved-instance
     * bundle.
     */
    public static final String EXTRA_CONFIGURATION = "gallery_configuration";
    /**
     * Read only when no GalleryConfig was supplied: "camera" maps to imageSourceType 2, "gallery"
     * to 1, and anything else or a missing value to 0.
     */
    public static final String SELECT_TYPE = "select_type";
    public static final String SELECT_TYPE_CAMERA = "camera";
    public static final String SELECT_TYPE_GALLERY = "gallery";
    // 默认的图片大小,宽\高\都是640
    public static final int IMAGE_REQ_HEIGHT = 640;
    /**
     * Passed to ImageUtil.validateImageOrientation after a photo is taken, height first and then
     * width.
     */
    public static final int IMAGE_REQ_WIDTH = 640;
    /**
     * Key for the ArrayList of selected paths, used both in this activity's result and in the
     * preview activity's result.
     */
    public static final String INTENT_SELECTED_IMAGES = "selected_images";
    /**
     * Read by getImageCountLimit; a value of zero or below, or a missing value, means no limit.
     */
    public static final String INTENT_IMAGE_COUNT_LIMIT = "image_count_limit";
    /**
     * Sentinel for no limit; clearSelection skips its check when mCountLimit equals it.
     */
    public static final int COUNT_NO_LIMIT = -100;
    public static final int JS_DEFAULT_IMAGE_COUNT_LIMIT = 9;
    // 已选择的图片
    public static final String HAS_CHOOSE_IMAGES = "pre_selected_images";
    public static final String TAG = "ImageSelectActivity";
    public static final int REQUEST_CODE_CHOOSE_IMAGE = 0xa;
    /**
     * Matched in onActivityResult; the preview returns the whole edited selection.
     */
    public static final int REQUEST_CODE_PREVIEW = 1;
    /**
     * Matched in onActivityResult once the camera app returns; the photo is expected at
     * mCameraImagePath.
     */
    public static final int REQUEST_CODE_CAMERA = 2;
    // 跳转的时候直接启动拍照
    public static final String TAKE_PHOTO_IMMEDIATELY = "take_photo_immediately";
    // 仅取相机的接口标识
    public static final String REQUEST_CODE_CAPTURE_CAMERA = "REQUEST_CODE_CAPTURE_CAMERA";
    /**
     * While the album panel is ANIMATING, flipSelectAlbum, showSelectAlbum and dismissAlbum all do
     * nothing, so a panel animation cannot overlap another.
     */
    public static final int ALBUM_STATUS_ANIMATING = 1;
    public static final int ALBUM_STATUS_SHOW = 2;
    public static final int ALBUM_STATUS_GONE = 3;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields refer to this activity; anonymous listeners and the inner adapter use them in
     * place of an outer this.
     */
    public Context mContext = this;
    public Activity mActivity = this;
    public GalleryConfig mConfiguration;
    public ImageSelectAdapter mImageAdapter;
    public AlbumAdapter mAlbumAdapter;
    /**
     * Set from the intent in initData; it stays COUNT_NO_LIMIT until initData runs.
     */
    public int mCountLimit = COUNT_NO_LIMIT;
    /**
     * Starts as GONE, so the first tap on the album header opens the panel.
     */
    public int mAlbumStatus = ALBUM_STATUS_GONE;

    public TextView mTxtAlbum;
    public View mImgAlbumSelect;
    public TextView mBtnFinish;
    public TextView mTxtCount;
    public ListView mListAlbum;
    public GridView mGridView;
    public View mMaskAlbum;
    /**
     * Set just before the camera is launched and checked when its result arrives; it stays null if
     * no capture was started.
     */
    public String mCameraImagePath;

    static {
        Paladin.record(182449933169830416L);
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        doCreate(this);
        getWindow().setBackgroundDrawableResource(R.color.gallery_common_background_page);
        setContentView(Paladin.trace(R.layout.gallery_comment_image_activity_select));
        // A saved bundle wins over the intent, so a recreated activity keeps the configuration it
        // was using.
        if (bundle != null) {
            this.mConfiguration = (GalleryConfig) bundle.getParcelable(EXTRA_CONFIGURATION);
        }
        if (getIntent() != null && this.mConfiguration == null) {
            this.mConfiguration = (GalleryConfig) getIntent().getParcelableExtra(EXTRA_CONFIGURATION);
        }
        // Fallback for callers that send only SELECT_TYPE: a default config is built whose only
        // change is the source type and the image hook factory.
        if (this.mConfiguration == null) {
            String str;
            if (getIntent() == null) {
                str = null;
            } else {
                str = getIntent().getStringExtra(SELECT_TYPE);
            }
            int i;
            if (SELECT_TYPE_CAMERA.equals(str)) {
                i = 2;
            } else if (SELECT_TYPE_GALLERY.equals(str)) {
                i = 1;
            } else {
                i = 0;
            }
            GalleryConfig.Builder builder = new GalleryConfig.Builder();
            builder.imageSourceType = i;
            this.mConfiguration = builder.setImageHookFactory(new ImageUploadTaskFactory(1)).build();
        }
        // Stops here if there is still no configuration, so initViews and initData never run
        // without one.
        if (this.mConfiguration == null) {
            finish();
            return;
        }
        System.gc();
        initViews();
        initData();
        // Runs after initData, so mImageAdapter and its selection already exist when the camera
        // result later appends the photo to them.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().getBoolean(TAKE_PHOTO_IMMEDIATELY, false)) {
            takePhoto();
        }
    }

    /**
     * When PatchProxy reports a dispatch for this method, the call goes through PatchProxy and the
     * local logging is skipped; every method below that uses PatchProxy.isSupport follows the same
     * pattern.
     */
    public void doCreate(android.app.Activity activity) {
        Object[] os = {activity};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e643b680e5db643e2efa963d1dd4bbde",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e643b680e5db643e2efa963d1dd4bbde");
            return;
        }
        AppLogger.logDebug(TAG, "doCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The PrivacyAspect before and after calls bracket all of the result handling below.
        PrivacyAspect.beforeActivityResult();
        switch (requestCode) {
            // The preview result replaces the whole selection rather than merging with it. If the
            // extra is not an ArrayList, the cast throws, the error is logged, and the selection
            // and badge stay as they were.
            case REQUEST_CODE_PREVIEW:
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    try {
                        mImageAdapter.replaceSelection((ArrayList<String>) intent.getSerializableExtra(INTENT_SELECTED_IMAGES));
                        onSelectedCountChange();
                    } catch (ClassCastException e) {
                        AppLogger.logExceptionWithTag(TAG, e);
                    }
                }
                break;
            case REQUEST_CODE_CAMERA:
                // Success needs three things: RESULT_OK, a non-empty path, and a file at that
                // path. Anything else goes to onCameraOnlyFailed, which acts only in camera-only
                // mode, so in grid mode the user simply stays on the grid.
                if (resultCode == Activity.RESULT_OK
                        && !TextUtils.isEmpty(mCameraImagePath)
                        && new File(mCameraImagePath).exists()) {
                    onTakePhotoSuccess();
                } else {
                    onCameraOnlyFailed("mCameraImagePath:" + mCameraImagePath);
                }
                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Fixes the photo's orientation on a background thread behind an optional progress dialog. On
     * the result, it appends the photo's file URL to the current selection and returns that list.
     * On failure, it shows a toast and hands the status string to onCameraOnlyFailed as the
     * reason.
     */
    private void onTakePhotoSuccess() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "170e9f0d89bd2c79cf463575c3049ff8",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "170e9f0d89bd2c79cf463575c3049ff8");
            return;
        }
        DialogProvider dialogProvider = GalleryApi.getDialogProvider();
        // The dialog is null when GalleryApi has no DialogProvider, in which case no progress
        // dialog is shown.
        final Dialog dialog = dialogProvider == null ? null : dialogProvider.createDialog(this.mContext);
        new AsyncTask<Void, Void, String>() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            protected final String doInBackground(Void... voidArr) {
                Object[] os = {voidArr};
                if (PatchProxy.isSupport(os, this, this.changeQuickRedirect, false, "756714a4636f617fb41d99ee5e7af599",
                        4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(os, this, this.changeQuickRedirect, false,
                            "756714a4636f617fb41d99ee5e7af599");
                }
                String validateImageOrientation;
                // The photo is read through a Uri parsed from the raw path. The returned string is
                // a status that onPostExecute compares with "SUCCESS".
                validateImageOrientation = ImageUtil.validateImageOrientation(Uri.parse(mCameraImagePath), Bitmap.CompressFormat.JPEG, IMAGE_REQ_HEIGHT, IMAGE_REQ_WIDTH);
                return validateImageOrientation;
            }

            @Override
            protected final void onPostExecute(String str) {
                Object[] os = {str};
                if (PatchProxy.isSupport(os, this, this.changeQuickRedirect, false, "b9a7ba0fb6a6e50e6f86a6df9eabc5a8",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(os, this, this.changeQuickRedirect, false,
                            "b9a7ba0fb6a6e50e6f86a6df9eabc5a8");
                    return;
                }
                // A failure to dismiss the dialog is caught and logged, so the result below is
                // still delivered.
                if (dialog != null) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        AppLogger.logExceptionWithTag(TAG, e);
                    }
                }
                if (TextUtils.equals(str, "SUCCESS")) {
                    // The photo is added after the images already ticked in the grid. For example,
                    // with two images selected, the returned list holds three paths, with the
                    // photo last.
                    ArrayList<String> selectedPaths = mImageAdapter.getSelectedPaths();
                    selectedPaths.add(ImageUtil.getFileUrl(mCameraImagePath));
                    finishWithSelection(selectedPaths);
                    return;
                }
                ToastUtils2.showToast(ImageSelectActivity.this.mContext, "图片处理失败");
                onCameraOnlyFailed(str);
            }
        }.execute(new Void[0]);
    }

    /**
     * Acts only when imageSourceType is 2. It returns RESULT_CANCELED with the current selection,
     * logs a failure record, reports the reason string to Sniffer, and closes the activity. In
     * other modes it does nothing.
     */
    private void onCameraOnlyFailed(String str) {
        Object[] os = {str};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "025dbee4897aa3a02f696f8d9d2b0d3d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "025dbee4897aa3a02f696f8d9d2b0d3d");
            return;
        }
        if (mConfiguration.imageSourceType == 2) {
            setResult(Activity.RESULT_CANCELED, new Intent().putExtra(INTENT_SELECTED_IMAGES, mImageAdapter.getSelectedPaths()));
            SeedManager.getInstance().seedStore.savePmLogWithInfo("30009942", "submit_upload_picture_report", "error", getString(R.string.gallery_comment_image_single_image_upload_failed), null, ImageSelectActivity.class.getSimpleName(), REQUEST_CODE_CAPTURE_CAMERA);
            Sniffer.smell("wme_uploadpic_task", REQUEST_CODE_CAPTURE_CAMERA, "type_uploadpic_task", str);
            finish();
        }
    }

    /**
     * Sends RESULT_OK with the given list under INTENT_SELECTED_IMAGES and closes; this path is
     * used by both the finish button and a successful photo.
     */
    private void finishWithSelection(ArrayList<String> arrayList) {
        Object[] os = {arrayList};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "064ea7f3eaffbdc6e9a14643fbeb7a09",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "064ea7f3eaffbdc6e9a14643fbeb7a09");
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra(INTENT_SELECTED_IMAGES, arrayList));
        finish();
    }

    /**
     * The slide-out-to-bottom transition is applied on every exit path, including cancel and
     * camera failure, because all of them call finish().
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.gallery_common_stay_still, R.anim.gallery_common_slide_out_to_bottom);
    }

    /**
     * In camera-only mode the grid is never bound and mGridView stays null; onContentClick then
     * checks the count limit and starts the camera. The header, title buttons and badge are set up
     * in both modes, using colours and backgrounds from the config.
     */
    private void initViews() {
        if (mConfiguration == null) {
            finish();
            return;
        }
        mAlbumAdapter = new AlbumAdapter(mContext, mConfiguration);
        mImageAdapter = new SelectImageAdapter(mContext, mConfiguration);
        if (mConfiguration.imageSourceType == 2) {
            mImageAdapter.onContentClick();
        } else {
            mGridView = (GridView) findViewById(R.id.grid_image_select);
            mGridView.setAdapter(mImageAdapter);
            // A selectLineCount of zero or below falls back to three columns.
            mGridView.setNumColumns(mConfiguration.selectLineCount > 0 ? mConfiguration.selectLineCount : 3);
            // The adapter also listens to grid scrolling.
            mGridView.setOnScrollListener(mImageAdapter);
        }
        findViewById(R.id.layout_select_album).setOnClickListener(this);
        ((TextView) findViewById(R.id.cancel)).setTextColor(getResources().getColor(mConfiguration.leftTitleTextColor));
        findViewById(R.id.cancel).setOnClickListener(this);
        mBtnFinish = (TextView) findViewById(R.id.finish);
        mBtnFinish.setBackgroundResource(mConfiguration.rightTitleBg);
        mBtnFinish.setTextColor(getResources().getColor(mConfiguration.rightTitleTextColor));
        mBtnFinish.setOnClickListener(this);
        mTxtCount = (TextView) findViewById(R.id.text_selected_image_count);
        mTxtCount.setBackgroundResource(mConfiguration.badgeTextBg);
        mTxtCount.setTextColor(getResources().getColor(mConfiguration.badgeTextColor));

        mTxtAlbum = (TextView) findViewById(R.id.select_album);
        mImgAlbumSelect = findViewById(R.id.img_album_select);
        mMaskAlbum = findViewById(R.id.mask_image_album_select);
        // Tapping the dimmed mask closes the album panel, just as the header toggle does.
        mMaskAlbum.setOnClickListener(new android.view.View.OnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                dismissAlbum();
            }
        });
        mListAlbum = (ListView) findViewById(R.id.list_image_album);
        mListAlbum.setAdapter(mAlbumAdapter);
        mListAlbum.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemClick(android.widget.AdapterView<?> adapterview, View view, int i, long l) {
                // The panel is closed first; dismissAlbum has an effect only when the panel is
                // fully shown.
                dismissAlbum();
                // 切换选中的相册
                Object[] os = {Integer.valueOf(i)};
                if (PatchProxy.isSupport(os, mAlbumAdapter, AlbumAdapter.changeQuickRedirect, false, "ae8942987c6c4552377f4ed9e62b8363",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(os, mAlbumAdapter, AlbumAdapter.changeQuickRedirect, false, "ae8942987c6c4552377f4ed9e62b8363");
                } else if (i >= 0 && i < mAlbumAdapter.albums.size()) {
                    mAlbumAdapter.selectedPosition = i;
                    mAlbumAdapter.notifyDataSetChanged();
                }
                int selectedCount = mAlbumAdapter.getSelectedCount();
                // A count of -1 is treated as the whole-device album, so every image is loaded.
                // Any other value is passed on to GalleryAlbums.getAlbumImages.
                if (selectedCount == -1) {
                    setImages(GalleryAlbums.getAllImages(mContext));
                } else {
                    setImages(GalleryAlbums.getAlbumImages(mContext, selectedCount, "PRIVACY_TOKEN_PLACEHOLDER"));
                }
                // setImages keeps the current selection, so only the album label is refreshed.
                onCurrentAlbumChange();
            }
        });
    }

    private void initData() {
        // The limit must be read before any selection is restored, because clearSelection compares
        // against it.
        mCountLimit = getImageCountLimit();
        ArrayList<String> arrayList = GalleryAlbums.getAllImages(mContext);
        ArrayList<String> arrayList2 = arrayList;
        setImages(arrayList2);
        // The caller's preselected paths are applied after the grid list is set, and replace any
        // existing selection.
        mImageAdapter.replaceSelection(getHasSelectPhoto());
        ArrayList<GalleryAlbums.Album> albums = GalleryAlbums.getAlbums(mContext, "PRIVACY_TOKEN_PLACEHOLDER");
        if (albums == null) {
            albums = new ArrayList<>();
        }
        // A synthetic "all images" album is always put at index 0, holding the total count and the
        // first image as its cover. For example, 25 device images give an entry with count 25 and
        // cover arrayList2.get(0); with no images, the entry has count 0 and a null cover.
        if (arrayList2 == null || arrayList2.isEmpty()) {
            albums.add(0, GalleryAlbums.Album.createAllImagesAlbum(0, null));
        } else {
            albums.add(0, GalleryAlbums.Album.createAllImagesAlbum(arrayList2.size(), arrayList2.get(0)));
        }
        // 更新相册列表，默认选中第一个
        Object[] os = {albums};
        if (PatchProxy.isSupport(os, mAlbumAdapter, AlbumAdapter.changeQuickRedirect, false, "186774c76dee0d6f55ef691bfd1e153f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, mAlbumAdapter, AlbumAdapter.changeQuickRedirect, false, "186774c76dee0d6f55ef691bfd1e153f");
        } else {
            if (albums == null) {
                mAlbumAdapter.albums.clear();
            } else {
                mAlbumAdapter.albums = albums;
            }
            // The first album, which is the synthetic one, becomes the selection whenever the list
            // is not empty.
            mAlbumAdapter.selectedPosition = mAlbumAdapter.albums.isEmpty() ? -1 : 0;
            mAlbumAdapter.notifyDataSetChanged();
        }
        // A count of one or less means only the synthetic entry exists, so the arrow is hidden;
        // showSelectAlbum also refuses to open in that case.
        if (mAlbumAdapter.getCount() <= 1) {
            mImgAlbumSelect.setVisibility(View.GONE);
        }
        // Both labels are refreshed once everything is loaded, so the badge and album title match
        // the restored state.
        onSelectedCountChange();
        onCurrentAlbumChange();
    }

    /**
     * For example, an extra of 9 gives 9; 0, -5 or a missing extra (read as -100) all give
     * COUNT_NO_LIMIT.
     */
    private int getImageCountLimit() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "5347a4d5793fabc61fa52b27370e5dc5",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "5347a4d5793fabc61fa52b27370e5dc5");
        }
        Intent intent = getIntent();
        if (intent != null) {
            int intExtra = intent.getIntExtra(INTENT_IMAGE_COUNT_LIMIT, -100);
            return intExtra <= 0 ? COUNT_NO_LIMIT : intExtra;
        }
        return COUNT_NO_LIMIT;
    }

    /**
     * Returns null when there is no intent or no extra. initData passes that straight to
     * replaceSelection.
     */
    private ArrayList<String> getHasSelectPhoto() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7166b3a77e5b99c47e8119f16e9b3597",
                4611686018427387904L)) {
            return (ArrayList<String>) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "7166b3a77e5b99c47e8119f16e9b3597");
        }
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getStringArrayListExtra(HAS_CHOOSE_IMAGES);
        }
        return null;
    }

    /**
     * Marks the adapter as pending a load and swaps in the new list by reference. A null list
     * instead clears the existing one. notifyDataSetChanged runs whichever branch is taken.
     */
    private void setImages(ArrayList<String> arrayList) {
        Object[] os = {arrayList};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "db886bb26b0e6ff68c813c75217b7963",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "db886bb26b0e6ff68c813c75217b7963");
            return;
        }
        Object[] os1 = {arrayList, Byte.valueOf((byte) 0)};
        if (PatchProxy.isSupport(os1, mImageAdapter, ImageSelectAdapter.changeQuickRedirect, false, "e4c77351c85b348b86c5260067db9fa1",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os1, mImageAdapter, ImageSelectAdapter.changeQuickRedirect, false,
                    "e4c77351c85b348b86c5260067db9fa1");
        } else {
            mImageAdapter.loadPending = true;
            if (arrayList == null) {
                mImageAdapter.mImagePaths.clear();
            } else {
                mImageAdapter.mImagePaths = arrayList;
            }
        }
        mImageAdapter.notifyDataSetChanged();
    }

    /**
     * The header tap closes the panel when it is shown, opens it when it is gone, and is ignored
     * while it is animating.
     */
    private void flipSelectAlbum() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "784aed51f618d820f2a8160574f46b9d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "784aed51f618d820f2a8160574f46b9d");
            return;
        }
        switch (mAlbumStatus) {
            case 2:
                dismissAlbum();
                return;
            case 3:
                showSelectAlbum();
                return;
            default:
                return;
        }
    }

    private void showSelectAlbum() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "b057ee1c7f8e0dfe3070accadcdd0da0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "b057ee1c7f8e0dfe3070accadcdd0da0");
            return;
        }
        // The panel opens only from GONE and only when there is more than the synthetic album. The
        // state moves to SHOW only when the list's slide-in animation ends.
        if (mAlbumStatus == ALBUM_STATUS_GONE && mAlbumAdapter.getCount() > 1) {
            mAlbumStatus = ALBUM_STATUS_ANIMATING;
            Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.gallery_common_dialog_alpha_in);
            Animation loadAnimation2 = AnimationUtils.loadAnimation(mContext, R.anim.gallery_common_dialog_top_in);
            loadAnimation2.setAnimationListener(new AnimationListenerAdapter() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onAnimationEnd(Animation animation) {
                    mAlbumStatus = ALBUM_STATUS_SHOW;
                }
            });
            mMaskAlbum.setVisibility(View.VISIBLE);
            mListAlbum.setVisibility(View.VISIBLE);
            mMaskAlbum.startAnimation(loadAnimation);
            mListAlbum.startAnimation(loadAnimation2);
            // The arrow is turned 180 degrees while the panel is open, and dismissAlbum turns it
            // back to 0.
            mImgAlbumSelect.setRotation(180.0f);
        }
    }

    private void dismissAlbum() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a6771a966f109116e2e729011794266a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a6771a966f109116e2e729011794266a");
            return;
        }
        // The panel closes only from SHOW, so a tap during the opening animation is dropped.
        if (mAlbumStatus != ALBUM_STATUS_SHOW) {
            return;
        }
        mAlbumStatus = ALBUM_STATUS_ANIMATING;
        Animation loadAnimation = AnimationUtils.loadAnimation(mContext, R.anim.gallery_common_dialog_alpha_out);
        // The mask is hidden when its fade ends. The list is hidden, and the state becomes GONE,
        // only when the slide-out ends, so the panel cannot reopen mid-animation.
        loadAnimation.setAnimationListener(new AnimationListenerAdapter() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationEnd(Animation animation) {
                mMaskAlbum.setVisibility(View.GONE);
            }
        });
        Animation loadAnimation2 = AnimationUtils.loadAnimation(mContext, R.anim.gallery_common_dialog_top_out);
        loadAnimation2.setAnimationListener(new AnimationListenerAdapter() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onAnimationEnd(Animation animation) {
                mListAlbum.setVisibility(View.GONE);
                mAlbumStatus = ALBUM_STATUS_GONE;
            }
        });
        mMaskAlbum.startAnimation(loadAnimation);
        mListAlbum.startAnimation(loadAnimation2);
        mImgAlbumSelect.setRotation(0.0f);
    }

    /**
     * Asks for camera and storage-write permission together; the same names array goes to
     * onPermissionCheckCallback with the outcome.
     */
    private void takePhoto() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "bdf6185a45c4f0b884beb6f4d4ebde65",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "bdf6185a45c4f0b884beb6f4d4ebde65");
            return;
        }
        final String[] strArr = {"Camera", "Storage.write"};
        PermissionCallback permissionCallback = new PermissionCallback() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onResult(boolean z, int i) {
                onPermissionCheckCallback(z, i, strArr);
            }
        };
        PermissionChecker2.requestPermissionList((Context) this, Arrays.asList(strArr), "PRIVACY_TOKEN_PLACEHOLDER", permissionCallback);
    }

    /**
     * When permission is granted, this creates a target path, registers it through
     * MediaFileUtils.insertImage, and launches the capture with REQUEST_CODE_CAMERA. If the path
     * is empty, it returns without any message.
     */
    public void onPermissionCheckCallback(boolean z, int i, String[] strArr) {
        Object[] os = {Byte.valueOf(z ? (byte) 1 : (byte) 0), Integer.valueOf(i), strArr};
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e28f1facde0ba00df22a043229aa7560",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e28f1facde0ba00df22a043229aa7560");
            return;
        }
        if (z) {
            mCameraImagePath = MediaFileUtils.createImagePath(this);
            if (TextUtils.isEmpty(mCameraImagePath)) {
                return;
            }
            try {
                Uri insertImage = MediaFileUtils.insertImage(this, mCameraImagePath);
                MediaFileUtils.startCameraCapture(this, insertImage, REQUEST_CODE_CAMERA);
            } catch (Exception e) {
                AppLogger.logExceptionTagged(TAG, e);
                com.sankuai.wme.monitor.MonitorManager2.getInstance().reportException(e, TAG);
                try {
                    String appName = ApplicationUtil.getAppName(ImageSelectActivity.this);
                    ToastUtils2.showToast(mContext, getString(R.string.gallery_permission_camera_failure_toast, appName, appName));
                } catch (Exception e1) {
                    AppLogger.logExceptionTagged(TAG, e1);
                    com.sankuai.wme.monitor.MonitorManager2.getInstance().reportException(e1, TAG);
                }
            }
        } else if (i == -4) {
            String appName2 = ApplicationUtil.getAppName(ImageSelectActivity.this);
            PermissionHandler.showSettingGuide(this, getString(R.string.gallery_permission_camera_failure_toast, appName2, appName2), true, null);
        } else {
            try {
                String appName3 = ApplicationUtil.getAppName(ImageSelectActivity.this);
                ToastUtils2.showToast(mContext, getString(R.string.gallery_permission_camera_failure_toast, appName3, appName3));
            } catch (Exception e1) {
                AppLogger.logExceptionWithTag(TAG, e1);
                com.sankuai.wme.monitor.MonitorManager2.getInstance().reportException(e1, TAG);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The finish button is enabled only while at least one image is selected, as set by
        // onSelectedCountChange.
        if (id == R.id.layout_select_album) {
            flipSelectAlbum();
        } else if (id == R.id.finish) {
            finishWithSelection(mImageAdapter.getSelectedPaths());
        } else if (id == R.id.cancel) {
            finish();
        }
    }

    /**
     * Shows the selected album's name in the header. If no valid album position is selected, it
     * shows "全部图片".
     */
    private void onCurrentAlbumChange() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "6371bc284b9889f2d58550f486703e21",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "6371bc284b9889f2d58550f486703e21");
            return;
        }
        Object[] os1 = new Object[0];
        String albumName = PatchProxy.isSupport(os1, mAlbumAdapter, AlbumAdapter.changeQuickRedirect, false,
                "8e38fa76de45edf2885c9d3b374f921d", 4611686018427387904L)
                ? (String) PatchProxy.accessDispatch(os1, mAlbumAdapter, AlbumAdapter.changeQuickRedirect, false,
                "8e38fa76de45edf2885c9d3b374f921d")
                : mAlbumAdapter.selectedPosition >= 0 && mAlbumAdapter.selectedPosition < mAlbumAdapter.albums.size()
                ? mAlbumAdapter.albums.get(mAlbumAdapter.selectedPosition).name : "全部图片";
        mTxtAlbum.setText(albumName);
    }

    /**
     * A selection of one or more enables finish and shows the count badge. For example, three
     * images give "3". A count of zero disables finish and hides the badge.
     */
    private void onSelectedCountChange() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "f94fbeba01462cfc645652c5f9bc4993",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "f94fbeba01462cfc645652c5f9bc4993");
            return;
        }
        int selectedCount = mImageAdapter.getSelectedCount();
        if (selectedCount > 0) {
            mBtnFinish.setEnabled(true);
            mTxtCount.setText(String.valueOf(selectedCount));
            mTxtCount.setVisibility(View.VISIBLE);
            return;
        }
        mBtnFinish.setEnabled(false);
        mTxtCount.setVisibility(View.GONE);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the configuration so that onCreate can rebuild it before falling back to the
        // intent.
        bundle.putParcelable(EXTRA_CONFIGURATION, this.mConfiguration);
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Restores the configuration once the views already exist; the views keep the styling
        // taken from the configuration read in onCreate.
        this.mConfiguration = (GalleryConfig) bundle.getParcelable(EXTRA_CONFIGURATION);
    }

    public String getNetWorkTag() {
        // The tag is the class name followed by hashCode, so each activity instance gets its own
        // tag.
        return getClass().getName() + hashCode();
    }

    /**
     * Returns the number of entries in the adapter's bitmap cache, or 0 before the adapter exists.
     */
    public long getCacheSize() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fa4260a71ccc224762eece62dbd0bc52",
                4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "fa4260a71ccc224762eece62dbd0bc52");
        }
        if (mImageAdapter != null) {
            return (long) mImageAdapter.bitmapCache.size();
        }
        return 0;
    }

    /**
     * An inner subclass, so that grid events can reach this activity's limit, configuration,
     * preview launch and badge refresh.
     */
    private final class SelectImageAdapter extends ImageSelectAdapter {
        public ChangeQuickRedirect changeQuickRedirect;

        public SelectImageAdapter(Context context, GalleryConfig configuration) {
            super(context, configuration);
            Object[] os = {ImageSelectActivity.this, context, configuration};
            // Runs only the PatchProxy dispatch check after the super constructor; without a
            // dispatch the constructor adds nothing.
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "033ba255fe698ab574ef64cce6da086a",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "033ba255fe698ab574ef64cce6da086a");
            }
        }

        /**
         * Returns true, and shows the limit toast, when a limit is set and already reached. For
         * example, with a limit of 9 and 9 selected it returns true; with no limit it always
         * returns false.
         */
        private boolean clearSelection() {
            if (mCountLimit != COUNT_NO_LIMIT && getSelectedCount() >= mCountLimit) {
                ToastUtils2.showToast(ImageSelectActivity.this.mContext, ImageSelectActivity.this.mContext.getString(R.string.gallery_comment_image_limit, mCountLimit));
                return true;
            }
            return false;
        }

        /**
         * The camera tile, also triggered directly in camera-only mode. It starts the permission
         * request only while the limit still leaves room.
         */
        @Override
        public final void onContentClick() {
            Object[] os = new Object[0];
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "39799fd0df5deec862bbdd5f94fb1782",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "39799fd0df5deec862bbdd5f94fb1782");
                return;
            }
            if (!clearSelection()) {
                takePhoto();
            }
        }

        @Override
        public final void onImageClick(int position, String imageUrl) {
            Object[] os = {Integer.valueOf(position), imageUrl};
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a1f23fbb10fc99c29a0e6fc3d8c466b3",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "a1f23fbb10fc99c29a0e6fc3d8c466b3");
                return;
            }
            // Opens the preview for REQUEST_CODE_PREVIEW with the current selection and limit. The
            // edited selection comes back in onActivityResult.
            LocalImagePreviewActivity.showSelectAlbum(mActivity, REQUEST_CODE_PREVIEW, mAlbumAdapter.getSelectedCount(), mImageAdapter.getSelectedPaths(), position, mCountLimit, mConfiguration, imageUrl);
        }

        @Override
        public final void onCheckChanged(CheckBox checkBox, boolean isChecked, int position, String url) {
            Object[] os = {checkBox, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0), Integer.valueOf(position), url};
            if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ad4052d74fcc02040f9da41828d1016b",
                    4611686018427387904L)) {
                PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ad4052d74fcc02040f9da41828d1016b");
                return;
            }
            // Checks are run in this order. The limit applies only when checking a box. The format
            // check applies to both checking and unchecking. Each rejection unticks the box, so it
            // stays in step with the selection.
            if (isChecked && clearSelection()) {
                checkBox.setChecked(false);
            } else if (!ImageUtil.isValidImage(url)) {
                ToastUtils2.showToast(ImageSelectActivity.this.mContext, "当前不支持此类图片格式");
                checkBox.setChecked(false);
            } else {
                int i = mConfiguration.minImageSize;
                // The size check runs only when checking a box and minImageSize is above zero. For
                // example, with a minImageSize of 300, both width and height must pass
                // ImageUtil.isValidSizeImage against 300.
                if (!isChecked || i <= 0 || ImageUtil.isValidSizeImage(url, i, i)) {
                    Object[] os1 = {url, Byte.valueOf(isChecked ? (byte) 1 : (byte) 0)};
                    if (PatchProxy.isSupport(os1, this, ImageSelectAdapter.changeQuickRedirect, false, "1eaa1709b44afbfb4361cb363c6b345d",
                            4611686018427387904L)) {
                        PatchProxy.accessDispatch(os1, this, ImageSelectAdapter.changeQuickRedirect, false, "1eaa1709b44afbfb4361cb363c6b345d");
                    } else if (mSelectionManager.setSelected(url, isChecked)) {
                        notifyDataSetChanged();
                    }
                    onSelectedCountChange();
                } else {
                    ToastUtils2.showToast(ImageSelectActivity.this.mContext, "图片尺寸过小，请重新选择合适的图片");
                    checkBox.setChecked(false);
                }
            }
        }
    }
}
