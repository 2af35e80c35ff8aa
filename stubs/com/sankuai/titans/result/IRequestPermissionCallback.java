/* Stand-in for Titans' permission callback (outside code, not served by a registry; not the
 * original): only what this app implements. */
package com.sankuai.titans.result;

/**
 * Told whether a permission is granted; code is the privacy guard's result code.
 */
public interface IRequestPermissionCallback {

    void onResult(boolean granted, int code);
}
