/*
 * Entry points for foreground and background changes of the app, each receiving a Context; both
 * bodies are empty, so a call has no effect.
 */
package com.sankuai.meituan.mapfoundation.appstate;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AppStateManager {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-1892118746773149103L);
  }

  /**
   * 应用进入前台
   */
  public static void onForeground(Context context) {
  }

  /**
   * 应用进入后台
   */
  public static void onBackground(Context context) {
  }

}
