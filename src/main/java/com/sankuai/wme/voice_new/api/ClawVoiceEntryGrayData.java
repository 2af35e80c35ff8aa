/*
 * Gson-mapped reply of the gray query, reduced to a single flag by comparing status with the
 * applied code.
 */
package com.sankuai.wme.voice_new.api;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

/**
 * 语音入口灰度状态数据
 */
@Keep
public class ClawVoiceEntryGrayData {

    static {
        Paladin.record(588907869585719749L);
    }

    /**
     * 灰度状态码，2=已申请（打开入口），其他值不打开
     */
    public static final int STATUS_APPLIED = 2;

    @SerializedName("status")
    public int status;

    /**
     * A status missing from the JSON stays 0 and reads as disabled. Only a status of 2 yields
     * true.
     */
    public boolean isVoiceEntryEnabled() {
        return status == STATUS_APPLIED;
    }
}
