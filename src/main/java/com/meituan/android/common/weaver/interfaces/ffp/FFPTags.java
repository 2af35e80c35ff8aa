// Stand-in for com.meituan.android.common.weaver.interfaces.ffp.FFPTags of the Weaver metrics SDK (not the original).
package com.meituan.android.common.weaver.interfaces.ffp;

import java.util.Map;

/** Implemented by an activity to attach its own tags to the FFP reports of its pages. */
public interface FFPTags {

    Map<String, Object> ffpTags();
}
