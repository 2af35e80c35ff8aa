/*
 * Receives whether a bundle is inner; BundleInfoManager passes false when unknown or failed.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.data;

public interface BundleFlagCallback {
    void onResult(boolean isInner);
}
