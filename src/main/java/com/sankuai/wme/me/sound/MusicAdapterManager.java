/*
 * Implements IMusic as a thin adapter: each method first asks PatchProxy whether the static
 * redirect holds a patch for it, and if so hands the arguments to that patch and skips its own
 * body. Otherwise most calls go straight to static TaskRunner methods, so playback, status, volume
 * and mode state live there and the instance keeps no fields. Four methods use PreferenceHelper
 * instead: releaseTrack writes an int that getMode reads back with default 1, and setEnabled
 * writes a boolean that isEnabled reads back with default true. The Context passed to setEnabled
 * and isEnabled is not used on the local path.
 */
package com.sankuai.wme.me.sound;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.meapi.IMusic;
import com.sankuai.wme.media.MediaControl;
import com.sankuai.wme.sp.PreferenceHelper;

import pnf.this_.object.does.not.Exist;

/**
 * Holds no instance fields, so every instance acts on the same TaskRunner statics and preference
 * keys and behaves the same.
 */
public class MusicAdapterManager implements IMusic {
    /**
     * Public boolean preference key written by setEnabled; isEnabled answers true while it has
     * never been written.
     */
    public static final String NOTIFICATION_VIBRATOR_KEY = "notification_vibrator";
    /**
     * Int preference key shared by releaseTrack, which writes it, and getMode, which reads it with
     * default 1; setMode does not write it in this class.
     */
    private static final String AUTO_TURN_ON_SOUND_KEY = "auto_turn_on_sound_setting";
    // Robust hotfix hook: when a patch is installed, each method hands the call to it instead
    public static ChangeQuickRedirect redirect;

    /**
     * With no patch installed the constructor does nothing, because the dispatch has no else
     * branch and there are no fields to set.
     */
    public MusicAdapterManager() {
        // Each isSupport call gets the boxed arguments, the receiver, redirect, a false flag, a
        // per-method string key, a long, the parameter types and the return type; accessDispatch
        // is then given the same key and types.
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "b265109ca4dd6ea64775506c68be878a", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "b265109ca4dd6ea64775506c68be878a", new Class[0], Void.TYPE);
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final void init(@NonNull Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        // The two branches are exclusive: when a patch claims init, TaskRunner.init is never
        // called with the Context.
        if (PatchProxy.isSupport(new Object[]{context}, this, redirect, false, "ce475988719422412bb0dff584932ba6", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, "ce475988719422412bb0dff584932ba6", new Class[]{Context.class}, Void.TYPE);
        } else {
            // The @NonNull annotation only documents the expectation and adds no runtime check on
            // this path.
            TaskRunner.init(context);
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final void start() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "ae9aa18eb7d8cd6647132f0ae17e2da8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "ae9aa18eb7d8cd6647132f0ae17e2da8", new Class[0], Void.TYPE);
        } else {
            // Starting is delegated entirely to TaskRunner; no state check happens here, so
            // repeated calls reach TaskRunner each time.
            TaskRunner.start();
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final void playSound(int i, MediaControl.MediaListener mediaListener) {
        Exist.b(Exist.a() ? 1 : 0);
        // The int is boxed with new Integer because the argument array holds objects, while
        // Integer.TYPE in the type array records that the parameter is a primitive int.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), mediaListener}, this, redirect, false, "bc585f1898c4f16c74e07e6f1c092037", 4611686018427387904L, new Class[]{Integer.TYPE, MediaControl.MediaListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), mediaListener}, this, redirect, false, "bc585f1898c4f16c74e07e6f1c092037", new Class[]{Integer.TYPE, MediaControl.MediaListener.class}, Void.TYPE);
        } else {
            // The int and the listener are forwarded unchanged; a null listener is passed through
            // rather than rejected here.
            TaskRunner.playSound(i, mediaListener);
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final void stopTrack(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, redirect, false, "9c6a4522679cae60ac8c5e6d30a70a6f", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, redirect, false, "9c6a4522679cae60ac8c5e6d30a70a6f", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Forwards the int to TaskRunner.stopTrack with no range check in this class.
            TaskRunner.stopTrack(i);
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final void releaseTrack(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, redirect, false, "80e43bdac2f67c2ac1febec54f0d25c5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, redirect, false, "80e43bdac2f67c2ac1febec54f0d25c5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Unlike its neighbours this does not reach TaskRunner: it stores i under
            // AUTO_TURN_ON_SOUND_KEY, so releaseTrack(3) makes a later unpatched getMode() return
            // 3.
            PreferenceHelper.getInstance().putInt(AUTO_TURN_ON_SOUND_KEY, i);
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final void setStatus(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, redirect, false, "adc4cc08c6d0fb0b564532375eb56348", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, redirect, false, "adc4cc08c6d0fb0b564532375eb56348", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // The meaning and range of the value are left to TaskRunner; nothing is validated
            // here.
            TaskRunner.setStatus(i);
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final int getStatus() {
        Exist.b(Exist.a() ? 1 : 0);
        // For non-void methods the patch result comes back as an Object and is cast to Integer and
        // unboxed; otherwise the value is TaskRunner.getStatus().
        return PatchProxy.isSupport(new Object[0], this, redirect, false, "c4ef8ddf45e6df54b145522716c6d3e0", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "c4ef8ddf45e6df54b145522716c6d3e0", new Class[0], Integer.TYPE)).intValue() : TaskRunner.getStatus();
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final void setVolume(int i, int i2) {
        Exist.b(Exist.a() ? 1 : 0);
        // Both ints go through in the same order to TaskRunner.setVolume and to the patch.
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, redirect, false, "b961ac2849a034414fc3909f6e1b0ddd", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, redirect, false, "b961ac2849a034414fc3909f6e1b0ddd", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            TaskRunner.setVolume(i, i2);
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final int getVolume(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // Same cast-and-unbox pattern as getStatus, with the int argument boxed on the way in.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, redirect, false, "1edaa9e54f4bab32d943ce5e36dbd008", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, redirect, false, "1edaa9e54f4bab32d943ce5e36dbd008", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : TaskRunner.getVolume(i);
    }

    // the given type is ignored; this sound is always played with type 100
    @Override // com.sankuai.wme.meapi.IMusic
    public final void playSoundWithError(int i, MediaControl.MediaListener mediaListener, MediaControl.CompletionListener completionListener) {
        Exist.b(Exist.a() ? 1 : 0);
        // The argument array given to the patch also holds 100, so a patch never sees the caller's
        // int either.
        if (PatchProxy.isSupport(new Object[]{new Integer(100), mediaListener, completionListener}, this, redirect, false, "376ca3b5f3762315e56bb9e5c058a352", 4611686018427387904L, new Class[]{Integer.TYPE, MediaControl.MediaListener.class, MediaControl.CompletionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(100), mediaListener, completionListener}, this, redirect, false, "376ca3b5f3762315e56bb9e5c058a352", new Class[]{Integer.TYPE, MediaControl.MediaListener.class, MediaControl.CompletionListener.class}, Void.TYPE);
        } else {
            // Both listeners are forwarded as given; this method does not check either for null.
            TaskRunner.playSoundWithError(100, mediaListener, completionListener);
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final String getSoundName(int i, int i2) {
        Exist.b(Exist.a() ? 1 : 0);
        // The result is a String, so the patch result is only cast, not unboxed; a null from the
        // patch or from TaskRunner reaches the caller as null.
        return PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, redirect, false, "2dd8e30ff3e84c5ab9fa0b02c85dc364", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, redirect, false, "2dd8e30ff3e84c5ab9fa0b02c85dc364", new Class[]{Integer.TYPE, Integer.TYPE}, String.class) : TaskRunner.getSoundName(i, i2);
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final int getTrackLength(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        // Forwards the int and returns TaskRunner's value unchanged.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, redirect, false, "c75ab2bf94db3e9ac7e01e02a7c27882", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, redirect, false, "c75ab2bf94db3e9ac7e01e02a7c27882", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue() : TaskRunner.getTrackLength(i);
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final void playFile(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, redirect, false, "7c65c577afd4b624d16477de8122f14d", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, redirect, false, "7c65c577afd4b624d16477de8122f14d", new Class[]{String.class}, Void.TYPE);
        } else {
            // The path string is handed over as is; no null or empty check happens in this class.
            TaskRunner.playFile(str);
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final void configure(Context context, int i, int i2) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(i), new Integer(i2)}, this, redirect, false, "6c33b5b35abaa8b34efd426b7e498f81", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(i), new Integer(i2)}, this, redirect, false, "6c33b5b35abaa8b34efd426b7e498f81", new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            // The Context and both ints are forwarded in order; this class does not keep the
            // Context.
            TaskRunner.configure(context, i, i2);
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final void setMode(int i) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, redirect, false, "48480368137a04e0b4d23a0181edcd3e", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, redirect, false, "48480368137a04e0b4d23a0181edcd3e", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Goes to TaskRunner only and does not write AUTO_TURN_ON_SOUND_KEY, so on its own it
            // does not change what getMode returns.
            TaskRunner.setMode(i);
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final int getMode() {
        Exist.b(Exist.a() ? 1 : 0);
        // Reads the preference written by releaseTrack rather than anything kept by TaskRunner; if
        // the key was never written it returns 1, and after releaseTrack(0) it returns 0.
        return PatchProxy.isSupport(new Object[0], this, redirect, false, "cfcbe3ed5b9f57f965729cd2b2caadb4", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, redirect, false, "cfcbe3ed5b9f57f965729cd2b2caadb4", new Class[0], Integer.TYPE)).intValue() : PreferenceHelper.getInstance().getInt(AUTO_TURN_ON_SOUND_KEY, 1);
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final void setEnabled(Context context, boolean z) {
        Exist.b(Exist.a() ? 1 : 0);
        // The boolean is packed as a Byte 1 or 0 in the argument array while the type array lists
        // Boolean.TYPE; keep both in step when the signature changes.
        if (PatchProxy.isSupport(new Object[]{context, new Byte(z ? (byte) 1 : (byte) 0)}, this, redirect, false, "2ed12556fa03418d87ceb580c0c2b004", 4611686018427387904L, new Class[]{Context.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(z ? (byte) 1 : (byte) 0)}, this, redirect, false, "2ed12556fa03418d87ceb580c0c2b004", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE);
        } else {
            // The Context parameter is unused on this path; the flag goes straight to the shared
            // preference.
            PreferenceHelper.getInstance().putBoolean(NOTIFICATION_VIBRATOR_KEY, z);
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final boolean isEnabled(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        // Reads the flag setEnabled stores, defaulting to true, so it reports true until
        // setEnabled(context, false) runs; the patch result is cast to Boolean and unboxed.
        return PatchProxy.isSupport(new Object[]{context}, this, redirect, false, "499dc25f7ddceb843d4e7db70592d3fb", 4611686018427387904L, new Class[]{Context.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, "499dc25f7ddceb843d4e7db70592d3fb", new Class[]{Context.class}, Boolean.TYPE)).booleanValue() : PreferenceHelper.getInstance().getBoolean(NOTIFICATION_VIBRATOR_KEY, true);
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final void playSoundRepeatWithError(int i, int i2, MediaControl.MediaListener mediaListener, MediaControl.CompletionListener completionListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), mediaListener, completionListener}, this, redirect, false, "aa8fbabe54da3264f6cc905f69d24ac1", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, MediaControl.MediaListener.class, MediaControl.CompletionListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), mediaListener, completionListener}, this, redirect, false, "aa8fbabe54da3264f6cc905f69d24ac1", new Class[]{Integer.TYPE, Integer.TYPE, MediaControl.MediaListener.class, MediaControl.CompletionListener.class}, Void.TYPE);
        } else {
            // Both ints and both listeners are forwarded to TaskRunner in declared order.
            TaskRunner.playSoundRepeatWithError(i, i2, mediaListener, completionListener);
        }
    }

    @Override // com.sankuai.wme.meapi.IMusic
    public final void playSoundRepeat(int i, int i2, MediaControl.MediaListener mediaListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), mediaListener}, this, redirect, false, "002ae6a216fd1c973909ce3019546a15", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, MediaControl.MediaListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), mediaListener}, this, redirect, false, "002ae6a216fd1c973909ce3019546a15", new Class[]{Integer.TYPE, Integer.TYPE, MediaControl.MediaListener.class}, Void.TYPE);
        } else {
            // Reuses TaskRunner.playSoundRepeatWithError with a null completion listener, so both
            // repeat entry points share one TaskRunner implementation.
            TaskRunner.playSoundRepeatWithError(i, i2, mediaListener, null);
        }
    }
}
