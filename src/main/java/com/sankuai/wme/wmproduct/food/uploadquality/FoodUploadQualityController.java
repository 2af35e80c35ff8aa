package com.sankuai.wme.wmproduct.food.uploadquality;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.sankuai.wme.picture.PicUrls;

/**
 * A screen's handle on its picture upload with quality check (UploadFoodImageHelper, one per
 * activity from UploadQualityManager): setters chain, activity results are passed through, and
 * the listener hears the uploaded picture's urls.
 */
public class FoodUploadQualityController {

    private final UploadFoodImageHelper helper;

    /**
     * Screens implement one of the two names; both are told of each upload.
     */
    public interface UploadResultListener {
        default void onUploadResult(@Nullable String tag, PicUrls picUrls) {
        }

        default void onUploadSuccess(@Nullable String tag, @Nullable PicUrls picUrls) {
        }
    }

    FoodUploadQualityController(UploadFoodImageHelper helper) {
        this.helper = helper;
    }

    public FoodUploadQualityController setContext(Activity activity) {
        helper.setActivity(activity);
        return this;
    }

    /** The calling screen's tag, used in the upload's logs and reports. */
    public FoodUploadQualityController setTag(String tag) {
        helper.tag = tag;
        return this;
    }

    /** Whether the upload shows the screen's progress indicator (default true). */
    public FoodUploadQualityController setShowProgress(boolean showProgress) {
        helper.showProgress = showProgress;
        return this;
    }

    public FoodUploadQualityController setSource(String source) {
        return setTag(source);
    }

    public FoodUploadQualityController setUploadResultListener(final UploadResultListener listener) {
        helper.callback = listener == null ? null : new UploadFoodImageHelper.ResultCallback() {
            @Override
            public void onResult(@Nullable String sceneId, PicUrls picUrls) {
                listener.onUploadResult(sceneId, picUrls);
                listener.onUploadSuccess(sceneId, picUrls);
            }
        };
        return this;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        helper.onActivityResult(requestCode, resultCode, data);
    }
}
