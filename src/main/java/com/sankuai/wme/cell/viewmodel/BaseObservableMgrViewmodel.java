/*
 * Provides a shared ViewModel whose value is an EventHub created on first access. It overrides
 * both methods of SharedData: liveData returns null, and getValue returns the lazily built hub
 * instead of reading LiveData. Every getValue call on one instance returns the same events object.
 */
package com.sankuai.wme.cell.viewmodel;

import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.cell.event.EventHub;

/**
 * 管理LiveData的ViewModel基类
 */

public class BaseObservableMgrViewmodel<T> extends SharedData {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2875407821472180281L);
    }
    public EventHub<T> events;

    @Override
    final public MutableLiveData<EventHub<T>> liveData() {
        // Returns null, which disables SharedData's LiveData path. The getValue override below is
        // what supplies the value.
        return null;
    }

    @Override
    final public Object getValue() {
        return ensureEvents();
    }


    private EventHub<T> ensureEvents() {
        Object[] os = new Object[0];
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "a2232407310520a39e8a084e961527b2",
                4611686018427387904L)) {
            return (EventHub<T>) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "a2232407310520a39e8a084e961527b2");
        }
        // The hub is created on the first call and reused after that, so all readers share one
        // EventHub.
        if (events == null) {
            events = new EventHub<>();
        }
        return events;
    }
}
