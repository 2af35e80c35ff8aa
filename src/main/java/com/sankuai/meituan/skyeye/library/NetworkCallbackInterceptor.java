/*
 * Merges request interception and conversion callbacks into one implementable type.
 */
package com.sankuai.meituan.skyeye.library;

import com.sankuai.meituan.retrofit2.ConvertCallback;
import com.sankuai.meituan.retrofit2.Interceptor2;

public interface NetworkCallbackInterceptor extends Interceptor2, ConvertCallback {
}
