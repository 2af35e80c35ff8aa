package com.sankuai.meituan.retrofit2;

/**
 * Looks at the response of a call before its callback gets it. Returning true means it has taken
 * over delivering to the callback; false lets the response go on as usual.
 */
public interface BaseDynamicComponent {
    boolean a(Call call, Response response, f callback);
}
