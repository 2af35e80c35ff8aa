/*
 * Lifecycle contract for a quick-reply panel: the host asks it for its view, then calls onResume
 * when it opens, onPause when it closes and onDestroy when it is discarded.
 */
package com.sankuai.meituan.retail.im.plugin.quick_reply;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface QuickReplyPanel {

    /**
     * @return create Plugin-Panel's View
     */
    View createView(LayoutInflater layoutInflater, ViewGroup container);

    /**
     * Panel被打开时调用。
     */
    void onResume();

    /**
     * Panel被关闭时调用。
     */
    void onPause();

    /**
     * Panel被销毁时调用。
     */
    void onDestroy();
}
