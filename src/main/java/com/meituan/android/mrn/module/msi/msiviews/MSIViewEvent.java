/*
 * Carries a view event from native code to JavaScript. The constructor rewrites the event name
 * into its "top"-prefixed form and stores the view tag and payload. dispatch hands those three
 * values to RCTEventEmitter.receiveEvent. canCoalesce returns false, so events of the same name on
 * the same view are each delivered rather than merged.
 */
package com.meituan.android.mrn.module.msi.msiviews;

import android.text.TextUtils;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MSIViewEvent extends Event<MSIViewEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1993185344004172675L);
    }

    public WritableMap payload;
    /**
     * Holds the same tag that is passed to super(tag); dispatch reads this field.
     */
    public int viewTag;
    public String eventName;

    public MSIViewEvent(String eventName, int tag, WritableMap payload) {
        super(tag);
        Object[] args = {eventName, Integer.valueOf(tag), payload};
        // Robust hotfix hook
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f73e52bdd30131bb80f71030413c42d1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f73e52bdd30131bb80f71030413c42d1");
            // On this path eventName, viewTag and payload stay unset, so getEventName returns
            // null.
            return;
        }
        this.eventName = this.normalizeEventName(eventName);
        this.viewTag = tag;
        this.payload = payload;
    }

    // Converts "onXxx" or "xxx" into the "topXxx" form
    private String normalizeEventName(String eventName) {
        Object[] args = {eventName};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6350ababb8b2425291ff9913a4fe8e35",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6350ababb8b2425291ff9913a4fe8e35");
        }

        // Null or empty names come back unchanged, which also keeps substring(0, 1) below from
        // failing on an empty string.
        if (TextUtils.isEmpty(eventName)) {
            return eventName;
        }

        String eventNameF = eventName;
        // For example "onPress" becomes "topPress": replaceFirst changes the leading "on", the
        // first match.
        if (eventName.startsWith("on")) {
            eventNameF = eventName.replaceFirst("on", "top");
        } else if (!eventName.startsWith("top")) {
            // For "change", prefix is "c" and suffix is "hange", giving "topChange".
            String prefix = eventName.substring(0, 1);
            String suffix = eventName.substring(1);
            eventNameF = "top" + prefix.toUpperCase() + suffix;
        }
        return eventNameF;
    }

    @Override
    public final String getEventName() {
        return this.eventName;
    }

    @Override
    public boolean canCoalesce() {
        return false;
    }

    @Override
    public final void dispatch(RCTEventEmitter emitter) {
        Object[] args = {emitter};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "25b0b1fc1f3969d191bb687f27c43879",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "25b0b1fc1f3969d191bb687f27c43879");
            return;
        }
        // Sends the normalized name, so an event built as "onPress" reaches JavaScript as
        // "topPress".
        emitter.receiveEvent(this.viewTag, this.eventName, this.payload);
    }
}
