/*
 * Lets the user crop a product image to 1:1 or 4:3, saves the crop to a local file, uploads it and
 * runs server checks on it, then returns the result to the caller. Confirming in the action bar
 * saves the bitmap into mClipImagePath, and uploadAndLimit then checks its size and starts the
 * upload. ImageUploadCallback receives the uploaded URL and, depending on mNeedCheckWaterMark,
 * sends it to the watermark check or the white-background check. A clean watermark result either
 * ends through submit or, when mNeedCheckWhiteBg is set, clears mNeedCheckWaterMark and uploads
 * the same file again so that the second pass reaches validPic. validPic may open a transfer page
 * whose answer comes back through onActivityResult, and each successful path ends in
 * finishActicity.
 */
package com.sankuai.meituan.retail.modules.exfood;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.modules.exfood.data.ValidPic;
import com.sankuai.meituan.retail.modules.exfood.data.WatermarkPicInfo;
import com.sankuai.meituan.retail.usecase.ValidNoWaterMarkPicUseCase;
import com.sankuai.meituan.retail.usecase.ValidPicUseCase;
import com.sankuai.meituan.retail.util.ImageDimensions;
import com.sankuai.meituan.retail.util.PoiLabelUtil;
import com.sankuai.meituan.retail.util.sniffer.ImageClipSniffer;
import com.sankuai.meituan.retail.util.sniffer.ImageUploadSniffer;
import com.sankuai.meituan.retail.widget.RetailClipView;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.io.File;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Inputs come from the Intent extras read in onCreate, and outputs are the three extras written in
 * finishActicity, so callers depend on those key strings on both sides.
 */
public class ClipImageActivity extends RetailBaseActivity {
    /**
     * Request code for the white-background transfer page started from validPic; onActivityResult
     * acts only on this code together with RESULT_OK and non-null data.
     */
    public static final int REQ_TRANSFER_WHITE_BG_IMAGE = 7000;
    /**
     * Consulted by each PatchProxy.isSupport check in this class; when a check succeeds, the call
     * is forwarded through accessDispatch and the local body returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.rc_clip)
    public RetailClipView mRcvClip;
    @BindView(R.id.rg_clip_ratio)
    public RadioGroup mRgClipRatio;
    @BindView(R.id.rb_clip_ratio_one)
    public RadioButton mRbClipRatioOne;
    @BindView(R.id.rb_clip_ratio_four)
    public RadioButton mRbClipRatioFour;
    /**
     * Read from the create_by_recognize extra; it only switches the content and button strings of
     * the watermark dialog.
     */
    public boolean mIsFromCreateByRecognize;
    /**
     * Built with no explicit looper, so it posts to the looper of the thread that constructs the
     * activity; onDestroy clears it, so the delayed finish in showToastAndFinish cannot run after
     * destruction.
     */
    public final Handler mHandler = new Handler();
    public View mActionBar;
    /**
     * Read from the product_id extra, 0 when absent; reported as spu_id in page info and in the
     * crop click event.
     */
    public long mSpuId;
    // for ocean
    public HashMap<String, Object> mOceanPVMap = new HashMap<>();

    static {
        Paladin.record(1142297472577398315L);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_activity_clip_image));
        ButterKnife.bind(this);
        createCustomActionBar();
        // A local file path takes precedence: the URL is used only when the path extra is null or
        // empty, and with neither the activity finishes before any listener is set.
        String clipImagePath = getIntent().getStringExtra("retail_product_image");
        String clipImageUrl = getIntent().getStringExtra("retail_product_image_url");
        mNeedCheckWhiteBg = getIntent().getBooleanExtra("need_check_white_bg", false);
        mIsFromCreateByRecognize = getIntent().getBooleanExtra("create_by_recognize", false);
        // getStringExtra returns null when the extra is absent, which replaces the "-1" default; a
        // null type later leaves the type param out of the upload request.
        mType = getIntent().getStringExtra("type");
        mSpuId = getIntent().getLongExtra("product_id", 0L);
        if (!TextUtils.isEmpty(clipImagePath)) {
            ImageConfig.ImageRequestBuilder imageRequestBuilder = ImageLoaderConfig.createConfig();
            imageRequestBuilder.context = this;
            imageRequestBuilder.centerCrop = true;
            // The placeholder is hidden only for local files; the URL branch leaves the loader's
            // default.
            imageRequestBuilder.showPlaceholder = false;
            // The cache is skipped in both branches, so the image is loaded fresh rather than from
            // the loader's cache.
            imageRequestBuilder.skipCache = true;
            imageRequestBuilder.setFilePath(clipImagePath).into(mRcvClip);
        } else if (TextUtils.isEmpty(clipImageUrl)) {
            finish();
            // The return is needed because finish() does not stop onCreate; without it the ratio
            // listener would still be attached to a closing screen.
            return;
        } else {
            ImageConfig.ImageRequestBuilder imgLoaderRequestBuilder = ImageLoaderConfig.createConfig();
            imgLoaderRequestBuilder.context = this;
            imgLoaderRequestBuilder.centerCrop = true;
            imgLoaderRequestBuilder.skipCache = true;
            imgLoaderRequestBuilder.setUrl(clipImageUrl).into(mRcvClip);
        }
        // The listener checks both buttons rather than checkedId; if neither button is checked,
        // the clip view keeps its previous ratio.
        mRgClipRatio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                AnalyticsHelper.createBuilder("c_7ulw1jic",
                        "b_ixvoza_online_e_pgeyj8dy_mc").sendClick();
                if (mRbClipRatioOne.isChecked()) {
                    mRcvClip.setClipRatio(1, 1);
                } else if (mRbClipRatioFour.isChecked()) {
                    mRcvClip.setClipRatio(4, 3);
                }
            }
        });
    }

    /**
     * Back finishes without calling setResult, so the caller gets the default RESULT_CANCELED.
     * Confirm is the only entry into the save-and-upload flow.
     */
    private void createCustomActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "951f0a264623c6ae18293b2dffc906ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "951f0a264623c6ae18293b2dffc906ea");
            return;
        }
        mActionBar = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_layout_action_bar_dark), null);
        setHomeButtonEnabled(false);
        mActionBar.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                AnalyticsHelper.createBuilder("c_7ulw1jic",
                        "b_ixvoza_online_e_p0esa67d_mc").sendClick();
                ClipImageActivity.this.finish();
            }
        });
        setCustomTitleView(mActionBar);
        mActionBar.findViewById(R.id.menu_confirm).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                // Order matters: saveClip2Path must set mClipImagePath before checkWaterMarkSubmit
                // reads it in uploadAndLimit, which does nothing when the path is empty.
                ClipImageActivity.this.saveClip2Path();
                ClipImageActivity.this.checkWaterMarkSubmit();
            }
        });
    }

    @Override
    public void onResume() {
        // Recreates the map if it was set to null, because put would otherwise throw.
        if (mOceanPVMap == null) {
            mOceanPVMap = new HashMap<>();
        }
        mOceanPVMap.put("spu_id", mSpuId);
        AnalyticsHelper.updatePageInfo(this, "c_7ulw1jic", mOceanPVMap);
        super.onResume();
    }

    /**
     * Read from the need_check_white_bg extra, false by default; after a clean watermark check it
     * decides between a second upload for the white-background check and finishing straight away.
     */
    public boolean mNeedCheckWhiteBg = false;

    /**
     * First pass: marks that the coming upload result should go to validWatermarkPic.
     */
    private void checkWaterMarkSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b92dbff020b8ec6e8f23142a7043ac68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b92dbff020b8ec6e8f23142a7043ac68");
            return;
        }
        mNeedCheckWaterMark = true;
        uploadAndLimit(mType);
    }

    /**
     * Second pass: clears the flag so the next upload result goes to validPic; the same
     * mClipImagePath file is uploaded again.
     */
    private void checkWhiteBgSubmit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efc2126a48ccd48de3caaed7ea34ba0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efc2126a48ccd48de3caaed7ea34ba0b");
            return;
        }
        mNeedCheckWaterMark = false;
        uploadAndLimit(mType);
    }

    /**
     * On success it returns an empty URL and a false background flag, so the caller gets only the
     * local path; with an empty path it only reports the failure, and the activity stays open.
     */
    private void submit() {
        if (TextUtils.isEmpty(mClipImagePath)) {
            ImageClipSniffer.reportClipFail();
        } else {
            ImageClipSniffer.reportClipSuccess();
            finishActicity(RESULT_OK, "", false);
        }
    }

    /**
     * Read by ImageUploadCallback.onSuccess to route the uploaded URL; checkWaterMarkSubmit or
     * checkWhiteBgSubmit sets it before each upload starts.
     */
    public boolean mNeedCheckWaterMark = true;
    /**
     * Local path of the saved crop; written by saveClip2Path and read by uploadAndLimit, submit
     * and finishActicity.
     */
    public String mClipImagePath;

    private void saveClip2Path() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6dc2837ce5968ea6dd38ae3f9d206a07", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6dc2837ce5968ea6dd38ae3f9d206a07");
            return;
        }
        // A null bitmap finishes the activity without a result, so the caller sees
        // RESULT_CANCELED.
        Bitmap bmp = mRcvClip.getClipBitmap();
        if (bmp == null) {
            finish();
        } else {
            // The returned path is stored even if it is empty; uploadAndLimit and submit both
            // treat an empty path as nothing to send.
            mClipImagePath = FileUtil2.saveBitmap(bmp, FileUtil2.IMAGE_DIR, "retail_product_image");
            // cut_size reports 1:1 whenever the 4:3 button is not checked, including when neither
            // button is checked.
            AnalyticsHelper.createBuilder("b_bmugw61l")
                    .addParam("spu_id", mSpuId)
                    .addParam("upload_size", bmp.getWidth() + "*" + bmp.getHeight())
                    .addParam("cut_size", mRbClipRatioFour.isChecked() ? "4:3" : "1:1")
                    .sendClick();
        }
    }

    /**
     * Defaults to "-1" as a string and is sent as the upload's type param unless onCreate replaced
     * it with null or empty.
     */
    public String mType = String.valueOf(-1);

    /**
     * Toast showing information and finish.
     */
    public void showToastAndFinish(@StringRes int resId) {
        ToastUtils2.showToastRes(resId);
        // The finish is delayed 1000 ms so the toast can be seen first; the isFinishing check
        // avoids a second finish if the activity is already closing.
        mHandler.postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (!isFinishing()) {
                    finish();
                }
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending callback and message, including the delayed finish from
        // showToastAndFinish.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    /**
     * Every result Intent carries retail_product_image, retail_product_image_url and
     * transfer_white_bg; the first always comes from mClipImagePath, and the other two come from
     * the arguments.
     */
    public void finishActicity(int code, String validatedImgUrl, boolean hasBackGround) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), validatedImgUrl, Byte.valueOf(hasBackGround ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "33079bf5bacae60c4cbca21740b4cf58", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), validatedImgUrl, Byte.valueOf(hasBackGround ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "33079bf5bacae60c4cbca21740b4cf58");
            return;
        }
        Intent i = new Intent();
        i.putExtra("retail_product_image", mClipImagePath);
        i.putExtra("retail_product_image_url", validatedImgUrl);
        i.putExtra("transfer_white_bg", hasBackGround);
        setResult(code, i);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The PrivacyAspect before and after calls wrap the whole handling, including the super
        // call and finishActicity.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled transfer or null data leaves the activity open, so
        // the user can confirm again.
        if (requestCode == REQ_TRANSFER_WHITE_BG_IMAGE && resultCode == RESULT_OK && data != null) {
            finishActicity(RESULT_OK, data.getStringExtra("retail_product_image_url"), data.getBooleanExtra("transfer_white_bg", false));
        }
        PrivacyAspect.afterActivityResult();
    }

    public void uploadAndLimit(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "224dba7cef0014ae7ce9f8ac37d992c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "224dba7cef0014ae7ce9f8ac37d992c2");
            return;
        }
        // When no crop was saved it returns without a toast.
        if (TextStyleUtils.isEmptyOrNull(mClipImagePath)) {
            return;
        }

        // 文件大小校验
        String errorToastText;
        try {
            File f = new File(mClipImagePath);

            // The ratio is read before the size check and is used only to choose the error
            // message.
            float imgRatio = ImageDimensions.getAspectRatio(mClipImagePath);
            // Only images that pass isLargeImage are uploaded; errorToastText stays empty on that
            // path, so no toast is shown.
            if (ImageDimensions.isLargeImage(mClipImagePath)) {
                errorToastText = "";
                uploadPhotoAndEncode(f, type);
            } else {
                ImageUploadSniffer.reportSizeBelowMin();
                // Any ratio that differs from 1f selects the 4:3 size message, and exactly 1f
                // selects the 1:1 message.
                errorToastText = TextResources.getString(NumberUtils.floatNotEquals(imgRatio, 1f) ? R.string.retail_food_error_image_size_four : R.string.retail_food_error_image_size_one);
            }
        } catch (Exception e) {
            // Any Exception while reading the file or its dimensions is logged and reported, and
            // the user sees the message that the phone does not support the picture.
            AppLogger.logThrowableWithTag(e);
            ImageUploadSniffer.reportPhoneNotSupported();
            errorToastText = PoiLabelUtil.formatLabel(TextResources.getString(R.string.retail_your_phone_not_support_pic), 0);
        } catch (OutOfMemoryError error) {
            AppLogger.logThrowableWithTag(error);
            ImageUploadSniffer.reportOutOfMemory();
            errorToastText = TextResources.getString(R.string.retail_photo_insufficient_memory);
        }
        if (!TextUtils.isEmpty(errorToastText)) {
            ToastUtils2.showToast(errorToastText);
        }
    }

    /**
     * The positive button closes the screen without setting a result, which drops the image; the
     * negative button goes on exactly as a clean watermark result would.
     */
    private void showCheckWatermarkDialog(final String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{imageUrl}, this, changeQuickRedirect, false, "510055792ca60d15e2e712165e9b4ae2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl}, this, changeQuickRedirect, false, "510055792ca60d15e2e712165e9b4ae2");
            return;
        }
        AnalyticsHelper.createBuilder("c_7ulw1jic", "b_ixvoza_online_e_y3d552js_mv").sendView();

        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(this, true);
        builder.setTitle(getString(R.string.retail_watermark_dialog_title));
        builder.setContent(getString(mIsFromCreateByRecognize ? R.string.retail_watermark_dialog_content_from_create_by_recognize : R.string.retail_watermark_dialog_content));
        builder.setPositiveButton(getString(mIsFromCreateByRecognize ? R.string.retail_watermark_dialog_positive_button_from_create_by_recognize : R.string.retail_watermark_dialog_positive_button), new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(Dialog dialog, View view) {
                AnalyticsHelper.createBuilder("c_7ulw1jic", "b_ixvoza_online_e_rpu118vg_mc")
                        .addParam("pic_url", imageUrl)
                        .sendClick();
                dialog.dismiss();
                finish();
            }
        });

        builder.setNegativeButton(getString(mIsFromCreateByRecognize ? R.string.retail_watermark_dialog_negative_button_from_create_by_recognize : R.string.retail_watermark_dialog_negative_button), new SimpleViewDialog.OnViewCreatedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(Dialog dialog, View view) {
                AnalyticsHelper.createBuilder("c_7ulw1jic", "b_ixvoza_online_e_v92ii54e_mc")
                        .addParam("pic_url", imageUrl)
                        .sendClick();
                dialog.dismiss();
                if (mNeedCheckWhiteBg) {
                    checkWhiteBgSubmit();
                } else {
                    submit();
                }
            }
        });
        builder.dialog.show();
    }

    private void validWatermarkPic(final String imageUrl) {
        if (PatchProxy.isSupport(new Object[]{imageUrl}, this, changeQuickRedirect, false, "d8134436f036b341978575c3b507b7a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{imageUrl}, this, changeQuickRedirect, false, "d8134436f036b341978575c3b507b7a9");
            return;
        }
        // The callback is built with the activity's Lifecycle; handleResult gets the parsed value,
        // and onResponse handles the failure cases.
        com.sankuai.meituan.retail.common.arch.mvp.PresenterManager.getInstance().attach(new ValidNoWaterMarkPicUseCase(getNetWorkTag()), new ValidNoWaterMarkPicUseCase.WatermarkRequestValue(imageUrl), new LifecycleResponseCallback<ValidNoWaterMarkPicUseCase.ResponseValue, BaseResponse<WatermarkPicInfo>>(getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleResult(@NonNull ValidNoWaterMarkPicUseCase.ResponseValue result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "f6a37deeed0d79347c15aafdd448fef1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "f6a37deeed0d79347c15aafdd448fef1");
                } else if (result.getValue() != null && result.getValue().isWatermarkImage == 1) {
                    showCheckWatermarkDialog(imageUrl);
                } else {
                    // A clean image needing the white-background check starts the second upload;
                    // otherwise submit ends the flow.
                    if (mNeedCheckWhiteBg) {
                        checkWhiteBgSubmit();
                    } else {
                        submit();
                    }
                }
            }

            private void handleResponse(@NonNull ValidNoWaterMarkPicUseCase.ResponseValue result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "f6a37deeed0d79347c15aafdd448fef1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "f6a37deeed0d79347c15aafdd448fef1");
                } else if (result.getValue() != null && result.getValue().isWatermarkImage == 1) {
                    showCheckWatermarkDialog(imageUrl);
                } else {
                    if (mNeedCheckWhiteBg) {
                        checkWhiteBgSubmit();
                    } else {
                        submit();
                    }
                }
            }

            @Override
            public final void onResponse(@NonNull ResponseWrapper<BaseResponse<WatermarkPicInfo>> responseWrapper) {
                if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "e26b3f5b3634e87cfddc1804402d572b", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "e26b3f5b3634e87cfddc1804402d572b");
                } else if (isNetworkError(responseWrapper)) {
                    ToastUtils2.showToastRes(R.string.retail_common_toast_net_error_label);
                } else if (responseWrapper.response != null && !TextUtils.isEmpty(responseWrapper.response.msg)) {
                    ToastUtils2.showToast(responseWrapper.response.msg);
                } else {
                    ToastUtils2.showToastRes(R.string.retail_common_toast_server_error_label);
                }
            }

            /**
             * 是否是网络异常
             */
            private boolean isNetworkError(@NonNull ResponseWrapper<BaseResponse<WatermarkPicInfo>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4509d0d5c01979fa1698123faf02d7ed", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4509d0d5c01979fa1698123faf02d7ed");
                }
                // Only refused connections and unknown hosts count as network errors; every other
                // failure falls through to the server-message branches.
                return response.error instanceof ConnectException || response.error instanceof UnknownHostException;
            }
        });

    }

    /**
     * 校验白底图.
     */
    private void validPic(final String picUrl, final int[] size) {
        if (PatchProxy.isSupport(new Object[]{picUrl, size}, this, changeQuickRedirect, false, "f494534efc7aa9c1b51148509f70c5af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{picUrl, size}, this, changeQuickRedirect, false, "f494534efc7aa9c1b51148509f70c5af");
            return;
        }
        // Sends picUrl with a fixed second argument of 1; the response code decides the outcome.
        com.sankuai.meituan.retail.common.arch.mvp.PresenterManager.getInstance().attach(new ValidPicUseCase(getNetWorkTag()), new ValidPicUseCase.ValidPicRequestValue(picUrl, 1), new LifecycleResponseCallback<ValidPicUseCase.ResponseValue, BaseResponse<ValidPic>>(getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleResult(@NonNull ValidPicUseCase.ResponseValue result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "bbf6aaf68bf6a08144379d9574e72cf3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "bbf6aaf68bf6a08144379d9574e72cf3");
                } else {
                    // Codes 1 and 2 lead to the transfer page; any other code returns picUrl at
                    // once with the background flag set to true.
                    if (isSuccessCode(result.getCode())) {
                        // 如果参数未获取 则使用默认值
                        int width = size[0] > 0 ? size[0] : 600;
                        // Each dimension falls back to 600 on its own when it is not positive: a
                        // size of {0, 800} sends a width of 600 and a height of 800.
                        int height = size[1] > 0 ? size[1] : 600;
                        // Started for a result with REQ_TRANSFER_WHITE_BG_IMAGE, so
                        // onActivityResult receives the converted URL and flag and finishes with
                        // them.
                        MemoryGcHook
                                .createRoute(WmRouterHelper.getInstance(), "/retail/image/transfer")
                                .putParam("transfer_url", picUrl)
                                .putInt("transfer_width", width)
                                .putInt("transfer_height", height)
                                .start(ClipImageActivity.this, REQ_TRANSFER_WHITE_BG_IMAGE);
                    } else {
                        finishActicity(RESULT_OK, picUrl, true);
                    }
                }
            }

            private void handleResponse(@NonNull ValidPicUseCase.ResponseValue result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "bbf6aaf68bf6a08144379d9574e72cf3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "bbf6aaf68bf6a08144379d9574e72cf3");
                } else {
                    if (isSuccessCode(result.getCode())) {
                        // 如果参数未获取 则使用默认值
                        int width = size[0] > 0 ? size[0] : 600;
                        int height = size[1] > 0 ? size[1] : 600;
                        MemoryGcHook
                                .createRoute(WmRouterHelper.getInstance(), "/retail/image/transfer")
                                .putParam("transfer_url", picUrl)
                                .putInt("transfer_width", width)
                                .putInt("transfer_height", height)
                                .start(ClipImageActivity.this, REQ_TRANSFER_WHITE_BG_IMAGE);
                    } else {
                        finishActicity(RESULT_OK, picUrl, true);
                    }
                }
            }

            @Override
            public final void onResponse(@NonNull ResponseWrapper<BaseResponse<ValidPic>> responseWrapper) {
                if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "198f2e2d26bcd9f83d0f2e99ed66037f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "198f2e2d26bcd9f83d0f2e99ed66037f");
                } else if (isNetworkError(responseWrapper)) {
                    ToastUtils2.showToastRes(R.string.retail_common_toast_net_error_label);
                } else if (responseWrapper.response != null && !TextUtils.isEmpty(responseWrapper.response.msg)) {
                    ToastUtils2.showToast(responseWrapper.response.msg);
                } else {
                    ToastUtils2.showToastRes(R.string.retail_common_toast_server_error_label);
                }
            }

            /**
             * 是否是网络异常
             */
            private boolean isNetworkError(@NonNull ResponseWrapper<BaseResponse<ValidPic>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "e90b859d590d6fe5e5f9e1d9758ffe30", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "e90b859d590d6fe5e5f9e1d9758ffe30");
                }
                return response.error instanceof ConnectException || response.error instanceof UnknownHostException;
            }

            /**
             * 根据校验接口返回码判断是否需要转换白底图
             *
             * @param code 返回码
             * @return 返回码为 1 或 2 时为 true
             */
            private boolean isSuccessCode(int code) {
                if (PatchProxy.isSupport(new Object[]{code}, this, changeQuickRedirect, false, "c950e14a16c31886c948787668ff6af8", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{code}, this, changeQuickRedirect, false, "c950e14a16c31886c948787668ff6af8");
                }
                return code == 1 || code == 2;
            }
        });
    }

    /**
     * A missing file returns before the progress indicator is shown, so there is nothing left to
     * hide.
     */
    private void uploadPhotoAndEncode(final File file, final String type) {
        if (PatchProxy.isSupport(new Object[]{file, type}, this, changeQuickRedirect, false, "b1ffd07c0f42825f7552b539397db4d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{file, type}, this, changeQuickRedirect, false, "b1ffd07c0f42825f7552b539397db4d4");
            return;
        }
        if (file == null || !file.exists()) {
            return;
        }
        // The progress indicator stays visible until the callback's onSuccess or onError hides it.
        showProgress(R.string.retail_edit_photo_uploading);

        ImageUploadCallback imageUploadCallback = new ImageUploadCallback(file);
        executeUploadTask(imageUploadCallback, type, file);
    }

    private void executeUploadTask(ImageUploadTask2.UploadCallback uploadCallback, String type, File file) {
        if (PatchProxy.isSupport(new Object[]{uploadCallback, type, file}, this, changeQuickRedirect, false, "db3962f4d497633483f32340c6a812a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uploadCallback, type, file}, this, changeQuickRedirect, false, "db3962f4d497633483f32340c6a812a2");
            return;
        }
        ImageUploadTask2 uploadTask = new ImageUploadTask2(uploadCallback, false, 1L);
        HashMap<String, String> params = new HashMap<>();
        // The endpoint is built from the current base URL; imgSize is 1024 * 1024 = 1048576.
        params.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
        params.put("imgSize", String.valueOf(1024 * 1024));
        // The type param is left out when type is null or empty.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        UserParams userParams = UserParams.getInstance();
        HashMap<String, String> fileMap = null;
        // file.toString() gives the path; the file map stays null only if that path is empty.
        if (!TextUtils.isEmpty(file.toString())) {
            fileMap = new HashMap<>();
            fileMap.put("imageFile", file.toString());
        }
        uploadTask.execute(params, userParams, fileMap);
    }

    /**
     * Keeps the uploaded File so onSuccess can read its dimensions for validPic; as an inner class
     * it calls the activity's methods and reads its flags directly.
     */
    private final class ImageUploadCallback implements ImageUploadTask2.UploadCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public File file;

        public ImageUploadCallback(File file) {
            if (PatchProxy.isSupport(new Object[]{ClipImageActivity.this, file}, this, changeQuickRedirect, false, "51caa5826ae5aa78ea6f00f32a3affa7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ClipImageActivity.this, file}, this, changeQuickRedirect, false, "51caa5826ae5aa78ea6f00f32a3affa7");
                return;
            }
            this.file = file;
        }

        @Override
        public final void onProgress(float progress, long cookie) {

        }

        @Override
        public final void onSuccess(String response, long cookie) {
            // hideProgress runs first, so every outcome, including a parse failure, clears the
            // indicator.
            hideProgress();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // optInt returns 0 for a missing code, so a response without a code field is also
                // treated as success.
                if (jsonObject.optInt("code") == 0) {
                    // 图片上传成功
                    ImageUploadSniffer.reportUploadSuccess();
                    // If data is absent, optJSONObject returns null and this line throws; the
                    // generic catch below then only logs, with no toast.
                    String picUrl = jsonObject.optJSONObject("data").optString("url");
                    // The flag set before this upload picks the next check: the watermark check on
                    // the first pass, the white-background check on the second.
                    if (mNeedCheckWaterMark) {
                        validWatermarkPic(picUrl);
                    } else {
                        validPic(picUrl, ImageDimensions.getImageSize(file));
                    }
                } else {
                    // 图片上传失败
                    ImageUploadSniffer.reportApiError();
                    ToastUtils2.showToast(jsonObject.optString("msg"));
                }
            } catch (JSONException e) {
                AppLogger.logThrowableWithTag(e);
                // A body that is not valid JSON counts as an API error, like a non-zero code.
                ImageUploadSniffer.reportApiError();
                ToastUtils2.showToast("JSONException");
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }

        @Override
        public final void onError(String errorMsg, long cookie) {
            // On a network failure the progress indicator is hidden and the task's message is
            // shown; the crop stays, so the user can confirm again.
            hideProgress();
            ImageUploadSniffer.reportNetError();
            ToastUtils2.showToast(errorMsg);
        }

    }

}
