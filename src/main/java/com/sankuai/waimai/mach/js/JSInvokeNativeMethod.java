package com.sankuai.waimai.mach.js;

import com.sankuai.waimai.mach.jsv8.KnbResultCallback;

/**
 * One module name and the methods it answers; invoke receives the matched module and method
 * strings back.
 */
public interface JSInvokeNativeMethod {
    /**
     * 需要支持的模块名称
     */
    String module();

    /**
     * 支持的方法名
     * JSEngine会判断是否支持该method，然后调用到该Module下
     */
    String[] methods();

    /**
     * JSEngine 对应的method，会调用到这里来
     *
     * @param module   模块名
     * @param method   方法名
     * @param params   js传递过来的参数（可能为null）
     * @param callback 回调js，只有需要js callback时才需要执行，比如用来跳转页面的api，不需要callback。
     */
    void invoke(String module, String method, String params, KnbResultCallback callback);
}
