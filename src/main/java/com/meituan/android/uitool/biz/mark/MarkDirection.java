package com.meituan.android.uitool.biz.mark;

/**
 * Side of a view on which a mark is drawn.
 */
public enum MarkDirection {
    LEFT, TOP, RIGHT, BOTTOM
}
