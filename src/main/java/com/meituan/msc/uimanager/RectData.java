package com.meituan.msc.uimanager;

/**
 * Four edge values of a box, read by index: 0 left, 1 top, 2 right, 3 bottom.
 */
public interface RectData {
    float getValue(int index);
}
