/*
 * Declares three operations. prefetch takes no arguments, getResourcePath reports through an
 * IOfflineCallback rather than a return value, and checkBundleCache returns a Boolean.
 */
package uniffi.offline_rs_ffi;

import java.util.Map;

public interface IRecceOfflineInstance {
  void prefetch();
  void getResourcePath(final OfflineInfo info, final Map<String, String> defaultPath, final IOfflineCallback responseCallback);
  Boolean checkBundleCache(final String bundleId, final String osVersion);
}
