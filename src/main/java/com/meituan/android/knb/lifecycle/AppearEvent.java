package com.meituan.android.knb.lifecycle;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Kept so the "bg-fg" field survives shrinking and still appears in the bridge event payload.
 */
@Keep
public class AppearEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Whether the event is caused by the app moving between background and foreground
    @Expose
    @SerializedName("bg-fg")
    public boolean bgFg;

    static {
        Paladin.record(800999809745265937L);
    }

    /**
     * LifecycleModule only builds this with true; otherwise it sends a null payload.
     */
    public AppearEvent(boolean bgFg) {
        this.bgFg = bgFg;
    }
}
