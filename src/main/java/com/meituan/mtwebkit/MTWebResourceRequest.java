package com.meituan.mtwebkit;

import android.net.Uri;

import java.util.Map;

/**
 * One resource request made by a page.
 */
public interface MTWebResourceRequest {
    Uri getUrl();

    boolean isForMainFrame();

    boolean isRedirect();

    boolean hasGesture();

    String getMethod();

    Map<String, String> getRequestHeaders();
}
