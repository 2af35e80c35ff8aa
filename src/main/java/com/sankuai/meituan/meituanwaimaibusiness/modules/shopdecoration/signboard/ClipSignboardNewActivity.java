/*
 * Crops a picture into a shop signboard image, shows a live preview with the shop's name and logo,
 * and uploads the result. The source picture's file path arrives in the launching intent under
 * key_clip_bitmap. ClipImageView reports touches and clip-frame moves, which show, hide and
 * position the preview overlay. The submit menu item runs clipImage, which writes the clipped
 * bitmap to one fixed temporary file and checks it. It then uploads that file through
 * PictureUploader and sends the returned id to ShopDecorationService.addSignBoard. The temporary
 * file is deleted only after that request succeeds, and the activity then finishes with RESULT_OK.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.ShopDecorationService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.widget.ClipImageView;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.shell.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.waimai.gallery.util.ImageUtil;
import com.sankuai.wme.baseui.activity.FinishDelayedActivity;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.PictureUploader;
import com.sankuai.wme.imageloader.ImageTransformation;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.BitmapUtils;
import com.sankuai.wme.utils.DensityUtils;

import java.io.File;
import java.io.IOException;

import rx.functions.Action0;

/**
 * The title hint is shown only while the KEY_CLIP_SIGNBOARD preference is false. onDestroy sets
 * that preference, so the hint appears until the first time this screen is destroyed.
 */
public class ClipSignboardNewActivity extends FinishDelayedActivity {
    /**
     * Each method of this class first asks PatchProxy.isSupport whether a redirect is registered
     * here. If one is, the arguments go to PatchProxy.accessDispatch, its result is returned, and
     * the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 单位: byte
     */
    private static final int MAX_SIZE = 10 * 1024 * 1024;
    /**
     * Target size in pixels. The clip is scaled to this width, and the saved file is rejected if
     * it decodes narrower than this or shorter than NEED_IMAGE_HEIGHT.
     */
    private static final float NEED_IMAGE_WIDTH = 750;
    private static final float NEED_IMAGE_HEIGHT = 288;

    /**
     * Holds the picture being cropped; its touch and frame-change listeners drive the preview
     * overlay set up in onCreate.
     */
    @BindView(R.id.ll_change_category_tips)
    public ClipImageView mScaleImageView;
    @BindView(R.id.tv_change_poi_major_category)
    public RelativeLayout mSignboardPreview;
    @BindView(R.id.iv_poi_image)
    public LinearLayout mTitleView;
    @BindView(R.id.asv_audit_category)
    public TextView mShopTitleView;
    @BindView(R.id.ll_poi_logo)
    public ImageView mShopIconView;

    /**
     * Starts true, matching the preview being shown before any touch; setNeedShowPreview uses it
     * to skip repeated visibility changes.
     */
    private boolean mNeedShowPreview;
    /**
     * Read once, at construction, from the KEY_CLIP_SIGNBOARD preference (default false); true
     * hides the title hint for the whole session.
     */
    public boolean isVisible;

    public ClipSignboardNewActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e6559cc02bd3a6bc004774edb090ab00", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e6559cc02bd3a6bc004774edb090ab00", new Class[0], Void.TYPE);
            return;
        }
        // The preview starts visible, so the first touch-down in setNeedShowPreview is a real
        // change rather than a no-op.
        mNeedShowPreview = true;
        isVisible = SpManager.getInstance().getBoolean("KEY_CLIP_SIGNBOARD", false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0884fb5896f42a58f4996e9fa93f4941", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0884fb5896f42a58f4996e9fa93f4941", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_shop_clip_signboard_new);
        ButterKnife.bind(this);

        Intent intent = getIntent();

        // Set before the intent check, so the hint's state is already correct even when the screen
        // closes straight away.
        if (isVisible) {
            this.mTitleView.setVisibility(View.INVISIBLE);
        } else {
            this.mTitleView.setVisibility(View.VISIBLE);
        }

        // Without the picture path there is nothing to crop, so an error toast is shown and
        // onCreate stops before any listener is attached.
        if (intent == null || !intent.hasExtra("key_clip_bitmap")) {
            showToastAndFinish(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_not_select_picture_error);
            return;
        }

        // The shop name and logo fill the preview only when account data exists; otherwise the
        // preview keeps its layout defaults.
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        if (poiInfo != null) {
            this.mShopTitleView.setText(poiInfo.poiName);
            ImageLoader2.getInstance().with(this).asBitmap(true).transform(new BitmapTransformation[]{new ImageTransformation()}).dontAnimate(true).load(poiInfo.logo).placeholder(com.sankuai.meituan.meituanwaimaibusiness.R.drawable.ic_poi_logo_default).into(this.mShopIconView);
        }
        String filePath = intent.getStringExtra("key_clip_bitmap");
        // An extra that is present but empty also ends in the error toast. Here onCreate goes on
        // to register the listeners.
        if (TextUtils.isEmpty(filePath)) {
            showToastAndFinish(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_not_select_picture_error);
        } else {
            Bitmap bitmap = BitmapUtils.decodeBitmap(filePath, 20 * 1024 * 1024);
            mScaleImageView.setImageBitmap(bitmap);
        }
        // Touch-down hides the hint and preview so they do not cover the picture while it is
        // dragged; touch-up brings them back.
        mScaleImageView.setTouchListener(new ClipImageView.TouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTouchUp() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c220e073e769911f5028646985f1926", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c220e073e769911f5028646985f1926", new Class[0], Void.TYPE);
                    return;
                }
                setNeedShowPreview(true);
            }

            @Override
            public void onTouchDown() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "352e91a8c8408e938a7a15c3c92c80a7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "352e91a8c8408e938a7a15c3c92c80a7", new Class[0], Void.TYPE);
                    return;
                }
                setNeedShowPreview(false);
            }
        });
        // Keeps the preview overlay pinned 75 dp above the clip frame's top edge each time the
        // frame changes.
        mScaleImageView.setFrameChangeListener(new ClipImageView.FrameChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClipChanged(RectF clipRectF) {
                if (PatchProxy.isSupport(new Object[]{clipRectF}, this, changeQuickRedirect, false, "af9d9668ddab86001ec7e69a85f1badb", 4611686018427387904L, new Class[]{RectF.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clipRectF}, this, changeQuickRedirect, false, "af9d9668ddab86001ec7e69a85f1badb", new Class[]{RectF.class}, Void.TYPE);
                    return;
                }
                if (clipRectF == null) {
                    return;
                }
                // Falls back to new FrameLayout parameters when the view has none yet; the cast
                // assumes the preview sits inside a FrameLayout.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSignboardPreview.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                }
                // Example: with a clip top of 600 px and 75 dp converting to 150 px, the top
                // margin becomes 450. The margin can go negative when the frame is near the top.
                layoutParams.topMargin = (int) clipRectF.top - DensityUtils.dp2px(ClipSignboardNewActivity.this, 75);
                mSignboardPreview.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c6fe7609e832e0f38990bc04e6cf3ea0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c6fe7609e832e0f38990bc04e6cf3ea0", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Marks the hint as seen after the first visit; later constructions read true and keep the
        // title view invisible.
        if (!isVisible) {
            SpManager.getInstance().putBoolean("KEY_CLIP_SIGNBOARD", true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "5b6ad3e01e7ec856867c24c40bb3d6a0", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "5b6ad3e01e7ec856867c24c40bb3d6a0", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }

        // The inflated menu supplies action_submit, which onOptionsItemSelected routes to
        // submitAudit.
        getMenuInflater().inflate(com.sankuai.meituan.meituanwaimaibusiness.R.menu.clip_sign_board_submit, menu);
        return true;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3d77d1cdbf3fc5dae050f5c81cc02d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3d77d1cdbf3fc5dae050f5c81cc02d7", new Class[0], Void.TYPE);
            return;
        }
        OceanTracker.trackPageView(this, "c_waodi28v");
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "d934ae473cdb91bf4d1aa81478530cf4", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "d934ae473cdb91bf4d1aa81478530cf4", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        final int id = item.getItemId();
        // Submit is consumed here. Home only sends its click event and then falls through to the
        // superclass for the usual back navigation.
        if (id == com.sankuai.meituan.meituanwaimaibusiness.R.id.action_submit) {
            OceanTracker.clickEvent(this, "c_waodi28v", "b_cktoo7n4").build().send();
            submitAudit();
            return true;
        } else if (id == android.R.id.home) {
            OceanTracker.clickEvent(this, "c_waodi28v", "b_288ayf01").build().send();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs in two stages: upload the clipped file, then register the returned id. clipImage has
     * already shown a toast for every null or missing-file case, so returning silently here is
     * enough.
     */
    private void submitAudit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63b2b91c9e05ad9f19cdb046f2ab05a4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63b2b91c9e05ad9f19cdb046f2ab05a4", new Class[0], Void.TYPE);
            return;
        }
        File file = clipImage();
        if (file == null || !file.exists()) {
            return;
        }
        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.string_image_uploading_tips);
        // The first progress message covers the upload. onSuccess replaces it with a second
        // message for the registration request, and onError hides it.
        PictureUploader.a(getNetWorkTag(), file,
                new PictureUploader.UploadCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(String ssoId) {
                        if (PatchProxy.isSupport(new Object[]{ssoId}, this, changeQuickRedirect, false, "7459795957b7a8001c9d646cff4effab", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{ssoId}, this, changeQuickRedirect, false, "7459795957b7a8001c9d646cff4effab", new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        showProgress(com.sankuai.meituan.meituanwaimaibusiness.R.string.correct_progress);
                        // The second argument is passed as 0L. doOnUnsubscribe hides the progress
                        // when the subscription ends, on success or on error.
                        WMNetwork.request(WMNetwork.getService(ShopDecorationService.class).addSignBoard(ssoId, 0L).doOnUnsubscribe(new Action0() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void call() {
                                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "056891421bd33b6368007ccc6ddd15ba", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "056891421bd33b6368007ccc6ddd15ba", new Class[0], Void.TYPE);
                                            return;
                                        }
                                        hideProgress();
                                    }
                                }),
                                new ResponseCallback() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    // Runs only for a successful registration, so the temporary
                                    // file stays on disk when a request fails. The next clipImage
                                    // call reuses the same path.
                                    private void handleResponse(@NonNull final StringResponse response) {
                                        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "ec6169133630a5fbb3eaba144ca4306d", 4611686018427387904L, new Class[]{StringResponse.class}, Void.TYPE)) {
                                            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "ec6169133630a5fbb3eaba144ca4306d", new Class[]{StringResponse.class}, Void.TYPE);
                                            return;
                                        }
                                        File tmpFile = getTempPictureFile();
                                        if (tmpFile.exists()) {
                                            tmpFile.delete();
                                        }
                                        ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.toast_save_success);
                                        // RESULT_OK tells the caller that a new signboard was
                                        // saved.
                                        ClipSignboardNewActivity.this.setResult(RESULT_OK);
                                        ClipSignboardNewActivity.this.finish();
                                    }

                                    @Override
                                    public void onSuccess(@NonNull BaseResponse response) {
                                        handleResponse((StringResponse) response);
                                    }
                                },
                                getNetWorkTag());
                    }

                    @Override
                    public void onError(String errorMsg, long code) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg, new Long(code)}, this, changeQuickRedirect, false, "e14b7012870763b3f856f94bac69a11c", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{errorMsg, new Long(code)}, this, changeQuickRedirect, false, "e14b7012870763b3f856f94bac69a11c", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                            return;
                        }
                        // Upload failures show the uploader's own message; the temporary file is
                        // left as it is.
                        hideProgress();
                        ToastUtils2.showToastText(errorMsg);
                    }

                    @Override
                    public void onProgress(float percent, long uploadedLength) {
                    }
                });
    }

    /**
     * Called from the ClipImageView touch listener with false on touch-down and true on touch-up.
     * When the value is unchanged it returns early, so visibility is not set again for every
     * event.
     */
    private void setNeedShowPreview(boolean needShowPreview) {
        if (PatchProxy.isSupport(new Object[]{new Byte(needShowPreview ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "96085641f7e43a92257aba8ff8579d00", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(needShowPreview ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "96085641f7e43a92257aba8ff8579d00", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (this.mNeedShowPreview == needShowPreview) {
            return;
        }
        this.mNeedShowPreview = needShowPreview;
        if (this.mNeedShowPreview) {
            // Restoring the title follows isVisible, so a hint that was hidden at start is not
            // brought back by a touch-up.
            this.mTitleView.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
            this.mSignboardPreview.setVisibility(View.VISIBLE);
        } else {
            this.mTitleView.setVisibility(View.INVISIBLE);
            this.mSignboardPreview.setVisibility(View.GONE);
        }
    }

    @Nullable
    private File clipImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b334097f8766001d307a6cdcfbac294", 4611686018427387904L, new Class[0], File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b334097f8766001d307a6cdcfbac294", new Class[0], File.class);
        }
        Bitmap bitmap = this.mScaleImageView.getClipBitmap();
        if (bitmap == null) {
            ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_clip_fail);
            return null;
        }

        // The factor is 750 / clip width; for example, a 1500 px wide clip is scaled by 0.5.
        bitmap = BitmapUtils.scale(bitmap, NEED_IMAGE_WIDTH / bitmap.getWidth());

        try {
            File file = getTempPictureFile();
            // Reuses the file if it exists, so an earlier clip that was never cleaned up is
            // overwritten rather than causing an error.
            if (file.exists() || file.createNewFile()) {
                String result = ImageUtil.saveBitmapToFile(Uri.parse(file.getAbsolutePath()), Bitmap.CompressFormat.JPEG, bitmap);
                // Any result other than "SUCCESS" drops out of both ifs to the generic
                // clip-failure toast below.
                if (TextUtils.equals(result, "SUCCESS")) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Reads only the header of the written file to learn its type and real pixel
                    // size, without loading the image into memory.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    String mimeType = options.outMimeType;
                    if (TextUtils.isEmpty(mimeType)) {
                        ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.clip_signboard_error_tip_one);
                        return null;
                    }
                    // Skips the six-character "image/" prefix; for example, "image/jpeg" leaves
                    // "jpeg", which passes the format check.
                    String subType = mimeType.substring(6, mimeType.length());
                    if ("jpeg".equals(subType) || "jpg".equals(subType) || "png".equals(subType)) {
                        // 满足格式
                    } else {
                        ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.clip_signboard_error_tip_one);
                        return null;
                    }
                    // The size and dimension checks use what was actually written to disk, not the
                    // in-memory bitmap.
                    if (file.length() > MAX_SIZE) {
                        ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.clip_signboard_error_tip_three);
                        return null;
                    }
                    // Example: a 1500 x 576 clip scaled by 0.5 decodes as 750 x 288 and passes,
                    // while a 1500 x 500 clip gives a height of 250 and is rejected.
                    if (options.outWidth < NEED_IMAGE_WIDTH || options.outHeight < NEED_IMAGE_HEIGHT) {
                        ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.clip_signboard_error_tip_two);
                        return null;
                    }
                    return file;
                }
            }
        } catch (IOException e) {
            LogUtils.logException(e);
            FragmentMonitor.getInstance().report(e, ClipSignboardNewActivity.class.getName());
        }
        ToastUtils2.showToast(com.sankuai.meituan.meituanwaimaibusiness.R.string.signboard_clip_fail);
        return null;
    }

    @NonNull
    private File getTempPictureFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3735dfd3fde8dfaff22559c5ec902972", 4611686018427387904L, new Class[0], File.class)) {
            return (File) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3735dfd3fde8dfaff22559c5ec902972", new Class[0], File.class);
        }
        File dir = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        File file = new File(dir, "shopSignboard1");
        return file;
    }
}
