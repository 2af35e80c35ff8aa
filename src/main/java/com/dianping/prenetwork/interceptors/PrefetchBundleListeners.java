/*
 * Registers the listener side of prefetching; each call to getListeners builds a fresh list
 * holding one new PrefetchBundleListener.
 */
package com.dianping.prenetwork.interceptors;

import android.support.annotation.Keep;

import com.meituan.android.mrn.event.IMRNListenerRegister;
import com.meituan.android.mrn.utils.event.EventSource;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

@Keep
public class PrefetchBundleListeners implements IMRNListenerRegister {

    static {
        Paladin.record(-8166676286948897584L);
    }

    @Override
    public Collection<EventSource> getListeners() {
        List<EventSource> listeners = new ArrayList<>();
        listeners.add(new PrefetchBundleListener());

        return listeners;
    }

    @Override
    public Map<String, Object> getListenerMap() {
        // No keyed listeners are offered, so callers get null rather than an empty map.
        return null;
    }
}
