package com.meituan.msi.context;

import android.graphics.Bitmap;

import com.meituan.msi.page.IPage;

public interface PageHost {

    IPage getCurrentPage();

    /**
     * Looks up by int id; getPageName gives the name of the current page.
     */
    IPage getPage(int pageId);

    Bitmap getSnapshot();

    String getPageName();
}
