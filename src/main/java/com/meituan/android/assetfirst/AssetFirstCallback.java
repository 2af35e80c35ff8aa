/*
 * Receives notice that an asset path was updated, or that it failed with a code and cause.
 */
package com.meituan.android.assetfirst;

public interface AssetFirstCallback {

    void onUpdate(String assetPath);

    void onError(String assetPath, int code, String cause);
}
