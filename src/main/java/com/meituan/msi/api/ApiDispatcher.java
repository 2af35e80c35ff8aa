/*
 * Routes API requests to handler objects that are created on first use and cached per dispatcher,
 * and forwards container lifecycle, page lifecycle and event callbacks to those cached handlers.
 * findApi resolves a request's scope, name and source to a subscription through ErrorInfo2, may
 * switch to the parent subscription, applies host and foreground checks, then reuses or creates
 * the handler and wraps it in a Callback2. The apiInstances map is the shared state: the fan-out
 * methods reach only handlers already in it, which findApi fills on first lookup.
 */
package com.meituan.msi.api;

import android.arch.lifecycle.Lifecycle;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.ApiException;
import com.meituan.msi.bean.PageInfo2;
import com.meituan.msi.context.ActivityContext;
import com.meituan.msi.dispather.EventDispatchListener;
import com.meituan.msi.dispather.IContainerEvent;
import com.meituan.msi.lifecycle.IPageLifecycleCallback;
import com.meituan.msi.lifecycle.Lifecycle2;
import com.meituan.msi.lifecycle.PageLifecycleOwner;
import com.meituan.msi.lifecycle.PageStateListener;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.MigrateConfigLoader;
import com.meituan.msi.view.MsiNativeViewApi;
import com.meituan.msi.view.NativeViewCallback;
import com.meituan.msi.view.NativeViewContainer;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiDispatcher extends IPageLifecycleCallback implements Lifecycle2, IContainerEvent {

    static {
        Paladin.record(3994246906023192350L);
    }

    /**
     * Handler instances keyed by the fully qualified listener class name; a ConcurrentHashMap lets
     * lookups, inserts and the iterations below overlap without ConcurrentModificationException.
     */
    public Map<String, Object> apiInstances;
    /**
     * Assigned to every MsiNativeViewApi handler on each findApi call, not only when the handler
     * is created.
     */
    public NativeViewContainer view;
    /**
     * Assigned to native-view handlers only when non-null, so a null here leaves any callback a
     * handler already holds in place.
     */
    public NativeViewCallback viewCallback;

    public ApiDispatcher(NativeViewContainer view, NativeViewCallback viewCallback) {
        apiInstances = new ConcurrentHashMap<>();
        this.view = view;
        this.viewCallback = viewCallback;
    }

    /**
     * Returns null when nothing matches and the API is not flagged as coming soon, when the source
     * is outside allowedHosts, or when creating the handler fails. Throws IgnoreApiException for a
     * foreground API with no live activity, and ApiException for a coming-soon API.
     */
    public final <T> Callback2 findApi(ApiRequest<T> request) throws ApiException {
        ErrorInfo2.ensureInitialized();
        // The lookup key is the scope string joined directly to the name with no separator, so
        // scope "x" and name "y" look up "xy".
        EventSubscription eventSubscription = ErrorInfo2.findSubscription(request.getScope() + request.getName(), request.getSource());
        boolean isParent = false;
        if (eventSubscription != null) {
            EventSubscription targetSubscription = null;

            // Picks the target in this order: the subscription itself if its handler is cached,
            // else the parent if the parent's handler is cached, else the parent if migration is
            // enabled for the description, else the subscription itself. For example, with nothing
            // cached and migration off, the subscription's own class is used and instantiated
            // below.
            if (apiInstances.containsKey(eventSubscription.listenerClass.getName())) {
                targetSubscription = eventSubscription;
            } else if (eventSubscription.parent != null && apiInstances.containsKey(eventSubscription.parent.listenerClass.getName())) {
                targetSubscription = eventSubscription.parent;
                isParent = true;
            }
            if (targetSubscription == null) {
                if (eventSubscription.parent != null && MigrateConfigLoader.isMigrateEnabled(eventSubscription.description)) {
                    isParent = true;
                    targetSubscription = eventSubscription.parent;
                } else {
                    targetSubscription = eventSubscription;
                }
            }
            // A null allowedHosts means any source is accepted. Returning here skips the
            // coming-soon check at the end.
            if (targetSubscription.allowedHosts != null && !targetSubscription.allowedHosts
                    .contains(request.getSource())) {
                return null;
            }

            if (targetSubscription.foreground) {
                ActivityContext activityContext = request.getContainerContext().activityContext;
                Lifecycle.State state;
                // Short-circuit evaluation assigns state only after the activity checks pass.
                // INITIALIZED and DESTROYED both fail isAtLeast(CREATED), so calls made before
                // creation or after destruction are rejected.
                boolean hasActivityAttached =
                        activityContext != null && activityContext.getActivity() != null &&
                                (state = activityContext.getLifecycleState()) != null
                                && state.isAtLeast(Lifecycle.State.CREATED);
                if (!hasActivityAttached) { // 没有页面时，这些api要忽略调用
                    throw new IgnoreApiException(
                            "no activity attached, api " + request.getName()
                                    + " returns fallback value", 57897
                    );
                }
            }

            try {
                String listenerClass = targetSubscription.listenerClass.getName();
                Object apiInstance = apiInstances.get(listenerClass);
                // Caching the handler here makes later lookups and the lifecycle fan-out below all
                // reach the same object.
                if (apiInstance == null) {
                    // newInstance needs an accessible no-argument constructor; any failure is
                    // caught below.
                    apiInstance = targetSubscription.listenerClass.newInstance();
                    apiInstances.put(listenerClass, apiInstance);
                }

                // Native-view handlers are re-pointed to this dispatcher's view every time they
                // are looked up.
                if (apiInstance instanceof MsiNativeViewApi) {
                    ((MsiNativeViewApi) apiInstance).view = view;
                    if (viewCallback != null) {
                        ((MsiNativeViewApi) apiInstance).viewCallback = viewCallback;
                    }
                }
                return new Callback2(apiInstance, targetSubscription, isParent);
            } catch (Exception e) {
                e.printStackTrace();
                // The catch does not return, so after reporting, control continues to the
                // coming-soon check and then returns null.
                ApiError apiError = ApiError.wrap(e, ApiError.error(57994));
                MsiLogger.report(ApiResponse.negativeResponse(null, e, ApiResponse.InvokeType.callbackValue, apiError));
            }
        }
        // 如果未命中, 那么检查是否即将支持
        if (ErrorInfo2.isComingSoon(request.getScope() + request.getName())) {
            throw new ApiException("The host is not yet supported", 2, 57899);
        }
        return null;
    }

    private Object getApiInstance(String moduleName) {
        return apiInstances.get(moduleName);
    }

    @Override
    public final void onCreate() {
        // Only handlers implementing Lifecycle2 are notified. ConcurrentHashMap iteration order is
        // unspecified, so handlers must not rely on being called in any order. This applies to
        // every fan-out method below.
        Iterator<Object> iterator = apiInstances.values().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof Lifecycle2) {
                ((Lifecycle2) object).onCreate();
            }
        }
    }

    @Override
    public final void onShow() {
        Iterator<Object> iterator = apiInstances.values().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof Lifecycle2) {
                ((Lifecycle2) object).onShow();
            }
        }
    }

    @Override
    public final void onHide() {
        Iterator<Object> iterator = apiInstances.values().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof Lifecycle2) {
                ((Lifecycle2) object).onHide();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Handlers are notified but stay in apiInstances afterwards.
        Iterator<Object> iterator = apiInstances.values().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof Lifecycle2) {
                ((Lifecycle2) object).onDestroy();
            }
        }
    }

    @Override
    public final void onEvent(String source, Object event) {
        // Reaches only handlers implementing IContainerEvent, and passes source and event through
        // unchanged.
        Iterator<Object> iterator = apiInstances.values().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof IContainerEvent) {
                ((IContainerEvent) object).onEvent(source, event);
            }
        }
    }

    /**
     * Separate from onEvent: reaches only EventDispatchListener handlers, with string event and
     * data.
     */
    public final void dispatchEvent(String event, String data) {
        Iterator<Object> iterator = apiInstances.values().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof EventDispatchListener) {
                ((EventDispatchListener) object).dispatchEvent(event, data);
            }
        }
    }

    @Override
    public final void onPageCreate(int id, PageInfo2 pageInfo2) {
        // Page callbacks go through each owner's getPageLifecycleCallback; an owner that returns
        // null is skipped.
        Iterator<Object> iterator = apiInstances.values().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof PageLifecycleOwner) {
                IPageLifecycleCallback pageLifecycleCallback = ((PageLifecycleOwner) object).getPageLifecycleCallback();
                if (pageLifecycleCallback != null) {
                    pageLifecycleCallback.onPageCreate(id, pageInfo2);
                }
            }

        }
    }

    @Override
    public final void onPageStart(int id, PageInfo2 pageInfo2) {
        Iterator<Object> iterator = apiInstances.values().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof PageLifecycleOwner) {
                IPageLifecycleCallback pageLifecycleCallback = ((PageLifecycleOwner) object).getPageLifecycleCallback();
                if (pageLifecycleCallback != null) {
                    pageLifecycleCallback.onPageStart(id, pageInfo2);
                }
            }
        }
    }

    @Override
    public final void onPageResume(int id, PageInfo2 pageInfo2) {
        // A PageLifecycleOwner is never also treated as a PageStateListener here. The listener
        // branch runs only for handlers that are not owners, and it receives only the page id.
        Iterator<Object> iterator = apiInstances.values().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof PageLifecycleOwner) {
                IPageLifecycleCallback pageLifecycleCallback = ((PageLifecycleOwner) object).getPageLifecycleCallback();
                if (pageLifecycleCallback != null) {
                    pageLifecycleCallback.onPageResume(id, pageInfo2);
                }
            } else if (object instanceof PageStateListener) {
                ((PageStateListener) object).onResume(id);
            }
        }
    }

    @Override
    public final void onPagePaused(int id, PageInfo2 pageInfo2) {
        // Same precedence as onPageResume: owners get onPagePaused, other PageStateListener
        // handlers get onPause with the id.
        Iterator<Object> iterator = apiInstances.values().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof PageLifecycleOwner) {
                IPageLifecycleCallback pageLifecycleCallback = ((PageLifecycleOwner) object).getPageLifecycleCallback();
                if (pageLifecycleCallback != null) {
                    pageLifecycleCallback.onPagePaused(id, pageInfo2);
                }
            } else if (object instanceof PageStateListener) {
                ((PageStateListener) object).onPause(id);
            }
        }
    }

    @Override
    public final void onPageStop(int id, PageInfo2 pageInfo2) {
        // Unlike resume and pause, stop is not forwarded to PageStateListener handlers.
        Iterator<Object> iterator = apiInstances.values().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof PageLifecycleOwner) {
                IPageLifecycleCallback pageLifecycleCallback = ((PageLifecycleOwner) object).getPageLifecycleCallback();
                if (pageLifecycleCallback != null) {
                    pageLifecycleCallback.onPageStop(id, pageInfo2);
                }
            }
        }
    }

    @Override
    public final void onPageDestroy(int id, PageInfo2 pageInfo2) {
        // Destroy is also forwarded only to owners with a non-null callback.
        Iterator<Object> iterator = apiInstances.values().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof PageLifecycleOwner) {
                IPageLifecycleCallback pageLifecycleCallback = ((PageLifecycleOwner) object).getPageLifecycleCallback();
                if (pageLifecycleCallback != null) {
                    pageLifecycleCallback.onPageDestroy(id, pageInfo2);
                }
            }
        }
    }

    @Override
    public final boolean onBackPressed(int id, PageInfo2 pageInfo2) {
        // Stops at the first callback that returns true and reports the back press as consumed.
        // Later handlers are not asked. Because iteration order is unspecified, which handler
        // consumes it is not fixed when several would. Returns false when none consume it or no
        // owners exist.
        Iterator<Object> iterator = apiInstances.values().iterator();
        while (iterator.hasNext()) {
            Object object = iterator.next();
            if (object instanceof PageLifecycleOwner) {
                IPageLifecycleCallback pageLifecycleCallback = ((PageLifecycleOwner) object).getPageLifecycleCallback();
                if (pageLifecycleCallback != null && pageLifecycleCallback.onBackPressed(id, pageInfo2)) {
                    return true;
                }
            }
        }
        return false;
    }
}
