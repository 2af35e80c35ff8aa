/*
 * Page setup options read by the host: cache key, referer, URL, scheme, title and subtitle, icon
 * and colors, and share settings. It also covers display modes such as full screen, landscape,
 * transparent, scrollable and hardware acceleration, plus prerender, offline and auto-refresh
 * flags. Title, subtitle, URL, icon, colors and the visibility of back, close, title and share can
 * be changed after creation through the setters.
 */
package com.meituan.android.knb.protocol;

/**
 * 初始化参数
 */
public interface KnbPageParams {
    String getCacheKey();

    String getReferer();

    String getTitle();

    String getSubtitle();

    boolean isShareHidden();

    boolean isSwipeBack();

    String getUrl();

    String getIcon();

    String getBackgroundColor();

    boolean isTransparent();

    boolean isFullScreen();

    String getShareTitle();

    String getShareUrl();

    boolean isLandscape();

    boolean isScrollable();

    boolean isPrerender();

    boolean isHardwareAccelerated();

    String getExtra();

    boolean isOffline();

    String getScheme();

    boolean isAutoRefresh();

    void setTitle(String s2);

    void setShowBack(boolean b);

    void setShowClose(boolean b);

    void setShowTitle(boolean b);

    void setHideShare(boolean b);

    void setIcon(String icon);

    void setBackgroundColor(String backgroundColor);

    void setTextColor(String textColor);

    void setSubtitle(String subtitle);

    void setUrl(String url);

    boolean isCloseVisible();
}
