/*
 * Fixed build constants for the urlconnectiondns module: its package name, a release build with no
 * flavor, version code 1, version name "1.1", and debugging off.
 */
package com.sankuai.meituan.urlconnectiondns;

import com.meituan.android.paladin.Paladin;

public final class UrlConnectionDnsBuildConfig {
  public static final String PACKAGE_NAME = "com.sankuai.meituan.urlconnectiondns";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final String VERSION_NAME = "1.1";

  public static final boolean DEBUG = false;

  static {
      Paladin.record(4540347743605400640L);
  }
}
