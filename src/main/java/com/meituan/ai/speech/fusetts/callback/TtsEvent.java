/*
 * Defines integer event codes grouped by hundreds for initialization, call state, task outcome,
 * synthesis, playback and caching, plus string keys for extra data, and a value object that
 * carries one event. An event holds a code, an optional source tag, a packet index and a detail
 * text. toString builds a readable line by mapping the code to its label, then appending the index
 * and the detail. Codes without a label, such as the reserved 441 to 443, render as an empty
 * string.
 */
package com.meituan.ai.speech.fusetts.callback;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * 用于标识业务的事件
 *
 */
public final class TtsEvent {
    static {
        // Runs once when the class is loaded, before any constructor, and passes this fixed
        // identifier to Paladin.record.
        Paladin.record(6751952570541307288L);
    }

    /**
     * Shared by all instances; copy reads it into a local and passes it to PatchProxy, which
     * decides whether the call is dispatched elsewhere.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // 音频合成二进制数据
    public static final String PACKET_DATA_KEY = "audioPacketData";
    // 音频包序号
    public static final String PACKET_INDEX_KEY = "audioPacketIndex";
    // 事件状态
    public static final String EVENT_STATE_KEY = "eventState";
    // 底层版本
    public static final String ENGINE_VERSION_KEY = "engineVersion";

    /**
     * 事件相关
     */
    public static final int EVENT_RESERVED_441 = 441;

    /**
     * Reserved codes have no label in buildMessage, so an event built with 441, 442 or 443 prints
     * as an empty string even when it has an index or detail.
     */
    public static final int EVENT_RESERVED_442 = 442;

    public static final int EVENT_RESERVED_443 = 443;

    /**
     * 初始化相关
     */
    // 初始化开始
    public static final int EVENT_INIT_START = 111;

    // 初始化完成
    public static final int EVENT_INIT_COMPLETE = 112;

    // 初始化失败
    public static final int EVENT_INIT_FAILED = 113;

    /**
     * 状态相关
     */
    // 调用开始
    public static final int EVENT_START = 211;

    // 调用停止
    public static final int EVENT_STOP = 212;

    // 调用暂停
    public static final int EVENT_PAUSE = 213;

    // 调用重播
    public static final int EVENT_RESUME = 214;

    // 完成事件
    public static final int EVENT_COMPLETED = 311;

    // 取消事件
    public static final int EVENT_STOPPED = 312;

    // 失败事件
    public static final int EVENT_FAILED = 313;

    // 任务重新开始
    public static final int EVENT_TASK_RESTART = 323;

    /**
     * 合成结果相关
     */
    // 合成开始
    public static final int EVENT_SYNTHESIS_START = 411;

    // 合成完成
    public static final int EVENT_SYNTHESIS_COMPLETE = 412;

    // 合成数据事件
    public static final int EVENT_SYNTHESIS_DATA = 413;

    // 合成失败
    public static final int EVENT_SYNTHESIS_FAILED = 414;

    /**
     * 播放相关
     */
    // 播放准备完毕
    public static final int EVENT_PLAY_READY = 421;
    // 播放开始
    public static final int EVENT_PLAY_START = 422;
    // 播放缓冲中
    public static final int EVENT_PLAY_BUFFER = 423;
    // 播放停止
    public static final int EVENT_PLAY_STOP = 424;
    // 播放暂停
    public static final int EVENT_PLAY_PAUSE = 425;
    // 播放完成
    public static final int EVENT_PLAY_COMPLETE = 426;
    // 播放错误
    public static final int EVENT_PLAY_FAILED = 427;
    // 播放中
    public static final int EVENT_PLAY_ONGOING = 428;

    /**
     * 缓存相关
     */
    // 文件缓存开始
    public static final int EVENT_CACHE_SAVE_START = 431;
    // 文件缓存结束
    public static final int EVENT_CACHE_SAVE_END = 432;
    // 文件缓存失败
    public static final int EVENT_CACHE_SAVE_FAILED = 433;
    // 文件命中
    public static final int EVENT_CACHE_MATCHED = 434;

    /**
     * The default 0 matches no defined code and would render empty, but every constructor
     * overwrites it.
     */
    public int eventCode = 0;
    /**
     * Packet sequence number; 0 means no index and is left out of the message, so only the
     * four-argument constructor can produce a printed index.
     */
    public int eventIndex = 0;
    /**
     * The two-argument constructor sets this to the empty string; it never appears in the built
     * message.
     */
    public String sourceTag;
    /**
     * Free text appended after the label and index when it is non-empty.
     */
    public String detail;
    /**
     * No constructor assigns this, so it stays null until a caller fills it; the *_KEY constants
     * name its entries.
     */
    public Map<String, Object> extras;

    /**
     * Leaves eventIndex at 0, so the message carries no index.
     */
    public TtsEvent(int eventCode, String tag, String backupMsg) {
        this.eventCode = eventCode;
        this.sourceTag = tag;
        this.detail = backupMsg;
    }

    /**
     * Delegates with an empty tag, so the index stays 0.
     */
    public TtsEvent(int eventCode, String backupMsg) {
        this(eventCode, "", backupMsg);
    }

    public TtsEvent(int eventCode, String tag, int eventIndex, String backupMsg) {
        this.eventCode = eventCode;
        this.sourceTag = tag;
        this.eventIndex = eventIndex;
        this.detail = backupMsg;
    }

    /**
     * Returns a new event with the same code, tag, index and detail, unless the PatchProxy check
     * routes the call elsewhere, in which case that result is returned instead.
     */
    private TtsEvent copy() {
        Object[] args = new Object[0];
        // Read once into a local so that the check and the dispatch both use the same value.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // 热修复补丁存在时转发到补丁实现
        if (PatchProxy.isSupport(args, this, redirect, false, "5f7b00869af0bfe2c2828ff4b728b00d",
                4611686018427387904L)) {
            return (TtsEvent) PatchProxy.accessDispatch(args, this, redirect, false,
                    "5f7b00869af0bfe2c2828ff4b728b00d");
        }
        return new TtsEvent(this.eventCode, this.sourceTag, this.eventIndex, this.detail);
    }

    private int getEventCode() {
        return this.eventCode;
    }

    private int getEventIndex() {
        return eventIndex;
    }

    private String getSourceTag() {
        return sourceTag;
    }

    private String getDetail() {
        return detail;
    }

    private Map<String, Object> getExtras() {
        return extras;
    }

    // 生成事件描述
    private String buildMessage() {
        // Starts empty, so an unmatched code leaves it empty, and the two checks below then append
        // nothing.
        String message = "";
        if (this.eventCode == EVENT_INIT_START) {
            message += ("" + "EVENT_INIT_START 初始化开始");
        } else if (this.eventCode == EVENT_INIT_COMPLETE) {
            message += ("" + "EVENT_INIT_COMPLETE 初始化完成");
        } else if (this.eventCode == EVENT_INIT_FAILED) {
            message += ("" + "EVENT_INIT_FAILED 初始化失败");
        } else if (this.eventCode == EVENT_START) {
            message += ("" + "EVENT_START 调用开始");
        } else if (this.eventCode == EVENT_STOP) {
            message += ("" + "EVENT_STOP 调用停止");
        } else if (this.eventCode == EVENT_PAUSE) {
            message += ("" + "EVENT_PAUSE 调用暂停");
        } else if (this.eventCode == EVENT_RESUME) {
            message += ("" + "EVENT_RESUME 调用重播");
        } else if (this.eventCode == EVENT_COMPLETED) {
            message += ("" + "EVENT_COMPLETED 完成事件");
        } else if (this.eventCode == EVENT_STOPPED) {
            message += ("" + "EVENT_STOPPED 取消事件");
        } else if (this.eventCode == EVENT_FAILED) {
            message += ("" + "EVENT_FAILED 失败事件");
        } else if (this.eventCode == EVENT_TASK_RESTART) {
            message += ("" + "EVENT_TASK_RESTART 任务重新开始");
        } else if (this.eventCode == EVENT_SYNTHESIS_START) {
            message += ("" + "EVENT_SYNTHESIS_START 合成开始");
        } else if (this.eventCode == EVENT_SYNTHESIS_COMPLETE) {
            message += ("" + "EVENT_SYNTHESIS_COMPLETE 合成完成");
        } else if (this.eventCode == EVENT_SYNTHESIS_DATA) {
            message += ("" + "EVENT_SYNTHESIS_DATA 合成数据");
        } else if (this.eventCode == EVENT_SYNTHESIS_FAILED) {
            message += ("" + "EVENT_SYNTHESIS_FAILED 合成数据失败");
        } else if (this.eventCode == EVENT_PLAY_READY) {
            message += ("" + "EVENT_PLAY_READY 播放Ready");
        } else if (this.eventCode == EVENT_PLAY_START) {
            message += ("" + "EVENT_PLAY_START 播放开始");
        } else if (this.eventCode == EVENT_PLAY_BUFFER) {
            message += ("" + "EVENT_PLAY_BUFFER 播放缓冲中");
        } else if (this.eventCode == EVENT_PLAY_ONGOING) {
            message += ("" + "EVENT_PLAY_ONGOING 播放中");
        } else if (this.eventCode == EVENT_PLAY_COMPLETE) {
            message += ("" + "EVENT_PLAY_COMPLETE 播放完成");
        } else if (this.eventCode == EVENT_PLAY_STOP) {
            message += ("" + "EVENT_PLAY_STOP 播放停止");
        } else if (this.eventCode == EVENT_PLAY_PAUSE) {
            message += ("" + "EVENT_PLAY_PAUSE 播放暂停");
        } else if (this.eventCode == EVENT_PLAY_FAILED) {
            message += ("" + "EVENT_PLAY_FAILED 播放失败");
        } else if (this.eventCode == EVENT_CACHE_SAVE_START) {
            message += ("" + "EVENT_CACHE_SAVE_START 缓存保存开始");
        } else if (this.eventCode == EVENT_CACHE_SAVE_END) {
            message += ("" + "EVENT_CACHE_SAVE_END 缓存保存完成");
        } else if (this.eventCode == EVENT_CACHE_SAVE_FAILED) {
            message += ("" + "EVENT_CACHE_SAVE_FAILED 缓存保存失败");
        } else if (this.eventCode == EVENT_CACHE_MATCHED) {
            message += ("" + "EVENT_CACHE_MATCHED 命中缓存");
        }
        // Appends the index only for a labelled event with a non-zero index; for example, code 413
        // with index 5 becomes "EVENT_SYNTHESIS_DATA 合成数据 5".
        if (!TextUtils.isEmpty(message) && this.eventIndex != 0) {
            message += (" " + eventIndex);
        }
        // The detail goes last and only after a label; continuing the example, detail "ok" gives
        // "EVENT_SYNTHESIS_DATA 合成数据 5 ok", while code 441 with the same index and detail still
        // yields an empty string.
        if (!TextUtils.isEmpty(message) && !TextUtils.isEmpty(this.detail)) {
            message += (" " + this.detail);
        }
        return message;
    }

    @Override
    public final String toString() {
        // Rebuilds the text on each call from the current public fields, so changes made after
        // construction are reflected.
        return buildMessage();
    }
}
