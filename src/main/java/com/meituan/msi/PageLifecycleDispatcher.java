/*
 * Fans lifecycle callbacks out to the three collaborators held in its fields. Container-level
 * events (init, show, hide, destroy) reach all three in the order app, api, view, while page-level
 * events reach only the app and view collaborators. Page resume and pause also notify the view
 * manager and the page's PageViewContainer, and back presses stop at the first collaborator that
 * handles them. The fields are public and must be non-null before any callback runs.
 */
package com.meituan.msi;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiDispatcher;
import com.meituan.msi.api.ApiRegistry;
import com.meituan.msi.bean.PageInfo2;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.msi.lifecycle.Lifecycle2;
import com.meituan.msi.lifecycle.PageStateListener;
import com.meituan.msi.view.PageLifecycleManager;
import com.meituan.msi.view.PageViewContainer;

/**
 * 应用层 所有Page的生命周期统一处理类
 */
public final class PageLifecycleDispatcher extends IPageLifecycleCallback implements Lifecycle2, PageStateListener {

    /**
     * The field names do not match the types: appLifecycle holds the ApiDispatcher, apiLifecycle
     * the ApiRegistry and viewLifecycle the PageLifecycleManager.
     */
    public ApiDispatcher appLifecycle;
    public ApiRegistry apiLifecycle;
    public PageLifecycleManager viewLifecycle;


    static {
        Paladin.record(-6806061768738338573L);
    }

    public PageLifecycleDispatcher(ApiDispatcher appLifecycle, ApiRegistry apiLifecycle, PageLifecycleManager viewLifecycle) {

        // There are no null checks, so a null argument first shows up as a NullPointerException in
        // a later callback.
        this.appLifecycle = appLifecycle;
        this.apiLifecycle = apiLifecycle;
        this.viewLifecycle = viewLifecycle;

    }

    @Override
    public void onInit() {

        // onInit is delivered to each collaborator as onCreate.
        appLifecycle.onCreate();
        apiLifecycle.onCreate();
        viewLifecycle.onCreate();

    }


    @Override
    public void onShow() {
        appLifecycle.onShow();
        apiLifecycle.onShow();
        viewLifecycle.onShow();

    }

    @Override
    public void onHide() {
        appLifecycle.onHide();
        apiLifecycle.onHide();
        viewLifecycle.onHide();

    }

    @Override
    public void onDestroy() {
        appLifecycle.onDestroy();
        apiLifecycle.onDestroy();
        viewLifecycle.onDestroy();

    }

    @Override
    public void onPageCreate(int pageId, PageInfo2 info) {

        // The ApiRegistry is not told about any per-page event.
        appLifecycle.onPageCreate(pageId, info);
        viewLifecycle.onPageCreate(pageId, info);

    }

    @Override
    public void onPageStart(int pageId, PageInfo2 info) {

        appLifecycle.onPageStart(pageId, info);
        viewLifecycle.onPageStart(pageId, info);

    }

    @Override
    public void onPageResume(int pageId, PageInfo2 pageInfo) {

        appLifecycle.onPageResume(pageId, pageInfo);
        viewLifecycle.onPageResume(pageId, pageInfo);
        viewLifecycle.notifyPageHide(pageId);
        // 通知该页面对应的视图容器
        PageViewContainer container = viewLifecycle.pageViewContainers.get(String.valueOf(pageId));
        if (container != null) {
            container.onResume();
        }

    }

    @Override
    public void onPagePaused(int pageId, PageInfo2 info) {

        appLifecycle.onPagePaused(pageId, info);
        viewLifecycle.onPagePaused(pageId, info);
        viewLifecycle.notifyPageShow(pageId);
        // 通知该页面对应的视图容器
        PageViewContainer container = viewLifecycle.pageViewContainers.get(String.valueOf(pageId));
        // Unlike onResume, the container's onPause receives the pageId.
        if (container != null) {
            container.onPause(pageId);
        }

    }

    @Override
    public void onPageStop(int pageId, PageInfo2 info) {
        appLifecycle.onPageStop(pageId, info);
        viewLifecycle.onPageStop(pageId, info);

    }

    @Override
    public void onPageDestroy(int pageId, PageInfo2 info) {
        appLifecycle.onPageDestroy(pageId, info);
        viewLifecycle.onPageDestroy(pageId, info);

    }


    @Override
    public boolean onBackPressed(int pageId, PageInfo2 info) {
        //先处理应用的，在处理页面的
        if (appLifecycle.onBackPressed(pageId, info)) {
            return true;
        }
        if (viewLifecycle.onBackPressed(pageId, info)) {
            return true;
        }
        return false;
    }


    @Override
    public void pausePage(int pageId) {
        // Runs the same steps as onPagePaused but with a null PageInfo2 and no container
        // notification; resumePage mirrors onPageResume the same way.
        appLifecycle.onPagePaused(pageId, null);
        viewLifecycle.onPagePaused(pageId, null);
        viewLifecycle.notifyPageShow(pageId);

    }

    @Override
    public void resumePage(int pageId) {
        appLifecycle.onPageResume(pageId, null);
        viewLifecycle.onPageResume(pageId, null);
        viewLifecycle.notifyPageHide(pageId);
    }


}
