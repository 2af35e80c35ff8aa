package com.sankuai.wme.wmproduct.food.uploadquality;

import android.app.Activity;

/**
 * Hands each screen its FoodUploadQualityController over the per-activity upload helper kept by
 * UploadQualityManager; a screen obtains it in onCreate and releases it in onDestroy. The
 * different method names are the ones the screens call.
 */
public final class FoodUploadQualityManager {

    private static final FoodUploadQualityManager INSTANCE = new FoodUploadQualityManager();

    private FoodUploadQualityManager() {
    }

    public static FoodUploadQualityManager getInstance() {
        return INSTANCE;
    }

    public FoodUploadQualityController obtain(Activity activity) {
        return new FoodUploadQualityController(UploadQualityManager.getInstance().getPresenter(activity));
    }

    public FoodUploadQualityController bind(Activity activity) {
        return obtain(activity);
    }

    public FoodUploadQualityController createController(Activity activity) {
        return obtain(activity);
    }

    public FoodUploadQualityController getController(Activity activity) {
        return obtain(activity);
    }

    public void release(Activity activity) {
        UploadQualityManager.getInstance().releasePresenter(activity);
    }

    public void unbind(Activity activity) {
        release(activity);
    }

    public void removeController(Activity activity) {
        release(activity);
    }
}
