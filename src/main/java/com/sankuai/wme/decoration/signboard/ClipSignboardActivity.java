/*
 * Lets the user crop a chosen picture into a shop signboard, preview it under the shop's name and
 * round logo, and submit it. onCreate reads the picture path and the special-mode flag from the
 * launching intent, loads the picture into the crop view and wires listeners that hide, show and
 * move the preview. Choosing submit runs submitAudit. It has clipImage crop and scale the picture
 * into a fixed temp file, uploads that file, then either hands the URL back to the caller in
 * special mode or, after a theme conflict check, saves it as the signboard and finishes.
 */
package com.sankuai.wme.decoration.signboard;

import android.content.Intent;
import android.graphics.Bitmap;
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.waimai.gallery.util.ImageUtil;
import com.sankuai.wme.baseui.activity.FinishDelayedActivity;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.PictureUploader;
import com.sankuai.wme.decoration.model.ShopDecorationService;
import com.sankuai.wme.decoration.shoptheme.tools.ThemeConflictChecker;
import com.sankuai.wme.decoration.widget.ClipImageView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.io.IOException;

import rx.functions.Action0;

/**
 * 店招截图
 */
public class ClipSignboardActivity extends FinishDelayedActivity {
    /**
     * Log tag used when the uploaded URL is logged in submitAudit.
     */
    public static final String TAG = "ClipSignboardActivity";
    /**
     * Shared by all instances. Each guarded method below passes it to PatchProxy.isSupport on
     * entry; when that returns true, PatchProxy.accessDispatch runs instead of the method's own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Kept a float so that NEED_IMAGE_WIDTH / image.getWidth() in clipImage is float division;
     * with an int, 750 / 1500 would give 0 instead of 0.5.
     */
    public static final float NEED_IMAGE_WIDTH = 750.0F;
    /**
     * Passed to the crop view's setClipHeightRatio, but only in special mode.
     */
    public static final int NEED_IMAGE_HEIGHT = 450;
    @BindView(R.id.signboard_hint)
    public TextView mSignboardHint;
    @BindView(R.id.signboard_preview)
    public RelativeLayout mSignboardPreview;
    /**
     * The crop view; it supplies the clipped bitmap and reports touches and frame changes back to
     * this activity.
     */
    @BindView(R.id.signboard_crop)
    public ClipImageView mScaleImageView;
    @BindView(R.id.shop_title)
    public TextView mShopTitleView;
    @BindView(R.id.shop_icon)
    public ImageView mShopIconView;

    // 用来展示“店招裁减后在首页中的效果”
    public boolean mNeedShowPreview = false;
    // 是否为特殊编辑模式：不展示预览，上传后直接返回图片地址
    public boolean mIsSpecialSign = false;

    static {
        Paladin.record(-1794823101874785623L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.activity_shop_clip_signboard));
        // Binding must come before any use of the @BindView fields below, which stay null until
        // then.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without the picture path extra nothing is set up, and the else branch shows an error
        // toast and finishes.
        if (intent != null && intent.hasExtra("key_clip_bitmap")) {
            // The shop header is filled only when a current POI exists; otherwise the title and
            // icon keep their layout defaults.
            PoiInfo poi = PoiManager.getInstance().getPoiInfo();
            if (poi != null) {
                // 页面提示信息
                mShopTitleView.setText(poi.poiName);
                // The logo loads through the memory cache, round-and-center-crop transformed and
                // drawn as a circle, with a placeholder shown until it arrives.
                ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
                builder.context = this;
                builder.useMemoryCache = true;
                ImageConfig.ImageRequestBuilder transformedBuilder = builder.transform(
                        new BitmapTransformation[]{new RoundAndCenterCropTransform()});
                transformedBuilder.asCircle = true;
                ImageConfig.ImageRequestBuilder builderClip = transformedBuilder.load(poi.logo);
                builderClip.placeholder = Paladin.trace(R.drawable.add_poster_default_bg);
                builderClip.into(mShopIconView);

            }

            // 要剪切的图片路径
            String filePath = intent.getStringExtra("key_clip_bitmap");
            // Special mode defaults to false when the extra is absent. The preview flag starts as
            // its opposite, so the first setNeedShowPreview call compares against the mode's
            // starting state.
            mIsSpecialSign = intent.getBooleanExtra("key_special_sign", false);
            mNeedShowPreview = !mIsSpecialSign;
            // In special mode the preview is removed up front and the crop frame gets the 450
            // value; invalidate redraws the crop view with it.
            if (mIsSpecialSign) {
                mSignboardPreview.setVisibility(View.GONE);
                mScaleImageView.setClipHeightRatio(NEED_IMAGE_HEIGHT);
                mScaleImageView.invalidate();
            }
            // An empty path shows the error toast and asks to finish; the listeners below are
            // still attached.
            if(TextUtils.isEmpty(filePath)) {
                showToastAndFinish(R.string.signboard_not_select_picture_error);
            }else{
                // Decoding is capped by the limit 20 * 1024 * 1024 (20,971,520) passed to
                // decodeFileLimited.
                Bitmap image = ImageUtil2.decodeFileLimited(filePath, 20 * 1024 * 1024);
                mScaleImageView.setImageBitmap(image);
            }
            // The preview hides while a finger is on the crop view and comes back on release,
            // except in special mode, where it stays hidden.
            mScaleImageView.setTouchListener(new ClipImageView.TouchListener() {
                @Override
                public void onTouchStart() {
                    setNeedShowPreview(false);
                }

                @Override
                public void onTouchEnd() {
                    setNeedShowPreview(!mIsSpecialSign);// 特殊编辑模式下不展示预览
                }
            });

            // Keeps the preview panel's top edge aligned with the top of the crop frame.
            mScaleImageView.setFrameChangeListener(new ClipImageView.FrameChangeListener() {
                @Override
                public void onFrameChanged(RectF frame) {
                    // A null frame leaves the layout unchanged.
                    if (frame == null) {
                        return;
                    }
                    // The cast assumes the preview's parent is a FrameLayout; fresh params are
                    // created only when none are set yet.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mSignboardPreview
                            .getLayoutParams();
                    if (layoutParams == null) {
                        layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // Truncates the float, e.g. a frame top of 120.7 gives a margin of 120.
                    layoutParams.topMargin = (int) frame.top;
                    mSignboardPreview.setLayoutParams(layoutParams);
                }
            });

        } else {
            showToastAndFinish(R.string.signboard_not_select_picture_error);
        }
    }

    /**
     * The menu resource depends on mIsSpecialSign, which onCreate has already set by the time the
     * options menu is built.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(mIsSpecialSign ? R.menu.menu_sure : R.menu.clip_sign_board_submit, menu);
        return true;
    }

    @Override
    public void onResume() {
        // The page name is configured on each resume, before super.onResume runs.
        OceanBuilder.configurePageName(this,"c_waodi28v");
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //noinspection SimplifiableIfStatement
        int id = item.getItemId();
        // Submit sends its click event, starts submitAudit and consumes the selection. Home only
        // sends an event and falls through to super for the default handling.
        if (id == R.id.action_submit) {
            OceanBuilder.forPageWithIds(this,"c_waodi28v","b_cktoo7n4").build().send();
            submitAudit();
            return true;
        }else if (id == android.R.id.home){
            OceanBuilder.forPageWithIds(this,"c_waodi28v","b_288ayf01").build().send();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Crops to a local file, uploads it, then either returns the URL (special mode) or saves it as
     * the signboard, with a progress indicator shown during the network steps.
     */
    private void submitAudit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the patch check reports support, the dispatched call replaces the whole body; the
        // other guarded methods follow the same pattern.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "4a971852810ed42cd5fdedfdf0732ab3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "4a971852810ed42cd5fdedfdf0732ab3");
            return;
        }
        // 裁剪图片
        File clippedFile = clipImage();
        // A null or missing file means clipImage failed, so nothing is uploaded.
        if (clippedFile == null || !clippedFile.exists()) {
            ToastUtils2.showToastById(R.string.signboard_clip_fail);
            return;
        }
        // 上传到服务端
        showProgress(R.string.string_image_uploading_tips);
        PictureUploader.a(getNetWorkTag(), clippedFile, new PictureUploader.UploadCallback() {
            @Override
            public void onProgress(float percentage, long bytesWrote) {

            }

            @Override
            public void onSuccess(final String imageUrl) {
                AppLogger.logVerbose(TAG, "imageUrl: " + imageUrl);
                // Special mode returns RESULT_OK with the URL under key_special_sign_image_url and
                // closes without saving anything server-side.
                if (mIsSpecialSign) {// 直接从这里返回给各自的模块
                    hideProgress();
                    Intent intent = new Intent();
                    intent.putExtra("key_special_sign_image_url", imageUrl);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // addSignBoard is reached only through proceed; if the checker never calls it,
                    // the page stays open.
                    ThemeConflictChecker.checkThemeConflict(ClipSignboardActivity.this, false,
                            new ThemeConflictChecker.ThemeConflictCallback() {
                                @Override
                                public void proceed() {
                                    showProgress(R.string.correct_progress);
                                    // Sends the uploaded URL with 0L as the second argument;
                                    // doOnUnsubscribe hides the progress once the request's
                                    // subscription ends.
                                    WMNetwork.execute(WMNetwork.create(ShopDecorationService.class)
                                                    .addSignBoard(imageUrl, 0L)
                                                    .doOnUnsubscribe(new Action0() {
                                                        @Override
                                                        public void call() {
                                                            hideProgress();
                                                        }
                                                    }),
                                            new ResponseSubscriber() {
                                                @Override
                                                public void onSuccess(@NonNull BaseResponse response) {
                                                    // The cast assumes this call's response is a
                                                    // StringResponse.
                                                    finishSuccess((StringResponse) response);
                                                }

                                                private void finishSuccess(@NonNull StringResponse response) {
                                                    // getTempPictureFile returns the same path clipImage
                                                    // wrote, so this removes the local copy once the
                                                    // save has succeeded.
                                                    File file = getTempPictureFile();
                                                    if (file.exists()) {
                                                        //noinspection ResultOfMethodCallIgnored
                                                        file.delete();
                                                    }

                                                    ToastUtils2.showToastById(R.string.toast_save_success);
                                                    // This result carries no data, unlike the
                                                    // special-mode URL result.
                                                    setResult(RESULT_OK);
                                                    finish();
                                                }
                                            }, getNetWorkTag()
                                    );
                                }
                            });
                }
            }

            @Override
            public void onError(String error, long Ecode) {
                // An upload failure reuses the clip-failure message.
                hideProgress();
                ToastUtils2.showToastById(R.string.signboard_clip_fail);
            }
        });
    }

    /**
     * The one place that shows or hides the hint and the preview together; mNeedShowPreview tracks
     * their last state.
     */
    private void setNeedShowPreview(boolean showPreview) {
        // The boolean is packed as a Byte for the patch check's argument array.
        Object[] objArr = {new Byte(showPreview ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "976e02d02cb1b323c549ff13970e1f59",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "976e02d02cb1b323c549ff13970e1f59");
            return;
        }
        // Repeated calls with the same value return early, so touch events that don't change the
        // state cause no visibility work.
        if (mNeedShowPreview == showPreview) {
            return;
        }
        mNeedShowPreview = showPreview;
        if (mNeedShowPreview) {
            mSignboardHint.setVisibility(View.VISIBLE);
            mSignboardPreview.setVisibility(View.VISIBLE);
        } else {
            mSignboardHint.setVisibility(View.GONE);
            mSignboardPreview.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the saved crop file, or null when no bitmap is clipped, the file can't be created,
     * saving doesn't report SUCCESS, or an IOException occurs.
     */
    private @Nullable File clipImage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "b4a2e91542b9f419f04768983f2fbf4b",
                4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(objArr, this, redirect, false,
                    "b4a2e91542b9f419f04768983f2fbf4b");
        }
        Bitmap image = mScaleImageView.getClippedBitmap();
        if (image == null) {
            return null;
        }
        // The factor brings the width to 750: a 1500-px-wide crop gets 750 / 1500 = 0.5, and a
        // 500-px one gets 1.5.
        Bitmap clippedImage = ImageUtil2.scaleBitmap(image, NEED_IMAGE_WIDTH / image.getWidth());

        try {
            File file = getTempPictureFile();
            // An existing file is reused; createNewFile returning false for a new one aborts the
            // crop.
            if (!file.exists()) {
                if (!file.createNewFile()) {
                    return null;
                }
            }

            String result = ImageUtil.saveBitmapToFile(
                    Uri.parse(file.getAbsolutePath()),
                    Bitmap.CompressFormat.JPEG, clippedImage);
            // Only the exact string SUCCESS counts; any other result falls through to null.
            if (TextUtils.equals(result, "SUCCESS")) {
                return file;
            }
        } catch (IOException e) {
            // The IOException is logged and reported to the monitor before null is returned.
            AppLogger.logThrowableWithTag(e);
            MonitorManager2.getInstance().reportException(e, ClipSignboardActivity.class.getName());
        }
        return null;
    }

    /**
     * The same file name in the app's external files Movies directory, shared by clipImage and by
     * the cleanup after a successful save.
     */
    @NonNull
    private File getTempPictureFile() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "86aa08a2c364b94a8b8134e02c576dc2",
                4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(objArr, this, redirect, false,
                    "86aa08a2c364b94a8b8134e02c576dc2");
        }
        File baseDir = AppEnv.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return new File(baseDir, "shopSignboard1");
    }
}
