/*
 * Reports the end of one IM sound playback to Flutter. Each instance holds the pending Result of
 * one imSoundPlay call. It answers that Result only while the plugin's static soundPlaying flag is
 * set, and then clears the flag.
 */
package com.sankuai.wme.flutter.plugins.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.im.PushSoundManager;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.plugin.common.MethodChannel;

/**
 * im回调
 */
public final class ImSoundResultCallback implements PushSoundManager.PlayStatusListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WmeInfoPlugin plugin;
    private final MethodChannel.Result result;

    public ImSoundResultCallback(WmeInfoPlugin plugin, MethodChannel.Result result) {
        this.plugin = plugin;
        this.result = result;
    }

    @Override
    public final void onStart(String name) {
    }

    @Override
    public final void onComplete(String name) {
        try {
            // Checking the flag first keeps one playback from answering the same Result twice.
            // Success is sent before the flag is cleared, so if success throws, the flag stays set
            // and the exception is only logged.
            if (WmeInfoPlugin.isSoundPlaying()) {
                result.success(name);
                WmeInfoPlugin.setSoundPlaying(false);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    @Override
    public final void onError(String msg) {
        try {
            if (WmeInfoPlugin.isSoundPlaying()) {
                // Errors also go through success, carrying the message in place of the sound name,
                // so the Dart side never sees a channel error.
                result.success(msg);
                WmeInfoPlugin.setSoundPlaying(false);
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }
}
