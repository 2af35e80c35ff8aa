/*
 * Tallies views in an Android view hierarchy: every view visited, those whose getGlobalVisibleRect
 * reports an on-screen part, the visible TextView or ImageView ones, and a per-type count taken
 * from the first matcher that names a type. reset zeroes the counters and seeds typeCount with a
 * fixed key set. count then visits a root and, depending on FFPUtil.eyeable and the caller's
 * flags, walks its descendants with an explicit stack. The counters add up across calls until the
 * next reset, and the work is gated by RemoteConfig switches.
 */
package com.meituan.android.common.weaver.impl.natives;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.meituan.android.common.weaver.impl.natives.matchers.AbstractViewMatcher;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ViewInfo {
  /**
   * Counts visible TextView or ImageView views, screenViewCount counts views with a visible global
   * rect, and treeViewCount counts every view passed to countSelf.
   */
  public int infoViewCount;
  public int screenViewCount;
  public int treeViewCount;
  /**
   * countSelf only increments keys already present here (plus "U"), so a matcher type outside the
   * seeded set is dropped.
   */
  public Map<String, Integer> typeCount = new HashMap<>();

  static {
    Paladin.record(-5840314420082963418L);
  }

  /**
   * When featureViewInfo is off, nothing is reset, typeCount included.
   */
  public void reset() {
    if (!RemoteConfig.sConfig.featureViewInfo()) {
      return;
    }
    infoViewCount = 0;
    screenViewCount = 0;
    treeViewCount = 0;
    typeCount.clear();
    typeCount.put("T", 0);
    typeCount.put("I", 0);
    typeCount.put("p", 0);
    typeCount.put("t", 0);
    typeCount.put("l", 0);
    typeCount.put("L", 0);
    typeCount.put("V", 0);
    typeCount.put("M", 0);
    typeCount.put("C", 0);
    typeCount.put("U", 0);
  }

  private boolean infoView(View view) {
    return view instanceof TextView || view instanceof ImageView;
  }

  /**
   * The root itself is always counted. If FFPUtil.eyeable returns false, subtreeCounted decides
   * whether descendants are walked; otherwise selfCounted decides.
   */
  public void count(@NonNull View root, boolean subtreeCounted, boolean selfCounted, @NonNull List<AbstractViewMatcher> matchers) {
    if (!RemoteConfig.sConfig.featureViewInfo()) {
      return;
    }
    if (root == null) {
      return;
    }
    countSelf(root, matchers);
    if (!(root instanceof  ViewGroup)) {
      return;
    }
    if (!FFPUtil.eyeable((ViewGroup) root, true)) {
      if (subtreeCounted) {
        countChild((ViewGroup) root, matchers);
      }
    } else {
      if (selfCounted) {
        countChild((ViewGroup) root, matchers);
      }
    }
  }

  public void countSelf(@NonNull View view, @NonNull List<AbstractViewMatcher> matchers) {
    if (view == null) {
      return;
    }
    if (RemoteConfig.sConfig.featureViewInfo()) {
      treeViewCount++;
      Rect rect = new Rect();
      // True when any part of the view is on screen; rect receives that area in window
      // coordinates.
      boolean v = view.getGlobalVisibleRect(rect);
      if (v) {
        screenViewCount++;
        if (infoView(view)) {
          infoViewCount++;
        }
      }
    }
    // Type counting follows its own switch, so it can run even when the featureViewInfo counters
    // are off.
    if (RemoteConfig.sConfig.featureViewType()) {
      List<String> types = new ArrayList<>();
      if (matchers != null && matchers.size() > 0) {
        for (AbstractViewMatcher matcher : matchers) {
          String type = matcher.match(view);
          if (TextUtils.isEmpty(type)) {
            continue;
          }
          types.add(type);
        }
      }
      Logger.getLogger().d("countSelf ", view, ", types:", types);
      // Only the first matcher's type counts: matchers returning "", "I", "T" give [I, T], and
      // only "I" goes up. A view that no matcher names goes to "U".
      if (types.size() > 0) {
        String type = types.get(0);
        if (typeCount.containsKey(type)) {
          typeCount.put(type, typeCount.get(type) + 1);
        }
      } else {
        typeCount.put("U", typeCount.get("U") + 1);
      }
    }
  }

  public void countChild(@NonNull ViewGroup viewTree,  @NonNull List<AbstractViewMatcher> matchers) {
    if (!RemoteConfig.sConfig.featureViewInfo()) {
      return;
    }
    if (viewTree == null) {
      return;
    }
    if (viewTree.getChildCount() == 0) {
      return;
    }
    // depth-first walk over all descendants, the root itself is not counted
    LinkedList<View> stack = new LinkedList<>();
    stack.push(viewTree);
    while (stack.size() > 0) {
      View view = stack.pop();
      // The root is skipped because count already passed it to countSelf.
      if (view != viewTree) {
        countSelf(view, matchers);
      }
      if (!(view instanceof ViewGroup)) {
        continue;
      }
      ViewGroup p = (ViewGroup) view;
      // Children are pushed last-to-first, so the first child is popped first and views are
      // visited in layout order.
      for (int i = p.getChildCount() - 1; i >= 0; i--) {
        stack.push(p.getChildAt(i));
      }
    }
  }
}
