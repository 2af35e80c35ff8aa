/*
 * Module registry for a stack of page containers. It gives index-based and top-of-stack access to
 * containers, page controllers and pages, and looks pages up by id. It also reports whether the
 * host is alive or in the foreground and returns its activity. FileListener instances are added,
 * registered, removed or set as current here. The class also defines the event names for focus and
 * container lifecycle changes.
 */
package com.meituan.msc.modules.container;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.msc.modules.manager.ModuleRegistry;
import com.meituan.msc.modules.page.PageController;
import com.meituan.msc.modules.page.PageDelegate;

import java.util.List;

import javax.annotation.Nullable;

public interface ContainerManager2 extends ModuleRegistry {

    /**
     * Declared non-null, so callers get a list even when there are no containers;
     * getContainerCount gives its size.
     */
    @NonNull
    List<PageContainer> getContainers();

    /**
     * The index-based getters below are nullable, so an index with no entry must be handled as
     * null by callers.
     */
    @Nullable
    PageContainer getContainer(int index);

    @Nullable
    PageController getTopPageConfig();

    @Nullable
    PageDelegate findPage(int pageId);

    boolean isForeground();

    boolean isAlive();

    @Nullable
    Activity getActivity();

    @Nullable
    PageController getPageConfigAt(int index);

    @Nullable
    PageDelegate getTopPage();

    @Nullable
    PageContainer getTopContainer();

    @Nullable
    PageContainer getContainerAt(int index);

    @Nullable
    PageDelegate getPageAt(int index);

    int getContainerCount();

    void addListener(FileListener listener);

    void removeListener(FileListener listener);

    /**
     * Unlike addListener, this takes a fireImmediately flag that controls whether the listener is
     * invoked straight away on registration.
     */
    void registerListener(FileListener listener, boolean fireImmediately);

    void unregisterListener(FileListener listener);

    public String getAppId();

    void setCurrentModule(FileListener listener);

    /**
     * These four event names are plain string constants; changing a value changes the name that
     * every user of the constant sends or matches.
     */
    public static final String EVENT_WINDOW_FOCUS_CHANGE = "msc_event_window_focus_change";
    public static final String EVENT_CONTAINER_RESUMED = "msc_event_container_resumed";
    public static final String EVENT_CONTAINER_PAUSED = "msc_event_container_paused";
    public static final String EVENT_CONTAINER_DESTROYED = "msc_event_container_destroyed";

    boolean hasPage(int pachMSCPageId);
}
