/* Stand-in for the irmo effect renderer (a renderer, not rebuilt): only what this app calls. */
package com.sankuai.waimai.irmo.render;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

/** Told of an effect's play state. */
public interface EventCallback {
    enum EventName {
        effect_start,
        effect_stop,
        effect_cancel,
        effect_failed,
        effect_finished
    }

    void onEvent(@NonNull EventName eventName, @Nullable Map<String, Object> para);
}
