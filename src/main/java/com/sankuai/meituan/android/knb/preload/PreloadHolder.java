// Stand-in for com.sankuai.meituan.android.knb.preload.PreloadHolder: a page preloaded for later opening (not the original).
package com.sankuai.meituan.android.knb.preload;

/**
 * A preloaded page, handed to PreloadManager.PreloadCallback.onSuccess.
 */
public class PreloadHolder {
}
