package com.sankuai.meituan.meituanwaimaibusiness.modules.order.view.tiplist;

/**
 * One order-exception tip shown by TipListView and TipListAdapter. The type is a bit flag
 * (8 notification access, 16 setting guides, 32 scheme link); TipListCallbacks keeps at most one
 * tip per type. Written from its callers (not the original); the older form of
 * com.sankuai.wme.tip.Tip.
 */
public final class TipItem {
    private final int type;
    private String title = "";
    private String subDesc = "";
    /** 1: left action only, 2: right action only, 3: both actions. */
    private int displayMode;
    private boolean active;
    private boolean ignoreShown;
    private String schemeUrl;

    public TipItem(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setContent(String title, String subDesc, int displayMode) {
        this.title = title;
        this.subDesc = subDesc;
        this.displayMode = displayMode;
    }

    public String getTitle() {
        return title;
    }

    public String getSubDesc() {
        return subDesc;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void setIgnoreShown(boolean ignoreShown) {
        this.ignoreShown = ignoreShown;
    }

    public boolean isIgnoreShown() {
        return ignoreShown;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }
}
