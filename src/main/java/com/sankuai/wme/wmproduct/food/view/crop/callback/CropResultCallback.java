package com.sankuai.wme.wmproduct.food.view.crop.callback;

import android.graphics.RectF;
import android.net.Uri;
import android.support.annotation.NonNull;

/**
 * 图片裁剪结果回调方法
 */
public interface CropResultCallback {

    /**
     * 成功回调
     *
     * @param imageUri 裁剪图片Uri
     * @param cropRect 图片裁剪位置
     */
    void onCropped(@NonNull Uri imageUri, @NonNull RectF cropRect);

    /**
     * 失败回调
     *
     * @param error Throwable
     */
    void onCropError(@NonNull Throwable error);

}
