/*
 * Fixed major and minor version numbers, 1 and 11, for this generated set of scroll view
 * properties.
 */
package com.meituan.android.recce.views.scroll.props.gens;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PropertyVersion {
  static {
    Paladin.record(-1191389680108164766L);
  }
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final int MAJOR_VERSION = 1;
  public static final int MINOR_VERSION = 11;
}
