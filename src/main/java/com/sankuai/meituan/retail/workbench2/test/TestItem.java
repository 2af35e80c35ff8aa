package com.sankuai.meituan.retail.workbench2.test;

/**
 * One entry of the test page: a title plus either a URL to open or a type code that
 * TestItemAdapter.onItemClick acts on.
 */
public final class TestItem {
    public String title;
    public String url;
    public int type;

    public TestItem(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public TestItem(String title, int type) {
        this.title = title;
        this.type = type;
    }
}
