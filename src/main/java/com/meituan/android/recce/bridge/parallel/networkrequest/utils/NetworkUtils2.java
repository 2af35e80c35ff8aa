/*
 * Gathers network settings for the bridge: a debug-only switch, a fixed base URL string, path
 * extraction from a URL, and the choice of call factory based on the host app's network type.
 */
package com.meituan.android.recce.bridge.parallel.networkrequest.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.bridge.parallel.networkrequest.okhttp.CallFactoryProvider;
import com.meituan.android.recce.bridge.parallel.networkrequest.shark.SharkCallFactory;
import com.meituan.android.recce.utils.SystemUtils;
import com.meituan.robust.ChangeQuickRedirect;

public final class NetworkUtils2 {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-1912138234432200365L);
  }

  public static String baseUrl;

  /**
   * True only when the app behind the current app context is debuggable.
   */
  public static boolean isEnabled() {
    return SystemUtils.isDebuggable(RecceManager.getAppContext());
  }

  public static String getBaseUrl() {
    return "https://pay-gateway.example";
  }

  /**
   * Returns null for an empty URL, and for an opaque one such as tel:123, which has no
   * hierarchical path. Otherwise returns the decoded path of the parsed URI.
   */
  public static String getPath(String url) {
    if (TextUtils.isEmpty(url)) {
      return null;
    }
    Uri uri = Uri.parse(url);
    return uri.isHierarchical() ? uri.getPath() : null;
  }

  /**
   * Uses the shared SharkCallFactory only when an env provider exists and reports exactly "shark".
   * A missing provider, a null type or any other value falls back to CallFactoryProvider.
   */
  public static com.sankuai.meituan.retrofit2.raw.c.a getCallFactory() {
    RecceAppEnvProvider appEnvProvider = RecceManager.getEnvProvider();
    if(appEnvProvider !=null &&
      TextUtils.equals(appEnvProvider.getNetworkType(), "shark")) {
      return SharkCallFactory.getInstance();
    }
    return CallFactoryProvider.getCallFactory();
  }


}
