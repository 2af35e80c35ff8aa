/*
 * Holds audio focus for video playback through a shared instance, in two independent ways. For
 * transient focus, requestFocusFor records an integer id and asks the system for focus only when
 * that id is new, while releaseFocusFor gives focus back only once the last recorded id is
 * removed. For full focus, requestFocusWithListener replaces any earlier listener-bound request
 * with a new one, and abandonFocusWithListener gives it up. From API 26 the request objects built
 * here are used, and older systems fall back to the stream-type calls. The AudioManager is fetched
 * on the first request, so a release before any request does nothing.
 */
package com.meituan.android.mtplayer.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A class that requests audio focus through {@link AudioManager}
 */
public final class AudioFocusManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the static block; the constructor is public, so other instances can exist, each
     * with its own id set.
     */
    public static final AudioFocusManager instance;

    static {
        Paladin.record(7002096690177812308L);
        instance = new AudioFocusManager();
    }

    /**
     * Null until the first request method runs, then taken from that call's Context and kept.
     */
    public AudioManager manager;
    /**
     * Ids currently holding transient focus. The set has no duplicates, so each new id triggers
     * one system request and focus is abandoned only when the set becomes empty.
     */
    public Set<Integer> requestIds = new LinkedHashSet<>();
    /**
     * Built only on API 26 and later, so this and defaultFocusRequest stay null on older systems,
     * whose branches never read them.
     */
    public AudioAttributes audioAttributes;
    public AudioFocusRequest defaultFocusRequest;
    /**
     * The request from the latest requestFocusWithListener call, kept so that same object can be
     * abandoned; it is null again after abandonFocusWithListener on API 26+.
     */
    public AudioFocusRequest focusRequest;

    public static AudioFocusManager getInstance() {
        return instance;
    }

    @SuppressLint("NewApi")
    public AudioFocusManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
            // Transient gain with no listener, shared by every id in requestIds.
            defaultFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setAudioAttributes(audioAttributes)
                    .build();
        }
    }

    @SuppressLint("NewApi")
    private void requestFocusFor(@NonNull Context context, int requestId) {
        // When a patch is registered for this method, the call is dispatched to it and the body
        // below is skipped; each method here starts with this same guard.
        if (PatchProxy.isSupport(new Object[]{context, new Integer(requestId)}, this, changeQuickRedirect, false, "ef84ecbbe30fc7426e2fc999c03209ab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(requestId)}, this, changeQuickRedirect, false, "ef84ecbbe30fc7426e2fc999c03209ab");
            return;
        }
        if (manager == null) {
            manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        // A repeated id is a no-op: ids 1, 1, 2 send two system requests, for the first 1 and for
        // 2.
        if (!requestIds.contains(requestId)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                manager.requestAudioFocus(defaultFocusRequest);
            } else {
                // No listener is passed here, which matches the abandonAudioFocus(null) call in
                // releaseFocusFor.
                manager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            requestIds.add(requestId);
        }
    }

    @SuppressLint("NewApi")
    private void releaseFocusFor(int requestId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestId)}, this, changeQuickRedirect, false, "e3cf4ee7e7d198a899297c8aea42f64e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestId)}, this, changeQuickRedirect, false, "e3cf4ee7e7d198a899297c8aea42f64e");
            return;
        }
        // Unknown ids, and calls made before any request, are ignored.
        if (manager != null && requestIds.contains(requestId)) {
            requestIds.remove(requestId);
            // After requests for ids 1 and 2, releasing 1 keeps focus; releasing 2 then empties
            // the set and abandons it.
            if (requestIds.isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    manager.abandonAudioFocusRequest(defaultFocusRequest);
                } else {
                    manager.abandonAudioFocus(null);
                }
            }
        }
    }

    /**
     * @param context  context
     * @param listener 监听音频焦点变化的监听器
     */

    @SuppressLint("NewApi")
    private void requestFocusWithListener(@NonNull Context context, @NonNull AudioManager.OnAudioFocusChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, listener}, this, changeQuickRedirect, false, "373dc00d4489d6bf45e1566014771381", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, listener}, this, changeQuickRedirect, false, "373dc00d4489d6bf45e1566014771381");
            return;
        }
        if (manager == null) {
            manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The previous request is dropped first, so at most one listener-bound request is held
            // at a time.
            if (focusRequest != null) {
                manager.abandonAudioFocusRequest(focusRequest);
            }
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setOnAudioFocusChangeListener(listener).build();
            manager.requestAudioFocus(focusRequest);
        } else {
            // Before API 26 nothing is stored, so abandonFocusWithListener must receive this same
            // listener to release the focus.
            manager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /**
     * @param listener 注册焦点时的监听器
     */
    @SuppressLint("NewApi")
    private void abandonFocusWithListener(AudioManager.OnAudioFocusChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "ff991aef44bf35bd914e4200d7ce73ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "ff991aef44bf35bd914e4200d7ce73ef");
            return;
        }
        if (manager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26+ the stored request is abandoned and the listener argument is not
                // read.
                if (focusRequest != null) {
                    manager.abandonAudioFocusRequest(focusRequest);
                    focusRequest = null;
                }
            } else {
                manager.abandonAudioFocus(listener);
            }
        }
    }
}
