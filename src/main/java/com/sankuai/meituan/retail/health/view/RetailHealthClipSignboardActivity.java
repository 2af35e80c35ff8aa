/*
 * Lets the user frame a picture under a signboard overlay, then crops it, scales it and saves it
 * as a JPEG temp file, uploads that file, and registers the returned URL as a new shop signboard.
 * onCreate reads the picture path from the "key_clip_bitmap" extra and shows it in the clip view.
 * It also wires two listeners: one hides the hint and preview overlay while a finger is down, and
 * one keeps the preview aligned with the crop frame. The submit menu item drives submitAudit, then
 * clipImage, then PosterImageUploader.upload, and its success callback calls addSignBoard, whose
 * success deletes the temp file, sets RESULT_OK and finishes. One progress dialog spans both
 * upload and request, and getTempPictureFile gives the shared path that clipImage writes and the
 * success handler deletes.
 */
package com.sankuai.meituan.retail.health.view;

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
import com.sankuai.meituan.retail.activity.RetailFinishDelayedActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.health.domain.service.RetailHealthShopDecorationService;
import com.sankuai.meituan.retail.health.poster.utils.PosterImageUploader;
import com.sankuai.meituan.retail.health.view.widget.RetailClipImageView;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.waimai.gallery.util.ImageUtil;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.common.AppEnv;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import rx.functions.Action0;

public class RetailHealthClipSignboardActivity extends RetailFinishDelayedActivity {
    //上传前将截取的图片缩放到该宽度
    public static final float NEED_IMAGE_WIDTH = 750.0f;
    /**
     * Patch redirect slot passed to the PatchProxy guards in this class; a guarded method runs its
     * own body only when PatchProxy.isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Whether the hint and preview overlay should be visible; setNeedShowPreview compares against
     * it so visibility changes only on a real transition, and because it starts true an onTouchUp
     * with no prior onTouchDown changes nothing.
     */
    public boolean mNeedShowPreview = true;

    @BindView(R.id.signboard_hint)
    public TextView mSignboardHint;      //招牌蒙版区域文案

    @BindView(R.id.signboard_preview)
    public RelativeLayout mSignboardPreview;         //招牌预览区域

    @BindView(R.id.signboard_crop)
    public RetailClipImageView mScaleImageView;

    @BindView(R.id.shop_title)
    public TextView mShopTitleView;    //商家标题

    @BindView(R.id.shop_icon)
    public ImageView mShopIconView;    //商家logo

    static {
        // Registers this class with Paladin once, when the class is loaded.
        Paladin.record(8449871610610069365L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks up each view
        // by id in it and throws if a required view is absent.
        setContentView(Paladin.trace(R.layout.retail_health_activity_shop_clip_signboard));
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A missing intent or extra ends the screen before any listener is attached, so the rest
        // of onCreate never runs.
        if (intent == null || !intent.hasExtra("key_clip_bitmap")) {
            showToastAndFinish(R.string.retail_signboard_not_select_picture_error);
            return;
        }

        // The shop header is filled before the picture path is checked, so it is populated even
        // when the path turns out empty.
        setShopInfo();

        String bitmapPath = intent.getStringExtra("key_clip_bitmap");
        // An empty path also toasts and finishes, but without returning, so the listeners below
        // are still attached.
        if (TextUtils.isEmpty(bitmapPath)) {
            showToastAndFinish(R.string.retail_signboard_not_select_picture_error);
        } else {
            // The file is decoded with a size cap and handed straight to the clip view, which is
            // what getClippedBitmap later crops from.
            Bitmap bitmap = ImageUtil2.decodeFileLimited(bitmapPath, 20971520);
            mScaleImageView.setImageBitmap(bitmap);
        }

        // Touch-down hides the overlay and touch-up restores it, both through setNeedShowPreview
        // so repeated events cause no extra visibility changes.
        mScaleImageView.setTouchListener(new RetailClipImageView.TouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTouchDown() {
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                // When a patch is installed for this callback, it runs instead and the body below
                // is skipped; the same guard pattern repeats in the other callbacks.
                if (PatchProxy.isSupport(args, this, redirect, false, "6c5064471a9b7fb0022d12867b71d26d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "6c5064471a9b7fb0022d12867b71d26d");
                    return;
                }
                setNeedShowPreview(false);
            }

            @Override
            public void onTouchUp() {
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "433c809029cd4a526d428c5cdeeb58e5", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "433c809029cd4a526d428c5cdeeb58e5");
                    return;
                }
                setNeedShowPreview(true);
            }
        });

        mScaleImageView.setFrameChangeListener(new RetailClipImageView.FrameChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFrameChanged(RectF frameRect) {
                Object[] args = {frameRect};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "95867fc7e4bdfc4c85a697e7d5a8f27b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "95867fc7e4bdfc4c85a697e7d5a8f27b");
                    return;
                }
                // A null frame leaves the preview where it last was.
                if (frameRect == null) {
                    return;
                }

                // The cast requires the preview's parent to be a FrameLayout; if no params exist
                // yet, a full-width, wrap-height set is created.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mSignboardPreview.getLayoutParams();
                if (params == null) {
                    params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                //实时更新预览区域位置
                params.topMargin = (int) frameRect.top;
                // Setting the params again makes the new top margin take effect; the float is
                // truncated, so a frame top of 312.7 gives topMargin 312.
                mSignboardPreview.setLayoutParams(params);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated submit item appear in the action bar.
        getMenuInflater().inflate(R.menu.retail_clip_sign_board_submit, menu);
        return true;
    }

    @Override
    public void onResume() {
        // The page-view event is sent on every resume, including returns from other screens.
        oceanPageView();
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the submit item is handled here, logging the click before starting the upload;
        // every other item falls through to the superclass.
        if (item.getItemId() == R.id.action_submit) {
            oceanClickSubmitButton();
            submitAudit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void submitAudit() {
        // Clipping runs first; a null or absent file gives a failure toast and returns before any
        // progress dialog is shown.
        File clipFile = clipImage();
        if (clipFile == null || !clipFile.exists()) {
            ToastUtils2.showToastRes(R.string.retail_signboard_clip_fail);
            return;
        }

        // The dialog stays up until the upload fails or the addSignBoard subscription ends.
        showProgress(R.string.string_image_uploading_tips);
        // The network tag ties the upload to this activity.
        PosterImageUploader.upload(getNetWorkTag(), clipFile, getUploadImageListener());
    }

    @NotNull
    private PosterImageUploader.UploadCallback getUploadImageListener() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A patched implementation, when installed, supplies the callback instead.
        if (PatchProxy.isSupport(args, this, redirect, false, "45472805f9e9ea9a63fa5980dadb3aa6", 4611686018427387904L)) {
            return (PosterImageUploader.UploadCallback) PatchProxy.accessDispatch(args, this, redirect, false, "45472805f9e9ea9a63fa5980dadb3aa6");
        }
        return new PosterImageUploader.UploadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgress(float uploadProgress, long fileLength) {
            }

            @Override
            public void onSuccess(String url) {
                // On success the dialog only changes its text and stays open while addSignBoard
                // sends the returned URL.
                showProgress(R.string.retail_correct_progress);
                addSignBoard(url);
            }

            @Override
            public void onError(String msg, long fileLength) {
                // On upload failure the dialog is hidden and the temp file is left in place.
                hideProgress();
                ToastUtils2.showToastRes(R.string.retail_signboard_clip_fail);
            }
        };
    }

    /**
     * 新建招牌
     *
     * @param signboardUrl
     */
    public void addSignBoard(String signboardUrl) {
        // Sends the uploaded URL through RetailHealthShopDecorationService; doOnUnsubscribe hides
        // the progress dialog when the subscription ends, whether it succeeded or not, and only
        // onSuccess is overridden here.
        WMNetwork.a(WMNetwork.a(RetailHealthShopDecorationService.class).addSignBoard(signboardUrl)
                        .doOnUnsubscribe(new Action0() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void call() {
                                hideProgress();
                            }
                        })
                , new ResponseSubscriber() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(@NonNull BaseResponse baseResponse) {
                        // The response is cast to StringResponse, but its body is not read;
                        // success alone triggers cleanup.
                        handleSuccess((StringResponse) baseResponse);
                    }

                    private void handleSuccess(@NonNull StringResponse stringResponse) {
                        // The temp file is deleted only after the server accepts the signboard,
                        // then RESULT_OK is set before finish so the caller receives it.
                        File tempFile = getTempPictureFile();
                        if (tempFile.exists()) {
                            tempFile.delete();
                        }
                        ToastUtils2.showToastRes(R.string.retail_toast_save_success);
                        setResult(RESULT_OK);
                        finish();
                    }
                }, getNetWorkTag());
    }

    private void setNeedShowPreview(boolean needShowPreview) {
        // Returns early when the state is unchanged, so a second touch-down while already hidden
        // does nothing.
        if (mNeedShowPreview == needShowPreview) {
            return;
        }

        mNeedShowPreview = needShowPreview;
        if (mNeedShowPreview) {
            mSignboardHint.setVisibility(View.VISIBLE);
            mSignboardPreview.setVisibility(View.VISIBLE);
        } else {
            mSignboardHint.setVisibility(View.GONE);
            mSignboardPreview.setVisibility(View.GONE);
        }
    }

    @Nullable
    private File clipImage() {
        // A null clipped bitmap makes clipImage return null, which submitAudit reports as a clip
        // failure.
        Bitmap clipBitmap = mScaleImageView.getClippedBitmap();
        if (clipBitmap == null) {
            return null;
        }

        // The scale fixes the output width at 750 px: a 1500 px wide clip gets 0.5 and becomes 750
        // wide, while a 500 px wide clip gets 1.5 and is enlarged.
        float need2CurrentScale = NEED_IMAGE_WIDTH / clipBitmap.getWidth();
        Bitmap scaleClipBitmap = ImageUtil2.scaleBitmap(clipBitmap, need2CurrentScale);
        try {
            File tempFile = getTempPictureFile();
            // An existing file at the fixed path is reused; if a new one cannot be created, null
            // is returned.
            if (!tempFile.exists()) {
                boolean res = tempFile.createNewFile();
                if (!res) {
                    return null;
                }
            }
            // The save call signals success with the string "SUCCESS"; any other result falls
            // through to return null.
            String filePath = ImageUtil.saveBitmapToFile(Uri.parse(tempFile.getAbsolutePath()), Bitmap.CompressFormat.JPEG, scaleClipBitmap);
            if (TextUtils.equals(filePath, "SUCCESS")) {
                return tempFile;
            }
        } catch (IOException e) {
            // An IOException is logged and reported to monitoring, and the method then returns
            // null.
            AppLogger.logThrowableWithTag(e);
            MonitorManager2.getInstance().reportException(e, RetailHealthClipSignboardActivity.class.getName());
        }

        return null;
    }

    @NonNull
    private File getTempPictureFile() {
        // The file name is fixed, so clipImage and the success handler always refer to the same
        // file and each submit reuses it.
        final File docDir = AppEnv.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return new File(docDir, "shopSignboard1");
    }

    /**
     * UI设置商家信息
     */
    private void setShopInfo() {
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // Without POI info, both the title and the logo are left as the layout defines them.
        if (poiInfo == null) {
            return;
        }
        mShopTitleView.setText(poiInfo.poiName);

        // The logo request is cached, drawn as a circle through a round center-crop transform, and
        // shows a default drawable until it loads.
        ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        builder.context = this;
        builder.cacheEnabled = true;
        ImageConfig.ImageRequestBuilder transformedBuilder = builder.setTransform(new BitmapTransformation[]{new RoundAndCenterCropTransform()});
        transformedBuilder.circle = true;
        ImageConfig.ImageRequestBuilder imageLoader = transformedBuilder.load(poiInfo.logo);
        imageLoader.placeholder = Paladin.trace(R.drawable.ic_poi_logo_default);
        imageLoader.into(mShopIconView);
    }

    //Ocean
    public void oceanPageView() {
        // Sends the page-view event for this screen's analytics id.
        AnalyticsHelper.updatePageInfo(this, "c_ixvoza_online_e_ggent1z9");
    }

    public void oceanClickSubmitButton() {
        // Logs the submit click under the same page id as oceanPageView.
        AnalyticsHelper.createBuilder("c_ixvoza_online_e_ggent1z9", "b_ixvoza_online_e_s4tb32ql_mc")
                .sendClick();
    }
}
