/*
 * Holds fixed build constants for the plugin package, marking it as a non-debug release build, and
 * registers an identifier with Paladin when the class loads.
 */
package com.sankuai.mtflutter.flutter_cat;

import com.meituan.android.paladin.Paladin;

public final class CatConfig2 {
  public static final String packageName = "com.sankuai.mtflutter.flutter_cat";
  public static final boolean debug = false;
  public static final String buildType = "release";

  static {
    Paladin.record(6979467825853439978L);
  }

  public CatConfig2() {
  }
}
