// Stand-in for the weaver feedback-block SDK's page-load-failure listener (not the original); only the call KNB makes.
package com.meituan.android.common.weaver.interfaces.feedbackblock;

import android.app.Activity;

import java.util.Map;

/**
 * Found through ServiceLoader; told when a container's page failed to load (white screen).
 */
public interface IPageLoadFailedListener {
    void onPageLoadFailed(Activity activity, String channel, String pageUrl, String traceId,
            boolean isWhiteScreen, String errorMessage, Map<String, Object> extras);
}
