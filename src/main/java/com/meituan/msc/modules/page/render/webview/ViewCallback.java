/*
 * Callback told when a view changes, along with its ViewInfo2, and when views are ready.
 */
package com.meituan.msc.modules.page.render.webview;

import android.view.View;

import com.meituan.msc.dev.performance.ViewInfo2;

public interface ViewCallback {
    void onViewChanged(View view, ViewInfo2 viewInfo2);

    void onViewReady();
}
