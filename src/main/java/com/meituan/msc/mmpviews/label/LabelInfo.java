/*
 * Read-only description of a label item: its text, its index and whether it can be clicked.
 */
package com.meituan.msc.mmpviews.label;

public interface LabelInfo {

    String getText();

    int getIndex();

    boolean isClickable();
}
