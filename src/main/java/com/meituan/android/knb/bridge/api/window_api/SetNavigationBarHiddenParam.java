package com.meituan.android.knb.bridge.api.window_api;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Request of the knb setNavigationBarHidden bridge: flag != 0 hides the navigation bar.
 */
@MsiSupport
public class SetNavigationBarHiddenParam {
    public int flag;
}
