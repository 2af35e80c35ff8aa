/*
 * Maps each BaseAppLoader.LaunchStatus ordinal to a fixed case number from 1 to 5, so code can
 * switch on the launch status. Each assignment is wrapped so that a constant missing at runtime
 * raises no error, and its slot then stays 0.
 */
package com.meituan.mmp.lib;

import com.meituan.mmp.lib.engine.BaseAppLoader;
import com.meituan.robust.ChangeQuickRedirect;

public final class ContainerController$8 {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Sized by the enum's constant count, so any constant not listed below keeps the value 0.
   */
  public static final int[] $SwitchMap$com$meituan$mmp$lib$engine$BaseAppLoader$LaunchStatus = new int[BaseAppLoader.LaunchStatus.values().length];

  static {
    try {
      // For example, PRELOAD_WEBVIEW maps to 1 and LAUNCHED to 5, whatever their actual ordinals
      // are.
      $SwitchMap$com$meituan$mmp$lib$engine$BaseAppLoader$LaunchStatus[BaseAppLoader.LaunchStatus.PRELOAD_WEBVIEW.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$meituan$mmp$lib$engine$BaseAppLoader$LaunchStatus[BaseAppLoader.LaunchStatus.PRELOAD.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$meituan$mmp$lib$engine$BaseAppLoader$LaunchStatus[BaseAppLoader.LaunchStatus.PRELOAD_FOR_LAUNCH.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$meituan$mmp$lib$engine$BaseAppLoader$LaunchStatus[BaseAppLoader.LaunchStatus.INITIAL.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$meituan$mmp$lib$engine$BaseAppLoader$LaunchStatus[BaseAppLoader.LaunchStatus.LAUNCHED.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
  }
}
