/*
 * Compile-time constants that identify this component's version and user-agent tokens.
 */
package com.sankuai.eh.component.service.env;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EhVersion {

  public static final String version = "3.17.4";
  /**
   * Strips every dot, so "3.17.4" becomes "3174".
   */
  public static final String versionDigits = version.replace(".", "");// 去掉点的版本号
  public static final String userAgent = "EHC/3.17.4";
  /**
   * Joined with no separator, giving "EHC/3.17.4EHTE/0.1.0".
   */
  public static final String userAgentFull = userAgent + "EHTE/0.1.0";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-9142483597071087725L);
  }
}
