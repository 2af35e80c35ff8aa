/*
 * Supplies an action filter that subscribes only to the empty action string, yet accepts every
 * action it is asked about.
 */
package com.meituan.doraemon.api.event;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 默认的事件过滤器：订阅空 action，并放行所有事件
 */
public class DefaultActionFilter implements ActionFilter {

    public List<String> defaultActions;
    public Set<String> filterMap;

    static {
        Paladin.record("8bdb8eb38c83a5f92dea30fc6d4d1372");
    }

    public DefaultActionFilter() {
        filterMap = new HashSet<String>(2);
        filterMap.add("");
        defaultActions = new ArrayList<String>();
        defaultActions.add("");
    }


    /**
     * Returns the same list instance each time, and final stops subclasses from replacing it.
     */
    @Override
    @NonNull
    public final List<String> getActions() {
        return defaultActions;
    }

    @Override
    public boolean filter(@NonNull String action) {
        return true;
    }
}
