/*
 * Assets interface: readAssets reports through a callback, while readAssetsAvailable lists one
 * folder's files.
 */
package uniffi.offline_rs_ffi;

import java.util.List;

public interface AndroidAssets {
    public void readAssets(AndroidAssetsReadCallback callback);

    public List<AssetsFile> readAssetsAvailable(String folder);
}
