/*
 * Compile-time constants for the package: a debug flag fixed at false, the package name, a release
 * build type and channel, and -1 and an empty string exposed as shared defaults.
 */
package com.sankuai.meituan.mapfoundation;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MapFoundationConstants {
  public static final boolean debug = false;
  public static final String packageName = "com.sankuai.meituan.mapfoundation";
  public static final String buildType = "release";
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String channel = "mt";
  public static final int invalidValue = -1;
  public static final String emptyString = "";

  static {
    Paladin.record(5521404083633562351L);
  }
}
