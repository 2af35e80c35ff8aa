package com.sankuai.meituan.animplayer;

/**
 * @cn 叠加区域: a pixel rectangle of the video frame; y counts from the top.
 */
public final class Overlay {
    public int x;
    public int y;
    public int width;
    public int height;
}
