package com.sankuai.wme.video.util;

/**
 * State kept across the screens of one video flow (shoot or choose, process, upload).
 */
public final class VideoFlowUtil {

    private VideoFlowUtil() {
    }

    /** Ends the flow after an upload: the launch flag of the shooting entry goes back to its default. */
    public static void reset() {
        TemplateShootUtil.fromFlutter = false;
    }
}
