/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.adapter;

import android.app.Activity;

/** The status bar height of an activity, in pixels. */
public interface StatusBarAdapter {
    int getStatusBarHeight(Activity activity);
}
