// Stand-in for com.meituan.android.common.weaver.interfaces.ffp.IgnoreNativeFFP of the Weaver metrics SDK (not the original).
package com.meituan.android.common.weaver.interfaces.ffp;

/** Marks an activity whose native first-frame-paint measurement is skipped (its content reports its own). */
public interface IgnoreNativeFFP {
}
