/*
 * Fixed build constants for the txlivelib package: a release build with DEBUG off, an empty flavor
 * and version 1.0 (code 1); Paladin.record runs once when the class loads.
 */
package com.meituan.android.txlite.txlivelib;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class TxliveLibConfig {
  static {
    Paladin.record(619432747079983893L);
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";
  public static final String PACKAGE_NAME = "com.meituan.android.txlite.txlivelib";
  public static final String VERSION_NAME = "1.0";
  public static final int VERSION_CODE = 1;
}
