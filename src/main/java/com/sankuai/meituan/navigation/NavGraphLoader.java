/*
 * Builds a NavigationManager from the context and listener factory and hands graph lookup to it,
 * either the graph resolved from meta-data or the graph for a given resource id. Both lookup
 * helpers are private, so code outside this class can only construct the loader.
 */
package com.sankuai.meituan.navigation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.navigation.common.ListenerFactory;
import com.sankuai.meituan.navigation.common.NavGraph;

public final class NavGraphLoader {
    static {
        Paladin.record(133855607935363335L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public NavigationManager navigationManager;

    public NavGraphLoader(@NonNull Context context,@NonNull ListenerFactory listenerFactory) {
        navigationManager = new NavigationManager(context, listenerFactory);
    }

    // Reads the graph resource id from the "android.nav.graph" application meta-data
    @Nullable
    private NavGraph resolveNavGraph() {
        return navigationManager.resolveNavGraph();
    }

    /**
     * The ResourceType suppression covers passing a plain int to loadGraph as a resource id.
     */
    @SuppressLint("ResourceType")
    @NonNull
    private NavGraph getGraph(int graphResourceId) {
        return navigationManager.loadGraph(graphResourceId);
    }
}
