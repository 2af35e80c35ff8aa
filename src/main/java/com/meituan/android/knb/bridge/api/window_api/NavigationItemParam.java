package com.meituan.android.knb.bridge.api.window_api;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Request of the knb setLLButton, setLRButton, setRLButton and setRRButton bridges: disable 1
 * hides the button; otherwise text, icon and type describe the button to show.
 */
@MsiSupport
public class NavigationItemParam {
    public int disable;
    public String text;
    public String icon;
    public String type;
}
