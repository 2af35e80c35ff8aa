/*
 * Holds fixed build constants for the plugin, marking it as a non-debug release build with an
 * empty flavor, version name 1.0.0 and version code 1.
 */
package com.sankuai.meituan.retail.mrn.plugin;

import com.meituan.android.paladin.Paladin;

public final class PluginBuildConfig {

  static {
    Paladin.record(2091887476796143140L);
  }

  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.sankuai.meituan.retail.mrn.plugin";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
