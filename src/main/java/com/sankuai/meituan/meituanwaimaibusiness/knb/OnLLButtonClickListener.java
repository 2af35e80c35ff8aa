package com.sankuai.meituan.meituanwaimaibusiness.knb;

/**
 * Receives taps on the web page's left title-bar button; the argument names the action, for
 * example "back".
 */
public interface OnLLButtonClickListener {
    void onLLButtonClick(String action);
}
