/*
 * Supplies page-path settings from an FFPStartEvent to PagePathHelper: mrn and msc pages report a
 * special path, taken from the event's page name.
 */
package com.meituan.android.common.weaver.impl.natives;

import android.support.annotation.NonNull;

import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.ffp.FFPStartEvent;

/**
 * 路径管理
 */
public class RenderRatePathHelper extends PagePathHelper {

    public FFPStartEvent event;

    public RenderRatePathHelper(@NonNull FFPStartEvent event) {
        super(event.activity);
        this.event = event;
    }

    @Override
    public boolean hasSpecialPagePath() {
        return "mrn".equals(event.techStack) || "msc".equals(event.techStack);
    }

    @Override
    public String getConfigPagePath() {
        return event.pageName;
    }

    @Override
    public int correctImeAdjustPan() {
        // correctImeAdjustPan caches a tri-state, so remote config is read once per helper and
        // later calls return 1 or -1 directly.
        if (correctImeAdjustPan != 0) return correctImeAdjustPan;
        //由远程配置决定：1 为开启，-1 为关闭，0 表示尚未读取
        correctImeAdjustPan = RemoteConfig.sConfig.featureCorrectImeWhiteScreen() ? 1 : -1;
        Logger.getLogger().d(" correctImeAdjustPan:", correctImeAdjustPan);
        return correctImeAdjustPan;
    }
}
