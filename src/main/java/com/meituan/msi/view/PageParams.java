/*
 * Holds a page's id, path, query and title as plain mutable fields.
 */
package com.meituan.msi.view;

import com.meituan.android.paladin.Paladin;

/**
 * 管理page页面参数
 */
public final class PageParams {
    static {
        Paladin.record(-2848314646610084812L);
    }

    public int pageId;
    public String path;
    public String query;
    public String title;
}
