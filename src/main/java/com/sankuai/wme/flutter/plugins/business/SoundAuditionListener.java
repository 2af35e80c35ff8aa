/*
 * Holds one pending Flutter method-call result during a sound playback and answers it when
 * playback ends: onComplete replies SoundPlugin.SUCCESS, onError replies FAIL and onStop replies
 * STOP. All three go through answer, which uses completed so that at most one reply is sent.
 * onStart does nothing. Each end callback first asks PatchProxy.isSupport, and when that is true,
 * PatchProxy.accessDispatch handles the event and its value is returned instead of running the
 * body. The playId argument is never compared with anything, so every sound's events are treated
 * alike.
 */
package com.sankuai.wme.flutter.plugins.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.media.MediaService;

import io.flutter.plugin.common.MethodChannel;

public final class SoundAuditionListener implements
        MediaService.MediaPlaybackListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The reply channel of one soundAudition call; answer makes sure it gets exactly one success
     * value.
     */
    private final MethodChannel.Result result;
    // The listener cannot leave MediaService from inside its own callback, so it stays registered
    // (and the plugin keeps pointing at it) until the next audition, cancelSoundAudition or detach
    // removes it. Events of other sounds reach it meanwhile and must not answer again.
    private boolean completed;

    public SoundAuditionListener(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void onStart(int playId) {
    }

    @Override
    public final boolean onComplete(int playId) {
        // The argument is boxed into an array only so it can be passed to PatchProxy.
        Object[] objects = new Object[1];
        objects[0] = playId;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "465b560b14caf76b9a12b159357b736f",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, this, redirect,
                    false, "465b560b14caf76b9a12b159357b736f");
        }
        answer(SoundPlugin.SUCCESS);
        // The listener returns true after answering, whether or not this event was the one that
        // replied.
        return true;
    }

    @Override
    public final boolean onError(int playId, String errorMessage) {
        Object[] objects = new Object[2];
        objects[0] = playId;
        objects[1] = errorMessage;

        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "1451b8335e1c757da761c329bf43b2a5",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, this, redirect,
                    false, "1451b8335e1c757da761c329bf43b2a5");
        }
        answer(SoundPlugin.FAIL);
        return true;
    }

    @Override
    public final boolean onStop(int playId) {
        Object[] objects = new Object[1];
        objects[0] = playId;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "2d3be14bc26991279d8965bfc49b4e53",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, this, redirect,
                    false, "2d3be14bc26991279d8965bfc49b4e53");
        }
        answer(SoundPlugin.STOP);
        return true;
    }

    // Only the first end event answers the call.
    private void answer(String reply) {
        if (!completed) {
            completed = true;
            result.success(reply);
        }
    }
}
