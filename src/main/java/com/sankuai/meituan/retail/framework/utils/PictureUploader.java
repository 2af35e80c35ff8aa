/*
 * Takes a product picture chosen on a retail edit page, uploads it when it is a local file, has
 * the server check it, and reports the result to the page's flutter component. A chosen picture
 * enters at onPictureChosen. A remote URL goes straight to validatePicture. A local path is
 * size-checked in handlePictureIntent and uploaded through ImageUploadTask2, and UploadCallback
 * then validates the URL the server returns. Each validation result goes through showUploadError,
 * which either opens a clip-image dialog or calls notifyFlutter; notifyFlutter adds the photo to a
 * shared cross-page list and refreshes the flutter item. Every step re-reads the activity from a
 * weak reference and stops quietly when it is gone, and one dialog button clears the shared
 * showDialog flag.
 */
package com.sankuai.meituan.retail.framework.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data.UploadPhotoData;
import com.sankuai.meituan.retail.modules.exfood.data.ValidPic;
import com.sankuai.meituan.retail.modules.exfood.data.photo.MultiPhotoData;
import com.sankuai.meituan.retail.util.DialogDismissUtil;
import com.sankuai.meituan.retail.util.ImageDimensions;
import com.sankuai.meituan.retail.util.PoiLabelUtil;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.util.sniffer.ImageUploadSniffer;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PictureUploader {
    /**
     * When PatchProxy reports a patch through this field, a method passes its arguments to the
     * patch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held weakly so the uploader does not keep the activity alive during uploads and network
     * calls; every method reads it again and bails out on null.
     */
    public WeakReference<RetailDynamicBaseActivity> activityRef;
    /**
     * Starts true. Once the user picks the second dialog button it becomes false, and later errors
     * skip the dialog and reach notifyFlutter marked bad; nothing in this class sets it back to
     * true.
     */
    public boolean showDialog;
    /**
     * Kept so the help link inside the dialog can dismiss the dialog that contains it.
     */
    public WmAlertDialog dialog;

    static {
        Paladin.record(5550477248164198783L);
    }

    /**
     * If a patch intercepts the constructor, neither showDialog nor activityRef is set here.
     */
    public PictureUploader(WeakReference<RetailDynamicBaseActivity> activityRef) {
        Object[] objArr = {activityRef};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a7b06573c0678f9586b3f8bc5234a2ce", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a7b06573c0678f9586b3f8bc5234a2ce");
            return;
        }
        this.showDialog = true;
        this.activityRef = activityRef;
    }

    /**
     * Returns an empty id once the activity is gone; otherwise it returns one of two page ids,
     * chosen by whether the activity is in edit mode. Each analytics event in this class is tagged
     * with this id.
     */
    private String getPageCid() {
        RetailDynamicBaseActivity activity = this.activityRef.get();
        if (activity == null) {
            return "";
        }
        return activity.isEditMode() ? "c_rysx78qa" : "c_rqzhovbq";
    }

    /**
     * Gives 0 when the activity is gone or has no product data yet, so analytics events still send
     * an spu_id.
     */
    private long getSpuId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e0c0a956f166ee450a36ce4d8e2d2cd0", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e0c0a956f166ee450a36ce4d8e2d2cd0")).longValue();
        }
        RetailDynamicBaseActivity activity = this.activityRef.get();
        long spuId = 0;
        if (activity == null) {
            return 0L;
        }
        RetailEditProductValueDataNew retailEditProductValueDataNew = activity.getProductValueData();
        if (retailEditProductValueDataNew != null) {
            spuId = retailEditProductValueDataNew.getId();
        }
        return spuId;
    }

    /**
     * Handles the result of a picture-picking screen by measuring the picked image and forwarding
     * it to the image transfer route.
     */
    public void onPictureResult(int requestCode, Intent data, final String source) {
        Object[] objArr = {new Integer(requestCode), data, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3faa1d5f2d5f1c4c193e2a33be98a105", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3faa1d5f2d5f1c4c193e2a33be98a105");
            return;
        }
        final RetailDynamicBaseActivity retailDynamicBaseActivity = this.activityRef.get();
        if (retailDynamicBaseActivity == null) {
            return;
        }
        // Only request code 60020 is handled; any other code does nothing.
        if (requestCode == 60020) {
            final String stringExtra = data.getStringExtra("pic_url");
            ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
            builder.context = retailDynamicBaseActivity;
            // The bitmap is loaded only to learn its real width and height. onFailed is empty, so
            // a failed load launches nothing and gives no feedback.
            builder.load(stringExtra).into(new ImageConfig.BitmapCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onFailed() {
                }

                @Override
                public final void onLoaded(Bitmap bitmap) {
                    // The load finishes asynchronously, so the activity is read again rather than
                    // reusing the one captured before the load.
                    RetailDynamicBaseActivity retailDynamicBaseActivity2 = PictureUploader.this.activityRef.get();
                    if (retailDynamicBaseActivity2 == null) {
                        return;
                    }
                    // Starts the transfer screen with the URL and pixel size, expecting its result
                    // under request code 60009.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/image/transfer").withParam("transfer_url", stringExtra).withIntParam("transfer_width", bitmap.getWidth()).withIntParam("transfer_height", bitmap.getHeight()).startForResult(retailDynamicBaseActivity2, 60009);
                }
            });
        }
    }

    /**
     * A null intent yields a null path and transferWhiteBg false, and handlePictureIntent then
     * returns without doing anything.
     */
    public final void onPictureChosen(Intent data) {
        String dataPath = data != null ? data.getStringExtra("retail_product_image_url") : null;
        boolean transferWhiteBg = data != null && data.getBooleanExtra("transfer_white_bg", false);
        // A non-empty remote URL is already hosted, so it skips the local size check and upload
        // and goes straight to server validation.
        if (!TextUtils.isEmpty(dataPath)) {
            validatePicture(dataPath, transferWhiteBg);
        } else {
            handlePictureIntent(data, String.valueOf(-1));
        }
    }

    /**
     * Reads a local image path from the intent and uploads the file when the image is large
     * enough; otherwise it tells the user why not with a toast.
     */
    private void handlePictureIntent(Intent data, String source) {
        Object[] objArr = {data, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2fa0d7b035aab84c6817b495c9ce314", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2fa0d7b035aab84c6817b495c9ce314");
        } else if (data == null) {
        } else {
            String path = data.getStringExtra("retail_product_image");
            if (TextStyleUtils.isEmptyOrNull(path)) {
                return;
            }
            Context context = AppEnv.getApplication();
            String toastContent = "";
            try {
                File file = new File(path);
                // The aspect ratio is read inside the try and before the size check, so an
                // unreadable file ends in the exception branch rather than in an upload.
                float aspectRatio = ImageDimensions.getAspectRatio(path);
                if (ImageDimensions.isLargeImage(path)) {
                    uploadFile(file, source, false);
                } else {
                    ImageUploadSniffer.reportSizeBelowMin();
                    // Chooses between two "too small" messages: when the helper finds 1.0 less
                    // than or equal to the ratio (for example 1.5) the first resource is used, and
                    // a ratio such as 0.8 gets the second.
                    String sizeMinTip = NumberUtils.floatLessOrEqual(1.0f, aspectRatio) ? context.getString(R.string.retail_food_error_image_size_four) : context.getString(R.string.retail_food_error_image_size_one);
                    toastContent = sizeMinTip;
                }
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
                ImageUploadSniffer.reportPhoneNotSupported();
                toastContent = PoiLabelUtil.formatLabel(context.getString(R.string.retail_your_phone_not_support_pic), 0);
            } catch (OutOfMemoryError e2) {
                AppLogger.logThrowableWithTag(e2);
                ImageUploadSniffer.reportOutOfMemory();
                toastContent = context.getString(R.string.retail_photo_insufficient_memory);
            }
            // A successful upload leaves toastContent empty, so a toast appears only on the
            // too-small and failure paths.
            if (ProductUtil.isNotEmpty(toastContent)) {
                ToastUtils2.showToast(toastContent);
            }
        }
    }

    /**
     * Starts an asynchronous upload of an existing local file. A null or missing file does nothing
     * at all, with no progress and no toast.
     */
    private void uploadFile(File file, String source, boolean picBad) {
        Object[] objArr = {file, source, Byte.valueOf(picBad ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "670bbaf7bf4483eb702f0bcbf5dab032", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "670bbaf7bf4483eb702f0bcbf5dab032");
        } else if (file == null || !file.exists()) {
        } else {
            RetailDynamicBaseActivity retailDynamicBaseActivity = this.activityRef.get();
            if (retailDynamicBaseActivity == null) {
                return;
            }
            // This progress indicator is hidden by UploadCallback in onSuccess or onError, so both
            // branches must keep calling hideProgress.
            retailDynamicBaseActivity.showProgress(R.string.retail_edit_photo_uploading);
            AnalyticsHelper.createBuilder(getPageCid(), "b_k459qkou").addParam("spu_id", Long.valueOf(getSpuId())).sendClick();
            UploadCallback callback = new UploadCallback(file, picBad);
            ImageUploadTask2 task = new ImageUploadTask2(callback, false, 1L);
            HashMap<String, String> params = new HashMap<>();
            params.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
            // The size limit sent is 1048576 bytes, which is 1024 × 1024.
            params.put("imgSize", String.valueOf(1048576));
            // The type parameter is left out when source is empty. Coming from onPictureChosen it
            // is always "-1".
            if (!TextUtils.isEmpty(source)) {
                params.put("type", source);
            }
            UserParams userParams = UserParams.getInstance();
            HashMap<String, String> files = null;
            // The file goes to the task under the "imageFile" key; files stays null only when the
            // path string is empty.
            if (!TextUtils.isEmpty(file.toString())) {
                files = new HashMap<>();
                files.put("imageFile", file.toString());
            }
            task.execute(params, userParams, files);
        }
    }

    /**
     * Builds the same upload request as uploadFile but with a caller-supplied callback, and with
     * no progress indicator or analytics. file must be non-null because its toString is called.
     */
    private void startUpload(ImageUploadTask2.UploadCallback callback, String source, File file) {
        ImageUploadTask2 task = new ImageUploadTask2(callback, false, 1L);
        HashMap<String, String> params = new HashMap<>();
        params.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
        params.put("imgSize", String.valueOf(1048576));
        if (!TextUtils.isEmpty(source)) {
            params.put("type", source);
        }
        UserParams userParams = UserParams.getInstance();
        HashMap<String, String> files = null;
        if (!TextUtils.isEmpty(file.toString())) {
            files = new HashMap<>();
            files.put("imageFile", file.toString());
        }
        task.execute(params, userParams, files);
    }

    /**
     * Receives the upload result for one file. It keeps the file so the uploaded pixel size can be
     * reported, and on success it chains into server validation of the new URL.
     */
    private final class UploadCallback implements ImageUploadTask2.UploadCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean picBad;
        public File file;

        public UploadCallback(File file, boolean picBad) {
            Object[] objArr = {PictureUploader.this, file, Byte.valueOf(picBad ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e070dd97ea79c2da6e0579271c38f86f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e070dd97ea79c2da6e0579271c38f86f");
                return;
            }
            // picBad is written twice, first to false and then to the argument, so the constructor
            // argument is what remains.
            this.picBad = false;
            this.file = file;
            this.picBad = picBad;
        }

        @Override
        public final void onProgress(float progress, long loaded) {
        }

        @Override
        public final void onSuccess(String result, long loaded) {
            // The activity is read first so progress is hidden only while it still exists; if it
            // is gone, the response is dropped silently.
            RetailDynamicBaseActivity activity = PictureUploader.this.activityRef.get();
            if (activity == null) {
                return;
            }
            activity.hideProgress();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optInt returns 0 when "code" is missing, so a response without a code field also
                // counts as success.
                if (jsonObject.optInt("code") == 0) {
                    ImageUploadSniffer.reportUploadSuccess();
                    JSONObject data = jsonObject.optJSONObject("data");
                    String photoUrl = data.optString("url");
                    UploadPhotoData uploadPhotoData = new UploadPhotoData();
                    uploadPhotoData.photoPath = photoUrl;
                    if (this.picBad) {
                        this.picBad = false;
                    }
                    // upload_size is reported as width*height of the local file, for example
                    // "800*600".
                    AnalyticsHelper.createBuilder(PictureUploader.this.getPageCid(), "b_2y0te6gf").addParam("spu_id", Long.valueOf(PictureUploader.this.getSpuId())).addParam("upload_size", ImageDimensions.getImageWidth(this.file) + "*" + ImageDimensions.getImageHeight(this.file)).sendClick();
                    // The uploaded URL is validated with transferWhiteBg false, so a code 2 result
                    // for an uploaded file is not suppressed by the code 2 exception in
                    // showUploadError.
                    PictureUploader.this.validatePicture(photoUrl, false);
                    return;
                }
                // Any non-zero code shows the server's "msg" as a toast.
                ImageUploadSniffer.reportApiError();
                ToastUtils2.showToast(jsonObject.optString("msg"));
            } catch (JSONException e) {
                AppLogger.logThrowableWithTag(e);
                ImageUploadSniffer.reportApiError();
                ToastUtils2.showToast("JSONException");
            } catch (Exception e2) {
                // Other failures, such as a response without a data object, are only logged; the
                // user sees no toast.
                AppLogger.logThrowableWithTag(e2);
            }
        }

        @Override
        public final void onError(String error, long loaded) {
            RetailDynamicBaseActivity activity = PictureUploader.this.activityRef.get();
            if (activity == null) {
                return;
            }
            // A network failure shows the raw error string from the task as a toast.
            activity.hideProgress();
            ImageUploadSniffer.reportNetError();
            ToastUtils2.showToast(error);
        }
    }

    /**
     * Asks the server to check a hosted picture URL, then passes the result code to
     * showUploadError. The flag is forwarded there as notifyFlutterSuccess.
     */
    private void validatePicture(final String picUrl, final boolean transferWhiteBg) {
        Object[] objArr = {picUrl, new Byte(transferWhiteBg ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "10360caf7dcc34f2050df04e9074929a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "10360caf7dcc34f2050df04e9074929a");
            return;
        }
        final RetailDynamicBaseActivity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        // An empty URL returns before any progress is shown, so nothing needs hiding.
        if (TextUtils.isEmpty(picUrl)) {
            return;
        }
        activity.showProgress(R.string.retail_edit_photo_uploading);
        // Progress is hidden in both callbacks below; the request is tagged "PictureController".
        WMNetwork.request(WMNetwork.getService(ApiService.class).validpic(picUrl, 1), new ResponseSubscriber<BaseResponse<ValidPic>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<ValidPic> baseResponse) {
                Object[] objArr2 = {baseResponse};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "e993736d7634a2e098a08f5f9103d9e3", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "e993736d7634a2e098a08f5f9103d9e3");
                    return;
                }
                RetailDynamicBaseActivity retailDynamicBaseActivity = PictureUploader.this.activityRef.get();
                if (retailDynamicBaseActivity == null) {
                    return;
                }
                retailDynamicBaseActivity.hideProgress();
                // A successful check is passed on as code 0, which never opens the dialog and
                // reaches notifyFlutter with the picture marked good.
                PictureUploader.this.showUploadError(0, picUrl, transferWhiteBg);
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<ValidPic>> responseWrapper) {
                Object[] objArr2 = {responseWrapper};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "96bc94a8be95030b922c41c9396880ad", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "96bc94a8be95030b922c41c9396880ad");
                    return;
                }
                RetailDynamicBaseActivity retailDynamicBaseActivity = PictureUploader.this.activityRef.get();
                if (retailDynamicBaseActivity == null) {
                    return;
                }
                retailDynamicBaseActivity.hideProgress();
                // The default error handling runs first; after that, the response code decides
                // what the user sees.
                super.handleError(responseWrapper);
                // Without a parsed response there is no code, so the picture is neither shown in a
                // dialog nor sent to flutter.
                if (responseWrapper.response == null) {
                    return;
                }
                int errorCode = responseWrapper.response.code;
                PictureUploader.this.showUploadError(errorCode, picUrl, transferWhiteBg);
            }
        }, "PictureController");
    }

    /**
     * Decides from a validation code whether to open the clip-image dialog or to notify flutter
     * directly. Despite its name, it also handles the success code 0.
     */
    public final void showUploadError(int errorCode, final String picUrl, final boolean notifyFlutterSuccess) {
        boolean showError = false;
        Object[] objArr = {new Integer(errorCode), picUrl, Byte.valueOf(notifyFlutterSuccess ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "33963a65396cb78c98bf0363c41dc725", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "33963a65396cb78c98bf0363c41dc725");
            return;
        }
        // Inline copy of shouldShowError. It checks the same patch ids as shouldShowError and
        // needsRetry, so a patch of either also changes this decision.
        Object[] objArr2 = {new Integer(errorCode), new Byte(notifyFlutterSuccess ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "23f1dad12130555c0837338e4ba9472f", 4611686018427387904L)) {
            showError = ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "23f1dad12130555c0837338e4ba9472f")).booleanValue();
        } else {
            // Codes 0 and 5 never count as errors. For example, code 3 counts as an error, and
            // code 5 does not.
            if (errorCode != 0 && errorCode != 5) {
                showError = true;
            }
            Object[] objArr3 = {new Integer(errorCode), new Byte(notifyFlutterSuccess ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
            // Code 2 with notifyFlutterSuccess true is forced to no error; code 2 with the flag
            // false stays an error.
            if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "e6991d418ac1f95e6516172870cde38a", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "e6991d418ac1f95e6516172870cde38a")).booleanValue() : notifyFlutterSuccess && errorCode == 2) {
                showError = false;
            }
        }
        // The dialog appears only for an error while showDialog is still true; every other case
        // falls through to notifyFlutter.
        if (this.showDialog && showError) {
            RetailDynamicBaseActivity retailDynamicBaseActivity = this.activityRef.get();
            if (retailDynamicBaseActivity == null) {
                return;
            }
            // A view event records which error code produced the dialog.
            AnalyticsHelper.createBuilder(getPageCid(), "b_1ysc19vc").addParam("spu_id", Long.valueOf(getSpuId())).addParam("type", 1).addParam("error_type", Integer.valueOf(errorCode)).sendView();
            // Which listener is bound to which button is decided by RetailDialogUtil. The first
            // listener asks for a new picture, the second keeps this one as bad, and the span
            // opens help.
            this.dialog = RetailDialogUtil.showClipImageDialog(retailDynamicBaseActivity, errorCode, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    RetailDynamicBaseActivity retailDynamicBaseActivity2 = PictureUploader.this.activityRef.get();
                    if (retailDynamicBaseActivity2 == null) {
                        return;
                    }
                    // Asking the flutter edit controller to choose a picture again restarts the
                    // flow at onPictureChosen. Nothing is recorded for the rejected URL.
                    DynamicAttrComponent2 attrComponent = retailDynamicBaseActivity2.getDynamicViewByKey("flutter");
                    if (attrComponent == null || !(attrComponent.controller instanceof EditPageController)) {
                        return;
                    }
                    ((EditPageController) attrComponent.controller).sendChoosePicture();
                }
            }, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    // Clearing showDialog first means later errors go straight to notifyFlutter
                    // marked bad, with no dialog.
                    PictureUploader.this.showDialog = false;
                    PictureUploader.this.notifyFlutter(picUrl, true);
                }
            }, new ClickableSpan() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(@NonNull View view) {
                    RetailDynamicBaseActivity retailDynamicBaseActivity2 = PictureUploader.this.activityRef.get();
                    if (retailDynamicBaseActivity2 == null) {
                        return;
                    }
                    AnalyticsHelper.createBuilder(PictureUploader.this.getPageCid(), "b_dajtdjd2").addParam("spu_id", Long.valueOf(PictureUploader.this.getSpuId())).sendClick();
                    // The dialog is closed before the help page opens; the field set at 387 is
                    // what this span dismisses.
                    DialogDismissUtil.dismissIfWindowAlive(PictureUploader.this.dialog, retailDynamicBaseActivity2);
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "http://help.example/post/detail/1415").start(retailDynamicBaseActivity2);
                }
            });
            return;
        }
        // The picture's bad flag is showError itself: false for an accepted picture, and true only
        // when showDialog has already been cleared.
        notifyFlutter(picUrl, showError);
    }

    /**
     * Same rule as the inline logic in showUploadError: error unless the code is 0 or 5, with code
     * 2 exempted when the flag is true.
     */
    private boolean shouldShowError(int errorCode, boolean notifyFlutterSuccess) {
        Object[] objArr = {new Integer(errorCode), new Byte(notifyFlutterSuccess ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23f1dad12130555c0837338e4ba9472f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23f1dad12130555c0837338e4ba9472f")).booleanValue();
        }
        boolean result = (errorCode == 0 || errorCode == 5) ? false : true;
        Object[] objArr2 = {new Integer(errorCode), new Byte(notifyFlutterSuccess ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "e6991d418ac1f95e6516172870cde38a", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "e6991d418ac1f95e6516172870cde38a")).booleanValue() : notifyFlutterSuccess && errorCode == 2) {
            return false;
        }
        return result;
    }

    /**
     * Records the picture, then sends it to the flutter edit page as the productPicture item.
     */
    private void notifyFlutter(String picUrl, boolean picBad) {
        Object[] objArr = {picUrl, new Byte(picBad ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67a7512ca29f2cadd3dad98ddeea5ed9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67a7512ca29f2cadd3dad98ddeea5ed9");
            return;
        }
        RetailDynamicBaseActivity retailDynamicBaseActivity = this.activityRef.get();
        if (retailDynamicBaseActivity == null) {
            return;
        }
        // Recording happens before the component lookup, so the photo is added to the shared list
        // even when no flutter controller is found.
        recordPicture(picUrl, picBad);
        Map<String, Object> map = new HashMap<>();
        DynamicAttrComponent2 attrComponent = retailDynamicBaseActivity.getDynamicViewByKey("flutter");
        if (attrComponent == null || !(attrComponent.controller instanceof EditPageController)) {
            return;
        }
        EditPageController controller = (EditPageController) attrComponent.controller;
        // The flutter item update has the shape {itemKey: "productPicture", itemData: {url,
        // isBad}}.
        map.put("itemKey", "productPicture");
        Map<String, Object> itemData = new HashMap<>();
        itemData.put("url", picUrl);
        itemData.put("isBad", Boolean.valueOf(picBad));
        map.put("itemData", itemData);
        controller.refreshItem(map);
    }

    /**
     * Builds a MultiPhotoData entry stamped with the current time, with source -1 and dataEnum 1.
     */
    private void recordPicture(String picUrl, boolean picBad) {
        Object[] objArr = {picUrl, new Byte(picBad ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "09d8cbbe0505802fae33ebc1af200613", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "09d8cbbe0505802fae33ebc1af200613");
            return;
        }
        MultiPhotoData data = new MultiPhotoData();
        data.setPicBad(picBad);
        data.setUploadTime(System.currentTimeMillis());
        data.setImageUrl(picUrl);
        data.setSource(-1);
        data.setDataEnum(1);
        // Appended to the shared cross-page photo list without any duplicate check, so each
        // notification adds another entry.
        OceanAcrossPageUtil.getInstance().getPhotos().add(data);
    }

    /**
     * True only when the flag is set and the code is 2. showUploadError uses the same condition to
     * suppress the dialog.
     */
    private boolean needsRetry(int errorCode, boolean notifyFlutterSuccess) {
        Object[] objArr = {new Integer(errorCode), new Byte(notifyFlutterSuccess ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e6991d418ac1f95e6516172870cde38a", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e6991d418ac1f95e6516172870cde38a")).booleanValue();
        }
        return notifyFlutterSuccess && errorCode == 2;
    }
}
