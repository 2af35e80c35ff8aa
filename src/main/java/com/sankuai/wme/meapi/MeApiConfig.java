/*
 * Fixed build constants for this module: a release build with DEBUG off, its package name, version
 * 1 / "1.0" and an empty default tag.
 */
package com.sankuai.wme.meapi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MeApiConfig {
  static {
    Paladin.record(-1816542411534217876L);
  }

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String DEFAULT_TAG = "";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.sankuai.wme.meapi";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.0";
}
