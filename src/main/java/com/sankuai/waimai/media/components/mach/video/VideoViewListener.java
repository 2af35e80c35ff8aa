package com.sankuai.waimai.media.components.mach.video;

/**
 * video view视图的监听器，监听view attach与detach的行为。
 */
public interface VideoViewListener {
    /**
     * View attached to window
     *
     * @param view 视图
     */
    void onAttached(MachVideoView view);

    /**
     * View detached from window
     *
     * @param view 视图
     */
    void onDetached(MachVideoView view);
}
