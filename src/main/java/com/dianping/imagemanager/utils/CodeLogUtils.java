/*
 * Routes info and error log calls to the environment's codeLog when one is installed, and
 * otherwise to Log with only the tag and message.
 */
package com.dianping.imagemanager.utils;

import com.dianping.imagemanager.base.IMBaseEnvironment;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CodeLogUtils {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(8741843117692445799L);
  }

  /**
   * The two-argument forms pass a null tag, which also reaches the Log fallback unchanged.
   */
  public static void i(Class clazz, String msg) {
    i(clazz, null, msg);
  }

  public static void e(Class clazz, String msg) {
    e(clazz, null, msg);
  }

  public static void i(Class clazz, String tag, String msg) {
    if (IMBaseEnvironment.getInstance().codeLog != null) {
      IMBaseEnvironment.getInstance().codeLog.i(clazz, tag, msg);
    } else {
      Log.i(tag, msg);
    }
  }

  public static void e(Class clazz, String tag, String msg) {
    if (IMBaseEnvironment.getInstance().codeLog != null) {
      IMBaseEnvironment.getInstance().codeLog.e(clazz, tag, msg);
    } else {
      Log.e(tag, msg);
    }
  }
}
