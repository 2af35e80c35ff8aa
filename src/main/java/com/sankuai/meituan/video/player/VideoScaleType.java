package com.sankuai.meituan.video.player;

/**
 * How a video frame is fitted into its view: FIT_XY stretches it to fill the view, FIT_CENTER
 * keeps its aspect ratio and centres it.
 */
public enum VideoScaleType {
    FIT_CENTER,
    FIT_XY
}
