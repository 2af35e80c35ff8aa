/*
 * Has the same success and error signatures as OperatorCallback, with both the result and the
 * exception nullable.
 */
package com.sankuai.waimai.alita.core.mlmodel.operator;

import android.support.annotation.Nullable;

/**
 * 执行Operator的回调
 */
public interface OperatorListener {

    void onSuccess(@Nullable Object result);

    void onError(@Nullable Exception ex);

}
