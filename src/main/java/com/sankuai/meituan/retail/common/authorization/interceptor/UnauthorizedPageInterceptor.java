/*
 * Checks each route's URI string with AuthorizationUrlUtils, and calls callback.a() at once for
 * routes not flagged as unauthorized. A flagged route is made absolute and turned into an
 * identity, which RetailAuthorizationManager maps to an unauthorized page URL. That URL is parsed
 * and passed to request.a, and it also overwrites a non-empty "url" entry in the request's intent
 * extra bundle. Every path, including the exception path, ends by calling callback.a().
 */
package com.sankuai.meituan.retail.common.authorization.interceptor;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.authorization.manager.RetailAuthorizationManager;
import com.sankuai.meituan.retail.common.authorization.util.AuthorizationUrlUtils;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.i;
import com.sankuai.waimai.router.core.j;
import com.sankuai.wme.utils.AppLogger;

public final class UnauthorizedPageInterceptor implements i {

  public static final String URL_KEY = "url";
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(3445720617310497082L);
  }

  @Override
  public void a(@NonNull j request, @NonNull g callback) {
    try {
      final String routeURIPath = request.e.toString();
      if (!AuthorizationUrlUtils.isUrlUnauthorized(routeURIPath)) {
        callback.a();
        return;
      }
      // The identity comes from the absolute URL, not the raw route string.
      String url = AuthorizationUrlUtils.buildUrlIdentity(convertRoute(routeURIPath));
      RetailAuthorizationManager retailAuthorizationManager = RetailAuthorizationManager.getInstance();
      final String unauthorizedPageUrl =
          retailAuthorizationManager.getUnauthorizedPageUrl(url);

      request.a(Uri.parse(unauthorizedPageUrl));
      final Bundle extraData = request.a(Bundle.class,
          "com.sankuai.waimai.router.activity.intent_extra", null);
      // The bundle lookup defaults to null; only an existing non-empty "url" entry is replaced,
      // and a missing one is not added.
      if (extraData != null) {
        final String extraUrl = extraData.getString(URL_KEY);
        if (!TextUtils.isEmpty(extraUrl)) {
          AppLogger.logInfo("RetailAuthorization", "intercept, extraUrl: " + extraUrl);
          extraData.putString(URL_KEY, unauthorizedPageUrl);
        }
      }
      callback.a();
    } catch (final Exception e) {
      AppLogger.logError("RetailAuthorization", "intercept, Exception: " + e.getMessage());
      callback.a();
    }
  }

  // Relative routes get the app's scheme and host prepended, as the blacklist's links do.
  private String convertRoute(String routeURIPath) {
    return AuthorizationUrlUtils.toFullUrl(routeURIPath);
  }

}
