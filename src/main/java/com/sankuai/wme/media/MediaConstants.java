/*
 * Shared media constants: action strings for voice start and end, a play tag, a no-focus play type
 * and the default play mode, keys naming the order, refund and reminder loop counts, and a default
 * of 3 loops.
 */
package com.sankuai.wme.media;

public interface MediaConstants {

    /**
     * 语音开始Action
     */
    String ACTION_VOICE_START = "com.sankuai.wme.record.voice.start";

    /**
     * 语音结束Action
     */
    String ACTION_VOICE_END = "com.sankuai.wme.record.voice.end";


    /**
     * 播放标签
     */
    String PLAY_TAG = "wme_play";

    /**
     * 不需要获取焦点
     */
    String PLAY_TYPE_NO_FOCUS = "type_play_no_focus";

    /**
     * 播放模式－默认模式
     */
    int PLAY_MODE_DEFAULT = 0;

    /**
     * 订单循环次数的key
     */
    String KEY_LOOP_TIMES_ORDER = "KEY_LOOP_TIMES_ORDER";

    /**
     * 退款循环次数的key
     */
    String KEY_LOOP_TIMES_REFUND = "KEY_LOOP_TIMES_REFUND";

    /**
     * 催单循环次数的key
     */
    String KEY_LOOP_TIMES_REMINDER = "KEY_LOOP_TIMES_REMINDER";

    /**
     * 默认循环次数
     */
    int DEFAULT_LOOP_TIMES = 3;
}
