/*
 * Read-only contract for IM Mach data, supplying a session identifier, timestamp, non-null
 * parameter map and common data info.
 */
package com.sankuai.wme.im.mach;

import android.support.annotation.NonNull;

import com.sankuai.wme.im.chat.bean.info.WMCommonDataInfo;

import java.util.Map;

public interface ImMachData {
    String getSessionId6();

    long getTimestamp();
    @NonNull
    Map<String, Object> getParams2();

    WMCommonDataInfo getCommonDataInfo();
}
