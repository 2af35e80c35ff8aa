/*
 * Static helpers that find a support-library Fragment by tag, add it to a container when it is not
 * yet attached, and show or hide it. findOrAddFragment resolves which fragment instance to use,
 * and the show methods then commit a show transaction with commitAllowingStateLoss, which does not
 * throw if the host's state has already been saved.
 */
package com.sankuai.meituan.retail.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meituan.android.paladin.Paladin;

public final class FragmentUtils {

  static {
    Paladin.record(6407710812162290592L);
  }


  /**
   * 直接添加显示 Fragment
   */
  private static void showFragment(@NonNull FragmentManager fragmentManager, @NonNull String tag,
      @NonNull Fragment fragment,
      @NonNull int contentId) {
    Fragment temp = findOrAddFragment(fragmentManager, tag, fragment, contentId);
    fragmentManager.beginTransaction().show(temp).commitAllowingStateLoss();
  }

  /**
   * 查找或添加目标 Fragment 后显示
   */
  private static void showFragmentCommit(@NonNull FragmentManager fragmentManager,
      @NonNull String tag,
      @NonNull Fragment fragment,
      @NonNull int contentId) {
    Fragment temp = findOrAddFragment(fragmentManager, tag, fragment, contentId);
    fragmentManager.beginTransaction().show(temp).commitAllowingStateLoss();
  }

  /**
   * 根据 TAG 查找目标 Fragment，如果没有，就将 fragment 添加到 ViewGroup 中
   */
  private static Fragment findOrAddFragment(@NonNull FragmentManager fragmentManager,
      @NonNull String tag,
      @NonNull Fragment fragment,
      @NonNull int contentId) {
    // An existing fragment under this tag wins over the passed instance, so repeated calls reuse
    // one fragment.
    Fragment temp = fragmentManager.findFragmentByTag(tag);
    if (temp != null) {
      fragment = temp;
    }

    if (!fragment.isAdded()) {
      fragmentManager.beginTransaction().add(contentId, fragment, tag);
    }
    return fragment;
  }

  /**
   * 根据 TAG，是否显示目标 Fragment
   */
  private static void setFragmentVisible(@NonNull FragmentManager fragmentManager,
      @NonNull String tag, @NonNull boolean visible) {
    Fragment fragment = fragmentManager.findFragmentByTag(tag);

    // A tag that is not found, or whose fragment is not added, is ignored, so hiding an absent
    // fragment does nothing.
    if (fragment != null && fragment.isAdded()) {
      if (visible) {
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
      } else {
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
      }
    }
  }
}
