/*
 * Callback contract for a font download: success delivers a map of font strings, failure carries
 * nothing.
 */
package com.sankuai.meituan.retail.health.poster.online.listener;

import java.util.HashMap;

public interface FontDownloadListener {

    void onSuccess(HashMap<String, String> fontMap);

    void onFailure();
}
