/*
 * Binds a page to its root view and handles the page's destruction.
 */
package com.meituan.msc.modules.page;

import android.view.View;

import com.meituan.msi.page.IPage;

public interface PageViewBinder {
    View getRootView();

    void bindView(View root, IPage.OpenTypeInfo openTypeInfo);

    void onPageDestroy();
}
