/*
 * Wraps one editor controller and passes each editing and playback call through to it. Most
 * methods first pack their arguments into an Object array and ask the patch proxy, using the
 * shared static redirect and a per-method key, whether a replacement exists; if so, the
 * replacement runs and the wrapped controller is not called. getPosition and start skip that check
 * and always call the wrapped controller. The only per-instance state is the wrapped controller,
 * set in the constructor.
 */
package com.sankuai.meituan.mtlive.ugc.library;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtlive.ugc.library.bean.TimedCaption;
import com.sankuai.meituan.mtlive.ugc.library.interfaces.EditorController;

import java.util.List;

/**
 * Forwards every call to the wrapped controller, unless a hot patch takes over.
 */
public final class LibraryDelegate implements EditorController {

    /**
     * Target of every forwarded call; it is not null-checked, so a null value makes each unpatched
     * call throw NullPointerException.
     */
    public EditorController delegate;

    /**
     * Static, so one redirect value is consulted by every instance and every patchable method of
     * this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4603492762559982264L);
    }

    private LibraryDelegate(EditorController controller) {
        Object[] objArr = {controller};
        // The static field is read once into a local so the check and the dispatch below see the
        // same redirect even if the field is reassigned in between.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a replacement handles construction, the early return skips the assignment, so
        // delegate stays null unless the replacement sets it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0e1e48b6480b5a74b763791277962b78", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0e1e48b6480b5a74b763791277962b78");
            return;
        }
        this.delegate = controller;
    }

    @Override
    public final void setStateListener(EditorStateListener editorStateListener) {
        // Same pattern in every patchable method: the listener goes into the array in parameter
        // order, and a true result means the wrapped controller never sees the call.
        Object[] objArr = {editorStateListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c90bbf7c33c5be53593ecd6a53c8dece", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c90bbf7c33c5be53593ecd6a53c8dece");
        } else {
            this.delegate.setStateListener(editorStateListener);
        }
    }

    @Override
    public final void removeStateListener(EditorStateListener editorStateListener) {
        Object[] objArr = {editorStateListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d6df495f5d477150bd5db8c0a9539d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d6df495f5d477150bd5db8c0a9539d1");
        } else {
            this.delegate.removeStateListener(editorStateListener);
        }
    }

    @Override
    public final void addCaption(TimedCaption timedCaption) {
        Object[] objArr = {timedCaption};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f128c10c887a6582b0bac86d1e56bb9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f128c10c887a6582b0bac86d1e56bb9a");
        } else {
            this.delegate.addCaption(timedCaption);
        }
    }

    @Override
    public final void addEffect(String str, int i) {
        // The int is boxed so it fits the Object array the proxy receives; the array order matches
        // the parameter order, string first, then the int.
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fff168d8b35020e31842b0803a07210f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fff168d8b35020e31842b0803a07210f");
        } else {
            this.delegate.addEffect(str, i);
        }
    }

    @Override
    public final int getPosition() {
        // No patch check here: the wrapped controller's value is returned unchanged.
        return this.delegate.getPosition();
    }

    @Override
    public final List<String> getEffectNames() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A replacement's result is cast to a raw List, so its element type is not checked here;
        // otherwise the wrapped controller's list is returned.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "410ee766d9388cc3602140fdb0daea40", 4611686018427387904L) ? (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "410ee766d9388cc3602140fdb0daea40") : this.delegate.getEffectNames();
    }

    @Override
    public final void start() {
        // Like getPosition, this forwards directly with no patch check.
        this.delegate.start();
    }

    @Override
    public final void seekTo(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9403691f21c534a6cf880cfec1690c8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9403691f21c534a6cf880cfec1690c8f");
        } else {
            this.delegate.seekTo(i);
        }
    }

    @Override
    public final void stop() {
        // With no parameters an empty array is still built, because the proxy calls take an
        // argument array in every case.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "daba4fc031f7fccd0fa173e7fbefb219", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "daba4fc031f7fccd0fa173e7fbefb219");
        } else {
            this.delegate.stop();
        }
    }
}
