/*
 * Key names for update fields such as version, code, URL, flag, description and force flag, kept
 * as string constants.
 */
package com.sankuai.wme.me.update;

import com.meituan.android.paladin.Paladin;

public final class UpdateParams {

  static {
    Paladin.record(7773122614509737433L);
  }

  public static final String APP_VERSION = "appVersion";
  public static final String APP_CODE = "appCode";
  public static final String URL = "url";
  public static final String FLAG = "flag";
  public static final String DESCRIPTION = "description";
  public static final String FORCE_UPDATE = "forceUpdate";
}
