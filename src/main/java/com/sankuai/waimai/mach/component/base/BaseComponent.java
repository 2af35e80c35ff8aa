package com.sankuai.waimai.mach.component.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.sankuai.waimai.mach.Mach;

import java.util.HashMap;
import java.util.Map;

/**
 * One component of a Mach card: it creates its view, and keeps the view it is bound to.
 */
public abstract class BaseComponent<V extends View> {

    public Mach mach;
    protected V view;
    /** The tag's attributes and its event entries (event name to script action) from the template. */
    protected final Map<String, String> attributes = new HashMap<>();
    protected final Map<String, Object> eventMap = new HashMap<>();

    @NonNull
    public abstract V createView(Context context);

    public void bindView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    /** Called when the component is set up, before its view is bound. */
    public void init() {
    }

    /** Called when the component's view is taken off the card. */
    public void onUnmount() {
    }

    /** Activity lifecycle, for components registered with Mach.registerLifecycleObserver. */
    public void onActivityPaused() {
    }

    public void onActivityResumed() {
    }

    public void onActivityDestroyed() {
    }

    public String getAttribute(String key) {
        return attributes.get(key);
    }

    public Map<String, Object> getEventMap() {
        return eventMap;
    }
}
