/*
 * Declares the contract for a page container: the navigation calls inherited from its two parent
 * interfaces, page reload reported through a callback, and queries over a stack of pages addressed
 * by integer ids, such as the active state, stack size and the page at a given id.
 */
package com.meituan.msc.modules.page;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.meituan.msc.modules.api.msi.navigation.NavigationCallback;
import com.meituan.msc.modules.page.reload.ReloadParam;

import java.util.List;

public interface PageController extends PageNavigator, com.meituan.msc.modules.navigation.NavigationHandler {

    void reloadPage(ReloadParam reloadParam, long invokerId, @NonNull NavigationCallback callback);

    void setPageIndex(int pageIndex);

    int getPageId();

    boolean isActive();

    boolean isPageActive(int pageId);

    int getStackSize();

    List<Integer> getPageIds();

    PageDelegate getPageAt(int pageId);

    PageDelegate getCurrentPage();

    void setPagePath(String pagePath);

    ViewGroup getContainer();

    void setLoaded(boolean loaded);

    /**
     * The return type is a boxed Boolean, so unboxing the result straight into a boolean throws if
     * an implementation returns null.
     */
    Boolean isLoaded();

    PageDelegate getPage();

    @Deprecated
    PageManager getLegacyPage();
}
