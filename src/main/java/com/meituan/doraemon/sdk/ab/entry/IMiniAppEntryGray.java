package com.meituan.doraemon.sdk.ab.entry;

import java.util.Map;

/**
 * Gray-release switch that sends some entry urls to a mini app instead of their page.
 */
public interface IMiniAppEntryGray {
    boolean checkExistGrayEntryByUrl(String url);

    GrayMiniAppConfig getEntryGrayUrl(String bizName, String url, Map<String, String> queryParams, boolean checkBundle);
}
