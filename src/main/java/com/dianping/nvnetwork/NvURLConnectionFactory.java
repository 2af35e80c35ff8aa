/*
 * Opens URLConnections, returning an NvMock connection aimed at the configured mock URL when debug
 * mode and the shared RxNVNetworkMockInterceptor switch are both on. The String overload parses
 * the location and delegates to the URL overload. Null input gives null rather than an exception.
 */
package com.dianping.nvnetwork;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public final class NvURLConnectionFactory {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(3696877739285185728L);
  }

  public static URLConnection openConnection(String location) throws IOException {
    Object[] args = {location};
    ChangeQuickRedirect changeQuickRedirect = NvURLConnectionFactory.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "76b748df6dfb635d17d56870f133fd60",
        6917529027641081856L)) {
      return (URLConnection) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
          "76b748df6dfb635d17d56870f133fd60");
    }
    // A malformed non-null location throws MalformedURLException, an IOException, from the URL
    // constructor.
    if (location == null) {
      return null;
    }

    return openConnection(new URL(location));
  }

  public static URLConnection openConnection(URL url) throws IOException {
    Object[] args = {url};
    ChangeQuickRedirect changeQuickRedirect = NvURLConnectionFactory.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ef2823a3e5bdc50fccc94fb44b236e41",
        6917529027641081856L)) {
      return (URLConnection) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
          "ef2823a3e5bdc50fccc94fb44b236e41");
    }
    if (url == null) {
      return null;
    }

    // Uses the same test as NVNetworkMockInterceptor.intercept, so direct connections and
    // intercepted requests are mocked together.
    return (NVGlobal.debug() && RxNVNetworkMockInterceptor.instance().mock)
        ? NvMock.create(url, RxNVNetworkMockInterceptor.getMockUrl())
        : url.openConnection();
  }
}
