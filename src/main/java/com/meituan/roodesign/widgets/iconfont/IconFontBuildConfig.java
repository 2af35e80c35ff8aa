/*
 * Compile-time constants for a release, non-debug build of the icon font library package, with no
 * flavor, an empty version name and a version code of -1.
 */
package com.meituan.roodesign.widgets.iconfont;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 构建配置常量。
 */
public final class IconFontBuildConfig {
  static {
    Paladin.record(210030494206923859L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE = "com.meituan.roodesign.widgets.iconfont";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "";
  public static final int VERSION_CODE = -1;
}
