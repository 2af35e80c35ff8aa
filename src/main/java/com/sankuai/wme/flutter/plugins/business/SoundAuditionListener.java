package com.sankuai.wme.flutter.plugins.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.media.MediaService;

import io.flutter.plugin.common.MethodChannel;

/**
 * Holds the Flutter Result of one audition and answers it when playback ends. Completed gives
 * SUCCESS, error gives FAIL, and stopped gives STOP.
 */
public final class SoundAuditionListener implements
        MediaService.MediaPlaybackListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SoundPlugin plugin;
    private final MethodChannel.Result result;
    private boolean completed;

    public SoundAuditionListener(SoundPlugin plugin, MethodChannel.Result result) {
        this.plugin = plugin;
        this.result = result;
    }

    /**
     * The start of playback is not reported; Dart waits for one of the end events.
     */
    @Override
    public final void onStart(int playId) {
    }

    @Override
    public final boolean onComplete(int playId) {
        Object[] objects = new Object[1];
        objects[0] = playId;
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch is installed for this method, its return value is used and the body below is
        // skipped.
        if (PatchProxy.isSupport(objects, this, redirect, false, "465b560b14caf76b9a12b159357b736f",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, this, redirect,
                    false, "465b560b14caf76b9a12b159357b736f");
        }
        if (completed) {
            return true;
        }
        completed = true;
        result.success(SoundPlugin.SUCCESS);
        // The plugin is released only after the reply has been sent, so it no longer points at
        // this finished listener.
        SoundPlugin.releaseAudition(plugin);
        return true;
    }

    @Override
    public final boolean onError(int playId, String errorMessage) {
        Object[] objects = new Object[2];
        objects[0] = playId;
        objects[1] = errorMessage;

        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch is installed, the patch decides the return value and no reply is sent here.
        if (PatchProxy.isSupport(objects, this, redirect, false, "1451b8335e1c757da761c329bf43b2a5",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objects, this, redirect,
                    false, "1451b8335e1c757da761c329bf43b2a5");
        }
        if (completed) {
            return true;
        }
        completed = true;
        result.success(SoundPlugin.FAIL);
        SoundPlugin.releaseAudition(plugin);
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
        // A stop, such as one from cancelSoundAudition, is reported as STOP rather than FAIL.
        if (completed) {
            return true;
        }
        completed = true;
        result.success(SoundPlugin.STOP);
        SoundPlugin.releaseAudition(plugin);
        return true;
    }
}
