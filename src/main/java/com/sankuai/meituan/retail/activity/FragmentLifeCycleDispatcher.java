/*
 * Forwards fragment lifecycle events to a list of registered callbacks while being such a callback
 * itself, so a fragment can call one object per event. addLifeCycle adds each observer at most
 * once, and every forwarding method then walks the list in registration order and skips null
 * entries. Unlike the activity dispatcher, registration here is guarded by a PatchProxy check,
 * while the forwarding methods are not.
 */
package com.sankuai.meituan.retail.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.activity.FragmentLifeCycleHost.FragmentLifeCycleCallback;

import java.util.ArrayList;
import java.util.List;

public final class FragmentLifeCycleDispatcher implements FragmentLifeCycleCallback {

    static {
        Paladin.record(-3409383043389272034L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable. Changing this list while a forwarding pass runs makes the for-each loop
     * fail with ConcurrentModificationException.
     */
    public List<FragmentLifeCycleCallback> listeners = new ArrayList<>();

    public void addLifeCycle(@NonNull FragmentLifeCycleCallback fragmentLifeCycleObserver) {
        // If PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the duplicate check and add below are skipped.
        if (PatchProxy.isSupport(new Object[] { fragmentLifeCycleObserver }, this, changeQuickRedirect, false, "e6e81d56ad1b4176951d6d690b7674f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[] { fragmentLifeCycleObserver }, this, changeQuickRedirect, false, "e6e81d56ad1b4176951d6d690b7674f6");
            return;
        }
        // Equality is tested with equals, so an observer already present is not added again and
        // gets one call per event; a null gets stored once and is ignored by the loops.
        if (!listeners.contains(fragmentLifeCycleObserver)) {
            listeners.add(fragmentLifeCycleObserver);
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The context goes unchanged to each non-null listener in list order; an exception from
        // one listener stops delivery to the rest.
        for (FragmentLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onAttach(context);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        for (FragmentLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onCreate(savedInstanceState);
            }
        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        for (FragmentLifeCycleCallback listener : listeners) {
            if (listener != null) {
                // savedInstanceState is null on a fresh creation and is passed through as is, so
                // listeners must handle null.
                listener.onActivityCreated(savedInstanceState);
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        for (FragmentLifeCycleCallback listener : listeners) {
            if (listener != null) {
                // The same view instance goes to every listener, so changes one listener makes to
                // it are visible to the listeners after it.
                listener.onViewCreated(view, savedInstanceState);
            }
        }
    }

    @Override
    public final void onStart() {
        for (FragmentLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    @Override
    public final void onResume() {
        for (FragmentLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onResume();
            }
        }
    }

    @Override
    public final void onPause() {
        for (FragmentLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onPause();
            }
        }
    }

    @Override
    public final void onStop() {
        for (FragmentLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onStop();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        for (FragmentLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onDestroyView();
            }
        }
    }

    @Override
    public final void onDestroy() {
        for (FragmentLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onDestroy();
            }
        }
    }

    @Override
    public final void onDetach() {
        for (FragmentLifeCycleCallback listener : listeners) {
            if (listener != null) {
                listener.onDetach();
            }
        }
    }
}
