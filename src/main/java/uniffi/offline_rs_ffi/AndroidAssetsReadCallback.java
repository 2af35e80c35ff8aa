/*
 * Callback that receives a list of AssetsFile entries in one onAssetsRead call.
 */
package uniffi.offline_rs_ffi;

import java.util.List;

public interface AndroidAssetsReadCallback {
  void onAssetsRead(final List<AssetsFile> assets);
}
