package com.meituan.android.common.statistics.gesture;

/**
 * One point of a gesture path, in screen pixels.
 */
public class Point {

    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
