package com.sankuai.meituan.keepalive.log;

/**
 * 各项指标
 */
public interface LogActions {

    /**
     * Action names that are logged for message delivery and push SDK setup.
     */
    interface MessageActions {
        //消息触达
        String pushMessageAction = "action_push_message";
        //初始化pushSDK
        String initSdkAction = "action_init_SDK";
    }

    /**
     * Action names that are logged for poll-timing events.
     */
    interface TimingActions {
        // Poll to init timing
        String initTimeAction = "action_init_time";
        // Poll polling time index
        String pollingTimeAction = "action_polling_time";
    }
}
