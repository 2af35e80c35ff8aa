/*
 * Message posted on BusManager by the video manager: a position and URL naming the video to play,
 * or position -1 with a null URL meaning stop all.
 */
package com.sankuai.waimai.media.components.mach.video;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoPlayEvent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7291442851217594655L);
    }

    /**
     * Zero or greater for a video to play; -1 in stop events.
     */
    public int position;

    public String url;

    public VideoPlayEvent(int position, String url) {
        Object[] args = {new Integer(position), url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "ca3fbe8c5318abfe6d316bc6993a13b2",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "ca3fbe8c5318abfe6d316bc6993a13b2");
            return;
        }
        this.position = position;
        this.url = url;
    }
}
