/*
 * Receives the result of a resource load: onSuccess may get a null resource, and onError gets an
 * int code and a nullable exception.
 */
package com.sankuai.waimai.irmo.resource.api;

import android.support.annotation.Nullable;

import com.sankuai.waimai.irmo.resource.bean.IrmoResource;

public interface LoadListener {
    /**
     * 加载成功
     */
    void onSuccess(@Nullable IrmoResource resource);

    /**
     * 加载失败
     */
    void onError(int code, @Nullable Exception exception);
}
