// Stand-in for the Yoga layout engine's node as MSC packages it (com.meituan.android.msc.yoga): no layout engine here (not the original).
package com.meituan.android.msc.yoga;

/** A node of the Yoga layout tree. */
public abstract class YogaNode {
}
