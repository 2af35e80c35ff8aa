package com.sankuai.meituan.mapsdk.mtmapadapter;

import com.meituan.android.paladin.Paladin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sankuai.meituan.mapsdk.mtmapadapter";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.sankuai.meituan.mapsdk.mtmapadapter";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mt";
  public static final int VERSION_CODE = 3001007;
  public static final String VERSION_NAME = "5.1240.402";
  public static final String FLAVOR_CAR = "Car";
  public static final String FLAVOR_I18N = "i18n";
  public static final String FLAVOR_OPEN_PLATFORM = "openPlatform";
  public static final String SDK_VERSION = "5.1240.402";

    static {
        Paladin.record(5224751469964547647L);
    }
}
