package com.meituan.doraemon.api.event;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * Names the actions an event emitter subscribes to and decides which received actions are
 * handled (true) or dropped.
 */
public interface ActionFilter {
    @NonNull
    List<String> getActions();

    boolean filter(@NonNull String action);
}
