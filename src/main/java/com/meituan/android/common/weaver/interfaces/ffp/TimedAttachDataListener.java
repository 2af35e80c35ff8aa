// Stand-in for com.meituan.android.common.weaver.interfaces.ffp.TimedAttachDataListener of the Weaver metrics SDK (not the original).
package com.meituan.android.common.weaver.interfaces.ffp;

import java.util.Map;

/** Receives, possibly later, the data a TimedAttachDataCallback attaches to one FFP report. */
public interface TimedAttachDataListener {

    void onTagsReady(Map<String, Object> tags);

    void onContainerDetailsReady(Map<String, Object> details);
}
