package com.dianping.video.util.photo;

/**
 * Crop of a photo in pixels of the original (x, y, width, height), then a rotation in degrees.
 */
public class CompositePhotoCropModel {
    public int x;
    public int y;
    public int width;
    public int height;
    public float degree;
}
