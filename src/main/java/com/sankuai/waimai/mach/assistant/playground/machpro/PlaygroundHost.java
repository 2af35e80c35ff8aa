/*
 * Operations a PlaygroundView reaches through attachHost: its container, activity, state and cache
 * entry setters, and refresh.
 */
package com.sankuai.waimai.mach.assistant.playground.machpro;

import android.app.Activity;
import android.view.ViewGroup;

import com.sankuai.waimai.mach.manager.cache.CacheData;

public interface PlaygroundHost {

    ViewGroup getContainer();

    void setState(int state);

    void setCacheEntry(CacheData entry);

    Activity getActivity();

    void refresh();
}
