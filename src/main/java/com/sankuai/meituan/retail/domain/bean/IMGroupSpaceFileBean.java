/*
 * Serializable page of file entries with paging counters; each FileItem keeps size and time as
 * strings, so callers must do any number parsing.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class IMGroupSpaceFileBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<FileItem> fileList;
    public int pageNum;
    public int pageSize;
    /**
     * totalCount is stored separately from fileList, and nothing here ties it to the size of the
     * current page's list.
     */
    public int totalCount;

    static {
        Paladin.record(-5625450565603618972L);
    }

    public static class FileItem implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String md5;
        public String name;
        public String size;
        public String time;
        public String url;
    }
}
