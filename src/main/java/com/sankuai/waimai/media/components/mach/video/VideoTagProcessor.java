/*
 * Maps the "wm-video" tag name to its component type. getTagName returns that fixed name, and
 * createComponent builds a new MachVideoComponent on every call, so no component instance is
 * shared between tags.
 */
package com.sankuai.waimai.media.components.mach.video;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.ITagProcessor;
import com.sankuai.waimai.mach.component.base.BaseComponent;

/**
 * Mach视频标签处理器
 */
public final class VideoTagProcessor implements ITagProcessor {

    static {
        Paladin.record(-1716296312239661606L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public final String getTagName() {
        return "wm-video";
    }

    @Override
    @NonNull
    public final BaseComponent createComponent() {
        return new MachVideoComponent();
    }
}
