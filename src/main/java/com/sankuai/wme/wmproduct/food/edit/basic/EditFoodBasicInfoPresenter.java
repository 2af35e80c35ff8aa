/*
 * Keeps the basic-info section of the food edit screen (name, classification and photos) in step
 * with the food model's SPU object. Each path reads the SPU from the view's food model, changes it
 * in place, stores it back and pushes the result to the view. Voice analysis results, picture
 * picker results and upload-quality callbacks all write picture data through that shared SPU. The
 * classification list comes from a network request that opens and closes a progress indicator. A
 * quality controller is obtained per activity and released when that activity is destroyed.
 */
package com.sankuai.wme.wmproduct.food.edit.basic;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.cell.presenter.BasePresenter;
import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.wmproduct.exfood.voice.SemanticsAnalysisResponse;
import com.sankuai.wme.wmproduct.food.GetFoodProductAllTagService;
import com.sankuai.wme.wmproduct.food.edit.EditFoodActivity;
import com.sankuai.wme.wmproduct.food.edit.EditFoodModel;
import com.sankuai.wme.wmproduct.food.edit.basic.EditFoodBasicInfoContract.View2;
import com.sankuai.wme.wmproduct.food.uploadquality.FoodUploadQualityController;
import com.sankuai.wme.wmproduct.food.uploadquality.FoodUploadQualityManager;
import com.sankuai.wme.wmproduct.util.ProductPhotoUtil;
import com.sankuai.wme.wmproductapi.data.WmProductPicVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter that reads and writes the food model held by its view, so all edits land on the SPU
 * returned by getFoodModel().
 */
public class EditFoodBasicInfoPresenter extends BasePresenter<EditFoodBasicInfoContract.View2, EditFoodBasicInfoContract.Model> implements EditFoodBasicInfoContract.Presenter {
    /**
     * Per-activity controller from the singleton manager; its results come back through
     * applyPicUrl and it also sees every activity result.
     */
    private FoodUploadQualityController uploadQualityTracker;

    public EditFoodBasicInfoPresenter(EditFoodBasicInfoContract.View2 view) {
        super(view);
        final BaseActivity activity = (BaseActivity) getView().getActivity();

        // Releases the controller on ON_DESTROY so the manager does not keep it for an activity
        // that is gone.
        activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                FoodUploadQualityManager.getInstance().release(activity);
            }
        });
        uploadQualityTracker = FoodUploadQualityManager.getInstance().obtain(activity);
        // The listener routes each finished upload into applyPicUrl, which may also overwrite the
        // displayed food name.
        uploadQualityTracker.setContext(activity).setTag(EditFoodActivity.TAG).setUploadResultListener(new FoodUploadQualityController.UploadResultListener() {
            @Override
            public final void onUploadResult(@Nullable String foodName, final PicUrls urls) {
                applyPicUrl(foodName, urls);
            }
        });
    }

    private EditFoodBasicInfoContract.Model createDefaultCellModel() {
        return new EditFoodBasicInfoModel();
    }

    @Override
    public final EditFoodBasicInfoContract.Model createCellModel() {
        return new EditFoodBasicInfoModel();
    }

    @Override
    public final void onStart() {
        WmProductSpuVo spuVo = getView().getFoodModel().getSpuVo();
        getView().setFoodName(spuVo.name);
    }

    /**
     * The classification is read again on every resume rather than once at start.
     */
    @Override
    public final void onResume() {
        WmProductSpuVo spuVo = getView().getFoodModel().getSpuVo();
        getView().setFoodClassification(spuVo.tagName);
    }

    @Override
    public final void onDestroy2() {

    }

    @Override
    public final void onVoiceAnalysis(SemanticsAnalysisResponse.AnalysisResult result) {
        WmProductSpuVo data = getView().getFoodModel().getSpuVo();

        // Only codes 0 and 1 apply anything: 0 applies name, price and picture, 1 applies name and
        // price only. Codes 2 and 3 return with no change. Any other code skips both apply steps
        // but still runs the shared steps below with the unchanged data.
        switch (result.translateCode) {
            case 0:
                applyVoiceFoodInfo(data, result);
                applyVoicePicUrl(data, result);
                getView().refresh();
                OceanTracker.a(getView().getActivity(), "c_npdwx6tu", "b_b63xv854").c().a();
                break;
            case 1:
                applyVoiceFoodInfo(data, result);
                getView().refresh();
                OceanTracker.a(getView().getActivity(), "c_npdwx6tu", "b_b63xv854").c().a();
                break;
            case 2:
            case 3:
                return;
            default:
                break;
        }

        // Marks the model as voice-filled, stores the SPU, shows its name, rebuilds the photo
        // view, then posts VOICE so listeners see the final state.
        getView().getFoodModel().setFromVoice(true);
        getView().getFoodModel().setSpuVo(data);
        getView().setFoodName(data.name);

        onPhotoClicked();

        getView().getFoodModel().getEvents().post(EditFoodModel.ViewEvent.VOICE);
    }

    /**
     * Puts the voice picture into the first slot. A null or empty list gets one new picture whose
     * small and large URLs are both the voice URL. Otherwise only index 0 is overwritten, and a
     * null first entry leaves the list untouched.
     */
    private void applyVoicePicUrl(WmProductSpuVo dstData, SemanticsAnalysisResponse.AnalysisResult result) {
        if (dstData.wmProductPicVos == null) {
            dstData.wmProductPicVos = new ArrayList<>();
            WmProductPicVo wmProductPicVo = new WmProductPicVo();
            wmProductPicVo.picUrl = result.foodPicUrl;
            wmProductPicVo.picLargeUrl = result.foodPicUrl;
            dstData.wmProductPicVos.add(wmProductPicVo);
        } else if (dstData.wmProductPicVos.size() == 0) {
            WmProductPicVo wmProductPicVo = new WmProductPicVo();
            wmProductPicVo.picUrl = result.foodPicUrl;
            wmProductPicVo.picLargeUrl = result.foodPicUrl;
            dstData.wmProductPicVos.add(wmProductPicVo);
        } else {
            if (dstData.wmProductPicVos.get(0) != null) {
                dstData.wmProductPicVos.get(0).picLargeUrl = result.foodPicUrl;
                dstData.wmProductPicVos.get(0).picUrl = result.foodPicUrl;
            }
        }
    }

    private void applyVoiceFoodInfo(WmProductSpuVo dstData, SemanticsAnalysisResponse.AnalysisResult result) {
        dstData.name = result.foodName;
        // Price goes only to the first SKU, and only when a non-null first SKU exists. A price
        // within 1e-6 of -1 is skipped: -1.0 leaves the price as it was, while 12.5 replaces it.
        if (dstData.wmProductSkuVos != null && dstData.wmProductSkuVos.size() != 0) {
            if (dstData.wmProductSkuVos.get(0) != null && !isNearlyEqual(result.price, -1.00D) ) {
                dstData.wmProductSkuVos.get(0).price = result.price;
            }
        }
        getView().getFoodModel().setSpuVo(dstData);
    }

    /**
     * True when the difference lies strictly inside ±0.000001. For example, 2.0000005 against 2.0
     * is true, and 2.00001 against 2.0 is false.
     */
    private boolean isNearlyEqual(double value1, double value2) {
        double minVal = value1 - value2;
        return minVal > -0.000001D && minVal < 0.000001D;
    }


    @Override
    public final void onClassificationClicked() {
        // Progress is shown before the request and hidden in both onSuccess and onError, so every
        // reply closes it.
        getView().showProgress(TextFormatUtils.getString(R.string.retail_edit_choose_signle_tag_loading));
        WmProductSpuVo spuVo = getView().getFoodModel().getSpuVo();
        // The whole current SPU is sent as JSON together with inRecycleBin "0".
        String pValue = String.valueOf(new Gson().toJson(spuVo));
        LogUtils.logWithTag(EditFoodActivity.TAG, "spuVO = " + pValue);
        HashMap<String, String> map = new HashMap<>();
        map.put("spuVo", pValue);
        map.put("inRecycleBin", "0");

        ResponseCallback<BaseResponse<ArrayList<WmProductTagVo>>> responseCallback = new ResponseCallback<BaseResponse<ArrayList<WmProductTagVo>>>() {
            @Override
            public final void onSuccess(BaseResponse<ArrayList<WmProductTagVo>> pResponse) {
                EditFoodBasicInfoPresenter.this.getView().hideProgress();

                ArrayList<WmProductTagVo> dataList = pResponse.data;
                // A null list returns after progress has been hidden, so the user sees no message.
                if (dataList == null) {
                    return;
                }
                int len = dataList.size();
                // With zero or one tag there is nothing to choose between, so a message is shown
                // instead of the picker.
                if (len <= 1) {
                    EditFoodBasicInfoPresenter.this.getView().showMessage(TextFormatUtils.getString(R.string.retail_edit_choose_signle_tag_msg));
                } else {
                    int tagIndex = -1;

                    WmProductSpuVo spuVo = EditFoodBasicInfoPresenter.this.getView().getFoodModel().getSpuVo();
                    if (spuVo == null) {
                        return;
                    }

                    List<String> tagNameList = new ArrayList<>();
                    // tagIndex ends as the last tag whose name equals the SPU's tag name, or -1 if
                    // none matches. For example, tags [A, B, C] with tagName B give 1.
                    for (int i = 0; i < len; i++) {
                        if (spuVo.tagName.equals(dataList.get(i).name)) {
                            tagIndex = i;
                        }
                        tagNameList.add(dataList.get(i).name);
                    }
                    EditFoodBasicInfoPresenter.this.getView().showClassifications(tagNameList, tagIndex, dataList);
                }
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<ArrayList<WmProductTagVo>>> pError) {
                super.onError(pError);
                EditFoodBasicInfoPresenter.this.getView().hideProgress();
            }
        };

        WMNetwork.request(WMNetwork.getService(GetFoodProductAllTagService.class).request(map), responseCallback, null);
    }

    /**
     * Rebuilds the view's photo data from the SPU's picture list. Voice, picker and upload paths
     * all call this after changing pictures.
     */
    @Override
    public final void onPhotoClicked() {
        WmProductSpuVo spuVo = getView().getFoodModel().getSpuVo();
        getView().setPhotoData(ProductPhotoUtil.fromPicVos(getView().getContext(), spuVo.wmProductPicVos));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        WmProductSpuVo spuVo = getView().getFoodModel().getSpuVo();
        if (spuVo == null) {
            return;
        }

        // Every result goes to the quality controller first, whatever its request code. A null SPU
        // returns before this step.
        if (null != uploadQualityTracker) {
            uploadQualityTracker.onActivityResult(requestCode, resultCode, data);
        }
        // Request 1004 replaces the whole picture list with the returned URLs and records the
        // picture start time and source type (defaults 0). A food name is written back only when
        // the result carries a non-empty one.
        if (requestCode == 1004) {
            ArrayList<PicUrls> list = data.getParcelableArrayListExtra("urls");
            getView().getFoodModel().setPicStartTime(data.getLongExtra("picBeginTime", 0L));
            getView().getFoodModel().setPicSourceType(data.getIntExtra("picType", 0));

            spuVo.wmProductPicVos = ProductPhotoUtil.fromPicUrls(getView().getContext(), list);
            getView().getFoodModel().setSpuVo(spuVo);
            onPhotoClicked();

            String foodName = data.getStringExtra("foodNameBackFill");
            if (!TextUtils.isEmpty(foodName)) {
                getView().setFoodName(foodName);
            }
        }
    }

    /**
     * Merges one upload result into the picture list. A null list becomes a new list holding one
     * new entry. A position inside the list updates that entry. Any other position appends a new
     * entry: with 3 pictures, position 2 updates the last one, while -1 or 3 appends a fourth.
     */
    private void applyPicUrl(String foodName, final PicUrls urls) {
        WmProductSpuVo spuVo = getView().getFoodModel().getSpuVo();
        String picUrl = urls.getPicUrl();
        String picLargeUrl = urls.getPicLargeUrl();

        if (!TextUtils.isEmpty(foodName)) {
            getView().setFoodName(foodName);
        }

        WmProductPicVo vo;

        if (spuVo.wmProductPicVos == null) {
            spuVo.wmProductPicVos = new ArrayList<>();
            vo = new WmProductPicVo();
            spuVo.wmProductPicVos.add(vo);
        } else {
            int position = urls.getOriginPicPos();
            if (urls.getOriginPicPos() >= 0 && spuVo.wmProductPicVos.size() > urls.getOriginPicPos()) {
                vo = spuVo.wmProductPicVos.get(position);
                // 原始图片已经处理过了，则不处理
                if (!TextUtils.isEmpty(picUrl)) {
                    // The small URL is checked when present, otherwise the large one. A match
                    // against either the plain or the special-effect URL means the result is
                    // already applied.
                    if (TextUtils.equals(vo.picUrl, picUrl) || TextUtils.equals(vo.specialEffectUrl, picUrl)) {
                        return;
                    }
                } else if (!TextUtils.isEmpty(picLargeUrl)) {
                    if (TextUtils.equals(vo.picLargeUrl, picLargeUrl) || TextUtils.equals(vo.specialEffectLargeUrl, picLargeUrl)) {
                        return;
                    }
                }
                // Replacing the picture clears its special-effect URLs so they no longer point at
                // the old image.
                vo.specialEffectUrl = "";
                vo.specialEffectLargeUrl = "";
            } else {
                vo = new WmProductPicVo();
                spuVo.wmProductPicVos.add(vo);
            }
        }

        // Null URLs are stored as empty strings. The quality flag, score and detail list are
        // copied from the same result.
        vo.picUrl = picUrl == null ? "" : picUrl;
        vo.picLargeUrl = picLargeUrl == null ? "" : picLargeUrl;
        vo.isLowQuality = urls.getIsLowQuality();
        vo.score = urls.getScore();
        vo.detailList = urls.getDetailList();
        getView().getFoodModel().setSpuVo(spuVo);

        onPhotoClicked();
    }
}
