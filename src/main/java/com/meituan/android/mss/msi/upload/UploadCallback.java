package com.meituan.android.mss.msi.upload;

import com.meituan.msi.api.IError;
import com.meituan.msi.bean.i;

/**
 * Each upload ends in either onSuccess with the wrapped result or onError.
 */
public interface UploadCallback<T> {

    void onSuccess(i<T> result);


    void onError(int code, String message, IError error);
}
