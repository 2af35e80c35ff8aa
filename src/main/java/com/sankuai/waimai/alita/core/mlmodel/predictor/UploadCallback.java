/*
 * Reports an upload outcome as a nullable UploadRecord on success, or as a nullable exception on
 * failure.
 */
package com.sankuai.waimai.alita.core.mlmodel.predictor;

import android.support.annotation.Nullable;

import com.sankuai.waimai.alita.core.dataupload.UploadRecord;

public interface UploadCallback {

  void onSuccess(@Nullable UploadRecord result);

  void onError(@Nullable Exception exception);
}
