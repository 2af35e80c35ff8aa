/*
 * Runs the flow for adding a product picture. A camera shot or a gallery pick is sent to cropping,
 * the cropped file is uploaded behind a progress dialog, and the URL in the response is saved to
 * the product with an updateSpuPics request. The product and the picture slot are set beforehand
 * through mPicTypeListener, which writes mPicType and mWmProductSpuVo; while the product is null,
 * saving is skipped. Results arrive in onActivityResult, keyed by request code. A finished crop
 * leads to upload, and a returned PicUrls extra is saved directly. Subclasses hook in by
 * overriding isAddFoodPicByVoice and onSavePicSuccess.
 */
package com.sankuai.meituan.retail.modules.exfood;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.PoiLabelUtil;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseFoodUploadPicActivity extends RetailBaseActivity {

    static {
        Paladin.record(6916860261220445483L);
    }

    /**
     * Patch hook read by every method below. When PatchProxy.isSupport reports a replacement for a
     * method, the call goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseFoodUploadPicActivity() {
        // The listener is built in the constructor so it can write this activity's fields. It must
        // be called before a picture is saved, because saveSpuPics reads both values it stores.
        mPicTypeListener = new PicTypeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPicTypeSelected(int picType, WmProductSpuVo wmProductSpuVo) {
                Object[] objArr = {picType, wmProductSpuVo};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "343bf52c4b552b61a4885555bbc0bd74", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "343bf52c4b552b61a4885555bbc0bd74");
                    return;
                }
                mPicType = picType;
                mWmProductSpuVo = wmProductSpuVo;
            }
        };
    }

    public static final String TAG = "BaseFoodUploadPicActivity";
    /**
     * Stays -1 until onPicTypeSelected runs. saveSpuPics sends it unchanged, so an unset type goes
     * out as "-1".
     */
    public int mPicType = -1;
    /**
     * Product the picture is saved to. While it is null, saveSpuPics returns, so a finished upload
     * is not stored anywhere.
     */
    public WmProductSpuVo mWmProductSpuVo;
    public PicTypeListener mPicTypeListener;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The PrivacyAspect before and after calls bracket the handling. Each return path below
        // calls afterActivityResult, which keeps the pair matched.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);

        // The default here is true, so in this class handling always stops at this point. Only a
        // subclass returning false reaches the code below.
        if (isAddFoodPicByVoice()) {
            PrivacyAspect.afterActivityResult();
            return;
        }

        // A cancelled or failed picker ends here; only RESULT_OK reaches the request-code switch.
        if (resultCode != Activity.RESULT_OK) {
            // 没有选取图片
            PrivacyAspect.afterActivityResult();
            return;
        }
        // Each request code has its own step: 10002 crops the camera photo, 10001 crops the
        // gallery pick, 1003 uploads the crop and 10005 saves a returned PicUrls. Any other code
        // is ignored.
        switch (requestCode) {
            case 10002:
                captureCameraRequest();
                break;
            case 10001:
                pickImageRequest(data);
                break;
            case 1003:
                cropImageRequest();
                break;
            case 10005:
                returnBitmapRequest(data);
                break;
            default:
                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    private void returnBitmapRequest(Intent data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c39c944bd97403a75b56a0566ca53a1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c39c944bd97403a75b56a0566ca53a1e");
            return;
        }
        // Saves the large URL of a PicUrls taken from the "picUrls" extra straight to the product,
        // with no crop or upload step. A missing extra or an empty URL does nothing.
        PicUrls cropPicUrls = data.getParcelableExtra("picUrls");
        if (cropPicUrls != null) {
            String mCompressPath = cropPicUrls.getPicLargeUrl();
            if (!TextUtils.isEmpty(mCompressPath)) {
                saveSpuPics(mCompressPath);
            }
        }
    }

    //裁剪结束，图片上传
    @SuppressWarnings("deprecation")
    private void cropImageRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9396f88cfad008d8d754c4b91c39225", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9396f88cfad008d8d754c4b91c39225");
            return;
        }
        try {
            // The crop output is read from the path PictureProcessController gives for this
            // activity, not from the result Intent.
            String photoPath = PictureProcessController.getCropPicPath(this);
            File imageFile = new File(photoPath);
            // 图片size判断
            if (!ImageUtil2.isLargeImage(imageFile)) {
                // The size check refuses the image before showProgress runs, so there is no dialog
                // to hide on this path.
                ToastUtils2.showToastById(this, R.string.retail_food_error_image_size);
                return;
            }
            // The dialog stays up until the upload callback's onError or onSuccess hides it.
            showProgress("图片上传中");
            uploadAndEncode(imageFile);
        } catch (Exception e) {
            AppLogger.failFastException(e);
            hideProgress();
            showToast(PoiLabelUtil.formatLabel("你的手机可能不支持添加%1$s图片", 0));
            PhotoReporter.reportPhotoEvent(this, "error", "Exception：" + e, TAG,
                    "REQUEST_CODE_CROP_IMAGE");
        } catch (OutOfMemoryError e) {
            AppLogger.failFastException(e);
            hideProgress();
            showToast("你的手机可能内存不足,无法显示图片");
            PhotoReporter.reportPhotoEvent(this, "error", "OutOfMemoryError", TAG,
                    "REQUEST_CODE_CROP_IMAGE");
        }
    }

    private void captureCameraRequest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d938a702c720302f830b2990b162a214", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d938a702c720302f830b2990b162a214");
            return;
        }
        try {
            // The camera writes its photo to the temp path, so cropping starts from that path and
            // the result Intent is not read. A failure is only logged and reported; no toast is
            // shown.
            PictureProcessController.cropImage(this, PictureProcessController.getTempPicPath(this));
        } catch (Exception e) {
            AppLogger.failFastException(e);
            PhotoReporter.reportPhotoEvent(this, "error", "Exception：" + e, TAG,
                    "REQUEST_CODE_CAPTURE_CAMERA");
        }
    }

    private void pickImageRequest(Intent data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7be570d9772fc5cd210a4dd11999d24a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7be570d9772fc5cd210a4dd11999d24a");
            return;
        }
        // Each of the three failures (no Intent, no Uri, no resolvable file path) shows the same
        // toast but reports its own reason. Only a resolved path goes on to cropping.
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                String path;
                path = PictureProcessController.findRealPath(this, uri);
                if (!TextUtils.isEmpty(path)) {
                    PictureProcessController.cropImage(this, path);
                } else {
                    showToast(PoiLabelUtil.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                    PhotoReporter.reportPhotoEvent(this, "error", "path is null in findRealPath()", TAG,
                            "REQUEST_CODE_PICK_IMAGE");
                }
            } else {
                showToast(PoiLabelUtil.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                PhotoReporter.reportPhotoEvent(this, "error", "uri is null", TAG,
                        "REQUEST_CODE_PICK_IMAGE");
            }
        } else {
            showToast(PoiLabelUtil.formatLabel("你的手机可能不支持添加%1$s图片", 0));
            PhotoReporter.reportPhotoEvent(this, "error", "data is null", TAG,
                    "REQUEST_CODE_PICK_IMAGE");
        }
    }

    //压缩并上传图片
    private void uploadAndEncode(final File file) {
        // Taken before the upload starts so that uploadSuccess can report the elapsed upload time
        // in milliseconds.
        final long startTime = System.currentTimeMillis();
        // Both outcomes hide the dialog shown in cropImageRequest. onProgress is empty, so no
        // progress value is shown.
        final ImageUploadTask2.UploadCallback callback = new ImageUploadTask2.UploadCallback() {
            @SuppressWarnings("deprecation")
            @Override
            public final void onError(String errMsg, long requestId) {
                hideProgress();
                AppLogger.logDebug("upload food img error ," + "json = " + errMsg + "id = " + requestId);
                ToastUtils2.showToast(BaseFoodUploadPicActivity.this, errMsg);
                PhotoReporter.reportPhotoEvent(BaseFoodUploadPicActivity.this, "error", "onError:" + errMsg, TAG, "UploadTask");
            }

            @Override
            public final void onProgress(float progress, long requestId) {
            }

            @Override
            public final void onSuccess(String result, long requestId) {
                hideProgress();
                AppLogger.logDebug(TAG, "upload img success," + "result = " + result);
                uploadSuccess(result, startTime);
            }
        };
        final ImageUploadTask2 upload = new ImageUploadTask2(callback, false, 1L);
        HashMap<String, String> params = new HashMap<>();
        // The upload endpoint is built from HostHelper's current base URL followed by
        // "api/product/upload".
        params.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
        // 1024 * 1024 gives 1048576, which is sent as the string "1048576".
        params.put("imgSize", String.valueOf(1024 * 1024));
        UserParams userParams = UserParams.getInstance();
        HashMap<String, String> images = null;
        // images stays null when the file's path string is empty. Otherwise the path is put under
        // the key "imageFile".
        if (!TextUtils.isEmpty(file.toString())) {
            images = new HashMap<>();
            images.put("imageFile", file.toString());
        }
        upload.execute(params, userParams, images);
    }

    /**
     * Parses the upload response. A code of 0, which is also what optInt returns when "code" is
     * missing, counts as success, and data.url is saved; any other code toasts the server's msg
     * and reports it. Example: {"code":0,"data":{"url":"u"}} leads to saveSpuPics("u") and a
     * success report of the elapsed time.
     */
    @SuppressWarnings("deprecation")
    public void uploadSuccess(String result, long startTime) {
        Object[] objArr = {result, startTime};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b2c0399f4085f2f37ec57c81f861a386", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b2c0399f4085f2f37ec57c81f861a386");
            return;
        }
        String photoUrl;
        try {
            JSONObject jsonObject = new JSONObject(result);
            int code = jsonObject.optInt("code");
            if (code == 0) {
                JSONObject dataObject = jsonObject.optJSONObject("data");
                photoUrl = dataObject.optString("url");
                if (!TextUtils.isEmpty(photoUrl)) {
                    saveSpuPics(photoUrl);
                }
                // The success report is sent even when url is empty and nothing is saved.
                PhotoReporter.reportPhotoEvent(this, "success", "uploadTime:" + (System.currentTimeMillis() - startTime), TAG, "UploadTask");
            } else {
                String msg = jsonObject.optString("msg");
                ToastUtils2.showToast(this, msg);
                PhotoReporter.reportPhotoEvent(this, "error", msg, TAG, "UploadTask");
            }
        } catch (JSONException e) {
            AppLogger.failFastException(e);
            PhotoReporter.reportPhotoEvent(this, "error", "JSONException", TAG, "UploadTask");
        }
    }

    /**
     * Sends one URL, wrapped in a one-element JSON array string, together with mPicType and the
     * product id. For example, url u, type 2 and id 5 give pics=["u"], picType=2 and spuId=5.
     */
    private void saveSpuPics(String photoUrl) {
        Object[] objArr = {photoUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "444b9be2b9c8511f4d83c761aa803f60", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "444b9be2b9c8511f4d83c761aa803f60");
            return;
        }
        // With no product selected, no request is made and no progress dialog appears.
        if (mWmProductSpuVo == null) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>();
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(photoUrl);
        paramMap.put("pics", jsonArray.toString());
        paramMap.put("picType", String.valueOf(mPicType));
        paramMap.put("spuId", String.valueOf(mWmProductSpuVo.id));
        showProgress("图片保存中");
        WMNetwork.request(WMNetwork.getService(ApiService.class).updateSpuPics(paramMap), new ResponseSubscriber<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                hideProgress();
                // A reply without data hides the dialog but skips onSavePicSuccess and the success
                // toast.
                if (result == null || result.data == null) {
                    return;
                }
                onSavePicSuccess();
                ToastUtils2.showToastById(BaseFoodUploadPicActivity.this, R.string.retail_food_upload_success);
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<String>> baseResponseResponseWrapper) {
                // The default error handling runs first; this override only adds hiding the
                // dialog.
                super.handleError(baseResponseResponseWrapper);
                hideProgress();
            }
        }, getNetWorkTag());
    }

    /**
     * Returning true makes onActivityResult stop before the request-code switch. A subclass that
     * uses the picture flow must return false.
     */
    public boolean isAddFoodPicByVoice() {
        return true;
    }

    /**
     * Called only after the save reply arrives with non-null data, and before the success toast.
     * It is empty here.
     */
    public void onSavePicSuccess() {

    }

    /**
     * Receives the chosen picture slot and product. The activity's own implementation just stores
     * both for the next save.
     */
    public interface PicTypeListener {
        void onPicTypeSelected(int picType, WmProductSpuVo wmProductSpuVo);
    }
}
