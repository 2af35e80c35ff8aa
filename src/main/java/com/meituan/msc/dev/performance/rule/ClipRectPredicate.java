/*
 * Adapts ObscuredNodeRule.checkCoveredBy to the Predicate interface. Each tree node is tested
 * against a clip rectangle and a visibility flag, both fixed when the predicate is built.
 */
package com.meituan.msc.dev.performance.rule;

import android.graphics.Rect;

import com.meituan.msc.common.support.java.util.function.Predicate;
import com.meituan.msc.dev.performance.TreeNode;
import com.meituan.msc.dev.performance.ViewInfo2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 裁剪区域谓词
 */
public final class ClipRectPredicate implements Predicate<TreeNode<ViewInfo2>> {

  public final Rect clipRect;

  /**
   * The same AtomicBoolean instance is handed to every test call, so the creator of this predicate
   * and checkCoveredBy share it across all nodes tested.
   */
  public final AtomicBoolean visibleFlag;

  public ClipRectPredicate(final Rect clipRect, final AtomicBoolean visibleFlag) {
    this.clipRect = clipRect;
    this.visibleFlag = visibleFlag;
  }

  private static Predicate<TreeNode<ViewInfo2>> of(final Rect clipRect, final AtomicBoolean visibleFlag) {
    return new ClipRectPredicate(clipRect, visibleFlag);
  }

  @Override
  public final boolean test(final TreeNode<ViewInfo2> node) {
    return ObscuredNodeRule.checkCoveredBy(clipRect, visibleFlag, node);
  }
}
