/*
 * Callback interface that receives a single String result through onResult.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.view;

public interface ResultCallback {
    void onResult(String str);
}
