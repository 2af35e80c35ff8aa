/*
 * Declares what the rest of the module can ask of a single page. This covers its size, status and
 * navigation bar heights and safe area, its scroll position and scroll locking, keyboard
 * observers, and attaching child views. It also gives access to the page's renderer, web view
 * holder, view factory, tab host and transition configuration. It combines the page component,
 * managed module and view binding contracts, and defines the event names for page resume and page
 * pause.
 */
package com.meituan.msc.modules.page;

import android.support.annotation.Size;
import android.view.View;

import com.meituan.msc.modules.page.render.BaseRenderer;
import com.meituan.msc.modules.page.render.RendererType;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.page.IKeyBoardHeightChangeObserver;

import java.util.Map;

import javax.annotation.Nullable;

public interface PageDelegate extends PageComponent, com.meituan.msc.modules.manager.ManagedModule, PageViewBinder {
    /**
     * Event name constants that are shared with every implementer and caller through the
     * interface.
     */
    String PAGE_RESUME = "pageResume";
    String PAGE_PAUSE = "pagePause";

    void dispatchResult(int api, int apiId, MsiCallback msiCallback);

    void addKeyboardObserver(IKeyBoardHeightChangeObserver observer);

    void setPageVisibility(int visibility);

    boolean isInteractive();

    void setLoading(boolean loading);

    void addTransitionListener(com.meituan.msc.modules.page.transition.PageTransitionConfig pageTransitionConfig);

    void removeKeyboardObserver(IKeyBoardHeightChangeObserver observer);

    com.meituan.msc.modules.page.custom.CustomPageConfig getCPageConfig();

    int getNavBarHeight();

    int getPageWidth();

    int getPageHeight();

    int getStatusBarHeight();

    /**
     * 设置滚动状态
     *
     * @param viewId      viewId
     * @param pageId      pageId
     * @param isScrolling 是否处于scroll状态
     */
    void setScrollEnabled(int viewId, int pageId, boolean isScrolling);

    boolean isResumed();

    boolean isTabPage();

    void setBackgroundAlpha(int alpha);

    /**
     * May return null, so callers must check the result before they use the tab host.
     */
    @Nullable
    PageTabHost getPageHost();

    /**
     * 是否全面屏幕
     * True:全面屏幕；False:非全面屏幕
     */
    boolean isFullScreen();

    /**
     * The array result may be null, so callers must handle that case before they index into it.
     */
    @Nullable
    int[] getSafeArea();

    int getScrollTop();

    int getScrollLeft();

    void setPadding(@Size(2) int[] padding);

    void attachView(View child, String viewId, int domViewId, int index, int headerViewHeight);

    RendererType getRendererType();

    Map<String, String> getQueryParams();

    PageViewFactory getViewFactory();

    PageInfo getPageInfo();

    BaseRenderer getRenderer();

    String getPagePath();

    View getPageView();

    PageWebViewHolder getWebViewHolder();

    int getScrollY();

    boolean hasTabBar();

    com.meituan.msc.modules.page.render.PageLayout getPageLayout();

    com.meituan.msc.modules.page.transition.PageTransitionConfig getTransition();
}
