package com.meituan.msi.page;

import android.view.View;

/**
 * A page of a container as MSI components see it: where their native views go, which page it is,
 * and its soft keyboard.
 */
public interface IPage {

    /**
     * Passed along with a component view when it is added, looked up or removed.
     */
    interface ComponentCallback {
    }

    /**
     * How a page was opened, handed to the binder that lays out its view.
     */
    final class OpenTypeInfo {
    }

    void addComponentView(int pageId, View componentView, ComponentCallback callback);

    void removeComponentView(int pageId, View componentView, ComponentCallback callback);

    View getComponentView(int pageId, ComponentCallback callback);

    View createComponentView(int pageId, String path, ComponentOptions options);

    String getPagePath();

    PageContainer getPageContainer();

    KeyBoardProvider getKeyBoardProvider();

    /**
     * The view the page shows for a front-end element (type and tag as the element gives them);
     * listener hears when it changes. A page that keeps no views by tag has none.
     */
    default View getViewByTag(int type, String tag, ViewChangedListener listener) {
        return null;
    }
}
