package com.meituan.android.knb.bridge.api.model;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Request of the knb preloadKNBBundle bridge: urlSetId of the page whose offline bundle
 * ("web_" + urlSetId) is preloaded.
 */
@MsiSupport
public class PreloadKNBBundleParam {
    public String urlSetId;
}
