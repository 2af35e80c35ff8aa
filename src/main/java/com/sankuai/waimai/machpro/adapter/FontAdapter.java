/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.adapter;

import android.graphics.Typeface;

/** The app's typefaces by name; null when the app has none of that name. */
public interface FontAdapter {
    Typeface getTypeface(String name);
}
