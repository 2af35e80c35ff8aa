// Stand-in for the Yoga layout engine's logger as MSC packages it (com.meituan.android.msc.yoga): no layout engine here (not the original).
package com.meituan.android.msc.yoga;

/** Receives the layout engine's log output. */
public interface YogaLogger {
}
