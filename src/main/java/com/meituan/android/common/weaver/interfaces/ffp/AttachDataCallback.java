// Stand-in for com.meituan.android.common.weaver.interfaces.ffp.AttachDataCallback of the Weaver metrics SDK (not the original).
package com.meituan.android.common.weaver.interfaces.ffp;

import android.support.annotation.NonNull;

import java.util.Map;

/** Registered through Weaver.registerListener; supplies tags and details for a page's FFP report. */
public interface AttachDataCallback {

    Map<String, Object> attachTags(@NonNull FFPPageInfo pageInfo);

    Map<String, Object> attachSdkDetails(@NonNull FFPPageInfo pageInfo);

    Map<String, Object> attachContainerDetails(@NonNull FFPPageInfo pageInfo);

    Map<String, Object> attachBizDetails(@NonNull FFPPageInfo pageInfo);
}
