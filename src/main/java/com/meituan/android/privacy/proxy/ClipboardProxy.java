/*
 * Caches the clipboard's primary clip and its description in one shared instance, fetching them
 * from a caller-supplied provider only while a dirty flag is set and returning the cached copy
 * otherwise. The constructor registers a StateNotifier listener that sets both dirty flags
 * whenever it is told enable is true, so the next read goes back to the provider. Reads answered
 * from the cache are passed to the AccessReporter, if one is set, while reads answered straight
 * from a provider are not. getInstance, the getters, setText and reportAccess first ask PatchProxy
 * whether to hand the call to a dispatched implementation instead of running their own body.
 */
package com.meituan.android.privacy.proxy;

import android.content.ClipData;
import android.content.ClipDescription;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.impl.StateNotifier;
import com.meituan.android.privacy.interfaces.AccessReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ClipboardProxy {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so a thread that sees a non-null reference from the unlocked check in getInstance
     * also sees a fully constructed object.
     */
    public static volatile ClipboardProxy instance;
    /**
     * Stays null until setListener runs; reportAccess then reports nothing.
     */
    public AccessReporter listener;
    // When set, the cached clip data must be fetched again from the provider.
    public boolean clipDataDirty;
    public ClipData clipData;
    // When set, the cached clip description must be fetched again from the provider.
    public boolean clipDescriptionDirty;
    public ClipDescription clipDescription;
    /**
     * Only enable=true invalidates the cache; enable=false leaves both cached values and flags as
     * they are.
     */
    public StateNotifier.StateListener changeListener = new StateNotifier.StateListener() {
        @Override
        public final void onStateChanged(boolean enable) {
            if (enable) {
                markDirty();
            }
        }
    };

    static {
        Paladin.record(-2253731183248506574L);
    }

    /**
     * Both flags start set, so the first read of each value always goes to the provider. Every
     * construction registers another listener with StateNotifier.
     */
    public ClipboardProxy() {
        clipDataDirty = true;
        clipDescriptionDirty = true;
        StateNotifier.register(changeListener);
    }

    public static ClipboardProxy getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy supports this call, its dispatched result is returned and the singleton
        // logic below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1726f9524e7897900d76af9873f7b6b1", 4611686018427387904L)) {
            return (ClipboardProxy) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1726f9524e7897900d76af9873f7b6b1");
        }
        // Double-checked locking: the outer test avoids the lock once the instance exists, and the
        // inner test stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ClipboardProxy.class) {
                if (instance == null) {
                    instance = new ClipboardProxy();
                }
            }
        }
        return instance;
    }

    private void setListener(AccessReporter access) {
        this.listener = access;
    }

    /**
     * Clears the flag even for a null clip, so a null from the provider is served from the cache
     * until the next markDirty.
     */
    public final void setClipData(ClipData data) {
        this.clipData = data;
        clipDataDirty = false;
    }

    public final ClipData getPrimaryClip(ClipDataProvider provider) {
        Object[] objArr = {provider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae1245f633578edb7656099801dcf36d", 4611686018427387904L)) {
            return (ClipData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae1245f633578edb7656099801dcf36d");
        }
        // Example: a fresh instance fetches and caches on the first call without reporting, and
        // the second call returns the cached clip and reports "clpb.getPrimClip".
        if (clipDataDirty) {
            ClipData clip = provider.getClipData();
            setClipData(clip);
            return clip;
        }
        reportAccess("clpb.getPrimClip");
        return this.clipData;
    }

    private void setClipDescription(ClipDescription description) {
        clipDescription = description;
        clipDescriptionDirty = false;
    }

    public final ClipDescription getPrimaryClipDescription(ClipDescriptionProvider provider) {
        Object[] objArr = {provider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "06d8a4f376c8368f0be0c8a9348295e0", 4611686018427387904L)) {
            return (ClipDescription) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "06d8a4f376c8368f0be0c8a9348295e0");
        }
        // Same steps as setClipDescription, written out inline.
        if (clipDescriptionDirty) {
            ClipDescription description = provider.getClipDescription();
            this.clipDescription = description;
            this.clipDescriptionDirty = false;
            return description;
        }
        reportAccess("clpb.getPrimClipDescrip");
        return this.clipDescription;
    }

    private void setText(CharSequence text) {
        Object[] objArr = {text};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "138000d6fa58a26601889f0e68d31d9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "138000d6fa58a26601889f0e68d31d9c");
            return;
        }
        // Stores a one-item plain-text clip with an empty label and marks it fresh, so getText
        // returns this text without asking a provider.
        this.clipData = ClipData.newPlainText("", text);
        clipDataDirty = false;
    }

    public final CharSequence getText(ClipDataProvider provider) {
        Object[] objArr = {provider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7fe0c0afc2b95188dc2178f197d0343e", 4611686018427387904L)) {
            return (CharSequence) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7fe0c0afc2b95188dc2178f197d0343e");
        }
        // Returned when neither the provider nor the cache holds an item.
        CharSequence charSeq = "";
        if (clipDataDirty) {
            ClipData clip = provider.getClipData();
            // A null or empty clip is not cached and the flag stays set, so control falls through
            // to whatever clip was cached before.
            if (clip != null && clip.getItemCount() > 0) {
                setClipData(clip);
                return clip.getItemAt(0).getText();
            }
        }
        ClipData clipData = this.clipData;
        if (clipData != null && clipData.getItemCount() > 0) {
            charSeq = this.clipData.getItemAt(0).getText();
            reportAccess("clpb.getTxt");
        }
        return charSeq;
    }

    /**
     * Leaves both flags as they are, so while they are clear the getters return null instead of
     * asking a provider.
     */
    private void clearClip() {
        this.clipData = null;
        this.clipDescription = null;
    }

    private void markDirty() {
        clipDataDirty = true;
        clipDescriptionDirty = true;
    }

    private void reportAccess(String api) {
        Object[] objArr = {api};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa1de169dfd26c5d27aa2ab4760d0da5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fa1de169dfd26c5d27aa2ab4760d0da5");
        } else {
            AccessReporter access = this.listener;
            if (access != null) access.report(api, true);
        }
    }

    public interface ClipDataProvider {
        ClipData getClipData();
    }

    public interface ClipDescriptionProvider {
        ClipDescription getClipDescription();
    }
}
