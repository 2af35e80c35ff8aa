/*
 * Handles the picture step of editing a food item: it reacts to pick, camera, crop and picture-URL
 * results, uploads a cropped image, and saves the returned URL as the item's picture. Data flows
 * from onActivityResult to uploadAndEncode. The upload callback passes the server URL to
 * saveSpuPics, which sends it with the picture type and item recorded earlier through
 * mPicTypeListener. A 10005 result already carries a URL, so it skips the upload and goes straight
 * to saveSpuPics. The listener must be called before any result arrives, because saveSpuPics sends
 * nothing while no item is set.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.request.ProductUpdateSpuPicsResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.request.ProductUpdateSpuPicsService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ErrorResponse;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.photo.PhotoTracker;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AsyncUploader;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.UrlConfig;
import com.sankuai.wme.utils.ImageFileUtils;
import com.sankuai.wme.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base activity for food picture screens. Subclasses enable result handling by overriding
 * isAddFoodPicByVoice to return false, and learn of a finished save by overriding
 * onSavePicSuccess.
 */
public class BaseFoodUploadPicActivity extends BaseTitleBackActivity {
    private static final String TAG = "BaseFoodUploadPicActivity";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Picture type sent as "picType" in the save request. It stays -1 until onPicTypeSelected
     * stores a real choice.
     */
    private int mPicType;
    /**
     * Item whose pictures are being changed. Its id becomes "spuId", and while it is null
     * saveSpuPics sends no request.
     */
    private WmProductSpuVo mWmProductSpuVo;
    /**
     * Protected so subclasses can hand it to whatever picks the picture type. Both values must be
     * recorded before the image flow finishes.
     */
    protected PicTypeListener mPicTypeListener;

    public BaseFoodUploadPicActivity()
    {
        // When PatchProxy reports a patch for this constructor, the patch runs instead and the
        // field setup below is skipped.
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "087d2c0f2e0d4a6b6a499b13211adf61", 6917529027641081856L, new Class[0], Void.TYPE))
        {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "087d2c0f2e0d4a6b6a499b13211adf61", new Class[0], Void.TYPE);
            return;
        }
        // The -1 sentinel means no type has been chosen yet. If a save happens first, "-1" is sent
        // as the type.
        mPicType = -1;
        mPicTypeListener = new PicTypeListener()
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onPicTypeSelected(int i, WmProductSpuVo wmProductSpuVo) {
                if(PatchProxy.isSupport(new Object[]{new Integer(i), wmProductSpuVo}, this, changeQuickRedirect, false, "10e8a2b0e3fc8f3f759430d712676fb0", 4611686018427387904L, new Class[]{Integer.TYPE, WmProductSpuVo.class}, Void.TYPE))
                {
                    PatchProxy.accessDispatch(new Object[]{new Integer(i), wmProductSpuVo}, this, changeQuickRedirect, false, "10e8a2b0e3fc8f3f759430d712676fb0", new Class[]{Integer.TYPE, WmProductSpuVo.class}, Void.TYPE);
                    return;
                }
                // The activity's type and item are overwritten together, so a later save always
                // pairs the latest type with the latest item.
                BaseFoodUploadPicActivity.this.mPicType = i;
                BaseFoodUploadPicActivity.this.mWmProductSpuVo = wmProductSpuVo;
            }

        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        String modifyPath;
        if(PatchProxy.isSupport(new Object[] {
        Integer.valueOf(requestCode), Integer.valueOf(resultCode), data
    }, this, changeQuickRedirect, false, "06f3fa237579b717c80f89082a1f357d", 4611686018427387904L, new Class[] {
        Integer.TYPE, Integer.TYPE, Intent.class
    }, Void.TYPE)) {
        PatchProxy.accessDispatch(new Object[] {
        Integer.valueOf(requestCode), Integer.valueOf(resultCode), data
    }, this, changeQuickRedirect, false, "06f3fa237579b717c80f89082a1f357d", new Class[] {
        Integer.TYPE, Integer.TYPE, Intent.class
    }, Void.TYPE);
        return;
    }
    super.onActivityResult(requestCode, resultCode, data);
        // In this class isAddFoodPicByVoice returns true, so the whole switch is skipped. Only a
        // subclass returning false gets any of the handling below.
        if(!isAddFoodPicByVoice()) {
        // -1 is Activity.RESULT_OK
        if(resultCode == -1)
        switch(requestCode)
    {
    // The crop result is read from the fixed crop path, not from the intent. An image failing the
    // size check gets a toast and no upload. A valid one shows progress, which the upload callback
    // hides later.
    case 1003:
    {
        try
        {
            File file = new File(PictureProcessController.getCropPicPath(this));
            if(!ImageFileUtils.isValidImageSize(file))
            {
                ToastUtils.showTextRes(this, R.string.food_error_image_size);
            } else
            {
                showProgress("\u56FE\u7247\u4E0A\u4F20\u4E2D");
                uploadAndEncode(file);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            hideProgress();
            showToast(PoiLabelHelper.formatLabel("\u4F60\u7684\u624B\u673A\u53EF\u80FD\u4E0D\u652F\u6301\u6DFB\u52A0%1$s\u56FE\u7247", 0));
            PhotoTracker.trackEvent(this, "error", (new StringBuilder("Exception\uFF1A")).append(e).toString(), "BaseFoodUploadPicActivity", "REQUEST_CODE_CROP_IMAGE");
        }
        catch(OutOfMemoryError e)
        {
            e.printStackTrace();
            hideProgress();
            showToast("\u4F60\u7684\u624B\u673A\u53EF\u80FD\u5185\u5B58\u4E0D\u8DB3,\u65E0\u6CD5\u663E\u793A\u56FE\u7247");
            PhotoTracker.trackEvent(this, "error", "OutOfMemoryError", "BaseFoodUploadPicActivity", "REQUEST_CODE_CROP_IMAGE");
        }
        break;
    }

    // A picked image arrives as a content Uri, which is turned into a file path before cropping. A
    // null intent, a null Uri and an empty path each give the same toast but a different tracker
    // label.
    case 10001:
        if(data != null)
        {
            Uri uri = data.getData();
            if(uri != null)
            {
                String path;
                path = PictureProcessController.findRealPath(this, uri);
                if(TextUtils.isEmpty(path))
                {
                    showToast(PoiLabelHelper.formatLabel("\u4F60\u7684\u624B\u673A\u53EF\u80FD\u4E0D\u652F\u6301\u6DFB\u52A0%1$s\u56FE\u7247", 0));
                    PhotoTracker.trackEvent(this, "error", "path is null in findRealPath()", "BaseFoodUploadPicActivity", "REQUEST_CODE_PICK_IMAGE");
                } else
                {
                    PictureProcessController.cropImage(this, path);
                }
                // This break leaves the switch after handling a non-null Uri, so only a null Uri
                // reaches the toast and tracking below it.
                break;
            }
            showToast(PoiLabelHelper.formatLabel("\u4F60\u7684\u624B\u673A\u53EF\u80FD\u4E0D\u652F\u6301\u6DFB\u52A0%1$s\u56FE\u7247", 0));
            PhotoTracker.trackEvent(this, "error", "uri is null", "BaseFoodUploadPicActivity", "REQUEST_CODE_PICK_IMAGE");
        } else
        {
            showToast(PoiLabelHelper.formatLabel("\u4F60\u7684\u624B\u673A\u53EF\u80FD\u4E0D\u652F\u6301\u6DFB\u52A0%1$s\u56FE\u7247", 0));
            PhotoTracker.trackEvent(this, "error", "data is null", "BaseFoodUploadPicActivity", "REQUEST_CODE_PICK_IMAGE");
        }
        break;

    // The camera branch ignores the intent and takes the activity's temp picture path, then hands
    // that path to cropImage. Failures are only tracked, not shown to the user.
    case 10002:
        try
        {
            modifyPath = PictureProcessController.getTempPicPath(this);
            PictureProcessController.cropImage(this, modifyPath);
        }
        catch(Exception e)
        {
            e.printStackTrace();
            PhotoTracker.trackEvent(this, "error", (new StringBuilder("Exception\uFF1A")).append(e).toString(), "BaseFoodUploadPicActivity", "REQUEST_CODE_CAPTURE_CAMERA");
        }
        break;

    // Only the large URL is used. When it is empty or the extra is absent, nothing is saved.
    case 10005:
        PicUrls picUrls;
        picUrls = (PicUrls)data.getParcelableExtra("picUrls");
        if(picUrls != null)
        {
            picUrls.getPicUrl();
            String largeUrl = picUrls.getPicLargeUrl();
            if(!TextUtils.isEmpty(largeUrl))
                saveSpuPics(largeUrl);
        }
        break;
    }
    }
        return;
    }

    /**
     * Default true turns off result handling in onActivityResult. Subclasses that want the
     * pick/crop/upload flow override this to return false.
     */
    public boolean isAddFoodPicByVoice()
    {
        return true;
    }

    /**
     * Uploads the cropped file through AsyncUploader. On success it passes the returned URL to
     * saveSpuPics and records the elapsed upload time.
     */
    private void uploadAndEncode(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "57b4622c19442b04b456b1512c6e1567", 4611686018427387904L, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "57b4622c19442b04b456b1512c6e1567", new Class[]{File.class}, Void.TYPE);
            return;
        }
        // Captured before the upload starts, so the success event reports wall-clock milliseconds.
        // For example, a start at 1000 and a finish at 3400 logs "uploadTime:2400".
        final long startTime = System.currentTimeMillis();
        AsyncUploader.UploadCallback callback = new AsyncUploader.UploadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onProgress(float f, long j) {
            }

            @Override
            public final void onError(String str, long j) {
                if (PatchProxy.isSupport(new Object[]{str, new Long(j)}, this, changeQuickRedirect, false, "cdd1893aac3fbb7fd3c4e8609d66d4de", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, new Long(j)}, this, changeQuickRedirect, false, "cdd1893aac3fbb7fd3c4e8609d66d4de", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                    return;
                }
                BaseFoodUploadPicActivity.this.hideProgress();
                LogUtils.log("upload food img error ,json = " + str + "id = " + j);
                ToastUtils.showText(BaseFoodUploadPicActivity.this, str);
                PhotoTracker.trackEvent(BaseFoodUploadPicActivity.this, "error", "onError:" + str, BaseFoodUploadPicActivity.TAG, "UploadTask");
            }

            @Override
            public final void onSuccess(String str, long j) {
                if (PatchProxy.isSupport(new Object[]{str, new Long(j)}, this, changeQuickRedirect, false, "2d8f7a91c8b29d4986aa8ad32053e848", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str, new Long(j)}, this, changeQuickRedirect, false, "2d8f7a91c8b29d4986aa8ad32053e848", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                    return;
                }
                // Progress is hidden before parsing, so every later path, including the
                // JSONException one, leaves no spinner running.
                BaseFoodUploadPicActivity.this.hideProgress();
                LogUtils.logWithTag(BaseFoodUploadPicActivity.TAG, "upload img success,result = " + str);
                try {
                    JSONObject jSONObject = new JSONObject(str);
                    if (jSONObject.optInt("code") == 0) {
                        String optString = jSONObject.optJSONObject("data").optString("url");
                        if (!TextUtils.isEmpty(optString)) {
                            BaseFoodUploadPicActivity.this.saveSpuPics(optString);
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        PhotoTracker.trackEvent(BaseFoodUploadPicActivity.this, "success", "uploadTime:" + (currentTimeMillis - startTime), BaseFoodUploadPicActivity.TAG, "UploadTask");
                        return;
                    }
                    String optString2 = jSONObject.optString("msg");
                    ToastUtils.showText(BaseFoodUploadPicActivity.this, optString2);
                    PhotoTracker.trackEvent(BaseFoodUploadPicActivity.this, "error", optString2, BaseFoodUploadPicActivity.TAG, "UploadTask");
                } catch (JSONException e) {
                    e.printStackTrace();
                    PhotoTracker.trackEvent(BaseFoodUploadPicActivity.this, "error", "JSONException", BaseFoodUploadPicActivity.TAG, "UploadTask");
                }
            }
        };
        AsyncUploader asyncUploader = new AsyncUploader(callback, false, 1L);
        HashMap<String, String> hashMap = new HashMap<>();
        // The request configuration carries the endpoint and a size value. 1048576 is 1024 × 1024,
        // passed as a string like every value in this map.
        hashMap.put("url", UrlConfig.getBaseUrl() + "api/product/upload");
        hashMap.put("imgSize", "1048576");
        HashMap<String, String> hashMap2 = null;
        // The file map stays null when the path string is empty, so execute then receives no image
        // entry.
        if (!TextUtils.isEmpty(file.toString())) {
            hashMap2 = new HashMap<>();
            hashMap2.put("imageFile", file.toString());
        }
        // The three maps are given in this order: request settings, user parameters, then the file
        // to send.
        asyncUploader.execute(hashMap, UserParams.getInstance(), hashMap2);
    }

    /**
     * Saves one picture URL for the current item. Tracing "a.jpg" with type 2 and item id 7: pics
     * = ["a.jpg"], picType = "2", spuId = "7". When no item is set, no progress is shown and no
     * request is sent.
     */
    private void saveSpuPics(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "d285f006c72fef922e49b83f3bc7e64f", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "d285f006c72fef922e49b83f3bc7e64f", new Class[]{String.class}, Void.TYPE);
        } else if (this.mWmProductSpuVo != null) {
            HashMap hashMap = new HashMap();
            JSONArray jSONArray = new JSONArray();
            jSONArray.put(str);
            hashMap.put("pics", jSONArray.toString());
            hashMap.put("picType", String.valueOf(this.mPicType));
            hashMap.put("spuId", String.valueOf(this.mWmProductSpuVo.id));
            // Progress is shown before sending, and both onErrorResponse and handleSuccess hide
            // it.
            showProgress("图片保存中");
            com.sankuai.meituan.wmnetwork.response.ResponseCallback responseCallback = new com.sankuai.meituan.wmnetwork.response.ResponseCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onErrorResponse(@NonNull ErrorResponse errorResponse) {
                    if (PatchProxy.isSupport(new Object[]{errorResponse}, this, changeQuickRedirect, false, "53781ca16b7f29d121407f42a099bca6", 4611686018427387904L, new Class[]{ErrorResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorResponse}, this, changeQuickRedirect, false, "53781ca16b7f29d121407f42a099bca6", new Class[]{ErrorResponse.class}, Void.TYPE);
                        return;
                    }
                    // The default error handling of ResponseCallback runs first, then this class
                    // hides its own progress.
                    super.onErrorResponse(errorResponse);
                    BaseFoodUploadPicActivity.this.hideProgress();
                }

                private void handleSuccess(ProductUpdateSpuPicsResponse productUpdateSpuPicsResponse) {
                    if (PatchProxy.isSupport(new Object[]{productUpdateSpuPicsResponse}, this, changeQuickRedirect, false, "13197759a5fc9baf28836500c81acc03", 4611686018427387904L, new Class[]{ProductUpdateSpuPicsResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{productUpdateSpuPicsResponse}, this, changeQuickRedirect, false, "13197759a5fc9baf28836500c81acc03", new Class[]{ProductUpdateSpuPicsResponse.class}, Void.TYPE);
                        return;
                    }
                    BaseFoodUploadPicActivity.this.hideProgress();
                    // A response with null data still hides progress, but skips both
                    // onSavePicSuccess and the success toast.
                    if (productUpdateSpuPicsResponse != null && productUpdateSpuPicsResponse.data != null) {
                        BaseFoodUploadPicActivity.this.onSavePicSuccess(BaseFoodUploadPicActivity.this.mWmProductSpuVo);
                        ToastUtils.showTextRes(BaseFoodUploadPicActivity.this, R.string.food_upload_success);
                    }
                }

                @Override
                public final void onSuccess(BaseResponse baseResponse) {
                    // The cast relies on the response type of updateSpuPics being
                    // ProductUpdateSpuPicsResponse.
                    handleSuccess((ProductUpdateSpuPicsResponse) baseResponse);
                }
            };
            // The request is sent under this activity's network tag, which ties it to the
            // activity's request group.
            WMNetwork.sendRequest(WMNetwork.getService(ProductUpdateSpuPicsService.class).updateSpuPics(hashMap), responseCallback, getNetWorkTag());
        }
    }

    /**
     * Empty hook called after a save whose response has data. The item passed is the one recorded
     * by the listener.
     */
    public void onSavePicSuccess(WmProductSpuVo wmProductSpuVo) {
    }

    /**
     * Callback through which the chosen picture type and target item reach the activity. It must
     * be called before an upload completes.
     */
    public interface PicTypeListener {
        void onPicTypeSelected(int i, WmProductSpuVo wmProductSpuVo);
    }
}
