/*
 * Gson fills this class from one push payload; @Keep keeps the field names intact under code
 * shrinking, so they still match the JSON keys that handlePublishData reads.
 */
package com.meituan.android.knb.common.pike;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

/**
 * Pike消息实体类
 */
public class PikeMessage {
    @Keep
    public String name;           // 工程名
    @Keep
    public String version;        // 版本号
    @Keep
    public String dynamicAppType; // 工程类型
    @Keep
    public List<String> platformList; // 平台白名单
    @Keep
    public List<String> appList;      // AppName白名单

    static {
        Paladin.record(-2047590089281727859L);
    }
}
