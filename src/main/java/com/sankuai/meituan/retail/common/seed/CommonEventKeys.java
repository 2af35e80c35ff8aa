/*
 * Shared analytics constants: top-level keys and codes, the ActionTypes words that event names and
 * results are built from, and ToggleState codes for switch values.
 */
package com.sankuai.meituan.retail.common.seed;

/**
 * 零售相关埋点合集
 */
public interface CommonEventKeys {

    String seedKey = "SEED";
    String seedCode = "60000005";
    /**
     * Same string as ActionTypes.exceptionResult, so the two cannot be told apart by value alone.
     */
    String exceptionKey = "exception";
    String seedErrorCode = "70000010";
    String mediaStateErrorKey = "media_state_error";

    interface ActionTypes {
        String submitAction = "submit";     // 提交
        String returnAction = "return";     // 返回
        String clickAction= "click";        // 点击
        String viewAction = "view";         // 查看
        String valueAction = "value";       // 获取数据或结果
        String switchAction = "switch";     // 开关
        String scanAction = "scan";         //  扫码
        String genericAction = "action";    // 特定action
        String successResult = "success";   // 成功
        String failResult = "fail";         // 失败
        String exceptionResult = "exception";   // 异常
        String exceptionResponseResult = "exception_response";   // 异常
        String errorResult = "error";       // 错误
        String showAction = "show"; //展示
        String uploadAction = "upload"; //上传
    }

    /**
     * Toggle states are the strings 0 and 1, not booleans or ints.
     */
    interface ToggleState {
        String offState = "0";
        String onState = "1";
    }

}
