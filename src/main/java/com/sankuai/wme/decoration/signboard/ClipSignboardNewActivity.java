/*
 * Lets the user crop a chosen picture into a shop signboard, preview it with the shop's name and
 * logo, and submit it. onCreate reads a file path from the launching intent and decodes that
 * picture into the ClipImageView. It also wires touch and frame listeners that hide or move the
 * preview overlay. Tapping submit runs clipImage, which scales the crop to 750 px wide, writes it
 * as JPEG to one fixed temp file and checks its type and size. submitAudit then uploads that file,
 * runs a theme conflict check and sends the returned URL to the signboard service.
 * handleSaveSuccess then deletes the temp file and finishes with RESULT_OK.
 */
package com.sankuai.wme.decoration.signboard;

import android.app.Activity;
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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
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
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;
import java.io.IOException;

import rx.functions.Action0;

public class ClipSignboardNewActivity extends FinishDelayedActivity {

    /**
     * Upper bound in bytes on the saved crop, 10 * 1024 * 1024 = 10485760; the decode of the
     * source picture in onCreate is passed twice this.
     */
    public static final int MAX_SIZE = 10 * 1024 * 1024; // 图片大小限制
    // 门头规定的宽高比
    public static final float NEED_IMAGE_WIDTH = 750;
    public static final float NEED_IMAGE_HEIGHT = 288;

    @BindView(R.id.ll_title)
    public LinearLayout mTitleView;
    @BindView(R.id.signboard_preview)
    public RelativeLayout mSignboardPreview;
    @BindView(R.id.signboard_crop)
    public ClipImageView mScaleImageView;
    @BindView(R.id.shop_title)
    public TextView mShopTitleView;
    @BindView(R.id.shop_icon)
    public ImageView mShopIconView;

    /**
     * True while no touch is in progress on the crop view; setNeedShowPreview compares against it
     * so the views are toggled only on a real change.
     */
    public boolean mNeedShowPreview = true;
    /**
     * Read once when the activity object is built; while true the title view is kept INVISIBLE,
     * both in onCreate and when the preview returns after a touch, and onDestroy writes true under
     * the same key if it read false.
     */
    public boolean isVisible = SpManager.getInstance().getBoolean("KEY_CLIP_SIGNBOARD", false);

    static {
        Paladin.record(-4053340955424999823L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(Paladin.trace(R.layout.activity_shop_clip_signboard_new));
        // Must run after setContentView so the five @BindView fields are found in the inflated
        // layout; every listener below dereferences them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (isVisible)
            mTitleView.setVisibility(View.INVISIBLE);
        else mTitleView.setVisibility(View.VISIBLE);


        // Without the path extra nothing is loaded and the screen closes with an error toast; the
        // listeners are registered only when the extra is present.
        if (intent != null && intent.hasExtra("key_clip_bitmap")) {
            // Shop name and logo fill the preview overlay; when no shop info is loaded the overlay
            // keeps its layout defaults.
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null) {
                mShopTitleView.setText(poiInfo.poiName);
                ImageLoaderConfig.createConfig()
                        .context(this)
                        .crossFade(true)
                        .transform(new RoundAndCenterCropTransform())
                        .centerCrop(true)
                        .load(poiInfo.logo)
                        .placeholderRes(Paladin.trace(R.drawable.ic_poi_logo_default))
                        .into(mShopIconView);
            }

            String path = intent.getStringExtra("key_clip_bitmap");
            // An extra that is present but null or empty also ends the screen, though the
            // listeners below are still attached.
            if (TextUtils.isEmpty(path)){
                showToastAndFinish(R.string.signboard_not_select_picture_error);
            } else {
                // The limit passed is MAX_SIZE * 2 = 20971520, so the source picture may be larger
                // than the upload limit; the final crop is checked again in clipImage.
                Bitmap selectedBitmap = ImageUtil2.decodeFileLimited(path, MAX_SIZE * 2);
                mScaleImageView.setImageBitmap(selectedBitmap);
            }

            // A touch hides the preview overlay and title so they do not cover the crop area, and
            // lifting the finger restores them.
            mScaleImageView.setTouchListener(new ClipImageView.OnTouchStateListener() {
                @Override
                public void onTouchStart() {
                    setNeedShowPreview(false);
                }

                @Override
                public void onTouchEnd() {
                    setNeedShowPreview(true);
                }
            });
            mScaleImageView.setFrameChangeListener(new ClipImageView.OnFrameChangeListener() {
                @Override
                public void onFrameChanged(RectF rectF) {
                    if (rectF == null) {
                        return;
                    }
                    // Keeps the preview 75dp above the crop frame: with rectF.top at 400 px on a
                    // density-2 screen, 75dp is 150 px and the top margin becomes 250 px.
                    ViewGroup.LayoutParams layoutParams2 = mSignboardPreview.getLayoutParams();
                    // The cast below needs FrameLayout params, so the preview's parent must supply
                    // them; a fresh FrameLayout.LayoutParams is made when the view has none.
                    if (layoutParams2 == null) {
                        layoutParams2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    ((FrameLayout.LayoutParams) layoutParams2).topMargin = (int) rectF.top - DisplayUtil2.dpToPx(ClipSignboardNewActivity.this, 75.0F);
                    // Setting the params again is what makes the changed margin take effect in the
                    // next layout pass.
                    mSignboardPreview.setLayoutParams(layoutParams2);
                }
            });
        } else {
            showToastAndFinish(R.string.signboard_not_select_picture_error);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!isVisible)
            SpManager.getInstance().saveEncrypted("KEY_CLIP_SIGNBOARD", true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.clip_sign_board_submit, menu);
        return true;
    }

    @Override
    public void onResume() {
        // Same page id as the click events sent from onOptionsItemSelected.
        OceanBuilder.configurePageName(this, "c_waodi28v");
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Submit consumes the event itself; the home button only logs a click and then falls
        // through to super for the default handling.
        if (id == R.id.action_submit) {
            OceanBuilder.forPageWithIds(this,
                    "c_waodi28v",
                    "b_cktoo7n4").build().send();
            submitAudit();
            return true;
        } else if (id == android.R.id.home) {
            OceanBuilder.forPageWithIds(this,
                    "c_waodi28v",
                    "b_288ayf01").build().send();
        }

        return super.onOptionsItemSelected(item);
    }


    private void submitAudit() {
        // clipImage already shows its own toast on every failure, so this returns without another
        // message.
        File file = clipImage();
        if (file == null || !file.exists()) {
            return;
        }

        // The progress dialog stays up through upload, conflict check and save; it is hidden on
        // upload error or when the save request is unsubscribed.
        showProgress(R.string.string_image_uploading_tips);
        PictureUploader.a(getNetWorkTag(), file, new PictureUploader.UploadCallback() {
            @Override
            public void onProgress(float progress, long tag) {
                // do nothing
            }

            @Override
            public void onSuccess(final String url) {
                // The save request is sent only if the checker calls proceed.
                ThemeConflictChecker.checkThemeConflict(ClipSignboardNewActivity.this, false, new ThemeConflictChecker.ThemeConflictCallback() {
                    @Override
                    public void proceed() {
                        showProgress(R.string.correct_progress);

                        // addSignBoard receives the uploaded URL and 0L; doOnUnsubscribe hides the
                        // progress once the subscription ends, whether the request succeeded or
                        // failed.
                        WMNetwork.a(WMNetwork.a(ShopDecorationService.class).addSignBoard(url, 0L).doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                hideProgress();
                            }
                        }), new ResponseSubscriber() {
                            @Override
                            public void onSuccess(@NonNull BaseResponse response) {
                                // The cast assumes addSignBoard answers with a StringResponse;
                                // handleSaveSuccess does not read its content.
                                StringResponse stringResponse = (StringResponse) response;
                                handleSaveSuccess(stringResponse);
                            }
                        }, getNetWorkTag());
                    }
                });
            }

            @Override
            public void onError(String errorMsg, long tag) {
                // Upload failure stops the flow here and shows the message passed to onError.
                hideProgress();
                ToastUtils2.showToast(errorMsg);
            }
        });
    }

    private void handleSaveSuccess(@NonNull StringResponse stringResponse) {
        // The temp file is needed only for the upload, so it is removed once the signboard is
        // saved; a failed delete is ignored.
        File file = getTempPictureFile();
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
        ToastUtils2.showToastRes(R.string.toast_save_success);
        // RESULT_OK tells the caller that a new signboard was saved.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void setNeedShowPreview(boolean needShowPreview) {
        // Repeated start or end events are ignored.
        if (mNeedShowPreview == needShowPreview) {
            return;
        }
        mNeedShowPreview = needShowPreview;
        if (mNeedShowPreview) {
            // Restores the title according to the stored flag instead of forcing it visible.
            mTitleView.setVisibility(isVisible ? View.INVISIBLE : View.VISIBLE);
            mSignboardPreview.setVisibility(View.VISIBLE);
        } else {
            mTitleView.setVisibility(View.INVISIBLE);
            mSignboardPreview.setVisibility(View.GONE);
        }
    }

    @Nullable
    private File clipImage() {
        // The crop comes from the current frame of ClipImageView; null means nothing could be cut
        // and ends with a fail toast.
        Bitmap clipedBitmap = mScaleImageView.getClippedBitmap();
        if (clipedBitmap == null) {
            ToastUtils2.showToastRes(R.string.signboard_clip_fail);
            return null;
        }

        // Scale factor is NEED_IMAGE_WIDTH over the crop width, e.g. 750 / 1500 = 0.5 for a
        // 1500-px-wide crop and 1.5 for a 500-px-wide one.
        Bitmap scaledBitmap = ImageUtil2.scaleBitmap(
                clipedBitmap,
                NEED_IMAGE_WIDTH / clipedBitmap.getWidth()
        );
        try {
            File file = getTempPictureFile();
            // The same temp file is reused; createNewFile runs only when it is missing, and a
            // false result skips to the generic fail toast.
            boolean isExist = file.exists();
            if (!isExist) {
                isExist = file.createNewFile();
            }
            if (isExist) {
                // Only the exact result string SUCCESS counts; any other value falls through to
                // the generic fail toast.
                String result = ImageUtil.saveBitmapToFile(Uri.parse(file.getAbsolutePath()),
                        Bitmap.CompressFormat.JPEG, scaledBitmap);
                if (TextUtils.equals(result, "SUCCESS")) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only decode reads the header to get the MIME type without
                    // allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    String mimeType = options.outMimeType;
                    if (TextUtils.isEmpty(mimeType)) {
                        ToastUtils2.showToastRes(R.string.clip_signboard_error_tip_one);
                        return null;
                    }
                    // Drops the six-character image/ prefix, so image/jpeg gives jpeg and
                    // image/png gives png.
                    String type = mimeType.substring(6, mimeType.length());

                    if (!"jpeg".equals(type) && !"jpg".equals(type) && !"png".equals(type)) {
                        ToastUtils2.showToastRes(R.string.clip_signboard_error_tip_one);
                        return null;
                    }

                    // Checked after JPEG compression, so the 10485760-byte limit applies to the
                    // file that is actually uploaded.
                    if (file.length() > MAX_SIZE) {
                        ToastUtils2.showToastRes(R.string.clip_signboard_error_tip_three);
                        return null;
                    }
                    return file;
                }
            }

        } catch (IOException e) {
            // IO failures are logged and reported, then fall through to the same fail toast as
            // other write errors.
            AppLogger.logThrowableWithTag(e);
            MonitorManager2.getInstance().reportException(e, ClipSignboardNewActivity.class.getName());
        }

        ToastUtils2.showToastRes(R.string.signboard_clip_fail);
        return null;
    }

    @NonNull
    private File getTempPictureFile() {
        // Always the same name, "shopSignboard" + 1 = shopSignboard1, in the app's external Movies
        // folder, so each crop overwrites the previous one.
        File dir = AppEnv.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return new File(dir, "shopSignboard" + 1);
    }
}
