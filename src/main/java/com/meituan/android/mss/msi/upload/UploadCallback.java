/*
 * Reports an upload outcome: a typed event result on success, or a code, message and error.
 */
package com.meituan.android.mss.msi.upload;

import com.meituan.msi.api.IError;
import com.meituan.msi.bean.ApiEventBean;

public interface UploadCallback<T> {

    void onSuccess(ApiEventBean<T> result);


    void onError(int code, String message, IError error);
}
