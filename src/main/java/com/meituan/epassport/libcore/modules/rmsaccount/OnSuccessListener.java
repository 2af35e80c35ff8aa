/*
 * Generic callback that receives the data of a successful response.
 */
package com.meituan.epassport.libcore.modules.rmsaccount;

public interface OnSuccessListener<T> {
    void onSuccess(T t);
}
