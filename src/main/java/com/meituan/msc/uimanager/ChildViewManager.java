package com.meituan.msc.uimanager;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Manages the children of a {@link ViewGroup} host view.
 */
public interface ChildViewManager<T extends ViewGroup> {

  /**
   * Returns number of children
   */
  int getChildCount(T parent);

  /**
   * Get child
   */
  View getChildAt(T parent, int index);

  /**
   * Adds a view at the given index.
   */
  void addView(T parent, View view, int index);

  /**
   * Adds views to the parent.
   */
  void addViews(T parent, List<View> views);

  /**
   * Removes a single view from the parent.
   */
  void removeView(T parent, View view);

  /**
   * Removes the child at the given index.
   */
  void removeViewAt(T parent, int index);

  /**
   * Remove all children
   */
  void removeAllViews(T parent);

  /**
   * Returns whether the children need custom layout handling.
   */
  boolean needsCustomLayout();
}
