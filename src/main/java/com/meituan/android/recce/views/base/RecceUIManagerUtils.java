package com.meituan.android.recce.views.base;

import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.recce.events.RecceEventDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds the event dispatcher of the Recce page a view or context belongs to. Each UI manager
 * registers its dispatcher while it lives; a dispatcher belongs to the RecceContext2 it was made
 * with, and views are created with that context.
 */
public final class RecceUIManagerUtils {

    private static final List<RecceEventDispatcher> sEventDispatchers = new CopyOnWriteArrayList<>();

    private RecceUIManagerUtils() {
    }

    public static void addEventDispatcher(RecceEventDispatcher eventDispatcher) {
        if (eventDispatcher != null && !sEventDispatchers.contains(eventDispatcher)) {
            sEventDispatchers.add(eventDispatcher);
        }
    }

    public static void removeEventDispatcher(RecceEventDispatcher eventDispatcher) {
        sEventDispatchers.remove(eventDispatcher);
    }

    /**
     * Null when the view is null or its page has no registered dispatcher.
     */
    @Nullable
    public static RecceEventDispatcher getRecceEventDispatcher(@Nullable View view) {
        return view == null ? null : getRecceEventDispatcher(view.getContext());
    }

    /**
     * Looks through the context and the contexts it wraps for the one a dispatcher was made with;
     * null when there is none.
     */
    @Nullable
    public static RecceEventDispatcher getRecceEventDispatcher(@Nullable Context context) {
        while (context != null) {
            for (RecceEventDispatcher eventDispatcher : sEventDispatchers) {
                if (eventDispatcher.recceContext == context) {
                    return eventDispatcher;
                }
            }
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }
}
