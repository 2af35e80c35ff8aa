/*
 * Contract between the bridge and the Recce cashier page: one callback for pay results as a JSON
 * string, one for errors with an integer code, and one for other events, plus the codes the bridge
 * reports. Codes from 30200 upward are the bridge's own failures.
 */
package com.sankuai.eh.component.recce.bridge;

/**
 * 处理前端收银台与终端交互监听
 */
public interface BridgeResultListener {

    int ERROR_CODE_30001 = 30001;
    int ERROR_CODE_30002 = 30002;
    int ERROR_CODE_30003 = 30003;
    int ERROR_CODE_30004 = 30004;
    int ERROR_CODE_30005 = 30005;
    int ERROR_CODE_30006 = 30006;
    int ERROR_CODE_30007 = 30007;
    int ERROR_CODE_30008 = 30008;
    /**
     * 30009 sits between 30008 and 30010 and is the code the handlers send to the page for a
     * missing context or any unexpected exception.
     */
    int ERROR_CODE_UNKNOWN = 30009;
    int ERROR_CODE_30100 = 30100;
    int ERROR_CODE_30101 = 30101;
    int ERROR_CODE_30010 = 30010;
    //bridge内部错误
    int ERROR_CODE_PARAM = 30200;
    int ERROR_CODE_CONFIG_NULL = 30201;
    int ERROR_CODE_AB_FAIL = 30202;
    int ERROR_CODE_30203 = 30203;
    int ERROR_CODE_30204 = 30204;
    int ERROR_CODE_30205 = 30205;
    int ERROR_CODE_30206 = 30206;
    int ERROR_CODE_30207 = 30207;
    int ERROR_CODE_30208 = 30208;
    int ERROR_CODE_30209 = 30209;

    /**
     * 处理recce支付结果回调
     */
    void onResult(String resultJson);

    /**
     * 异常回调
     */
    void onError(int code, String errMsg);

    /**
     * 其他事件回调
     */
    void onEvent(String payMethodsJson);
}
