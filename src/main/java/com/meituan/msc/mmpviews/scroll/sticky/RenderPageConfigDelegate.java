/*
 * Singleton PageFeatureMatcher whose matches call passes its three arguments unchanged to
 * MSCRenderPageConfig.isCustomAttachCrashFixEnabled and returns that answer.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import com.meituan.msc.config.MSCRenderPageConfig;

public final class RenderPageConfigDelegate implements MSCRenderPageConfig.PageFeatureMatcher {
  public static final RenderPageConfigDelegate INSTANCE = new RenderPageConfigDelegate();
  public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
    return INSTANCE;
  }
  @Override
  public final boolean matches(int value, String first, String second) {
    return MSCRenderPageConfig.isCustomAttachCrashFixEnabled(value, first, second);
  }
}
