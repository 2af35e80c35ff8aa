package com.meituan.msi.context;

import android.graphics.Bitmap;

import com.meituan.msi.page.IPage;

public interface PageHost {

    IPage getCurrentPage();

    /**
     * Looks up by int id, while getPageId returns a String.
     */
    IPage getPage(int pageId);

    Bitmap getScreenshot();

    String getPageId();
}
