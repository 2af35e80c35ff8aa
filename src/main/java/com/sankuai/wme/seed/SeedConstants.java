/*
 * Holds string constants shared by the seed logging code: the tag that Log and LogRecorder pass to
 * AppLogger, values for a log's action or category, and the result flags.
 */
package com.sankuai.wme.seed;

public interface SeedConstants {
    /**
     * 日志 tag
     */
    String LOG_TAG = "SEED";
    String DEFAULT_ERROR_CODE = "70000010";

    /**
     * Values for a log's action or category; CLICK is the category that LogRecorder's two-argument
     * saveLog fills in.
     */
    interface ActionType {
        /**
         * 提交
         */
        String SUBMIT = "submit";
        /**
         * 返回
         */
        String RETURN = "return";
        /**
         * 点击
         */
        String CLICK = "click";
        /**
         * 查看
         */
        String VIEW = "view";
        /**
         * 取值
         */
        String VALUE = "value";
        /**
         * 开关
         */
        String SWITCH = "switch";
        /**
         * 扫码
         */
        String SCAN = "scan";
        /**
         * 行为
         */
        String ACTION = "action";
        /**
         * 成功
         */
        String SUCCESS = "success";
        /**
         * 失败
         */
        String FAIL = "fail";

        /**
         * error
         */
        String ERROR = "error";
        /**
         * show
         */
        String SHOW = "show";

        /**
         * 上传
         */
        String UPLOAD = "upload";
        /**
         * 代码异常
         */
        String EXCEPTION = "exception";

        /**
         * 服务异常
         */
        String EXCEPTION_RESPONSE = "exception_response";
    }

    /**
     * Values for a log's result column; OFF is what LogRecorder's shorter saveLog overloads store
     * when no result is given.
     */
    interface Flag {
        String OFF = "0";
        String ON = "1";
    }

    /*
     * error code
     */
    String MEDIA_STATE_ERROR = "media_state_error";
}
