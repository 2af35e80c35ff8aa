/*
 * Contract for page monitors: one entry point for typed events with an optional payload, plus
 * callbacks for page appear and disappear.
 */
package com.dianping.shield.component.shielder.monitor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dianping.shield.lifecycle.PageAppearType;
import com.dianping.shield.lifecycle.PageDisappearType;

public interface ShieldMonitor {

    void onEvent(@NonNull ShieldMonitorEvent event, @Nullable Object value);

    void onPageAppear(@NonNull PageAppearType pageAppearType);

    void onPageDisappear(@NonNull PageDisappearType pageDisappearType);
}
