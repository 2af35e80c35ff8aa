/*
 * Handles the quality-check response requested by verifyPicture. A missing result or one not
 * flagged low quality goes on to the action; a low-quality result is instead shown on the
 * suggestion page, and the action is not run.
 */
package com.sankuai.wme.wmproduct.food.uploadquality;

import android.support.annotation.NonNull;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.wmproduct.food.optimizepicture.OptimizePictureSuggestActivity;
import com.sankuai.wme.wmproduct.food.optimizepicture.VerifyPictureData;

import rx.functions.Action1;

final class VerifyResultCallback extends ResponseCallback<BaseResponse<VerifyPictureData>> {

    final UploadFoodImageController controller;
    final BaseActivity activity;
    /**
     * May be null, since verifyPicture is called with the controller's savedName.
     */
    final String foodName;
    final String picUrl;
    final Action1<VerifyPictureData> action;

    public VerifyResultCallback(UploadFoodImageController controller, BaseActivity activity, String foodName,
            String picUrl, Action1<VerifyPictureData> action) {
        this.controller = controller;
        this.activity = activity;
        this.foodName = foodName;
        this.picUrl = picUrl;
        this.action = action;
    }

    @Override
    public void onSuccess(@NonNull BaseResponse<VerifyPictureData> baseResponse) {
        VerifyPictureData data = baseResponse.data;
        // A null data is passed on as is, giving the same PicUrls as an unverified upload.
        if (data == null || !data.isLowQuality()) {
            action.call(data);
        } else {
            // 调用页面本身就是优化建议页时，直接更新该页面的数据
            if (activity instanceof OptimizePictureSuggestActivity) {
                ((OptimizePictureSuggestActivity) activity).updateOptimizePage(foodName, picUrl, controller.mainPic,
                        data);
            } else {
                // Opened with request code 10008, which handleActivityResult reads back as
                // result_url and result_name.
                Router.getInstance().build("/editfood/optimize/picture/suggest")
                        .withParam("optimize_food_name", foodName)
                        .withParam("optimize_origin_pic_url", picUrl)
                        .withParam("optimize_main_pic", controller.mainPic)
                        .withParam("optimize_pic_data_key", data)
                        .startActivityForResult(activity, 10008);
            }
        }
    }
}
