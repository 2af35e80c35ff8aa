// Stand-in for the Yoga layout engine's experimental features as MSC packages it (com.meituan.android.msc.yoga): no layout engine here (not the original).
package com.meituan.android.msc.yoga;

/** Experimental layout features a YogaConfig can switch on. */
public enum YogaExperimentalFeature {
    WEB_FLEX_BASIS
}
