/*
 * Describes a single page container. It answers state queries (type, index, transparency,
 * visibility, destroyed, lifecycle, resumed or started) and exposes its context, intent, activity
 * and app id. Pages load asynchronously: loadPage returns, and setPageFuture accepts, a future of
 * PageRenderParams. The interface also covers starting activities for results, receiving them,
 * input handler registration, page style, title and animation, and pause, resume and finish.
 */
package com.meituan.msc.modules.container;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.meituan.msc.common.framework.interfaces.PageProxy;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.modules.api.input.InputHandler;
import com.meituan.msc.modules.page.BasePage;
import com.meituan.msc.modules.page.PageController;
import com.meituan.msc.modules.page.PageManager;
import com.meituan.msc.modules.page.render.PageRenderParams;
import com.meituan.msi.bean.MsiContext;

import java.util.Map;

public interface PageContainer {

    boolean isActive();

    /**
     * 是否是透明容器
     */
    boolean isTransparent();

    /**
     * 获取容器类型
     */
    int getContainerType();

    /**
     * 获取当前容器 index
     */
    int getContainerIndex();

    /**
     * 判断容器是否已销毁
     *
     * @return 是否已销毁
     */
    boolean isDestroyed();

    /**
     * 获取容器 context
     *
     * @return context
     */
    ContainerContext getContainerContext();

    /**
     * 获取参数
     *
     * @return intent
     */
    Intent getIntent();

    /**
     * 获取小程序 ID
     *
     * @return 小程序ID
     */
    String getAppId();

    /**
     * 获取生命周期
     *
     * @return LifecycleState
     */
    Lifecycle.State getLifecycleState();

    /**
     * Compare with getLifecycleState above, which reports the full state rather than these two
     * checks.
     */
    boolean isResumed();

    boolean isStarted();

    ViewGroup.LayoutParams createLayoutParams(BasePage page);

    void setPageFuture(CompletableFuture<PageRenderParams> pageFuture);

    Activity getActivity();

    void startActivityForResult(Intent intent, int requestCode);

    /**
     * Unlike startActivityForResult, this also takes options and an MsiContext, matching the
     * MsiContext overloads in ContainerLauncher.
     */
    void startPageWithCallback(Intent intent, int requestCode, Bundle options, MsiContext callback);

    void setPageTitle(String pageTitle);

    void onError(String errMsg, int errCode, Throwable throwable);

    boolean getIsLoadFinished();

    /**
     * The future completes with the render parameters of the loaded page; launchStartTime and
     * launchInvokeSource describe the launch that triggered the load.
     */
    CompletableFuture<PageRenderParams> loadPage(boolean isReload, long launchStartTime, int launchInvokeSource);

    /**
     * Takes only the request code and data Intent, with no result code.
     */
    void onActivityResult(int requestCode, Intent data);

    void reportDuration(long durationStartTime, int eventCode);

    boolean isVisible();

    void attachActivity(Activity activity);

    void addInputHandler(InputHandler handler);

    void removeInputHandler(InputHandler handler);

    boolean isFirstPage();

    void setPageStyle(String style);

    /**
     * Returns a boolean alongside setting the flag, so callers can check the outcome.
     */
    boolean setAnimated(boolean animated);

    void finish();

    void removePage(String path);

    boolean hasPage(String path);

    boolean isSwipeable();

    boolean isFullScreen();

    Map<String, Object> getExtraData();

    /**
     * Returns the concrete PageManager type; getPageManager below returns the PageProxy
     * abstraction.
     */
    @Deprecated
    PageManager getLegacyPage();

    /**
     * 获取页面代理
     *
     * @return 页面代理
     */
    PageProxy getPageManager();

    void pause();

    void resume();

    PageController getPageConfig();
}
