/*
 * Callback that returns a measured float for a node, given width and height.
 */
package com.meituan.android.msc.yoga;

public interface YogaMeasureFunction2 {
  float measure(YogaNode node, float width, float height);
}
