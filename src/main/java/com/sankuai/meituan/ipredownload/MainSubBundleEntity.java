package com.sankuai.meituan.ipredownload;

import java.util.List;

/**
 * A main bundle with the sub bundles to pre-download with it.
 */
public class MainSubBundleEntity {
    public String mainBundle;
    /** 1 when the main bundle itself is to be downloaded too. */
    public int needMain;
    public List<String> subBundlesList;
}
