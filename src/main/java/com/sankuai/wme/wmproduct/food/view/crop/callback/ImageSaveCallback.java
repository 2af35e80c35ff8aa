/*
 * Reports the result of saving a cropped image. On success it receives the bitmap, path, optional
 * image name and quality; on failure it receives the exception.
 */
package com.sankuai.wme.wmproduct.food.view.crop.callback;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface ImageSaveCallback {

    void onImageSaved(@NonNull Bitmap croppedBitmap, @NonNull String path, @Nullable String imageName, int quality);

    void onSaveError(@NonNull Exception e);

}
