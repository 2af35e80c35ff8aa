/*
 * Fixed ids for the location display: layer ids for the location, bearing and accuracy layers, one
 * source id, two icon ids, and a 500 by 500 icon size.
 */
package com.sankuai.meituan.mapsdk.core.location;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 系统中用到的一些常量
 */
public final class LocationConstants2 {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(8070918791749590624L);
  }

  // 图层id
  public static final String LAYER_ID = "mtmapsdk-location-layer";
  public static final String BEARING_LAYER_ID = "mtmapsdk-location-bearing-layer";
  public static final String ACCURACY_LAYER_ID = "mtmapsdk-location-accurancy-layer";

  // Source Id
  public static final String SOURCE_ID = "mtmapsdk-location-source";

  // 图标名称
  public static final String BEARING_ICON_ID = "mtmapsdk-location-bearing-icon";
  public static final String ICON_ID = "mtmapsdk-location-icon";

  // 图标尺寸
  public static final int SIZE_HEIGHT = 500;
  public static final int SIZE_WIDTH = 500;

  /**
   * Although public, this constructor always throws, so any attempt to create an instance fails at
   * runtime; read the static fields directly instead.
   */
  public LocationConstants2() {
    throw new UnsupportedOperationException("Utility classes should not be constructed.");
  }
}
