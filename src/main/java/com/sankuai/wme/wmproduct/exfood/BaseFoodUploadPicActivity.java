/*
 * Uploads a food picture and saves it against the current product record (SPU) on the server.
 * onCreate gets an upload controller from FoodUploadQualityManager for this activity, and
 * onActivityResult forwards picked-image results to that controller. The controller's result
 * listener passes the large picture URL into saveSpuPics, and onDestroy releases the controller.
 * The picture type and SPU used for saving come from mPicType and mWmProductSpuVo, which
 * PicTypeListener or setSpuVo must fill before an upload finishes. A second path,
 * updateSpuPicsBySaveSpu, resubmits the whole SPU as JSON instead; both paths show a progress
 * dialog, hide it on every reply, and call the onSavePicSuccess hook on success.
 */
package com.sankuai.wme.wmproduct.exfood;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig;
import com.sankuai.wme.wmproduct.exfood.fooditem.AddFoodItemApi;
import com.sankuai.wme.wmproduct.exfood.request.ProductUpdateSpuPicsResponse;
import com.sankuai.wme.wmproduct.exfood.request.ProductUpdateSpuPicsService;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproduct.food.uploadquality.FoodUploadQualityController;
import com.sankuai.wme.wmproduct.food.uploadquality.FoodUploadQualityManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import rx.Observable;

public class BaseFoodUploadPicActivity extends BaseTitleBackActivity {
    /**
     * Callback through which the picture type and SPU chosen for the next upload are handed to
     * this activity.
     */
    public interface PicTypeListener {
        void onPicTypeSelected(int picType, WmProductSpuVo spuVo);
    }

    private static final String TAG = "BaseFoodUploadPicActivity";
    /**
     * Hot-patch hook of the Robust library: when a patch is set for a method, that method hands
     * its arguments to PatchProxy.accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by the constructor to a listener that writes both of its arguments into mPicType and
     * mWmProductSpuVo.
     */
    protected BaseFoodUploadPicActivity.PicTypeListener mPicTypeListener;

    /**
     * -1 until a type is selected; saveSpuPics(String) sends whatever value is here, so an upload
     * that finishes before any selection posts picType "-1".
     */
    private int mPicType;

    /**
     * Null before onCreate; after onCreate it holds the controller from FoodUploadQualityManager,
     * which is released in onDestroy.
     */
    @Nullable
    protected FoodUploadQualityController mUploadFoodImageController;

    /**
     * SPU whose id is sent with saved pictures; when null, both save paths return without any
     * request.
     */
    protected WmProductSpuVo mWmProductSpuVo;

    static {
        PaladinResolver.register("e76805665288996346108dc7129e4594");
    }

    public BaseFoodUploadPicActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd4c28c3b41f0ed290d1f3c0821c622b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd4c28c3b41f0ed290d1f3c0821c622b");
            return;
        }
        // Starts at the "no type selected" marker before any listener call.
        mPicType = -1;
        mPicTypeListener = new BaseFoodUploadPicActivity.PicTypeListener() {
            @Override
            public final void onPicTypeSelected(int picType, WmProductSpuVo spuVo) {
                BaseFoodUploadPicActivity.this.mPicType = picType;
                BaseFoodUploadPicActivity.this.mWmProductSpuVo = spuVo;
            }
        };
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bcf6cc7206a953051fc9e72180170401", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bcf6cc7206a953051fc9e72180170401");
            return;
        }
        super.onCreate(savedInstanceState);
        // The controller is obtained for this activity instance and must be released with the same
        // instance in onDestroy.
        mUploadFoodImageController = FoodUploadQualityManager.getInstance().obtain(this);
        mUploadFoodImageController.setSource(TAG).setUploadResultListener(new FoodUploadQualityController.UploadResultListener() {
            @Override public final void onUploadResult(@Nullable String uuid, PicUrls picUrls) {
                // Null picUrls means there is no usable upload result, so nothing is saved.
                if (picUrls != null) {
                    BaseFoodUploadPicActivity.this.saveSpuPics(picUrls.getPicLargeUrl());
                }
            }
        });
    }

    @Override public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d1e250832f5c65ca01dba539800be433", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d1e250832f5c65ca01dba539800be433");
            return;
        }
        // Releases the controller keyed on this activity before the base teardown runs.
        FoodUploadQualityManager.getInstance().release(this);
        super.onDestroy();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] objArr = {new Integer(requestCode), new Integer(resultCode), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "656407a26e01b41d8a44799d34aa8aae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "656407a26e01b41d8a44799d34aa8aae");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // While isAddFoodPicByVoice returns true, as it does by default here, results for request
        // code 1005 are not forwarded to the upload controller; any other code reaches the
        // controller once onCreate has set it.
        if (isAddFoodPicByVoice() && requestCode == 1005) {
            return;
        } else {
            if (mUploadFoodImageController != null) {
                mUploadFoodImageController.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void setSpuVo(WmProductSpuVo spuVo) {
        mWmProductSpuVo = spuVo;
    }

    public void saveSpuPics(String picUrl) {
        Object[] objArr = {picUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7b6ae8b1273b2b5f9e6718c6f8a46da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7b6ae8b1273b2b5f9e6718c6f8a46da");
            return;
        }
        // Delegates using the type last stored by the listener.
        saveSpuPics(picUrl, mPicType);
    }

    /**
     * Overriding this to return false lets request code 1005 also reach the upload controller.
     */
    public boolean isAddFoodPicByVoice() {
        return true;
    }

    public void saveSpuPics(String picUrl, int picType) {
        Object[] objArr = {picUrl, new Integer(picType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7dc1762d55daba3941dc1dea3c44b0cf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7dc1762d55daba3941dc1dea3c44b0cf");
            return;
        }
        // Returns before the progress dialog is shown, so no dialog is left open.
        if (mWmProductSpuVo == null) {
            return;
        }
        // Example: picUrl "u", picType 2 and SPU id 7 give pics=["u"], picType="2", spuId="7";
        // pics is a JSON array string holding exactly one URL.
        Map<String, String> params = new HashMap<>();
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(picUrl);
        params.put("pics", jsonArray.toString());
        params.put("picType", String.valueOf(picType));
        params.put("spuId", String.valueOf(mWmProductSpuVo.id));
        // Progress is hidden in onError or in handleSpuPicsResponse, and one of them runs for each
        // reply.
        showProgress("图片保存中");
        WMNetwork.request(WMNetwork.getService(ProductUpdateSpuPicsService.class)
                .updateSpuPics(params),
                new ResponseCallback<ProductUpdateSpuPicsResponse>() {
                    @Override
                    public void onSuccess(ProductUpdateSpuPicsResponse response) {
                        handleSpuPicsResponse(response);
                    }

                    @Override
                    public void onError(@NonNull ResponseError responseError) {
                        super.onError(responseError);
                        hideProgress();
                    }
                }, getNetWorkTag());
    }

    /**
     * Progress is hidden first so that it closes even when the reply carries no data; only a
     * non-null data field counts as success and triggers onSavePicSuccess and the toast.
     */
    private void handleSpuPicsResponse(ProductUpdateSpuPicsResponse response) {
        hideProgress();
        if (response == null || response.data == null) {
            return;
        }
        onSavePicSuccess(mWmProductSpuVo);
        ToastUtils2.show(BaseFoodUploadPicActivity.this, R.string.food_upload_success);
    }

    /**
     * Empty hook called after a successful save with the current SPU; subclasses override it to
     * react to the save.
     */
    public void onSavePicSuccess(WmProductSpuVo spuVo) {

    }

    /**
     * startTime is a System.currentTimeMillis value taken by the caller; the SPU is serialized
     * with Gson and submitted through AddFoodItemApi together with picType.
     */
    public void updateSpuPicsBySaveSpu(int picType, final long startTime) {
        Object[] objArr = {new Integer(picType), new Long(startTime)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98f374d467553c63b617b57debd75033", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98f374d467553c63b617b57debd75033");
            return;
        }
        if (mWmProductSpuVo == null) {
            return;
        }
        Gson gson = new Gson();
        // Elapsed milliseconds, not a clock time: a startTime 1500 ms before now gives "1500",
        // which is passed in two arguments.
        long serverTime = System.currentTimeMillis() - startTime;
        String strSpu = gson.toJson(mWmProductSpuVo);
        Observable<BaseResponse<BoxFeeConfig>> ob = WMNetwork.getService(AddFoodItemApi.class)
                .addFoodItem(strSpu, Long.toString(serverTime),
                        String.valueOf(2), Long.toString(serverTime),
                        Integer.toString(picType), String.valueOf(0));
        showProgress("图片保存中");
        WMNetwork.request(ob, new ResponseCallback<BaseResponse<BoxFeeConfig>>() {
            @Override
            public void onSuccess(BaseResponse<BoxFeeConfig> response) {
                hideProgress();
                onSavePicSuccess(mWmProductSpuVo);
                ToastUtils2.show(BaseFoodUploadPicActivity.this, R.string.food_upload_success);
            }

            @Override
            public void onError(@NonNull ResponseError<BaseResponse<BoxFeeConfig>>
                    responseError) {
                // Reply code 3 is handled silently after the progress closes; any other error
                // falls through to the default handling of ResponseCallback.
                LogUtils.log(TAG, responseError.toString());
                hideProgress();
                if (responseError.response != null
                        && responseError.response.code == 3) {
                    return;
                }
                super.onError(responseError);
            }
        }, getNetWorkTag());
    }
}
