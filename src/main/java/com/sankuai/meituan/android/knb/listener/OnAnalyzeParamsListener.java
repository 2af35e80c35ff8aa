package com.sankuai.meituan.android.knb.listener;

/**
 * Adds the app's analysis parameters to a url before a KNBWebCompat loads it.
 */
public interface OnAnalyzeParamsListener {

    /**
     * @return the url to load
     */
    String appendAnalyzeParams(String url);
}
