/*
 * Carries one data-collector payload as two maps, string tags and float metrics. The constructor
 * stores the caller's map references as they are, so later changes to those maps show through this
 * object.
 */
package com.sankuai.meituan.mapfoundation.datacollector;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

/**
 * Payload object for data collector.
 */
public final class CollectorPayload {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8617986309626769258L);
    }

    /**
     * String tags
     */
    public Map<String, String> stringTags;
    /**
     * Float metrics
     */
    public Map<String, Float> floatMetrics;

    /**
     * Constructor of {@code CollectorPayload}.
     *
     * @param stringTags  String tags.
     * @param floatMetrics Float metrics.
     */
    public CollectorPayload(Map<String, String> stringTags, Map<String, Float> floatMetrics) {
        // Robust hot-patch dispatch
        Object[] args = {stringTags, floatMetrics};
        ChangeQuickRedirect redirect = CollectorPayload.changeQuickRedirect;
        // When a Robust patch supports this constructor, the call goes to the patch and returns
        // before the assignments, so both fields stay null.
        if (PatchProxy.isSupport(args, this, redirect, false, "04331afd521740e3ea24b7b9294694f1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "04331afd521740e3ea24b7b9294694f1");
            return;
        }
        // References are kept, not copied; a null argument leaves the matching field null.
        this.stringTags = stringTags;
        this.floatMetrics = floatMetrics;
    }
}
