/*
 * Stateless singleton page matcher that answers true exactly when
 * MSCRenderPageConfig.isCustomAttachCrashFixEnabled does for the given container id, page path and
 * app id.
 */
package com.meituan.msc.mmpviews.scroll.sticky;

import com.meituan.msc.config.MSCRenderPageConfig;

public final class CustomAttachCrashFixRule implements MSCRenderPageConfig.PageFeatureMatcher {

  public static final CustomAttachCrashFixRule INSTANCE = new CustomAttachCrashFixRule();

  public static MSCRenderPageConfig.PageFeatureMatcher getInstance() {
    return INSTANCE;
  }

  @Override
  public final boolean matches(int containerId, String path, String appId) {
    return MSCRenderPageConfig.isCustomAttachCrashFixEnabled(containerId, path, appId);
  }
}
