package com.sankuai.meituan.print.connect.music;

/**
 * Only LOOP_INFINITE is checked on completion. LOOP_NONE, LOOP_NOT_SET or any other value makes an
 * item play once and then stop.
 */
public interface MusicConstants {

    /**
     * 语音Action
     */
    String VOICE_START_ACTION = "com.sankuai.wme.record.voice.start";
    String VOICE_END_ACTION = "com.sankuai.wme.record.voice.end";
    /**
     * LoopStrategy 循环模式策略
     * do not loop, play at most once
     */
    int LOOP_NONE = 0;
    /**
     * LoopStrategy 循环模式策略
     * Endless looping
     */
    int LOOP_INFINITE = 1;
    /**
     * LoopStrategy 循环模式策略
     * not set
     */
    int LOOP_NOT_SET = -1;
    /**
     * 默认循环次数
     */
    int DEFAULT_LOOP_TIMES = 3;
    /**
     * 循环次数存储的key
     */
    String LOOP_TIMES_ORDER_KEY = "KEY_LOOP_TIMES_ORDER";
    String LOOP_TIMES_REFUND_KEY = "KEY_LOOP_TIMES_REFUND";
    String LOOP_TIMES_REMINDER_KEY = "KEY_LOOP_TIMES_REMINDER";
    /**
     * 默认类型
     */
    int SOUND_TYPE_NONE = 0;
    /**
     * 场景
     */
    String PLAY_SCENE_WME = "wme_play";

    String PLAY_TYPE_NO_FOCUS = "type_play_no_focus";

}
