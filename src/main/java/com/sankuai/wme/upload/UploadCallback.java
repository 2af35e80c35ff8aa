package com.sankuai.wme.upload;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Upload Callback
 *
 */
public abstract class UploadCallback<T> {
    public Type responseType;

    /**
     * The subclass must pass a concrete type argument directly, as in new UploadCallback<Foo>()
     * {}. Otherwise the cast to ParameterizedType fails. The type found here is the one Gson uses
     * to parse the response.
     */
    public UploadCallback() {
        Type superType = this.getClass().getGenericSuperclass();
        responseType = ((ParameterizedType) superType).getActualTypeArguments()[0];
    }

    /**
     * when upload task failure, call this method, this method main thread
     *
     * @param code 错误码
     * @param msg  信息
     */
    public void onFailure(final int code, String msg) {

    }

    /**
     * when upload task progress, call this method
     *
     * @param total    总大小
     * @param progress 多少
     */
    public void onProgress(long total, long progress) {

    }

    /**
     * when upload task success, call this method, this method run on Ui thread
     *
     * @param response t
     */
    public void onSuccess(T response) {

    }
}
